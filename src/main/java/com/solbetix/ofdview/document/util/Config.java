/*
 * Holds the SDK start-up settings (log level, temp directory, product name, license code, OES path
 * and version) and turns them into a nested map through data(). The grouped setters license, log
 * and signature fill the fields, and copyTo carries some of them over to another Config. data()
 * builds three ordered sections, "Config", "Plugins" and "License". It reads the shared
 * Dom.oecPath and Dom.appContext, so Dom.appContext must be set before data() runs whenever
 * oecPath is empty.
 */
package com.solbetix.ofdview.document.util;

import android.text.TextUtils;

import com.solbetix.ofdview.document.cmd.Dom;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Config {

    private LogLevel logLevel;
    /**
     * Fixed plugin names; data() places this array itself under "Plugins".
     */
    private String[] Plugin = new String[]{"swrender", "swannot", "swsign", "swconvert", "swinvoice", "swcertificate"};
    // 日志参数
    private boolean UseDefaultLogger;
    // 应用临时目录
    private String TempDir;

    private String ProductName;
    private String LicCode;
    private String oesPath;
    private String oesVersion;
    private String LicFile;

    public void setLicFile(String licFile) {
        LicFile = licFile;
    }

    /**
     * Copies the log, product, license-file and OES fields. LicCode and TempDir are not copied,
     * and each instance keeps its own plugin list.
     */
    public void copyTo(Config dest) {
        dest.setLogLevel(logLevel);
        dest.setUseDefaultLogger(UseDefaultLogger);
        dest.setProductName(ProductName);
        dest.setLicFile(LicFile);
        dest.setOesPath(oesPath);
        dest.setOesVersion(oesVersion);
    }

    public Map<String, ?> data() {
        // LinkedHashMap keeps insertion order, so the sections come out as Config, Plugins,
        // License, each with its keys in the order put.
        Map<String, Object> data = new LinkedHashMap<>();
        {
            Map<String, Object> d = new LinkedHashMap<>();
            // A null level is written as "DEBUG" through LogLevel.toString.
            d.put("LogLevel", LogLevel.toString(logLevel));
            d.put("UseDefaultLogger", UseDefaultLogger);
            d.put("TempDir", TempDir);
            // With no explicit oec path, the app's native library directory is used as AppOecDir.
            if (TextUtils.isEmpty(Dom.oecPath)) {
                final String dir = Dom.appContext.getApplicationInfo().nativeLibraryDir;
                File file = new File(dir);
                d.put("AppOecDir", file.getAbsolutePath());
            } else {
                d.put("AppOecDir", Dom.oecPath);
            }
            data.put("Config", d);
        }
        data.put("Plugins", Plugin);
        {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("ProductName", ProductName);
            d.put("LicCode", LicCode);
            // oesPath, oesVersion and LicFile are kept on the object but not written into this
            // map.
            data.put("License", d);
        }
        return data;
    }

    /**
     * Sets product name, license code and temp directory in one call; the data argument becomes
     * LicCode.
     */
    public void license(String tempDir, String productName, String data) {
        setProductName(productName);
        setLicCode(data);
        setTempDir(tempDir);
    }

    public void log(LogLevel logLevel, boolean useDefaultLogger) {
        setLogLevel(logLevel);
        setUseDefaultLogger(useDefaultLogger);
    }

    /**
     * set OES signature path and version
     *
     * @param oesPath    OES路径
     * @param oesVersion OES版本
     */
    public void signature(String oesPath, String oesVersion) {
        setOesPath(oesPath);
        setOesVersion(oesVersion);
    }

    public void setLicCode(String licCode) {
        LicCode = licCode;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOesPath(String oesPath) {
        this.oesPath = oesPath;
    }

    public void setOesVersion(String oesVersion) {
        this.oesVersion = oesVersion;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setTempDir(String tempDir) {
        TempDir = tempDir;
    }

    public void setUseDefaultLogger(boolean useDefaultLogger) {
        UseDefaultLogger = useDefaultLogger;
    }

    public enum LogLevel {
        /**
         * 调试日志
         */
        DEBUG,
        /**
         * 普通日志
         */
        INFO,
        /**
         * 警告日志
         */
        WARN,
        /**
         * 错误日志
         */
        ERROR,
        /**
         * 致命性错误日志
         */
        FATAL,
        ;

        /**
         * Matches case-insensitively by upper-casing the input, so "warn" gives WARN; null or an
         * unknown name such as "TRACE" falls back to DEBUG.
         */
        public static LogLevel of(String str) {
            if (str == null) {
                return DEBUG;
            }

            str = str.toUpperCase();

            for (LogLevel level : LogLevel.values()) {
                if (level.toString().equals(str)) {
                    return level;
                }
            }

            return DEBUG;
        }

        /**
         * Maps each level to its constant name; a null level maps to "DEBUG".
         */
        public static String toString(LogLevel level) {
            if (level == null) {
                return "DEBUG";
            }
            switch (level) {
                case INFO:
                    return "INFO";
                case WARN:
                    return "WARN";
                case DEBUG:
                    return "DEBUG";
                case ERROR:
                    return "ERROR";
                case FATAL:
                    return "FATAL";
                default:
                    return "DEGUB";
            }
        }
    }
}

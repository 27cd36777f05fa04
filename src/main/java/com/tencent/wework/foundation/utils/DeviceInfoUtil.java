/*
 * Reads device facts for logging. The core count comes from the cpuN entries in the sysfs CPU
 * directory. The highest CPU frequency comes from each core's cpuinfo_max_freq file, with the 'cpu
 * MHz' line of /proc/cpuinfo as a fallback. Storage, memory, root and accessibility state come
 * from Android services, and getDeviceInfo joins the model and CPU figures into one string.
 * Nothing is cached; each call re-reads the files.
 */
package com.tencent.wework.foundation.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.accessibility.AccessibilityManager;

import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;

import unnamed.Logger3;

/**
 * 获取设备 CPU 信息，包括 CPU 核数和最高频率
 */
public class DeviceInfoUtil {

    /**
     * Returned by the CPU readers when a value can't be found or parsed.
     */
    public static final int DEVICEINFO_UNKNOWN = -1;
    public static final String TAG = "DeviceInfoUtil";

    /**
     * Returns the first digit run between pos and the end of the line. For example, starting from
     * the 'z' of 'cpu MHz : 1804.000' it returns 1804, stopping at the dot; it returns -1 if the
     * line ends first.
     */
    private static int extractValue(byte[] buf, int pos) {
        while (pos < buf.length && buf[pos] != '\n') {
            if (buf[pos] >= '0' && buf[pos] <= '9') {
                int start = pos;
                for (pos = pos + 1; pos < buf.length; pos++) {
                    if (buf[pos] < '0' || buf[pos] > '9') {
                        break;
                    }
                }
                // The hibyte-0 String constructor maps each ASCII byte to its char; more digits
                // than an int can hold throw NumberFormatException.
                return Integer.parseInt(new String(buf, 0, start, pos - start));
            }
            pos++;
        }
        return DEVICEINFO_UNKNOWN;
    }

    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            // accepts "cpu" followed only by digits, checked char by char
            if (path.startsWith("cpu")) {
                // Checks only what follows 'cpu', so 'cpufreq' fails on its first letter while a
                // bare 'cpu' passes.
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Searches a single read of at most 1024 bytes for a line that starts with text, then parses
     * the number after it. A key beyond that read, or no key at all, gives -1.
     */
    private static int parseFileForValue(String text, FileInputStream stream) {
        byte[] buf = new byte[1024];
        int len;

        try {
            len = stream.read(buf);
            for (int i = 0; i < len; i++) {
                // A line starts at the buffer start or after a newline; the index steps past the
                // newline before comparing.
                if (buf[i] == '\n' || i == 0) {
                    if (buf[i] == '\n')
                        i++;
                    for (int j = i; j < len; j++) {
                        if (buf[j] != text.charAt(j - i)) {
                            break;
                        }
                        // The full key has matched, and j sits on its last char, where the digit
                        // search begins.
                        if (j - i == text.length() - 1) {
                            return extractValue(buf, j);
                        }
                    }
                }
            }
        } catch (IOException e) {
            Logger3.error(TAG, "parseFileForValue IOException: err ");
        } catch (NumberFormatException e) {
            Logger3.error(TAG, "parseFileForValue NumberFormatException: err ");
        }

        return DEVICEINFO_UNKNOWN;
    }

    /**
     * Takes the largest per-core value in kHz; for example, files holding 1804800 and 2419200 give
     * 2419200. /proc/cpuinfo is read only when no core file parsed.
     */
    public static int getCPUMaxFreqKHz() {
        try {
            int result = -1;
            int freqBound = -1;
            for (int i = 0; i < getNumberOfCPUCores(); i++) {
                String filename = "/sys/devices/system/cpu/cpu" + i
                        + "/cpufreq/cpuinfo_max_freq";
                File cpuInfoMaxFreqFile = new File(filename);
                if (cpuInfoMaxFreqFile.exists()) {
                    byte[] buf = new byte[128];
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        stream.read(buf);
                        int endIndex = 0;
                        // Check if number started at beginning of buffer
                        while (buf[endIndex] >= '0' && buf[endIndex] <= '9' && endIndex < buf.length)
                            endIndex++;
                        // Only the leading digits are kept, so the trailing newline is dropped. A
                        // file that starts with a non-digit gives an empty string, which parseInt
                        // rejects; the catch logs it and the loop moves on.
                        String str = new String(buf, 0, endIndex);
                        Integer freqBound_local = Integer.parseInt(str);
                        if (freqBound_local > freqBound) {
                            freqBound = freqBound_local;
                        }
                    } catch (NumberFormatException e) {
                        Logger3.error(TAG, "getCPUMaxFreqKHz: err ");
                    } finally {
                        stream.close();
                    }
                }
            }

            if (freqBound == -1) {
                FileInputStream stream = new FileInputStream("/proc/cpuinfo");
                try {
                    // 'cpu MHz : 1804.000' becomes 1804000 kHz, while a missing key gives -1 *
                    // 1000 = -1000.
                    freqBound = parseFileForValue("cpu MHz", stream) * 1000;
                } finally {
                    stream.close();
                }
            }
            // -1000 is not above -1, so a missing key still returns -1.
            if (freqBound > result) {
                result = freqBound;
            }

            return result;
        } catch (IOException e) {
            return DEVICEINFO_UNKNOWN;
        }
    }

    /*
     * 获取机器的cpu核数
     * */
    public static int getNumberOfCPUCores() {
        // API 10 and older are reported as single-core without reading sysfs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        }
        int cores = -1;
        try {
            // listFiles returns null when the directory can't be listed; the NullPointerException
            // from .length is caught and -1 is returned.
            File[] results = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER);
            cores = results.length;
        } catch (SecurityException e) {
        } catch (NullPointerException e) {
        }
        return cores;
    }


    /** The external storage's state with its total and free bytes, for the device log. */
    public static String getSdcardInfo() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return Environment.getExternalStorageState() + " total=" + stat.getTotalBytes()
                    + " available=" + stat.getAvailableBytes();
        } catch (Throwable e) {
            Logger3.log(TAG, "getSdcardInfo", e);
            // On any failure the sizes are dropped and only the state string is returned.
            return Environment.getExternalStorageState();
        }
    }

    /** The device memory as the activity manager reports it, for the device log. */
    public static String getMemoryInfo() {
        ActivityManager am = (ActivityManager) WwUtil.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // No activity service yields an empty string.
        if (am == null) {
            return "";
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return "total=" + info.totalMem + " avail=" + info.availMem + " threshold=" + info.threshold
                + " low=" + info.lowMemory;
    }

    /** Whether the device is rooted (EnvironmentChecker's check: an su binary, or a test-keys build). */
    public static boolean isRooted() {
        return com.tencent.wemeet.sdk.security.EnvironmentChecker.isRootDevice();
    }

    /** {accessibility enabled, explore-by-touch enabled}. */
    public static boolean[] getAccessibilityStates() {
        AccessibilityManager am = (AccessibilityManager) WwUtil.appContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // No accessibility service reports both flags as off.
        if (am == null) {
            return new boolean[]{false, false};
        }
        return new boolean[]{am.isEnabled(), am.isTouchExplorationEnabled()};
    }

    /** The device's make, model, system and CPU, for the device log. */
    public static String getDeviceInfo() {
        // Runs both CPU readers, so each call re-reads sysfs; -1 in cores or maxFreqKHz means
        // unknown.
        return "brand=" + Build.BRAND + " model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT
                + " release=" + Build.VERSION.RELEASE + " cores=" + getNumberOfCPUCores()
                + " maxFreqKHz=" + getCPUMaxFreqKHz();
    }
}

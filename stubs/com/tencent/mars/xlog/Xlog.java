// Stand-in for the maker's log library (com.tencent.mars.xlog), which is not taken from the maker:
// writes log lines as plain text to a file per day, named prefix_yyyyMMdd.xlog, in the folder given to appenderOpen,
// and drops files older than the maximum alive time. Lines below the opened level are skipped.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;
    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static int level = LEVEL_NONE;
    private static File logDir;
    private static String prefix = "xlog";
    private static long maxFileSize = Long.MAX_VALUE;
    private static long maxAliveSeconds = Long.MAX_VALUE;
    private static boolean consoleLogOpen;
    private static Writer writer;
    private static File currentFile;

    public static synchronized void appenderOpen(int openLevel, int mode, String cacheDir, String dir, String namePrefix,
                                                 int cacheDays, String pubKey) {
        level = openLevel;
        logDir = new File(dir);
        logDir.mkdirs();
        prefix = namePrefix;
        removeExpired();
    }

    public static void setMaxFileSize(long size) {
        maxFileSize = size;
    }

    public static void setMaxAliveTime(long seconds) {
        maxAliveSeconds = seconds;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    private static void removeExpired() {
        File[] files = logDir.listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File f : files) {
            if (f.getName().startsWith(prefix) && (now - f.lastModified()) / 1000 > maxAliveSeconds) {
                f.delete();
            }
        }
    }

    @Override
    public void logWrite(int logLevel, String tag, String msg) {
        if (logLevel < level) {
            return;
        }
        if (consoleLogOpen) {
            android.util.Log.println(Math.min(android.util.Log.ASSERT, logLevel + 2), tag, String.valueOf(msg));
        }
        synchronized (Xlog.class) {
            if (logDir == null) {
                return;
            }
            try {
                Date now = new Date();
                File file = new File(logDir, prefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".xlog");
                if (!file.equals(currentFile) || file.length() >= maxFileSize) {
                    if (writer != null) {
                        writer.close();
                    }
                    if (file.length() >= maxFileSize) {
                        file.renameTo(new File(logDir, file.getName() + "." + now.getTime()));
                    }
                    writer = new FileWriter(file, true);
                    currentFile = file;
                }
                writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                        + " " + logLevel + " " + tag + " " + msg + "\n");
            } catch (IOException ignored) {
                writer = null;
                currentFile = null;
            }
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (Xlog.class) {
            try {
                if (writer != null) {
                    writer.flush();
                }
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (Xlog.class) {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ignored) {
            }
            writer = null;
            currentFile = null;
        }
    }
}

/*
 * Times the stages of opening a mail (local sqlite init, network fetch, HTML render and image
 * loads) with static start timestamps. Each elapsed time is logged through QMLog, and when
 * enableLog is set it is also sent to ReadMailReporter. A set method records a start, and the
 * matching log method later subtracts it from the current time and resets it to -1, the
 * not-started marker. A log call with no prior start therefore reports only the outcome.
 * dataStartTime is never reset by the log methods: only setDataStartTime and clearAllTimes change
 * it.
 */
package unnamed;

import com.tencent.qqmail.model.mail.QMSettingManager;
import com.tencent.qqmail.utilities.log.QMLog;

import java.util.HashMap;

public class ReadMailLogUtils {
    /**
     * Read once when the class initializes and changed later only by setLogEnabled. It gates only
     * the ReadMailReporter calls; QMLog lines are written either way.
     */
    public static boolean enableLog = QMSettingManager.sharedInstance().isEnableLogReadMail();

    /**
     * A value of -1 means no start is recorded. An elapsed time is the current millis minus the
     * start, so a start of 1000 read at 1350 gives 350.
     */
    public static long dataStartTime = -1;
    public static long htmlStartTime = -1;
    public static long imageStartTime = -1;
    public static long networkStartTime = -1;
    public static long sqliteInitStartTime = -1;
    /**
     * Start times for network images, keyed by the path given to setNetworkImageStartTime and
     * logNetworkImageLoad.
     */
    public static HashMap<String, Long> networkImageStartTimes = new HashMap<>();


    /**
     * Puts every timer back to not started and empties the per-image map.
     */
    public static void clearAllTimes() {
        QMLog.log(4, "ReadMailLogUtils", "clearTimes");
        sqliteInitStartTime = -1;
        networkStartTime = -1;
        imageStartTime = -1;
        htmlStartTime = -1;
        dataStartTime = -1;
        networkImageStartTimes.clear();
    }

    public static void logLoadCompleted() {
        // The clock is read separately for the log line and for the report, so the two values can
        // differ by a few milliseconds.
        if (imageStartTime != -1) {
            QMLog.log(4, "ReadMailLogUtils", "readmailLoadAllImgTime:" + (System.currentTimeMillis() - imageStartTime));
            if (enableLog) {
                ReadMailReporter.reportLoadAllImageTime(System.currentTimeMillis() - imageStartTime);
            }
            imageStartTime = -1;
        }
        // The total time is measured from dataStartTime, which is left in place so later
        // measurements can still use it.
        if (dataStartTime != -1) {
            QMLog.log(4, "ReadMailLogUtils", "readmailAllTime:" + (System.currentTimeMillis() - dataStartTime));
            if (enableLog) {
                ReadMailReporter.reportAllTime(System.currentTimeMillis() - dataStartTime);
            }
        }
    }

    /**
     * A true hasCache counts as success: it reports a success and, if a start exists for the path,
     * the elapsed time. A false value reports only a failure. The path's entry is removed in both
     * cases, so a repeat call for the same path finds no start.
     */
    public static void logNetworkImageLoad(boolean hasCache, String path) {
        QMLog.log(4, "ReadMailLogUtils", "logLoadNetWorkImg " + path + " " + hasCache);
        if (hasCache) {
            if (enableLog) {
                ReadMailReporter.reportLoadImageSuccess();
            }
            // get returns null for a path with no start, which maps to -1 and skips the timing;
            // the second get unboxes the stored Long.
            long startTime = networkImageStartTimes.get(path) == null ? -1 : networkImageStartTimes.get(path);
            if (startTime != -1) {
                QMLog.log(4, "ReadMailLogUtils", "readmailLoadImgTime:" + path + ":" + (System.currentTimeMillis() - startTime));
                if (enableLog) {
                    ReadMailReporter.reportLoadImageTime(System.currentTimeMillis() - startTime);
                }
            }
        } else if (enableLog) {
            ReadMailReporter.reportLoadImageFailure();
        }
        networkImageStartTimes.remove(path);
    }

    public static void logNetworkData(boolean hasCache) {
        QMLog.log(4, "ReadMailLogUtils", "logLoadNetworkData " + hasCache);
        // Follows the same success and failure pattern as the image case, using the single
        // networkStartTime, which is reset whatever the outcome.
        if (hasCache) {
            if (enableLog) {
                ReadMailReporter.reportNetworkSuccess();
            }
            if (networkStartTime != -1) {
                QMLog.log(4, "ReadMailLogUtils", "readmailNetworkTime:" + (System.currentTimeMillis() - networkStartTime));
                if (enableLog) {
                    ReadMailReporter.reportNetworkTime(System.currentTimeMillis() - networkStartTime);
                }
            }
        } else if (enableLog) {
            ReadMailReporter.reportNetworkFailure();
        }
        networkStartTime = -1;
    }

    public static void logRenderStart() {
        QMLog.log(4, "ReadMailLogUtils", "logRenderStart");
        if (enableLog) {
            ReadMailReporter.reportRenderStart();
        }
        // Overwrites any earlier HTML start.
        htmlStartTime = System.currentTimeMillis();
    }

    /**
     * Logs two durations, HTML time since logRenderStart and render time since setDataStartTime,
     * and afterwards resets only the HTML timer.
     */
    public static void logRenderSuccess() {
        QMLog.log(4, "ReadMailLogUtils", "logRenderSuccess");
        if (enableLog) {
            ReadMailReporter.reportRenderSuccess();
        }
        if (htmlStartTime != -1) {
            QMLog.log(4, "ReadMailLogUtils", "readmailHtmlTime:" + (System.currentTimeMillis() - htmlStartTime));
            if (enableLog) {
                ReadMailReporter.reportHtmlTime(System.currentTimeMillis() - htmlStartTime);
            }
        }

        if (dataStartTime != -1) {
            QMLog.log(4, "ReadMailLogUtils", "readmailRenderTime:" + (System.currentTimeMillis() - dataStartTime));
            if (enableLog) {
                ReadMailReporter.reportRenderTime(System.currentTimeMillis() - dataStartTime);
            }
        }
        htmlStartTime = -1;
    }

    public static void logSqliteInit(boolean hasCache) {
        QMLog.log(4, "ReadMailLogUtils", "logSqliteInitResult " + hasCache);
        // Follows the same success and failure pattern for local sqlite initialization, timed from
        // setSqliteStartTime with "sqlite_init".
        if (hasCache) {
            if (enableLog) {
                ReadMailReporter.reportSqliteInitSuccess();
            }
            if (sqliteInitStartTime != -1) {
                QMLog.log(4, "ReadMailLogUtils", "readmailLocalTime" + " init:" + (System.currentTimeMillis() - sqliteInitStartTime));
                if (enableLog) {
                    ReadMailReporter.reportSqliteInitTime(System.currentTimeMillis() - sqliteInitStartTime);
                }
            }
        } else if (enableLog) {
            ReadMailReporter.reportSqliteInitFailure();
        }
        sqliteInitStartTime = -1;
    }

    public static void setDataStartTime() {
        QMLog.log(3, "ReadMailLogUtils", "setDataStartTime:" + System.currentTimeMillis());
        dataStartTime = System.currentTimeMillis();
    }

    public static void setLogEnabled(boolean z) {
        enableLog = z;
    }

    public static void setLoadImagesStartTime() {
        // Only the first call after a reset records a start, so repeated calls while images load
        // keep the earliest time. logLoadCompleted or clearAllTimes rearms it.
        if (imageStartTime == -1) {
            QMLog.log(3, "ReadMailLogUtils", "setLoadImagesStartTime:" + System.currentTimeMillis());
            imageStartTime = System.currentTimeMillis();
        }
    }

    public static void setNetworkImageStartTime(String str) {
        QMLog.log(3, "ReadMailLogUtils", "setLoadNetWorkImageStartTime:" + str + ", time:" + System.currentTimeMillis());
        // A second call for the same path replaces that path's earlier start.
        networkImageStartTimes.put(str, System.currentTimeMillis());
    }

    public static void setNetworkStartTime() {
        QMLog.log(3, "ReadMailLogUtils", "setNetworkStartTime:" + System.currentTimeMillis());
        networkStartTime = System.currentTimeMillis();
    }

    public static void setSqliteStartTime(String str) {
        QMLog.log(3, "ReadMailLogUtils", "setSqliteStartTime:" + str + ":" + System.currentTimeMillis());
        // Only "sqlite_init" starts a timer. A null argument throws NullPointerException here,
        // after it has already been logged.
        if (str.equals("sqlite_init")) {
            sqliteInitStartTime = System.currentTimeMillis();
        } else if (str.equals("sqlite_after_network")) {
            System.currentTimeMillis();
        }
    }
}

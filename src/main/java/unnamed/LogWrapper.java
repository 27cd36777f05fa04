/*
 * Forwards a priority, tag and message unchanged to QMLog.log.
 */
package unnamed;

import com.tencent.qqmail.utilities.log.QMLog;

public class LogWrapper {

    public static void log(int priority, String tag, String msg) {
        QMLog.log(priority, tag, msg);
    }
}

/*
 * Logs each change of the handling setting at level 4 and calls applyHandling(false) only when
 * handling is disabled.
 */
package unnamed;

import com.tencent.qqmail.utilities.log.QMLog;

public class PasswordErrorHandler {
    public static void applyHandling(boolean enabled) {
    }

    public static void setHandlingEnabled(boolean enabled) {
        QMLog.log(4, "PasswordErrHandling", "set handling : " + enabled);
        if (!enabled) {
            applyHandling(false);
        }
    }
}

/*
 * Holds process-wide log settings in one eagerly created instance: a numeric level, an on switch
 * and a verbose flag, all public and mutable.
 */
package unnamed;

import java.io.PrintStream;

public final class LogConfig2 {
    private static final LogConfig2 INSTANCE = new LogConfig2();

    public int level = 13;
    public boolean enabled = true;
    public boolean verbose = false;

    public LogConfig2() {
        PrintStream out = System.err;
    }

    public boolean isLoggable(int level) {
        // A requested level passes when it is lower than or equal to the stored one. With level
        // 13, a request of 13 passes and 14 does not.
        return this.level >= level;
    }

    public String getLevelName() {
        return LogLevelNames.nameOf(level);
    }

    /** The process's log settings, as the debug page switches them (logcat and detailed logs). */
    public static LogConfig2 getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}

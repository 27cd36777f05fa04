package unnamed;

import java.io.PrintStream;

public final class LogConfig2 {
    public int level = 13;
    public boolean enabled = true;
    public boolean verbose = false;

    public LogConfig2() {
        PrintStream out = System.err;
    }

    /**
     * True when the requested level is at or below the configured one. With the default of 13,
     * every level up to 13 passes.
     */
    public boolean isLoggable(int level) {
        return this.level >= level;
    }

    public String getLevelName() {
        return LogLevelNames.nameOf(level);
    }
}

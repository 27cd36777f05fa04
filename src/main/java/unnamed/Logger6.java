package unnamed;

/**
 * Logging sink. ext carries extra values attached to the message. Every caller logs through it
 * statically; each level forwards to Logger3.
 */
public final class Logger6 {

    private Logger6() {
    }

    public static void info(Object tag, Object... ext) {
        Logger3.info(tag, ext);
    }

    public static void warn(Object tag, Object... ext) {
        Logger3.warn(tag, ext);
    }

    public static void error(Object tag, Object... ext) {
        Logger3.error(tag, ext);
    }

    public static void d(Object tag, Object... ext) {
        Logger3.d(tag, ext);
    }

    public static void debug(Object tag, Object... ext) {
        Logger3.debug(tag, ext);
    }

    public static void log(Object tag, Object... ext) {
        Logger3.log(tag, ext);
    }

    public static void v(Object tag, Object... ext) {
        Logger3.v(tag, ext);
    }

    public static void verbose(Object tag, Object... ext) {
        Logger3.verbose(tag, ext);
    }

    /** At the level given first (android.util.Log's priorities), under the tag. */
    public static void logArgs(int level, Object tag, Object... ext) {
        Logger3.emit(level, tag, ext);
    }

    /** At the level given first, under the tag; ext ends with the throwable. */
    public static void logThrowable(int level, Object tag, Object... ext) {
        Logger3.emit(level, tag, ext);
    }
}

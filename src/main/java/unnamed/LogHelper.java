package unnamed;

/**
 * Static logging facade. Calls are dropped silently while logger is null.
 */
public class LogHelper
{
    public static LogSink logger;
    
    public static void debug(String format, Object... args) {
        // The field is read once into a local so that a reset to null between the check and the
        // call cannot throw.
        final LogSink instance = LogHelper.logger;
        if (instance != null) {
            instance.debug(format, args);
        }
    }
    
    public static void info(String format, Object... args) {
        final LogSink instance = LogHelper.logger;
        if (instance != null) {
            instance.info(format, args);
        }
    }
    
    public static void verbose(String format, Object... args) {
        final LogSink instance = LogHelper.logger;
        if (instance != null) {
            instance.verbose(format, args);
        }
    }
    
    public static void warn(String format, Object... args) {
        final LogSink instance = LogHelper.logger;
        if (instance != null) {
            instance.warn(format, args);
        }
    }

    /** The message under its tag, at info level. */
    public static void log(String tag, String message) {
        info("%s: %s", tag, message);
    }

    /** The message and the values after it, joined by spaces (LogUtils.logArgs), under its tag at info level. */
    public static void log(String tag, Object... parts) {
        log(tag, LogUtils.logArgs(parts));
    }
}

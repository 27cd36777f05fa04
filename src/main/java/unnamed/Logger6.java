package unnamed;

/**
 * Logging sink. ext carries extra values attached to the message.
 */
public interface Logger6 {

    void info(String tag, String message, Object... ext);

    void warn(String tag, String message, Object... ext);

    void error(String tag, String message, Object... ext);
}

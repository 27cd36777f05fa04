package unnamed;

/**
 * Drops messages when disabled or filtered by level; subclasses only implement print.
 */
public abstract class BaseLogger {
    /**
     * The printer for the log.
     */
    public PriorityLogPrinter printer;

    /**
     * Log level {@link LogLevel}.
     */
    public volatile int level;

    /**
     * {@code true} is active. {@code false} is invalid.
     */
    public volatile boolean enabled;

    public BaseLogger() {
        this(LogLevel.DEFAULT, true,
                PriorityLogPrinter.DEFAULT);
    }

    public BaseLogger(int level, boolean enabled, PriorityLogPrinter printer) {
        // Defaults are set before the overridable setters run, so an overriding setter reads
        // initialized fields.
        this.level = LogLevel.DEFAULT;
        this.enabled = true;
        this.printer = PriorityLogPrinter.DEFAULT;
        this.setLevel(level);
        this.setEnabled(enabled);
        this.setPrinter(printer);
    }

    /**
     * Sets the printer for the log.
     *
     * @param printer The printer.
     */
    public void setPrinter(PriorityLogPrinter printer) {
        this.printer = printer;
    }

    /**
     * Sets the level of log.
     *
     * @param level {@link LogLevel}.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Sets whether the log is enabled.
     *
     * @param enabled {@code true} means enabled. {@code false} means disabled.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns is enabled.
     *
     * @return is enabled.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns the printer.
     *
     * @return The printer.
     */
    public PriorityLogPrinter getPrinter() {
        return this.printer;
    }

    /**
     * Logs out.
     *
     * @param logLevel  Log level {@link LogLevel}.
     * @param thread    Thread.
     * @param tag       Tag.
     * @param msg       Message.
     * @param throwable Throwable.
     */
    public void log(final int logLevel, Thread thread,
                    long timeNano, final String tag, final String msg, final Throwable throwable) {
        // Enabled is checked first, and LevelFilter then compares the configured level with the
        // message level; both fields are volatile, so changes from other threads apply on the next
        // call.
        if (this.isEnabled() && LevelFilter.INSTANCE.isLoggable(this.level, logLevel)) {
            print(logLevel, thread, timeNano, tag, msg, throwable);
        }
    }

    /**
     * Print
     *
     * @param logLevel  Log level {@link LogLevel}.
     * @param thread    Thread.
     * @param tag       Tag.
     * @param msg       Message.
     * @param throwable Throwable.
     */
    public abstract void print(final int logLevel, Thread thread,
                               long timeNano, final String tag, final String msg, final Throwable throwable);

}

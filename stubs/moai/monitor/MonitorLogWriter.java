// Stand-in for the maker's performance monitor library (moai.monitor), which no registry serves:
// where monitors write what they found: the delegate that the app installs, or nowhere while none is.
package moai.monitor;

public final class MonitorLogWriter {
    public interface LogWriterDelegate {
        void debug(String tag, String info);

        void saveDropFrameInfo(String str, String otherThreadStack);
    }

    private static volatile LogWriterDelegate delegate;

    private MonitorLogWriter() {
    }

    public static void setDelegate(LogWriterDelegate logWriterDelegate) {
        delegate = logWriterDelegate;
    }

    static void saveDropFrameInfo(String info, String otherThreadStack) {
        LogWriterDelegate current = delegate;
        if (current != null) {
            current.saveDropFrameInfo(info, otherThreadStack);
        }
    }
}

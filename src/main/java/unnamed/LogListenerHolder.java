/*
 * Holds one process-wide LogListener in a volatile static field that callers assign directly;
 * getLogListener may return null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogListenerHolder {
    @Nullable
    public static volatile LogListener logListener;
    @NotNull
    public static final LogListenerHolder INSTANCE = new LogListenerHolder();

    @Nullable
    public final LogListener getLogListener() {
        return logListener;
    }

    public interface LogListener {
        void onLog(@NotNull String str);
    }
}

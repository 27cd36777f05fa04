// Stand-in for the maker's performance monitor library (moai.monitor), which no registry serves:
// a frame-drop monitor. It follows the main thread's frames through Choreographer, samples the main thread's stack
// on a background thread at the set interval, and when one stall drops at least the set number of frames it writes
// the drop, the last main-thread sample and (when asked) the other threads' stacks to MonitorLogWriter.
package moai.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Map;

import moai.monitor.fps.FpsArgs;

public class FpsMonitor implements Choreographer.FrameCallback {
    private static final long FRAME_INTERVAL_NANOS = 16_666_667L;

    private final FpsArgs.Builder args;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread sampleThread;
    private Handler sampleHandler;
    private volatile String lastMainStack = "";
    private volatile boolean running;
    private long lastFrameNanos;

    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            lastMainStack = stackText(Looper.getMainLooper().getThread().getStackTrace());
            Handler handler = sampleHandler;
            if (running && handler != null) {
                handler.postDelayed(this, Math.max(1, args.getDropStackSampleIntervalMs()));
            }
        }
    };

    FpsMonitor(FpsArgs.Builder args) {
        this.args = args;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        sampleThread = new HandlerThread("FpsMonitor-sampler");
        sampleThread.start();
        sampleHandler = new Handler(sampleThread.getLooper());
        sampleHandler.post(sampler);
        mainHandler.post(() -> {
            lastFrameNanos = 0;
            Choreographer.getInstance().postFrameCallback(this);
        });
    }

    public synchronized void stop() {
        if (!running) {
            return;
        }
        running = false;
        mainHandler.post(() -> Choreographer.getInstance().removeFrameCallback(this));
        if (sampleThread != null) {
            sampleThread.quitSafely();
        }
        sampleThread = null;
        sampleHandler = null;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        if (lastFrameNanos != 0) {
            long dropped = (frameTimeNanos - lastFrameNanos) / FRAME_INTERVAL_NANOS - 1;
            if (dropped >= args.getMinDropCountToLog()) {
                String info = "dropped " + dropped + " frames in "
                        + (frameTimeNanos - lastFrameNanos) / 1_000_000L + " ms\nmain stack:\n" + lastMainStack;
                MonitorLogWriter.saveDropFrameInfo(info, args.isOpenOtherStackSample() ? otherThreadStacks() : "");
            }
        }
        lastFrameNanos = frameTimeNanos;
        Choreographer.getInstance().postFrameCallback(this);
    }

    private static String otherThreadStacks() {
        StringBuilder text = new StringBuilder();
        Thread main = Looper.getMainLooper().getThread();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            if (entry.getKey() == main) {
                continue;
            }
            text.append(entry.getKey().getName()).append(":\n").append(stackText(entry.getValue()));
        }
        return text.toString();
    }

    private static String stackText(StackTraceElement[] stack) {
        StringBuilder text = new StringBuilder();
        for (StackTraceElement element : stack) {
            text.append("\tat ").append(element).append('\n');
        }
        return text.toString();
    }
}

// Stand-in for androidx.window:window-java (its Java adapter of WindowInfoTracker), which the
// registry doesn't serve at the versions tried: hands each WindowLayoutInfo that the tracker's
// flow emits for an activity to a listener on the given executor, until the listener is removed.
package androidx.window.java.layout;

import android.app.Activity;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public class WindowInfoTrackerCallbackAdapter {
    private final WindowInfoTracker tracker;
    private final Map<Consumer<WindowLayoutInfo>, Job> jobs = new HashMap<>();

    public WindowInfoTrackerCallbackAdapter(WindowInfoTracker tracker) {
        this.tracker = tracker;
    }

    public void addWindowLayoutInfoListener(Activity activity, Executor executor, Consumer<WindowLayoutInfo> consumer) {
        synchronized (jobs) {
            if (jobs.containsKey(consumer)) {
                return;
            }
            FlowCollector<WindowLayoutInfo> collector = (info, continuation) -> {
                consumer.accept(info);
                return Unit.INSTANCE;
            };
            Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(executor)),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> tracker.windowLayoutInfo(activity).collect(collector, continuation));
            jobs.put(consumer, job);
        }
    }

    public void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer) {
        synchronized (jobs) {
            Job job = jobs.remove(consumer);
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}

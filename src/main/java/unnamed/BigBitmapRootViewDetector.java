/*
 * Scans a window's view hierarchy for views to report, one second after its layout last changed.
 * Each global-layout callback cancels any pending scan and schedules a new one, so a burst of
 * layouts leads to a single scan once they stop. The scan runs on the monitor thread's looper and
 * walks the tree depth-first from the root, handing each visible, non-empty view to the
 * ViewCollector. Any views it gathers are recorded in the ViewReportStore and then passed to every
 * ViewListener registered with MonitorPluginHub.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.tencent.bugly.common.thread.ThreadManager;
import com.tencent.rmonitor.base.plugin.listener.IBaseListener;
import com.tencent.rmonitor.common.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BigBitmapRootViewDetector implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Held weakly, so a window that has gone away simply ends scanning instead of being kept alive
     * by this listener.
     */
    public final WeakReference<View> rootViewRef;
    public final String rootName;
    public final ViewCollector detector;
    /**
     * Quiet period after the last layout before a scan runs; it is unboxed when passed to
     * sendEmptyMessageDelayed.
     */
    public static final Long delayMillis = 1000L;
    public final ViewReportStore collector = new ViewReportStore();

    public BigBitmapRootViewDetector(String rootName, View rootView, ViewCollector detector) {
        this.rootName = rootName;
        rootViewRef = new WeakReference<View>(rootView);
        this.detector = detector;
    }

    /**
     * Built on the monitor thread's looper, so handleMessage and the tree walk run there rather
     * than on the thread that delivered the layout callback.
     */
    public final Handler handler = new Handler(ThreadManager.getMonitorThreadLooper()) {
        @Override
        public void handleMessage(@NotNull Message msg) {
            try {
                // A cleared reference, or a root that is not a ViewGroup, means there is nothing
                // to walk, and the scan ends quietly.
                if (rootViewRef == null || rootViewRef.get() == null || !(rootViewRef.get() instanceof ViewGroup)) {
                    return;
                }
                List<ViewInfo> views = new ArrayList<>();
                // The root's description, made with a null index, starts the path string that each
                // nested call extends.
                collectViewTree(views, rootName, ObjectUtilsKt.describe(rootViewRef.get(), null), rootViewRef.get());
                if (views.size() > 0) {
                    notifyListeners(views);
                }
            } catch (Throwable e) {
                Logger.f.c("RMonitor_BigBitmap_RootViewDetectListener", e);
            }
        }
    };

    public final void collectViewTree(List<ViewInfo> views, String rootName, String selfName, View targetView) {
        // A GONE or zero-sized view is skipped together with its whole subtree, so children of a
        // collapsed container are never collected.
        if (targetView == null || targetView.getVisibility() == View.GONE || targetView.getWidth() <= 0 || targetView.getHeight() <= 0) {
            return;
        }
        detector.collect(views, rootName, selfName, targetView);
        if (targetView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetView;
            if (parent.getChildCount() > 0) {
                for (int index = 0; index < parent.getChildCount(); index++) {
                    View childView = parent.getChildAt(index);
                    if (childView == null) continue;
                    // Each child's path is its parent's path plus " \n " plus the child's
                    // description with its index. For example, the third child of the root gets
                    // the root's text, then " \n ", then describe(child, 2).
                    collectViewTree(views, rootName, selfName + " \n " + ObjectUtilsKt.describe(childView, index), childView);
                }
            }
        }
    }

    /**
     * Records the list first, then hands the same list instance to each ViewListener; listeners of
     * any other type are skipped.
     */
    public final void notifyListeners(List<ViewInfo> list) {
        collector.record(list);
        for (IBaseListener l : MonitorPluginHub.instance.getListeners()) {
            if (l instanceof ViewListener) {
                ((ViewListener) l).onViewsDetected(list);
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        // Debounce. Removing message 0 drops a scan still waiting, so the delay always counts from
        // the latest layout.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delayMillis);
    }
}

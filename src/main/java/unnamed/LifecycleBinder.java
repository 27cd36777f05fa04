/*
 * Keeps a static registry of binders, each tied to an owner through a weak reference. bind
 * registers a binder and calls onBind. The resume, pause and stop dispatchers call only binders
 * whose owner is the same object (==) as the argument. releaseFor releases and unregisters those
 * binders, plus any whose owner has been collected. The registry is iterated directly, so
 * callbacks must not add or remove binders during dispatch.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class LifecycleBinder {

    public WeakReference<Object> owner = null;

    public static HashSet<LifecycleBinder> registry = new HashSet<>();

    public static void bind(Object options, LifecycleBinder binder) {
        if(binder == null) {
            return;
        }
        // Rebinding an already registered binder replaces its owner; HashSet.add ignores the
        // duplicate.
        binder.owner = new WeakReference<Object>(options);
        registry.add(binder);
        binder.onBind();
    }

    /**
     * Called by bind once the binder is registered for its owner.
     */
    public void onBind() {

    }

    public abstract void onResume();

    public abstract void onRelease();

    public void onPause() {

    }

    public void onStop() {

    }

    public static void releaseFor(Object options) {
        // Matches are collected and removed after the loop, since removing from the set during
        // for-each would throw ConcurrentModificationException.
        List<LifecycleBinder> tmp = new ArrayList<>();
        for(LifecycleBinder binder : registry) {
            // null entries and binders whose owner is gone are dropped too
            if(binder == null || binder.owner.get() == null || binder.owner.get() == options) {
                tmp.add(binder);
                if(binder != null) {
                    binder.onRelease();
                }
            }
        }
        registry.removeAll(tmp);
    }

    public static void resumeFor(Object options) {
        for(LifecycleBinder binder : registry) {
            // Identity comparison; an equal but distinct owner object does not match.
            if(binder != null && binder.owner != null && binder.owner.get() == options) {
                binder.onResume();
            }
        }
    }

    public static void pauseFor(Object options) {
        for(LifecycleBinder binder : registry) {
            if(binder != null && binder.owner != null && binder.owner.get() == options) {
                binder.onPause();
            }
        }
    }

    public static void stopFor(Object options) {
        for(LifecycleBinder binder : registry) {
            if(binder != null && binder.owner != null && binder.owner.get() == options) {
                binder.onStop();
            }
        }
    }

}

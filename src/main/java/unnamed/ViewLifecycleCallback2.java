/*
 * Two callbacks that receive the typed view on attach and on detach.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycleCallback2<T extends View> {
    void onViewAttached(T view);
    void onViewDetached(T view);
}

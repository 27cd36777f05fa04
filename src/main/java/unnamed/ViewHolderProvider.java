/*
 * Interface that reports whether a view is ready and visible, and returns that View.
 */
package unnamed;

import android.view.View;

public interface ViewHolderProvider {
    boolean isReady();

    boolean isVisible();

    View getView();
}

/*
 * Single-method callback that receives a View to act on.
 */
package unnamed;

import android.view.View;

public interface ViewCallback {
    void onView(View view);
}

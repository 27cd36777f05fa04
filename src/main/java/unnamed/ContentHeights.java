/*
 * Records two heights once, at construction. fullHeight is the real screen height. contentHeight
 * starts from the screen height plus the status bar height, and the measured height of an
 * activity's decor view can raise it. The no-argument constructor skips the activity step and
 * leaves hasActivity false.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;

public class ContentHeights {
    public final int fullHeight;
    public final int contentHeight;

    public boolean hasActivity = false;

    public ContentHeights(@NonNull Activity activity) {
        hasActivity = true;
        this.fullHeight = this.getFullHeight();
        this.contentHeight = this.measureContentHeight(activity);
    }

    public ContentHeights() {
        this.fullHeight = this.getFullHeight();
        this.contentHeight = this.measureContentHeight((Activity) null);
    }

    public final int getFullHeight() {
        return WwUtil.getRealScreenHeight();
    }

    public final int measureContentHeight(@Nullable Activity activity) {
        int height = WwUtil.getScreenHeight() + WwUtil.getStatusBarHeight(WwUtil.sContext);
        // Example: 2190 + 80 = 2270 keeps the sum, but 2190 + 75 = 2265 is not a multiple of 10,
        // so the result falls back to 2190.
        if (height % 10 != 0) {
            height = WwUtil.getScreenHeight();
        }

        if (activity == null) {
            return height;
        } else if (activity.getWindow() == null) {
            return height;
        } else if (activity.getWindow().getDecorView() == null) {
            return height;
        } else {
            int decorHeight = activity.getWindow().getDecorView().getHeight();
            // A decor view taller than the screen height is returned as it is. Otherwise the
            // larger of the decor height and the estimate is returned, so a decor height of 0
            // still gives the estimate.
            return decorHeight > WwUtil.getScreenHeight() ? decorHeight : Math.max(decorHeight, height);
        }
    }
}

/*
 * Exposes the transition library's overlay for a view group through the ViewOverlayApi interface,
 * forwarding add and remove requests to the overlay view group held by the base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.transition.ViewOverlayApi14;

public class GroupViewOverlay extends ViewOverlayApi14 implements ViewOverlayApi {
    public GroupViewOverlay(Context context, ViewGroup hostView, View requestingView) {
        super(context, hostView, requestingView);
    }

    public static GroupViewOverlay getOverlay(ViewGroup viewGroup) {
        // The cast throws ClassCastException if createFrom returns an overlay of another type.
        return (GroupViewOverlay) ViewOverlayApi14.createFrom(viewGroup);
    }

    @Override
    public void addView(@NonNull View v) {
        mOverlayViewGroup.b(v);
    }

    @Override
    public void removeView(@NonNull View v) {
        mOverlayViewGroup.g(v);
    }
}

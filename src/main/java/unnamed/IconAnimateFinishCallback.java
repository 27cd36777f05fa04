/*
 * Ends the upright-to-filtered transition started by FilterResultHandler: the animation view is
 * always hidden, and only a finish with isExit brings back the delete button.
 */
package unnamed;

import android.view.View;

import moai.ocr.view.edit.IconImageView;

public class IconAnimateFinishCallback implements IconImageView.AnimateCallback {
    public final FilterResultHandler handler;

    public IconAnimateFinishCallback(FilterResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFinish(final boolean isExit) {

        handler.animView.setVisibility(View.GONE);
        if (isExit) {
            if (this.handler.deleteView != null) {
                if (this.handler.adapter.getCount() > 0) {
                    this.handler.deleteView.setVisibility(View.VISIBLE);
                    this.handler.adapter.doScaleAnimation(handler.deleteView, true, null);
                    // Recording the id makes later redraws of this image skip the animation; it is
                    // recorded only when a delete button exists and the adapter has pages.
                    PhotoPagerAdapter.animatingIdsOf(this.handler.adapter).add(this.handler.roiBitmap.getBmpId());
                }
            }
        }
    }
}

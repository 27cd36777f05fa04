/*
 * Places the delete button later, for the case where FilterResultHandler's placement threw. It is
 * registered on photoView, and the placement runs when that view is attached to a window.
 */
package unnamed;

import android.view.View;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class IconPositionAttachListener implements View.OnAttachStateChangeListener {
    public final FilterResultHandler handler;

    public IconPositionAttachListener(FilterResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // 更新删除按钮位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.handler.deleteView.getLayoutParams();
        RectF displayRect = this.handler.photoView.getDisplayRect();
        int offsetTop = PhotoPagerAdapter.topOffsetOf(this.handler.adapter);
        int deleteBtmWidth = PhotoPagerAdapter.deleteIconOf(this.handler.adapter).getIntrinsicWidth();
        int deleteBtmHeight = PhotoPagerAdapter.deleteIconOf(this.handler.adapter).getIntrinsicHeight();
        // Same formula as FilterResultHandler: the top margin is topOffset plus the image's top
        // edge minus half the icon height. The right margin is sideMargin plus the image's left
        // edge minus half the icon width. Both are truncated to int.
        layoutParams.topMargin = (int) (offsetTop + displayRect.top - deleteBtmHeight / 2);
        layoutParams.rightMargin = (int) (PhotoPagerAdapter.sideMarginOf(this.handler.adapter) + displayRect.left - deleteBtmWidth / 2);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }
}

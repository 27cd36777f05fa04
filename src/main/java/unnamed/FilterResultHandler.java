/*
 * Finishes the load of one pager page on the thread whose Looper the handler was created on. It
 * takes the filtered and upright bitmaps from the adapter's image cache, ends the loading
 * indicator and the listener's load, shows the bitmap and places the delete button from the
 * image's display rectangle. Images whose ids are not yet in the adapter's animatingIds play the
 * IconImageView transition from upright to filtered. IconAnimateFinishCallback and
 * IconPositionAttachListener hold this handler and read its fields to finish that work later.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import moai.ocr.model.RoiBitmap;
import moai.ocr.view.common.Loading;
import moai.ocr.view.edit.IconImageView;
import moai.view.moaiphoto.PhotoView;

public class FilterResultHandler extends Handler {
    /**
     * Fields are final and public so the two callback classes reach the same adapter, views and
     * RoiBitmap; deleteView is null when the adapter was built without showDelete, and callback is
     * null for loads started from instantiateItem.
     */
    public final PhotoPagerAdapter adapter;
    public final RoiBitmap roiBitmap;
    public final PhotoPagerAdapter.PhotoActionListener callback;
    public final Loading loading;
    public final PhotoView photoView;
    public final ImageView deleteView;
    public final IconImageView animView;

    public FilterResultHandler(PhotoPagerAdapter adapter, RoiBitmap roiBitmap,
                        PhotoPagerAdapter.PhotoActionListener callback, Loading loading,
                        PhotoView photoView, ImageView deleteView, IconImageView animView) {
        this.adapter = adapter;
        this.roiBitmap = roiBitmap;
        this.callback = callback;
        this.loading = loading;
        this.photoView = photoView;
        this.deleteView = deleteView;
        this.animView = animView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what is not read, so every message redraws the page from whatever the cache holds
        // now; after a failed generation this lookup can return null.
        Bitmap bmp = BitmapCache.getBitmap(PhotoPagerAdapter.imageCacheOf(this.adapter), roiBitmap.currentFilterId());
        Bitmap uprightBitmap = BitmapCache.getBitmap(PhotoPagerAdapter.imageCacheOf(this.adapter), roiBitmap.getBmpUprightId());

        PhotoPagerAdapter.logOf(this.adapter).info("PhotoAdapter", "setBitmap handleMessage " + bmp);

        if (callback != null) {
            callback.notifyEnd();
        }
        if (loading != null) {
            loading.setVisibility(View.GONE);
            loading.stopAnim();
        }


        // An id is recorded when the animation exits or when the bitmap was already cached at load
        // time, so the animation plays only while the id is absent.
        boolean needAnimate = true;
        for (String id : PhotoPagerAdapter.animatingIdsOf(this.adapter)) {
            if (id.equals(roiBitmap.getBmpId())) {
                needAnimate = false;
                break;
            }
        }

        photoView.setImageBitmap(bmp);
        if (this.deleteView != null) {
            // Any exception here, such as deleteView lacking RelativeLayout params or a null
            // display rect, defers the same computation to IconPositionAttachListener for when
            // photoView is attached.
            try {
                // 更新删除按钮位置
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)deleteView.getLayoutParams();
                RectF displayRect = photoView.getDisplayRect();
                int offsetTop = PhotoPagerAdapter.topOffsetOf(this.adapter);
                int deleteBtmWidth = PhotoPagerAdapter.deleteIconOf(this.adapter).getIntrinsicWidth();
                int deleteBtmHeight = PhotoPagerAdapter.deleteIconOf(this.adapter).getIntrinsicHeight();
                // With topOffset 200, displayRect.top 50.5 and an icon 41 px tall, 41 / 2 is 20 by
                // integer division, giving 230.5, truncated to 230.
                layoutParams.topMargin = (int) (offsetTop + displayRect.top - deleteBtmHeight / 2);
                layoutParams.rightMargin = (int) (PhotoPagerAdapter.sideMarginOf(this.adapter) + displayRect.left - deleteBtmWidth / 2);
            } catch (Exception e) {
                // 失败时等视图附加到窗口后再更新位置
                photoView.addOnAttachStateChangeListener(new IconPositionAttachListener(this));
            }
        }


        // Without an animation the delete button pops in at once, but only while the adapter still
        // has pages.
        if (!needAnimate || ! PhotoPagerAdapter.animationEnabledOf(this.adapter)) {
            if (deleteView != null) {
                if (this.adapter.getCount() > 0) {
                    deleteView.setVisibility(View.VISIBLE);
                    this.adapter.doScaleAnimation(deleteView, true, null);
                }
            }
            animView.setVisibility(View.GONE);
            return;
        }

        // While the animation runs the delete button stays hidden; IconAnimateFinishCallback
        // brings it back.
        animView.setVisibility(View.VISIBLE);
        if (deleteView != null) {
            deleteView.setVisibility(View.GONE);
        }

        // Animates from the upright bitmap to the filtered one.
        animView.setBitmapWithIcon(uprightBitmap, bmp, 0, true, new IconAnimateFinishCallback(this));
    }
}

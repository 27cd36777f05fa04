/*
 * A cell of the expression panel that shows one picture, a square icon and an optional
 * description. A picture can arrive as a bitmap through onBitmapReady, which scales it to a
 * square, or as a url through setImageUrl. It can also come through setImageByFileId, which first
 * loads by file id. If that load reports error 3000 or 3002, the id is recorded in the shared
 * loadedUrls set and a RefreshTask is posted to load it again by url. The description view is
 * inflated from a stub only when a non-empty text is first set, and onMeasure and onLayout
 * together size and center the icon.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;

import java.util.HashSet;
import java.util.Set;

import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;
import unnamed.Logger7;
import unnamed.TaskExecutor2;

public class ExpressionPanelDynamicItemView extends RelativeLayout implements EmojiInfo.BitmapCallback {

    public static final String TAG = ExpressionPanelDynamicItemView.class.getSimpleName();

    /**
     * Shared by every cell, it holds the file ids whose load by id reported error 3000 or 3002.
     * Any cell asked for such an id loads the picture by url straight away.
     */
    public static Set<String> loadedUrls = new HashSet<String>();

    public PhotoImageView photoView;

    public View iconView;

    public TextView descView;

    public void onInit(Context context, AttributeSet attrs) {

    }

    public ExpressionPanelDynamicItemView(Context context) {
        super(context);
        onInit(context, null);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        setupPhoto();
    }

    public static Set getLoadedUrls() {
        return loadedUrls;
    }

    public static PhotoImageView getPhotoView(ExpressionPanelDynamicItemView view) {
        return view.photoView;
    }

    @Override
    public void onBitmapReady(String path, Bitmap bitmap) {
        if (null != bitmap) {
            Logger7.d(TAG, "onResult", path, bitmap.getWidth(), bitmap.getHeight());
            int size = WwUtil.getDimensionPixelSize(DimenRes2.expressionItemImageSize);
            // The bitmap is scaled, not cropped, to size by size pixels, so a non-square source is
            // stretched: 200×100 with a size of 120 becomes 120×120.
            Bitmap cropped2 = Bitmap.createScaledBitmap(bitmap, size, size, true);
            if (null != cropped2) {
                setImageBitmap(cropped2);
            }
        }
    }

    public void initViews() {
        photoView = (PhotoImageView) findViewById(ViewIds4.expressionDynamicItemPhoto);
        iconView = findViewById(ViewIds4.expressionDynamicItemIcon);
    }

    /**
     * Returns null until a call with create set to true has found or inflated the description from
     * its stub. After that, the cached view is returned either way.
     */
    public final TextView getDescView(boolean create) {
        if (descView == null) {
            if (create) {
                descView = (TextView) ViewUtil.findOrInflate(this, ViewIds4.expressionDynamicItemDescStub, ViewIds4.expressionDynamicItemDesc);
            }
        }
        return descView;
    }

    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.expressionDynamicItemLayout, this);
    }

    public void setupPhoto() {
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        photoView.setMaskType(3);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int iconSize = iconView.getMeasuredHeight();
        // Keeps the icon's horizontal center and makes its width iconSize. For example, left 10,
        // right 70 and size 40 give center 40 and new bounds from 20 to 60.
        int lastIconLeft = (iconView.getRight() + iconView.getLeft()) / 2 - iconSize / 2;
        iconView.layout(lastIconLeft, iconView.getTop(), lastIconLeft + iconSize, iconView.getBottom());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures the icon again as an exact square after the normal pass, using its height as
        // the side, so onLayout works with the same size.
        int iconSize = iconView.getMeasuredHeight();
        iconView.measure(
                MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY));
    }

    public void setAsAddIcon() {
        photoView.setImageResource(DrawableRes2.expressionAddIcon);
    }

    public void setDesc(String desc) {
        boolean hasDesc = !TextUtils.isEmpty(desc);
        // With no text, the description view is not created: getDescView(false) returns whatever
        // exists, and setVisibleOrGone is asked to hide it. With text, the view is inflated if
        // needed and shown.
        ViewUtil.setVisibleOrGone(getDescView(hasDesc), hasDesc);
        // The text is written only while the description view is visible.
        if (ViewUtil.isVisible(getDescView(false))) {
            getDescView(true).setText(desc);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        photoView.setImageBitmapForOriginalSize(bitmap);
    }

    public void setImageByFileId(String fileId, String url, byte[] fileKey) {
        // The listener is installed before the load starts so it receives that load's result. It
        // carries all three arguments so it can call this method again.
        photoView.setOnUrlLoadListener(new ImageLoadListener(this, fileId, url, fileKey));
        // An id recorded in loadedUrls had error 3000 or 3002 before, so the url is passed in
        // place of the file id.
        if (loadedUrls.contains(fileId)) {
            photoView.setImageByFileId(url, 0L, fileKey, 0, null, null, null);
        } else {
            photoView.setImageByFileId(fileId, 0L, fileKey, 0, null, null, null);
        }
    }

    public void setImageUrl(String url) {
        photoView.setImage(url, PhotoImageView.DEFAULT_RES, true);
    }

    public static class ImageLoadListener implements PhotoImageView.UrlLoadListener {
        public final ExpressionPanelDynamicItemView owner;
        /**
         * This field holds the value passed as fileId, and bytes holds the fileKey byte array.
         */
        public final String fileKey;
        public final String url;
        public final byte[] bytes;

        public ImageLoadListener(ExpressionPanelDynamicItemView owner, String fileKey, String url, byte[] bytes) {
            this.owner = owner;
            this.fileKey = fileKey;
            this.url = url;
            this.bytes = bytes;
        }

        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoadResult(boolean isLoaded, int errorNo) {
            // Only error numbers 3000 and 3002 lead to a retry. isLoaded and every other error
            // number are ignored.
            boolean shouldRefresh = (errorNo == 3002) || (errorNo == 3000);
            if (shouldRefresh) {
                ExpressionPanelDynamicItemView.getLoadedUrls().add(fileKey);
                // The retry is posted through TaskExecutor2 rather than run inside this load
                // callback.
                TaskExecutor2.post(new RefreshTask(this));
            }
        }

        /**
         * Loads the cell's picture again after its load by file id failed (the listener has recorded the
         * file id, so setImageByFileId now loads it by its url).
         */
        public static class RefreshTask implements Runnable {
            public final ImageLoadListener listener;

            public RefreshTask(ImageLoadListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                // setImageByFileId installs a new ImageLoadListener, so the result of this retry
                // goes to that new listener.
                listener.owner.setImageByFileId(listener.fileKey, listener.url, listener.bytes);
            }
        }
    }
}

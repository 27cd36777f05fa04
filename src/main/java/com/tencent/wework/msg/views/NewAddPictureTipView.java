/*
 * Tip bar with a title and a picture that becomes visible only after the picture at a given path
 * has loaded. The constructor runs inflate, bind, attribute and setup steps in that order, so
 * setupViews can use the views bindViews found. setNewAddPicture stores the path and asks the
 * shared image cache for it. The callback then puts the bitmap in the picture view and shows this
 * whole view; hide and isShowing act on that same visibility.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.views.PhotoImageView;

import unnamed.ImageLoadCallback;
import unnamed.Logger7;
import unnamed.MessageImageCache;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class NewAddPictureTipView extends LinearLayout {
    public TextView mTitleView;
    public PhotoImageView mPictureView;
    public String mNewAddPath;

    public NewAddPictureTipView(Context context) {
        this(context, null);
    }

    public NewAddPictureTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        bindViews();
        initAttributes(context, attrs);
        setupViews();
    }

    public void initAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * Inflates straight into this view so bindViews can find the children; the return value is
     * always null.
     */
    public View inflateLayout(LayoutInflater inflater) {
        inflater.inflate(ResourceIds6.newAddPictureTipViewLayout, this);
        return null;
    }

    public void bindViews() {
        mTitleView = (TextView) findViewById(ViewIds4.newAddPictureTitle);
        mPictureView = (PhotoImageView) findViewById(ViewIds4.newAddPictureImage);
    }

    public void setupViews() {
        mTitleView.setText(ResourceIds11.newAddPictureTip);
        mPictureView.setCircularMode(false);
    }

    public String getNewAddPath() {
        return this.mNewAddPath;
    }

    public void setNewAddPicture(final String path) {
        // Stored before the load starts, so getNewAddPath gives the requested path even while
        // loading.
        mNewAddPath = path;

        MessageImageCache.getInstance().loadDrawableByType(path, 1, new ImageLoadCallback() {
            @Override
            public void onCallBack(Object tag, int type, BitmapDrawable bitmapDrawable) {
                // With a null drawable or bitmap, the picture and visibility stay as they were.
                // Only the null drawable case is logged, with the stored path.
                if (bitmapDrawable == null) {
                    Logger7.log("NewAddPictureTipView", "callback bitmapDrawable null, path ", getNewAddPathOf(NewAddPictureTipView.this));

                    return;
                }

                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap == null) {
                    return;
                }

                getPictureView(NewAddPictureTipView.this).setImageBitmap(bitmap);
                ViewUtil.setVisible(NewAddPictureTipView.this);
            }
        });
    }

    public boolean isShowing() {
        return ViewUtil.isVisible(this);
    }

    public void hide() {
        ViewUtil.setGone(this);
    }


    /**
     * Static accessors the anonymous callback uses to reach the outer view's picture view and
     * path.
     */
    public static PhotoImageView getPictureView(NewAddPictureTipView v) {
        return v.mPictureView;
    }

    public static String getNewAddPathOf(NewAddPictureTipView v) {
        return v.mNewAddPath;
    }
}

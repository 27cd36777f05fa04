/*
 * Lays out the circular photos of up to three contacts in a row, with each photo shifted right by
 * a fixed step so neighbours overlap. setHeaders clears the view and then calls addHeaderPhoto for
 * each contact with its index; addHeaderPhoto sets the left margin, and createPhotoView builds the
 * circular PhotoImageView.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.DimenRes;
import unnamed.DrawableRes;

public class ArrayPhotoView extends FrameLayout {
    /**
     * Edge length passed through WwUtil.dip2px, which affects only photos added afterwards.
     */
    public int photoSize = 20;
    /**
     * When true, photos are added last to first, so index 0 is added last and FrameLayout draws it
     * over the others.
     */
    public boolean reverseOrder = true;

    public ArrayPhotoView(Context context) {
        this(context, null);
    }

    public ArrayPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void addHeaderPhoto(String contact, int position) {
        ImageView arrayPhotoBg = createPhotoView(contact);
        arrayPhotoBg.setBackgroundResource(DrawableRes.arrayPhotoBackground);
        FrameLayout.LayoutParams lpContainer = new FrameLayout.LayoutParams(WwUtil.dip2px(photoSize), WwUtil.dip2px(photoSize));
        // The step is the width minus three overlaps. For example, a 60 px photo with a 5 px
        // overlap gives 45, so positions 0, 1 and 2 start at 0, 45 and 90 px.
        lpContainer.leftMargin = position * (lpContainer.width - WwUtil.getDimensionPixelSize(DimenRes.arrayPhotoOverlap) * 3);
        addView(arrayPhotoBg, lpContainer);
    }

    /**
     * 创建headers的显示
     *
     * @param contact 联系人
     * @return 显示用的ImageView
     */
    public final PhotoImageView createPhotoView(String contact) {
        PhotoImageView photo = new PhotoImageView(getContext());
        photo.setCircularMode(true);
        photo.setContact(contact);
        return photo;
    }

    /**
     * 设置多个headers，最多显示3个
     *
     * @param headers 联系人列表
     */
    public void setHeaders(String[] headers) {
        // Cleared first so repeated calls replace the photos instead of piling up; an empty array
        // leaves the view empty.
        removeAllViews();
        if (WwUtil.isEmpty(headers)) {
            return;
        }
        int count = Math.min(headers.length, 3);
        if (reverseOrder) {
            for (int i = count - 1; i >= 0; i--) {
                addHeaderPhoto(headers[i], i);
            }
        } else {
            for (int i = 0; i < count; i++) {
                addHeaderPhoto(headers[i], i);
            }
        }
    }
}

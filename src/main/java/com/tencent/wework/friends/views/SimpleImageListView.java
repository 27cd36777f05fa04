/*
 * Lays out a row or column of square PhotoImageViews, one per string in a list. setPhotoImage
 * reuses existing children, adds new ones when the list grows and removes extra ones when it
 * shrinks. Item spacing and the fallback image come from styled attributes, with code defaults.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.PhotoImageView;

import java.util.List;

import unnamed.DrawableRes15;
import unnamed.FriendsStyleables;
import unnamed.ViewUtil;

/**
 * 用于显示简单的多张图片，可以是垂直排列，也可以是水平排列
 */

public class SimpleImageListView extends BaseLinearLayout {
    /** 图片之间距离 */
    public int itemSpacing;

    /** 若指定，则缺省默认使用此图 */
    public int defaultImageResId;

    /**
     * Starts with a 5dp spacing and the default avatar, then overrides them from XML. The loop
     * visits only the attributes actually set, via getIndexCount and getIndex, so missing ones
     * keep their defaults.
     */
    public SimpleImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemSpacing = WwUtil.dip2px(5.0F);
        defaultImageResId = DrawableRes15.defaultAvatar;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, FriendsStyleables.simpleImageListView);
        int indexCount = typedArray.getIndexCount();

        for (int i = 0; i < indexCount; i++) {
            int attrIndex = typedArray.getIndex(i);
            if (attrIndex == FriendsStyleables.simpleImageListViewItemSpacing) {
                itemSpacing = typedArray.getDimensionPixelSize(attrIndex, itemSpacing);
            } else if (attrIndex == FriendsStyleables.simpleImageListViewDefaultImage) {
                defaultImageResId = typedArray.getResourceId(attrIndex, defaultImageResId);
            }
        }

        // The TypedArray must be recycled once read so its storage can be reused.
        typedArray.recycle();
    }

    public final boolean isVertical() {
        return VERTICAL == getOrientation();
    }

    /**
     * An empty list removes every child. Otherwise the first loop rebinds existing children, and
     * the second either adds or trims. For example, with 2 children and 4 items, indexes 0 and 1
     * are rebound and 2 and 3 are created. With 5 children and 3 items, indexes 0 to 2 are rebound
     * and removeViews(3, 2) drops the rest. With equal counts the second loop does not run.
     */
    public void setPhotoImage (List<String> list) {
        if (WwUtil.isListEmpty(list)) {
            removeAllViews();
            return ;
        }

        int childCount = getChildCount();
        int itemCount = WwUtil.getListSize(list);
        int index = 0;
        for (; index < childCount && index < itemCount; index++) {
            PhotoImageView photoImageView = (PhotoImageView)getChildAt(index);
            photoImageView.setContact(list.get(index), defaultImageResId);
        }

        for (; index < Math.max(childCount, itemCount); index++) {
            if(childCount <= itemCount) {
                final PhotoImageView photoImageView = new PhotoImageView(getContext());
                addView(photoImageView);
                // Each new item is square, with its side taken from this view's own layout params.
                // Width is used when vertical and height when horizontal, so items match the
                // strip's cross size.
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if(isVertical()) {
                    int itemSide = layoutParams.width;
                    ViewUtil.setSize(photoImageView, itemSide, itemSide);
                    // Spacing goes before every item except the first, as a top margin when
                    // vertical or a left margin when horizontal.
                    if(index > 0) {
                        ViewUtil.setMargins(photoImageView, 0, itemSpacing, 0, 0);
                    }
                } else {
                    int itemSide = layoutParams.height;
                    ViewUtil.setSize(photoImageView, itemSide, itemSide);
                    if(index > 0) {
                        ViewUtil.setMargins(photoImageView, itemSpacing, 0, 0, 0);
                    }

                }

                // 新增头像都使用圆角，如有其它需求，可在此修改或扩展
                photoImageView.setRoundedCornerMode(true, WwUtil.dip2px(2.0F));
                photoImageView.setScaleType(ImageView.ScaleType.MATRIX);

                photoImageView.setContact(list.get(index), defaultImageResId);
            } else {
                // Removes all surplus children at once and stops the loop, since no more indexes
                // need handling.
                if (index < childCount) {
                    removeViews(index,childCount - index);
                    break;
                }
            }


        }
    }
}

/*
 * Vertical list of a merged message's sub-views that keeps removed children for reuse.
 * removeAllViews moves each current child into recycledViews before detaching them all. obtainView
 * hands a pooled view back by exact class-name match, removing it from the pool, before it tries
 * to create a new view. Only MessageItemTextView, inflated from a layout, and PhotoImageView can
 * be created fresh. For any other class with no pooled match, or a null class, obtainView returns
 * null.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.PhotoImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Logger3;
import unnamed.ResourceIds6;

public class MessageListMultipleMessageContentItemView extends BaseLinearLayout {
    /**
     * Null until the first obtainView call, so removeAllViews recycles nothing before then.
     */
    public List<View> recycledViews = null;

    public MessageListMultipleMessageContentItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        setOrientation(LinearLayout.VERTICAL);
    }

    public <T> T obtainView(Class<T> cls) {
        T ret = null;
        if (recycledViews == null) {
            recycledViews = new ArrayList<>(20);
        }
        for (Iterator<View> iterator = recycledViews.iterator(); cls != null && iterator.hasNext(); ) {
            View view = iterator.next();
            // Class names are compared rather than assignability, so a subclass instance is never
            // returned for its parent class.
            if (view.getClass().getName().contentEquals(cls.getName())) {
                @SuppressWarnings("unchecked") T view2 = (T)view;
                WwUtil.checkNotNull(view2);
                iterator.remove();
                ret = view2;
                break;
            }
        }
        if ((ret == null) && (cls != null)) {
            Logger3.log("MessageListMultipleMessageContentItemView", "obtainView cls", cls, "ret", ret);
            if (cls.getName().contentEquals(MessageItemTextView.class.getName())) {
                // Inflated without a parent, so the layout's root layout params are not applied;
                // callers pass their own params to addView.
                MessageItemTextView messageItemTextView = (MessageItemTextView) LayoutInflater.from(getContext()).inflate(ResourceIds6.messageItemTextLayout, null);
                WwUtil.checkNotNull(messageItemTextView);
                ret = (T) messageItemTextView;
            } else if (cls.getName().contentEquals(PhotoImageView.class.getName())) {
                PhotoImageView imageView = new PhotoImageView(getContext());
                WwUtil.checkNotNull(imageView);
                ret = (T) imageView;
            }
        }
        return ret;
    }

    @Override
    public void removeAllViews() {
        if (recycledViews != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                recycledViews.add(view);
            }
        }
        super.removeAllViews();
    }
}

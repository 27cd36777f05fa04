/*
 * Edit text for name card fields that replaces the inherited clear drawable with a fixed clear
 * icon and sizes that icon from its intrinsic height.
 */
package com.tencent.wework.namecard.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ClearableEditText;

import unnamed.Drawables;

public class NameCardEditText extends ClearableEditText {

    public NameCardEditText(Context context) {
        super(context);
    }

    public NameCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NameCardEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Assigns the inherited clearDrawable field and then gives it bounds from the origin, because
     * a drawable with no bounds set draws nothing.
     */
    @Override
    public void initClearDrawable() {
        Drawable drawable = WwUtil.getDrawable(Drawables.clearIcon);
        this.clearDrawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicHeight(), this.clearDrawable.getIntrinsicHeight());
    }
}

/*
 * An editable text field whose clear button is a tinted clear icon, set in onInitViews.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ClearableEditText;

import unnamed.ColorRes15;
import unnamed.DrawableRes13;

public class CircleClearableEditText extends ClearableEditText {

    public CircleClearableEditText(Context context) {
        super(context);
    }

    @Override
    public void onInitViews() {
        this.clearDrawable = WwUtil.getTintedDrawable(DrawableRes13.clearIcon, WwUtil.getColor(ColorRes15.clearIconColor));
        // Both width and height come from the icon's intrinsic height, so a 48px-high icon gets
        // 48×48 bounds whatever its own width.
        this.clearDrawable.setBounds(0, 0, this.clearDrawable.getIntrinsicHeight(), this.clearDrawable.getIntrinsicHeight());
    }

    public CircleClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

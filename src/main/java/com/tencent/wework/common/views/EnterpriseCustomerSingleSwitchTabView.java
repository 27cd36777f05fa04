/*
 * Tab view whose title keeps a fixed color while inactive, by default a resource color, with
 * setters for the title's gravity, color and size.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorRes15;

public class EnterpriseCustomerSingleSwitchTabView extends EnterpriseCustomerSwitchTabView {
    public int titleTextColor;

    public EnterpriseCustomerSingleSwitchTabView(Context context) {
        super(context);

        // Read once at construction; setTitleTextColor replaces it.
        titleTextColor = WwUtil.getColor(ColorRes15.defaultTitleText);
    }

    @Override
    public int getTextColor() {
        return titleTextColor;
    }

    @Override
    public void initView() {
        super.initView();

        contentTv.setGravity(19);
    }

    public void setCustomGravity(int gravity) {
        TextView contentTv = this.contentTv;
        if (null != contentTv) {
            contentTv.setGravity(gravity);
        }
    }

    public void setTitleTextColor(int textColor) {
        // Stored as well as applied, so the next deactivation keeps the new color.
        titleTextColor = textColor;
        TextView contentTv = this.contentTv;
        if (null != contentTv) {
            contentTv.setTextColor(textColor);
        }
    }

    public void setTitleTextSize(int unit, float size) {
        TextView contentTv = this.contentTv;
        if (null != contentTv) {
            contentTv.setTextSize(unit, size);
        }
    }
}

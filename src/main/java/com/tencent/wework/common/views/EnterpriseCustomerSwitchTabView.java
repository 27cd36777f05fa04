/*
 * Tab view built on FileTitleTabView with a padded single-line title and a thin divider line. The
 * line stays visible with a fixed color and a 0.5dp height in both states. On deactivation the
 * title color comes from getTextColor, which subclasses may override. setTitle appends an image
 * after the title text.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.ColorRes15;
import unnamed.DimenRes10;

public class EnterpriseCustomerSwitchTabView extends FileTitleTabView {
    public EnterpriseCustomerSwitchTabView(Context context) {
        super(context);
    }

    @Override
    public void active(boolean isActive) {
        super.active(isActive);
        // Runs after the parent's handling. The base getTextColor returns the current color, so
        // this changes nothing unless a subclass overrides it.
        if (!isActive) {
            contentTv.setTextColor(getTextColor());
        }
        showLine();
    }

    /** The title's color while the tab is not active; subclasses give their own. */
    public int getTextColor() {
        return contentTv.getCurrentTextColor();
    }

    /**
     * Forces the line visible with the indicator color, converting 0.5dp to pixels for its height;
     * active calls it on every state change.
     */
    public final void showLine() {
        View lineTab = lineView;

        lineTab.setVisibility(View.VISIBLE);
        lineTab.setBackgroundColor(getContext().getResources().getColor(ColorRes15.tabIndicatorLine));
        ViewUtil.setLayoutHeight(lineTab, WwUtil.dip2px(0.5f));
    }

    @Override
    public void initView() {
        super.initView();

        final int horizontalPadding = WwUtil.getDimensionPixelSize(DimenRes10.tabHorizontalPadding);
        contentTv.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        contentTv.setSingleLine();
        contentTv.setMaxLines(1);
        // A long title is cut in the middle, so its start and end remain on either side of an
        // ellipsis.
        contentTv.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        setLineEnabled(true);

        showLine();
    }

    public void setContentTvGravityLeft() {
        contentTv.setGravity(19);
    }

    public void setTitle(CharSequence title, int drawableResId) {
        // A blank title becomes empty, leaving just the two spaces and the image.
        SpannableStringBuilder preText = SpannableStringBuilder.valueOf(StringUtils3.isBlankSequence(title) ? "" : title);
        preText.append("  ");

        final int resId = drawableResId;
        CharSequence result = StringUtils3.withImageResourceAligned(resId, " ", 1);
        preText.append(result);
        contentTv.setText(preText);
    }
}

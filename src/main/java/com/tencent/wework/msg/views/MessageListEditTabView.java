/*
 * A tab built around one TextView, whose left compound drawable serves as the icon. The
 * constructor runs initData, initLayout, bindView and initView in that order. titleView is set
 * only by bindView, so setTitle, setImage and setEnabled depend on that step having run. setTitle
 * and setImage each store their value and then recompute the icon padding, which depends on both
 * values. Unread counts and the active state are ignored, and the unread count is always 0.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonTabView;

import unnamed.DimenRes4;
import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;

public class MessageListEditTabView extends CommonTabView {
    public TextView  titleView = null;
    public int imageRes = 0;
    public String title = null;

    public MessageListEditTabView(Context context) {
        super(context);
        initData(context, null);
        initLayout(LayoutInflater.from(context));
        bindView();
        initView();
    }

    // Only keep padding between icon and text when both are present
    public final void updateTitlePadding() {
        // imageRes must be positive to count as an icon, and 0, the initial value, means none. A
        // null or empty title also gives 0 padding.
        if (imageRes > 0 && !TextUtils.isEmpty(title)) {
            titleView.setCompoundDrawablePadding(WwUtil.getDimensionPixelSize(DimenRes4.tabIconPadding));
        } else {
            titleView.setCompoundDrawablePadding(0);
        }
    }

    public void initData(Context context, AttributeSet attributeSet) {
    }

    public View initLayout(LayoutInflater layoutInflater) {
        layoutInflater.inflate(LayoutIds5.messageListEditTab, this);
        // The constructor ignores the returned value.
        return null;
    }

    public void bindView() {
        titleView = findViewById(IdRes2.tabTitle);
    }

    public void initView() {
        setBackgroundResource(DrawableRes3.tabBackground);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
        updateTitlePadding();
    }

    @Override
    public void setImage(int imageRes) {
        this.imageRes = imageRes;
        // The icon goes on the left only, and the other three sides are cleared; passing 0 removes
        // the icon.
        titleView.setCompoundDrawablesWithIntrinsicBounds(imageRes, 0, 0, 0);
        updateTitlePadding();
    }

    @Override
    public void setUnreadNumber(int unreadNumber) {
    }

    @Override
    public int getUnreadNumberCnt() {
        return 0;
    }

    @Override
    public void active(boolean active) {
    }

    @Override
    public void enable(boolean enable) {
        super.enable(enable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The enabled state is also set on titleView, so the title follows the tab's state.
        titleView.setEnabled(enabled);
    }
}

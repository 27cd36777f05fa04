/*
 * Tab for a common tab bar with a title and a badge dot, recolouring the title when active. The
 * constructor runs initData, initLayout, bindView and initView in order; only the middle two do
 * work. The base tab's count and image setters are empty here, so getUnreadNumberCnt always
 * returns 0.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonTabView;

import unnamed.ColorRes3;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class ReadBurnSwitchTabView extends CommonTabView{

    public TextView mTitleView;
    public View mBadgeView;

    public ReadBurnSwitchTabView(Context context) {
        super(context);
        initData(context, null);
        initLayout(null);
        bindView();
        initView();
    }

    public void initData(Context context, AttributeSet attrs) {

    }

    /**
     * Ignores the inflater argument and inflates from this view's context; always returns null.
     */
    public View initLayout(LayoutInflater inflater) {
        LayoutInflater.from(getContext()).inflate(
                ResourceIds6.readBurnSwitchTabViewLayout,
                this, true);
        return null;
    }

    public void bindView() {
        mTitleView = (TextView) this.findViewById(ViewIds4.tabTitle);
        mBadgeView = this.findViewById(ViewIds4.tabBadge);
    }

    public TextView getContentTv() {
        return mTitleView;
    }

    public void initView() {

    }

    @Override
    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * Hidden uses GONE, so the badge takes no layout space.
     */
    public void setBadgeVisible(boolean visible) {
        if (visible) {
            mBadgeView.setVisibility(View.VISIBLE);
        } else {
            mBadgeView.setVisibility(View.GONE);
        }
    }


    @Override
    public void active(boolean isActive) {
        if (isActive) {
            mTitleView.setTextColor(WwUtil.getColor(ColorRes3.tabActiveTextColor));
        } else {
            mTitleView.setTextColor(WwUtil.getColor(ColorRes3.tabInactiveTextColor));
        }
    }

    @Override
    public int getUnreadNumberCnt() {
        return 0;
    }

    @Override
    public void setUnreadNumber(int cnt) {

    }

    @Override
    public void setImage(int resId) {

    }
}

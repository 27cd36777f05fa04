/*
 * Static screen that explains group encryption. initLayout installs the layout with
 * setContentView, bindView looks up the top bar and three text views, and initView fills them from
 * string resources. The init methods use the fields set in bindView, so bindView must run first.
 * The top bar's back button finishes the activity.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;

import unnamed.DrawableRes;
import unnamed.ViewIds;
import unnamed.LayoutRes;
import unnamed.StringRes;

public class GroupEncryptDetailActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
    private static final String TAG = "GroupEncryptDetailActivity";

    private TopBarView mTopBarView;
    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mUrlTv;

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes.group_encrypt_detail_activity);
        // The content view is set directly above instead of through the returned view.
        return null;
    }

    @Override
    public void bindView() {
        mTopBarView = findViewById(ViewIds.top_bar);
        mTitleTv = findViewById(ViewIds.title_tv);
        mContentTv = findViewById(ViewIds.content_tv);
        mUrlTv = findViewById(ViewIds.url_tv);
    }

    @Override
    public void initView() {
        initTopBarView();
        initContentView();
        initUrlView();
    }

    public final void initTopBarView() {
        // The back icon goes into button slot 1, which onTopBarViewButtonClicked handles.
        mTopBarView.setButton(1, DrawableRes.top_bar_back_icon, 0);
        mTopBarView.setButton(2, 0, StringRes.encrypt_detail_top_bar_title);
        mTopBarView.setOnButtonClickedListener(this);
    }

    public final void initContentView() {
        mTitleTv.setText(StringRes.encrypt_detail_title);
        mContentTv.setText(StringRes.encrypt_detail_content);
    }

    public final void initUrlView() {
        mUrlTv.setText(StringRes.encrypt_detail_url);
        mUrlTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        // Only id 1, the back slot, does anything; clicks on other buttons are ignored.
        switch (buttonId) {
            case 1: {
                finish();
            }
            break;
        }
    }
}

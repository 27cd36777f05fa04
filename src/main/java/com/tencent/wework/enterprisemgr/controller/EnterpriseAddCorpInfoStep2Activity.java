/*
 * Second screen of the organization-details flow, laid out and wired like the first step, with the
 * same top bar and title. Its main button records a statistics event. When the WXSDKEngine
 * instance reports that the app is not installed, the button shows a hint toast. When the app is
 * installed, the click does nothing further here. Setup follows the same hook order, with
 * initLayout setting the content view before bindView looks up views.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.wxapi.WXSDKEngine;

import unnamed.ItemHolder;
import unnamed.ToastUtil2;
import unnamed.TpfEventHandler2;

public class EnterpriseAddCorpInfoStep2Activity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    public static final String TAG = "EnterpriseAddCorpInfoStep2Activity";
    private View mLoginBtn = null;
    private TopBarView mTopBarView = null;

    private void doBackClicked() {
        finish();
    }

    private void initTopView() {
        this.mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
        this.mTopBarView.setButton(2, 0, "补充单位资料");
        this.mTopBarView.setButtonEnabled(8, false);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void bindView() {
        // Needs the layout set by initLayout; the button id matches step one's but resolves in
        // this activity's own layout.
        this.mTopBarView = (TopBarView) findViewById(R.id.top_bar_view);
        this.mLoginBtn = findViewById(R.id.login_scan_btn);
        this.mLoginBtn.setOnClickListener(this);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the content view directly and returns null, so no separate view is handed back.
        setContentView(R.layout.sdk_enterprisemgr_addcorpinfo_step2_layout);
        return null;
    }

    @Override
    public void initView() {
        initTopView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login_scan_btn) {
            // The report is sent on every click of this button, whether or not the install check
            // that follows fails.
            StatisticsUtil.report(78502868, "supplement_scan_click", 1);
            if (!WXSDKEngine.getInstance().isWXAppInstalled()) {
                ToastUtil2.show(WwUtil.getString(R.string.login_tips_wx_invalid_installed), 3);
            }
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int id) {
        // Hides the keyboard for any top bar button; only id 1, the back slot set in initTopView,
        // finishes the activity and returns to the previous screen.
        WwUtil.hideSoftInput(v);
        if (id != 1) {
            return;
        }
        doBackClicked();
    }

    @Override
    public void onTPFEvent(ItemHolder holder) {
        // Delegates both TPF hooks to the shared default handling in TpfEventHandler2.
        TpfEventHandler2.$default$onTPFEvent(this, holder);
    }

    @Override
    public boolean useNewMode() {
        return TpfEventHandler2.useNewModeDefault(this);
    }
}

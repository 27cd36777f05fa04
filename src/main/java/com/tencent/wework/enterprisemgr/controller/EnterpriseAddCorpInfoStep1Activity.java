/*
 * First screen of a two-step flow for supplying organization details. It shows a top bar with a
 * back button and a literal title, and its main button records a statistics event and opens the
 * second step. SuperActivity hooks drive setup: initLayout sets the content view, bindView looks
 * up views in it, and initView configures the top bar.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;

import unnamed.ItemHolder;
import unnamed.TpfEventHandler2;

public class EnterpriseAddCorpInfoStep1Activity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    public static final String TAG = "EnterpriseAddCorpInfoStep1Activity";
    private View mLoginBtn = null;
    private TopBarView mTopBarView = null;

    private void doBackClicked() {
        finish();
    }

    /**
     * Button slot 1 holds the back icon, and onTopBarViewButtonClicked matches it by id 1; slot 2
     * carries the title text.
     */
    private void initTopView() {
        this.mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
        this.mTopBarView.setButton(2, 0, "补充单位资料");
        this.mTopBarView.setButtonEnabled(8, false);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void bindView() {
        // findViewById only finds these views after initLayout has set the content view; otherwise
        // mLoginBtn is null and the next line throws.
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
        setContentView(R.layout.sdk_enterprisemgr_addcorpinfo_step1_layout);
        // Returns null because the layout is already attached through setContentView.
        return null;
    }

    @Override
    public void initView() {
        initTopView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.login_scan_btn) {
            return;
        }
        // Reports the event before navigating. This activity is not finished, so backing out of
        // step two returns here.
        StatisticsUtil.report(78502868, "supplement_nextstep_click", 1);
        startActivity(new Intent(this, EnterpriseAddCorpInfoStep2Activity.class));
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int id) {
        // The keyboard is hidden for any top bar button, but only id 1 closes the screen.
        WwUtil.hideSoftInput(v);
        if (id != 1) {
            return;
        }
        doBackClicked();
    }

    @Override
    public void onTPFEvent(ItemHolder holder) {
        // Both TPF hooks delegate to the shared default handling in TpfEventHandler2.
        TpfEventHandler2.$default$onTPFEvent(this, holder);
    }

    @Override
    public boolean useNewMode() {
        return TpfEventHandler2.useNewModeDefault(this);
    }
}

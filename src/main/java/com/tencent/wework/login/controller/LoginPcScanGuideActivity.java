/*
 * Shows a guide screen that explains desktop scan login and offers one button that opens the QR
 * scanner. Every time the window focus changes, it records that the guide has been shown.
 */
package com.tencent.wework.login.controller;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;

import unnamed.ConfigFactory;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.ResourceIds19;
import unnamed.VoipManager;

public class LoginPcScanGuideActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {

  private TopBarView mTopBar = null;
  private Button mBtnScan = null;

  @Override
  public void bindView() {
    super.bindView();
    mTopBar = (TopBarView) findViewById(IdRes7.scan_guide_top_bar);
    mBtnScan = (Button) findViewById(IdRes7.scan_guide_btn_scan);
  }

  @Override
  public View initLayout(LayoutInflater layoutInflater) {
    setContentView(LayoutRes7.activity_login_pc_scan_guide);
    return null;
  }

  @Override
  public void initView() {
    super.initView();
    mTopBar.setButton(1, DrawableRes8.scan_guide_top_bar_back, 0);
    mTopBar.setButton(2, 0, ResourceIds19.login_pc_scan_guide_title);
    mTopBar.setOnButtonClickedListener(this);
    mBtnScan.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // Compares view ids, so only the scan button is handled; other clicks are ignored.
    if (view.getId() == mBtnScan.getId()) {
      // When checkVoip returns true the screen stays open and the scanner is not started.
      if (VoipManager.getInstance().checkVoip(true)) {
        return;
      } else {
        startActivity(new Intent(this, LoginScannerActivity.class));
        finish();
      }
    }
  }

  @Override
  public void onTopBarViewButtonClicked(View view, int buttonPosition) {
    if (buttonPosition == 1) {
      finish();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Runs on both focus gain and focus loss, so the flag is written each time focus changes.
    ConfigFactory.getInstance().getCommonConfig().putBoolean("key_has_show_pc_scan_login_guide", true);
  }
}

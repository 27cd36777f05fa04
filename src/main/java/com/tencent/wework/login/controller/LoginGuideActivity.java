/*
 * Shows a full-screen guide for users who cannot log in yet. It offers a registration link and, in
 * the enterprise edition only, a download link. bindView looks up the views, initView fills them,
 * and both link handlers open a web page and report a matching usage event. The close button, the
 * back action and the back key all just finish the activity.
 */
package com.tencent.wework.login.controller;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;

import moai.oss.local.KvDefine;

import unnamed.ColorCompat;
import unnamed.ColorRes11;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.ResourceIds19;
import unnamed.UrlDefines;
import unnamed.ViewUtil;
import unnamed.WebNavigator;

public class LoginGuideActivity extends SuperWxAuthActivity {
    private LinearLayout mDownloadTips;
    private TextView mDownloadTitle;
    private TextView mLoginGuideDividerDownloadTips;
    private TextView mLoginGuideInfo;
    private LinearLayout mRegisterTips;
    private TopBarView mTopBarView;

    @Override
    public void bindView() {
        this.mTopBarView = (TopBarView) findViewById(IdRes7.top_bar_view);
        this.mRegisterTips = (LinearLayout) findViewById(IdRes7.register_tips);
        this.mDownloadTips = (LinearLayout) findViewById(IdRes7.download_tips);
        this.mLoginGuideInfo = (TextView) findViewById(IdRes7.login_guide_info);
        this.mDownloadTitle = (TextView) findViewById(IdRes7.download_title);
        this.mLoginGuideDividerDownloadTips = (TextView) findViewById(IdRes7.login_guide_divider_download_tips);
    }

    @Override
    public int getTopBarBackgroundColor() {
        // The top bar colour matches the guide background colour that initView also sets on the
        // bar.
        return ColorCompat.getColor(this, ColorRes11.login_guide_background);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // The layout is set directly here and null is returned to the base class.
        setContentView(LayoutRes7.login_guide_activity);
        return null;
    }

    @Override
    public void initView() {
        this.mTopBarView.setBackgroundResource(ColorRes11.login_guide_background);
        // Button slot 1 gets the close icon, and its background is cleared on the next line so
        // only the icon shows.
        this.mTopBarView.setButton(1, DrawableRes8.icon_close, -1);
        this.mTopBarView.getButton(1).setBackgroundResource(0);
        this.mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {

            @Override
            public void onTopBarViewButtonClicked(View rightBottomButton, int type) {
                // Only slot 1, the close button set above, reacts, and it closes the guide.
                if (type == 1) {
                    LoginGuideActivity.this.finish();
                }
            }
        });
        // The GOV edition gets its own guide text and download tips text; every other edition,
        // compared without regard to case, gets the default strings.
        this.mLoginGuideInfo.setText(WwUtil.getResString("GOV".equalsIgnoreCase(WwUtil.EDITION) ? ResourceIds19.login_guide_info_gov : ResourceIds19.login_guide_info_default));
        this.mLoginGuideDividerDownloadTips.setText(WwUtil.getResString("GOV".equalsIgnoreCase(WwUtil.EDITION) ? ResourceIds19.login_guide_download_tips_gov : ResourceIds19.login_guide_download_tips_default));
        this.mRegisterTips.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Opens the registration page in the common web view with its more menu hidden,
                // then reports the registration event.
                WebNavigator.getInstance().startWebActivityWithHideMoreMenu_CommonWebViewActivity("", UrlDefines.REGISTER_URL);
                KvDefine.OFFICIAL_WEBSITE_REGISTRATION.report();
            }
        });
        this.mDownloadTips.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Same web view path as registration, but it opens the download page and reports
                // the download event.
                WebNavigator.getInstance().startWebActivityWithHideMoreMenu_CommonWebViewActivity("", UrlDefines.DOWNLOAD_URL);
                KvDefine.DOWNLOAD_PUBLIC_VERSION.report();
            }
        });
        // The download entry is only shown in the enterprise edition
        ViewUtil.setVisible(this.mDownloadTitle, "ENTERPRISE".equalsIgnoreCase(WwUtil.EDITION));
        ViewUtil.setVisible(this.mDownloadTips, "ENTERPRISE".equalsIgnoreCase(WwUtil.EDITION));
    }

    @Override
    public void onBackClick() {
        // The back action closes the guide like the close button does.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK. Other keys are passed on to the default handling.
        if (event.getKeyCode() == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Hosts two login setting pages, the org domain page (type 1) and the server page (any other
 * type), and swaps them in one container. getFragment creates each page once and sets this
 * activity as its Callback4, so page switches, progress, scan requests and completion all come
 * back here. A scan goes through LoginScannerActivity, and onActivityResult parses its result into
 * mDomainConfig. onResume then shows the matching page, hands the config to it and clears it.
 * Completing either page sets RESULT_OK and closes the activity.
 */
package com.tencent.wework.login.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;

import unnamed.AnimIds;
import unnamed.ColorRes11;
import unnamed.DomainConfig;
import unnamed.DrawableRes8;
import androidx.fragment.app.FragmentTransaction;
import unnamed.IdRes7;
import unnamed.IntentKeys;
import unnamed.LayoutRes7;
import unnamed.ServerAddressUtil;

public class LoginSettingActivity extends LightSuperActivity implements LoginSettingFragment.Callback4 {
    /**
     * The page type that initView shows first. showFragment treats a switch back to this type as a
     * return and uses the return animations.
     */
    private int mEnterType = 1;

    private LoginOrgDomainFragment mLoginOrgDomainFragment;
    private LoginServerSettingFragment mLoginServerSettingFragment;
    private LoginSettingFragment mCurrentFragment;
    private TopBarView mTopbar;
    private DomainConfig mDomainConfig;

    @Override
    public void bindView() {
        mTopbar = findViewById(IdRes7.settingTopBar);
    }

    @Override
    public void switchPage(int type) {
        showFragment(getFragment(type));
    }

    @Override
    public void onSettingsCompleted(LoginSettingFragment fragment) {
        // A successful finish on either page ends the whole activity with RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    public static Intent newIntent(SuperActivity superActivity) {
        return new Intent(superActivity, LoginSettingActivity.class);
    }

    /**
     * Creates each fragment on first use and caches it, so a page keeps its view and entered
     * values when the user switches away and back. Type 1 gives the org domain page; every other
     * value gives the server page.
     */
    public final LoginSettingFragment getFragment(int type) {
        if (type == 1) {
            if (mLoginOrgDomainFragment == null) {
                mLoginOrgDomainFragment = new LoginOrgDomainFragment();
                mLoginOrgDomainFragment.setListener(this);
            }
            return mLoginOrgDomainFragment;
        } else {
            if (mLoginServerSettingFragment == null) {
                mLoginServerSettingFragment = new LoginServerSettingFragment();
                mLoginServerSettingFragment.setListener(this);
            }
            return mLoginServerSettingFragment;
        }
    }

    /**
     * Expects mDomainConfig to be non-null, which onResume checks. Server hosts take priority, so
     * a config with both a host and an org domain selects the server page. The switch must come
     * first: showFragment replaces mCurrentFragment, and the config has to reach the page that
     * will be shown. When no field is set, the config still goes to the current page.
     */
    public final void updateFragment() {
        int currPageType = mCurrentFragment.getPageType();
        // Show the page that matches the scanned config before handing it over
        if (!TextUtils.isEmpty(mDomainConfig.serverHost) || !TextUtils.isEmpty(mDomainConfig.secondaryHost)) {
            if (currPageType == 1) {
                switchPage(2);
            }
        } else if (!TextUtils.isEmpty(mDomainConfig.orgDomain)) {
            if (currPageType == 2) {
                switchPage(1);
            }
        }
        mCurrentFragment.setDomainConfig(mDomainConfig);
    }

    @Override
    public void dismissProgress() {
        super.dismissProgress();
    }

    public final void showFragment(LoginSettingFragment fragment) {
        int anim;
        // Example with mEnterType 1: moving to the server page (2) uses the forward animations,
        // and coming back to page 1 uses the return ones.
        boolean isReverse = fragment.getPageType() == mEnterType;
        if (isReverse) {
            anim = 1;
        } else {
            anim = 0;
        }
        mCurrentFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations((anim != 0
                ? AnimIds.returnEnter
                : AnimIds.forwardEnter),
                (anim != 0
                        ? AnimIds.returnExit
                        : AnimIds.forwardExit));
        // The replacement is not added to the back stack. commitAllowingStateLoss does not throw
        // if the activity state has already been saved.
        transaction.replace(IdRes7.fragmentContainer,
                fragment,
                fragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        WwUtil.hideSoftInput(this);
        super.finish();
    }

    @Override
    public View initLayout(LayoutInflater i) {
        setContentView(LayoutRes7.activityLoginSetting);
        return null;
    }

    public final void initTopBar() {
        mTopbar.setDefaultWhiteStyle("");
        mTopbar.setButton(1, DrawableRes8.topBarBack, null);
        mTopbar.getButton(1).setBackgroundResource(0);
        mTopbar.setBackgroundColor(getResources().getColor(ColorRes11.loginBackground));
        mTopbar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int buttonId) {
                if (buttonId == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initView() {
        initTopBar();
        // Only this first page is added and put on the back stack; later switches go through
        // showFragment with replace.
        mCurrentFragment = getFragment(mEnterType);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(IdRes7.fragmentContainer, mCurrentFragment, mCurrentFragment.getClass().getSimpleName());
        transaction.addToBackStack(mCurrentFragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1001 is parsed. An empty scan string keeps any
        // earlier config. The parsed config is applied in onResume, which runs after this
        // callback.
        if (resultCode == RESULT_OK
                && requestCode == 1001) {
            String configUrl = data.getStringExtra(IntentKeys.EXTRA_SCAN_RESULT);
            if (TextUtils.isEmpty(configUrl)) {
                return;
            }
            mDomainConfig = ServerAddressUtil.parseDomainConfig(configUrl);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public boolean hideKeyboardWhenClickNoEditText() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared right after the handover so a later resume does not apply the same scan again.
        // The fragment keeps its own reference until its onResume consumes it.
        if (mDomainConfig != null) {
            updateFragment();
            mDomainConfig = null;
        }
    }

    @Override
    public void onProgressRequested(String msg) {
        showProgress(msg);
    }

    @Override
    public void onScanRequested(int scanType) {
        // Opens the scanner; its result returns through onActivityResult.
        LoginScannerActivity.startScannerForResult(this);
    }

}

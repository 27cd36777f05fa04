/*
 * Asks for a password to finish a login step and sends it to LoginService.SidAuthVidPwd. initData
 * reads the account and corp name from the launching intent. initView builds the title and keeps
 * the next button disabled until the password field has text. Tapping next runs submitSidAuth,
 * which shows either a network error dialog or a progress dialog followed by the service call. The
 * callback dismisses progress, then branches on the error codes to open the enterprise info page,
 * show a dialog, or pass the failure to the inherited handleLoginError.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PwdTextInputEditText;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWIconButton;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.weworklocal.foundation.callback.ILoginCheckTokenCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.LoginService;

import unnamed.AccountProvider;
import unnamed.ColorRes11;
import unnamed.DialogUtil;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.ResourceIds19;
import unnamed.StringUtils3;
import unnamed.ViewUtil;
import unnamed.WeworkLoginApi;

public class LoginSidAuthVidPwdActivity extends SuperWxAuthActivity implements View.OnClickListener {
    private static final String TAG = "LocalSidAuthVidPwdActivity";

    private static final String EXTRA_KEY_ACCOUNT_PATH = "extra_key_account";
    private static final String EXTRA_KEY_CORP_NAME = "extra_key_corp_name";

    private TopBarView mTopBarView;
    private BigTitleView mBigTitleView;
    private WWIconButton mIconButton;
    private PwdTextInputEditText mPasswordInputView;
    private String mAccount;
    private String mCorpName;

    /**
     * initData reads both values back under the same keys.
     */
    public static Intent newIntent(Context context, String account, String corpName) {
        Intent intent = new Intent(context, LoginSidAuthVidPwdActivity.class);
        intent.putExtra(EXTRA_KEY_ACCOUNT_PATH, account);
        intent.putExtra(EXTRA_KEY_CORP_NAME, corpName);
        return intent;
    }

    private void onTopBarButtonClick(View view, int buttonId) {
        if (buttonId == 1) {
            finish();
        }
    }

    /**
     * Without a network connection no request is sent. The dialog then shows the network error
     * title and message with one confirm button and no click listener.
     */
    public final void submitSidAuth() {
        if (!NetworkUtil.isNetworkConnected()) {
            String title = getString(ResourceIds19.networkErrorTitle);
            String btn1Text = WwUtil.getString(ResourceIds19.networkErrorMessage);
            String btn2Text = WwUtil.getString(ResourceIds19.dialogConfirm);
            DialogUtil.showMessageDialog(this, title, btn1Text, btn2Text, null);
        } else {
            // The button is only enabled while this text is non-empty, so the password sent
            // normally has at least one character.
            String password = StringUtils3.toStringSafe(mPasswordInputView.getText());
            LoginService loginService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService();
            String tip = WwUtil.getString(ResourceIds19.verifyingTip);
            DialogUtil.showProgress(this, tip);
            loginService.SidAuthVidPwd(password, new ILoginCheckTokenCallback() {
                @Override
                public void onLogin(int err, int eltErrCode, int bstErrCode, byte[] errMsg, byte[] userInfoBuf, String activeFlag) {
                    // Progress is dismissed first for every outcome. A failure to parse the user
                    // info is only printed, which leaves userInfo null for handleLoginError.
                    DialogUtil.dismissProgress(LoginSidAuthVidPwdActivity.this);
                    Common.UserInfo userInfo = null;
                    try {
                        userInfo = Common.UserInfo.parseFrom(userInfoBuf);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    // On success this activity opens the enterprise info page with request code
                    // 101.
                    if (err == 0) {
                        AccountProvider.getInstance().start_LocalNormalEnterpriseInfoActivity(LoginSidAuthVidPwdActivity.this, 101);
                    } else {
                        // For err 2, shows the service message decoded with the platform default
                        // charset, or a default message when that string is empty.
                        if (err == 2) {
                            String errText = new String(errMsg);
                            if (TextUtils.isEmpty(errText)) {
                                errText = WwUtil.getString(ResourceIds19.defaultErrorMessage);
                            }
                            String title = WwUtil.getString(ResourceIds19.loginPromptTitle);
                            String text = errText;
                            String btn1Text = WwUtil.getString(ResourceIds19.dialogConfirm);
                            String btn2Text = WwUtil.getString(ResourceIds19.forgetPasswordButton);
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // -2 is DialogInterface.BUTTON_NEGATIVE; only that button
                                    // leads to handleForgetPassword, and any other button does
                                    // nothing here.
                                    if (which == -2) {
                                        handleForgetPassword("");
                                    }
                                }
                            };
                            DialogUtil.showDialog(LoginSidAuthVidPwdActivity.this, title, text, btn1Text, btn2Text, listener);

                        } else if (eltErrCode == -2032 && Application.getInstance().GetLoginConfigManager().GetLocalGlobalFeaturesValueBoolByKey("ww300_device_auth_page")) {

                            // Reached only when err is neither 0 nor 2, eltErrCode is -2032 and
                            // the ww300_device_auth_page feature flag is on. Pressing
                            // BUTTON_POSITIVE (-1) closes this activity.
                            String title = WwUtil.getString(ResourceIds19.loginPromptTitle);
                            DialogUtil.showDialog(LoginSidAuthVidPwdActivity.this, title, new String(errMsg), WwUtil.getString(ResourceIds19.dialogConfirm), null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == -1) {
                                        finish();
                                    }
                                }
                            });
                        } else {
                            // Every other failure builds its text with getLoginErrorMessage from
                            // the three codes and the decoded message. It then goes to the
                            // inherited handler with empty strings for the two extra arguments.
                            String errMsgText = WeworkLoginApi.getLoginErrorMessage(err, eltErrCode, bstErrCode, StringUtils3.bytesToString(errMsg));
                            handleLoginError(err, eltErrCode, bstErrCode, errMsgText, userInfo, "", "", activeFlag);
                        }

                    }
                }
            });

        }
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopBarView = findViewById(IdRes7.sidAuthTopBar);
        mBigTitleView = findViewById(IdRes7.bigTitleView);
        mIconButton = findViewById(IdRes7.nextButton);
        mPasswordInputView = findViewById(IdRes7.passwordInput);
    }

    @Override
    public int getTopBarBackgroundColor() {
        return WwUtil.getColor(ColorRes11.loginBackground);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mAccount = this.getIntent().getStringExtra(EXTRA_KEY_ACCOUNT_PATH);
        mCorpName = this.getIntent().getStringExtra(EXTRA_KEY_CORP_NAME);
    }

    @Override
    public View initLayout(LayoutInflater i) {
        setContentView(LayoutRes7.activityLoginSidAuth);
        return null;
    }

    public final void initTopBar() {
        mTopBarView.setDefaultWhiteStyle("");
        mTopBarView.setBackgroundResource(ColorRes11.loginBackground);
        mTopBarView.setButton(1, DrawableRes8.topBarBack, -1);
        mTopBarView.getButton(1).setBackgroundResource(0);
        mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int buttonId) {
                onTopBarButtonClick(view, buttonId);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        mBigTitleView.setMainTitle(getString(ResourceIds19.sidAuthTitle));
        // A blank corp name becomes an empty string, so the format never receives null or
        // whitespace.
        mBigTitleView.setSubTitle(String.format(getString(ResourceIds19.sidAuthSubtitleFormat), StringUtils3.isBlankString(mCorpName) ? "" : mCorpName));
        mPasswordInputView.addTextChangedListener(textWatcher);
        mPasswordInputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mPasswordInputView.setHint(getString(ResourceIds19.passwordHint));
        mIconButton.setOnClickListener(this);
        // The button starts disabled; only the text watcher enables it.
        ViewUtil.setEnabledIfChanged(mIconButton, false);
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes7.nextButton) {
            submitSidAuth();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the page leaves the foreground.
        WwUtil.hideSoftInput(this);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, so clearing the field disables the button again.
            boolean confirmEnable = isPasswordValid();
            ViewUtil.setEnabledIfChanged(mIconButton, confirmEnable);
        }
    };

    /**
     * True only when the field holds at least one character; a space counts.
     */
    public final boolean isPasswordValid() {
        if (mPasswordInputView.getText().toString().length() <= 0) {
            return false;
        }
        return mPasswordInputView.getText().toString().length() > 0;
    }

}

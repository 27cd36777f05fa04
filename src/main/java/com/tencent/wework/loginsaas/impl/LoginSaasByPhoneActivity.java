/*
 * Phone-number and SMS-code login screen for a SaaS login, started with a LoginSaasParm under
 * "login_parm". Typing a valid number enables the get-code button, and a six-digit code enables
 * Next, which shows a progress dialog and calls LoginSaasManager2. The manager's result is mapped
 * to 0 for success or 2 for failure and passed to onLoginResult. A failure shows a toast and keeps
 * the screen open for another try. Any other code is broadcast once through
 * LoginSaasBroadcastReceiver with action type 0, and the screen then closes. onDestroy sends code
 * 3, so a screen that closes before any result still answers the waiting receiver.
 */
package com.tencent.wework.loginsaas.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.moai.platform.osslog.OSSLOG_CloudServiceLogin;
import com.tencent.wework.common.controller.InternationalCodeSelectorActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.InternationalPhoneNumberLineView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.view.VerifyInputLayout;
import com.tencent.wework.foundation.callback.ICommonLoginCallback;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.model.pb.CarrierTokenProtocol;
import com.tencent.wework.foundation.model.pb.PhoneItemProtocol;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.loginsaas.api.LoginSaasParm;

import unnamed.AccountProvider;
import unnamed.ButtonAlphaUtil;
import unnamed.CountryCode;
import unnamed.DialogUtil;
import unnamed.IconIds;
import unnamed.LoginResultCallback;
import unnamed.LoginSaasIds;
import unnamed.LoginSaasManager2;
import unnamed.LoginSaasStrings;
import unnamed.Logger7;
import unnamed.PhoneNumberValidator;
import unnamed.ResourceIds22;
import unnamed.TPFEvent;
import unnamed.TpfEventHandler2;
import unnamed.ToastUtil2;

public class LoginSaasByPhoneActivity extends SuperActivity implements InternationalPhoneNumberLineView.CountrySelectorListener, View.OnClickListener {
    private static final String TAG = "LoginSaasByPhoneActivity";
    /**
     * Set once a result has been broadcast; it keeps the later code 3 from onDestroy from sending
     * a second result.
     */
    private boolean mIsLoginFinish = false;
    private ConfigurableTextView mNextBtn;
    /**
     * Read from the launch intent in initData and may be null if the extra is absent; it is sent
     * with the login request and echoed back in the broadcast.
     */
    private LoginSaasParm mParm;
    private InternationalPhoneNumberLineView mPhoneView;
    /**
     * Created in submitLogin and cleared in onLoginResult, so one dialog is open per login
     * attempt.
     */
    private Dialog mProgressDialog;
    private VerifyInputLayout mSmsView;
    private TopBarView mTopBarView;

    /**
     * The static accessors below let the anonymous listeners reach the private views and the
     * result handler.
     */
    public static InternationalPhoneNumberLineView getPhoneView(LoginSaasByPhoneActivity loginSaasByPhoneActivity) {
        return loginSaasByPhoneActivity.mPhoneView;
    }

    public static VerifyInputLayout getSmsView(LoginSaasByPhoneActivity loginSaasByPhoneActivity) {
        return loginSaasByPhoneActivity.mSmsView;
    }

    public static ConfigurableTextView getNextBtn(LoginSaasByPhoneActivity loginSaasByPhoneActivity) {
        return loginSaasByPhoneActivity.mNextBtn;
    }

    public static void handleLoginResult(LoginSaasByPhoneActivity loginSaasByPhoneActivity, int i, String str) {
        loginSaasByPhoneActivity.onLoginResult(i, str);
    }

    public final void initTopBarView() {
        this.mTopBarView.setBarStyle(2);
        // Button 1 is the one the listener below reacts to; it acts as the back button.
        this.mTopBarView.setButton(1, IconIds.BACK, 0);
        this.mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int i) {
                // Finishing here leads to onDestroy, which reports code 3 unless a result was
                // already sent.
                if (i == 1) {
                    WwUtil.hideSoftInput(view);
                    LoginSaasByPhoneActivity.this.finish();
                }
            }
        });
    }

    public final void loginWithPhone(String str, String str2, String str3, LoginResultCallback loginResultCallback) {
        // The launch parameters go along with the phone, country code and SMS code; the outcome
        // arrives in loginResultCallback.
        LoginSaasManager2.getInstance().loginSaasWithPhone(str, str2, str3, this.mParm, 0L, loginResultCallback);
    }

    /**
     * Codes come from submitLogin (0 success, 2 failure) and from onDestroy (3 unfinished).
     */
    public final void onLoginResult(int i, String str) {
        Dialog dialog = this.mProgressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.mProgressDialog.dismiss();
            this.mProgressDialog = null;
        }
        // Code 2 leaves mIsLoginFinish false and the screen open, so the user can correct the code
        // and submit again.
        if (i == 2) {
            ToastUtil2.show("\u9a8c\u8bc1\u5931\u8d25", 1000);
        } else {
            // Only the first result is broadcast; the activity closes either way
            if (!this.mIsLoginFinish) {
                this.mIsLoginFinish = true;
                LoginSaasBroadcastReceiver.sendLoginResult(this, i, this.mParm, str, 0);
            }
            // Reached from onDestroy as well, e.g. back press, then finish, then onDestroy, then
            // onLoginResult(3), which broadcasts 3 and returns here without calling finish again.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            finish();
        }
    }

    /**
     * Without a network it only shows a dialog; otherwise it requests the code and moves focus to
     * the SMS field without waiting for the request's outcome.
     */
    public final void onGetCodeClick() {
        if (!NetworkUtil.isNetworkConnected()) {
            DialogUtil.showMessageDialog(this, null, WwUtil.getString(LoginSaasStrings.NO_NETWORK_MESSAGE), WwUtil.getString(LoginSaasStrings.OK), null);
            return;
        }
        requestLoginCaptcha(this.mPhoneView.getController().getCountryCode(), this.mPhoneView.getController().getPhoneNumber());
        this.mSmsView.requestFocus();
    }

    /**
     * str is the country code and str2 the national number, both sent as bytes in the platform
     * default charset, along with an empty one-click item.
     */
    public final void requestLoginCaptcha(String str, String str2) {
        PhoneItemProtocol.PhoneItem phoneItem = new PhoneItemProtocol.PhoneItem();
        phoneItem.phoneNumber = str2.getBytes();
        phoneItem.internationalCode = str.getBytes();
        CarrierTokenProtocol.OneClickLoginPhoneItem oneClickLoginPhoneItem = new CarrierTokenProtocol.OneClickLoginPhoneItem();
        Application.getInstance().GetProfileManager().GetGrandProfileService().LoginGetCaptcha(phoneItem, oneClickLoginPhoneItem, 0, new ICommonLoginCallback() {
            @Override
            public void onLogin(int i, int i2, int i3, String str3) {
                // The captcha result is only logged; the screen gives no feedback from it.
                Logger7.logAt(4, LoginSaasByPhoneActivity.TAG, "LoginGetCaptcha, " + i + ", " + i2 + ", " + i3 + ", " + str3);
            }
        });
    }

    @Override
    public void bindView() {
        super.bindView();
        // initView dereferences these fields, so each id must exist in the layout set by
        // initLayout.
        this.mPhoneView = (InternationalPhoneNumberLineView) findViewById(LoginSaasIds.PHONE_VIEW);
        this.mSmsView = (VerifyInputLayout) findViewById(LoginSaasIds.SMS_VIEW);
        this.mTopBarView = (TopBarView) findViewById(LoginSaasIds.TOP_BAR);
        this.mNextBtn = (ConfigurableTextView) findViewById(LoginSaasIds.NEXT_BUTTON);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        this.mParm = (LoginSaasParm) getIntent().getParcelableExtra("login_parm");
        // Reset per launch so each new screen can broadcast its own single result.
        this.mIsLoginFinish = false;
        OSSLOG_CloudServiceLogin.INSTANCE.phoneLoginPageShown().report();
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // Sets the content view directly and returns null instead of an inflated view.
        setContentView(ResourceIds22.LAYOUT);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // All four views get this activity as click listener, but onClick acts only on the Next
        // button.
        this.mPhoneView.setOnClickListener(this);
        this.mSmsView.setOnClickListener(this);
        this.mTopBarView.setOnClickListener(this);
        this.mNextBtn.setOnClickListener(this);
        initTopBarView();
        this.mPhoneView.getController().getPhoneEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Revalidated against the currently selected country on each edit, so a number
                // valid in one country can stay disabled in another.
                LoginSaasByPhoneActivity.getSmsView(LoginSaasByPhoneActivity.this).setGetVerityCodeEnable(PhoneNumberValidator.isValid(LoginSaasByPhoneActivity.getPhoneView(LoginSaasByPhoneActivity.this).getController().getCountryCode(), charSequence.toString()));
            }
        });
        CountryCode countryCode = CountryCode.getDefault();
        this.mPhoneView.getController().setCountry(countryCode);
        this.mPhoneView.getController().setCountrySelectorListener(this);
        UserInfo loginUserInfo = AccountProvider.getInstance().getLoginUserInfo(null);
        // Prefills the full number only when the user info reports the SMS number as hidden, and
        // puts the cursor after the last character.
        if (loginUserInfo != null && loginUserInfo.isSmsHidden()) {
            String fullMobileNumber = loginUserInfo.getFullMobileNumber();
            this.mPhoneView.getController().getPhoneEditText().setText(fullMobileNumber);
            this.mPhoneView.getController().getPhoneEditText().setSelection(fullMobileNumber.length());
        }
        this.mSmsView.resetGetVerifyCode();
        // Recomputed after the reset so the get-code button matches any prefilled number.
        this.mSmsView.setGetVerityCodeEnable(PhoneNumberValidator.isValid(this.mPhoneView.getController().getCountryCode(), this.mPhoneView.getController().getPhoneNumber()));
        this.mSmsView.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Enabled only for exactly six digits: "12345" and "12345a" stay disabled,
                // "123456" enables it; the alpha is updated to show the state.
                LoginSaasByPhoneActivity.getNextBtn(LoginSaasByPhoneActivity.this).setEnabled(charSequence.length() == 6 && TextUtils.isDigitsOnly(charSequence));
                ButtonAlphaUtil.applyEnabledAlpha(LoginSaasByPhoneActivity.getNextBtn(LoginSaasByPhoneActivity.this), LoginSaasByPhoneActivity.getNextBtn(LoginSaasByPhoneActivity.this).isEnabled());
            }
        });
        // The SMS view's action, the get-code tap, goes to onGetCodeClick.
        this.mSmsView.setActionListener(() -> LoginSaasByPhoneActivity.this.onGetCodeClick());
        // Applies the same six-digit rule to the current text, since the watcher fires only on
        // later edits.
        this.mNextBtn.setEnabled(this.mSmsView.getInputView().getText().length() == 6 && TextUtils.isDigitsOnly(this.mSmsView.getInputView().getText()));
        ButtonAlphaUtil.applyEnabledAlpha(this.mNextBtn, this.mNextBtn.isEnabled());
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 112 matches the request in onCountrySelectorClick and -1 is Activity.RESULT_OK; a
        // cancelled pick keeps the old country.
        if (i == 112 && i2 == -1) {
            this.mPhoneView.getController().setCountry(CountryCode.fromIntent(intent));
            // The entered number is checked again against the new country code.
            this.mSmsView.setGetVerityCodeEnable(PhoneNumberValidator.isValid(this.mPhoneView.getController().getCountryCode(), this.mPhoneView.getController().getPhoneNumber()));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != LoginSaasIds.NEXT_BUTTON) {
            return;
        }
        submitLogin();
    }

    @Override
    public void onCountrySelectorClick() {
        startActivityForResult(InternationalCodeSelectorActivity.newIntent(this, 0), 112);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy; code 3 reaches the receiver only when no earlier result set
        // mIsLoginFinish.
        onLoginResult(3, "phone login process not finish");
        super.onDestroy();
    }

    public void submitLogin() {
        if (!NetworkUtil.isNetworkConnected()) {
            DialogUtil.showMessageDialog(this, null, WwUtil.getString(LoginSaasStrings.NO_NETWORK_MESSAGE), WwUtil.getString(LoginSaasStrings.OK), null);
            return;
        }
        // The code is sent as typed; the Next button's enable rule is what restricts it to six
        // digits.
        String obj = this.mSmsView.getInputView().getText().toString();
        this.mProgressDialog = DialogUtil.showProgressDialog(this, WwUtil.getString(LoginSaasStrings.LOGGING_IN));
        loginWithPhone(this.mPhoneView.getController().getCountryCode(), this.mPhoneView.getController().getPhoneNumber(), obj, new LoginResultCallback() {
            @Override
            public void onResult(int i, String str) {
                // Any nonzero result from the manager becomes 2, which keeps the screen open
                // instead of closing it.
                if (i == 0) {
                    LoginSaasByPhoneActivity.handleLoginResult(LoginSaasByPhoneActivity.this, 0, str);
                } else {
                    LoginSaasByPhoneActivity.handleLoginResult(LoginSaasByPhoneActivity.this, 2, str);
                }
            }
        });
    }

    @Override
    public void onTPFEvent(TPFEvent tpfEvent) {
        // Delegates to the interface's default handling.
        TpfEventHandler2.$default$onTPFEvent(this, tpfEvent);
    }
}

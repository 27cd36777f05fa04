/*
 * Shows an SMS verification step for a phone number that comes from the launching intent. The user
 * asks for a code, types it, and the code goes to WeworkLoginApi.safeVerifyPhone. Every server
 * reply, including the reply to a later phone-number submission, passes through
 * handleServiceResult. Depending on the reply, that method opens the failure page, starts password
 * initialization, shows an error toast, asks for a phone number in a dialog, or opens the
 * enterprise info screen and reports login success. The listeners read the views found in bindView
 * and the values read in initData, so both must have run before any listener fires.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tencent.wework.common.controller.InternationalCodeEngine;
import com.tencent.wework.common.controller.InternationalCodeSelectorActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.view.VerifyInputLayout;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.PhoneItemProtocol;
import com.tencent.wework.login.api.LoginSafeVerifyInfoActivity_SafeVerifyType;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.wework.login.views.InternationalPhoneInputDialog;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;

import unnamed.ButtonAlphaUtil;
import unnamed.CountryCode;
import unnamed.DrawableRes8;
import unnamed.AccountProvider;
import unnamed.AuthCodeManager;
import unnamed.ColorRes11;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.Logger7;
import unnamed.PhoneNumberValidator;
import unnamed.ResourceIds19;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.WeworkLoginApi;

public class LoginSafeVerifySMSCodeInputActivity extends LightSuperActivity {
    /**
     * newIntent writes these keys and initData reads them back, so both sides must change
     * together; a missing key reads back as null for strings and false for booleans.
     */
    private static final String EXTRA_KEY_IS_AUTH = "extra_key_is_auth";
    private static final String EXTRA_KEY_INTERNATIONAL_CODE = "extra_key_international_code";
    private static final String EXTRA_KEY_MOBILE = "extra_key_mobile";

    private static final String EXTRA_KEY_IS_HIDE_MOBILE = "extra_key_is_hide_mobile";
    private static final String TAG = "LoginSafeVerifySMSCodeInputActivity";
    private TopBarView mTopbar;
    private BigTitleView mBigTitleView;
    private VerifyInputLayout mVerifyInputView;
    private ConfigurableTextView mActionBtn;

    /**
     * Both are read with getBytes in onClickGetCode and submitVerifyCode, so they must be non-null
     * by the time the user taps.
     */
    public String mInternationalCode;
    public String mMobile;

    /**
     * Read in handleServiceResult: when true, a successful verification completes login at once;
     * when false, a phone number is asked for first.
     */
    public boolean isAuth;

    /**
     * Only affects the subtitle text; the unmasked mMobile is still what gets sent with each
     * request.
     */
    public boolean isHideMobile;

    /**
     * Stays null until showInternationalPhoneDialog runs. Action 2 of phoneInputListener and
     * request 1 in onActivityResult both call into the current instance.
     */
    private InternationalPhoneInputDialog mInternationalPhoneInputDialog = null;

    /**
     * Packs the four values that initData reads back. internationalCode is shown after a "+" in
     * the subtitle, so it is expected without one.
     */
    public static Intent newIntent(Context context, boolean isAuth, String internationalCode, String mobile, boolean isHideMobile) {
        Intent intent = new Intent(context, LoginSafeVerifySMSCodeInputActivity.class);
        intent.putExtra(EXTRA_KEY_IS_AUTH, isAuth);
        intent.putExtra(EXTRA_KEY_INTERNATIONAL_CODE, internationalCode);
        intent.putExtra(EXTRA_KEY_MOBILE, mobile);
        intent.putExtra(EXTRA_KEY_IS_HIDE_MOBILE, isHideMobile);
        return intent;
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopbar = (TopBarView) findViewById(IdRes7.sms_code_top_bar);
        mBigTitleView = (BigTitleView) findViewById(IdRes7.big_title_view);
        mVerifyInputView = (VerifyInputLayout) findViewById(IdRes7.verify_input_view);
        mActionBtn = (ConfigurableTextView) findViewById(IdRes7.action_btn);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mInternationalCode = getIntent().getStringExtra(EXTRA_KEY_INTERNATIONAL_CODE);
        mMobile = getIntent().getStringExtra(EXTRA_KEY_MOBILE);

        isAuth = getIntent().getBooleanExtra(EXTRA_KEY_IS_AUTH, false);

        isHideMobile = getIntent().getBooleanExtra(EXTRA_KEY_IS_HIDE_MOBILE, false);

        Logger7.log(4, TAG, "isAuth : " + isAuth);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set directly and null is returned; bindView then looks up the views in
        // this layout by id.
        setContentView(LayoutRes7.login_safe_verify_sms_code_input);
        return null;
    }

    /**
     * The top bar sets only one button, so its listener finishes the screen on any press without
     * checking pos.
     */
    public final void initTopBar() {
        mTopbar.setButton(1, DrawableRes8.icon_return, null);
        // A background resource of 0 removes the return button's default background.
        mTopbar.getButton(1).setBackgroundResource(0);
        mTopbar.setBackgroundColor(getResources().getColor(ColorRes11.b05));
        mTopbar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View button, int pos) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        initTopBar();

        mActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitVerifyCode();
            }
        });

        mBigTitleView.setMainTitle(WwUtil.getString(ResourceIds19.sms_verify_title));
        // For example, code "86" and mobile "13800000000" give "+86 13800000000". When
        // isHideMobile is set, the mobile part is passed through StringUtils3.maskSensitive first (middle digits hidden).
        String mobileStr = "+" + mInternationalCode + " " + (isHideMobile ? StringUtils3.maskSensitive("", mMobile) : mMobile);
        // The resource string is used as a format pattern whose single placeholder receives
        // mobileStr.
        String subTitle = String.format(getString(ResourceIds19.sms_verify_subtitle), mobileStr);
        mBigTitleView.setSubTitle(subTitle);

        mVerifyInputView.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables the button, whitespace included; the keyboard path
                // below additionally requires non-blank text before submitting.
                if (s == null || s.length() <= 0) {
                    mActionBtn.setEnabled(false);
                } else {
                    mActionBtn.setEnabled(true);
                }
                // Alpha follows the enabled state just set, so a disabled button also looks
                // dimmed.
                ButtonAlphaUtil.updateAlpha(mActionBtn, mActionBtn.isEnabled());
            }
        });

        mVerifyInputView.setActionListener(new VerifyInputLayout.ActionListener() {
            @Override
            public void onClickGetCode() {
                // Without a connection, nothing is sent and the listener returns.
                if (!checkNetWorkConnected(true)) {
                    return;
                }
                // When checkMaxCount returns true, no code request is made.
                if (AuthCodeManager.getInstance().checkMaxCount(LoginSafeVerifySMSCodeInputActivity.this)) {
                    return;
                }
                PhoneItemProtocol.PhoneItem phoneItem = new PhoneItemProtocol.PhoneItem();
                phoneItem.internationalCode = mInternationalCode.getBytes();
                phoneItem.phoneNumber = mMobile.getBytes();
                // The reply to the send request is not used; this callback has an empty body.
                WeworkLoginApi.sendSafeVerifyPhoneCode(phoneItem, new ICommonLoginCallback() {
                    @Override
                    public void onLogin(int i, int i2, int i3, String s) {
                    }
                });
            }
        });

        mVerifyInputView.getInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Any of the four IME actions, or a hardware Enter on key-down only, leads to a
                // submit; requiring ACTION_DOWN keeps the matching key-up from submitting a second
                // time.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event
                        .getAction())) {
                    if (!StringUtils3.isBlankString(mVerifyInputView.getInputView().getText().toString())) {
                        submitVerifyCode();
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }


    /**
     * Disables the button and shows progress before the request, so the button cannot be tapped
     * again while it is pending. The callback restores both, then passes the reply to
     * handleServiceResult with toInputPhone false.
     */
    public void submitVerifyCode() {
        // An early return here leaves the button and progress untouched.
        if (!checkNetWorkConnected(true)) {
            return;
        }
        mActionBtn.setEnabled(false);
        ButtonAlphaUtil.updateAlpha(mActionBtn, false);
        showProgress(getString(ResourceIds19.loading));
        PhoneItemProtocol.PhoneItem phoneItem = new PhoneItemProtocol.PhoneItem();
        phoneItem.internationalCode = mInternationalCode.getBytes();
        phoneItem.phoneNumber = mMobile.getBytes();

        // The typed code is sent as it stands, without trimming.
        WeworkLoginApi.safeVerifyPhone(phoneItem, mVerifyInputView.getInputView().getText().toString(), new ICommonLoginWithUserInfoCallback() {
            @Override
            public void onLogin(int serverCode, int localCode, int localRetryCode, String errMsg, Common.UserInfo userInfo, String ssid) {
                mActionBtn.setEnabled(true);
                ButtonAlphaUtil.updateAlpha(mActionBtn, true);
                dismissProgress();
                handleServiceResult(serverCode, localCode, errMsg, userInfo, false);
            }
        });
    }

    /**
     * The result is requested with code 100, which this class's onActivityResult does not match,
     * so only the superclass sees it.
     */
    public void goToPasswordInitialization(boolean hasOldPassword) {
        Intent intent = LocalLoginPasswordInitializationActivity.createIntent(this, "", hasOldPassword);
        LocalLoginPasswordInitializationActivity.startForResult(LoginSafeVerifySMSCodeInputActivity.this, intent, 100);
    }


    /**
     * Branches are tested in order, so server codes 153, 150 and 170 win even when localCode is
     * non-zero. A non-zero localCode then shows an error toast. With localCode 0, either a
     * phone-submission reply (toInputPhone) or isAuth completes login. Example: codes 0 and 0,
     * isAuth false and toInputPhone false open the phone dialog; the submission reply then returns
     * with toInputPhone true and completes login.
     */
    public final void handleServiceResult(int serverCode, int localCode, String errMsg, Common.UserInfo userInfo, boolean toInputPhone) {
        Logger7.log(4, TAG, "handlerServiceResult: serverCode : " + serverCode + " localCode: " + localCode + " errMsg:" + errMsg);
        if (serverCode == 153) {
            startSafeVerifyFailPage(userInfo, errMsg);
        } else if (serverCode == 150) {
            goToPasswordInitialization(false);
        } else if (serverCode == 170) {
            goToPasswordInitialization(true);
        } else if (localCode != 0) {
            // A blank errMsg is replaced by the generic failure text.
            ToastUtil2.showText(StringUtils3.isBlankString(errMsg) ? getString(ResourceIds19.verify_failed) : errMsg);
        } else if (toInputPhone) {
            ToastUtil2.showWithIcon(getString(ResourceIds19.verify_success), DrawableRes8.tips_icon_ok);
            AccountProvider.getInstance().start_LocalNormalEnterpriseInfoActivity(this, 0);
            EnterpriseMgrProvider.getInstance().handleLoginSuccess(0, 0, null, null);
        } else if (!isAuth) {
            // Without auth, a phone number is asked for before login completes
            showInternationalPhoneDialog();
        } else {
            ToastUtil2.showWithIcon(getString(ResourceIds19.verify_success), DrawableRes8.tips_icon_ok);
            AccountProvider.getInstance().start_LocalNormalEnterpriseInfoActivity(this, 0);
            EnterpriseMgrProvider.getInstance().handleLoginSuccess(0, 0, null, null);
        }
    }

    /**
     * userName stays null when either userInfo or its name is missing. The name bytes are decoded
     * with the platform default charset.
     */
    public final void startSafeVerifyFailPage(Common.UserInfo userInfo, String errMsg) {
        String userName = null;
        if (userInfo != null && userInfo.name != null) {
            userName = new String(userInfo.name);
        }
        // The fail type is passed as its enum ordinal, so reordering that enum changes the int
        // sent.
        Intent intent = LoginSafeVerifyInfoActivity.createIntent(this, LoginSafeVerifyInfoActivity_SafeVerifyType.TYPE_FAIL.ordinal(), errMsg, userName);
        startActivity(intent);
    }

    /**
     * Handles the three dialog actions: 1 submits the number, 2 goes back to code entry, and 3
     * opens the country-code selector.
     */
    public InternationalPhoneInputDialog.ActionListener phoneInputListener = new InternationalPhoneInputDialog.ActionListener() {
        @Override
        public void onAction(int action, String countryNum, String phoneNum) {
            switch (action) {
                case 1: {
                    // An invalid number shows a toast and nothing is sent.
                    if (!PhoneNumberValidator.isValid(countryNum, phoneNum)) {
                        ToastUtil2.showRes(ResourceIds19.invalid_phone_number);
                        return;
                    }
                    LoginSafeVerifySMSCodeInputActivity.this.showProgress(getString(ResourceIds19.loading));
                    // Country code and number are joined after a "+" with no separator, so "86"
                    // and "13800000000" give "+8613800000000". The reply uses toInputPhone true,
                    // so a success completes login instead of reopening this dialog.
                    WeworkLoginApi.submitPhoneNumber("+" + countryNum + phoneNum, new ICommonLoginWithUserInfoCallback() {
                        @Override
                        public void onLogin(int serverCode, int localCode, int localRetryCode, String errMsg, Common.UserInfo userInfo, String ssid) {
                            LoginSafeVerifySMSCodeInputActivity.this.dismissProgress();
                            handleServiceResult(serverCode, localCode, errMsg, userInfo, true);
                        }
                    });
                    break;
                }
                case 2: {
                    // Closes the dialog and clears the code state and the typed text, so the user
                    // can request a new code and verify again.
                    mInternationalPhoneInputDialog.dismiss();
                    mVerifyInputView.resetGetVerifyCode();
                    mVerifyInputView.getInputView().setText("");
                    break;
                }
                case 3: {
                    // Request code 1 is the one onActivityResult matches to update the dialog's
                    // country.
                    startActivityForResult(InternationalCodeSelectorActivity.newIntent(LoginSafeVerifySMSCodeInputActivity.this,
                            1), 1);
                    break;
                }
            }
        }
    };

    public final void showInternationalPhoneDialog() {
        // The country code engine is initialized before the dialog is built.
        InternationalCodeEngine.INSTANCE.initData(this);
        // A new dialog is built on each call and replaces the field, so later country results go
        // to the newest one.
        mInternationalPhoneInputDialog = new InternationalPhoneInputDialog(LoginSafeVerifySMSCodeInputActivity.this);
        String title = getString(ResourceIds19.phone_input_title);
        String subTitle = getString(ResourceIds19.phone_input_subtitle);
        CountryCode country = CountryCode.getDefaultCountry();
        String phoneHint = getString(ResourceIds19.phone_input_hint);
        String confirm = getString(ResourceIds19.confirm);
        mInternationalPhoneInputDialog.setParams(title, subTitle, country, phoneHint, confirm, phoneInputListener);
        // Any exception from show is caught and dropped, and the keyboard request below still
        // runs.
        try {
            mInternationalPhoneInputDialog.show();
        } catch (Exception e) {
        }
        WwUtil.showSoftInput(mInternationalPhoneInputDialog.getPhoneInput());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Only a RESULT_OK from request 1 changes the dialog's country; a cancelled
                    // selection keeps the current one.
                    mInternationalPhoneInputDialog.setCountry(CountryCode.fromResult(data));
                }
                break;
        }
    }

}

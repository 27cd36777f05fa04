/*
 * Runs the login screen for a returning user whose last account is remembered. It shows that
 * user's avatar and name and offers the last-used login mode: password, SMS code, or a one-button
 * mode; a list dialog switches between modes. initView may first hand off to a local H5 login and
 * hide the page; otherwise it wires the clicks, resolves name, id and phone from the profile and
 * last-login records, then refreshLoginView lays out the inputs for currLoginType. Every login and
 * mode switch started from the UI passes checkAgreementThen first, and currLoginType drives
 * refreshLoginView, dispatchLogin and setLoginButtonLogining.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.PwdTextInputEditText;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.api.IWeb;
import com.tencent.wework.enterprisemgr.view.VerifyInputLayout;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.api.LoginSafeVerifyInfoActivity_SafeVerifyType;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.login.views.PrivatePolicyBottomLayout;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;

import java.util.ArrayList;
import java.util.List;

import unnamed.ButtonAlphaUtil;
import unnamed.StringUtil;
import unnamed.BaseDialogUtil;
import unnamed.ConfigFactory;
import unnamed.AccountHelper2;
import unnamed.ActivityStackManager2;
import unnamed.ViewUtil;
import unnamed.LocaleUtil2;
import unnamed.StringUtils3;
import unnamed.ColorRes11;
import unnamed.ItemRunnableClickListener;
import unnamed.LoginDimens;
import unnamed.PrivacyInitializer;
import unnamed.DrawableRes8;
import unnamed.WebNavigator;
import unnamed.DialogListItem;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.ContactNavigator;
import unnamed.DialogUtil;
import unnamed.ResourceIds19;
import unnamed.LoginThemes;
import unnamed.ToastUtil2;
import unnamed.TaskExecutor2;
import unnamed.ColorCompat;
import unnamed.BadgeHelper;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.AuthCodeManager;
import unnamed.WeworkLoginApi;

public class LoginRememberLocalAccountActivity extends SuperWxAuthActivity {
    private String TAG = LoginRememberLocalAccountActivity.class.getSimpleName();
    /**
     * Text read from the password box each time an account login is dispatched; it is also handed
     * to the safe-verify screen and returned by getEmptyLoginHint, and stays empty if no account
     * login was dispatched.
     */
    private String password = "";
    /**
     * Recomputed on every refreshLoginView: true when the third-app login is enabled and the
     * available-type list has exactly one entry; it then turns the More link into an org-domain
     * entry and hides forget-password.
     */
    private boolean onlySupportThirdAppLogin = false;
    private View mRootView;
    private PhotoImageView mAvatarView;
    private EmojiconTextView mNameTv;
    private TextInputLayout mPasswordLayout;
    private PwdTextInputEditText mPasswordInput;
    private TextView mForgetPassowordTv;
    private Button mLoginBtn;
    /**
     * Identifier used for account login when the remembered last login type is not the account
     * type; filled in initView from the last login user id.
     */
    private String mAccountId = "";
    private String mPhoneNumber = "";
    private String mInternationalCode = "";
    /**
     * Mode currently shown; stays TYPE_UNKNOWN until refreshLastLoginType fills it, and
     * refreshLoginView can reset it to TYPE_UNKNOWN when an SMS login has no phone data.
     */
    private LoginModeUtil.LoginType currLoginType = LoginModeUtil.LoginType.TYPE_UNKNOWN;
    /**
     * Snapshot of currLoginType taken in refreshLastLoginType; SwitchLoginTypeTask compares
     * against it to decide mIsAddAccount.
     */
    private LoginModeUtil.LoginType lastLoginType;
    private VerifyInputLayout mSmsVerifyInputLayout;
    private TextView mMoreTv;
    private View mSplitLineView;
    private TextView mUserHelp;
    private View mSplitHelpView;
    private String mAccountName = "";
    /**
     * Display form of mPhoneNumber built in refreshLoginView, with the middle digits masked for
     * 11-digit numbers.
     */
    private String mshowPhoneNumber = "";

    /**
     * Kick-out message from the launching intent; when it is empty, no logout dialog is shown.
     */
    private String alertTips;
    private int reasonCode;
    private TopBarView mTopBarView;
    private PrivatePolicyBottomLayout mAgreeView;

    @Override
    public void bindView() {
        // initView and every later method read these fields, so they must be bound before any of
        // them run.
        mRootView = findViewById(IdRes7.root_view);
        mAvatarView = (PhotoImageView) findViewById(IdRes7.avatar);
        mNameTv = (EmojiconTextView) findViewById(IdRes7.name_tv);
        mPasswordLayout = (TextInputLayout) findViewById(IdRes7.password_layout);
        mPasswordInput = (PwdTextInputEditText) findViewById(IdRes7.password_input);
        mSmsVerifyInputLayout = findViewById(IdRes7.sms_verify_input);
        mLoginBtn = (Button) findViewById(IdRes7.login_btn);
        mForgetPassowordTv = (TextView) findViewById(IdRes7.forget_password);
        mSplitLineView = (View) findViewById(IdRes7.split_line);
        mMoreTv = (TextView) findViewById(IdRes7.more_tv);
        mTopBarView = findViewById(IdRes7.top_bar);
        mUserHelp = (TextView) findViewById(IdRes7.user_help);
        mSplitHelpView = (View) findViewById(IdRes7.split_help);
        mAgreeView = findViewById(IdRes7.agree_view);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Starts false; only SwitchLoginTypeTask sets it to true, when the user picks a mode
        // different from lastLoginType.
        mIsAddAccount = false;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes7.activity_login_remember_local_account);
        WwUtil.setStatusBarColor(getWindow(), WwUtil.getColor(ColorRes11.status_bar_bg));
        setLightStatusBarTextColor();
        // The layout is installed directly with setContentView, so no inflated view is returned.
        return null;
    }

    @Override
    public void initView() {
        // When the local H5 login takes over, the root view is already hidden, and none of the
        // listeners, account data or dialogs below are set up.
        if (doLocalH5LoginIfNeeded()) {
            Logger7.info(this.TAG, "doLocalH5Login in initView");
            return;
        }
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onLoginClicked();
            }
        });

        mMoreTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showMoreLoginOptions();
            }
        });

        mUserHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserHelp();
            }
        });

        mForgetPassowordTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onForgetPasswordClicked();
            }
        });

        // The last login user id from the current profile's local info; it stays -1 when that info
        // is null, and any value below 1 counts as no remembered user.
        WwLoginKeys.LocalLoginInfo localInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().getLocalLoginInfo();
        long lastUserId = -1;
        if (localInfo != null) {
            lastUserId = localInfo.lastLoginUserId;
        }
        Logger7.log(Log.INFO, this.TAG, "lastLoginUserId: " + lastUserId);
        if (lastUserId < 1) {
            mAvatarView.setContact(AccountProvider.getInstance().getLoginUserHeadUrl(), DrawableRes8.default_avatar, false);
        } else {
            // Asynchronous lookup; the callback replaces the avatar only when errorCode is 0 and
            // at least one user came back.
            ContactNavigator.getInstance().getUserByIdWithScene(new long[]{lastUserId}, 7, 0, new IGetUserByIdCallback() {
                @Override
                public void onResult(int errorCode, User[] users) {
                    if (errorCode == 0 && users.length > 0) {
                        String avatorUrl = users[0].getInfo().avatorUrl;
                        Logger7.log(Log.INFO, TAG, "mAccountName: " + mAccountName + ", avatorUrl: " + avatorUrl);
                        mAvatarView.setContact(avatorUrl, DrawableRes8.default_avatar, false);
                    }
                }
            });
        }

        // Sets the avatar at once from the login user's head URL, whichever branch ran above; a
        // later successful lookup result can still replace it.
        mAvatarView.setContact(AccountProvider.getInstance().getLoginUserHeadUrl(), DrawableRes8.default_avatar, false);
        // Must run before the mode test below, because it is what fills currLoginType from the
        // stored last login type.
        refreshLastLoginType();
        // One-button modes take the name from the profile: the alias first when the corp language
        // value is 2, and the plain name when the alias is empty or the language differs.
        if (currLoginType == LoginModeUtil.LoginType.TYPE_THIRD ||
                currLoginType == LoginModeUtil.LoginType.TYPE_WEIXIN) {
            Profile profile = Application.getInstance().GetProfileManager().GetCurrentProfile();
            if (profile.getCorpInfo().language == 2) {
                mAccountName = new String(profile.getUserInfo().alias);
            }
            if (StringUtils3.isEmpty(mAccountName)) {
                mAccountName = new String(profile.getUserInfo().name);
            }
        }

        // Fallback name: the remembered login name when the stored last type is the account type,
        // otherwise the last login user id.
        if (StringUtils3.isEmpty(mAccountName)) {
            mAccountName = LoginModeUtil.getLastLoginType() ==
                    LoginModeUtil.LoginType.TYPE_ACCOUNT.ordinal() ?
                    LoginModeUtil.getLastLoginName() : WeworkLoginApi.getLastLoginUserId();
        }
        // mAccountId starts as an empty string, so the first initView always fills it from the
        // last login user id.
        if (StringUtils3.isEmpty(mAccountId)) {
            mAccountId = WeworkLoginApi.getLastLoginUserId();
        }
        mPhoneNumber = WeworkLoginApi.getLastLoginPhone();
        mInternationalCode = WeworkLoginApi.getLastLoginInternationalCode();

        // When the saved phone is empty or not a valid number, both phone and international code
        // come from the current login user, so the two always come from the same source.
        if (StringUtils3.isEmpty(mPhoneNumber) || !StringUtils3.isValidNumber(mPhoneNumber)) {
            mPhoneNumber = UserInfo.getMobileNumber(AccountProvider.getInstance().getLoginUser());
            mInternationalCode = UserInfo.getInternationalCode(AccountProvider.getInstance().getLoginUser());
        }
        // Runs only after name, id and phone are resolved, since refreshLoginView shows them and
        // the SMS branch checks phone and code.
        refreshLoginView();
        alertTips = getIntent().getStringExtra("extra_kick_logout_msg");
        if (!StringUtil.isEmpty(alertTips)) {
            // The reason code defaults to -1 when the extra is absent, which falls through to the
            // plain error dialog.
            reasonCode = getIntent().getIntExtra("extra_logout_reason_code", -1);
            // Reason 8 shows the device-cleared dialog; 5 offers a confirm whose positive button
            // calls loginWithSavedCredential; 1 calls setLogoutMsg before the plain error; any
            // other code shows only the error.
            if (reasonCode == 8) {
                showDeviceClearedDialog(ResourceIds19.tips, alertTips);
            } else if (reasonCode == 5) {
                DialogUtil.showConfirm(this, getString(ResourceIds19.tips), alertTips, getString(ResourceIds19.login_again),
                        getString(ResourceIds19.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            loginWithSavedCredential();
                        }
                    }
                });
            } else if (reasonCode == 1) {
                AccountProvider.getInstance().setLogoutMsg();
                showError(ResourceIds19.tips, alertTips);
            } else {
                showError(ResourceIds19.tips, alertTips);
            }
        }

        // Closes other login-related screens and floating windows so this page is left on its own;
        // the top bar is hidden on this screen.
        AccountProvider.getInstance().clearActivityByClass_LocalNormalEnterpriseInfoActivity();
        hideTopBar();
        AccountProvider.getInstance().dismissAllFloatWindow();
    }

    /**
     * If the checkbox is unticked, the agreement dialog decides, and agreeing ticks the box so
     * later calls pass straight through; if it is already ticked, the callback runs at once with
     * true, on the same call stack.
     */
    public final void checkAgreementThen(final AgreementCallback callback) {
        if (!mAgreeView.isChecked()) {
            PrivacyInitializer.showAgreementDialog(this, agree -> {
                if (agree) {
                    mAgreeView.toggleCheckBox();
                }

                if (callback != null) {
                    callback.onResult3(agree);
                }
            });
        } else {
            callback.onResult3(true);
        }
    }

    /**
     * Posts dismissal of every dialog of this activity through TaskExecutor2 instead of dismissing
     * inline; used when a login sub-screen returns.
     */
    public final void dismissLoginDialogsAsync() {
        TaskExecutor2.post(new Runnable() {
            public void run() {
                DialogUtil.dismissAll(LoginRememberLocalAccountActivity.this);
            }
        });
    }

    /**
     * Returns true only when no login is in progress, the user is not logged in, the top activity
     * is not a JsWebActivity, the domain info has a positive corpid, and a local H5 asset exists
     * for that corpid. Only the final branch makes the root visible again; the early returns leave
     * visibility as it was.
     */
    public final boolean doLocalH5LoginIfNeeded() {
        if (mLogining || WwUtil.isLogined()) {
            Logger7.info(TAG, "isLogined, will not doLocalH5Login");
            return false;
        }
        final IWeb wnav = WebNavigator.getInstance();
        if (wnav.getTopActivityIsJsWebActivity()) {
            Logger7.info(TAG, "top activity is JsWebActivity, will not pull up new login webview to doLocalH5Login");
            return false;
        }

        WwLoginKeys.LocalLoginInfo localInfo = Application.getInstance().GetLoginConfigManager().getLocalLoginInfo();
        // Either null level, missing local info or missing domains info, leads to the visible
        // native page below.
        WwLoginKeys.DomainsInfo domain = (localInfo != null ? localInfo.domainsInfo : null);

        if (domain != null && domain.corpid > 0 && isLocalH5LoginAssetExist(String.valueOf(domain.corpid))) {
            mRootView.setVisibility(View.GONE);
            do3rdLocalH5Login(domain.corpid, true);
            return true;

        } else {
            mRootView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    public final void refreshLastLoginType() {
        // The stored value is used as an index into LoginType.values(), so it must be a valid
        // ordinal.
        int lastLoginTypeInt = LoginModeUtil.getLastLoginType();

        // A stored TYPE_UNKNOWN is treated as the account type, so a first-time screen opens in
        // password mode.
        if (lastLoginTypeInt == LoginModeUtil.LoginType.TYPE_UNKNOWN.ordinal()) {
            lastLoginTypeInt = LoginModeUtil.LoginType.TYPE_ACCOUNT.ordinal();
        }

        // Only an unset mode is replaced, so a mode the user switched to survives the call from
        // onResume; lastLoginType is then synced to it either way.
        if (currLoginType == LoginModeUtil.LoginType.TYPE_UNKNOWN) {
            currLoginType = LoginModeUtil.LoginType.values()[lastLoginTypeInt];
        }
        lastLoginType = currLoginType;
    }

    public final void openQrCodeLogin() {
        Intent intent = new Intent(this, AccountProvider.getInstance().getLoginQrCodeLoginActivityClass());
        startActivity(intent);
    }

    public final void loginWithType(LoginModeUtil.LoginType loginType) {
        // With no network reported, nothing else happens and the button keeps its normal state.
        if (!checkNetWorkConnected(true)) {
            return;
        }

        // The button goes into logging-in state before the handler runs; onActivityResult for the
        // login sub-screens turns it back.
        setLoginButtonLogining(true);
        dispatchLogin(loginType);
    }

    public final void dispatchLogin(LoginModeUtil.LoginType loginType) {
        if (loginType == LoginModeUtil.LoginType.TYPE_ACCOUNT) {
            // Account login sends mAccountName when the stored last type is the account type and
            // mAccountId otherwise; this test reads the stored type, not currLoginType.
            password = StringUtils3.toStringSafe(mPasswordInput.getText());
            handleAccountLogin(LoginModeUtil.getLastLoginType() ==
                    LoginModeUtil.LoginType.TYPE_ACCOUNT.ordinal() ? mAccountName : mAccountId, password);
        } else if (loginType == LoginModeUtil.LoginType.TYPE_SMS) {
            // SMS login uses the phone and code resolved in initView or SwitchLoginTypeTask, plus
            // the code typed into the verify box.
            handleSmsLoginStep2(mInternationalCode, mPhoneNumber,
                    mSmsVerifyInputLayout.getInputView().getText().toString());
        } else if (loginType == LoginModeUtil.LoginType.TYPE_WEIXIN) {
            checkLoginPrerequisites();
        } else if (loginType == LoginModeUtil.LoginType.TYPE_THIRD) {
            handleThirdAppLogin();
        } else {
            // Any other mode, such as TYPE_SCODE or TYPE_UNKNOWN, only shows a toast naming it.
            ToastUtil2.show("Unknown login type" + loginType.name(), Toast.LENGTH_SHORT);
        }
    }

    public final void refreshLoginView() {
        // One-button modes hide both inputs and label the always-enabled button with the mode's
        // name.
        if (currLoginType == LoginModeUtil.LoginType.TYPE_WEIXIN || currLoginType == LoginModeUtil.LoginType.TYPE_THIRD) {
            mNameTv.setText(mAccountName);
            setLoginInputsVisible(false, false, true);
            mLoginBtn.setText(LoginModeUtil.getLoginTypeName(currLoginType));
            ViewUtil.setEnabledIfChanged(mLoginBtn, true);
            ButtonAlphaUtil.updateAlpha(mLoginBtn, true);
        } else if (currLoginType == LoginModeUtil.LoginType.TYPE_SMS) {
            // Without both phone and code, the SMS mode can't be shown: the local auth screen is
            // opened and currLoginType is reset, and the inputs keep their previous layout.
            if (StringUtil.isEmpty(mPhoneNumber) || StringUtil.isEmpty(mInternationalCode)) {
                startActivity(AccountProvider.getInstance().createIntent_LocalLoginAuthActivity(this, true, false, 1));
                currLoginType = LoginModeUtil.LoginType.TYPE_UNKNOWN;
            } else {
                // Mask the middle four digits of an 11-digit number
                mshowPhoneNumber = mPhoneNumber;
                // The regex only matches digits, so an 11-character value with other characters
                // stays unmasked.
                if (mPhoneNumber.length() == 11) {
                    // Example: "12345678901" becomes "123****8901". Numbers of any other length
                    // are shown unmasked.
                    mshowPhoneNumber = mPhoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                }

                // Shows the code with a plus sign before the number, for example "+1 123****8901".
                mNameTv.setText(String.format("+%s %s", mInternationalCode, mshowPhoneNumber));
                setLoginInputsVisible(false, true, true);

                mLoginBtn.setText(ResourceIds19.login);
                // The button is enabled only if the code box already holds text, so coming back to
                // SMS mode with a typed code keeps it usable.
                boolean isInputFull = !TextUtils.isEmpty(mSmsVerifyInputLayout.getInputView().getText());
                ViewUtil.setEnabledIfChanged(mLoginBtn, isInputFull);
                ButtonAlphaUtil.updateAlpha(mLoginBtn, isInputFull);
            }
        } else {
            mNameTv.setText(mAccountName);
            setLoginInputsVisible(true, false, true);

            mLoginBtn.setText(ResourceIds19.login);
            // Password mode enables the button only for a non-empty password, and the alpha then
            // follows the resulting enabled state.
            ViewUtil.setEnabledIfChanged(mLoginBtn, !TextUtils.isEmpty(mPasswordInput.getText()));
            ButtonAlphaUtil.updateAlpha(mLoginBtn, mLoginBtn.isEnabled());
        }

        List<LoginModeUtil.LoginType> bottomLoginTypes =
                LoginModeUtil.getAvailableLoginTypes(LoginModeUtil.LoginType.TYPE_UNKNOWN);
        // onlySupportThirdAppLogin is set from the size of the list returned for TYPE_UNKNOWN,
        // together with the third-app switch.
        onlySupportThirdAppLogin = LoginModeUtil.getThirdAppLogin().isEnabled() &&
                bottomLoginTypes.size() == 1 ? true : false;
        // Forget-password shows only outside the third mode, when the feature is supported, and
        // when other modes than the third-app one exist.
        if (currLoginType == LoginModeUtil.LoginType.TYPE_THIRD) {
            ViewUtil.hide(mForgetPassowordTv);
            ViewUtil.hide(mSplitLineView);
        } else if (ActivityStackManager2.getInstance().isSupportForgetPwd_WeworkUtil() && !onlySupportThirdAppLogin) {
            ViewUtil.show(mForgetPassowordTv);
            ViewUtil.show(mSplitLineView);
        } else {
            ViewUtil.hide(mForgetPassowordTv);
            ViewUtil.hide(mSplitLineView);
        }

        // The help link and its divider show only when a help URL is set.
        if (StringUtils3.isEmpty(WwUtil.getHelpUrl())) {
            ViewUtil.hide(mUserHelp);
            ViewUtil.hide(mSplitHelpView);
        } else {
            ViewUtil.show(mUserHelp);
            ViewUtil.show(mSplitHelpView);
        }

        // In third-only setups the More link leads to org-domain login; it is hidden when that
        // entry is turned off, and nothing here shows it again.
        if (onlySupportThirdAppLogin) {
            mMoreTv.setText(ResourceIds19.login_by_org_domain);

            if (LocaleUtil2.isOrgDomainLoginHidden()) {
                ViewUtil.hide(mMoreTv);
            }
        }

        // Input listeners are attached for whichever inputs this refresh left visible.
        setupInputListeners();

        // A countdown resumes only for a remaining time strictly between 0 and 60: a stored 42
        // restarts the resend timer at 42, while 0 or 60 and above leave it alone.
        int stillNeedTime = AuthCodeManager.getInstance().getSentTime(6, this.mPhoneNumber);
        if (stillNeedTime > 0 && stillNeedTime < 60) {
            mSmsVerifyInputLayout.setResendTime(stillNeedTime).startCountDown();
        }
    }

    public final void setupPasswordInput() {
        // TYPE_TEXT_VARIATION_PASSWORD masks the typed characters.
        mPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPasswordInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each edit re-enables the button only for a non-empty password, in step with
                // refreshLoginView.
                ViewUtil.setEnabledIfChanged(mLoginBtn, !TextUtils.isEmpty(mPasswordInput.getText()));
                ButtonAlphaUtil.updateAlpha(mLoginBtn, mLoginBtn.isEnabled());
            }

            public void afterTextChanged(Editable s) {
            }
        });

        mPasswordInput.setHint(LoginModeUtil.getAccountLogin().getPasswordHint());
        mPasswordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mPasswordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, the null check on event guards only the
                // Enter-key test; any of the four IME actions matches on its own.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A disabled button, for example with an empty password or while logging in,
                    // makes the keyboard action do nothing.
                    if (!ViewUtil.isEnabledView(mLoginBtn)) {
                        return false;
                    }
                    if (currLoginType == LoginModeUtil.LoginType.TYPE_ACCOUNT) {
                        onLoginClicked();
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    public final void setupSmsInput() {
        // Phone and code are captured at setup, so the resend action sends to the values current
        // at that moment.
        final String internationalCode = mInternationalCode;
        final String mobileNumber = mPhoneNumber;
        mSmsVerifyInputLayout.getInputView().addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    // The button follows whether any code has been typed; refreshLoginView applies
                    // the same rule when the mode is shown.
                    mLoginBtn.setEnabled(true);

                } else {
                    mLoginBtn.setEnabled(false);
                }

                ButtonAlphaUtil.updateAlpha(mLoginBtn, mLoginBtn.isEnabled());
            }
        });

        mSmsVerifyInputLayout.setActionListener(() -> sendSmsCode(internationalCode, mobileNumber));

        mSmsVerifyInputLayout.setError(null);

        // The resend control is reset only when no code for this number is still being verified,
        // so a running countdown is kept.
        if (!AuthCodeManager.getInstance().isTypeVerifying(6, mPhoneNumber)) {
            mSmsVerifyInputLayout.resetGetVerifyCode();
        }
    }

    private void sendSmsCode(String internationalCode, String phoneNumber) {
        if (!checkNetWorkConnected(true)) {
            return;
        }

        // checkMaxCount returning true stops the send.
        if (AuthCodeManager.getInstance().checkMaxCount(this)) {
            return;
        }

        // Only the failure case is handled in the callback; a successful send does nothing further
        // here.
        WeworkLoginApi.sendSmsCode(mIsAddAccount, internationalCode, phoneNumber,
                (errorCode, serverCode, subCode, data) -> showServerError(errorCode, serverCode, subCode, data));
    }

    private void showServerError(int errorCode, int serverCode, int subCode, String data) {
        // errorCode 0 is success and shows nothing; other codes go to the shared handler with
        // empty extra fields.
        if (errorCode != 0) {
            handleLoginError(errorCode, serverCode, subCode, data, null, "", "", "");
        }
    }

    public final void hideTopBar() {
        mTopBarView.setVisibility(View.GONE);
    }

    public final void setupInputListeners() {
        if (ViewUtil.isVisible(mPasswordLayout)) {
            setupPasswordInput();
        }

        if (ViewUtil.isVisible(mSmsVerifyInputLayout)) {
            setupSmsInput();
        }

        // The keyboard is hidden on every refresh, and any touch on the root hides it again;
        // returning false lets the touch carry on to other handlers.
        WwUtil.hideSoftInput(this);
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                WwUtil.hideSoftInput(LoginRememberLocalAccountActivity.this);
                return false;
            }
        });
    }

    public final void setLoginInputsVisible(boolean hasPwd, boolean hasSmsInput, boolean hasLoginBtn) {
        // Each flag maps to one view: password box, SMS code box, login button.
        ViewUtil.setVisible(mPasswordLayout, hasPwd);
        ViewUtil.setVisible(mSmsVerifyInputLayout, hasSmsInput);
        ViewUtil.setVisible(mLoginBtn, hasLoginBtn);
    }

    @Override
    public void startSafeVerifyActivity(Common.UserInfo userInfo, int reason, String jumpUrl) {
        // A non-empty jump URL skips the local verify screen: the user info is stored and the
        // new-device page opens instead.
        if (!TextUtils.isEmpty(jumpUrl)) {
            ActivityStackManager2.getInstance().setUserInfo_JumpHandlerChecklogindevicego(userInfo);
            AccountHelper2.jumpToNewDeviceVerifyPage(this, jumpUrl, false, null);
            return;
        }
        String name;
        String email;
        String internationalCode;
        String mobile;
        boolean hasAttrFlag;
        // A null userInfo gives empty strings and a false flag, so the verify screen still opens.
        if (userInfo != null) {
            hasAttrFlag = WwUtil.hasFlag(userInfo.attr, 1073741824L);
            internationalCode = new String(userInfo.internationCode);
            mobile = new String(userInfo.mobile);
            name = new String(userInfo.name);
            email = new String(userInfo.emailaddr);
        } else {
            internationalCode = "";
            mobile = "";
            email = "";
            name = "";
            hasAttrFlag = false;
        }
        // Passes the password captured by the last account dispatch, which is empty if none ran.
        startActivity(AccountProvider.getInstance().createIntent_LoginSafeVerifyInfoActivity(this,
                LoginSafeVerifyInfoActivity_SafeVerifyType.TYPE_START.ordinal(), hasAttrFlag, internationalCode,
                mobile, email, name, reason, password));
    }

    @Override
    public void onLoginConfigRefreshed() {
        // The H5 hand-off is checked first, as in initView, since a refreshed config can enable
        // it.
        if (doLocalH5LoginIfNeeded()) {
            Logger7.info(TAG, "doLocalH5Login in onLoginConfigRefreshSucceed");
            return;
        }
        // If the current mode is still allowed, only the layout is refreshed; otherwise the stored
        // type is cleared and the alert's button restarts the login flow and closes this screen.
        if (LoginModeUtil.isLoginTypeSupported(currLoginType)) {
            refreshLoginView();
            return;
        }
        LoginModeUtil.setLastLoginType(LoginModeUtil.LoginType.TYPE_UNKNOWN);
        DialogUtil.showAlert(this, null, getString(ResourceIds19.login_mode_changed_title),
                getString(ResourceIds19.login_mode_changed_message), 32767,
                getString(ResourceIds19.ok), null, false, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityStackManager2.getInstance().startLoginActivity_WeworkUtil(LoginRememberLocalAccountActivity.this, false);
                        finish();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
            case 103:
            // Requests 100, 103 and 104 dismiss the dialogs, restore the button, and close this
            // screen when the result is RESULT_OK (-1).
            case 104: {
                dismissLoginDialogsAsync();
                setLoginButtonLogining(false);
                if (resultCode == -1) {
                    finish();
                }
                break;
            }
            case 108: {
                // padConfig is read only on a pad, so on a phone the left side is 0 and this
                // branch is skipped.
                if ((WwUtil.isPad() ? WwUtil.padConfig.getLoginMode() : 0) == 1 && WwUtil.isPad()) {
                    WwUtil.startActivity(AccountProvider.getInstance().createIntent_LoginBeginningForPadActivity(this));
                    break;
                }

                // On RESULT_OK the stored type is cleared and the same mode-changed alert as in
                // onLoginConfigRefreshed is shown.
                if (resultCode == -1) {
                    LoginModeUtil.setLastLoginType(LoginModeUtil.LoginType.TYPE_UNKNOWN);
                    DialogUtil.showAlert(this, null, getString(ResourceIds19.login_mode_changed_title),
                            getString(ResourceIds19.login_mode_changed_message), 32767,
                            getString(ResourceIds19.ok), null, false, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityStackManager2.getInstance().startLoginActivity_WeworkUtil(LoginRememberLocalAccountActivity.this, false);
                                    finish();
                                }
                            });
                }
                break;
            }
            default:
                break;
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Logger7.debug(this.TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // Only visible views get new top margins; any orientation other than portrait or landscape
        // leaves the margins unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: {
                if (ViewUtil.isVisible(mPasswordLayout)) {
                    ((LinearLayout.LayoutParams) mPasswordLayout.getLayoutParams()).topMargin = WwUtil.getDimensionPixelSize(LoginDimens.margin_portrait);
                }

                if (ViewUtil.isVisible(mNameTv)) {
                    ((LinearLayout.LayoutParams) mNameTv.getLayoutParams()).topMargin = WwUtil.getDimensionPixelSize(LoginDimens.name_margin_portrait);
                }

                if (ViewUtil.isVisible(mLoginBtn)) {
                    ((LinearLayout.LayoutParams) mLoginBtn.getLayoutParams()).topMargin = WwUtil.getDimensionPixelSize(LoginDimens.margin_portrait);
                }
                break;
            }
            case Configuration.ORIENTATION_LANDSCAPE: {
                if (ViewUtil.isVisible(mPasswordLayout)) {
                    ((LinearLayout.LayoutParams) mPasswordLayout.getLayoutParams()).topMargin = WwUtil.getDimensionPixelSize(LoginDimens.margin_landscape);
                }

                if (ViewUtil.isVisible(mNameTv)) {
                    ((LinearLayout.LayoutParams) mNameTv.getLayoutParams()).topMargin = WwUtil.getDimensionPixelSize(LoginDimens.name_margin_landscape);
                }

                if (ViewUtil.isVisible(mLoginBtn)) {
                    ((LinearLayout.LayoutParams) mLoginBtn.getLayoutParams()).topMargin = WwUtil.getDimensionPixelSize(LoginDimens.margin_landscape);
                }
                break;
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the login theme and refreshes the badge state.
        setTheme(LoginThemes.login_theme);
        BadgeHelper.refresh();
    }

    public void onResume() {
        super.onResume();
        // Re-syncs lastLoginType with the current mode on every resume; currLoginType itself only
        // changes if it is still unset.
        refreshLastLoginType();
        BadgeHelper.refresh();
        // When local login auth is required, the local auth screen opens on each resume.
        if(ConfigFactory.needLocalLoginAuth()){
            startActivity(AccountProvider.getInstance().createIntent_LocalLoginAuthActivity(this, true, false, 0));
        }
    }

    public void onStop() {
        BadgeHelper.refresh();
        super.onStop();
    }

    @Override
    public void onResetPasswordCancel() {
        super.onResetPasswordCancel();
        // The null checks cover a call before the views are bound; both inputs are cleared and the
        // SMS resend control is reset.
        if (mPasswordInput != null) {
            mPasswordInput.getText().clear();
        }

        if (mSmsVerifyInputLayout != null) {
            mSmsVerifyInputLayout.getInputView().setText("");
            mSmsVerifyInputLayout.resetGetVerifyCode();
        }
    }

    @Override
    public void setLoginButtonLogining(boolean yes) {
        if (yes) {
            mLoginBtn.setText(ResourceIds19.logining);
        } else {
            // The idle label matches refreshLoginView: "login" for account and SMS, the mode's
            // name for other modes.
            if (currLoginType == LoginModeUtil.LoginType.TYPE_ACCOUNT
                    || currLoginType == LoginModeUtil.LoginType.TYPE_SMS) {
                mLoginBtn.setText(ResourceIds19.login);
            } else {
                mLoginBtn.setText(LoginModeUtil.getLoginTypeName(currLoginType));
            }
        }
        // While logging in, the button, the More link and forget-password are all disabled so no
        // second action can start.
        ViewUtil.setEnabledIfChanged(mLoginBtn, !yes);
        ButtonAlphaUtil.updateAlpha(mLoginBtn, !yes);
        ViewUtil.setEnabledIfChanged(mMoreTv, !yes);

        ViewUtil.setEnabledIfChanged(mForgetPassowordTv, !yes);
    }

    @Override
    public String getEmptyLoginHint() {
        // Returns the last password read by dispatchLogin.
        return password;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    public int getTopBarBackgroundColor() {
        return ColorCompat.getColor(this, ColorRes11.top_bar_bg);
    }

    // Runs onConfirm only after the privacy agreement has been accepted.
    public abstract class ConfirmableRunnable implements Runnable {
        /**
         * Subclasses put their action here; run only calls it after the agreement is accepted, and
         * declining does nothing.
         */
        public abstract void onConfirm();

        @Override
        public void run() {
            checkAgreementThen(new LoginRememberLocalAccountActivity.AgreementCallback() {
                @Override
                public void onResult3(boolean isChecked) {
                    if (isChecked) {
                        onConfirm();
                    }
                }
            });
        }
    }

    public interface AgreementCallback {
        /**
         * isChecked is true when the agreement was already ticked or was accepted in the dialog.
         */
        void onResult3(final boolean isChecked);
    }

    public void onForgetPasswordClicked() {
        // Uses the display account name resolved in initView, not mAccountId.
        handleForgetPassword(mAccountName);
    }

    public void showMoreLoginOptions() {
        // In third-only setups no list is shown; accepting the agreement opens the org-domain
        // login directly.
        if (onlySupportThirdAppLogin) {
            checkAgreementThen(new LoginRememberLocalAccountActivity.AgreementCallback() {
                @Override
                public void onResult3(boolean isChecked) {
                    if (isChecked) {
                        showLoginConfigByOrgDomain();
                    }
                }
            });
            return;
        }

        // Items are built in list order: one per available mode for the current mode, then at most
        // one "other login way" item, then the org-domain item unless it is hidden.
        final List<LoginModeUtil.LoginType> nextLoginTypes =
                LoginModeUtil.getAvailableLoginTypes(currLoginType);
        List<DialogListItem> list = new ArrayList<DialogListItem>();

        for (int i = 0; i < nextLoginTypes.size(); i++) {
            final int index = i;
            final LoginModeUtil.LoginType lt = nextLoginTypes.get(i);
            String hint = LoginModeUtil.getLoginTypeHint(lt);
            // Each item's task is a ConfirmableRunnable, so picking it also goes through the
            // agreement check.
            list.add(new DialogListItem(hint, new SwitchLoginTypeTask(lt, nextLoginTypes, index)));
        }
        // Local auth takes precedence; the QR-code item is offered only without local auth, on a
        // pad with the independent-device switch on.
        if (LoginModeUtil.getAccountLogin().hasLocalAuth()) {
            list.add(new DialogListItem(getString(ResourceIds19.other_login_way), new OpenLocalAuthTask()));
        }else{
            if(WwUtil.isPad() &&  GraySwtichKeys.isPadIndependDevice()){
                list.add(new DialogListItem(getString(ResourceIds19.other_login_way), new OpenQrCodeLoginTask()));
            }
        }

        if (!LocaleUtil2.isOrgDomainLoginHidden()) {
            list.add(new DialogListItem(getString(ResourceIds19.login_by_org_domain), new RelogonTask()));
        }

        BaseDialogUtil.showListDialog(LoginRememberLocalAccountActivity.this, null, list, new ItemRunnableClickListener());
    }

    public void openUserHelp() {
        WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity(mContext, "", WwUtil.getHelpUrl());
    }

    public final void saveSmsSentTime() {
        // Only in SMS mode, and only when the verify view asks for it, is the remaining resend
        // time stored for this number; refreshLoginView reads it back through getSentTime.
        if (currLoginType == LoginModeUtil.LoginType.TYPE_SMS && mSmsVerifyInputLayout != null && mSmsVerifyInputLayout.needSaveSentTime()) {
            AuthCodeManager.getInstance().setSentTime(this.mPhoneNumber, mSmsVerifyInputLayout.getResendTime(), 6);
        }
    }

    public void onLoginClicked() {
        // currLoginType is read when the agreement resolves, not at the moment of the click.
        checkAgreementThen(new LoginRememberLocalAccountActivity.AgreementCallback() {
            @Override
            public void onResult3(boolean isChecked) {
                if (isChecked) {
                    loginWithType(currLoginType);
                }
            }
        });
    }

    private class OpenQrCodeLoginTask extends ConfirmableRunnable {
        @Override
        public void onConfirm() {
            Intent i = new Intent(LoginRememberLocalAccountActivity.this, AccountProvider.getInstance().getLoginQrCodeLoginActivityClass());
            startActivity(i);

            // The SMS resend time is saved after the QR-code screen starts, so the countdown can
            // resume on return.
            saveSmsSentTime();
        }
    }

    private class OpenLocalAuthTask extends ConfirmableRunnable {
        @Override
        public void onConfirm() {
            // Opens the local auth screen with the same arguments as onResume, then saves the SMS
            // resend time.
            Intent intent = AccountProvider.getInstance().createIntent_LocalLoginAuthActivity(LoginRememberLocalAccountActivity.this, true,
                    false, 0);
            startActivity(intent);
            saveSmsSentTime();
        }
    }

    private class SwitchLoginTypeTask extends ConfirmableRunnable {
        private final LoginModeUtil.LoginType loginType;
        private final List<LoginModeUtil.LoginType> list;
        private final int index;

        public SwitchLoginTypeTask(LoginModeUtil.LoginType loginType, List<LoginModeUtil.LoginType> list, int index) {
            this.loginType = loginType;
            // The list and index are kept so the new mode is read from the list the dialog was
            // built from; list.get(index) is the same element as loginType.
            this.list = list;
            this.index = index;
        }

        @Override
        public void onConfirm() {
            // Saved first so a running SMS countdown survives the mode change.
            saveSmsSentTime();

            // WEIXIN, THIRD and SCODE start their own flows and leave currLoginType unchanged; any
            // other type becomes the shown mode.
            if (loginType == LoginModeUtil.LoginType.TYPE_WEIXIN) {
                checkLoginPrerequisites();
            } else if (loginType == LoginModeUtil.LoginType.TYPE_THIRD) {
                handleThirdAppLogin();
            } else if(loginType == LoginModeUtil.LoginType.TYPE_SCODE){
                openQrCodeLogin();
            }else {
                currLoginType = list.get(index);
                // SMS mode reloads both phone and code from the current login user, replacing the
                // values picked in initView.
                if (currLoginType == LoginModeUtil.LoginType.TYPE_SMS) {
                    // The number and international code are reloaded together.
                    mPhoneNumber = UserInfo.getMobileNumber(AccountProvider.getInstance().getLoginUser());
                    mInternationalCode = UserInfo.getInternationalCode(AccountProvider.getInstance().getLoginUser());
                }
                // True only when the new mode differs from the remembered one: from a remembered
                // account mode, switching to SMS gives true, and switching back to account gives
                // false.
                mIsAddAccount = (lastLoginType != currLoginType) ? true : false;
                Logger7.info(TAG, "click mIsAddAccount " + mIsAddAccount + ", lastLoginType:" + lastLoginType + ", currLoginType " + currLoginType);
                refreshLoginView();
            }
        }
    }

    private class RelogonTask extends ConfirmableRunnable {
        @Override
        public void onConfirm() {
            // Opens the org-domain login, then saves the SMS resend time.
            showLoginConfigByOrgDomain();

            saveSmsSentTime();
        }
    }
}

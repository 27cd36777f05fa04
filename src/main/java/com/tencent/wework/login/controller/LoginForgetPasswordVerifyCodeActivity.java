/*
 * Runs the verification-code step of password recovery: a code is sent by email when mEnterType is
 * 2, or by mobile for any other value, and the user types it in. initData reads the contact
 * details from the intent. initView builds the titles, wires the resend and submit actions, and
 * restores any resend countdown that AuthCodeManager holds for the same contact; onDestroy saves
 * it again. submitVerifyCode sends the code. On success it hands the returned ticket to the
 * password-initialization screen, or to new-device verification when a redirect URL comes back.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.view.VerifyInputLayout;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.callback.ILoginForgetPwdVerifyCodeCallback;

import unnamed.AccountHelper2;
import unnamed.AccountProvider;
import unnamed.AuthCodeManager;
import unnamed.ButtonAlphaUtil;
import unnamed.ColorRes11;
import unnamed.ConfigFactory;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.ResourceIds19;
import unnamed.StringUtils3;
import unnamed.WeworkLoginApi;

import wwkauth.Wwauthdef;

public class LoginForgetPasswordVerifyCodeActivity extends LightSuperActivity {
    /**
     * 2 selects email. Every other value, including the default 1 that initData uses when the
     * extra is missing, is treated as mobile.
     */
    private int mEnterType = 0;
    private String mAccount;
    public String internationalCode;
    public String mobile;
    public String email;
    private TopBarView mTopbar;
    private BigTitleView mBigTitleView;
    private VerifyInputLayout mVerifyInputView;
    private Button mActionBtn;
    /**
     * Read once when the activity object is created and passed unchanged to both the send-code and
     * verify-code requests.
     */
    private String pubkey = ConfigFactory.getCurrentUserId();

    public static final String EXTRA_FORGET_PWD_VERIFY_CODE_ACCOUNT = "extra_forget_pwd_verify_code_account";
    public static final String EXTRA_FORGET_PWD_VERIFY_CODE_TYPE = "extra_forget_pwd_verify_code_type";
    public static final String EXTRA_FORGET_PWD_VERIFY_CODE_INTERNATIONAL_CODE = "extra_forget_pwd_verify_code_international_code";
    public static final String EXTRA_FORGET_PWD_VERIFY_CODE_MOBILE = "extra_forget_pwd_verify_code_mobile";
    public static final String EXTRA_FORGET_PWD_VERIFY_CODE_EMAIL = "extra_forget_pwd_verify_code_email";

    public static Intent createIntent(Context context, String account, int enterType, String internationalCode,
                                      String mobile, String email) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_FORGET_PWD_VERIFY_CODE_ACCOUNT, account);
        intent.putExtra(EXTRA_FORGET_PWD_VERIFY_CODE_TYPE, enterType);
        intent.putExtra(EXTRA_FORGET_PWD_VERIFY_CODE_INTERNATIONAL_CODE, internationalCode);
        intent.putExtra(EXTRA_FORGET_PWD_VERIFY_CODE_MOBILE, mobile);
        intent.putExtra(EXTRA_FORGET_PWD_VERIFY_CODE_EMAIL, email);
        intent.setClass(context, LoginForgetPasswordVerifyCodeActivity.class);
        return intent;
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopbar = findViewById(IdRes7.topBar);
        mBigTitleView = findViewById(IdRes7.bigTitle);
        mVerifyInputView = findViewById(IdRes7.verifyInput);
        mActionBtn = findViewById(IdRes7.verifyActionBtn);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mEnterType = getIntent().getIntExtra(EXTRA_FORGET_PWD_VERIFY_CODE_TYPE, 1);
        mAccount = getIntent().getStringExtra(EXTRA_FORGET_PWD_VERIFY_CODE_ACCOUNT);
        internationalCode = getIntent().getStringExtra(EXTRA_FORGET_PWD_VERIFY_CODE_INTERNATIONAL_CODE);
        mobile = getIntent().getStringExtra(EXTRA_FORGET_PWD_VERIFY_CODE_MOBILE);
        email = getIntent().getStringExtra(EXTRA_FORGET_PWD_VERIFY_CODE_EMAIL);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes7.forgetPwdVerifyCode);
        return null;
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String contact;
        // The contact string is the countdown key and must be built exactly as in initView. For
        // example, code "86" and mobile "5550100" give "865550100". Java string joining turns null
        // parts into the text "null".
        if (mEnterType == 2) {
            contact = this.email;
        } else {
            contact = this.internationalCode + this.mobile;
        }
        // Stores the remaining resend time under kind 4, so a later instance of this screen for
        // the same contact can resume the countdown.
        AuthCodeManager.getInstance().setSentTime(contact, mVerifyInputView.getResendTime(), 4);
    }

    public final void initTopBar() {
        mTopbar.setButton(1, DrawableRes8.iconBack, null);
        mTopbar.getButton(1).setBackgroundResource(0);
        mTopbar.setBackgroundColor(getResources().getColor(ColorRes11.colorTopBar));
        mTopbar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int i) {
                // The back button only closes the page; onDestroy still saves the countdown.
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        initTopBar();

        String subTitle = "";
        if (mEnterType == 2) {
            mBigTitleView.setMainTitle(WwUtil.getStringRes(ResourceIds19.verifyEmailTitle));
            subTitle = String.format(getString(ResourceIds19.verifyCodeSentFormat), email);
        } else {
            mBigTitleView.setMainTitle(WwUtil.getStringRes(ResourceIds19.verifyMobileTitle));
            // Shown as, for example, "+86 5550100", while the countdown key uses the same parts
            // without the "+" or the space.
            String mobileTxt = "+" + internationalCode + " " + mobile;
            subTitle = String.format(getString(ResourceIds19.verifyCodeSentFormat), mobileTxt);
        }
        mBigTitleView.setSubTitle(subTitle);

        mVerifyInputView.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled only while the field holds at least one character, and its
                // alpha is updated to match.
                if (editable == null || editable.length() <= 0) {
                    mActionBtn.setEnabled(false);
                } else {
                    mActionBtn.setEnabled(true);
                }
                ButtonAlphaUtil.updateAlpha(mActionBtn, mActionBtn.isEnabled());
            }
        });
        mVerifyInputView.setActionListener(new VerifyInputLayout.ActionListener() {
            @Override
            public void onClickGetCode() {
                // Stops before sending when there is no network connection, or when checkMaxCount
                // returns true.
                if (!checkNetWorkConnected(true)) {
                    return;
                }
                if (AuthCodeManager.getInstance().checkMaxCount(LoginForgetPasswordVerifyCodeActivity.this)) {
                    return;
                }

                WeworkLoginApi.sendForgetPwdCode(mEnterType, internationalCode, mobile, email, mAccount, pubkey, new ICommonLoginCallback() {
                    @Override
                    public void onLogin(int errorType, int logicCode, int httpCode, String errorForHuman) {
                        // Only failures are handled here. A non-zero errorType shows an error
                        // dialog with the server's message, or a default text when that message is
                        // blank.
                        if (errorType != 0) {
                            showError(ResourceIds19.errorDialogTitle,
                                    StringUtils3.isBlankString(errorForHuman) ? getString(ResourceIds19.sendCodeFailedDefault) : errorForHuman);
                        }
                    }
                });
            }
        });

        mVerifyInputView.getInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Continues only for the send, next, done and go IME actions, or for an Enter
                // key-down. Ignoring the key-up stops one press from submitting twice.
                if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_NEXT
                        && actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_GO
                        && (event == null || KeyEvent.KEYCODE_ENTER != event.getKeyCode() || event.getAction() != KeyEvent.ACTION_DOWN)) {
                    return false;
                }

                // Blank input is ignored. False is returned either way, so the editor's default
                // action handling still runs.
                if (!StringUtils3.isBlankString(mVerifyInputView.getInputView().getText().toString())) {
                    submitVerifyCode();
                }
                return false;
            }
        });

        String contact;
        if (mEnterType == 2) {
            contact = this.email;
        } else {
            contact = this.internationalCode + this.mobile;
        }
        int remainingTime = AuthCodeManager.getInstance().getSentTime(4, contact);
        // The countdown resumes only when 1 to 59 seconds remain. Zero, negative values or 60 and
        // above start no countdown.
        if (remainingTime > 0 && remainingTime < 60) {
            mVerifyInputView
                    .setResendTime(remainingTime)
                    .startCountDown();
        }

        mActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitVerifyCode();
            }
        });
    }

    public void submitVerifyCode() {
        if (!checkNetWorkConnected(true)) {
            return;
        }

        // There is no blank check here, because the button is enabled only while the field has
        // text and the editor path checks before calling.
        String code = mVerifyInputView.getInputView().getText().toString();
        // Disabling the button before the request stops a second tap from sending the same code
        // again. The callback re-enables it at the end.
        mActionBtn.setEnabled(false);
        ButtonAlphaUtil.updateAlpha(mActionBtn, false);
        WeworkLoginApi.verifyForgetPwdCode(mAccount, mEnterType, code, pubkey, new ILoginForgetPwdVerifyCodeCallback() {
            @Override
            public void onResult(int errorType, int logicCode, int httpCode, String errorForHuman, byte[] attachment, String redirecturl) {

                try {
                    if (errorType == 0) {
                        // The ticket comes from the attachment bytes. If parsing throws, the catch
                        // below shows the same default error as a server failure.
                        Wwauthdef.ForgetPwdAuthCodeRsp rsp = Wwauthdef.ForgetPwdAuthCodeRsp.parseFrom(attachment);
                        byte[] ticket = rsp.ticket;
                        // With no redirect URL, the user goes straight to setting a new password.
                        // Otherwise the ticket and account are stored on AccountProvider before
                        // the new-device verification page at redirecturl opens.
                        if (TextUtils.isEmpty(redirecturl)) {
                            startPasswordInitialization(LoginForgetPasswordVerifyCodeActivity.this, ticket, mAccount);
                        } else {
                            AccountProvider.getInstance().JumpHandlerChecklogindevicesucc_SetTicket(ticket);
                            AccountProvider.getInstance().JumpHandlerChecklogindevicesucc_SetAccount(mAccount);
                            AccountHelper2.jumpToNewDeviceVerifyPage(LoginForgetPasswordVerifyCodeActivity.this, redirecturl, false, null);
                        }
                    } else {
                        showError(ResourceIds19.errorDialogTitle,
                                StringUtils3.isBlankString(errorForHuman) ?
                                        getString(ResourceIds19.verifyCodeFailedDefault) : errorForHuman);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(ResourceIds19.errorDialogTitle,
                            StringUtils3.isBlankString(errorForHuman) ?
                                    getString(ResourceIds19.verifyCodeFailedDefault) : errorForHuman);
                }
                // Runs after success, server failure and caught exceptions alike, so the button is
                // re-enabled whatever the outcome.
                mActionBtn.setEnabled(true);
                ButtonAlphaUtil.updateAlpha(mActionBtn, true);
            }
        });
    }

    public static void startPasswordInitialization(Context context, byte[] ticket, String account) {
        Intent intent = LocalLoginPasswordInitializationActivity.E6(context, "");
        // These extras mark the launch as coming from password recovery and carry the verified
        // ticket and the account.
        intent.putExtra("extra_from_forget_password", true);
        intent.putExtra("extra_forget_password_ticket", ticket);
        intent.putExtra("extra_forget_password_account", account);
        context.startActivity(intent);
    }
}

/*
 * Collects an account name for password recovery, asks the server for that account's recovery
 * info, and sends the user to the next screen based on the reply. A click on the action button
 * disables it, stores the typed text in the account field and calls fetchForgetPwdInfo. On
 * success, the parsed response first goes to sendVerifyCode, which sends a code directly when the
 * response type is 1 or 2. Otherwise the user goes to a failure screen when no mobile or email is
 * on record, or to the choose-type screen with the raw response bytes. The button's enabled state
 * is shared by the text watcher, both request callbacks and the editor action, which clicks only
 * when the button is enabled.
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
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ClearableEditText;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.login.api.SuperWxAuthActivity_RequestCode;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.callback.ILoginForgetPasswordInfoCallback;

import unnamed.ButtonAlphaUtil;
import unnamed.ConfigFactory;
import unnamed.ItemHolder;
import unnamed.LoginColors;
import unnamed.LoginDrawables;
import unnamed.LoginIds;
import unnamed.LoginLayouts;
import unnamed.LoginStrings;
import unnamed.StringUtils3;
import unnamed.StringUtil;
import unnamed.TpfEventHandler;
import unnamed.ViewUtil;
import unnamed.WeworkLoginApi;

import wwkauth.Wwauthdef;

/**
 * First recovery screen; the back button in top bar slot 1 closes it.
 */
public class LoginForgetPasswordAccountActivity extends LightSuperActivity implements TopBarView.OnButtonClickListener {

    /**
     * Intent extra key under which newIntent stores a prefilled account; initView reads it back
     * and fills the input only when it is not blank.
     */
    public static String EXTRA_USER_INPUT_ACCOUNT = "extra_user_input_account";

    public TopBarView mTopbar;
    public BigTitleView mBigTitleView;
    public ClearableEditText mAccountInputEditText;
    public TextInputLayout mAccountInputWrapper;
    public ConfigurableTextView mActionBtn;
    /**
     * Starts empty and is overwritten with the input text on each click; the choose-type branch
     * falls back to it when the response carries no user id.
     */
    public String account = "";

    @Override
    public void bindView() {
        super.bindView();
        // The ids resolve against the layout that initLayout sets as the content view.
        this.mTopbar = (TopBarView)findViewById(LoginIds.top_bar);
        this.mBigTitleView = (BigTitleView)findViewById(LoginIds.big_title);
        this.mAccountInputEditText = (ClearableEditText)findViewById(LoginIds.account_input_layout);
        this.mAccountInputEditText = (ClearableEditText)findViewById(LoginIds.account_input);
        this.mActionBtn = (ConfigurableTextView)findViewById(LoginIds.action_button);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // Sets the content view directly and returns null instead of handing back an inflated
        // view.
        setContentView(LoginLayouts.activity_forget_password_account);
        return null;
    }

    public final void initTopBar() {
        // Slot 1 gets the back icon with no text; onTopBarViewButtonClicked finishes the activity
        // for the same slot.
        this.mTopbar.setButton(1, LoginDrawables.icon_back, (String) null);
        this.mTopbar.getButton(1).setBackgroundResource(0);
        this.mTopbar.setBackgroundColor(this.getResources().getColor(LoginColors.top_bar_background));
        this.mTopbar.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        this.initTopBar();
        this.mBigTitleView.setMainTitle(WwUtil.getString(LoginStrings.forget_password_title));
        this.mBigTitleView.setSubTitle(WwUtil.getString(LoginStrings.forget_password_subtitle));
        this.mBigTitleView.setSubTitleMutiLine();
        // The hint comes from the account-login mode only when that mode is enabled; otherwise the
        // layout's own hint stays.
        if (LoginModeUtil.getAccountLogin().isEnabled()) {
            this.mAccountInputEditText.setHint(LoginModeUtil.getAccountLogin().getNameHint());
        }
        this.mActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Passes true as the show flag to checkNetWorkConnected; without a connection the
                // click ends here and the button stays enabled.
                if (!LoginForgetPasswordAccountActivity.checkNetworkForActivity(LoginForgetPasswordAccountActivity.this, true)) {
                    return;
                }
                // Disabled before the request so another tap cannot start a second fetch while one
                // is pending; the button's alpha is updated to match.
                LoginForgetPasswordAccountActivity.this.mActionBtn.setEnabled(false);
                ButtonAlphaUtil.updateEnabledState(LoginForgetPasswordAccountActivity.this.mActionBtn, false);
                // The account is captured at click time. The choose-type path reads this field later
                // when the response has no user id, so it must be set before the request.
                LoginForgetPasswordAccountActivity.this.account = LoginForgetPasswordAccountActivity.this.mAccountInputEditText.getText().toString();

                WeworkLoginApi.fetchForgetPwdInfo(LoginForgetPasswordAccountActivity.this.account, new ILoginForgetPasswordInfoCallback() {
                    @Override
                    public void onResult(int errCode, int platformErrCode, int subServerType, String errMsg, byte[] protoResponse) {
                        if (errCode == 0) {
                            // A successful call with no body is treated like an account with no
                            // contact info and opens the failure screen.
                            if (protoResponse != null) {
                                Wwauthdef.GetForgetPwdInfoRsp rsp = null;
                                // A body that fails to parse leaves rsp null, so sendVerifyCode
                                // returns false and hasNoContactInfo returns true, which also
                                // leads to the failure screen.
                                try {
                                    rsp = Wwauthdef.GetForgetPwdInfoRsp.parseFrom(protoResponse);
                                } catch (Throwable ignored) {
                                }
                                // Returns before the re-enable at the end of this callback,
                                // because sendVerifyCode has already disabled the button and its
                                // own callback enables it again.
                                if (LoginForgetPasswordAccountActivity.sendVerifyCodeForActivity(LoginForgetPasswordAccountActivity.this, rsp)) {
                                    return;
                                } else {
                                    //既没有绑定手机号也没有绑定邮箱时，启动失败界面
                                    if (LoginForgetPasswordAccountActivity.hasNoContactInfoForActivity(LoginForgetPasswordAccountActivity.this, rsp)) {
                                        // This path goes on to the re-enable at the end of this callback.
                                        final Intent intent = LoginForgetPasswordFinishActivity.createIntent(
                                                LoginForgetPasswordAccountActivity.this,
                                                SuperWxAuthActivity_RequestCode.EnterType.TYPE_FAIL);
                                        LoginForgetPasswordAccountActivity.this.startActivity(intent);
                                    } else {
                                        //启动忘记密码选择类型界面
                                        String accountId = "";
                                        // rsp is not null here, since a null rsp is caught by
                                        // hasNoContactInfo. A missing userid makes new String
                                        // throw, which leaves accountId empty. For example, with
                                        // no user id and typed text "alice", the choose screen
                                        // receives "alice".
                                        try {
                                            accountId = new String(rsp.userid);
                                        } catch (Throwable ignored) {
                                        }
                                        if (StringUtil.isEmpty(accountId)) {
                                            accountId = LoginForgetPasswordAccountActivity.this.account;
                                        }
                                        final Intent intent = LoginForgetPasswordChooseTypeActivity.newForgetPwdIntent(LoginForgetPasswordAccountActivity.this,
                                                accountId, protoResponse);
                                        LoginForgetPasswordAccountActivity.this.startActivity(intent);
                                    }
                                }
                            } else {
                                final Intent intent = LoginForgetPasswordFinishActivity.createIntent(
                                        LoginForgetPasswordAccountActivity.this,
                                        SuperWxAuthActivity_RequestCode.EnterType.TYPE_FAIL);
                                LoginForgetPasswordAccountActivity.this.startActivity(intent);
                            }
                        } else {
                            // The server message is shown as is, even when blank; sendVerifyCode
                            // instead substitutes request_failed for a blank message.
                            String tipMsg = errMsg;
                            LoginForgetPasswordAccountActivity.this.showError(LoginStrings.tips_title, tipMsg);
                        }
                        // Reached by every branch except the verify-code one above, including the
                        // error and failure-screen paths.
                        LoginForgetPasswordAccountActivity.this.mActionBtn.setEnabled(true);
                        ButtonAlphaUtil.updateEnabledState(LoginForgetPasswordAccountActivity.this.mActionBtn, true);
                    }
                });

            }
        });

        this.mAccountInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The button is enabled only when the input has at least one character, and the
                // alpha update uses the resulting state so the look always matches.
                if (s != null && s.length() > 0) {
                    LoginForgetPasswordAccountActivity.this.mActionBtn.setEnabled(true);
                } else {
                    LoginForgetPasswordAccountActivity.this.mActionBtn.setEnabled(false);
                }
                ButtonAlphaUtil.updateEnabledState(LoginForgetPasswordAccountActivity.this.mActionBtn, LoginForgetPasswordAccountActivity.this.mActionBtn.isEnabled());
            }
        });
        // The same action id set here is matched in the listener below, so pressing that keyboard
        // action acts like tapping the button.
        this.mAccountInputEditText.setImeOptions(5);
        this.mAccountInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // The click only happens when ViewUtil reports the button enabled, so empty input
                // or a pending request cannot trigger another fetch. Returning false leaves the
                // event unconsumed.
                if (actionId == 5 && ViewUtil.isEnabledView(LoginForgetPasswordAccountActivity.this.mActionBtn)) {
                    LoginForgetPasswordAccountActivity.this.mActionBtn.performClick();
                }

                return false;
            }
        });

        // The watcher is already attached, so setText below also runs afterTextChanged and enables
        // the button for a prefilled account.
        final String userInputAccount = this.getIntent().getStringExtra(EXTRA_USER_INPUT_ACCOUNT);

        if(!StringUtils3.isBlankString(userInputAccount)) {
            this.mAccountInputEditText.setText(userInputAccount);
            // Moves the cursor to the end of the prefilled text.
            this.mAccountInputEditText.setSelection(userInputAccount.length());
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int type) {
        // Hides the keyboard before any top bar button is handled.
        WwUtil.hideSoftInput(v);
        switch (type) {
            case 1:
                this.finish();
                break;
        }
    }

    /**
     * Builds the launch intent; a null or blank account leaves the input empty.
     */
    public static Intent newIntent(final Context context, final String userInputAccount) {
        final Intent intent = new Intent(context, LoginForgetPasswordAccountActivity.class);
        intent.putExtra(EXTRA_USER_INPUT_ACCOUNT, userInputAccount);

        return intent;
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    /**
     * Static wrapper that lets the anonymous click listener call the network check.
     */
    public static boolean checkNetworkForActivity(LoginForgetPasswordAccountActivity activity, boolean show) {
        return activity.checkNetWorkConnected(show);
    }

    /**
     * GetForgetPwdInfoRsp的类型为短信或邮箱时，直接发送验证码，成功后启动验证界面。
     *
     * @param activity
     * @param getForgetPwdInfoRsp
     * @return 已发送验证码请求时返回true
     */
    public static boolean sendVerifyCodeForActivity(LoginForgetPasswordAccountActivity activity, Wwauthdef.GetForgetPwdInfoRsp getForgetPwdInfoRsp) {
        return activity.sendVerifyCode(getForgetPwdInfoRsp);
    }

    /**
     * Returns false with no request when the response is null or its type is neither 1 nor 2.
     * Otherwise it disables the button, sends the code request with contact fields decoded from
     * the response's byte arrays, and returns true once the request is issued, not when it
     * succeeds. On success the verify screen gets the same user id, type and contact values; on
     * failure a blank message becomes request_failed. The button is enabled again in either case.
     */
    public final boolean sendVerifyCode(Wwauthdef.GetForgetPwdInfoRsp getForgetPwdInfoRsp) {
        boolean isSend = false;
        if (getForgetPwdInfoRsp == null
                || !(getForgetPwdInfoRsp.type == 1 || getForgetPwdInfoRsp.type == 2)) {
            return isSend;
        }

        final Wwauthdef.GetForgetPwdInfoRsp forgetPwdInfoRsp = getForgetPwdInfoRsp;
        final String internationalCode = new String(forgetPwdInfoRsp.internationCode);
        final String mobile = new String(forgetPwdInfoRsp.mobile);
        final String email = new String(forgetPwdInfoRsp.email);
        // Type 2 stays 2 and any other type becomes 1; only 1 or 2 can reach this line.
        final int savedLoginType = (forgetPwdInfoRsp.type == 2 ? 2 : 1);

        mActionBtn.setEnabled(false);
        ButtonAlphaUtil.updateEnabledState(mActionBtn, false);

        final String userId = new String(forgetPwdInfoRsp.userid);

        WeworkLoginApi.sendForgetPwdCode(savedLoginType,
                internationalCode,
                mobile,
                email,
                userId,
                ConfigFactory.create(),
                new ICommonLoginCallback() {
                    @Override
                    public void onLogin(int errCode, int platformErrCode, int subServerType, String errMsg) {
                        if (errCode == 0) {
                            final Intent intent = LoginForgetPasswordVerifyCodeActivity.createIntent(
                                    LoginForgetPasswordAccountActivity.this,
                                    userId,
                                    savedLoginType,
                                    internationalCode,
                                    mobile,
                                    email);
                            LoginForgetPasswordAccountActivity.this.startActivity(intent);
                        } else {
                            String tipMsg = StringUtils3.isBlankString(errMsg) ?
                                    LoginForgetPasswordAccountActivity.this.getString(LoginStrings.request_failed) : errMsg;
                            LoginForgetPasswordAccountActivity.this.showError(LoginStrings.tips_title, tipMsg);
                        }

                        mActionBtn.setEnabled(true);
                        ButtonAlphaUtil.updateEnabledState(mActionBtn, true);
                    }
                });


        isSend = true;

        return isSend;
    }

    /**
     * Static wrapper used from the fetch callback.
     */
    public static boolean hasNoContactInfoForActivity(LoginForgetPasswordAccountActivity activity, Wwauthdef.GetForgetPwdInfoRsp getForgetPwdInfoRsp) {
        return activity.hasNoContactInfo(getForgetPwdInfoRsp);
    }

    /**
     * GetForgetPwdInfoRsp为空，或者既没有邮箱，也没有手机号。
     *
     * @param getForgetPwdInfoRsp
     * @return boolean
     */
    public final boolean hasNoContactInfo(Wwauthdef.GetForgetPwdInfoRsp getForgetPwdInfoRsp) {
        if (getForgetPwdInfoRsp == null) {
            return true;
        }

        final String mobile = new String(getForgetPwdInfoRsp.mobile);
        final String email = new String(getForgetPwdInfoRsp.email);
        if (!StringUtils3.isBlankString(mobile) || !StringUtils3.isBlankString(email)) {
            return false;
        }

        return true;
    }

    /**
     * 调用接口的默认实现
     *
     * @param itemHolder
     */
    @Override
    public void onTPFEvent(ItemHolder itemHolder) {
        // Forwards to the shared default event handler with this activity.
        TpfEventHandler.$default$onTPFEvent(this, itemHolder);
    }
}

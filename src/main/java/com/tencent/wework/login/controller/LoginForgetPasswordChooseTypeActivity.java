/*
 * Second recovery step, also used to find an account. It shows a phone or mail fragment, and when
 * the fragment's next action fires it sends a recovery code and opens the verify-code screen.
 * initData reads the account and the serialized recovery response given by newForgetPwdIntent,
 * decodes the contact fields and picks the starting type: 1 when a mobile exists, otherwise 2 when
 * an email exists. newFindAccountIntent passes only a flag, so those fields stay unset and the
 * type stays 1. initView adds the first fragment, onSwitchType replaces it, and onNext checks the
 * network and the auth-code limit before it resumes an ongoing verification or sends a code. In
 * find-account mode it first looks up the user id. The account, mobile and email fields are shared
 * state written by initData and onNext and read inside the request callbacks.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.exception.DevRuntimeException;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.callback.IFindUserAccountCallBack;

import androidx.fragment.app.FragmentTransaction;

import unnamed.AuthCodeManager;
import unnamed.ConfigFactory;
import unnamed.DialogUtil;
import unnamed.ItemHolder;
import unnamed.LoginAnims;
import unnamed.LoginColors;
import unnamed.LoginDrawables;
import unnamed.LoginIds;
import unnamed.LoginLayouts;
import unnamed.LoginStrings;
import unnamed.StringUtils3;
import unnamed.TpfEventHandler;
import unnamed.WeworkLoginApi;

import wwkauth.Wwauthdef;

public class LoginForgetPasswordChooseTypeActivity
        extends LightSuperActivity
        implements TopBarView.OnButtonClickListener, LoginForgetChooseFragment.OnChooseListener {

    /**
     * Extra key for the account given by the first screen; it is replaced by the response's user
     * id when that response parses.
     */
    public static final String EXTRA_FORGET_PWD_ACCOUNT = "extra_forget_pwd_account";

    /**
     * Extra key for the raw recovery-response bytes that initData parses.
     */
    public static final String EXTRA_FORGET_PWD_INFO_RSP = "extra_forget_pwd_info_rsp";

    /**
     * Extra key for the find-account flag that initView reads.
     */
    public static final String EXTRA_FIND_ACCOUNT = "extra_find_account";

    private TopBarView mTopbar = null;

    /**
     * Set from the intent and then from the parsed user id; in find-account mode it is replaced by
     * the looked-up user id before the code request.
     */
    private String mAccount;

    public String mMobile;

    public String mEmail;

    private String mInternationalCode;

    private byte[] forgetPwdInfoRsp;

    /**
     * Starting page type: 1 shows the phone fragment and 2 the mail fragment. showFragment also
     * compares against it to pick the animation direction.
     */
    public int mEnterType = 1;

    public boolean mIsFindAccount = false;

    /**
     * Each fragment is created lazily once and cached, so switching back and forth reuses the same
     * instance.
     */
    private LoginForgetPwdChoosePhoneFragment mLoginForgetPwdChoosePhoneFragment;
    private LoginForgetPwdChooseMailFragment mLoginForgetPwdChooseMailFragment;

    @Override
    public void bindView() {
        super.bindView();
        this.mTopbar = (TopBarView)findViewById(LoginIds.top_bar);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        mAccount = getIntent().getStringExtra(EXTRA_FORGET_PWD_ACCOUNT);
        forgetPwdInfoRsp = getIntent().getByteArrayExtra(EXTRA_FORGET_PWD_INFO_RSP);
        // Skipped for the find-account intent, which carries no response bytes.
        if(forgetPwdInfoRsp != null) {
            try {
                Wwauthdef.GetForgetPwdInfoRsp rsp = Wwauthdef.GetForgetPwdInfoRsp.parseFrom(forgetPwdInfoRsp);
                mInternationalCode = new String(rsp.internationCode);
                mMobile = new String(rsp.mobile);
                mEmail = new String(rsp.email);
                // The response's user id replaces the account passed in the intent.
                mAccount = new String(rsp.userid);
                // A non-blank mobile wins over an email; when both are blank, mEnterType keeps its
                // default of 1.
                if(!StringUtils3.isBlankString(mMobile)) {
                    mEnterType = 1;
                } else if(!StringUtils3.isBlankString(mEmail)) {
                    mEnterType = 2;
                } else {
                    if (BuildConfig.DEBUG) {
                        throw new DevRuntimeException("error enter type LoginForgetPasswordChooseTypeActivity");
                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LoginLayouts.activity_forget_password_choose_type);
        return null;
    }

    public final void initTopBar() {
        this.mTopbar.setButton(1, LoginDrawables.icon_back, (String) null);
        this.mTopbar.getButton(1).setBackgroundResource(0);
        // Slot 128 gets the help icon; onTopBarViewButtonClicked shows the help dialog for it.
        this.mTopbar.setButton(128, LoginDrawables.icon_help, (String) null);
        this.mTopbar.getButton(128).setBackgroundResource(0);
        this.mTopbar.setBackgroundColor(this.getResources().getColor(LoginColors.top_bar_background));
        this.mTopbar.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        this.initTopBar();
        // Read before getFragment, because the fragment receives this flag when it is constructed.
        mIsFindAccount = getIntent().getBooleanExtra(EXTRA_FIND_ACCOUNT, false);
        final LoginForgetChooseFragment fragment = getFragment(mEnterType);
        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // The fragment's simple class name is used both as its tag and as its back-stack entry
        // name.
        transaction.add(LoginIds.fragment_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    public static Intent newForgetPwdIntent(final Context context, final String account, final byte[] prigetPwdInfoRsp) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_FORGET_PWD_ACCOUNT, account);
        intent.putExtra(EXTRA_FORGET_PWD_INFO_RSP, prigetPwdInfoRsp);
        intent.setClass(context, LoginForgetPasswordChooseTypeActivity.class);
        return intent;
    }

    /**
     * Carries no account or response, so initData parses nothing and the phone page opens with
     * empty contact values.
     */
    public static Intent newFindAccountIntent(final Context context, final boolean isFindAccount) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_FIND_ACCOUNT, isFindAccount);
        intent.setClass(context, LoginForgetPasswordChooseTypeActivity.class);
        return intent;
    }

    /**
     * Type 2 returns the mail fragment and any other value returns the phone fragment. Each is
     * built on first use from the current contact fields and the find-account flag, and gets this
     * activity as its listener.
     */
    public final LoginForgetChooseFragment getFragment(int enterType) {
        LoginForgetChooseFragment loginForgetChooseFragment = null;
        if (2 == enterType) {
            if (mLoginForgetPwdChooseMailFragment == null) {
                mLoginForgetPwdChooseMailFragment = new LoginForgetPwdChooseMailFragment(mEmail, mIsFindAccount);
                mLoginForgetPwdChooseMailFragment.setListener(this);
            }
            loginForgetChooseFragment = mLoginForgetPwdChooseMailFragment;
        } else {
            if (mLoginForgetPwdChoosePhoneFragment == null) {
                mLoginForgetPwdChoosePhoneFragment = new LoginForgetPwdChoosePhoneFragment(
                        mInternationalCode, mMobile, mIsFindAccount);
                mLoginForgetPwdChoosePhoneFragment.setListener(this);
            }
            loginForgetChooseFragment = mLoginForgetPwdChoosePhoneFragment;
        }
        return loginForgetChooseFragment;
    }

    public final void showFragment(LoginForgetChooseFragment fragment) {
        // Forward animations play when the target is the starting type, backward ones otherwise.
        // For example, after starting on mail (2), switching to phone (1) plays backward and
        // switching back to mail plays forward.
        boolean pushFromRight = ((fragment.getType() == mEnterType));

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(pushFromRight ? LoginAnims.enter_forward : LoginAnims.enter_backward,
                pushFromRight ? LoginAnims.exit_forward : LoginAnims.exit_backward);
        // Replaces the current fragment without adding a back-stack entry, unlike the first add in
        // initView.
        transaction.replace(LoginIds.fragment_container, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onSwitchType(int loginType) {
        final LoginForgetChooseFragment loginFragment = getFragment(loginType);

        showFragment(loginFragment);
    }

    @Override
    public void onNext(final LoginForgetChooseFragment fragment, final String internationalCode, final String contactInfo) {

        // Offline: nothing is sent and the fragment's next button is left as is.
        if (!this.checkNetWorkConnected(true)) {
            return;
        }
        // When checkMaxCount returns true, no request is made.
        if (AuthCodeManager.getInstance().checkMaxCount(this)) {
            return;
        }

        final int pageType = fragment.getType();
        // Only the chosen contact is kept; the other field is cleared so the key and the later
        // requests see one contact.
        if (1 == pageType) {
            mMobile = contactInfo;
            mEmail = "";
        } else {
            mMobile = "";
            mEmail = contactInfo;
        }

        // The verification key is the email when present, else the international code joined to
        // the mobile. For example, code "86" and mobile "5550100" give "865550100".
        final String accountId = TextUtils.isEmpty(mEmail) ? (internationalCode + mMobile) : mEmail;
        final boolean isAllow = AuthCodeManager
                .getInstance()
                .isTypeVerifying(4, accountId);
        // When a verification is already under way for this key, the verify screen is reached
        // through startVerifying instead of sending another code.
        if (isAllow) {
            final Intent verifyIntent = LoginForgetPasswordVerifyCodeActivity
                    .createIntent(this, mAccount, pageType, internationalCode, mMobile, mEmail);
            // The displayed target is the mobile when present, otherwise the email.
            final String aimText = TextUtils.isEmpty(mMobile) ? mEmail : mMobile;
            AuthCodeManager.getInstance().startVerifying(this, verifyIntent, internationalCode, aimText);
        } else {
            // Disabled while requests are pending; each response path below enables it again.
            fragment.setNextEnabled(false);
            if (mIsFindAccount) {
                // Find-account mode has no user id yet, so it first looks one up from the contact
                // and then requests the code for it.
                WeworkLoginApi.findUserAccount(
                        internationalCode, mMobile, mEmail, ConfigFactory.create(),
                        new IFindUserAccountCallBack() {
                            @Override
                            public void onResult(int errCode, String errMsg, byte[] protoPesponse) {
                                Wwauthdef.QueryUseridRsp resp = null;
                                try {
                                    resp = Wwauthdef.QueryUseridRsp.parseFrom(protoPesponse);
                                } catch (Throwable ignored) {
                                }
                                // A body that fails to parse counts like a nonzero ret. A blank
                                // server message is replaced by account_not_found_format filled
                                // with the mail or phone label for the page type.
                                if (resp == null || resp.ret != 0) {
                                    String tipMsg = getString(LoginStrings.tips_title);
                                    if (StringUtils3.isBlankString(errMsg)) {
                                        String accountName = pageType == 2 ?
                                                LoginForgetPasswordChooseTypeActivity.this.getString(LoginStrings.type_mail) :
                                                LoginForgetPasswordChooseTypeActivity.this.getString(LoginStrings.type_phone);
                                        errMsg = String.format(LoginForgetPasswordChooseTypeActivity.this.getString(
                                                LoginStrings.account_not_found_format), accountName);
                                    }
                                    DialogUtil.showAlert(
                                            LoginForgetPasswordChooseTypeActivity.this,
                                            tipMsg,
                                            errMsg,
                                            WwUtil.getString(LoginStrings.confirm),
                                            null);
                                } else {
                                    // The found user id becomes the account used by the code
                                    // request and the verify screen.
                                    mAccount = new String(resp.userid);

                                    WeworkLoginApi.sendForgetPwdCode(
                                            pageType,
                                            internationalCode,
                                            mMobile,
                                            mEmail,
                                            mAccount,
                                            ConfigFactory.create(),
                                            new ICommonLoginCallback() {
                                                @Override
                                                public void onLogin(int errCode, int platformErrCode, int subServerType, String errMsg) {
                                                    if (errCode == 0) {
                                                        final Intent intent = LoginForgetPasswordVerifyCodeActivity.createIntent(
                                                                LoginForgetPasswordChooseTypeActivity.this,
                                                                mAccount,
                                                                pageType,
                                                                internationalCode,
                                                                mMobile,
                                                                mEmail);
                                                        LoginForgetPasswordChooseTypeActivity.this.startActivity(
                                                                intent);
                                                    } else {
                                                        String tipMsg = StringUtils3.isBlankString(errMsg) ?
                                                                getString(LoginStrings.request_failed) : errMsg;
                                                        LoginForgetPasswordChooseTypeActivity.this.showError(
                                                                LoginStrings.tips_title, tipMsg);
                                                    }
                                                    fragment.setNextEnabled(true);
                                                }
                                            });
                                }
                                // Runs on both branches, so on the found path the button is
                                // enabled again as soon as the code request has been issued, and
                                // the code callback enables it once more.
                                fragment.setNextEnabled(true);
                            }
                        });
            } else {
                // Normal recovery mode uses the user id taken from the parsed response in
                // initData.
                WeworkLoginApi.sendForgetPwdCode(pageType,
                        internationalCode,
                        mMobile,
                        mEmail,
                        mAccount,
                        ConfigFactory.create(),
                        new ICommonLoginCallback() {
                            @Override
                            public void onLogin(int errCode, int platformErrCode, int subServerType, String errMsg) {
                                if (errCode == 0) {
                                    final Intent intent = LoginForgetPasswordVerifyCodeActivity.createIntent
                                            (LoginForgetPasswordChooseTypeActivity.this, mAccount, pageType, internationalCode,
                                                    mMobile, mEmail);
                                    LoginForgetPasswordChooseTypeActivity.this.startActivity(intent);
                                } else {
                                    String tipMsg = StringUtils3.isBlankString(errMsg) ? getString(LoginStrings.request_failed) : errMsg;
                                    LoginForgetPasswordChooseTypeActivity.this.showError(LoginStrings.tips_title, tipMsg);
                                }

                                fragment.setNextEnabled(true);
                            }
                        });
            }
        }
    }


    @Override
    public void onTopBarViewButtonClicked(View v, int type) {
        // Hides the keyboard before any top bar button is handled.
        WwUtil.hideSoftInput(v);

        switch (type) {
            case 1:
                finish();
                break;

            case 128: {
                // The help button opens a dialog titled tips_title with the forget_password_help
                // text and a single confirm button.
                DialogUtil.showDialog(this,
                        null,
                        this.getString(LoginStrings.tips_title),
                        this.getString(LoginStrings.forget_password_help),
                        32767,
                        this.getString(LoginStrings.confirm),
                        null,
                        false,
                        null);
                break;
            }
        }
    }

    @Override
    public boolean isLoginActivity() {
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

/*
 * Asks for a platform domain, resolves it through a pre-login search, and applies the result
 * before opening the account-input screen. Typing into the domain field enables the action button,
 * and clicking it calls triggerAddAccount. That method reports an analytics event chosen by the
 * from-type passed in the intent, records the current profile as the last login account, and runs
 * localBeforeLoginSearch. The search's protobuf response yields intranet and extranet hosts, which
 * go to setDomain. On success, setDomain opens the account-input activity and logs out profiles
 * sharing the current vid. finish relies on the switch-account flag set during this flow to
 * restore the previous profile.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.tencent.moai.platform.osslog.OSSLOG_Login;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ClearableEditText;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.wework.setting.api.SettingAddEntityStartActivity_AddEntityFromType;
import com.tencent.weworklocal.foundation.callback.ILocalBeforeLoginSearchCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.LoginService;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.foundation.logic.ProfileManager;

import unnamed.DomainCallback;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.LoginDomainUtil;
import unnamed.Logger7;
import unnamed.ResourceIds19;
import unnamed.StringUtils3;
import unnamed.ViewUtil;
import unnamed.AccountProvider;

public class SettingAddEntityStartActivity extends CommonActivity {
    public static final String TAG = "SettingAddEntityStartActivity";
    /**
     * Intent extra key holding the ordinal of the from-type enum. newIntent writes it and initData
     * reads it back.
     */
    public static final String FROM_TYPE = "from_type";


    /**
     * Ordinal of SettingAddEntityStartActivity_AddEntityFromType, read in initData, where 0 is
     * used if the extra is absent. triggerAddAccount and finish compare it against the from-left
     * and from-setting ordinals to pick which event to report.
     */
    private int mFromType = 0;

    // view
    private BigTitleView mBigTitleView;

    private Button mActionButton;

    private ClearableEditText domainInfoInput;

    /**
     * Reports the next-click event for the from-type and shows progress. It then saves the current
     * profile as the last login account, marks add-account mode, and starts the domain search.
     * Every path through the nested callbacks dismisses that progress before showing an error or
     * moving on.
     */
    public final void triggerAddAccount(String orgDomain) {
        if (mFromType == SettingAddEntityStartActivity_AddEntityFromType.TYPE_FROM_LEFT.ordinal()) {
            OSSLOG_Login.INSTANCE.clickLeftNext().report();
        } else if (mFromType == SettingAddEntityStartActivity_AddEntityFromType.TYPE_FROM_SETTING.ordinal()) {
            OSSLOG_Login.INSTANCE.clickSetUpNext().report();
        }
        showProgress(getString(ResourceIds19.pleasewait));
        Profile profile = Application.getInstance().GetProfileManager().GetCurrentProfile();
        // Corp info may be absent. In that case only a warning is logged and no last login account
        // is saved, but the search still runs.
        if (profile.GetCorpBriefInfo() != null) {
            Logger7.log(4, TAG, "handleClick add account start, vid: " + profile.vid() + ", corpid: " + profile.GetCorpBriefInfo().corpid + ", orgDomain:" + orgDomain);
            Application.getInstance().GetProfileManager().SaveLastLoginAccount(profile.vid(), profile.GetCorpBriefInfo().corpid);
        } else {
            Logger7.log(5, TAG, "handleClick add account CorpBriefInfo in null");
        }

        Application.getInstance().GetSettingManager().setIsAddAccount(true);
        AccountProvider.getInstance().localBeforeLoginSearch(orgDomain, new ILocalBeforeLoginSearchCallback() {
            @Override
            public void onResult(int serverCode, int localCode, int step, String callbackErrMsg, byte[] buf) {
                Logger7.log(4, TAG, "localBeforeLoginSearch onResult serverCode " + serverCode + ", localCode " + localCode + ", step " + step + ", errMsg " + callbackErrMsg);

                WwLoginKeys.LocalSearchRsp localSearchRsp;
                // A parse failure is printed and the response is treated as null, which leads to
                // the searchserver_failed error below.
                try {
                    localSearchRsp = WwLoginKeys.LocalSearchRsp.parseFrom(buf);
                } catch (Throwable e) {
                    localSearchRsp = null;
                    e.printStackTrace();
                }

                WwLoginKeys.LocalDomin localDomin1 = null;
                WwLoginKeys.LocalDomin localDomin2 = null;

                if (localSearchRsp == null) {
                    Logger7.logWarn(TAG,
                            "localBeforeLoginSearch but parsed localSearchRsp is null!");

                    dismissProgress();
                    showError(WwUtil.getResString(ResourceIds19.searchserver_failed));
                    return;
                }else if (localSearchRsp.errcode != 0) {
                    Logger7.logWarn(TAG,
                            "localBeforeLoginSearch localSearchRsp.errcode="
                                    + localSearchRsp.errcode);

                    dismissProgress();
                    if (localSearchRsp.errcode == -555) {
                        showError(WwUtil.getResString(ResourceIds19.find_so_many_corps));
                    } else {
                        showError(new String(localSearchRsp.errmsg));
                    }
                    return;
                } else {
                    localDomin1 = localSearchRsp.intranetDomains;
                    localDomin2 = localSearchRsp.extranetDomains;

                    // An absent intranet or extranet entry becomes an empty host with port 0, so
                    // the blank check below treats missing and empty hosts the same way.
                    String strDomain1 = localDomin1 == null ? "" : new String(localDomin1.domin);
                    int port1 = localDomin1 == null ? 0 : localDomin1.port;
                    String strDomain2 = localDomin2 == null ? "" : new String(localDomin2.domin);
                    int port2 = localDomin2 == null ? 0 : localDomin2.port;
                    //返回的数据正确的
                    if (StringUtils3.isBlankString(strDomain1)
                            && StringUtils3.isBlankString(strDomain2)) {
                        // Reached only when both hosts are blank. The callback's own message is
                        // shown if it is non-blank; otherwise searchserver_failed is used.
                        Logger7.logWarn(TAG, "localBeforeLoginSearch ip1 and ip2 is null");

                        dismissProgress();
                        String err = callbackErrMsg;
                        if (StringUtils3.isBlankString(callbackErrMsg)) {
                            err = getString(ResourceIds19.searchserver_failed);
                        }
                        showError(err);
                        return;
                    } else {

                        // At least one host is present at this point. The switch-account flag set
                        // here is what makes finish later restore the last login profile. The corp
                        // id is reset before the new domain is applied.
                        LoginModeUtil.setSwitchAccountLogout(true);
                        Application.getInstance().resetCorpId();

                        LoginService.detectAgentDomainCache(strDomain1, strDomain2);

                        // Both hosts and ports are applied. serverCode 0 saves domain type 2,
                        // starts the account-input screen from the account provider's intent, and
                        // logs out same-vid profiles. serverCode 155 shows the platform-domain
                        // tip, and any other code shows the generic search failure.
                        AccountProvider.getInstance().setDomain(true, strDomain1, port1, strDomain2, port2, new DomainCallback() {
                            @Override
                            public void onSetDomainResult(int serverCode, int localCode, int step, WwLoginKeys.DomainsInfo domainsInfo) {
                                Logger7.log(4, TAG, "setDomain onResult serverCode " + serverCode + ", localCode " + localCode + ", step " + step);
                                dismissProgress();
                                if (serverCode == 0) {
                                    LoginDomainUtil.saveDomainType(2);
                                    IAccount account = AccountProvider.getInstance();
                                    startActivity(account.getIntent_SettingAddEntityInputAccountActivity(SettingAddEntityStartActivity.this));
                                    logoutSameVidProfiles();
                                } else {

                                    String decodedErrorMsg;
                                    if (serverCode == 155) {
                                        decodedErrorMsg = WwUtil.getResString(ResourceIds19.input_account_platform_doman_tip);
                                    } else {
                                        decodedErrorMsg = WwUtil.getResString(ResourceIds19.searchserver_failed);
                                    }

                                    showError(decodedErrorMsg);
                                }
                            }
                        });
                        return;
                    }
                }
            }
        });

    }

    public static void startAddAccount(SettingAddEntityStartActivity activity, String orgDomain) {
        activity.triggerAddAccount(orgDomain);
    }

    /**
     * Static forwarder used by the domain text watcher in initView to recompute the button state.
     */
    public static void refreshActionBtn(SettingAddEntityStartActivity settingAddEntityStartActivity) {
        settingAddEntityStartActivity.updateActionBtnStatus();
    }

    public static void logoutOthers(SettingAddEntityStartActivity activity) {
        activity.logoutSameVidProfiles();
    }

    /**
     * Stores the enum's ordinal rather than the enum itself, because initData reads the extra back
     * as an int and compares it against ordinals.
     */
    public static Intent newIntent(Context context, SettingAddEntityStartActivity_AddEntityFromType fromType) {
        Intent intent = new Intent(context, SettingAddEntityStartActivity.class);
        intent.putExtra(FROM_TYPE, fromType.ordinal());
        return intent;
    }

    /**
     * Button 1 is the back icon handled in onTopBarViewButtonClicked. Button 2 shows the
     * has_logined text with no icon, and that handler acts on id 1 only.
     */
    public final void setupTopBarButtons() {
        getTopBar().setButton(1, DrawableRes8.back_icon, 0);
        getTopBar().setButton(2, 0, ResourceIds19.has_logined);
    }

    @Override
    public int baseContentLayout() {
        return LayoutRes7.layout_setting_add_entity_start;
    }

    @Override
    public void bindView() {
        super.bindView();
        mBigTitleView = (BigTitleView) findViewById(IdRes7.idBigTitle);

        mActionButton = (Button) findViewById(IdRes7.idActionButton2);

        domainInfoInput = (ClearableEditText) findViewById(IdRes7.idDomainInfoInput);
    }

    /**
     * Calls LogoutSaas on every logged-in profile whose vid equals the current profile's vid,
     * which includes the current profile if it is in the list. The current vid is re-read on each
     * pass. Nothing happens when the profile manager is null.
     */
    public final void logoutSameVidProfiles() {
        ProfileManager profileManager = Application.getInstance().GetProfileManager();
        if (profileManager != null) {
            for (Profile profile : profileManager.GetLoginProfileList()) {
                if (profile.vid() == profileManager.GetCurrentProfile().vid()) {
                    profile.getServiceManager().GetLoginService().LogoutSaas(false, true, null);
                }
            }
        }
    }

    /**
     * After closing, the close event for the from-type is reported. If triggerAddAccount set the
     * switch-account flag, the temporary profile is cleared. The last login profile becomes
     * current again if its state is 1 and it differs from the current profile in vid or corp id.
     * The add-account state is then reset.
     */
    @Override
    public void finish() {
        super.finish();

        if (mFromType == SettingAddEntityStartActivity_AddEntityFromType.TYPE_FROM_LEFT.ordinal()) {
            OSSLOG_Login.INSTANCE.clickLeftClose().report();
        } else if (mFromType == SettingAddEntityStartActivity_AddEntityFromType.TYPE_FROM_SETTING.ordinal()) {
            OSSLOG_Login.INSTANCE.clickSetUpClose().report();
        }

        if (LoginModeUtil.isSwitchAccountLogout()) {
            Application.getInstance().GetProfileManager().clearTemporaryProfile();
            Profile lastProfile = Application.getInstance().GetProfileManager().GetLastLoginProfile();
            if (lastProfile != null && lastProfile.getState() == 1) {
                Profile currentProfile = Application.getInstance().GetProfileManager().GetCurrentProfile();
                if (!Application.getInstance().GetProfileManager().isSameVidAndCorpId(lastProfile, currentProfile)) {
                    Application.getInstance().GetProfileManager().ChangeCurrentProfile(lastProfile);
                }
            }

            LoginModeUtil.resetAddAccountState();
        }
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);

        final Intent intent = getIntent();
        mFromType = intent.getIntExtra(FROM_TYPE, 0);
    }

    @Override
    public void initView() {
        super.initView();

        setupTopBarButtons();
        this.mBigTitleView.setMainTitle(getString(ResourceIds19.input_inner_platform_domain));

        this.mActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read through the static getter and passed as typed, untrimmed, to
                // triggerAddAccount.
                triggerAddAccount(getDomainInfoInput(SettingAddEntityStartActivity.this).getText().toString());
            }
        });

        // Each edit to the domain field re-runs updateActionBtnStatus via refreshActionBtn.
        domainInfoInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                refreshActionBtn(SettingAddEntityStartActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the initial state once, since the watcher fires only on later edits. An empty field
        // starts with the button disabled.
        updateActionBtnStatus();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Enabled whenever the domain field has any characters. TextUtils.isEmpty checks length only,
     * so whitespace-only input such as " " enables it. The alpha comes from the resulting enabled
     * state, set through the account provider.
     */
    public final void updateActionBtnStatus() {
        ViewUtil.setEnabledIfChanged(this.mActionButton,
                !TextUtils.isEmpty(domainInfoInput.getText())
        );

        AccountProvider.getInstance().setButtonAlpha_SuperWxAuthActivity(this.mActionButton, this.mActionButton.isEnabled());
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    /**
     * Only the back button, id 1, closes the screen, and closing runs the profile restore in
     * finish.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            finish();
        }
    }

    public static ClearableEditText getDomainInfoInput(SettingAddEntityStartActivity activity) {
        return activity.domainInfoInput;
    }
}

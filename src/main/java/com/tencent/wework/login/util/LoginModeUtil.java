/*
 * Decides which login modes the login screen offers and how they are named, using the domain's
 * login configuration (WwLoginKeys.DomainsInfo). It also keeps the last login name, the last login
 * type and a switch-account flag in the "sp_login_setting" preferences. Each nested class wraps
 * one mode and reads DomainInfo.get() once, when it is built. The static getters return the stored
 * static instance if one was assigned, otherwise a new object with fresh domain info.
 * getAvailableLoginTypes collects the enabled modes in a fixed order, and updateLoginHint turns
 * that list into label text. WeixinLogin needs loginListener set through setLoginListener before
 * it meets a domain that has a loginTypeWeixin block.
 */
package com.tencent.wework.login.util;

import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.DomainInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtil;
import unnamed.SharedPrefsManager;
import unnamed.StringUtils3;
import unnamed.LocalizedStringPicker;
import unnamed.StringRes5;
import unnamed.CorpAccountCapabilities;
import unnamed.VersionCheck;
import unnamed.AppConfig;

public class LoginModeUtil {
    /**
     * While any of these holders stays null, its getter builds a new mode object on every call, so
     * each call sees the current domain info rather than a cached copy.
     */
    public static AccountLogin accountLogin;
    /**
     * Read by WeixinLogin.isEnabled through getLoginListener; it must be set before that check
     * reaches a domain with a loginTypeWeixin block, or the isAvailable call dereferences null.
     */
    public static CorpAccountCapabilities loginListener;
    public static ScodeLogin scodeLogin;
    public static SmsLogin smsLogin;
    public static ThirdAppLogin thirdAppLogin;
    public static WeixinLogin weixinLogin;

    /**
     * setLastLoginType stores the ordinal, so reordering or inserting constants changes what saved
     * values mean; TYPE_UNKNOWN at ordinal 0 is the read default.
     */
    public enum LoginType {
        TYPE_UNKNOWN,
        TYPE_WEIXIN,
        TYPE_ACCOUNT,
        TYPE_SMS,
        TYPE_THIRD,
        TYPE_SCODE
    }

    public static class AccountLogin {
        /**
         * Read once, when the object is built; a later change to the domain info is not seen by
         * this instance.
         */
        public WwLoginKeys.DomainsInfo domainInfo = DomainInfo.get();

        /**
         * Prefers the account block's authErrMsg and falls back to the domain-level authErrMsg;
         * either is turned into a String and passed through pickLocalized.
         */
        public String getAuthErrorMsg() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            if (domainsInfo == null) {
                return "";
            }
            if (domainsInfo.loginTypeAccount == null) {
                return LocalizedStringPicker.pickLocalized(new String(this.domainInfo.authErrMsg));
            }
            return LocalizedStringPicker.pickLocalized(new String(this.domainInfo.loginTypeAccount.authErrMsg));
        }

        /**
         * Returns 0 without domain info; otherwise the account block's authType, or the
         * domain-level authType when that block is missing. hasLocalAuth treats any value above 0
         * as set.
         */
        public int getAuthType() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            if (domainsInfo == null) {
                return 0;
            }
            WwLoginKeys.LoginTypeAccount tempAccountLogin = domainsInfo.loginTypeAccount;
            if (tempAccountLogin == null) {
                return domainsInfo.authType;
            }
            return tempAccountLogin.authType;
        }

        /** The domain offers a login of its own (an auth type is set). */
        public boolean hasLocalAuth() {
            return getAuthType() > 0;
        }

        public String getName() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            // Falls back to the built-in account label when the domain gives no name or a blank
            // one.
            String result = domainsInfo != null && domainsInfo.loginTypeAccount != null ? LocalizedStringPicker.pickLocalized(new String(this.domainInfo.loginTypeAccount.name)) : "";
            return StringUtils3.isBlankString(result) ? WwUtil.getString(StringRes5.login_type_account) : result;
        }

        public String getNameHint() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            return (domainsInfo == null || domainsInfo.loginTypeAccount == null) ? "" : LocalizedStringPicker.pickLocalized(new String(this.domainInfo.loginTypeAccount.nameHint));
        }

        public String getPwdHint() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            return (domainsInfo == null || domainsInfo.loginTypeAccount == null) ? "" : LocalizedStringPicker.pickLocalized(new String(this.domainInfo.loginTypeAccount.pwdHint));
        }

        public String getPasswordHint() {
            return getPwdHint();
        }

        public boolean isAccountEnabled() {
            return isEnabled();
        }

        public boolean isPasswordLoginEnabled() {
            return isEnabled();
        }

        public String getThirdModPwdUrl() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            // The URL strings are returned as given, without the localisation step used for names
            // and hints.
            return (domainsInfo == null || domainsInfo.loginTypeAccount == null) ? "" : new String(this.domainInfo.loginTypeAccount.thirdModPwdUrl);
        }

        public String getThirdResetPwdUrl() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            return (domainsInfo == null || domainsInfo.loginTypeAccount == null) ? "" : new String(this.domainInfo.loginTypeAccount.thirdResetPwdUrl);
        }

        /**
         * Unlike the other modes, this check has no version or local-config gate; only the account
         * block's isActive counts.
         */
        public boolean isEnabled() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            return (domainsInfo == null || domainsInfo.loginTypeAccount == null || !domainsInfo.loginTypeAccount.isActive) ? false : true;
        }
    }

    public static class ScodeLogin {
        public WwLoginKeys.DomainsInfo domainInfo = DomainInfo.get();

        public boolean isEnabled() {
            // This gate fails only when both the version check and the local-login config are
            // false; either one alone lets the domain check run.
            if (!VersionCheck.isVersion130Supported() && !AppConfig.isLocalLoginEnabled()) {
                return false;
            }
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            if (domainsInfo != null) {
                WwLoginKeys.LoginTypeScode loginTypeScode = domainsInfo.loginTypeScode;
                // Scode also needs WwUtil.isScodeLoginSupported, beyond an active block in the
                // domain info.
                if (loginTypeScode != null && loginTypeScode.isActive && WwUtil.isScodeLoginSupported()) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class SmsLogin {
        public WwLoginKeys.DomainsInfo domainInfo = DomainInfo.get();

        public String getTitle() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            String result = (domainsInfo == null || domainsInfo.loginTypeVcode == null) ? "" : LocalizedStringPicker.pickLocalized(new String(this.domainInfo.loginTypeVcode.name));
            // A blank or missing domain name falls back to the built-in SMS label.
            return StringUtils3.isBlankString(result) ? WwUtil.getString(StringRes5.login_type_sms) : result;
        }

        public boolean isEnabled() {
            if (!VersionCheck.isVersion130Supported() && !AppConfig.isLocalLoginEnabled()) {
                return false;
            }
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            if (domainsInfo != null) {
                WwLoginKeys.LoginTypeVcode loginTypeVcode = domainsInfo.loginTypeVcode;
                if (loginTypeVcode != null && loginTypeVcode.isActive) {
                    return true;
                }
            }
            return false;
        }

        public boolean isSmsEnabled() {
            return isEnabled();
        }
    }

    public static class ThirdAppLogin {
        public WwLoginKeys.DomainsInfo domainInfo = DomainInfo.get();

        public String getAppName() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            // The app name and scheme are raw strings and skip pickLocalized, unlike
            // getDisplayName.
            return (domainsInfo == null || domainsInfo.loginTypeThirdApp == null) ? "" : new String(this.domainInfo.loginTypeThirdApp.appName);
        }

        public String getDisplayName() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            String result = (domainsInfo == null || domainsInfo.loginTypeThirdApp == null) ? "" : LocalizedStringPicker.pickLocalized(new String(this.domainInfo.loginTypeThirdApp.name));
            return StringUtils3.isBlankString(result) ? WwUtil.getString(StringRes5.login_type_third) : result;
        }

        public String getScheme() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            return (domainsInfo == null || domainsInfo.loginTypeThirdApp == null) ? "" : new String(this.domainInfo.loginTypeThirdApp.scheme);
        }

        public boolean isEnabled() {
            if (!VersionCheck.isVersion130Supported() && !AppConfig.isLocalLoginEnabled()) {
                return false;
            }
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            if (domainsInfo != null) {
                WwLoginKeys.LoginTypeThirdApp loginTypeThirdApp = domainsInfo.loginTypeThirdApp;
                if (loginTypeThirdApp != null && loginTypeThirdApp.isActive) {
                    return true;
                }
            }
            return false;
        }

        public boolean isThirdAppLoginEnabled() {
            return isEnabled();
        }
    }

    public static class WeixinLogin {
        public WwLoginKeys.DomainsInfo domainInfo = DomainInfo.get();

        public String getName() {
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            String result = (domainsInfo == null || domainsInfo.loginTypeWeixin == null) ? "" : LocalizedStringPicker.pickLocalized(new String(this.domainInfo.loginTypeWeixin.name));
            return StringUtils3.isBlankString(result) ? WwUtil.getString(StringRes5.login_type_weixin) : result;
        }

        public boolean isEnabled() {
            if (!VersionCheck.isVersion130Supported() && !AppConfig.isLocalLoginEnabled()) {
                return false;
            }
            WwLoginKeys.DomainsInfo domainsInfo = this.domainInfo;
            if (domainsInfo == null) {
                return false;
            }
            WwLoginKeys.LoginTypeWeixin loginTypeWeixin = domainsInfo.loginTypeWeixin;
            // Domains without a loginTypeWeixin block use the domain-level wxlogin flag; with the
            // block, the flag is ignored and isActive plus the listener's isAvailable decide.
            if (loginTypeWeixin == null) {
                return domainsInfo.wxlogin;
            }
            return loginTypeWeixin.isActive && LoginModeUtil.getLoginListener().isAvailable();
        }

        public boolean isAvailable() {
            return isEnabled();
        }

        public boolean isWeworkEnabled() {
            return isEnabled();
        }

        /** Whether the messenger binding shows: as messenger login is on. */
        public boolean isWechatBindEnabled() {
            return isEnabled();
        }

        /**
         * Whether the messenger route is taken (the legacy login mode): as messenger login is on. It
         * resets nothing; LoginModeUtil.resetAddAccountState does.
         */
        public boolean resetAddAccountState() {
            return isEnabled();
        }
    }

    public static ScodeLogin getScodeLogin() {
        ScodeLogin instance = scodeLogin;
        // When nothing is stored, a new object is returned and not saved, so two calls can give
        // different instances.
        return instance == null ? new ScodeLogin() : instance;
    }

    public static void setLoginListener(CorpAccountCapabilities listener) {
        loginListener = listener;
    }

    public static void setSwitchAccountLogout(boolean isSwitchAccountLogout) {
        // Written asynchronously through apply(); isSwitchAccountLogout reads false until the flag
        // is set.
        SharedPrefsManager.edit3("sp_login_setting").putBoolean("key_is_switch_account_logout_login", isSwitchAccountLogout).apply();
    }

    public static boolean isSwitchAccountLogout() {
        return SharedPrefsManager.getPrefs("sp_login_setting").getBoolean("key_is_switch_account_logout_login", false);
    }

    public static void resetAddAccountState() {
        // Clears two separate flags, the stored preference and the setting manager's add-account
        // state, so both must be reset together.
        setSwitchAccountLogout(false);
        Application.getInstance().GetSettingManager().setIsAddAccount(false);
    }

    public static WeixinLogin getWeixinLogin() {
        WeixinLogin instance = weixinLogin;
        return instance == null ? new WeixinLogin() : instance;
    }

    public static AccountLogin getAccountLogin() {
        AccountLogin instance = accountLogin;
        return instance == null ? new AccountLogin() : instance;
    }

    /**
     * This and the getters below are aliases that delegate to the main getters and add no logic of
     * their own.
     */
    public static AccountLogin getAccountLoginMode() {
        return getAccountLogin();
    }

    public static AccountLogin getPasswordMode() {
        return getAccountLogin();
    }

    public static SmsLogin getSmsLoginMode() {
        return getSmsLogin();
    }

    public static WeixinLogin getWeworkLoginMode() {
        return getWeixinLogin();
    }

    public static WeixinLogin getWechatMode() {
        return getWeixinLogin();
    }

    public static ThirdAppLogin getThirdAppMode() {
        return getThirdAppLogin();
    }

    public static List<LoginType> getSupportLoginTypes(LoginType currentLoginType) {
        return getAvailableLoginTypes(currentLoginType);
    }

    public static boolean isLoginTypeSupported(LoginType loginType) {
        return isLoginTypeEnabled(loginType);
    }

    public static SmsLogin getSmsLogin() {
        SmsLogin instance = smsLogin;
        return instance == null ? new SmsLogin() : instance;
    }

    public static ThirdAppLogin getThirdAppLogin() {
        ThirdAppLogin instance = thirdAppLogin;
        return instance == null ? new ThirdAppLogin() : instance;
    }

    /**
     * Every mode's isEnabled is evaluated, the current type is excluded, and results are added in
     * the order scode, weixin, account, SMS, third. For example, with weixin, account and SMS
     * enabled and current TYPE_ACCOUNT, the result is [TYPE_WEIXIN, TYPE_SMS].
     */
    public static List<LoginType> getAvailableLoginTypes(LoginType currentLoginType) {
        List<LoginType> availableList = new ArrayList<>();
        boolean hasWeixinLogin = getWeixinLogin().isEnabled() && currentLoginType != LoginType.TYPE_WEIXIN;
        boolean hasAccountLogin = getAccountLogin().isEnabled() && currentLoginType != LoginType.TYPE_ACCOUNT;
        boolean hasSmsLogin = getSmsLogin().isEnabled() && currentLoginType != LoginType.TYPE_SMS;
        boolean hasThirdAppLogin = getThirdAppLogin().isEnabled() && currentLoginType != LoginType.TYPE_THIRD;
        boolean hasScodeLogin = getScodeLogin().isEnabled() && currentLoginType != LoginType.TYPE_SCODE;
        if (hasScodeLogin) {
            availableList.add(LoginType.TYPE_SCODE);
        }
        if (hasWeixinLogin) {
            availableList.add(LoginType.TYPE_WEIXIN);
        }
        if (hasAccountLogin) {
            availableList.add(LoginType.TYPE_ACCOUNT);
        }
        if (hasSmsLogin) {
            availableList.add(LoginType.TYPE_SMS);
        }
        if (hasThirdAppLogin) {
            availableList.add(LoginType.TYPE_THIRD);
        }
        return availableList;
    }

    /**
     * TYPE_UNKNOWN and null both fall through to false.
     */
    public static boolean isLoginTypeEnabled(LoginType loginType) {
        if (loginType == LoginType.TYPE_ACCOUNT) {
            return getAccountLogin().isEnabled();
        }
        if (loginType == LoginType.TYPE_SMS) {
            return getSmsLogin().isEnabled();
        }
        if (loginType == LoginType.TYPE_WEIXIN) {
            return getWeixinLogin().isEnabled();
        }
        if (loginType == LoginType.TYPE_THIRD) {
            return getThirdAppLogin().isEnabled();
        }
        if (loginType == LoginType.TYPE_SCODE) {
            return getScodeLogin().isEnabled();
        }
        return false;
    }

    public static void setLastLoginName(String loginName) {
        // An empty name is ignored, so the previously saved name is kept.
        if (StringUtil.isEmpty(loginName)) {
            return;
        }
        SharedPrefsManager.edit3("sp_login_setting").putString("key_last_login_name", loginName).apply();
    }

    public static String getLastLoginName() {
        return SharedPrefsManager.getPrefs("sp_login_setting").getString("key_last_login_name", "");
    }

    public static void setLastLoginType(LoginType loginType) {
        // loginType must not be null, because ordinal() is called on it.
        SharedPrefsManager.edit3("sp_login_setting").putInt("key_new_login_type", loginType.ordinal()).apply();
    }

    public static int getLastLoginType() {
        // Returns the raw ordinal, not the enum; it is 0 (TYPE_UNKNOWN) when nothing was saved.
        return SharedPrefsManager.getPrefs("sp_login_setting").getInt("key_new_login_type", LoginType.TYPE_UNKNOWN.ordinal());
    }

    // Builds the hint text from the login types available besides scode login
    public static void updateLoginHint(LoginType currentLoginType, TextView mTvLoginHint) {
        String loginName = "";
        // Passing TYPE_SCODE only drops scode, so the list holds up to four types in the order
        // weixin, account, SMS, third, and it can include currentLoginType itself.
        List<LoginType> availableLoginTypeList = getAvailableLoginTypes(LoginType.TYPE_SCODE);
        // All four shown and current not weixin gives the all-types text; all four with current
        // weixin falls to the final branch and shows the weixin name.
        if (availableLoginTypeList.size() == 4 && currentLoginType != LoginType.TYPE_WEIXIN) {
            loginName = WwUtil.getString(StringRes5.login_hint_all_types);
        } else if (availableLoginTypeList.size() == 3) {
            // The inner branch runs when weixin is disabled, so the list is exactly account, SMS,
            // third; or when the current type is weixin, which shows its own name.
            if (!isLoginTypeEnabled(LoginType.TYPE_WEIXIN) || currentLoginType == LoginType.TYPE_WEIXIN) {
                if (!isLoginTypeEnabled(LoginType.TYPE_WEIXIN)) {
                    if (currentLoginType == LoginType.TYPE_ACCOUNT) {
                        // Current account gives the prefix plus the hint of list[1] (SMS); any
                        // other current type shows only the hint of list[2] (third).
                        loginName = WwUtil.getString(StringRes5.login_hint_prefix) + "/" + getLoginTypeHint(availableLoginTypeList.get(1));
                    } else {
                        loginName = getLoginTypeHint(availableLoginTypeList.get(2));
                    }
                } else {
                    loginName = getLoginTypeName(currentLoginType);
                }
            } else if (availableLoginTypeList.get(1) == LoginType.TYPE_ACCOUNT) {
                loginName = WwUtil.getString(StringRes5.login_hint_prefix) + "/" + getLoginTypeHint(availableLoginTypeList.get(2));
            } else {
                // The list is weixin, SMS, third here, so the alternate prefix joins the third-app
                // hint.
                loginName = WwUtil.getString(StringRes5.login_hint_prefix_alt) + "/" + getLoginTypeHint(availableLoginTypeList.get(2));
            }
        } else {
            // Any list size other than 3 or 4 shows only the current mode's own name.
            loginName = getLoginTypeName(currentLoginType);
        }
        mTvLoginHint.setText(loginName);
    }

    /**
     * Account and SMS use fixed built-in labels here, while getLoginTypeName uses the
     * domain-configured names; both add the third-app suffix and return an empty string for
     * unknown types.
     */
    public static String getLoginTypeHint(LoginType currentLoginType) {
        if (currentLoginType == LoginType.TYPE_WEIXIN) {
            return getWeixinLogin().getName();
        }
        if (currentLoginType == LoginType.TYPE_ACCOUNT) {
            return WwUtil.getString(StringRes5.login_type_account);
        }
        if (currentLoginType == LoginType.TYPE_SMS) {
            return WwUtil.getString(StringRes5.login_type_sms);
        }
        if (currentLoginType == LoginType.TYPE_THIRD) {
            return getThirdAppLogin().getDisplayName() + WwUtil.getString(StringRes5.login_type_third_suffix);
        }
        if (currentLoginType == LoginType.TYPE_SCODE) {
            return WwUtil.getString(StringRes5.login_type_scode);
        }
        return "";
    }

    public static String getLoginTypeName(LoginType currentLoginType) {
        if (currentLoginType == LoginType.TYPE_WEIXIN) {
            return getWeixinLogin().getName();
        }
        if (currentLoginType == LoginType.TYPE_ACCOUNT) {
            return getAccountLogin().getName();
        }
        if (currentLoginType == LoginType.TYPE_SMS) {
            return getSmsLogin().getTitle();
        }
        if (currentLoginType == LoginType.TYPE_THIRD) {
            return getThirdAppLogin().getDisplayName() + WwUtil.getString(StringRes5.login_type_third_suffix);
        }
        if (currentLoginType == LoginType.TYPE_SCODE) {
            return WwUtil.getString(StringRes5.login_type_scode);
        }
        return "";
    }

    /**
     * Returns whatever setLoginListener stored, which is null until it is called.
     */
    public static CorpAccountCapabilities getLoginListener() {
        return loginListener;
    }
}

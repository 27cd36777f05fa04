/*
 * Answers the app's feature, configuration, account and crypto questions by reading a few outside
 * sources on every call, and keeps no state of its own. Most methods fetch the domain
 * configuration from DomainInfo.get(). A missing configuration reads as off, empty text or zero,
 * and an integer flag counts as on when it is nonzero. Other methods read the current profile's
 * corp switches with a false or numeric default, the local global features of the login config
 * manager, build constants, or native calls on Application and Util. Password rules come from the
 * corp configuration once isLoggedIn() reports a login, and from the domain configuration before
 * that. Nothing is cached, so each answer reflects what those sources hold at the moment of the
 * call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.logic.WxvoipService;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.Util;
import com.tencent.weworklocal.foundation.model.DomainInfo;
import com.tencent.weworklocal.foundation.model.SelfSignCerts;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class WwUtilDelegate2 implements WwUtilDelegate {

    @Override
    public String getAuth3RdAppServiceActionName() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // A null configuration gives empty text; otherwise the stored field is turned into a
        // String through StringUtils3.bytesToUtf8String.
        return cfg == null ? "" : StringUtils3.bytesToUtf8String(cfg.auth3RdAppServiceActionName);
    }

    @Override
    public boolean iSBlackListEnabled() {
        // A corp switch of the current profile, read with false as the default, so a corp that
        // never set the key keeps the feature off.
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww300_black_list_enable", false);
    }

    @Override
    public boolean isGaContact() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // The flag is stored as an integer: any nonzero value means on, and a missing domain
        // configuration means off. The is… checks on DomainInfo further down follow this same
        // pattern.
        return cfg != null && cfg.gaContact != 0;
    }

    @Override
    public boolean isAudit() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.audit != 0;
    }

    @Override
    public String getHashRandomUuid() {
        // Precondition: a current profile with a service manager and login service must exist,
        // because no step of this chain is null-checked.
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService().hashRandomUUID();
    }

    @Override
    public boolean isWw253RendaCloudServiceLogin() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww253RendaCloudServiceLogin != 0;
    }

    @Override
    public boolean isAddConversationMembersAndShare() {
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww300_add_conversation_members_and_share", false);
    }

    @Override
    public boolean isHongbao() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.hongbao != 0;
    }

    @Override
    public String getCaSdkConf() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // The field is returned as stored; only a missing configuration is mapped to empty text.
        return cfg != null ? cfg.caSdkConf : "";
    }

    @Override
    public String getWwLocalEncryptKey() {
        // Forwarded to the native Util layer; this class does nothing to the key.
        return Util.GetWwLocalEncryptKey();
    }

    @Override
    public boolean isVoip() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.voip != 0;
    }

    @Deprecated
    @Override
    public boolean GetLegacyLoginMode() {
        return LoginModeUtil.getWeixinLogin().resetAddAccountState();
    }

    @Override
    public int getPasswordHistory() {
        // Logged in, the corp configuration decides; before login, the domain configuration does.
        // A logged-in user whose corp config lacks password settings gets 0 and does not fall back
        // to the domain configuration.
        if (isLoggedIn()) {
            Corpinfo.CorpConfig corpInfo;
            if ((corpInfo = EnterpriseMgrProvider.get().getCurrentCorpInfo()) == null
                    || corpInfo.passwordSettings == null) {
                return 0;
            }
            return corpInfo.passwordSettings.passwordHistory;
        }
        WwLoginKeys.DomainsInfo loginConfig = DomainInfo.get();
        if (loginConfig == null || loginConfig.passwordSettings == null) {
            return 0;
        }
        return loginConfig.passwordSettings.passwordHistory;
    }

    @Override
    public boolean isWw253ChatApply() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww253ChatApply != 0;
    }

    @Override
    public int encryptWrite(byte[] bs, int offset, byte[] bs1, int i, int len) {
        // Both buffers, their offsets and the length go straight to Util.EncryptWrite, and its int
        // result is returned unchanged; decryptRead mirrors this with Util.DecryptRead.
        return Util.EncryptWrite(bs, offset, bs1, i, len);
    }

    @Override
    public boolean isContactCustomers() {
        // Read from the login config manager's local global features rather than from a per-corp
        // switch of the profile.
        return Application.getInstance().GetLoginConfigManager()
                .GetLocalGlobalFeaturesValueBoolByKey("ww2921_contact_customers");
    }

    @Override
    public int getShortPort() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // A missing configuration yields port 0, the same fallback getHttpsShortPort uses.
        return cfg != null ? cfg.shortPort : 0;
    }

    @Override
    public String getWemeetHybridMeetProxyInfo() {
        return Application.getInstance().GetLoginConfigManager()
                .GetLocalGlobalFeaturesValueStringByKey("ww300_wemeet_hybrid_meet_proxy_info");
    }

    @Override
    public boolean isJsapiLargeVideoUpload() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.jsapiLargeVideoUpload != 0;
    }

    @Override
    public boolean isFavParty() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.favParty != 0;
    }

    @Override
    public boolean isNewVoiceDataToText() {
        // Per-corp switch with a false default, like the other getCorpInfoBooleanValueByKeyDefault
        // lookups.
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww2910_new_voice_data_to_text", false);

    }

    @Override
    public boolean isWw230CaLogin() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // Unlike the integer flags, ww230CaLogin is a boolean, and the configuration alone is not
        // enough: WwUtil.isCaLoginAvailable() must also agree. Short-circuiting skips that check
        // when the configuration is missing or the flag is off.
        return cfg != null && cfg.ww230CaLogin && WwUtil.isCaLoginAvailable();
    }

    @Override
    public boolean isWw240ContinuousPositioning() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww240ContinuousPositioning != 0;
    }

    @Override
    public boolean isOpenScheduleJsapi() {
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww304_open_schedule_jsapi", false);
    }

    @Override
    public int getHttpsShortPort() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null ? cfg.httpsShortPort : 0;
    }

    @Override
    public boolean isLocalProxySdkTypeNone() {
        // Proxy SDK type 0 counts as none; isLocalProxySdkTypeTwo tests the same setting against
        // the value 2.
        return Application.getInstance().GetSettingManager().getLocalProxySdkType() == 0;
    }

    @Override
    public boolean isWw244VoipmeetingWaterMark() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww244VoipmeetingWaterMark != 0;
    }

    @Override
    public long getLoginUserCorpId() {
        // Precondition: a login user must exist, since the result of getLoginUser() is used
        // without a null check; getLoginUserRemoteId has the same requirement.
        return AccountProvider.get().getLoginUser().getCorpId();
    }

    @Override
    public boolean hasPasswordSettings() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        Corpinfo.CorpConfig corpinfo = EnterpriseMgrProvider.get().getCurrentCorpInfo();
        // True when either source carries password settings, or when the ww244 password rules are
        // off. Example: no settings anywhere and ww244PasswordRules at 1 gives false; the same
        // with the rule flag at 0 gives true. Both lookups run first, whatever the login state.
        return ((cfg != null && cfg.passwordSettings != null)
                || (corpinfo != null && corpinfo.passwordSettings != null))
                || (!isWw244PasswordRules());
    }

    @Override
    public String getOrganizationRoleLabel() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // Uses StringUtils3.bytesToUtf8, a different helper from the bytesToUtf8String applied to
        // the auth fields.
        return cfg == null ? "" : StringUtils3.bytesToUtf8(cfg.ww244OrganizationRoleLabel);
    }

    /**
     * Public but not an interface override; hasPasswordSettings reads it to decide whether missing
     * settings matter.
     */
    public boolean isWw244PasswordRules() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww244PasswordRules != 0;
    }

    @Override
    public boolean isFaceSecondaryVerification() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww240FaceSecondaryVerification != 0;
    }

    @Override
    public boolean isCollectionSheetEntry() {
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww303_collectionsheet_entry", false);
    }

    @Override
    public int getWw254RevokeTimeSetting() {
        // Default of 24 * 60 = 1440 minutes, one day.
        int minutes = 24 * 60;

        WwLoginKeys.DomainsInfo domainsInfo = DomainInfo.get();
        // Only a positive configured value replaces the default: a setting of 30 gives 30, while 0
        // or a negative value keeps 1440.
        if (domainsInfo != null && domainsInfo.ww254RevokeTimeSetting > 0) {
            minutes = domainsInfo.ww254RevokeTimeSetting;
        }

        // Logs the minutes actually returned, after the default has been applied.
        Logger7.d("WwUtilDelegate", "ww254RevokeTimeSetting", minutes);

        return minutes;
    }

    @Override
    public String getCorpRsaKey() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        String rsaKey = cfg != null ? cfg.corpRsaKey : "";
        // A missing configuration and a blank configured key both fall back to
        // BuildConfig.RSA_KEY.
        if (StringUtils3.isBlankString(rsaKey)) {
            rsaKey = BuildConfig.RSA_KEY;
        }
        return rsaKey;
    }

    @Override
    public boolean isWw244TbsUseOldMode() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww244TbsUseOldMode != 0;
    }

    @Override
    public void initCallServices() {
        // Runs the four call-related setups in this fixed order: VoIP event listener, Wxvoip
        // observer, PSTN engine, then the dual-SIM call receiver.
        VoipManager.getInstance().registerEventListener();
        WxvoipService.getWxvoipService().initObserver();
        PopupPstnManager.getInstance().initPstnEngine();
        VoipManager.getInstance().registerEvents_DualSimCallReceiver();
    }

    @Override
    public boolean isWw240ModifyPhoneNumber() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww240ModifyPhoneNumber != 0;
    }

    @Override
    public boolean isWw270RoomTopMsg() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww270RoomTopMsg != 0;
    }

    @Override
    public boolean isOpenTranslation() {
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww302_open_translation", false);
    }

    @Override
    public boolean isWw140Devicemanagement() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww140Devicemanagement != 0;
    }

    @Override
    public boolean isAppForgetPwd() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.appForgetpwd != 0;
    }

    @Override
    public boolean isWw255PlayCustomSound() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww255PlayCustomSound != 0;
    }

    @Override
    public boolean isSslEnable() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // sslEnable is a boolean field, so it is used directly rather than compared with 0.
        return cfg != null && cfg.sslEnable;
    }

    @Override
    public boolean isWw244OrganizationRole() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww244OrganizationRole != 0;
    }

    @Override
    public boolean isWw160RoomMemberResort() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww160RoomMemberResort != 0;
    }

    @Override
    public boolean isWw26ComplianceCheck() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww26ComplianceCheck != 0;
    }

    @Override
    public boolean isWw220MultiGroupManager() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww220MultiGroupManager != 0;
    }

    @Override
    public boolean isWw240100WOrganization() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww240100WOrganization != 0;
    }

    @Override
    public boolean isWw220Dlna() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww220Dlna != 0;
    }

    @Override
    public boolean isWw230PictureAndVideo() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww230PictureAndVideo != 0;
    }

    @Override
    public boolean isWw27ChatPermission() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww27ChatPermission != 0;
    }

    @Override
    public String getValidUrl(String url) {
        // The URL check is done by native code on Application; this method only forwards the
        // string, as getWebValidUrl and getExtranetUrl do.
        return Application.getInstance().nativeGetValidUrl(url);
    }

    @Override
    public boolean isWemeetProcessRebindEnable() {
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww29112_wemeet_process_rebind_enable", false);
    }

    @Override
    public boolean isWw254UnitArch() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww254UnitArch != 0;
    }

    @Override
    public boolean isWw210DisableMiniqb() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww210DisableMiniqb != 0;
    }

    @Override
    public boolean isWw160HelpAndFeedback() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww160HelpAndFeedback != 0;
    }

    @Override
    public boolean isWw160VoiceToText() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww160VoiceToText != 0;
    }

    @Override
    public String getShortHost() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // Read from the same domain configuration as getShortPort and getHttpsShortPort; a missing
        // configuration gives empty text here and 0 there.
        return cfg != null ? cfg.shortHost : "";
    }

    @Override
    public boolean isWw245EditUserinfo() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww245EditUserinfo != 0;
    }

    @Override
    public boolean isJsapiUserdataEnable() {
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww304_jsapiuserdata_enable", false);
    }

    @Override
    public boolean isWw220Applychat() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww220Applychat != 0;
    }

    @Override
    public int getWw271IndustryArch() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // Returns the raw integer, or 0 without a configuration, with no range check.
        return cfg != null ? cfg.ww271IndustryArch : 0;
    }

    @Override
    public boolean isWw240AdminUnlock() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww240AdminUnlock != 0;
    }

    @Override
    public boolean isWw248CloudService() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww248CloudService != 0;
    }

    @Override
    public String getLoginModeText() {
        // The last login type is rendered as text by String.valueOf.
        return String.valueOf(LoginModeUtil.getLastLoginType());
    }

    @Override
    public boolean isLocalProxySdkTypeTwo() {
        return Application.getInstance().GetSettingManager().getLocalProxySdkType() == 2;
    }

    @Override
    public boolean isWw2622000HiddenUserDisplayed() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww2622000HiddenUserDisplayed != 0;
    }

    @Override
    public boolean isWw244DisableDeviceChangePass() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww244DisableDeviceChangePass != 0;
    }

    @Override
    public boolean isBlockMonitorEnabled() {
        // Any one of the three sources turns monitoring on: the gray switch, the feature flag, or
        // the static WwUtil field. All three must be off for the result to be false.
        return (GraySwtichKeys.getBlockMonitorSwitchNewVal()
                || FeatureFlags4.blockMonitor.get().booleanValue()
                || WwUtil.blockMonitorEnabled);
    }

    @Override
    public boolean isWw244NocheckMobile() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww244NocheckMobile != 0;
    }

    @Override
    public long getLocalLongValue() {
        return FeatureSwitch.getLocalLongValue();
    }

    @Override
    public String getWw254ExternalConversationTipsUrl() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null ? cfg.ww254ExternalConversationTipsUrl : "";
    }

    @Override
    public long getOfflineAppNum() {
        // Defaults to 10 when the corp has not set the key.
        return Application.getInstance().GetProfileManager().getCorpInfoLongValueByKeyDefault("ww2911_offlineapp_num", 10L);
    }

    @Override
    public boolean isWw240NewDeviceAuth() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww240NewDeviceAuth != 0;
    }

    @Override
    public boolean isWw244ArchUserViewPermission() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww244ArchUserViewPermission != 0;
    }

    @Override
    public boolean isWw210Sid() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww210Sid != 0;
    }

    @Override
    public String getWw254ExternalConversationTips() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null ? cfg.ww254ExternalConversationTips : "";
    }

    @Override
    public String getLoginModeLabel() {
        // getLoginModeLabel and getLoginModeName both return this same account-login name.
        return LoginModeUtil.getAccountLogin().getName();
    }

    @Override
    public boolean isOnlinePreviewMobileTapMenu() {
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww2912_onlinepreview_mobiletapmenu", false);
    }

    @Override
    public boolean isWw255MultiLanguage() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww255MultiLanguage != 0;
    }

    @Override
    public int getAuthType() {
        return LoginModeUtil.getAccountLogin().getAuthType();
    }

    @Override
    public int decryptRead(byte[] bs, int offset, byte[] bs1, int i, int len) {
        return Util.DecryptRead(bs, offset, bs1, i, len);
    }

    @Override
    public String getEncryptKey() {
        return Util.GetEncryptKey();
    }

    @Override
    public boolean isFavContact() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.favContact != 0;
    }

    @Override
    public long getLoginUserRemoteId() {
        return AccountProvider.get().getLoginUser().getRemoteId();
    }

    @Override
    public boolean isSharelocation() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.sharelocation != 0;
    }

    @Override
    public long getDeleteDecryptFileMin() {
        // Defaults to 0 when the corp has not set the key.
        return Application.getInstance().GetProfileManager().getCorpInfoLongValueByKeyDefault("ww291_delete_decrypt_file_min", 0L);
    }

    @Override
    public boolean isCloudServiceOpenOutContact() {
        return EnterpriseMgrProvider.get().isCloudServiceOpenOutContact();
    }

    @Override
    public boolean isProfileExist() {
        // AppConfig.useProfileManager picks the source: the profile manager's check when it is
        // set, the FeatureSwitch answer otherwise.
        if (AppConfig.useProfileManager) {
            return Application.getInstance().GetProfileManager().checkCurrentProfileExist();
        } else {
            return FeatureSwitch.isProfileExist();
        }
    }

    @Override
    public boolean isSaasLogin() {
        return SaasLoginManager.getInstance().isSaasLogin();
    }

    @Override
    public boolean isSupportWW160ApplyNewDevice() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww160ApplyNewDevice != 0;
    }

    @Override
    public boolean isSupportWW160ShowRealName() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww160Showrealname != 0;
    }

    @Override
    public boolean isSupportWw170BottomTabConfig() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // Only the presence of the bottom tab info counts, so an empty object still gives true.
        // hasTabList, which reads the newer tab list, also requires at least one tab.
        return cfg != null && cfg.ww170BottomTabInfo != null;
    }

    @Override
    public int getAutodownloadWifiPercent() {
        int value = Application.getInstance().GetLoginConfigManager()
                .GetLocalGlobalFeaturesValueInt64ByKey("ww304_mobile_autodownload_wifi");
        // Values outside 1 to 100 count as unset and give the 10 percent default: 0 gives 10, 150
        // gives 10, and 55 stays 55.
        if (value <= 0 || value > 100) {
            return 10;
        } else {
            return value;
        }
    }

    @Override
    public boolean isMatchWwLocalHost(String host) {
        // Host matching is done natively; the host string is passed through unchanged.
        return Application.getInstance().nativeIsMatchWWLocalHostByHost(host);
    }

    @Override
    public boolean isWw220ExternalGroupManagement() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww220ExternalGroupManagement != 0;
    }

    @Override
    public boolean isOutContact() {
        return Application.getInstance().GetLoginConfigManager()
                .GetLocalGlobalFeaturesValueBoolByKey("out_contact");
    }

    @Override
    public String getServerVersion() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null ? cfg.serverVersion : "";
    }

    @Override
    public boolean isWw245AddressBookManage() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww245AddressBookManage != 0;
    }

    @Override
    public boolean isSmCrypto() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.smCrypto != 0;
    }

    @Override
    public boolean isX5CloseFrequency() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.x5CloseFrequency != 0;
    }

    @Override
    public String getAuth3RdAppPackageName() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg == null ? "" : StringUtils3.bytesToUtf8String(cfg.auth3RdAppPackageName);
    }

    @Override
    public int getWw28WebviewHorizontalScreenConfigPad() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null ? cfg.ww28WebviewHorizontalScreenConfigPad : 0;
    }

    @Override
    public boolean isCheckSendmsgRight() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.checkSendmsgRight != 0;
    }

    @Override
    public boolean isWw140DownloadReinforcement() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww140DownloadReinforcement != 0;
    }

    @Override
    public long getBigCom() {
        // Defaults to 0 when the corp has not set the key.
        return Application.getInstance().GetProfileManager().getCorpInfoLongValueByKeyDefault("ww290_big_com", 0L);
    }

    @Override
    public int getTxhyVersion() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        int id = 0;
        try {
            // String.valueOf turns the stored version into text so parseInt can read it, whatever
            // the field's type. A missing configuration throws on the field access and an
            // unparsable value throws in parseInt; the empty catch turns both into 0.
            id = Integer.parseInt(String.valueOf(cfg.ww270TxhyVersion));
        } catch (Exception e) {
        }
        return id;
    }

    @Override
    public boolean isGovernment() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // isWw230ReceiveMessageApplicationLegacy returns false in this class, so here the result
        // equals isGovernmentEdition; a subclass that overrides the legacy method can widen it.
        return isWw230ReceiveMessageApplicationLegacy() || (cfg != null && cfg.ww247Government != 0);
    }

    @Override
    public int getWw244PadLoginConfig() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null ? cfg.ww244PadLoginConfig : 0;
    }

    @Override
    public boolean isCustomerService() {
        return Application.getInstance().GetLoginConfigManager().GetLocalGlobalFeaturesValueBoolByKey("ww300_customer_service");
    }

    @Override
    public boolean isWw253ShowCommonApp() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww253ShowCommonApp != 0;
    }

    @Override
    public boolean isRhhyProductEnable() {
        return Application.getInstance().GetLoginConfigManager().GetLocalGlobalFeaturesValueBoolByKey("ww281_rhhy_product_enable");
    }

    @Override
    public boolean isWw27PadDevicePreemptionPrompt() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww27PadDevicePreemptionPrompt != 0;
    }

    @Override
    public boolean hasTabList() {

        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        if (cfg == null) {
            return false;
        }
        if (cfg.ww300NewTabList == null) {
            return false;
        }
        WwLoginKeys.TabList tablist = cfg.ww300NewTabList;
        // A null tab array and a zero-length one both count as no tab list.
        if (tablist.tab == null || tablist.tab.length <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isSaasLoginOptimized() {
        // An enabled meeting product forces true before the domain configuration is read at all.
        if (ConfigManager2.getInstance().tencentMeetingEnable()) {
            return true;
        }
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww255SaasServiceLoginOptimization != 0;
    }

    @Override
    public boolean isWw220ExternalWechatCircle() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww220ExternalWechatCircle != 0;
    }

    @Override
    public boolean isAppModifyPwd() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.appModifypwd != 0;
    }

    @Override
    public void setCurrentVid2() {
        // The current vid is passed as decimal text, with true as the second argument.
        VoipManager.getInstance().setCurrentVid(String.valueOf(FeatureSwitch.getCurrentVid()), true);
    }

    @Override
    public void configureSslConnection(HttpURLConnection httpUrlConnection, URL url) {
        // Plain HTTP connections are left untouched.
        if (httpUrlConnection instanceof HttpsURLConnection) {
            Logger7.log(3, "WwUtilDelegate", "load by HttpsURLConnection, url is : " + url);
            // Only when self-signed certificates are loaded does WebNavigator install its socket
            // factory and hostname verifier on the connection. Otherwise the platform defaults
            // stay in place.
            if (SelfSignCerts.INSTANCE.get() != null) {
                Logger7.log(3, "WwUtilDelegate", "set SSLStraetgy, " + url);
                WebNavigator.getInstance().setSSLSocketFactoryAndHostnameVerifier(httpUrlConnection);
            }
        }
    }

    @Override
    public int getContextValue(Context context) {
        return ContextUtils.getValue(context);
    }

    @Override
    public int getWw265WebviewHorizontalScreenConfig() {
        final WwLoginKeys.DomainsInfo domainConfig = DomainInfo.get();
        return (domainConfig != null) ? domainConfig.ww265WebviewHorizontalScreenConfig : 0;
    }

    @Override
    public boolean isColleagueV2() {
        final WwLoginKeys.DomainsInfo domainConfig = DomainInfo.get();
        return domainConfig != null && domainConfig.colleagueV2 != 0;
    }

    @Override
    public void setRelativeMessageID(final Activity activity, final long id, final int conversationId) {
        // Hands the activity together with the message and conversation ids to
        // ActivityLifecycleManager, which keeps the record.
        ActivityLifecycleManager.recordMessageId(activity, id, conversationId);
    }

    @Override
    public boolean isWw140ScancodeChat() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww140ScancodeChat != 0;
    }

    @Override
    public String getWw253HelpUrl() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null ? cfg.ww253HelpUrl : "";
    }

    @Override
    public boolean isWw270ChatApplyMultiRule() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww270ChatApplyMultiRule != 0;
    }

    @Override
    public boolean isWw27CustomAtOrder() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww27CustomAtOrder != 0;
    }

    @Override
    public String getWebValidUrl(final String s) {
        return Application.getInstance().nativeGetWebValidUrl(s);
    }

    @Override
    public boolean isAdminRevokeMsg() {
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww300_admin_revoke_msg", false);
    }

    @Override
    public int getPasswordLen() {
        // Same source choice as getPasswordHistory, with 8 as the default length in both branches.
        if (isLoggedIn()) {
            Corpinfo.CorpConfig corpInfo;
            if ((corpInfo = EnterpriseMgrProvider.get().getCurrentCorpInfo()) == null
                    || corpInfo.passwordSettings == null) {
                return 8;
            }
            return corpInfo.passwordSettings.passwordLen;
        }
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        if (cfg == null || cfg.passwordSettings == null) {
            return 8;
        }
        return cfg.passwordSettings.passwordLen;
    }

    @Override
    public boolean isWw230ReceiveMessageApplication() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww230ReceiveMessageApplication != 0;
    }

    @Override
    public boolean isDfsSecurity() {
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww303_dfs_security", false);
    }

    @Override
    public boolean isWw230CollectionMessageApplication() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww230CollectionMessageApplication != 0;
    }

    @Override
    public boolean isLoggedIn() {
        return FeatureSwitch.isLoggedIn();
    }

    @Override
    public String getForbidUrlNotice() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // The configured notice wins only when it is present and not blank; otherwise the built-in
        // string resource is returned.
        if (cfg != null && !StringUtils3.isBlankString(cfg.forbidUrlNotice)) {
            return StringUtils3.bytesToUtf8String(cfg.forbidUrlNotice);
        } else {
            return WwUtil.getString(StringIds4.forbidUrlNotice);
        }
    }

    @Override
    public String getExtranetUrl(String url) {
        return Application.getInstance().nativeGetExtranetUrl(url);
    }

    @Override
    public boolean isMixedNewSwitch() {
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww300_mixed_new_switch", false);
    }

    @Override
    public boolean isSupportHonorAbility() {
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault("ww303_support_honor_ability", false);

    }

    @Override
    public int getAutodownload4gPercent() {
        int value = Application.getInstance().GetLoginConfigManager()
                .GetLocalGlobalFeaturesValueInt64ByKey("ww304_mobile_autodownload_4g");
        // Outside 1 to 100 the default is 2 percent, lower than the 10 used for Wi-Fi: a value of
        // 0 or 101 gives 2.
        if (value <= 0 || value > 100) {
            return 2;
        }
        return value;
    }

    @Override
    public String getLoginModeName() {
        return LoginModeUtil.getAccountLogin().getName();
    }

    @Override
    public int getPasswordKind() {
        // Default kind 10 whenever the chosen source lacks password settings, following the same
        // login split as the other password getters.
        if (isLoggedIn()) {
            Corpinfo.CorpConfig corpInfo;
            if ((corpInfo = EnterpriseMgrProvider.get().getCurrentCorpInfo()) == null
                    || corpInfo.passwordSettings == null) {
                return 10;
            }
            return corpInfo.passwordSettings.passwordKind;
        }
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        if (cfg == null || cfg.passwordSettings == null) {
            return 10;
        }
        return cfg.passwordSettings.passwordKind;
    }

    @Override
    public int getContactsCountConfirm() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null ? cfg.ww27ContactsCountConfirm : 0;
    }

    @Override
    public boolean isWw220ExternalGroupVoip() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg != null && cfg.ww220ExternalGroupVoip != 0;
    }

    @Override
    public boolean isGovernmentEdition() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        // Reads only the domain flag, without the legacy check that isGovernment adds.
        return cfg != null && cfg.ww247Government != 0;
    }

    @Override
    public String getCrossCorpIntroductionUrl() {
        // A fixed address that depends neither on the domain configuration nor on the login state;
        // the room variant below is fixed the same way.
        return "https://intranet.example/wework_admin/h5_page/cross_corp_introduction/single";
    }

    @Override
    public String getCrossCorpRoomIntroductionUrl() {
        return "https://intranet.example/wework_admin/h5_page/cross_corp_introduction/room";
    }

    @Override
    public boolean isFeatureEnabled() {
        // Returns true unconditionally in this class.
        return true;
    }

    @Override
    @Deprecated
    public boolean isWw230ReceiveMessageApplicationLegacy() {
        // Always false here, so it has no effect on isGovernment.
        return false;
    }

    /** Texts cached for one language hold while the app shows a chosen language. */
    @Override
    public boolean isCachedFlag() {
        return LocaleUtil2.isCachedFlagEnabled();
    }

    /** The logged-in user's gray-release bucket, 0 to 99, from the vid. */
    @Override
    public int getLoginGrayValue() {
        // The remainder is taken before the absolute value, so a negative vid still lands in
        // range: a vid of -1234 gives -34, then 34.
        return (int) Math.abs(FeatureSwitch.getVid() % 100);
    }

    /** The device's gray-release bucket, 0 to 99, from the device id (before any login). */
    @Override
    public int getGrayValue() {
        String deviceId = WwUtil.getDeviceId();
        // The remainder comes before Math.abs, which keeps the result in range even for an
        // Integer.MIN_VALUE hash code, where Math.abs alone would stay negative. Example: a hash
        // code of -250 gives -50, then 50; a null device id gives bucket 0.
        return deviceId == null ? 0 : Math.abs(deviceId.hashCode() % 100);
    }

    @Override
    public boolean isPrivacyShown() {
        // Reports whether the privacy agreement is recorded in shared preferences.
        return SharedPreferenceUtil.hasAgreedPrivacy();
    }

    /** The domain config's text form, "" while there is none. */
    @Override
    public String getDomainInfo() {
        WwLoginKeys.DomainsInfo cfg = DomainInfo.get();
        return cfg == null ? "" : cfg.toString();
    }

    @Override
    public String getLoginState() {
        // Yields the text "true" or "false".
        return String.valueOf(isLoggedIn());
    }

    @Override
    public boolean useCustomHost() {
        // Reads the static WwUtil field directly, so its value is whatever was last assigned
        // there; isOverseaVersion works the same way.
        return WwUtil.isCustomHostEnabled;
    }

    @Override
    public boolean isOverseaVersion() {
        return WwUtil.isOverseas;
    }

    /** The local deployment is in use unless the user came in through the SaaS login. */
    @Override
    public boolean isLocalDeploy() {
        return !isSaasLogin();
    }

    @Override
    public boolean isSecureMode() {
        return EnterpriseMgrProvider.get().isMobileSecurityMode();
    }

    @Override
    public boolean isCustomDeploy() {
        // A build-time constant, fixed for the whole run.
        return BuildConfig.IS_CUSTOM_PACKAGE;
    }

    /** A build that is not published runs against the test environment. */
    @Override
    public boolean isTestEnv() {
        return !BuildConfig.isPublish;
    }

    /**
     * 1 for a phone of 2 GB memory or less, 2 up to 4 GB, 3 above; Integer.MIN_VALUE when the
     * memory cannot be read.
     */
    @Override
    public int getDeviceLevel(Context context) {
        // A null context is treated the same as an unavailable ActivityManager.
        android.app.ActivityManager am = context == null ? null
                : (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return Integer.MIN_VALUE;
        }
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // The long literals keep 4 * gb from overflowing int arithmetic. Example: 3 GB of total
        // memory is above 2 GB but within 4 GB, giving level 2, while exactly 2 GB still gives
        // level 1.
        long gb = 1024L * 1024L * 1024L;
        return info.totalMem <= 2 * gb ? 1 : info.totalMem <= 4 * gb ? 2 : 3;
    }

    @Override
    public String getClientVersion() {
        return WwUtil.getAppVersion();
    }

    @Override
    public String getAccountName() {
        return IAccount.get().getAccountName();
    }

    @Override
    public String getCorpId() {
        // The corp id from FeatureSwitch, returned as its text form.
        return String.valueOf(FeatureSwitch.getCorpId());
    }

    /** A corp switch of the current profile; off when the key is absent. */
    @Override
    public boolean isSwitchOn(String key) {
        // The general form of the fixed-key switch getters above, with the same false default.
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault(key, false);
    }

    @Override
    public boolean isPrivateCloud() {
        return AppConfig.isPrivateDeployment();
    }

    @Override
    public String getDeviceToken() {
        // The same device id that getGrayValue hashes into a bucket.
        return WwUtil.getDeviceId();
    }
}

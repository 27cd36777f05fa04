/*
 * Exposes the account and login operations of the IAccount interface, mostly by forwarding each
 * call to a helper singleton, a static helper or a login screen's intent factory. The class holds
 * no state of its own. Shared state lives elsewhere: the login user cache in AccountHelper2,
 * static flags on AccountHelper and AccountHelper2, per-gid settings in ConfigFactory, and the PC
 * online list that KeyValueCache stores under the key "AccountHp_OnlineInfoList". checkPcStatus
 * and updateConnectPcBarDownloadFlag both write that cached list, and getOnlineInfoList reads it
 * back. Many lookups walk from Application's profile manager to the current profile's department
 * service, and most of them first check that a profile exists. The getLoginUserInfo and
 * updateLoginUserInfo overloads choose between returning the cached user and starting a refresh.
 */
package com.tencent.wework.login.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.common.reflect.TypeToken;
import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.DebugHelperProxy;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.api.model.IUser;
import com.tencent.wework.foundation.model.pb.CliInfoProtocol;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.Security;
import com.tencent.wework.foundation.model.pb.WwAllconfig;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.LoginMultiTerminalActivity_ItemData;
import com.tencent.wework.login.api.LoginScannerActivity_Params;
import com.tencent.wework.login.api.SuperWxAuthActivity_RequestCode;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.login.controller.ErrorNoticeActivity;
import com.tencent.wework.login.controller.GesturePwdActivity;
import com.tencent.wework.login.controller.LocalLoginAuthActivity;
import com.tencent.wework.login.controller.LocalLoginEnterpriseListActivity;
import com.tencent.wework.login.controller.LocalLoginInitialBindAccountActivity;
import com.tencent.wework.login.controller.LocalLoginPasswordInitializationActivity;
import com.tencent.wework.login.controller.LocalNormalEnterpriseInfoActivity;
import com.tencent.wework.login.controller.LoginBeginningActivity;
import com.tencent.wework.login.controller.LoginBeginningForPadActivity;
import com.tencent.wework.login.controller.LoginBindPhoneActivity;
import com.tencent.wework.login.controller.LoginBindPhoneAuthActivity;
import com.tencent.wework.login.controller.LoginConfigActivity;
import com.tencent.wework.login.controller.LoginConfigGestureActivity;
import com.tencent.wework.login.controller.LoginForgetPasswordChooseTypeActivity;
import com.tencent.wework.login.controller.LoginForgetPasswordFinishActivity;
import com.tencent.wework.login.controller.LoginForgetPasswordVerifyCodeActivity;
import com.tencent.wework.login.controller.LoginMobileVerifyActivity;
import com.tencent.wework.login.controller.LoginMultiTerminalActivity;
import com.tencent.wework.login.controller.LoginPcActivity;
import com.tencent.wework.login.controller.LoginQrCodeLoginActivity;
import com.tencent.wework.login.controller.LoginRememberLocalAccountActivity;
import com.tencent.wework.setting.controller.PasswordModificationActivity;
import com.tencent.wework.login.controller.LoginSafeVerifyInfoActivity;
import com.tencent.wework.login.controller.LoginScannerActivity;
import com.tencent.wework.login.controller.LoginSettingActivity;
import com.tencent.wework.login.controller.LoginSidAuthVidPwdActivity;
import com.tencent.wework.login.controller.LoginSmsStep2Activity;
import com.tencent.wework.login.controller.LoginSuperFingerPrintActivity;
import com.tencent.wework.login.controller.LoginThirdPartAuthActivity;
import com.tencent.wework.login.controller.LoginThirdPartAuthStep2Activity;
import com.tencent.wework.login.controller.LoginVerifyGestureActivity;
import com.tencent.wework.login.controller.LoginVeryfyCorpMailActivity;
import com.tencent.wework.login.controller.LoginVeryfyStep1Activity;
import com.tencent.wework.login.controller.LoginVeryfyStep2Activity;
import com.tencent.wework.login.controller.LoginWxAuthActivity;
import com.tencent.wework.login.controller.QRScannerActivity;
import com.tencent.wework.login.controller.ServerSettingActivity;
import com.tencent.wework.login.controller.SettingAddEntityInputAccountActivity;
import com.tencent.wework.login.controller.SettingAddEntityStartActivity;
import com.tencent.wework.login.controller.SettingGestureActivity;
import com.tencent.wework.login.controller.SettingGestureConfigActivity;
import com.tencent.wework.login.controller.SettingGesturePwdActivity;
import com.tencent.wework.login.controller.SimpleWxAuthActivity;
import com.tencent.wework.login.controller.SwitchAccountListActivity;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatWindowUtils;
import com.tencent.wework.setting.api.SettingAddEntityStartActivity_AddEntityFromType;
import com.tencent.weworklocal.foundation.callback.IApplyDeviceListCallback;
import com.tencent.weworklocal.foundation.callback.ICommonDataListCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringWithReturnCallback;
import com.tencent.weworklocal.foundation.callback.ILocalBeforeLoginSearchCallback;
import com.tencent.weworklocal.foundation.callback.ILoginAuthErrorCallback;
import com.tencent.weworklocal.foundation.callback.IQueryMultiPcStateCallback;
import com.tencent.weworklocal.foundation.callback.SetConversationOpenCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.GrandProfileService;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.foundation.logic.TeamService;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import moai.ocr.utils.VersionUtils;

import unnamed.UserRefresher;
import unnamed.ButtonAlphaUtil;
import unnamed.AccountStateListener;
import unnamed.AccountHelper;
import unnamed.ConfigFactory;
import unnamed.AccountHelper2;
import unnamed.ActivityStackManager2;
import unnamed.ScanResultCallback;
import unnamed.FriendsProvider;
import unnamed.CertHelper;
import unnamed.ScanResultCallback2;
import unnamed.KeyValueCache;
import unnamed.StringUtils3;
import unnamed.ScanActionCallback;
import unnamed.FingerPrintDialog;
import unnamed.Logger3;
import unnamed.FingerprintHelper;
import unnamed.PrivacyInitializer;
import unnamed.CorpNameHelperKt;
import unnamed.FeatureSwitch;
import unnamed.WebNavigator;
import unnamed.AttendanceManager;
import unnamed.STAuthCallback;
import unnamed.EnterpriseListManager;
import unnamed.ContactNavigator;
import unnamed.EnterpriseMgrProvider;
import unnamed.GesturePasswordManager;
import unnamed.ImageLoader;
import unnamed.Callback7;
import unnamed.JournalLinkChecker;
import unnamed.ThreadUtil;
import unnamed.ResourceIds19;
import unnamed.WwFlags;
import unnamed.AppConfig;
import unnamed.ToastUtil2;
import unnamed.SaasAccountHelper;
import unnamed.AvatarUploader;
import unnamed.MessageManager;
import unnamed.QrScanHandler;
import unnamed.EnterpriseEntity;
import unnamed.FingerPrintCallback;
import unnamed.SharedPreferenceUtil;
import unnamed.ResultCallback20;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.AuthCodeManager;
import unnamed.DomainCallback;
import unnamed.WeworkLoginApi;
import unnamed.TokenVerifyJumper;
import unnamed.ScanHelperInterface;
import unnamed.TuringOaidManager;
import unnamed.ConfigManager2;

/**
 * Has no fields, so every instance behaves the same. The results depend only on the shared helpers
 * and static flags this class reads and writes.
 */
public class AccountApiImpl implements IAccount {
    @Override
    public void setUserManagerInjector(UserRefresher impl) {
        // The refresher is passed to UserInfo's static setter, and this object keeps no reference
        // to it. Calling this again replaces the service that UserInfo holds.
        UserInfo.setUserService(impl);
    }

    @Override
    public void setGlobalUserInfoUpdateCallback(UserInfo.UserInfoUpdateListener callback) {
    }

    @Override
    public void preloadProfiles() {
        AccountHelper.preloadProfiles();
    }

    @Override
    public boolean isMobilePhoneAvailable() {
        return false;
    }

    @Override
    public String getLoginUserMobile() {
        return null;
    }

    @Override
    public void jumpToLoginBindPhoneActivity(Context context) {
        // Opens the bind-phone screen with no preset values. The overload below fills in a
        // parameter object first.
        context.startActivity(LoginBindPhoneActivity.createIntent(context));
    }

    @Override
    public void jumpToLoginBindPhoneActivity(Context context, String from, String email, String tel, int accountType) {
        LoginBindPhoneAuthActivity.Companion.Param param = new LoginBindPhoneAuthActivity.Companion.Param();
        param.setPhone(from);
        param.setMail(email);
        param.setInternationalCode(tel);
        param.setBindType(accountType);
        context.startActivity(LoginBindPhoneActivity.createIntentWithParam(context, param));
    }

    @Override
    public String getPasswordDescText() {
        // Returns the password rule text that WeworkLoginApi provides, with no change.
        // getPasswordHistory and getPasswordMaxLength read other password limits from the same
        // source.
        return WeworkLoginApi.getPasswordDescText();
    }

    @Override
    public boolean isTypeVerifying(int expireTime, String phoneNum) {
        // Asks the AuthCodeManager singleton whether a verification is under way for this phone
        // number. The same manager records the sent times and counts read by getAuthCodeSentTime
        // and checkAuthCodeMaxCount, so all of these share one record.
        return AuthCodeManager.getInstance().isTypeVerifying(expireTime, phoneNum);
    }

    @Override
    public boolean isAppPushClosed() {
        return AccountHelper.isAppPushClosed();
    }

    @Override
    public int getIntranetPort() {
        // Intranet and extranet ports and hosts are read back from WeworkLoginApi. setDomain is
        // the matching call that sends new values.
        return WeworkLoginApi.getIntranetPort();
    }

    @Override
    public int getExtranetPort() {
        return WeworkLoginApi.getExtranetPort();
    }

    @Override
    public String getExternalCorpName(UserInfo user) {
        // The corp name is worked out by CorpNameHelperKt from the given user, not from the
        // current profile, so any user's corp can be looked up.
        return CorpNameHelperKt.getCorpName(user);
    }

    @Override
    public String appendColorToUrl(String imageCode) {
        // Adds the theme colour to the given image code through QrScanHandler and returns the
        // string it produces.
        return QrScanHandler.appendThemeColor(imageCode);
    }

    @Override
    public boolean isGaryzhaoTest() {
        // Debug builds return false for any gid, so the gid check below only runs in release
        // builds.
        if (AppConfig.isDebug()) {
            return false;
        }
        // Calls getGid once for each comparison and checks it against three fixed group ids. Any
        // other gid, including 0 when no profile is loaded, gives false.
        if (2251803280685248L == getGid() || 2251803063716792L == getGid() || 2251803989743407L == getGid()) {
            return true;
        }
        return false;
    }

    @Override
    public void showInviteDialog(EnterpriseEntity entity, Context ctx) {
        EnterpriseMgrProvider.getInstance().showInviteDialog_ThirdSharedUtils(entity, ctx, 1, 4);
    }

    @Override
    public boolean hasWholeStaffConversation() {
        // The three whole-staff conversation calls all go to the MessageManager singleton. The
        // setter reports its result through the callback and gives no return value.
        return MessageManager.getInstance().hasWholeStaffConversation();
    }

    @Override
    public boolean isWholeStaffConversationEnabled() {
        return MessageManager.getInstance().isWholeStaffConversationEnabled();
    }

    @Override
    public void setWholeStaffConversationEnabled(boolean enabled, SetConversationOpenCallback callback) {
        MessageManager.getInstance().setWholeStaffConversationEnabled(enabled, callback);
    }

    @Override
    public String getIntranetHost() {
        return WeworkLoginApi.getIntranetHost();
    }

    @Override
    public void jumpToLoginSidAuthVidPwdActivity(Context context, Common.UserInfo config) {
        // Looks through the enterprises listed for sid login for the one whose corp id matches the
        // given user's corpid.
        for (EnterpriseEntity entity : EnterpriseMgrProvider.getInstance().getMySidEnterpriseList()) {
            if (entity.getCorpInfo().corpid == config.corpid) {
                // The account id comes from the passed user and the corp name from the matched
                // enterprise. Both are turned into Strings before they go into the intent.
                context.startActivity(LoginSidAuthVidPwdActivity.newIntent(context, new String(config.acctid), new String(entity.getCorpInfo().corpName)));
                // Stops at the first match. If no enterprise has the corp id, nothing is started
                // and the caller is not told.
                break;
            }
        }
    }

    @Override
    public boolean isPwdActivity(Activity activity) {
        return false;
    }

    @Override
    public boolean isInstanceofMutipleLoginActivity(Context activity) {
        // True for five specific login screens, matched by instanceof, so subclasses of them also
        // count.
        return activity instanceof LoginBeginningForPadActivity ||
                activity instanceof LoginForgetPasswordFinishActivity ||
                activity instanceof LoginSuperFingerPrintActivity ||
                activity instanceof LoginConfigGestureActivity ||
                activity instanceof LoginVerifyGestureActivity;
    }

    @Override
    public boolean checkCaLogin(Activity activity) {
        // Checks a subset of the classes above: the fingerprint screen and the two gesture
        // screens, without the pad beginning and forgot-password finish screens.
        return activity instanceof LoginSuperFingerPrintActivity ||
                activity instanceof LoginConfigGestureActivity ||
                activity instanceof LoginVerifyGestureActivity;
    }

    @Override
    public boolean isEnterpriseOpenApiModeForbiddenEdit() {
        return false;
    }

    @Override
    public boolean isEnterpriseOpen3rdApiModeForbiddenEdit() {
        return false;
    }

    @Override
    public boolean isProfileExist() {
        // The profile and id getters below all read FeatureSwitch. getLoginUserId and getVid give
        // the same value, and getSaasVid is a separate id that isSelf also accepts.
        return FeatureSwitch.isProfileExist();
    }

    @Override
    public long getLoginUserId() {
        return FeatureSwitch.getVid();
    }

    @Override
    public long getSaasVid() {
        return FeatureSwitch.getSaasVid();
    }

    @Override
    public void setLogoutMsg() {
        AccountHelper.setLogoutMsg(null, 0);
    }

    @Override
    public String getExtranetHost() {
        return WeworkLoginApi.getExtranetHost();
    }

    @Override
    public String get3rdH5VerifyUrl_GesturePasswordManager(String originUrl) {
        // Builds the verify URL from the given URL through GesturePasswordManager's static helper
        // and returns it without further change.
        return GesturePasswordManager.get3rdH5VerifyUrl(originUrl);
    }

    @Override
    public void gotoPrivacyCautionPage(Activity context) {
        // The privacy caution screen's class is obtained at run time from FriendsProvider and
        // started with a plain explicit intent that carries no extras.
        context.startActivity(new Intent(context, FriendsProvider.getInstance().getFriendsAddPrivacyCautionActivityClass()));
    }

    @Override
    public UserInfo getLoginUserInfo(UserInfo.UserInfoUpdateListener listener) {
        // Same as the two-argument overload with forceRefresh false, so a cached user is returned
        // whenever one exists and the listener is null.
        return getLoginUserInfo(listener, false);
    }

    @Override
    public Intent obtainIntent_LoginVeryfyStep2Activity(Context context, int expireTime, String validateKey, String entryId, String el, boolean isHasPsw, boolean isNeedVerifyUser, boolean isAllowOutside, long i) {
        // Passes every argument straight to the step-two screen's full factory. The shorter
        // overloads further down use a different factory on the same screen.
        return LoginVeryfyStep2Activity.createIntentFull(context, expireTime, validateKey, entryId, el, isHasPsw, isNeedVerifyUser, isAllowOutside, i);
    }

    @Override
    public int getConnectPcBarDownloadFlag() {
        // The flag is stored in ConfigFactory per gid, so switching profiles reads a different
        // stored value. updateConnectPcBarDownloadFlag is the method that writes it.
        return ConfigFactory.getConnectPcBarEntrance(AccountProvider.getInstance().getGid());
    }

    @Override
    public void updateConnectPcBarDownloadFlag() {
        // Refreshes the PC online state and, when it has changed, stores the new download flag and
        // online list and sends a PC notification. The work happens inside the callback, so the
        // method itself returns before anything is stored.
        AccountHelper2.checkPcStatus2(new DepartmentService.IMultiDeviceLoginStateCallback() {
            @Override
            public void onResult(int errorCode, List<CliInfoProtocol.OnlineInfo> info, int qrcodeVersion, CliInfoProtocol.QrCodeInfo codeInfo, int downloadFlag) {
                // On any non-zero error code nothing is stored, and the old flag and list stay in
                // use.
                if (errorCode != 0) {
                    return;
                }
                // The list stored earlier by checkPcStatus or by a previous run of this callback
                // is the baseline for the change check.
                List<CliInfoProtocol.OnlineInfo> oldInfoList = getOnlineInfoList();
                // If either the new list or the stored list is null, nothing is written. An empty
                // cache therefore blocks the update until checkPcStatus has stored a list.
                if (info != null && oldInfoList != null) {
                    Logger3.d("AccountApiImpl", "updateConnectPcBarDownloadFlag", downloadFlag, getConnectPcBarDownloadFlag(), oldInfoList.size(), info.size());
                    // Only the flag and the list size are compared, not the entries. Example:
                    // stored flag 1 with 2 entries, and a result of flag 1 with 2 entries, returns
                    // early even if the devices differ. A result of flag 1 with 3 entries goes on
                    // to update.
                    if (getConnectPcBarDownloadFlag() == downloadFlag && oldInfoList.size() == info.size()) {
                        return;
                    }
                    // The flag is written before the list and the notification, so listeners that
                    // react to the notification already read the new flag.
                    ConfigFactory.setConnectPcBarEntrance(AccountProvider.getInstance().getGid(), downloadFlag);
                    int onlineCount = WwUtil.getListSize(info);
                    KeyValueCache.getInstance().put("AccountHp_OnlineInfoList", info);
                    // Sends PC message type 5 when at least one online entry came back and type 4
                    // when the list is empty, with error code 0.
                    AccountHelper.notifyPcMsg(onlineCount > 0 ? 5 : 4, 0, false);
                }
            }
        }, false);
    }

    @Override
    public List<CliInfoProtocol.OnlineInfo> getOnlineInfoList() {
        // The anonymous TypeToken subclass keeps the full generic type List of OnlineInfo, so the
        // cache is given the element type along with the key.
        return (List<CliInfoProtocol.OnlineInfo>) KeyValueCache.getInstance().get("AccountHp_OnlineInfoList", new TypeToken<List<CliInfoProtocol.OnlineInfo>>() {
        }.getType());
    }

    @Override
    public Intent obtainIntent_SimpleWxAuthActivity(Context context) {
        return SimpleWxAuthActivity.obtainIntent(context);
    }

    @Override
    public UserInfo getLoginUserInfo(UserInfo.UserInfoUpdateListener listener, boolean forceRefresh) {
        // A refresh runs when a listener is passed, when no user is cached yet, or when
        // forceRefresh is set. Otherwise the cached user comes back at once with no request.
        if (listener != null || AccountHelper2.getCurrentUser() == null || forceRefresh) {
            return updateLoginUserInfo(listener, forceRefresh);
        }
        // Calls getCurrentUser again instead of reusing the earlier result, so a user cached
        // between the two calls is still returned.
        return AccountHelper2.getCurrentUser();
    }

    @Override
    public UserInfo getLoginUserInfoV2(@Nullable UserInfo.UserInfoLoadCallback callback, boolean needForce) {
        // The V2 form adapts the load callback into an update listener with a method reference. A
        // null callback becomes a null listener. Unlike getLoginUserInfo, it always goes through
        // updateLoginUserInfo.
        return updateLoginUserInfo(callback != null ? callback::onUserInfoLoaded : null, needForce);
    }

    @Override
    public UserInfo updateLoginUserInfo(UserInfo.UserInfoUpdateListener listener) {
        // Same as the two-argument form with forceRefresh false. A refresh can still be forced
        // when no user is cached yet.
        return updateLoginUserInfo(listener, false);
    }

    @Override
    public UserInfo updateLoginUserInfoV2(@Nullable UserInfo.UserInfoLoadCallback callback, boolean needForce) {
        return updateLoginUserInfo(callback != null ? callback::onUserInfoLoaded : null, needForce);
    }

    @Override
    public UserInfo updateLoginUserInfo(UserInfo.UserInfoUpdateListener listener, boolean forceRefresh) {
        if (FeatureSwitch.isCurrentProfileLogin()) {
            // When no user is cached, the refresh is forced whatever forceRefresh says, so the
            // first load cannot be skipped. With a cached user the caller's flag is used as given.
            return AccountHelper2.updateLoginUserInfo(listener, AccountHelper2.getCurrentUser() == null ? true : forceRefresh);
        }
        // Without a logged-in current profile, null is returned, no refresh starts and the
        // listener is never called.
        return null;
    }

    @Override
    public boolean startLoginActivity(Context context, boolean hasBack, boolean canEnterpriseEdit) {
        // Uses 0 as the from value. The interface names the two booleans differently from the
        // overload it calls, but they are passed through in the same order.
        return startLoginActivity(context, hasBack, canEnterpriseEdit, 0);
    }

    @Override
    public boolean startLoginActivity(Context ctx, boolean show, boolean back, int from) {
        // Login opens the Wx auth activity through AccountHelper2, and the boolean it returns is
        // passed back to the caller.
        return AccountHelper2.startLoginWxAuthActivity(ctx, show, back, from);
    }

    @Override
    public String getLoginName() {
        // Same as getLoginUserName with singleMode false.
        return getLoginUserName();
    }

    @Override
    public IUser getLoginIUser() {
        // Returns getLoginUser's User as an IUser, so it is null when no current profile exists.
        return getLoginUser();
    }

    @Override
    public boolean startScanner(Activity activity) {
        // Friend and plain scanner starts open the same LoginScannerActivity in the same way.
        return LoginScannerActivity.startScanner(activity);
    }

    @Override
    public long getHashVid() {
        return FeatureSwitch.getHashVid();
    }

    @Override
    public boolean startScannerFromFriend(Activity activity) {
        return LoginScannerActivity.startScanner(activity);
    }

    @Override
    public long getBbsId() {
        return AccountHelper.getBbsId();
    }

    @Override
    public String getBbsName() {
        return AccountHelper.getBbsName();
    }

    @Override
    public boolean isShowThirdPartAuthBanActivity() {
        // Checks are made in this order: third-party auth step one, then step two, then the common
        // web view. The first screen found in the activity stack is logged and gives true.
        if (ActivityStackManager2.getInstance().existActivity(LoginThirdPartAuthActivity.class)) {
            Logger7.d("AccountApiImpl", "showThirdPartAuthActivity", "in LoginThirdPartAuthActivity");
            return true;
        } else if (ActivityStackManager2.getInstance().existActivity(LoginThirdPartAuthStep2Activity.class)) {
            Logger7.d("AccountApiImpl", "showThirdPartAuthActivity", "in LoginThirdPartAuthStep2Activity");
            return true;
        } else if (!ActivityStackManager2.getInstance().existActivity(WebNavigator.getInstance().getCommonWebViewActivityClass())) {
            // The common web view class is looked up through WebNavigator. False is returned only
            // when none of the three screens is in the stack.
            return false;
        } else {
            Logger7.d("AccountApiImpl", "showThirdPartAuthActivity", "in CommonWebViewActivity");
            return true;
        }
    }

    @Override
    public void doLogout(Context ctx) {
        // The helper logout runs first. Web storage is then wiped and float windows are reset, so
        // no page data or floating UI stays behind for the next account.
        AccountHelper.doLogout(ctx);
        WebStorage.getInstance().deleteAllData();
        FloatWindowUtils.getInstance().resetFloatWindow();
    }

    @Override
    public String getLoginUserName(boolean singleMode) {
        // When no login user info is cached, the name comes from the department service's user
        // instead.
        if (AccountProvider.getInstance().getLoginUserInfo() == null) {
            return getLoginUserNameFromUser();
        }
        // singleMode selects the English name. Otherwise the default display name is used, with
        // false passed to getDisplayNameDefault.
        return singleMode ? AccountProvider.getInstance().getLoginUserInfo().getEnglishName() : AccountProvider.getInstance().getLoginUserInfo().getDisplayNameDefault(false);
    }

    @Override
    public String getLoginUserName() {
        return getLoginUserName(false);
    }

    @Override
    public String getLoginUserNameFromUser() {
        // Walks straight to the current profile without the existence check that getLoginUser
        // makes.
        User user = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().LoginUser();
        if (user != null && user.getInfo() != null) {
            // getDisplayName is wrapped in a try, so an exception is logged and the method falls
            // through to the empty string.
            try {
                return user.getDisplayName();
            } catch (Exception e) {
                Logger3.e("AccountApiImpl", e.getMessage());
            }
        }
        // An empty string, never null, is returned when there is no user, no user info, or the
        // name lookup throws.
        return "";
    }

    @Override
    public User getLoginUser() {
        // Checks that the current profile exists before walking to its department service, so a
        // missing profile gives null instead of failing.
        if (Application.getInstance().GetProfileManager().checkCurrentProfileExist()) {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().LoginUser();
        }
        return null;
    }

    @Override
    public Intent getIntent_SettingAddEntityStartActivity(Context context, SettingAddEntityStartActivity_AddEntityFromType addEntityFrom) {
        return SettingAddEntityStartActivity.newIntent(context, addEntityFrom);
    }

    @Override
    public Intent getIntent_SwitchAccountListActivity(Context context) {
        return SwitchAccountListActivity.newIntent(context);
    }

    @Override
    public Intent getIntent_SettingAddEntityInputAccountActivity(Context context) {
        return SettingAddEntityInputAccountActivity.newIntent(context);
    }

    @Override
    public int getWxNickGender() {
        // Each of the three Wx getters calls updateWxInfo, which also notifies AccountHelper2, so
        // reading a field has that side effect every time.
        GrandLogin.WxInfo wxInfo = updateWxInfo();
        if (wxInfo != null) {
            Logger3.d("AccountApiImpl", "getWxNickGender(): ", wxInfo.sex);
            return wxInfo.sex;
        }
        // With no Wx info the gender reads as 0. The name and photo getters return null in the
        // same case.
        return 0;
    }

    @Override
    public String getWxNickName() {
        GrandLogin.WxInfo wxInfo = updateWxInfo();
        if (wxInfo != null) {
            Logger3.d("AccountApiImpl", "getWxNickName(): ", wxInfo.nickname);
            return wxInfo.nickname;
        }
        return null;
    }

    @Override
    public String getWxNickPhotoUrl() {
        GrandLogin.WxInfo wxInfo = updateWxInfo();
        if (wxInfo != null) {
            Logger3.d("AccountApiImpl", "getWxNickPhotoUrl(): ", wxInfo.avatar);
            return wxInfo.avatar;
        }
        return null;
    }

    @Override
    public String getLoginUserHeadUrl() {
        // With no current profile the Wx avatar is used straight away, and the department service
        // is not touched.
        if (!Application.getInstance().GetProfileManager().checkCurrentProfileExist()) {
            Logger3.w("AccountApiImpl", "getLoginUserHeadUrl checkCurrentProfileExist is false");
            return getWxNickPhotoUrl();
        }
        User user = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().LoginUser();
        String topicHeadUrl = null;
        // A null user leaves topicHeadUrl null. getHeadUrl is wrapped in a try, so an exception is
        // logged and also leaves it null.
        if (user != null) {
            try {
                topicHeadUrl = user.getHeadUrl();
                Logger3.d("AccountApiImpl", "getLoginUserHeadUrl(): ", topicHeadUrl);
            } catch (Exception e) {
                Logger3.e("AccountApiImpl", e);
            }
        }
        // Null or empty head URLs fall back to the Wx avatar. That fallback can also be null, and
        // it triggers another Wx info notification.
        return TextUtils.isEmpty(topicHeadUrl) ? getWxNickPhotoUrl() : topicHeadUrl;
    }

    @Override
    public boolean startLoginPcActivity(Activity activity, String name, int expireTime, int resultType, String loginHeadImg) {
        // Starts the PC login screen for a result and returns the boolean that LoginPcActivity
        // gives back. getStartIntent_LoginPcActivity builds the intent without starting it.
        return LoginPcActivity.startActivityForLogin(activity, name, expireTime, resultType, loginHeadImg);
    }

    @Override
    public boolean canShowFloatWindow() {
        return FloatWindowUtils.getInstance().canShowFloatWindow();
    }

    @Override
    public Intent getStartIntent_LoginPcActivity(String loginHeadImg, int expireTime, int resultType) {
        return LoginPcActivity.createStartIntent(loginHeadImg, expireTime, resultType);
    }

    @Override
    public EnterpriseEntity getCurrentEnterpriseEntity() {
        return EnterpriseMgrProvider.getInstance().getCurrentEnterpriseEntity();
    }

    @Override
    public String getCurrentSt() {
        // Returns an empty string instead of null when no profile exists, so callers can use the
        // result without a null check.
        if (!FeatureSwitch.isProfileExist()) {
            return "";
        }
        Profile profile = Application.getInstance().GetProfileManager().GetCurrentProfile();
        if (profile.getLoginKeys() != null) {
            // The st bytes of the current login keys are turned into a hex string. Missing login
            // keys also give an empty string.
            return StringUtils3.bytesToHex(profile.getLoginKeys().st);
        }
        return "";
    }

    @Override
    public List<EnterpriseEntity> getMyEnterpriseList() {
        // Without arguments all enterprises come back. The overload filters them by the types
        // value through EnterpriseListManager.
        return EnterpriseListManager.getInstance().getAllEnterprises();
    }

    @Override
    public ArrayList<EnterpriseEntity> getMyEnterpriseList(int types) {
        return EnterpriseListManager.getInstance().getEnterprisesByType(types);
    }

    @Override
    public long getCorpId() {
        return FeatureSwitch.getCorpId();
    }

    @Override
    public long getGid() {
        return FeatureSwitch.getGid();
    }

    @Override
    public long getVid() {
        return FeatureSwitch.getVid();
    }

    @Override
    public long getSaasCorpId() {
        return FeatureSwitch.getSaasCorpId();
    }

    @Override
    public boolean hasCALogined() {
        // CA login and admin unlock states are read from CertHelper. markCALogined is the matching
        // setter for the first.
        return CertHelper.isCaLoginStored();
    }

    @Override
    public boolean hasVerifyGestureByAdmin() {
        return CertHelper.isAdminUnlocked();
    }

    @Override
    public int getAppLockTime() {
        return SharedPreferenceUtil.getAppLockTime();
    }

    @Override
    public int getAuthCodeSentTime(int expireTime, String phoneNum) {
        // Reads and writes go through the same AuthCodeManager record that isTypeVerifying and
        // checkAuthCodeMaxCount use.
        return AuthCodeManager.getInstance().getSentTime(expireTime, phoneNum);
    }

    @Override
    public void setAuthCodeSentTime(String phoneNum, int from, int to) {
        AuthCodeManager.getInstance().setSentTime(phoneNum, from, to);
    }

    @Override
    public boolean checkAuthCodeMaxCount(SuperActivity activity) {
        return AuthCodeManager.getInstance().checkMaxCount(activity);
    }

    @Override
    public String get_receipt_info_edit_personal_mobile_empty_dialog_content() {
        // Resource ids come from ResourceIds19 and are resolved to text by WwUtil.getString in the
        // current locale.
        return WwUtil.getString(ResourceIds19.receiptInfoEditPersonalMobileEmptyDialogContent);
    }

    @Override
    public int get_PAGE_TYPE_SETTING_PWD_GestureDefine() {
        // These page type getters return fixed values (0, 1024 and 128 further down) that callers
        // pass back into the gesture screens' factories.
        return 0;
    }

    @Override
    public int get_PAGE_TYPE_VERIFY_GESTURE_BY_JSAPI_GestureDefine() {
        return 1024;
    }

    @Override
    public boolean isBizMailVerified() {
        return AccountHelper.isBizMailVerified();
    }

    @Override
    public void checkShowLogoutDialog() {
        AccountHelper.showLogoutDialog();
    }

    @Override
    public void checkAndShowDisasterNotice() {
        // The notice is only for the logged-out state. When the current profile is logged in,
        // nothing is shown.
        if (FeatureSwitch.isCurrentProfileLogin()) {
            return;
        }
        WwAllconfig.DisasterNoticeInfo info = Application.getInstance().GetSettingManager().GetDisasterNotice();
        // Shows the notice only when its content bytes are not empty. The content is decoded into
        // the title of the error notice screen.
        if (info.content.length > 0) {
            ErrorNoticeActivity.Param param = new ErrorNoticeActivity.Param();
            param.title = StringUtils3.decodeBytes(info.content);
            // Started with the app context, since no activity is passed to this method.
            ErrorNoticeActivity.start(WwUtil.appContext, param);
        }
    }

    @Override
    public boolean hasBizMail() {
        return AccountHelper.hasBizMail();
    }

    @Override
    public boolean isQQMail() {
        return AccountHelper.isQQMail();
    }

    @Override
    public boolean isCorpMail() {
        return AccountHelper.isCorpMail();
    }

    @Override
    public void isBeenSpamBlock(String phoneNum) {
        // Forwards the phone number to SaasAccountHelper as message type 22 with error code 0.
        // Nothing is returned.
        SaasAccountHelper.notifyMsg(22, 0, phoneNum);
    }

    @Override
    public boolean isCorpMailVerified() {
        return AccountHelper.isCorpMailVerified();
    }

    @Override
    public Intent createIntent_LoginSettingActivity(SuperActivity ctx) {
        return LoginSettingActivity.newIntent(ctx);
    }

    @Override
    public boolean isOldMailVerified() {
        return AccountHelper.isCorpMailVerified();
    }

    @Override
    public boolean hasFeedBackConvEntrance() {
        return AccountHelper.hasFeedBackConvEntrance();
    }

    @Override
    public void clearCheckinLocalPush() {
        // Clears pending check-in local pushes through the AttendanceManager singleton.
        // clearSharedPreferenced below goes to the same manager.
        AttendanceManager.getInstance().clearCheckinLocalPush();
    }

    @Override
    public void startVeryfyActivity_LoginVeryfyCorpMailActivity(Context context, int expireTime, String phoneNum) {
        LoginVeryfyCorpMailActivity.startVerify(context, expireTime, phoneNum);
    }

    @Override
    public void checkPcStatus(final IQueryMultiPcStateCallback listener) {
        // Asks the current profile's department service for the multi-PC state. The callback
        // caches the parsed online list, sends a PC notification and then calls the caller's
        // listener.
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().QueryMultiPCState(new IQueryMultiPcStateCallback() {
            @Override
            public void onResult(int errorCode, byte[][] vecInlineInfo, int qrcodeVersion, byte[] bytesQrCodeInfo, int easyMode) {
                Logger7.info("AccountApiImpl", "QueryMultiPCState errorCode:" + errorCode + ", (inlineInfoList == null):" + (vecInlineInfo == null));
                // Three outcomes: success with data is parsed below; success with no data stores
                // null as the cached list; an error stores nothing.
                if (errorCode != 0 || vecInlineInfo == null) {
                    if (errorCode == 0) {
                        KeyValueCache.getInstance().put("AccountHp_OnlineInfoList", null);
                        // Success with no data also sends account message 4 with error code -1,
                        // and returns without calling the caller's listener.
                        AccountHelper.notifyAccountMsg(4, -1);
                        return;
                    }
                    // On a non-zero error code the cache is left as it was and the listener is not
                    // called.
                    return;
                }
                CliInfoProtocol.QrCodeInfo qrCodeInfo = null;
                // A QR info parse failure is only logged. It does not stop the online list from
                // being parsed and stored.
                try {
                    if (bytesQrCodeInfo != null) {
                        qrCodeInfo = CliInfoProtocol.QrCodeInfo.parseFrom(bytesQrCodeInfo);
                    }
                    if (qrCodeInfo != null) {
                        Logger7.d("AccountApiImpl", "QueryMultiPCState codeInfo.qrcode", qrCodeInfo.qrcode, "codeInfo.devType", qrCodeInfo.devType);
                    }
                } catch (Exception ex) {
                    Logger7.v("AccountApiImpl", "QueryPCState QrCodeInfo parse error:" + ex);
                }
                List<CliInfoProtocol.OnlineInfo> onlineInfoList = new ArrayList<>();
                int onlineInfoSize = WwUtil.getArrayLength(vecInlineInfo);
                int i = 0;
                // Parses the entries in order. The first entry that fails ends the loop, keeping
                // those parsed before it. Example: with 3 entries where the second is bad, the
                // cached list holds only the first.
                while (i < onlineInfoSize) {
                    try {
                        onlineInfoList.add(CliInfoProtocol.OnlineInfo.parseFrom(vecInlineInfo[i]));
                        i++;
                    } catch (Exception e) {
                        Logger7.v("AccountApiImpl", "QueryMultiPCState OnlineInfo parse exception:" + e);
                        break;
                    }
                }
                // The stored list replaces any earlier one. getOnlineInfoList and
                // updateConnectPcBarDownloadFlag read this same key.
                KeyValueCache.getInstance().put("AccountHp_OnlineInfoList", onlineInfoList);
                Logger3.d("AccountApiImpl", "checkPcStatus online", onlineInfoSize, listener != null);
                // The message type comes from the raw array length, not from how many entries
                // parsed, so one entry that fails to parse still gives type 5.
                AccountHelper.notifyPcMsg(onlineInfoSize > 0 ? 5 : 4, 0, false);
                IQueryMultiPcStateCallback iQueryMultiPcStateCallback = listener;
                if (iQueryMultiPcStateCallback != null) {
                    // The listener receives the original raw arguments, not the parsed list.
                    iQueryMultiPcStateCallback.onResult(errorCode, vecInlineInfo, qrcodeVersion, bytesQrCodeInfo, easyMode);
                }
            }
        });
    }

    @Override
    public void doWxCodeLogin(String wxcode, String sid, boolean showDialog, String domain, ILoginAuthErrorCallback callback) {
        AccountHelper2.loginByWxCode(wxcode, sid, false, domain, callback);
    }

    @Override
    public void doLoginCheckCaptcha(String user, String psw, String captcha, boolean usePrivate, String domain, long captchaErrortimes, ILoginAuthErrorCallback callback) {
        // Captcha login passes every argument through to AccountHelper2, including the count of
        // earlier captcha errors.
        AccountHelper2.loginWithCaptcha(user, psw, captcha, usePrivate, domain, captchaErrortimes, callback);
    }

    @Override
    public String getAccountName() {
        return AccountHelper.getAccountName();
    }

    @Override
    public String get_login_get_verify_email_already_bind() {
        return WwUtil.getString(ResourceIds19.loginGetVerifyEmailAlreadyBind);
    }

    @Override
    public void startLoginVeryfyStep1Activity(Context context, int expireTime, boolean isBindPhone) {
        LoginVeryfyStep1Activity.start(context, expireTime, isBindPhone);
    }

    @Override
    public void startLoginVeryfyStep1Activity(Context context, int expireTime, boolean isBindPhone, boolean autoPutState) {
        // The four-argument start also passes autoPutState, through a separate factory on the
        // step-one screen.
        LoginVeryfyStep1Activity.startWithOptions(context, expireTime, isBindPhone, autoPutState);
    }

    @Override
    public void setNeedShowHaiwaiSoc(boolean value) {
        // Writes a static flag on AccountHelper2 that is shared process-wide. isNeedShowHaiwaiSoc
        // reads the same field.
        AccountHelper2.pendingFlag = value;
    }

    @Override
    public boolean isNeedShowHaiwaiSoc() {
        return AccountHelper2.pendingFlag;
    }

    @Override
    public void setCorpIdleState() {
        AccountHelper.setCorpIdleState();
    }

    @Override
    public long getRootDepartmentId() {
        return AccountHelper.getRootDepartmentId();
    }

    @Override
    public long getEnterpriseOwnerVid() {
        // Defaults to 0, which is returned when the corp list is missing or no corp matches.
        long vid = 0;
        GrandLogin.CorpInfoList corpInfoList = Application.getInstance().GetProfileManager().GetGrandProfileService().GetCorpInfoList();
        if (corpInfoList != null && corpInfoList.corps != null) {
            GrandLogin.CorpBriefInfo[] corps = corpInfoList.corps;
            for (GrandLogin.CorpBriefInfo corp : corps) {
                // Matches the corp whose vid is non-zero and equals the current vid. Example:
                // current vid 7 matches a corp with vid 7 and gives its adminVid. Corp entries
                // with vid 0 are skipped.
                if (corp != null && corp.vid != 0 && corp.vid == FeatureSwitch.getVid()) {
                    vid = corp.adminVid;
                    // Stops at the first match, so a later corp with the same vid is never
                    // considered.
                    break;
                }
            }
        }
        return vid;
    }

    @Override
    public String getCurStrCorpId() {
        return AccountHelper.getCurStrCorpId();
    }

    @Override
    public void clearAccountInfo() {
        AccountHelper.clearAccountInfo();
    }

    @Override
    public String interpretLoginErrorCode(int errorCode, int refer, int help) {
        int resId;
        // Turns the error code into a string resource. Codes 1, 2, 4, 16, 19, 20 and 22 have their
        // own messages, code 3 maps to the network message, and every other code except 0 maps to
        // the fallback.
        switch (errorCode) {
            case 0:
                resId = -1;
                break;
            case 1:
                resId = ResourceIds19.loginErrorForCode1;
                break;
            case 2:
                resId = ResourceIds19.loginErrorForCode2;
                break;
            case 3:
                resId = ResourceIds19.loginErrorNetwork;
                break;
            case 4:
                resId = ResourceIds19.loginErrorForCode4;
                break;
            case 16:
                resId = ResourceIds19.loginErrorForCode16;
                break;
            case 19:
                resId = ResourceIds19.loginErrorForCode19;
                break;
            case 20:
                resId = ResourceIds19.loginErrorForCode20;
                break;
            case 22:
                resId = ResourceIds19.loginErrorForCode22;
                break;
            default:
                resId = ResourceIds19.loginErrorFallback;
                break;
        }
        // Only the fallback id triggers the offline check and the generic message below. Codes
        // with their own message keep it even while offline.
        int fallbackResId = ResourceIds19.loginErrorFallback;
        // Without a network connection an unmapped code is reported as a network error.
        if (resId == fallbackResId && !NetworkUtil.isNetworkConnected()) {
            resId = ResourceIds19.loginErrorNetwork;
        }
        // A code that is still on the fallback, and code 26 in every case, gives the generic
        // message. Example: code 7 online gives the generic text, code 7 offline gives the network
        // text, and code 26 gives the generic text online or offline.
        if (errorCode != 26 && resId != fallbackResId) {
            return WwUtil.getString(resId);
        }
        return WwUtil.getString(ResourceIds19.loginErrorGeneric);
    }

    @Override
    public String interpretLoginErrorCode(int errorCode, int refer, int help, String data) {
        // The four-argument form, with extra data, is handled by AccountHelper and does not use
        // the table above.
        return AccountHelper.interpretLoginErrorCode(errorCode, refer, help, data);
    }

    @Override
    public int SMSVerifySourceUpdate_AuthCodeUtils() {
        // Fixed values exposed through the interface: the SMS verify source, the four timeline
        // type strings and the other constants further down.
        return 7;
    }

    @Override
    public String get_TIMELINE_TYPE_OTHER() {
        return "OTHER";
    }

    @Override
    public String get_TIMELINE_TYPE_LOGOUT() {
        return "LOGOUT";
    }

    @Override
    public String get_TIMELINE_TYPE_LOGIN_WX() {
        return "LOGIN_WX";
    }

    @Override
    public String get_TIMELINE_TYPE_LOGIN_PSW() {
        return "LOGIN_PSW";
    }

    @Override
    public boolean isMailValid() {
        return AccountHelper.isMailValid();
    }

    @Override
    public boolean isActiveSyncMail() {
        return AccountHelper.isActiveSyncMail();
    }

    @Override
    public void logoutCurrentProfile() {
    }

    @Override
    public Intent createIntent_LoginForgetPasswordVerifyCodeActivity(Context context, String tel, int resId, String question, String content, String answerKey) {
        return LoginForgetPasswordVerifyCodeActivity.createIntent(context, tel, resId, question, content, answerKey);
    }

    @Override
    public Intent createIntent_LoginForgetPasswordFinishActivity(Context context, SuperWxAuthActivity_RequestCode.EnterType enterType) {
        return LoginForgetPasswordFinishActivity.createIntent(context, enterType);
    }

    @Override
    public Intent createIntent_LoginForgetPasswordChooseTypeActivity(Context context, String unbindmail, byte[] uaryId) {
        return LoginForgetPasswordChooseTypeActivity.newForgetPwdIntent(context, unbindmail, uaryId);
    }

    @Override
    public Intent createIntent_LoginForgetPasswordChooseTypeActivity(Context context, boolean hasBack) {
        return LoginForgetPasswordChooseTypeActivity.newFindAccountIntent(context, hasBack);
    }

    @Override
    public void startLoginActivity(Context context, boolean hasBack) {
        // The two-argument start goes through ActivityStackManager2, not AccountHelper2 as the
        // other startLoginActivity overloads do.
        ActivityStackManager2.getInstance().startLoginActivity_WeworkUtil(context, hasBack);
    }

    @Override
    public Intent createIntent_LoginBeginningForPadActivity(Context ctx) {
        // Passes true to the pad beginning screen's buildIntent. The phone beginning screen's
        // factory takes no flag.
        return LoginBeginningForPadActivity.buildIntent(ctx, true);
    }

    @Override
    public Intent createIntent_LoginBeginningActivity(Context from) {
        return LoginBeginningActivity.createIntent(from);
    }

    @Override
    public Intent createIntent_LoginWxAuthActivity(Context from, boolean s1) {
        return LoginWxAuthActivity.createIntent(from, s1);
    }

    @Override
    public Intent createIntent_LocalLoginAuthActivity(Context context, boolean showBackToLoginButton, boolean autoVerify, int optType) {
        Intent intent = LocalLoginAuthActivity.createIntent(context, showBackToLoginButton, autoVerify, optType);
        // Adds a top bar visibility extra of true to every intent built here, whatever optType is.
        intent.putExtra("extra_top_bar_visibility", true);
        return intent;
    }

    @Override
    public Intent createIntent_LoginConfigActivity(SuperActivity ctx) {
        return LoginConfigActivity.newIntent(ctx);
    }

    @Override
    public Intent createIntent_LoginConfigActivity(SuperActivity ctx, boolean isSetting) {
        return LoginConfigActivity.newIntentFromSetting(ctx, isSetting);
    }

    @Override
    public void downLoadAvatarUrlAndUploadAvatar(String url) {
        AvatarUploader.getInstance().downLoadAvatarUrlAndUploadAvatar(url);
    }

    @Override
    public void clearSaasAccountInfo() {
        SaasAccountHelper.clearSaasAccountInfo();
    }

    @Override
    public void doLogout_Saas(Context ctx) {
        SaasAccountHelper.doLogout(ctx);
    }

    @Override
    public void handleFriendQrCodeWithSaasCheck_ScanHelper(Activity context, String codeUrl) {
        QrScanHandler.checkFriendQrCodeNeedLoginSaas(context, codeUrl);
    }

    @Override
    public void needGetUrlActionCodeWithCheck_ScanHelper(Context context, String data, String originUrl, ScanActionCallback.ActionCallback actionCallback) {
        QrScanHandler.needGetUrlActionCodeWithCheck(context, data, originUrl, actionCallback);
    }

    @Override
    public void setGesturePwdPassed_GesturePasswordManager(boolean passed) {
        GesturePasswordManager.getInstance().setPasswordPassed(passed);
    }

    @Override
    public void cleanBeforeLogout() {
        AccountHelper.cleanBeforeLogout();
    }

    @Override
    public void clearAllActivities() {
        ActivityStackManager2.getInstance().clearAllActivities();
    }

    @Override
    public void showSafeTips() {
        ActivityStackManager2.getInstance().showSafeTips();
    }

    @Override
    public void start_LocalLoginPasswordInitializationActivity(Context from, String unbindmail, boolean existAccount) {
        // Builds the intent by hand with the original-password and sid-mode extras. toStringSafe
        // is applied to unbindmail before it is stored.
        Intent intent = new Intent(from, LocalLoginPasswordInitializationActivity.class);
        intent.putExtra("extra_key_original_password", StringUtils3.toStringSafe(unbindmail));
        intent.putExtra("extra_is_sid_mode", existAccount);
        // Started for a result with request code 100. The overload that takes a user builds its
        // intent through the screen's own factory and uses the same code.
        LocalLoginPasswordInitializationActivity.startForResult(from, intent, 100);
    }

    @Override
    public void start_LocalLoginPasswordInitializationActivity(Context from, String unbindmail, boolean existAccount, Common.UserInfo user) {
        LocalLoginPasswordInitializationActivity.startForResult(from, LocalLoginPasswordInitializationActivity.createIntent(from, unbindmail, existAccount, user), 100);
    }

    @Override
    public Intent createIntent_LoginSafeVerifyInfoActivity(Context from, int unreadId, boolean showSkip, String accountName, String domain, String oid, String loginAccount, int accountType, String userTicket) {
        return LoginSafeVerifyInfoActivity.createIntentWithSkip(from, unreadId, showSkip, accountName, domain, oid, loginAccount, accountType, userTicket);
    }

    @Override
    public Intent createIntent_LoginSafeVerifyInfoActivity(Context from, int unreadId, String accountName, String domain) {
        return LoginSafeVerifyInfoActivity.createIntent(from, unreadId, accountName, domain);
    }

    @Override
    public Intent createIntent_LoginSafeVerifyInfoActivity(Context from, boolean isMobile, String newcode, String username, Common.UserInfo loginuser) {
        return LoginSafeVerifyInfoActivity.createIntentForUser(from, isMobile, newcode, username, loginuser);
    }

    @Override
    public Intent createIntent_SettingGestureConfigActivity() {
        return SettingGestureConfigActivity.createIntent();
    }

    @Override
    public boolean isCurrentLoginUserTencentPartner() {
        return false;
    }

    @Override
    public void handleLoginSuccess(Activity from, boolean isOneKey) {
        LocalNormalEnterpriseInfoActivity.handleLoginSuccess(from, isOneKey);
    }

    @Override
    public void JumpHandlerChecklogindevicesucc_SetAccount(String account) {
        ActivityStackManager2.getInstance().JumpHandlerChecklogindevicesucc_SetAccount(account);
    }

    @Override
    public void JumpHandlerChecklogindevicesucc_SetTicket(byte[] ticket) {
        ActivityStackManager2.getInstance().JumpHandlerChecklogindevicesucc_SetTicket(ticket);
    }

    @Override
    public void handleLoginSuccessAfterChecklogindevicesucc(Activity from) {
        LoginBindPhoneAuthActivity.Companion.reGetCorpBriefInfo(from);
    }

    @Override
    public void processSTAuthAndVid(String schemetype, long vid, STAuthCallback callback) {
        WebNavigator.getInstance().processSTAuthAndVid(schemetype, vid, callback);
    }

    @Override
    public String getIsShowCloudServiceUpgradeTipsPrefix() {
        return CertHelper.INSTANCE.getCloudUpgradeTipsKey();
    }

    @Override
    public Intent createIntent_LoginConfigTypeActivity(Context context, boolean isLevelVersionCtrl) {
        return ConfigManager2.getInstance().createIntent_LoginConfigTypeActivity(context, isLevelVersionCtrl);
    }

    @Override
    public Class<? extends Activity> getLoginWxAuthActivityClass() {
        return LoginWxAuthActivity.class;
    }

    @Override
    public Class<? extends Activity> getLoginQrCodeLoginActivityClass() {
        return LoginQrCodeLoginActivity.class;
    }

    @Override
    public Class<? extends Activity> getLoginPcActivityClass() {
        return LoginPcActivity.class;
    }

    @Override
    public Class<? extends Activity> getLoginRememberLocalAccountActivityClass() {
        return LoginRememberLocalAccountActivity.class;
    }

    @Override
    public boolean isLoginWxAuthActivity(Activity activity) {
        return activity instanceof LoginWxAuthActivity;
    }

    @Override
    public boolean isLoginThirdPartAuthActivity(Activity activity) {
        return activity instanceof LoginThirdPartAuthActivity;
    }

    @Override
    public boolean isLoginThirdPartAuthStep2Activity(Activity activity) {
        return activity instanceof LoginThirdPartAuthStep2Activity;
    }

    @Override
    public Intent obtainIntent_LoginThirdPartAuthActivity(Context from, Security.VerifyInfo verifyInfo, boolean showToast) {
        return LoginThirdPartAuthActivity.createIntent(from, verifyInfo, showToast);
    }

    @Override
    public Intent obtainIntent_ServerSettingActivity(Context context) {
        return ServerSettingActivity.obtainIntent(context);
    }

    @Override
    public void start_ServerSettingActivity(Context context, Intent intent) {
        ServerSettingActivity.launchWithIntent(context, intent);
    }

    @Override
    public Class getLoginScannerActivityClass() {
        return LoginScannerActivity.class;
    }

    @Override
    public Class getQrScannerActivityClass() {
        return QRScannerActivity.class;
    }

    @Override
    public Class<? extends Activity> getLocalLoginAuthActivityClass() {
        return LocalLoginAuthActivity.class;
    }

    @Override
    public Intent obtainQRScannerIntent(int scanStyle, String title, ScanResultCallback2 listener) {
        return QRScannerActivity.createScanAllResultIntent(scanStyle, title, listener);
    }

    @Override
    public Intent obtainQRScannerIntent2(int scanStyle, String title, ScanResultCallback2 listener) {
        return QRScannerActivity.createScanIntent(scanStyle, title, listener);
    }

    @Override
    public int convertScanType_ScanHelper(String code) {
        return QrScanHandler.getScanCodeType(code);
    }

    @Override
    public void unHideIconLayout() {
        FloatWindowUtils.getInstance().showFloatIconLayout();
    }

    @Override
    public void dismissAllFloatWindow() {
        FloatWindowUtils.getInstance().resetFloatWindow();
    }

    @Override
    public void getCheckDeviceState(long vid, int type, IApplyDeviceListCallback callback) {
        WeworkLoginApi.getCheckDeviceState(vid, type, callback);
    }

    @Override
    public void getDeviceList(ICommonDataListCallback callback) {
        WeworkLoginApi.getDeviceList(callback);
    }

    @Override
    public void setDeviceAlias(String cliOpenid, CliInfoProtocol.CliInfo device, ICommonResultCallback callback) {
        WeworkLoginApi.setDeviceAlias(cliOpenid, device, callback);
    }

    @Override
    public void deleteDevice(List<CliInfoProtocol.CliInfo> param, ICommonResultCallback callback) {
        WeworkLoginApi.deleteDevice(param, callback);
    }

    @Override
    public boolean checkPassword(Activity context, CharSequence pass, CharSequence repass) {
        return WeworkLoginApi.checkPassword(context, pass, repass);
    }

    @Override
    public void start_LocalLoginInitialBindAccountActivity(final Context context, final byte[] data, final int type) {
        Intent intent = LocalLoginInitialBindAccountActivity.obtainIntent(context);
        intent.putExtra("extra_wx_info_rsp", data);
        intent.putExtra("extra_type", type);
        // The Wx info response bytes and the type go in as extras, and the screen is started for a
        // result with request code 103.
        LocalLoginInitialBindAccountActivity.startForResult(context, intent, 103);
    }

    @Override
    public Intent obtainIntent_LocalLoginEnterpriseListActivity(Context context, int type) {
        return LocalLoginEnterpriseListActivity.createIntent(context, type);
    }

    @Override
    public Intent obtainIntent_LocalLoginEnterpriseListActivity(Context context, int type, long vid) {
        return LocalLoginEnterpriseListActivity.createIntentWithVid(context, type, vid);
    }

    @Override
    public void start_LocalNormalEnterpriseInfoActivity(Activity from, int type) {
        LocalNormalEnterpriseInfoActivity.start(from, type);
    }

    @Override
    public boolean isFrameworkSortNoAZ() {
        return false;
    }

    @Override
    public boolean onActivityStarted(Activity activity) {
        // Lets GesturePasswordManager look at every started activity and returns its answer about
        // whether it handled the start.
        return GesturePasswordManager.getInstance().handleActivityStarted(activity);
    }

    @Override
    public void start_LoginResetPasswordActivity(Context context) {
        PasswordModificationActivity.start(context);
    }

    @Override
    public Intent createIntent_SettingGesturePwdActivity(int pageType, boolean isTips) {
        return SettingGesturePwdActivity.createIntentWithTips(pageType, isTips);
    }

    @Override
    public Intent getSettingGestureConfigIntent() {
        // Returns null when app lock is unavailable, so callers must check for null before
        // starting the intent. createIntentForSetPsw builds the same intent without this check.
        if (!IsOpenApplock()) {
            return null;
        }
        return SettingGestureConfigActivity.createIntentWithPageState();
    }

    @Override
    public boolean isPwdReset() {
        return SharedPreferenceUtil.isGesturePswReset();
    }

    @Override
    public String getGesturePasswordText() {
        return FingerprintHelper.getText();
    }

    @Override
    public boolean realNameCheck(Context activity, UserInfo user, int result, int errorCode, int errorTitle) {
        return FriendsProvider.getInstance().realNameCheck(activity, user, result, errorCode, errorTitle);
    }

    @Override
    public void updatePcOnLine(boolean isPcOnLine) {
        AccountHelper.updatePcOnLine(isPcOnLine);
    }

    @Override
    public void registerWeworkAccountStateObserver(AccountStateListener stateListener) {
        AccountHelper.registerStateObserver(stateListener);
    }

    @Override
    public void removeWeworkAccountStateObserver(AccountStateListener stateListener) {
        AccountHelper.removeStateObserver(stateListener);
    }

    @Override
    public void start_ContactDetailActivity(Context context, int userType, int entrance, long userNumber) {
        ContactNavigator.getInstance().startContactDetailActivity(context, userType, entrance, userNumber);
    }

    @Override
    public void start_ContactDetailActivity(Context context, User user, long corpId, UserSceneType entrance) {
        ContactNavigator.getInstance().startContactDetailActivity(context, user, corpId, entrance);
    }

    @Override
    public void jumpToLoginBindPhoneAuthActivity(Context context, String phone, String mail, String internationalCode, int LK_T) {
        // Builds the bind-phone parameters through LoginSafeVerifyInfoActivity's helper, then sets
        // the verify type to 5 before asking whether verification is in progress.
        LoginBindPhoneAuthActivity.Companion.Param from = LoginSafeVerifyInfoActivity.createBindPhoneParam(phone, mail, internationalCode, LK_T);
        AuthCodeManager.getInstance().updateVerifyType(5);
        // While a type-5 verification is running for this phone, the intent goes to
        // AuthCodeManager to start, with the international code. Otherwise the screen is started
        // directly.
        if (AuthCodeManager.getInstance().isTypeVerifying(5, phone)) {
            Intent intent = LoginBindPhoneAuthActivity.Companion.createIntent(context, from);
            AuthCodeManager.getInstance().startVerifying(context, intent, internationalCode, phone);
            return;
        }
        context.startActivity(LoginBindPhoneAuthActivity.Companion.createIntent(context, from));
    }

    @Override
    public boolean setEnterpriseStartLogin(boolean value) {
        // Writes AccountHelper2's static login flag and returns the value it was given.
        AccountHelper2.loginFlag = value;
        return value;
    }

    @Override
    public boolean isEnterpriseStartLogin() {
        return AccountHelper2.loginFlag;
    }

    @Override
    public boolean isLoginUserHasRealName() {
        // Walks to the current profile without an existence check. A missing login user gives
        // false.
        User user = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().LoginUser();
        if (user == null) {
            return false;
        }
        return user.isHasRealName();
    }

    @Override
    public boolean isEnterpriseOpenRtxMode() {
        // True only when a profile exists and the corp status has bit 512 set. The debug flag
        // check below can set it to true either way.
        boolean isOpenRTX = FeatureSwitch.isProfileExist() && (Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().status & 512) > 0;
        if (DebugHelperProxy.DebugFlag.specialEnterpriseType == DebugHelperProxy.DebugFlag.SpecialEnterpriseType.OpenRtxMode.ordinal()) {
            isOpenRTX = true;
        }
        Logger3.d("AccountApiImpl", "isEnterpriseOpenRtxMode():", isOpenRTX);
        // The computed state is only logged; RTX mode is always reported as off.
        return false;
    }

    @Override
    public void showForceDisableDialog(Activity activity, int banType, String disclaimerUrl) {
        ActivityStackManager2.getInstance().showForceDisableDialog(activity, banType, disclaimerUrl);
    }

    @Override
    public void checkUpdateServer(ICommonResultCallback callback) {
        ActivityStackManager2.getInstance().checkUpdateServer(callback);
    }

    @Override
    public boolean isCurrentProfileLogin() {
        return FeatureSwitch.isCurrentProfileLogin();
    }

    @Override
    public boolean isCurrentUserEnterpriseAdmin() {
        boolean isEnterpriseAdmin = false;
        // Without a profile the result is false and nothing is reported.
        if (FeatureSwitch.isProfileExist()) {
            Corpinfo.CorpConfig config = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
            Logger3.d("AccountApiImpl", "isCurrentEnterpriseAdmin corpInfo: ", config.id);
            // A corp config id of 3 counts as enterprise admin. isCurrentUserEnterpriseSubAdmin
            // treats id 2 as sub-admin.
            if (config.id == 3) {
                isEnterpriseAdmin = true;
            }
            // Reports the admin type to the conversation service on every call, whatever the
            // result.
            ConversationService.getService().ReportLocalUserAdminType(config.id);
        }
        Logger3.d("AccountApiImpl", "isCurrentEnterpriseAdmin():", isEnterpriseAdmin);
        return isEnterpriseAdmin;
    }

    @Override
    public boolean isCurrentUserEnterpriseSubAdmin() {
        boolean isEnterpriseSubAdmin = false;
        if (FeatureSwitch.isProfileExist()) {
            Corpinfo.CorpConfig config = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
            Logger3.d("AccountApiImpl", "isCurrentUserEnterpriseSubAdmin corpInfo: ", config.id);
            isEnterpriseSubAdmin = config.id == 2;
        }
        return isEnterpriseSubAdmin;
    }

    @Override
    public boolean isCurrentUserEnterpriseCreator() {
        boolean isEnterpriseCreator = false;
        if (FeatureSwitch.isProfileExist()) {
            Corpinfo.CorpConfig config = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
            Logger3.d("AccountApiImpl", "isCurrentUserEnterpriseCreator corpInfo: ", config.bIsCreator);
            // Any non-zero creator value counts as creator.
            isEnterpriseCreator = config.bIsCreator != 0;
        }
        return isEnterpriseCreator;
    }

    @Override
    public boolean isCurrentEnterpriseUser(User user) {
        return AccountHelper.isCurrentEnterpriseUser(user);
    }

    @Override
    public boolean IsOpenApplock() {
        // App lock depends only on VersionUtils.hasLolipop. getSettingGestureConfigIntent and
        // getGesturePwdIntent use this check.
        return VersionUtils.hasLolipop();
    }

    @Override
    public boolean isFingerprintManagerHarewareDetected() {
        // Both hardware checks ask FingerprintHelper the same question and return the same answer.
        return FingerprintHelper.getInstance().isHardwareDetected();
    }

    @Override
    public boolean isHarewareDetected_FingerprintFactory() {
        return FingerprintHelper.getInstance().isHardwareDetected();
    }

    @Override
    public boolean isFingerprintManagerEnrolled() {
        return FingerprintHelper.getInstance().isEnrolled();
    }

    @Override
    public void showFingerPrintDialog(Activity activity, ResultCallback20 callback, FingerPrintCallback fingerPrintCallback, String title, String tag) {
        // The dialog gets its result and fingerprint callbacks and its title before it is shown.
        // It is shown with the activity's framework FragmentManager under the given tag.
        FingerPrintDialog dialog = new FingerPrintDialog();
        dialog.setResultCallback(callback);
        dialog.setFingerPrintCallback(fingerPrintCallback);
        dialog.setTitle(title);
        dialog.show(activity.getFragmentManager(), tag);
    }

    @Override
    public boolean checkAndResetMailProfile() {
        return AccountHelper.checkAndResetMailProfile();
    }

    @Override
    public void adminCheckDevice(boolean pass, long consloginIp, long consloginTime, ICommonResultWithMessageCallback callback) {
        WeworkLoginApi.adminCheckDevice(pass, consloginIp, consloginTime, callback);
    }

    @Override
    public boolean IsLogining() {
        // AccountHelper.isLogining is a static field shared process-wide. setIsLogining writes it
        // with no locking.
        return AccountHelper.isLogining;
    }

    @Override
    public void setIsLogining(boolean logining) {
        AccountHelper.isLogining = logining;
    }

    @Override
    public void handleVerifySuccess(Activity context) {
        SettingGestureActivity.handleVerifySuccess(context);
    }

    @Override
    public void setupGesturePassword(Context context) {
        SettingGestureActivity.setupGesturePassword(context);
    }

    @Override
    public Intent obtainIntent_LoginVeryfyStep2Activity(Context context, int accountType, String account, String uatoken, String username, boolean autoPutPassword) {
        // Passes the arguments to the step-two screen's shorter factory. The overload that follows
        // uses the same factory.
        return LoginVeryfyStep2Activity.createIntent(context, accountType, account, uatoken, username, autoPutPassword);
    }

    @Override
    public Intent obtainIntent_LoginVeryfyStep2Activity(Context context, int accountType, String account, String uatoken, String username, boolean autoPutPassword, boolean thirdValidated) {
        return LoginVeryfyStep2Activity.createIntent(context, accountType, account, uatoken, username, autoPutPassword);
    }

    @Override
    public int get_ACCOUNT_THIRD_VERIFY_SUCCESS_AccountHelper() {
        return 24;
    }

    @Override
    public int get_EMAIL_VerifyType_LoginThirdPartAuthStep2Activity() {
        return 1;
    }

    @Override
    public String get_EXTRA_KEY_IS_CONFIG_BY_ORGDOAMIN() {
        return "isConfigByOrgDomain";
    }

    @Override
    public int get_PAGE_TYPE_VERIFY_OAUTH_GestureDefine() {
        return 128;
    }

    @Override
    public void wxa_updateTuringOAID(String oaid) {
        TuringOaidManager.getInstance().wxa_updateTuringOAID(oaid);
    }

    @Override
    public void release_WorkLogEngine(String token) {
        JournalLinkChecker.getInstance().release(token);
    }

    @Override
    public void refreshDomain() {
        AccountHelper.refreshDomain();
    }

    @Override
    public void RequestCST(ICommonStringCallback callback, @Nullable Long vid) {
        // Forwards to WebNavigator's RequestCST with the given vid, which may be null.
        WebNavigator.getInstance().RequestCST(callback, vid);
    }

    @Override
    public void showTokenVerifyDialog_TokenVerifyJumper(Context context) {
        // Both token verify calls go to TokenVerifyJumper.login. The second also passes
        // hasService, as does checkWechatAuthorization with a context.
        TokenVerifyJumper.login(context);
    }

    @Override
    public void startTokenVerify_TokenVerifyJumper(Context context, boolean hasService) {
        TokenVerifyJumper.login(context, hasService);
    }

    @Override
    public void checkWechatAuthorization() {
        // Without arguments the check is only a SaasAccountHelper notification of type 1021 with
        // an empty string.
        SaasAccountHelper.notifyMsg(1021, 0, "");
    }

    @Override
    public ScanHelperInterface initScanHelper(Activity activity) {
        // A new QrScanHandler bound to the given activity is made on every call. Nothing is
        // cached.
        return new QrScanHandler(activity);
    }

    @Override
    public void grandProfileLogout() {
        AccountHelper.grandProfileLogout();
    }

    @Override
    public Intent createIntentForSetPsw() {
        return SettingGestureConfigActivity.createIntentWithPageState();
    }

    @Override
    public Intent createIntentForSetPswFromCertJsapi() {
        return SettingGestureConfigActivity.createCertIntent();
    }

    @Override
    public boolean isSelf(long vid) {
        // A vid counts as the user's own if it equals either the SaaS vid or the normal vid.
        return FeatureSwitch.getSaasVid() == vid || FeatureSwitch.getVid() == vid;
    }

    @Override
    public boolean isLoginContact(Object item) {
        // Anything that is not an IContactItem, including null, gives false before AccountHelper
        // is called.
        if (!(item instanceof IContactItem)) {
            return false;
        }
        return AccountHelper.isLoginContactItem((IContactItem) item);
    }

    @Override
    public void markCALogined(boolean res) {
        CertHelper.setCaLoginStored(res);
    }

    @Override
    public void markChangePwd() {
        CertHelper.INSTANCE.markPwdChanged();
    }

    @Override
    public boolean isGongAn() {
        return WwFlags.INSTANCE.isEnabled();
    }

    @Override
    public void clearActivityByClass_LocalNormalEnterpriseInfoActivity() {
        ActivityStackManager2.getInstance().clearActivityByClass(LocalNormalEnterpriseInfoActivity.class);
    }

    @Override
    public void clearSharedPreferenced() {
        AttendanceManager.getInstance().clearSharedPreferenced();
    }

    @Override
    public Intent createIntent_LoginSmsStep2Activity(Context context, int type, String account, String code) {
        return LoginSmsStep2Activity.createIntent(context, type, account, code);
    }

    @Override
    public Intent createIntent_SettingGestureActivity(int pageType) {
        return SettingGestureActivity.createIntent(pageType);
    }

    @Override
    public Intent createIntent_SettingGesturePwdActivity(int pageType) {
        return SettingGesturePwdActivity.createIntent(pageType);
    }

    @Override
    public String getActivitiesStack(String tag) {
        return ActivityStackManager2.getInstance().getActivitiesStack(tag);
    }

    @Override
    public long getCurrentVid() {
        return FeatureSwitch.getCurrentVid();
    }

    @Override
    public Class<? extends Activity> getGesturePwdClass() {
        return GesturePwdActivity.class;
    }

    @Override
    public Intent getGesturePwdIntent(Activity activity) {
        // A null activity is treated as having an empty class name, so the self check below never
        // matches it.
        String currentName = activity == null ? "" : activity.getClass().getName();
        String gestureName = GesturePwdActivity.class.getName();
        // Asks for the gesture screen only when app lock is available, the gesture has not been
        // passed yet, and the current activity is not the gesture screen itself, so a second
        // gesture screen is not opened on top of the first.
        if (IsOpenApplock() && !GesturePasswordManager.getInstance().isGesturePwdPassed() && !gestureName.equals(currentName)) {
            // Passes 2 to the gesture screen's factory. When any condition fails, null is
            // returned.
            return GesturePwdActivity.createIntent(activity, 2);
        }
        return null;
    }

    @Override
    public long getLoginTimeLocal() {
        return AccountHelper.loginTimeLocal;
    }

    @Override
    public UserInfo getLoginUserInfo() {
        // Returns the cached user with no refresh, or null when none is cached.
        return AccountHelper2.getCurrentUser();
    }

    @Override
    public UserInfo getLoginUserInfoNoforceRefresh(UserInfo.UserInfoUpdateListener listener, boolean forceRefresh) {
        // Returns the cache when there is no listener and no force flag. Unlike
        // updateLoginUserInfo, it does not check that the profile is logged in, and it does not
        // force a refresh when the cache is empty.
        if (listener == null && AccountHelper2.getCurrentUser() != null && !forceRefresh) {
            return AccountHelper2.getCurrentUser();
        }
        return AccountHelper2.updateLoginUserInfo(listener, forceRefresh);
    }

    @Override
    public UserInfo getLoginUserInfoNoforceRefreshV2(@Nullable UserInfo.UserInfoLoadCallback callback, boolean needForce) {
        // Adapts the load callback with a method reference, as the other V2 methods do, and a null
        // callback becomes a null listener.
        return getLoginUserInfoNoforceRefresh(callback != null ? callback::onUserInfoLoaded : null, needForce);
    }

    @Override
    public Intent getMainActivityIntent(boolean clearTop) {
        return ActivityStackManager2.getInstance().getMainActivityIntent(clearTop);
    }

    @Override
    public int getPasswordHistory() {
        return WeworkLoginApi.getPasswordHistory();
    }

    @Override
    public int getPasswordMaxLength() {
        return WeworkLoginApi.getPasswordMaxLength();
    }

    @Override
    public void handleQrRecognized(String result, String format, Context context, CaptureActivityHandler handler, ScanResultCallback callback) {
        // Only Activity contexts are handled. Any other context is ignored and nothing is reported
        // back.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Makes a QrScanHandler for this activity and passes it the raw result string.
            new QrScanHandler(activity).handleScan(activity, result);
        }
    }

    @Override
    public void increaseDeviceAuthCount() {
        AuthCodeManager.getInstance().increaseDeviceAuthCount();
    }

    @Override
    public void initAfterAgreedPrivacy() {
        PrivacyInitializer.init();
    }

    @Override
    public void initAppAccount() {
        AccountHelper.initAppAccount();
    }

    @Override
    public void initAppAccount_Saas() {
        SaasAccountHelper.initAppAccount();
    }

    @Override
    public void initNoficationObserver() {
        AccountHelper.initNotificationObserver();
    }

    @Override
    public void initNoficationObserver_Saas() {
        SaasAccountHelper.initNotificationObserver();
    }

    @Override
    public boolean isCorpMailAvailabel() {
        return AccountHelper.isCorpMailAvailable();
    }

    @Override
    public boolean isCorpMailCanceled() {
        return AccountHelper.isCorpMailCanceled();
    }

    @Override
    public boolean isCorpMailPassChanged() {
        return AccountHelper.isCorpMailPassChanged();
    }

    @Override
    public boolean isEnterpriseOpenApiModeAndDisableEdit() {
        return AccountHelper.isEnterpriseOpenApiModeAndDisableEdit();
    }

    @Override
    public boolean isGesturePwdPassed_GesturePasswordManager() {
        return GesturePasswordManager.getInstance().isGesturePwdPassed();
    }

    @Override
    public boolean isGrandLogin() {
        return FeatureSwitch.isGrandLogin();
    }

    @Override
    public boolean isLoginByWx() {
        // A stored login type overrides the profile service: 1 forces true and 2 forces false.
        ConfigFactory.getInstance();
        int loginTypeOverride = ConfigFactory.getLoginType();
        if (loginTypeOverride == 1) {
            return true;
        }
        if (loginTypeOverride == 2) {
            return false;
        }
        // Without an override, the grand profile service's login type decides, and only type 2
        // counts as Wx login.
        int loginType = GrandProfileService.getService().GetLoginType();
        Logger3.d("AccountApiImpl", "isLoginByWx(): ", loginType);
        return loginType == 2;
    }

    @Override
    public boolean isLoginUserDepartment(Department department) {
        // Needs a department, an existing profile, a cached user and a department list. Any of
        // them missing gives false.
        if (department != null && FeatureSwitch.isProfileExist() && AccountHelper2.getCurrentUser() != null && AccountHelper2.getCurrentUser().departNameList != null) {
            for (UserInfo.DepartNameInfo item : AccountHelper2.getCurrentUser().departNameList) {
                // Departments are compared by remoteId, not by identity. Example: a department
                // object loaded separately but with the same remoteId still matches.
                if (item.getDepartment().getInfo().remoteId == department.getInfo().remoteId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isModifyMobileCheckDevice() {
        // Reads AccountHelper2's static new-device verify flag. This class has no setter for it.
        return AccountHelper2.newDeviceVerifyFlag;
    }

    @Override
    public boolean isPcOnLine() {
        return AccountHelper.isPcOnLine();
    }

    @Override
    public void loadImage(Context context, String url, MainThreadRequestListener<Bitmap> listener) {
        // Preloads the image through the ImageLoader singleton, and the listener receives the
        // Bitmap result on the main thread.
        ImageLoader.getInstance().preloadImage(context, url, listener);
    }

    @Override
    public void localBeforeLoginSearch(String keyword, ILocalBeforeLoginSearchCallback callback) {
        WeworkLoginApi.localBeforeLoginSearch(keyword, callback);
    }

    @Override
    public void notifyAccountMsg(int msgType, int errorCode) {
        AccountHelper.notifyAccountMsg(msgType, errorCode);
    }

    @Override
    public void notifyAccountMsg_Saas(int msgType, int errorCode) {
        SaasAccountHelper.notifyAccountMsg(msgType, errorCode);
    }

    @Override
    public void notifyAccountPcMsg(int msgType, int errorCode, boolean flag) {
        // The notify methods forward to AccountHelper or SaasAccountHelper with the same
        // arguments. notifyAccountPcMsg uses the same PC message path as the PC status methods
        // above.
        AccountHelper.notifyPcMsg(msgType, errorCode, flag);
    }

    @Override
    public void notifyCaptchaMsg(int errorCode) {
        AccountHelper.notifyCaptchaMsg(errorCode);
    }

    @Override
    public void notifyWxInfoChange(GrandLogin.WxInfo info) {
        // Passes the new Wx info to AccountHelper2's login notifier, the same notifier
        // updateWxInfo uses.
        AccountHelper2.notifyWxLogin(info);
    }

    @Override
    public Intent obtainIntent_LoginMobileVerifyActivity(int type, int from, String mobile, String account, String code, byte[] ticket, int requestCode) {
        return LoginMobileVerifyActivity.createIntent(type, from, mobile, account, code, ticket, requestCode);
    }

    @Override
    public Intent obtainIntent_LoginMultiTerminalActivity(Context context, String title, int type, int from, int count, ArrayList<LoginMultiTerminalActivity_ItemData> items) {
        return LoginMultiTerminalActivity.newLoginIntent(context, title, type, from, count, items);
    }

    @Override
    public Intent obtainIntent_LoginScannerActivity(Activity activity, LoginScannerActivity_Params params) {
        return LoginScannerActivity.createIntent(activity, params);
    }

    @Override
    public Intent obtainIntent_LoginSidAuthVidPwdActivity(Context context, String account, String corpName) {
        return LoginSidAuthVidPwdActivity.newIntent(context, account, corpName);
    }

    @Override
    public Intent obtainIntent_LoginThirdPartAuthStep2Activity(Context context, int verifyType, String account) {
        return LoginThirdPartAuthStep2Activity.createIntent(context, verifyType, account);
    }

    @Override
    public void onLoginLoadFinished() {
        AccountHelper.onLoginLoadFinished();
    }

    @Override
    public void onModifyPassword(Context context, byte[] ticket, String account) {
        // Password modification is started through the forgot-password verify code screen with the
        // ticket and account.
        LoginForgetPasswordVerifyCodeActivity.startPasswordInitialization(context, ticket, account);
    }

    @Override
    public void openQrcodeZipapp_ScanHelper(String url, FragmentActivity activity) {
        QrScanHandler.handleZipAppUrl(url, activity);
    }

    @Override
    public void reportInstallAndUpdateClientLog() {
        WeworkLoginApi.reportInstallAndUpdateClientLog();
    }

    @Override
    public void reportNetStatusClientLog() {
        WeworkLoginApi.reportNetStatusClientLog();
    }

    @Override
    public void reportTabAppClick(long appId) {
        WeworkLoginApi.reportTabAppClick(appId);
    }

    @Override
    public void reportTabClick(int tab) {
        WeworkLoginApi.reportTabClick(tab);
    }

    @Override
    public void reportWorkbenchClick(int type, long appId) {
        WeworkLoginApi.reportWorkbenchClick(type, appId);
    }

    @Override
    public void saveCurrentAccountData() {
        AccountHelper.saveCurrentAccountData();
    }

    @Override
    public void setButtonAlpha_SuperWxAuthActivity(Button button, boolean enabled) {
        ButtonAlphaUtil.setButtonAlpha(button, enabled);
    }

    @Override
    public void setDomain(boolean isIntranet, String intranetHost, int intranetPort, String extranetHost, int extranetPort, final DomainCallback callback) {
        // Wraps the caller's DomainCallback in a WeworkLoginApi listener that passes the four
        // result values through unchanged.
        WeworkLoginApi.setDomain(isIntranet, intranetHost, intranetPort, extranetHost, extranetPort, new WeworkLoginApi.DomainResultListener() {
            @Override
            public void onDomainResult(int result, int errorCode, int subCode, WwLoginKeys.DomainsInfo info) {
                // The callback is called with no null check, so a null callback throws when the
                // result arrives.
                callback.onDomainResult(result, errorCode, subCode, info);
            }
        });
    }

    @Override
    public void setLoginTimeLocal(long time) {
        // Writes AccountHelper's static local login time, which getLoginTimeLocal reads back.
        AccountHelper.loginTimeLocal = time;
    }

    @Override
    public void setsCurrent(Intent intent) {
        // Stores the intent through AccountHelper.setCurrent, with no change.
        AccountHelper.setCurrent(intent);
    }

    @Override
    public void showValuePicker(String title, String[] values, int[] keys, int selected, String tag, Callback7<Integer> callback) {
        // The value picker is shown through ConfigManager2, with the values, keys, selected value,
        // tag and callback passed unchanged.
        ConfigManager2.getInstance().showValuePicker_SettingCommonPickerActivity(title, values, keys, selected, tag, callback);
    }

    @Override
    public boolean startCommonImagePagerActivity(Activity activity, int index, String[] urls, int type, boolean flag, Bundle bundle) {
        // Adds the enterprise's image watermark setting, read when the call is made, to the
        // caller's arguments.
        return MessageManager.getInstance().startCommonImagePagerActivity(activity, index, urls, type, flag, bundle, EnterpriseMgrProvider.getInstance().isImageWatermarkEnabled());
    }

    @Override
    public void startScan_QRScannerActivity(Context context, String title, boolean flag, ScanResultCallback2 listener) {
        QRScannerActivity.startScan(context, title, flag, listener);
    }

    @Override
    public void startWebActivityForCommon(Context context, String url, String title) {
        WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity(context, url, title);
    }

    @Override
    public void startWebActivity_CommonWebViewActivity(String url, String title) {
        WebNavigator.getInstance().startWebActivity(url, title);
    }

    @Override
    public GrandLogin.WxInfo updateWxInfo() {
        Logger7.d("AccountApiImpl", "updateWxInfo()...");
        // Reads the Wx info from the grand profile service and then notifies AccountHelper2 with
        // it, even when the info is null.
        GrandLogin.WxInfo wxInfo = Application.getInstance().GetProfileManager().GetGrandProfileService().getWxInfo();
        AccountHelper2.notifyWxLogin(wxInfo);
        return wxInfo;
    }

    @Override
    public void verifyCurrentMobileVerifyCode(String verifyCode, final ICommonStringWithReturnCallback callback) {
        // Verification needs both an existing profile and a team service. Without them the
        // callback gets a failure code instead.
        if (isProfileExist() && TeamService.getService() != null) {
            Logger3.d("AccountApiImpl", "VerifyCurrentMobileVerifyCode");
            // Applies toStringSafe to the code before it goes to the team service.
            TeamService.getService().VerifyCurrentMobileVerifyCode(StringUtils3.toStringSafe(verifyCode), new ICommonStringCallback() {
                @Override
                public void onResult(int errorCode, String data) {
                    Logger3.d("AccountApiImpl", "VerifyCurrentMobileVerifyCode onResult errorCode", errorCode, "data", data);
                    // The callback's handleResult return value decides whether a toast is shown.
                    // True suppresses it and false shows the success or failure toast. With a null
                    // callback no toast is shown.
                    if (callback != null && !callback.handleResult(errorCode, data)) {
                        if (errorCode != 0) {
                            ToastUtil2.showToast(ResourceIds19.verifyCodeFailed);
                        } else {
                            ToastUtil2.showToast(ResourceIds19.verifyCodeSucceeded);
                        }
                    }
                }
            });
        } else if (callback != null) {
            // Posts the failure with a 5 ms delay, so the callback always runs later and never
            // inside this call, as it does on the normal path.
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reports error code 1 with empty data. handleResult's return value is not
                    // used here, so no toast is shown.
                    callback.handleResult(1, "");
                }
            }, 5L);
        }
    }

    @Override
    public void checkWechatAuthorization(Context context, boolean hasService) {
        TokenVerifyJumper.login(context, hasService);
    }

    @Override
    public void notifyAccountMsg_Saas(int msgType, int errorCode, Object data) {
        // The three-argument form sends an empty string along with the data through
        // SaasAccountHelper's notifier that takes data.
        SaasAccountHelper.notifyAccountMsgWithData(msgType, errorCode, "", data);
    }

    @Override
    public long getTencentPartnerRootDepartmentId() {
        return 0L;
    }
}

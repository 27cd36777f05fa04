/*
 * Implements ISetting as a thin bridge over the settings module. Almost every method passes its
 * call to a shared singleton or static helper, such as SettingEngine, IdentityRecognitionManager,
 * RemindNotifier or AppIconProvider, or builds an Intent or fragment for a settings screen. The
 * class keeps little state of its own: one per-instance timestamp that throttles the
 * customer-service flag, and a static override for the resource switch. The longer paths are the
 * device log dump, the encrypted-reminder check and the JS face-check flow. Callers get their
 * answers as return values or through the callback or deferred they pass in.
 */
package com.tencent.weworklocal.setting.temp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.LifecycleActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.DebugHelperProxy;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomInputDialog;
import com.tencent.wework.common.views.dialog.WwDialog;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.logic.GrandSettingService;
import com.tencent.wework.foundation.model.pb.CliInfoProtocol;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.OpenapiDef;
import com.tencent.wework.foundation.model.pb.WwAllconfig;
import com.tencent.wework.foundation.model.pb.WwCalendar;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRemind;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.wework.setting.api.ISetting;
import com.tencent.wework.setting.api.STATUS_TEXT_COLOR;
import com.tencent.wework.setting.controller.AboutRTXActivity;
import com.tencent.wework.setting.controller.AnnouncementListActivity;
import com.tencent.wework.setting.controller.ConversationTransferCodeActivity;
import com.tencent.wework.setting.controller.ConversationTransferringInActivity;
import com.tencent.wework.setting.controller.DebugAttendanceLocalpushEggActivity;
import com.tencent.wework.setting.controller.DebugInfoActivity;
import com.tencent.wework.setting.controller.DebugJsWebSettingActivity;
import com.tencent.wework.setting.controller.EnterpriseAppActivity;
import com.tencent.wework.setting.controller.EnterpriseAppFragment;
import com.tencent.wework.setting.controller.GenderSelectActivity;
import com.tencent.wework.setting.controller.GeneralSettingActivity;
import com.tencent.wework.setting.controller.IdentityRecognitionAgreementActivity;
import com.tencent.wework.setting.controller.InternationalIdentityReviewActivity;
import com.tencent.wework.setting.controller.LoadingFragment;
import com.tencent.wework.setting.controller.LocalPhoneNumberModifyActivity;
import com.tencent.wework.setting.controller.LoginConfigTypeActivity;
import com.tencent.wework.setting.controller.MainSettingFragment;
import com.tencent.wework.setting.controller.MainSettingFragmentV2;
import com.tencent.wework.setting.controller.MainSettingQRCodeFragment;
import com.tencent.wework.setting.controller.MoreApplicationActivity;
import com.tencent.wework.setting.controller.PhoneNumberModifyActivity;
import com.tencent.wework.setting.controller.PhoneNumberModifyConfirmActivity;
import com.tencent.wework.setting.controller.SettingAccountActivity;
import com.tencent.wework.setting.controller.SettingChatApplyActivity;
import com.tencent.wework.setting.controller.SettingCommonEditTextFragment;
import com.tencent.wework.setting.controller.SettingCommonPickerActivity;
import com.tencent.wework.setting.controller.SettingDetailActivity;
import com.tencent.wework.setting.controller.SettingExternalInfoActivity;
import com.tencent.wework.setting.controller.SettingGestureEnterpriseAppListActivity;
import com.tencent.wework.setting.controller.SettingLanguageListActivity;
import com.tencent.wework.setting.controller.SettingPersonalInfoActivity;
import com.tencent.wework.setting.controller.SettingPrivateOldActivity;
import com.tencent.wework.setting.controller.SettingStorageCleanMainListActivity;
import com.tencent.wework.setting.controller.UserInfoEditActivity;
import com.tencent.wework.setting.controller.UserRealNameCardIdCheckActivity;
import com.tencent.wework.setting.controller.UserRealNameCheckActivity;
import com.tencent.wework.setting.controller.UserRealNameUploadIdActivity;
import com.tencent.wework.setting.controller.debug.DebugAnalyseActivity;
import com.tencent.wework.setting.controller.debug.DebugDockerListActivity;
import com.tencent.wework.setting.controller.debug.DebugFlagActivity;
import com.tencent.wework.setting.model.AlarmReminderReceiver;
import com.tencent.wework.setting.views.HaveARestDialog;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.IModifyUserInfoCallback;
import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.logic.ProfileSettings;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdeferred.impl.DeferredObject;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import unnamed.AppIconProvider;
import unnamed.ConversationItem2;
import unnamed.LocaleLifecycleCallbacks;
import unnamed.StringUtil;
import unnamed.VoipManager;
import unnamed.BaseDialogUtil;
import unnamed.VersionUpdateListener;
import unnamed.PrivacySettingHelper;
import unnamed.ActivityStackManager2;
import unnamed.WorkHolidayManager;
import unnamed.WSNewCorpAppDetailCallback;
import unnamed.FaceVerifyState;
import unnamed.RemindNotifier;
import unnamed.FeatureFlags2;
import unnamed.SecretStateHelper;
import unnamed.SettingEngine;
import unnamed.DateUtil2;
import unnamed.RemindUiItem;
import unnamed.LogPaths;
import unnamed.AutoTranslateHelper;
import unnamed.ResultCallback6;
import unnamed.DrawableRes6;
import unnamed.SettingResetConfig;
import unnamed.Logger3;
import unnamed.BbsEntranceManager;
import unnamed.LocationPickerView;
import unnamed.CalEventRemindItem;
import unnamed.FeatureSwitch;
import com.tencent.wework.foundation.utils.DeviceInfoUtil;
import unnamed.StringRes7;
import unnamed.IdCardValidator;
import unnamed.VersionCheck;
import unnamed.ResultCallback13;
import unnamed.BrandUtil2;
import unnamed.IdentityRecognitionManager;
import unnamed.EnterpriseMgrProvider;
import unnamed.Callback7;
import unnamed.DeviceManager;
import unnamed.StorageCleanListHelper;
import unnamed.AppConfig;
import unnamed.IRemindItem;
import unnamed.ElectronicPrivacySettingHelper;
import unnamed.IElectronicPrivacySettingHelper;
import unnamed.ToastUtil2;
import unnamed.CorpConfigHelper;
import unnamed.VersionUpdateHelper;
import unnamed.MessageManager;
import unnamed.EnterpriseAppDataListener;
import unnamed.WorkStatusHelper;
import unnamed.ResultHolder2;
import unnamed.EnterpriseAppMainHelper;
import unnamed.EnterpriseAppHelper;
import unnamed.RemindAlertListCallback;
import unnamed.AppItem;
import unnamed.OpenApiManager;
import unnamed.ILocationPickerView;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.EditTextFragmentCallback;
import unnamed.LogUploader;
import unnamed.ContactBindingGate;
import unnamed.GestureLifecycleCallbacks;
import unnamed.SecureWindowHelper;
import unnamed.LifecycleComponentAdapter;
import unnamed.StickiedGidHelper;
import unnamed.AppServiceProvider;
import unnamed.AvatarLoader;
import unnamed.FontEngine;
import unnamed.ConversationManager2;

public class SettingApiImpl implements ISetting {
    /**
     * Time in ms of the last accepted setCustomerServiceAuthShut call, where 0 means no call has
     * been accepted yet. This is an instance field, but the flag it guards is a static field of
     * EnterpriseAppHelper. So each SettingApiImpl instance throttles on its own clock while all of
     * them write the same flag.
     */
    public long lastAuthShutTime = 0L;

    /**
     * Constant true; no configuration is consulted.
     */
    @Override
    public boolean freeBusyEnabled() {
        return true;
    }

    /**
     * Returns the recognition manager's extra data, the same value the face-check flow below puts
     * under "code" when it resolves the deferred.
     */
    @Override
    public String getYoutuResultId() {
        return IdentityRecognitionManager.getManagerInstance().getExtraData();
    }

    /**
     * Wraps the caller's callback so that a null callback is tolerated. The manager's result code
     * is passed on unchanged when a callback was given and dropped otherwise.
     */
    @Override
    public void CheckCredName(int credType, String credNum, String name, final ISuccessCallback iSuccessCallback) {
        IdentityRecognitionManager.getManagerInstance().checkCredName(credType, credNum, name, new ISuccessCallback() {
            @Override
            public void onResult(int i) {
                if (iSuccessCallback != null) {
                    iSuccessCallback.onResult(i);
                }
            }
        });
    }

    /**
     * Passes name, id number and sequence together to the recognition manager. Nothing is
     * validated here, unlike run_JsFuncBioassayAuthentication, which checks the id card before it
     * starts.
     */
    @Override
    public void setNameAndIdCard(String name, String idNum, String seqc) {
        IdentityRecognitionManager.getManagerInstance().setInputInfoWithSequence(name, idNum, seqc);
    }

    /**
     * Writes each non-empty entry of log to writeFile as its own line. FileWriter is opened
     * without append, so any earlier content of the file is replaced. A null or empty list, or a
     * null file, is logged and leaves the file untouched. Write failures are logged with the file
     * path and not rethrown, and errors on close are ignored, so callers never see an exception.
     * Example: ["a", "", "b"] gives a file of two lines, a and b.
     */
    private static void writeLogFileClear(File writeFile, List<String> log) {
        if (log == null || log.size() == 0 || writeFile == null) {
            Logger7.log(5, "LogUploadUtil", "writeLogFileClear. invalid param");
            return;
        }

        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(writeFile));
            for (String one : log) {
                // TextUtils.isEmpty covers both null and "", so neither produces a blank line.
                if (TextUtils.isEmpty(one)) {
                    continue;
                }
                writer.write(one);
                writer.newLine();
            }
        } catch (Exception e) {
            Logger7.logWithThrowable(6, "LogUploadUtil", "writeLogFile failed: " + writeFile, e);
        } finally {
            // Runs after both success and failure, so the file handle is released and buffered
            // lines are flushed even when a later write threw.
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Builds the corp display name from the current login user info through
     * SettingExternalInfoActivity and converts it to a String.
     */
    @Override
    public String SettingExternalInfoActivity_getLoginUserCorpName() {
        return SettingExternalInfoActivity.getCorpDisplayName(AccountProvider.getInstance().getLoginUserInfo()).toString();
    }

    @Override
    public CharSequence SettingExternalInfoActivity_getLoginUserDisplayName(Context context, boolean withCorpName) {
        return SettingExternalInfoActivity.getDisplayName(context, AccountProvider.getInstance().getLoginUserInfo(),
                withCorpName);
    }

    @Override
    public boolean calendarServerEnabled() {
        return VersionCheck.isVersion290Supported();
    }

    @Override
    public boolean calendarEnabled() {
        return SettingEngine.isCorpAppAvailable();
    }

    /**
     * Both conditions must hold: app 10085 must be available in OpenApiManager, and
     * SettingEngine's meeting app switch must be on. The asynchronous meetingEnabled(Callback7)
     * overload evaluates the same pair.
     */
    @Override
    public boolean meetingEnabled() {
        return OpenApiManager.getInstance().isAppAvailable(10085L) && SettingEngine.isMeetingAppEnabled();
    }

    @Override
    public boolean localTencentMeetingEnable() {
        return SettingEngine.isUseLocalMeeting();
    }

    @Override
    public boolean getCalendarEntranceShow() {
        return SettingEngine.isCalendarTopInChat();
    }

    /**
     * Always false; the to-do entrance is never reported as shown by this implementation.
     */
    @Override
    public boolean getToDoEntranceShow() {
        return false;
    }

    @Override
    public int getRestTimeOut() {
        return SettingEngine.getInstance().getRestTime();
    }

    @Override
    public void cancelRestMode(int restMode) {
        SettingEngine.setRestCancelPushDay(restMode);
    }

    @Override
    public String getGDTAccessToken() {
        return SettingEngine.getGdtAccessToken();
    }

    @Override
    public void checkAndRescheduleReminder() {
        RemindNotifier.getInstance().checkAndReschedule();
    }

    /**
     * Answers through callback with either an empty string or the encrypted-message tip. It finds
     * the reminder's conversation from the alert's type and id, with 0L as the third argument,
     * then picks the message by local ids. Each branch calls callback once: the answer is empty
     * when the conversation is missing or the pick returns a non-zero code. Example: code 0, an
     * encrypted message whose decryption failed, and the flag on give the tip.
     */
    @Override
    public void checkContentEncrypt(final ResultCallback13<String> callback, WwRemind.Alert reminder) {
        ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItem(reminder.convtype, reminder.conversationid, 0L);
        if (conversationItem != null) {
            long messageLocalId = reminder.msgId;
            long conversationLocalId = conversationItem.getId();
            MessageManager.getInstance().pickMessage(conversationLocalId, messageLocalId, new IPickMessageCallback() {
                @Override
                public void onResult(int i, Message message) {
                    // A non-zero result code means the message could not be picked, so no tip is
                    // shown and no message fields are read.
                    if (i != 0) {
                        callback.call("");
                        return;
                    }
                    // All three checks are needed. An encrypted message that decrypted fine, or
                    // any message while FeatureFlags2 is off, yields an empty string.
                    if (FeatureFlags2.isEnabled()
                            && MessageManager.getInstance().IsEncryptMessage(message)
                            && !MessageManager.getInstance().IsMessageDecryptSucc(message)) {
                        callback.call(WwUtil.getString(StringRes7.encrypt_message_tip));
                    } else {
                        callback.call("");
                    }
                }
            });
        } else {
            callback.call("");
        }
    }

    @Override
    public int getRestTime() {
        return HaveARestDialog.getRestTime();
    }

    @Override
    public int getShortTimeHour_SettingResetConfig() {
        return SettingEngine.getRestShortTimeHours();
    }

    @Override
    public String getLastLoginTime(CliInfoProtocol.CliInfoExtend device) {
        return DeviceManager.getLastLoginTime(device);
    }

    @Override
    public String getDeviceName(CliInfoProtocol.CliInfo device) {
        return DeviceManager.getDeviceName(device);
    }

    @Override
    public String getDeviceId(CliInfoProtocol.CliInfo device) {
        return DeviceManager.getDeviceId(device);
    }

    /**
     * Reads the size of the list DeviceManager currently holds; it does not call requestDeviceList
     * itself.
     */
    @Override
    public int getDeviceListSize() {
        return DeviceManager.getInstance().getDeviceList().size();
    }

    @Override
    public void requestDeviceList() {
        DeviceManager.getInstance().requestDeviceList();
    }

    @Override
    public void batchFetchHolidayInfo_RelaxModeManager(Collection<User> userCollection) {
        WorkHolidayManager.getInstance().observeUserCollection(userCollection);
    }

    @Override
    public int getRelaxEndTime() {
        return SettingEngine.getRelaxEndTime();
    }

    @Override
    public boolean isInRestMode() {
        return SettingEngine.isRelaxTime();
    }

    @Override
    public void stopRest(IModifyUserInfoCallback callback) {
        WorkHolidayManager.resetRestSetting(callback);
    }

    @Override
    public void setRelaxModeEnabled(boolean enable) {
        WorkHolidayManager.setRestEnabled(enable);
    }

    @Override
    public boolean isRelaxModeEnabled() {
        return WorkHolidayManager.isTencentEnterprise();
    }

    @Override
    public int workConditionToListIcon_WorkStatus(int workCondition) {
        return WorkStatusHelper.workConditionToListIcon(workCondition);
    }

    @Override
    public void updateEngNameMode() {
        SettingEngine.getInstance().updateEngNameMode();
    }

    @Override
    public boolean isEngNameMode() {
        return SettingEngine.getInstance().isEngNameMode();
    }

    @Override
    public void initDarkMode() {
        SettingEngine.initDarkMode();
    }

    @Override
    public boolean isSupportWW160ShowRealName() {
        return SettingEngine.isSupportWw160RealName();
    }

    /**
     * Reads setting.json under the data root's Profiles folder, takes the value of the first
     * "CurrentProfile" key and joins it into a profile-specific path. Example: a file holding
     * {"CurrentProfile":"p1","x":2} and dbNam "msg.db" give <root>/app_data/Profiles/p1/msg.db.
     * matches() must cover the whole text, and '.' does not match line breaks without DOTALL. So a
     * file spread over several lines yields the empty string, as does a file without the key.
     */
    @Override
    public String getDBPath(String dbNam) {
        String setting = FileUtil.readFileString(FileUtil.getDataRootPath() + "/app_data/Profiles/setting.json");
        // The lazy group stops at the next double quote, so the profile name is everything between
        // the quotes that follow the key.
        Pattern p = Pattern.compile(".*?CurrentProfile\":\"(.+?)\".*");
        Matcher m = p.matcher(setting);
        if (m.matches() && m.groupCount() >= 1) {
            String profile = m.group(1);
            return FileUtil.getDataRootPath() + "/app_data/Profiles/" + profile + "/" + dbNam;
        }
        return "";
    }

    @Override
    public String getDebugInfo() {
        return ActivityStackManager2.getInstance().getDebugInfo_WeworkUtil();
    }

    @Override
    public void setStickiedGid(boolean on) {
        StickiedGidHelper.setStickied(on);
    }

    @Override
    public boolean isStickiedGid() {
        return StickiedGidHelper.isStickied();
    }

    @Override
    public void checkVersionUpdate(VersionUpdateListener listener, boolean isSetting) {
        VersionUpdateHelper.checkVersionUpdate(listener, isSetting);
    }

    @Override
    public void showUpdateDialog(Context context, boolean force, boolean isSetting) {
        VersionUpdateHelper.showUpdateDialog(context, force, isSetting);
    }

    /**
     * Returns the current value of the static counter and then increments it. Successive calls
     * return n, n+1, n+2, and the sequence is shared by all callers in the process.
     */
    @Override
    public long addAndGetId_StorageCleanListHelper() {
        return StorageCleanListHelper.lastCleanupTime++;
    }

    /**
     * Fixed negative ids. getMailConversationLocalID and getFavConversationLocalID below read
     * their ids from StorageCleanListHelper at call time instead.
     */
    @Override
    public long get_MAIL_CONV_LOC_ID() {
        return -2;
    }

    @Override
    public long get_FAV_CONV_LOC_ID() {
        return -3;
    }

    @Override
    public int get_CHN_TITLE_TEXT_SIZE() {
        return 16;
    }

    @Override
    public int get_ENG_TITLE_TEXT_SIZE() {
        return 17;
    }

    @Override
    public void start_GeneralSettingActivity(Context context) {
        GeneralSettingActivity.start(context);
    }

    @Override
    public void start_SettingStorageCleanMainListActivity(Context context) {
        SettingStorageCleanMainListActivity.start(context);
    }

    /**
     * Builds an explicit Intent and starts it through WwUtil rather than through the given
     * context; the context only names the component's package.
     */
    @Override
    public void start_SettingGestureEnterpriseAppListActivity(Context context) {
        Intent intent = new Intent(context, SettingGestureEnterpriseAppListActivity.class);
        WwUtil.startActivity(intent);
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. The
     * two float-activity intent builders below have the same precondition.
     */
    @Override
    public void start_MineQRCodeCardActivity(Context context) {
        Intent intent = MainSettingQRCodeFragment.createIntent((Activity) context);
        context.startActivity(intent);
    }

    @Override
    public long getFavConversationLocalID() {
        return StorageCleanListHelper.getCollectionConversationId().getLocalId();
    }

    @Override
    public long getMailConversationLocalID() {
        return StorageCleanListHelper.getMailConversationId().getLocalId();
    }

    @Override
    public long getCloudDiskFileConversationLocalID() {
        return StorageCleanListHelper.getFallbackConversationId().getLocalId();
    }

    @Override
    public Intent createIntent_LoginConfigTypeActivity(Context context, boolean isFirstLogin) {
        return LoginConfigTypeActivity.createIntent(context, isFirstLogin);
    }

    /**
     * Packs the values to edit into extras under fixed keys; a null string is stored as a null
     * extra. The gender key is the same one obtainIntent_GenderSelectActivity uses, so both
     * screens put the gender under one name.
     */
    @Override
    public Intent obtainIntent_UserInfoEditActivity(Activity activity,
                                                    String name, String mobile, String phoneNum, String email, int gender,
                                                    int editType, String postion) {
        Intent intent = new Intent(activity, UserInfoEditActivity.class);
        intent.putExtra("extra_key_edit_type", editType);
        intent.putExtra("extra_key_edit_mobile", mobile);
        intent.putExtra("extra_key_edit_phone", phoneNum);
        intent.putExtra("extra_key_edit_email", email);
        intent.putExtra("extra_key_edit_gender", gender);
        intent.putExtra("extra_key_edit_name", name);
        intent.putExtra("extra_key_edit_job", postion);
        return intent;
    }

    @Override
    public void startActivityByValueType_UserInfoEditActivity(String startActivityFromClass, String value, String title, int editType, int valueType) {
        UserInfoEditActivity.startEditActivityByValue(startActivityFromClass, value, title, editType, valueType);
    }

    /**
     * Constant limit of 32; the value is not read from configuration.
     */
    @Override
    public int get_LENGTH_LIMIT_UserInfoEditActivity() {
        return 32;
    }

    @Override
    public boolean checkEmailAddress(String email) {
        return unnamed.EmailChecker.isValid(email);
    }

    /**
     * Reads the byte array stored under result_key_external_attr_info. activity is not used, and
     * Intent.getByteArrayExtra returns null when the extra is absent.
     */
    @Override
    public byte[] getResultAttrInfo_UserInfoEditActivity(Activity activity, Intent intent) {
        byte[] result = intent.getByteArrayExtra("result_key_external_attr_info");
        return result;
    }

    @Override
    public Intent obtainIntent_PhoneNumberModifyActivity(Context context, int state, int destroyModifyPage) {
        return PhoneNumberModifyActivity.createIntent(context, state, destroyModifyPage);
    }

    @Override
    public Intent obtainIntent_IdentityRecognitionAgreementActivity(Activity activity) {
        return new Intent(activity, IdentityRecognitionAgreementActivity.class);
    }

    @Override
    public Intent obtainIntent_SettingChatApplyActivity(Context context) {
        Intent intent = new Intent(context, SettingChatApplyActivity.class);
        return intent;
    }

    /**
     * Passes the current gender under the shared extra_key_edit_gender key.
     */
    @Override
    public Intent obtainIntent_GenderSelectActivity(final Activity activity, int gender) {
        Intent intent = new Intent(activity, GenderSelectActivity.class);
        intent.putExtra("extra_key_edit_gender", gender);

        return intent;
    }

    @Override
    public Intent obtainIntent_PhoneNumberModifyConfirmActivity(Context context, int antispamType) {
        return PhoneNumberModifyConfirmActivity.obtainIntentForType(context, antispamType);
    }

    @Override
    public Intent obtainIntent_PhoneNumberModifyConfirmActivity(Context context) {
        return PhoneNumberModifyConfirmActivity.obtainIntent(context);
    }

    @Override
    public Intent obtainIntent_MainSettingV2FloatActivity(Context context) {
        Activity activity = (Activity) context;
        return MainSettingFragmentV2.createIntent(activity);
    }

    @Override
    public Intent obtainIntent_MainSettingFloatActivity(Context context) {
        return MainSettingFragment.obtainIntent((Activity) context);
    }

    @Override
    public SuperFragment initMainSettingFragment() {
        return new MainSettingFragment();
    }

    @Override
    public boolean instanceOfMainSettingFragment(Fragment fragment) {
        return fragment instanceof MainSettingFragment;
    }

    /**
     * Passes hint, initial value, length limit and listener to the fragment factory unchanged and
     * in the same order.
     */
    @Override
    public SuperFragment createSettingCommonEditTextFragment(String hint,
                                                             String initValue,
                                                             int limitLen,
                                                             EditTextFragmentCallback listener) {
        return SettingCommonEditTextFragment.newInstance(
                hint,
                initValue,
                limitLen,
                listener
        );
    }

    @Override
    public Class getEnterpriseAppActivityClass() {
        return EnterpriseAppActivity.class;
    }

    @Override
    public Class getSettingAccountActivityClass() {
        return SettingAccountActivity.class;
    }

    @Override
    public Class getIdentityRecognitionAgreementActivityClass() {
        return IdentityRecognitionAgreementActivity.class;
    }

    @Override
    public Class getDebugJsWebSettingActivityClass() {
        return DebugJsWebSettingActivity.class;
    }

    @Override
    public Class getAboutRTXActivity() {
        return AboutRTXActivity.class;
    }

    @Override
    public Class getDebugAttendanceLocalpushEggActivityClass() {
        return DebugAttendanceLocalpushEggActivity.class;
    }

    @Override
    public Intent obtainIntent_DebugAnalyseActivity(Context context) {
        return DebugAnalyseActivity.obtainIntent(context);
    }

    @Override
    public Intent obtainIntent_DebugFlagSettingActivity2(Context context) {
        return DebugFlagActivity.obtainIntent(context);
    }

    @Override
    public Intent obtainIntent_LocalPhoneNumberModifyActivity(Context context) {
        return LocalPhoneNumberModifyActivity.obtainIntent(context);
    }

    @Override
    public void startDebugInfoActivity(Context context, String debugInfo) {
        DebugInfoActivity.start(context, debugInfo);
    }

    @Override
    public Intent obtainIntent_UserRealNameUploadIdActivity(Context context, String urlMd5) {
        return UserRealNameUploadIdActivity.newIntent(context, urlMd5);
    }

    @Override
    public Intent obtainIntent_UserRealNameCheckActivity(Context context) {
        return UserRealNameCheckActivity.obtainIntent(context);
    }

    @Override
    public void refreshJsWebAfterIdCheck_UserRealNameCheckActivity() {
        UserRealNameCheckActivity.refreshJsWebAfterIdCheck();
    }

    /**
     * Fills a Param with bizId and key and starts the check through launchForResult with
     * activityReqCode. The one-argument overload below launches with an empty Param and no request
     * code.
     */
    @Override
    public void startUserRealNameCardIdCheckActivity(Activity activity, int activityReqCode, int bizId, String key) {
        UserRealNameCardIdCheckActivity.Param param = new UserRealNameCardIdCheckActivity.Param();
        param.bizId = bizId;
        param.key = key;
        UserRealNameCardIdCheckActivity.launchForResult(activity, activityReqCode, param);
    }

    @Override
    public void startUserRealNameCardIdCheckActivity(Activity activity) {
        UserRealNameCardIdCheckActivity.Param param = new UserRealNameCardIdCheckActivity.Param();
        UserRealNameCardIdCheckActivity.launch(activity, param);
    }

    /**
     * Rebuilds the confirm page intent with state 0. FLAG_ACTIVITY_CLEAR_TOP means that if that
     * activity is already in the task, the screens above it are finished and it is brought forward
     * instead of stacking a second copy. The success event is reported after the start call.
     */
    @Override
    public void backToMobileConfirmPage(Activity activity, boolean isFromSettingMainPage) {
        Intent intent = PhoneNumberModifyConfirmActivity.createIntent(activity, 0, isFromSettingMainPage);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        WwUtil.startActivityFrom(activity, intent);
        WwUtil.getReporter().report("mobile_phone_number_modify_success", 0, 0, 0, null);
    }

    @Override
    public void startInternationalIdentityReviewActivity(Context context) {
        InternationalIdentityReviewActivity.start(context, new InternationalIdentityReviewActivity.Param());
    }

    /**
     * Returns what the recognition manager's showConfirmDialog returns for content and the
     * listener; no URL parsing happens in this method.
     */
    @Override
    public boolean checkUrl(Context context, String content, DialogInterface.OnClickListener dialogListener) {
        return IdentityRecognitionManager.showConfirmDialog(context, content, dialogListener);
    }

    @Override
    public boolean isCustom(WwOpenapi.WSNewCorpAppDetail appDetail) {
        return AppItem.isNormalApp(appDetail);
    }

    @Override
    public boolean isThirdParty(WwOpenapi.WSNewCorpAppDetail appDetail) {
        return AppItem.isSelfBuiltApp(appDetail);
    }

    @Override
    public boolean isThirdPartyApp(WwOpenapi.WSNewCorpAppDetail appDetail) {
        return AppItem.isThirdPartyApp(appDetail);
    }

    @Override
    public boolean isSystem(WwOpenapi.WSNewCorpAppDetail appDetail) {
        return AppItem.isThirdPartyApp(appDetail);
    }

    @Override
    public boolean isWeiXinApp(WwOpenapi.WSNewCorpAppDetail appDetail) {
        return AppItem.isHiddenApp(appDetail);
    }

    @Override
    public boolean isDarkMode() {
        return WwUtil.isDarkMode();
    }

    @Override
    public void setDarkMode(int mode) {
        SettingEngine.setDarkMode(mode);
    }

    @Override
    public int getDarkMode() {
        return SettingEngine.getNightMode();
    }

    @Override
    public boolean isSupportDarkMode() {
        return SettingEngine.isDarkModeSupported();
    }

    @Override
    public void logBackgroundTime() {
        GestureLifecycleCallbacks.logBackgroundTime();
    }

    @Override
    public Application.ActivityLifecycleCallbacks getGestureLifeCycle() {
        return new GestureLifecycleCallbacks();
    }

    @Override
    public Application.ActivityLifecycleCallbacks getLocaleLifecycle() {
        return new LocaleLifecycleCallbacks();
    }

    @Override
    public boolean getThirdDeviceLockEnable() {
        return SettingEngine.getInstance().isAdminThirdDeviceLock();
    }

    @Override
    public String getTranslateType() {
        return AutoTranslateHelper.INSTANCE.getTargetLanguage();
    }

    @Override
    public String getAndUpdateCacheTranslateType() {
        return AutoTranslateHelper.INSTANCE.loadTargetLanguage();
    }

    @Override
    public void debugInfo() {
        SettingEngine.logDebugInfo();
    }

    @Override
    public String getDefaultName(long localID) {
        return SettingEngine.getDefaultName(localID);
    }

    @Override
    public String getDefaultUrl(long localID) {
        return SettingEngine.getDefaultUrl(localID);
    }

    @Override
    public boolean enableStarRobot() {
        return SettingEngine.isStarRobotEnabled();
    }

    @Override
    public void setRestTime(long restTime) {
        SettingEngine.setRestTime(restTime);
    }

    @Override
    public boolean isAtNightAndNoDisturb() {
        return SettingEngine.getInstance().isNightTime();
    }

    /**
     * True exactly when getMobileNotice would return -2; every other auto-push value counts as not
     * silent.
     */
    @Override
    public boolean isSilent() {
        return SettingEngine.getInstance().getAutoPush() == -2;
    }

    /**
     * This getter and isRcvNewNoticeWhenAppOff read the same isPushEnabled value, and
     * setRcvNewNotice writes it.
     */
    @Override
    public boolean getRcvNewNotice() {
        return SettingEngine.getInstance().isPushEnabled();
    }

    @Override
    public void setRcvNewNotice(boolean isRcvNewNotice) {
        SettingEngine.getInstance().setPushEnabled(isRcvNewNotice);
    }

    @Override
    public boolean isRcvNewNoticeWhenAppOff() {
        return SettingEngine.getInstance().isPushEnabled();
    }

    @Override
    public void setRcvNewNoticeWhenAppOff(boolean isRcvNewNoticeWhenAppOff) {
        SettingEngine.getInstance().noopSetFlag(isRcvNewNoticeWhenAppOff);
    }

    @Override
    public int getMobileNotice() {
        return SettingEngine.getInstance().getAutoPush();
    }

    @Override
    public void setMobileNotice(int mobileNotice) {
        SettingEngine.getInstance().setAutoPush(mobileNotice);
    }

    @Override
    public boolean isNightNoDisturb() {
        return SettingEngine.getInstance().isNoPushNight();
    }

    @Override
    public void setNightNoDisturb(boolean isNightNoDisturb) {
        SettingEngine.getInstance().setNoPushNight(isNightNoDisturb);
    }

    @Override
    public boolean isMomentsTestFinish() {
        return SettingEngine.isWxTimelineTestFinished();
    }

    @Override
    public boolean isSupportWW160ApplyNewDevice() {
        return SettingEngine.getInstance().isSupportWw160NewDevice();
    }

    @Override
    public boolean isSupportWw170BottomTabConfig() {
        return SettingEngine.isSupportWw170BottomTab();
    }

    @Override
    public String getImportantContactVoiceUri() {
        return SettingEngine.getInstance().getOnlyImportantContactVoiceUri();
    }

    @Override
    public boolean doCheckNotifyFavoriteInfo(Context context) {
        return SettingEngine.getInstance().showImportantContactDialog(context);
    }

    @Override
    public boolean isAllowStarContactPush() {
        return SettingEngine.isAllowStarContactNotify();
    }

    @Override
    public boolean getOnlyImportantContactNotify() {
        return SettingEngine.isOnlyStarContactAlert();
    }

    @Override
    public void setOnlyImportantContactNotify(boolean started) {
        SettingEngine.getInstance().setOnlyKeymanTips(started);
    }

    @Override
    public boolean getSoundEnable() {
        return SettingEngine.getInstance().isUseVoice();

    }

    @Override
    public void setSoundEnable(boolean status) {
        SettingEngine.getInstance().setUseVoice(status);
    }

    @Override
    public boolean getVibrationEnable() {
        return SettingEngine.getInstance().isUseShake();
    }

    @Override
    public void setVibrationEnable(boolean status) {
        SettingEngine.getInstance().setUseShake(status);
    }

    @Override
    public boolean getShowMsgDetail() {
        return SettingEngine.getInstance().isShowMessageDetail();
    }

    @Override
    public void setShowMsgDetail(boolean status) {
        SettingEngine.getInstance().setShowMessageDetail(status);
    }

    /**
     * Defaults to true: any exception while reading the image-and-video profile value leaves
     * autoSave at true. Otherwise a stored 0 means off and any non-zero value means on.
     */
    @Override
    public boolean isAutoSaveImage() {
        boolean autoSave = true;
        try {
            autoSave = SettingEngine.getProfileSettings().getValue(Common.cMDIMAGEANDVIDEO).autoSaveImage != 0;
        } catch (Exception e) {}
        return autoSave;
    }

    /**
     * Same pattern as isAutoSaveImage, reading the video field; true is returned when the read
     * throws.
     */
    @Override
    public boolean isAutoSaveVideo() {
        boolean autoSave = true;
        try {
            autoSave = SettingEngine.getProfileSettings().getValue(Common.cMDIMAGEANDVIDEO).autoSaveVedio != 0;
        } catch (Exception e) {}
        return autoSave;
    }

    @Override
    public void updateSecureWindow() {
        SecureWindowHelper.update();
    }

    @Override
    public int get_MODE_EDITING_EnterpriseAppMainHelper() {
        return 1;
    }

    /**
     * CLEAR_TOP returns to an account screen already in the task, finishing anything above it,
     * instead of opening a second one.
     */
    @Override
    public void gotoSettingAccountActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        WwUtil.startActivityFrom(activity, intent);
    }

    /**
     * Any Throwable from creating or starting the intent is swallowed, so a failed start gives the
     * caller no sign.
     */
    @Override
    public void jumpAboutRTXActivity(Context context){
        try {
            Intent intent = new Intent(context, AboutRTXActivity.class);
            context.startActivity(intent);
        } catch (Throwable t) {}
    }

    @Override
    public void startMoreApplicationActivity(Context context, Intent intent) {
        MoreApplicationActivity.start(context, intent);
    }

    @Override
    public int getTabH5AppIndex() {
        return SettingEngine.getInstance().getTabH5AppIndex();
    }

    @Override
    public int getOfflineTabAppAgentId() {
        return SettingEngine.getInstance().getTabAppOpenId();
    }

    @Override
    public boolean isShowTabApp() {
        return SettingEngine.getInstance().isShowTabApp();
    }

    @Override
    public int getWw170TabAppIndex() {
        return SettingEngine.getInstance().getWw170TabAppIndex();
    }

    @Override
    public boolean isSupportWw170ShowTabapp() {
        return SettingEngine.getInstance().isShowTabAppWw170();
    }

    @Override
    public WwLoginKeys.TabAppDataInfo getWw170TabApp() {
        return SettingEngine.getInstance().getWw170TabApp();
    }

    @Override
    public WwLoginKeys.TabAppDataInfo getWw170Workbench() {
        return SettingEngine.getInstance().getWw170Workbench();
    }

    @Override
    public WwLoginKeys.TabList getWw330TabList() {
        return SettingEngine.getInstance().getWw300NewTabList();
    }

    @Override
    public void notifyMainTabChange() {
        SettingEngine.notifyMainTabChange();
    }

    @Override
    public int getWw230TabNavbarColor(Context context, boolean isTopDrawer, int i) {
        return SettingEngine.getInstance().getTabNavbarColor(context,isTopDrawer,i);
    }

    @Override
    public int getOfflineWorkBenchAgentId() {
        return SettingEngine.getInstance().getWorkbenchOpenId();
    }

    @Override
    public boolean isShowWorkbencgTab() {
        return SettingEngine.getInstance().isStubEnabled();
    }

    @Override
    public boolean isSupportH5Workbench() {
        return SettingEngine.getInstance().isSupportH5Workbench();
    }

    @Override
    public int getMobileFocusTab() {
        return SettingEngine.getInstance().getMobileFocusTab();
    }


    @Override
    public int getWw170MobileFocusTab() {
        return SettingEngine.getInstance().getWw170MobileFocusTab();
    }

    /**
     * Subscribes with no observer, so the upload runs but its result is not observed anywhere in
     * this class.
     */
    @Override
    public void sendFeedback() {
        LogUploader.sendFeedback().subscribe();
    }

    /**
     * Delivers the result to onCompleteListener on the Android main thread. Only the emitted value
     * is handled, because just an Action1 is passed to subscribe.
     */
    @Override
    public void sendFeedback(final Action1<String> onCompleteListener) {
        LogUploader.sendFeedback().
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(onCompleteListener);
    }

    @Override
    public List<String> getWwLog_FeedbackHelper(boolean isBroadL3, int needNum) {
        return LogUploader.getWwLog(isBroadL3, needNum);
    }

    @Override
    public boolean isLocalLoginFileExist(String accountType) {
        return AppServiceProvider.getInstance().isLocalLoginFileExist(accountType);
    }

    /**
     * Collects a snapshot of device state as a list of lines and overwrites the device log file
     * through writeLogFileClear. The top-activity snapshot is optional: any Throwable while
     * fetching it just omits that line. The other lines follow in a fixed order: sdcard, memory,
     * root flag, the two accessibility flags, device info, ROM and finally the corp inner domain
     * list.
     */
    @Override
    public void writeDeviceLogFile() {
        File writeFile = new File(LogPaths.getDeviceLogPath());
        List<String> log = new ArrayList<>();
        try {
            String currentTopActivitySnapshot = AppServiceProvider.getInstance().getDebugInfo();
            log.add(currentTopActivitySnapshot);
        } catch (Throwable e) {}
        log.add("sdcard->");
        log.add(DeviceInfoUtil.getSdcardInfo());
        log.add("devicemem->");
        log.add(DeviceInfoUtil.getMemoryInfo());
        log.add("root->" + DeviceInfoUtil.isRooted());
        // The array is read by position, so it must hold at least two entries: index 0 goes under
        // the accessibility label and index 1 under explore-by-touch.
        boolean[] arr = DeviceInfoUtil.getAccessibilityStates();
        log.add("isAccessibilityEnabled:" + arr[0]);
        log.add("isExploreByTouchEnabled:" + arr[1]);
        log.add(DeviceInfoUtil.getDeviceInfo().toString());
        log.add("ROM: " + WwUtil.getRomInfo());
        StringBuilder sbBuilder = new StringBuilder();
        WwAllconfig.systemconfig systemconfig = SettingEngine.getSystemConfig();
        // A missing system config or domain list leaves the builder empty, and the header line is
        // still written. Items are appended back to back with no separator, each through its
        // string form.
        if (systemconfig != null
                && systemconfig.corpinnerdomainlist != null) {
            for (WwAllconfig.CorpInnerDomainItem item : systemconfig.corpinnerdomainlist) {
                sbBuilder.append(item);
            }
        }
        log.add("\n\ncorp inner domainlist->\n" + sbBuilder);
        // Any empty string in the list is dropped by writeLogFileClear instead of becoming a blank
        // line.
        writeLogFileClear(writeFile, log);
    }

    @Override
    public boolean isShowRemindAlert() {
        return RemindNotifier.getInstance().isShowRemindAlert();
    }

    @Override
    public void getRemindAlertList(RemindAlertListCallback callback) {
        RemindNotifier.getInstance().getRemindAlertList(callback);
    }

    @Override
    public void updateRemindAlertRef(WwDialog remindAlertDialog) {
        RemindNotifier.getInstance().updateRemindAlertRef(remindAlertDialog);
    }

    @Override
    public WwDialog showRemindListDialog(Context context, List<RemindUiItem> sortedRemindList) {
        return RemindNotifier.showRemindListDialog(context, sortedRemindList);
    }

    @Override
    public long getRemindConfigActionTimeInMillis(int hour) {
        return RemindNotifier.getInstance().getRemindConfigActionTimeInMillis(hour);
    }

    @Override
    public void initRemindDataManager() {
        RemindNotifier.getInstance().init();
    }

    /**
     * SaaS readers; the non-SaaS counterparts are getConfigOptionBooleanValue and
     * getConfigOptionIntValue further down.
     */
    @Override
    public boolean getSaasConfigOptionBooleanValue(String key) {
        return SettingEngine.getSaasBoolValue(key);
    }

    @Override
    public int getSaasConfigOptionIntValue(String key) {
        return SettingEngine.getSaasSystemConfigInt(key);
    }

    /**
     * Static override shared by all instances: when true, enableWwResource returns true whatever
     * the corp option holds.
     */
    public static boolean forceWwResource;

    /**
     * Returns true when the static override is set or the corp option enable_wwresource is exactly
     * the string "true". The comparison is case-sensitive, so "TRUE" or a null value count as
     * false. The raw option value is logged on every call.
     */
    @Override
    public boolean enableWwResource() {
        String stringvalue = getCorpConfigOption("enable_wwresource");
        Logger3.info("WwResources", "enableWwresource:" + stringvalue);

        return forceWwResource || "true".equals(stringvalue);
    }

    /**
     * Formats the reminder's hour and minute with the hour-minute resource. The Time fields are
     * used as they are, so 9:05 is passed as 9 and 5.
     */
    @Override
    public String initTime_RemindUiItem(Time remindTime) {
        return WwUtil.getFormattedString(
                StringRes7.remind_time_hour_minute,
                remindTime.hour, remindTime.minute
        );
    }

    /**
     * Uses the short month-day format when now and remindTime fall in the same year, otherwise the
     * format with the year. Time.month is zero-based, hence the +1. Example: a reminder on 5 March
     * of a later year passes its year, then 3 and 5.
     */
    @Override
    public String initDate_RemindUiItem(Time now, Time remindTime) {
        if (DateUtil2.isSameYear(now, remindTime)) {
            return WwUtil.getFormattedString(StringRes7.remind_date_month_day,
                    remindTime.month + 1,
                    remindTime.monthDay);
        } else {
            return WwUtil.getFormattedString(StringRes7.remind_date_year_month_day,
                    remindTime.year,
                    remindTime.month + 1,
                    remindTime.monthDay);
        }
    }

    /**
     * Parses the rich message in the alert's conversation with a null third argument and returns
     * the text form.
     */
    @Override
    public String initContent_RemindUiItem(WwRemind.Alert alert, WwRichmessageBase.RichMessage richMessage) {
        return MessageManager.getInstance().parseRichMessage(alert.conversationid, richMessage, null).toString();
    }

    @Override
    public IRemindItem initCalEventRemindItem(WwCalendar.CalOccurrence occurrence, long remindTime) {
        return new CalEventRemindItem(occurrence, remindTime);
    }

    @Override
    public Object initConfigurableViewHelper(View view) {
        return new AvatarLoader(view);
    }

    /**
     * Calling getInstance() only makes sure the singleton exists; the returned instance is not
     * kept.
     */
    @Override
    public void initEnterpriseAppItemPool() {
        AppIconProvider.getInstance();
    }

    /**
     * This and the EnterpriseAppItemPool calls that follow pass their arguments unchanged to the
     * AppIconProvider singleton.
     */
    @Override
    public boolean isAppConvEnterDisable_EnterpriseAppItemPool(long appId) {
        return AppIconProvider.getInstance().isAppConvEnterDisable(appId);
    }

    @Override
    public boolean onWorkbenchClick_EnterpriseAppItemPool(Activity activity, @NonNull AppItemData appItemData, int eventSource, Object obj) {
        return AppIconProvider.getInstance().onWorkbenchClick(activity, appItemData, eventSource, obj);
    }

    @Override
    public boolean onMsgListMoreClick_EnterpriseAppItemPool(Activity activity, long appId, int eventSource) {
        return AppIconProvider.getInstance().onMsgListMoreClick(activity, appId, eventSource);
    }

    @Override
    public boolean hasSupported_EnterpriseAppItemPool(long appId) {
        return AppIconProvider.getInstance().hasSupported(appId);
    }

    @Override
    public boolean needMockSpecialConvItem_EnterpriseAppItemPool(long appId) {
        return AppIconProvider.getInstance().needMockSpecialConvItem(appId);
    }

    @Override
    public int iconForMsgListMore_EnterpriseAppItemPool(long appId) {
        return AppIconProvider.getInstance().iconForMsgListMore(appId);

    }

    /**
     * Always null; this implementation gives callers no app conversation name.
     */
    @Override
    public String titleForAppConvName_EnterpriseAppItemPool(long appId) {
        return null;
    }

    /**
     * Clears the red point through the SettingEngine instance method. The NoReport variant below
     * uses the static clearRedPoints call instead.
     */
    @Override
    public void setItemRedClicked(String reportId) {
        SettingEngine.getInstance().clearRedPoint(reportId);
    }

    @Override
    public void setItemRedClickedNoReport(String reportId) {
        SettingEngine.clearRedPoints(reportId);
    }

    @Override
    public void reportRedPointEvent(boolean isShow, String reportId) {
        SettingEngine.getInstance().reportRedPoint(isShow, reportId);
    }

    @Override
    public boolean isShowItemRed(String reportId) {
        return SettingEngine.getInstance().isShowItemRed(reportId);
    }

    @Override
    public boolean isShowItemRedOnlyJudge(String reportId) {
        return SettingEngine.getInstance().shouldDisplayRedPoint(reportId);
    }

    /**
     * Clears baseId's red point only when none of otherIds still wants one. With no other ids it
     * clears baseId at once. Example: for otherIds [a, b] where b still shows red, baseId's point
     * stays. If neither shows, baseId is cleared. The loop stops at the first id that still shows.
     */
    @Override
    public void markRedRead(String baseId, String[] otherIds) {
        if (otherIds == null || otherIds.length <= 0) {
            setItemRedClicked(baseId);
        } else {
            boolean defaultShow = true;
            for (String reportId : otherIds) {
                if (isShowItemRedOnlyJudge(reportId)) {
                    defaultShow = false;
                    break;
                }
            }
            if (defaultShow) {
                setItemRedClicked(baseId);
            }
        }
    }

    /**
     * Only a MainSettingFragment is refreshed. Any other fragment, or null, is ignored, since
     * instanceof is false for null.
     */
    @Override
    public void refreshRedPointWithReport(Fragment fragment) {
        if (fragment instanceof MainSettingFragment) {
            ((MainSettingFragment) fragment).refreshAllRedDots();
        }
    }

    /**
     * Calls the same isShowItemRed as isShowItemRed above, so the two methods always return the
     * same value.
     */
    @Override
    public boolean isShowItemRedWithNoReport(String reportId) {
        return SettingEngine.getInstance().isShowItemRed(reportId);
    }

    @Override
    public void updateSelfInfoItemEditable() {
        SettingEngine.getInstance().updateNonEditableConfig();
    }

    @Override
    public boolean isItemEditable(int itemId) {
        return SettingEngine.getInstance().isItemEditable(itemId);
    }

    @Override
    public boolean isCustomItemEditable(String itemKey) {
        return SettingEngine.getInstance().isFieldEditable(itemKey);
    }

    @Override
    public int getMaxNameLen() {
        return SettingEngine.getInstance().getMaxNameLen();
    }

    /**
     * As with refreshRedPointWithReport, any fragment that is not a MainSettingFragment, including
     * null, is ignored.
     */
    @Override
    public void updateItemState(Fragment fragment) {
        if (fragment instanceof MainSettingFragment) {
            ((MainSettingFragment) fragment).updateItemRedStates();
        }
    }

    @Override
    public boolean isGWMeetingPkg() {
        return SettingEngine.isWwFlagEnabled();
    }

    @Override
    public boolean isLocalMeetingPkg() {
        return SettingEngine.isUseLocalMeeting();
    }

    @Override
    public boolean isTencentMeetingPkg() {
        return SettingEngine.isNotLocalMeeting();
    }

    @Override
    public boolean isGoHomeNoDisturbMode() {
        return SettingEngine.isWorkOffNoDisturbMode();
    }

    @Override
    public void setGoHomeNoDisturbMode(boolean disturbMode) {
        SettingEngine.setWorkOffNoDisturbMode(disturbMode);
    }

    @Override
    public boolean isOpenWxVoipMode() {
        return SettingEngine.isOpenWxVoipMode();
    }

    @Override
    public int getSettingTimeZone() {
        return SettingEngine.getRestTimeZone();
    }

    @Override
    public void setSettingTimeZone(int timezone) {
        SettingEngine.setRestConfigTimeZone(timezone);
    }

    @Override
    public int getShortTimeHour() {
        return SettingEngine.getRestShortTimeHours();
    }

    @Override
    public int getWmAttendenceAlertCnt() {
        return SettingEngine.getAttendanceAlertCount();
    }

    @Override
    public int getEmergencyNotificationSenderLimit() {
        return SettingEngine.getUrgentSendMaxSize();
    }

    @Override
    public int toSeconds(int hour, int minute) {
        return SettingResetConfig.toSeconds(hour, minute);
    }

    @Override
    public int[] getWorkTimeHourMinArray(int[] arryay) {
        return SettingEngine.getRestWorkHourMinute(arryay);
    }

    @Override
    public int getGetWorkDayValue() {
        return SettingEngine.getRestConfigWorkDay();
    }

    @Override
    public boolean instanceOfEnterpriseAppFragment(Fragment fragment) {
        return fragment instanceof EnterpriseAppFragment;
    }

    @Override
    public com.tencent.wework.foundation.logic.ProfileSettings getSaasProfileSetting() {
        return SettingEngine.getSaasProfileSettings();
    }

    @Override
    public Corpinfo.CorpConfig getSaasCropInfo(boolean isReadCache) {
        return CorpConfigHelper.getSaasCorpInfo(isReadCache);
    }

    @Override
    public Corpinfo.CorpConfig getCorpInfo(boolean isReadCache) {
        return CorpConfigHelper.getCorpInfo(isReadCache);
    }

    @Override
    public boolean checkControlOpenState(boolean isOpen, Corpinfo.DefaultApplication application) {
        return CorpConfigHelper.checkControlOpenState(isOpen, application);
    }

    @Override
    public boolean isAppOpen(int appType) {
        return CorpConfigHelper.isAppOpen(appType);
    }

    @Override
    public boolean isAppOpenWithControlState(int appType) {
        return CorpConfigHelper.isAppOpenWithControlState(appType);
    }

    @Override
    public boolean isAppShow(int appType) {
        return CorpConfigHelper.isAppShow(appType);
    }

    @Override
    public AppItemData transform(WwOpenapi.WSNewCorpAppDetail appDetail) {
        return CorpConfigHelper.transform(appDetail);
    }

    @Override
    public int getRequestCodeMail_EnterpriseAppFragment() {
        return 1;
    }

    @Override
    public boolean isForbiddenMemberAuth() {
        getCorpInfo(false);
        return false;
    }

    @Override
    public boolean isShowWxaSwitchStyle() {
        return false;
    }

    /**
     * Wraps listener in an adapter that passes both events on to it. listener is dereferenced only
     * when an event fires, so it must be non-null by then.
     */
    @Override
    public EnterpriseAppMainHelper initEnterpriseAppMainHelper(final EnterpriseAppDataListener listener) {
        return new EnterpriseAppHelper(new EnterpriseAppDataListener() {
            @Override
            public void onEnterpriseAppDataChanged(boolean isSuccess) {
                listener.onEnterpriseAppDataChanged(isSuccess);
            }

            @Override
            public void onEnterpriseFavoriteAppChanged() {
                listener.onEnterpriseFavoriteAppChanged();
            }
        });
    }

    @Override
    public void handleVerifySuccess(Activity activity) {
        AppServiceProvider.getInstance().handleVerifySuccess(activity);
    }

    /**
     * Builds a throwaway helper with no listener, turns edit mode off, loads data with mode 1 and
     * returns the size of its app list. The count is whatever loadData(1) has put into the list by
     * the time getAppList() is read.
     */
    @Override
    public int initEnterpiseAppMainHelperBySettingGestureConfigActivity() {
        EnterpriseAppHelper enterpriseAppHelper = new EnterpriseAppHelper(null);
        enterpriseAppHelper.setEditMode(false);
        enterpriseAppHelper.loadData(1);
        return enterpriseAppHelper.getAppList().size();
    }

    /**
     * Fragments that are not an EnterpriseAppFragment, and null, return without doing anything.
     */
    @Override
    public void syncFavoriteAppList_EnterpriseAppFragment(Fragment fragment) {
        if (!(fragment instanceof EnterpriseAppFragment)) {
            return;
        }
        EnterpriseAppFragment enterpriseAppFragment = (EnterpriseAppFragment) fragment;
        enterpriseAppFragment.syncFavoriteAppList();
    }

    @Override
    public Fragment initLoadingFragment() {
        return new LoadingFragment();
    }

    @Override
    public SuperFragment initEnterpriseAppFragment() {
        return new EnterpriseAppFragment();
    }

    @Override
    public ILocationPickerView initLocationPickerView() {
        return new LocationPickerView();
    }

    @Override
    public ContactBindingGate initPrivacySettingHelper() {
        return new PrivacySettingHelper();
    }

    @Override
    public IElectronicPrivacySettingHelper initElectronicPrivacySettingHelper() {
        return new ElectronicPrivacySettingHelper();
    }

    @Override
    public String getStringValueFromCorpConfigOption(String corpconfigOption) {
        return SettingEngine.getCorpConfigStringValue(corpconfigOption);
    }

    @Override
    public STATUS_TEXT_COLOR getStatusColor(boolean isDesk, int current) {
        return SettingEngine.getInstance().getStatusTextColor(isDesk, current);
    }

    @Override
    public void clearWebColorAndStatus(int status) {
        SettingEngine.getInstance().removeColorCache(status);
    }

    @Override
    public void setWebColorResource(int status, int barColor) {
        SettingEngine.getInstance().putTabColor(status, barColor);
    }

    @Override
    public void setWebStatusType(int status, int resourceID) {
        SettingEngine.getInstance().putStatusColor(status, resourceID);
    }

    @Override
    public boolean getCloundServiceClient() {
        return SettingEngine.getInstance().isNewCloudServiceClient();
    }

    @Override
    public void setCloundServiceClient(boolean isCloud) {
        SettingEngine.getInstance().setNewCloudServiceClient(isCloud);
    }

    @Override
    public boolean tencentMeetingEnable() {
        return SettingEngine.isNewCloudServiceEnabled();
    }

    /**
     * Opens the external info page with pageType 0, the external-info title, displayItem -1 and no
     * select callback. It is started through WwUtil, not through the given context.
     */
    @Override
    public void startSettingExternalInfoActivity(Context context) {
        SettingExternalInfoActivity.Params params = new SettingExternalInfoActivity.Params();
        params.pageType = 0;
        params.title = WwUtil.getString(StringRes7.external_info_title);
        params.displayItem = -1;
        Intent intent = SettingExternalInfoActivity.createIntent(
                context, params, null
        );

        WwUtil.startActivity(intent);
    }

    @Override
    public Intent obtainIntent_SettingDetailActivity(Context context) {
        return SettingDetailActivity.obtainIntent(context);
    }

    @Override
    public Intent obtainIntent_SettingPrivateOldActivity(Context context) {
        return SettingPrivateOldActivity.obtainIntent(context);
    }

    @Override
    public Intent obtainIntent_SettingLanguageListActivity(Activity activity) {
        return SettingLanguageListActivity.obtainIntent(activity);
    }

    /**
     * The guarded value is the static EnterpriseAppHelper.customerServiceAuthShut, which
     * getCustomerServiceAuthShut reads back directly.
     */
    @Override
    public void setCustomerServiceAuthShut(boolean authShut) {
        // Throttle: a new value is applied only when more than 2000 ms have passed since the last
        // accepted call. The very first call is applied at once and starts the clock. Example:
        // calls at 0, 1500 and 2100 ms: the first is applied, the second is dropped (gap 1500),
        // and the third is applied (gap 2100) and restarts the clock.
        long currTime = System.currentTimeMillis();
        if (0 == lastAuthShutTime) {
            EnterpriseAppHelper.customerServiceAuthShut = authShut;
            lastAuthShutTime = currTime;
            return;
        }
        if (currTime - lastAuthShutTime > 2000L) {
            EnterpriseAppHelper.customerServiceAuthShut = authShut;
            lastAuthShutTime = currTime;
        }
    }

    @Override
    public boolean getCustomerServiceAuthShut() {
        return EnterpriseAppHelper.customerServiceAuthShut;
    }

    @Override
    public boolean canStartCustomerService() {
        return EnterpriseAppHelper.canStartCustomerService();
    }

    /**
     * Shows the entrance only when the system config option service_consulting_entrance equals 1;
     * any other number hides it.
     */
    @Override
    public boolean needShowServiceConsulting() {
        return getConfigOptionIntValue("service_consulting_entrance") == 1;
    }

    /**
     * Opens the mini program only when fromScene is an IdKey_78503230.FromScene; any other object,
     * or null, does nothing. An empty string and false are passed as the last two arguments.
     */
    @Override
    public void openWxApp(Context context, Object fromScene, OpenapiDef.CorpAppWxaInfo wxaInfo) {
        if (fromScene instanceof IdKey_78503230.FromScene) {
            EnterpriseAppHelper.openWxApp(context, (IdKey_78503230.FromScene) fromScene, wxaInfo, "", false);
        }
    }

    /**
     * Builds the external-info intent with pageType 1 first. When the current corp is in personal
     * mode, the same params get the personal-info title and a SettingPersonalInfoActivity intent
     * replaces the first one. Example: with personal mode on, the caller gets the personal-info
     * screen with pageType 1 and displayItem -1.
     */
    @Override
    public Intent obtainIntent_SettingExternalInfoActivity(Context context, ResultCallback6<Integer> selectCallback) {
        SettingExternalInfoActivity.Params params = new SettingExternalInfoActivity.Params();
        params.pageType = 1;
        params.title = WwUtil.getString(StringRes7.external_info_title);
        params.displayItem = -1;
        Intent intent = SettingExternalInfoActivity.createIntent(context, params, selectCallback);
        if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
            params.title = WwUtil.getString(StringRes7.personal_info_title);
            intent = SettingPersonalInfoActivity.createIntent(context, params, selectCallback);
        }
        return intent;
    }

    /**
     * Same params as the pageType 0 starter above, plus scene 1. The intent is returned instead of
     * started.
     */
    @Override
    public Intent obtainIntent_SettingExternalInfoActivity_From_Wxfinder(Context context) {
        SettingExternalInfoActivity.Params params = new SettingExternalInfoActivity.Params();
        params.pageType = 0;
        params.title = WwUtil.getString(StringRes7.external_info_title);
        params.displayItem = -1;
        params.scene = 1;
        Intent intent = SettingExternalInfoActivity.createIntent(
                context, params, null
        );
        return intent;
    }

    /**
     * An explicit intent bound to the application context, so it can be built without an Activity.
     */
    @Override
    public Intent getIntent_AlarmReminderReceiver() {
        Intent intent = new Intent();
        intent.setClass(WwUtil.appContext, AlarmReminderReceiver.class);
        return intent;
    }
    @Override
    public boolean getUseSlidingMenu() {
        return SettingEngine.getInstance().isUseSlidingMenu();
    }

    @Override
    public void setUseSlidingMenu(boolean isUseSlidingMenu) {
        SettingEngine.getInstance().setUseSlidingMenu(isUseSlidingMenu);
    }

    @Override
    public boolean isCloudMeetingEnable() {
        return SettingEngine.isCloudServiceAvailable();
    }

    @Override
    public boolean isSupportAddMemberShareMessage() {
        return SettingEngine.isCloudServiceOpen();
    }

    @Override
    public void setSupportAddMemberShareMessage(boolean isExpandAddMemberShareBtn) {
        SettingEngine.setShareRoomHistoryMsg(isExpandAddMemberShareBtn);
    }

    @Override
    public boolean isAddMemberShareHistoryMessageDefaultSelected() {
        return SettingEngine.isShareRoomHistoryMsg();
    }

    @Override
    public boolean isDeviceManagerEnable() {
        return SettingEngine.getInstance().isWwFeatureEnabled();
    }

    @Override
    public boolean isDarkModeMMKV() {
        return false;
    }

    @Override
    public void setDarkModeMMKV(boolean status) {
        SettingEngine.saveDarkModeToMmkv(status);
    }

    /**
     * Shows the rest dialog for fragment. When the user picks a rest, the time is stored through
     * AppServiceProvider and callback, if given, is called with zeros and null. A failure in
     * show() is logged at debug level and not rethrown. In that case setCanceledOnTouchOutside is
     * skipped as well, since it follows show() in the same try.
     */
    @Override
    public void onRest_ConversationListFragment(Fragment fragment, final ICommonCallback callback) {
        HaveARestDialog dialog = new HaveARestDialog(fragment);
        dialog.setOnRestListener(new HaveARestDialog.OnRestListener() {
            @Override
            public void onRest(long restTime) {
                AppServiceProvider.getInstance().setRestTime(restTime);
                if (callback != null) {
                    callback.call(0, 0L, 0L, null);
                }
            }
        });
        try {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            Logger7.debug("ConversationListFragment", "onRest e:", e);
        }
    }

    /**
     * Runs the face check requested from JS and settles deferred at most once. It rejects with
     * -100 on an empty name or id card, and with -97 when IdCardValidator rejects the number,
     * before anything starts. Otherwise it stops any running recognition, clears the verify flag
     * and registers a one-shot callback and a resume hook. It then sets the live state and input
     * and only last opens the agreement screen. extra must be non-null, since it is read first.
     */
    @Override
    public void run_JsFuncBioassayAuthentication(
            @NonNull Activity activity,
            @NonNull final DeferredObject<Map<String, Object>, CgiError, Void> deferred,
            @Nullable String jsParam,
            @Nullable String callbackId,
            Bundle extra) {
        final long startCall = System.currentTimeMillis();
        String name = extra.getString("name");
        String idcard = extra.getString("idcard");
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(idcard)) {
            deferred.reject(CgiError.makeReturn(-100, "empty name or idcard"));
            return;
        }

        // Stopping the earlier recognition and clearing the verify flag first lets onFail use
        // isVerifyFlagSet to tell whether this run got as far as a request.
        IdentityRecognitionManager.getManagerInstance().stopRecognition();
        IdentityRecognitionManager.getManagerInstance().setVerifyFlag(false);
        IdCardValidator util = new IdCardValidator();
        if (!util.isValid(idcard)) {
            deferred.reject(
                    CgiError.makeReturn(
                            -97,
                            IdentityRecognitionManager.getErrorMessageWithDefault(
                                    -97,
                                    true
                            )
                    )
            );
            return;
        }
        // The finished flag makes onDone and onFail mutually exclusive. Whichever runs first
        // settles the deferred and unregisters the callback, and later calls return at once. This
        // matters because both the manager and the resume hook below can call them.
        final IdentityRecognitionManager.ResultCallback callback = new IdentityRecognitionManager.ResultCallback() {
            public boolean finished = false;

            @Override
            public void onSequence(String seq) {
                Logger7.debug("SettingApiImpl", "onPrepareDone seqc=", seq);
            }

            @Override
            public void onPin(String pincode) {
                Logger7.debug("SettingApiImpl", "onPinCodeReady pinCode=", pincode);
            }

            public final void removeCallback() {
                IdentityRecognitionManager.getManagerInstance().removeResultCallback(this);
            }

            @Override
            public void onDone() {
                if (finished) {
                    return;
                }
                finished = true;
                removeCallback();
                // The state is only logged; the resolved map carries just the manager's extra data
                // under the key "code".
                int state = IdentityRecognitionManager.getManagerInstance().getState();
                String code = IdentityRecognitionManager.getManagerInstance().getExtraData();
                Logger7.debug("SettingApiImpl", "onDone state, code=", state, code);
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("code", code);
                deferred.resolve(map);
            }

            @Override
            public void onFail() {
                if (finished) {
                    return;
                }
                finished = true;
                Logger7.debug("SettingApiImpl", "onFail state=", IdentityRecognitionManager.getManagerInstance().getState());

                removeCallback();
                // Without the verify flag the run never reached the request, so the rejection uses
                // -101 with the current state in its message. Otherwise it uses the manager's
                // error code and the matching message.
                boolean requestDone = IdentityRecognitionManager.getManagerInstance().isVerifyFlagSet();
                if (!requestDone) {
                    deferred.reject(CgiError.makeReturn(-101, "not start yet: " + IdentityRecognitionManager.getManagerInstance().getState()));
                } else {
                    int retCode = IdentityRecognitionManager.getManagerInstance().getErrorCode();
                    deferred.reject(
                            CgiError.makeReturn(
                                    retCode,
                                    IdentityRecognitionManager.getErrorMessageWithDefault(
                                            retCode,
                                            true
                                    )
                            )
                    );
                }
            }
        };
        // holder.value records whether the activity window had no token when the flow began. An
        // exception while reading the token counts as false.
        final ResultHolder2<Boolean> holder = new ResultHolder2<>();
        try{
            holder.value = (activity.getWindow().getDecorView().getWindowToken() == null);
        } catch (Exception e) {
            holder.value = Boolean.FALSE;
        }
        // Only a LifecycleActivity gets the resume hook. For other activities, settling the
        // deferred rests on the manager calling the callback.
        if (activity instanceof LifecycleActivity) {
            final LifecycleActivity lifecycleActivity = (LifecycleActivity) activity;
            lifecycleActivity.addLifecycleComponent(new LifecycleComponentAdapter() {
                @Override
                public void onActivityResumed(Activity activity) {
                    super.onActivityResumed(activity);

                    // holder.value is set once before the hook is added and never changes. So with
                    // no window token at the start, the hook returns on every resume, stays
                    // registered and never settles the deferred.
                    if (holder.value) {
                        return;
                    }

                    // The hook removes itself on its first effective resume, then settles by
                    // state: a match on 1048576 calls onDone and anything else calls onFail. If
                    // the callback has already finished, the finished flag makes this call do
                    // nothing.
                    lifecycleActivity.removeLifecycleComponent(this);
                    boolean result = IdentityRecognitionManager.getManagerInstance().isStateMatch(1048576);
                    if (result) {
                        callback.onDone();
                    } else {
                        callback.onFail();
                    }
                }
            });
        }
        // Live state 2 with capture and liveness both off; a null jsParam is stored as an empty
        // string.
        FaceVerifyState state = new FaceVerifyState();
        state.state = 2;
        state.extra = jsParam == null ? "" : jsParam;
        state.needCapture = false;
        state.needLiveness = false;
        IdentityRecognitionManager.getManagerInstance().setLiveState(state);
        IdentityRecognitionManager.getManagerInstance().setResultCallback(callback);
        IdentityRecognitionManager.getManagerInstance().setInputInfo(name, idcard);
        Intent startIntent = new Intent(activity, IdentityRecognitionAgreementActivity.class);
        activity.startActivity(startIntent);
    }

    @Override
    public void startInternationalIdentityReviewActivity(Context context, int mSuperVipId) {
        InternationalIdentityReviewActivity.startWithId(context, mSuperVipId, new InternationalIdentityReviewActivity.Param());
    }

    @Override
    public int disableOfDeviceStatus() {
        return 2;
    }

    /**
     * Returns true when either lock is on. The gesture password is read from the current profile
     * only when a profile exists; without one it counts as off, but the third-party device lock is
     * still checked.
     */
    @Override
    public boolean isGesturePswEnabled() {
        boolean isAccountLogin = MK.service(IAccount.class).isProfileExist();
        boolean isGestureLockEnable = false;
        if (isAccountLogin) {
            isGestureLockEnable = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager()
                    .GetCurrentProfile().getSettings().GetGesturePwd().enable;
        }
        Logger7.log(4, "SharedPreferenceUtil",
                "isGesturePswEnabled:" + isGestureLockEnable);
        boolean isThirdDeviceLockEnable = getThirdDeviceLockEnable();
        Logger7.info("SharedPreferenceUtil", "isThirdDeviceLockEnable : ", isThirdDeviceLockEnable);
        return isGestureLockEnable || isThirdDeviceLockEnable;
    }

    /**
     * False when no profile exists or the global setting is unset; otherwise the stored boolean.
     */
    @Override
    public boolean isWechatAddFriendApplicationEnabled() {
        boolean isAccountLogin = MK.service(IAccount.class).isProfileExist();
        if (!isAccountLogin) {
            return false;
        }
        Common.GlobalBool currentSetting = GrandSettingService.getService().getValue(Common.cMDBOOLRECIEVEWXAPPLYCONTACT);
        return currentSetting != null && currentSetting.value;
    }

    /**
     * Does nothing while the text-receipt feature switch is off. Otherwise it reads the current
     * GlobalBool, creates one when none is stored, sets its value and writes it back with the
     * no-throw setter. isSupportTextReceiptStyle reads the same key under the same switch.
     */
    @Override
    public void setSupportTextReceiptStyle(boolean status) {
        if (!FeatureSwitch.isTextReceiptEnabled()) {
            return;
        }
        ProfileSettings profileSettings = getProfileSetting();
        Common.GlobalBool currentSetting = (Common.GlobalBool) profileSettings.getValueNoThrow(Common.cMDBOOLUSETEXTRECEIPTICON, null);
        if (currentSetting == null) {
            currentSetting = new Common.GlobalBool();
        }
        currentSetting.value = status;
        getProfileSetting().setValueNoThrow(Common.cMDBOOLUSETEXTRECEIPTICON, currentSetting);
    }

    /**
     * Returns false when the switch is off or nothing is stored, so the style is off until a value
     * is written.
     */
    @Override
    public boolean isSupportTextReceiptStyle() {
        if (!FeatureSwitch.isTextReceiptEnabled()) {
            return false;
        }
        Common.GlobalBool currentSetting = getProfileSetting().getValueNoThrow(
                Common.cMDBOOLUSETEXTRECEIPTICON, null);
        return currentSetting != null && currentSetting.value;
    }

    @Override
    public ProfileSettings getProfileSetting() {
        return SettingEngine.getProfileSettings();
    }

    /**
     * This and getStringValueFromCorpConfigOption call the same SettingEngine method, so both
     * return the same string for the same key.
     */
    @Override
    public String getCorpConfigOption(String corpconfigOption) {
        return SettingEngine.getCorpConfigStringValue(corpconfigOption);
    }

    @Override
    public String getSaasCorpConfigOption(String corpconfigOption) {
        return SettingEngine.getSaasCorpStringValue(corpconfigOption);
    }

    @Override
    public String getConfigOption(String systemconfigOption) {
        return SettingEngine.getSystemConfigStringValue(systemconfigOption);
    }

    @Override
    public String getSaasConfigOption(String systemconfigOption) {
        return SettingEngine.getSaasSystemConfigStringValue(systemconfigOption);
    }

    /**
     * needShowServiceConsulting above reads its option through this method.
     */
    @Override
    public int getConfigOptionIntValue(String systemconfigOption) {
        return SettingEngine.getSystemConfigInt(systemconfigOption);
    }

    @Override
    public boolean getConfigOptionBooleanValue(String systemconfigOption) {
        return SettingEngine.getSystemBoolValue(systemconfigOption);
    }

    @Override
    public int getDoadloadAppbyType() {
        return SettingEngine.getDownloadAppType();
    }

    @Override
    public int getFontEngineFontSize() {
        return FontEngine.getFontSize();
    }

    @Override
    public int getSaasIntValueFromSystemConfigOptions(String systemOption) {
        return SettingEngine.getSystemInfoInt(systemOption);
    }

    /**
     * Returns null when there is no profile manager or no current profile; otherwise the same
     * config getSystemConfig returns. getSystemConfig and getUpdateInfo skip these checks.
     */
    @Override
    public WwAllconfig.systemconfig getSystemconfig_Proxy() {
        if (com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager() != null
                && com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile() != null) {
            return SettingEngine.getSystemConfig();
        }
        return null;
    }

    @Override
    public void setAppLanguage(int language) {
        SettingEngine.setAppLanguage(language);
    }

    @Override
    public void setSaasAppLanguage(int language) {
        SettingEngine.setAppLanguageWithCheck(language);
    }

    @Override
    public WwAllconfig.systemconfig getSystemConfig() {
        return SettingEngine.getSystemConfig();
    }

    @Override
    public void prepareSystemConfig() {
        SettingEngine.loadSystemConfigOnce();
    }

    @Override
    public void clearSystemConfig() {
        SettingEngine.clearSystemConfig();
    }

    @Override
    public WwAllconfig.systemconfig refreshSaasSystemConfig() {
        return SettingEngine.refreshSaasSystemConfig();
    }

    @Override
    public WwAllconfig.systemconfig refreshSystemConfig() {
        return SettingEngine.refreshSystemConfig();
    }

    @Override
    public Common.GlobalOtherCorpMsgList getGlobalOtherCorpMsgList() {
        return SettingEngine.getAllOtherCorpMsg();
    }

    @Override
    public void setGlobalOtherCorpMsg(long firstId, long secondId, Common.GlobalOtherCorpMsgList msgList) {
        SettingEngine.setGlobalOtherCorpMsg(firstId, secondId, msgList);
    }

    @Override
    public boolean isSupportBbs() {
        return WwUtil.config.isBbsEnabled();
    }

    @Override
    public void clearBbsUnread() {
        BbsEntranceManager.getInstance().clearRedPoint();
    }

    @Override
    public boolean isCorpConfigEditable(int cMDStrConfigId) {
        return SettingEngine.getInstance().isItemEditable(cMDStrConfigId);
    }

    @Override
    public String get_TAB_CONFIG_CHANGE_EVENT() {
        return "tab_config_change_event";
    }

    /**
     * Writes a static SettingEngine field directly, so the value is shared by the whole process;
     * set_s_gdh_mode below does the same for another field.
     */
    @Override
    public void set_s_wxh_mode(int wxValue) {
        SettingEngine.reservedCount = wxValue;
    }

    @Override
    public void set_s_gdh_mode(int gdValue) {
        SettingEngine.seeGroupDefaultHead = gdValue;
    }

    @Override
    public int getTencentHeadMode() {
        return SettingEngine.getInstance().getStubValue();
    }

    @Override
    public int getTencentGroupHeadMode() {
        return SettingEngine.getInstance().getAppIndexForTencent();
    }

    @Override
    public int getRequestCode_FromHaveARestDialog() {
        return 200;
    }

    @Override
    public int getResId_icon_workplace_wechatwork_pay() {
        return DrawableRes6.icon_workplace_wechatwork_pay;
    }

    @Override
    public void openAnnounceDetail(String id) {
        SecretStateHelper.openAnnounceDetail(id);
    }

    @Override
    public void clearCache_AnnouncementDataManager() {
        SecretStateHelper.getInstance().clearCache();
    }

    @Override
    public void startAnouncement(){
        AnnouncementListActivity.start();
    }

    @Override
    public boolean isSecret_AnnouncementDataManager(int secretLevel) {
        return SecretStateHelper.isSecret(secretLevel);
    }

    @Override
    public Intent getAnoucementIntent(){
        return AnnouncementListActivity.obtainIntent();
    }

    /**
     * True only when the cloud service is open with a SaaS login, meetingEnabled() holds and the
     * new cloud service is enabled. Evaluation stops at the first false.
     */
    @Override
    public boolean isMeetingCalBookEnable() {
        return CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()
                && meetingEnabled()
                && tencentMeetingEnable();
    }

    @Override
    public boolean isMeetingDocShareEnabled() {
        return SettingEngine.getInstance().isStubSupported();
    }

    @Override
    public boolean isMergedShieldConversation() {
        return SettingEngine.getInstance().isShieldConversation();
    }

    @Override
    public boolean isHideLaunch3rdAppAlert() {
        return SettingEngine.getInstance().isLaunch3RdAppHideAlert();
    }

    @Override
    public boolean supportWwQyMailMerge() {
        return SettingEngine.supportWwQyMailMerge();
    }

    @Override
    public boolean useCacheInWedoc() {
        return SettingEngine.isMailDocCacheEnabled();
    }

    @Override
    public boolean weDocListShowBanner() {
        return SettingEngine.hasWeDocBanner();
    }

    @Override
    public boolean isOpenSms() {
        return SettingEngine.getInstance().isOpenSms();
    }

    /**
     * Looks up app 10085 and needs a non-empty contentUri; a missing app gives false.
     */
    @Override
    public boolean localH5MeetingEnable() {
        AppItemData openApi = OpenApiManager.getInstance().getAppInfo(10085L);
        return openApi != null && !TextUtils.isEmpty(openApi.contentUri);
    }

    @Override
    public boolean miniMeetingEnable() {
        return SettingEngine.isPureCloudMode();
    }

    /**
     * Asynchronous form of meetingEnabled(). With a cached app detail, the callback runs at once
     * on the calling thread. Without one, the method first requests the detail and evaluates the
     * same two conditions inside the request's callback, whatever result code or detail it gets.
     */
    @Override
    public void meetingEnabled(final Callback7<Boolean> callback) {
        WwOpenapi.WSNewCorpAppDetail meetingAppDetail = OpenApiManager.getInstance().getCachedOneCorpAppDetail(10085L);
        if (null == meetingAppDetail) {
            Logger7.info("SettingApiImpl", "getCachedOneCorpAppDetail is null");
            OpenApiManager.getInstance().getOneCorpAppDetail(10085L, new WSNewCorpAppDetailCallback() {
                @Override
                public void onResult(int i, WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
                    callback.call(OpenApiManager.getInstance().isAppAvailable(10085L)
                            && SettingEngine.isMeetingAppEnabled());
                }
            });
        } else {
            callback.call(OpenApiManager.getInstance().isAppAvailable(10085L)
                    && SettingEngine.isMeetingAppEnabled());
        }
    }

    @Override
    public boolean isCloseMeetingApnsPush() {
        return SettingEngine.getInstance().isCloseMeetingApnsPush();
    }

    @Override
    public boolean setIsCloseMeetingApnsPush(boolean closePush) {
        return SettingEngine.getInstance().setCloseMeetingApnsPush(closePush);
    }

    @Override
    public boolean isCloseMeetingNotifyPush() {
        return SettingEngine.getInstance().isCloseMeetingNotifyPush();
    }

    @Override
    public boolean setIsCloseMeetingNotifyPush(boolean closePush) {
        return SettingEngine.getInstance().setCloseMeetingNotifyPush(closePush);
    }

    @Override
    public boolean shouldGyTodoShow() {
        return false;
    }

    @Override
    public boolean openGyTodoShow(Context context) {
        return false;
    }

    /**
     * No intent is built here; callers always get null.
     */
    @Override
    public Intent obtainIntent_EnterpriseAdministrationSendMessageActivity(Context context, long conversationId) {
        return null;
    }

    @Override
    public void startEnterpriseAdministrationSendMessageActivity(Context context, Intent intent) {}

    @Override
    public boolean isVoicePlayReceiverMode() {
        return SettingEngine.getInstance().isVoicePlayReceiverMode();
    }

    /** The same two headset checks that the voice message rows make before playing on the speaker. */
    @Override
    public boolean isHeadsetConnected(boolean fallback) {
        return VoipManager.getInstance().isHeadsetPlugged() || VoipManager.getInstance().isConnectBluetoothHeadset();
    }

    @Override
    public void setVoicePlayReceiverMode(boolean openReceiverMode) {
        SettingEngine.getInstance().setVoicePlayReceiverMode(openReceiverMode);
    }

    @Override
    public WwAllconfig.systemconfig getSaasSystemConfig() {
        return SettingEngine.getSaasSystemConfig();
    }

    @Override
    public boolean isConferenceDisableExternalContacts() {
        return SettingEngine.isConferenceExternalContactsDisabled();
    }

    @Override
    public boolean handleConvTransferScheme(String uri) {
        return ConversationTransferringInActivity.handleUrl(uri);
    }

    /**
     * Builds the transfer-code screen from an empty Param and starts it through WwUtil.
     */
    @Override
    public void checkAndJumpConvTransfer() {
        ConversationTransferCodeActivity.Param param = new ConversationTransferCodeActivity.Param();
        WwUtil.startActivity(
                ConversationTransferCodeActivity.Companion.build(param)
        );
    }

    @Override
    public void notifyAvailableStoreWaringEvent() {
        SettingEngine.clearLeftAvailableStore();
    }

    @Override
    public String get_LEFT_AVAILABLE_STORE_EVENT() {
        return "left_available_store_event";
    }

    @Override
    public WwAllconfig.systemconfig getUpdateInfo() {
        return SettingEngine.getSystemConfig();
    }

    /**
     * Both this and setUpdateFlagShow pass updateId to VersionUpdateHelper, keyed the same way.
     */
    @Override
    public boolean isUpdateFlagShow(int updateId) {
        return VersionUpdateHelper.isUpdateFlagShow(updateId);
    }

    @Override
    public void setUpdateFlagShow(int updateId) {
        VersionUpdateHelper.setUpdateFlagShow(updateId);
    }

    /**
     * In release builds, shows a two-character input dialog instead of opening the debug screen;
     * other builds open DebugFlagActivity at once. The start time is recorded only while it is
     * still below 1. So the first opening sets it, and later openings keep that first value.
     */
    @Override
    public void startDebugActivity(final Context context) {
        if (AppConfig.isRelease()) {
            BaseDialogUtil.InputDialogConfig inputDialogConfig = new BaseDialogUtil.InputDialogConfig();
            if (DebugHelperProxy.DebugFlag.debugFlagTimeStart < 1) {
                DebugHelperProxy.DebugFlag.debugFlagTimeStart = System.currentTimeMillis();
            }
            inputDialogConfig.inputMaxLength = 2;
            inputDialogConfig.positiveLabel = "OK";
            inputDialogConfig.negativeLabel = "Close";
            inputDialogConfig.inputListener = new CustomInputDialog.InputCallback() {
                @Override
                public boolean onAccessoryClick(View view) {
                    return false;
                }

                @Override
                public boolean onInputValidated(boolean paySuccess, String resultInfo, String verifyToken) {
                    long time = System.currentTimeMillis();
                    // the code is only accepted within five seconds after the dialog was first opened
                    if (Math.abs(time - DebugHelperProxy.DebugFlag.debugFlagTimeStart) > 5000) {
                        return true;
                    }
                    // Only the non-success path acts on the input: the fixed string opens the
                    // docker list, and any other input shows an error toast.
                    if (!paySuccess) {
                        if (resultInfo.equals("130181")) {
                            context.startActivity(DebugDockerListActivity.obtainIntent(context));
                        } else {
                            ToastUtil2.show("error");
                        }
                    }
                    return true;
                }
            };

            BaseDialogUtil.showInputDialogFromConfig(context, inputDialogConfig);
            return;
        }
        Intent it = DebugFlagActivity.obtainIntent(context);
        context.startActivity(it);
    }

    /**
     * Both showValuePicker overloads without a timePicker flag call the same
     * SettingCommonPickerActivity.showValuePicker.
     */
    @Override
    public void showValuePicker(String title, String[] displayValues, int[] selectValues, int currentSelect, String subTitle, Callback7<Integer> selectCallback) {
        SettingCommonPickerActivity.showValuePicker(title, displayValues, selectValues, currentSelect, subTitle, selectCallback);
    }

    @Override
    public void showValuePicker_SettingCommonPickerActivity(String title, String[] displayValues, int[] selectValues, int currentSelect, String subTitle, boolean timePicker, Callback7<Integer> selectCallback) {
        SettingCommonPickerActivity.showValuePickerWithMode(title, displayValues, selectValues, currentSelect, subTitle, timePicker, selectCallback);
    }

    @Override
    public void showValuePicker_SettingCommonPickerActivity(String title, String[] displayValues, int[] selectValues, int currentSelect, String subTitle, Callback7<Integer> selectCallback) {
        SettingCommonPickerActivity.showValuePicker(title, displayValues, selectValues, currentSelect, subTitle, selectCallback);
    }

    /**
     * Converts a work time array to seconds through SettingResetConfig.workTimeToSeconds. The
     * two-int overload toSeconds(hour, minute) uses SettingResetConfig.toSeconds instead.
     */
    @Override
    public int toSeconds(int[] workTime) {
        return SettingResetConfig.workTimeToSeconds(workTime);
    }
}

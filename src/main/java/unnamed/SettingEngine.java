/*
 * Gathers account and app-wide settings behind one lazily created singleton and many static
 * helpers. They read and write values through the current profile's settings store, local
 * preferences, MMKV, and the server-sent system and corp configs. Most profile-backed getters
 * first check that an account profile exists and otherwise return a fixed fallback, so callers get
 * a value even before login. The system config is cached in a static field: some readers refresh
 * it on every call, others fill it only when empty. The dark-mode methods share supported flags
 * that a remote-config listener keeps updating, and per-app status and navbar colors live in
 * instance maps.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.tencent.mmkv.MMKV;
import com.tencent.pb.adaptation.phone.IssueSettings;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SingleSelectItem;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.logic.Profile;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwAllconfig;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.launch.api.INoAuthConfigApi;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.setting.api.STATUS_TEXT_COLOR;
import com.tencent.weworklocal.foundation.logic.ProfileSettings;
import com.tencent.weworklocal.foundation.model.DomainInfo;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class SettingEngine {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed engine, not one whose fields are still being written.
     */
    public static volatile SettingEngine instance;

    /**
     * Cached server system config. refreshSystemConfig overwrites it on every call,
     * loadSystemConfigOnce fills it only while it is null, and clearSystemConfig drops it.
     * getSystemConfig and hasSystemConfig read it.
     */
    public static WwAllconfig.systemconfig systemConfig;
    /**
     * Incremented on every loadSystemConfigOnce call, including calls that found the cache already
     * filled and calls whose fetch threw.
     */
    public static int systemConfigRefreshCount;
    /**
     * Last system config read through the imported Application rather than the fully qualified
     * local one. refreshSaasSystemConfig replaces it and keeps the old value when the fetch
     * throws.
     */
    public static WwAllconfig.systemconfig saasSystemConfig;
    /**
     * Last corp config read through the imported Application. getSaasCorpConfig reloads it on
     * every call.
     */
    public static Corpinfo.CorpConfig saasCorpConfig;
    /**
     * Created on first use by saveDarkModeMode or saveDarkModeToMmkv, and shared by both
     * afterwards.
     */
    public static MMKV mmkv;
    /**
     * Null until isDarkModeSupported computes a local default or the remote-config listener in
     * initDarkModeAdapter sets it. Once set, isDarkModeSupported keeps returning it without
     * recomputing.
     */
    public static Boolean darkModeSupported;
    /**
     * Null until isAdaptiveDarkModeSupported computes a default or the remote-config listener sets
     * it. The listener only touches it while dark mode itself is supported.
     */
    public static Boolean adaptiveDarkModeSupported;
    public static int reservedCount;
    /**
     * The value -1 means not yet loaded. getSeeGroupDefaultHead rereads the profile setting while
     * it is -1 or when forced.
     */
    public static int seeGroupDefaultHead = -1;

    /**
     * True when the corp language selects English-name mode. It stays at its initial true when no
     * profile exists at update time.
     */
    public boolean engNameMode = true;
    /**
     * Maps an open-api app id to a STATUS_TEXT_COLOR ordinal. putStatusColor fills it and never
     * stores id 0.
     */
    public final Map<Integer, Integer> statusColorMap = new HashMap<>();
    /**
     * Maps an open-api app id to a color int. getTabColor and getTabNavbarColor treat 0 the same
     * as no entry.
     */
    public final Map<Integer, Integer> tabColorMap = new HashMap<>();
    /**
     * Null until updateNonEditableConfig copies them from corp info. isIdEditable and
     * isFieldEditable trigger that load whenever the array they read is still null.
     */
    public int[] nonEditableIds = null;
    public String[] nonEditableFields = null;

    public SettingEngine() {
        // Runs the name-mode update during construction, so the first getInstance call already
        // reads the current profile and posts a config-change event.
        initSettings();
    }

    public static SettingEngine getInstance() {
        // The unsynchronized check keeps later calls lock-free. The second check inside the lock
        // stops two threads that both saw null from each creating an engine.
        if (instance == null) {
            synchronized (SettingEngine.class) {
                if (instance == null) {
                    instance = new SettingEngine();
                }
            }
        }
        return instance;
    }

    public final void initSettings() {
        updateEngNameMode();
        postEmptyTask();
    }

    public void updateEngNameMode() {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        // The corp language value 2 selects English-name mode, and every other value selects
        // Chinese mode.
        int language = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().language;
        engNameMode = (language == 2);
        // Both the department and the large-arch service take a Chinese-mode switch, so they get
        // the inverse of engNameMode.
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().SetChineseMode(!engNameMode);
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLargeArchService().SetChineseMode(!engNameMode);
        // The event is posted even when the mode did not change, so listeners refresh on every
        // call.
        notifyConfigChange("key_setting_contact_name_model_eng");

        LogUtil.info("SettingEngine", "updateEngNameMode", language, engNameMode);
    }

    public void updateNonEditableConfig() {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Profile profile = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile();
        // Server settings are pulled before refreshCorpInfo, so the non-editable lists come from
        // freshly synced corp info.
        profile.getSettings().UpdateFromServer();
        Corpinfo.CorpConfig corpinfo = profile.refreshCorpInfo();
        // When corp info is missing, the previously cached lists stay in place and nothing is
        // logged.
        if (corpinfo == null) {
            return;
        }

        nonEditableIds = corpinfo.nonEditableId;
        nonEditableFields = corpinfo.nonEditableField;

        // The loaded ids and custom field names are logged one per line, and only in non-release
        // builds.
        if (!AppConfig.isRelease) {
            if (nonEditableIds != null) {
                for (int i : nonEditableIds) {
                    LogUtil.info("SettingEngine", "configInfoItemEditable", "Item:", i);
                }
            }

            if (nonEditableFields != null) {
                for (String item : nonEditableFields) {
                    LogUtil.info("SettingEngine", "configInfoItemEditable", "CustomItem:", item);
                }
            }
        }

    }

    /**
     * 通知设置有更新。
     */
    public void notifyConfigChange(String key) {
        // Posts on the config topic with the changed setting key as the payload; the three -1
        // arguments are passed through unchanged.
        WwUtil.getEventCenter().post(
                "com.wework.config", -1, -1, -1, key);
    }

    public boolean isEngNameMode() {
        return engNameMode;
    }

    public boolean isWwFeatureEnabled() {
        return WwUtil.features.isFeatureEnabled();
    }

    public boolean shouldDisplayRedPoint(String key) {
        // Checks for a current profile directly instead of through the account service. With no
        // profile, no red point is shown.
        if (com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile() == null) {
            return false;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .GetTeamService().ShouldDisplyRedPoint(key);
    }

    public boolean isCloseMeetingApnsPush() {
        // Without a profile the meeting push counts as closed, while the setter below reports
        // failure by returning false.
        if (!MK.service(IAccount.class).isProfileExist()) {
            return true;
        }
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getValueBool(Common.cMDBOOLISCLOSEMEETINGAPNSPUSH, false);
    }

    /**
     * Returns the settings store's own result, or false when no profile exists.
     */
    public boolean setCloseMeetingApnsPush(boolean isClose) {
        if (!MK.service(IAccount.class).isProfileExist()) {
            return false;
        }

        return Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setValueBool(Common.cMDBOOLISCLOSEMEETINGAPNSPUSH, isClose);
    }

    public boolean isCloseMeetingNotifyPush() {
        // Same defaults as the meeting push pair: closed without a profile, and false when the
        // stored value is unset.
        if (!MK.service(IAccount.class).isProfileExist()) {
            return true;
        }
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getValueBool(Common.cMDBOOLISCLOSEMEETINGNOTIFYPUSH, false);
    }

    public boolean setCloseMeetingNotifyPush(boolean isClose) {
        if (!MK.service(IAccount.class).isProfileExist()) {
            return false;
        }

        return Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setValueBool(Common.cMDBOOLISCLOSEMEETINGNOTIFYPUSH, isClose);
    }

    public int getMaxNameLen() {
        // Server lengths outside 64..1000 fall back to 64. For example, 0 or 5000 gives 64, while
        // 200 is returned as 200.
        int len = DomainInfo.get().maxNameLen;
        if (len < 64 || len > 1000) {
            len = 64;
        }
        return len;
    }

    public boolean isNoPushNight() {
        // Without a profile night muting reads as off, which also makes isNightTime false.
        if (!AccountProvider.get().isProfileExist()) {
            return false;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getValueBool(Common.cMDBOOLNOPUSHNIGHT, false);
    }

    public void setNoPushNight(boolean on) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setValueBool(Common.cMDBOOLNOPUSHNIGHT, on);
    }

    /**
     * Stored inverted as a stop-push flag. Enabling push writes false, and a missing profile reads
     * as enabled.
     */
    public boolean isPushEnabled() {
        if (!AccountProvider.get().isProfileExist()) {
            return true;
        }
        return !com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getValueBool(Common.cMDSTOPPUSH, false);
    }

    public void setPushEnabled(boolean enabled) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setValueBool(Common.cMDSTOPPUSH, !enabled);
    }

    /**
     * Voice and shake both default to on, whether no profile exists or the stored value is unset.
     */
    public boolean isUseVoice() {
        if (!AccountProvider.get().isProfileExist()) {
            return true;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getValueBool(Common.cMDBOOLUSEVOICE, true);
    }

    public void setUseVoice(boolean on) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setValueBool(Common.cMDBOOLUSEVOICE, on);
    }

    public boolean isUseShake() {
        if (!AccountProvider.get().isProfileExist()) {
            return true;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getValueBool(Common.cMDBOOLUSESHAKE, true);
    }

    public void setUseShake(boolean enabled) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setValueBool(Common.cMDBOOLUSESHAKE, enabled);
    }

    /**
     * Returns true only when the alert was shown. The first-time flag is cleared only in that
     * case, and only then is the default-ringtone task posted. While the star list is non-empty
     * the flag stays set.
     */
    public boolean showImportantContactDialog(Context context) {
        // Without a profile no dialog is shown. Note that the star list and the preference are
        // read before the context is checked.
        if (!AccountProvider.get().isProfileExist()) {
            return false;
        }
        long[] cid = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().
                GetCurrentProfile().getSettings().getContactStarList();
        // A preference that was never written counts as the first time.
        boolean firstTime = PreferenceStore.getInstance().getPrefs().getBoolean("key_set_important_contact_first", true);
        if (context == null) {
            return false;
        }

        if (firstTime) {
            if (cid == null || cid.length <= 0) {
                // The ringtone lookup and save run through TaskExecutor2 rather than in this call.
                // They store the first device ringtone, or the default notification URI, as the
                // star-contact tone.
                TaskExecutor2.post(new Runnable() {
                    @Override
                    public void run() {
                        final SingleSelectItem item = getInstance().getDefaultRingtone();
                        getInstance().setOnlyImportantContactVoiceUri(item);
                    }
                });
                DialogUtil.showAlertDialog(context, WwUtil.getString(R.string.only_keyman_need_alert_title),
                        WwUtil.getString(R.string.only_keyman_need_alert_message),
                        WwUtil.getString(R.string.ok), null, null);

                // Cleared after the alert is requested, so any later call returns false without
                // showing it again.
                PreferenceStore.getInstance().getPrefs().putBoolean("key_set_important_contact_first", false);
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers the first ringtone that RingtoneHelper reports. The default-notification item built
     * above is returned only when that list is null or empty.
     */
    public SingleSelectItem getDefaultRingtone() {
        // default value
        final SingleSelectItem defaultItem = new SingleSelectItem();
        defaultItem.setmTitle(WwUtil.getString(R.string.only_keyman_tone_default));
        defaultItem.setmUri(Settings.System.DEFAULT_NOTIFICATION_URI.toString());

        ArrayList<SingleSelectItem> ringtonePathList = RingtoneHelper.getRingtones(WwUtil.appContext);
        if (ringtonePathList != null && ringtonePathList.size() > 0) {

            SingleSelectItem firstItem = ringtonePathList.get(0);
            return firstItem;
        }

        return defaultItem;
    }

    public String getOnlyImportantContactVoiceUri() {
        // An empty or missing saved value falls back to the system default notification URI. The
        // item built here only carries that URI.
        final String defaultUri = PreferenceStore.getInstance().getPrefs().getString("key_setting_only_important_contact_voice_new_uri");
        final SingleSelectItem item = new SingleSelectItem();
        item.setmTitle(WwUtil.getString(R.string.only_keyman_tone_default));
        item.setmUri(Settings.System.DEFAULT_NOTIFICATION_URI.toString());

        if (StringUtil.isEmpty(defaultUri)) {
            return item.getmUri();
        } else {
            return defaultUri;
        }
    }

    public void setOnlyImportantContactVoiceUri(SingleSelectItem item) {
        // A null item leaves the saved URI as it was.
        if (item == null) {
            return;
        }
        PreferenceStore.getInstance().getPrefs().putString("key_setting_only_important_contact_voice_new_uri", item.getmUri());
    }

    /**
     * With no profile, the star-only alert reads as off.
     */
    public static boolean isOnlyStarContactAlert() {
        if (!AccountProvider.get().isProfileExist()) {
            return false;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getBool("KEY_ONLY_STAR_CONTACT_ALERT");
    }

    public void setOnlyKeymanTips(boolean isOnlyKeyman) {

        // 统计
        if (isOnlyKeyman) {
            // The statistic is reported before the profile check, so it is counted even when
            // nothing can be saved.
            StatisticsUtil.report(
                    78502137,
                    "open_only_keyman_tips", 1);
        } else {
            StatisticsUtil.report(
                    78502137,
                    "close_only_keyman_tips", 1);
        }

        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setBool("KEY_ONLY_STAR_CONTACT_ALERT", isOnlyKeyman);
    }

    // Push前台显示消息详情
    public boolean isShowMessageDetail() {
        // Message details show by default when no profile exists.
        if (!AccountProvider.get().isProfileExist()) {
            return true;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getBool("KEY_SHOW_MESSAGE_DETAIL");
    }

    public void setShowMessageDetail(boolean isShow) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setBool("KEY_SHOW_MESSAGE_DETAIL", isShow);
    }

    // 屏蔽对话
    public boolean isShieldConversation() {
        // A null settings store also reads as not shielded.
        if (!MK.service(IAccount.class).isProfileExist()) {
            return false;
        }
        ProfileSettings profileSettings = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
        return profileSettings != null && profileSettings.getBool("KEY_BOOL_OPEN_SHIELD_CONVERSATION");
    }

    /**
     * Writes to the profile matching that vid and corp id rather than to the current one. Any
     * exception is logged and the write is dropped.
     */
    public static void setGlobalOtherCorpMsg(long vid, long corpId, Common.GlobalOtherCorpMsgList otherCorpMsgList) {
        try {
            com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetProfileByVidAndCorpId(vid, corpId).getSettings().setValue(Common.cMDOTHERCORPMSG, otherCorpMsgList);
        } catch (Exception e) {
            AppLog.error("SettingEngine", "setGlobalOtherCorpMsg", e);
        }
    }

    /**
     * Concatenates the other-corp message lists of every logged-in profile, in profile order, into
     * one new list; for example, lists of 2 and 3 entries give a 5-entry result. Any exception,
     * including a profile whose stored list is null, makes the whole call return null.
     */
    public static Common.GlobalOtherCorpMsgList getAllOtherCorpMsg() {
        try {
            ArrayList<Common.GlobalOtherCorpMsg> globalOtherCorpMsgLst = new ArrayList<Common.GlobalOtherCorpMsg>();
            for (com.tencent.weworklocal.foundation.logic.Profile profile : com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetLoginProfileList()) {
                Common.GlobalOtherCorpMsg[] lst = profile.getSettings().getValue(Common.cMDOTHERCORPMSG).list;
                for (Common.GlobalOtherCorpMsg item : lst) {
                    globalOtherCorpMsgLst.add(item);
                }
            }

            Common.GlobalOtherCorpMsgList allCorpMsgList = new Common.GlobalOtherCorpMsgList();
            // The result array is sized exactly to the collected count, then filled in the same
            // order.
            allCorpMsgList.list = new Common.GlobalOtherCorpMsg[globalOtherCorpMsgLst.size()];

            for (int i = 0; i < globalOtherCorpMsgLst.size(); i++) {
                allCorpMsgList.list[i] = globalOtherCorpMsgLst.get(i);
            }
            return allCorpMsgList;
        } catch (Exception e) {
            TraceLog.error("SettingEngine", "isGeneralNumberNoDisturb", e);
            return null;
        }
    }

    /**
     * Returns -2 when there is no profile; otherwise the stored int.
     */
    public int getAutoPush() {
        if (!AccountProvider.get().isProfileExist()) {
            return -2;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getInt("KEY_AUTO_PUSH");
    }

    public void setAutoPush(int autoPush) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setInt("KEY_AUTO_PUSH", autoPush);
    }

    /**
     * Returns -1 when there is no profile; otherwise the stored int.
     */
    public static int getDownloadAppType() {
        if (!MK.service(IAccount.class).isProfileExist()) {
            return -1;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getInt("KEY_DOWNLOAD_APP_TYPE");
    }

    public static void setDownloadAppType(int downloadAppType) {
        if (!MK.service(IAccount.class).isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setInt("KEY_DOWNLOAD_APP_TYPE", downloadAppType);
    }

    /**
     * Returns 0 when there is no profile; otherwise the stored int.
     */
    public static int getFavoriteAppShowType() {
        if (!AccountProvider.get().isProfileExist()) {
            return 0;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getInt("KEY_FAVORITE_APP_SHOW_TYPE");
    }

    public static void setFavoriteAppShowType(int showType) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setInt("KEY_FAVORITE_APP_SHOW_TYPE", showType);
    }

    public static WwAllconfig.systemconfig refreshSystemConfig() {
        try {
            // Refetches on every call. If the fetch throws, the previously cached config is kept
            // and returned, which may be null.
            systemConfig = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().GetSystemInfo();
        } catch (Throwable e) {
            AppLog.error("SettingEngine", "refreshSystemConfig", e);
        }
        return systemConfig;
    }


    public static boolean isNewCloudServiceEnabled() {
        // True only when the app is not in local-meeting mode, deploy mode is 0 and cloud service
        // is enabled. isPureCloudMode shares the first two conditions but requires cloud service
        // off, so the two never both hold.
        return isNotLocalMeeting()
                && WwUtil.features.getDeployMode() == 0
                && WwUtil.features.isCloudServiceEnabled();
    }


    /**
     * Any throwable from MMKV is swallowed, so the mode is simply not mirrored there.
     */
    public static void saveDarkModeMode(int darkMode) {
        try {
            if (mmkv == null) {
                mmkv = MMKV.defaultMMKV();
            }
            mmkv.putInt("dark_mode_mmkv_by_mode", darkMode);
        } catch (Throwable throwable) {

        }

    }

    /**
     * Stores whether dark mode is in effect, as computed by setDarkMode after AppCompat was
     * updated. Failures are swallowed the same way as in saveDarkModeMode.
     */
    public static void saveDarkModeToMmkv(boolean on) {
        try {
            if (mmkv == null) {
                mmkv = MMKV.defaultMMKV();
            }
            mmkv.putBoolean("mmkv_dark_mode", on);
        } catch (Throwable throwable) {

        }
    }

    /**
     * The first call decides and caches the result. Dark mode counts as supported when the
     * dark-mode preference was ever written or the OS is Android 8.0 (API 26) or newer. The
     * initDarkModeAdapter listener can later overwrite it.
     */
    public static boolean isDarkModeSupported() {
        if (darkModeSupported == null) {
            darkModeSupported = PreferenceStore.getInstance().getPrefs().contains("wework_dark_mode") || WwUtil.getSdkInt() >= Build.VERSION_CODES.O;
        }
        return darkModeSupported;
    }

    public static void initDarkMode() {
        // The adapter runs first, so its listener can set darkModeSupported from remote config
        // before the check below. If the listener throws before setting it, the local default from
        // isDarkModeSupported applies instead.
        initDarkModeAdapter();
        if (!isDarkModeSupported()) {
            return;
        }
        // Reads -1 when the preference was never written.
        int darkMode = PreferenceStore.getInstance().getPrefs().getInt("wework_dark_mode", -1);
        AppLog.info("SettingEngine", "initDarkMode mode", darkMode);
        // Only -1, which AppCompat treats as following the system, MODE_NIGHT_NO and
        // MODE_NIGHT_YES are kept. Any other stored value, such as MODE_NIGHT_AUTO_BATTERY,
        // becomes -1, and setDarkMode then writes that back.
        if (darkMode != -1 && darkMode != AppCompatDelegate.MODE_NIGHT_NO && darkMode != AppCompatDelegate.MODE_NIGHT_YES) {
            darkMode = -1;
        }
        setDarkMode(darkMode);
    }

    public static void initDarkModeAdapter() {
        // The remote flags depend on the OS level. On API 26+ a not-supported flag turns dark mode
        // off; below API 26 a supported flag turns it on. Values match true case-insensitively and
        // default to false. So with no remote config, dark mode is on for API 26+ and off below.
        INoAuthConfigApi.Listener listener = new INoAuthConfigApi.Listener() {
            @Override
            public void onConfigChanged() {
                // Any exception inside the listener leaves both supported flags exactly as they
                // were.
                try {
                    if (WwUtil.getSdkInt() >= Build.VERSION_CODES.O) {
                        setDarkModeSupported(!NoAuthConfigApi.get().getNoAuthConfig("dark_mode_not_support_when_os_greater_or_equal_to_8_0", "false").toLowerCase().contentEquals("true"));
                        AppLog.info("SettingEngine", "initDarkModeAdapter mIsSupportDarkMode1", getDarkModeSupported());
                    } else {
                        setDarkModeSupported(NoAuthConfigApi.get().getNoAuthConfig("dark_mode_support_when_os_less_than_8_0", "false").toLowerCase().contentEquals("true"));
                        AppLog.info("SettingEngine", "initDarkModeAdapter mIsSupportDarkMode2", getDarkModeSupported());
                    }

                    // Adaptive support is recomputed only while dark mode is supported, using the
                    // same scheme split at API 29. Otherwise the previous adaptive value stays.
                    if (getDarkModeSupported()) {
                        if (WwUtil.getSdkInt() >= Build.VERSION_CODES.Q) {
                            setAdaptiveDarkModeSupported(!NoAuthConfigApi.get().getNoAuthConfig("dark_mode_adaptive_not_support_when_os_greater_or_equal_to_10_0", "false").toLowerCase().contentEquals("true"));
                            AppLog.info("SettingEngine", "initDarkModeAdapter mIsSupportAdaptiveDarkMode1", getAdaptiveDarkModeSupported());
                        } else {
                            setAdaptiveDarkModeSupported(NoAuthConfigApi.get().getNoAuthConfig("dark_mode_adaptive_support_when_os_less_than_10_0", "false").toLowerCase().contentEquals("true"));
                            AppLog.info("SettingEngine", "initDarkModeAdapter mIsSupportAdaptiveDarkMode2", getAdaptiveDarkModeSupported());
                        }
                    }
                } catch (Exception e) {
                }
            }
        };
        // Applied once right away so the flags hold before initDarkMode reads them, and then again
        // on each remote config change.
        listener.onConfigChanged();
        NoAuthConfigApi.get().registerNoAuthConfigListener(listener);
    }

    public static int getNightMode() {
        return AppCompatDelegate.getDefaultNightMode();
    }

    /**
     * Order matters: the mode is applied to AppCompat before WwUtil.getThemeMode and
     * WwUtil.isDarkMode are read, so the values mirrored into MMKV reflect the new mode.
     */
    public static void setDarkMode(int mode) {
        AppLog.info("SettingEngine", "setDarkMode mode", mode);
        // The mode is kept in WwUtil and in the preference as well, so the next initDarkMode
        // restores it.
        WwUtil.appCompatMode = mode;
        PreferenceStore.getInstance().getPrefs().putInt("wework_dark_mode", mode);
        AppCompatDelegate.setDefaultNightMode(mode);
        WwUtil.applyThemeMode(WwUtil.getThemeMode());
        saveDarkModeToMmkv(WwUtil.isDarkMode());
        saveDarkModeMode(mode);
    }

    public static Boolean getDarkModeSupported() {
        return darkModeSupported;
    }

    public static Boolean setDarkModeSupported(Boolean enabled) {
        SettingEngine.darkModeSupported = enabled;
        return enabled;
    }


    public static boolean isAdaptiveDarkModeSupported() {
        // Local default when no remote value was set: supported on Android 10 (API 29) and newer.
        // The result is cached.
        if (adaptiveDarkModeSupported == null) {
            adaptiveDarkModeSupported = WwUtil.getSdkInt() >= Build.VERSION_CODES.Q;
        }
        return adaptiveDarkModeSupported;
    }

    public static Boolean getAdaptiveDarkModeSupported() {
        return adaptiveDarkModeSupported;
    }

    public static Boolean setAdaptiveDarkModeSupported(Boolean enabled) {
        SettingEngine.adaptiveDarkModeSupported = enabled;
        return enabled;
    }

    public static void clearLeftAvailableStore() {
        // Only posts an event with zero arguments and no payload; this method clears nothing
        // itself.
        WwUtil.getEventCenter().post("left_available_store_event", 0, 0, 0, null);

    }

    public static boolean isMailDocCacheEnabled() {
        boolean enabled = false;
        try {
            // Only a corp value of exactly 1 enables the cache, and any exception reads as
            // disabled.
            if (com.tencent.weworklocal.foundation.logic.Profile.getInstance().GetCorpInfoIntValueByKey("kMailDocCacheSwitch") == 1) {
                enabled = true;
            }
        } catch (Exception e) {
        }
        return enabled;
    }

    public static boolean isStarRobotEnabled() {
        // The build flag short-circuits the server lookup.
        if (AppConfig.starRobotEnabled) {
            return true;
        }

        try {
            // The double negation is equivalent to a value of exactly 1, and any exception returns
            // false.
            return !(com.tencent.weworklocal.foundation.logic.Profile.getInstance().GetSystemInfoIntValueByKey("enable_star_robot") != 1);
        } catch (Exception exp) {
            return false;
        }
    }

    public static void setRestConfigWorkDay(int value) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setInt("KEY_REST_CONFIG_WORK_DAY_DATA", value);
    }

    // 设置一天取消自动推送的值
    public static void setRestCancelPushDay(int v) {
        // Logs and stores the value only when a profile exists; otherwise the call does nothing.
        if (AccountProvider.get().isProfileExist()) {
            LogUtil.info("SettingEngine", "cancelRestMode: ", v);
            com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setInt("KEY_REST_CONFIG_CANCEL_AUTO_PUSH_DATA", v);
        }
    }

    public static int getRestConfigWorkDay() {
        if (!AccountProvider.get().isProfileExist()) {
            return 0;
        }
        // Only the low seven bits of the stored value are returned. For example, a stored 0xFF
        // reads as 0x7F (127), and 0 when no profile exists.
        return (com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getInt("KEY_REST_CONFIG_WORK_DAY_DATA")) & 0x7f;
    }

    public static void setRestConfigTimeZone(int hour) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        // Stored as given, with no time-zone conversion, unlike the work and work-off times below.
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setInt("KEY_REST_CONFIG_TIME_ZONE", hour);
    }

    public static int getRestTimeZone() {
        if (!AccountProvider.get().isProfileExist()) {
            return 0;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getInt("KEY_REST_CONFIG_TIME_ZONE");
    }

    public static void setRestWorkTime(int hour, int minute) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        // Local wall-clock seconds are converted to GMT+8 seconds of day before storing. For
        // example, 09:00 is 32400; in a UTC+0 zone that becomes (28800 + 86400 - 0 + 32400) %
        // 86400 = 61200.
        int sec = hour * 3600 + minute * 60;
        sec = localToGmt8Seconds(sec);
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setInt("KEY_REST_CONFIG_WORK_TIME_SEC", sec);
    }

    public static int getRestWorkTimeSec() {
        if (!AccountProvider.get().isProfileExist()) {
            return 0;
        }
        // Stored GMT+8 seconds come back as local seconds of day, undoing setRestWorkTime's
        // conversion.
        int sec = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getInt("KEY_REST_CONFIG_WORK_TIME_SEC");
        sec = gmt8ToLocalSeconds(sec);
        return sec;
    }

    /**
     * Converts a caller-given GMT+8 value, or the stored one when v is null. It still returns 0
     * when no profile exists, even for a non-null v.
     */
    public static int getRestWorkTimeSecOf(Integer v) {
        if (!AccountProvider.get().isProfileExist()) {
            return 0;
        }
        int sec;
        if (v == null) {
            sec = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getInt("KEY_REST_CONFIG_WORK_TIME_SEC");
        } else {
            sec = v;
        }
        sec = gmt8ToLocalSeconds(sec);
        return sec;
    }

    public static int[] getRestWorkHourMinuteFromValue(int[] out, Integer v) {
        // A null or too-short array is replaced, so callers must use the returned array rather
        // than assume theirs was filled.
        if (out == null || out.length < 2) out = new int[2];
        int sec = getRestWorkTimeSecOf(v);
        // For example, 30600 seconds gives hour 30600 / 3600 = 8 and minute (30600 - 28800) / 60 =
        // 30; leftover seconds are dropped.
        out[0] = sec / 3600;
        out[1] = (sec - out[0] * 3600) / 60;
        return out;
    }

    // 用来转出小时和分
    public static int[] getRestWorkHourMinute(int[] out) {
        // Same split as getRestWorkHourMinuteFromValue, always on the stored work time.
        if (out == null || out.length < 2) out = new int[2];
        int sec = getRestWorkTimeSec();
        out[0] = sec / 3600;
        out[1] = (sec - out[0] * 3600) / 60;
        return out;
    }


    public static void setRestWorkOffTime(int hour, int minute) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        // Converted to GMT+8 seconds of day the same way as setRestWorkTime.
        int sec = hour * (3600) + minute * 60;
        sec = localToGmt8Seconds(sec);
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setInt("KEY_REST_CONFIG_WORK_OFF_TIME_SEC", sec);
    }

    public static int getRestWorkOffTimeLocal() {
        if (!AccountProvider.get().isProfileExist()) {
            return 0;
        }
        int sec = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getInt("KEY_REST_CONFIG_WORK_OFF_TIME_SEC");
        sec = gmt8ToLocalSeconds(sec);
        return sec;
    }

    public static int[] getRestWorkOffHourMinute(int[] out) {
        // Same split into hour and minute, applied to the local work-off time.
        if (out == null || out.length < 2) out = new int[2];
        int sec = getRestWorkOffTimeLocal();
        out[0] = sec / 3600;
        out[1] = (sec - out[0] * 3600) / 60;
        return out;
    }

    public static void setRestShortTimeHours(int hours) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        // Stored in seconds. The getter divides back by 3600 with integer division, so a stored
        // 5400 reads as 1 hour.
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setInt("KEY_REST_CONFIG_SHORT_TIME_SEC", hours * 3600);
    }

    public static int getRestShortTimeHours() {
        if (!AccountProvider.get().isProfileExist()) {
            return 0;
        }
        int sec = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings()
                .getInt("KEY_REST_CONFIG_SHORT_TIME_SEC");
        return sec / 3600;
    }

    public static void setRestTime(long time) {
        if (AccountProvider.get().isProfileExist()) {
            LogUtil.info("SettingEngine", "setRestTime: ", time);
            // The duration is narrowed to int and stored as given. KEY_REST_TIME_OUT gets an
            // absolute end in epoch seconds, now plus the duration; for example, 3600 at now =
            // 1,000,000 s stores 1,003,600. A duration of 0 stores 0 in both keys.
            com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setInt("KEY_REST_TIME", (int) time);
            com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setInt("KEY_REST_TIME_OUT",
                    (int) ((0 != time) ? new Date().getTime() / 1000 + time : 0));
        }
    }

    public static boolean isRelaxTime() {
        if (!AccountProvider.get().isProfileExist()) {
            return false;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().isRelaxTime();
    }

    public static int getAttendanceAlertCount() {

        // Reads through the enterprise provider with no profile check.
        return EnterpriseMgrProvider.get().getSystemInfo("wm_attendence_show_alert_cnt");
    }

    public static boolean isWorkOffNoDisturbMode() {
        if (!AccountProvider.get().isProfileExist()) {
            return false;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getBool("KEY_OPEN_WORK_OFF_NO_DISTURB_MODE");
    }

    public static void setWorkOffNoDisturbMode(boolean on) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setBool("KEY_OPEN_WORK_OFF_NO_DISTURB_MODE", on);
    }

    /**
     * 显示铃声选择框
     *
     * @param selectedRingtone 当前铃声
     * @param context          运行上下文
     * @param res              资源管理类
     * @param callback         结果回调函数（可能为空）
     */
    public static void showRingtoneSelector(final SingleSelectItem selectedRingtone, final Context context,
                                            final Resources res, final RingtoneHelper.Callback callback) {
        // Missing context or resources logs a warning and shows nothing. A null callback is
        // allowed and simply receives no selection.
        if (context == null || res == null) {
            LogUtil.warn("SettingEngine", "showRingtoneSelector failed: context or resources null");
            return;
        }
        // 获取所有铃声列表
        final ArrayList<SingleSelectItem> ringtones = new ArrayList<SingleSelectItem>();
        final ArrayList<SingleSelectItem> allRingtonePaths = RingtoneHelper.getRingtones(context);

        // 第一项默认铃声
        final SingleSelectItem defaultItem = new SingleSelectItem();
        defaultItem.setmTitle(context.getString(R.string.only_keyman_tone_default));
        defaultItem.setmUri(RingtoneHelper.DEFAULT_URI);
        // The default entry always comes first. Index 0 therefore means the default tone, and
        // device ringtones follow from index 1.
        ringtones.add(defaultItem);

        if (allRingtonePaths != null) {
            ringtones.addAll(allRingtonePaths);
        }
        final int ringtoneCnt = ringtones.size();
        if (ringtoneCnt <= 0) {
            LogUtil.warn("SettingEngine", "showRingtoneSelector failed: get allRingtonePaths empty");
            return;
        }

        // Preselects the first entry whose URI or title matches the current ringtone, otherwise
        // the default at 0. Entries with an empty URI are never matched.
        int check_index = 0x00;
        if (selectedRingtone != null) {
            for (int j = 0x00; j < ringtoneCnt; j++) {
                final SingleSelectItem item = ringtones.get(j);
                if (item != null && !StringUtil.isEmpty(item.getmUri())
                        && (item.getmUri().equals(selectedRingtone.getmUri()) || item.getmTitle()
                        .equals(selectedRingtone.getmTitle()))) {
                    check_index = j;
                    break;
                }
            }
        }

        String title = res.getString(R.string.only_keyman_tone_select_ring);
        final String checkTxt = res.getString(R.string.ok);
        final String cancelTxt = res.getString(R.string.cancel);

        // DialogUtil holds the checked index between the listeners. The item-click listener sets
        // it and previews the tone; the positive button reads it.
        DialogUtil.showSingleChoiceDialog(context, title, ringtones, check_index, checkTxt, cancelTxt,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Any non-positive button stops the preview and drops the list without
                        // calling the callback.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            final int cnt = ringtones.size();
                            final int index = DialogUtil.getCheckedIndex();
                            // An out-of-range index skips the callback but still clears the list
                            // below.
                            if (index >= 0x00 && index < cnt) {
                                RingtonePlayer.getInstance().stop();
                                final long id = ringtones.get(index).getmId();
                                final String uri = ringtones.get(index).getmUri();
                                final String strData = ringtones.get(index).getmData();
                                final boolean ring = ringtones.get(index).getmIsRingTone();
                                final String title = ringtones.get(index).getmTitle();
                                // A fresh item is built from the chosen entry. This gives the
                                // callback its id, data, ringtone flag and title independently of
                                // the list, which is cleared right after.
                                final SingleSelectItem item = new SingleSelectItem();
                                item.setmId(id);
                                item.setmIsRingTone(ring);
                                item.setmData(strData);
                                // While IssueSettings.skipRingtoneUri is set, the entry's URI is
                                // never copied into the item.
                                if (IssueSettings.skipRingtoneUri) {
                                    if (TextUtils.isEmpty(uri)) {
                                        item.setmUri(null);
                                    }
                                } else {
                                    item.setmUri(uri);
                                }
                                item.setmTitle(title);

                                // 选择铃声
                                RingtoneHelper.Callback aCallback = callback;
                                if (aCallback != null) {
                                    aCallback.onSelected(item);
                                }
                            }
                            // The list is cleared on every exit path, after the callback has run.
                            ringtones.clear();
                        } else {
                            RingtonePlayer.getInstance().stop();
                            ringtones.clear();
                        }
                    }
                }, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position,
                                            long id) {
                        // 更改是否选中
                        final RadioButton radio = (RadioButton) v
                                .findViewById(R.id.checkbox);
                        // The position is recorded only when the tapped row has a radio view. The
                        // preview then plays whatever index DialogUtil holds, which is the earlier
                        // selection when no radio was found.
                        if (radio != null) {
                            radio.setChecked(!radio.isChecked());

                            // 记住选中的item
                            DialogUtil.setCheckedIndex(position);
                        }

                        // 播放铃声
                        final int cnt = ringtones.size();
                        final int index = DialogUtil.getCheckedIndex();
                        if (index >= 0x00 && index < cnt) {
                            final String uri = ringtones.get(index).getmUri();
                            RingtonePlayer.getInstance().play(uri);
                        }

                    }
                }, new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface arg0) {
                        // Cancelling with back or an outside tap also stops the preview and clears
                        // the list.
                        RingtonePlayer.getInstance().stop();
                        ringtones.clear();
                    }
                }, true);
    }

    /**
     * 将GMT+08的时间转成当前时区的时间
     */
    public static int gmt8ToLocalSeconds(int time) {
        // Works on seconds of day and uses raw offsets, so daylight saving is not applied.
        TimeZone currentTimeZone = TimeZone.getDefault();
        TimeZone gmt8TimeZone = TimeZone.getTimeZone("GMT+8");
        int currentOffset = currentTimeZone.getRawOffset() / 1000;
        int gmt8Offset = gmt8TimeZone.getRawOffset() / 1000;

        // In GMT+8 or any zone with the same raw offset, the value passes through unchanged.
        if (currentOffset == gmt8Offset) {
            return time;
        } else {
            // Adding 86400 keeps the sum non-negative before the modulo. For example, in UTC+0,
            // 01:00 GMT+8 (3600) gives (0 + 86400 + 3600 - 28800) % 86400 = 61200, which is 17:00
            // local on the previous day.
            return (currentOffset + 86400 + time - gmt8Offset)
                    % 86400;
        }
    }

    /**
     * 将当前时区的时间转成GMT+08的时间
     */
    public static int localToGmt8Seconds(int time) {
        TimeZone currentTimeZone = TimeZone.getDefault();
        TimeZone gmt8TimeZone = TimeZone.getTimeZone("GMT+8");
        int currentOffset = currentTimeZone.getRawOffset() / 1000;
        int gmt8Offset = gmt8TimeZone.getRawOffset() / 1000;

        if (currentOffset == gmt8Offset) {
            return time;
        } else {
            // The inverse of gmt8ToLocalSeconds. For example, in UTC+0, 61200 gives (28800 + 86400
            // - 0 + 61200) % 86400 = 3600.
            return (gmt8Offset + 86400 - currentOffset + time)
                    % 86400;
        }
    }

    public static boolean isCloudServiceOpen() {
        return WwUtil.features.isCloudServiceOpen();
    }

    public static boolean isCloudServiceAvailable() {
        // Needs both the cloud-service-open check and every deployment condition of
        // isNewCloudServiceEnabled.
        return CloudServiceUtil.isCouldServiceOpen() && isNewCloudServiceEnabled();
    }

    public void setNewCloudServiceClient(boolean on) {
        if (!AccountProvider.get().isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setValueBool(Common.cMDBOOLNEWCLOUDSERVICECLIENT, on);
    }

    public boolean isNewCloudServiceClient() {
        if (!AccountProvider.get().isProfileExist()) {
            return false;
        }
        // getProfileSettings returns null without a profile, so the check above is what keeps this
        // call from dereferencing null.
        return getProfileSettings().getValueBool(Common.cMDBOOLNEWCLOUDSERVICECLIENT, false);
    }

    public void clearRedPoint(String type) {
        // Clears the point and then reports a click. The static clearRedPoints clears without
        // reporting.
        if (com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile() == null) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetTeamService().ClearRedPoints(type);
        reportRedPoint(false, type);
    }

    public void reportRedPoint(boolean show, String type) {
        if (com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile() == null) {
            return;
        }
        // A report is sent only when the team service returns at least one case id. The first id
        // goes into the record's duration field, and the tag is expo when shown and click when
        // cleared.
        long[] redpoints = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetTeamService().GetRedPointCaseId();
        if (redpoints != null && redpoints.length > 0) {
            final ReportRecord record = new ReportRecord();
            record.setTagA(show ? "expo" : "click");
            record.setDurationMs(redpoints[0]);
            record.setTagB(type);
            record.report();
        }
    }

    public int getAppIndexForTencent() {
        int appIndex = 0;

        // Returns 0 unless both the enterprise check and the profile check pass; then it returns
        // the see-group default head value, loaded on first use and cached.
        if (!EnterpriseMgrProvider.get().isTencent()) {
            return appIndex;
        }

        if (!MK.service(IAccount.class).isProfileExist()) {
            return appIndex;
        }

        appIndex = getSeeGroupDefaultHead(false);

        return appIndex;
    }

    public int getMobileFocusTab() {
        int tab = -1;
        try {
            Corpinfo.CorpConfig corpConfig = EnterpriseMgrProvider.get().getCurrentCorpInfo();
            if (corpConfig != null) {
                // The server value is one-based: 1 becomes local index 0. A missing config or any
                // exception leaves -1.
                tab = corpConfig.mobileFocusTab - 1;
            }
            LogUtil.info("SettingEngine", "mobileFocusTab : ", tab);
        } catch (Exception e) {

        }
        return tab;
    }

    public boolean isShowTabApp() {
        boolean showTabApp = false;

        Corpinfo.CorpConfig corpConfig = EnterpriseMgrProvider.get().getCurrentCorpInfo();
        // Off unless corp config exists and its show flag is set; the result is logged on every
        // call.
        if (corpConfig != null && corpConfig.isShowTabapp) {
            showTabApp = true;
        }
        LogUtil.info("SettingEngine", "isShowTabApp : ", showTabApp);
        return showTabApp;
    }

    public int getTabH5AppIndex() {
        // Returns -1 when no corp config exists or the lookup throws.
        int index = -1;
        try {
            Corpinfo.CorpConfig corpConfig = EnterpriseMgrProvider.get().getCurrentCorpInfo();
            if (corpConfig != null) {
                //tabappIndex: 1开始，本地 0 开始
                index = corpConfig.tabappIndex - 1;
            }
            LogUtil.info("SettingEngine", "tabH5AppIndex : ", index);
        } catch (Exception e) {

        }
        return index;
    }

    public boolean isSupportH5Workbench() {
        boolean isSupport = false;
        Corpinfo.CorpConfig corpConfig = EnterpriseMgrProvider.get().getCurrentCorpInfo();
        // Support means only that corp config carries a workbench entry; its contents are not
        // checked.
        if (corpConfig != null && corpConfig.workbench != null) {
            isSupport = true;
        }
        LogUtil.info("SettingEngine", "isSupportH5Workbench : ", isSupport);
        return isSupport;
    }

    public boolean isSupportWw160NewDevice() {
        return WwUtil.delegate.isSupportWW160ApplyNewDevice();
    }

    public static boolean isSupportWw160RealName() {
        return WwUtil.features.isSupportWW160ShowRealName();
    }

    public static boolean isSupportWw170BottomTab() {
        return WwUtil.delegate.isSupportWw170BottomTabConfig();
    }

    public int getWw170MobileFocusTab() {
        // Each bottom-tab getter returns -1, null or false when bottom-tab config is unsupported.
        // Otherwise it reads the domain info's bottom-tab block, with indices shifted from
        // one-based to zero-based.
        if (!isSupportWw170BottomTab()) {
            return -1;
        }
        return DomainInfo.get().ww170BottomTabInfo.ww170MobileFocusTab - 1;
    }

    public WwLoginKeys.TabAppDataInfo getWw170TabApp() {
        if (!isSupportWw170BottomTab()) {
            return null;
        }

        return DomainInfo.get().ww170BottomTabInfo.ww170TabApp;
    }

    public boolean isShowTabAppWw170() {
        if (!isSupportWw170BottomTab()) {
            return false;
        }

        return DomainInfo.get().ww170BottomTabInfo.isShowTabapp;
    }

    public int getWw170TabAppIndex() {
        if (!isSupportWw170BottomTab()) {
            return -1;
        }
        return DomainInfo.get().ww170BottomTabInfo.ww170TabAppIndex - 1;
    }

    public WwLoginKeys.TabAppDataInfo getWw170Workbench() {
        if (!isSupportWw170BottomTab()) {
            return null;
        }

        return DomainInfo.get().ww170BottomTabInfo.ww170Workbench;
    }

    public int getWorkbenchOpenId() {
        WwLoginKeys.TabAppDataInfo dataInfo = getWw170Workbench();
        if (dataInfo != null) {
            // The open id is returned only when the cached app detail has a non-empty offline app
            // file id; otherwise the result is 0.
            WwOpenapi.WSNewCorpAppDetail corpApp = OpenApiManager.get().getCachedOneCorpAppDetail(dataInfo.appId);
            if (corpApp != null && corpApp.appExtraInfo != null &&
                    corpApp.appExtraInfo.offlineAppFileid.length() > 0) {
                return corpApp.appOpenId;
            }
        }

        return 0;
    }

    public static boolean isWxTimelineTestFinished() {
        boolean result = false;
        try {
            // Only a value of exactly 1 counts, and exceptions read as false. This uses the
            // imported Profile rather than the local one.
            if (Profile.getInstance().GetSystemInfoIntValueByKey("wxtimeline_test_finish") == 1) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    public static boolean hasWeDocBanner() {
        boolean ret = false;
        Corpinfo.CorpConfig corpConfig = EnterpriseMgrProvider.get().getCurrentCorpInfo();
        if (corpConfig != null && corpConfig.wedocBanner != null) {
            // Icon, update-notice title and update-notice URL must all be non-empty for the banner
            // to count.
            if (!WwUtil.isEmpty(corpConfig.wedocBanner.wedocBannerIcon) && !WwUtil.isEmpty(corpConfig.wedocBanner.wedocBannerTitleUpdateNotice)
                    && !WwUtil.isEmpty(corpConfig.wedocBanner.wedocBannerUrlUpdateNotice)) {
                ret = true;
            }
        }
        return ret;
    }

    public static void logDebugInfo() {
        if (MK.service(IAccount.class).isProfileExist()) {
            // Uses the cached config if present, otherwise fetches one without caching it, and
            // logs only when a config is found.
            WwAllconfig.systemconfig systemconfig = getSystemConfig();
            if (systemconfig != null) {
                TraceLog.info("SettingEngine", "debugInfo", "warnMsgCount", systemconfig.warnMsgCount, "warnMsgTime", systemconfig.warnMsgTime);
            }
        }
    }

    public boolean isLaunch3RdAppHideAlert() {
        boolean hideAlert = false;
        Corpinfo.CorpConfig corpConfig = EnterpriseMgrProvider.get().getCurrentCorpInfo();
        if (corpConfig != null && corpConfig.launch3RdAppHideAlert) {
            hideAlert = true;
        }
        LogUtil.info("SettingEngine", "launch3RdAppHideAlert : ", hideAlert);
        return hideAlert;
    }

    public boolean isOpenSms() {
        boolean result = false;
        Corpinfo.CorpConfig corpConfig = EnterpriseMgrProvider.get().getCurrentCorpInfo();

        if (corpConfig != null) {
            // Copies the corp flag directly, and falls back to false without corp config.
            result = corpConfig.isOpenSms;
        }

        LogUtil.info("SettingEngine", "isOpenSms : ", result);

        return result;
    }

    public static String getGdtAccessToken() {
        // Looked up through getSystemConfigStringValue, which refreshes the system config first.
        return getSystemConfigStringValue("android_gdt_accesstoken");
    }

    public static int getUrgentSendMaxSize() {
        try {
            // 5000 is returned only when the lookup throws.
            return com.tencent.weworklocal.foundation.logic.Profile.getInstance().GetCorpInfoIntValueByKey("urgentsendmaxsize");
        } catch (Exception e) {
            return 5000;
        }
    }

    public boolean isNightTime() {
        boolean ret = false;
        // Night applies only while no-push-at-night is on. It covers device-zone hours above 21 or
        // below 8, so 22:00 through 07:59; for example, hour 22 gives true and hour 8 gives false.
        if (isNoPushNight()) {
            Time time = new Time();
            time.setToNow();
            int ntime = time.hour; // 得到当前时间的小时

            if (ntime > 21
                    || ntime < 8) {
                ret = true;
            }
        }
        return ret;
    }

    public static boolean isOpenWxVoipMode() {

        // The forced flag wins without reading any config.
        if (WwUtil.isWxVoipModeForced()) {
            return true;
        }
        // Refreshes the cached config on every call. The first option with the voip key decides,
        // and only the value 1 enables the mode.
        refreshSystemConfig();
        boolean result = false;
        WwAllconfig.systemconfig systemconfig = systemConfig;
        if (systemconfig != null) {
            Corpinfo.config_option[] options = systemconfig.options;
            if (options != null && options.length > 0) {
                for (Corpinfo.config_option opt : options) {
                    if (opt != null && StringUtil.isEqual(opt.key, "is_open_wx_single_voip_mode")) {
                        LogUtil.info("SettingEngine", "isOpenWxVoipMode ", opt.value);
                        result = StringUtil.isEqual(opt.value, "1");
                        break;
                    }
                }
            }
        }

        return result;
    }

    public static boolean isConferenceExternalContactsDisabled() {
        // A missing or unparsable value gives -1, so it reads as not disabled.
        return getSystemConfigInt("conference_disable_externalcontacts") > 0;
    }

    public static int getSystemConfigInt(String key) {
        final String v = getSystemConfigStringValue(key);
        try {
            // Null or non-numeric strings make parseInt throw and return -1, which cannot be told
            // apart from a stored -1.
            return Integer.parseInt(v);
        } catch (Throwable e) {
            return -1;
        }
    }

    public static int getSaasSystemConfigInt(String key) {
        // Same parsing rule, on the saas lookup, which refreshes the saas config first.
        final String v = getSaasSystemConfigStringValue(key);
        try {
            return Integer.parseInt(v);
        } catch (Throwable e) {
            return -1;
        }
    }

    public static WwAllconfig.systemconfig refreshSaasSystemConfig() {
        try {
            saasSystemConfig = Application.getInstance().GetProfileManager().GetCurrentProfile().GetSystemInfo();
        } catch (Throwable e) {
            AppLog.error("SettingEngine", "refreshSaasSystemConfig", e);
        }
        return saasSystemConfig;
    }

    public static String getCorpConfigStringValue(String key) {
        // Refreshes corp info on every call and returns the first matching option's value, or an
        // empty string. No system-info fallback is tried here.
        Corpinfo.CorpConfig corpInfo = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().refreshCorpInfo();
        if (corpInfo != null) {
            final Corpinfo.config_option[] options = corpInfo.options;
            if (options != null) {
                for (Corpinfo.config_option opt : options) {
                    if (opt == null) {
                        continue;
                    }
                    if (TextUtils.equals(opt.key, key)) {
                        return opt.value;
                    }
                }
            }
        }
        return "";
    }

    public static void loadSystemConfigOnce() {
        try {
            // Fetches only while the cache is empty. A failure is logged and leaves the cache
            // null.
            if (systemConfig == null) {
                systemConfig = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().GetSystemInfo();
            }
        } catch (Throwable e) {
            AppLog.error("SettingEngine", "getSystemConfig", e);
        }
        systemConfigRefreshCount++;
    }

    /** Drops the cached system config, so the next read fetches it again. */
    public static void clearSystemConfig() {
        systemConfig = null;
    }

    public static WwAllconfig.systemconfig getSaasSystemConfig() {
        // Returns the cached saas config if set. Otherwise it fetches directly without storing the
        // result, so every call refetches until refreshSaasSystemConfig runs.
        final WwAllconfig.systemconfig systemconfig1 = saasSystemConfig;
        if (systemconfig1 != null) return systemconfig1;

        WwAllconfig.systemconfig systemconfig = null;
        try {
            systemconfig = Application.getInstance().GetProfileManager().GetCurrentProfile().GetSystemInfo();
        } catch (Throwable e) {
            AppLog.error("SettingEngine", "getSaasSystemConfig", e);
        }
        return systemconfig;
    }

    public static WwAllconfig.systemconfig getSystemConfig() {
        // Returns the cached config if set. Otherwise it fetches one without storing it, so the
        // cache is filled only by the refresh and load methods.
        final WwAllconfig.systemconfig systemconfig1 = systemConfig;
        if (systemconfig1 != null) return systemconfig1;

        WwAllconfig.systemconfig systemconfig = null;
        try {
            systemconfig = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().GetSystemInfo();
        } catch (Throwable e) {
            AppLog.error("SettingEngine", "getSystemConfig", e);
        }
        return systemconfig;
    }

    public static Corpinfo.CorpConfig getSaasCorpConfig() {
        try {
            // Unlike getSaasSystemConfig, this refreshes the field on every call. A failure keeps
            // the previous value.
            saasCorpConfig = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
        } catch (Throwable e) {
            LogUtil.error("SettingEngine", "getSaasCorpConfig", e);
        }
        return saasCorpConfig;
    }

    public static boolean isUseLocalMeeting() {
        return BuildConfig.useLocalMeeting;
    }

    public void noopSetFlag(boolean flag) {

    }

    public static boolean isCorpAppAvailable() {
        return OpenApiManager.get().isAppAvailable(10084L);
    }

    public int getTabAppOpenId() {
        WwLoginKeys.TabAppDataInfo dataInfo = getWw170TabApp();
        if (dataInfo != null) {
            // Same open-id rule as getWorkbenchOpenId, applied to the bottom-tab app instead of
            // the workbench.
            WwOpenapi.WSNewCorpAppDetail corpApp = OpenApiManager.get().getCachedOneCorpAppDetail(dataInfo.appId);
            if (corpApp != null && corpApp.appExtraInfo != null &&
                    corpApp.appExtraInfo.offlineAppFileid.length() > 0) {
                return corpApp.appOpenId;
            }
        }

        return 0;
    }

    public STATUS_TEXT_COLOR getStatusColor(int openapiId) {
        // Returns default when the id is 0 or not cached. A cached value is matched by
        // STATUS_TEXT_COLOR ordinal, and any other stored number also gives default.
        if (openapiId == 0 || statusColorMap.isEmpty() || !statusColorMap.containsKey(openapiId)) {
            return STATUS_TEXT_COLOR.COLOR_DEFAULT;
        } else if (statusColorMap.get(openapiId) == STATUS_TEXT_COLOR.COLOR_DARK.ordinal()) {
            return STATUS_TEXT_COLOR.COLOR_DARK;
        } else if (statusColorMap.get(openapiId) == STATUS_TEXT_COLOR.COLOR_LIGHT.ordinal()) {
            return STATUS_TEXT_COLOR.COLOR_LIGHT;
        } else {
            return STATUS_TEXT_COLOR.COLOR_DEFAULT;
        }
    }

    public STATUS_TEXT_COLOR getStatusTextColor(boolean isMainTab, int openapiId) {

        // A per-app cached color wins. Otherwise only a main tab with bottom-tab support and a
        // non-empty configured navbar color can take the domain's status color, matched by
        // ordinal; everything else is default.
        STATUS_TEXT_COLOR textColor = getStatusColor(openapiId);
        if (textColor != STATUS_TEXT_COLOR.COLOR_DEFAULT) {
            return textColor;
        }

        if (!isMainTab) {
            return STATUS_TEXT_COLOR.COLOR_DEFAULT;
        }

        if (!isSupportWw170BottomTab()) {
            return STATUS_TEXT_COLOR.COLOR_DEFAULT;
        }

        WwLoginKeys.DomainsInfo domainsInfo = DomainInfo.get();
        if (domainsInfo.ww170BottomTabInfo.ww230TabNavbarColor != null &&
                domainsInfo.ww170BottomTabInfo.ww230TabNavbarColor.length != 0) {
            if (domainsInfo.ww254H5StatusColor == STATUS_TEXT_COLOR.COLOR_LIGHT.ordinal()) {
                return STATUS_TEXT_COLOR.COLOR_LIGHT;
            } else if (domainsInfo.ww254H5StatusColor == STATUS_TEXT_COLOR.COLOR_DARK.ordinal()) {
                return STATUS_TEXT_COLOR.COLOR_DARK;
            }
        }

        return STATUS_TEXT_COLOR.COLOR_DEFAULT;
    }

    public void putStatusColor(int openapiId, int textColor) {
        // Id 0 is never cached, in line with getStatusColor returning default for id 0.
        if (openapiId == 0) return;
        statusColorMap.put(openapiId, textColor);
    }

    public void putTabColor(int openapiId, int color) {
        if (openapiId == 0) return;
        tabColorMap.put(openapiId, color);
    }

    public int getTabColor(int openapiId) {
        int color = 0;
        // Returns 0 when the app has no cached color, which callers treat as unset.
        if (!tabColorMap.isEmpty() && tabColorMap.containsKey(openapiId)) {
            color = tabColorMap.get(openapiId);
        }
        return color;
    }

    public void removeColorCache(int openapiId) {
        // Drops both cached colors for the app, so the next lookups fall back to domain config or
        // resources.
        tabColorMap.remove(openapiId);
        statusColorMap.remove(openapiId);
    }

    public int getTabNavbarColor(Context context, boolean isMainTab, int openapiId) {

        // A cached non-zero color wins. Non-main tabs and unsupported bottom tabs use the navbar
        // color resource. A main tab parses the configured color string, with the same resource as
        // the fallback for an empty string and as parseColor's default.
        int color = getTabColor(openapiId);
        if (color != 0) {
            return color;
        }

        if (!isMainTab) {
            return context.getResources().getColor(R.color.navbar_color);
        }

        if (!isSupportWw170BottomTab()) {
            return context.getResources().getColor(R.color.navbar_color);
        }

        String tabNavbarColor = StringUtil.bytesToString(DomainInfo.get().ww170BottomTabInfo.ww230TabNavbarColor);
        if (TextUtils.isEmpty(tabNavbarColor)) {
            return context.getResources().getColor(R.color.navbar_color);
        }

        return ColorUtil.parseColor(tabNavbarColor, context.getResources().getColor(R.color.navbar_color));
    }

    public WwLoginKeys.TabList getWw300NewTabList() {
        return DomainInfo.get().ww300NewTabList;
    }

    public int getSeeGroupDefaultHead(boolean force) {
        // Reads the profile setting into the static field and returns it. Force rereads it, a
        // stored -1 makes every call reread, and a null settings store keeps the old value.
        if (force || seeGroupDefaultHead == -1) {
            ProfileSettings settings = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
            if (settings != null) {
                seeGroupDefaultHead = settings.getInt("KEY_SEE_GROUP_DEFAULT_HEAD");
            }
        }
        return seeGroupDefaultHead;
    }

    public static boolean isPureCloudMode() {
        return isNotLocalMeeting()
                && WwUtil.features.getDeployMode() == 0
                && !WwUtil.features.isCloudServiceEnabled();
    }

    public static boolean isNotLocalMeeting() {
        // Not in local-meeting mode means neither the build's local-meeting flag nor the package
        // flag is set.
        return !SettingEngine.isUseLocalMeeting() && !isWwFlagEnabled();
    }

    public static boolean isLocalDeploy() {
        // Needs the local-meeting build flag and deploy mode 1.
        return isUseLocalMeeting() && WwUtil.features.getDeployMode() == 1;
    }

    public static boolean isWwFlagEnabled() {
        return WwUtil.isGwPackage;
    }

    public static int getSystemInfoInt(String key) {
        // Reads system info directly, skipping the options scan, and gives -1 for null or
        // non-numeric values.
        String value = Application.getInstance().GetProfileManager().GetCurrentProfile().GetSystemInfoStringValueByKey(key);
        try {
            return Integer.parseInt(value);
        } catch (Throwable e) {
            return -1;
        }
    }

    public static boolean getSystemBoolValue(String key) {
        String value = getSystemConfigStringValue(key);
        // True for true in any letter case, or for 1; anything else, including null, is false.
        return StringUtil.isEqualIgnoreCase(value, "true") || StringUtil.isEqualIgnoreCase(value, "1");
    }

    public static boolean getSaasBoolValue(String key) {
        String value = getSaasSystemConfigStringValue(key);
        return StringUtil.isEqualIgnoreCase(value, "true") || StringUtil.isEqualIgnoreCase(value, "1");
    }

    public static String getSaasSystemConfigStringValue(String key) {
        // Refreshes the saas config and returns the first option with the key. On a miss it falls
        // back to the profile's system-info value for that key.
        refreshSaasSystemConfig();
        WwAllconfig.systemconfig config = saasSystemConfig;
        if (config != null) {
            Corpinfo.config_option[] options = config.options;
            if (options != null && options.length > 0) {
                for (Corpinfo.config_option opt : options) {
                    if (opt != null && StringUtil.isEqual(opt.key, key)) {
                        LogUtil.info("SettingEngine", "getStringValueFromSaasSystemConfigOptions ", key, opt.value);
                        return opt.value;
                    }
                }
            }
        }
        return Application.getInstance().GetProfileManager().GetCurrentProfile().GetSystemInfoStringValueByKey(key);
    }

    public static String getSaasCorpStringValue(String key) {
        // Refreshes the saas corp config and scans its options. The fallback reads system info,
        // not corp info.
        getSaasCorpConfig();
        Corpinfo.CorpConfig config = saasCorpConfig;
        if (config != null) {
            Corpinfo.config_option[] options = config.options;
            if (options != null && options.length > 0) {
                for (Corpinfo.config_option opt : options) {
                    if (opt != null && StringUtil.isEqual(opt.key, key)) {
                        LogUtil.info("SettingEngine", "getStringValueFromSaasCorpConfigOptions ", key, opt.value);
                        return opt.value;
                    }
                }
            }
        }
        return Application.getInstance().GetProfileManager().GetCurrentProfile().GetSystemInfoStringValueByKey(key);
    }

    public static void notifyMainTabChange() {
        LogUtil.info("SettingEngine", "notifyMainTabChange");
        WwUtil.getEventCenter().post("tab_config_change_event", 0, 0, 0, null);
    }

    public void postEmptyTask() {
        TaskExecutor2.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void setAppLanguage(final int language) {
        try {
            if (MK.service(IAccount.class).isProfileExist()) {
                // Writes only when a profile exists, and any throwable is logged and dropped.
                com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setValueGlobalLangType(Common.languageType, language);
            }
        } catch (Throwable e) {
            AppLog.error("SettingEngine", "setAppLanguage ", e);
        }
    }

    public static void setAppLanguageWithCheck(final int language) {
        try {
            // Also requires the multi-language flag, and writes through the imported Application
            // instead of the local one.
            if (MK.service(IAccount.class).isProfileExist() && WwUtil.delegate.isWw255MultiLanguage()) {
                Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setValueGlobalLangType(Common.languageType, language);
            }
        } catch (Throwable e) {
            AppLog.error("SettingEngine", "setAppLanguage ", e);
        }
    }

    public static void doNothing() {
    }

    public static void doNothingWithFlag(final boolean flag) {
    }

    public static void clearRedPoints(String type) {
        if (com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile() == null) {
            return;
        }
        // Clears without the click report that the instance clearRedPoint sends.
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetTeamService().ClearRedPoints(type);
    }

    public static String getSystemConfigStringValue(String key) {
        // Refreshes the cached config first, so every lookup refetches. The first option with a
        // matching key wins, and a miss falls back to the profile's system-info value.
        refreshSystemConfig();

        WwAllconfig.systemconfig config = systemConfig;
        if (config != null) {
            Corpinfo.config_option[] options = config.options;
            if (options != null && options.length > 0) {
                for (Corpinfo.config_option opt : options) {
                    if (opt != null && StringUtil.isEqual(opt.key, key)) {
                        LogUtil.info("SettingEngine", "getBoolValueFromSystemConfigOptions ", key, opt.value);
                        return opt.value;
                    }
                }
            }
        }

        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().GetSystemInfoStringValueByKey(key);
    }

    public boolean isItemEditable(int itemId) {
        // Refreshes server settings and corp info on every call and leaves the cached lists
        // untouched. No profile gives false, and missing corp info gives true.
        if (AccountProvider.get().isProfileExist()) {
            com.tencent.weworklocal.foundation.logic.Profile profile = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile();
            profile.getSettings().UpdateFromServer();
            Corpinfo.CorpConfig corpinfo = profile.refreshCorpInfo();
            if (corpinfo == null) {
                return true;
            }
            if (corpinfo.nonEditableId != null) {
                for (int i : corpinfo.nonEditableId)
                    if (i == itemId) {
                        return false;
                    }
            }
            return true;
        }

        return false;
    }

    public boolean isIdEditable(int id) {
        // Loads the cached lists on first use. If the server sent no id list it stays null, so
        // each later call retries the load.
        if (nonEditableIds == null) {
            updateNonEditableConfig();
        }

        if (nonEditableIds != null) {
            for (int i : nonEditableIds)
                if (i == id) {
                    return false;
                }
        }
        return true;
    }

    public boolean isFieldEditable(String field) {
        // Same lazy load as isIdEditable, keyed on the field-name list instead.
        if (nonEditableFields == null) {
            updateNonEditableConfig();
        }

        if (this.nonEditableFields != null) {
            for (String item : this.nonEditableFields) {
                if (item.equals(field)) {
                    return false;
                }
            }
        }

        return true;
    }

    public static int getRelaxEndTime() {

        if (AccountProvider.get().isProfileExist()) {
            return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getRelaxEndTime();
        }
        return 0;
    }

    public static boolean shouldShowEnterpriseCommonApps() {
        // Stored as a stop-showing flag, so the value is inverted on both read and write.
        return !ProfileSettings.getService().hasStopShowUserEnterpriseCommonApps();
    }

    public static void setShowEnterpriseCommonApps(boolean show) {
        ProfileSettings.getService().setStopShowUserEnterpriseCommonApps(!show);
    }

    public static boolean hasSystemConfig() {
        // Fills the cache only when it is empty, and reports whether a config is available
        // afterwards.
        if (systemConfig == null) {
            refreshSystemConfig();
        }
        return systemConfig != null;
    }

    public static String getDynamicConvName(long convId) {
        if (!hasSystemConfig()) return "";
        WwAllconfig.systemconfig cfg = systemConfig;
        WwAllconfig.DynamicConvInfo[] list = cfg.dynConvInfo;
        if (list != null) {
            // Language 1 picks enUS, 2 picks zhHK, and any other value zhCN. The first entry with
            // the conversation id decides, and no match gives an empty string.
            int lang = com.tencent.wework.login.api.UserInfo.getLanguageType();
            for (int i = 0; i < list.length; i++) {
                if (list[i].convId == convId) {
                    if (lang == 1) {
                        return StringUtil.toSafeString(list[i].convName.enUS);
                    } else if (lang == 2) {
                        return StringUtil.toSafeString(list[i].convName.zhHK);
                    }
                    return StringUtil.toSafeString(list[i].convName.zhCN);
                }
            }
        }
        return "";
    }

    public static String getDynamicConvAvatarUrl(long convId) {
        if (!hasSystemConfig()) return "";
        WwAllconfig.systemconfig cfg = systemConfig;
        WwAllconfig.DynamicConvInfo[] list = cfg.dynConvInfo;
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                // The first entry with that conversation id decides; no config or no match gives
                // an empty string.
                if (list[i].convId == convId) {
                    return StringUtil.toSafeString(list[i].avatarUrl);
                }
            }
        }
        return "";
    }

    public static boolean isCalendarTopInChat() {
        return EnterpriseProvider.get().CalendarConfig_topInChat();
    }

    public static void setShareRoomHistoryMsg(boolean value) {
        // The value is wrapped in a GlobalBool and written with the no-throw setter. With no
        // settings service, nothing is written.
        if (ProfileSettings.getService() != null) {
            Common.GlobalBool bool = new Common.GlobalBool();
            bool.value = value;
            ProfileSettings.getService().setValueNoThrow(Common.cMDBOOLSHAREROOMHISTORYMSG, bool);
        }
    }

    public static boolean isShareRoomHistoryMsg() {
        // Read only while cloud service is open. Otherwise, or when no value is stored, the result
        // is false.
        if (isCloudServiceOpen() && ProfileSettings.getService() != null) {
            Common.GlobalBool value = ProfileSettings.getService()
                    .getValueNoThrow(Common.cMDBOOLSHAREROOMHISTORYMSG, null);
            if (value != null) {
                return value.value;
            }
        }
        return false;
    }

    public static void setVisitingCardOfficePhone(boolean on) {
        if (MK.service(IAccount.class).isProfileExist()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings()
                    .setValueBool(Common.cMDBOOLVISITTINGCARDOFFICEPHONE, on);
        }
    }

    public static boolean isVisitingCardOfficePhone() {
        if (!MK.service(IAccount.class).isProfileExist()) {
            // Defaults to true both without a profile and when the value is unset.
            return true;
        }
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings()
                .getValueBool(Common.cMDBOOLVISITTINGCARDOFFICEPHONE, true);
    }

    public static void setAllowStarContactNotify(boolean allow) {
        if (AccountProvider.get().isProfileExist()) {
            com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile()
                    .getSettings().setBool("KEY_ALLOW_STAR_CONTACT_NOTIFY", allow);
        }
    }

    public static boolean isAllowStarContactNotify() {
        if (!AccountProvider.get().isProfileExist()) {
            return false;
        }
        // Off without a profile; otherwise the stored boolean.
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getSettings().getBool("KEY_ALLOW_STAR_CONTACT_NOTIFY");
    }

    /**
     * Returns null when no profile exists, so callers must check before use.
     */
    public static ProfileSettings getProfileSettings() {
        if (!AccountProvider.get().isProfileExist()) {
            return null;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
    }

    /**
     * Same rule as getProfileSettings, but the store comes from the imported Application.
     */
    public static com.tencent.wework.foundation.logic.ProfileSettings getSaasProfileSettings() {
        if (!AccountProvider.get().isProfileExist()) {
            return null;
        }
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
    }

    public static boolean isMeetingAppEnabled() {
        try {
            // Only the first default app with business id 10085 decides: app state 1 means
            // enabled, anything else disabled. No such app, or any exception, gives false.
            for (Corpinfo.DefaultApplication app : com.tencent.weworklocal.foundation.logic.Application.getInstance()
                    .GetProfileManager().GetCurrentProfile().getCorpInfo().defaultApp) {
                if (10085 == app.businessId) {
                    int appState = app.appState;
                    if (1 == appState) {
                        return true;
                    }
                    LogUtil.debug("SettingEngine", "isMeetingAppEnabled: ", appState);
                    return false;
                }
            }
            LogUtil.debug("SettingEngine", "isMeetingAppEnabled: false");
            return false;
        } catch (Exception e) {
            LogUtil.debug("SettingEngine", "isMeetingAppEnabled err: ", e);
            return false;
        }
    }

    public static boolean supportWwQyMailMerge() {
        // Any positive corp value enables the merge; the raw value is logged first.
        long value = com.tencent.weworklocal.foundation.logic.Profile.getInstance().GetCorpInfoIntValueByKey("wwqy_email_merge");
        LogUtil.info("SettingEngine", "supportWwQyMailMerge: ", value);
        return value > 0L;
    }

    public int getRestTime() {
        if (!AccountProvider.get().isProfileExist()) {
            return 0;
        }
        LogUtil.info("SettingEngine", "getRestTime");
        // Returns the absolute end time in epoch seconds that setRestTime wrote, not the rest
        // duration.
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getInt("KEY_REST_TIME_OUT");
    }

    // 查询红点，显示时上报曝光
    public boolean checkItemRedPoint(String key) {
        LogUtil.info("SettingEngine", "isShowItemRed :", key);
        if (com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile() == null) {
            return false;
        }
        boolean show = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetTeamService().ShouldDisplyRedPoint(key);
        // Reports an exposure only when the point is shown. isShowItemRed runs the same check
        // without reporting.
        if (show) {
            reportRedPoint(true, key);
        }
        return show;
    }

    public boolean isShowItemRed(String key) {
        LogUtil.info("SettingEngine", "isShowItemRed :", key);
        if (com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile() == null) {
            return false;
        }
        return com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetTeamService().ShouldDisplyRedPoint(key);
    }

    public boolean isAdminThirdDeviceLock() {
        if (!AccountProvider.get().isProfileExist()) {
            return false;
        }
        return getProfileSettings().getValueBool(Common.cMDADMINTHIRDDEVICELOCK, false);
    }

    public boolean isUseSlidingMenu() {
        // Kept in local preferences, independent of any account, and defaults to true.
        return PreferenceStore.getInstance().getPrefs().getBoolean("use_sliding_menu", true);
    }

    public void setUseSlidingMenu(boolean use) {
        PreferenceStore.getInstance().getPrefs().putBoolean("use_sliding_menu", use);
    }

    public void setVoicePlayReceiverMode(boolean on) {
        if (!MK.service(IAccount.class).isProfileExist()) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getSettings().setBool("KEY_BOOL_VOICE_PLAY_RECEIVER_MODE", on);
    }

    public boolean isVoicePlayReceiverMode() {
        if (!MK.service(IAccount.class).isProfileExist()) {
            return false;
        }
        ProfileSettings profileSettings = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
        // A null settings store reads as off.
        return profileSettings != null && profileSettings.getBool("KEY_BOOL_VOICE_PLAY_RECEIVER_MODE");
    }

    public SingleSelectItem getOnlyImportantContactRingtone() {
        String savedUri = PreferenceStore.getInstance().getPrefs().getString("key_setting_only_important_contact_voice_new_uri");
        SingleSelectItem item = new SingleSelectItem();
        item.setmTitle(WwUtil.getString(R.string.only_keyman_tone_default));
        item.setmUri(Settings.System.DEFAULT_NOTIFICATION_URI.toString());
        // Only a saved URI that differs from the default notification URI is looked up in the
        // device ringtones. The first entry with an equal URI is returned with its own title;
        // otherwise the default item is returned.
        if (!savedUri.equals(item.getmUri()) && !StringUtil.isEmpty(savedUri)) {
            ArrayList<SingleSelectItem> list = RingtoneHelper.getRingtones(WwUtil.appContext);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                SingleSelectItem ringtone = list.get(i);
                if (ringtone != null && !StringUtil.isEmpty(ringtone.getmUri()) && ringtone.getmUri().equals(savedUri)) {
                    LogUtil.info("slim", "onSmsRingClick: selected ringtone title = ", ringtone.getmTitle(), "Uri = ",
                            ringtone.getmUri());
                    return ringtone;
                }
            }
        }
        return item;
    }

    public boolean isStubDisabled() {
        return false;
    }

    public boolean isStubEnabled() {
        return true;
    }

    public int getStubValue() {
        return 1;
    }

    public boolean isStubSupported() {
        return true;
    }

    /** The name of the corp app with that open id, as the cached app list holds it; "" when none. */
    public static String getDefaultName(long openId) {
        WwOpenapi.WSNewCorpAppDetail app = findCachedAppByOpenId(openId);
        return app == null ? "" : StringUtils3.bytesToString(app.name);
    }

    /** The icon URL of the corp app with that open id, as the cached app list holds it; "" when none. */
    public static String getDefaultUrl(long openId) {
        WwOpenapi.WSNewCorpAppDetail app = findCachedAppByOpenId(openId);
        return app == null ? "" : StringUtils3.bytesToString(app.imgid);
    }

    private static WwOpenapi.WSNewCorpAppDetail findCachedAppByOpenId(long openId) {
        // Linear scan of the cached corp app list. The first non-null app with that open id wins,
        // and no match gives null.
        for (WwOpenapi.WSNewCorpAppDetail app : OpenApiEngine.getCachedCorpAppList()) {
            if (app != null && app.appOpenId == openId) {
                return app;
            }
        }
        return null;
    }
}

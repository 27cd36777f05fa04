/*
 * Static helpers that read and write the app's settings, mostly in private SharedPreferences files
 * whose names end with the per-account suffix from getUserSuffix, and a few in the profile
 * settings service or a common config. Every per-user file name, and the gesture-password lookup,
 * reads the static currentUser, so saveCurrentUser must run before those helpers or the field
 * access throws NullPointerException. Related keys share a file: the gesture, lbs, fingerprint,
 * user-info, device-auth and force-open-message files each gather several settings. The corp name,
 * startup flag and old privacy flag use fixed names shared by all accounts. Each SharedPreferences
 * write uses apply except clearDeviceAuthCodes, which commits.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.logic.ProfileSettings;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.weworklocal.foundation.logic.Application;

import java.util.Map;

public class SharedPreferenceUtil {

    public static String TAG = "SharedPreferenceUtil";

    /**
     * The signed-in account, set by saveCurrentUser; getUserSuffix, getCustomSplashPrefsName and
     * getGesturePwd dereference it, so it must be non-null before any of them runs.
     */
    public static AccountInfo2 currentUser;

    /** The app's private preferences of that name. */
    public static SharedPreferences getSharedPreferences(String name) {
        return WwUtil.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Reads the gesture value from the current profile's settings on every call, with nothing
     * cached; 0 counts as no gesture password and any other value as one set.
     */
    public static boolean isGesturePwdNotSet() {
        final int gesturePwd = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().GetGesturePwd().gesture;
        return gesturePwd == 0;
    }

    /** The gesture settings page manages a gesture password that is set; without one the set-up page opens. */
    public static boolean isGestureConfigPageEnabled() {
        return !isGesturePwdNotSet();
    }

    //手势密码在设置中的取值
    public static boolean isGesturePasswordShowTrack() {
        // Read from the per-user gesture file; the track shows by default until
        // saveGesturePasswordShowTrack stores false.
        SharedPreferences sharedPreferences = WwUtil.appContext.getSharedPreferences(getGestureSettingPrefsName(), Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("GesturePasswordShowTrack", true);
    }

    /** The main screen asks for a gesture password once, while none is set and the corp turns them on. */
    public static boolean isNeedSetupGesturePassword() {
        // The stored flag defaults to true, so until setNeedSetupGesturePassword(false) is called
        // the result depends only on the profile having no gesture; because of the short-circuit,
        // the profile is queried only when the flag is true.
        return WwUtil.appContext.getSharedPreferences(getGestureSettingPrefsName(), Context.MODE_PRIVATE)
                .getBoolean("NeedSetupGesturePassword", true) && isGesturePwdNotSet();
    }

    /**
     * Writes the flag isNeedSetupGesturePassword reads; storing false makes that check return
     * false for this account even while no gesture is set.
     */
    public static void setNeedSetupGesturePassword(boolean value) {
        WwUtil.appContext.getSharedPreferences(getGestureSettingPrefsName(), Context.MODE_PRIVATE).edit()
                .putBoolean("NeedSetupGesturePassword", value).apply();
    }

    /** Whether the bottom bar's tab app was found in the corp's app list since it was last cleared. */
    public static boolean isTabAppChecked() {
        // The file name joins "main_tab" and the suffix with no separator, e.g. "main_tab12_34"
        // for vid 12 and corp 34; an unset flag reads as false.
        return WwUtil.appContext.getSharedPreferences("main_tab" + getUserSuffix(), Context.MODE_PRIVATE)
                .getBoolean("TabAppChecked", false);
    }

    public static void setTabAppChecked(boolean value) {
        WwUtil.appContext.getSharedPreferences("main_tab" + getUserSuffix(), Context.MODE_PRIVATE).edit()
                .putBoolean("TabAppChecked", value).apply();
    }

    /** The start's flags as the previous run left them (0 when none). */
    public static int readStartupFlag() {
        // Uses the fixed "startup" file, shared by all accounts and independent of currentUser, so
        // it can run before saveCurrentUser.
        return WwUtil.appContext.getSharedPreferences("startup", Context.MODE_PRIVATE).getInt("StartupFlag", 0);
    }

    public static void saveGesturePasswordShowTrack(boolean value) {
        SharedPreferences sharedPreferences = WwUtil.appContext.getSharedPreferences(getGestureSettingPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("GesturePasswordShowTrack", value);
        editor.apply();
    }

    public static boolean isGesturePswReset() {
        SharedPreferences sharedPreferences = WwUtil.appContext.getSharedPreferences(getGestureSettingPrefsName(), Context.MODE_PRIVATE);
        // The key ends with FeatureSwitch.getUserKey(), so inside the per-user file the flag is kept
        // separately for each account key. It defaults to false.
        return sharedPreferences.getBoolean("GesturePswReset" + FeatureSwitch.getUserKey(), false);
    }

    /**
     * Writes the same per-account key that isGesturePswReset reads, then logs the new value.
     */
    public static void saveGesturePswReset(boolean value) {
        SharedPreferences sharedPreferences = WwUtil.appContext.getSharedPreferences(getGestureSettingPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("GesturePswReset" + FeatureSwitch.getUserKey(), value);
        editor.apply();
        Logger.println(4, TAG, "setGesturePswReset:" + value);
    }

    @NonNull
    public static String getGestureSettingPrefsName() {
        // Puts an underscore before the suffix, so vid 12 and corp 34 give
        // "gesture_setting_12_34"; most other per-user names here, such as getUserInfoPrefsName,
        // have no underscore there.
        return "gesture_setting_" + getUserSuffix();
    }

    /**
     * Returns "" when the current account has no profile; otherwise it returns the gesture value
     * as decimal text, so an unset gesture of 0 gives "0" rather than "". Only whether the result
     * is empty is logged, not the value.
     */
    public static String getGesturePwd() {
        String obj;
        StringBuilder sb = new StringBuilder();
        obj = "";
        sb.append("");
        if (SharedPreferenceUtil.currentUser.isProfileExist()) {
            final int gesturePwd = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().GetGesturePwd().gesture;
            sb.append(gesturePwd);
            obj = sb.toString();
        }
        Logger.println(4, TAG, "getGesturePwd isEmpty:" + obj.isEmpty());
        return obj;
    }

    /**
     * Checks the common-config flag first and returns true at once when it is set. Otherwise it
     * falls back to the older "agreement" file, and when that file holds true it copies the
     * agreement into the common config, so later calls stop at the first check. Both sources
     * default to false, so a fresh install returns false.
     */
    public static boolean hasAgreedPrivacy() {
        boolean newVal = ConfigFactory.getInstance().createConfig("com.tencent.pb.common", true).getBoolean("key_login_local_privacy_dialog_first_shown", false);
        Logger.log(TAG, "hasAgreedPrivacy newVal is " + newVal);
        if (newVal) {
            return newVal;
        }
        SharedPreferences sp = WwUtil.appContext.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        boolean oldVal = sp.getBoolean("hasAgreeAgreement", false);
        Logger.log(TAG, "hasAgreedPrivacy oldVal is " + oldVal);
        if (oldVal) {
            ConfigFactory.getInstance().createConfig("com.tencent.pb.common", true).setBoolean("key_login_local_privacy_dialog_first_shown", true);
        }
        return oldVal;
    }

    /**
     * Whether the resume login check clears the notifications; read from the common config like
     * the privacy flag above, clearing by default as onActivityStarted does.
     */
    public static boolean shouldClearNotifications() {
        // Defaults to true when the key was never written; no method in this class writes it.
        return ConfigFactory.getInstance().createConfig("com.tencent.pb.common", true).getBoolean("key_clear_notifications_on_resume", true);
    }

    /**
     * Sets the key that hasAgreedPrivacy checks first, so after this call that method returns true
     * without reading the older file.
     */
    public static void markPrivacyAgreed() {
        Logger.log(TAG, "agreedPrivacy");
        ConfigFactory.getInstance().createConfig("com.tencent.pb.common", true).setBoolean("key_login_local_privacy_dialog_first_shown", true);
    }

    public static boolean getPersistenceFlag(String key) {
        // Reads any boolean key in the per-user lbs file, defaulting to false. These keys share
        // the file with the sp_persistence_* keys below, so a caller passing one of those names
        // reads or overwrites that setting.
        return WwUtil.appContext.getSharedPreferences(getLbsPrefsName(), Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void savePersistenceFlag(String key, boolean visible) {
        WwUtil.appContext.getSharedPreferences(getLbsPrefsName(), Context.MODE_PRIVATE)
                .edit().putBoolean(key, visible).apply();
    }

    public static String getPersistenceLbs() {
        // Empty string when nothing was saved.
        return WwUtil.appContext.getSharedPreferences(getLbsPrefsName(), Context.MODE_PRIVATE)
                .getString("sp_persistence_lbs", "");
    }

    public static void savePersistenceLbs(String lbs) {
        SharedPreferences persistenceLbsPrefs = WwUtil.appContext.getSharedPreferences(getLbsPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = persistenceLbsPrefs.edit();
        editor.putString("sp_persistence_lbs", lbs);
        editor.apply();
    }

    public static int getPersistenceLabel0Count() {
        return WwUtil.appContext.getSharedPreferences(getLbsPrefsName(), Context.MODE_PRIVATE).getInt("sp_persistence_label_0_count", 0);
    }

    public static int getPersistenceLabel1Count() {
        return WwUtil.appContext.getSharedPreferences(getLbsPrefsName(), Context.MODE_PRIVATE).getInt("sp_persistence_label_1_count", 0);
    }

    public static int getPersistenceLabel2Count() {
        return WwUtil.appContext.getSharedPreferences(getLbsPrefsName(), Context.MODE_PRIVATE).getInt("sp_persistence_label_2_count", 0);
    }

    public static void savePersistenceLabelCounts(int label0Count, int label1Count, int label2Count) {
        // All three counts go through one editor and one apply, so they are written together; each
        // reads back as 0 until it is first saved.
        WwUtil.appContext.getSharedPreferences(getLbsPrefsName(), Context.MODE_PRIVATE)
                .edit()
                .putInt("sp_persistence_label_0_count", label0Count)
                .putInt("sp_persistence_label_1_count", label1Count)
                .putInt("sp_persistence_label_2_count", label2Count)
                .apply();
    }

    /**
     * Defaults to false; showPersistenceLabel1 only ever sets it to true, and no method here sets
     * it back to false.
     */
    public static boolean isPersistenceLabel1Visible() {
        return WwUtil.appContext.getSharedPreferences(getLbsPrefsName(), Context.MODE_PRIVATE).getBoolean("sp_persistence_label_1_visible", false);
    }

    public static void showPersistenceLabel1() {
        WwUtil.appContext.getSharedPreferences(getLbsPrefsName(), Context.MODE_PRIVATE)
                .edit().putBoolean("sp_persistence_label_1_visible", true).apply();
    }

    /**
     * Same pattern as label 1: false until showPersistenceLabel2 runs, and never reset here.
     */
    public static boolean isPersistenceLabel2Visible() {
        return WwUtil.appContext.getSharedPreferences(getLbsPrefsName(), Context.MODE_PRIVATE).getBoolean("sp_persistence_label_2_visible", false);
    }

    public static void showPersistenceLabel2() {
        WwUtil.appContext.getSharedPreferences(getLbsPrefsName(), Context.MODE_PRIVATE)
                .edit().putBoolean("sp_persistence_label_2_visible", true).apply();
    }

    public static int getLastReportNetstatusTime() {
        // Stored in the per-user force-open-message file with the other app settings below; 0
        // means no report time has been stored.
        return WwUtil.appContext.getSharedPreferences(getForceOpenMsgPrefsName(), Context.MODE_PRIVATE).getInt("last_report_netstatus_time", 0);
    }

    public static void saveLastReportNetstatusTime(int currentTime) {
        WwUtil.appContext.getSharedPreferences(getForceOpenMsgPrefsName(), Context.MODE_PRIVATE)
                .edit().putInt("last_report_netstatus_time", currentTime).apply();
    }

    /**
     * With FeatureSwitch enabled, the value comes from the profile settings service, with 5 passed
     * as the default; otherwise it is always 5. The literals 0x5 and 5 are the same value.
     */
    public static int getAppLockTime() {
        final int valueInt;
        if (FeatureSwitch.isEnabled()) {
            valueInt = ProfileSettings.getService().getValueInt(Common.cMDINTAPPLOCKTIME, 0x5);
        } else {
            valueInt = 5;
        }
        return valueInt;
    }

    /**
     * Writes only when FeatureSwitch is enabled; with the switch off this call does nothing and
     * getAppLockTime keeps returning 5.
     */
    public static void saveAppLockTime(int appLockTime) {
        if (FeatureSwitch.isEnabled()) {
            ProfileSettings.getService().setValueInt(Common.cMDINTAPPLOCKTIME, appLockTime);
        }
    }

    public static boolean isAppletsOpen() {
        return WwUtil.appContext.getSharedPreferences(getUserInfoPrefsName(), Context.MODE_PRIVATE).getBoolean("sp_is_applets_open", false);
    }

    public static void saveAppletsOpen(boolean isOpen) {
        WwUtil.appContext.getSharedPreferences(getUserInfoPrefsName(), Context.MODE_PRIVATE).edit().putBoolean("sp_is_applets_open", isOpen).apply();
    }

    /**
     * Reads the per-user user-info file, where -1 marks a count never stored. In that case it
     * writes 0 so the key exists and returns 0. For example, the first call returns 0, and after
     * saveGesturePswTimes(3) it returns 3. The mode argument 0 equals Context.MODE_PRIVATE.
     */
    public static int getGesturePswTimes() {
        Context context = WwUtil.appContext;
        String userInfoPrefsName = getUserInfoPrefsName();
        int i = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences(userInfoPrefsName, 0);
        int i2 = sharedPreferences.getInt("gesture_psw_times", -1);
        if (i2 == -1) {
            sharedPreferences.edit().putInt("gesture_psw_times", 0).apply();
        } else {
            i = i2;
        }
        return i;
    }

    public static void saveGesturePswTimes(int times) {
        WwUtil.appContext.getSharedPreferences(getUserInfoPrefsName(), Context.MODE_PRIVATE).edit().putInt("gesture_psw_times", times).apply();
    }

    /**
     * Uses the same -1 sentinel as getGesturePswTimes but under its own key, so the two counters
     * are kept independently.
     */
    public static int getOauthGesturePswTimes() {
        SharedPreferences sharedPreferences = WwUtil.appContext.getSharedPreferences(getUserInfoPrefsName(), 0);
        int i = sharedPreferences.getInt("oauth_gesture_psw_times", -1);
        if (i == -1) {
            sharedPreferences.edit().putInt("oauth_gesture_psw_times", 0).apply();
            return 0;
        }
        return i;
    }

    public static void saveOauthGesturePswTimes(int times) {
        WwUtil.appContext.getSharedPreferences(getUserInfoPrefsName(), Context.MODE_PRIVATE).edit().putInt("oauth_gesture_psw_times", times).apply();
    }

    public static boolean isH5TabAvailable() {
        SharedPreferences sharedPreferences = WwUtil.appContext.getSharedPreferences(getUserInfoPrefsName(), Context.MODE_PRIVATE);
        // Defaults to true, so the H5 tab counts as available until saveTabH5Available(false) is
        // called.
        boolean value = sharedPreferences.getBoolean("key_tabh5_available_config", true);
        Logger.log(TAG, "isH5TabAvailable=" + value);
        return value;
    }

    public static void saveTabH5Available(boolean value) {
        WwUtil.appContext.getSharedPreferences(getUserInfoPrefsName(), Context.MODE_PRIVATE).edit().putBoolean("key_tabh5_available_config", value).apply();
    }

    /**
     * Stores the passed value under a separate key, then sets the flag hasAgreedPrivacy reads if
     * that method still reports false. Whatever value is passed, hasAgreedPrivacy returns true
     * after this call.
     */
    public static void saveAgreePrivacy(boolean value) {
        ConfigFactory.getInstance().createConfig("com.tencent.pb.common", true).setBoolean("key_login_local_privacy_agree_new_2", value);
        if (!hasAgreedPrivacy()) {
            markPrivacyAgreed();
        }
    }

    /**
     * Fingerprint settings live in their own per-user file; "open" defaults to false.
     */
    public static boolean isFingerprintOpen() {
        return WwUtil.appContext.getSharedPreferences(getFingerprintPrefsName(), Context.MODE_PRIVATE).getBoolean("is_fingerprint_open", false);
    }

    public static void saveFingerprintOpen(boolean isOpen) {
        WwUtil.appContext.getSharedPreferences(getFingerprintPrefsName(), Context.MODE_PRIVATE).edit().putBoolean("is_fingerprint_open", isOpen).apply();
    }

    public static long getFingerprintUnlockMill() {
        // Returns -1 when no unlock time was saved; getFingerprintLastFailMill uses the same
        // convention.
        return WwUtil.appContext.getSharedPreferences(getFingerprintPrefsName(), Context.MODE_PRIVATE).getLong("fingerprint_unlock_mill", -1);
    }

    public static void saveFingerprintUnlockMill(long mill) {
        WwUtil.appContext.getSharedPreferences(getFingerprintPrefsName(), Context.MODE_PRIVATE).edit().putLong("fingerprint_unlock_mill", mill).apply();
    }

    public static int getFingerprintRetry() {
        // Retry count defaults to 0 when unset.
        return WwUtil.appContext.getSharedPreferences(getFingerprintPrefsName(), Context.MODE_PRIVATE).getInt("fingerprint_retry", 0);
    }

    public static void saveFingerprintRetry(int retry) {
        WwUtil.appContext.getSharedPreferences(getFingerprintPrefsName(), Context.MODE_PRIVATE).edit().putInt("fingerprint_retry", retry).apply();
    }

    public static long getFingerprintLastFailMill() {
        return WwUtil.appContext.getSharedPreferences(getFingerprintPrefsName(), Context.MODE_PRIVATE).getLong("fingerprint_last_fail_mill", -1);
    }

    public static void saveFingerprintLastFailMill(long mill) {
        WwUtil.appContext.getSharedPreferences(getFingerprintPrefsName(), Context.MODE_PRIVATE).edit().putLong("fingerprint_last_fail_mill", mill).apply();
    }

    public static boolean isSaveToPhone() {
        SharedPreferences sharedPreferences = WwUtil.appContext.getSharedPreferences(getForceOpenMsgPrefsName(), Context.MODE_PRIVATE);
        // Defaults to true. clearSaveToPhone stores false instead of removing the key, so once it
        // is cleared the default no longer applies for this account.
        return sharedPreferences.getBoolean("key_save_to_phone", true);
    }

    public static void clearSaveToPhone() {
        SharedPreferences sharedPreferences = WwUtil.appContext.getSharedPreferences(getForceOpenMsgPrefsName(), Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_save_to_phone", false).apply();
    }

    public static long getAppInstallTime() {
        SharedPreferences sharedPreferences = WwUtil.appContext.getSharedPreferences(getForceOpenMsgPrefsName(), Context.MODE_PRIVATE);
        // Returns 0 when no install time has been saved.
        return sharedPreferences.getLong("app_install_time", 0);
    }

    public static void saveAppInstallTime(long time) {
        SharedPreferences sharedPreferences = WwUtil.appContext.getSharedPreferences(getForceOpenMsgPrefsName(), Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("app_install_time", time).apply();
    }

    public static String getForceOpenMsgAppId() {
        SharedPreferences msgApp = WwUtil.appContext.getSharedPreferences(getForceOpenMsgPrefsName(), Context.MODE_PRIVATE);
        String appid;
        // Unlike the other string getters here, the default is null rather than "", so callers get
        // null for an account with no saved app id.
        appid = msgApp.getString("WW243_FORCE_OPEN_MSG_APPID", null);
        return appid;
    }

    public static void saveForceOpenMsgAppId(String appId) {
        SharedPreferences msgApp = WwUtil.appContext.getSharedPreferences(getForceOpenMsgPrefsName(), Context.MODE_PRIVATE);
        msgApp.edit().putString("WW243_FORCE_OPEN_MSG_APPID", appId).apply();
    }

    public static String getAppUpdateEndVersion() {
        SharedPreferences msgApp = WwUtil.appContext.getSharedPreferences(getForceOpenMsgPrefsName(), Context.MODE_PRIVATE);
        // Empty string when no end version was saved.
        return msgApp.getString("app_update_end_version", "");
    }

    public static void saveAppUpdateEndVersion(String version) {
        SharedPreferences msgApp = WwUtil.appContext.getSharedPreferences(getForceOpenMsgPrefsName(), Context.MODE_PRIVATE);
        msgApp.edit().putString("app_update_end_version", version).apply();
    }

    /**
     * Removes only the keys that contain WwUtil.getAuthCodeKeyTag() from the per-user device-auth
     * file; any key without that tag stays, and null keys are skipped. The keys are read from
     * getAll while removals go to a separate editor, and commit writes them synchronously before
     * the method returns.
     */
    public static void clearDeviceAuthCodes() {
        SharedPreferences sharedPreferences = WwUtil.appContext.getSharedPreferences(getDeviceAuthCodePrefsName(), Context.MODE_PRIVATE);
        Map<String, ?> allEntries = sharedPreferences.getAll();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : allEntries.keySet()) {
            if (key != null && key.contains(WwUtil.getAuthCodeKeyTag())) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    public static int getDeviceAuthInt(String key) {
        SharedPreferences msgApp = WwUtil.appContext.getSharedPreferences(getDeviceAuthCodePrefsName(), Context.MODE_PRIVATE);
        // Returns 0 for a key never saved.
        return msgApp.getInt(key, 0);
    }

    public static void saveDeviceAuthInt(String key, int value) {
        SharedPreferences msgApp = WwUtil.appContext.getSharedPreferences(getDeviceAuthCodePrefsName(), Context.MODE_PRIVATE);
        msgApp.edit().putInt(key, value).apply();
    }

    public static void saveCurrentUser(AccountInfo2 userInfo) {
        // Must be called before any per-user getter or setter, since each per-user file name, and
        // the gesture-password lookup, reads this field.
        SharedPreferenceUtil.currentUser = userInfo;
    }

    public static int getUserInfoInt(String key) {
        SharedPreferences userInfo = WwUtil.appContext.getSharedPreferences(getUserInfoPrefsName(), Context.MODE_PRIVATE);
        // Returns -1 for a key never saved, unlike the 0 default of getDeviceAuthInt.
        return userInfo.getInt(key, -1);
    }

    public static void saveUserInfoInt(String key, int value) {
        SharedPreferences userInfo = WwUtil.appContext.getSharedPreferences(getUserInfoPrefsName(), Context.MODE_PRIVATE);
        userInfo.edit().putInt(key, value).apply();
    }

    @NonNull
    public static String getUserInfoPrefsName() {
        // No separator before the suffix, so vid 12 and corp 34 give "user_info12_34". The gesture
        // and oauth counters, the applets and H5 flags, and the saveUserInfoInt keys all share
        // this file.
        return "user_info" + getUserSuffix();
    }

    @NonNull
    public static String getDeviceAuthCodePrefsName() {
        return "device_auth_code_count" + getUserSuffix();
    }

    @NonNull
    public static String getForceOpenMsgPrefsName() {
        // The prefix is the same string used as the app-id key inside this file. The file also
        // holds the net-status time, the save-to-phone flag, the install time and the update end
        // version.
        return "WW243_FORCE_OPEN_MSG_APPID" + getUserSuffix();
    }

    @NonNull
    public static String getLbsPrefsName() {
        return "lbs_persistence" + getUserSuffix();
    }

    @NonNull
    public static String getFingerprintPrefsName() {
        return "fingerprint" + getUserSuffix();
    }

    @NonNull
    public static String getDownloadAppSettingPrefsName() {
        return "download_app_setting_" + getUserSuffix();
    }

    @NonNull
    public static String getFavoriteAppSettingPrefsName() {
        return "favorite_app_setting_" + getUserSuffix();
    }

    @NonNull
    public static String getCustomSplashPrefsName() {
        // Built from the corp id only, not the vid-plus-corp suffix, so every account of one corp
        // on this device shares the custom splash.
        return "custom_splash_" + currentUser.getCorpId();
    }

    public static void saveFavoriteAppKey(String key) {
        WwUtil.appContext.getSharedPreferences(getFavoriteAppSettingPrefsName(), Context.MODE_PRIVATE)
                .edit().putString("favorite_app_local_key", key).apply();
    }

    public static void saveFavoriteAppHintShown(boolean isShown) {
        WwUtil.appContext.getSharedPreferences(getFavoriteAppSettingPrefsName(), Context.MODE_PRIVATE)
                .edit().putBoolean("favorite_app_shown_hint_key", isShown).apply();
    }

    public static boolean isFavoriteAppHintShown() {
        return WwUtil.appContext.getSharedPreferences(getFavoriteAppSettingPrefsName(), Context.MODE_PRIVATE)
                .getBoolean("favorite_app_shown_hint_key", false);
    }

    public static String getFavoriteAppLocalKey() {
        // Empty string when no key was saved.
        return WwUtil.appContext.getSharedPreferences(getFavoriteAppSettingPrefsName(), Context.MODE_PRIVATE)
                .getString("favorite_app_local_key", "");
    }

    public static String getDownloadAppName() {
        return WwUtil.appContext.getSharedPreferences(getDownloadAppSettingPrefsName(), Context.MODE_PRIVATE)
                .getString("download_app_name", "");
    }

    public static void saveDownloadAppName(String key) {
        SharedPreferences sharePrefereUtil = WwUtil.appContext.getSharedPreferences(getDownloadAppSettingPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePrefereUtil.edit();
        editor.putString("download_app_name", key);
        editor.apply();
    }

    public static String getCustomSplash() {
        // Empty string when no splash path was saved; clearCustomSplash removes the key, so this
        // returns "" again after it runs.
        return WwUtil.appContext.getSharedPreferences(getCustomSplashPrefsName(), Context.MODE_PRIVATE).getString("custom_splash", "");
    }

    public static void saveCustomSplash(String path) {
        WwUtil.appContext.getSharedPreferences(getCustomSplashPrefsName(), Context.MODE_PRIVATE).edit().putString("custom_splash", path).apply();
    }

    public static void clearCustomSplash() {
        WwUtil.appContext.getSharedPreferences(getCustomSplashPrefsName(), Context.MODE_PRIVATE).edit().remove("custom_splash").apply();
    }

    @NonNull
    public static String getUserSuffix() {
        // Joins vid and corp id with an underscore, e.g. vid 12 and corp 34 give "12_34"; it
        // throws NullPointerException if currentUser was never set.
        return currentUser.getVid() + "_" + currentUser.getCorpId();
    }

    public static String getCorpName() {
        // Uses a fixed file name that is not per account, so the corp name saved last is seen by
        // every account.
        return WwUtil.appContext.getSharedPreferences("wxapp_sp_name", Context.MODE_PRIVATE).getString("key_corp_name", "");
    }

    public static void saveCorpName(String corpName) {
        WwUtil.appContext.getSharedPreferences("wxapp_sp_name", Context.MODE_PRIVATE).edit().putString("key_corp_name", corpName).apply();
    }
}

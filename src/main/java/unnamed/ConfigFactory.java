/*
 * Hands out key-value stores (ConfigPreference) and wraps many single settings on top of them.
 * Loading the class tries to initialize MMKV and records the outcome in processMode. createConfig
 * and getMultiprocCommonConfig then build a SingleProcessConfig when that mode is 1 and a
 * context-backed MultiProcessConfig otherwise. The single instance reached through getInstance
 * caches the common, push and multi-process common stores, while the user, statistics,
 * multi-process and audio stores are built anew on each call. Most static helpers go through
 * getInstance().getCommonConfig() and build their key by appending an account id (vid), name or
 * user id to a fixed prefix; a few use SharedPrefsManager files instead.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.tencent.wework.common.utils.WwUtil;

public final class ConfigFactory {
    /**
     * Read and written under double-checked locking in getInstance; volatile makes the fully
     * constructed object visible to threads that read it without entering the lock.
     */
    public static volatile ConfigFactory instance = null;
    // 1 when MMKV could be initialized, 2 when its initialization failed
    public static int processMode;
    /**
     * Application context captured by the constructor; getCommonConfig builds its store from this
     * field, while the other store builders read WwUtil.APPLICATION_CONTEXT directly at call time.
     */
    public Context context;
    /**
     * Filled on the first getPushSingleConfig call and then returned unchanged for the life of the
     * instance.
     */
    public ConfigPreference pushSingleConfig;
    /**
     * Built lazily by getCommonConfig; nearly all static helpers below share this one object.
     */
    public ConfigPreference commonConfig;
    /**
     * Built lazily by getMultiprocCommonConfig; its type is fixed by processMode at that first
     * call and does not follow later mode changes.
     */
    public ConfigPreference multiprocCommonConfig;

    static {
        // Runs once when the class is loaded, before any static method or constructor here, so
        // processMode is already 1 or 2 when the first store is built; it reads
        // WwUtil.APPLICATION_CONTEXT as it stands at that moment.
        initMmkv();
    }

    /**
     * Takes the application context as it is when the singleton is first created and logs it; the
     * instance keeps that reference even if WwUtil's field is reassigned later.
     */
    public ConfigFactory() {
        Context appContext = WwUtil.APPLICATION_CONTEXT;
        context = appContext;
        context = appContext;
        Logger7.logValues("init", "ConfigFactory onCreate  mContext: ", appContext, "   WwUtil.APPLICATION_CONTEXT: ", appContext);
    }

    /**
     * The unsynchronized check skips the lock once the instance exists; the second check inside
     * the lock keeps two racing first callers from each building an instance.
     */
    public static ConfigFactory getInstance() {
        if (instance == null) {
            synchronized (ConfigFactory.class) {
                if (instance == null) {
                    instance = new ConfigFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Any Exception from MMKV.initialize is caught and becomes mode 2, so createConfig falls back
     * to MultiProcessConfig; an Error is not caught and leaves the static initializer.
     */
    public static void initMmkv() {
        try {
            MMKV.initialize(WwUtil.APPLICATION_CONTEXT);
            setProcessMode(1);
        } catch (Exception e) {
            setProcessMode(2);
        }
    }

    /**
     * Public, so the mode can be changed after class load; only stores built after the change
     * follow it, and the cached common, push and multi-process common stores keep the type they
     * were built with.
     */
    public static void setProcessMode(int mode) {
        processMode = mode;
    }

    public static int getProcessMode() {
        return processMode;
    }

    public static String getCurrentUserId() {
        return WwUtil.getCurrentUserId();
    }

    /**
     * The current user's id as the forget-password requests carry it (the slot that
     * SuperWxAuthActivity and LoginForgetPasswordVerifyCodeActivity fill with getCurrentUserId).
     */
    public static String create() {
        return getCurrentUserId();
    }

    /**
     * The login config asks for the local login form (LocalLoginAuthActivity): the corp checks
     * account logins against its own directory (auth type above 0), and the remembered login was by
     * SMS code, which that check does not take - the same case that SuperWxAuthActivity sends to the
     * directory password page.
     */
    public static boolean needLocalLoginAuth() {
        // getLastLoginType is compared with the ordinal of TYPE_SMS, so the stored value is the
        // enum's position; reordering the LoginType constants would change which stored value
        // matches.
        return com.tencent.wework.login.util.LoginModeUtil.getAccountLogin().getAuthType() > 0
                && com.tencent.wework.login.util.LoginModeUtil.getLastLoginType()
                == com.tencent.wework.login.util.LoginModeUtil.LoginType.TYPE_SMS.ordinal();
    }

    /**
     * getDefaultConfig, getPreference, getPreferences and getDebugMeetingDockerConfig all return
     * the same cached common store, so a write through one is seen through the others.
     */
    public ConfigPreference getDefaultConfig() {
        return getCommonConfig();
    }

    /** The common store under the name the notification helper reads it by. */
    public ConfigPreference getPreference() {
        return getCommonConfig();
    }

    /** The common store under the name the settings, contact and login pages read it by. */
    public ConfigPreference getPreferences() {
        return getCommonConfig();
    }

    /** The store the meeting plug-in's debug docker setting is read from: the common store. */
    public ConfigPreference getDebugMeetingDockerConfig() {
        return getCommonConfig();
    }

    /**
     * Unlike createConfig, this ignores processMode: the common store is always a
     * MultiProcessConfig over the constructor's context with the multi-process flag false, built
     * on first use and reused afterwards.
     */
    public ConfigPreference getCommonConfig() {
        if (commonConfig == null) {
            commonConfig = new MultiProcessConfig(context, "com.tencent.pb.common", false);
        }
        // In debug builds this logs on every call, not only when the store is created.
        if (WwUtil.DEBUG) {
            Logger7.logDebug("IConfigManager", "getCommonConfig_SingleProcess");
        }
        return commonConfig;
    }

    /** The store of the current user's own settings (one store per user id); not cached. */
    public ConfigPreference getUserConfig() {
        // Built on each call, so the store follows a change of user: user id 42 gives the name
        // com.tencent.pb.user.42, and a null id gives com.tencent.pb.user.null by Java string
        // concatenation.
        return createConfig("com.tencent.pb.user." + getCurrentUserId(), false);
    }

    /**
     * The statistics, multiproc and audio-adapter stores pass true for the multi-process flag and,
     * going through createConfig, are new objects on every call.
     */
    public ConfigPreference getStatisticsCommonConfig() {
        return createConfig("com.tencent.pb.statistics.common", true);
    }

    public ConfigPreference getStatisticsEmergencyConfig() {
        return createConfig("com.tencent.pb.statistics.emergency", true);
    }

    public ConfigPreference getMultiprocConfig() {
        return createConfig("com.tencent.pb.multiproc", true);
    }

    /**
     * Makes the same SingleProcessConfig or MultiProcessConfig choice as createConfig, but only on
     * the first call; later calls return the cached object.
     */
    public ConfigPreference getMultiprocCommonConfig() {
        if (multiprocCommonConfig == null) {
            if (getProcessMode() == 1) {
                multiprocCommonConfig = new SingleProcessConfig("com.tencent.pb.multiproc.common", true);
            } else {
                multiprocCommonConfig = new MultiProcessConfig(WwUtil.APPLICATION_CONTEXT, "com.tencent.pb.multiproc.common", true);
            }
        }
        return multiprocCommonConfig;
    }

    public ConfigPreference getPushSingleConfig() {
        // Reads the field once into a local; on the first call it builds the store through
        // createConfig with the multi-process flag false and caches it.
        ConfigPreference configPreference = this.pushSingleConfig;
        if (configPreference == null) {
            this.pushSingleConfig = createConfig("com.tencent.pb.push.single", false);
            return this.pushSingleConfig;
        }
        return configPreference;
    }

    public ConfigPreference getAudioAdapterConfig() {
        return createConfig("com.tencent.pb.audioadapter", true);
    }

    public ConfigPreference createConfig(String keyName, boolean isMultiProc) {
        // Any mode other than 1, including 2 after a failed MMKV start, gives the
        // MultiProcessConfig over the application context; mode 1 gives SingleProcessConfig, which
        // takes no context. isMultiProc is passed through unchanged.
        if (getProcessMode() == 1) {
            return new SingleProcessConfig(keyName, isMultiProc);
        }
        return new MultiProcessConfig(WwUtil.APPLICATION_CONTEXT, keyName, isMultiProc);
    }

    public static boolean isGroupTencentMeetingOverlayPermission() {
        // The key has no account suffix, so this flag is shared by every account on the device;
        // setGroupTencentMeetingOverlayPermission only ever writes true.
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        return commonConfig.getBoolean("key_group_tencent_meeting_overlay_permission", false);
    }

    public static void setGroupTencentMeetingOverlayPermission() {
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        commonConfig.putBoolean("key_group_tencent_meeting_overlay_permission", true);
    }

    public static boolean getBooleanByKey(String key, boolean defValue, long vid) {
        // key and vid are joined with no separator: key a_ with vid 12 gives a_12, and a negative
        // vid keeps its minus sign, as in a_-12.
        String keyName = key + vid;
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        return commonConfig.getBoolean(keyName, defValue);
    }

    public static void markFlagTrue(String key, long vid) {
        // Same effect as setFlagTrue.
        setFlagTrue(key, vid);
    }

    public static void setFlagTrue(String key, long vid) {
        String keyName = key + vid;
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        commonConfig.putBoolean(keyName, true);
    }

    public static void clearFlag(String key, long vid) {
        // Writes false instead of removing the key; isFlagSet reads false either way.
        String keyName = key + vid;
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        commonConfig.putBoolean(keyName, false);
    }

    public static boolean isFlagSet(String key, long vid) {
        // Absent keys read as false, so a flag counts as set only after setFlagTrue for that key
        // and vid.
        return getBooleanByKey(key, false, vid);
    }

    /** Set once this account has pulled its welcome messages the first time (the welcome-message page). */
    public static boolean isVidFlagSet(long vid) {
        return isFlagSet("key_welcome_msg_first_pull_done", vid);
    }

    /** Marks this account's first pull of its welcome messages done. */
    public static void resetVidFlag(long vid) {
        setFlagTrue("key_welcome_msg_first_pull_done", vid);
    }

    /** The quick-reply guide is shown once per account. */
    public static boolean shouldShowQuickReplyGuide(long vid) {
        // True until setQuickReplyGuideShown runs for the same vid.
        return !isFlagSet("key_quick_reply_guide_shown", vid);
    }

    public static void setQuickReplyGuideShown(long vid) {
        setFlagTrue("key_quick_reply_guide_shown", vid);
    }

    public static String getDrawerRecentActivityRecord(long vid) {
        // vid 5 gives key_drawer_recent_activity_record5; nothing stored reads back as an empty
        // string.
        String keyName = "key_drawer_recent_activity_record" + vid;
        return getInstance().getCommonConfig().getString(keyName, "");
    }

    public static void setDrawerRecentActivityRecord(String record, long vid) {
        String keyName = "key_drawer_recent_activity_record" + vid;
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        commonConfig.putString(keyName, record);
    }

    public static void setAppInstallStateReportTime(long time) {
        // Both install-state report keys are global, with no account suffix, and store the long
        // exactly as given.
        getInstance().getCommonConfig().putLong("tm_application_install_state_report_time", time);
    }

    public static void setAppInstallStateReportInterval(long ms) {
        getInstance().getCommonConfig().putLong("tm_application_install_state_report_interval", ms);
    }

    public static String getGroupCalendarRecord(long vid, long tid) {
        // vid and tid are appended one after the other in decimal with nothing between them: vid 7
        // and tid 15 give KEY_GROUP_CALENDAR_RECORD715.
        String keyName = "KEY_GROUP_CALENDAR_RECORD" + vid + tid;
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        return commonConfig.getString(keyName, "");
    }

    public static void setGroupCalendarRecord(String record, long vid, long tid) {
        String keyName = "KEY_GROUP_CALENDAR_RECORD" + vid + tid;
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        commonConfig.putString(keyName, record);
    }

    public static String getGroupCalendarTopTagRecord(long vid, long tid) {
        // Same key scheme as the calendar record, under its own prefix, which keeps the two
        // records apart.
        String keyName = "KEY_GROUP_CALENDAR_TOP_TAG_RECORD" + vid + tid;
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        return commonConfig.getString(keyName, "");
    }

    public static void setGroupCalendarTopTagRecord(String record, long vid, long tid) {
        String keyName = "KEY_GROUP_CALENDAR_TOP_TAG_RECORD" + vid + tid;
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        commonConfig.putString(keyName, record);
    }

    public static int getAttributeboardModifyChannelEntranceType(String uid, int defValue) {
        // Keyed by a string instead of a numeric id; the setter must be given the same text to
        // reach the same key, and a null suffix becomes the text null.
        String keyName = "ATTRIBUTEBOARD_MODIFY_CHANNEL_ENTRANCE_TYPE" + uid;
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        return commonConfig.getInt(keyName, defValue);
    }

    public static void setAttributeboardModifyChannelEntranceType(String name, int type) {
        String keyName = "ATTRIBUTEBOARD_MODIFY_CHANNEL_ENTRANCE_TYPE" + name;
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        commonConfig.putInt(keyName, type);
    }

    public static void setAttributeBoardBindBusinessReported(String name) {
        // Only ever writes true; isAttributeBoardBindBusinessReported reads false until then.
        String keyName = "IS_ATTRIBUTE_BOARD_BINDBUSSINESS_ACCOUNT_REPORTED" + name;
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        commonConfig.putBoolean(keyName, true);
    }

    public static boolean isAttributeBoardBindBusinessReported(String name) {
        String keyName = "IS_ATTRIBUTE_BOARD_BINDBUSSINESS_ACCOUNT_REPORTED" + name;
        ConfigPreference commonConfig = getInstance().getCommonConfig();
        return commonConfig.getBoolean(keyName, false);
    }

    public static boolean hasAssignableCustomerList(long vid) {
        // Reads false until setHasAssignableCustomerList stores true for the vid.
        String keyName = "key_has_assignable_customer_list" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getBoolean(keyName, false);
    }

    public static void setHasAssignableCustomerList(long vid) {
        String keyName = "key_has_assignable_customer_list" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putBoolean(keyName, true);
    }

    public static boolean isSecretGenderSupported(long vid) {
        // Reads false for a vid with nothing stored.
        String keyName = "key_is_support_secret_gender" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getBoolean(keyName, false);
    }

    public static boolean isMigrateExternalStorage() {
        // The external-storage migration flags live in the sp_root_setting file through
        // SharedPrefsManager, not in the common store, so they do not depend on processMode or the
        // singleton.
        return SharedPrefsManager.getPrefs("sp_root_setting").getBoolean("key_migrate_external_storage", false);
    }

    public static void setMigrateExternalStorage(boolean flag) {
        SharedPrefsManager.getEditor("sp_root_setting")
            .putBoolean("key_migrate_external_storage", flag)
            .apply();
    }

    public static boolean isNeedMigrateExternalStorage() {
        return SharedPrefsManager.getPrefs("sp_root_setting").getBoolean("key_need_migrate_external_storage", false);
    }

    public static void setNeedMigrateExternalStorage(boolean flag) {
        SharedPrefsManager.getEditor("sp_root_setting")
            .putBoolean("key_need_migrate_external_storage", flag)
            .apply();
    }

    public static boolean isCustomerAnalysisGuideHidden(long vid) {
        // Unlike the set-once flags, this hide state can be written back to false through
        // setCustomerAnalysisGuideHide.
        String keyName = "customer_analysis_guide_hide" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getBoolean(keyName, false);
    }

    public static void setCustomerAnalysisGuideHide(long vid, boolean flag) {
        String keyName = "customer_analysis_guide_hide" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putBoolean(keyName, flag);
    }

    public static boolean isWorkOffStateInAttendance(boolean fallback, long vid) {
        String keyStr = "key_work_off_state_in_attendance";
        // Built with String.format and an underscore: vid 42 gives
        // key_work_off_state_in_attendance_42, unlike the direct concatenation used elsewhere. The
        // caller's fallback comes back when nothing is stored.
        String formatKey = String.format("%1$s_%2$d", keyStr, vid);
        ConfigPreference configPreference = getInstance().getCommonConfig();
        return configPreference.getBoolean(formatKey, fallback);
    }

    public static void setWorkOffStateInAttendance(boolean state, long vid) {
        String keyStr = "key_work_off_state_in_attendance";
        String formatKey = String.format("%1$s_%2$d", keyStr, vid);
        ConfigPreference configPreference = getInstance().getCommonConfig();
        configPreference.putBoolean(formatKey, state);
    }

    public static boolean isWorkOffDisturbModeOpenManual(boolean fallback, long vid) {
        String keyStr = "key_work_off_disturb_mode_open_manual";
        // Same underscore key scheme as the attendance state, under its own prefix.
        String formatKey = String.format("%1$s_%2$d", keyStr, vid);
        ConfigPreference configPreference = getInstance().getCommonConfig();
        return configPreference.getBoolean(formatKey, fallback);
    }

    public static void setWorkOffDisturbModeOpenManual(boolean state, long vid) {
        String keyStr = "key_work_off_disturb_mode_open_manual";
        String formatKey = String.format("%1$s_%2$d", keyStr, vid);
        ConfigPreference configPreference = getInstance().getCommonConfig();
        configPreference.putBoolean(formatKey, state);
    }

    public static String getLoginForgetPwdAccount() {
        // The forget-password account key is global, not per vid, and is read with getString
        // without a default.
        ConfigPreference configPreference = getInstance().getCommonConfig();
        return configPreference.getString("key_login_forget_pwd_account");
    }

    public static void setLoginForgetPwdAccount(String account) {
        ConfigPreference configPreference = getInstance().getCommonConfig();
        configPreference.putString("key_login_forget_pwd_account", account);
    }

    public static boolean isFromLoginForgetPwd() {
        // Stays as last written by setFromLoginForgetPwd; reads false when nothing has been
        // stored.
        ConfigPreference configPreference = getInstance().getCommonConfig();
        return configPreference.getBoolean("key_is_from_login_forget_pwd", false);
    }

    public static void setFromLoginForgetPwd(boolean state) {
        ConfigPreference configPreference = getInstance().getCommonConfig();
        configPreference.putBoolean("key_is_from_login_forget_pwd", state);
    }

    public static boolean isAddMeWeworkElectronicCardSet(long vid) {
        // Per-vid flag; the clicked flag written by setAddMeWeworkElectronicCardClicked uses a
        // separate global key and does not change it.
        String keyName = "key_add_me_wework_electronic_card_has_set" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getBoolean(keyName, false);
    }

    public static void setAddMeWeworkElectronicCardClicked() {
        ConfigPreference configPreference = getInstance().getCommonConfig();
        configPreference.putBoolean("key_add_me_wework_electronic_card_clicked", true);
    }

    public static int getElectronicCardSelectedId(int defaultValue, long vid) {
        // Per-vid selected card id; the caller's default comes back when none is stored.
        String keyName = "KEY_ELECTRONIC_CARD_SELECTED_ID" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getInt(keyName, defaultValue);
    }

    public static void setElectronicCardSelectedId(int styleId, long vid) {
        String keyName = "KEY_ELECTRONIC_CARD_SELECTED_ID" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putInt(keyName, styleId);
    }

    public static long getCircleCorpLastRefreshTime(long vid) {
        // Returns 0 when no refresh time has been stored for the vid.
        String keyName = "key_circle_corp_last_refresh_time" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getLong(keyName, 0L);
    }

    public static void setCircleCorpLastRefreshTime(long time, long vid) {
        String keyName = "key_circle_corp_last_refresh_time" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putLong(keyName, time);
    }

    public static boolean isBigImageElectronicCardClicked() {
        // Global flag with no account suffix, false until setBigImageElectronicCardClicked runs.
        ConfigPreference configPreference = getInstance().getCommonConfig();
        return configPreference.getBoolean("key_big_image_electronic_card_clicked", false);
    }

    public static void setBigImageElectronicCardClicked() {
        ConfigPreference configPreference = getInstance().getCommonConfig();
        configPreference.putBoolean("key_big_image_electronic_card_clicked", true);
    }

    public static int getLoginFindCorpType() {
        ConfigPreference preference = getInstance().getCommonConfig();
        // Global int, 0 when unset.
        return preference.getInt("key_login_find_corp_type", 0);
    }

    public static void setLoginFindCorpType(int type) {
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putInt("key_login_find_corp_type", type);
    }

    public static int getReportState() {
        ConfigPreference preference = getInstance().getCommonConfig();
        // Reads the report state with default 0; the key has no account suffix.
        return preference.getInt("key_report_state_key", 0);
    }

    public static boolean isUploadContactPhoneFromTabClick(long vid) {
        String keyName = "key_setting_show_upload_contact_phone_from_tab_click" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getBoolean(keyName, false);
    }

    public static void setUploadContactPhoneFromTabClick(boolean state, long vid) {
        String keyName = "key_setting_show_upload_contact_phone_from_tab_click" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putBoolean(keyName, state);
    }

    public static boolean isAllowUploadContactPhone(long vid, boolean check) {
        String keyName = "key_setting_allow_upload_contact_phone_" + vid;
        // check is evaluated first; when it is false the store is not read and the result is
        // false. The key ends in an underscore, so vid 42 gives
        // key_setting_allow_upload_contact_phone_42.
        return check && getInstance().getCommonConfig().getBoolean(keyName, false);
    }

    public static void setAllowUploadContactPhone(boolean state, long vid) {
        String keyName = "key_setting_allow_upload_contact_phone_" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putBoolean(keyName, state);
    }

    public static void setToolPanelHelpBarShown(boolean state, long vid) {
        String keyName = "key_has_show_tool_panel_help_bar" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putBoolean(keyName, state);
    }

    public static boolean hasToolPanelHelpBarShown(long vid) {
        String keyName = "key_has_show_tool_panel_help_bar" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        // Uses contains, not getBoolean: true as soon as any value has been written for the vid,
        // even false, whereas isToolPanelHelpBarShown reports the stored value itself.
        return preference.contains(keyName);
    }

    public static boolean isToolPanelHelpBarShown(long vid) {
        String keyName = "key_has_show_tool_panel_help_bar" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getBoolean(keyName, false);
    }

    public static boolean isQuickReplyGuidePageShown(long vid) {
        String keyName = "ke_quick_reply_guide_page" + vid;
        // True while the counter is 0 or absent, and false after setQuickReplyGuidePage writes 1
        // for the vid.
        int count = getInstance().getCommonConfig().getInt(keyName, 0);
        return count == 0;
    }

    public static void setQuickReplyGuidePage(long vid) {
        String keyName = "ke_quick_reply_guide_page" + vid;
        getInstance().getCommonConfig().putInt(keyName, 1);
    }

    public static int getConnectPcBarEntrance(long vid) {
        // Stored int, default 0; setConnectPcBarEntrance writes the same key, taking its arguments
        // in vid-first order.
        String keyName = "key_show_connect_pc_bar_enterance" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getInt(keyName, 0);
    }

    public static void setShowConvCreateHighlight(int state, long vid) {
        // Shares its key with getShowConvCreateHighlight, which reads 0 when nothing is stored.
        String keyName = "key_to_show_conv_create_highlight" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putInt(keyName, state);
    }

    public static int getElectronicCardStyleId(long vid) {
        // A separate key from KEY_ELECTRONIC_CARD_SELECTED_ID, so the style id and the selected id
        // are stored independently; default 0.
        String keyName = "key_electronic_card_style_id" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getInt(keyName, 0);
    }

    public static void setElectronicCardStyleId(int styleId, long vid) {
        String keyName = "key_electronic_card_style_id" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putInt(keyName, styleId);
    }

    public static void setConnectPcBarEntrance(long vid, int entrance) {
        String keyName = "key_show_connect_pc_bar_enterance" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putInt(keyName, entrance);
    }

    public static boolean isElectronicCardEditRedpointShown(long vid) {
        String keyName = "key_show_electronic_card_edit_redpoint" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        // Defaults to true, so the red point counts as shown until clearElectronicCardEditRedpoint
        // stores false for the vid.
        return preference.getBoolean(keyName, true);
    }

    public static void setTargetSdk31Reported(long vid, boolean state) {
        // Takes vid first and state second, the reverse of most setters here.
        String keyName = "key_is_target_sdk_31_reported" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putBoolean(keyName, state);
    }

    public static void clearElectronicCardEditRedpoint(long vid) {
        String keyName = "key_show_electronic_card_edit_redpoint" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putBoolean(keyName, false);
    }

    public static boolean isElectronicCardEditRedpoint2Shown(long vid) {
        String keyName = "key_show_electronic_card_edit_redpoint2" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        // Defaults to true like the first red point, under a key of its own.
        return preference.getBoolean(keyName, true);
    }

    public static boolean isTargetSdk31Reported(long vid) {
        String keyName = "key_is_target_sdk_31_reported" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        // Defaults to true: a vid with nothing stored reads as already reported, and only an
        // explicit false from setTargetSdk31Reported makes it false.
        return preference.getBoolean(keyName, true);
    }

    public static boolean isFirstGrpWelcomeMsgPageClicked(long vid) {
        String keyName = "key_is_first_grp_welcome_msg_page_clicked" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getBoolean(keyName, false);
    }

    public static void setFirstGrpWelcomeMsgPageClicked(long vid) {
        String keyName = "key_is_first_grp_welcome_msg_page_clicked" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putBoolean(keyName, true);
    }

    public static boolean isDataReportVerified() {
        ConfigPreference preference = getInstance().getCommonConfig();
        // Global flag, false when unset.
        return preference.getBoolean("key_data_report_verify", false);
    }

    public static boolean isReadBurnMsgTipConfirmed() {
        // The read-burn and switch-account tip confirmations live in the sp_feature_setting file
        // through SharedPrefsManager, not in the common store.
        return SharedPrefsManager.getPrefs("sp_feature_setting").getBoolean("key_open_read_burn_msg_tip_confirm", false);
    }

    public static void setReadBurnMsgTipConfirm(boolean flag) {
        SharedPrefsManager.getEditor("sp_feature_setting").putBoolean("key_open_read_burn_msg_tip_confirm", flag).apply();
    }

    public static boolean isSwitchAccountTipsConfirmed() {
        return SharedPrefsManager.getPrefs("sp_feature_setting").getBoolean("key_switch_account_tips_confirm", false);
    }

    public static void setSwitchAccountTipsConfirm(boolean flag) {
        SharedPrefsManager.getEditor("sp_feature_setting").putBoolean("key_switch_account_tips_confirm", flag).apply();
    }

    public static int getShowConvCreateHighlight(long vid) {
        String keyName = "key_to_show_conv_create_highlight" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getInt(keyName, 0);
    }

    public static void setShowAddSelfWechatText(long vid) {
        String keyName = "key_to_show_add_self_wechat_text" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        // Writes 1 into an int key, as setShowConvWechatAdd does for its own key.
        preference.putInt(keyName, 1);
    }

    public static void setShowConvWechatAdd(long vid) {
        String keyName = "key_to_show_conv_wechat_add" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putInt(keyName, 1);
    }

    public static int getWeixinAvatarLocalMode(int defaultValue) {
        ConfigPreference preference = getInstance().getCommonConfig();
        // Device-wide int with no account suffix; the caller's default comes back when unset.
        return preference.getInt("key_tencnet_show_weixin_avatar_local_mode", defaultValue);
    }

    public static void setWeixinAvatarLocalMode(int type) {
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putInt("key_tencnet_show_weixin_avatar_local_mode", type);
    }

    public static String getSettingLanguage() {
        ConfigPreference preference = getInstance().getCommonConfig();
        // Empty string when no language has been stored.
        return preference.getString("key_setting_language", "");
    }

    public static void setSettingLanguage(String language) {
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putString("key_setting_language", language);
    }

    public static boolean isMomentsAuthConfigTipsShown(long vid) {
        String keyName = "key_is_show_moments_auth_config_tips" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getBoolean(keyName, false);
    }

    public static void setMomentsAuthConfigTipsShown(boolean state, long vid) {
        String keyName = "key_is_show_moments_auth_config_tips" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putBoolean(keyName, state);
    }

    public static int getPadLoginType() {
        // The pad login type sits in the sp_login_setting file, default 0.
        return SharedPrefsManager.getPrefs("sp_login_setting").getInt("key_pad_login_type", 0);
    }

    public static void setPadLoginType(int state) {
        SharedPrefsManager.getEditor("sp_login_setting").putInt("key_pad_login_type", state).apply();
    }

    @Deprecated
    public static int getLoginType() {
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getInt("key_login_type", 0);
    }

    public static String getWxFinderFeedListSelf(long vid) {
        String keyName = "KEY_WXFINDER_FEEDLIST_SELF" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getString(keyName, "");
    }

    public static String getWxFinderFeedLiveStoppedObjectIdList() {
        ConfigPreference preference = getInstance().getCommonConfig();
        // Global string, empty when unset.
        return preference.getString("KEY_WXFINDER_FEEDLIVE_STOPEDOBJECTID_LIST", "");
    }

    public static String getWxLocalInfoAvatarUrlByVid(long vid) {
        // Logs the vid on every read; the value is read with getString without a default.
        Logger7.log("ConfigFactory", "getWxLocalInfoAvatarUrlByVid vid:" + vid);
        String keyName = "key_wx_avatar_url" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        return preference.getString(keyName);
    }

    public static void setWxLocalInfoAvatarUrlByVid(long vid, String url) {
        Logger7.log("ConfigFactory", "setWxLocalInfoAvatarUrlByVid vid:" + vid + ",wxAvatarUrl:" + url);
        String keyName = "key_wx_avatar_url" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putString(keyName, url);
    }

    public static boolean isGroupManageNeedShowUpgradeWxRoom(long vid) {
        String keyName = "key_is_group_manage_need_show_upgrade_wx_Room" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        // Reads false until a value is stored for the vid.
        return preference.getBoolean(keyName, false);
    }

    public static void setGroupManageNeedShowUpgradeWxRoom(long vid, boolean state) {
        String keyName = "key_is_group_manage_need_show_upgrade_wx_Room" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putBoolean(keyName, state);
    }

    public static void setOutFriendWechatTipsShown(boolean state, long vid) {
        String keyName = "key_out_friend_item_support_wechat_tips_show" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        preference.putBoolean(keyName, state);
    }

    public static void setSupportAddWechatShown(boolean state, long vid) {
        ConfigPreference preference = getInstance().getCommonConfig();
        // The key is built inline: vid 9 gives show_support_add_wechat_key9.
        preference.putBoolean("show_support_add_wechat_key" + vid, state);
    }

    public static void setMeetingRemindConfig(long vid, int config) {
        String keyName = "KEY_MEETING_REMIND_CONFIG" + vid;
        ConfigPreference preference = getInstance().getCommonConfig();
        // Per-vid int stored exactly as given.
        preference.putInt(keyName, config);
    }

}

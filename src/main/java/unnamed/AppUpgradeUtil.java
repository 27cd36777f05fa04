/*
 * Runs the per-launch upgrade checks. handleUpgrade decides once whether this launch follows an
 * install over an older version, by comparing the current name-plus-build version with the stored
 * last version. That one flag then drives cache clearing, login-config checks, cloud-service tips,
 * privacy initialisation, storage migration and the default language. Several steps are posted to
 * TaskExecutor2 or ThreadUtil with delays, so they run after handleUpgrade returns and in no fixed
 * order against each other. State lives in feature flags, the keyUpgrade shared preferences, an
 * MMKV store and the stored last version, which gets the current version at the end of
 * handleUpgrade when they differ.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.utils.AppUpgradeUtilExtKt;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.launch.init.task.file.FileTaskManager;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.HostInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppUpgradeUtil {

    private static final String TAG = "AppUpgradeUtil";

    public static void logoutUser() {
        AppUpgradeUtil.logout();
    }

    public static void resetLoginConfig() {
        AppUpgradeUtil.saveLoginConfig();
    }

    public static void openServerSettingLogin() {
        AppUpgradeUtil.openLoginWxAuth();
    }

    /**
     * Clears the caches through FileUtil only on an overwrite install where at least one of the
     * three upgrade flags is still false. All three are then set true whatever happened, so once
     * they are stored a later call does not clear again.
     */
    public static void handleSmCacheUpgrade(boolean isOverwriteInstall) {
        if (isOverwriteInstall &&
                (!FeatureFlags.smCacheUpgradedFirst.get().booleanValue() ||
                        !FeatureFlags.smCacheUpgradedThird.get().booleanValue() ||
                        !FeatureFlags.smCacheUpgradedSecond.get().booleanValue())) {
            // 首次覆盖安装需要删除掉SM的文件
            Logger.warn(TAG, "upgradeDeleteSmCache");
            FileUtil.clearCaches();
        }
        FeatureFlags.smCacheUpgradedFirst.set(true);
        FeatureFlags.smCacheUpgradedThird.set(true);
        FeatureFlags.smCacheUpgradedSecond.set(true);
    }

    /**
     * Starts the login activity built by AccountProvider from the application context, marking the
     * intent with extra_is_from_server_setting.
     */
    public static void openLoginWxAuth() {
        Intent intent = AccountProvider.get().createIntent_LoginWxAuthActivity(WwUtil.appContext, false);
        intent.putExtra("extra_is_from_server_setting", true);
        WwUtil.startActivity(intent);
    }

    /**
     * @return a negative number, zero or a positive number as version1 is lower than, equal to or higher than version2
     */
    public static int compareVersion(String version1, String version2) {
        Logger.info(TAG, "compareFullVersion v1=" + version1 + ", v2=" + version2);
        // Blank inputs rank before any non-blank one: two blanks are equal, a blank left side
        // gives -1 and a blank right side gives 1.
        if (StringUtils.isBlankString(version1) && StringUtils.isBlankString(version2)) {
            return 0;
        }
        if (StringUtils.isBlankString(version1) && !StringUtils.isBlankString(version2)) {
            return -1;
        }
        if (!StringUtils.isBlankString(version1) && StringUtils.isBlankString(version2)) {
            return 1;
        }
        // Splits on literal dots and compares parts as longs, so "1.10" ranks above "1.9"; for
        // "1.2.3" against "1.10" the second part decides, 2 < 10, and the result is -1.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int index = 0;
        // 获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);

        // 循环判断每位的大小
        try {
            while (index < minLen) {
                long part1 = Long.parseLong(version1Array[index]);
                long part2 = Long.parseLong(version2Array[index]);
                if (part1 != part2) {
                    return part1 < part2 ? -1 : 1;
                }
                index++;
            }
        } catch (Throwable t) {
            // 捕捉异常打印错误信息
            Logger.debug(TAG, t.getMessage());
        }
        // Reached when all shared parts match or a part fails to parse as a number; the version
        // with more parts wins, so "1.2" against "1.2.0" gives -1, and "1.a" against "1.b" gives 0
        // because parsing throws and both have two parts.
        return Integer.compare(version1Array.length, version2Array.length);
    }

    public static String getCurrentVersion() {
        return WwUtil.appVersionName + "." + WwUtil.getBuildNumber();
    }

    public static boolean isOverwriteInstall() {
        // True only when a last version was stored and the current one ranks strictly higher. A
        // fresh install has a blank last version, which compareVersion ranks lower, so only the
        // blank check keeps that case false; relaunching the same version or a downgrade also
        // gives false.
        return compareVersion(getCurrentVersion(), AppUpgradeUtilExtKt.getLastVersion()) > 0
                && !StringUtils.isBlankString(AppUpgradeUtilExtKt.getLastVersion());
    }

    public static void logout() {
        LoginModeUtil.setLastLoginType(LoginModeUtil.LoginType.TYPE_UNKNOWN);
        AccountProvider.get().doLogout(WwUtil.appContext);
    }

    public static boolean isRtxteamReaded() {
        return isMarkRtxteamReaded();
    }

    public static boolean isMarkRtxteamReaded() {
        // Defaults to false when the key was never written, so the one-time mark-as-read task in
        // handleUpgrade keeps running until true is stored.
        return SharedPrefsManager.getPrefs("keyUpgrade").getBoolean("mark_rtxteam_readed", false);
    }

    public static void saveLoginConfig() {
        // Replaces the stored login config with a Gson-serialised ContactInfo2 whose only set
        // field is the build's default agency name.
        ContactInfo2 enterpriseInfo = new ContactInfo2();
        enterpriseInfo.setName(BuildConfig.DEFAULT_AGENCY_NAME);
        String loginConfig = new Gson().toJson(enterpriseInfo);
        MMKV.mmkvWithID("login_config", 2).putString("login_config_data", loginConfig);
    }

    public static void setMarkRtxteamReaded(boolean isMarkRtxteamReaded) {
        // apply() writes to disk in the background; the new value is visible in memory at once.
        SharedPrefsManager.getPrefs("keyUpgrade").edit().putBoolean("mark_rtxteam_readed", isMarkRtxteamReaded).apply();
    }

    public static void setCloudServiceUpgradeTipsShown(boolean isshown) {
        // The key comes from AccountProvider rather than a constant, but lives in the same
        // keyUpgrade preferences.
        SharedPrefsManager.getPrefs("keyUpgrade").edit().putBoolean(AccountProvider.get().getIsShowCloudServiceUpgradeTipsPrefix(), isshown).apply();
    }

    public static void updateLoginConfig() {
        // With a host already configured and a default agency name in the build, checks five
        // seconds later whether the corp agency name still matches. A mismatch logs the user out,
        // rewrites the login config with the default name and opens the login screen, in that
        // order.
        if ((HostInfo.hasSet()) && !StringUtils.isBlankString(BuildConfig.DEFAULT_AGENCY_NAME)) {
            TaskExecutor2.executeDelayed(new Runnable() {
                @Override
                public void run() {
                    String agencyName = LoginDomainUtil.getCorpAgencyName();
                    Logger.log(4, TAG, "updateLoginConfig start agencyName " + agencyName + ", BuildConfig.DEFAULT_AGENCY_NAME:" + BuildConfig.DEFAULT_AGENCY_NAME);
                    if (BuildConfig.DEFAULT_AGENCY_NAME.equals(agencyName)) {
                        Logger.log(4, TAG, "updateLoginConfig agencyName equal");
                    } else {
                        Logger.log(4, TAG, "updateLoginConfig agencyName not equal");
                        AppUpgradeUtil.logoutUser();
                        AppUpgradeUtil.resetLoginConfig();
                        AppUpgradeUtil.openServerSettingLogin();
                    }
                }
            }, 5000L);
        } else if ((!StringUtils.isBlankString(BuildConfig.DEFAULT_INTRANET_HOST) || !StringUtils.isBlankString(BuildConfig.DEFAULT_EXTRANET_HOST)) && HostInfo.hasSet()) {
            // Reached only when HostInfo has been set and the build has no default agency name;
            // the build's default intranet and extranet hosts and ports then overwrite the stored
            // ones, provided at least one host is non-blank.
            HostInfo.setHostInfo(BuildConfig.DEFAULT_INTRANET_HOST, BuildConfig.DEFAULT_INTRANET_PORT, BuildConfig.DEFAULT_EXTRANET_HOST, BuildConfig.DEFAULT_EXTRANET_PORT);
        }
    }

    public static void handleUpgrade() {
        // Computed once so every step sees the same answer, even after the last version changes at
        // the end of this method.
        final boolean isOverwriteInstall = isOverwriteInstall();
        // Runs on every launch, not only on upgrades, because it also stores the three cache
        // flags.
        handleSmCacheUpgrade(isOverwriteInstall);

        if (isOverwriteInstall) {
            Logger.log(4, TAG, "isOverwriteInstallation");

            updateLoginConfig();
            OverwriteInstallHandler.onOverwriteInstall();
        }

        if (isOverwriteInstall) {
            // Ten seconds later, in a cloud-service build where VoIP, meetings or external
            // contacts are available, records the cloud-service upgrade tip as shown; otherwise
            // the preference is left untouched.
            TaskExecutor2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isMeetingEnabled = ConfigManager2.get().meetingEnabled();
                    Logger.log(4, TAG, "ww248CloudService: " + WwUtil.appConfig.isWw248CloudService()
                            + ", isSupportVoip: " + WwUtil.isSupportVoip()
                            + ", meetingAppEnabled: " + isMeetingEnabled
                            + ", isCloudServiceOpenOutContact: " + EnterpriseMgrProvider.get().isCloudServiceOpenOutContact());
                    if (WwUtil.appConfig.isWw248CloudService() &&
                            (WwUtil.isSupportVoip()
                                    || isMeetingEnabled
                                    || EnterpriseMgrProvider.get().isCloudServiceOpenOutContact())
                    ) {
                        AppUpgradeUtil.setCloudServiceUpgradeTipsShown(true);
                    }
                }
            }, 10000L);
        }

        if (isOverwriteInstall) {
            // An upgrade from a version where the user never agreed to the privacy policy still
            // runs the post-agreement initialisation, off the calling thread.
            if (!SharedPreferenceUtil.hasAgreedPrivacy()) {
                Logger.info(TAG, "覆盖安装，但是没有同意过隐私政策，补枪");
                ThreadUtil.execute(() -> AccountProvider.get().initAfterAgreedPrivacy());
            }

            Logger.info(TAG, "BuildConfig.migrateExternalStorage is " + BuildConfig.migrateExternalStorage
                    + ", ConfigFactory.haveMigrateExternalStorage is " + ConfigFactory.isMigrateExternalStorage());
            // 是否需要转移数据
            if (BuildConfig.migrateExternalStorage && !ConfigFactory.isMigrateExternalStorage()) {
                // The need flag is stored before the task starts, so a later launch that is not an
                // upgrade can still resume the migration through the check in the else branch.
                ConfigFactory.setNeedMigrateExternalStorage(true);
                FileTaskManager.tryStartTask();
            }
        } else {
            // Set only here and not cleared in this method, so other code can read the result
            // through WwUtil.
            WwUtil.isNotOverwriteInstall = true;
            Logger.info(TAG, "BuildConfig.migrateExternalStorage is " + BuildConfig.migrateExternalStorage
                    + ", ConfigFactory.haveMigrateExternalStorage is " + ConfigFactory.isMigrateExternalStorage()
                    + "， ConfigFactory.whetherNeedMigrateExternalStorage() is " + ConfigFactory.isNeedMigrateExternalStorage());
            // 是否需要转移数据
            if (BuildConfig.migrateExternalStorage && !ConfigFactory.isMigrateExternalStorage() && ConfigFactory.isNeedMigrateExternalStorage()) {
                // Starts the migration only if an earlier upgrade launch stored the need flag and
                // the migration has not finished.
                FileTaskManager.tryStartTask();
            }
        }

        if (LocaleUtil2.shouldInitLanguage()) {
            // 语言初始化
            Locale tmpLocale = LocaleUtil2.getSavedLocale();
            // With no saved language, upgraded users get Simplified Chinese while new installs
            // follow the system locale.
            if (tmpLocale == null || TextUtils.isEmpty(tmpLocale.getLanguage())) {
                tmpLocale = isOverwriteInstall ? Locale.SIMPLIFIED_CHINESE : LocaleUtil2.getSystemLocale();
            }
            Locale finalLocale = tmpLocale;
            // Applied on the UI thread. The saved language joins language and country with no
            // separator, so zh and CN give zhCN, and the server locale is then pushed to both
            // Application classes.
            TaskExecutor2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.info(TAG, "init language on main thread", finalLocale);
                    LogoutMonitor.setLocale(finalLocale, WwUtil.appContext);
                    LogoutMonitor.saveLanguage(finalLocale.getLanguage() + finalLocale.getCountry());
                    Application.getInstance().setLocaleToSrv(LogoutMonitor.getServerLocale());
                    com.tencent.wework.foundation.logic.Application.getInstance().setLocaleToSrv(LogoutMonitor.getServerLocale());
                }
            });
        }

        // 将符合条件的未读会话标记为已读，只执行一次
        TaskExecutor2.executeDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped for cloud-service clients and once the mark is saved. The list is copied
                // first so marking conversations does not change the collection being iterated.
                if (!ConfigManager2.get().getCloundServiceClient() && !isRtxteamReaded()) {
                    List<ConversationItem2> conversationList = new ArrayList<>(MessageManager.get().getSortedConversationList());
                    for (ConversationItem2 conversationItem : conversationList) {
                        if (conversationItem.isRtxTeam() && !conversationItem.isRead()) {
                            ConversationManager2.get().getConversationService().MarkReaded(conversationItem.getConversation());

                            // Stored only after an unread conversation of this kind is found, so
                            // if none exist the scan repeats on later launches.
                            setMarkRtxteamReaded(true);
                            Logger.log(4, TAG, "setMarkRtxteamReaded");
                        }
                    }
                }
            }
        }, 5000L);

        // Runs last so the version checks above still see the previous value. The current version
        // goes to onFirstLaunch only when it differs from the stored one, which includes a fresh
        // install.
        if (!AppUpgradeUtilExtKt.getLastVersion().equals(getCurrentVersion())) {
            Logger.log(4, TAG, "update app version");
            AppUpgradeUtilExtKt.onFirstLaunch(getCurrentVersion());
        }
    }

}

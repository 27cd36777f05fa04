/*
 * Coordinates two upgrade checks and their dialogs through static state. checkUpgrade records
 * whether the check is manual and runs UpgradeCheckTask. Its reply either leads to
 * showUpgradeDialog, which posts ShowUpgradeDialogTask, or falls back to requestCloudVersion,
 * whose matching reply goes through processCloudVersion to a dialog that opens a browser link.
 * Show counts, last-show times, cloud-prompt timestamps and a change flag persist in the
 * "upgrade_info" preferences. Update availability, latest version, config version, the
 * dialog-enabled flag and the manual flag live in static fields shared by every caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Upgrade;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.launch.DownloadAppUtils;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.DomainInfo;

import java.util.Locale;

public class UpgradeManager {
    /**
     * Written by UpgradeResultCallback and processCloudVersion; read through isUpdateAvailable.
     */
    public static boolean updateAvailable = false;
    /**
     * An empty string means no newer version is known; UpgradeResultCallback resets it to "" when
     * none is found.
     */
    public static String latestVersion = "";
    /**
     * Zero after an absent or type-0 upgrade reply; otherwise the reply's upgradeConfigVersion,
     * which UpgradeResultCallback also builds into its red-point preference key.
     */
    public static int configVersion = 0;
    /**
     * Cleared when the cloud check returns -63000003; read through isShowDialogEnabled.
     */
    public static boolean showDialogEnabled = true;
    /**
     * Set once from DownloadAppUtils.getInstance() and handed out by getDownloadAppUtils to all
     * the upgrade classes.
     */
    public static DownloadAppUtils downloadAppUtils = DownloadAppUtils.getInstance();
    /**
     * Set by checkUpgrade and cleared by ShowUpgradeDialogTask after it shows a dialog; it decides
     * which activity hosts that dialog.
     */
    public static boolean manualCheck = false;

    /**
     * The task constructor takes delayTime before the file id and size, so the arguments are
     * reordered here; UpgradeResultCallback passes a delay of 0 for manual checks and 2000
     * otherwise.
     */
    public static void showUpgradeDialog(final boolean cancelable, final String title, final String content, final String newVersionName, final String upgradeUrl, String localUpgradeUrl, final String localUpgradeFileid, final long localUpgradeSize, final int delayTime) {
        Logger.info("UpgradeManager", "is going to show update dialog");

        TaskExecutor2.postDelayed(
                new ShowUpgradeDialogTask(cancelable, title, content, newVersionName, upgradeUrl, localUpgradeUrl, delayTime, localUpgradeFileid, localUpgradeSize),
                delayTime);
    }

    /**
     * Each setter returns the value it stores, so a caller can set and test in one expression.
     */
    public static boolean setUpdateAvailable(boolean updateAvailable) {
        UpgradeManager.updateAvailable = updateAvailable;
        return updateAvailable;
    }

    public static String getLatestVersion() {
        return latestVersion;
    }

    public static String setLatestVersion(String latestVersion) {
        UpgradeManager.latestVersion = latestVersion;
        return latestVersion;
    }

    public static int getConfigVersion() {
        return configVersion;
    }

    public static int setConfigVersion(int configVersion) {
        UpgradeManager.configVersion = configVersion;
        return configVersion;
    }

    /**
     * checkCloudVersion and handleCloudVersionRsp only forward to requestCloudVersion and
     * processCloudVersion.
     */
    public static void checkCloudVersion(final boolean isManual, UpgradeCheckListener resultCallback) {
        requestCloudVersion(isManual, resultCallback);
    }

    public static DownloadAppUtils getDownloadAppUtils() {
        return downloadAppUtils;
    }

    /**
     * Forwards to needShowDialog and so shares its side effect of recording a show in preferences.
     */
    public static boolean shouldShowUpgrade(final boolean isManual, Upgrade.UpGradeInfoRsp resp) {
        return needShowDialog(isManual, resp);
    }

    public static boolean setShowDialogEnabled(boolean showDialogEnabled) {
        UpgradeManager.showDialogEnabled = showDialogEnabled;
        return showDialogEnabled;
    }

    public static void handleCloudVersionRsp(Upgrade.CheckMinVersionRsp resp, final boolean isManual, UpgradeCheckListener resultCallback) {
        processCloudVersion(resp, isManual, resultCallback);
    }

    public static boolean isManualCheck() {
        return manualCheck;
    }

    public static boolean setManualCheck(boolean manualCheck) {
        UpgradeManager.manualCheck = manualCheck;
        return manualCheck;
    }

    /**
     * The language prompt appears only when WwUtil.needCheckLanguage and the language check are
     * both on, LogoutMonitor reports a nonzero state and the current language is unsupported; in
     * every other case the callback, if given, gets 1 at once.
     */
    public static void checkUpdateServer(@Nullable ICommonResultCallback resultCallback) {
        Logger.info("UpgradeManager", "checkUpdateServer for language: ",
                WwUtil.needCheckLanguage, LocaleUtil2.isLanguageCheckEnabled(), LogoutMonitor.getState(), LocaleUtil2.isCurrentLanguageSupported());
        if (WwUtil.needCheckLanguage && LocaleUtil2.isLanguageCheckEnabled() && LogoutMonitor.getState() != 0 && !LocaleUtil2.isCurrentLanguageSupported()) {
            Activity topActivity = ActivityLifecycleManager.getTopActivity();
            Logger.info("UpgradeManager", "show Common dialog: ", topActivity.toString());
            DialogUtil.showConfirmDialog(topActivity, null, WwUtil.getString(StringIds.languageTipMessage),
                    WwUtil.getString(StringIds.languageTipContinue), WwUtil.getString(StringIds.switchToChinese),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            switch (which) {
                                // Continue keeps the current language and reports 1.
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    if (resultCallback != null) {
                                        resultCallback.onResult(1);
                                    }
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    // Switch shows progress on a SuperActivity and asks for
                                    // Simplified Chinese; once the switch calls back, it restarts
                                    // the main activity, finishes the old one and dismisses the
                                    // dialog.
                                    if (topActivity instanceof SuperActivity) {
                                        ((SuperActivity) topActivity).showProgress("");
                                    }
                                    ActivityStackManager2.getInstance().updateLanguageEnvWithCallback_LanguageUtils(Locale.SIMPLIFIED_CHINESE, (errCode, errMsg) -> {
                                        if (topActivity instanceof SuperActivity) {
                                            ((SuperActivity) topActivity).dismissProgress();
                                        }
                                        WwUtil.startActivity(topActivity, MainActivityIntents.createMainActivityIntent(true));
                                        topActivity.finish();
                                        dialog.dismiss();
                                    });
                                    // This 0 is sent right after the switch is requested, before
                                    // its callback runs.
                                    if (resultCallback != null) {
                                        resultCallback.onResult(0);
                                    }
                                    break;
                            }
                        }
                    }).setCanceledOnTouchOutside(false);
            // Cleared once the prompt is shown, so later calls take the else branch until the flag
            // is set again.
            WwUtil.needCheckLanguage = false;
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(1);
            }
        }
    }

    /**
     * The manual flag is stored before the task is queued, because ShowUpgradeDialogTask reads it
     * later to choose its activity.
     */
    public static void checkUpgrade(final boolean isManual, @Nullable UpgradeCheckListener resultCallback) {
        Logger.log(4, "UpgradeManager", "checkUpgrade, isManual: " + isManual);
        UpgradeManager.setManualCheck(isManual);
        TaskExecutor2.execute(new UpgradeCheckTask(isManual, resultCallback));

    }

    /**
     * The key joins the cloud version and this build's version name, so each pair has its own
     * record. -1 means no record, Long.MAX_VALUE means the user chose never to be reminded, and
     * any other value is the time the prompt was last shown.
     */
    public static long getCloudIncompatibleTime(String cloudVer) {
        SharedPreferences prefs = SharedPrefsManager.getPreferences("upgrade_info");
        return prefs.getLong("cloud_check_client_not_compatible_" + cloudVer + WwUtil.getVersionName(), -1);
    }

    public static void showMinPermitVersionDialog(Activity context) {
        WwLoginKeys.MinPermitVerCheck minPermitVerCheck = null;
        WwLoginKeys.DomainsInfo domainInfo = DomainInfo.get();
        // Nothing happens without domain info that carries a minPermitVerCheck, or while a
        // download is running.
        if (domainInfo != null && domainInfo.minPermitVerCheck != null) {
            minPermitVerCheck = DomainInfo.get().minPermitVerCheck;
            String titleStr = StringUtils.bytesToUtf8(minPermitVerCheck.title);
            String contentStr = StringUtils.bytesToUtf8(minPermitVerCheck.content);
            String downloadUrl = StringUtils.bytesToUtf8(minPermitVerCheck.androidDownloadUrl);
            String localDownloadUrl = StringUtils.bytesToUtf8(minPermitVerCheck.localAndroidDownloadUrl);
            if (downloadAppUtils.getDownloadState() == DownloadAppUtils.DownloadState.DOWNLOADING) {
                return;
            }
            // The dialog is not cancelable, its version name is the go-upgrade string, and it has
            // no file id, zero size and no delay.
            showUpgradeDialog(false, titleStr, contentStr, WwUtil.getString(StringIds.goUpgrade), downloadUrl, localDownloadUrl, null, 0, 0);
        }

    }

    public static void processCloudVersion(Upgrade.CheckMinVersionRsp resp, final boolean isManual, @Nullable UpgradeCheckListener resultCallback) {
        final String downloadUrl = StringUtils.bytesToUtf8(resp.downloadUrl);
        final String titleStr = StringUtils.bytesToUtf8(resp.title);
        final String contentStr = StringUtils.bytesToUtf8(resp.content);
        final String latestVer = StringUtils.bytesToUtf8(resp.latestVer);
        // Both a download URL and a latest version are needed; if either is empty the callback
        // gets false and no static state changes.
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(latestVer)) {
            UpgradeManager.setUpdateAvailable(true);
            UpgradeManager.setLatestVersion(latestVer);
            if (resultCallback != null) {
                resultCallback.onCheckResult(true);
            }
            // Tested before the timestamp below is written, so the red point is raised only the
            // first time this build sees this cloud version.
            if (hasNoCloudRecord(latestVer)) {
                refreshRedPoint(true);
            }
            if (!canShowCloudDialog(isManual, latestVer)) {
                Logger.info("UpgradeManager", "CloudVersionCheck:should not show dialog", isManual, latestVer);
                return;
            }
            final String key = "cloud_check_client_not_compatible_" + latestVer + WwUtil.getVersionName();
            // Stored before the dialog shows, so canShowCloudDialog holds back an automatic check
            // within the next week.
            SharedPrefsManager.getEditor("upgrade_info").putLong(key, System.currentTimeMillis()).apply();
            // A manual check offers upgrade and cancel; an automatic one offers go-upgrade and
            // never-remind.
            DialogUtil.showConfirmDialog(ActivityLifecycleManager.getTopActivity(),
                    titleStr, contentStr, WwUtil.getString(isManual ? StringIds.upgradeNow : StringIds.goUpgrade),
                    WwUtil.getString(isManual ? StringIds.cancel : StringIds.neverRemind), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(downloadUrl));
                                WwUtil.startActivity(intent);
                            }
                            // Only the automatic never-remind choice stores Long.MAX_VALUE, which
                            // silences this version pair for good in canShowCloudDialog.
                            if (which == DialogInterface.BUTTON_NEGATIVE && !isManual) {
                                SharedPrefsManager.getEditor("upgrade_info").putLong(key, Long.MAX_VALUE).apply();
                            }
                        }
                    }).setCanceledOnTouchOutside(false);
        } else {
            Logger.error("UpgradeManager", "CloudVersionCheck:url or latestVer is empty");
            if (resultCallback != null) {
                resultCallback.onCheckResult(false);
            }
        }
    }

    public static void requestCloudVersion(final boolean isManual, @Nullable final UpgradeCheckListener resultCallback) {

        Application.getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager()
                .GetDepartmentService()
                .cloudCheckVersion(WwUtil.getClientType(), WwUtil.getVersionName(), new DepartmentService.ICloudCheckVersionCallback() {
                    @Override
                    public void onCloudCheckVersion(int errCode, Upgrade.CheckMinVersionRsp resp) {
                        // A failed request or a missing reply reports false.
                        if (errCode != 0 || resp == null) {
                            if (resultCallback != null) {
                                resultCallback.onCheckResult(false);
                            }
                            return;
                        }
                        Logger.info("UpgradeManager", "CloudVersionCheck:", resp.checkRet);
                        // Only -63000002 goes on to processCloudVersion. -63000003 also disables
                        // the dialog flag and posts topic_cloud_check_svr_not_compatible, while 0
                        // and every other value just report false.
                        switch (resp.checkRet) {
                            case 0:
                                if (resultCallback != null) {
                                    resultCallback.onCheckResult(false);
                                }
                                break;
                            case -63000002:
                                UpgradeManager.handleCloudVersionRsp(resp, isManual, resultCallback);
                                break;
                            case -63000003:
                                if (resultCallback != null) {
                                    resultCallback.onCheckResult(false);
                                }
                                UpgradeManager.setShowDialogEnabled(false);
                                WwUtil.getNotificationCenter().sendMessage("topic_cloud_check_svr_not_compatible", 0, 0, 0, null);
                                break;
                            default:
                                if (resultCallback != null) {
                                    resultCallback.onCheckResult(false);
                                }
                                break;
                        }
                    }
                });

    }

    public static boolean isShowDialogEnabled() {
        return showDialogEnabled;
    }

    /**
     * Counters are keyed by the reply's upgradeConfigVersion, so a new config version starts from
     * zero shows. When the cloud-change flag is set, both counters read as zero for this one call
     * and the flag is then cleared.
     */
    public static boolean needShowDialog(final boolean isManual, Upgrade.UpGradeInfoRsp resp) {

        final SharedPreferences pref = WwUtil.appContext.getSharedPreferences(
                "upgrade_info", Context.MODE_PRIVATE);
        final int configVer = resp.upgradeConfigVersion;
        final String showCountKey = "show_count_v2_" + configVer;
        final String lastShowKey = "last_show_time_v2_" + configVer;
        final boolean cloudCheckChanged = SharedPrefsManager.getPreferences("upgrade_info")
                .getBoolean("cloud_server_upgrade_change", false);
        final int showCount = cloudCheckChanged ? 0 : pref.getInt(showCountKey, 0);
        final long lastShowTime = cloudCheckChanged ? 0 : pref.getLong(lastShowKey, 0);
        if (cloudCheckChanged) {
            SharedPrefsManager.getPreferences("upgrade_info").edit()
                    .putBoolean("cloud_server_upgrade_change", false)
                    .commit();
        }

        // Seconds since the last show; with no record lastShowTime is 0, so the interval equals
        // the whole epoch time and passes any upgradeInterval.
        final long interval = (System.currentTimeMillis() - lastShowTime) / 1000;
        Logger.log(4, "UpgradeManager", "needShowDialog, isManual: " + isManual
                + ", type: " + resp.upgradetype
                + ", interval: " + interval + "/" + resp.upgradeInterval
                + ", showCount: " + showCount + "/" + resp.upgradeTimes
                + ", foreground: " + (!ActivityStackManager2.getInstance().isBackground())
                + "  resp.isUpgradeDialog = " + resp.isUpgradeDialog
        );


        // 手动检查更新，则忽略设置项，一定显示，
        // 强制更新不考虑时间间隔和次数, 一定显示
        if (isManual || resp.upgradetype == 1) {
            // This early return leaves the stored show count and time unchanged.
            return true;
        }

        // Example: with upgradeTimes 3 and upgradeInterval 86400, showCount 2 and interval 90000
        // in the foreground pass and the count becomes 3, so the next call fails showCount <
        // upgradeTimes.
        boolean needFeedBack = !ActivityStackManager2.getInstance().isBackground()
                && showCount < resp.upgradeTimes
                && interval >= resp.upgradeInterval;
        // When the dialog switch is on, the reply must also set isUpgradeDialog.
        if (VersionCheck.isDialogSwitchEnabled() && needFeedBack) {
            needFeedBack = needFeedBack && resp.isUpgradeDialog;
        }

        if (needFeedBack) {
            // A show is recorded only on this path, and only when the method returns true.
            pref.edit().putInt(showCountKey, showCount + 1)
                    .putLong(lastShowKey, System.currentTimeMillis()).apply();
            return true;
        }
        return false;
    }

    public static boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public static String getCachedLatestVersion() {
        return latestVersion;
    }

    /**
     * Makes the next needShowDialog call ignore the stored counters once.
     */
    public static void markCloudUpgradeChanged() {
        SharedPrefsManager.getPreferences("upgrade_info").edit()
                .putBoolean("cloud_server_upgrade_change", true)
                .commit();
    }

    /**
     * Manual checks always pass; automatic ones pass with no record or once a week has passed
     * since the stored time. Example: stored at T and checked at T plus three days gives T plus
     * seven days, which is later than now, so the prompt stays hidden.
     */
    public static boolean canShowCloudDialog(boolean isManual, String cloudVer) {
        if (isManual) {
            return true;
        }
        final long time = getCloudIncompatibleTime(cloudVer);
        if (time == -1) {
            return true;
        }
        // MAX_VALUE must be caught before the sum below, where adding a week would overflow to a
        // negative number and pass.
        if (time == Long.MAX_VALUE) {
            Logger.info("UpgradeManager", "CloudVersionCheck:user set never notice");
            return false;
        }
        // one week
        if (time + 604800000L > System.currentTimeMillis()) {
            Logger.info("UpgradeManager", "CloudVersionCheck:do not notice because during interval");
            return false;
        }
        return true;
    }

    /** The server's check holds no record against the latest version. */
    public static boolean isCloudCheckSvrCompatible() {
        return hasNoCloudRecord(getLatestVersion());
    }

    /**
     * True only while no timestamp is stored for this cloud version and build version pair.
     */
    public static boolean hasNoCloudRecord(String version) {
        return getCloudIncompatibleTime(version) == -1;
    }

    /**
     * Sets or clears the red points on the main tab, profile, setting and about entries, then
     * posts topic_refresh_red_point.
     */
    public static void refreshRedPoint(boolean needShow) {
        FeatureFlags.setRedPoints(needShow, RedPointKeys.mainTab, RedPointKeys.profileEntry, RedPointKeys.settingEntry, RedPointKeys.aboutEntry);
        WwUtil.getNotificationCenter().sendMessage("topic_refresh_red_point", 0, 0, 0, null);

    }

}

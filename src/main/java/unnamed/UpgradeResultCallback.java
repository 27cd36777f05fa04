/*
 * Receives the upgrade-info reply for an UpgradeCheckTask and updates UpgradeManager's shared
 * state. An absent, type-0 or not-newer reply clears that state and falls back to the cloud
 * version check, which then reports to the listener. A newer version marks an update, may raise
 * the red point once per config version, and may show the download dialog before reporting true.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Upgrade;
import com.tencent.wework.launch.DownloadAppUtils;
import com.tencent.weworklocal.foundation.callback.IUpgradeCallback;

public class UpgradeResultCallback implements IUpgradeCallback {

    public final UpgradeCheckTask task;

    public UpgradeResultCallback(UpgradeCheckTask task) {
        this.task = task;
    }

    @Override
    public void onUpgrade(@Nullable Upgrade.UpGradeInfoRsp resp) {

        // Only this branch also resets the config version and deletes old APK files.
        if (resp == null || resp.upgradetype == 0) {
            UpgradeManager.setUpdateAvailable(false);
            UpgradeManager.setLatestVersion("");
            UpgradeManager.setConfigVersion(0);
            UpgradeManager.checkCloudVersion(task.isManual, task.callback);
            UpgradeManager.getDownloadAppUtils().deleteOldApkFiles();
            return;
        }

        UpgradeManager.setLatestVersion(new String(resp.appversion));

        // When isVersionNewer rejects the reply's version, there is no update, but the config
        // version is left as it was.
        if (!VersionCheck.isVersionNewer(UpgradeManager.getLatestVersion(), WwUtil.getVersionName())) {
            UpgradeManager.setUpdateAvailable(false);
            UpgradeManager.setLatestVersion("");
            UpgradeManager.checkCloudVersion(task.isManual, task.callback);
            return;
        }

        UpgradeManager.setUpdateAvailable(true);
        UpgradeManager.setConfigVersion(resp.upgradeConfigVersion);
        final String showRedPointKey = "show_red_point_v2_" + UpgradeManager.getConfigVersion();
        // The key's presence, not its value, blocks repeats, so the red point is raised once per
        // config version.
        if (resp.isRedPoint && !SharedPrefsManager.getPreferences("upgrade_info").contains(showRedPointKey)) {
            SharedPrefsManager.getEditor("upgrade_info").putBoolean(showRedPointKey, true).apply();
            UpgradeManager.refreshRedPoint(true);
        }

        if (UpgradeManager.shouldShowUpgrade(task.isManual, resp)) {
            String title;
            if (task.isManual) {
                title = new String(resp.checkUpgradeTitle);
            } else {
                title = new String(resp.upgradeTitle);
            }
            // Example: an empty title with config version 5 is replaced by defaultUpgradeTitle
            // formatted with 5.
            if (TextUtils.isEmpty(title)) {
                title = WwUtil.formatString(StringIds.defaultUpgradeTitle, Integer.valueOf(UpgradeManager.getConfigVersion()));
            }
            final String content;
            if (task.isManual) {
                content = new String(resp.checkUpgradeTips);
            } else {
                content = new String(resp.upgradeTips);
            }
            // Type 1 is a forced upgrade, so the dialog is then not cancelable.
            boolean isForceUpgrade = resp.upgradetype == 1;
            DownloadAppUtils.mForceUpgrade = !isForceUpgrade;
            if (task.isManual) {
                UpgradeManager.showUpgradeDialog(!isForceUpgrade, title, content, UpgradeManager.getLatestVersion(), StringUtils.bytesToUtf8(resp.upgradeUrl), StringUtils.bytesToUtf8(resp.localUpgradeUrl), StringUtils.bytesToUtf8(resp.localUpgradeFileid), resp.localUpgradeSize, task.isManual ? 0 : 2000);
            } else if (UpgradeManager.getDownloadAppUtils().getDownloadState() != DownloadAppUtils.DownloadState.DOWNLOADING) {
                // Reached only for an automatic check with no download running, so the delay here
                // is always 2000.
                UpgradeManager.showUpgradeDialog(!isForceUpgrade, title, content, UpgradeManager.getLatestVersion(), StringUtils.bytesToUtf8(resp.upgradeUrl), StringUtils.bytesToUtf8(resp.localUpgradeUrl), StringUtils.bytesToUtf8(resp.localUpgradeFileid), resp.localUpgradeSize, task.isManual ? 0 : 2000);
            }
        }
        // Reports true whether or not a dialog was shown.
        if (task.callback != null) {
            task.callback.onCheckResult(true);
        }
    }
}

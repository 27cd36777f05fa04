/*
 * Handles clicks on the upgrade dialog built by ShowUpgradeDialogTask, reading the shared download
 * state once per click. The positive button installs an APK that is already downloaded, or starts,
 * restarts or toggles the download. The negative button works only for a cancelable dialog: it
 * dismisses the dialog and may start a background download or cancel a running one. hasDownload is
 * fixed when the dialog is built, so it reflects the file state at that moment.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.wework.launch.DownloadAppUtils;

import java.io.File;

public class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    public final ShowUpgradeDialogTask task;

    public final boolean hasDownload;
    public final Activity activity;

    public UpgradeDialogClickListener(ShowUpgradeDialogTask task, boolean hasDownload, Activity activity) {
        this.task = task;
        this.hasDownload = hasDownload;
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int v) {
        DownloadAppUtils.DownloadState downloadState = UpgradeManager.getDownloadAppUtils().getDownloadState();
        Logger.log(4, "UpgradeManager", "v: " + v
                + " ,hasDownload : " + hasDownload
                + " ,appName : " + DownloadAppUtils.appName
                + " ,state: " + downloadState);
        if (v == DialogInterface.BUTTON_POSITIVE) {
            if (hasDownload) {
                if (task.cancelable) {
                    UpgradeManager.getDownloadAppUtils().dismissDownloadDialog();
                }
                // The path joins the static downloadDir with the appName set by
                // ShowUpgradeDialogTask; a forced upgrade keeps its dialog, since dismissal
                // happens only when cancelable.
                UpgradeManager.getDownloadAppUtils().installDownloadedApk(new File(DownloadAppUtils.downloadDir, DownloadAppUtils.appName).getAbsolutePath());

            } else {
                switch (downloadState) {
                    case DOWNLOAD_BEFORE:
                    case DOWNLOAD_SUCCESS:
                    case DOWNLOAD_CANCEL:
                        task.dialog.showDownloadBefore();
                        // For a fresh start, a finished download or a cancelled one, autoInstall
                        // is set before the download starts.
                        DownloadAppUtils.autoInstall = true;
                        DownloadAppUtils.getInstance().startDownload(task.upgradeUrl, task.localUpgradeUrl, task.fileId, task.fileSize);
                        break;
                    // A retry after an error leaves autoInstall as it was.
                    case DOWNLOAD_ERROR:
                        task.dialog.showDownloadBefore();
                        UpgradeManager.getDownloadAppUtils().startDownload(task.upgradeUrl, task.localUpgradeUrl, task.fileId, task.fileSize);
                        break;
                    case DOWNLOADING:
                        // While progress is visible, a second positive click only dismisses the
                        // dialog and does not cancel the download; otherwise it turns on
                        // autoInstall and switches to the download state.
                        if (task.dialog.isProgressVisible()) {
                            UpgradeManager.getDownloadAppUtils().dismissDownloadDialog();
                        } else {
                            DownloadAppUtils.autoInstall = true;
                            task.dialog.showDownloadBefore();
                        }
                        break;
                }
            }
        }
        if (v == DialogInterface.BUTTON_NEGATIVE) {
            // A forced upgrade ignores the negative button and leaves the dialog open.
            if (!task.cancelable) {
                return;
            }
            UpgradeManager.getDownloadAppUtils().dismissDownloadDialog();
            if (!hasDownload) {
                switch (downloadState) {
                    case DOWNLOAD_BEFORE:
                    case DOWNLOAD_CANCEL:
                        // Leaving before any download still starts one when isDownloadAllowed
                        // permits, with autoInstall cleared first.
                        DownloadAppUtils.autoInstall = false;
                        if (UpgradeManager.getDownloadAppUtils().isDownloadAllowed(activity)) {
                            UpgradeManager.getDownloadAppUtils().startDownload(task.upgradeUrl, task.localUpgradeUrl, task.fileId, task.fileSize);
                        }
                        break;
                    case DOWNLOAD_ERROR:
                    case DOWNLOADING:
                        if (task.dialog.isProgressVisible()) {
                            UpgradeManager.getDownloadAppUtils().cancelDownload();
                        }
                        break;
                }
            }

        }
    }

}

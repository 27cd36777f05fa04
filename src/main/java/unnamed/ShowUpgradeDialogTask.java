/*
 * Shows the upgrade download dialog once UpgradeManager.showUpgradeDialog has posted this task.
 * run picks the host activity, derives the APK file name shared through DownloadAppUtils statics,
 * and keeps or replaces any dialog already showing. It then builds a new dialog whose clicks go to
 * UpgradeDialogClickListener with this task. The new dialog is registered back on the shared
 * DownloadAppUtils so other code can dismiss it, and the manual-check flag is cleared once a
 * dialog is shown.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.DownloadAppDialog;
import com.tencent.wework.launch.DownloadAppUtils;
import com.tencent.wework.setting.api.ISetting;

public class ShowUpgradeDialogTask implements Runnable {
    public final boolean cancelable;
    public final String title;
    public final String content;
    public final String newVersionName;
    public final String upgradeUrl;
    public final String localUpgradeUrl;
    public final int delayTime;
    public final String fileId;
    public final long fileSize;

    public DownloadAppDialog dialog;

    public ShowUpgradeDialogTask(boolean cancelable, String title, String content, String newVersionName, String upgradeUrl, String localUpgradeUrl, int delayTime, String fileId, long fileSize) {
        this.cancelable = cancelable;
        this.title = title;
        this.content = content;
        this.newVersionName = newVersionName;
        this.upgradeUrl = upgradeUrl;
        this.localUpgradeUrl = localUpgradeUrl;
        this.delayTime = delayTime;
        this.fileId = fileId;
        this.fileSize = fileSize;

        // Captured at construction, so a dialog registered between posting and running is not the
        // one checked in run.
        dialog = UpgradeManager.getDownloadAppUtils().getDownloadDialog();
    }

    @Override
    public void run() {

        // A manual check shows on the About activity from ISetting, found by class name; otherwise
        // the current top activity is used, and if none is found the task returns.
        Activity context = UpgradeManager.isManualCheck() ?
                ActivityLifecycleManager.findActivityByClassName(ISetting.get().getAboutRTXActivity().getName()) : ActivityLifecycleManager.getTopActivity();

        Logger.log(4, "UpgradeManager", "showUpgradeDialog cancelable:" + cancelable
                + " ,title: " + title
                + " ,content:" + content
                + " ,newVersionName:" + newVersionName
                + " ,upgradeUrl:" + upgradeUrl
                + " ,localUpgradeUrl:" + localUpgradeUrl
                + " ,delayTime:" + delayTime
                + " ,fileId:" + fileId
                + ",fileSize:" + fileSize
                + " ,top:" + context
        );

        if (context == null) {
            Logger.warn("UpgradeManager", "showUpgradeDialog context == null return");
            return;
        }

        String negative = cancelable ? WwUtil.getString(StringIds.cancel) : null;
        // The name depends on both the URL and the version, so a new build or address gives a new
        // file name; UpgradeDialogClickListener installs from downloadDir joined with this static.
        DownloadAppUtils.appName = StringUtil2.md5(upgradeUrl + newVersionName) + ".apk";
        boolean hasDownload = UpgradeManager.getDownloadAppUtils().isDownloaded();
        DownloadAppUtils.upgradeTitle = newVersionName;
        DownloadAppUtils.upgradeMessage = upgradeUrl;

        // A dialog already showing on the same activity is left alone and nothing new is built;
        // one showing on another activity is dismissed and replaced.
        if (dialog != null && dialog.isShowing()) {
            if (context == dialog.getActivity()) {
                Logger.warn("UpgradeManager", "showUpgradeDialog downloadAppDialog isShowing, same activity return");
                return;
            }
            Logger.warn("UpgradeManager", "showUpgradeDialog downloadAppDialog isShowing, different activity, dismiss old dialog");
            dialog.dismiss();
        }
        CharSequence t = title;
        if (hasDownload) {
            t = DownloadAppUtils.buildTitleSpan(title);
        }
        dialog = DialogUtil.showDownloadDialog(context, t,
                content, WwUtil.getString(hasDownload ? StringIds.installNow : StringIds.upgradeNow),
                negative, new UpgradeDialogClickListener(this, hasDownload, context));
        // Reset here so a later automatic check uses the top activity again.
        UpgradeManager.setManualCheck(false);

        UpgradeManager.getDownloadAppUtils().setDownloadDialog(dialog);

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);

        // When a download with autoInstall is already running, the dialog switches straight to its
        // showDownloadBefore state, and a forced upgrade also hides its negative button.
        if (DownloadAppUtils.autoInstall && UpgradeManager.getDownloadAppUtils().getDownloadState() == DownloadAppUtils.DownloadState.DOWNLOADING) {
            dialog.showDownloadBefore();
            dialog.findViewById(IdRes2.negativeButton).setVisibility(cancelable ? View.VISIBLE : View.GONE);
        }

    }

}

/*
 * Receives the rename dialog's result. Skipping, or submitting the unchanged base name, sends
 * nothing and calls no callback, and an invalid activity gives the callback -1. Otherwise the new
 * base name plus the old extension is written into fileInfo before the request, with the old bytes
 * kept so RenameCallback can restore them on failure. getExtension is read before that assignment,
 * so "report.pdf" renamed to "final" is sent as "final.pdf".
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.clouddisk.api.ICloudDiskFile;
import com.tencent.wework.common.views.dialog.CustomInputDialog;

public class RenameInputListener implements CustomInputDialog.OnInputFinishListener {
    public final CloudDiskFile file;
    public final Activity activity;
    public final BiResultCallback<ICloudDiskFile, Integer> callback;

    public RenameInputListener(CloudDiskFile file, Activity activity, BiResultCallback<ICloudDiskFile, Integer> aResultCallback) {
        this.file = file;
        this.activity = activity;
        this.callback = aResultCallback;
    }

    @Override
    public boolean onInputFinish(boolean aIsSkip, String aNewName) {
        String filename = file.getNameWithoutExtension();
        if (!aIsSkip && !StringUtil.isEqual(aNewName, filename)) {
            // 检查是否满足执行条件
            if (!ActivityPresenter.isActivityValid(activity)) {
                if (null != callback) {
                    callback.call(file, -1);
                }
                return true;
            }

            final String message = String.format("rename %1$s %2$s", file.getDebugString(), aNewName);
            // 重命名一个文件
            final CloudDiskOperation opRename = new CloudDiskOperation(message);
            // 保存原名字
            byte[] oldName = file.fileInfo.name;
            // 设置新名字
            file.fileInfo.name = (aNewName + file.getExtension()).getBytes();
            opRename.rename(file.fileInfo);
            opRename.build();
            opRename.setLogInfo("CloudDiskFile", message);
            opRename.execute(new RenameCallback(this, message, oldName));
        }
        return true;
    }
}

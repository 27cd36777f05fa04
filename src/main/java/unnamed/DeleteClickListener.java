/*
 * Handles the buttons of the delete confirmation opened by CloudDiskFile.deleteFile. The positive
 * button first aborts running transfers for the file; on the normal path it then shows a progress
 * indicator on the fragment and sends a delete operation whose result goes to DeleteCallback,
 * which hides that indicator again. The negative button reports false to the callback, and any
 * other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.logic.CloudDiskService;

public class DeleteClickListener implements DialogInterface.OnClickListener {
    public final CloudDiskFile file;
    public final BiResultCallback<CloudDiskFile, Boolean> callback;
    public final SuperFragment fragment;

    public DeleteClickListener(CloudDiskFile file, BiResultCallback<CloudDiskFile, Boolean> aResultCallback, SuperFragment fg) {
        this.file = file;
        this.callback = aResultCallback;
        this.fragment = fg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // 先停止已经上传或下载的任务
            if (file.isUploading() || file.isDownloading()) {
                CloudDiskService.getService().abortUploadTasks(file.fileInfo);
                if (file.isStarred()) {
                    if (null != callback) {
                        callback.call(file, true);
                    }
                    return;
                }
            }
            fragment.showProgress(WwUtil.getString(AppStrings.deleting));
            // 删除选择的文件
            final String message = "delete " + file.getDebugString();
            final CloudDiskOperation opDelete = new CloudDiskOperation(message);
            opDelete.delete(file.fileInfo);
            opDelete.build();
            opDelete.execute(new DeleteCallback(this));
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            if (null != callback) {
                callback.call(file, false);
            }
        }
    }
}

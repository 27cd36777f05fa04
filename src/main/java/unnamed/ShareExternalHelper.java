/*
 * Starts the external-share check by building the share-authority query for a folder or a file and
 * handing its reply to ShareAuthCallback, which may show the confirm dialog.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback3;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

public class ShareExternalHelper {

    public static void shareFile(Activity activity, QyDiskFile qyDiskFile) {
        // Folders are identified by the item's docId bytes, and files by the file id string
        // encoded with the platform default charset; both calls use short text and pass no
        // callback.
        if (qyDiskFile.isFolder()) {
            requestShareAuth(activity, qyDiskFile.isFolder(), qyDiskFile.isDirectory(), qyDiskFile.getFileItem().docId, false, null);
        } else {
            requestShareAuth(activity, qyDiskFile.isFolder(), qyDiskFile.isDirectory(), qyDiskFile.getFileId().getBytes(), false, null);
        }
    }

    /**
     * 通过ShareAuthOp，判断对外分享权限
     * 并根据行为选择是否弹提示对话框
     *
     * @param isFolder    是否是文件夹
     * @param isShare     是否是目录，决定文件弹窗的文案
     * @param useLongText 是否使用长文案
     * @param cb          回调是否有权限，有则true，否则false，文件夹也需要返回无权限的弹窗是否取消
     */
    public static void requestShareAuth(Activity activity, boolean isFolder, boolean isShare, byte[] docId, boolean useLongText, ICommonBooleanCallback3 cb) {
        // Every folder outcome is reported through the callback, so a folder query without one
        // returns before anything is sent; a file query may have none.
        if (isFolder && cb == null) {
            return;
        }

        QyDiskProto.ShareAuthMgrReq request = new QyDiskProto.ShareAuthMgrReq();
        request.type = 6;
        request.vid = AccountProvider.getInstance().getVid();
        request.corpId = AccountProvider.getInstance().getCorpId();

        // Only one of docId and fileId is set, matching the kind of item.
        if (isFolder) {// 是文件夹 
            request.docId = docId;
        } else {// 是文件
            request.fileId = docId;
        }

        QyDiskService.getService().ShareAuthOp(request,
                new ShareAuthCallback(isFolder, cb, useLongText, isShare, activity, docId));
    }
}

/*
 * Acts on the answer to the share-authority dialog. Confirming either completes a long-text folder
 * share at once or sends the request that opens external sharing, whose reply goes to
 * ShareOpenResultCallback. Any other button ends the flow and reports only to folders.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

public class ShareDialogClickListener implements DialogInterface.OnClickListener {

    public final ShareAuthCallback authCallback;

    public ShareDialogClickListener(ShareAuthCallback authCallback) {
        this.authCallback = authCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button confirms; negative, neutral or any other value is handled as a
        // skip.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // 没有权限，点击确定，判断
            if (authCallback.isFolder && authCallback.useLongText) {
                // 是文件夹 长文字，点击确定直接分享
                authCallback.callback.onResult(0, "", false, true);
                return;
            }
            // 点击确定开启权限
            SS.report(79505456, "authority_open", 1);

            // 开启ShareAuthOp
            QyDiskProto.ShareAuthMgrReq request = new QyDiskProto.ShareAuthMgrReq();
            request.type = 5;
            request.vid = AccountProvider.getInstance().getVid();
            request.corpId = AccountProvider.getInstance().getCorpId();

            // The identifier goes into the same field as in the query: docId for folders, fileId
            // for files.
            if (authCallback.isFolder) {// 是文件夹
                request.docId = authCallback.docId;
            } else {// 是文件
                request.fileId = authCallback.docId;
            }

            QyDiskService.getService().ShareAuthOp(request, new ShareOpenResultCallback(this));
        } else {
            // Folders get the same result as when opening is not allowed.
            if (authCallback.isFolder) {
                authCallback.callback.onResult(0, "", false, false);
            }
            SS.report(79505456, "authority_skip", 1);
        }
    }
}

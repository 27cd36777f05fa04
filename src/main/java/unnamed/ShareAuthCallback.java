/*
 * Handles the reply to the share-authority query sent by ShareExternalHelper. When external
 * sharing may be opened, it shows a confirm dialog whose answer goes to ShareDialogClickListener.
 * Failures, and replies that do not allow opening, end the flow here: folders report them through
 * the callback, while files only log. The dialog text depends on folder versus file, long versus
 * short text for folders, the expiry days in the reply, and directory versus file for files. The
 * fields keep the request context so the listener and the later open-result callback can read it.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback3;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;

public class ShareAuthCallback implements ICommonResultDataISBsCallback {

    /**
     * Decides whether the callback is used; for files it may be null and is never called anywhere
     * in this flow.
     */
    public final boolean isFolder;

    public final boolean useLongText;

    public final ICommonBooleanCallback3 callback;

    /**
     * Chooses between the directory message and the file message in the file dialog.
     */
    public final boolean isDirectory;

    public final Activity activity;

    /**
     * Identifier sent in the query, reused when the listener sends the follow-up request.
     */
    public final byte[] docId;

    public ShareAuthCallback(boolean isFolder, ICommonBooleanCallback3 callback, boolean useLongText, boolean isDirectory, Activity activity, byte[] docId) {
        this.isFolder = isFolder;
        this.callback = callback;
        this.useLongText = useLongText;
        this.isDirectory = isDirectory;
        this.activity = activity;
        this.docId = docId;
    }

    @Override
    public void onResult(int errorCode, String errorMsg, byte[] data) {
        // Any nonzero code aborts, and folders get -1 through the callback.
        if (errorCode != 0) {
            if (isFolder) {
                callback.onResult(-1, "CheckShareExternalStatus error", false, false);
            }
            AppLog.log("QyDiskShareUtil", "enableOpenShareExternal ShareAuthOp errorCode:", errorCode);
            return;
        }

        final boolean enableOpenShareExternal;
        // Stays 0 unless the reply allows opening external sharing.
        int externalExpireDayTmp = 0;
        try {
            QyDiskProto.ShareAuthMgrRsp rsp = QyDiskProto.ShareAuthMgrRsp.parseFrom(data);
            AppLog.log("QyDiskShareUtil", "enableOpenShareExternal ShareAuthOp enableOpenShareExternal:", rsp.enableOpenShareExternal);

            enableOpenShareExternal = rsp.enableOpenShareExternal;

            // Opening is not allowed: folders get a zero code with both flags false, and no dialog
            // is shown.
            if (!enableOpenShareExternal) {
                if (isFolder) {
                    callback.onResult(0, "", false, false);
                }
                return;
            }
            externalExpireDayTmp = rsp.shareAuthInfo.externalExpireDay;
        } catch (Exception e) {
            // A malformed reply gives folders -2, distinct from the -1 used for a request error.
            if (isFolder) {
                callback.onResult(-2, "parse ShareAuthMgrRsp error", false, false);
            }
            AppLog.error("QyDiskShareUtil", "enableOpenShareExternal ShareAuthOp resp failed", e);
            return;
        }

        SS.report(79505456, "authority_expouse", 1);

        final String title;
        final String text;
        if (isFolder) {
            if (useLongText) {
                // 长文字
                title = WwUtil.getString(DiskStringRes.folder_share_long_title);
                text = WwUtil.getString(DiskStringRes.folder_share_long_message);
            } else {
                // 短文字，根据账号分享权限动态展示分享有效期
                title = WwUtil.getString(DiskStringRes.folder_share_title);
                // Zero expiry days selects the message without an expiry period; otherwise the
                // days are formatted into the message.
                if (externalExpireDayTmp == 0) {
                    text = WwUtil.getString(DiskStringRes.folder_share_message_no_expiry);
                } else {
                    text = WwUtil.getFormattedString(DiskStringRes.folder_share_message_expiry, externalExpireDayTmp);
                }
            }
        } else {
            title = WwUtil.getString(DiskStringRes.file_share_title);
            if (isDirectory) {
                text = WwUtil.getString(DiskStringRes.file_share_directory_message);
            } else {
                text = WwUtil.getString(DiskStringRes.file_share_file_message);
            }
        }

        final String sureTxt = WwUtil.getString(DiskStringRes.file_share_confirm);
        final String cancelTxt = WwUtil.getString(DiskStringRes.file_share_cancel);

        String rightAction = sureTxt;
        String leftAction = cancelTxt;

        // Folders replace the generic confirm and cancel labels with their own.
        if (isFolder) {
            rightAction = WwUtil.getString(DiskStringRes.folder_share_confirm);
            leftAction = WwUtil.getString(DiskStringRes.folder_share_cancel);
        }

        // The listener keeps this instance, so the dialog's answer is handled with this request's
        // context.
        BaseDialogUtil.showConfirmDialog(activity,
                title,
                text,
                rightAction,
                leftAction,
                new ShareDialogClickListener(this));
    }
}

package unnamed;

import android.app.Activity;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.controller.FileDownloadPreviewActivity;

/**
 * Stand-in for the online document preview, a server-side renderer that this build cannot reach.
 * No file is therefore limited to the online preview, and a request to preview a file online
 * opens the file's ordinary preview page by its id (which downloads it and opens it locally).
 */
public final class OnlinePreviewHelper {

    private OnlinePreviewHelper() {
    }

    /** Whether the file may only be previewed online (never downloaded): never without the service. */
    public static boolean canOnlyOnlinePreviewForFile(String fileId, String fileName, long fileSize) {
        return false;
    }

    /** Shows the file: its ordinary preview page, opened from the top activity. */
    public static void openOnlinePreview(String fileId, String fileName, byte[] aesKey, byte[] md5, long fileSize) {
        Activity activity = WwUtil.getTopActivity();
        if (activity == null) {
            Logger7.warn("OnlinePreviewHelper", "openOnlinePreview without an activity", fileId);
            return;
        }
        FileDownloadPreviewActivity.startFilePreviewById(activity, fileId, fileName, aesKey, fileSize);
    }
}

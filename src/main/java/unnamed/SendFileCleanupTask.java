/*
 * Runs after a file send finishes. On success it reports elapsed time and file size, records the
 * path on the message and, when deleteAfterSend is set, deletes log files and the decrypt uri for
 * the path. applyPathToInstance runs after a failure and after that deletion.
 */
package unnamed;

import android.os.SystemClock;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.weworklocal.foundation.model.Message;

/**
 * 文件发送结束后上报统计，并按需清理文件
 */
public class SendFileCleanupTask implements Runnable {
    public final SendFileCleanupCallback outer;
    public final int errorCode;
    public final Message message;

    public SendFileCleanupTask(SendFileCleanupCallback outer, int errorCode, Message message) {
        this.outer = outer;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // A nonzero errorCode skips the stats, the path update and the deletion.
        if (errorCode == 0) {
            long endTime = SystemClock.elapsedRealtime();
            // Milliseconds since startTime, narrowed to int.
            int length = (int) (endTime - outer.startTime);
            long fileLen = FileUtil.getFileSize(outer.path);
            // 文件传送统计
            FileSendStats fileSendStats = new FileSendStats();
            fileSendStats.setElapsedMs(length);
            fileSendStats.setFileSize(fileLen);
            fileSendStats.setEventName("send_file");
            fileSendStats.report();

            MessageManager2.updateMessageFilePath(message, outer.path);
            if (!outer.deleteAfterSend) {
                // Returning here also skips applyPathToInstance at the end.
                return;
            }
            LogUploadUtil.deleteJavaLogFiles(outer.path);
            LogUploadUtil.deleteLogFile(outer.path);
            FileUtil.removeDecryptUri(outer.path);
        }
        MessageManager2.applyPathToInstance(outer.owner, outer.path);
    }
}

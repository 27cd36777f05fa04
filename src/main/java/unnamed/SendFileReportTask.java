/*
 * Runs after a file send finishes. On success it reports elapsed time and file size as a send_file
 * event, records the path on the message and deletes log files for the path when deleteAfterSend
 * is set. A failure does nothing.
 */
package unnamed;

import android.os.SystemClock;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.weworklocal.foundation.model.Message;

public class SendFileReportTask implements Runnable {
    public final SendFileCallback outer;
    public final int errorCode;
    public final Message message;

    public SendFileReportTask(SendFileCallback outer, int errorCode, Message message) {
        this.outer = outer;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        if (errorCode == 0) {
            long endTime = SystemClock.elapsedRealtime();
            // Milliseconds since startTime on the elapsedRealtime clock, narrowed to int.
            int length = (int) (endTime - outer.startTime);
            long fileLen = FileUtil.getFileSize(outer.path);

            // 文件传送统计
            FileSendStats fileSendStats = new FileSendStats();
            fileSendStats.setElapsedMs(length);
            fileSendStats.setFileSize(fileLen);
            fileSendStats.setEventName("send_file");
            fileSendStats.report();

            // The path is recorded before the deleteAfterSend check, so it is set even when files
            // for it are deleted next.
            MessageManager2.updateMessageFilePath(message, outer.path);
            if (!outer.deleteAfterSend) {
                return;
            }
            LogUploadUtil.deleteJavaLogFiles(outer.path);
            LogUploadUtil.deleteLogFile(outer.path);
        }
    }
}

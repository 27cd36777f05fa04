/*
 * Finishes a file send on the UI thread. A zero result code reports duration and size statistics,
 * records the file path on the message and, if the flag is set, deletes the file. Any other code
 * only increments the failure counter.
 */
package unnamed;

import android.os.SystemClock;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.model.Message;

/**
 * 文件发送结果处理任务
 *
 * @see FileSendCallback
 * @see Runnable
 */
public class FileSendResultTask implements Runnable {

    public final FileSendCallback sendCallback;
    public final int resultCode;
    public final Message message;

    public FileSendResultTask(FileSendCallback callback, int resultCode, Message message) {
        this.sendCallback = callback;
        this.resultCode = resultCode;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.resultCode == 0) {
            // Example: a startTime of 10000 and a current elapsedRealtime of 12500 give 2500 ms;
            // the value is narrowed to int for the stats object.
            long sendDuration = SystemClock.elapsedRealtime() - this.sendCallback.startTime;
            // The size is read here, before the delete calls below, so it still reflects the file
            // that was sent.
            long fileSize = FileUtil.getFileSize(this.sendCallback.filePath);
            FileSendStats sendStats = new FileSendStats();
            sendStats.setElapsedMs((int) sendDuration);
            sendStats.setFileSize(fileSize);
            sendStats.setEventName("send_file");
            sendStats.report();
            SS.addCount(78502210, "send_file_success", 1);

            MessageManager2.updateMessageFilePath(this.message, this.sendCallback.filePath);

            if (!this.sendCallback.deleteFileAfterSend) {
                return;
            }
            // Both delete calls receive the sent file's path, and they run only after that path
            // has been recorded on the message.
            LogUploadUtil.deleteJavaLogFiles(this.sendCallback.filePath);
            LogUploadUtil.deleteLogFile(this.sendCallback.filePath);
        } else {
            SS.addCount(78502210, "send_file_fail", 1);
        }
    }
}

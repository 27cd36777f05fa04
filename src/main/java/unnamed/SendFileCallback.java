/*
 * Send callback for a file message. Upload progress goes to the owner. The final result forwards
 * the message through the owner and queues SendFileReportTask on TaskExecutor2, which reports
 * stats and, if asked, deletes files for the path.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;

// 发送文件消息的回调
public class SendFileCallback implements ISendMessageCallback {
    public final MessageManager2 owner;
    /**
     * SendFileReportTask subtracts this from SystemClock.elapsedRealtime(), so it should be taken
     * from the same clock.
     */
    public final long startTime;
    public final String path;
    public final boolean deleteAfterSend;

    public SendFileCallback(MessageManager2 owner, long startTime, String path, boolean deleteAfterSend) {
        this.owner = owner;
        this.startTime = startTime;
        this.path = path;
        this.deleteAfterSend = deleteAfterSend;
    }

    @Override
    public void onProgress(Message sendingMessage, long uploadedBytes, long totalToUpload) {
        this.owner.onFileUploadProgress(sendingMessage, uploadedBytes, totalToUpload);
    }

    @Override
    public void onResult(int errorCode, Conversation conversation, Message message) {
        Logger7.logLevel(3, MessageManager2.getTag(), "sendFileMessage errorCode:" + errorCode);

        // forwardMessageTo runs for every result, success or failure, before the report task is
        // queued.
        MessageManager2.forwardMessageTo(owner, message);
        TaskExecutor2.execute(new SendFileReportTask(this, errorCode, message));
    }


}

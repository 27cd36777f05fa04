/*
 * Tracks one file-message send. Progress is logged and relayed to the MessageManager2. The final
 * result is logged, passed to MessageManager2.forwardMessageTo, and then handed to a
 * FileSendResultTask on the UI thread for statistics and cleanup.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;

/**
 * 文件消息发送回调——处理发送进度和结果
 *
 * @see MessageManager2
 * @see FileSendResultTask
 */
public class FileSendCallback implements ISendMessageCallback {

    public final MessageManager2 messageManager;
    public final String filePath;
    /**
     * Must come from SystemClock.elapsedRealtime, because FileSendResultTask subtracts it from
     * that clock to get the send duration.
     */
    public final long startTime;
    public final boolean deleteFileAfterSend;

    public FileSendCallback(MessageManager2 manager, String filePath, long startTime, boolean deleteAfterSend) {
        this.messageManager = manager;
        this.filePath = filePath;
        this.startTime = startTime;
        this.deleteFileAfterSend = deleteAfterSend;
    }

    @Override
    public void onProgress(Message message, long current, long total) {
        Logger7.logProgress(MessageManager2.getTag(), "sendFileMessage", current, total);
        this.messageManager.onFileUploadProgress(message, current, total);
    }

    @Override
    public void onResult(int resultCode, Conversation conversation, Message message) {
        Logger7.logDebug(MessageManager2.getTag(), "sendFileMessage errorCode: ", Integer.valueOf(resultCode), " filePath: ", this.filePath);
        MessageManager2.forwardMessageTo(this.messageManager, message);
        // The code and message are handed to the UI thread, so statistics, the path update and the
        // file deletion happen there rather than on the thread that reports the result.
        ThreadUtil.runOnUiThread(new FileSendResultTask(this, resultCode, message));
    }
}

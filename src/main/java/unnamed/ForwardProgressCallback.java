/*
 * Relays the send events of a forward to the owning ForwardTransformCallback. Progress goes to
 * MockProgressManager, the owner and the optional caller callback. A result is forwarded, may
 * schedule a 200 ms retry for the two file-not-exist codes, may update the message status, and
 * finally reaches the caller.
 */
package unnamed;

import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;

/**
 * 转发进度回调——上报进度并在文件不存在时重试
 *
 * @see ForwardTransformCallback
 * @see MockProgressManager
 */
public class ForwardProgressCallback implements ISendMessageCallback {

    public final ForwardTransformCallback transformCallback;

    public ForwardProgressCallback(ForwardTransformCallback parent) {
        this.transformCallback = parent;
    }

    @Override
    public void onProgress(Message message, long progress, long total) {
        MockProgressManager tracker = MockProgressManager.getInstance();
        // The tracker entry is keyed by the message id and is given the total, not the current
        // progress.
        tracker.updateProgress(MessageItem.getMessageId(message), total);
        this.transformCallback.owner.onFileUploadProgress(message, progress, total);
        if (this.transformCallback.callback != null) {
            this.transformCallback.callback.onProgress(message, progress, total);
        }
    }

    @Override
    public void onResult(int resultCode, Conversation conversation, Message message) {
        Logger7.logInfo(MessageManager2.getTag(), "forwardMessage", "onResult", Integer.valueOf(resultCode));
        MessageManager2.forwardMessageTo(this.transformCallback.owner, message);
        // Code 35, logged as a missing file for an encrypted conversation, retries through the
        // encrypted path, and code 36 retries through the plain path; any other code schedules
        // nothing.
        if (resultCode == 35) {
            Logger7.logInfo(MessageManager2.getTag(), "LEC_FILE_NOT_EXIST_TO_ENCRYPT_CONV");
            TaskScheduler.scheduleDelayed(new EncryptedFileRetryTask(this), 200L);
        } else if (resultCode == 36) {
            Logger7.logInfo(MessageManager2.getTag(), "LEC_FILE_NOT_EXIST_TO_NONENCRYPT_CONV");
            TaskScheduler.scheduleDelayed(new PlainFileRetryTask(this), 200L);
        }
        // The status update needs options to be present with updateStatus set, so a null options
        // skips it.
        if (this.transformCallback.options != null && this.transformCallback.options.updateStatus) {
            MessageManager2.updateMessageStatus(this.transformCallback.owner, ConversationItem.fromConversation(conversation), resultCode);
        }
        // The caller is told last and still receives codes 35 and 36, even though a retry has
        // already been queued.
        if (this.transformCallback.callback != null) {
            this.transformCallback.callback.onResult(resultCode, conversation, message);
        }
    }
}

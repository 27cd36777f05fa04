/*
 * Delayed retry that ForwardProgressCallback schedules on result code 35; it resends through
 * ConversationEncryptHelper.retryEncrypted the message held by the parent
 * ForwardTransformCallback, not the message reported in the result.
 */
package unnamed;

/**
 * 加密文件重试任务——重新执行加密会话消息转发
 *
 * @see ForwardProgressCallback
 * @see ConversationEncryptHelper
 */
public class EncryptedFileRetryTask implements Runnable {

    public final ForwardProgressCallback progressCallback;

    public EncryptedFileRetryTask(ForwardProgressCallback callback) {
        this.progressCallback = callback;
    }

    @Override
    public void run() {
        ConversationEncryptHelper.retryEncrypted(this.progressCallback.transformCallback.message);
    }
}

/*
 * Delayed retry that ForwardProgressCallback schedules on result code 36; it resends the parent
 * ForwardTransformCallback's message through ConversationEncryptHelper.retryPlain.
 */
package unnamed;

/**
 * 文件重试任务——重新转发经过转换的消息
 *
 * @see ForwardTransformCallback
 * @see ForwardProgressCallback
 */
public class PlainFileRetryTask implements Runnable {

    public final ForwardProgressCallback progressCallback;

    public PlainFileRetryTask(ForwardProgressCallback callback) {
        this.progressCallback = callback;
    }

    @Override
    public void run() {
        ConversationEncryptHelper.retryPlain(this.progressCallback.transformCallback.message);
    }
}

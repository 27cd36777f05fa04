/*
 * Completes the send that ForwardConfirmListener starts. Progress is ignored. On the result, a
 * successful send is followed by the user's rich message to the same conversation, and then the
 * error code goes to the share handler's callback.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;

/**
 * 转发发送回调——发送用户的回复消息并触发原始回调
 *
 * @see ForwardConfirmListener
 * @see ForwardCallback
 */
public class ForwardSendCallback implements ISendMessageCallback {

    public final ForwardConfirmListener confirmListener;
    public final SendResult sendResult;

    public ForwardSendCallback(ForwardConfirmListener listener, SendResult result) {
        this.confirmListener = listener;
        this.sendResult = result;
    }

    @Override
    public void onProgress(Message message, long current, long total) {
    }

    @Override
    public void onResult(int errorCode, Conversation conversation, Message message) {
        ShareMessageResultHandler handler = confirmListener.handler;
        // The follow-up is sent only when the first send returned 0 and a rich message exists; it
        // uses null callbacks, so its outcome never reaches the handler.
        if (errorCode == 0 && sendResult.getRichMessage() != null) {
            MessageManager2.sendTextualMessageWithCallback(
                    handler.context, handler.conversationItem.getLocalId(),
                    sendResult.getRichMessage(), null, null
            );
        }
        // The handler hears the first send's code whether or not a follow-up was sent, always with
        // an empty string.
        if (confirmListener.handler.callback != null) {
            confirmListener.handler.callback.onResult(errorCode, "");
        }
    }
}

/*
 * Receives the forward dialog's button choice for a message built by ShareMessageResultHandler. A
 * which value of -1 sends the message to the handler's conversation with a ForwardSendCallback;
 * any other value reports -111 to the handler's callback, if one is set.
 */
package unnamed;

import com.tencent.weworklocal.foundation.model.Message;

/**
 * 转发确认监听器——发送消息到转发目标
 *
 * @see ForwardSendCallback
 * @see ForwardCallback
 */
public class ForwardConfirmListener implements ForwardCallback {

    public final ShareMessageResultHandler handler;
    public final Message message;

    public ForwardConfirmListener(ShareMessageResultHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onDialogButtonClick(SendResult sendResult) {
        if (-1 == sendResult.which) {
            // The SendResult travels with the callback so that ForwardSendCallback can send its
            // rich message once this send succeeds.
            MessageManager2.sendMessage(
                    handler.context,
                    handler.conversationItem.getConversation(),
                    this.message,
                    null,
                    new ForwardSendCallback(this, sendResult)
            );
            return;
        }
        if (handler.callback != null) {
            handler.callback.onResult(-111, "");
        }
    }
}

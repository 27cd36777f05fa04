/*
 * Second step of the checked send started by SensitiveWordCheckCallback. A failed
 * processMessageSend adds a send-failed notice and reports 1 to the native callback; success
 * converts the message for forwarding and continues in ForwardConvertResultCallback.
 */
package unnamed;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.weworklocal.foundation.model.Message;

/**
 * 消息处理完成后转换转发消息
 */
public class ForwardConvertCallback implements MessageManager2.MessageCallback {
    public final SensitiveWordCheckCallback outer;

    public ForwardConvertCallback(SensitiveWordCheckCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onComplete(boolean success, Message message) {
        if (!success) {
            MessageManager2.getConversationService().addLocalMessage(outer.wrapper.conversation, MessageManager2.getSendFailedMessage());
            outer.callback.callBack(1, null);
            return;
        }
        try {
            MessageConverter.prepareMessageForward(message, outer.wrapper.conversation,
                    outer.wrapper.options, new ForwardConvertResultCallback(this, message));
        } catch (InvalidProtocolBufferNanoException e) {
            // A parse error during conversion ends the chain with code 1, like a failed send, but
            // adds no local notice.
            outer.callback.callBack(1, null);
            Logger7.logError(MessageManager2.getTag(), "convertForwardMessage", e);
        }
    }

}

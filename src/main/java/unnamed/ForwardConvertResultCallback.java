/*
 * Third step of the forward chain: wraps the converted message, runs the file check, then hands
 * both the wrapped and the converted message to ForwardConvertSendCallback.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.weworklocal.foundation.model.Message;

/**
 * 转发消息转换完成后，检查消息文件再继续发送
 */
public class ForwardConvertResultCallback implements MessageConverter.MessageCallback {
    public final ForwardConvertCallback outer;
    public final Message originalMessage;

    public ForwardConvertResultCallback(ForwardConvertCallback outer, Message originalMessage) {
        this.outer = outer;
        this.originalMessage = originalMessage;
    }

    @Override
    public void onResult8(int errorCode, WwMessage.Message message) {
        Logger7.logInfo(MessageManager2.getTag(), "finish convertForwardMessage");
        WwMessage.Message nMessage = MessageManager2.wrapMessage(message);
        SendOptions sendOptions = outer.outer.wrapper.options;
        // The SaaS auth check uses the converted message only when options mark the forward as
        // coming from a SaaS deploy and conversion produced a message; otherwise it uses the
        // original message's info.
        WwMessage.Message finalMsgToBeCheckSaaSAuth = sendOptions != null && MessageConverter.isSaasDeploy(sendOptions.forwardFromSaas)
                && message != null ? message : originalMessage.getInfo();

        FileCheckManager.getInstance().checkMessageFile(
                outer.outer.wrapper.conversation,
                finalMsgToBeCheckSaaSAuth,
                true,
                (outer.outer.wrapper.options != null && (MessageConverter.isSaasDeploy(outer.outer.wrapper.options.forwardFromSaas)
                        || MessageConverter.isCrossDeploy(outer.outer.wrapper.options.forwardFromSaas))
                ),
                new ForwardConvertSendCallback(this, nMessage, message)
        );
    }
}

/*
 * Serial-send counterpart of MessageSender. Before the message goes out it runs only the
 * sensitive-word check, through SerialSensitiveWordCallback, which receives the native callback
 * and the conversation; there is no conversion, file check, meeting edit or simulated progress.
 * For non-SaaS conversations the native callback is wrapped so returned message bytes are
 * converted back to local protobuf. handleSendResult shows the forbidden tips, updates the
 * conversation on success and forwards the result.
 */
package unnamed;

import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.weworklocal.foundation.callback.ILocalSendMessageCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.logic.CommonNativeCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.utils.PbConverterToLocalUtilHelper;

/**
 * 串行发送消息的回调包装，发送前先检查敏感词。
 */
public class SendMessageCallbackWrapper implements ILocalSendMessageCallback {

    /**
     * Null-checked before each use.
     */
    public final ISendMessageCallback sendCallback;
    public final Message sourceMessage;
    public final Conversation sourceConversation;
    public final SendOptions sendOptions;
    /** The same as sourceConversation and sendOptions, under the names the send callbacks read. */
    public final Conversation conversation;
    public final SendOptions options;
    public final ISendMessageCallback resultCallback;

    public SendMessageCallbackWrapper(ISendMessageCallback sendCallback, Message sourceMessage, Conversation sourceConversation, SendOptions sendOptions, ISendMessageCallback resultCallback) {
        this.sendCallback = sendCallback;
        this.sourceMessage = sourceMessage;
        this.sourceConversation = sourceConversation;
        this.sendOptions = sendOptions;
        this.conversation = sourceConversation;
        this.options = sendOptions;
        this.resultCallback = resultCallback;
    }

    /**
     * The outcome of the check reaches native code only through SerialSensitiveWordCallback, which
     * is handed callback and conversation.
     */
    public void checkSensitiveWords(int errorCode, Conversation conversation, CommonNativeCallback callback) {
        ConversationService conversationService = MessageManager2.getConversationService();
        conversationService.CheckMessageMatchSensitiveWords(this.sourceMessage.getInfo(), new SerialSensitiveWordCallback(this, callback, conversation));
    }

    @Override
    public void onBeforeNet(int errorCode, Conversation conversation, Message result, CommonNativeCallback callback) {
        Logger7.info(MessageManager2.getTag(), "onBeforeNet, errorCode: " + errorCode + ", message: " + this.sourceMessage);
        // Unlike MessageSender, the non-SaaS branch does not convert the incoming message to SaaS
        // form; only the returned bytes are converted back to local form.
        if (this.sourceConversation.isSaasConversation()) {
            checkSensitiveWords(errorCode, conversation, callback);
        } else {
            checkSensitiveWords(
                    errorCode,
                    conversation,
                    new CommonNativeCallback() {
                        @Override
                        public void callBack() {
                            callback.callBack();
                        }

                        @Override
                        public void callBack(int errorCode, byte[] data) {
                            // 转回local
                            if (data == null || data.length == 0) {
                                // Null or empty data passes through unchanged with its error code.
                                callback.callBack(errorCode, data);
                                return;
                            }
                            try {
                                WwMessage.Message message = WwMessage.Message.parseFrom(data);
                                Message msg = Message.newMessage(message);
                                message = PbConverterToLocalUtilHelper.convertToLocalPbForMessage(msg.getInfo()); // 转本地pb
                                callback.callBack(errorCode, MessageNano.toByteArray(message));
                            } catch (InvalidProtocolBufferNanoException e) {
                                // Bytes that do not parse are reported as code 1 with null data,
                                // replacing the incoming code.
                                callback.callBack(1, null);
                                Logger7.log(4, MessageManager2.getTag(), "callBack", e);
                            }
                        }
                    });
        }
    }

    @Override
    public void onProgress(Message message, long completeProcess, long total) {
        // Progress is forwarded unscaled; this class has no conversion phase to split it.
        if (sendCallback != null) {
            sendCallback.onProgress(message, completeProcess, total);
        }
    }

    @Override
    public void onResult(int code, Conversation conversation, Message msg) {
        this.handleSendResult(code, conversation, msg);
    }

    /**
     * Same steps as MessageSender.handleSendResult, without the forwarded-message URL update:
     * parse the info with errors ignored, show a toast for codes 27 and 28, update the
     * conversation on code 0 when both values are present, then notify sendCallback.
     */
    public final void handleSendResult(int code, Conversation conversation, Message msg) {
        Logger7.info(MessageManager2.getTag(), "doSendMessageSerial()->onResult:", code);
        if (msg != null) {
            try {
                msg.requestInfo(); // 强制内部解析info
            } catch (Throwable tr) {
            }
        }

        if (code == 27) {
            ToastUtil2.show(ForbiddenMessagesKt.getForbiddenAllTip());
        } else if (code == 28) {
            ToastUtil2.show(ForbiddenMessagesKt.getForbiddenPersonTip());
        }

        if (code == 0 && msg != null && conversation != null) {
            // 发送成功后更新会话
            ConversationUpdater.update(conversation, msg);
        }

        if (sendCallback != null) {
            sendCallback.onResult(code, conversation, msg);
        }
    }
}

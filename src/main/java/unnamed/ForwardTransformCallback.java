/*
 * Receives the result of transcoding a message list and sends the outcome into conversationItem's
 * conversation. It takes the first non-null transcoded message, or keeps the original message on
 * error or an empty result. It then applies the options flags to messageItem, turns off the
 * sensitive check and splits the message by item kind into one or more messages. Each message gets
 * an id and is sent with a ForwardProgressCallback. A rich message in options is sent afterwards
 * as a textual message.
 */
package unnamed;

import android.content.Context;

import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.ForwardMessageItem;
import com.tencent.wework.msg.model.GroupNotificationCardMessageItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.MultipleMessageItem;
import com.tencent.weworklocal.foundation.callback.CryptMessageVctListCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ForwardTransformCallback implements CryptMessageVctListCallback {
    public final SendOptions options;
    public final MessageItem messageItem;
    public final ConversationItem conversationItem;
    public final Message message;
    public final Context context;
    public final MessageManager2 owner;
    public final ISendMessageCallback callback;

    public ForwardTransformCallback(MessageManager2 owner, Message message, SendOptions options, MessageItem messageItem, ConversationItem conversationItem, Context context, ISendMessageCallback callback) {
        this.owner = owner;
        this.message = message;
        this.options = options;
        this.messageItem = messageItem;
        this.conversationItem = conversationItem;
        this.context = context;
        this.callback = callback;
    }

    /**
     * 转译结束
     */
    @Override
    public void onResult(int errorCode, Message[] msgList) {
        String newSessionId = null;
        Message newMessage = message;
        // Only the first non-null entry is used, and newSessionId feeds the log line below.
        if (errorCode == 0 && msgList != null && msgList.length > 0) {
            for (Message aMsgList : msgList) {
                if (aMsgList != null) {
                    newMessage = aMsgList;
                    newSessionId = ConversationEncryptHelper.getNewSessionId(newMessage);
                    break;
                }
            }
        }
        Logger7.logInfo(MessageManager2.getTag(),
                "transformThirdKeyMessageVctList errorCode: ", errorCode, " msgList: ",
                (msgList == null ? 0 : msgList.length), " newSessionId: ", newSessionId);

        SendOptions options = this.options;
        if (options != null) {
            MessageManager2.applyConversationFlags(this.messageItem, options);
        }

        if (this.options != null) {
            Logger7.logLevel(4, MessageManager2.getTag(),
                    "doSendContent, isForwardFromSaas: " + this.options.forwardFromSaas);
        }

        // When options is null a fresh SendOptions is used; otherwise the flags set below change
        // the caller's options in place.
        SendOptions sendOptions = options != null ? options : new SendOptions();
        sendOptions.setCheckSensitive(false);

        MessageConverter.fixEmotionFileIds(newMessage);
        MessageItem minItem = MessageItem.buildTemp(newMessage);

        List<Message> needSendMessageList = new ArrayList<>();

        // 按消息类型拆出要发送的消息列表
        if (!this.conversationItem.isNoLocalUserAndNoChildren()) {
            // Splitting by item kind happens only when isNoLocalUserAndNoChildren is false. A
            // multiple-message item is sent as its split parts, with multipleSend set on the
            // options shared by every send.
            if (minItem instanceof MultipleMessageItem) {
                for (MessageItem splitItem : ((MultipleMessageItem) minItem).getSplitedMessageList()) {
                    needSendMessageList.add(splitItem.getMessage());
                }
                sendOptions.setMultipleSend(true);
            } else if (minItem instanceof ForwardMessageItem) {
                // A forward item yields at most one transformed message; a null result leaves the
                // list empty, so the loop sends nothing.
                Message aMsg9 = ((ForwardMessageItem) minItem).transformInnerMixedMessages();
                if (aMsg9 != null) {
                    needSendMessageList.add(aMsg9);
                }
            } else if (minItem instanceof GroupNotificationCardMessageItem) {
                List<Message> messageList = GroupNotificationCardDrawHelper.INSTANCE
                        .buildMessageList((GroupNotificationCardMessageItem) minItem);
                needSendMessageList.addAll(messageList);
            } else {
                needSendMessageList.add(newMessage);
            }
        } else {
            needSendMessageList.add(newMessage);
        }

        // Ids are assigned to the whole list before any send, so each message already has its id
        // when sendMessage receives it.
        MessageListPicTxtEditHelper.assignMessageIds(needSendMessageList);

        // Each send gets a new ForwardProgressCallback tied to this object.
        for (Message message : needSendMessageList) {
            MessageManager2.sendMessage(
                    this.context,
                    this.conversationItem.getConversation(),
                    message,
                    sendOptions,
                    new ForwardProgressCallback(this)
            );
        }

        // The rich message is sent after the list loop, by conversation id, with multipleSend
        // forced on and no result callback.
        if (sendOptions != null && sendOptions.getRichMessage() != null) {
            sendOptions.setMultipleSend(true);

            MessageManager2.sendTextualMessage(
                    this.conversationItem.getId(),
                    sendOptions.getRichMessage(),
                    sendOptions,
                    null);
        }
    }
}

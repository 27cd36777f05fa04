/*
 * First stage of a newer-message request. It holds the request parameters and, when the newer
 * messages arrive, either dispatches them at once or first fetches history before the last newer
 * message. HistoryMessageCallback reads these fields back for its own dispatch.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.weworklocal.foundation.callback.IGetNewerMessageCallback;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * MessageManager#doRequestNewerMessageList
 */
public class NewerMessageListCallback implements IGetNewerMessageCallback {
    public final MessageManager2 owner;
    public final ConversationItem conversationItem;
    public final int requestFlags;
    public final ExtraInfo2 extraInfo;
    public final Object extra;
    public final long firstId;
    public final long lastId;

    public NewerMessageListCallback(MessageManager2 owner, ConversationItem conversationItem, int requestFlags, ExtraInfo2 extraInfo, Object extra, long firstId, long lastId) {
        this.owner = owner;
        this.conversationItem = conversationItem;
        this.requestFlags = requestFlags;
        this.extraInfo = extraInfo;
        this.extra = extra;
        this.firstId = firstId;
        this.lastId = lastId;
    }

    @Override
    public void onResult(int errorCode, Message[] newerMessages) {
        Logger7.logDebug(MessageManager2.getTag(), "doRequestNewerMessageList GetNewerMessageListByMsg onResult errorCode", errorCode, "newerMessages size", WwUtil.sizeOf(newerMessages));
        // A nonzero error code dispatches at once, with the same trim as HistoryMessageCallback:
        // over 1000 messages, only the first and last 500 are kept.
        if (errorCode != 0) {
            ArrayList<Message> list = new ArrayList<>();
            List<Message> newerMessageList = WwUtil.toList(newerMessages);
            if (newerMessageList.size() > 1000) {
                list.addAll(newerMessageList.subList(0, 500));
                list.addAll(newerMessageList.subList(newerMessageList.size() - 500, newerMessageList.size()));
            } else {
                list.addAll(newerMessageList);
            }

            MessageManager2.dispatchMessages(owner, conversationItem, requestFlags, errorCode, list.toArray(new Message[list.size()]), extraInfo, extra, firstId, lastId);
        } else {
            // On success, the history query is anchored at the last newer message, and the newer
            // array is passed to HistoryMessageCallback to be merged.
            MessageManager2.getConversationService().GetHistoryMessage(conversationItem.getConversation(), WwUtil.getLastOfArray(newerMessages), 11, true, new HistoryMessageCallback(this, newerMessages));
        }
    }
}

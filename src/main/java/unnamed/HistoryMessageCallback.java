/*
 * Second stage of the newer-message request started in NewerMessageListCallback. It merges the
 * fetched history with the newer messages kept from the first stage and dispatches the combined
 * array with the parent's request parameters. History comes first, then the newer messages, and
 * the errorCode dispatched is the history query's.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.List;

public class HistoryMessageCallback implements IGetHistoryMessageCallback {
    public final NewerMessageListCallback outer;
    public final Message[] newerMessages;

    public HistoryMessageCallback(NewerMessageListCallback outer, Message[] msg) {
        this.outer = outer;
        newerMessages = msg;
    }

    /**
     * 合并历史消息（最多最后500条）与较新消息（超过1000条时只取首尾各500条）
     */
    @Override
    public void onResult(int errorCode, Message[] hisMessages) {
        int historyCount = WwUtil.lengthOf(hisMessages);
        int size = historyCount + WwUtil.lengthOf(newerMessages);

        Logger7.logDebug(MessageManager2.getTag(), "doRequestNewerMessageList GetNewerMessageListByMsg GetHistoryMessage errorCode",
                errorCode, "historyMessageSize", historyCount, "size", size);
        // History is added first and keeps at most its last 500, e.g. 620 fetched gives
        // subList(120, 620).
        ArrayList<Message> list = new ArrayList<>();
        // 把历史的最后500条加入进来
        list.addAll(WwUtil.toList(hisMessages)
                .subList(WwUtil.lengthOf(hisMessages) > 500 ? WwUtil.lengthOf(hisMessages) - 500 : 0, WwUtil.lengthOf(hisMessages)));

        List<Message> newerMessageList = WwUtil.toList(newerMessages);
        // Above 1000 newer messages only the first 500 and the last 500 are kept, e.g. 1200 keeps
        // indexes 0 to 499 and 700 to 1199; 1000 or fewer are all kept.
        if (newerMessageList.size() > 1000) {
            list.addAll(newerMessageList.subList(0, 500));
            list.addAll(newerMessageList.subList(newerMessageList.size() - 500, newerMessageList.size()));
        } else {
            list.addAll(newerMessageList);
        }
        NewerMessageListCallback parent = outer;
        MessageManager2.dispatchMessages(parent.owner, parent.conversationItem, parent.requestFlags,
                errorCode, list.toArray(new Message[list.size()]), parent.extraInfo, parent.extra, parent.firstId, parent.lastId);
    }
}

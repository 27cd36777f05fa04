package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.weworklocal.foundation.callback.ICommonCallback3;

/**
 * Takes the chat id lookup result and opens the matching local conversation. Every rejection is
 * reported with code -100.
 */
public class OpenChatCallback implements ICommonCallback3 {
    public final ConvCallback callback;
    public final Context context;
    public final LinkMessageProto.LinkMessage message;

    public OpenChatCallback(ConvCallback callback, Context context, LinkMessageProto.LinkMessage message) {
        this.callback = callback;
        this.context = context;
        this.message = message;
    }

    @Override // com.tencent.weworklocal.foundation.callback.ICommonCallback3
    public void call(int result, long chatId, long extra, String errMsg, byte[][] bytes) {
        Logger3.info("OpenApiJsUtil", "openEnterpriseChatId call", Integer.valueOf(result), Long.valueOf(chatId), errMsg);
        // A nonzero result and a zero chatId both count as failure, so id 0 is never looked up.
        if (result != 0 || chatId == 0) {
            callback.onError(-100, "invalid chatId");
            return;
        }
        ConversationItem2 item = ConversationManager2.get().getConversationItemByRemoteId(chatId);
        if (item == null) {
            callback.onError(-100, "chatId not found");
            return;
        }
        // Any non-empty text returned by checkConv rejects the conversation and is passed on as
        // the error message.
        String err = callback.checkConv(item);
        if (!TextUtils.isEmpty(err)) {
            callback.onError(-100, err);
        } else {
            Runnable openTask = new OpenChatTask(this, item);
            if (message == null) {
                openTask.run();
            }
        }
    }
}

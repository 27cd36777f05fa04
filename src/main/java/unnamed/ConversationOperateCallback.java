/*
 * Handles the result of creating a conversation: it calls onCompleteUI first for every result,
 * then on result 0 or 6 caches the conversation and, 1500 ms later, reports its id and opens the
 * message list when there is no message to forward. Other results, and a success that carries no
 * conversation or no info, go through checkConversationErrorCode, and onError is reported only
 * when that check returns true.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

public class ConversationOperateCallback implements ICommonConversationOperateCallback {
    public final CreateConversationTask createTask;

    public ConversationOperateCallback(CreateConversationTask createTask) {
        this.createTask = createTask;
    }

    @Override
    public void onResult(int result, Conversation conversation, String errMsg) {
        Logger7.debug("OpenApiJsUtil", "forwardMessage", result, "member count", ConversationManager2.get().getMemberCount(conversation), "errMsg", errMsg);
        createTask.resolveTask.outer.callback.onCompleteUI();
        // Both 0 and 6 take the success path; every other code falls to the error branch below.
        if (result == 0 || result == 6) {

            if (conversation == null || conversation.getInfo() == null) {
                if (ConversationManager2.get().checkConversationErrorCode(createTask.resolveTask.outer.context, result, errMsg, Boolean.TRUE, createTask.users)) {
                    ToastUtil2.show(StringIds4.openFailTip);
                    createTask.resolveTask.outer.callback.onError(result, "open fail");
                }
                return;
            }

            Conversation[] conversations = {conversation};
            // The cache update takes an array, so the single conversation is wrapped in one.
            ConversationManager2.get().updateConversationCache(conversations);
            final long conversationId = ConversationManager2.get().getConvsationId(conversation);
            // The message list is opened here only when there is no message; with a message, only
            // the id is reported.
            if (createTask.resolveTask.outer.message == null) {
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MessageManager.get().startActivityByConversation_MessageListActivity(conversationId, 6, false);
                    }
                }, 1500);
            }
            ThreadUtil.postDelayed(new ConversationIdTask(this, conversationId), 1500);
        } else if (ConversationManager2.get().checkConversationErrorCode(createTask.resolveTask.outer.context, result, errMsg, Boolean.TRUE, createTask.users)) {
            ToastUtil2.show(StringIds4.openFailTip);
            createTask.resolveTask.outer.callback.onError(result, "open fail");
        }
    }
}

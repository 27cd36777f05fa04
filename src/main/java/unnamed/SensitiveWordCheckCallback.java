/*
 * First step of a checked send. It takes the sensitive-word result, then checks the local message
 * rules, and only when both pass does it start processMessageSend with ForwardConvertCallback.
 * Each blocked path reports 1 to the native callback and ends the chain.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.logic.CommonNativeCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

public class SensitiveWordCheckCallback implements ICommonBooleanCallback {
    public final CommonNativeCallback callback;

    /**
     * Used only for the local rule checks; notices and the send use wrapper.conversation.
     */
    public final Conversation conversation;

    public final SendMessageCallbackWrapper wrapper;

    public SensitiveWordCheckCallback(
            SendMessageCallbackWrapper sendMessageCallbackWrapper,
            CommonNativeCallback callback,
            Conversation conversation) {
        wrapper = sendMessageCallbackWrapper;
        this.callback = callback;
        this.conversation = conversation;
    }

    @Override
    public void onResult(boolean hasSensitive) { // 敏感词检测结束
        Logger7.logInfo(MessageManager2.getTag(), "checkMessageMatchSensitiveWords : ", hasSensitive);
        if (hasSensitive) {
            // The failure is reported first; DelayedAddMessageTask adds the notice 500 ms later.
            this.callback.callBack(1, null);
            // 延迟插入本地提示消息
            TaskExecutor2.executeDelayed(new DelayedAddMessageTask(this), 500L);
        } else {
            /**
             * 检测本地消息规则
             */
            if (ChatPermissionChecker.getInstance().checkLocalMessageRule(conversation, 2) == 1) {
                // Rule result 1 adds the rule-blocked notice and stops with code 1.
                MessageManager2.getConversationService().addLocalMessage(wrapper.conversation, MessageManager2.getRuleBlockedMessage());
                this.callback.callBack(1, null);
                return;
            }
            // The rule is checked again; result 2 adds a warning notice but still stops the send
            // with code 1, and any other result goes on to send.
            if (ChatPermissionChecker.getInstance().checkLocalMessageRule(conversation, 2) == 2) {
                MessageManager2.getConversationService().addLocalMessage(wrapper.conversation, MessageManager2.getRuleWarnMessage());
                this.callback.callBack(1, null);
                return;
            }
            // The wrapper's source message, conversation and options drive the send, and
            // ForwardConvertCallback reads them back through wrapper.
            MessageManager2.processMessageSend(wrapper.sourceMessage, wrapper.conversation, wrapper.options, new ForwardConvertCallback(this));
        }
    }

}

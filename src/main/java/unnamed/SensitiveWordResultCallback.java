/*
 * Handles the sensitive-word verdict for a MessageSender and settles its deferred. A hit rejects
 * at once and posts AddLocalMessageTask 500 ms later. Otherwise the local rule check may block or
 * warn, and each case adds its own local message and rejects. A message that passes sets the
 * sender's converted flag, starts simulated progress when needed and hands off to
 * processMessageSend, whose LocalRuleResultCallback settles the deferred.
 */
package unnamed;

import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.model.Message;
import org.jdeferred.impl.DeferredObject;

public class SensitiveWordResultCallback implements ICommonBooleanCallback {

    public final MessageSender sender;
    public final DeferredObject<Message, Void, Void> deferred;

    public SensitiveWordResultCallback(MessageSender sender, DeferredObject<Message, Void, Void> deferred) {
        this.sender = sender;
        this.deferred = deferred;
    }

    @Override
    public void onResult(boolean containsSensitiveWords) {

        Logger7.info(MessageManager2.getTag(), "checkMessageMatchSensitiveWords : ", containsSensitiveWords);

        if (containsSensitiveWords) {
            // 包含敏感词，不允许发出
            deferred.reject(null);
            // The notice is added later by a separate task, after the rejection has already been
            // signalled.
            TaskExecutor2.postDelayed(new AddLocalMessageTask(SensitiveWordResultCallback.this), 500);
        } else {
            // A rule result of 1 adds the blocked message and 2 adds the warning message; both
            // reject, and any other result lets the send go on.
            if (ChatPermissionChecker.getInstance().checkLocalMessageRule(sender.sourceConversation, 2) == 1) {
                ConversationService conversationService2 = MessageManager2.getConversationService();
                conversationService2.addLocalMessage(sender.sourceConversation, MessageManager2.getRuleBlockedMessage());
                deferred.reject(null);
                return;
            } else if (ChatPermissionChecker.getInstance().checkLocalMessageRule(sender.sourceConversation, 2) == 2) {
                ConversationService conversationService2 = MessageManager2.getConversationService();
                conversationService2.addLocalMessage(sender.sourceConversation, MessageManager2.getRuleWarnMessage());
                deferred.reject(null);
                return;
            }
            // 需要转换时先开始模拟进度
            sender.converted = !MessageConverter.isSameDeployType(sender.sourceConversation, sender.sendOptions);
            if (sender.converted) {
                sender.scheduleProgress();
            }
            MessageManager2.processMessageSend(sender.sourceMessage, sender.sourceConversation, sender.sendOptions, new LocalRuleResultCallback(this));
        }
    }
}

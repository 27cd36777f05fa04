/*
 * Runnable that, when run, adds the delayed-notice local message to the sender's source
 * conversation; SensitiveWordResultCallback posts it 500 ms after it has rejected a message.
 */
package unnamed;

import com.tencent.weworklocal.foundation.logic.ConversationService;

public class AddLocalMessageTask implements Runnable {

    public final SensitiveWordResultCallback callback;

    public AddLocalMessageTask(SensitiveWordResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ConversationService conversationService1 = MessageManager2.getConversationService();
        // 添加一条本地消息
        conversationService1.addLocalMessage(this.callback.sender.sourceConversation, MessageManager2.getDelayedNoticeMessage());
    }
}

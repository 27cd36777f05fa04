/*
 * SensitiveWordCheckCallback posts this with a 500 ms delay when a sensitive word is found; run
 * adds a local notice message to the wrapper's conversation.
 */
package unnamed;

/**
 * 延迟向会话插入一条本地提示消息
 */
public class DelayedAddMessageTask implements Runnable {

    public final SensitiveWordCheckCallback outer;

    public DelayedAddMessageTask(SensitiveWordCheckCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        MessageManager2.getConversationService().addLocalMessage(outer.wrapper.conversation, MessageManager2.getDelayedNoticeMessage());
    }
}

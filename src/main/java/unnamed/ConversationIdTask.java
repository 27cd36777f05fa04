/*
 * Reports a created conversation's id to the top-level callback's onDone;
 * ConversationOperateCallback posts it 1500 ms after a successful creation and reaches that
 * callback through the chain of task references.
 */
package unnamed;

public class ConversationIdTask implements Runnable {
    public final ConversationOperateCallback callback;
    public final long conversationId;

    public ConversationIdTask(ConversationOperateCallback callback, long conversationId) {
        this.callback = callback;
        this.conversationId = conversationId;
    }

    @Override
    public void run() {
        callback.createTask.resolveTask.outer.callback.onDone(conversationId);
    }
}

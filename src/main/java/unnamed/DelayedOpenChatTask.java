/*
 * Opens the message list for the OpenChatTask's conversation; ForwardResultListener posts it 2000
 * ms after a forward event with code 107.
 */
package unnamed;

public class DelayedOpenChatTask implements Runnable {
    public final ForwardResultListener listener;

    public DelayedOpenChatTask(ForwardResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MessageManager.get().startActivityByConversation_MessageListActivity(listener.task.conversation.getId(), 6, false);
    }
}

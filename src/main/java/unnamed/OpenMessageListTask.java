/*
 * Opens the message list for the OpenChatTask's conversation; OpenChatTask posts it 1500 ms after
 * showing its dialog when there is no message.
 */
package unnamed;

public class OpenMessageListTask implements Runnable {
    public final OpenChatTask task;

    public OpenMessageListTask(OpenChatTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        MessageManager.get().startActivityByConversation_MessageListActivity(task.conversation.getId(), 6, false);
    }
}

/*
 * Watches the message-forward topic for an OpenChatTask that has a message to send.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;

public class ForwardResultListener implements TPFEventListener {
    public final OpenChatTask task;
    public final TPFEventListener[] listeners;

    public ForwardResultListener(OpenChatTask task, TPFEventListener[] listeners) {
        this.task = task;
        this.listeners = listeners;
    }

    @Override
    public void onTPFEvent(String str, int i, int i2, int i3, Object obj) {
        // Code 107 schedules opening the chat after 2000 ms; other codes only end the listening.
        if (i == 107) {
            ThreadUtil.postDelayed(new DelayedOpenChatTask(this), 2000);
        }
        // listeners[0] holds this same listener, so the first event of any code unregisters it;
        // otherwise OpenChatTask's 10000 ms timeout does.
        WwUtil.getEventCenter().unregister(listeners[0], new String[]{"topic_message_list_message_forward"});
    }
}

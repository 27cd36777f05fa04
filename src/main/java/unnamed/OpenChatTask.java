/*
 * Opens an existing conversation: it shows a progress dialog that DismissDialogTask closes after
 * 1000 ms while reporting the id. Without a message, the message list opens after 1500 ms; with
 * one, a ForwardResultListener waits on the forward topic for up to 10000 ms.
 */
package unnamed;

import android.app.Dialog;

import com.tencent.wework.common.utils.WwUtil;

public class OpenChatTask implements Runnable {
    public final OpenChatCallback outer;
    public final ConversationItem2 conversation;

    public OpenChatTask(OpenChatCallback outer, ConversationItem2 conversation) {
        this.outer = outer;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        Dialog progressDialog = BaseDialogUtil.showProgressDialog(outer.context, WwUtil.getString(StringIds4.openChatProgress));
        progressDialog.show();
        ThreadUtil.postDelayed(new DismissDialogTask(this, progressDialog), 1000);
        if (outer.message == null) {
            ThreadUtil.postDelayed(new OpenMessageListTask(this), 1500);
            return;
        }
        // The one-element array is filled after the listener is built, so the listener can later
        // find itself in it to unregister.
        final TPFEventListener[] listeners = {null};
        listeners[0] = new ForwardResultListener(this, listeners);
        WwUtil.getEventCenter().register(listeners[0], new String[]{"topic_message_list_message_forward"});
        // This timeout removes the listener when no forward event arrives within 10000 ms.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                WwUtil.getEventCenter().unregister(listeners[0], new String[]{"topic_message_list_message_forward"});
            }
        }, 10000);
    }
}

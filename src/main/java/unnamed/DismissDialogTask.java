/*
 * Closes the progress dialog shown by OpenChatTask and then reports that task's conversation id to
 * the top-level callback's onDone, 1000 ms after the dialog appears.
 */
package unnamed;

import android.app.Dialog;

public class DismissDialogTask implements Runnable {
    public final OpenChatTask task;
    public final Dialog dialog;

    public DismissDialogTask(OpenChatTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        task.outer.callback.onDone(task.conversation.getId());
    }
}

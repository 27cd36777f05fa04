/*
 * Shows a progress dialog and asks the conversation manager to create a conversation with the
 * resolved users, using the settings carried on the TransferNodesCallback reached through
 * resolveTask.outer; the result arrives in a new ConversationOperateCallback.
 */
package unnamed;

import android.app.Dialog;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.model.User;

public class CreateConversationTask implements Runnable {
    public final ResolveUsersTask resolveTask;
    public final User[] users;

    public CreateConversationTask(ResolveUsersTask resolveTask, User[] users) {
        this.resolveTask = resolveTask;
        this.users = users;
    }

    @Override
    public void run() {
        // A single user gets the open-chat text, and two or more users get the create-group text.
        Dialog progressDialog = DialogUtil.showProgressDialog(resolveTask.outer.context, WwUtil.getString(users.length <= 1 ? StringIds4.openChatProgress : StringIds4.createGroupProgress));
        progressDialog.show();
        // The dialog is dismissed after a fixed 1000 ms, not when creation finishes.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 1000);
        ConversationManager2.get().createConversation(resolveTask.outer.title, users,
                0,
                new ConversationOperateCallback(this),
                true,
                resolveTask.outer.customUserList,
                resolveTask.outer.boolFlag1,
                resolveTask.outer.boolFlag2,
                resolveTask.outer.intFlag,
                resolveTask.outer.intArray);
    }
}

/*
 * Merges the two user groups fetched by TransferNodesCallback, drops the current vid from sets of
 * more than one user, checks the users, and then creates the conversation either directly or after
 * a send confirmation.
 */
package unnamed;

import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResolveUsersTask implements Runnable {
    public final TransferNodesCallback outer;
    public final User[][] userGroups;

    public ResolveUsersTask(TransferNodesCallback outer, User[][] userGroups) {
        this.outer = outer;
        this.userGroups = userGroups;
    }

    @Override
    public void run() {
        // Called from each fetch callback and once at the end of
        // transferQYHArchNodes2AppArchNodes, so it does nothing until both slots are filled.
        if (userGroups[0] == null || userGroups[1] == null) {
            return;
        }
        int totalUsers = userGroups[0].length + userGroups[1].length;
        if (totalUsers <= 0) {
            outer.callback.onError(-100, "invalid ids");
            return;
        }
        if (totalUsers == 1) {
            outer.resultHolder.value = "";
        }
        User[] users = new User[totalUsers];
        System.arraycopy(userGroups[0], 0, users, 0, userGroups[0].length);
        System.arraycopy(userGroups[1], 0, users, userGroups[0].length, userGroups[1].length);
        // Clearing both slots makes any later call stop at the guard, so the merge and creation
        // run at most once.
        userGroups[1] = null;
        userGroups[0] = null;

        List<User> filteredList = new ArrayList<>();
        for (int i = 0; i < totalUsers; i++) {
            User user = users[i];
            // A lone user is kept even if it is the current vid; otherwise that vid is dropped.
            // Example: three users, one of them the current vid, leave a list of two.
            if (totalUsers <= 1 || FeatureSwitch.getCurrentVid() != user.getRemoteId()) {
                filteredList.add(user);
            }
        }
        // If every user matched the current vid, the first one is kept so the list is never empty.
        if (filteredList.size() <= 0) {
            filteredList.add(users[0]);
        }
        totalUsers = filteredList.size();
        users = new User[totalUsers];
        filteredList.toArray(users);

        if (!ConversationManager2.get().checkUserForCreateConversation(outer.context, ClientMarkManager.get().toContactItems(Arrays.asList(users)), new InvalidIdsTask(this))) {
            return;
        }

        Runnable createTask = new CreateConversationTask(this, users);
        // Only a lone user with no message skips confirmation; otherwise confirmCollectionSend
        // gets a StartUiCallback, which runs the task only when confirmed.
        if ((outer.message == null) && (totalUsers <= 1)) {
            outer.callback.onStartUI();
            createTask.run();
        } else {
            CollectionConfirmCallback confirmCallback = new StartUiCallback(this, createTask);
            OpenApiJsUtil.confirmCollectionSend(outer.context, users, outer.message, confirmCallback);
        }
    }
}

/*
 * Reports error -100 "invalid ids" to the top-level callback; ResolveUsersTask hands it to
 * checkUserForCreateConversation.
 */
package unnamed;

public class InvalidIdsTask implements Runnable {
    public final ResolveUsersTask resolveTask;

    public InvalidIdsTask(ResolveUsersTask resolveTask) {
        this.resolveTask = resolveTask;
    }

    @Override
    public void run() {
        resolveTask.outer.callback.onError(-100, "invalid ids");
    }
}

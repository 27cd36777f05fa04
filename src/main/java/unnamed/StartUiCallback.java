/*
 * Runs the creation task after the send confirmation: when confirmed it calls onStartUI and runs
 * the task, and when declined it reports error -101 with no message; sendResult is not read.
 */
package unnamed;

public class StartUiCallback implements CollectionConfirmCallback {
    public final ResolveUsersTask resolveTask;
    public final Runnable runnable;

    public StartUiCallback(ResolveUsersTask resolveTask, Runnable runnable) {
        this.resolveTask = resolveTask;
        this.runnable = runnable;
    }

    @Override
    public void onConfirm(boolean confirmed, SendResult sendResult) {
        if (confirmed) {
            resolveTask.outer.callback.onStartUI();
            runnable.run();
        } else {
            resolveTask.outer.callback.onError(-101, null);
        }
    }
}

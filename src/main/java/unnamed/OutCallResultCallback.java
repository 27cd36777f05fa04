/*
 * Hands the key from requestWxVoipKey to outCallIntern, together with the task's invite type and
 * member ids.
 */
package unnamed;

public class OutCallResultCallback implements VoipKeyCallback {
    public final OutCallTask task;

    public OutCallResultCallback(OutCallTask task) {
        this.task = task;
    }

    @Override
    public void onResult(byte[] buff) {
        this.task.appContext.outCallIntern(buff, this.task.inviteType, this.task.memberIds);
    }
}

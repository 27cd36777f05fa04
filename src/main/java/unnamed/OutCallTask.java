/*
 * Holds the arguments of an outgoing call until run() requests a key; OutCallResultCallback then
 * passes that key with these values to outCallIntern.
 */
package unnamed;

import java.util.List;
import org.jdeferred.Deferred;

public class OutCallTask implements Runnable {
    public final AppContext appContext;
    public final int inviteType;
    public final List memberIds;

    public OutCallTask(AppContext appContext, int inviteType, List memberIds) {
        this.appContext = appContext;
        this.inviteType = inviteType;
        this.memberIds = memberIds;
    }

    @Override
    public void run() {
        VoipServiceByWx.getInstance().requestWxVoipKey(new OutCallResultCallback(this));
    }
}

/*
 * Lifecycle calls for a remote session, plus an event callback that may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteSession {

    void connect();

    void disconnect();

    void release();

    interface RemoteCallback {

        void onEvent() throws RemoteException;

    }
}

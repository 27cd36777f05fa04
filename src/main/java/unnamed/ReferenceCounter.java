/*
 * Counts outstanding acquisitions and notifies every registered listener only when the count moves
 * from 0 to 1 or from 1 back to 0. Calls between those edges change only the count.
 */
package unnamed;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.List;

public final class ReferenceCounter {
    public int count = 0;
    public List<Listener2> listeners = new ArrayList();

    public interface Listener2 {
        void onCountChanged();
    }

    /**
     * Fails through Preconditions2 unless every acquire has been matched by a release.
     */
    public void assertIdle() {
        Preconditions2.checkState(this.count == 0);
    }

    @MainThread
    public synchronized void acquire() {
        this.count++;
        if (this.count == 1) {
            for (Listener2 listener : this.listeners) {
                listener.onCountChanged();
            }
        }
    }

    @MainThread
    public synchronized void release() {
        // A release without a prior acquire fails here, before the count can go negative.
        Preconditions2.checkState(this.count > 0);
        this.count--;
        if (this.count == 0) {
            for (Listener2 listener : this.listeners) {
                listener.onCountChanged();
            }
        }
    }
}

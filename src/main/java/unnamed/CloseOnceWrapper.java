package unnamed;

import androidx.annotation.GuardedBy;

/**
 * 这仅仅是ResourceWrapper，但是可以保护关闭一次。
 */
public final class CloseOnceWrapper extends ResourceWrapper {

    // All reads and updates protected by holding a monitor lock on this instance.
    @GuardedBy("this")
    public boolean closed = false;

    public CloseOnceWrapper(ResourceHandle resource) {
        super(resource);
    }

    @Override
    public synchronized void close() {
        if (closed) return;

        // Set before super.close(), so even if that throws, later calls return early and the
        // resource is never closed twice.
        closed = true;
        super.close();
    }
}

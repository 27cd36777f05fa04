/*
 * Gives an object a LifecycleRegistry that is created the first time it is needed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleHolder implements LifecycleOwner {
    public LifecycleRegistry registry = null;

    /**
     * handleEvent and setState use the registry directly. getLifecycle or ensureRegistry must run
     * first, or they throw NullPointerException.
     */
    public void handleEvent(@NonNull Lifecycle.Event event) {
        this.registry.handleLifecycleEvent(event);
    }

    public void ensureRegistry() {
        if (this.registry == null) {
            this.registry = new LifecycleRegistry(this);
        }
    }

    public boolean hasRegistry() {
        return this.registry != null;
    }

    public void setState(@NonNull Lifecycle.State state) {
        this.registry.setCurrentState(state);
    }

    @Override // androidx.lifecycle.LifecycleOwner
    @NonNull
    public Lifecycle getLifecycle() {
        ensureRegistry();
        return this.registry;
    }
}

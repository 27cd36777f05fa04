/*
 * Tracks a set of selected request ids and reports whether they are accepted under a tracked
 * value. updateSelection rebuilds the ids from candidates that acceptsItem passes and subscribes
 * to registry only while the set is non-empty. onValueChanged stores each new value from registry
 * and notifies again. notifyListener calls onAccepted when the value is null or matchesValue holds
 * and onRejected otherwise, and does nothing when there are no ids or no listener.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectionFilter<T> implements ValueListener<T> {
    public final List<String> selected = new ArrayList<>();

    public abstract boolean acceptsItem(@NonNull Request2 data);
    public abstract boolean matchesValue(@NonNull T value);

    public T value;
    public ValueTracker<T> registry;
    public SelectionListener listener;

    public SelectionFilter(ValueTracker<T> registry) {
        this.registry = registry;
    }

    @Override
    public void onValueChanged(@Nullable T value) {
        this.value = value;
        notifyListener(listener, value);
    }

    /**
     * True only when a non-null value matches and key is among the selected ids.
     */
    public boolean isSelected(@NonNull String key) {
        return value != null && matchesValue(value) && selected.contains(key);
    }

    public void updateSelection(@NonNull Iterable<Request2> candidates) {
        selected.clear();
        for (Request2 request : candidates) {
            if (acceptsItem(request)) {
                selected.add(request.id);
            }
        }
        if (selected.isEmpty()) {
            registry.removeListener(this);
        } else {
            registry.addListener(this);
        }
        notifyListener(listener, value);
    }

    /**
     * Unsubscribes from registry but, unlike updateSelection, does not notify the listener.
     */
    public void clearSelection() {
        if (!selected.isEmpty()) {
            selected.clear();
            registry.removeListener(this);
        }
    }

    public void setListener(@Nullable SelectionListener newListener) {
        if (listener != newListener) {
            listener = newListener;
            notifyListener(listener, value);
        }
    }

    /**
     * The listener receives the filter's own selected list, so its contents change on the next
     * update or clear.
     */
    public final void notifyListener(@Nullable SelectionListener listener, @Nullable T value) {
        if (!selected.isEmpty() && listener != null) {
            if (value == null || matchesValue(value)) {
                listener.onAccepted(selected);
            } else {
                listener.onRejected(selected);
            }
        }
    }

    public interface SelectionListener {
        void onAccepted(@NonNull List<String> keys);
        void onRejected(@NonNull List<String> keys);
    }
}

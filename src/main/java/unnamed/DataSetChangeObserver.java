/*
 * Funnels every RecyclerView adapter change callback, whatever the range or kind of change, into
 * the single notifyDataChanged hook, discarding positions and counts.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DataSetChangeObserver extends RecyclerView.AdapterDataObserver {
    @Override
    public void onChanged() {
        notifyDataChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        notifyDataChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        notifyDataChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        notifyDataChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        notifyDataChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        // Drops the payload and reuses the two-argument overload, which also ends in
        // notifyDataChanged.
        onItemRangeChanged(positionStart, itemCount);
    }

    // Subclasses override this to react to any adapter change.
    public void notifyDataChanged() {
        // The base body throws a NullPointerException, so an instance whose class does not
        // override this fails on the first change it is told about.
        throw null;
    }
}

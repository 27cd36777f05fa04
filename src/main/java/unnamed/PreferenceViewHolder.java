/*
 * Holds one preference row for a RecyclerView. It caches child views by id so repeated lookups
 * skip findViewById, and carries flags saying whether a divider may be drawn above or below the
 * row. The constructor pre-fills the cache with the title, summary, icon, widget and icon-frame
 * ids.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class PreferenceViewHolder extends RecyclerView.ViewHolder {
    public boolean dividerAllowedAbove;
    public boolean dividerAllowedBelow;
    public final SparseArray<View> views = new SparseArray(4);

    public PreferenceViewHolder(View itemView) {
        super(itemView);
        // A child that is not found is stored as null; findCachedViewById treats null as a miss
        // and searches again.
        this.views.put(android.R.id.title, itemView.findViewById(android.R.id.title));
        this.views.put(android.R.id.summary, itemView.findViewById(android.R.id.summary));
        this.views.put(android.R.id.icon, itemView.findViewById(android.R.id.icon));
        this.views.put(PreferenceIds.widgetId, itemView.findViewById(PreferenceIds.widgetId));
        this.views.put(android.R.id.icon_frame, itemView.findViewById(android.R.id.icon_frame));
    }

    public View findCachedViewById(@IdRes int id) {
        View v = (View) this.views.get(id);
        if (v != null) {
            return v;
        }
        v = this.itemView.findViewById(id);
        // Misses are not cached, so an absent id is searched for on every call.
        if (v != null) {
            this.views.put(id, v);
        }
        return v;
    }

    public void setDividerAllowedAbove(boolean allowed) {
        this.dividerAllowedAbove = allowed;
    }

    public void setDividerAllowedBelow(boolean allowed) {
        this.dividerAllowedBelow = allowed;
    }

    public boolean getDividerAllowedAbove() {
        return this.dividerAllowedAbove;
    }

    public boolean getDividerAllowedBelow() {
        return this.dividerAllowedBelow;
    }
}

/*
 * RecyclerView view holder base that adds a public, mutable itemId for subclasses and callers to
 * fill.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractItemViewHolder extends RecyclerView.ViewHolder {
    public long itemId;

    public AbstractItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

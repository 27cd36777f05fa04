/*
 * Base for multi-select rows: subclasses fill the row in bind, and notifyClick reports the
 * holder's adapter position and item view to the listener set last. It does nothing when no
 * listener is set.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.views.bottombar.IMultiSelectData;

public abstract class MultiSelectViewHolder extends RecyclerView.ViewHolder {
    public SelectAdapter.OnItemClickListener listener;

    public MultiSelectViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(IMultiSelectData data3);

    public void setListener(SelectAdapter.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public void notifyClick() {
        SelectAdapter.OnItemClickListener onItemClickListener = this.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getAdapterPosition(), this.itemView);
        }
    }
}

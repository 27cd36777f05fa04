/*
 * Declares the contract for rows shown through an ItemAdapter in a RecyclerView. Each item
 * supplies its layout and view type, creates and binds its view holder, handles clicks and long
 * clicks, and reports and sets its draggable, enabled and hidden flags along with its expandable
 * and expanded state.
 */
package unnamed;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ExpandableItem<VH extends RecyclerView.ViewHolder> {
    void bindViewHolder(ItemAdapter<ExpandableItem> itemAdapter, VH vh, int i);

    /**
     * A variant of binding that also receives the payload list passed with a partial update.
     */
    void bindViewHolderWithPayloads(ItemAdapter<ExpandableItem> itemAdapter, VH vh, int i, List<Object> list);

    VH createViewHolder(View view, ItemAdapter<ExpandableItem> itemAdapter);

    @LayoutRes
    int getLayoutRes();

    int getItemViewType();

    boolean isDraggable();

    boolean isEnabled();

    boolean isExpandable();

    boolean isExpanded();

    boolean isHidden();

    boolean isSameParent(ExpandableItem expandableItem);

    void onItemClick(ItemAdapter<ExpandableItem> itemAdapter, VH vh, int i);

    void onItemLongClick(ItemAdapter<ExpandableItem> itemAdapter, VH vh, int i);

    void setDraggable(boolean z);

    void setEnabled(boolean z);

    void setHidden(boolean z);
}

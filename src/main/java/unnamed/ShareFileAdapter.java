/*
 * Adapts a list of ListItem4 rows for a RecyclerView through the ListUtils base, tying each item
 * to the shared AbstractVoipSdkApi host and to the RowViewHolder that shows it. The view type an
 * item reports is also the layout resource that onCreateViewHolder inflates, and the item's own
 * bind fills the row once the holder links are set. findPosition maps an item id back to its
 * index, and onAttach runs a full updateData instead of the base attach when isDataChanged reports
 * changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class ShareFileAdapter extends ListUtils<RowViewHolder> {
    /**
     * areItemsTheSame compares item identity and areContentsTheSame compares content, delegating to the item's own checks.
     */
    public static final DiffUtil.ItemCallback<ListItem4> diffCallback = new DiffUtil.ItemCallback<ListItem4>() {
        @Override
        public boolean areItemsTheSame(@NonNull ListItem4 oldItem, @NonNull ListItem4 newItem) {
            return oldItem.isSameItem(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ListItem4 oldItem, @NonNull ListItem4 newItem) {
            return oldItem.isSameContent(newItem);
        }
    };
    /**
     * Member ids come from the member's vid; a null member maps to 0.
     */
    public static final ListUtils.IdProvider<MemberRef> itemIdProvider = new ListUtils.IdProvider<MemberRef>() {
        @Override
        public long getId(MemberRef member) {
            return member == null ? 0 : member.member.vid;
        }
    };

    @NonNull
    public List<ListItem4> items = new ArrayList<>();

    public final AbstractVoipSdkApi host;

    public ShareFileAdapter(AbstractVoipSdkApi host) {
        this.host = host;
    }

    /**
     * sdkApi is set on every access, so items added to the list later still get the host before
     * use; an out-of-range position throws from the list.
     */
    public final ListItem4 getItemAt(int position) {
        ListItem4 item = items.get(position);
        item.sdkApi = host;
        return item;
    }

    /**
     * Tablet scenes choose between the two meeting orders by Config2.useAltOrder; every other
     * scene gets DEFAULT_COMPARATOR.
     */
    public final Comparator<MemberRef> getComparator() {
        if (MeetingAdapter.shouldUseTabletScene(this.host)) {
            return Config2.useAltOrder ? MemberRef.MEETING_COMPARATOR : MemberRef.LARGE_SCREEN_MEETING_COMPARATOR;
        }
        return MemberRef.DEFAULT_COMPARATOR;
    }

    public final void bindItem(RowViewHolder rowViewHolder, ListItem4 listItem) {
        listItem.sdkApi = host;
        listItem.holder = rowViewHolder;
        rowViewHolder.itemId = listItem.getItemId();
        rowViewHolder.item = listItem;
    }

    @Override
    public final void onBindViewHolder(@NonNull RowViewHolder rowViewHolder, int position) {
        ListItem4 itemAt = getItemAt(position);
        bindItem(rowViewHolder, itemAt);
        // bind runs last, after sdkApi and holder are set, so the item can reach both while it
        // fills the row.
        itemAt.bind();
    }

    @Override
    @NonNull
    public final RowViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is passed straight to inflate as a layout id, so getViewType must return a
        // layout resource.
        View inflate = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(viewType, viewGroup, false);
        return new RowViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemAt(position).getViewType();
    }

    @Override
    public final int findPosition(long id) {
        // A linear scan returns the first index whose item id matches; with duplicate ids the
        // later items are never returned, and -1 means no match.
        int i = 0;
        for (ListItem4 listItem : this.items) {
            if (listItem.getItemId() == id) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public final void onAttach(RecyclerView recyclerView) {
        // When data has changed, updateData replaces the base attach logic rather than running
        // alongside it.
        if (isDataChanged()) {
            updateData();
        } else {
            super.onAttach(recyclerView);
        }
    }
}

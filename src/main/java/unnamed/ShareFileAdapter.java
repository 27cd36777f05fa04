package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class ShareFileAdapter extends ListUtils<RowViewHolder> {
    /**
     * a() compares item identity and b() compares content, delegating to the item's own checks.
     */
    public static final t20.f<ListItem4> diffCallback = new t20.f<ListItem4>() {
        @Override
        public boolean a(@NonNull ListItem4 oldItem, @NonNull ListItem4 newItem) {
            return oldItem.isSameItem(newItem);
        }

        @Override
        public boolean b(@NonNull ListItem4 oldItem, @NonNull ListItem4 newItem) {
            return oldItem.isSameContent(newItem);
        }
    };
    public static final ListUtils.IdProvider<VoipMember> itemIdProvider = new ListUtils.IdProvider<VoipMember>() {
        @Override
        public long getId(VoipMember member) {
            // A null member maps to id 0.
            return member == null ? 0 : member.info.vid;
        }
    };

    @NonNull
    public List<ListItem4> items = new ArrayList<>();

    public final AbstractVoipSdkApi host;

    public ShareFileAdapter(AbstractVoipSdkApi host) {
        this.host = host;
    }

    public final ListItem4 getItemAt(int position) {
        ListItem4 item = items.get(position);
        // The host is written into the item on every access, so items always see this adapter's
        // host.
        item.sdkApi = host;
        return item;
    }

    public final Comparator<VoipMember> getComparator() {
        if (MeetingAdapter.shouldUseTabletScene(this.host)) {
            return Config2.useAltOrder ? VoipMember.TABLET_ALT_ORDER : VoipMember.TABLET_ORDER;
        }
        return VoipMember.DEFAULT_ORDER;
    }

    public final void bindItem(RowViewHolder rowViewHolder, ListItem4 listItem) {
        listItem.sdkApi = host;
        listItem.holder = rowViewHolder;
        // The holder keeps the item id and item so that it can be matched to its row after
        // rebinding.
        rowViewHolder.itemId = listItem.getItemId();
        rowViewHolder.item = listItem;
    }

    @Override
    public final void onBindViewHolder(@NonNull RowViewHolder rowViewHolder, int position) {
        ListItem4 itemAt = getItemAt(position);
        bindItem(rowViewHolder, itemAt);
        itemAt.bind();
    }

    @Override
    @NonNull
    public final RowViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The view type is used directly as a layout resource id, so getViewType must return a
        // layout id.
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

    /**
     * Linear scan that returns the first match for duplicate ids, or -1 when absent.
     */
    @Override
    public final int findPosition(long id) {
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
        // A pending update replaces the default attach handling rather than running alongside it.
        if (hasPendingUpdate()) {
            updateData();
        } else {
            super.onAttach(recyclerView);
        }
    }
}

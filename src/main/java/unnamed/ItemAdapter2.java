/*
 * A RecyclerView adapter over a list of ListItem objects in which each item both creates its view
 * holder and binds itself to it. getItemViewType records, per view type, the latest item of that
 * type in pendingInstall, and onCreateViewHolder_2 later asks that item to inflate the holder.
 * Creation therefore depends on RecyclerView asking for a type before it creates a holder of that
 * type. Binding passes each holder its item together with the neighbouring items from prevData and
 * nextData. Three listener slots are kept for subclasses to read back.
 */
package unnamed;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemAdapter2 extends RecyclerView.Adapter {
    private AdapterListener mListener = null;
    private ItemClickListener mListener2 = null;
    private OnTextChangeListener mTextChangeListener = null;
    public List<ListItem> mList = null;
    /**
     * Keyed by view type; each entry is overwritten by the last item of that type seen in
     * getItemViewType.
     */
    public SparseArray<ListItem> pendingInstall = new SparseArray<>();

    public static View inflate(ViewGroup viewGroup, int i) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
    }

    public void bindData(List<ListItem> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        List<ListItem> list = this.mList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int i) {
        SparseArray<ListItem> sparseArray = this.pendingInstall;
        // Needs bindData to have set a list, since getItemCount reports 0 for a null list and no
        // type would be asked for.
        int i2 = this.mList.get(i).type;
        ListItem items = this.mList.get(i);
        sparseArray.put(i2, items);
        return items.type;
    }

    public AdapterListener getListener() {
        return this.mListener;
    }

    public ItemClickListener getListener2() {
        return this.mListener2;
    }

    public OnTextChangeListener getTextChangeListener() {
        return this.mTextChangeListener;
    }

    /**
     * Returns null at the last position: for position 2 in a list of 3, i becomes 3, equal to the
     * size, so no item follows.
     */
    public ListItem nextData(int i) {
        List<ListItem> list = this.mList;
        if (list == null) {
            return null;
        }
        ListItem listItem;
        i++;
        if (i == list.size()) {
            listItem = null;
        } else {
            listItem = (ListItem) this.mList.get(i);
        }
        return listItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((BaseViewHolder4) viewHolder, i);
    }

    @NonNull
    public BaseViewHolder4 onCreateViewHolder_2(@NonNull ViewGroup viewGroup, int i) {
        // A type never returned by getItemViewType gives null here instead of a holder.
        ListItem listItem = (ListItem) this.pendingInstall.get(i);
        if (listItem != null) {
            return listItem.installView(viewGroup);
        }
        return null;
    }

    public ListItem prevData(int i) {
        List<ListItem> list = this.mList;
        if (list == null) {
            return null;
        }
        // Position 0 has no previous item, so null is returned.
        ListItem listItem = i == 0 ? null : (ListItem) this.mList.get(i - 1);
        return listItem;
    }

    public void setListener(AdapterListener adapterListener) {
        this.mListener = adapterListener;
    }

    public void setTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.mTextChangeListener = onTextChangeListener;
    }

    public void onBindViewHolder(BaseViewHolder4 qMBaseViewHolder, int i) {
        // The holder receives the item and its neighbours before the item binds itself to the
        // holder.
        qMBaseViewHolder.setData(prevData(i), (ListItem) this.mList.get(i), nextData(i));
        if (i >= 0 && i < this.mList.size() && this.mList.get(i) != null) {
            ((ListItem) this.mList.get(i)).bindView(qMBaseViewHolder);
        }
    }

    /**
     * Subclasses must implement creation; onCreateViewHolder_2 is available for them to delegate
     * to.
     */
    @Override
    @NonNull
    public abstract RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i);

    /**
     * Overload chosen by argument type; this one fills the slot that getListener2 returns.
     */
    public void setListener(ItemClickListener itemClickListener) {
        this.mListener2 = itemClickListener;
    }
}

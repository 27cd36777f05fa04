/*
 * Shows the host's chosen members as a horizontal strip of fixed-size tiles. updateData pulls the
 * host's refs, sorts them with the pinyin comparator, keeps the selected or preselected ones in
 * items5, and turns those not marked excluded into DataListItem view models. It then swaps them
 * into items and dispatches a diff from the old list to the new one. isDataChanged checks items5
 * against the host's current refs. attachToRecyclerView wires a horizontal layout manager, the
 * spacing decoration, an animator and this adapter onto a RecyclerView.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemListAdapter2 extends ShareFileAdapter {
    /**
     * Starts empty and is replaced on each updateData, never edited in place, so a caller holding
     * the old list keeps the old contents.
     */
    @NonNull
    public List<MemberRef> items5;
    /**
     * Forces every child into a 96dp square with 8dp left and right margins by rewriting its
     * LayoutParams each time offsets are asked for. outRect is left to the base class, which
     * reports no extra offset, so the gap between tiles comes only from those margins.
     */
    public final RecyclerView.ItemDecoration spacingDecoration;

    public ItemListAdapter2(AbstractVoipSdkApi host) {
        super(host);
        this.items5 = new ArrayList();
        this.spacingDecoration = new RecyclerView.ItemDecoration() {
            int width = WwUtil.dip2px(96.0f);
            int margin = WwUtil.dip2px(8.0f);

            @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                lp.height = this.width;
                lp.width = this.width;
                lp.leftMargin = this.margin;
                lp.rightMargin = this.margin;
                super.getItemOffsets(outRect, view, parent, state);
            }
        };
    }

    /**
     * Keeps input order, skips any ref whose excluded flag is set and wraps each remaining ref in
     * a DataListItem; an empty input gives an empty list.
     */
    @NonNull
    public final List<ListItem4> toViewModels(List<MemberRef> refs) {
        List<ListItem4> localList = new ArrayList<>();
        for (MemberRef ref : refs) {
            if (!ref.excluded) {
                DataListItem item = new DataListItem(ref);
                localList.add(item);
            }
        }
        return localList;
    }

    @Override
    public boolean isDataChanged() {
        List<MemberRef> refList = this.host.getRefList();
        // Compares the list last applied in updateData with the host's current refs, matching by
        // item id and MemberRef equality.
        return ListUtils.differs(this.items5, refList, ShareFileAdapter.itemIdProvider, MemberRef.sEqualityComparator);
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // A null view is ignored, and nothing is attached.
        if (recyclerView == null) {
            return;
        }
        // Orientation 0 is LinearLayoutManager's horizontal mode, and false means it is not
        // reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        recyclerView.addItemDecoration(this.spacingDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this);
    }

    @Override
    public void updateData() {
        List<MemberRef> items = this.host.getRefList();
        try {
            // Sorts, in place, the list object that host.getRefList() returned.
            Collections.sort(items, MemberRef.sPinyinNameComparator);
        } catch (Throwable th) {
            // keep the unsorted order if sorting fails
        }
        List<MemberRef> list = new ArrayList<>();
        for (MemberRef ref : items) {
            // Example: refs A (selected), B (neither flag) and C (preselected and excluded) give
            // items5 [A, C], while items holds only A's view model, because toViewModels drops C.
            if (ref.selected || ref.preselected) {
                list.add(ref);
            }
        }
        this.items5 = list;
        // items is replaced before dispatchDiff, so the adapter already reads the new list when
        // the diff's change notifications arrive.
        List<ListItem4> prevList = this.items;
        List<ListItem4> currList = toViewModels(list);
        this.items = currList;
        dispatchDiff(prevList, currList, ShareFileAdapter.diffCallback);
    }
}

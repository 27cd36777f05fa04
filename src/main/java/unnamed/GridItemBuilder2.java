/*
 * Turns a member list into grid items and supplies a decoration that sizes each row. buildItems
 * first keeps corp members, plus members sharing a department or title when
 * MemberRef.sStrictCompare is set. It then emits them in three bands: external corp members, other
 * corp members, then non-corp members, with each band keeping input order.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class GridItemBuilder2 extends BaseGridLayoutProvider {
    /**
     * Each offset pass rewrites the child's layout params to full width (-1 is MATCH_PARENT), a
     * fixed 60 dp height, a 3 dp bottom margin and no other margins. If that throws, width and
     * height both fall back to MATCH_PARENT.
     */
    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        public int itemHeight = WwUtil.dpToPx(60.0f);
        public int bottomSpacing = WwUtil.dpToPx(3.0f);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RowViewHolder childViewHolder = (RowViewHolder) parent.getChildViewHolder(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            try {
                lp.rightMargin = 0;
                lp.leftMargin = 0;
                lp.topMargin = 0;
                lp.bottomMargin = this.bottomSpacing;
                lp.width = -1;
                lp.height = this.itemHeight;
            } catch (Throwable th) {
                lp.width = -1;
                lp.height = -1;
            }
            view.setLayoutParams(lp);
            super.getItemOffsets(outRect, view, parent, state);
        }
    };

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return this.itemDecoration;
    }

    @NonNull
    @Override
    public List<ListItem4> buildItems(MeetingAdapter adapter, List<MemberRef> list) {
        ArrayList<MemberRef> modelList = new ArrayList();
        Iterator<MemberRef> it = list.iterator();
        while (it.hasNext()) {
            MemberRef contactModel = it.next();
            if (contactModel.isCorpMember) {
                modelList.add(contactModel);
            }
            // This test is not an else branch, so a corp member that also matches on department or
            // title is added twice and yields two items. Non-corp members enter the list only
            // through this test.
            if (MemberRef.sStrictCompare && (contactModel.hasSameDepartment || contactModel.hasSameTitle)) {
                modelList.add(contactModel);
            }
        }
        List<ListItem4> arrayList = new ArrayList();
        List<MemberRef> arrayList2 = new LinkedList();
        List<MemberRef> arrayList3 = new LinkedList();
        List<MemberRef> arrayList4 = new LinkedList();
        Iterator<MemberRef> it2 = modelList.iterator();
        while (it2.hasNext()) {
            MemberRef contactModel2 = it2.next();
            // Example: with sStrictCompare on, inputs [B internal corp, A external corp, C
            // non-corp with the same title] come out as items for A, B, C.
            if (!contactModel2.isCorpMember) {
                arrayList4.add(contactModel2);
            } else if (contactModel2.isExternal) {
                arrayList2.add(contactModel2);
            } else {
                arrayList3.add(contactModel2);
            }
        }
        for (MemberRef contactModel3 : arrayList2) {
            arrayList.add(new DataListItem(contactModel3));
        }
        if (!arrayList3.isEmpty()) {
            Iterator it3 = arrayList3.iterator();
            while (it3.hasNext()) {
                arrayList.add(new DataListItem((MemberRef) it3.next()));
            }
        }
        if (!arrayList4.isEmpty()) {
            Iterator it4 = arrayList4.iterator();
            while (it4.hasNext()) {
                arrayList.add(new DataListItem((MemberRef) it4.next()));
            }
        }
        this.buildState = this.buildState;
        return arrayList;
    }

    /**
     * Returns the inherited spanSizeLookup field unchanged; no lookup of its own is set here.
     */
    @Override
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return this.spanSizeLookup;
    }
}

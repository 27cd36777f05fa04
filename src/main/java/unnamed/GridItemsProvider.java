/*
 * Lays out meeting members in a RecyclerView grid, eight square cells per row, with an optional
 * full-width row at the top. buildItems sorts members into rows and fills items with one SpanInfo
 * per row, in the same order. spanSizeLookup then reads the span width for each adapter position
 * from items, so the two lists must stay index-aligned. itemDecoration sizes each row's view from
 * its row model type. buildItems has to run before layout queries the lookup, or every position
 * falls back to a single cell's width.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;

import java.util.LinkedList;
import java.util.List;

public class GridItemsProvider implements ItemLayoutProvider {
    /**
     * Read once when the class loads, in pixels, and used as the margin on every side of a grid
     * cell.
     */
    public static final int itemSpacing = WwUtil.getDimensionPixelSize(DimenRes5.itemSpacing);
    /**
     * Span widths indexed by adapter position; buildItems replaces the whole list on each rebuild.
     */
    public List<SpanInfo> items = new LinkedList<>();
    public GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            try {
                return GridItemsProvider.this.items.get(position).getWidth();
            } catch (IndexOutOfBoundsException e) {
                // A position with no entry gets 6, the width of one ordinary cell.
                return 6;
            }
        }
    };
    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        // Width cache: itemWidth is derived from lastWidth and reused until the RecyclerView's
        // measured width changes.
        public int lastWidth = 0;
        public int itemWidth = 0;

        @Override
        public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
            RowViewHolder rowViewHolder = (RowViewHolder) recyclerView.getChildViewHolder(view);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            ListItem4 rowModel = rowViewHolder.item;
            if (rowModel instanceof FullWidthRowModel) {
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                // -1 is MATCH_PARENT, so the full-width row fills the list in both directions with
                // no margins.
                layoutParams.width = -1;
                layoutParams.height = -1;
                view.setLayoutParams(layoutParams);
            } else if (rowModel instanceof WrapRowModel) {
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.width = -1;
                // -2 is WRAP_CONTENT: this row spans the full width but is only as tall as its
                // content.
                layoutParams.height = -2;
                view.setLayoutParams(layoutParams);
            } else {
                int leftMargin = GridItemsProvider.itemSpacing;
                int rightMargin = GridItemsProvider.itemSpacing;
                int measuredWidth = recyclerView.getMeasuredWidth();
                // Recompute the square cell size only when the list width changes (8 columns)
                if (measuredWidth != this.lastWidth) {
                    this.lastWidth = measuredWidth;
                    // Example: measured 1080, padding 20 each side and spacing 5 give (1080 - 40)
                    // / 8 = 130, minus 10 for the margins = 120 px per cell.
                    this.itemWidth = ((measuredWidth - recyclerView.getPaddingLeft()) - recyclerView.getPaddingRight()) / 8;
                    this.itemWidth -= leftMargin + rightMargin;
                }
                layoutParams.topMargin = GridItemsProvider.itemSpacing;
                layoutParams.bottomMargin = GridItemsProvider.itemSpacing;
                layoutParams.leftMargin = leftMargin;
                layoutParams.rightMargin = rightMargin;
                // Height equals width, so every grid cell is square.
                layoutParams.height = this.itemWidth;
                layoutParams.width = this.itemWidth;
            }
            // The base decoration leaves the offset rect empty; all spacing comes from the margins
            // set above.
            super.getItemOffsets(rect, view, recyclerView, state);
        }
    };

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return this.itemDecoration;
    }

    @Override
    @NonNull
    public List<ListItem4> buildItems(MeetingAdapter itemContext, List<MemberRef> list) {
        // Members that are both corp and active share the full-width row; the others get their own cells.
        List<MemberRef> corpMembers = new LinkedList<>();
        List<MemberRef> otherMembers = new LinkedList<>();
        for (MemberRef userInfo : list) {
            if (!userInfo.isCorpMember || !userInfo.active) {
                otherMembers.add(userInfo);
                continue;
            }
            corpMembers.add(userInfo);
        }
        // Each member outside the full-width row takes a 6-span cell, one eighth of the 48 spans
        // the full-width row uses, which matches the decoration's eight columns.
        int size = otherMembers.size();
        List<SpanInfo> spans = new LinkedList<>();
        for (int i = 0; i < size; i++) {
            spans.add(new SpanInfo(6, 1));
        }
        List<ListItem4> rows = new LinkedList<>();
        if (corpMembers.size() > 0) {
            // Inserted at index 0 because the full-width row is also added first to rows. For
            // example, 2 corp members and 3 others give spans [48, 6, 6, 6] and rows
            // [full-width(2), cell, cell, cell].
            spans.add(0, new SpanInfo(48, 1));
            rows.add(new FullWidthRowModel(corpMembers));
        }
        for (MemberRef userInfo : otherMembers) {
            rows.add(new DataListItem(userInfo));
        }
        // The lookup reads items directly, so the new spans take effect on the next layout pass.
        this.items = spans;
        return rows;
    }

    @Override
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return this.spanSizeLookup;
    }
}

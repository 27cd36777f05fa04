/*
 * Supplies the grid setup for a member list in a RecyclerView: a span-size lookup, an item
 * decoration that sizes each cell, and the list of items to show. buildItems scans the refs and
 * records in loadedCount and lastLoadedIndex how many leading entries are external.
 * LeadingSpanSizeLookup reads those two fields, so span sizes follow the most recent buildItems
 * call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

public class GridItemLayout implements ItemLayoutProvider
{
    public GridLayoutManager.SpanSizeLookup spanSizeLookup;
    /**
     * The number of leading external refs found by the last buildItems call. lastLoadedIndex is
     * that count minus one, so it is -1 when there are none.
     */
    public int loadedCount = 0;
    public int lastLoadedIndex = 0;
    public RecyclerView.ItemDecoration itemDecoration;

    public GridItemLayout()
    {

        this.spanSizeLookup = new LeadingSpanSizeLookup();
        this.itemDecoration = new RecyclerView.ItemDecoration()
        {
            private int lastWidth = 0;
            private int itemSize = 0;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
            {
                int rowInterval = WwUtil.dipToPx(8.0F);
                int colInterval = WwUtil.dipToPx(4.0F);
                int leftPadding = WwUtil.dipToPx(4.0F);
                int min = Math.min(WwUtil.getScreenHeight(), WwUtil.getScreenWidth());

                // The cell size depends on the smaller screen dimension, so it stays the same
                // across rotations, and it is recomputed only when that value changes. Example:
                // with a 1080-pixel minimum, no parent padding, and 12 pixels for each 4-dip
                // value, 1080 / 5 = 216, minus 12 and 12, gives 192.
                if (min != this.lastWidth) {
                    lastWidth = min;
                    itemSize = (min - parent.getPaddingLeft() - parent.getPaddingRight()) / 5 - colInterval - leftPadding;
                }

                // Spacing goes into the view's margins rather than outRect, which the super call
                // leaves at zero. Square cells get both sides set to itemSize; any other cell
                // keeps its width and takes only itemSize as its height.
                ViewGroup.MarginLayoutParams contentHolder = (RecyclerView.LayoutParams) view.getLayoutParams();
                contentHolder.topMargin = rowInterval;
                contentHolder.leftMargin = colInterval;
                contentHolder.rightMargin = leftPadding;
                if (contentHolder.width == contentHolder.height)
                    contentHolder.width = contentHolder.height = itemSize;
                else {
                    contentHolder.height = itemSize;
                }

                super.getItemOffsets(outRect, view, parent, state);
            }
        };
    }

    public static int getLastLoadedIndex(GridItemLayout layout)
    {
        return layout.lastLoadedIndex;
    }

    public static int getLoadedCount(GridItemLayout layout)
    {
        return layout.loadedCount;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration()
    {
        return this.itemDecoration;
    }

    /**
     * Worked cases: [external, external, internal] gives loadedCount 2 and lastLoadedIndex 1. An
     * internal first ref gives 0 and -1, three external refs give 3 and 2, and an empty list gives
     * 0 and -1. Every ref becomes a DataListItem regardless of the scan.
     */
    @Override
    @NonNull
    public List<ListItem4> buildItems(MeetingAdapter meetingAdapter, List<MemberRef> refs)
    {
        int grid = refs.size();
        int idx;
        // idx ends on the last leading external item (-1 if there is none), or on grid if all are external
        for (idx = 0; idx < grid; idx++) {
            if (!refs.get(idx).isExternal) {
                idx--;
                break;
            }
        }

        boolean firstEven = this.loadedCount % 2 == 0;
        if (idx == grid) {
            this.loadedCount = grid;
            this.lastLoadedIndex = grid - 1;
        } else {
            this.loadedCount = idx + 1;
            this.lastLoadedIndex = idx;
        }
        // Item 0's span switches from 5 to 10 when the count becomes odd, so that item is
        // refreshed. Only the even-to-odd change triggers this.
        if ((firstEven) && (this.loadedCount % 2 == 1)) {
            meetingAdapter.notifyItemChanged(0);
        }
        ArrayList<ListItem4> list = new ArrayList<>();
        for (MemberRef dm : refs) {
            list.add(new DataListItem(dm));
        }
        return list;
    }

    @Override
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup()
    {
        return this.spanSizeLookup;
    }

    /**
     * Positions up to lastLoadedIndex take 5 spans, except that position 0 takes 10 when
     * loadedCount is odd. All later positions take 2, so with lastLoadedIndex -1 every position
     * takes 2.
     */
    private class LeadingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
    {
        @Override
        public int getSpanSize(int position)
        {
            if (position <= GridItemLayout.getLastLoadedIndex(GridItemLayout.this))
            {
                if ((position == 0) && (GridItemLayout.getLoadedCount(GridItemLayout.this) % 2 == 1))
                    return 10;
                return 5;
            }
        	return 2;
       }
    }
}

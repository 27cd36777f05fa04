/*
 * Supplies the decoration, span lookup and item list for a member grid.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RemainingMembersGridItemBuilder extends BaseGridLayoutProvider {

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    @NonNull
    @Override
    public List<ListItem4> buildItems(MeetingAdapter adapter, List<MemberRef> list) {
        List<ListItem4> items = new ArrayList<>();
        int selfCorpCount = 0;
        for (MemberRef user : list) {
            // Counts and leaves out the first four members flagged both isCorpMember and
            // isSelfCorp. Later ones fall to the next test, so with five such members only the
            // fifth becomes an item. Members with neither hasSameDepartment nor isCorpMember are
            // dropped.
            if (selfCorpCount < 4 && user.isCorpMember && user.isSelfCorp) {
                selfCorpCount += 1;
            } else if (user.hasSameDepartment || user.isCorpMember) {
                DataListItem item = new DataListItem(user, true);
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }
}

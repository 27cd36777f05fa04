/*
 * Turns member references into grid items, and returns the item decoration and span-size lookup
 * kept in fields it inherits.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GridItemBuilder extends BaseGridLayoutProvider {

  @Override
  public RecyclerView.ItemDecoration getItemDecoration() {
    return itemDecoration;
  }

  @Override
  @NonNull
  public List<ListItem4> buildItems(MeetingAdapter meetingAdapter, List<MemberRef> refs) {
    final ArrayList<ListItem4> items = new ArrayList<>();
    for (MemberRef p : refs) {
      // Drops each ref with hasSameTitle set and keeps the rest in input order; an empty input
      // yields an empty, non-null list.
      if (!p.hasSameTitle) {
        items.add(new DataListItem(p, true));
      }
    }
    return items;
  }

  @Override
  public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
    return spanSizeLookup;
  }
}

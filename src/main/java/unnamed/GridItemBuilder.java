package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GridItemBuilder extends BaseGridLayoutProvider {

  @Override
  public RecyclerView.l getItemAnimator() {
    return itemAnimator;
  }

  @Override
  @NonNull
  public List<ListItem4> buildItems(MeetingAdapter meetingAdapter, List<ItemModel> refs) {
    final ArrayList<ListItem4> items = new ArrayList<>();
    for (ItemModel p : refs) {
      if (!p.hasSameTitle) {
        items.add(new DataListItem(p, true));
      }
    }
    return items;
  }

  @Override
  public GridLayoutManager.b getSpanSizeLookup() {
    return spanSizeLookup;
  }
}

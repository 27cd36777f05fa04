/*
 * Puts a detail line on list item views and fetches the data in the background when it is missing.
 * While a row binds, bindDetail either shows the detail it already has or starts a task. When a
 * task finishes, the result listener calls updateItemView. That method finds the row's position
 * through the position finder, finds the visible child in the ListView and sets the text.
 * Subclasses supply the text and decide whether to fetch it. The ListView and finder are held
 * weakly, and results only reach views after setListView has been called.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.WeakReference;

public abstract class ItemViewDetailUpdater<ItemView extends DetailSettable, Item extends TimeSource> extends BaseUpdater<Item, Long> {
    public final Class<ItemView> itemViewClass;
    public WeakReference<ListView> listView;
    public final WeakReference<ItemPositionFinder> presenterRef;

    public ItemViewDetailUpdater(Class<ItemView> cls, ItemPositionFinder itemPositionFinder) {
        this.itemViewClass = cls;
        this.presenterRef = new WeakReference<>(itemPositionFinder);
        ItemViewDetailUpdater<ItemView, Item> updater = this;
        // Routes each finished task's item to updateItemView so the matching visible row is
        // refreshed.
        setOnResultListener(item -> updater.updateItemView(item));
    }

    public void requestUpdate(Item item) {
        process(item);
    }

    public abstract CharSequence getDetailInfo(Item item);

    public final void updateItemView(Item item) {
        if (this.presenterRef.get() == null) {
            return;
        }
        // The finder maps the task id back to an adapter position; -1 means the item is no longer
        // in the list.
        int resolveIndex = this.presenterRef.get().resolveIndex(getTaskId(item));
        if (resolveIndex == -1) {
            return;
        }
        ItemView findItemView = findItemView(resolveIndex, getListView());
        if (findItemView != null) {
            findItemView.setDetail(getDetailInfo(item));
        }
    }

    public abstract boolean shouldFetchDetail(Item item);

    public boolean shouldShowDetail(Item item) {
        return true;
    }

    public void bindDetail(Item item, ItemView itemView) {
        if (!shouldShowDetail(item)) {
            // Clears the text so a recycled view doesn't keep the previous item's detail.
            itemView.setDetail("");
            return;
        }
        CharSequence detailInfo = getDetailInfo(item);
        if (!TextUtils.isEmpty(detailInfo)) {
            Logger6.debug("ItemViewDetailUpdater", "update detailInfo is not empty: ", detailInfo, ", id: ", getTaskId(item));
            itemView.setDetail(detailInfo);
        } else {
            int taskState = getTaskState(item);
            // 0 is the idle state the log calls STATE_NONE; any other state skips starting a new
            // task.
            if (taskState != 0) {
                Logger6.debug("ItemViewDetailUpdater", "update taskState is not STATE_NONE: ", taskState, ", id: ", getTaskId(item));
            } else if (shouldFetchDetail(item)) {
                startTask(item);
            }
        }
    }

    public final ItemView findItemView(int position, ListView listView) {
        if (listView == null) {
            return null;
        }
        // Turns an adapter position into a child index: position 5 with 1 header and first visible
        // position 3 gives child 3.
        int childIndex = (position + listView.getHeaderViewsCount()) - listView.getFirstVisiblePosition();
        if (childIndex >= 0 && childIndex < listView.getChildCount()) {
            View childAt = listView.getChildAt(childIndex);
            // The class must match exactly, so subclasses of the item view and other row types are
            // rejected.
            if (childAt != null && childAt.getClass() == this.itemViewClass) {
                WwUtil.cast(childAt);
                return (ItemView) childAt;
            }
            return null;
        }
        return null;
    }

    public final ListView getListView() {
        WeakReference<ListView> weakReference = this.listView;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    public void setListView(ListView listView) {
        this.listView = new WeakReference<>(listView);
    }

    @Override
    public Long getTaskId(Item item) {
        if (item == null) {
            Logger6.verbose("ItemViewDetailUpdater", "getTaskId key is null");
            return 0L;
        }
        // The item's duration is its task id, and a null item maps to id 0.
        return item.getDuration();
    }
}

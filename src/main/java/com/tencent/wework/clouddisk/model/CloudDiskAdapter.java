/*
 * Feeds a list view with cloud disk files. applyItems keeps the source list in items and builds
 * visibleItems from it, dropping nulls, files whose fileInfo.permissions is 0 and anything the
 * optional ItemFilter rejects; every position lookup reads visibleItems only. getView binds each
 * row through a CloudDiskViewHolder that calls back into this adapter, and those callbacks are
 * passed on to the ItemListener. insertItem, insertItems and removeItem edit visibleItems
 * directly, so the next applyItems or setFilter rebuilds the list from items and drops those
 * edits.
 */
package com.tencent.wework.clouddisk.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeNotifier;
import unnamed.CloudDiskFile;
import unnamed.CloudDiskLayouts;
import unnamed.CloudDiskViewFactory;
import unnamed.CloudDiskViewHolder;
import unnamed.CloudDiskViewHolder.ActionListener;
import unnamed.CloudDiskViewHolder.ItemChangeListener;
import unnamed.CloudDiskViewHolder.SelectionListener;
import unnamed.Logger7;
import unnamed.StringUtil;

public class CloudDiskAdapter extends BaseAdapter implements ItemChangeListener, SelectionListener, ActionListener {

    // region ItemFilter

    public interface ItemFilter {
        /**
         * Returns true to keep an item; it is only asked about non-null items that passed the
         * permission check in filterItems.
         */
        boolean accept(CloudDiskFile item);
    }

    // endregion

    // region ItemListener

    public interface ItemListener {
        /**
         * Each callback gets the item at the holder's position, or null if that position is no
         * longer in visibleItems.
         */
        void onItemClicked(CloudDiskFile fileModel);

        void onItemLongPressed(CloudDiskFile fileModel);

        void onItemChecked(CloudDiskFile fileModel);
    }

    // endregion

    public enum EmListAdapterMode {
        NORMAL,
        SELECT_DIR,
    }

    private final static String TAG = "CloudDiskAdapter";
    public List<CloudDiskFile> items;                  // 原始数据源
    /**
     * Starts empty so getCount and getView work before setItems; each applyItems replaces it with
     * a new list rather than clearing it.
     */
    public List<CloudDiskFile> visibleItems = new ArrayList(0);  // items 经过滤后的结果
    /**
     * isSelected checks membership with contains, so CloudDiskFile equality decides what counts as
     * selected.
     */
    public List<CloudDiskFile> selectedItems = new ArrayList<CloudDiskFile>(0);  // 已选择的 items
    public ItemFilter filter = null;
    public ItemListener listener;

    public EmListAdapterMode mode = EmListAdapterMode.NORMAL;
    public CloudDiskViewFactory viewFactory = CloudDiskViewFactory.create(CloudDiskLayouts.DEFAULT);

    public CloudDiskAdapter(EmListAdapterMode mode) {
        super();
        this.mode = mode;
    }

    // region BaseAdapter

    // region ViewHolder callbacks

    @Override
    public void onItemInserted(int position, int i1) {
        // The holder's insert callback reaches the listener as a click, the remove callback as a
        // long press and the change callback as a check; the second argument is ignored in all
        // three.
        if (null != listener) {
            listener.onItemClicked(getItemAt(position));
        }
    }

    @Override
    public void onItemRemoved(int position, int i1) {
        if (null != listener) {
            listener.onItemLongPressed(getItemAt(position));
        }
    }

    @Override
    public void onItemChanged(int position, int i1) {
        if (null != listener) {
            listener.onItemChecked(getItemAt(position));
        }
    }

    // endregion

    public void setItems(List<CloudDiskFile> items) {
        applyItems(items);
    }

    public final void applyItems(List<CloudDiskFile> items) {
        // Holds the caller's list by reference, so later edits to that list show only after
        // another applyItems or setFilter.
        this.items = items;

        if (null == items) {
            this.visibleItems = new ArrayList(0);
        } else {
            this.visibleItems = filterItems(items);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items are inserted or removed before a row.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return this.viewFactory.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Directories get type 0 and other files type 1, and both must stay below the factory's
        // getViewTypeCount. An out-of-range position or null entry throws; the error is logged and
        // IGNORE_ITEM_VIEW_TYPE is returned.
        try {
            CloudDiskFile model = visibleItems.get(position);
            boolean isDir = model.isDirectory();
            return isDir ? 0 : 1;
        } catch (Exception e) {
            Logger7.v(TAG, "getItemViewType err: ", e);
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        View view = convertView;
        CloudDiskViewHolder viewHolder;
        if (null == view) {
            view = viewFactory.createView(position, viewType, parent);
        }
        // Fresh and recycled views must both carry a CloudDiskViewHolder as their tag.
        viewHolder = (CloudDiskViewHolder) view.getTag();
        // viewType 发生变化时重新创建
        if (viewHolder.viewType != viewType) {
            // A recycled row built for the other type is discarded and rebuilt, for example a
            // directory row reused for a file.
            view = viewFactory.createView(position, viewType, parent);
            viewHolder = (CloudDiskViewHolder) view.getTag();
        }
        Logger7.v(TAG, "getView viewType data=", viewType, " view=", viewHolder.viewType);
        // All holder fields are reset on every bind because a recycled holder can still point at
        // an earlier position.
        viewHolder.position = position;
        viewHolder.view = view;
        viewHolder.itemChangeListener = this;
        viewHolder.selectionListener = this;
        viewHolder.actionListener = this;
        viewHolder.bindViews();  // 重新绑定View

        CloudDiskFile item = getItemAt(position);
        ChangeNotifier.attach(item, viewHolder);
        viewHolder.bind(item);

        viewHolder.setMode(mode);
        viewHolder.setSelected(isSelected(item));
        viewHolder.setSelectable(isSelectable(item));

        return view;
    }

    // endregion

    // region operations

    public boolean containsItem(CloudDiskFile item) {
        return this.visibleItems.contains(item);
    }

    public final List<CloudDiskFile> filterItems(List<CloudDiskFile> items) {
        // Returns a new list and leaves the input untouched. Example: [null, file with permissions
        // 0, file with permissions 5] and no filter gives only the last file.
        final List<CloudDiskFile> tmp = new ArrayList<>();
        for (final CloudDiskFile it : items) {
            if (it == null) {
                continue;
            }
            if (0L == it.fileInfo.permissions) {
                Logger7.v(TAG, "filter hasNoPerm: ", it.getDebugString());
                continue;
            }

            if (null == filter || filter.accept(it)) {
                tmp.add(it);
            }
        }
        return tmp;
    }

    public CloudDiskFile getItemAt(int position) {
        CloudDiskFile fileModel = null;
        try {
            // An out-of-range position throws inside get and ends as null, which the holder
            // callbacks then pass to the listener.
            fileModel = visibleItems.get(position);
        } catch (Exception e) {}
        return fileModel;
    }

    public CloudDiskFile findItemById(String fileId) {
        CloudDiskFile target = null;
        if (StringUtil.isEmpty(fileId)) return null;

        try {
            // Scans visible items only, and the first match wins. A null fileInfo or fileId throws
            // before any match is found, so the method returns null.
            for (CloudDiskFile fileModel : this.visibleItems) {
                if (fileModel.fileInfo.fileId.equals(fileId)) {
                    target = fileModel;
                    break;
                }
            }
        } catch (Exception e) {}
        return target;
    }

    public boolean isSelectable(CloudDiskFile item) {
        if (item == null) {
            return false;
        }

        // In SELECT_DIR only directories can be picked, and only those that are neither
        // hasNoPermission nor canPreview; in NORMAL every non-null item is selectable.
        if (mode == EmListAdapterMode.SELECT_DIR) {
            boolean b = item.isDirectory();
            if (b) {  // 如果是目录
                b = !item.hasNoPermission() && !item.canPreview();
            }
            return b;
        }

        return true;
    }

    public boolean isSelected(CloudDiskFile item) {
        if (item == null) {
            return false;
        }

        return this.selectedItems.contains(item);
    }

    public boolean isSourceEmpty() {
        // Checks items, not visibleItems, so a list that was fully filtered out still counts as
        // non-empty here.
        return this.items == null || this.items.isEmpty();
    }

    public int findPositionAfterLastFolder() {
        int position;
        // Scans from the end for the last directory and returns the index just after it. Example:
        // [dir, dir, file] gives 2. With no directory, or an empty list, the loop stops at -1 and
        // the result is 0.
        for (position = this.visibleItems.size() - 1; position >= 0; --position) {
            CloudDiskFile item = this.visibleItems.get(position);
            if (item != null && item.isDirectory()) {
                return ++position;
            }
        }

        position++;
        return position;
    }

    public void replaceItem(CloudDiskFile oldItem, CloudDiskFile newItem) {
        if (null == oldItem) return;
        if (null == newItem) return;

        // Copies into oldItem in place, so its identity, and any match in visibleItems or
        // selectedItems, stays the same; the list refreshes only if copyFromFile reports a change.
        boolean change = oldItem.copyFromFile(newItem);
        if (change) {
            notifyDataSetChanged();
        }
    }

    public void insertItem(int position, CloudDiskFile newItem) {
        if (null == newItem) return;
        try {
            // A negative position is clamped to 0. A position past the end throws and the item is
            // appended instead, so position 10 on 3 items lands at index 3.
            if (position < 0) position = 0;
            visibleItems.add(position, newItem);
        } catch (IndexOutOfBoundsException e) {
            visibleItems.add(newItem);
        } catch (Exception e) {
            return;
        }

        notifyDataSetChanged();
    }


    public void insertItems(int position, List<CloudDiskFile> newItems) {
        boolean change = false;
        if (null == newItems) return;
        if (newItems.isEmpty()) return;

        if (position < 0) position = 0;
        try {
            // Uses the same clamping and append fallback as insertItem; if addAll throws anything
            // else, change stays false and nothing refreshes.
            change = visibleItems.addAll(position, newItems);
        } catch (IndexOutOfBoundsException e) {
            change = visibleItems.addAll(newItems);
        } catch (Exception e) {}

        if (change) {
            notifyDataSetChanged();
        }
    }

    public void removeItem(CloudDiskFile item) {
        if (null == item) return;

        boolean change = visibleItems.remove(item);
        if (change) {
            notifyDataSetChanged();
        }
    }

    public void setFilter(ItemFilter filter) {
        this.filter = filter;

        // Rebuilds visibleItems from the current source at once so the new filter takes effect;
        // with no source the list becomes empty.
        applyItems(this.items);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(CloudDiskFile item) {
        // Keeps a single selection: any earlier choice is cleared, and passing null just clears
        // it.
        this.selectedItems.clear();
        if (item != null) {
            selectedItems.add(item);
        }
        this.notifyDataSetChanged();
    }

    // endregion
}

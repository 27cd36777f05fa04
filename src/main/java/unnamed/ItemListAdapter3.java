/*
 * Adapts a list of menu items to list rows that show each item's text, and drops items that are
 * not visible. The filter runs on construction and again before every notifyDataSetChanged or
 * notifyDataSetInvalidated. It removes entries from the very list passed in, so the caller's list
 * shrinks too and must support removal. Rows are recycled through a ViewHolder tag, and the last
 * row gets its own background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

public class ItemListAdapter3 extends BaseAdapter {

    public static class ViewHolder {
        public TextView label;
    }

    public List<MenuList.MenuItem> items;
    public Context context;

    public ItemListAdapter3(Context context, List<MenuList.MenuItem> items) {
        this.items = items;
        this.context = context;

        removeUnchecked();
    }

    @Override
    public MenuList.MenuItem getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Iterator.remove lets entries be dropped during the walk; an unmodifiable list makes it throw
     * UnsupportedOperationException.
     */
    public final void removeUnchecked() {
        Iterator<MenuList.MenuItem> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isVisible()) {
                iterator.remove();
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        MenuList.MenuItem item = items.get(position);
        return item.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        MenuList.MenuItem item = getItem(position);
        if (convertView == null) {
            // Inflated with a null parent, so no layout parameters from the list are applied to
            // the row.
            convertView = LayoutInflater.from(this.context).inflate(LayoutIds15.listItem, null);

            holder = new ViewHolder();
            holder.label = (TextView) convertView.findViewById(IdRes12.itemLabel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The row view takes the item's id, the same value getItemId returns.
        convertView.setId(item.getId());
        holder.label.setText(item.getText());

        // Checked on every bind, not only on inflation, because a recycled view can move between
        // the last and other positions.
        if (position == (getCount() - 1)) {
            ColorConverter.setBackground(convertView, ResourceIds25.lastItemBackground);
        } else {
            ColorConverter.setBackground(convertView, ResourceIds25.itemBackground);
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        removeUnchecked();
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        removeUnchecked();
        super.notifyDataSetInvalidated();
    }
}

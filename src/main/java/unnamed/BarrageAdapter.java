/*
 * Feeds a list view with barrage text rows placed between two thin spacer rows. Items come in
 * through addItems, replaceItems or setItems, and each of these refreshes the list. getCount,
 * getItemViewType and getItem share one position scheme: position 0 and the position after the
 * last item are spacers of type 0, and every position between them maps to the item one index
 * earlier. getView inflates and recycles text rows through ViewHolder tags, and builds plain
 * one-dip views for the spacers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.trtc.widget.barrage.BarrageTextView;
import com.tencent.wework.trtc.widget.barrage.BarrageView;

import java.util.ArrayList;
import java.util.List;

public class BarrageAdapter extends BaseAdapter {

    /**
     * Holds only real items; the two spacer rows are never stored here.
     */
    public List<BarrageView.BarrageItem> mItems = new ArrayList<>();

    public void addItems(List<? extends BarrageView.BarrageItem> items) {

        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void replaceItems(List<? extends BarrageView.BarrageItem> items) {

        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public int getDataSize() {

        // Counts real items only, so the result is two less than getCount.
        return WwUtil.sizeOf(mItems);
    }

    public int getViewTypeCount() {

        // Matches the two values getItemViewType returns: 0 for spacers and 1 for text rows.
        return 2;
    }

    @Override
    public int getCount() {

        // The extra two are the leading and trailing spacers. With 3 items the count is 5, and
        // with none it is still 2.
        return mItems.size() + 2;

    }

    @Override
    public BarrageView.BarrageItem getItem(int position) {

        if (mItems.isEmpty()) {
            return null;
        }

        // With 3 items, positions 0 and 4 are spacers, and position 2 falls through to
        // mItems.get(1).
        if (position == 0 || position == mItems.size() + 1) {
            return null;
        }

        return mItems.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // An empty list yields only the two spacer rows, so both rows are type 0.
        if (mItems.isEmpty()) {
            return 0;
        }

        if (position == 0 || position == mItems.size() + 1) {

            return 0;
        }

        return 1;
    }

    public void setItems(List<? extends BarrageView.BarrageItem> items) {

        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int viewType = getItemViewType(position);

        if (viewType == 1) {
            ViewHolder holder = null;

            View rootView = convertView;

            // A recycled text row already carries its ViewHolder in its tag, so inflation and the
            // findViewById lookup happen only for new rows.
            if (rootView == null) {

                holder = new ViewHolder();

                rootView = LayoutInflater.from(parent.getContext()).inflate(
                        LayoutRes5.barrage_item, parent, false);
                holder.textView = (BarrageTextView) rootView.findViewById(IdRes3.barrage_text);

                rootView.setTag(holder);
            } else {

                holder = (ViewHolder) rootView.getTag();
            }

            BarrageView.BarrageItem item = getItem(position);

            if (item != null) {

                item.getData();

                holder.textView.setText(item.getText());
            }

            convertView = rootView;
        } else if (viewType == 0) {

            if (convertView == null) {

                convertView = new View(parent.getContext());
            }

            // Layout params are set only once per spacer view. They give it the parent's width at
            // that moment and a height of one dip converted to pixels.
            if (convertView.getLayoutParams() == null) {

                convertView.setLayoutParams(new AbsListView.LayoutParams(parent.getWidth(), WwUtil.dip2px(1.0f)));
            }
        }

        return convertView;
    }

    public void onSelectionChanged(long id) {

    }

    public static class ViewHolder {

        public BarrageTextView textView;
    }
}

/*
 * List adapter base that recycles row views only when their tagged view type matches, leaving
 * creation to newView and filling to bindView in subclasses. Subclasses report clicks on parts of
 * a row through doSubItemClick, which forwards the row position and part index to a weakly held
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.wework.common.views.SuperListView;

import java.lang.ref.WeakReference;

public abstract class SubItemClickAdapter extends BaseAdapter
{
    public SuperListView.EventLogger mItemViewProcessListener;
    public Context mContext = null;
    /**
     * Held through a WeakReference, so the adapter doesn't keep the listener alive. Once the
     * listener is collected, or if null was set, clicks are dropped silently.
     */
    private WeakReference<SubItemClickAdapter.OnSubItemClickListener> mOnSubItemClickListener;

    public SubItemClickAdapter(Context context)
    {
        this.mContext = context;
    }

    public abstract void bindView(View paramView, int paramInt1, int paramInt2);

    public void doSubItemClick(View view, int pos, int index)
    {
        if ((this.mOnSubItemClickListener != null) && (this.mOnSubItemClickListener.get() != null))
            ((SubItemClickAdapter.OnSubItemClickListener) this.mOnSubItemClickListener.get()).onSubItemClick(pos, index);
    }

    public final Context getContext()
    {
        return this.mContext;
    }

    /**
     * Every returned view is tagged with its type so that the next isNeedsNewView call can compare
     * it when the view comes back as convertView.
     */
    @Override
    public View getView(int pos, View convertView, ViewGroup parent)
    {
        int type = getItemViewType(pos);
        if (isNeedsNewView(pos, convertView, type))
            convertView = newView(pos, parent, type);
        convertView.setTag(ViewIds.itemViewTypeTag, Integer.valueOf(type));
        bindView(convertView, pos, type);
        return convertView;
    }

    public abstract View newView(int paramInt1, ViewGroup paramViewGroup, int paramInt2);

    /**
     * A new view is needed when there is none, when its tag is missing or not an Integer, or when
     * it was built for another type.
     */
    public boolean isNeedsNewView(int position, View convertView, int viewType)
    {
        return (convertView == null) || (!(convertView.getTag(ViewIds.itemViewTypeTag) instanceof Integer)) || (viewType != ((Integer) convertView.getTag(ViewIds.itemViewTypeTag)).intValue());
    }

    public void setItemViewProcessListener(SuperListView.EventLogger listener)
    {
        this.mItemViewProcessListener = listener;
    }

    public void setOnSubItemClickListener(SubItemClickAdapter.OnSubItemClickListener listener)
    {
        this.mOnSubItemClickListener = new WeakReference<>(listener);
    }

    public static abstract interface OnSubItemClickListener
    {
        public abstract void onSubItemClick(int paramInt1, int paramInt2);
    }
}

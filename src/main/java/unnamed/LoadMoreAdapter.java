/*
 * Shows up to maxItems rows of attachments, with a trailing footer row while hasMore is true and
 * the list is short enough. Every row uses one layout; onBindViewHolder switches a holder between
 * footer and item mode. On every bind, holders get the adapter and both handlers. Footer clicks go
 * to loadMoreListener and item clicks to itemClickListener, both through itemClickHandler.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreAdapter extends RecyclerView.Adapter<LoadMoreViewHolder>
{
    /**
     * Caps the total row count, footer included.
     */
    public int maxItems = 5;
    /**
     * Only stored and returned by the accessors; nothing in this class reads it otherwise.
     */
    public int footerStyle = 17;
    public List<AttachItem> items = new ArrayList<>();
    public boolean hasMore = true;
    public LoadMoreListener loadMoreListener;
    public ItemClickListener itemClickListener;
    public ItemLongClickListener longClickListener;
    /**
     * Routes holder clicks by position: the footer position triggers loading more, and any other
     * position is forwarded unchanged.
     */
    public ItemClickListener itemClickHandler = new ItemClickListener()
    {
        @Override
        public void onItemClick(LoadMoreAdapter adapter, int position)
        {
            if(position == getFooterPosition())
            {
                if(loadMoreListener != null)
                {
                    loadMoreListener.onLoadMore();
                }
            }
            else
            {
                if(itemClickListener != null)
                {
                    itemClickListener.onItemClick(adapter, position);
                }
            }
        }
    };

    @Override
    public LoadMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds2.attachment_item, parent, false);
        // Overrides the layout's own params with a fixed 50dp row height at full width.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , WwUtil.dpToPx(50f));
        view.setLayoutParams(layoutParams);
        return new LoadMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoadMoreViewHolder holder, int position)
    {
        holder.adapter = this;
        holder.clickHandler = itemClickHandler;
        holder.longClickHandler = longClickListener;

        if(position == getFooterPosition())
        {
            holder.showFooter();
        }
        else
        {
            // Footer state is cleared before binding, since a recycled holder may have shown the
            // footer.
            holder.resetView();
            holder.bindItem(items.get(position));
        }
    }

    /**
     * Example with maxItems 5 and hasMore: with 3 items the count is 4 and the footer is at 3.
     * With 4 items the count is 5 and the footer is at 4. With 5 or more, size is not below 5, so
     * this returns -1 and all 5 rows are items.
     */
    public int getFooterPosition()
    {
        if(hasMore && items.size() < getMaxItems())
        {
            return getItemCount() - 1;
        }
        return -1;
    }

    public int getFooterStyle()
    {
        return footerStyle;
    }

    public void setFooterStyle(int style)
    {
        this.footerStyle = style;
    }

    public int getMaxItems()
    {
        return maxItems;
    }

    public void setMaxItems(int maxItems)
    {
        this.maxItems = maxItems;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener)
    {
        this.loadMoreListener = loadMoreListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public void setLongClickListener(ItemLongClickListener longClickListener)
    {
        this.longClickListener = longClickListener;
    }

    public void bindData(List<AttachItem> data)
    {
        // Null becomes an empty list; any other list is kept by reference, so later changes to it
        // by the caller show up here.
        if(data == null)
        {
            this.items = new ArrayList<>();
        }
        else
        {
            this.items = data;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        // One view type for both footer and items; the holder changes its look in place.
        return 0;
    }

    @Override
    public int getItemCount()
    {
        int count;
        // The extra slot for the footer is cut off by the maxItems cap, which is why
        // getFooterPosition also checks items.size().
        if(hasMore)
            count = Math.min(this.items.size() + 1, getMaxItems());
        else
            count = Math.min(this.items.size(), getMaxItems());
        return count;
    }

    public interface ItemClickListener
    {
        void onItemClick(LoadMoreAdapter adapter, int position);
    }

    public interface ItemLongClickListener
    {
        void onItemLongClick(LoadMoreAdapter adapter, int postion);
    }

    public interface LoadMoreListener
    {
        void onLoadMore();
    }
}

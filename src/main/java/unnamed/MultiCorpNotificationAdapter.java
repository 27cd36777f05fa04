/*
 * Shows notification rows in a RecyclerView, with every row a MultiCorpNotificationItemView built
 * in code. Each item's type is its view type: TYPE_MAIN rows show avatars and a divider, and other
 * types show only the title and unread count. The adapter listens for clicks on every row and maps
 * the row back to its item through the holder stored in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.foundation.model.pb.WeOtherCorpMsg;
import com.tencent.wework.msg.views.MultiCorpNotificationItemView;

import java.util.ArrayList;
import java.util.List;

public class MultiCorpNotificationAdapter extends RecyclerView.Adapter<AppViewHolder> implements View.OnClickListener {

    /**
     * 需要显示成员头像的类型，其余类型只显示标题和数字
     */
    public static final int TYPE_MAIN = 1;

    public Context context;
    public List<NotificationItem> items = new ArrayList<NotificationItem>();

    public OnItemClickListener listener = null;

    public MultiCorpNotificationAdapter(Context context) {
        this.context = context;
        LayoutInflater.from(context);
    }

    public void bindData(List<NotificationItem> mItems) {
        // A null list is replaced by an empty one, so counting and view type lookups never hit
        // null. A non-null list is kept by reference.
        items = mItems == null ? new ArrayList<NotificationItem>() : mItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item's type field.
        return (null == items) ? 0 : items.get(position).type;
    }

    @Override
    public void onClick(View v) {
        Object o = v.getTag();
        // getAdapterPosition is negative while the holder is not bound, so the pos check drops
        // clicks that arrive in that state.
        if (o instanceof AppViewHolder) {
            AppViewHolder holder = (AppViewHolder) o;
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0) {
                // The item's type is passed as the action, and the clicked row serves as both
                // itemView and clickedChild.
                listener.onItemClick(items.get(pos).type, pos, v, v, items.get(pos));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int i) {
        NotificationItem item = items.get(i);
        switch (item.type) {
            case MultiCorpNotificationAdapter.TYPE_MAIN:
                View view2 = viewHolder.itemView;
                // Rows not built as MultiCorpNotificationItemView are left unbound.
                if (!(view2 instanceof MultiCorpNotificationItemView)) {
                    return;
                }

                MultiCorpNotificationItemView mainview = (MultiCorpNotificationItemView) view2;
                mainview.setMainTitle(item.title);
                mainview.setUnreadCount(item.unreadCount, item.hasUnread);
                // avatarUrls must be non-null for TYPE_MAIN items. The flag is true with 3 or more
                // URLs; for example, 2 URLs give false.
                mainview.setItems(item.avatarUrls, (item.avatarUrls.size() >= 3));
                mainview.setItemsVisible(true);
                mainview.setDividerLine(true);
                break;
            default:
                View view = viewHolder.itemView;
                if (!(view instanceof MultiCorpNotificationItemView)) {
                    return;
                }

                MultiCorpNotificationItemView otherview = (MultiCorpNotificationItemView) view;
                otherview.setMainTitle(item.title);
                otherview.setUnreadCount(item.unreadCount, item.hasUnread);
                otherview.setItemsVisible(false);
                otherview.setDividerLine(false);
                break;
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View groupItemView = null;
        // Every view type gets the same view class, built without inflation.
        groupItemView = new MultiCorpNotificationItemView(context);

        AppViewHolder holder = new AppViewHolder(groupItemView);
        groupItemView.setTag(holder);
        groupItemView.setOnClickListener(this);

        return holder;
    }

    public static class NotificationItem {
        public int type = 0;

        public long id = 0;

        public String title;

        public boolean hasUnread;

        public int unreadCount;

        public EnterpriseEntity corpInfo;

        public WeOtherCorpMsg.CoprMsgInfo corpMsgInfo;

        public List<String> avatarUrls;

        @Override
        public boolean equals(Object o) {
            // Items are equal only when both have corpInfo and their corp and sub-corp ids match;
            // a null corpInfo on either side gives false.
            if (o instanceof NotificationItem) {
                return ((NotificationItem) o).corpInfo != null &&
                        this.corpInfo != null &&
                        ((NotificationItem) o).corpInfo.getCorpId() == this.corpInfo.getCorpId() &&
                        ((NotificationItem) o).corpInfo.getSubCorpId() == this.corpInfo.getSubCorpId() ? true : false;
            } else {
                return super.equals(o);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int action, int index, View itemView, View clickedChild, NotificationItem item);
    }
}

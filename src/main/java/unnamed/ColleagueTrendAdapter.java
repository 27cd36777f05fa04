/*
 * Shows colleague trend cards, each with a colleague's name, avatar and two counts taken from a
 * ServiceRoomColleagueTrendItem. The adapter inflates a card layout for view type 1 and creates a
 * view holder. The holder's setData fills the card and, when the item has no user yet, asks the
 * item to load one. The item looks the user up by servicerVid and keeps the display name and head
 * URL. It then calls back, so the holder can redraw if it is still bound to that item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.User;

public class ColleagueTrendAdapter extends ItemAdapter2 {
    public Context context;

    public ColleagueTrendAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public BaseViewHolder4 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Only view type 1 gets a layout; for any other type the holder is built around a null
        // view.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds13.colleague_trend_item, parent, false);
        }
        return new ColleagueTrendViewHolder(this.context, view, this, viewType);
    }

    public static class ColleagueTrendItem extends ListItem {
        public User user;
        public String displayName;
        public String headUrl;
        public WwCrmRoom.ServiceRoomColleagueTrendItem trendItem;

        /**
         * Uses item type 1, the only type the adapter and holder fill in.
         */
        public ColleagueTrendItem(WwCrmRoom.ServiceRoomColleagueTrendItem trendItem) {
            super(1);
            this.trendItem = trendItem;
        }

        public void loadUser(IGetUserCallback cb) {
            if (this.trendItem != null) {
                UserManagerProvider.getUserManager().getUserByIdWithScene(this.trendItem.servicerVid, 4, 0L, (resultCode, user) -> onUserLoaded(cb, resultCode, user));
            }
        }

        private void onUserLoaded(IGetUserCallback cb, int resultCode, User user) {
            // The user is kept only on result code 0, and only when getRemoteId() or getSaasVid()
            // equals the trend item's servicerVid. On any other result the fields stay unchanged
            // and the callback is not called, so the card keeps what it already showed.
            if (resultCode == 0 && user != null && (user.getRemoteId() == this.trendItem.servicerVid || user.getSaasVid() == this.trendItem.servicerVid)) {
                this.user = user;
                this.displayName = user.getDisplayName();
                this.headUrl = user.getHeadUrl();
                if (cb != null) {
                    cb.onResult(0, user);
                }
            }
        }
    }

    public static class ColleagueTrendViewHolder extends BaseViewHolder4 {
        /**
         * The item this holder last bound. The load callback compares it with its own item, so a
         * result that arrives after the holder is reused for another item does not overwrite that
         * item's card.
         */
        private ColleagueTrendItem boundItem;

        public ColleagueTrendViewHolder(Context context, View view, ItemAdapter2 adapter, int itemViewType) {
            super(view, adapter, itemViewType);
            if (itemViewType == 1) {
                installView(IdRes6.item_layout, false);
                installView(IdRes6.head_image, false);
                installView(IdRes6.user_name, false);
                installView(IdRes6.room_member_count, false);
                installView(IdRes6.service_room_count, false);
            }
        }

        @Override
        public void setData(ListItem lastItem, ListItem listItem, ListItem nextItem) {
            if (listItem.type == 1) {
                ColleagueTrendItem item = (ColleagueTrendItem) listItem;
                boundItem = item;
                ViewGroup wrapLayout = (ViewGroup) getView(IdRes6.item_layout);
                // Installs an empty click listener, which replaces any earlier listener on the
                // recycled view.
                wrapLayout.setOnClickListener(v -> {});
                // The first item gets a 12dp left margin and a 5dp right margin, the last item 5dp
                // and 12dp, and all others 5dp on both sides. A single item has no neighbours and
                // takes the first-item margins.
                if (lastItem == null) {
                    ((RecyclerView.LayoutParams) wrapLayout.getLayoutParams()).leftMargin = WwUtil.dip2px(12.0f);
                    ((RecyclerView.LayoutParams) wrapLayout.getLayoutParams()).rightMargin = WwUtil.dip2px(5.0f);
                } else if (nextItem == null) {
                    ((RecyclerView.LayoutParams) wrapLayout.getLayoutParams()).leftMargin = WwUtil.dip2px(5.0f);
                    ((RecyclerView.LayoutParams) wrapLayout.getLayoutParams()).rightMargin = WwUtil.dip2px(12.0f);
                } else {
                    ((RecyclerView.LayoutParams) wrapLayout.getLayoutParams()).leftMargin = WwUtil.dip2px(5.0f);
                    ((RecyclerView.LayoutParams) wrapLayout.getLayoutParams()).rightMargin = WwUtil.dip2px(5.0f);
                }
                PhotoImageView headImageView = (PhotoImageView) getView(IdRes6.head_image);
                TextView userNameTextView = (TextView) getView(IdRes6.user_name);
                TextView roomMemTextView = (TextView) getView(IdRes6.room_member_count);
                TextView serviceRoomCountTextView = (TextView) getView(IdRes6.service_room_count);
                // Until the user is loaded, the name and avatar are filled in by the callback if
                // this holder is still bound to the item. It reads the displayName and headUrl
                // that onUserLoaded has just stored.
                if (item.user == null) {
                    userNameTextView.setText(item.displayName);
                    headImageView.setContact(item.headUrl);
                    item.loadUser(new IGetUserCallback() {
                        @Override
                        public void onResult(int i, User user) {
                            if (boundItem != item) {
                                return;
                            }
                            userNameTextView.setText(item.displayName);
                            headImageView.setContact(item.headUrl);
                        }
                    });
                } else {
                    userNameTextView.setText(item.displayName);
                    headImageView.setContact(item.headUrl);
                }
                // Both counts are formatted from string resources using the trend item's numbers,
                // so trendItem must be non-null here even though loadUser tolerates null.
                serviceRoomCountTextView.setText(WwUtil.getString(StringRes8.service_room_count_format, String.valueOf(item.trendItem.serviceRoomCount)));
                roomMemTextView.setText(WwUtil.getString(StringRes8.room_member_count_format, String.valueOf(item.trendItem.roomMemTotality)));
            }
        }
    }
}

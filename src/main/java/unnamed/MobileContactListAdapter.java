/*
 * Adapter that shows mobile contact items in a list, each row with an avatar, a name, a formatted
 * phone and an optional action tag. Items come from updateData, while names come from a separate
 * map keyed by mobile that setContactMap supplies; bindView reads both, so the map must be set
 * before rows are bound. Tag taps go to the listener with the row position and a tag id of 1 for
 * invite or 2 for add.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.contact.api.IContactItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobileContactListAdapter extends SubItemClickAdapter {
    /**
     * Null until updateData is called; getCount and getItem treat null as an empty list.
     */
    public List<IContactItem>         contactItems     = null;
    /**
     * Keyed by each item's getMobile value; bindView reads it without a null check, so it must be
     * set before any row is bound.
     */
    public Map<String, MobileContact> mobileContactMap = null;
    public OnContactActionListener    listener         = null;

    /**
     * Holds the four row views looked up once per inflated row and stored as that row's tag.
     */
    public class ViewHolder {
        public PhotoImageView avatarView   = null;
        public ConfigurableTextView nameView     = null;
        public ConfigurableTextView subtitleView = null;
        public TextView             tagView      = null;

        public ViewHolder(View parent) {
            this.avatarView = (PhotoImageView) parent.findViewById(ContactResIds.photo_image_view);
            this.nameView = (ConfigurableTextView) parent.findViewById(ContactResIds.name_text_view);
            this.subtitleView = (ConfigurableTextView) parent.findViewById(ContactResIds.subtitle_text_view);
            this.tagView = (TextView) parent.findViewById(ContactResIds.tag_text_view);
        }

        /**
         * Resets every view so a recycled row shows nothing from its previous item when bindView
         * returns early.
         */
        public void clearViews() {
            this.avatarView.setContact(null);
            this.nameView.setText(null);
            this.subtitleView.setText(null);
            this.tagView.setText(null);
            this.tagView.setVisibility(View.GONE);
            this.tagView.setOnClickListener(null);
        }

        /**
         * Blank text hides the tag; any other text is shown in it.
         */
        public void showTag(String text) {
            if (!StringUtils3.isBlankString(text)) {
                this.tagView.setText(text);
                this.tagView.setVisibility(View.VISIBLE);
            } else {
                this.tagView.setVisibility(View.GONE);
            }
        }
    }

    public interface OnContactActionListener {
        public void onAction(int position, int tagId, IContactItem contactItem);
    }

    public MobileContactListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(View convertView, int position, int type) {
        if (!(convertView.getTag() instanceof ViewHolder)) {
            Logger7.v("MobileContactListAdapter", "bindView",
                    "invalid view Tag");
        }

        ViewHolder vh = (ViewHolder) convertView.getTag();
        vh.clearViews();

        final IContactItem item = this.getItem(position);
        if (item == null) {
            return;
        }

        // Rows with no item or no matching map entry stay in the cleared state.
        final MobileContact mc = this.mobileContactMap.get(item.getMobile());
        if (mc == null) {
            return;
        }

        vh.avatarView.setContact(item.getAvatarUrl());
        // The shown name comes from the mobile contact, not from the item, while the phone is
        // formatted with mobile_format.
        String nickName = mc.name;
        String mobile = WwUtil.formatString(ContactStrings.mobile_format, item.getPhone());

        vh.nameView.setText(nickName);
        vh.subtitleView.setText(mobile);

        // Invite state 1 shows the invite tag and 2 the add tag, each reporting its state as the
        // tag id; 4 shows joined with no click handler; any other state leaves the tag hidden.
        if (1 == item.getInviteState()) {
            vh.showTag(WwUtil.getString(ContactStrings.tag_invite));
            vh.tagView.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  // The listener field is read when the tag is tapped,
                                                  // so a listener set after binding still receives the
                                                  // tap.
                                                  if (listener != null) {
                                                      listener.onAction(position, 1, item);
                                                  }
                                              }
                                          }
            );
        } else if (2 == item.getInviteState()) {
            vh.showTag(WwUtil.getString(ContactStrings.tag_add));
            vh.tagView.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  if (listener != null) {
                                                      listener.onAction(position, 2, item);
                                                  }
                                              }
                                          }
            );
        } else if (4 == item.getInviteState()) {
            vh.showTag(WwUtil.getString(ContactStrings.tag_joined));
            vh.tagView.setOnClickListener(null);
        }
    }

    @Override
    public int getCount() {
        if (this.contactItems == null) {
            return 0;
        }
        return this.contactItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public View newView(int position, ViewGroup parent, int type) {
        // Inflated without a parent, so the parent's layout params are not applied to the row
        // root.
        View convertView = LayoutInflater.from(this.mContext).inflate(FriendsTipsLayouts.mobile_contact_list_item, null);
        convertView.setTag(new ViewHolder(convertView));
        return convertView;
    }

    public void updateData(List<IContactItem> data) {
        // The list is copied, so later changes to the caller's list reach the adapter only through
        // another updateData call.
        this.contactItems = new ArrayList<>(data);
        this.notifyDataSetChanged();
    }

    @Override
    public IContactItem getItem(int position) {
        if (this.contactItems == null) {
            return null;
        }
        // The position must lie between 0 and size minus 1, or the list throws.
        return this.contactItems.get(position);
    }

    public void setListener(OnContactActionListener listener) {
        this.listener = listener;
    }

    public void setContactMap(Map<String, MobileContact> map) {
        // The map is kept by reference, and setting it triggers no refresh; the new map is used
        // from the next bind on.
        this.mobileContactMap = map;
    }


}

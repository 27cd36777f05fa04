/*
 * Backs a list of contact rows from a list set through setContacts. getView inflates a row only
 * when no recycled view is given, and caches its child views in a ViewHolder stored as the view's
 * tag. It then binds avatars and a highlighted name for the contact at that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.wework.common.controller.MultiPhotoImageView;
import com.tencent.wework.contact.model.ContactItem;

public class ContactPhotoAdapter extends BaseAdapter {

    public android.content.Context context = null;
    public java.util.List<com.tencent.wework.contact.model.ContactItem> contacts = null;

    public ContactPhotoAdapter(android.content.Context context) {
        this.context = context;
    }

    /**
     * isAd selects compact URL loading with image status forced to -1. Otherwise the given
     * imageStatus and full setUrls are used. getView always passes isPinned as isAd and -1 as the
     * status.
     */
    public void bindAvatars(MultiPhotoImageView avatars, java.util.List<String> avatarIds, int count, boolean isAd, int imageStatus) {
        avatars.setDefaultAvataRes(count);
        if (isAd) {
            avatars.setImageStatus(-1);
            avatars.setUrlsCompact(avatarIds);
        } else {
            avatars.setImageStatus(imageStatus);
            avatars.setUrls(avatarIds);
        }
    }

    public void setContacts(java.util.List<com.tencent.wework.contact.model.ContactItem> contacts) {
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so no rows are requested before setContacts.
        if (contacts == null) {
            return 0;
        }
        return contacts.size();
    }

    @Override
    public Object getItem(int i) {
        return contacts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // On the reuse path the recycled view already carries its ViewHolder tag, so inflation and
        // view lookups are skipped.
        if (view == null) {
            holder = new ViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.contact_item_photo, null);
            holder.avatarView = (MultiPhotoImageView) view.findViewById(R.id.photo_avatars);
            holder.nameView = (TextView) view.findViewById(R.id.photo_name);
            holder.badgeView = view.findViewById(R.id.photo_badge);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ContactItem contact = contacts.get(i);
        bindAvatars(holder.avatarView, contact.getTags(), contact.getChildCount(), contact.isPinned(), -1);

        // Passes the current row total as the second argument.
        CharSequence name = contact.buildHighlightedText(null, getCount(), 0, false);
        holder.nameView.setText(name);

        return view;
    }

    public static final class ViewHolder {
        public MultiPhotoImageView avatarView;
        public TextView nameView;
        public View badgeView;
    }

}

/*
 * Shows a list of member rows, each with an avatar and a name. updateData installs the list and
 * its count and asks the adapter to refresh. newView inflates a row and tags it with a
 * MemberViewHolder that caches the row's two views. bindView takes that holder back off the tag
 * and fills it from the MemberInfo at the given position, building the name with formatTitle and
 * the current keyword.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wework.common.views.PhotoImageView;

import java.util.List;

public class CloudDiskMemberAdapter extends SubItemClickAdapter {
    /**
     * Read by position in bindView; change it through updateData so that memberCount stays in step
     * with its size.
     */
    public List<MemberInfo> members;
    public String keyword;
    /**
     * What getCount reports; updateData sets it to 0 when the list is null, so no row is bound
     * against a null list.
     */
    public int memberCount = 0;

    public static class MemberViewHolder {
        public PhotoImageView avatar = null;
        public TextView nameView = null;

        /**
         * Either view may be absent from the layout; its field is then null and the matching bind
         * method does nothing.
         */
        public MemberViewHolder(View view) {
            avatar = (PhotoImageView) view.findViewById(R.id.avatar);
            nameView = (TextView) view.findViewById(R.id.name);
        }

        public void clear() {
            nameView.setText("");
        }

        public void bindAvatar(String url, int defaultResId) {
            if (null == avatar) {
                return ;
            }
            avatar.setContact(url, defaultResId);
        }

        public void bindName(String name) {
            if (null == nameView) {
                return ;
            }
            nameView.setText(name);
        }
    }

    public interface MemberInfo {
        String getPhotoUrl();
        int getDefaultPhotoRes();
        String formatTitle(String keyword);
    }

    public CloudDiskMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(View view, int position, int authType) {
        // A view not made by newView carries no holder; it is logged and left as it is.
        if (!(view.getTag() instanceof MemberViewHolder)) {
            Logger3.error("CloudDiskMemberAdapter", "bindView", "invalid view Tag");
            return ;
        }
        MemberViewHolder hold = (MemberViewHolder) view.getTag();
        // Cleared first, so a reused row whose item is null shows an empty name rather than the
        // previous member's name.
        hold.clear();
        MemberInfo info = members.get(position);
        if (null == info) {
            return ;
        }
        hold.bindAvatar(info.getPhotoUrl(), info.getDefaultPhotoRes());
        // keyword is passed as it stands, null included; formatTitle decides how it shapes the
        // title.
        hold.bindName(info.formatTitle(keyword));
    }

    @Override
    public int getCount() {
        return memberCount;
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed by position; bindView reads members directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View newView(int viewType, ViewGroup groupView, int authType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cloud_disk_member_item, null);
        view.setTag(new MemberViewHolder(view));
        return view;
    }

    public void updateData(List<MemberInfo> list) {
        members = list;
        memberCount = (list == null) ? 0 : list.size();
        notifyDataSetChanged();
    }
}

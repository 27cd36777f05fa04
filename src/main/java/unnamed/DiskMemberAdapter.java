/*
 * Binds disk-space members to the rows of an indexable list shown in SpaceEditableActivity.
 * onCreateViewHolder builds a QyDiskMemberItemView row whose background depends on mode, and
 * MemberViewHolder caches that row's child views in MemberViews. onBindViewHolder fills the row
 * from the node's DiskMember, sets a right-hand tag icon from getMemberFlags, and hands the member
 * and holder to ChangeNotifier2. The key string is passed to every display-name and subtitle
 * lookup.
 */
package unnamed;

import android.indexablelistview.IndexableAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.qydisk.controller.QyDiskSettingActivity;
import com.tencent.wework.qydisk.controller.zone.SpaceEditableActivity;
import com.tencent.wework.qydisk.view.QyDiskMemberItemView;

public class DiskMemberAdapter extends IndexableAdapter<MemberNode> {

    public SpaceEditableActivity activity;
    public String key;
    public int mode = 0;

    public DiskMemberAdapter(SpaceEditableActivity activity, boolean showOrg, int mode, String key) {
        this.activity = activity;
        this.mode = mode;
        this.key = key;
    }

    /**
     * Returns a drawable resource id for the right icon, where 0 means no icon. It returns 0 for a
     * null member, for a user owner in mode 1, and for any member in mode 3. Outside personal-mode
     * corps, only type-0 members whose corp id is 0 or less, or equal to the login corp, get
     * memberTag. In personal-mode corps, every member not already excluded gets memberTag.
     */
    public final int getMemberFlags(DiskMember member) {
        if (member == null) {
            return 0;
        }

        if (mode == 1 && member.isUser() && member.isOwner()) {
            return 0;
        }

        if (mode == 3) {
            return 0;
        }

        if (!EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
            if (member.getType() != 0) {
                return 0;
            }

            return member.getCorpId() <= 0 || member.getCorpId() == AccountProvider.get().getCorpId() ? DiskDrawables.memberTag : 0;
        }

        return DiskDrawables.memberTag;
    }

    @Override
    public void onBindViewHolder(IndexableAdapter<MemberNode>.ViewHolder holder, MemberNode indexableNode, int indexPath, int size) {
        MemberViewHolder viewHolder = (MemberViewHolder) holder;
        DiskMember member = indexableNode.member;

        viewHolder.itemViews.bindMember(key, member);
        viewHolder.itemViews.setRightIcon(getMemberFlags(member));

        // The holder implements ChangeNotifier2.Listener, so it can be given a presenter and can
        // rebind through its own bindMember.
        ChangeNotifier2.bind(member, viewHolder);

        // the last row hides its divider
        int showDivider = 0;
        // For example, with size 5, indexes 0 to 3 show the divider and index 4 hides it.
        if (indexPath < size - 1) {
            showDivider = 0;
        } else {
            showDivider = 1;
        }
        viewHolder.itemViews.divider.setVisibility(showDivider == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public TextView onCreateTitleViewHolder(ViewGroup parent) {
        // Inflating without a parent means the root's XML layout params are not applied, so
        // full-width params are set by hand.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes3.indexTitle, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return (TextView) view;
    }

    @Override
    public void onBindTitleViewHolder(MemberNode indexableNode, TextView holder, String indexTitle) {

    }

    @Override
    public IndexableAdapter<MemberNode>.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final QyDiskMemberItemView itemView = new QyDiskMemberItemView(activity);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dimenToPx(DiskDimenIds.itemHeight)));
        // Mode 3 uses the alternate item background; every other mode uses the default one.
        if (mode == 3) {
            itemView.setBackgroundResource(DiskDrawables.itemBackgroundAlt);
        } else {
            itemView.setBackgroundResource(DiskDrawables.itemBackground);
        }
        return new MemberViewHolder(key, itemView);
    }

    /**
     * Holds the child views of one member row. bindViews must run before setRightIcon or
     * bindMember, since both read these fields.
     */
    public static class MemberViews {
        public PhotoImageView avatar;
        public TextView title;
        public TextView subtitle;
        public TextView extraText;
        public View badge;
        public View divider;

        public void bindViews(View root) {
            avatar = (PhotoImageView) root.findViewById(ResourceIds5.avatar);
            title = (TextView) root.findViewById(ResourceIds5.title);
            subtitle = (TextView) root.findViewById(ResourceIds5.subtitle);
            extraText = (TextView) root.findViewById(ResourceIds5.extraText);
            badge = root.findViewById(ResourceIds5.badge);
            divider = root.findViewById(ResourceIds5.divider);
        }

        /**
         * flags is a drawable resource id placed at the right end of extraText; passing 0 removes
         * the drawable.
         */
        public void setRightIcon(int flags) {
            extraText.setCompoundDrawablesWithIntrinsicBounds(0, 0, flags, 0);
        }

        /**
         * A null member returns early, leaving the row showing whatever it showed before.
         */
        public void bindMember(String key, DiskMember member) {
            if (member == null) {
                return;
            }

            avatar.setContact(member.photoUrl, member.getDefaultPhotoRes());

            // Users from another corp get a title with a corp name formatted by QyDiskFormatUtil.
            // Everyone else gets the plain display name.
            if (member.isUser() && member.getCorpId() > 0 &&
                    member.getCorpId() != AccountProvider.get().getCorpId()) {
                CharSequence charSequence = QyDiskFormatUtil.INSTANCE
                        .buildSpannableName(member.getDisplayName(key),
                                member.getMemberInfo().id,
                                member.getCorpId(),
                                0.8f,
                                0,
                                0);
                title.setText(charSequence);

            } else {
                title.setText(member.getDisplayName(key));
            }

            // An empty subtitle collapses the view with GONE so it takes no space; otherwise the
            // view is shown and filled.
            if (member.getSubtitle(key).length() <= 0) {
                subtitle.setVisibility(View.GONE);
            } else {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(member.getSubtitle(key));
            }

            // extraText, when the layout has it, shows the label for the member's auth type.
            if (extraText != null) {
                extraText.setText(QyDiskSettingActivity.getAuthTypeLabel(member.getMemberInfo().auth));
            }
        }
    }

    /**
     * Row holder that finds its views at construction and keeps the presenter it is attached to,
     * so detachPresenter can release it.
     */
    public class MemberViewHolder extends IndexableAdapter<MemberNode>.ViewHolder implements ChangeNotifier2.Listener<DiskMember> {
        public String key;
        public MemberViews itemViews = new MemberViews();
        public ChangeNotifier2<DiskMember> presenter;

        public MemberViewHolder(String orderField, QyDiskMemberItemView mv) {
            super(mv);
            key = orderField;
            itemViews.bindViews(mv);
        }

        @Override
        public void attachPresenter(ChangeNotifier2<DiskMember> p) {
            presenter = p;
        }

        @Override
        public void detachPresenter() {
            // Detaching twice, or before any attach, does nothing, because presenter is set to
            // null after release.
            if (presenter == null) return;
            presenter.release();
            presenter = null;
        }

        @Override
        public void bindMember(DiskMember data) {
            itemViews.bindMember(key, data);
        }
    }
}

/*
 * Shows a block of member avatars in a non-scrolling grid, with a title, a total count, and an
 * expand arrow when there are more than six members. setMembers keeps at most the first six
 * entries, records the full size and the more flag, and builds a fresh adapter. refreshView then
 * applies those fields to the child views and hands the kept entries to that adapter. refreshView
 * relies on the adapter that setMembers creates, so setMembers must run before refreshView or
 * refresh. Visibility changes from setShowMemberCount only take effect on the next refreshView.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenRes;
import unnamed.IdRes;
import unnamed.LayoutIds;
import unnamed.LogUtil;
import unnamed.SubItemClickAdapter;

public class CommonMemberInfoView extends RelativeLayout {
    /**
     * Supplies what one grid cell shows: the photo URL, the drawable used when there is no photo,
     * and the name.
     */
    public static interface MemberInfo {
        public int getDefaultPhotoRes();

        public String getDisplayName();

        public String getPhotoUrl();
    }

    /**
     * Binds the kept member list to grid cells. getCount reads the separate count field, which
     * updateData keeps in step with the list.
     */
    public static class MemberAdapter extends SubItemClickAdapter {
        /**
         * Holds the two child views looked up once per inflated cell. newView stores it as the
         * view's tag so bindView can reuse it without another lookup.
         */
        public static class MemberViewHolder {
            public PhotoImageView avatarView = null;
            public TextView nameView = null;

            public MemberViewHolder(View view) {
                avatarView = (PhotoImageView) view
                        .findViewById(IdRes.member_item_photo);
                nameView = (TextView) view.findViewById(IdRes.member_item_name_tv);
            }

            /**
             * Only the name text is reset here; the avatar changes only when setAvatar runs.
             */
            public void clear() {
                nameView.setText("");
            }

            public void setAvatar(String photoUrl, int defaultPhotoRes) {
                if (null == avatarView) {
                    return;
                }
                avatarView.setContact(photoUrl, defaultPhotoRes);
            }

            public void setName(String name) {
                if (null == nameView) {
                    return;
                }
                nameView.setText(name);
            }
        }

        public int count = 0;
        public List<MemberInfo> members;

        public MemberAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(View convertView, int position, int type) {
            // A view not made by newView has no holder tag, so it is logged and left untouched.
            if (!(convertView.getTag() instanceof MemberViewHolder)) {
                LogUtil.error("CloudDiskMemberAdapter", "bindView", "invalid view Tag");
                return;
            }

            MemberViewHolder holder = (MemberViewHolder) convertView.getTag();

            // Clearing before the null check means a recycled cell bound to a null entry shows an
            // empty name, not the previous member's name.
            holder.clear();//清空原有的东西
            // Positions run below count, and updateData sets count to this list's size, so the
            // index stays in range as long as both are set together there.
            MemberInfo member = this.members.get(position);
            if (member == null) {
                return;
            }

            holder.setAvatar(member.getPhotoUrl(), member.getDefaultPhotoRes());
            holder.setName(member.getDisplayName());
        }

        @Override
        public int getCount() {
            return this.count;
        }

        /**
         * Nothing can be read back through getItem or getItemId; bindView reads the members list
         * directly.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View newView(int position, ViewGroup viewGroup, int type) {
            // Inflated with no parent. The holder is attached as the tag so bindView can find it.
            View view = LayoutInflater.from(mContext).inflate(
                    LayoutIds.COMMON_MEMBER_ITEM_FOR_CLOUD_DISK, null);
            view.setTag(new MemberViewHolder(view));
            return view;
        }

        /**
         * A null list gives a count of 0, so bindView is never asked to index into it.
         * notifyDataSetChanged makes the grid rebind with the new entries.
         */
        public void updateData(List<MemberInfo> members) {
            this.members = members;
            this.count = (members == null) ? 0 : members.size();
            notifyDataSetChanged();
        }

    }

    public Context context;
    public List<MemberInfo> members;

    /**
     * Size of the full list passed to setMembers, not of the kept six. It is the number shown in
     * countView.
     */
    public int totalCount;
    public MemberAdapter adapter;

    public View headerView;
    public View footerView = null;
    public RelativeLayout contentLayout = null;
    public RelativeLayout emptyLayout = null;
    public GroupSettingGridView memberGrid = null;
    public ImageView expandArrow = null;
    public View sideView = null;
    public TextView countView = null;
    public TextView titleView;

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * True when setMembers got more than six members; refreshView uses it to show the expand
     * arrow.
     */
    public boolean hasMore = false;
    public boolean showMemberCount = true;

    public CommonMemberInfoView(Context context) {
        this(context, null);
    }

    public CommonMemberInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // attachToRoot is true, so the layout's views become children of this view and initViews
        // can find them by id.
        LayoutInflater.from(getContext()).inflate(
                LayoutIds.COMMON_MEMBER_INFO_FOR_CLOUD_DISK, this, true);
        this.initViews();
    }

    public final void initViews() {
        headerView = findViewById(IdRes.member_info_header);
        footerView = findViewById(IdRes.member_info_footer);
        contentLayout = (RelativeLayout) findViewById(IdRes.member_info_content_layout);
        countView = (TextView) findViewById(IdRes.member_info_count_tv);
        {
            memberGrid = (GroupSettingGridView) findViewById(IdRes.member_info_grid);
            memberGrid.setNoScroll(true);
        }
        expandArrow = (ImageView) findViewById(IdRes.member_info_more_arrow);
        emptyLayout = (RelativeLayout) findViewById(IdRes.member_info_empty_layout);
        {
            PhotoImageView addIconView = (PhotoImageView) findViewById(IdRes.member_info_empty_icon);
            TextView addTipView = (TextView) findViewById(IdRes.member_info_empty_tv);
        }
        {
            sideView = findViewById(IdRes.member_info_side_view);
            titleView = (TextView) findViewById(IdRes.member_info_title_tv);
        }
    }

    /**
     * large picks MIDDLE_MARGIN and false picks LARGER_MARGIN. The params object is changed in
     * place.
     */
    public void setSideMargin(boolean large) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.sideView.getLayoutParams();
        if (large) {
            params.leftMargin = WwUtil
                    .getDimensionPixelSize(DimenRes.MIDDLE_MARGIN);
        } else {
            params.leftMargin = WwUtil
                    .getDimensionPixelSize(DimenRes.LARGER_MARGIN);
        }
    }

    public void setSideViewVisible(boolean visible) {
        if (visible) {
            this.sideView.setVisibility(View.VISIBLE);
        } else {
            this.sideView.setVisibility(View.GONE);
        }
    }

    public void setHeaderVisible(boolean v) {
        this.headerView.setVisibility(v ? View.VISIBLE : View.GONE);
    }

    public void setFooterVisible(boolean v) {
        if (v) {
            this.footerView.setVisibility(View.VISIBLE);
        } else {
            this.footerView.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is made on every call, even for null. A null list then returns early and
     * leaves members, totalCount and hasMore from the previous call. Example: 8 members give
     * hasMore true, the first 6 kept and totalCount 8. 4 members give all 4 kept and hasMore
     * false.
     */
    public void setMembers(List<? extends MemberInfo> members) {
        adapter = new MemberAdapter(context);
        if (members == null) {
            return;
        }
        int membersCount = members.size();
        if (membersCount > 6) { //大于6个头像，需要显示更多
            hasMore = true;
        } else {                //不足6个，不显示
            hasMore = false;
        }
        List<MemberInfo> models = new ArrayList<MemberInfo>(6);
        if (!members.isEmpty()) {
            for (int i = 0; i < members.size(); i++) {
                models.add(members.get(i));
                // Stops after adding index 5, so at most six entries are kept. The capacity of 6
                // matches this.
                if (i == 5) {
                    break;
                }
            }
        }
        this.members = models;
        this.totalCount = members.size();
    }

    /**
     * The empty layout is always hidden and the content shown, whatever the member count. The
     * arrow uses INVISIBLE so it keeps its space, while the count uses GONE. The adapter is
     * attached before updateData so the change notice reaches the grid.
     */
    public final void refreshView() {
        this.emptyLayout.setVisibility(View.GONE);
        this.contentLayout.setVisibility(View.VISIBLE);
        this.memberGrid.setVisibility(View.VISIBLE);
        this.expandArrow.setVisibility(hasMore ? View.VISIBLE : View.INVISIBLE);
        this.countView.setText(String.valueOf(this.totalCount));
        this.countView.setVisibility(showMemberCount ? VISIBLE : GONE);

        memberGrid.setAdapter(this.adapter);
        adapter.updateData(members);
    }

    public void refresh() {
        this.refreshView();
    }

    public void setShowMemberCount(boolean show) {
        showMemberCount = show;
    }
}

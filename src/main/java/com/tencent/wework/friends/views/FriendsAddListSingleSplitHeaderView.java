/*
 * A one-row header cell with a left icon, a title, an unread red-point badge and an optional
 * bottom divider. createContentView inflates the cell's layout into this view, and initViews looks
 * up the four children by id. The public setters then write values directly into those children.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.RedPoint;

import java.util.List;

import unnamed.FriendsTipsLayouts;
import unnamed.FriendsTipsResIds;

/**
 * 单栏的容器
 */
public class FriendsAddListSingleSplitHeaderView extends BaseRelativeLayout {

    /**
     * Set by initViews and null until it has run; the setters below dereference these fields
     * without checks.
     */
    public ImageView leftIcon;
    public TextView title;
    public RedPoint unreadBadge;
    public View bottomDivider;

    public FriendsAddListSingleSplitHeaderView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each cast requires the layout's view with that id to be of the named widget type,
        // otherwise a ClassCastException is thrown.
        leftIcon = (ImageView) findViewById(FriendsTipsResIds.single_split_icon);
        title = (TextView) findViewById(FriendsTipsResIds.single_split_title);
        unreadBadge = (RedPoint) findViewById(FriendsTipsResIds.single_split_red_point);
        bottomDivider = findViewById(FriendsTipsResIds.bottom_divider);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Passing this as the root attaches the inflated children to this layout, and inflate then
        // returns this layout, not a new child.
        return inflater.inflate(FriendsTipsLayouts.friends_add_list_single_split_header_view, this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
    }

    /**
     * Controls visibility, not a margin: true shows the divider and false makes it GONE so it
     * takes no space. A layout without the divider id is tolerated.
     */
    public void setBottomDividerMargin(boolean margin) {
        if (bottomDivider != null) {
            bottomDivider.setVisibility(margin ? VISIBLE : GONE);
        }
    }

    public void setLeftIcon(String url, int iconRes) {
        leftIcon.setImageResource(iconRes);
    }

    public void setLeftIcon(Drawable iconRes) {
        leftIcon.setImageDrawable(iconRes);
    }

    public void setTitle(String titleText) {
        title.setText(titleText);
    }

    public void setUnreadCount(int count) {
        // Hands the count straight to the RedPoint badge, which decides how it is rendered.
        unreadBadge.setUnreadNumber(count);
    }

    public void setSubTitle(CharSequence subTitleText) {
        // do nothing
    }

    public void setRightIcon(String url, int iconRes) {
        // do nothing
    }

    public void setPhotoImage(List<String> urls) {
        // do nothing
    }
}

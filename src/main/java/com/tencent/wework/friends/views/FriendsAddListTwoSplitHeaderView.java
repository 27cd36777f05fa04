/*
 * A header row split into a left and a right cell, each with an icon, a title, a red-point unread
 * badge and a clickable container, plus a shared bottom divider. createContentView inflates the
 * two-cell layout into this view, and initViews binds each cell's children by id. The public
 * setters are thin pass-throughs to the matching child, and the left and right setters are
 * independent of each other.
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
 * 两栏的容器
 */
public class FriendsAddListTwoSplitHeaderView extends BaseRelativeLayout {

    public View bottomDivider;

    /**
     * Container views receive the click listeners, so a tap anywhere in a cell, not only on its
     * icon or title, reaches that cell's listener.
     */
    public View leftItemContainer;
    public ImageView leftItemIcon;
    public TextView leftItemTitle;
    public RedPoint leftItemUnreadBadge;

    public View rightItemContainer;
    public ImageView rightItemIcon;
    public TextView rightItemTitle;
    public RedPoint rightItemUnreadBadge;

    public FriendsAddListTwoSplitHeaderView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        // All nine lookups assume the layout holds these ids; a missing id leaves a null field and
        // the matching setter then throws NullPointerException.
        leftItemContainer = findViewById(FriendsTipsResIds.left_item_container);
        leftItemIcon = (ImageView) findViewById(FriendsTipsResIds.left_item_icon);
        leftItemTitle = (TextView) findViewById(FriendsTipsResIds.left_item_title);
        leftItemUnreadBadge = (RedPoint) findViewById(FriendsTipsResIds.left_item_red_point);

        rightItemContainer = findViewById(FriendsTipsResIds.right_item_container);
        rightItemIcon = (ImageView) findViewById(FriendsTipsResIds.right_item_icon);
        rightItemTitle = (TextView) findViewById(FriendsTipsResIds.right_item_title);
        rightItemUnreadBadge = (RedPoint) findViewById(FriendsTipsResIds.right_item_red_point);

        bottomDivider = findViewById(FriendsTipsResIds.bottom_divider);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflating with this as root attaches the children here and returns this view itself.
        return inflater.inflate(FriendsTipsLayouts.friends_add_list_two_split_header_view, this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
    }

    public void setBottomDividerMargin(boolean margin) {
        // true shows the divider and false sets it GONE; the null check lets a layout without a
        // divider still work.
        if (bottomDivider != null) {
            bottomDivider.setVisibility(margin ? VISIBLE : GONE);
        }
    }

    public void setLeftItemIcon(String url, int iconRes) {
        // Sets the left icon from the drawable resource iconRes.
        leftItemIcon.setImageResource(iconRes);
    }

    public void setLeftItemIcon(Drawable iconRes) {
        leftItemIcon.setImageDrawable(iconRes);
    }

    public void setRightItemIcon(Drawable iconRes) {
        rightItemIcon.setImageDrawable(iconRes);
    }

    public void setLeftItemOnClickListener(View.OnClickListener l) {
        // Replaces any listener set earlier; passing null leaves the container with no click
        // handler.
        leftItemContainer.setOnClickListener(l);
    }

    public void setLeftItemTitle(String titleText) {
        leftItemTitle.setText(titleText);
    }

    public void setLeftItemUnreadCount(int count) {
        // Badge display for the given count is left to RedPoint.setUnreadNumber.
        leftItemUnreadBadge.setUnreadNumber(count);
    }

    public void setSubTitle(CharSequence subTitleText) {
        // do nothing
    }

    public void setRightIcon(String url, int iconRes) {
        // do nothing
    }

    public void setRightItemIcon(String url, int iconRes) {
        // Sets the right icon from the drawable resource iconRes.
        rightItemIcon.setImageResource(iconRes);
    }

    public void setPhotoImage(List<String> urls) {
        // do nothing
    }

    public void setRightItemOnClickListener(View.OnClickListener l) {
        // Clicks anywhere in the right cell go to l, replacing any earlier listener.
        rightItemContainer.setOnClickListener(l);
    }

    public void setRightItemTitle(String titleText) {
        rightItemTitle.setText(titleText);
    }

    public void setRightItemUnreadCount(int count) {
        rightItemUnreadBadge.setUnreadNumber(count);
    }
}

/*
 * Tab for a top title bar, made of a title, a selection underline, a plain dot and an unread-count
 * badge. The constructor calls initData, initLayout, bindView and initView in that order. bindView
 * needs the layout already inflated. active switches the title colour and the underline together.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonTabView;
import com.tencent.wework.common.views.RedPoint;

import unnamed.ColorRes3;
import unnamed.FriendsTipsLayouts;
import unnamed.FriendsTipsResIds;

public class TopTitleTabView extends CommonTabView {
    public TextView titleTv = null;
    public View selectedIndicator = null;
    public View redDot = null;




    /**
     * Order matters: initLayout must inflate before bindView looks up children. The view returned
     * by initLayout is not used.
     */
    public TopTitleTabView(Context context) {
        super(context);
        initData(context, null);
        View view = initLayout(null);
        bindView();
        initView();
    }

    public void initData(Context context, AttributeSet attrs) {

    }

    /**
     * Inflates with this as root, attaching the children to the tab itself, which is why it can
     * return null.
     */
    public View initLayout(LayoutInflater inflater) {
        LayoutInflater.from(getContext())
                .inflate(FriendsTipsLayouts.actionbarRemainTabLayoutId, this);
        return null;
    }

    public void bindView() {
        titleTv = (TextView) findViewById(FriendsTipsResIds.actionbarRemainTabTitleId);
        selectedIndicator = findViewById(FriendsTipsResIds.actionbarRemainTabIndicatorId);
        redDot = findViewById(FriendsTipsResIds.actionbarRemainTabCircleId);
        // The badge may be absent from the layout; setUnreadNumber checks it for null, unlike the
        // other children.
        redPoint = (RedPoint) findViewById(FriendsTipsResIds.newAddMessageCntId);

    }

    /**
     * Although declared after bindView, this initializer runs before the constructor body, so
     * bindView's assignment is not overwritten.
     */
    public RedPoint redPoint = null;

    public void initView() {

    }

    @Override
    public void setImage(int drawableId) {

    }

    @Override
    public void setTitle(String text) {
        titleTv.setText(text);
    }

    @Override
    public void setUnreadNumber(int unreadNumber) {
        if(redPoint != null) {
            redPoint.setUnreadNumber(unreadNumber);
        }
    }

    @Override
    public int getUnreadNumberCnt() {
        return 0;
    }

    /**
     * The dot is a separate indicator from the counting badge; GONE also frees its space.
     */
    public void setRedDotVisible(boolean visible) {
        if (visible) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    /**
     * The inactive underline becomes INVISIBLE rather than GONE, so it keeps its space and
     * switching tabs does not change the tab's height.
     */
    @Override
    public void active(boolean active) {
        if (active) {
            // 将文字高亮
            titleTv.setTextColor(WwUtil.getColor(ColorRes3.tabActiveTextColor));
            // 显示下划线
            selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            // 将文字不高亮
            titleTv.setTextColor(WwUtil.getColor(ColorRes3.tabInactiveTextColor));
            // 隐藏下划线
            selectedIndicator.setVisibility(View.INVISIBLE);
        }
    }
}

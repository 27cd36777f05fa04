/*
 * Tab header for the receipt-detail switcher, showing a title, a count and an active or inactive
 * look. The constructor runs initData, inflates the layout into this view, binds the child views
 * by id, then calls initView; bindView needs the inflated layout, otherwise every lookup returns
 * null. Count and title are held in fields and copied to their TextViews by the update methods,
 * and active() swaps the indicator visibility and background colour.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.views.CommonTabView;

import unnamed.ColorRes3;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageReceiptionDetailTabView extends CommonTabView {
  public LinearLayout tabBackground = null;
  public View activeIndicator = null;
  public View inactiveIndicator = null;
  public String title = null;
  public TextView titleView = null;
  public int unreadNumber = 0;
  public TextView unreadCountView = null;

  /**
   * initData and initView are empty hooks, called from the constructor before and after view
   * binding.
   */
  public void initData(Context context, AttributeSet attributeSet) {
  }

  public void initView() {
  }

  /**
   * Reports 0 whatever unreadNumber holds; the stored count only reaches the on-screen text.
   */
  @Override
  public int getUnreadNumberCnt() {
    return 0;
  }

  @Override
  public void setImage(int resId) {
  }

  /**
   * A title set through this one-argument override is dropped; setTitle(int, String) is the form
   * that stores and shows a title.
   */
  @Override
  public void setTitle(String _title) {
  }

  public MessageReceiptionDetailTabView(Context context) {
    super(context);
    initData(context, null);
    initLayout(LayoutInflater.from(context));
    bindView();
    initView();
  }

  public View initLayout(LayoutInflater layoutInflater) {
    return layoutInflater.inflate(ResourceIds6.receiptionDetailTabLayout, this);
  }

  public void bindView() {
    this.unreadCountView = (TextView) findViewById(ViewIds4.tabUnreadCountId);
    this.titleView = (TextView) findViewById(ViewIds4.tabTitleId);
    this.activeIndicator = findViewById(ViewIds4.tabActiveIndicatorId);
    this.inactiveIndicator = findViewById(ViewIds4.tabInactiveIndicatorId);
    this.tabBackground = (LinearLayout) findViewById(ViewIds4.tabBackgroundId);
  }

  @Override
  public void setUnreadNumber(int count) {
    this.unreadNumber = count;
    updateUnreadCount();
  }

  /**
   * Sets the count and the title together, then redraws both; for example setTitle(3, title) shows
   * "3" next to that title.
   */
  public void setTitle(int count, String _title) {
    this.unreadNumber = count;
    this.title = _title;
    updateUnreadCount();
    updateTitle();
  }

  public final void updateUnreadCount() {
    if (this.unreadCountView != null) {
      // A count of zero is shown as the text "0", not hidden.
      this.unreadCountView.setText(String.valueOf(this.unreadNumber));
    }
  }

  public final void updateTitle() {
    if (this.titleView != null) {
      this.titleView.setText(this.title);
    }
  }

  /**
   * Exactly one indicator is visible after each call; tabBackground must have been found by
   * bindView, or setBackgroundColor throws.
   */
  @Override
  public void active(boolean isActive) {
    if (isActive) {
      ViewUtil.setVisible(this.activeIndicator);
      this.tabBackground.setBackgroundColor(getResources().getColor(ColorRes3.selectedTabColor));
      ViewUtil.setGone(this.inactiveIndicator);
      return;
    }
    ViewUtil.setGone(this.activeIndicator);
    this.tabBackground.setBackgroundColor(getResources().getColor(ColorRes3.unselectedTabColor));
    ViewUtil.setVisible(this.inactiveIndicator);
  }
}

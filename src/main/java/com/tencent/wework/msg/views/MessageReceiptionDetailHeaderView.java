/*
 * Base header for receipt-detail screens: it inflates a shared frame with a title, a divider and a
 * content stub, then fills the stub with the layout that the subclass names. The title is a single
 * middle-ellipsized text built from name and date together. The constructor calls initViews and
 * then refresh, so subclass overrides of initViews and getContentLayout run before the subclass's
 * own constructor body.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.MiddleEllipsizeTextView;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public abstract class MessageReceiptionDetailHeaderView extends BaseLinearLayout {
  public View contentContainer;
  public String date;
  public View dividerView;
  public String name;
  public MiddleEllipsizeTextView titleView = null;

  public abstract int getContentLayout();

  public abstract void setContent(MessageItem messageItem);

  public MessageReceiptionDetailHeaderView(Context context, AttributeSet set) {
    super(context, set);
    initViews();
    refresh();
  }

  public void initViews() {
    LayoutInflater.from(getContext()).inflate(ResourceIds6.receiptionDetailHeaderLayout, this);
    // 1 is LinearLayout.VERTICAL, which stacks the title, the divider and the content.
    setOrientation(1);
    // getContentLayout is abstract and is called here during construction, so a subclass must
    // return its layout id without relying on its own fields being set.
    this.contentContainer = ViewUtil.findOrInflateWithLayout(this, ViewIds4.headerContentStubId, ViewIds4.headerContentId, getContentLayout());
    this.titleView = (MiddleEllipsizeTextView) findViewById(ViewIds4.headerTitleId);
    this.dividerView = findViewById(ViewIds4.headerDividerId);
  }

  /**
   * updateName and updateDate write the same combined text, so either one refreshes both parts;
   * refresh therefore sets the text twice with the same values.
   */
  public final void updateName() {
    if (this.titleView != null) {
      this.titleView.setText(this.name, this.date);
    }
  }

  public final void updateDate() {
    if (this.titleView != null) {
      this.titleView.setText(this.name, this.date);
    }
  }

  public void refresh() {
    updateName();
    updateDate();
  }

  public final View getContentView() {
    return this.contentContainer;
  }

  /**
   * Each setter stores its value and redraws at once; a null titleView only skips the redraw, and
   * the value is kept.
   */
  public void setDate(String date2) {
    this.date = date2;
    updateDate();
  }

  public void setName(String name2) {
    this.name = name2;
    updateName();
  }
}

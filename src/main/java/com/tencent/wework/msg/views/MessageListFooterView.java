/*
 * A list footer whose constructor inflates the footer layout into itself, finds the content view,
 * and offers one switch to show or hide it. parseAttributes and setupListeners are empty hooks
 * that run during construction.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;

public class MessageListFooterView extends RelativeLayout
{
  public View footerContentView = null;

  public MessageListFooterView(Context context) {
    super(context);
    parseAttributes(context, null);
    // The layout must be inflated before initViews, or findViewById would not find the footer
    // content.
    inflateLayout(LayoutInflater.from(context));
    initViews();
    setupListeners();
  }

  public void initViews() {
    footerContentView = findViewById(ViewIds4.footerContent);
  }

  public void parseAttributes(Context context, AttributeSet attributeSet) {
  }

  public void setFooterVisible(boolean visible) {
    ViewUtil.setVisible(footerContentView, visible);
  }

  public void setupListeners() {
  }

  public View inflateLayout(LayoutInflater inflater) {
    return inflater.inflate(ResourceIds6.messageListFooterLayout, this);
  }
}

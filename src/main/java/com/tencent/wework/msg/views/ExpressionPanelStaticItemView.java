/*
 * A single text cell of the expression panel: the constructor inflates the layout into this view,
 * then initViews finds textView, which setText writes to.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ViewIds4;
import unnamed.ResourceIds6;

public class ExpressionPanelStaticItemView extends RelativeLayout {

  public TextView textView;

  public void onInit(Context context, AttributeSet attrs) {

  }
  
  public ExpressionPanelStaticItemView(Context context){
    super(context);
    onInit(context, null);
    inflateLayout(LayoutInflater.from(context));
    initViews();
    bindListeners();
  }

  public void initViews() {
    textView = (TextView) findViewById(ViewIds4.expressionStaticItemText);
  }

  public View inflateLayout(LayoutInflater inflater) {
    return inflater.inflate(ResourceIds6.expressionStaticItemLayout, this);
  }

  public void bindListeners() {
  }

  /**
   * Takes any CharSequence, so styled text keeps its spans.
   */
  public void setText(CharSequence text) {
    textView.setText(text);
  }
}

/*
 * A card-style button whose one text view shows a label with an optional icon drawn above it, both
 * taken from XML attributes. readAttributes stores the text, the icon resource and the context.
 * createContentView inflates the card layout into this view, and initViews finds the text view.
 * setupViews then centres that view, sets the card background and applies the stored text and
 * icon. setupViews uses both the attribute fields and textView, so it has to run after
 * readAttributes and initViews.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;

import unnamed.DrawableRes13;
import unnamed.LayoutRes10;
import unnamed.ResourceIds20;
import unnamed.StyleableIds2;

public class CommonCardButton extends BaseRelativeLayout
{
  public Context context;
  public CharSequence text;
  public TextView textView;
  public int topIconRes;

  public CommonCardButton(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  @Override
  public void initViews()
  {
    super.initViews();
    this.textView = ((TextView)findViewById(ResourceIds20.cardButtonText));
  }

  @Override
  public void readAttributes(Context paramContext, AttributeSet paramAttributeSet)
  {
    super.readAttributes(paramContext, paramAttributeSet);
    this.context = paramContext;
    // The index loop visits only attributes actually present in the XML, so a missing icon leaves
    // topIconRes at 0, which setTopIcon turns into no drawable.
    TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, StyleableIds2.attrsUnitIds);
    int i = localTypedArray.getIndexCount();
    for (int j = 0; j < i; j++)
    {
      int k = localTypedArray.getIndex(j);
      if (k == StyleableIds2.cardButtonText)
        this.text = localTypedArray.getString(k);
      else if (k == StyleableIds2.cardButtonTopIcon)
        this.topIconRes = localTypedArray.getResourceId(k, this.topIconRes);
    }
    localTypedArray.recycle();
  }

  @Override
  public View createContentView(LayoutInflater paramLayoutInflater)
  {
    return paramLayoutInflater.inflate(LayoutRes10.commonCardButton, this);
  }

  public void setText(CharSequence paramCharSequence)
  {
    this.textView.setText(paramCharSequence);
  }

  /**
   * Takes a colour resource id, not a colour value; it is resolved through the context saved in
   * readAttributes.
   */
  public void setTextColor(int paramInt)
  {
    this.textView.setTextColor(WwUtil.getContextColor(this.context, paramInt));
  }

  public void setTopIcon(int paramInt)
  {
    // Replaces all four compound drawables: the given id goes on top and the other sides are
    // cleared; 0 removes the top icon as well.
    this.textView.setCompoundDrawablesWithIntrinsicBounds(0, paramInt, 0, 0);
  }

  @Override
  public void setupViews()
  {
    super.setupViews();
    // Center the text inside the card
    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.textView.getLayoutParams();
    localLayoutParams.addRule(13);
    this.textView.setLayoutParams(localLayoutParams);
    setBackgroundResource(DrawableRes13.cardButtonBackground);
    setText(this.text);
    setTopIcon(this.topIconRes);
  }
}

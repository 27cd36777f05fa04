/*
 * A text view for list headers, footers and centred notes, styled by padding and gravity.
 * onInitAttributes reads a style type from XML. onInitViews sets base padding, colour and a 14sp
 * size, then applies the chosen style on top. Each style method overrides the top and bottom
 * padding and the gravity; all but the centred one keep the current left and right padding.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.ColorRes15;
import unnamed.DimenRes10;
import unnamed.StyleableIds2;

public class CommonItemTextView extends ConfigurableTextView
{
  /**
   * Both values are computed once when the class loads, from 10dp and 5dp.
   */
  public static final int largePadding = WwUtil.dip2px(10.0F);
  public static final int smallPadding = WwUtil.dip2px(5.0F);
  public int styleType = 0;

  public CommonItemTextView(Context paramContext)
  {
    super(paramContext);
  }

  public CommonItemTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public void setAppLinearPresentSectionStyle()
  {
    setPadding(getPaddingLeft(), WwUtil.dip2px(20.0F), getPaddingRight(), smallPadding);
    setGravity(3);
  }

  public void setCenterStyle()
  {
    // Clears all padding, including the horizontal padding that onInitViews set.
    setPadding(0, 0, 0, 0);
    setGravity(17);
  }

  public void setFooterButtonStyle()
  {
    setPadding(getPaddingLeft(), WwUtil.dip2px(40.0F), getPaddingRight(), WwUtil.dip2px(20.0F));
    setGravity(17);
  }

  public void setFooterStyle()
  {
    setPadding(getPaddingLeft(), smallPadding, getPaddingRight(), largePadding);
    setGravity(3);
  }

  public void setHeaderStyle()
  {
    setPadding(getPaddingLeft(), largePadding, getPaddingRight(), smallPadding);
    setGravity(3);
  }

  @Override
  public void onInitAttributes(Context paramContext, AttributeSet paramAttributeSet)
  {
    super.onInitAttributes(paramContext, paramAttributeSet);
    TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, StyleableIds2.itemTextAttrs);
    for (int i = 0; i < localTypedArray.getIndexCount(); i++)
    {
      int j = localTypedArray.getIndex(i);
      if (j != StyleableIds2.itemTextStyleType)
        continue;
      this.styleType = localTypedArray.getInt(j, 0);
    }
    localTypedArray.recycle();
  }

  @Override
  public void onInitViews()
  {
    super.onInitViews();
    int i = WwUtil.getDimensionPixelSize(DimenRes10.itemTextHorizontalPadding);
    int j = WwUtil.dip2px(5.0F);
    // The base padding has to come before the style switch, since the style methods read
    // getPaddingLeft and getPaddingRight and replace only the vertical values.
    setPadding(i, j, i, j);
    setTextColor(WwUtil.getColor(ColorRes15.itemTextColor));
    setTextSize(14.0F);
    // 1: header, 2: footer, 3: centered
    switch (this.styleType)
    {
    // styleType 0, or any value other than 1 to 3, keeps the base padding and default gravity.
    default:
      return;
    case 1:
      setHeaderStyle();
      return;
    case 2:
      setFooterStyle();
      return;
    case 3:
    }
    setCenterStyle();
  }
}

/*
 * A centred, full-row text button whose colour comes from a numeric colour type. The constructor
 * reads that type from XML, when attributes are given, into textColorType. onInitViews then
 * applies it together with fixed gravity, scaled text size, minimum height and background.
 * setTextColorType can switch the colour later, and setTextStyle changes bold and italic.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.ColorRes15;
import unnamed.DimenRes10;
import unnamed.DrawableRes13;
import unnamed.StyleableIds2;
import unnamed.ViewUtil;

public class CommonItemButton extends ConfigurableTextView
{
  public int textColorType = 0;

  public CommonItemButton(Context paramContext)
  {
    this(paramContext, null);
  }

  public CommonItemButton(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // With null attributes, as from the one-argument constructor, the field keeps its default type
    // 0.
    if (paramAttributeSet != null)
    {
      TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, StyleableIds2.itemButtonAttrs);
      int i = localTypedArray.getIndexCount();
      for (int j = 0; j < i; j++)
      {
        int k = localTypedArray.getIndex(j);
        if (k != StyleableIds2.itemButtonTextColorType)
          continue;
        this.textColorType = localTypedArray.getInt(k, this.textColorType);
      }
      localTypedArray.recycle();
    }
  }

  @Override
  public void onInitViews()
  {
    super.onInitViews();
    setTextColorType(this.textColorType);
    setGravity(17);
    ViewUtil.setTextSizeScaled(this, DimenRes10.itemButtonTextSize);
    setMinimumHeight(WwUtil.getDimensionPixelSize(DimenRes10.itemButtonMinHeight));
    setBackgroundResource(DrawableRes13.itemBackground);
  }

  /** The text's style: bold and/or italic; both false is the normal style. */
  public void setTextStyle(boolean bold, boolean italic)
  {
    // BOLD | ITALIC gives the same value as BOLD_ITALIC; Typeface.create keeps the current family
    // and only swaps the style.
    int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
    setTypeface(Typeface.create(getTypeface(), style));
  }

  public void setTextColorType(int paramInt)
  {
    this.textColorType = paramInt;
    // 0 picks the primary colour list and 1 the secondary one; any other value is stored but
    // leaves the colour unchanged.
    switch (paramInt)
    {
    default:
      return;
    case 0:
      setTextColor(WwUtil.getColorStateList(ColorRes15.itemButtonPrimaryTextColor));
      return;
    case 1:
    }
    setTextColor(WwUtil.getColorStateList(DrawableRes13.itemButtonSecondaryTextColor));
  }
}

/*
 * Inflates the empty-state layout into itself, binds its image and text views, then applies
 * optional XML attributes for the image, texts, description colour and top margin. bindViews has
 * to run before applyAttributes and before any setter, since every setter dereferences the bound
 * fields. Text attributes that are present also make their view visible; absent ones leave the
 * layout's own visibility. After construction the setters change image, texts, colours, the link's
 * click action and backgrounds.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.LayoutDimens;
import unnamed.LayoutRes10;
import unnamed.StyleableIds2;
import unnamed.ViewIdRes;

/**
 * 空态页显示的view
 */
public class EmptyView extends RelativeLayout {
  /**
   * Set by bindViews from the inflated layout's ids.
   */
  public ImageView emptyImage;
  
  public TextView descText, subDescText, linkText, warningText;
  
  public RelativeLayout rootLayout;
  
  /**
   * The only constructor takes an AttributeSet, and inflation with attachToRoot true makes the
   * inflated root a child of this view.
   */
  public EmptyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(LayoutRes10.emptyView, this, true);

    bindViews();
    applyAttributes(context, attrs);
  }
  
  /**
   * Hides the link and drops its click listener as well as its text.
   */
  public void clearLinkText() {
    linkText.setVisibility(GONE);
    linkText.setText("");
    linkText.setOnClickListener(null);
  }
  
  public void applyAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds2.EmptyView);
    
    Drawable drawable = a.getDrawable(StyleableIds2.EmptyView_emptyImage);  // 空白页icon (Drawable)
    String desc = a.getString(StyleableIds2.EmptyView_descText);  // title (text)
    String subDesc = a.getString(StyleableIds2.EmptyView_subDescText);  // subtext (text)
    String linkText = a.getString(StyleableIds2.EmptyView_linkText);  // 可点击textview (text)
    String descWarning = a.getString(StyleableIds2.EmptyView_warningText);  // 警告文字
    // When the attribute is absent, the colour from WwUtil.getColor(LayoutDimens.descTextColor) is
    // used; either way it replaces the layout's own description colour.
    int descColor = a.getColor(StyleableIds2.EmptyView_descColor, WwUtil.getColor(LayoutDimens.descTextColor));
    // Applied only when greater than 0, so 0 or an absent attribute keeps the layout's top margin.
    int descTopPadding = a.getDimensionPixelSize(StyleableIds2.EmptyView_descTopMargin, 0);
    a.recycle();
    
    if (drawable != null) {
      emptyImage.setImageDrawable(drawable);
    }
    
    if (desc != null) {
      descText.setText(desc);
    }
    if (subDesc != null) {
      setTextIfNotNull(subDescText, subDesc);
    }
    if (linkText != null) {
      setTextIfNotNull(this.linkText, linkText);
    }
    if (descWarning != null) {
      setTextIfNotNull(warningText, descWarning);
    }
    
 // 设置DescTextView的距离顶部距离
    MarginLayoutParams lp = (MarginLayoutParams) descText.getLayoutParams();
    if (lp != null && descTopPadding > 0)
      lp.topMargin = descTopPadding;
    descText.setLayoutParams(lp);
    descText.setTextColor(descColor);
  }
  
  public void bindViews() {
    emptyImage = (ImageView) this.findViewById(ViewIdRes.emptyImage);
    descText = (TextView) this.findViewById(ViewIdRes.emptyDesc);
    subDescText = (TextView) this.findViewById(ViewIdRes.emptySubDesc);
    linkText = (TextView) this.findViewById(ViewIdRes.emptyLink);
    warningText = (TextView) this.findViewById(ViewIdRes.emptyWarning);

    rootLayout = (RelativeLayout) this.findViewById(ViewIdRes.emptyRoot);
  }
  
  /**
   * Wraps the listener so its onClick receives this EmptyView, not the link TextView; listener
   * must be non-null or the click throws.
   */
  public void setLinkText(String text, final OnClickListener listener) {
    linkText.setVisibility(VISIBLE);
    linkText.setText(text);
    linkText.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        listener.onClick(EmptyView.this);
      }
    });
  }
  
  /**
   * No null check is done here; it always shows the view and sets the text, and applyAttributes
   * checks for null before calling it.
   */
  public void setTextIfNotNull(TextView textView, String content) {
    textView.setVisibility(VISIBLE);
    textView.setText(content);
  }
  
  /**
   * Colours rootLayout rather than this view itself.
   */
  @Override
  public void setBackgroundColor(int color) {
    rootLayout.setBackgroundColor(color);
  }
  
  public void setDescColor(int color) {
    descText.setTextColor(color);
  }
  
  public void setDescText(String text) {
    descText.setText(text);
  }
  
  public void setDescTextShow(boolean isShow) {
    if (isShow == true) {
      descText.setVisibility(View.VISIBLE);
    } else {
      descText.setVisibility(View.GONE);
    }
  }
  
  public void setDescTextSize(float size) {
    descText.setTextSize(size);
  }
  
  /**
   * Takes a drawable resource id, set on rootLayout.
   */
  public void setEmptyBackgrundColor(int drawable) {
    rootLayout.setBackgroundResource(drawable);
  }
  
  public void setEmptyImage(Drawable drawable) {
    emptyImage.setImageDrawable(drawable);
  }
  
  public void setEmptyImage(int drawable) {
    // Resolves the id through WwUtil.appContext's resources, not this view's context.
    setEmptyImage(WwUtil.appContext.getResources().getDrawable(drawable));
  }
  
  public void setLinkTextBackground(int drawable) {
    // Any value below 1 clears the background, since resource 0 removes it.
    if (drawable < 1) {
      linkText.setBackgroundResource(0);
    } else {
      linkText.setBackgroundResource(drawable);
    }
  }
  
  /**
   * 设置 linkText 左侧图标(或右侧图标)
   */
  public void setLinkTextDrawable(Drawable leftImage, Drawable rightImage) {
    linkText.setCompoundDrawablesWithIntrinsicBounds(leftImage, null, rightImage, null);
  }
  
  /**
   * 设置 linkText 中图标与文字间的空隙
   * @param pixel dimension pixel size
   */
  public void setLinkTextDrawablePadding(int pixel) {
    linkText.setCompoundDrawablePadding(pixel);
  }
  
  public void setLinkTextPadding(int left, int top, int right, int bottom) {
    linkText.setPadding(left, top, right, bottom);
  }
  
  public void setLinkTextSize(float size) {
    linkText.setTextSize(size);
  }
  
  /**
   * The "s" prefix on these setters means they act on subDescText or linkText.
   */
  public void setsDescColor(int color) {
    subDescText.setTextColor(color);
  }
  
  public void setsDescText(String text) {
    subDescText.setText(text);
  }
  
  public void setsLinkTextColor(int color) {
    linkText.setTextColor(color);
  }
  
  public void setWarningText(CharSequence text) {
    // Does not change visibility; use setWarningTextShow for that.
    warningText.setText(text);
  }
  
  public void setWarningTextColor(int color) {
    warningText.setTextColor(color);
  }
  
  public void setWarningTextShow(Boolean isShow) {
    // Boxed Boolean: a null argument throws when unboxed for the comparison.
    if (isShow == true) {
      warningText.setVisibility(View.VISIBLE);
    } else {
      warningText.setVisibility(View.GONE);
    }
  }
}

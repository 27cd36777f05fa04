/*
 * A list footer that shows a spinning loading icon with an optional message, or hides itself
 * completely. The constructor calls initView, which inflates the layout, finds the icon and text,
 * builds an endless rotation and attaches it to the icon. These steps run in that order because
 * each uses the result of the one before. showMessage makes the footer visible with a minimum
 * height, and startLoading spins the icon. hideLoadMore stops the spin and collapses everything to
 * GONE with no minimum height.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.DimenRes5;
import unnamed.IdRes5;
import unnamed.LayoutRes6;

public class CommonListLoadMoreView extends RelativeLayout
{
  public RotateAnimation rotateAnimation = null;

  public ImageView loadingIcon = null;

  public TextView messageView = null;

  public CommonListLoadMoreView(Context paramContext)
  {
    this(paramContext, null);
  }

  public CommonListLoadMoreView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public CommonListLoadMoreView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    initView(paramContext);
  }

  public void hideLoadMore()
  {
    // A minimum height of 0 together with GONE lets the footer take no space while hidden.
    setMinimumHeight(0);
    this.loadingIcon.clearAnimation();
    this.loadingIcon.setVisibility(8);
    this.messageView.setVisibility(8);
    setVisibility(8);
  }

  // Endless full turn around the icon center
  public void initRotateAnimation(Context paramContext, AttributeSet paramAttributeSet)
  {
    this.rotateAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
    // One turn every 500 ms, repeated until clearAnimation stops it.
    this.rotateAnimation.setDuration(500L);
    this.rotateAnimation.setRepeatCount(-1);
  }

  public View inflateLayout(LayoutInflater paramLayoutInflater)
  {
    // The layout attaches to this view; the return value is always null, so callers must not use
    // it.
    paramLayoutInflater.inflate(LayoutRes6.commonListLoadMore, this);
    return null;
  }

  public void showMessage(String paramString, Drawable paramDrawable)
  {
    // A null message hides the text view, but an empty string still shows it.
    if (paramString == null)
    {
      this.messageView.setVisibility(8);
    }
    else
    {
      this.messageView.setText(paramString);
      this.messageView.setVisibility(0);
    }
    this.loadingIcon.setVisibility(0);
    // A null drawable keeps whatever image the icon already has.
    if (paramDrawable != null)
      this.loadingIcon.setImageDrawable(paramDrawable);
    setMinimumHeight(WwUtil.getDimensionPixelSize(DimenRes5.loadMoreMinHeight));
    setVisibility(0);
  }

  public void startLoading()
  {
    this.loadingIcon.startAnimation(this.rotateAnimation);
  }

  public void findViews()
  {
    this.messageView = ((TextView)findViewById(IdRes5.loadMoreText));
    this.loadingIcon = ((ImageView)findViewById(IdRes5.loadMoreIcon));
  }

  public void attachRotateAnimation()
  {
    this.loadingIcon.setAnimation(this.rotateAnimation);
  }

  public final void initView(Context paramContext)
  {
    inflateLayout(LayoutInflater.from(paramContext));
    findViews();
    initRotateAnimation(paramContext, null);
    attachRotateAnimation();
  }
}

package com.tencent.wework.setting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.tencent.wework.common.views.CommonItemView;

import unnamed.ColorRes15;
import unnamed.HighlightAnimation;
import unnamed.ResourceIds20;
import unnamed.ViewUtil;

/**
 * Item row that can flash a highlight overlay, created on first use.
 */
public class CommonHighlightItemView extends CommonItemView
{
  public Animation highlightAnimation;
  public View highlightView;

  public CommonHighlightItemView(Context paramContext)
  {
    super(paramContext);
  }

  public CommonHighlightItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public void setHighlight(boolean paramBoolean)
  {
    // Lazily create the animation, which hides the highlight when it ends
    if (this.highlightAnimation == null)
    {
      // One animation instance is reused for every call, so its end listener is attached only
      // once.
      this.highlightAnimation = new HighlightAnimation();
      this.highlightAnimation.setAnimationListener(new Animation.AnimationListener()
      {
        @Override
        public void onAnimationEnd(Animation paramAnonymousAnimation)
        {
          ViewUtil.setGone(CommonHighlightItemView.this.highlightView);
        }

        @Override
        public void onAnimationRepeat(Animation paramAnonymousAnimation)
        {
        }

        @Override
        public void onAnimationStart(Animation paramAnonymousAnimation)
        {
        }
      });
    }
    // The overlay is resolved from the stub or the existing view once, then cached.
    if (this.highlightView == null)
      this.highlightView = ViewUtil.findOrInflate(this, ResourceIds20.highlightStub, ResourceIds20.highlightView);
    if (this.highlightView != null)
      this.highlightView.setBackgroundResource(ColorRes15.highlightBackground);
    // Nothing more happens unless setVisibleOrGone returns true. With true the animation runs and
    // hides the overlay at its end. With false any running animation is cleared and the overlay is
    // hidden.
    if (ViewUtil.setVisibleOrGone(this.highlightView, true))
    {
      if (paramBoolean)
      {
        this.highlightView.startAnimation(this.highlightAnimation);
        return;
      }
      this.highlightView.clearAnimation();
      ViewUtil.setGone(this.highlightView);
    }
  }
}

/*
 * Base class that holds the QR screen's bottom bar views and sizes the layout around the code. The
 * subclass assigns mBottomLayout and the buttons, then registers mShareIconLayoutListener. From
 * then on the listener pushes the bottom bar below the spacer whenever the spacer is laid out.
 * updateHeaderHeight waits for the next pre-draw, then grows the header by a fixed step for each
 * of the name and tip views that wraps onto more than one line. onCreate here only finds the share
 * icon, after the superclass has set up the content.
 */
package com.tencent.wework.msg.controller;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.Logger3;

public abstract class GroupQrCodeNewBaseAvtivity extends GroupQrCodeAvtivity {

  private static final String TAG = "GroupQrCodeNewBaseAvtivity";

  public View mBottomLayout;

  public View mForwardBtn;

  public View mSaveBtn;

  public View mWechatShareBtn;

  public ImageView mShareIcon;

  /**
   * Posting to mBottomLayout applies the margins after the current layout pass, not inside it. The
   * new margin is the spacer's bottom plus 20dp plus mContainerView's margin at index 1. For
   * example, bottom 600px, 20dp at density 3 giving 60px, and a container margin of 30px give
   * 690px. mBottomLayout must be assigned before this listener is registered.
   */
  public View.OnLayoutChangeListener mShareIconLayoutListener =
      new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(final View v, final int left, final int top, final int right,
                                   final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
          Logger3.debug(TAG, "onLayoutChange", Math.abs(bottom - top));
          mBottomLayout.post(new Runnable() {
            @Override
            public void run() {
              // -1 leaves that margin unchanged
              ViewUtil.setMargins(
                  mBottomLayout,
                  -1,
                  bottom + WwUtil.dip2px(20) + ViewUtil.getMargin(mContainerView, 1),
                  -1,
                  -1);
              // The inner spacer always gets a fixed 14dp margin, whatever the spacer's position.
              ViewUtil.setMargins(
                  findViewById(ViewIds4.qrcode_bottom_spacer),
                  -1,
                  WwUtil.dip2px(14),
                  -1,
                  -1);
            }
          });
        }
      };

  public final TextView getTipView() {
    return (TextView) findViewById(ViewIds4.qrcode_tip);
  }

  /**
   * The pre-draw listener removes itself on its first call, so each call to this method sizes the
   * header exactly once. Example: if both the name and the tip wrap, the height is 180 + 22 + 14 =
   * 216dp.
   */
  public final void updateHeaderHeight() {
    getNameTextView()
        .getViewTreeObserver()
        .addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
              @Override
              public boolean onPreDraw() {
                getNameTextView().getViewTreeObserver().removeOnPreDrawListener(this);

                int height = getBaseHeaderHeight();

                if (getNameTextView().getLineCount() > 1) {
                  height += WwUtil.dip2px(22);
                }
                if (getTipView().getLineCount() > 1) {
                  height += WwUtil.dip2px(14);
                }

                ViewUtil.setHeightOnly(mHeaderLayout, height);
                getValidityTextView().requestLayout();

                // Returning false skips this frame, so the next frame is drawn with the new header
                // height.
                return false;
              }
            });
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mShareIcon = (ImageView) findViewById(ViewIds4.qrcode_share_icon);
  }

  /**
   * Subclasses may override this to change the starting height that the extra line steps are added
   * to.
   */
  public int getBaseHeaderHeight() {
    return WwUtil.dip2px(180);
  }
}

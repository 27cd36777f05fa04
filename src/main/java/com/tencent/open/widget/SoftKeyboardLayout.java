/*
 * Decides on each measure pass whether the soft keyboard is showing, by comparing the window's
 * visible display frame with the display height and the height this layout is being measured to.
 * The result goes to the single registered KeyboardListener, and then the normal RelativeLayout
 * measurement runs unchanged. No callback fires while no listener is set or the measured height is
 * zero.
 */
package com.tencent.open.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

public class SoftKeyboardLayout extends RelativeLayout {
   /**
    * Filled in place on every measure pass; its height, less the vertical padding, is the value
    * passed to onKeyboardShown.
    */
   public Rect visibleFrame = null;
   public SoftKeyboardLayout.KeyboardListener listener = null;

   public SoftKeyboardLayout(Context context) {
      super(context);
      this.visibleFrame = new Rect();
   }

   public void setListener(SoftKeyboardLayout.KeyboardListener listener) {
      this.listener = listener;
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int height = View.MeasureSpec.getSize(heightMeasureSpec);
      // The cast requires the layout to be built with an Activity context; any other Context
      // throws ClassCastException here.
      Activity activity = (Activity)this.getContext();
      activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(this.visibleFrame);
      int frameTop = this.visibleFrame.top;
      // Example: a display height of 1920, a frame top of 60 and a measured height of 1000 give
      // 1920 - 60 - 1000 = 860 pixels, so onKeyboardShown fires.
      int coveredHeight = activity.getWindowManager().getDefaultDisplay().getHeight() - frameTop;
      coveredHeight -= height;
      SoftKeyboardLayout.KeyboardListener currentListener = this.listener;
      // Skipping a zero height keeps an unmeasured layout from being read as the whole display
      // being covered.
      if (currentListener != null && height != 0) {
         // More than 100px hidden below the layout means the soft keyboard is showing
         if (coveredHeight > 100) {
            currentListener.onKeyboardShown(Math.abs(this.visibleFrame.height()) - this.getPaddingBottom() - this.getPaddingTop());
         } else {
            currentListener.onKeyboardHidden();
         }
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   public interface KeyboardListener {
      void onKeyboardHidden();

      void onKeyboardShown(int visibleHeight);
   }
}

/*
 * Holds what both overlay views share: the status bar height read once at construction, an
 * attached flag kept by the window attach and detach callbacks, and the listener they notify to
 * change mode.
 */
package com.tencent.moai.capturelib.view;

import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;

import unnamed.ModeChangedListener;

public abstract class AssertView extends RelativeLayout {
  
  public final int statusBarHeight;
  public boolean attached;
  public ModeChangedListener modeChangedListener;
  
  public AssertView(final Context context) {
    super(context);
    
    statusBarHeight = getStatusBarHeight();
    
  }
  
  /**
   * Reads the platform's internal status_bar_height dimension id through reflection; any failure
   * is printed and leaves the height at 0, so drag and highlight positions are then not shifted.
   */
  private int getStatusBarHeight() {
    int result = 0;
    try {
      Class<?> c = Class.forName("com.android.internal.R$dimen");
      Object obj = c.newInstance();
      Field field = c.getField("status_bar_height");
      int x = (Integer) field.get(obj);
      result = getResources().getDimensionPixelSize(x);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
  
  public void removeFromWindow() {
    WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    
    if (attached) {
      windowManager.removeView(this);
    }
  }
  
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
  }
  
  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
  }
  
  public void setModeChangedListener(final ModeChangedListener modeChangedListener) {
    this.modeChangedListener = modeChangedListener;
  }
}

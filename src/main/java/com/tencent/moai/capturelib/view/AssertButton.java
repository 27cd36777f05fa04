/*
 * Shows a small draggable overlay button that reports a tap through the listener held in
 * AssertView, which MaskService uses to enter assert mode. onTouchEvent separates taps from drags
 * using the system touch slop. Movement past the slop moves the window so the button is centred
 * under the finger, and a release without such movement calls performBtnClick. Key events reaching
 * this window are passed on to the current activity's decor view. Release of the back, volume or
 * enter keys also posts a StatEvent carrying the key code.
 */
package com.tencent.moai.capturelib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import unnamed.ActivityWatcher;
import unnamed.Dimens;
import unnamed.EventBus3;
import unnamed.Layouts;
import unnamed.StatEvent;
import unnamed.ViewIds;

public class AssertButton extends AssertView {
  
  public final View button;
  public final float touchSlop;
  
  public AssertButton(final Context context) {
    super(context);
    
    LayoutInflater.from(getContext()).inflate(Layouts.floatingButton, this, true);
    
    button = findViewById(ViewIds.floatingButton);
    // Not clickable, so touches are not consumed by the child and reach this layout's
    // onTouchEvent.
    button.setClickable(false);
    
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }
  
  /**
   * Shows the button in its own small window, floatButtonMargin from the left and top edges, as
   * AssertLayout places its floating button.
   */
  public void addToWindow() {
    WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      params.type = WindowManager.LayoutParams.TYPE_PHONE;
    } else {
      params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }
    params.flags = params.flags | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    params.gravity = Gravity.LEFT | Gravity.TOP;
    params.x = (int) getContext().getResources().getDimension(Dimens.floatButtonMargin);
    params.y = params.x;
    params.format = PixelFormat.TRANSPARENT;
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    windowManager.addView(this, params);
  }
  
  public final void performBtnClick() {
    Log.d("ActionMask", "performBtnClick");
    
    if (modeChangedListener != null) {
      modeChangedListener.onModeChanged();
    }
  }
  
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    Log.d("ActionMask", "dispatchKeyEvent keyCode:" + event.getKeyCode() + ",action:" + event.getAction());
    
    // With no current activity the event is reported as unhandled.
    Activity activity = ActivityWatcher.getInstance().getCurrentActivity();
    if (activity == null) {
      return false;
    }
    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
    boolean dis = decorView.dispatchKeyEvent(event);
    
    int keyCode = event.getKeyCode();
    if (
        event.getAction() == KeyEvent.ACTION_UP &&
            (
                keyCode == KeyEvent.KEYCODE_BACK
                    || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                    || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                    || keyCode == KeyEvent.KEYCODE_ENTER
            )
    ) {
      
      StatEvent removeEvent = new StatEvent();
      removeEvent.setKeyCode(event.getKeyCode());
      EventBus3.getInstance().post(removeEvent);
    }
    
    // The result is the decor view's, so this window handles a key exactly when the activity does.
    return dis;
  }
  
  // 保存手指按下的位置，手指（父）上下滑动时，可以通过它计算偏移量
  public float downX, downY;
  /**
   * Set by the first move past touch slop and cleared on each press; decides on release whether
   * the gesture was a tap.
   */
  public boolean dragging;
  
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    
    int width = button.getWidth();
    int height = button.getHeight();
    
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getRawX();
        downY = event.getRawY();
        
        dragging = false;
        
        break;
      case MotionEvent.ACTION_MOVE:
        
        // Movement under the slop on both axes counts as jitter, not a drag, so the window stays
        // put and dragging stays false.
        if (
            Math.abs(downX - event.getRawX()) < touchSlop
                && Math.abs(downY - event.getRawY()) < touchSlop
        ) {
          
          return true;
        }
        
        dragging = true;
        
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
        int px, py;
        // Centre the window under the finger; raw y includes the status bar, so it is subtracted.
        // Example: raw (300, 500), button 100x80 and status bar 60 give x 250 and y 500 - 60 - 40
        // = 400.
        px = (int) (event.getRawX() - width / 2);
        py = (int) (event.getRawY() - statusBarHeight - height / 2);
        layoutParams.x = px;
        layoutParams.y = py;
        
        windowManager.updateViewLayout(this, layoutParams);
        break;
      case MotionEvent.ACTION_UP:
        
        if (!dragging) {
          performBtnClick();
        }
        
        break;
      default:
        break;
    }
    return true;
  }
  
}

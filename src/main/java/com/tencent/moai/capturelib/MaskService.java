/*
 * Runs a background service that switches between a draggable floating button and a full-screen
 * assert layout, each shown in its own overlay window. Both views, and a start command with the
 * toggle action, call toggleAssert. That method flips mIsAssert, swaps which view is on screen and
 * updates the notification with the new mode. The layout is rebuilt on every entry into assert
 * mode and dropped on exit, while the button is made once in onCreate and reused.
 */
package com.tencent.moai.capturelib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.moai.capturelib.view.AssertButton;
import com.tencent.moai.capturelib.view.AssertLayout;

import unnamed.MaskNotification;
import unnamed.ModeChangedListener;

public class MaskService extends Service {
  public static final String REQUEST_CODE_TOGGLE = "toggle";
  
  private static final String TAG = "MaskService";
  
  private boolean mIsAssert = false;
  
  private AssertLayout mAssertLayout;
  private AssertButton mAssertButton;
  
  private MaskNotification mNotification;
  
  public static void onModeChanged(final MaskService service) {
    service.toggleAssert();
  }
  
  public final void toggleAssert() {
    
    if (!mIsAssert) {
      showAssertLayout();
      mIsAssert = true;
      
    } else {
      
      if (mAssertLayout != null) {
        mAssertLayout.removeFromWindow();
        mAssertLayout = null;
        
        mAssertButton.addToWindow();
      }
      
      mIsAssert = false;
      
    }
    
    // The notification reflects the mode just chosen on both branches.
    mNotification.update(mIsAssert);
    
  }
  
  public final void showAssertLayout() {
    mAssertButton.removeFromWindow();
    
    mAssertLayout = new AssertLayout(MaskService.this);
    mAssertLayout.addToWindow();
    
    mAssertLayout.setModeChangedListener(new ModeChangedListener() {
      @Override
      public void onModeChanged() {
        MaskService.onModeChanged(MaskService.this);
      }
    });
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
    
    mNotification = new MaskNotification(this);
    // The button is created here but not added to a window; it appears only when toggleAssert
    // leaves assert mode.
    mNotification.update(false);
    
    mAssertButton = new AssertButton(this);
    mAssertButton.setModeChangedListener(new ModeChangedListener() {
      @Override
      public void onModeChanged() {
        MaskService.onModeChanged(MaskService.this);
      }
    });
    
  }
  
  @Override
  public void onDestroy() {
    if (mAssertLayout != null) {
      mAssertLayout.removeFromWindow();
    }
    mAssertButton.removeFromWindow();
    super.onDestroy();
  }
  
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && intent.getAction() != null) {
      switch (intent.getAction()) {
        case REQUEST_CODE_TOGGLE:
          toggleAssert();
          break;
      }
    }
    // The system does not restart the service if it is killed.
    return Service.START_NOT_STICKY;
  }
  
  @Override
  public IBinder onBind(final Intent intent) {
    return null;
  }
  
}

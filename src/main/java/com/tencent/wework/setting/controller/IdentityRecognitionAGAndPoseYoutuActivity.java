/*
 * Runs an identity recognition screen that hosts an IdentityRecognitionFragment in its fragment
 * container. startVerify opens it for a result and passes the verify type as the "key_verify_type"
 * extra. On API 23 and above, onCreate first checks camera permission through PermissionHelper;
 * when the permission is granted the fragment is shown, and when it is denied a toast appears and
 * the screen closes. Below API 23 the fragment is shown at once.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.PermissionHelper;
import unnamed.IdRes5;
import unnamed.TpfEventHandler2;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.ItemHolder;
import unnamed.IdentityRecognitionFragment;
import unnamed.ToastUtil2;
import unnamed.Logger7;

public class IdentityRecognitionAGAndPoseYoutuActivity
  extends SuperActivity
{
  private final String TAG = "IdentityRecognitionAGAndPoseYoutuActivity";
  
  /**
   * Static accessor that lets the anonymous permission callback reach the private-style denial
   * path.
   */
  public static void notifyCameraPermissionDenied(IdentityRecognitionAGAndPoseYoutuActivity paramActivity)
  {
    paramActivity.onCameraPermissionDenied();
  }
  
  /**
   * paramInt1 is the request code for the result, and paramInt2 is stored as "key_verify_type".
   */
  public static void startVerify(Activity paramActivity, int paramInt1, int paramInt2)
  {
    Intent localIntent = new Intent(paramActivity, IdentityRecognitionAGAndPoseYoutuActivity.class);
    localIntent.putExtra("key_verify_type", paramInt2);
    WwUtil.startActivityForResult(paramActivity, paramInt1, localIntent);
  }
  
  /**
   * If permission is already held, the fragment is shown at once; otherwise the request's callback
   * shows it on a grant or runs the denial path on a refusal.
   */
  public void askForPermission()
  {
    if (PermissionHelper.hasPermission(this))
    {
      showCameraFragment();
      return;
    }
    Logger7.info("DemoBaseActivity", "didnt get permission,ask for it!");
    PermissionHelper.requestPermission(this, new PermissionHelper.PermissionCallback()
    {
      @Override
      public void call(boolean paramAnonymousBoolean)
      {
        if (paramAnonymousBoolean)
        {
          IdentityRecognitionAGAndPoseYoutuActivity.this.showCameraFragment();
          return;
        }
        IdentityRecognitionAGAndPoseYoutuActivity.notifyCameraPermissionDenied(IdentityRecognitionAGAndPoseYoutuActivity.this);
      }
    });
  }
  
  @Override
  public boolean isLoginActivity()
  {
    return true;
  }
  
  public final void onCameraPermissionDenied()
  {
    Logger7.info("IdentityRecognitionAGAndPoseYoutuActivity", "Didn't get camera permission!");
    // The denial message is shown and then the activity finishes, so a refused permission always
    // ends the screen.
    showMessageAndFinish(WwUtil.getString(StringRes7.camera_permission_denied));
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(LayoutRes6.identity_recognition_activity);
    // API 23 is the level at which Android grants permissions at runtime, so only from there on is
    // a request needed before using the camera.
    if (WwUtil.getSdkVersion() >= 23)
    {
      Logger7.info("IdentityRecognitionAGAndPoseYoutuActivity", "begin askForPermission the sdk version is" + WwUtil.getSdkVersion());
      askForPermission();
      return;
    }
    Logger7.info("IdentityRecognitionAGAndPoseYoutuActivity", "no need to askForPermission the sdk version is" + WwUtil.getSdkVersion());
    showCameraFragment();
  }
  
  @Override
  public void onPointerCaptureChanged(boolean paramBoolean) {}
  
  public void showCameraFragment()
  {
    if (getFragmentManager().findFragmentById(IdRes5.fragment_container) != null) {
      return;
    }
    IdentityRecognitionFragment localIdentityRecognitionFragment = new IdentityRecognitionFragment();
    // A fragment already in the container (for example one restored from saved state) is kept;
    // a new one is added only to an empty container.
    getFragmentManager().beginTransaction().add(IdRes5.fragment_container, localIdentityRecognitionFragment).commit();
  }
  
  public final void showMessageAndFinish(String paramString)
  {
    // The toast is shown before finish, and it stays visible after the activity closes.
    ToastUtil2.show(paramString, 3);
    finish();
  }
  
  @Override
  public void onTPFEvent(ItemHolder paramItemHolder)
  {
    TpfEventHandler2.$default$onTPFEvent(this, paramItemHolder);
  }
}

/*
 * Message list fragment whose camera intent, after base preparation, is retargeted to
 * DepartmentGroupSettingActivity when it is not null.
 */
package com.tencent.wework.msg.controller;

import android.content.Intent;

public class DepartmentGroupMessageListFragment extends MessageListFragment {

  @Override
  public Intent prepareCameraIntent(Intent cameraIntent) {
    super.prepareCameraIntent(cameraIntent);
    if (cameraIntent != null) {
      cameraIntent.setClass(getContext(), DepartmentGroupSettingActivity.class);
    }
    return cameraIntent;
  }

}

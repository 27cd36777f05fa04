/*
 * Receives the service's answer to saving forwarded messages into the chosen folder. It logs the
 * answer, then either shows a success toast and finishes the fragment, or hands the error code to
 * the listener's failure path.
 */
package com.tencent.wework.clouddisk.controller;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.logic.CloudDiskService;

import unnamed.CloudDiskDrawables;
import unnamed.CloudDiskProgressProto;
import unnamed.CloudDiskStrings;
import unnamed.Logger7;
import unnamed.ToastUtil2;

public class ForwardListCallback implements CloudDiskService.IOnOpCloudObjectEntryListCallback {
  public final ActionBarListener listener;

  public ForwardListCallback(ActionBarListener listener) {
    this.listener = listener;
  }

  @Override
  public void onOpCloudObjectEntryList(
      int errorCode, CloudDiskProgressProto.OpEntryResult result) {
    if (result == null) {
      Logger7.v(TAG, "buildForSelectDirForward onOpCloudObjectEntryList errorCode=", errorCode);
    } else {
      Logger7.v(
          TAG,
          "buildForSelectDirForward onOpCloudObjectEntryList errorCode=",
          errorCode,
          " parentobjectid=",
          result.parentObjectId,
          " size=",
          result.entries == null ? "null" : result.entries.length);
    }

    boolean isSuccess = false;
    int resultSize = 0;
    if (result != null && result.entries != null) {
      resultSize = result.entries.length;
    }
    // Success needs a zero error code and at least one returned entry. For example, code 0 with
    // null or empty entries still counts as a failure and reports code 0.
    isSuccess = errorCode == 0 && resultSize > 0;
    if (isSuccess) {
      ToastUtil2.showWithIcon(
          WwUtil.getString(CloudDiskStrings.saveSuccess), CloudDiskDrawables.toastSuccess);
      this.listener.factory.fragment.finish();
    } else {
      listener.showErrorAndFinish(errorCode);
    }
  }
  private static final String TAG = CloudDiskFragment.TAG;
}

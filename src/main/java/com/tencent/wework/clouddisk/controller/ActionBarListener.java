/*
 * Handles the two buttons of the cloud-disk action bar used when choosing a target folder. The
 * first button starts folder creation in the owning fragment. The second button saves the host
 * activity's forward messages into the selected folder and passes the answer to a
 * ForwardListCallback, which comes back to showErrorAndFinish on failure. The fragment is reached
 * through the factory, so each listener acts on the fragment instance whose factory built it.
 */
package com.tencent.wework.clouddisk.controller;

import com.tencent.wework.clouddisk.view.CloudDiskFragmentActionBar;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.logic.CloudDiskService;

import unnamed.AppConfig;
import unnamed.CloudDiskDrawables;
import unnamed.CloudDiskStrings;
import unnamed.Logger7;
import unnamed.ToastUtil2;

public class ActionBarListener implements CloudDiskFragmentActionBar.ClickListener {
  public final CloudDiskFragment.ActionBarListenerFactory factory;

  public ActionBarListener(CloudDiskFragment.ActionBarListenerFactory actionBarListenerFactory) {
    factory = actionBarListenerFactory;
  }

  @Override
  public void onButtonClick(CloudDiskFragmentActionBar actionBar, int id) {
    if (id == CloudDiskFragmentActionBar.ButtonIds.firstButtonId) {
      factory.fragment.onCreateClick(); // 新建文件夹
    } else if (id == CloudDiskFragmentActionBar.ButtonIds.secondButtonId) {
      try {
        // 选中文件夹转发消息
        factory.fragment.showProgress(WwUtil.getString(CloudDiskStrings.saving));
        CloudDiskService.getService()
            .uploadFileToFolderByMsg(
                factory.fragment.getActivityState().selectedFolder.fileInfo,
                factory.fragment.getFragmentActivity().getForwardMessages(),
                new ForwardListCallback(this));
      } catch (Exception e) {
        Logger7.v(TAG, "buildForSelectDirForward onActionBarClick err: ", e);
        // Any exception while building the request ends the flow here with code -1, including a
        // NullPointerException when no folder has been selected yet.
        showErrorAndFinish(-1);
      }
    }
  }

  public final void showErrorAndFinish(int errorCode) {
    String errStr = WwUtil.getString(CloudDiskStrings.saveFailed);
    // Only non-release builds append the code, e.g. code 5 gives the save-failed text followed by
    // "errorcode=5". The fragment is finished whether or not the code is shown.
    if (!AppConfig.isRelease) {
      errStr += "errorcode=" + errorCode;
    }
    ToastUtil2.showWithIcon(errStr, CloudDiskDrawables.toastFail);
    factory.fragment.finish();
  }

  private static final String TAG = CloudDiskFragment.TAG;
}

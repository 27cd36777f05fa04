/*
 * Carries the choose-image parameters across an asynchronous permission prompt. When the prompt
 * resolves, it either opens the continuous camera screen with those parameters under request code
 * 1110 and reports success, or shows a permission-denied toast.
 */
package com.tencent.wework.common.web;

import android.content.Intent;
import android.widget.Toast;

import unnamed.ImageSourcePicker;
import unnamed.PermissionHelper;
import unnamed.StringRes10;
import unnamed.ToastUtil2;

public class CameraPermissionCallback extends PermissionHelper.PermissionCallback {
    public final ChooseImageHandler handler;
    public final int sizeType;
    public final double quality;
    public final int count;
    public final int flags;
    public final long startTime;

    public CameraPermissionCallback(ChooseImageHandler handler, int sizeType, double quality, int count, int flags, long startTime) {
        this.handler = handler;
        this.sizeType = sizeType;
        this.quality = quality;
        this.count = count;
        this.flags = flags;
        this.startTime = startTime;
    }

    @Override
    public void call(boolean granted) {
        if (granted) {
            // Uses the same request code 1110 as the album path in ChooseImageHandler, so both
            // paths rely on the callback id that handler already stored in fragment.mBundle.
            Intent i = ImageSourcePicker.getInstance().obtainIntent_ContinuousCameraActivity(handler.fragment.getActivity(), sizeType, quality, count, flags);
            handler.fragment.getActivity().startActivityForResult(i, 1110);

            handler.report(handler.configAppId, startTime, 0);
        } else {
            // A denial sends neither notifyFail nor report, so the JS call gets no answer on this
            // path.
            ToastUtil2.showToast(StringRes10.CAMERA_PERMISSION_DENIED, Toast.LENGTH_SHORT);
        }
    }
}

package com.tencent.youtu.sdkkitframework.common;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

/* Stand-in for the face liveness SDK (not in the tree, the maker's): called members only. */

/** The SDK's camera set-up: the facing asked for, the display rotation, the preview turned to it. */
public final class YtCameraSetting {

    private static int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private YtCameraSetting() {
    }

    public static void setCameraFacing(int facing) {
        cameraFacing = facing;
    }

    /** The rotation (degrees) of the camera's picture on the screen; 0 when it can't be read. */
    public static int getRotate(Context context, int cameraId, int unused) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (RuntimeException e) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm == null ? Surface.ROTATION_0 : wm.getDefaultDisplay().getRotation();
        int degrees = rotation * 90;
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
    }

    /** Turns the camera's preview to the screen; 0 when done, -1 when the camera refuses. */
    public static int initCamera(Context context, Camera camera, int cameraId) {
        try {
            camera.setDisplayOrientation(getRotate(context, cameraId, cameraFacing));
            return 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}

/*
 * Computes camera rotation angles with the legacy android.hardware.Camera API. getCameraIdByFacing
 * finds the first camera facing the requested way. Both orientation methods look up that camera's
 * mounting orientation and combine it with a rotation in degrees: getDisplayOrientation reads the
 * rotation from the default display, and getOrientationForDegrees takes it from the caller.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

public class CameraHelper {
    /**
     * Scans camera ids from 0 upward and returns the first whose facing matches. It also returns 0
     * when no camera matches, when there are no cameras, or when facing is neither front nor back,
     * so 0 does not prove a match.
     */
    public static int getCameraIdByFacing(int facing) {
        int cameraId = 0;
        if (Camera.CameraInfo.CAMERA_FACING_FRONT == facing) {
            int nCameraCount = Camera.getNumberOfCameras();
            for (int iCameraIdx = 0; iCameraIdx < nCameraCount; iCameraIdx++) {
                Camera.CameraInfo tempCameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(iCameraIdx, tempCameraInfo);
                if (tempCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = iCameraIdx;
                    break;
                }
            }
        } else if (Camera.CameraInfo.CAMERA_FACING_BACK == facing) {
            int nCameraCount = Camera.getNumberOfCameras();
            for (int iCameraIdx = 0; iCameraIdx < nCameraCount; iCameraIdx++) {
                Camera.CameraInfo tempCameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(iCameraIdx, tempCameraInfo);
                if (tempCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = iCameraIdx;
                    break;
                }
            }
        }

        return cameraId;
    }

    /**
     * context must be non-null, because it is used to get the WindowManager.
     */
    public static int getDisplayOrientation(Context context, boolean isCameraFront) {
        int cameraId;
        if (isCameraFront) {
            cameraId = getCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
            cameraId = getCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            // Any other rotation value leaves degrees at 0.
            default:
                break;
        }

        Camera.CameraInfo tempCameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, tempCameraInfo);

        int result;
        // Front: orientation 270 with display rotation 90 gives (270 + 90 + 360) % 360 = 0. Back:
        // orientation 90 with rotation 270 gives (90 - 270 + 360) % 360 = 180. Adding 360 keeps
        // the back-facing sum non-negative before the modulo.
        if (tempCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (tempCameraInfo.orientation + degrees + 360) % 360;
        } else {
            // back-facing
            result = (tempCameraInfo.orientation - degrees + 360) % 360;
        }

        return result;
    }

    /**
     * 根据相机朝向和给定的旋转角度计算方向。
     *
     * @param degrees 旋转角度
     */
    public static int getOrientationForDegrees(Context context, boolean isCameraFront, int degrees) {
        int cameraId;

        if (isCameraFront) {
            cameraId = getCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
            cameraId = getCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
        }

        Camera.CameraInfo tempCameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, tempCameraInfo);

        // Uses the same formula as getDisplayOrientation with a caller-supplied angle. For degrees
        // from 0 to 359 the result stays in 0 to 359, but outside that range Java's % can return a
        // negative value: back orientation 90 with degrees 800 gives -350.
        int result;
        if (tempCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (tempCameraInfo.orientation + degrees + 360) % 360;
        } else {
            // back-facing
            result = (tempCameraInfo.orientation - degrees + 360) % 360;
        }
        return result;
    }
}

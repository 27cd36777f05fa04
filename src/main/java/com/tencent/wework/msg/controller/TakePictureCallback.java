/*
 * Receives the bytes of a still capture started by TakePictureTask and delivers them on the main
 * thread to the task's callback, together with the task's picture size, the camera's picture
 * format and the preview's rotation. Delivery happens only while takingPicture is set, and the
 * flag is cleared first, so each request yields at most one result.
 */
package com.tencent.wework.msg.controller;

import android.hardware.Camera;

import unnamed.CameraPreview;
import unnamed.Logger3;
import unnamed.ThreadUtil;

public class TakePictureCallback implements Camera.PictureCallback {
   public final TakePictureTask takePictureTask;

   public TakePictureCallback(TakePictureTask takePictureTask) {
      this.takePictureTask = takePictureTask;
   }

   @Override
   public void onPictureTaken(final byte[] data, final Camera camera) {
      final CameraPreview.PictureCallback callback = this.takePictureTask.pictureCallback;
      final Camera.Size size = this.takePictureTask.pictureSize;
      ThreadUtil.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            if (BasicCameraGLPreview.isTakingPicture(takePictureTask.preview)) {
               try {
                  Logger3.log("BasicCameraGLPreview", "internalTakePicture mTakingPicture = false");
                  BasicCameraGLPreview.setTakingPicture(takePictureTask.preview, false);
                  int pictureFormat = camera.getParameters().getPictureFormat();
                  if (callback != null) {
                     callback.onPictureTaken(data, size.width, size.height, pictureFormat, BasicCameraGLPreview.getRotateDegreeOf(takePictureTask.preview), null);
                  }
               } catch (Throwable e) {
                  // A failure here, such as a null size, is swallowed after the flag has already
                  // been cleared.
                  ;
               }
            }

         }
      });
   }
}

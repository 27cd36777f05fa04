/*
 * Runnable that internalTakePicture passes to ThreadUtil.runInBackground; it asks the preview's
 * camera for a still capture with no shutter or raw callback, and the JPEG-stage callback is a
 * TakePictureCallback built from this task.
 */
package com.tencent.wework.msg.controller;

import android.hardware.Camera;

import unnamed.CameraPreview;
import unnamed.Logger3;

public class TakePictureTask implements Runnable {
   public final BasicCameraGLPreview preview;
   public final CameraPreview.PictureCallback pictureCallback;
   public final Camera.Size pictureSize;

   public TakePictureTask(BasicCameraGLPreview preview, CameraPreview.PictureCallback pictureCallback, Camera.Size pictureSize) {
      this.preview = preview;
      this.pictureCallback = pictureCallback;
      this.pictureSize = pictureSize;
   }

   @Override
   public void run() {
      try {
         BasicCameraGLPreview.getCamera(this.preview).takePicture((Camera.ShutterCallback)null, (Camera.PictureCallback)null, new TakePictureCallback(this));
      } catch (Throwable e) {
         // A failed request is only logged, and takingPicture stays set until stopPreview clears
         // it.
         Logger3.warn("BasicCameraGLPreview","internalTakePicture ", e);
      }
   }
}

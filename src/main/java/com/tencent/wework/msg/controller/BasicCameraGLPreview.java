/*
 * Shows the camera preview through OpenGL and also takes still pictures and records video. Camera
 * frames are fed into an external texture and drawn by a FrameRenderer, optionally with skin
 * smoothing. With the three-argument constructor, the render listener drives setup: surface
 * creation makes the texture and SurfaceTexture and asks for permission, the permission callback
 * opens the camera on the UI thread, and a surface size change configures parameters, attaches the
 * texture and starts preview with the per-frame callback. Pictures come from the renderer's bitmap
 * when beauty is on, or otherwise from Camera.takePicture via TakePictureTask; takingPreview and
 * takingPicture gate both paths. Recording unlocks the camera to a MediaRecorder and
 * doReleaseRecord locks it again.
 */
package com.tencent.wework.msg.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.opengl.GLES20;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.tencent.pb.adaptation.phone.IssueSettings;
import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import moai.ocr.camera.AutoFocusManager;
import moai.ocr.camera.BasicCameraPreview;
import moai.ocr.camera.CameraUtils;
import moai.ocr.camera.ResolutionUtils;
import moai.ocr.utils.Debug;
import moai.ocr.utils.Threads;
import moai.ocr.utils.UIKit;

import opengl.GLTextureView;
import opengl.OpenGlView;

import unnamed.CameraPreview;
import unnamed.ConfigFactory;
import unnamed.ConfigManager2;
import unnamed.FrameRenderer;
import unnamed.GlTextureUtils;
import unnamed.Logger3;
import unnamed.PermissionHelper;
import unnamed.StringUtils3;
import unnamed.TakePhotoUtil;
import unnamed.TargetSdkHookDelegate;
import unnamed.ThreadUtil;
import unnamed.VoipManager;

public class BasicCameraGLPreview extends OpenGlView implements CameraPreview {
   /**
    * Selecter handed to the focus manager on each touch-to-focus; cleared by release.
    */
   public BasicCameraPreview.FocusAreaSelecter touchFocusSelecter;
   public Point touchFocusArea;
   /**
    * View size used to map touch points to focus areas; captured on the first touch and not
    * updated afterwards.
    */
   public Point focusViewSize;
   public Camera camera;
   public FrameRenderer render;
   public Camera.Size pictureSize;
   public Camera.Size previewSize;
   public SurfaceTexture surfaceTexture;
   public Context appContext;
   /**
    * Most recent raw preview buffer, overwritten on every preview frame.
    */
   public byte[] lastPreviewData;
   public AutoFocusManager focusManager;
   public CameraPreview.AutoFocusFailListener cameraFailCallback;
   public CameraPreview.PreviewCallbackWrapper previewCallbackWrapper;
   public CameraPreview.PreviewSizeListener cameraInitCallback;
   public PermissionHelper.PermissionCallback cameraSessionCallback;
   /**
    * Stored by setFlashLightMode(String) and reapplied to each newly opened camera.
    */
   public String flashMode;
   /**
    * Flash choice as 0 off, 1 auto or 2 torch, following setFlashLightMode(int); reapplied to each
    * newly opened camera together with flashMode.
    */
   public int flashLightMode;
   /**
    * Set while a still capture is pending and cleared when its result arrives or by stopPreview;
    * volatile because it is written from picture callbacks as well as from takePicture and
    * stopPreview.
    */
   public volatile boolean takingPicture;
   /**
    * True between a successful camera.startPreview and stopPreview; takePicture and autoFocus do
    * nothing while it is false.
    */
   public volatile boolean takingPreview;
   /**
    * When true, initCamera attaches previewCallback right after opening the camera.
    */
   public boolean startWithPreviewCallback;
   /**
    * Camera orientation in degrees from VoipManager, set in configureCameraParameters and reported
    * with every picture and preview frame.
    */
   public int rotateDegree;
   public boolean cameraReady;
   public boolean faceCamera;
   /**
    * rotateMask, mirrorMask and flagMask are packed into frameMask as rotation quarter-turns
    * shifted left by 2, mirror shifted left by 4, and the flags in the low bits.
    */
   public int rotateMask;
   public int mirrorMask;
   public int flagMask;
   public int frameMask;
   public Bitmap videoFirstFrame;
   /**
    * Orientation passed to startRecord, used to choose the MediaRecorder orientation hint.
    */
   public int recordOrientation;
   /**
    * Video size given to MediaRecorder; starts at the screen size and is narrowed by
    * selectCompatibleVideoSize, which also uses it as the upper area bound for candidates.
    */
   public Point compatibleVideoSize;
   /**
    * Stays at (0, 0) unless the camera reports a preferred preview size for video; while it is (0,
    * 0) the exact-match pass of selectCompatibleVideoSize finds nothing.
    */
   public Point preferredVideoSize;
   /**
    * Current zoom index accumulated by setZoom and kept within 0..getMaxZoom.
    */
   public int scaleRate;
   /**
    * maxDuration and maxFileSize are -1 unless set, and are passed unchanged to MediaRecorder.
    */
   public int maxDuration;
   public long maxFileSize;
   /**
    * -1 until onSurfaceCreated makes an external texture; the old texture is deleted before a new
    * one is made.
    */
   public int externalTextureId;
   /**
    * Per-frame callback built in the constructors; detached during recording and on release.
    */
   public Camera.PreviewCallback previewCallback;
   public MediaRecorder mediaRecorder;
   /**
    * Set only after the recorder has started; cleared by stopRecord.
    */
   public boolean recording;

   public int getFlashLightMode() {
      return this.flashLightMode;
   }

   public String getFlashMode() {
      return this.flashMode;
   }

   public Camera.Parameters getParameters() {
      return this.camera.getParameters();
   }

   public Camera.Size getPictureSize() {
      return this.pictureSize;
   }

   public Camera.Size getPreviewSize() {
      return this.previewSize;
   }

   public FrameRenderer getRender() {
      return this.render;
   }

   /** Stops drawing frames while the page is away: the view draws only when asked. */
   public void pauseRender() {
      setRenderMode(RENDERMODE_WHEN_DIRTY);
   }

   /** Draws frames continuously again and asks for one at once. */
   public void resumeRender() {
      setRenderMode(RENDERMODE_CONTINUOUSLY);
      requestRender();
   }

   public int getRotateDegree() {
      return this.rotateDegree;
   }

   @Override
   public Bitmap getVideoFirstFrame() {
      return this.videoFirstFrame;
   }

   @Override
   public String getVideoPath() {
      StringBuffer buffer = new StringBuffer();
      // Every recording is written to this same fixed file name in the temp video folder.
      String path = (new StringBuffer()).append(this.getVideoSavedDir()).append("CustomCameraVideo.mp4").toString();
      return buffer.append(path).toString();
   }

   /**
    * Height over width of this view, for example 1920 / 1080 ≈ 1.78 for a portrait view, compared
    * with width over height of camera sizes so a portrait view matches a wider-than-tall size; a
    * zero width gives infinity or NaN, which no ratio comparison accepts.
    */
   private float getPreviewRatio() {
      float width = (float)this.getWidth();
      float height = (float)this.getHeight();
      Logger3.log("BasicCameraGLPreview","getPreviewRatio:", width, height);
      return height / width;
   }

   /**
    * Orientation hint for front-camera recording: when the IssueSettings device check is true,
    * orientation 90 gives 0, -90 gives 180 and anything else 90; otherwise 90 gives 180, -90 gives
    * 0 and anything else 270.
    */
   private int getSpecialFaceAngle() {
      int angle;
      if (IssueSettings.isHuaweiSpecialDevice()) {
         if (this.recordOrientation == 90) {
            angle = 0;
         } else if (this.recordOrientation == -90) {
            angle = 180;
         } else {
            angle = 90;
         }
      } else if (this.recordOrientation == 90) {
         angle = 180;
      } else if (this.recordOrientation == -90) {
         angle = 0;
      } else {
         angle = 270;
      }

      return angle;
   }

   /**
    * Temp video folder under TakePhotoUtil's base directory, ending in a separator so getVideoPath
    * can append the file name.
    */
   private String getVideoSavedDir() {
      StringBuffer buffer = new StringBuffer();
      String dir = (new StringBuffer()).append(TakePhotoUtil.getBaseDir()).append("tempVideo").append(File.separator).toString();
      return buffer.append(dir).toString();
   }

   private void setAutoExposure(Camera.Parameters parameters) {
      try {
         int exposure = (int)Math.ceil((double)parameters.getMaxExposureCompensation() / 3.0D);
         if (parameters.isAutoExposureLockSupported()) {
            String tag = "BasicCameraGLPreview";
            String format = "autoExposureLocked: %s, min: %s, max: %s, setExposure: %s";
            Object[] args = new Object[]{parameters.getAutoExposureLock(), parameters.getMinExposureCompensation(), parameters.getMaxExposureCompensation(), exposure};
            Logger3.log(tag, format, args);
         } else {
            Logger3.log("BasicCameraGLPreview","camera not support auto exposure");
         }

         parameters.setExposureCompensation(exposure);
      } catch (Exception e) {
         Logger3.error("BasicCameraGLPreview","setAutoExposure error: %s", e.getMessage());
      }

   }

   @SuppressLint("InlinedApi")
   public final void configureCameraParameters(Camera camera, float ratio) {
      Logger3.log("BasicCameraGLPreview","initCameraParameter ratio:", ratio);
      focusManager.setAutoFocusMode("auto");

      // Example: a back camera at 90 degrees gives rotateMask 1, mirrorMask 0, flagMask 2 and
      // frameMask 4 | 0 | 2 = 6; a front camera at 270 gives 12 | 16 | 2 = 30. If VoipManager
      // throws, the masks keep their previous values.
      try {
         rotateDegree = VoipManager.getInstance().getCameraOrientation(faceCamera);
         rotateMask = this.rotateDegree / 90;
         mirrorMask = faceCamera ? 1 : 0;
         flagMask = 0 | 2;
         frameMask = rotateMask << 2 | mirrorMask << 4 | flagMask;
      } catch (Exception e) {
         ;
      }

      // Display orientation is computed from the window rotation and camera info, independently of
      // rotateDegree.
      camera.setDisplayOrientation(calculateDisplayOrientation(faceCamera));
      Camera.Parameters parameters = camera.getParameters();
      parameters.setPreviewFormat(17);
      parameters.setPictureFormat(256);
      // setBestSize edits these parameters, so it has to run before setParameters commits them.
      ResolutionUtils.setBestSize(parameters, ratio);
      CameraUtils.chooseMaxPreviewFps(parameters);
      CameraUtils.printCameraParam(parameters);
      camera.setParameters(parameters);
      // trySetAutoFocus reads and commits its own copy of the parameters, so focus is applied
      // after the sizes above are already committed.
      this.trySetAutoFocus(camera);
      parameters.setSceneMode("auto");
      // Sizes are read back from the camera rather than from the local parameters, so they reflect
      // what the camera actually accepted.
      this.pictureSize = camera.getParameters().getPictureSize();
      this.previewSize = camera.getParameters().getPreviewSize();
      this.saveCameraPreviewSize(this.previewSize.width, this.previewSize.height);
      // Video size selection depends on this view's current size through getPreviewRatio, so it
      // can differ before and after layout.
      this.selectCompatibleVideoSize();
      Logger3.log("BasicCameraGLPreview","previewSize:" + this.previewSize.width + "," + this.previewSize.height + " pictureSize: " + this.pictureSize.width + "," + this.pictureSize.height);
      if (null != this.cameraInitCallback) {
         this.cameraInitCallback.onSizeReady(this.previewSize, this.compatibleVideoSize);
      }

   }

   /**
    * Hands the camera back from the recorder: lock undoes the unlock in initMediaRecorder, stop
    * sits in a try so release and nulling still happen when stop throws, and any remaining
    * exception is only logged; with no recorder only the lock runs.
    */
   public final void doReleaseRecord() {
      try {
         if (null != camera) {
            this.camera.lock();
         }

         if (null != this.mediaRecorder) {
            try {
               this.mediaRecorder.stop();
            } finally {
               this.mediaRecorder.release();
               this.mediaRecorder = null;
            }
         }
      } catch (Exception e) {
         Logger3.error("BasicCameraGLPreview","doStopRecord", e);
      }

   }

   /**
    * Does nothing unless the view is shown, and then the callback gets neither pictureStarted nor
    * a result; otherwise marks a capture pending and captures from the renderer when
    * isCustomCameraActivity is true, or from the camera on a background task.
    */
   public final void internalTakePicture(final CameraPreview.PictureCallback callback) {
      if (this.isShown()) {
         takingPicture = true;
         Logger3.log("BasicCameraGLPreview","internalTakePicture mTakingPicture = true");
         callback.pictureStarted();

         // The size is read at request time, so the result carries the picture size chosen when
         // the capture was asked for.
         final Camera.Size size = getPictureSize();

         if (isCustomCameraActivity()) {
            // The renderer path yields a bitmap, so the callback receives null bytes, the
            // request's picture size, format 17 and rotateDegree.
            render.takePicture(new FrameRenderer.PictureCallback() {
               private void notifyPictureTaken(CameraPreview.PictureCallback target, Camera.Size takenSize, Bitmap bitmap) {
                  if (target != null) {
                     target.onPictureTaken((byte[])null, takenSize.width, takenSize.height, 17, BasicCameraGLPreview.this.rotateDegree, bitmap);
                  }

               }

               @Override
               public void onPictureTaken(Bitmap bitmap) {
                  // Only the first result after a request is delivered, and a stopPreview before
                  // it arrives drops it; the callback itself runs on the UI thread through post.
                  if (BasicCameraGLPreview.this.takingPicture) {
                     try {
                        Logger3.log("BasicCameraGLPreview","internalTakePicture mTakingPicture = false");
                        BasicCameraGLPreview.this.takingPicture = false;
                        BasicCameraGLPreview.this.post(() -> {
                           this.notifyPictureTaken(callback, size, bitmap);
                        });
                     } catch (Throwable e) {
                        ;
                     }
                  }

               }
            });
         } else {
            // TakePictureTask calls Camera.takePicture and TakePictureCallback hands the bytes
            // back on the main thread.
            ThreadUtil.runInBackground(new TakePictureTask(this, callback, size));
         }

      }
   }

   /**
    * Builds a recorder bound to the camera at compatibleVideoSize writing to getVideoPath; the
    * camera is unlocked before setCamera so the recorder can use it. Returns false on any failure,
    * leaving the partly built recorder for startRecord to release through doReleaseRecord.
    */
   public final boolean initMediaRecorder() {
      File dir = new File(this.getVideoSavedDir());
      if (!dir.exists()) {
         dir.mkdirs();
      }

      String videoPath = this.getVideoPath();
      Logger3.log("BasicCameraGLPreview","doInitMediaRecorder path " + videoPath);

      try {
         this.mediaRecorder = new MediaRecorder();
         this.camera.unlock();

         this.mediaRecorder.reset();
         this.mediaRecorder.setCamera(camera);
         this.mediaRecorder.setVideoSource(1);
         this.mediaRecorder.setAudioSource(1);
         this.mediaRecorder.setOutputFormat(2);
         this.mediaRecorder.setAudioEncoder(3);
         this.mediaRecorder.setVideoEncoder(2);
         this.mediaRecorder.setVideoSize(this.compatibleVideoSize.x, this.compatibleVideoSize.y);
         // Back camera: orientation 180 keeps 90, otherwise 90 plus the orientation, so 0 gives
         // 90, 90 gives 180 and -90 gives 0; the front camera uses getSpecialFaceAngle.
         int angle = 90;
         if (!faceCamera) {
            if (recordOrientation != 180) {
               angle = 90 + recordOrientation;
            }
         } else {
            angle = this.getSpecialFaceAngle();
         }

         Logger3.log("BasicCameraGLPreview","doInitMediaRecorder angle:" + angle);
         this.mediaRecorder.setOrientationHint(angle);
         this.mediaRecorder.setVideoEncodingBitRate(6400000);
         this.mediaRecorder.setMaxDuration(this.maxDuration);
         this.mediaRecorder.setMaxFileSize(this.maxFileSize);
         this.mediaRecorder.setOutputFile(videoPath);
         return true;
      } catch (Throwable e) {
         Logger3.error("BasicCameraGLPreview","doInitMediaRecorder ", e);
         return false;
      }
   }

   public final boolean isCustomCameraActivity() {
      // True only when hosted by CustomCameraActivity2 and its isBeautyOn returns true; this
      // selects renderer capture and the smoothing draw path.
      return this.getContext() instanceof CustomCameraActivity2 ? ((CustomCameraActivity2)this.getContext()).isBeautyOn() : false;
   }

   /**
    * Picks compatibleVideoSize in up to three passes over the supported sizes, largest first: the
    * exact preferred size if its width-to-height ratio is within 0.2 of getPreviewRatio; else the
    * first size wider than 600, no larger in area than the current choice and within 0.2; else the
    * closest ratio among sizes over 320 on both sides and no larger in area. If nothing qualifies
    * the earlier value stays.
    */
   public final void selectCompatibleVideoSize() {
      Camera.Parameters parameters = camera.getParameters();
      if (null != parameters) {
         Camera.Size preferred = parameters.getPreferredPreviewSizeForVideo();
         if (null != preferred && preferred.width * preferred.height > 0) {
            Logger3.info("BasicCameraGLPreview","initCamera", "getPreferredPreviewSizeForVideo", preferred.width, preferred.height);
            // A valid preferred size becomes both the target and the starting choice, so later
            // passes cannot pick anything larger in area.
            this.preferredVideoSize.set(preferred.width, preferred.height);
            this.compatibleVideoSize.set(this.preferredVideoSize.x, this.preferredVideoSize.y);
         }

         List<Camera.Size> videoSizes = parameters.getSupportedVideoSizes();
         // keep the sizes ordered from largest to smallest
         if (!WwUtil.isEmpty(videoSizes) && videoSizes.get(0).height * videoSizes.get(0).width < videoSizes.get(videoSizes.size() - 1).height * videoSizes.get(videoSizes.size() - 1).width) {
            Collections.reverse(videoSizes);
         }

         if (!WwUtil.isEmpty(videoSizes)) {
            String sizesText = "";
            Iterator<Camera.Size> iterator = videoSizes.iterator();

            boolean found;
            while(true) {
               if (iterator.hasNext()) {
                  Camera.Size size = iterator.next();
                  // Skips every size that is not exactly the preferred one or whose ratio differs
                  // by 0.2 or more; for example, preferred 1920x1080 in a 1080x1920 view gives a
                  // difference of 0 and is taken.
                  if (size.width != this.preferredVideoSize.x || size.height != this.preferredVideoSize.y || !(Math.abs((float)size.width * 1.0F / (float)size.height - this.getPreviewRatio() * 1.0F) < 0.2F)) {
                     continue;
                  }

                  this.compatibleVideoSize.set(size.width, size.height);
                  found = true;
                  break;
               }

               // Reached when the iterator runs out without a match.
               found = false;
               break;
            }

            if (!found) {
               for (Camera.Size size : videoSizes) {
                  // sizesText is built only in this pass and stops at the size it picks, so the
                  // final log lists sizes only when the first pass failed.
                  sizesText = sizesText + "(" + size.width + ", " + size.height + ")";
                  // Example: with the current choice 1920x1080 (area 2073600) and view ratio 1.78,
                  // 1280x720 has ratio 1.78 and is taken unless a larger qualifying size came
                  // first.
                  if (size.width > 600 && size.width * size.height <= this.compatibleVideoSize.x * this.compatibleVideoSize.y) {
                     float diff = Math.abs((float)size.width * 1.0F / (float)size.height - this.getPreviewRatio() * 1.0F);
                     Logger3.debug("BasicCameraGLPreview","initCamera", "size", size.width, size.height, "diff", diff);
                     if (diff < 0.2F) {
                        this.compatibleVideoSize.set(size.width, size.height);
                        found = true;
                        break;
                     }
                  }
               }
            }

            if (!found) {
               float minDiff = Float.MAX_VALUE;

               for (Camera.Size size : videoSizes) {
                  // The area bound is read from compatibleVideoSize as it is updated, so after a
                  // pick only sizes no larger than it are considered.
                  if (size.width > 320 && size.height > 320 && size.width * size.height <= this.compatibleVideoSize.x * this.compatibleVideoSize.y) {
                     float diff = Math.abs((float)size.width * 1.0F / (float)size.height - this.getPreviewRatio() * 1.0F);
                     Logger3.debug("BasicCameraGLPreview","initCamera", "size", size.width, size.height, "diff", diff);
                     // Strict less-than keeps the earlier, larger size when two sizes differ
                     // equally in ratio.
                     if (diff < minDiff) {
                        this.compatibleVideoSize.set(size.width, size.height);
                        minDiff = diff;
                     }
                  }
               }
            }

            Logger3.info("BasicCameraGLPreview","initCamera", "mCompatibleVideoSize", this.compatibleVideoSize, "getSupportedVideoSizes", sizesText);
         }

      }
   }

   /**
    * Returns false without a recorder or when prepare or start throws; startRecord then calls
    * doReleaseRecord.
    */
   public final boolean prepareAndStartRecorder() {
      if (null != this.mediaRecorder) {
         try {
            this.mediaRecorder.prepare();
            this.mediaRecorder.start();
         } catch (Exception e) {
            Logger3.error("BasicCameraGLPreview","doStartRecord", e);
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Opens the camera for the current facing, creates the focus manager and reapplies both stored
    * flash settings, leaving parameters, preview texture and preview callback to onSurfaceChanged.
    * On failure, when a fail callback is set, cameraReady becomes false and the callback fires.
    */
   public final void initCameraFirst() {
      try {
         camera = this.openCamera(faceCamera);
         Logger3.log("BasicCameraGLPreview","firstInitCamera", "mCamera is null=" + (camera == null), "mCameraFailCallback is null=" + (cameraFailCallback == null), "face=" + faceCamera);
         if (null == camera) {
            if (cameraFailCallback != null) {
               cameraReady = false;
               cameraFailCallback.onFail();
            }

            return;
         }

         Context context = this.getContext();
         this.focusManager = new AutoFocusManager(context.getApplicationContext(), camera);
         // Both flash setters return early without a camera, which is why they come after
         // openCamera.
         this.setFlashLightMode(flashLightMode);
         this.setFlashLightMode(flashMode);
         return;
      } catch (Exception e) {
         Logger3.error("BasicCameraGLPreview","Error setting camera preview: " + e.getMessage());
         e.printStackTrace();
         if (cameraFailCallback != null) {
            cameraReady = false;
            cameraFailCallback.onFail();
         }
      }
   }

   /**
    * Cancels any running focus, then captures once focus ends whether or not it succeeded,
    * recording the outcome in Debug.takePictureAfterFocus; if autoFocus reports it did not start,
    * the capture happens at once.
    */
   public final void autoFocusTakePicture(final CameraPreview.PictureCallback callback) {
      Logger3.log("BasicCameraGLPreview","autoFocusTakePicture , begin");
      this.focusManager.cancelAutoFocus();
      boolean started = this.focusManager.autoFocus(new Camera.AutoFocusCallback() {
         @Override
         public void onAutoFocus(boolean success, Camera focusCamera) {
            Logger3.log("BasicCameraGLPreview","autoFocusTakePicture:, end success:" + success + " focusmode: " + focusCamera.getParameters().getFocusMode());
            Debug.takePictureAfterFocus = success;
            BasicCameraGLPreview.this.internalTakePicture(callback);
         }
      });

      if (!started) {
         Logger3.log("BasicCameraGLPreview","autoFocusTakePicture failed");
         Debug.takePictureAfterFocus = false;
         this.internalTakePicture(callback);
      }

   }

   @Override
   public void takePicture(final CameraPreview.PictureCallback callback, boolean autoFocusFirst) {
      Threads.checkMainThread();

      // Wrapped because camera may be null or its parameters unreadable at this point.
      try {
         Logger3.log("BasicCameraGLPreview","takePicture: mTakingPreview : " + this.takingPreview + " mTakingPicture : " + this.takingPicture + " mAutoFocusBeforeTakePicture : " + autoFocusFirst, "Camera : " + this.camera.getParameters().flatten());
      } catch (Exception e) {
         ;
      }

      if (this.takingPreview && !this.takingPicture) {
         boolean enableFocus;
         if (!autoFocusFirst) {
            this.internalTakePicture(callback);
         } else {
            enableFocus = isSupportAutoFocus(camera, faceCamera);
            Logger3.log("BasicCameraGLPreview", String.format("takePicture: enableFocus[%b]", enableFocus));
            if (!enableFocus) {
               this.internalTakePicture(callback);
            } else {
               this.autoFocusTakePicture(callback);
            }
         }
      }

   }

   /**
    * Finds the first index whose facing is 0 and the first whose facing is 1, then opens the one
    * matching face, or returns null when that facing is absent; for two cameras with facings 0 and
    * 1, backIndex is 0 and frontIndex is 1. Errors from Camera.open reach the caller.
    */
   public final Camera openCameraByFacing(boolean face) {
      int numberOfCameras = Camera.getNumberOfCameras();
      Logger3.log("BasicCameraGLPreview", "openCamera", "cameraCount=" + numberOfCameras);
      Camera.CameraInfo info = new Camera.CameraInfo();
      int backIndex = 0;
      while (true) {
         if (backIndex >= numberOfCameras) {
            backIndex = -1;
            break;
         }
         Camera.getCameraInfo(backIndex, info);
         Logger3.log("BasicCameraGLPreview", "openCamera", "cameraIndex=" + backIndex, "facing=" + info.facing);
         if (info.facing == 0) {
            break;
         }
         backIndex++;
      }

      int frontIndex = 0;
      while (true) {
         if (frontIndex >= numberOfCameras) {
            frontIndex = -1;
            break;
         }
         Camera.getCameraInfo(frontIndex, info);
         Logger3.log("BasicCameraGLPreview", "openCamera", "cameraIndex=" + frontIndex, "facing=" + info.facing);
         if (info.facing == 1) {
            break;
         }
         frontIndex++;
      }

      Logger3.log("BasicCameraGLPreview", "openCamera", "bFace=" + face, "frontIndex=" + frontIndex, "backIndex=" + backIndex);
      if (face && frontIndex != -1) {
         return Camera.open(frontIndex);
      }
      if (!face && backIndex != -1) {
         return Camera.open(backIndex);
      }
      return null;
   }

   /**
    * Tries VoipManager first unless WwUtil.useNormalOpenCamera is true; on null or an error it
    * falls back to openCameraByFacing or TargetSdkHookDelegate, chosen by the same flag. An error
    * on the fallback fires cameraFailCallback and returns null.
    */
   public final Camera openCamera(boolean face) {
      Camera openedCamera;
      if (!WwUtil.useNormalOpenCamera()) {
         try {
            Logger3.log("BasicCameraGLPreview", "normalOpenCamera openCameraByHighApiLvl" + face);
            openedCamera = VoipManager.getInstance().openCameraByHighApiLvl(face);
         } catch (Exception e) {
            openedCamera = null;
         }
      } else {
         openedCamera = null;
      }

      if (openedCamera == null) {
         try {
            if (WwUtil.useNormalOpenCamera()) {
               Logger3.log("BasicCameraGLPreview", "normalOpenCamera" + face);
               openedCamera = openCameraByFacing(face);
            } else {
               Logger3.log("BasicCameraGLPreview", "not normalOpenCamera");
               openedCamera = TargetSdkHookDelegate.openCamera();
            }
         } catch (Exception e) {
            Logger3.error("BasicCameraGLPreview", "OpenCameraError:" + e.toString());
            if (cameraFailCallback != null) {
               cameraFailCallback.onFail();
            }
            return null;
         }

         Logger3.log("BasicCameraGLPreview", "safeOpenCamera", "camera is null=" + (openedCamera == null));
         try {
            // Only a camera from the fallback path gets the camera-id parameter, 1 when face is
            // false and 2 when true; a null camera here throws, is logged, and null is returned.
            Camera.Parameters parameters = openedCamera.getParameters();
            Logger3.log("BasicCameraGLPreview", "safeOpenCamera", "parameters is null=" + (parameters == null));
            parameters.set("camera-id", !face ? 1 : 2);
            openedCamera.setParameters(parameters);
         } catch (Exception e) {
            Logger3.error("BasicCameraGLPreview", "set camera-id error:" + e.toString());
         }
      }

      return openedCamera;
   }

   /**
    * Stores the committed preview size in the common config under separate height and width keys.
    */
   public final void saveCameraPreviewSize(int width, int height) {
      ConfigFactory.getInstance().getCommonConfig().putInt("key_preview_size_height", height);
      ConfigFactory.getInstance().getCommonConfig().putInt("key_preview_size_width", width);
   }

   @Override
   public boolean isRecording() {
      return this.recording;
   }

   /**
    * Prefers continuous-video, then auto, and leaves the mode unchanged when neither is listed;
    * returns true even when no modes are reported, and false only for a null camera or a thrown
    * exception.
    */
   public final boolean trySetAutoFocus(Camera camera) {
      if (null == camera) {
         return false;
      } else {
         boolean result;

         try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
               Logger3.info("BasicCameraGLPreview","supported focus modes size = " + focusModes.size());

               for (String mode : focusModes) {
                  Logger3.info("BasicCameraGLPreview","supported focus modes : " + mode);
               }

               if (focusModes.contains("continuous-video")) {
                  Logger3.info("BasicCameraGLPreview","camera support continuous-video focus");
                  parameters.setFocusMode("continuous-video");
                  camera.setParameters(parameters);
               } else if (focusModes.contains("auto")) {
                  Logger3.info("BasicCameraGLPreview","camera support auto focus");
                  parameters.setFocusMode("auto");
                  camera.setParameters(parameters);
               }
            }

            result = true;
         } catch (Exception e) {
            result = false;
            Logger3.error("BasicCameraGLPreview","TrySetAutoFocus fail:" + e.toString());
         }

         return result;
      }
   }

   /**
    * Rotation index 0-3 becomes 0, 90, 180 or 270 degrees. Facing 1 adds it to the camera
    * orientation and mirrors: orientation 270 at rotation 0 gives (360 - 270) % 360 = 90.
    * Otherwise it subtracts: orientation 90 at rotation 1 gives (90 - 90 + 360) % 360 = 0. It
    * reads WwUtil.sContext, so no view is needed.
    */
   public static int calculateDisplayOrientation(boolean face) {
      Camera.CameraInfo info = new Camera.CameraInfo();

      try {
         Camera.getCameraInfo(VoipManager.getInstance().getCameraId(face), info);
      } catch (Exception e) {
         // fall back to the default camera info
      }

      int rotation = ((WindowManager)WwUtil.sContext.getSystemService("window")).getDefaultDisplay().getRotation();
      int degrees = 0;
      switch(rotation) {
      case 0:
         degrees = 0;
         break;
      case 1:
         degrees = 90;
         break;
      case 2:
         degrees = 180;
         break;
      case 3:
         degrees = 270;
      }

      if (info.facing == 1) {
         degrees = (360 - (info.orientation + degrees) % 360) % 360;
      } else {
         degrees = (info.orientation - degrees + 360) % 360;
      }

      Logger3.log("CameraUtils","orient result = " + degrees);
      return degrees;
   }

   /**
    * False for a null camera, whenever face is true, when the system lacks the autofocus feature,
    * or when no focus mode name contains auto or macro; a list holding only continuous-video gives
    * false. Any throwable also gives false.
    */
   public static boolean isSupportAutoFocus(Camera camera, boolean face) {
      if (camera == null) {
         return false;
      } else if (face) {
         return false;
      } else {
         try {
            if (!WwUtil.sContext.getPackageManager().hasSystemFeature("android.hardware.camera.autofocus")) {
               return false;
            }

            List<String> focusModes = camera.getParameters().getSupportedFocusModes();
            if (focusModes == null || focusModes.size() <= 0) {
               return false;
            }

            Iterator<String> iterator = focusModes.iterator();

            String mode;
            do {
               if (!iterator.hasNext()) {
                  return false;
               }

               mode = iterator.next();
            } while(!mode.contains("auto") && !mode.contains("macro"));
         } catch (Throwable e) {
            Logger3.warn("BasicCameraGLPreview","isSupportAutoFocus ", e);
            return false;
         }

         return true;
      }
   }

   @Override
   public boolean deviceSupportBeauty() {
      return VoipManager.getInstance().deviceSupportBeauty();
   }

   @Override
   public boolean isFrontCamera() {
      return this.faceCamera;
   }

   /**
    * Creates one texture, binds it to the external target and sets its filter and wrap parameters;
    * GLES20 calls need a current GL context, which is why onSurfaceCreated calls it on the render
    * thread.
    */
   public static int getExternalOESTextureID() {
      int[] textures = new int[1];
      GLES20.glGenTextures(1, textures, 0);
      GLES20.glBindTexture(36197, textures[0]);
      GLES20.glTexParameterf(36197, 10241, 9729.0F);
      GLES20.glTexParameterf(36197, 10240, 9729.0F);
      GLES20.glTexParameteri(36197, 10242, 33071);
      GLES20.glTexParameteri(36197, 10243, 33071);
      Logger3.log("BasicCameraGLPreview","getExternalOESTextureID", textures[0]);
      return textures[0];
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      try {
         if (event.getAction() == 0 && this.cameraReady && null != this.camera && !this.isRecording()) {
            if (null == this.focusViewSize) {
               this.focusViewSize = new Point();
               this.focusViewSize.set(this.getWidth(), this.getHeight());
            }

            if (null == this.touchFocusArea) {
               this.touchFocusArea = new Point();
            }

            // Touch coordinates are in view pixels, matching focusViewSize.
            this.touchFocusArea.set((int)event.getX(), (int)event.getY());
            this.focusManager.focusArea(this.touchFocusArea, this.focusViewSize, this.touchFocusSelecter);
         }
      } catch (Throwable e) {
         Logger3.error("BasicCameraGLPreview","onTouchEvent ", e);
      }

      return true;
   }

   @Override
   public void cancelFocus() {
      try {
         this.stopPreview();
         if (null != camera) {
            this.camera.setPreviewCallback((Camera.PreviewCallback)null);
            this.camera.release();
            this.camera = null;
         }

         this.faceCamera = !this.faceCamera;
         this.initCamera();
         this.startPreview();
      } catch (Throwable e) {
         Logger3.error("BasicCameraGLPreview","flip", e);
      }

   }

   /**
    * Full setup for the current facing: open, focus manager, flash, parameters for the screen
    * ratio, preview texture, an initial focus, and the preview callback when
    * startWithPreviewCallback is set. It does not start preview, and surfaceTexture must already
    * exist from onSurfaceCreated.
    */
   public final void initCamera() {
      try {
         camera = openCamera(faceCamera);
         if (camera == null) {
            if (cameraFailCallback != null) {
               cameraReady = false;
               cameraFailCallback.onFail();
            }

            return;
         }

         Context context = this.getContext();
         focusManager = new AutoFocusManager(context.getApplicationContext(), camera);
         this.setFlashLightMode(flashLightMode);
         this.setFlashLightMode(flashMode);
         configureCameraParameters(camera, UIKit.getScreenRatio());
         camera.setPreviewTexture(surfaceTexture);
         focusManager.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
               Logger3.log("BasicCameraGLPreview", "initCamera AutoFucos when surfaceChanged success: " + success);
            }
         });
         if (startWithPreviewCallback) {
            camera.setPreviewCallback(previewCallback);
         }
      } catch (Exception e) {
         Logger3.error("BasicCameraGLPreview", "initCamera Error setting camera preview: " + e.getMessage());
         e.printStackTrace();
         if(cameraFailCallback != null) {
            cameraReady = false;
            cameraFailCallback.onFail();
         }
      }
   }

   /**
    * Static accessors through which the anonymous callbacks, TakePictureTask and
    * TakePictureCallback read and write this preview's fields; each setter returns the value it
    * stores.
    */
   public static byte[] setLastPreviewData(BasicCameraGLPreview basicCameraGLPreview, byte[] data) {
      return basicCameraGLPreview.lastPreviewData = data;
   }

   public static boolean isTakingPreview(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.takingPreview;
   }

   public static int getRotateDegreeOf(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.rotateDegree;
   }

   public static CameraPreview.PreviewCallbackWrapper getPreviewCallbackWrapper(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.previewCallbackWrapper;
   }

   public static Camera getCamera(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.camera;
   }

   public static int getRotateMask(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.rotateMask;
   }

   public static int getMirrorMask(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.mirrorMask;
   }

   public static int getFlagMask(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.flagMask;
   }

   public static int getFrameMask(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.frameMask;
   }

   public static int setFrameMask(BasicCameraGLPreview basicCameraGLPreview, int data) {
      return basicCameraGLPreview.frameMask = data;
   }

   public static FrameRenderer getRenderOf(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.render;
   }

   public static boolean isCustomCameraActivityOf(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.isCustomCameraActivity();
   }

   public static int getExternalTextureId(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.externalTextureId;
   }

   public static boolean isCameraReady(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.cameraReady;
   }

   public static AutoFocusManager getAutoFocusManager(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.focusManager;
   }

   public static Camera.PreviewCallback getPreviewCallback(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.previewCallback;
   }

   public static void doInternalTakePicture(BasicCameraGLPreview basicCameraGLPreview, CameraPreview.PictureCallback callback) {
      basicCameraGLPreview.internalTakePicture(callback);
   }

   public static boolean isTakingPicture(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.takingPicture;
   }

   public static boolean setTakingPicture(BasicCameraGLPreview basicCameraGLPreview, boolean value) {
      return basicCameraGLPreview.takingPicture = value;
   }

   public static void runFirstInitCamera(BasicCameraGLPreview basicCameraGLPreview) {
      basicCameraGLPreview.initCameraFirst();
   }

   public static void initCameraParameters(BasicCameraGLPreview basicCameraGLPreview,Camera camera, float ratio) {
      basicCameraGLPreview.configureCameraParameters(camera, ratio);
   }

   public static SurfaceTexture getSurfaceTexture(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.surfaceTexture;
   }

   public static SurfaceTexture setSurfaceTexture(BasicCameraGLPreview basicCameraGLPreview,SurfaceTexture surfaceTexture) {
      return basicCameraGLPreview.surfaceTexture = surfaceTexture;
   }

   public static int setExternalTextureId(BasicCameraGLPreview basicCameraGLPreview,int data) {
      return basicCameraGLPreview.externalTextureId = data;
   }

   public static PermissionHelper.PermissionCallback getCameraSessionCallback(BasicCameraGLPreview basicCameraGLPreview) {
      return basicCameraGLPreview.cameraSessionCallback;
   }

   public static PermissionHelper.PermissionCallback setCameraSessionCallback(BasicCameraGLPreview basicCameraGLPreview,PermissionHelper.PermissionCallback callback) {
      return basicCameraGLPreview.cameraSessionCallback = callback;
   }

   /**
    * Unlike the three-argument constructor, this one creates no renderer and sets no surface
    * listener, so render stays null, appContext is unset and nothing here opens the camera.
    */
   public BasicCameraGLPreview(Context context, CameraPreview.AutoFocusFailListener failListener) {
      super(context);
      this.flashLightMode = 0;
      this.takingPicture = false;
      this.takingPreview = false;
      this.startWithPreviewCallback = false;
      this.cameraReady = true;
      this.faceCamera = false;
      this.videoFirstFrame = null;
      this.recordOrientation = 0;
      this.compatibleVideoSize = new Point();
      this.preferredVideoSize = new Point();
      this.scaleRate = 0;
      this.maxDuration = -1;
      this.maxFileSize = -1L;
      this.externalTextureId = -1;
      // Per frame: store the buffer, count the frame, read the preview size, pass the frame to
      // previewCallbackWrapper, then draw it; if the size cannot be read, the wrapper and the draw
      // are both skipped.
      this.previewCallback = new Camera.PreviewCallback() {
         @Override
         public void onPreviewFrame(byte[] data, Camera camera) {
            Logger3.log("BasicCameraGLPreview", "onPreviewFrame", "camera is null=" + (camera == null), "data len=" + data.length);

            setLastPreviewData(BasicCameraGLPreview.this, data);
            Debug.previewFPS.onFrame();
            android.hardware.Camera.Size size = null;

            try {
               size = BasicCameraGLPreview.getCamera(BasicCameraGLPreview.this).getParameters().getPreviewSize();
               Logger3.log("BasicCameraGLPreview", "onPreviewFrame", "camera preview width = " + size.width + ",height = " + size.height);
            } catch (Exception e) {
               Logger3.error("BasicCameraGLPreview", "onPreviewFrame getPreviewSize", e);
            }

            if (BasicCameraGLPreview.getPreviewCallbackWrapper(BasicCameraGLPreview.this) != null && size != null) {
               try {
                  int previewFormat = BasicCameraGLPreview.getCamera(BasicCameraGLPreview.this).getParameters().getPreviewFormat();
                  BasicCameraGLPreview.getPreviewCallbackWrapper(BasicCameraGLPreview.this).takePreview(data, size.width, size.height, previewFormat, BasicCameraGLPreview.getRotateDegreeOf(BasicCameraGLPreview.this));
               } catch (Throwable e) {
                  ;
               }
            }

            // Same bit layout as frameMask in configureCameraParameters, rebuilt from the current
            // masks.
            int mask = BasicCameraGLPreview.getMirrorMask(BasicCameraGLPreview.this) << 4 | BasicCameraGLPreview.getRotateMask(BasicCameraGLPreview.this) << 2 | BasicCameraGLPreview.getFlagMask(BasicCameraGLPreview.this);
            String noBeautyOption = ConfigManager2.getInstance().getCorpConfigOption("attr_cmr_no_beauty");
            String smoothOption = ConfigManager2.getInstance().getCorpConfigOption("attr_cmr_skin_smooth");
            String brightOption = ConfigManager2.getInstance().getCorpConfigOption("attr_cmr_skin_bright");
            int bright = 50;
            int smooth = 50;

            // Integer.parseInt throws on a missing or non-numeric option, leaving 50; if smooth
            // parses but bright does not, smooth keeps its parsed value.
            try {
               smooth = Integer.parseInt(smoothOption);
               bright = Integer.parseInt(brightOption);
            } catch (Exception e) {
               e.printStackTrace();
            }

            Logger3.log("BasicCameraGLPreview", "Setbeauty", noBeautyOption, "backend/local_smooth", smoothOption, smooth, "backend/local_bright", brightOption, bright, "rotateMask", BasicCameraGLPreview.getRotateMask(BasicCameraGLPreview.this), "mirrorMask", BasicCameraGLPreview.getMirrorMask(BasicCameraGLPreview.this), "flagMask", BasicCameraGLPreview.getFlagMask(BasicCameraGLPreview.this), "frameMask", mask);

            try {
               int frameFlags;
               if (size != null) {
                  // The smoothing path needs beauty on and the option to be exactly the string
                  // false, so a null option takes the plain path; smooth 50 with frameMask 30
                  // gives 65536 | 12800 | 30 = 78366.
                  if (BasicCameraGLPreview.isCustomCameraActivityOf(BasicCameraGLPreview.this) && "false".equals(noBeautyOption)) {
                     frameFlags = 65536 | smooth << 8 | BasicCameraGLPreview.getFrameMask(BasicCameraGLPreview.this);
                     BasicCameraGLPreview.getRenderOf(BasicCameraGLPreview.this).drawFrame8(data, size.width, size.height, 0, frameFlags);
                  } else {
                     frameFlags = 0 | mask;
                     BasicCameraGLPreview.getRenderOf(BasicCameraGLPreview.this).drawFrame8(data, size.width, size.height, 0, frameFlags);
                  }
               }

               // frameMask is refreshed after drawing, so the next frame's smoothing path uses
               // this frame's mask.
               BasicCameraGLPreview.setFrameMask(BasicCameraGLPreview.this, mask);
            } catch (Exception e) {
               Logger3.error("BasicCameraGLPreview", "onPreviewFrame drawFrame8", e);
            }
         }
      };
      this.cameraFailCallback = failListener;

      try {
         VoipManager.getInstance().getCameraInfo(WwUtil.sContext);
      } catch (Exception e) {
         ;
      }

      this.setFocusable(true);
      this.setFocusableInTouchMode(true);
      // The screen size is the initial upper bound for video size selection.
      this.compatibleVideoSize.set(WwUtil.getScreenWidth(), WwUtil.getScreenHeight());
   }

   /**
    * Same fields and per-frame callback as the two-argument constructor, plus a renderer from
    * VoipManager whose surface listener drives camera setup.
    */
   public BasicCameraGLPreview(Context context, CameraPreview.AutoFocusFailListener failListener, boolean withRender) {
      super(context);
      this.flashLightMode = 0;
      this.takingPicture = false;
      this.takingPreview = false;
      this.startWithPreviewCallback = false;
      this.cameraReady = true;
      this.faceCamera = false;
      this.videoFirstFrame = null;
      this.recordOrientation = 0;
      this.compatibleVideoSize = new Point();
      this.preferredVideoSize = new Point();
      this.scaleRate = 0;
      this.maxDuration = -1;
      this.maxFileSize = -1L;
      this.externalTextureId = -1;
      // Identical per-frame path to the callback in the two-argument constructor.
      this.previewCallback = new Camera.PreviewCallback() {
         @Override
         public void onPreviewFrame(byte[] data, Camera camera) {
            Logger3.log("BasicCameraGLPreview", "onPreviewFrame", "camera is null=" + (camera == null), "data len=" + data.length);

            setLastPreviewData(BasicCameraGLPreview.this, data);
            Debug.previewFPS.onFrame();
            android.hardware.Camera.Size size = null;

            try {
               size = BasicCameraGLPreview.getCamera(BasicCameraGLPreview.this).getParameters().getPreviewSize();
               Logger3.log("BasicCameraGLPreview", "onPreviewFrame", "camera preview width = " + size.width + ",height = " + size.height);
            } catch (Exception e) {
               Logger3.error("BasicCameraGLPreview", "onPreviewFrame getPreviewSize", e);
            }

            if (BasicCameraGLPreview.getPreviewCallbackWrapper(BasicCameraGLPreview.this) != null && size != null) {
               try {
                  int previewFormat = BasicCameraGLPreview.getCamera(BasicCameraGLPreview.this).getParameters().getPreviewFormat();
                  BasicCameraGLPreview.getPreviewCallbackWrapper(BasicCameraGLPreview.this).takePreview(data, size.width, size.height, previewFormat, BasicCameraGLPreview.getRotateDegreeOf(BasicCameraGLPreview.this));
               } catch (Throwable e) {
                  ;
               }
            }

            int mask = BasicCameraGLPreview.getMirrorMask(BasicCameraGLPreview.this) << 4 | BasicCameraGLPreview.getRotateMask(BasicCameraGLPreview.this) << 2 | BasicCameraGLPreview.getFlagMask(BasicCameraGLPreview.this);
            String noBeautyOption = ConfigManager2.getInstance().getCorpConfigOption("attr_cmr_no_beauty");
            String smoothOption = ConfigManager2.getInstance().getCorpConfigOption("attr_cmr_skin_smooth");
            String brightOption = ConfigManager2.getInstance().getCorpConfigOption("attr_cmr_skin_bright");
            int bright = 50;
            int smooth = 50;

            try {
               smooth = Integer.parseInt(smoothOption);
               bright = Integer.parseInt(brightOption);
            } catch (Exception e) {
               e.printStackTrace();
            }

            Logger3.log("BasicCameraGLPreview", "Setbeauty", noBeautyOption, "backend/local_smooth", smoothOption, smooth, "backend/local_bright", brightOption, bright, "rotateMask", BasicCameraGLPreview.getRotateMask(BasicCameraGLPreview.this), "mirrorMask", BasicCameraGLPreview.getMirrorMask(BasicCameraGLPreview.this), "flagMask", BasicCameraGLPreview.getFlagMask(BasicCameraGLPreview.this), "frameMask", mask);

            try {
               int frameFlags;
               if (size != null) {
                  if (BasicCameraGLPreview.isCustomCameraActivityOf(BasicCameraGLPreview.this) && "false".equals(noBeautyOption)) {
                     frameFlags = 65536 | smooth << 8 | BasicCameraGLPreview.getFrameMask(BasicCameraGLPreview.this);
                     BasicCameraGLPreview.getRenderOf(BasicCameraGLPreview.this).drawFrame8(data, size.width, size.height, 0, frameFlags);
                  } else {
                     frameFlags = 0 | mask;
                     BasicCameraGLPreview.getRenderOf(BasicCameraGLPreview.this).drawFrame8(data, size.width, size.height, 0, frameFlags);
                  }
               }

               BasicCameraGLPreview.setFrameMask(BasicCameraGLPreview.this, mask);
            } catch (Exception e) {
               Logger3.error("BasicCameraGLPreview", "onPreviewFrame drawFrame8", e);
            }
         }
      };
      this.cameraFailCallback = failListener;
      this.appContext = context;

      try {
         VoipManager.getInstance().getCameraInfo(WwUtil.sContext);
      } catch (Exception e) {
         ;
      }

      this.setFocusable(true);
      this.setFocusableInTouchMode(true);
      this.compatibleVideoSize.set(WwUtil.getScreenWidth(), WwUtil.getScreenHeight());
      // onSurfaceCreated makes the texture and asks for permission, onSurfaceChanged configures
      // and starts the camera, onSurfaceDestroyed releases it, and onDrawFrame latches the newest
      // camera image.
      this.render = VoipManager.getInstance().interfaceOpenGLRender(this, this.appContext, new GLTextureView.RenderListener() {
         @Override
         public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // A recreated surface gets a fresh SurfaceTexture and texture, and the old ones are
            // freed first.
            if (surfaceTexture != null) {
               surfaceTexture.release();
            }
            if (externalTextureId != -1) {
               GlTextureUtils.deleteTexture(externalTextureId);
            }
            externalTextureId = getExternalOESTextureID();
            surfaceTexture = new SurfaceTexture(externalTextureId);
            Debug.takePictureTotalTimeBegin = System.currentTimeMillis();

            Context viewContext = BasicCameraGLPreview.this.getContext();
            // The first callback made is kept in cameraSessionCallback and reused on later surface
            // creations; it ignores the result flag and opens the camera on the UI thread via
            // initCameraFirst.
            PermissionHelper.PermissionCallback callback = cameraSessionCallback != null ? cameraSessionCallback : (new PermissionHelper.PermissionCallback() {
               @Override
               public void call(boolean result) {
                  BasicCameraGLPreview.this.post(() -> runFirstInitCamera(BasicCameraGLPreview.this));
               }
            });
            cameraSessionCallback = callback;
            PermissionHelper.requestPermission(viewContext, callback);
         }

         @Override
         public void onSurfaceChanged(GL10 gl, int width, int height) {
            // Preview stops before the camera is reconfigured; all of it runs on the UI thread.
            BasicCameraGLPreview.this.post( () -> {
               try {
                  if (isTakingPreview(BasicCameraGLPreview.this)) {
                     BasicCameraGLPreview.this.stopPreview();
                  }
               } catch (Exception e) {
                  ;
               }

               // Needs camera and focusManager from initCameraFirst; if they are still null, the
               // first call throws and the whole block is only logged.
               try {
                  initCameraParameters(BasicCameraGLPreview.this,getCamera(BasicCameraGLPreview.this), UIKit.getScreenRatio());
                  getCamera(BasicCameraGLPreview.this).setPreviewTexture(getSurfaceTexture(BasicCameraGLPreview.this));
                  BasicCameraGLPreview.this.startPreview();
                  getAutoFocusManager(BasicCameraGLPreview.this).autoFocus(new Camera.AutoFocusCallback() {
                     @Override
                     public void onAutoFocus(boolean success, Camera camera) {
                        Logger3.log("BasicCameraGLPreview","AutoFucos when surfaceChanged success: " + success);
                     }
                  });
                  Logger3.log("BasicCameraGLPreview", "previewCallback is null=" + (BasicCameraGLPreview.getPreviewCallback(BasicCameraGLPreview.this) == null));
                  // The per-frame callback is attached after startPreview, so frames reach the
                  // renderer's drawFrame8 only from here on.
                  getCamera(BasicCameraGLPreview.this).setPreviewCallback(BasicCameraGLPreview.getPreviewCallback(BasicCameraGLPreview.this));
               } catch (Exception e) {
                  Logger3.error("BasicCameraGLPreview","Error starting camera preview: " + e.getMessage());
               }

            });
         }

         @Override
         public void onSurfaceDestroyed() {
            // Skipped when cameraReady is false, which follows an open failure reported to a fail
            // callback.
            if (isCameraReady(BasicCameraGLPreview.this)) {
               BasicCameraGLPreview.this.release();
            }
         }

         @Override
         public boolean onDrawFrame(GL10 gl) {
            gl.glClear(16640);
            // Latches the newest camera image into the external texture on each draw.
            getSurfaceTexture(BasicCameraGLPreview.this).updateTexImage();

            return false;
         }
      });
   }

   @Override
   public boolean autoFocus(Camera.AutoFocusCallback callback) {
      return this.takingPreview ? this.focusManager.autoFocus(callback) : false;
   }

   @Override
   public void setFocusArea(Point point, BasicCameraPreview.FocusAreaSelecter focusAreaSelecter) {
      if(this.focusManager != null) {
         try {
            this.focusManager.cancelAutoFocus();
         } catch (Throwable e) {
            ;
         }

         try {
            this.focusManager.focusArea(point, new Point(this.previewSize.height, this.previewSize.width), focusAreaSelecter);
         } catch (Exception e) {
            ;
         }
      }
   }

   @Override
   public boolean isPreviewing() {
      return this.takingPreview;
   }

   @Override
   public void release() {
      if(this.camera != null) {
         this.stopPreview();
         Debug.previewFPS.stop();
         this.camera.setPreviewCallback((Camera.PreviewCallback)null);
         this.camera.release();
         this.camera = null;
         this.cameraFailCallback = null;
         this.previewCallbackWrapper = null;
         this.touchFocusSelecter = null;
         this.focusManager = null;
      }
   }

   @Override
   public void setCameraInitCallback(CameraPreview.PreviewSizeListener listener) {
      this.cameraInitCallback = listener;
   }

   @SuppressLint("InlinedApi")
   public void setFlashLightMode(int mode) {
      if(this.camera == null) {
         return;
      }

      Camera.Parameters parameters;
      try {
         parameters = this.camera.getParameters();
         if(mode == 0) {
            parameters.setFlashMode("off");
         } else if(mode == 2) {
            parameters.setFlashMode("torch");
         } else if(mode == 1) {
            parameters.setFlashMode("auto");
         }
         this.flashLightMode = mode;
         this.camera.setParameters(parameters);
      } catch (Throwable e) {
         Logger3.error("BasicCameraGLPreview","setFlashLightMode", e);
      }
   }

   @Override
   public void setInitFaceCamera(boolean face) {
      this.faceCamera = face;
   }

   @Override
   public void setMaxDuration(int duration) {
      this.maxDuration = duration;
   }

   public void setMaxFileSize(long size) {
      this.maxFileSize = size;
   }

   @Override
   public void setPreviewCallbackWrapper(CameraPreview.PreviewCallbackWrapper wrapper) {
      this.previewCallbackWrapper = wrapper;
      if(wrapper == null) {
         Debug.previewFPS.stop();
      } else {
         Debug.previewFPS.start();
      }
   }

   @Override
   public void setStartWithPreviewCallback(boolean startWithCallback) {
      this.startWithPreviewCallback = startWithCallback;
   }

   public void setTouchFocusAreaSelecter(BasicCameraPreview.FocusAreaSelecter focusAreaSelecter) {
      this.touchFocusSelecter = focusAreaSelecter;
   }

   @Override
   public void setZoom(float scale) {
      if(this.camera == null) {
         return;
      }

      Camera.Parameters parameters;
      try {
         parameters = this.camera.getParameters();
         if(!parameters.isZoomSupported()) {
            return;
         }

         int step = (int)(scale / 50.0F);
         if(step < parameters.getMaxZoom()) {
            this.scaleRate += step;
            if(this.scaleRate < 0) {
               this.scaleRate = 0;
            } else if(this.scaleRate > parameters.getMaxZoom()) {
               this.scaleRate = parameters.getMaxZoom();
            }

            Logger3.info("BasicCameraGLPreview","setZoom nowScaleRate:" + this.scaleRate);
            parameters.setZoom(this.scaleRate);
            this.camera.setParameters(parameters);
         }
      } catch (Exception e) {
         Logger3.error("BasicCameraGLPreview","setZoom", e);
      }

   }

   @Override
   public void startPreview() {
      Logger3.log("BasicCameraGLPreview","startPreview camera is null[%b], takingPreview[%b], previewCallback[%b]",
            camera == null, this.takingPreview, this.previewCallbackWrapper == null);
      if(camera == null) {
         return;
      }

      CameraPreview.PreviewCallbackWrapper wrapper;
      try {
         this.camera.startPreview();
         this.takingPreview = true;
      } catch (Throwable e) {
         Logger3.error("BasicCameraGLPreview","startPreview", e);
      }

      wrapper = this.previewCallbackWrapper;
      if(wrapper != null) {
         wrapper.previewStarted();
      }
   }

   @Override
   public boolean startRecord(int orientation) {
      Logger3.log("BasicCameraGLPreview","startRecord isRecording", this.isRecording());
      if (null == camera) {
         return false;
      } else if (this.isRecording()) {
         return false;
      } else {
         this.recordOrientation = orientation;
         this.camera.setPreviewCallback((Camera.PreviewCallback)null);
         if (!this.initMediaRecorder()) {
            this.doReleaseRecord();
            return false;
         } else if (!this.prepareAndStartRecorder()) {
            this.doReleaseRecord();
            return false;
         } else {
            this.recording = true;
            return true;
         }
      }
   }

   @Override
   public void stopPreview() {
      Logger3.log("BasicCameraGLPreview","stopPreview camera is null[%b], takingPreview[%b], previewCallback[%b]",
            camera == null, this.takingPreview, this.previewCallbackWrapper != null);
      if(camera == null) {
         return;
      }

      this.takingPicture = false;
      this.takingPreview = false;

      CameraPreview.PreviewCallbackWrapper wrapper;
      try {
         this.camera.stopPreview();
      } catch (Throwable e) {
         Logger3.error("BasicCameraGLPreview","stopPreview", e);
      }

      wrapper = this.previewCallbackWrapper;
      if(wrapper != null) {
         wrapper.previewStopped();
      }
   }

   @Override
   public void stopRecord() {
      Logger3.log("BasicCameraGLPreview","stopRecord isRecording", this.isRecording());
      if (null == camera) {
         return;
      }
      if (!this.isRecording()) {
         return;
      }
      this.doReleaseRecord();
      this.recording = false;
   }

   @Override
   public void setFlashLightMode(String mode) {
      if (StringUtils3.isNullOrEmpty(mode)) {
         return;
      }
      if (null == camera) {
         return;
      }

      Camera.Parameters parameters;
      try {
         parameters = this.camera.getParameters();
         parameters.setFlashMode(mode);
         this.flashMode = mode;
         camera.setParameters(parameters);
      } catch (Throwable e) {
         Logger3.error("BasicCameraGLPreview", "setFlashLightMode", e);
      }

   }

}

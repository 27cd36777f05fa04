/*
 * Launches the camera activity for a single photo and turns its activity result into an upload and
 * a completion callback. fill checks the activity reference, registers a one-shot result listener,
 * signals onStart and then starts the camera with the options' request code. A matching result
 * goes to processResult, which either cancels, reports a lost image or posts an upload job. On
 * SuperActivity hosts a progress indicator is scheduled after 750 ms, and the upload callback
 * dismisses it. activityListener holds the most recently registered pending listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.launch.CustomCameraActivity_Param;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.menu.RequiredParameterException;
import com.tencent.weworklocal.foundation.utils.UploadUtil;

public class CameraPickerLauncher implements ResultFiller<CameraPhotoPicker.CameraPickerOptions, CameraPhotoPicker.PhotoResult> {
    public ActivityResultListener activityListener;

    public CameraPickerLauncher(CameraPhotoPicker picker) {
    }

    @Override
    public void fill(CameraPhotoPicker.CameraPickerOptions options, final Completion<CameraPhotoPicker.PhotoResult> completion) {
        // With no activity nothing can be launched, so error code 3 is reported and no listener is
        // registered.
        if (options.activityRef.get() == null) {
            completion.onError(3, new RequiredParameterException("activityRef MUST be NonNull"));
            return;
        }
        ActivityResultListener listener = new ActivityResultListener() {

            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                // Returning false leaves results with other request codes for other listeners.
                if (options.requestCode != requestCode) {
                    return false;
                }

                try {
                    // This catch turns any failure inside processResult into error code 1.
                    try {
                        processResult(resultCode, options.activityRef, data, completion, options);
                    } catch (Exception e) {
                        completion.onError(1, e);
                    }
                } catch (Throwable ignored) {
                    // the result is consumed even if reporting it failed
                }
                // Removing the listener here makes it one-shot: a later result with the same code
                // no longer reaches this completion.
                options.activityRef.removeListener(this);
                // The field is cleared only if a newer fill has not already replaced it.
                if (activityListener == this) {
                    activityListener = null;
                }
                return true;
            }
        };
        // The listener is registered before startActivityForResult so the result cannot arrive
        // before anything is listening for it.
        this.activityListener = listener;
        options.activityRef.addListener(listener);
        completion.onStart();
        // The flags request a photo only, with no video, no editing, a custom result and the back
        // camera.
        CustomCameraActivity_Param param = new CustomCameraActivity_Param();
        param.needShootingVideo = false;
        param.needTakePhoto = true;
        param.needEditPhoto = false;
        param.needCustomResultMedia = true;
        param.storePath = "";
        param.frontCamera = false;
        Intent intent = new Intent();
        // The camera activity is addressed by class name within the host activity's package.
        intent.setClassName(options.activityRef.get(), "com.tencent.wework.msg.controller.CustomCameraActivity");
        intent.putExtra("param", param);
        options.activityRef.get().startActivityForResult(intent, options.requestCode);
    }

    public final void processResult(int resultCode, final ActivityRef<Activity> activityRef, Intent data, final Completion<CameraPhotoPicker.PhotoResult> completion, final CameraPhotoPicker.CameraPickerOptions options) {
        // -1 is Activity.RESULT_OK; any other result code, or missing data, ends in onCancel.
        if (-1 == resultCode && data != null) {
            final String stringExtra = data.getStringExtra("extra_photo_url");
            if (null != stringExtra) {
                final Runnable progressAction = new Runnable() {
                    @Override
                    public void run() {
                        if (activityRef.get() instanceof SuperActivity) {
                            ((SuperActivity) activityRef.get()).showProgress("");
                        }
                    }
                };

                // If the upload finishes within 750 ms, the removeCallbacks calls in the upload
                // callbacks cancel the indicator before it is shown.
                if (activityRef.get() instanceof SuperActivity) {
                    ThreadUtil.postDelayed(progressAction, 750L);
                }

                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (options.useCloud) {
                            // On this path a nonzero result or an empty URL array is reported as
                            // an error with that result code. On success the local photo path goes
                            // into url and the first returned URL into md5.
                            FileDownloadHelper.getInstance().uploadFiles(101, new String[]{stringExtra}, new FileDownloadHelper.UploadCallback() {
                                @Override
                                public void a(int result, String[] fileUrls, byte[][] hashcodes, String[] mediaIds) {
                                    if (0 != result || WwUtil.isEmpty(fileUrls)) {
                                        completion.onError(result, null);
                                    } else {
                                        // A missing hash or media id falls back to an empty byte
                                        // array or an empty string, though this constructor keeps
                                        // neither.
                                        completion.onComplete(new CameraPhotoPicker.PhotoResult(stringExtra, fileUrls[0], WwUtil.isEmpty(hashcodes) || hashcodes[0] == null ? new byte[0] : hashcodes[0], WwUtil.isEmpty(mediaIds) ? "" : mediaIds[0]));
                                    }
                                    if (activityRef.get() instanceof SuperActivity) {
                                        ((SuperActivity) activityRef.get()).dismissProgress();
                                        ThreadUtil.removeCallbacks(progressAction);
                                    }
                                }
                            }, options.compress);
                            // Returning here keeps the UploadUtil upload from also running for the
                            // same photo.
                            return;
                        }

                        UploadUtil.uploadImage(new String[]{stringExtra}, new UploadUtil.IBatchUploadImageCallback() {
                            @Override
                            public void onComplete(String[] fileUrls, String[] mediaIds) {
                                // Both arrays must have at least one entry; the result then pairs
                                // the first URL with the first media id.
                                if (fileUrls != null && fileUrls.length > 0
                                        && mediaIds != null && mediaIds.length > 0) {
                                    completion.onComplete(new CameraPhotoPicker.PhotoResult(fileUrls[0], mediaIds[0]));
                                } else {
                                    // Too few URLs or media ids are reported with error code 1.
                                    completion.onError(1, null);
                                }

                                if (activityRef.get() instanceof SuperActivity) {
                                    ((SuperActivity) activityRef.get()).dismissProgress();
                                    ThreadUtil.removeCallbacks(progressAction);
                                }
                            }

                            @Override
                            public void onError(int i, UploadUtil.UploadImageResult[] uploadImageResultArr) {
                                // The upload's own error code is passed through unchanged.
                                completion.onError(i, null);
                                if (activityRef.get() instanceof SuperActivity) {
                                    ((SuperActivity) activityRef.get()).dismissProgress();
                                    ThreadUtil.removeCallbacks(progressAction);
                                }
                            }
                        }, options.compress);
                    }
                });
                return;
            }
            // A successful result without the photo URL extra is reported as ERR_IMAGE_LOST (4).
            completion.onError(ERR_IMAGE_LOST, null);
            return;
        }

        // 取消
        completion.onCancel();
    }

    public static final int ERR_IMAGE_LOST = 4;
}

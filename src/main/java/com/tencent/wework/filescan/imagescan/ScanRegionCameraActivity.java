/*
 * Runs a camera screen that finds a document or business-card outline in the live preview and
 * collects cropped captures of it. The preview view reports its events through the callback set in
 * initCameraCallback. For ordinary scans, each detected region is cropped upright, cached in
 * imageCache, added to the shared RoiBitmapStore list and animated into the thumbnail. For scan
 * type 2, the crop is saved as a JPEG and handed to an upload screen instead. onCreate must look
 * up every view before initCameraCallback and initEvent use them, and camera start waits on
 * permission, which onResume checks again each time.
 */
package com.tencent.wework.filescan.imagescan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.RedPoint;
import com.tencent.wework.common.views.namecard.NameCardLightTip;
import com.tencent.wework.filescan.api.ROICameraPreview;
import com.tencent.wework.filescan.imageefect.BitmapEditActivity;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.weworklocal.foundation.model.BusinessCard;

import java.io.File;
import java.io.IOException;
import java.util.List;

import moai.ocr.activity.BaseActivity;
import moai.ocr.model.AreaSize;
import moai.ocr.model.RoiBitmap;
import moai.ocr.utils.BitmapUtils;
import moai.ocr.utils.Debug;
import moai.ocr.utils.FileUtils;
import moai.ocr.utils.MathUtil;
import moai.ocr.view.common.TipDialog;

import unnamed.ScanInitializer;
import unnamed.ImageSourcePicker;
import unnamed.PermissionHelper;
import unnamed.NameCardManager;
import unnamed.RoiBitmapStore;
import unnamed.BitmapCache;
import unnamed.TakePhotoUtil;
import unnamed.TPFEventListener;
import unnamed.ImageUtils;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.TaskExecutor2;
import unnamed.MediaPathUtil;
import unnamed.Logger7;
import unnamed.Logger8;
import unnamed.LoggerFactory;
import unnamed.DrawableRes;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.RawRes;
import unnamed.StringRes;

public class ScanRegionCameraActivity extends BaseActivity implements TPFEventListener {
    /**
     * Left and right volume passed to MediaPlayer.setVolume, on its 0 to 1 scale, so the capture
     * beep plays at a tenth of full volume.
     */
    private static final float BEEP_VOLUME = 0.1f;
    private static final String EXTRA_REQUEST_ONE_DOCUMENT = "EXTRA_REQUEST_ONE_DOCUMENT";
    /**
     * Vibration length in milliseconds used by playBeepAndVibrate.
     */
    private static final long VIBRATE_DURATION = 200L;
    private static final String TAG = "ScanRegionCamera";
    private static final String EXTRA_SCAN_TYPE = "extra_scan_type";
    public Logger8 logger = LoggerFactory.getLogger("ocr");
    /**
     * Flash state handed to roiPreview.setFlashLightMode; the handlers here only ever store 0
     * (off) or 2 (on).
     */
    public int flashLightMode = 0;
    private TextView cameraErrorTip;
    private ROICameraPreview roiPreview;
    private View closeBtn;
    private RedPoint redPoint;
    private ImageView imgBox;
    private ImageView imgAnim;
    private ImageView flash;
    private boolean cameraGranted = false;
    private int REQUEST_CAMERA = 100;
    /**
     * Read from the launch intent with a default of true; createScanRegionIntent always sets it to
     * false. It is passed on to BitmapEditActivity.createIntent.
     */
    public boolean mutiScan = true;
    public boolean requestForOneDocument = false;
    /**
     * 1 is the default document mode; 2 switches on the business-card layout and flow in onCreate,
     * roiResult and onLightChanged.
     */
    private int mScanType = 1;
    private TextView title;
    private TextView album;
    private TextView manualAdd;
    private ImageView cameraBtn;
    private TipDialog tipDialog;
    private NameCardLightTip lightTip;
    /**
     * Stays null until the first previewStarted, then holds uptimeMillis at that moment.
     * pictureFinished sets it to 0 once a success time has been reported, so finish skips the
     * failure report afterwards.
     */
    private Long beginTime = null;
    /**
     * Remembers whether the dark-light tip is showing, so onLightChanged calls showDarkTip only
     * when brightness crosses the threshold and not on every frame.
     */
    private boolean mLightDark = false;
    /**
     * Rewinds the player to the start once the beep finishes, so the next mediaPlayer.start in
     * playBeepAndVibrate plays the whole sound again.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;

    /**
     * Builds the launch intent with multi-scan turned off and the given scan type. The target
     * class comes from ImageSourcePicker, so a subclass registered there can be launched in place
     * of this one.
     */
    public static Intent createScanRegionIntent(Activity activity, int scanType) {
        Intent intent = new Intent();
        Class clz = ImageSourcePicker.getInstance().getScanRegionCameraActivityClass();
        intent.setClass(activity, clz);
        intent.putExtra(ImageSourcePicker.getInstance().get_EXTRA_MUTI_SCAN(), false);
        intent.putExtra(EXTRA_SCAN_TYPE, scanType);
        return intent;
    }

    /**
     * Creates the beep player only once, and only while playBeep is true. If loading or preparing
     * the raw sound throws, the descriptor is closed and the player released and set back to null,
     * and playBeepAndVibrate then skips the sound.
     */
    public final void initBeepPlayer() {
        if (playBeep && mediaPlayer == null) {
            // Lets the hardware volume keys adjust the music stream, which is the stream the beep
            // plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    RawRes.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor can be closed once setDataSource has returned, before prepare
                // runs.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Turns sound off whenever the ringer is silent or on vibrate, but always turns vibration on.
     * It must run before initBeepPlayer, which reads playBeep.
     */
    public final void setupBeepSettings() {
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepPlayer();
        vibrate = true;
    }

    /**
     * Milliseconds since the epoch as text. roiResult uses it as the cache key and id of a new
     * capture.
     */
    public final String currentTimeString() {
        return String.valueOf(System.currentTimeMillis());
    }

    public final void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Called when the permission request is refused; it only calls hideCameraPermissionTip. The
     * tip itself is shown by showCameraPermissionTip, which onResume calls when the permission
     * check fails.
     */
    public final void clearCameraPermissionTip() {
        hideCameraPermissionTip();
    }

    /**
     * With a null argument, used from onResume, the thumbnail shows the newest stored capture.
     * With a new capture, its upright bitmap is shown, but the box stays hidden for the very first
     * capture until the fly-in animation ends and reveals it. The unread badge appears only from
     * two captures upward; for example, three stored captures show "3".
     */
    public final void refreshThumbnail(RoiBitmap roiBitmap) {
        if (RoiBitmapStore.getList().size() > 0) {
            RoiBitmap item;
            if (roiBitmap == null) {
                // 显示缩略图
                item = (RoiBitmap) RoiBitmapStore.getList().get(RoiBitmapStore.getList().size() - 1);
                imgBox.setVisibility(View.VISIBLE);
            } else {
                item = roiBitmap;
                if (RoiBitmapStore.getList().size() == 1) {
                    // 首次扫描
                    imgBox.setVisibility(View.INVISIBLE);
                }
            }

            // Reads the upright crop by its id from imageCache; roiResult stores it before the
            // capture is added to the list.
            Bitmap displayBmp = BitmapCache.getBitmap(imageCache,
                    item.getBmpUprightId());
            imgBox.setImageBitmap(displayBmp);
        } else {
            imgBox.setVisibility(View.INVISIBLE);
        }

        // 未识别数
        if (RoiBitmapStore.getList().size() > 1) {
            redPoint.setUnreadNumber(RoiBitmapStore.getList().size());
            redPoint.setVisibility(RedPoint.VISIBLE);
        } else {
            redPoint.setVisibility(RedPoint.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Reports a failure time only when preview began more than 2000 ms ago, nothing was
        // captured, and no success was reported earlier (that resets beginTime to 0). For example,
        // a preview started 5000 ms ago with an empty list reports "5000".
        if (beginTime != null && beginTime > 0 && SystemClock.uptimeMillis() - this.beginTime > 2000 && RoiBitmapStore.getList().size() <= 0) {
            StatisticsUtil.reportValue(78502689, "filescan_fail_time", String.valueOf(SystemClock.uptimeMillis() - this.beginTime));
        }
    }

    /**
     * Shows the preview again and clears and hides the permission message, reversing
     * showCameraPermissionTip.
     */
    public final void hideCameraPermissionTip() {
        roiPreview.setVisibility(View.VISIBLE);
        cameraErrorTip.setText("");
        cameraErrorTip.setVisibility(View.GONE);
    }

    /**
     * Dismisses the dialog and drops it; showLoading recreates it when it is next needed.
     */
    @Override
    public void hideLoading() {
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    /**
     * Registers the single callback through which the preview drives this screen: preview start
     * and stop, raw frames, detected regions, picture timing and light levels.
     */
    public void initCameraCallback() {
        roiPreview.setROICallback(new ROICameraPreview.ROICallback() {

            @Override
            public void previewStarted() {
                logger.i(TAG, "preview started");
                if (beginTime == null) {
                    // Only the first start is recorded, so timings cover the whole session even if
                    // the preview restarts after onPause and onResume.
                    beginTime = SystemClock.uptimeMillis();
                }
            }

            @Override
            public void previewStopped() {
                logger.i(TAG, "preview stopped");
            }

            @Override
            public void previewCollect(byte[] data, int width, int height,
                                       int previewOrientation) {
                recyclePicture(data, width, height, previewOrientation);
            }

            @Override
            public void roiResult(Bitmap bitmap, final Point[] points) {
                // Business-card mode: the single crop leaves this screen at once and is not added
                // to RoiBitmapStore.
                if (mScanType == 2) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();

                    // These static fields in BitmapUtils are overwritten for every capture, so
                    // they always describe the most recent picture.
                    BitmapUtils.TAKE_PICTURE_HEIGHT = height;
                    BitmapUtils.TAKE_PICTURE_WIDTH = width;
                    BitmapUtils.TAKE_PICTURE_SAMPLE_SIZE = BitmapUtils
                            .calculateInSampleSize(new AreaSize(width, height));

                    double[] pointsTemp = MathUtil.getArrayFromPoints(points);
                    final Bitmap uprightBmp = BitmapUtils.getUprightBmp(bitmap, pointsTemp, false);


                    final File file = TakePhotoUtil.getOutputFile();

                    // The upload screen is opened only when getOutputFile returned a file that
                    // already exists; otherwise the crop is only logged and then dropped.
                    if (file != null && file.exists()) {

                        playBeepAndVibrate();

                        File dest = file;
                        // Writes the crop as JPEG at quality 90 over the output file, and its path
                        // is then handed to the upload activity.
                        ImageUtils.saveBitmapToDisk(uprightBmp, Bitmap.CompressFormat.JPEG, 90, dest.getAbsolutePath());

                        Intent nameCardUpLoadIntent = NameCardManager.getInstance().obtainIntent_NameCardUpLoadActivity(ScanRegionCameraActivity.this, dest.getAbsolutePath());

                        startActivity(nameCardUpLoadIntent);

                        StatisticsUtil.reportCount(78502870, "card_mobile_scan_portrait", 1);

                        return;
                    } else {
                        Logger7.logVerbose(TAG, "onActivityResult", file == null ? "" : file.exists());
                    }
                } else {
                    logger.i(TAG, "preview roiResult bitmap[%d,%d], %s",
                            bitmap.getWidth(), bitmap.getHeight(),
                            MathUtil.pointToString(points));

                    // if reach max size, then return
                    if (ImageSourcePicker.getInstance().dataListSizeMax()) {
                        return;
                    }

                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();

                    BitmapUtils.TAKE_PICTURE_HEIGHT = height;
                    BitmapUtils.TAKE_PICTURE_WIDTH = width;
                    BitmapUtils.TAKE_PICTURE_SAMPLE_SIZE = BitmapUtils
                            .calculateInSampleSize(new AreaSize(width, height));

                    logger.i(TAG, "TAKE_PICTURE_SAMPLE_SIZE = "
                            + BitmapUtils.TAKE_PICTURE_SAMPLE_SIZE);

                    String id = currentTimeString();
                    final RoiBitmap roiBitmap = new RoiBitmap(id, points);
                    // The raw frame is cached under the time-based id, and the upright crop under
                    // the id returned by getBmpUprightId.
                    imageCache.addBitmap(id, bitmap);

                    Bitmap cacheUprightBmp = BitmapCache.getBitmap(
                            imageCache, roiBitmap.getBmpUprightId());
                    // A failed crop is logged and the capture is dropped.
                    if (cacheUprightBmp == null) {
                        logger.i(TAG, "Generate upright bmp");
                        try {
                            double[] pts = MathUtil.getArrayFromPoints(points);
                            final Bitmap uprightBmp = BitmapUtils
                                    .getUprightBmp(bitmap, pts, false);

                            // The crop goes to the cache and is flushed, then is also put in the
                            // memory cache, so the UI runnable below can read it back at once.
                            imageCache.addBitmap(
                                    roiBitmap.getBmpUprightId(), uprightBmp);
                            imageCache.flush();
                            imageCache.addBitmapToMemoryCache(roiBitmap.getBmpUprightId(), uprightBmp);
                        } catch (Throwable th) {
                            logger.w(TAG, "Generate upright bmp", th);
                            return;
                        }

                    }

                    // Traces the detected corners in order as a closed outline; only its bounds
                    // are used, to place the animated image over the region.
                    final Path path = new Path();
                    for (int i = 0; i < points.length; i++) {
                        if (i == 0) {
                            path.moveTo(points[i].x, points[i].y);
                        } else {
                            path.lineTo(points[i].x, points[i].y);
                        }
                    }

                    path.close();
                    // A non-negative insertIndex puts the new capture at that position instead of
                    // at the end, and animateCapturedBitmap then opens the editor straight away.
                    if (RoiBitmapStore.insertIndex >= 0) {
                        RoiBitmapStore.getList().add(RoiBitmapStore.insertIndex, roiBitmap);
                    } else {
                        RoiBitmapStore.getList().add(roiBitmap);
                    }
                    // 动画，界面视图操作不能在子线程中。
                    ThreadUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap = BitmapCache.getBitmap(
                                    imageCache, roiBitmap.getBmpUprightId());

                            final RectF drawFrame = new RectF();
                            path.computeBounds(drawFrame, true);

                            Matrix matrix = new Matrix();

                            // If the crop and the region's bounding box differ in orientation (one
                            // taller than wide, the other wider than tall), the box is rotated 90
                            // degrees before scaling.
                            boolean portrat1 = bitmap.getHeight() > bitmap.getWidth();
                            boolean portrat2 = drawFrame.height() > drawFrame.width();

                            if (portrat1 != portrat2) {
                                matrix.postRotate(90);
                            }

                            // 按预览尺寸缩放
                            float sx = roiPreview.getWidth() * 1.0f / width;
                            float sy = roiPreview.getHeight() * 1.0f / height;
                            matrix.postScale(sx, sy, 0, 0);
                            RectF rect = new RectF();
                            matrix.mapRect(rect, drawFrame);

                            // With scale at 1 the centring terms are zero, so the animated image
                            // takes exactly the mapped rect's position and size.
                            float scale = 1f;

                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imgAnim
                                    .getLayoutParams();

                            layoutParams.topMargin = (int) rect.top
                                    + (int) ((rect.height() - rect.height() * scale) / 2);
                            layoutParams.leftMargin = (int) rect.left + (int) ((rect.width() - rect.width() * scale) / 2);
                            layoutParams.height = (int) (rect.height() * scale);
                            layoutParams.width = (int) (rect.width() * scale);
                            imgAnim.setImageBitmap(bitmap);

                            // 动画
                            animateCapturedBitmap(roiBitmap);
                        }
                    });

                }

            }

            @Override
            public void pictureStarted() {
                logger.i(TAG, "pictureStarted");
                // Debug.takePictureBegin and takePictureEnd hold wall-clock timestamps of the
                // capture for the debug helper.
                Debug.takePictureBegin = System.currentTimeMillis();

                // showLoading only recreates the dialog if it is missing; hideLoading runs when
                // the fly-in animation starts.
                showLoading();
            }

            @Override
            public void pictureFinished() {
                logger.i(TAG, "pictureFinished");
                Debug.takePictureEnd = System.currentTimeMillis();


                // Reports the time from first preview start to the first finished picture, then
                // sets beginTime to 0 so neither this report nor finish's failure report fires
                // again.
                if (beginTime != null && beginTime > 0) {
                    StatisticsUtil.reportValue(78502689, "filescan_success_time", String.valueOf(SystemClock.uptimeMillis() - beginTime));
                    beginTime = Long.valueOf(0);
                }
            }

            @Override
            public void onLightChanged(byte[] data, int width, int height, int previewOrientation, int orientationDegree) {
                // Light checks run only in business-card mode, only when the tip view exists, and
                // not while the user has switched the light on.
                if (mScanType != 2) {
                    return;
                }

                if (lightTip == null) {
                    return;
                }

                if (lightTip.isLightOn()) {//手动点击强制开灯后，不显示弱光提示
                    return;
                }

                long v = 0;
                long len = width * height;

                // Adds up the first width*height bytes as unsigned values, so a byte of -56 counts
                // as 200.
                for (int i = 0; i < len; i++) {
                    v += data[i] < 0 ? 256 + (int) data[i] : (int) data[i];
                }

                // Both operands are long, so the average is a whole number before it becomes a
                // double. For example, 8 bytes summing to 500 give 62.
                double yuvAverage = v / len;

                // Below 70 the dark tip is turned on, and at 70 or above it is turned off; each
                // change happens only on a transition of mLightDark.
                if (yuvAverage < 70 && !mLightDark) {
                    mLightDark = true;
                    lightTip.showDarkTip(mLightDark);
                }

                if (yuvAverage >= 70 && mLightDark) {
                    mLightDark = false;
                    lightTip.showDarkTip(mLightDark);
                }
            }
        });

    }

    public void recyclePicture(byte[] data, int width, int height, int previewOrientation) {
    }

    public void handleCameraErrorHint() {
    }

    /**
     * Wires every button. It relies on the views that onCreate has already looked up; lightTip in
     * particular must be present in the layout, or setting its listener fails.
     */
    public void initEvent() {
        closeBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the editor over the collected captures with request code 1008, whose OK result
        // onActivityResult passes back to the caller.
        imgBox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = BitmapEditActivity.createIntent(ScanRegionCameraActivity.this, null, mutiScan);
                startActivityForResult(i, 1008);
            }
        });

        flash.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between mode 0 and mode 2 and swaps the icon to match, so the icon
                // always reflects flashLightMode.
                if (flashLightMode == 0) {
                    flashLightMode = 2;
                    roiPreview.setFlashLightMode(flashLightMode);
                    flash.setImageResource(DrawableRes.icon_flashlight);
                } else {
                    flashLightMode = 0;
                    roiPreview.setFlashLightMode(flashLightMode);
                    flash.setImageResource(DrawableRes.icon_flashlight_off);
                }
            }
        });

        roiPreview.setFailHintClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCameraErrorHint();
            }
        });

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the album picker with request code 1; the chosen images come back through
                // onActivityResult.
                Intent intent = MediaPathUtil.getAlbumIntent(ScanRegionCameraActivity.this, WwUtil.getString(StringRes.album_title), null, 1, false, 0);
                intent.putExtra("extra_key_has_camera", false);
                intent.putExtra("extra_key_no_network_tips", WwUtil.getString(StringRes.no_network_tips));
                WwUtil.startActivityForResult(ScanRegionCameraActivity.this, 1, intent);
            }
        });

        manualAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts an empty card marked as manually entered and opens it in the edit screen,
                // skipping capture altogether.
                BusinessCard businessCard = BusinessCard.NewBusinessCard();

                WwBusinesscard.BusinessCard cardPb = businessCard.requestBusinessCardInfo();

                cardPb.isManual = true;
                businessCard.setInfo(cardPb);

                Intent intent = NameCardManager.getInstance().obtainIntent_NameCardEditActivity(ScanRegionCameraActivity.this, businessCard, null, 3);
                WwUtil.startActivity(ScanRegionCameraActivity.this, intent);
            }
        });

        cameraBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forces a picture from the button; the result arrives through the same roiResult
                // callback.
                roiPreview.takePicture(false);
            }
        });

        lightTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the tip's light state first, then sets flashLightMode to match it: 2 when
                // on, 0 when off.
                lightTip.setLightOn(!lightTip.isLightOn());

                if (lightTip.isLightOn()) {
                    flashLightMode = 2;
                    roiPreview.setFlashLightMode(flashLightMode);
                } else {
                    flashLightMode = 0;
                    roiPreview.setFlashLightMode(flashLightMode);
                }
            }
        });
    }

    @Override
    public void initLoadingView() {
        tipDialog = new TipDialog.Builder(ScanRegionCameraActivity.this).create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger7.logDebug(TAG, "onActivityResult requestCode: ", requestCode, " resultCode: ", resultCode);

        // An OK result from the editor ends this screen and forwards the editor's result data
        // unchanged to whoever started it.
        if (requestCode == 1008
                && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }

        if (requestCode == 1 && resultCode == RESULT_OK) {

            if (data == null) {
                return;
            }

            // The album returns its selection as a serialized list under this key. Each chosen
            // item whose file exists opens its own upload screen, so picking several images starts
            // several uploads.
            List<MediaSendData> files = (List<MediaSendData>) data.getSerializableExtra("album_extra_key_extra_data");
            Logger7.logDebug(TAG, "onActivityResult", "REQUEST_CODE_ADD_PICTURE_FROM_CUSTOM_ALBUM", files.size());

            for (MediaSendData mediaSendData : files) {
                int type = mediaSendData.getType();
                //仅处理图片类型
                if (type == 3) {
                    String path = mediaSendData.getContentPath();
                    if (FileUtil.fileExists(path)) {
                        startActivity(NameCardManager.getInstance().obtainIntent_NameCardUpLoadActivity(ScanRegionCameraActivity.this, mediaSendData.getContentPath()));
                        StatisticsUtil.reportCount(78502870, "card_mobile_local", 1);
                    } else {
                        // A missing file only shows a short message; the remaining items are still
                        // handled.
                        ToastUtil2.showToast("file not exist", 1);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_scan_region_camera);

        // Without external storage the screen closes at once, before the event registration and
        // the camera setup below.
        if (!FileUtils.hasSdcard()) {
            Toast.makeText(this, StringRes.no_sdcard, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Subscribes to the scan_region_finish event that onTPFEvent handles.
        WwUtil.getEventCenter().register(this, new String[]{"scan_region_finish"});


        ScanInitializer.init(getApplication());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Intent extras override the field defaults; when there are no extras, multi-scan
            // stays on and scan type stays 1.
            requestForOneDocument = extras.getBoolean(
                    EXTRA_REQUEST_ONE_DOCUMENT, false);
            mutiScan = extras.getBoolean(ImageSourcePicker.getInstance().get_EXTRA_MUTI_SCAN(), true);
            mScanType = extras.getInt(EXTRA_SCAN_TYPE, 1);
        }
        logger.i(TAG, "onCreate requestForOneDocument = "
                + requestForOneDocument);

        cameraErrorTip = (TextView) findViewById(IdRes.txt_err);
        roiPreview = (ROICameraPreview) findViewById(IdRes.roi_camera_preview);
        closeBtn = findViewById(IdRes.imgBtn_close);
        redPoint = (RedPoint) findViewById(IdRes.redpoint_notreaded);
        imgBox = (ImageView) findViewById(IdRes.imgBox);
        imgAnim = (ImageView) findViewById(IdRes.imgAnim);
        flash = (ImageView) findViewById(IdRes.flash);
        title = (TextView) findViewById(IdRes.title);
        album = (TextView) findViewById(IdRes.album);
        manualAdd = (TextView) findViewById(IdRes.manual_add);
        cameraBtn = (ImageView) findViewById(IdRes.camera_btn);
        lightTip = (NameCardLightTip) findViewById(IdRes.light_tip);

        roiPreview.setFailHintClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCameraErrorHint();
            }
        });

        //名片扫描
        if (mScanType == 2) {
            roiPreview.setIsScanNameCard(true);
            title.setText(StringRes.scan_name_card_title);
            album.setVisibility(View.VISIBLE);
            flash.setVisibility(View.GONE);
            manualAdd.setVisibility(View.VISIBLE);
            cameraBtn.setVisibility(View.GONE);
            roiPreview.setHideScanWording(true);
        }

        // The loading view, camera callback and click handlers are set up before the permission
        // request, so a camera started in the callback reports to a ready screen.
        initLoadingView();
        initCameraCallback();
        initEvent();

        setupBeepSettings();

        PermissionHelper.requestPermission(this, new PermissionHelper.PermissionCallback() {

            @Override
            public void call(boolean gotPermission) {
                if (gotPermission) {
                    logger.i(TAG, "has camera permisionn");
                    cameraGranted = true;
                    // isFirstLaunch also records the launch, so only the first start of the camera
                    // on this install receives true.
                    roiPreview.startCamera(isFirstLaunch());
                    roiPreview.setFlashLightMode(flashLightMode);
                } else {
                    clearCameraPermissionTip();
                }
            }

        });
        // The capture store is initialised at the end of onCreate; refreshThumbnail in the
        // onResume that follows reads from it.
        RoiBitmapStore.init();
    }

    /**
     * Returns true once per install: the stored flag is read with a default of true and then
     * written back as false. Later calls return false unless Debug.on is set.
     */
    public final boolean isFirstLaunch() {
        SharedPreferences sharedPreferences = getSharedPreferences(
                getString(StringRes.preference_name), Activity.MODE_PRIVATE);
        boolean isFirstLaunch = sharedPreferences.getBoolean(
                getString(StringRes.first_launch_key), true);
        if (isFirstLaunch) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(getString(StringRes.first_launch_key), false);
            // commit writes synchronously, so the flag is already false by the time onResume calls
            // this again.
            editor.commit();
        }
        return isFirstLaunch || Debug.on;
    }

    @Override
    public void onDestroy() {
        logger.i(TAG, "onDestroy");
        // The preview is released and set to null, the beep player freed, and the capture store
        // released against the cache. Clearing the cache happens on a separate thread, and any
        // error there is ignored.
        if (roiPreview != null) {
            roiPreview.release();
        }
        roiPreview = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        RoiBitmapStore.release(imageCache);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    imageCache.clearCache();
                } catch (Throwable e) {
                }
            }
        }).start();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        logger.i(TAG, "onPause");

        super.onPause();
        // The preview is paused only if the camera was ever started, which is tracked by
        // cameraGranted. The cache is flushed every time.
        if (cameraGranted) {
            roiPreview.pause();
        }
        imageCache.flush();
    }

    @Override
    public void onResume() {
        logger.i(TAG, "onResume");
        super.onResume();

        // The permission is checked again on each resume, so a permission granted from the
        // settings screen opened by the tip starts the camera here.
        if (PermissionHelper.checkPermission(this)) {
            logger.i(TAG, " onResume getHasStartCamera "
                    + roiPreview.getHasStartCamera());
            hideCameraPermissionTip();
            cameraGranted = true;
            // Starts the camera only if it has not started yet; otherwise it just resumes it and
            // reapplies the current flash mode.
            if (!roiPreview.getHasStartCamera()) {
                roiPreview.startCamera(isFirstLaunch());
            }
            roiPreview.resume();
            roiPreview.setFlashLightMode(flashLightMode);
        } else {
            showCameraPermissionTip();
        }

        refreshThumbnail(null);
        // Saves the capture store to the cache 3000 ms after resuming.
        TaskExecutor2.postDelayed(new Runnable() {
            public void run() {
                RoiBitmapStore.persist(imageCache);
            }
        }, 3000);

    }


    @Override
    public void onTPFEvent(String eventName, int param1, int param2, int param3, Object data) {
        if (eventName.equals("scan_region_finish")) {
            Logger7.logInfo(TAG, eventName);

            // Ignores the event if the screen is already closing, so finish is not called twice.
            if (this.isFinishing()) {
                return;
            }

            ScanRegionCameraActivity.this.finish();
        }
    }

    public final void showCameraPermissionTip() {
        roiPreview.setVisibility(View.GONE);
        cameraErrorTip.setVisibility(View.VISIBLE);
        cameraErrorTip.setText(StringRes.camera_permission_tip);
        // Tapping the message opens the system settings for this app, so the user can grant the
        // camera there.
        cameraErrorTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.openAppSettings(ScanRegionCameraActivity.this);
            }
        });
    }

    @Override
    public void showLoading() {
        if (tipDialog == null) {
            initLoadingView();
        }
    }

    /**
     * 动画
     */
    public void animateCapturedBitmap(RoiBitmap roiBitmap) {
        refreshThumbnail(roiBitmap);

        imgAnim.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = imgAnim.getLayoutParams();

        final int[] rightLoc = new int[2];
        imgBox.getLocationInWindow(rightLoc);

        final int[] leftLoc = new int[2];
        roiPreview.getLocationInWindow(leftLoc);

        // Turns the thumbnail's window position into coordinates relative to the preview, which is
        // the frame the animated image is laid out in.
        rightLoc[0] = rightLoc[0] - leftLoc[0];
        rightLoc[1] = rightLoc[1] - leftLoc[1];

        // The pivot is the thumbnail's bottom-right corner, so the image shrinks toward that
        // corner instead of its own centre.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1,
                (imgBox.getWidth() + 0f) / (float) layoutParams.width, 1,
                (imgBox.getHeight() + 0f) / (float) layoutParams.height,
                rightLoc[0] + imgBox.getWidth(),
                rightLoc[1] + imgBox.getHeight());
        scaleAnimation.setDuration(500);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation arg0) {
                hideLoading();
            }

            public void onAnimationRepeat(Animation arg0) {
            }

            // When the animation ends, the image is hidden and cleared, and the thumbnail and
            // badge are updated from the store. The editor then opens if the capture was an
            // insertion, or, with a count message, if the limit has been reached.
            public void onAnimationEnd(Animation arg0) {

                imgAnim.setVisibility(View.INVISIBLE);
                imgAnim.clearAnimation();

                if (RoiBitmapStore.getList().size() > 0) {
                    imgBox.setVisibility(View.VISIBLE);
                } else {
                    imgBox.setVisibility(View.INVISIBLE);
                }

                // 未识别数
                if (RoiBitmapStore.getList().size() > 1) {
                    redPoint.setUnreadNumber(RoiBitmapStore.getList().size());
                    redPoint.setVisibility(RedPoint.VISIBLE);
                } else {
                    redPoint.setVisibility(RedPoint.GONE);
                }

                imgAnim.setImageBitmap(null);

                if (RoiBitmapStore.insertIndex >= 0) {
                    Intent i = BitmapEditActivity.createIntent(ScanRegionCameraActivity.this, null, mutiScan);
                    startActivityForResult(i, 1008);
                } else if (ImageSourcePicker.getInstance().dataListSizeMax()) {
                    ToastUtil2.showToastWithDuration(WwUtil.formatString(StringRes.picture_count_limit, RoiBitmapStore.maxCount), Toast.LENGTH_SHORT);
                    Intent i = BitmapEditActivity.createIntent(ScanRegionCameraActivity.this, null, mutiScan);
                    startActivityForResult(i, 1008);
                }
            }
        });

        // The animation is started through TaskExecutor2 with zero delay instead of directly,
        // after the layout parameters set in roiResult.
        TaskExecutor2.postDelayed(new Runnable() {
            public void run() {
                imgAnim.startAnimation(scaleAnimation);
            }
        }, 0);
    }
}

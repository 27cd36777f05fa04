/*
 * Runs a camera scanning screen that decodes QR or bar codes and routes the decoded text. Callers
 * build the launch Intent with createScanIntent or startScan, which carry scan type, description,
 * an optional wrapped result callback and flags, and initData reads them back. Once the preview
 * surface exists and camera permission is granted, initCamera2 opens the camera and creates the
 * CaptureActivityHandler. Decoded results come back through handleDecode2, which either hands some
 * strings to other screens or reports the text to the callback and as the activity result. onPause
 * and onStop drop the handler, stop the preview and release the wake lock, so onResume must
 * rebuild them.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.mining.app.zxing.view.ViewfinderView;
import com.tencent.qbar.WwQbarNative;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;

import java.io.IOException;

import unnamed.AnimRes;
import unnamed.CallbackHolder;
import unnamed.CameraManager;
import unnamed.CancelableCallback;
import unnamed.ColorRes11;
import unnamed.DialogUtil;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.Logger7;
import unnamed.MediaPathUtil;
import unnamed.PermissionHelper;
import unnamed.QrScanHandler;
import unnamed.RawRes;
import unnamed.ResourceIds19;
import unnamed.ScanResultCallback2;
import unnamed.ScanViewInterface;
import unnamed.VoipManager;
import unnamed.WebNavigator;
import unnamed.WxAppProvider;

@SwipeBackAttribute(1)
public class QRScannerActivity extends LoginScannerActivity
		implements SurfaceHolder.Callback, TopBarView.OnButtonClickListener, ScanViewInterface
{
	/**
	 * Tested against mScanType through WwUtil.hasFlag in initCamera2; startScan always launches
	 * with SCAN_TYPE_QR_CODE.
	 */
	public final static int SCAN_TYPE_QR_CODE = 1;
	public final static int SCAN_TYPE_BAR_CODE = 2;
	
	/**
	 * The static builders and initData use matching string literals rather than these constants,
	 * so a renamed key must change in both places.
	 */
	public final static String EXTRA_SCAN_TYPE = "extra_scan_type";
	public final static String EXTRA_SCAN_DESC = "extra_scan_desc";
	public final static String EXTRA_SCAN_RESULT_LISTENER = "extra_scan_result_listener";
	public final static String EXTRA_SCAN_RESULT = "scan_result";
	public final static String EXTRA_SCAN_SHOW_MORE = "extra_scan_has_more";
	private final static String EXTRA_SCAN_ALL_RESULT = "extra_scan_all_result";
	private final static String TAG = "QRScannerActivity";

	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
	 * the camera now and waiting for surfaceCreated.
	 */
	private boolean hasSurface;
	/**
	 * Recomputed from the ringer mode on each onResume; when false, initBeepPlayer creates no
	 * player.
	 */
	private boolean playBeep;

	private String mScanDesc;
	private int mScanType;

	private TopBarView mTopBarView = null;
	/**
	 * Stays true when the launch Intent lacks the extra, and controls whether the album button is
	 * added to the top bar.
	 */
	private boolean mHasMore = true;
	/**
	 * When true, handleDecode2 skips every special-link branch and always returns the raw text.
	 */
	public boolean mRetAll;

	/**
	 * Created in initCamera2 only while null and set back to null in onPause and onStop, so each
	 * resume builds a new one.
	 */
	private CaptureActivityHandler handler;

	private ViewfinderView mViewfinderView;
	private MediaPlayer mediaPlayer;
	private boolean vibrate;
	private static final float BEEP_VOLUME = 0.10f;
	private static final long VIBRATE_DURATION = 200L;
	private PowerManager.WakeLock wakeLock = null;


	private ScanResultCallback2 mOnQrScanResultListener;
	/**
	 * Set once the callback has received a result, so onDestroy calls onCancel only on a callback
	 * that never got one.
	 */
	private boolean hasNotifyScanResult = false;

	/**
	 * Lets the permission callback reach the private initCamera2.
	 */
	public static boolean initCameraOn(QRScannerActivity qRScannerActivity, SurfaceHolder surfaceHolder) {
		return qRScannerActivity.initCamera2(surfaceHolder);
	}

	public static CaptureActivityHandler getCaptureHandler(QRScannerActivity qRScannerActivity) {
		return qRScannerActivity.handler;
	}

	/**
	 * Same Intent as createScanIntent plus the flag that sets mRetAll, so every decode is returned
	 * unrouted.
	 */
	public static Intent createScanAllResultIntent(int i, String str, ScanResultCallback2 scanResultCallback2) {
		Intent scanIntent = createScanIntent(i, str, scanResultCallback2);
		scanIntent.putExtra("extra_scan_all_result", true);
		return scanIntent;
	}
	/**
	 * The callback is wrapped with CallbackHolder and read back in initData through
	 * PendingMethod.fromIntent; a null callback leaves the extra out.
	 */
	public static Intent createScanIntent(int i, String str, ScanResultCallback2 scanResultCallback2) {
		Intent intent = new Intent(WwUtil.appContext, QRScannerActivity.class);
		intent.putExtra("popupAnimation", true);
		intent.putExtra("extra_scan_type", i);
		intent.putExtra("extra_scan_desc", str);
		if (scanResultCallback2 != null) {
			intent.putExtra("extra_scan_result_listener", CallbackHolder.wrap(scanResultCallback2));
		}
		return intent;
	}
	/**
	 * Does nothing when the VoIP check returns true; otherwise it starts a type 1 scan, with z
	 * stored as the flag that shows the album button.
	 */
	public static void startScan(Context context, String str, boolean z, ScanResultCallback2 scanResultCallback2) {
		if (VoipManager.getInstance().checkVoip(true)) {
			return;
		}
		Intent createScanIntent = createScanIntent(1, str, scanResultCallback2);
		createScanIntent.putExtra("extra_scan_has_more", z);
		context.startActivity(createScanIntent);
	}

	/**
	 * Built once per activity instance and reused across resumes until onDestroy releases it; an
	 * IOException resets the field to null, so no beep player is kept.
	 */
	private void initBeepPlayer() {
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			MediaPlayer mediaPlayer = new MediaPlayer();
			this.mediaPlayer = mediaPlayer;
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Rewinding on completion lets the same prepared player play again from the start.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					mediaPlayer.seekTo(0);
				}
			});
			AssetFileDescriptor openRawResourceFd = getResources().openRawResourceFd(RawRes.beep);
			try {
				mediaPlayer.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(), openRawResourceFd.getLength());
				openRawResourceFd.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException unused) {
				this.mediaPlayer = null;
			}
		}
	}

	/**
	 * Camera setup runs only from the permission callback; on denial the preview view is set to
	 * GONE and the denied dialog is shown, leaving the screen without a camera.
	 */
	private void checkCameraPermissionAndInit(final SurfaceHolder surfaceHolder) {
		PermissionHelper.request(this, new PermissionHelper.PermissionCallback() {
			@Override
			public void call(boolean z) {
				if (z) {
					QRScannerActivity.initCameraOn(QRScannerActivity.this, surfaceHolder);
				} else {
					QRScannerActivity.this.findViewById(IdRes7.preview_view).setVisibility(8);
					PermissionHelper.showDeniedDialog(QRScannerActivity.this, ResourceIds19.camera_permission_denied, null);
				}
			}
		});
	}

	/**
	 * Returns true when the driver opened without an exception. On failure it hides the preview,
	 * stops the viewfinder and shows a dialog whose confirm button finishes the activity.
	 */
	private boolean initCamera2(SurfaceHolder surfaceHolder) {
		findViewById(IdRes7.preview_view).setBackgroundColor(WwUtil.getColor(ColorRes11.preview_background));
		boolean z = true;
		try {
			CameraManager.get().openDriver(surfaceHolder);
			// Keeps an existing handler when the camera is reopened without an onPause or onStop
			// in between.
			if (handler == null) {
				handler = new CaptureActivityHandler(this, true, this.mScanType);
				handler.i(WwUtil.hasFlag(this.mScanType, 1), WwUtil.hasFlag(this.mScanType, 2));
			}
		} catch (Exception e) {
			// Any exception, not only I/O, is treated as failure to open the camera.
			Logger7.logError(TAG, e.getMessage());
			z = false;
		}
		if (z) {
			// Clears the placeholder background once the first preview frame arrives
			CameraManager.get().setPreviewHandler(new Handler() {
				@Override
				public void handleMessage(Message message) {
					QRScannerActivity.this.findViewById(IdRes7.preview_view).setBackgroundDrawable(null);
					// Unregistering inside the first message makes this a one-shot callback, so
					// later frames leave the view alone.
					CameraManager.get().setPreviewHandler(null, 0);
					// The handler may already be null here if onPause ran before the first frame
					// arrived.
					if (QRScannerActivity.getCaptureHandler(QRScannerActivity.this) != null) {
						QRScannerActivity.getCaptureHandler(QRScannerActivity.this).g();
					}
				}
			}, 0);
			mViewfinderView.setVisibility(View.VISIBLE);
			mViewfinderView.d();
		} else {
			findViewById(IdRes7.preview_view).setVisibility(8);
			DialogUtil.showConfirmDialog(this,
					null, WwUtil.getString(ResourceIds19.camera_open_failed),
					WwUtil.getString(ResourceIds19.confirm),
					null, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							finish();
						}
					});
			mViewfinderView.setVisibility(View.INVISIBLE);
			mViewfinderView.e();
		}
		return z;
	}

	@Override
	public WwQbarNative getQbarNative() {
		return handler.d();
	}

	@Override
	public void releaseWakeLock() {
		// Nulling the field after release lets acquireWakeLock create a new lock on the next
		// resume.
		PowerManager.WakeLock wakeLock = this.wakeLock;
		if (wakeLock != null && wakeLock.isHeld()) {
			this.wakeLock.release();
			this.wakeLock = null;
		}
	}

	@Override
	public void resetViewfinder() {
		mViewfinderView.b();
	}

	@Override
	public ViewfinderView getViewfinderView() {
		return mViewfinderView;
	}

	@Override
	public void bindView() {
		super.bindView();
		mViewfinderView = (ViewfinderView) findViewById(IdRes7.viewfinder_view);
		mTopBarView = (TopBarView) findViewById(IdRes7.top_bar_view);
	}

	@Override
	public void doPopDownAnimation() {
		int i = AnimRes.pop_down;
		overridePendingTransition(i, i);
	}

	@Override
	public void acquireWakeLock(Context context) {
		// A new lock is made only when no lock object exists; the 600000 ms timeout releases it
		// after ten minutes even if releaseWakeLock is never called.
		if (wakeLock == null) {
			PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			if (powerManager != null) {
				PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(10, "Scan Lock");
				this.wakeLock = newWakeLock;
				newWakeLock.acquire(600000L);
			}
		}
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	public void handleDecode2(String str, String str2, boolean z) {
		Intent intent;
        if (!mRetAll) {
            // When the provider takes the code, the method returns and the scanner stays open.
            if (WxAppProvider.getWxApp().jumpWxCodeScan(this, str2, str, true, null, z ?  2 : 1)) {
                return;
            }

            // Empty text is only logged, and the scanner stays open for another try.
            if (TextUtils.isEmpty(str)) {
                Logger7.logWithLevel(5, TAG, "qrString is null, type:" + str2 + ",img:" + z);
                return;
            }

            // The matching confirm link opens a fixed admin page in a web view and closes the
            // scanner.
            if (str.startsWith("https://open.weixin.qq.com/connect/confirm")) {
            	WebNavigator.getInstance().startWebActivity(null,
            			WwUtil.buildUrl("http://wwlocal.qq.com/wework_admin/wechat_scan"));
            	finish();
            	return;
			}

            // Links with either prefix go to QrScanHandler, and the scanner is not finished here.
            if (str.startsWith("https://work.weixin.qq.com/u/")
					|| str.startsWith("https://work.weixin.qq.com/ct")) {
            	QrScanHandler.checkFriendQrCodeNeedLoginSaas(this, str);
            	return;
            }
        }
		// Reached for any other text, or for every decode when mRetAll is set; the text goes both
		// to the callback and back as RESULT_OK under the scan_result extra.
		CancelableCallback cancelableCallback = this.mOnQrScanResultListener;
		if (cancelableCallback != null) {
			cancelableCallback.onCallback(this, new Object[]{str});
			hasNotifyScanResult = true;
		}
		intent = new Intent();
		intent.putExtra("scan_result", str);
		setResult(-1, intent);
		finish();
	}

	@Override
	public void initData(Context context, AttributeSet attributeSet) {
		super.initData(context, attributeSet);
		Intent intent = getIntent();
		if (intent != null) {
			this.mScanType = intent.getIntExtra("extra_scan_type", this.mScanType);
			this.mScanDesc = intent.getStringExtra("extra_scan_desc");
			this.mHasMore = intent.getBooleanExtra("extra_scan_has_more", this.mHasMore);
			this.mRetAll = intent.getBooleanExtra("extra_scan_all_result", false);
			this.mOnQrScanResultListener = (ScanResultCallback2) PendingMethod.fromIntent(intent, "extra_scan_result_listener");
		}
		CameraManager.init(getApplication());
		hasSurface = false;
	}

	@Override
	public View initLayout(LayoutInflater layoutInflater) {
		setContentView(LayoutRes7.qr_scanner_layout);
		return null;
	}

	@Override
	public void initView() {
		super.initView();
		mTopBarView.setButton(1, DrawableRes8.top_bar_back, null);
		mTopBarView.setButton(2, -1, ResourceIds19.scan_title);
		if (this.mHasMore) {
			mTopBarView.setButton(8, -1, ResourceIds19.album);
		}
		mTopBarView.setOnButtonClickedListener(this);
	}

	@Override
	public void onDestroy() {
		CancelableCallback cancelableCallback = this.mOnQrScanResultListener;
		// onCancel is sent only when a callback exists and was never notified, for example when
		// the user leaves without scanning.
		if (!(cancelableCallback == null || this.hasNotifyScanResult)) {
			cancelableCallback.onCancel();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The same teardown runs again in onStop; the null check there skips handler.f() if
		// onPause already cleared the handler.
		if (handler != null) {
			handler.f();
			handler = null;
		}
		CameraManager.get().stopPreview();
		mViewfinderView.e();
		releaseWakeLock();
	}

	@Override
	public void onResume() {
		super.onResume();
		VoipManager.getInstance().checkVoip(true);
		SurfaceHolder holder = ((SurfaceView) findViewById(IdRes7.preview_view)).getHolder();
		// A surface that survived the pause lets the camera reopen at once; otherwise the holder
		// callback is added and surfaceCreated starts setup. The callback can be added on more
		// than one resume, and the hasSurface guard in surfaceCreated stops a second setup.
		if (hasSurface) {
			checkCameraPermissionAndInit(holder);
		} else {
			holder.addCallback(this);
			holder.setType(3);
		}
		playBeep = true;
		// Any ringer mode other than normal turns the beep off.
		if (((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepPlayer();
		vibrate = true;
		acquireWakeLock(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (handler != null) {
			handler.f();
			handler = null;
		}
		CameraManager.get().stopPreview();
		mViewfinderView.e();
		releaseWakeLock();
	}

	@Override
	public void onTopBarViewButtonClicked(View view, int i) {
		// Button 1 finishes; button 8, added only when mHasMore is set, opens the media picker,
		// whose result comes back under request code 1000.
		if (i != 1) {
			if (i == 8) {
				Intent buildPickerIntent = MediaPathUtil.buildPickerIntent(this, WwUtil.getString(ResourceIds19.confirm), "", 1, false, 2);
				buildPickerIntent.putExtra("extra_key_preview_has_bottom_bar", false);
				startActivityForResult(buildPickerIntent, 1000);
			}
		} else {
			finish();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// Only the first creation after a destroy starts camera setup.
		if (!hasSurface) {
			hasSurface = true;
			checkCameraPermissionAndInit(surfaceHolder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		// Clearing the flag makes the next onResume wait for surfaceCreated instead of reusing a
		// surface that is gone.
		hasSurface = false;
	}
}

/*
 * Runs a camera preview that decodes QR codes and routes each decoded string to an action: login
 * keys start a QR login through LoginService, and other recognized links and schemes open web
 * pages, contact details, applets or other handlers, or are returned to the caller. The camera
 * starts from surfaceCreated or onResume, passes through ensureCameraPermission to initCamera,
 * which opens the camera driver and creates the CaptureActivityHandler. Decoded text arrives in
 * onScanResult, goes through QrScanHandler.decodeUrlIfNeeded and ends in handleDecode2. An image
 * picked from the album comes back through onActivityResult, is decoded by QrScanner and then
 * takes the same path. The fields hasSurface, handler and wakeLock are shared between the
 * lifecycle methods: onPause and surfaceDestroyed release the camera and drop the handler, and the
 * next onResume or surfaceCreated builds them again.
 */
package com.tencent.wework.login.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.mining.app.zxing.view.ViewfinderView;
import com.tencent.mm.api.FutureCallback;
import com.tencent.qbar.WwQbarNative;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.namecard.NameCardLightTip;
import com.tencent.wework.enterprisemgr.api.LishiBuyAndPayCallback;
import com.tencent.wework.login.api.LoginScannerActivity_Params;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.IGetUserOrWeixinCallback;
import com.tencent.weworklocal.foundation.callback.ILoginByQrCodeCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.LoginService;
import com.tencent.weworklocal.foundation.model.User;

import java.io.IOException;
import java.util.List;

import unnamed.AnimRes;
import unnamed.AppConfig;
import unnamed.AppletNavigator;
import unnamed.CameraManager;
import unnamed.ColorRes11;
import unnamed.ContactNavigator;
import unnamed.DialogUtil;
import unnamed.DrawableRes8;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.FriendsProvider;
import unnamed.IdRes7;
import unnamed.IntentExtrasReader;
import unnamed.IntentFactory;
import unnamed.IntentKeys;
import unnamed.LayoutRes7;
import unnamed.MediaPathUtil;
import unnamed.MeetingManager;
import unnamed.MessageManager;
import unnamed.PermissionHelper;
import unnamed.QrScanHandler;
import unnamed.QrScanner;
import unnamed.QrUrlChecker;
import unnamed.RawRes;
import unnamed.ResourceIds19;
import unnamed.ScanActionCallback;
import unnamed.ScanHost;
import unnamed.ScanResultCallback;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;
import unnamed.VoipManager;
import unnamed.VoipMeetingJumpRouter;
import unnamed.WebNavigator;
import unnamed.Logger7;
import unnamed.AccountProvider;
import unnamed.WxAppProvider;

public class LoginScannerActivity extends SuperActivity implements TopBarView.OnButtonClickListener, ScanHost, SurfaceHolder.Callback, View.OnClickListener, ScanResultCallback {
    private static final String TAG = "loginScan";
    /**
     * Created by initCamera only while null, and set back to null by releaseCamera, so it is null
     * before the camera opens and after each release; every caller here checks it first, except
     * getQbarNative and one branch of handleDecode2.
     */
    private CaptureActivityHandler handler;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to choose between
     * starting the camera at once and waiting for the surface callback.
     */
    private boolean hasSurface;
    private String characterSet;
    private static final float BEEP_VOLUME = 0.1f;
    private static final long VIBRATE_DURATION = 200;
    private NameCardLightTip mLightTip;
    private boolean playBeep;
    private boolean vibrate;
    private ViewfinderView mViewfinderView = null;
    private TopBarView mTopBarView = null;
    private TextView mQRText = null;
    private TextView mQRTips = null;
    private ImageView mQRImage = null;
    private SurfaceView mSurfaceView = null;
    private RelativeLayout mNoNetworkFrame = null;
    private MediaPlayer mediaPlayer;
    /**
     * Set before a login request is sent and cleared in its callback, so a second decoded login
     * key is ignored while one request is still pending.
     */
    private boolean mIsTryLoginScan = false;
    private boolean mIsFromFriendAdd = false;
    private boolean mIsFromLogin = false;
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Holds 2 while the torch was switched on through the light tip and 0 otherwise; only
     * setupFlashToggle and turnOffFlashLight write it.
     */
    public int mFlashLightMode = 0;
    /**
     * Records whether the dark-scene tip is currently shown, so showDarkTip is called only when
     * the state actually changes.
     */
    private boolean mIsLightShow = false;
    /**
     * Read from the extra_scheme_jump_host intent extra in initData and becomes null when that
     * extra is absent, which is why isHongbaoPayScheme checks for null.
     */
    private String mSchemeHost = "";
    /**
     * Seeks the beep back to the start after each playback, so the next start() in
     * playBeepAndVibrate plays it again from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Album decode results come through here. The decoded block becomes the result, and the type
     * becomes the remark, in the argument order that onScanResult expects; no thumbnail is passed
     * and overtime is true.
     */
    private void handleScanResult(String type, String block) {
        onScanResult(block, type, (byte[]) null, true, false);
    }

    private void onQrTextClick(View v) {
        showQRCodeCardMenu();
    }

    private void onQrImageClick(View v) {
        showQRCodeCardMenu();
    }

    public final boolean isHongbaoPayScheme() {
        return this.mSchemeHost != null && this.mSchemeHost.equals("hongbaoPay");
    }

    /**
     * Places the light tip 70 dp above the bottom of the scan frame. For example, with a frame
     * bottom at 900 px on a density-3 screen, 70 dp is 210 px, so topMargin becomes 690. Returns
     * without change when the frame or the tip is missing, and any exception is swallowed.
     */
    public final void adjustLightTipMargin() {
        try {
            Rect rect = getViewfinderView().getScanFrame();
            if (rect == null) {
                return;
            }
            LinearLayout linearLayout = this.mLightTip;
            if (linearLayout == null) {
                return;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
            lp.topMargin = rect.bottom - WwUtil.dip2px(70.0f);
        } catch (Throwable th) {
        }
    }

    /**
     * A plain login key carries no SaaS key, so an empty saas code is passed on.
     */
    public void loginWithCode(String code) {
        loginWithSaasCode(code, "");
    }

    /**
     * Works as a one-shot guard: it returns at once if a request is already pending or the code is
     * null. The log lines print "***" in place of the code, and in place of the saas code when
     * that is not empty.
     */
    public void loginWithSaasCode(final String code, final String saasCode) {
        if (this.mIsTryLoginScan || code == null) {
            Logger7.warn("loginScan", "loginScan return code: ", code != null ? "***" : null, " mIsTryLoginScan: ", Boolean.valueOf(this.mIsTryLoginScan), "saasCode: ", TextUtils.isEmpty(saasCode) ? saasCode : "***");
            return;
        }
        this.mIsTryLoginScan = true;
        LoginService loginService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService();
        Logger7.info(TAG, "loginScan code ***, saasCode:" + (TextUtils.isEmpty(saasCode) ? saasCode : "***"));
        // The callback clears the pending flag first, so a failed attempt lets a new scan try
        // again.
        loginService.LoginSaasByQrCode(code, 1, new ILoginByQrCodeCallback() {
            @Override
            public void onResult(int result, int saasType) {
                Logger7.info(LoginScannerActivity.TAG, "loginScan erro:", Integer.valueOf(result), Integer.valueOf(saasType));
                LoginScannerActivity.this.mIsTryLoginScan = false;
                // A nonzero result shows the error text from interpretLoginErrorCode and calls the
                // handler's g() when a handler exists. The activity stays open in that case.
                if (result != 0) {
                    ToastUtil2.show(AccountProvider.get().interpretLoginErrorCode(result, 0, 0, ""), 3);
                    if (LoginScannerActivity.this.handler != null) {
                        LoginScannerActivity.this.handler.g();
                    }
                    return;
                }
                // On success the user gets beep and vibration feedback, the PC login confirmation
                // opens with the same code and SaaS values, and this scanner closes.
                LoginScannerActivity.this.playBeepAndVibrate();
                AccountProvider.get().startLoginPcActivity(LoginScannerActivity.this, code, 2, saasType, saasCode);
                LoginScannerActivity.this.finish();
            }
        });
    }

    /**
     * Gives the surface's bounds in its parent's coordinates. The rect stays empty when onResume
     * has not yet looked up mSurfaceView.
     */
    @Override
    public Rect getPreviewRect() {
        Rect rect = new Rect();
        if (this.mSurfaceView != null) {
            rect.left = this.mSurfaceView.getLeft();
            rect.top = this.mSurfaceView.getTop();
            rect.right = rect.left + this.mSurfaceView.getWidth();
            rect.bottom = rect.top + this.mSurfaceView.getHeight();
        }
        return rect;
    }

    /**
     * Moves the viewfinder's scan frame down by the top bar height. For example, a frame top at
     * 300 with a 150 px bar becomes 450. Returns null when there is no viewfinder or no frame.
     */
    @Override
    public Rect getScanRect() {
        Rect frameRect = null;
        if (getViewfinderView() != null) {
            frameRect = getViewfinderView().getScanFrame();
            if (frameRect == null) {
                return frameRect;
            }
            frameRect.top += this.mTopBarView.getHeight();
            frameRect.bottom += this.mTopBarView.getHeight();
        }
        return frameRect;
    }

    /**
     * Failures from the camera manager are only logged, so a zoom request can never crash the
     * gesture handling.
     */
    @Override
    public void setZoom(int factor) {
        try {
            CameraManager.get().setZoom(factor);
        } catch (Exception e) {
            Log.w("zoom", e);
        }
    }

    /**
     * Takes the native decoder from the capture handler, so it needs initCamera to have run and
     * releaseCamera not to have run since.
     */
    @Override
    public WwQbarNative getQbarNative() {
        return this.handler.d();
    }

    /**
     * -1 is Activity.RESULT_OK, so a cancelled pick is ignored. Only the first selected path is
     * decoded, and any exception while reading or decoding is printed and dropped.
     */
    public final void handleImagePickResult(int resultCode, Intent data) {
        if (-1 == resultCode) {
            try {
                List<String> ret = MessageManager.get().obtainSelectedImagePathList(data);
                Logger7.warn("loginScan", "path: ", ret.get(0));
                if (ret.size() >= 1) {
                    QrScanner.decodeFile(ret.get(0), (type, block) -> handleScanResult(type, block));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * playBeep is false when the ringer mode was not normal at setup or when the player could not
     * be prepared. vibrate is set to true in initData, and each vibration lasts 200 ms.
     */
    public final void playBeepAndVibrate() {
        if (this.playBeep && this.mediaPlayer != null) {
            this.mediaPlayer.start();
        }
        if (this.vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService("vibrator");
            vibrator.vibrate(200L);
        }
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return this.mViewfinderView;
    }

    @Override
    public boolean isMultiCodeScan() {
        return false;
    }

    /**
     * The steps run in this order: the viewfinder's e(), then the handler's f(), then the handler
     * is dropped so that initCamera builds a fresh one, then the camera driver is closed. Several
     * lifecycle paths call this, and a repeat call skips the handler step because the field is
     * already null.
     */
    public final void releaseCamera() {
        if (this.mViewfinderView != null) {
            this.mViewfinderView.e();
        }
        if (this.handler != null) {
            this.handler.f();
            this.handler = null;
        }
        CameraManager cameraManager = CameraManager.get();
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
    }

    public void releaseWakeLock() {
        // The lock is released only when still held. The field is reset in either case, so the
        // next acquireWakeLock takes a new lock.
        if (this.wakeLock != null) {
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
            this.wakeLock = null;
        }
    }

    /**
     * When the device is connected the no-network frame is hidden (8 is GONE) and the viewfinder's
     * d() runs. Otherwise the frame is shown and e() runs. Does nothing if the frame view was not
     * found.
     */
    public final void updateNetworkState() {
        if (this.mNoNetworkFrame != null) {
            if (NetworkUtil.isNetworkConnected()) {
                this.mNoNetworkFrame.setVisibility(8);
                this.mViewfinderView.d();
                return;
            }
            this.mNoNetworkFrame.setVisibility(0);
            this.mViewfinderView.e();
        }
    }

    /**
     * Returns null for a null activity. The popupAnimation flag and the parameters object travel
     * as extras.
     */
    public static Intent createIntent(Activity activity, LoginScannerActivity_Params params) {
        if (activity == null) {
            return null;
        }
        Intent intent = new Intent(activity, LoginScannerActivity.class);
        intent.putExtra("popupAnimation", true);
        intent.putExtra(IntentKeys.EXTRA_PARAMS, params);
        return intent;
    }

    public static boolean startScanner(Activity activity) {
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(activity, LoginScannerActivity.class);
        intent.putExtra("popupAnimation", true);
        activity.startActivity(intent);
        return true;
    }

    /**
     * Request code 1001 is used, and EXTRA_FROM_LOGIN is set. With that flag isLoginActivity
     * returns true, the album option is hidden and the tip text is left as the layout defines it.
     */
    public static boolean startScannerForResult(Activity activity) {
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(activity, LoginScannerActivity.class);
        intent.putExtra("popupAnimation", true);
        intent.putExtra(IntentKeys.EXTRA_FROM_LOGIN, true);
        activity.startActivityForResult(intent, 1001);
        return true;
    }

    @Override
    public void refreshViewfinder() {
        this.mViewfinderView.b();
    }

    /**
     * The work is posted to the capture handler's thread, so nothing happens before the camera has
     * started. It also does nothing while the torch is on, because the dark tip only matters when
     * the light is off.
     */
    @Override
    public void updateLightTip(final boolean status) {
        if (getHandler() == null) {
            return;
        }
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (LoginScannerActivity.this.mLightTip == null || LoginScannerActivity.this.mLightTip.isLightOn()) {
                    return;
                }
                LoginScannerActivity.this.adjustLightTipMargin();
                if (status && !LoginScannerActivity.this.mIsLightShow) {
                    LoginScannerActivity.this.mIsLightShow = true;
                    LoginScannerActivity.this.mLightTip.showDarkTip(LoginScannerActivity.this.mIsLightShow);
                }
                if (!status && LoginScannerActivity.this.mIsLightShow) {
                    LoginScannerActivity.this.mIsLightShow = false;
                    LoginScannerActivity.this.mLightTip.showDarkTip(LoginScannerActivity.this.mIsLightShow);
                }
            }
        });
    }

    @Override
    public void doPopDownAnimation() {
        overridePendingTransition(AnimRes.pop_down, AnimRes.pop_down);
    }

    /**
     * The cover view is made visible (0 is VISIBLE) after the finish request has been made.
     */
    @Override
    public void finish() {
        super.finish();
        View v = findViewById(IdRes7.cover_view);
        if (v != null) {
            v.setVisibility(0);
        }
    }

    /**
     * Flag 10 is PowerManager.SCREEN_BRIGHT_WAKE_LOCK, which keeps the screen bright during
     * scanning. The 600000 ms timeout means the lock lapses on its own after 10 minutes. A lock is
     * created only when the field is null, which releaseWakeLock restores.
     */
    public void acquireWakeLock(Context context) {
        if (this.wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService("power");
            if (pm != null) {
                this.wakeLock = pm.newWakeLock(10, "Scan Lock");
                this.wakeLock.acquire(600000L);
            }
        }
    }

    /**
     * initView and the camera code use these views without null checks, so the layout must contain
     * all of them.
     */
    @Override
    public void bindView() {
        super.bindView();
        this.mViewfinderView = (ViewfinderView) findViewById(IdRes7.viewfinder_view);
        this.mTopBarView = (TopBarView) findViewById(IdRes7.top_bar);
        this.mNoNetworkFrame = (RelativeLayout) findViewById(IdRes7.no_network_frame);
        this.mLightTip = (NameCardLightTip) findViewById(IdRes7.light_tip);
    }

    public final void turnOffFlashLight() {
        if (this.mLightTip != null && this.mLightTip.isLightOn()) {
            this.mLightTip.setLightOn(!this.mLightTip.isLightOn());
            this.mIsLightShow = false;
            this.mLightTip.showDarkTip(this.mIsLightShow);
            this.mFlashLightMode = 0;
            CameraManager.get().setFlashMode("off");
        }
    }

    @Override
    public Handler getHandler() {
        return this.handler;
    }

    /**
     * Ringer mode 2 is AudioManager.RINGER_MODE_NORMAL, so silent and vibrate modes turn the beep
     * off. playBeep must be decided before initBeepSound, which builds the player only when the
     * beep is on. setType(3) is SURFACE_TYPE_PUSH_BUFFERS, used for camera preview surfaces.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        CameraManager.init(getApplication());
        this.hasSurface = false;
        SurfaceView surfaceView = (SurfaceView) findViewById(IdRes7.preview_view);
        if (surfaceView != null) {
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            if (surfaceHolder != null) {
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(3);
            }
        }
        this.characterSet = null;
        this.playBeep = true;
        if (((AudioManager) getSystemService("audio")).getRingerMode() != 2) {
            this.playBeep = false;
        }
        initBeepSound();
        this.vibrate = true;
        if (getIntent() != null) {
            this.mSchemeHost = getIntent().getStringExtra("extra_scheme_jump_host");
            this.mIsFromLogin = getIntent().getBooleanExtra(IntentKeys.EXTRA_FROM_LOGIN, false);
            this.mIsFromFriendAdd = getIntent().getBooleanExtra(IntentKeys.EXTRA_FROM_FRIEND_ADD, false);
        }
        decodeDebugQrImage();
    }

    /**
     * Orientation 2 is landscape and 1 is portrait, and each gets its own layout. Null is returned
     * because the content view is set directly here. Any other orientation value leaves no content
     * set.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        if (getResources().getConfiguration().orientation == 2) {
            setContentView(LayoutRes7.login_scanner_land);
            return null;
        } else if (getResources().getConfiguration().orientation == 1) {
            setContentView(LayoutRes7.login_scanner);
            return null;
        } else {
            return null;
        }
    }

    /**
     * The second title set on button 2 replaces the first, so the login scan title is the one
     * shown. Button 1 is the back button and button 8 opens the album, as
     * onTopBarViewButtonClicked expects.
     */
    @Override
    public void initView() {
        super.initView();
        this.mTopBarView.setButton(1, DrawableRes8.top_bar_back, (String) null);
        this.mTopBarView.setButton(2, -1, ResourceIds19.scan_title);
        this.mTopBarView.setOnButtonClickedListener(this);
        updateNetworkState();
        findViewById(IdRes7.scan_extra_tip).setVisibility(8);
        findViewById(IdRes7.scan_tab_layout).setVisibility(8);
        this.mTopBarView.setButton(2, -1, ResourceIds19.login_scan_title);
        this.mTopBarView.setButton(8, -1, ResourceIds19.album);
        // In the hongbaoPay scheme the album option and the QR card entry points are left without
        // setup.
        if (!isHongbaoPayScheme()) {
            updateOptionVisibility();
            this.mQRText = (TextView) findViewById(IdRes7.qr_text);
            this.mQRImage = (ImageView) findViewById(IdRes7.qr_image);
            this.mQRText.setOnClickListener(view -> onQrTextClick(view));
            this.mQRImage.setOnClickListener(view -> onQrImageClick(view));
        }
        setupFlashToggle();
        setupZoomGesture();
        setupTipsText();
        // A touch on the viewfinder calls the handler's a(0L). Returning false leaves the touch
        // unconsumed.
        this.mViewfinderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (LoginScannerActivity.this.handler != null) {
                    LoginScannerActivity.this.handler.a(0L);
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public boolean isLoginActivity() {
        return getIntent().getBooleanExtra(IntentKeys.EXTRA_FROM_LOGIN, false);
    }

    /**
     * The preview shows a solid background color until the first preview frame arrives. A failure
     * to open the driver shows the error dialog instead.
     */
    public final boolean initCamera(SurfaceHolder holder) {
        boolean res;
        ((SurfaceView) findViewById(IdRes7.preview_view)).setBackgroundColor(WwUtil.getColor(ColorRes11.preview_background));
        try {
            CameraManager.get().openDriver(holder);
            res = true;
            // The handler is built only once per open camera, so a second call while it exists
            // keeps the same handler.
            if (this.handler == null) {
                this.handler = new CaptureActivityHandler(this, true, getScanMode());
            }
        } catch (Exception e) {
            String err = e.getMessage();
            Logger7.warn(TAG, err);
            res = false;
        }
        if (!res) {
            showCameraErrorDialog();
        } else {
            // This is a one-shot preview callback. On the first message it clears the background,
            // unregisters itself, calls the handler's g() and refreshes the network state.
            CameraManager.get().setPreviewHandler(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    LoginScannerActivity.this.findViewById(IdRes7.preview_view).setBackgroundDrawable(null);
                    CameraManager.get().setPreviewHandler(null, 0);
                    if (LoginScannerActivity.this.handler != null) {
                        LoginScannerActivity.this.handler.g();
                    }
                    LoginScannerActivity.this.updateNetworkState();
                }
            }, 0);
        }
        return res;
    }

    /**
     * A zip-app result only closes the scanner. Any other result goes to handleDecode2, with the
     * title used as the type and no name-card jump. The callback always reports that it handled
     * the result.
     */
    @Override
    public void onScanResult(String result, String remark, byte[] thumbnails, final boolean overtime, boolean canIgnore) {
        Logger7.info("loginScan", "handleDecode result", result, "type", remark);
        QrScanHandler.decodeUrlIfNeeded(this, result, remark, new ScanActionCallback.ScanHandler() {
            @Override
            public boolean handleDecode(String url, String title, boolean isZipApp, int type) {
                if (isZipApp) {
                    LoginScannerActivity.this.finish();
                    return true;
                }
                LoginScannerActivity.this.handleDecode2(url, title, false);
                return true;
            }
        });
    }

    public final void showQRCodeCardMenu() {
        FriendsProvider.get().showQRCodeCardWithOutScanMenu(this);
    }

    public static int getScanMode() {
        return 7;
    }

    /**
     * The album is opened for a single image with video and the preview bottom bar disabled.
     * Request code 1000 is the one onActivityResult hands to handleImagePickResult.
     */
    public final void openAlbumPicker() {
        Intent intent = MediaPathUtil.createAlbumPickIntent(this, WwUtil.getString(ResourceIds19.confirm), "", 1, false, 1);
        intent.putExtra("extra_key_preview_has_bottom_bar", false);
        intent.putExtra("extra_key_is_preview_for_expression", false);
        intent.putExtra("extra_key_use_for_scan", true);
        intent.putExtra("extra_key_has_video", false);
        intent.putExtra(IntentKeys.EXTRA_FROM_LOGIN, this.mIsFromLogin);
        startActivityForResult(intent, 1000);
    }

    /**
     * The album option shows only outside the login flow and when AppConfig allows album scanning.
     * 0 is VISIBLE and 8 is GONE.
     */
    public final void updateOptionVisibility() {
        boolean visible = !this.mIsFromLogin && AppConfig.isAlbumScanEnabled();
        ViewUtil.setVisibility(findViewById(IdRes7.scan_option_layout), visible ? 0 : 8);
    }

    /**
     * Runs only when AppConfig.DEBUG_SCAN_TEST is set, and decodes a fixed image file from the
     * scanTest directory instead of a camera frame. In that mode handleDecode2 returns early, so
     * only this path reaches login.
     */
    public final void decodeDebugQrImage() {
        if (!AppConfig.DEBUG_SCAN_TEST) {
            return;
        }
        String imgPath = FileUtil.getDirPath("scanTest") + "pcQrImage.jpg";
        if (!FileUtil.isFileExist(imgPath)) {
            ToastUtil2.show("pc 登录二维码文件不存在", 2);
            return;
        }
        final Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            ToastUtil2.show("获取登录二维码文件失败", 2);
        } else {
            QrScanner.decodeBitmap(bitmap, new QrScanner.QrScanCallback() {
                @Override
                public void onResult(String remark, String block) {
                    // The bitmap is recycled once decoding is done, whether or not a code was
                    // found.
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    if (block == null) {
                        ToastUtil2.show("二维码识别失败", 2);
                        return;
                    }
                    // Strips the same three login prefixes as handleDecode2. A block with no known
                    // prefix is passed to loginWithCode whole.
                    if (block.startsWith("http://wx.wework.qq.com/cgi-bin/crtx_auth?key=")) {
                        block = block.substring(46);
                    } else if (block.startsWith("http://wx.wework.qq.com/cgi-bin/auth?key=")) {
                        block = block.substring(41);
                    } else if (block.startsWith("http://wx.wework.qq.com/cgi-bin/error?key=")) {
                        block = block.substring(42);
                    }
                    LoginScannerActivity.this.loginWithCode(block);
                }
            });
        }
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1000, the album pick, is handled here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            handleImagePickResult(resultCode, data);
        }
    }

    @Override
    public void onBackClick() {
        releaseCamera();
        super.onBackClick();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshViewfinder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The camera is released before the media player, and the player field is cleared so that a
     * late playBeepAndVibrate call skips the sound.
     */
    @Override
    public void onDestroy() {
        releaseCamera();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * The torch is turned off while the camera is still open, because releaseCamera closes the
     * driver right after.
     */
    @Override
    public void onPause() {
        super.onPause();
        turnOffFlashLight();
        releaseCamera();
        releaseWakeLock();
    }

    @Override
    public void onResume() {
        super.onResume();
        VoipManager.get().checkVoip(true);
        this.mSurfaceView = (SurfaceView) findViewById(IdRes7.preview_view);
        SurfaceHolder surfaceHolder = this.mSurfaceView.getHolder();
        Logger7.info("loginScan", "onResume hasSurface=" + this.hasSurface);
        // If the surface survived the pause, the camera restarts now. Otherwise surfaceCreated
        // starts it once the new surface exists.
        if (this.hasSurface) {
            ensureCameraPermission(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(3);
        }
        acquireWakeLock(this);
        updateNetworkState();
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int id) {
        // The back button releases the camera itself before finishing.
        if (id == 1) {
            releaseCamera();
            finish();
        } else if (id == 8) {
            openAlbumPicker();
        }
    }

    /**
     * Tries handlers in a fixed order, and the first match wins: a debug-mode return,
     * jumpWxCodeScan, login prefixes, special links, plain non-web text, and finally generic web
     * URLs. Some branches finish the activity and others leave it open on the scan screen.
     */
    public void handleDecode2(String result, String type, boolean nameCardJump) {
        if (AppConfig.DEBUG_SCAN_TEST) {
            return;
        }
        // An empty result is only logged, and the scanner stays open.
        if (TextUtils.isEmpty(result)) {
            Logger7.log(5, TAG, "handleDecode result is null!");
        } else if (WxAppProvider.getWxApp().jumpWxCodeScan(this, type, result, true, new Runnable() {
            @Override
            public void run() {
            }
        }, nameCardJump ? 2 : 1)) {
        } else {
            Logger7.log(4, TAG, "handleDecode qrCode");
            Uri uri = Uri.parse(result);
            final String host = uri.getHost();
            // Each substring index equals the length of its prefix, so only the key is left. The
            // crtx_auth prefix is 46 characters, so the prefix followed by abc gives abc. The auth
            // prefix is 41 characters and the error prefix is 42.
            if (result.startsWith("http://wx.wework.qq.com/cgi-bin/crtx_auth?key=")) {
                loginWithCode(result.substring(46));
            } else if (result.startsWith("http://wx.wework.qq.com/cgi-bin/auth?key=")) {
                loginWithCode(result.substring(41));
            } else if (result.startsWith("http://wx.wework.qq.com/cgi-bin/error?key=")) {
                loginWithCode(result.substring(42));
            } else if (result.startsWith("https://gov.weixin.qq.com/login_pc?key=")) {
                // The login_pc prefix is 39 characters long. The saas_key query parameter becomes
                // the SaaS code, or null when the link has none.
                String code = result.substring(39);
                loginWithSaasCode(code, uri.getQueryParameter("saas_key"));
            } else if (result.startsWith("https://open.weixin.qq.com/connect/confirm")) {
                WebNavigator.get().startWebActivity(null, WwUtil.buildUrl("http://wwlocal.qq.com/wework_admin/wechat_scan"));
                finish();
            } else if (result.contains("/wwopen/sso/confirm")) {
                // The SSO page opens only when checkHost accepts the host. The dialog listener
                // passed in finishes the scanner when its button is pressed. The device id is
                // appended with an ampersand, so the link is expected to carry a query already.
                if (IntentExtrasReader.checkHost(this, host, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginScannerActivity.this.finish();
                    }
                })) {
                    WebNavigator.get().startWebActivityForCommon_JsWebActivity(WwUtil.appContext, "", result + "&deviceid=" + WwUtil.getDeviceId(), 3, true);
                    finish();
                }
            } else if (result.startsWith("https://work.weixin.qq.com/u/") || result.startsWith("https://work.weixin.qq.com/ct")) {
                QrScanHandler.checkFriendQrCodeNeedLoginSaas(this, result);
            } else if (result.contains("/wework_admin/hongbao_lishi_pay?param=")) {
                // The marker is 38 characters long, so the param value starts right after it. The
                // scanner finishes without waiting for the purchase callback. That callback opens
                // the failure screen for nonzero errors and logs every result at error level.
                String param = result.substring(result.indexOf("/wework_admin/hongbao_lishi_pay?param=") + 38);
                IntentFactory.get().sendLishiBuyAndPay(param, new LishiBuyAndPayCallback() {
                    @Override
                    public void onLishiBuyResult(int error, String errmsg) {
                        if (error != 0) {
                            EnterpriseMgrProvider.get().startActivity_BuyLishiFailedActivity(error, errmsg);
                        }
                        Logger7.error(LoginScannerActivity.TAG, "sendLishiBuyAndPay error ", Integer.valueOf(error));
                    }
                });
                finish();
            } else if (result.startsWith("http://weixin.qq.com/r/") || result.startsWith("https://weixin.qq.com/r/")) {
                // When the switch is off, nothing is done and the scanner stays open.
                if (FeatureSwitch.isWxContactScanEnabled()) {
                    ContactService.getService().GetContactByWXCode(result, new IGetUserOrWeixinCallback() {
                        @Override
                        public void onResult(int error, User user, byte[] data) {
                            // Error 0 with a user opens the contact detail and finishes. Error 0
                            // with no user shows a not-found dialog and stays open. Error 10506
                            // shows the token verification dialog. Any other error falls back to
                            // the host check on the link.
                            if (error == 0) {
                                if (user != null) {
                                    ContactNavigator.get().startByFriendType_ContactDetailActivity(LoginScannerActivity.this, user, 103);
                                    LoginScannerActivity.this.finish();
                                } else {
                                    DialogUtil.showDialog(LoginScannerActivity.this, WwUtil.getString(ResourceIds19.user_not_found), null, WwUtil.getString(ResourceIds19.confirm), null, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                                }
                            } else if (error == 10506) {
                                AccountProvider.get().showTokenVerifyDialog_TokenVerifyJumper(LoginScannerActivity.this);
                            } else {
                                Logger7.error(LoginScannerActivity.TAG, "GetContactByWXCode error ", Integer.valueOf(error));
                                IntentExtrasReader.checkHost(LoginScannerActivity.this, Uri.parse(result).getHost(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoginScannerActivity.this.finish();
                                    }
                                });
                            }
                        }
                    });
                }
            } else if (result.startsWith("http://weixin.qq.com/g/")) {
                // Both these link kinds are forwarded to WXSDKEngine, and its answer is only
                // logged. The scanner stays open.
                String wxResult = WXSDKEngine.getInstance().sendScanResultToWx(result);
                Logger7.info(TAG, "sendScanResultToWx WEIXIN_CHATROOM", wxResult);
            } else if (result.startsWith("https://wx.tenpay.com/f2f")) {
                String wxResult2 = WXSDKEngine.getInstance().sendScanResultToWx(result);
                Logger7.info(TAG, "sendScanResultToWx WEIXIN_F2F_PAY", wxResult2);
            } else if (result.startsWith("https://open.weixin.qq.com/sns/getexpappinfo")) {
                String appid = uri.getQueryParameter("appid");
                final String path = uri.getQueryParameter("path");
                // A blank appid does not launch anything; it calls the handler's g() instead. With
                // an appid, the applet opens at the given path and the scanner finishes without
                // waiting for the launch callbacks.
                if (!StringUtils3.isBlankString(appid)) {
                    Logger7.info(TAG, "scanQrCode intercept wxapp");
                    AppletNavigator.get().obtain(appid).enterPath(path).pkgType(2).observeOn(new FutureCallback() {
                        @Override
                        public void onError(int error, String errorMsg) {
                            Logger7.info(LoginScannerActivity.TAG, "scanQrCode intercept launch fail", Integer.valueOf(error), errorMsg);
                        }

                        @Override
                        public void onComplete() {
                            Logger7.info(LoginScannerActivity.TAG, "scanQrCode intercept launch success");
                        }
                    }).launch(this);
                    finish();
                } else if (this.handler != null) {
                    this.handler.g();
                }
            } else if (!result.startsWith("http://") && !result.startsWith("https://")) {
                if (result.startsWith(WebNavigator.get().getZipAppPrefix_ZipAppContainerUtil())) {
                    Logger7.warn("loginScan", "HandleDecode, is a zipapp url");
                    QrScanHandler.handleZipAppUrl(result, this);
                } else if (QrScanHandler.dispatchToSchemeHandler(result, this, null, null, true)) {
                    Logger7.debug(TAG, "ScanHelper.handleQrStr handled");
                } else if (!TextUtils.isEmpty(result)) {
                    MessageManager.get().startQrScanResultActivity(this, result);
                    finish();
                } else {
                    this.handler.g();
                }
            } else {
                // For web links, the order is: VoIP meeting share links, meeting links, links that
                // should be returned to the caller, and finally a web page, which opens only after
                // checkHost accepts the host.
                Logger7.debug(TAG, "handleDecode", result);
                if (VoipManager.get().isVoipMeetingAppointShareUrl(result)) {
                    VoipMeetingJumpRouter.get().jumpToVoipMeetingDetailByAppointShareLink(this, result);
                } else if (MeetingManager.get().checkJumpToMeetingDetail(result)) {
                    finish();
                } else if (QrUrlChecker.shouldReturnResult(result)) {
                    returnScanResult(result);
                } else if (IntentExtrasReader.checkHost(this, host, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginScannerActivity.this.finish();
                    }
                })) {
                    String url = WwUtil.resolveLocalUrl(result);
                    Logger7.info(TAG, "DecodeFinish,go to web", result);
                    WebNavigator.get().startWebActivity_QRJumpUtil(url);
                    finish();
                }
            }
        }
    }

    /**
     * Sends the decoded text back under EXTRA_SCAN_RESULT with RESULT_OK, for callers that started
     * the scanner for a result.
     */
    public final void returnScanResult(String result) {
        Intent intent = new Intent();
        intent.putExtra(IntentKeys.EXTRA_SCAN_RESULT, result);
        setResult(-1, intent);
        finish();
    }

    /**
     * Stream 3 is AudioManager.STREAM_MUSIC, and setting it as the volume control stream lets the
     * volume keys adjust the beep. The asset descriptor is closed once the data source is set. On
     * an IOException the player is released and set to null, and playBeepAndVibrate then skips the
     * sound.
     */
    public final void initBeepSound() {
        if (this.playBeep && this.mediaPlayer == null) {
            setVolumeControlStream(3);
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setAudioStreamType(3);
            this.mediaPlayer.setOnCompletionListener(this.beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(RawRes.beep);
            try {
                this.mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                this.mediaPlayer.setVolume(0.1f, 0.1f);
                this.mediaPlayer.prepare();
            } catch (IOException e) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a repeated callback from starting the camera a second time while the
        // surface already exists.
        if (!this.hasSurface) {
            this.hasSurface = true;
            ensureCameraPermission(holder);
        }
    }

    public final void ensureCameraPermission(final SurfaceHolder holder) {
        // initCamera runs only when camera permission is granted. A denial shows the same dialog
        // as a failure to open the camera.
        PermissionHelper.checkCameraPermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(boolean success) {
                if (success) {
                    LoginScannerActivity.this.initCamera(holder);
                } else {
                    LoginScannerActivity.this.showCameraErrorDialog();
                }
            }
        });
    }

    /**
     * The preview is removed (8 is GONE) and the viewfinder is hidden (4 is INVISIBLE). The
     * dialog's only button closes the scanner.
     */
    public final void showCameraErrorDialog() {
        findViewById(IdRes7.preview_view).setVisibility(8);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoginScannerActivity.this.finish();
            }
        };
        DialogUtil.showDialog(this, null, WwUtil.getString(ResourceIds19.camera_open_failed), WwUtil.getString(ResourceIds19.confirm), null, onClickListener);
        this.mViewfinderView.setVisibility(4);
        this.mViewfinderView.e();
    }

    public final void setupFlashToggle() {
        this.mLightTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the tip's light state, then drives the camera from the new state: on
                // sets torch mode and mode 2, off sets flash off and mode 0.
                LoginScannerActivity.this.mLightTip.setLightOn(!LoginScannerActivity.this.mLightTip.isLightOn());
                if (LoginScannerActivity.this.mLightTip.isLightOn()) {
                    LoginScannerActivity.this.mFlashLightMode = 2;
                    CameraManager.get().setFlashMode("torch");
                    return;
                }
                LoginScannerActivity.this.mFlashLightMode = 0;
                CameraManager.get().setFlashMode("off");
            }
        });
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released only if this activity had recorded the surface, and the flag is
        // cleared so the next surfaceCreated starts the camera again.
        if (this.hasSurface) {
            releaseCamera();
            this.hasSurface = false;
        }
    }

    public final void setupZoomGesture() {
        final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            // getScaleFactor is the ratio of the finger span to the previous event's span, so each
            // event sends a value near 100 to setZoom. For example, a factor of 1.05 gives 105 and
            // 0.95 gives 95. Factors below 0.01 are rejected with false.
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Logger7.debug("loginScan", "onScale", Float.valueOf(detector.getScaleFactor()));
                if (detector.getScaleFactor() < 0.01f) {
                    return false;
                }
                CameraManager.get().setZoom(Math.round(detector.getScaleFactor() * 100.0f));
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        });
        View view = findViewById(IdRes7.zoom_area);
        // Only touches on the zoom area feed the detector, and the detector's return value decides
        // whether the touch is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return scaleGestureDetector.onTouchEvent(event);
            }
        });
    }

    public final void setupTipsText() {
        this.mQRTips = (TextView) findViewById(IdRes7.qr_tips);
        // The add-friend or plain scan tip is set only outside the login and friend-add flows.
        // Otherwise the layout's own text stays.
        if (!this.mIsFromLogin && !this.mIsFromFriendAdd) {
            if (EnterpriseMgrProvider.get().isCorpAllowOutFriend()) {
                this.mQRTips.setText(ResourceIds19.scan_tip_add_friend);
            } else {
                this.mQRTips.setText(ResourceIds19.scan_tip);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}

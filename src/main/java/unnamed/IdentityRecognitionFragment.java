/*
 * Runs a face-liveness check inside a fragment: it opens the front camera, streams preview frames
 * into the liveness SDK framework, and answers the framework's network requests through the
 * identity-verification manager. Progress is a small state machine held in cameraState (-1 start,
 * 0 preview ready, 1 verify ready, 2 verify started, 3 awaiting result, 4 retryable failure, 5
 * final failure, 6 success), and only updateUiState writes it. Network and framework callbacks
 * never change that state directly; they post message codes to uiHandler, and handleMessage turns
 * each code into a state change on the main thread. A normal pass goes setFragmentView, preview
 * ready, first camera frame, initWorkMode, config request, verify request, success message,
 * successFinish. errorCount and maxErrorCount decide whether a failure offers a retry or ends the
 * flow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.hardware.Camera;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwIdVerify;
import com.tencent.wework.setting.controller.UserRealNameUploadIdActivity;
import com.tencent.weworklocal.foundation.logic.IDVerifyService;
import com.tencent.youtu.liveness.YTCommonInterface;
import com.tencent.youtu.sdkkit.YtSDKKit;
import com.tencent.youtu.sdkkit.uicommon.CircleBarView;
import com.tencent.youtu.sdkkit.uicommon.CircleMaskSurfaceView;
import com.tencent.youtu.sdkkit.uicommon.SensorShower;
import com.tencent.youtu.sdkkit.uicommon.component.CustomDialog;
import com.tencent.youtu.sdkkit.uicommon.component.PreviewFrameLayout;
import com.tencent.youtu.sdkkit.uicommon.component.TitleBar;
import com.tencent.youtu.sdkkit.uicommon.fragment.BaseFragment;
import com.tencent.youtu.sdkkit.uicommon.sufaceHolder.YtCameraSurfaceHolder;
import com.tencent.youtu.sdkkitframework.common.FileUtils;
import com.tencent.youtu.sdkkitframework.common.WeJson;
import com.tencent.youtu.sdkkitframework.common.YtCameraSetting;
import com.tencent.youtu.sdkkitframework.common.YtLogger;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitConfigHelper;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;
import com.tencent.youtu.ytagreflectlivecheck.ui.YTReflectLayout;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so that uiHandler, built in setFragmentView with this as its
 * callback, delivers every MSG_EVENT_* code to handleMessage on the main thread; openCamera,
 * startPreview, closeCamera, setFragmentView and onCancel are overridden hooks.
 */
public class IdentityRecognitionFragment extends BaseFragment implements Handler.Callback {
    private static final String TAG = "IdentityRecognitionAGAndPoseFragment";

    /**
     * Message codes posted to uiHandler; handleMessage maps each one to an updateUiState call or a
     * finish. Each code is distinct, so scheduleMessage can cancel a pending message of one kind
     * without touching the others.
     */
    private final static int MSG_EVENT_PREVIEW_READY = 103;
    private final static int MSG_EVENT_DELAY_START_PREVIEW = 104;
    private final static int MSG_EVENT_GET_CONFIG = 105;
    private final static int MSG_EVENT_UPLOAD_RESULT = 106;
    private final static int MSG_EVENT_FAIL_VERIFY = 115;
    private final static int MSG_EVENT_SUC_FINISH = 116;
    private final static int MSG_EVENT_SUC_VERIFY = 114;

    /**
     * cameraState values: 0 here, 1, 2, 3 and 6 below, and the literals 3, 4 and 5 used directly
     * in updateUiState for awaiting result, retryable failure and final failure; -1 means no state
     * has been entered yet.
     */
    private final static int STATE_PREVIEW_READY = 0;

    /**
     * Whether liveness starts only after the start button is clicked.
     */
    public boolean manualTrigger = false;

    /**
     * Reset to 0 whenever a process_action event arrives; a pass event with manualTrigger set and
     * actionCount at 0 shows the start button after two seconds instead of starting liveness at
     * once.
     */
    public int actionCount = 0;

    private final static int STATE_VERIFYT_READY = 1;
    private final static int STATE_VERIFYT_START = 2;
    private final static int STATE_VERIFYT_CALLBACK = 3;
    private final static int STATE_VERIFYT_SUCCESS = 6;

    /**
     * Filled by openCamera and copied into the framework platform context by setupCamera.
     */
    public int cameraId = 0;
    public int rotateState = 0;

    /**
     * Latch set by the first preview frame, so the delayed start message is scheduled only once
     * per fragment instance; previewState must also still be -1 for that check to pass.
     */
    public boolean previewTriggered = false;
    public int previewState = -1;
    /**
     * Current step of the flow, starting at -1; updateUiState is its only writer, and
     * dispatchNetwork reads it to choose the request handler.
     */
    public int cameraState = -1;

    /**
     * Both are read from the SDK config by loadConfigUrls; a network request is recognised as the
     * config fetch or the result upload by comparing its scene number with these strings.
     */
    public String configUrl = "";
    public String resultUrl = "";
    public CircleBarView circleBarView;
    public TextView liveNumberLabel;
    public TextView liveNumberView;
    public ProgressBar countdownProgress;
    public RelativeLayout countdownLayout;
    public TextView countdownText;
    public Button startButton;
    /**
     * Default colours, used until bindViews replaces them with resource colours.
     */
    public int successColor = Color.rgb(0, 255, 0);
    public int failColor = Color.rgb(255, 0, 0);
    public int transparentColor = Color.argb(0, 0, 0, 0);
    public PreviewFrameLayout previewFrameLayout;
    public CircleMaskSurfaceView surfaceView;
    public View panelView;
    public Camera camera;

    public CustomDialog dialog;
    public TextView retryText;
    public ImageView failImage;
    public TextView failText;
    public View resultLayout;
    public IdentityRecognitionManager checkManager;

    /**
     * With maxErrorCount at 1, a failure while errorCount is 0 offers a retry (state 4). Once
     * errorCount reaches 1, through a retry click or a code counted by countError, the next
     * failure is final (state 5).
     */
    public int errorCount = 0;
    public int maxErrorCount = 1;
    /**
     * timeoutTimer drives the countdown for timeout_count_begin and is cancelled before a new one
     * starts, so two never tick together; passTimer starts on a manual-mode pass event and is
     * cancelled on not_pass.
     */
    public CountDownTimer timeoutTimer = null;
    public CountDownTimer passTimer = null;
    public boolean verifying;
    /**
     * Zero-based action indices that initWorkMode turns into the one-based action_default_seq
     * array.
     */
    public int secondActionSeq = 1;

    public int firstActionSeq = 0;
    public YTReflectLayout reflectLayout;
    public Handler uiHandler;
    public int previewHeight;
    public int previewWidth;
    public int frameHeight;
    public int frameWidth;
    public TextView tipsTvView;
    /**
     * Whitelist filled by registerTipKeys; handleEvents shows a tip only when its key is in this
     * set.
     */
    public HashSet<String> tipKeys = new HashSet<String>();
    /**
     * Set by initSystemRecorder after the first attempt, whether it succeeded or failed, so
     * initialization runs at most once per instance.
     */
    public boolean initialized;
    public View rootView;
    public YtCameraSurfaceHolder cameraSurfaceHolder;
    /**
     * Set when the verify call returns -9038. When the flow then reaches final failure, it shows
     * the message and closes instead of offering an ID photo upload.
     */
    public boolean needRealNameAuth = false;

    /**
     * Reports the failure flag to the manager singleton and closes the host activity. Any
     * throwable, such as the null activity of a detached fragment, is caught and logged, so a late
     * message cannot crash the app.
     */
    public final void failFinish(Message msg) {
        try {
            IdentityRecognitionManager.getManagerInstance().notifyResultDefault(2097152, 0);
            getActivity().finish();
        } catch (Throwable e) {
            Logger7.error(TAG, "doAgAndPoseRecognizeFailFinish", e.getMessage());
        }
    }

    /**
     * Same as failFinish but with the success flag. It runs one second after the success state is
     * shown, and also when the ID-photo upload activity returns RESULT_OK.
     */
    public final void successFinish(Message msg) {
        try {
            IdentityRecognitionManager.getManagerInstance().notifyResultDefault(1048576, 0);
            getActivity().finish();
        } catch (Throwable e) {
            Logger7.error(TAG, "doAgAndPoseRecognizeFinish", e.getMessage());
        }
    }

    /**
     * Deletes the video file at the manager's video path, if it exists, so a new session does not
     * start with an earlier recording.
     */
    public final void clearSdkCache() {

        String tmpVideoFileCache = IdentityRecognitionManager.getVideoPath();
        if (FileUtil.exists(tmpVideoFileCache)) {
            FileUtil.deleteFile(tmpVideoFileCache);
        }
    }

    /**
     * Runs at most once, because initialized is set whether initAuth succeeds or fails. On failure
     * the host activity is finished with RESULT_CANCELED; on success an initialization event is
     * reported.
     */
    public final void initSystemRecorder() {
        if (isSystemRecorderReady()) {
            return;
        }
        clearSdkCache();
        boolean result = initAuth();
        initialized = true;
        if (!result) {
            Logger7.info(TAG, "doInitSystemRecoder fail");
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        } else {
            WwUtil.getReporter().report(
                      "event_init_youtu_suc", 0, 0, 0, null);
        }
    }

    /**
     * Answers the framework's config request. Only a request whose scene number equals configUrl
     * is served. The body must be a JSON object holding select_data; otherwise the parse, the cast
     * or the get throws back to the caller. The answer arrives asynchronously through the manager
     * callback.
     */
    public final void requestLiveDetectType(String sceneNo, String body, HashMap<String, String> header, final YtSDKKitFramework.IYtSDKKitNetResponseParser json) {
        if (StringUtils3.isEqual(sceneNo, configUrl)) {
            JsonElement jsonElement = new JsonParser().parse(body);
            JsonObject jsonObject = (JsonObject) jsonElement;
            // JsonElement.toString gives JSON text, so a string value keeps its quotes: a value
            // abc is passed on as "abc" with the quote characters, and an object is passed on as
            // its serialised form.
            String select_data = jsonObject.get("select_data").toString();
            checkManager.getLiveDetectType(checkManager.getLiveStateCode(),
                      select_data, new IDVerifyService.GetLiveDetectTypeCallback() {
                          @Override
                          public void onResult(int statusCode, WwIdVerify.YiShanGetLiveDetectTypeRsp response) {
                              // On status 0, the server answer is repackaged as the JSON the
                              // framework parser expects: action_data and color_data from the
                              // response, plus errormsg OK and errorcode 0, stored under the
                              // response key of a header map. The move to state 2 is then
                              // scheduled 100 ms later.
                              if (statusCode == 0) {
                                  try {

                                      new WeJson().toJson(response);
                                      JSONObject jsonResult = new JSONObject();
                                      jsonObject.get("select_data");

                                      jsonResult.put("action_data", response.actionData);
                                      jsonResult.put("color_data", response.colorData);
                                      jsonResult.put("errormsg", "OK");
                                      jsonResult.put("errorcode", 0);
                                      HashMap<String, String> responseHeader = new HashMap<String, String>();
                                      responseHeader.put("response", jsonResult.toString());
                                      json.onNetworkResponseEvent(responseHeader, null);

                                      scheduleMessage(MSG_EVENT_GET_CONFIG, 100);
                                  } catch (Throwable e) {
                                      Logger7.info(TAG, "GetLiveDetectType err", e.getMessage());

                                      return;
                                  }
                              } else {
                                  // A non-zero status is mapped to user text, or to the default
                                  // tip, and sent as a failure message after 10 ms; handleMessage
                                  // then chooses state 4 or 5.
                                  String errorMsg = resolveErrorMessage(statusCode);
                                  Logger7.info(TAG, "doQueryCheckType parse callback error", errorMsg);
                                  sendMessage(MSG_EVENT_FAIL_VERIFY, 10, errorMsg);
                              }
                          }
                      });
        }
    }

    /**
     * Handles the result upload. Only a request whose scene number equals resultUrl is served.
     * State 3 is scheduled 100 ms ahead, then the body goes to the manager's verify call, and the
     * outcome becomes a success or failure message.
     */
    public final void verifyLiveDetect(String sceneNo, String body, HashMap<String, String> header, final YtSDKKitFramework.IYtSDKKitNetResponseParser callback) {

        if (StringUtils3.isEqual(sceneNo, resultUrl)) {
            scheduleMessage(MSG_EVENT_UPLOAD_RESULT, 100);
            checkManager.liveDetectVerify(checkManager.getLiveStateCode(), body, new IDVerifyService.LiveDectVerifyCallback() {

                @Override
                public void onResult(int statusCode, WwIdVerify.YiShanLiveDetectVerifyRsp rsp) {
                    try {
                        Logger7.info(TAG, "setUploadVideoRequesterV2 LiveDectVerify", statusCode);
                        verifying = false;

                        String errorMsg = resolveErrorMessage(statusCode);
                        // Code -9038 is checked before anything else: it marks needRealNameAuth,
                        // sends the failure and clears the extra data, without counting an error.
                        if (handleSpecialError(statusCode, errorMsg)) {
                            checkManager.setExtraData("");
                            return;
                        }

                        if (rsp != null) {
                            Logger7.info(TAG, "LiveDectVerify", rsp.authCode != null, rsp.resultId, rsp.seqNo,
                                    (rsp.youtudata != null) ? rsp.youtudata.length() : 0, rsp.status);


                            // A response passes only when statusCode is 0 and rsp.status is 1; for
                            // example, status 0 with rsp.status 2 fails. countError runs before
                            // the failure message, so it may raise errorCount and turn this
                            // failure into a final one.
                            if (statusCode != 0 || rsp.status != 1) {
                                countError(statusCode);
                                sendMessage(MSG_EVENT_FAIL_VERIFY, 10, errorMsg);
                                checkManager.setExtraData("");
                                return;
                            }

                            // Success is scheduled before the framework is answered. The extra
                            // data kept for the caller depends on the manager: resultId once
                            // isFinished reports true, otherwise authCode.
                            scheduleMessage(MSG_EVENT_SUC_VERIFY, 100);

                            if (checkManager.isFinished()) {
                                checkManager.setExtraData(rsp.resultId);
                            } else {
                                checkManager.setExtraData(rsp.authCode);
                            }

                            // The server's youtudata string is passed back unchanged under the
                            // response key, so the framework parses its own result from it.
                            HashMap<String, String> responseHeader = new HashMap<String, String>();
                            responseHeader.put("response", rsp.youtudata);
                            Logger7.info(TAG, "LiveDectVerifyProxy resp youtu", rsp.youtudata);
                            callback.onNetworkResponseEvent(responseHeader, null);

                        } else {
                            // A null response fails with the resolved message, whatever the status
                            // code.
                            sendMessage(MSG_EVENT_FAIL_VERIFY, 10, errorMsg);
                        }
                    } catch (Throwable e) {
                        Logger7.info(TAG, "LiveDectVerifyProxy err", e.getMessage());
                    }

                }
            });
            return;
        }
    }

    /**
     * Routes framework network requests by state. In state 1 a request is treated as the config
     * fetch and in state 2 as the result upload. In every other state, including 0, nothing is
     * done, and the parser gets no reply.
     */
    public final void dispatchNetwork(String sceneNo, String body, HashMap<String, String> header, YtSDKKitFramework.IYtSDKKitNetResponseParser json) {
        switch (cameraState) {
            case STATE_PREVIEW_READY:
                break;
            case STATE_VERIFYT_READY: {
                requestLiveDetectType(sceneNo, body, header, json);
                break;
            }
            case STATE_VERIFYT_START: {
                verifyLiveDetect(sceneNo, body, header, json);
                break;
            }
        }
    }

    /**
     * Returns msg.obj when it is a non-blank String; anything else, including null or an object of
     * another type, gives an empty string.
     */
    public final String extractMessageString(Message msg) {
        if (msg.obj instanceof String) {
            String msgString = (String) msg.obj;
            if (!StringUtils3.isBlankString(msgString)) {
                return msgString;
            }
        }
        return "";
    }

    /**
     * Looks up the manager's text for the code; a blank result falls back to the default failure
     * tip from getTipByFlag(false).
     */
    public final String resolveErrorMessage(int errorCode) {
        String errorMsg = IdentityRecognitionManager.getErrorMessage(errorCode);
        String defaultMsg = IdentityRecognitionManager.getTipByFlag(false);
        return StringUtils3.isBlankString(errorMsg) ? defaultMsg : errorMsg;
    }

    /**
     * Only -9038 is special: it sets needRealNameAuth, sends the failure with the given text, and
     * returns true so the caller stops. Any other code returns false with no side effects.
     */
    public final boolean handleSpecialError(int errorCode, String errorMsg) {
        if (-9038 == errorCode) {
            needRealNameAuth = true;
            sendMessage(MSG_EVENT_FAIL_VERIFY, 10, errorMsg);
            return true;
        }
        return false;
    }

    /**
     * Only codes accepted by isRetryableCode raise errorCount. Trace with maxErrorCount 1: a first
     * failure with 191328006 makes errorCount 1, so handleMessage tests 1 < 1, gets false, and
     * goes to final state 5. The same failure with any other code leaves errorCount at 0 and shows
     * the retry state 4.
     */
    public final void countError(int errorCode) {
        if (isRetryableCode(errorCode)) {
            errorCount++;
        }
    }

    /**
     * The order matters: the native library loads before the licence check, and the SDK is
     * configured only after the licence call returns 0. A non-zero licence result, a false from
     * initYoutuInstance, or any throwable makes this return false. The sensor listener only logs
     * values.
     */
    public final boolean initAuth() {
        try {
            loadNativeLibrary();
            // The licence is read from an assets file by name; a return value of 0 is the only one
            // treated as success.
            int ret = YTCommonInterface.initAuthByAssets("youtu_face_detect_license.lic", "");
            if (ret == 0) {
                Logger7.info(TAG, "initAgAndPoseAuth end success");
                if (!initYoutuInstance()) {
                    return false;
                }
                initSdkWithConfig();
                SensorShower.getInstance().start(WwUtil.appContext, new SensorShower.OnGetValue() {

                    @Override
                    public void onGetValue(float value) {
                        Logger7.info(TAG, "SensorShower start", value);
                    }
                });
                return true;
            } else {
                Logger7.info(TAG, "initAgAndPoseAuth  failed");
                return false;
            }
        } catch (Throwable e) {
            Logger7.info(TAG, "initAgAndPoseAuth error", e.getMessage());
            return false;
        }
    }

    /**
     * Loads the native liveness library; initAuth calls this before the native licence call.
     */
    public final void loadNativeLibrary() {
        FileUtils.loadLibrary("YTCommonLiveness");
    }

    /**
     * Copies optional keys from the action-reflect mode config. A missing key keeps the field
     * default. An exception on one key, such as a wrong value type, skips the keys after it.
     */
    public final void loadConfigUrls() {
        YtSDKKit.YtSDKKitWorkMode mode = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS;
        JSONObject config = YtSDKKit.getInstance().getSDKConfig(mode);
        try {
            if (config.has("config_api_url")) {
                configUrl = config.getString("config_api_url");
            }

            if (config.has("result_api_url")) {
                resultUrl = config.getString("result_api_url");
            }

            if (config.has("manual_trigger")) {
                manualTrigger = config.getBoolean("manual_trigger");
            }

            if (config.has("camera_facing")) {
                config.getInt("camera_facing");
            }
        } catch (Throwable e) {
            Logger7.warn(TAG, "initCurRequestUrl get err", e.getMessage());
        }
    }


    /**
     * tipKeys is a public field, so a null set skips registration. The set ignores duplicates, so
     * repeated calls leave the same contents.
     */
    public final void registerTipKeys() {
        if (tipKeys != null) {
            tipKeys.add("fl_no_face");
            tipKeys.add("fl_no_left_face");
            tipKeys.add("fl_no_right_face");
            tipKeys.add("fl_no_chin");
            tipKeys.add("fl_no_mouth");
            tipKeys.add("fl_no_nose");
            tipKeys.add("fl_no_left_eye");
            tipKeys.add("fl_no_right_eye");
            tipKeys.add("fl_pose_keep");
            tipKeys.add("fl_pose_not_in_rect");
            tipKeys.add("fl_pose_closer");
            tipKeys.add("fl_pose_farer");
            tipKeys.add("fl_pose_open_eye");
            tipKeys.add("fl_too_many_faces");
            tipKeys.add("fl_act_blink");
            tipKeys.add("fl_act_open_mouth");
            tipKeys.add("fl_act_shake_head");
            tipKeys.add("fl_act_nod_head");
            tipKeys.add("fl_act_silence");
            tipKeys.add("fl_act_screen_shaking");
            tipKeys.add("fl_act_light_not_right");
            tipKeys.add("fl_pose_incorrect");
            tipKeys.add("fl_act_error");

            tipKeys.add("fl_reflect_prepare");
            tipKeys.add("fl_incomplete_face");
            tipKeys.add("net_fetch_failed");
            tipKeys.add("msg_user_cancel");
            tipKeys.add("net_fetch_data");
            tipKeys.add("msg_net_error");
            tipKeys.add("msg_param_error");
            tipKeys.add("rst_succeed");
            tipKeys.add("rst_failed");
            tipKeys.add("msg_cam_error");
            tipKeys.add("msg_light_dark");
            tipKeys.add("msg_light_norm");
            tipKeys.add("msg_light_bright");

        }
    }

    /**
     * In debug builds, a settings file in external storage takes precedence over the bundled
     * asset. A null read, or an exception while reading, falls back to configs/YtSDKSettings.json
     * in assets. The SDK must be initialised with both configs before loadConfigUrls reads its
     * config.
     */
    public final void initSdkWithConfig() {
        String configContent;
        try {

            StringBuilder builder = null;
            if (WwUtil.isDebug) {
                String strJsonSettingPath = TargetSdkHookDelegate.getExternalStorageDir() + "/YtSDKSettings.json";
                Logger7.info(TAG, "load path " + strJsonSettingPath);
                builder = FileUtils.readFile(strJsonSettingPath);
            }
            if (builder == null) {
                Logger7.info(TAG, "use default config");
                configContent = FileUtils.readAssetFile(getActivity(), "configs/YtSDKSettings.json").toString();
            } else {
                Logger7.info(TAG, "use sdcard config");
                configContent = builder.toString();
            }
        } catch (Exception e) {
            Logger7.error(TAG, "SDKPath:" + "configs/YtSDKSettings.json");
            Logger7.error(TAG, e.getMessage());
            Logger7.error(TAG, "use default config");
            configContent = FileUtils.readAssetFile(getActivity(), "configs/YtSDKSettings.json").toString();
        }

        String panelContent = FileUtils.readAssetFile(getActivity(), "configs/YtSDKUIConfig.json").toString();
        YtSDKKit.getInstance().initWithConfig(configContent, panelContent);

        loadConfigUrls();
        registerTipKeys();
    }


    /**
     * The host activity must be a SuperActivity, or the cast throws. The status bar gets a dark
     * colour, then the title bar listener is installed.
     */
    public final void setupStatusBar() {
        int statusBarColor = Color.parseColor("#121212");
        SuperActivity superActivity = (SuperActivity) getActivity();
        superActivity.adjustSystemStatusBar(false, statusBarColor);
        setTitleBarListener();
    }

    /**
     * Needs rootView and checkManager set first, as setFragmentView does. circleBarView is
     * coloured with the field defaults, because the resource colours are loaded further down. The
     * method ends by clearing the manager's extra data.
     */
    public final void bindViews() {
        reflectLayout = rootView.findViewById(IdRes5.reflect_layout);
        surfaceView = rootView.findViewById(IdRes5.surface_view);
        tipsTvView = rootView.findViewById(IdRes5.tips_text);

        previewFrameLayout = (PreviewFrameLayout) rootView.findViewById(IdRes5.preview_frame_layout);
        // The cast makes this floating division: (double) 4 / 3 is 1.333..., while 4 / 3 in
        // integers would be 1.
        previewFrameLayout.setAspectRatio((double) 4 / 3);

        circleBarView = rootView.findViewById(IdRes5.circle_bar_view);
        circleBarView.setBgColor(failColor);
        circleBarView.setProgressColor(transparentColor);

        countdownLayout = rootView.findViewById(IdRes5.countdown_layout);
        countdownText = rootView.findViewById(IdRes5.countdown_text);
        countdownProgress = rootView.findViewById(IdRes5.countdown_progress);
        // The countdown stays hidden until a timeout_count_begin event.
        countdownLayout.setVisibility(View.GONE);

        liveNumberLabel = rootView.findViewById(IdRes5.live_number_label);
        liveNumberView = rootView.findViewById(IdRes5.live_number_view);
        startButton = rootView.findViewById(IdRes5.start_button);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLiveness();
            }
        });
        retryText = rootView.findViewById(IdRes5.retry_text);
        panelView = rootView.findViewById(IdRes5.panel_view);
        retryText.setVisibility(View.GONE);

        resultLayout = rootView.findViewById(IdRes5.result_layout);
        failImage = rootView.findViewById(IdRes5.result_image);
        failText = rootView.findViewById(IdRes5.result_text);
        successColor = WwUtil.getColor(ColorRes8.success_color);
        failColor = WwUtil.getColor(ColorRes8.fail_color);
        transparentColor = WwUtil.getColor(ColorRes8.transparent_color);

        setupStatusBar();
        checkManager.setExtraData("");
    }

    /**
     * Runs every time state 1 is entered: at first start and after each retry click. It prepares
     * the action-reflect config, starts the SDK process, then initialises the framework with the
     * platform context filled by setupCamera and a listener that feeds handleEvents and
     * dispatchNetwork.
     */
    public final void initWorkMode() {
        YtSDKKit.YtSDKKitWorkMode currentWorkMode = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS;
        setAppId(currentWorkMode);
        disableLogs(currentWorkMode);

        JSONObject transferedConfig = YtSDKKit.getInstance()
                .getSDKConfig(currentWorkMode);

        try {
            // getString throws when app_id is absent, which skips the whole action sequence.
            transferedConfig.getString("app_id");
            JSONArray defaultSeqs = null;
            try {
                defaultSeqs = new JSONArray();
                // Indices are kept zero-based and written one-based. The defaults 0 and 1 give [1,
                // 2]; a firstActionSeq of 7 is reset to 0 and gives 1; a secondActionSeq of 5 or
                // more is left out, giving a one-element array.
                if (firstActionSeq > 4) {
                    firstActionSeq = 0;
                }
                defaultSeqs.put(firstActionSeq + 1);
                if (secondActionSeq < 5) {
                    defaultSeqs.put(secondActionSeq + 1);
                }
                transferedConfig.put("action_default_seq", defaultSeqs);

            } catch (JSONException e1) {
                Logger7.warn(TAG, "initWorkMode err : ", e1.getMessage());
            }

        } catch (JSONException e) {
            Logger7.warn(TAG, "initWorkMode err : ", e.getMessage());
        }

        // This listener only logs. Verification success and failure come from handleEvents and the
        // network callbacks.
        YtSDKKit.getInstance().startProcesssWith(getActivity(), YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS,
                  new YtSDKKit.IYtSDKKitResultListener() {

                      @Override
                      public void onProcessFailed(int code, String msg) {
                          Logger7.info(TAG, "on Process failed code:" + code + " msg:" + msg);
                      }

                      @Override
                      public void onProcessSucceed(HashMap<String, Object> data) {
                          Logger7.info(TAG, "YtSDKKit onProcessSucceed", (String) data.get("extra"), (String) data.get("info"));
                      }
                  });

        YtSDKKitFramework.YtSDKPlatformContext platformContext = YtSDKKitFramework.getInstance().getPlatformContext();
        // The framework mode is looked up by name with valueOf, which throws
        // IllegalArgumentException if the SDK's current mode name is not a constant of the
        // framework enum.
        YtSDKKitFramework.YtSDKKitFrameworkWorkMode fmBusinessMode = YtSDKKitFramework
                .YtSDKKitFrameworkWorkMode.valueOf(YtSDKKit.getInstance().
                          getCurrentWorkMode());

        YtSDKKitFramework.getInstance().init(platformContext, YtSDKKit.getInstance().getSDKConfig
                          (YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS),
                  fmBusinessMode, YtSDKKitConfigHelper.getPipleStateNames(fmBusinessMode),
                  new YtSDKKitFramework.IYtSDKKitFrameworkEventListener() {
                      @Override
                      public void onFrameworkEvent(HashMap<String, Object> info) {

                          handleEvents(info);
                      }

                      @Override
                      public void onNetworkRequestEvent(String sceneNo, String body, HashMap<String, String> header,
                                                        YtSDKKitFramework.IYtSDKKitNetResponseParser json) {
                          Logger7.info(TAG, "request content size:" + body.length());

                          dispatchNetwork(sceneNo, body, header, json);
                      }
                  });
    }

    /**
     * Creates the camera surface holder bound to this fragment; onStart attaches a surface only
     * when this holder exists. It returns true in every case.
     */
    public final boolean initYoutuInstance() {
        cameraSurfaceHolder = new YtCameraSurfaceHolder(this);
        Logger7.info(TAG, "initYoutuInstance end success");
        return true;
    }

    public final boolean isSystemRecorderReady() {
        return initialized;
    }

    /**
     * Any pending message of the same type is removed first, so repeated calls leave one pending
     * message whose delay counts from the latest call. A delay of 0 or less posts at once.
     */
    public final void scheduleMessage(int msgType, int delay) {
        uiHandler.removeMessages(msgType);
        if (delay > 0) {
            uiHandler.sendEmptyMessageDelayed(msgType, delay);
        } else {
            uiHandler.sendEmptyMessage(msgType);
        }
    }

    /**
     * Like scheduleMessage, but the message carries obj, which is used for the failure text that
     * extractMessageString reads back. A null obj leaves msg.obj null.
     */
    public final void sendMessage(int msgType, int delay, Object obj) {
        uiHandler.removeMessages(msgType);

        Message msg = new Message();
        msg.what = msgType;
        if (obj != null) {
            msg.obj = obj;
        }

        if (delay > 0) {
            uiHandler.removeMessages(msgType);
            uiHandler.sendMessageDelayed(msg, delay);
        } else {
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Copies the preview size into the frame size. The platform context is filled only when
     * errorCode is 0 and initCamera returns 0 again; otherwise nothing else is set.
     */
    public final void setupCamera(Camera cam, int errorCode) {
        frameHeight = previewHeight;
        frameWidth = previewWidth;

        if (errorCode == 0) {
            if (0 == YtCameraSetting.initCamera(getActivity().getApplicationContext(), camera, cameraId)) {
                YtSDKKitFramework.YtSDKPlatformContext platformContext = YtSDKKitFramework.getInstance().getPlatformContext();

                platformContext.currentCamera = camera;
                platformContext.currentCameraId = cameraId;
                platformContext.currentRotateState = rotateState;
                // The context gets no reflect layout. Colour changes arrive through
                // reflectListener and are applied to this fragment's reflectLayout.
                platformContext.reflectLayout = null;
                platformContext.reflectListener = new YtSDKKitFramework.IYTReflectListener() {
                    @Override
                    public float onGetAppBrightness() {
                        return getBrightness();
                    }

                    @Override
                    public void onReflectEvent(final ColorMatrixColorFilter color, float brightness) {

                        Logger7.info(TAG, "on reflection event");

                        // On the main thread the colour filter and brightness are applied at once.
                        // Off it, the filter and brightness are posted to the main looper.
                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {

                            reflectLayout.setColorMatrixColorFilter(color);
                            setBrightness(brightness);

                        } else {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {

                                    reflectLayout.setColorMatrixColorFilter(color);
                                    setBrightness(brightness);
                                }
                            });
                        }
                    }

                    @Override
                    public void onReflectStart(long timestamp) {

                        Logger7.info(TAG, "on reflection start " + timestamp);
                    }
                };
                // getVoiceData reads the asset into a buffer sized by available(); if opening or
                // reading fails, the exception is logged and null is returned.
                platformContext.baseFunctionListener = new YtSDKKitFramework.IYTBaseFunctionListener() {
                    @Override
                    public byte[] getVoiceData() {
                        Logger7.info(TAG, "begin get voice data");
                        byte[] bytes = null;
                        try {
                            InputStream in = getResources().getAssets().open("readnum6098.spx");
                            if (in.available() != 0) {
                                bytes = new byte[in.available()];
                            }
                            in.read(bytes);
                            in.close();
                        } catch (Exception e) {
                            Logger7.info(TAG, "get voice failed " + e.getLocalizedMessage());
                        }
                        return bytes;
                    }

                    @Override
                    public String base64Encode(byte[] bytes, int length) {
                        return null;
                    }

                    @Override
                    public void detectActionDone(int actionID) {
                    }

                    @Override
                    public HashMap<String, Integer> getFrameResult(Object frameResult) {
                        return null;
                    }
                };
                platformContext.currentAppContext = getActivity().getApplicationContext();
            }
        }
    }

    /**
     * Tears down in order: sensor, framework deInit and instance clear, then preview stop and
     * camera release. Each camera step has its own try, so a failed stopPreview still reaches
     * release. The finally block nulls camera even if release throws, so openCamera starts fresh.
     */
    @Override
    public void closeCamera() {
        Logger7.info(TAG, "closeCamera start");
        SensorShower.getInstance().stop();
        YtSDKKitFramework.getInstance().deInit();
        YtSDKKitFramework.clearInstance();
        if (null != camera) {
            try {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                Logger7.info(TAG, "stop preview, not previewing");
            } catch (Exception e) {
                Logger7.info(TAG, "Error setting camera preview: " + e.getMessage());
            }
            try {
                camera.release();
                camera = null;
            } catch (Exception e) {
                Logger7.error(TAG, "Error setting camera preview: " + e.getMessage());
            } finally {

                camera = null;
            }
        }
    }

    /**
     * The left title button closes the host activity; the right button does nothing.
     */
    public final void setTitleBarListener() {
        setClickListener(new TitleBar.TitleBarClick() {
            @Override
            public void onLeftClick() {
                getActivity().finish();
            }

            @Override
            public void onRightClick() {
            }
        });

    }

    /**
     * Writes the app_id value into the config returned for the work mode; initWorkMode calls this
     * before reading app_id back.
     */
    public final void setAppId(YtSDKKit.YtSDKKitWorkMode workMode) {
        JSONObject config = YtSDKKit.getInstance().getSDKConfig(workMode);

        try {
            config.put("app_id", "YOUR_YOUTU_APP_ID");
        } catch (JSONException e) {
            Logger7.info(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Turns off the request-log and PNG output flags in the mode config. A JSONException is logged
     * and otherwise ignored.
     */
    public final void disableLogs(YtSDKKit.YtSDKKitWorkMode workMode) {
        JSONObject transferedConfig = YtSDKKit.getInstance().getSDKConfig(workMode);

        try {
            transferedConfig.put("need_request_log", false);
            transferedConfig.put("need_png", false);
        } catch (JSONException e) {
            Logger7.error(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Each case checks which states it may follow and ignores the call otherwise. Allowed moves: 0
     * from -1, 0 or 4; 1 from 0 or 4; 2 from 1; 3 from 2; 4 and 5 from 1, 2 or 3; 6 from 3, 4 or
     * 5. For example, a move to 3 requested while in state 1 is dropped.
     */
    public final void updateUiState(int newState, String msg) {
        switch (newState) {
            case STATE_PREVIEW_READY:
                if (cameraState > STATE_PREVIEW_READY && 4 != cameraState) {
                    break;
                }
                cameraState = STATE_PREVIEW_READY;
                ViewUtil.setVisible(resultLayout);
                ViewUtil.setGone(circleBarView);
                resultLayout.setBackground(WwUtil.getDrawable(ColorRes8.result_background));
                tipsTvView.setTextColor(WwUtil.getColor(ColorRes8.tips_text_color));
                break;
            case STATE_VERIFYT_READY:
                if (cameraState != STATE_PREVIEW_READY && 4 != cameraState) {
                    break;
                }
                cameraState = STATE_VERIFYT_READY;
                ViewUtil.setGone(resultLayout);
                ViewUtil.setVisible(circleBarView);
                tipsTvView.setVisibility(View.VISIBLE);
                tipsTvView.setTextColor(WwUtil.getColor(ColorRes8.tips_text_color));
                tipsTvView.setText(WwUtil.getString(StringRes7.verify_ready_tips));
                break;
            case STATE_VERIFYT_START:
                if (cameraState == STATE_VERIFYT_READY) {
                    cameraState = STATE_VERIFYT_START;
                    ViewUtil.setGone(resultLayout);
                    ViewUtil.setVisible(circleBarView);
                }
                break;
            case 3: {
                if (cameraState == STATE_VERIFYT_START) {
                    cameraState = 3;
                    tipsTvView.setText(WwUtil.getString(StringRes7.verify_checking_tips));
                }
                break;
            }
            // Retryable failure: shows msg in the failure colour, stops the loading ring and shows
            // the retry text. A click counts one error, resets the framework, and schedules the
            // return to state 1 after 100 ms, which runs initWorkMode again.
            case 4: {
                if (cameraState == 3 || cameraState == 2 || cameraState == 1) {
                    cameraState = 4;
                    tipsTvView.setVisibility(View.VISIBLE);
                    tipsTvView.setTextColor(WwUtil.getColor(ColorRes8.fail_color));
                    tipsTvView.setText(msg);
                    circleBarView.stopLoading();

                    circleBarView.setBgColor(failColor);
                    circleBarView.setProgressColor(transparentColor);
                    retryText.setVisibility(View.VISIBLE);
                    retryText.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            errorCount++;
                            YtSDKKitFramework.getInstance().reset();
                            retryText.setVisibility(View.GONE);
                            tipsTvView.setTextColor(WwUtil.getColor(ColorRes8.tips_text_color));
                            scheduleMessage(MSG_EVENT_DELAY_START_PREVIEW, 100);
                        }
                    });
                }
                break;
            }
            // Final failure. If the manager has a face verification pending, msg is shown and
            // failFinish runs after 200 ms, skipping the rest of this case.
            case 5: {
                if (cameraState == 3 || cameraState == 2 || cameraState == 1) {
                    cameraState = 5;
                } else {
                    break;
                }

                if (checkManager.isPendingFaceVerify()) {
                    tipsTvView.setVisibility(View.VISIBLE);
                    tipsTvView.setTextColor(WwUtil.getColor(ColorRes8.fail_color));
                    tipsTvView.setText(msg);
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            failFinish(null);
                        }
                    }, 200);

                    break;
                } else {
                    tipsTvView.setVisibility(View.GONE);
                }

                circleBarView.stopLoading();
                circleBarView.setBgColor(failColor);
                circleBarView.setProgressColor(transparentColor);

                // Live state codes 4, 5 and 7 close the activity after 2000 ms, showing msg only
                // for 7. Otherwise, if needRealNameAuth is set, msg (or the failed tip when blank)
                // is shown and failFinish runs after 2000 ms. In all other cases the retry text
                // becomes an ID-photo upload link, which opens the upload activity with request
                // code 100.
                if (checkManager.getLiveStateCode() == 4
                          || checkManager.getLiveStateCode() == 5
                          || checkManager.getLiveStateCode() == 7) {

                    if (checkManager.getLiveStateCode() == 7) {
                        tipsTvView.setVisibility(View.VISIBLE);
                        tipsTvView.setTextColor(WwUtil.getColor(ColorRes8.fail_color));
                        tipsTvView.setText(msg);
                    }

                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getActivity().finish();
                            } catch (Throwable e) {
                                Logger7.error(TAG, "LiveDetect_Wework_Login finish", e.getMessage());
                            }
                        }
                    }, 2000);
                } else if (needRealNameAuth) {
                    ViewUtil.setGone(resultLayout);
                    tipsTvView.setVisibility(View.VISIBLE);
                    tipsTvView.setTextColor(WwUtil.getColor(ColorRes8.fail_color));
                    String uploadPhotoFailedMessage = WwUtil.getString(StringRes7.verify_failed_tips);
                    if (StringUtils3.isBlankString(msg)) {
                        msg = uploadPhotoFailedMessage;
                    }
                    tipsTvView.setText(msg);
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            failFinish(null);
                        }
                    }, 2000);
                    break;
                } else {
                    retryText.setVisibility(View.VISIBLE);
                    retryText.setText(WwUtil.getString(StringRes7.upload_id_photo));
                    retryText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivityForResult(UserRealNameUploadIdActivity.newIntentWithBanner(getActivity(), checkManager.getInputName(), true), 100);
                        }
                    });
                }

                // Reached from the live-state branch and from the upload branch; both end with the
                // generic failure tip in the failure colour and the result layout hidden.
                ViewUtil.setGone(resultLayout);
                tipsTvView.setText(WwUtil.getString(StringRes7.verify_failed_tips));
                tipsTvView.setTextColor(WwUtil.getColor(ColorRes8.fail_color));
                break;
            }
            // Allowed from 3, and also from 4 or 5, so a success message that arrives after a
            // failure state still shows the success result.
            case 6:
                if (cameraState == 3 || cameraState == 4 || cameraState == 5) {
                    cameraState = 6;
                } else {
                    break;
                }

                tipsTvView.setVisibility(View.GONE);
                circleBarView.setVisibility(View.GONE);
                ViewUtil.setVisible(resultLayout);
                failText.setText(WwUtil.getString(StringRes7.verify_success));
                failImage.setImageDrawable(WwUtil.getDrawable(DrawableRes6.verify_success_icon));
                break;
        }
    }

    /**
     * Returns the window's screenBrightness override; Android uses a negative value,
     * BRIGHTNESS_OVERRIDE_NONE (-1), when no override is set.
     */
    public final float getBrightness() {
        return getActivity().getWindow().getAttributes().screenBrightness;
    }

    /**
     * Makes the fragment view focusable in touch mode and requests focus; onResume calls this.
     */
    public final void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
    }

    /**
     * Called from the framework listener, possibly off the main thread. Only logging happens on
     * the calling thread; all view work is posted to the main looper, which reads the same map
     * later.
     */
    public final void handleEvents(HashMap<String, Object> events) {

        Logger7.info(TAG, "handleEvents", events);

        if (events.containsKey("ui_action")) {
            Logger7.info(TAG, "ui action :" + events.get("ui_action"));
            if (events.get("ui_action").equals("network_request")) {

            }
        }


        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                if (events.containsKey("ui_tips")) {
                    Logger7.info(TAG, "handleEvents tips:" + String.valueOf(events.get("ui_tips")));


                    try {
                        Context context = getActivity().getBaseContext();
                        String pkg = context.getPackageName();
                        // Tip keys double as string resource names in the app package, and
                        // getIdentifier returns 0 when no string of that name exists. If the
                        // lookup or getString throws, the catch shows the raw key text, again only
                        // for whitelisted keys.
                        int resid = getResources().getIdentifier((String) events.get("ui_tips"), "string", pkg);
                        // In manual mode, the not-in-rect tip also fires a cancel-liveness event
                        // to the framework.
                        if ("fl_pose_not_in_rect".equals(events.get("ui_tips")) && manualTrigger) {
                            Logger7.info(TAG, "send cancel.....");
                            YtSDKKitFramework.getInstance().fireEvent(YtSDKKitFramework.YtFrameworkFireEventType.YT_EVENT_TRIGGER_CANCEL_LIVENESS, null);
                        }
                        String tips = WwUtil.getString(resid);
                        SpannableString spanStr = new SpannableString(tips + "");

                        if (tipKeys.contains(events.get("ui_tips"))) {
                            tipsTvView.setText(spanStr);
                        }
                    } catch (Exception e) {
                        Logger7.info(TAG, e.getLocalizedMessage());
                        if (tipKeys.contains((String) events.get("ui_tips"))) {
                            tipsTvView.setText((String) events.get("ui_tips"));
                        }
                    }

                }

                if (events.containsKey("ui_action")) {
                    Logger7.info(TAG, "handleEvents ui action :" + String.valueOf(events.get("ui_action")));
                    // network_request runs the ring as a loading indicator in the success colour
                    // over a transparent background.
                    if (events.get("ui_action").equals("network_request")) {
                        circleBarView.setBgColor(transparentColor);
                        circleBarView.setProgressColor(successColor);

                        circleBarView.startLoading(1000);
                    } else if (events.get("ui_action").equals("not_pass")) {
                        circleBarView.setBgColor(failColor);
                        circleBarView.setProgressColor(transparentColor);

                        if (passTimer != null) {
                            passTimer.cancel();
                            startButton.setVisibility(View.GONE);
                        }
                    } else if (events.get("ui_action").equals("pass")) {
                        circleBarView.setBgColor(successColor);
                        circleBarView.setProgressColor(transparentColor);

                        if (manualTrigger && actionCount == 0) {
                            actionCount = 0;
                            passTimer = new CountDownTimer(2000, 100) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    startButton.setVisibility(View.VISIBLE);
                                }
                            }.start();
                        } else {
                            startLiveness();
                        }
                    } else if (events.get("ui_action").equals("process_finished")) {
                        circleBarView.stopLoading();
                    } else if (events.get("ui_action").equals("timeout_count_begin")) {
                        if (timeoutTimer != null) {
                            timeoutTimer.cancel();
                        }
                        countdownLayout.setVisibility(View.VISIBLE);
                        // countdown_time must be a boxed Long, since the cast from Object unboxes
                        // and throws on another type. Worked example: with 5000 total and 3400
                        // left, the text is 3 and the progress is (5000 - 3400) * 100 / 5000 = 32.
                        final long countdownTime = (long) events.get("countdown_time");
                        timeoutTimer = new CountDownTimer(countdownTime, 100) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                                countdownProgress.setProgress((int) (countdownTime - millisUntilFinished) * 100 / (int) countdownTime);
                            }

                            @Override
                            public void onFinish() {

                            }
                        }.start();
                    } else if (events.get("ui_action").equals("ui_number_update")) {
                        // The message must be a String; it becomes the live number text.
                        String number = (String) events.get("message");
                        TextView numView = (TextView) $(IdRes5.live_number_view);
                        numView.setText(number);
                    }
                }

                // Any process_action hides the start button and the number views and resets
                // actionCount. On succeed, info and extra are built and handed to the SDK result
                // listener; extra holds the comparison text and score when cmp_message exists, and
                // cmp_score must then be an Integer. On failed, the ring shows the failure colour,
                // and an empty-text failure is sent after 100 ms.
                if (events.containsKey("process_action")) {
                    actionCount = 0;
                    startButton.setVisibility(View.GONE);
                    liveNumberLabel.setVisibility(View.GONE);
                    liveNumberView.setVisibility(View.GONE);

                    if (events.get("process_action").equals("succeed")) {
                        String cmpMessage = events.containsKey("cmp_message")
                                ? "\n比对结果：" + (String) events.get("cmp_message") + " " + "分数:"
                                + ((Integer) events.get("cmp_score")).intValue() : "";
                        HashMap<String, Object> result = new HashMap<String, Object>();
                        result.put("info", events.get("message"));
                        result.put("extra", cmpMessage);
                        YtSDKKit.getInstance().getSDKKitResultListener().onProcessSucceed(result);
                    } else if (events.get("process_action").equals("failed")) {
                        circleBarView.stopLoading();

                        circleBarView.setBgColor(failColor);
                        circleBarView.setProgressColor(transparentColor);

                        String cmpMessage = "";
                        sendMessage(MSG_EVENT_FAIL_VERIFY, 100, cmpMessage);
                    }
                }

            }
        });
    }

    /**
     * Runs on the main thread. A failure goes to state 4 or 5 by comparing errorCount with
     * maxErrorCount; success shows state 6 and finishes after 1000 ms. Returning false lets
     * Handler's own handleMessage run as well, and for a plain Handler that method does nothing.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case MSG_EVENT_PREVIEW_READY: {
                updateUiState(STATE_PREVIEW_READY, "");
                break;
            }
            case MSG_EVENT_DELAY_START_PREVIEW: {
                updateUiState(STATE_VERIFYT_READY, "");
                initWorkMode();
                break;
            }
            case MSG_EVENT_GET_CONFIG: {
                updateUiState(STATE_VERIFYT_START, "");
                break;
            }

            case MSG_EVENT_UPLOAD_RESULT: {
                updateUiState(STATE_VERIFYT_CALLBACK, "");
                break;
            }
            case MSG_EVENT_FAIL_VERIFY: {
                String msgParam = extractMessageString(msg);
                if (errorCount < maxErrorCount) {
                    updateUiState(4, msgParam);
                } else {
                    updateUiState(5, msgParam);
                }
                break;
            }
            case MSG_EVENT_SUC_FINISH: {
                successFinish(null);
                break;
            }
            case MSG_EVENT_SUC_VERIFY: {
                updateUiState(STATE_VERIFYT_SUCCESS, "");
                scheduleMessage(MSG_EVENT_SUC_FINISH, 1000);
                break;
            }
        }
        return false;
    }

    @Override
    public void onCancel() {

    }

    /**
     * Request code 100 is the ID-photo upload started from the final-failure state. RESULT_OK
     * finishes as a success, and any other result just closes the activity; other request codes
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger7.info(TAG, "onActivityResult", requestCode, resultCode);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                successFinish(null);
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * The camera and the framework are shut down on every pause. Errors from closeCamera are
     * logged, so doPause is still reached.
     */
    @Override
    public void onPause() {
        Logger7.info(TAG, "onPause");
        super.onPause();
        try {
            closeCamera();
        } catch (Throwable e) {
            Logger7.info(TAG, "onPause", e.getMessage());
        }

        YtSDKKitFramework.getInstance().doPause();
    }

    /**
     * preview() only drops the dialog reference; focus is requested before the framework resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger7.info(TAG, "onResume");
        getFocus();
        preview();
        YtSDKKitFramework.getInstance().doResume();
    }

    /**
     * A surface is attached only if initAuth created cameraSurfaceHolder; keep-screen-on holds the
     * display awake while that surface is shown.
     */
    @Override
    public void onStart() {
        Logger7.info(TAG, "onStart");
        super.onStart();
        if (null != cameraSurfaceHolder) {
            SurfaceHolder holder = surfaceView.getHolder();
            holder.setKeepScreenOn(true);
            cameraSurfaceHolder.setSurfaceHolder(holder);
        }
    }

    @Override
    public void onStop() {
        Logger7.info(TAG, "onStop");
        super.onStop();
    }

    /**
     * With one camera, camera 0 is opened whatever its facing, and rotateState keeps its current
     * value. With several, the first front-facing camera is opened and its rotation computed. If
     * none faces front, camera stays null and the activity is finished.
     */
    @Override
    public void openCamera() {
        try {
            int cameraCount = Camera.getNumberOfCameras();
            if (cameraCount < 1) {
                Logger7.info(TAG, "no camera device found");
            } else {
                if (1 == cameraCount) {
                    Logger7.info(TAG, "只有一个可旋转摄像头There is only one revolving camera.");
                    camera = Camera.open(0);
                    cameraId = 0;
                } else {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    for (int i = 0; i < cameraCount; i++) {
                        Camera.getCameraInfo(i, cameraInfo);
                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            camera = Camera.open(i);
                            cameraId = i;
                            rotateState = YtCameraSetting.getRotate(getActivity().getApplicationContext(), cameraId, 1);
                            break;
                        }
                    }
                }
            }
            if (null == camera) {
                Logger7.info(TAG, "opencamera fail");
                getActivity().finish();
            } else {

                // The preview size is read even when initCamera fails, and setupCamera is called
                // in both cases; with a non-zero code it only copies sizes. Exceptions, such as
                // Camera.open failing, are logged only.
                int errorCode = YtCameraSetting.initCamera(getActivity().getApplicationContext(), camera, cameraId);

                Camera.Parameters parms = camera.getParameters();
                previewHeight = parms.getPreviewSize().height;

                previewWidth = parms.getPreviewSize().width;


                if (0 != errorCode) {
                    Logger7.error(TAG, "openCamera err", errorCode);
                    getActivity().finish();
                } else {
                    YtCameraSetting.setCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
                }
                setupCamera(camera, errorCode);
            }
        } catch (Exception e) {
            Logger7.warn(TAG, "openCamera err", e.getMessage());

        }
    }

    /**
     * Drops the dialog reference and does nothing else.
     */
    public final void preview() {
        Logger7.info(TAG, "preview");
        if (dialog != null) {
            dialog = null;
        }
    }

    /**
     * Writes screenBrightness into the window attributes. Values follow
     * WindowManager.LayoutParams: 0 to 1, or negative for no override. Exceptions, such as the
     * null activity of a detached fragment, are logged.
     */
    public final void setBrightness(float brightness) {
        try {
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.screenBrightness = brightness;
            window.setAttributes(lp);
        } catch (Exception e) {
            Logger7.info(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Order matters: the handler and manager are set before bindViews, which uses checkManager.
     * The verify type comes from the key_verify_type extra, 0 when absent. SDK initialisation
     * follows, then the preview-ready state is posted with no delay.
     */
    @Override
    public void setFragmentView() {
        rootView = setView(LayoutRes6.identity_recognition_layout);
        uiHandler = new Handler(Looper.getMainLooper(), this);
        checkManager = IdentityRecognitionManager.getManagerInstance();

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            int verifyCode = intent.getIntExtra("key_verify_type", 0);
            checkManager.setVerifyType(IdVerifyIntentHelper.verifyTypeOf(verifyCode));
        }

        bindViews();

        if (WwUtil.isDebug) {
            YtLogger.setLogLevel(4);
        }

        checkManager.startLiveDetect(false);
        initSystemRecorder();
        scheduleMessage(MSG_EVENT_PREVIEW_READY, 0);
    }

    /**
     * In lip-read mode the number views are shown first. In every mode the begin-liveness event is
     * fired and the start button hidden. Called from the start button and from pass events.
     */
    public final void startLiveness() {
        YtSDKKit.YtSDKKitWorkMode workMode = YtSDKKit.getInstance().getCurrentSDKKitWorkMode();
        if (workMode == YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_LIP_READ) {
            String numberText = liveNumberView.getText().toString();
            Logger7.info(TAG, "yt_live_num_textview content: " + numberText);
            liveNumberView.setVisibility(View.VISIBLE);
            liveNumberLabel.setVisibility(View.VISIBLE);
        }

        YtSDKKitFramework.getInstance().fireEvent(YtSDKKitFramework.YtFrameworkFireEventType.YT_EVENT_TRIGGER_BEGIN_LIVENESS, null);
        startButton.setVisibility(View.GONE);
    }

    /**
     * Each frame is passed to the framework with the current preview size. The first frame that
     * sees previewState at -1 and previewTriggered false schedules the move to state 1, and with
     * it initWorkMode, one second later; the flag makes later frames skip this.
     */
    @Override
    public void startPreview(SurfaceHolder holder) {
        try {
            if (null != camera) {
                Logger7.info(TAG, "start preview, is previewing");
                camera.setPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data, Camera camera1) {

                        Logger7.info(TAG, "on preview frame");
                        Camera.Size cameraSize = camera1.getParameters().getPreviewSize();
                        YtSDKKitFramework.getInstance().updateWithFrameData(data, cameraSize.width, cameraSize.height, 1);

                        if (previewState == -1 && !previewTriggered) {
                            previewTriggered = true;
                            scheduleMessage(MSG_EVENT_DELAY_START_PREVIEW, 1000);
                        }
                    }
                });
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
            Logger7.info(TAG, "startPreview", e.getMessage());
        }
    }

    /**
     * Error codes that count toward the retry limit.
     */
    public boolean isRetryableCode(int code) {
        return (191328006 == code || 191328019 == code);
    }
}

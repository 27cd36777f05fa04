package com.tencent.youtu.sdkkitframework.framework;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.hardware.Camera;

import org.json.JSONObject;

import java.util.HashMap;

/* Stand-in for the face liveness SDK (not in the tree, the maker's): called members only. */

/**
 * The SDK's frame pipeline. The stand-in has no detector: it keeps the platform context and the
 * listener, counts the frames it is given, and answers a cancel with a "user cancel" event.
 */
public final class YtSDKKitFramework {

    public enum YtSDKKitFrameworkWorkMode {
        YT_FW_ACTREFLECT_TYPE,
        YT_FW_LIPREAD_TYPE
    }

    public enum YtFrameworkFireEventType {
        YT_EVENT_TRIGGER_BEGIN_LIVENESS,
        YT_EVENT_TRIGGER_CANCEL_LIVENESS
    }

    public interface IYtSDKKitNetResponseParser {
        void onNetworkResponseEvent(HashMap<String, String> response, Exception error);
    }

    public interface IYtSDKKitFrameworkEventListener {
        void onFrameworkEvent(HashMap<String, Object> info);

        void onNetworkRequestEvent(String sceneNo, String body, HashMap<String, String> header, IYtSDKKitNetResponseParser parser);
    }

    public interface IYTReflectListener {
        float onGetAppBrightness();

        void onReflectEvent(ColorMatrixColorFilter color, float brightness);

        void onReflectStart(long timestamp);
    }

    public interface IYTBaseFunctionListener {
        byte[] getVoiceData();

        String base64Encode(byte[] bytes, int length);

        void detectActionDone(int actionID);

        HashMap<String, Integer> getFrameResult(Object frameResult);
    }

    /** What the page hands the pipeline: the camera, its id and rotation, the listeners, the app. */
    public static class YtSDKPlatformContext {
        public Camera currentCamera;
        public int currentCameraId;
        public int currentRotateState;
        public Object reflectLayout;
        public IYTReflectListener reflectListener;
        public IYTBaseFunctionListener baseFunctionListener;
        public Context currentAppContext;
    }

    private static YtSDKKitFramework sInstance;

    private final YtSDKPlatformContext platformContext = new YtSDKPlatformContext();
    private IYtSDKKitFrameworkEventListener listener;
    private boolean paused;
    private long frames;

    private YtSDKKitFramework() {
    }

    public static synchronized YtSDKKitFramework getInstance() {
        if (sInstance == null) {
            sInstance = new YtSDKKitFramework();
        }
        return sInstance;
    }

    public static synchronized void clearInstance() {
        sInstance = null;
    }

    public YtSDKPlatformContext getPlatformContext() {
        return platformContext;
    }

    public int init(YtSDKPlatformContext context, JSONObject config, YtSDKKitFrameworkWorkMode mode, String[] stateNames,
            IYtSDKKitFrameworkEventListener eventListener) {
        listener = eventListener;
        frames = 0;
        return 0;
    }

    public void deInit() {
        listener = null;
    }

    public void reset() {
        frames = 0;
    }

    public void doPause() {
        paused = true;
    }

    public void doResume() {
        paused = false;
    }

    /** A cancel is told back as the "msg_user_cancel" tip event. */
    public void fireEvent(YtFrameworkFireEventType type, Object data) {
        if (type == YtFrameworkFireEventType.YT_EVENT_TRIGGER_CANCEL_LIVENESS && listener != null) {
            HashMap<String, Object> info = new HashMap<>();
            info.put("ui_tips", "msg_user_cancel");
            listener.onFrameworkEvent(info);
        }
    }

    /** Takes a preview frame (NV21); counted while not paused. */
    public void updateWithFrameData(byte[] data, int width, int height, int format) {
        if (!paused && data != null) {
            frames++;
        }
    }
}

package com.tencent.youtu.sdkkit;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/* Stand-in for the face liveness SDK (not in the tree, the maker's): called members only. */

/**
 * The SDK's configuration and process: the settings given to initWithConfig (a JSON object of one
 * JSON object per work mode, by the mode's name), the work mode started and its result listener.
 */
public final class YtSDKKit {

    public enum YtSDKKitWorkMode {
        YT_SDK_WM_ACTREFLECT_LIVENESS,
        YT_SDK_WM_LIP_READ
    }

    public interface IYtSDKKitResultListener {
        void onProcessFailed(int code, String msg);

        void onProcessSucceed(HashMap<String, Object> data);
    }

    private static final YtSDKKit INSTANCE = new YtSDKKit();

    private JSONObject settings = new JSONObject();
    private YtSDKKitWorkMode currentMode = YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS;
    private IYtSDKKitResultListener resultListener;

    private YtSDKKit() {
    }

    public static YtSDKKit getInstance() {
        return INSTANCE;
    }

    /** Reads the settings (unreadable settings count as none); the panel settings are the UI's. */
    public void initWithConfig(String config, String panelConfig) {
        try {
            settings = new JSONObject(config == null ? "{}" : config);
        } catch (JSONException e) {
            settings = new JSONObject();
        }
    }

    /** The settings of the mode, kept: changes made to it hold for the later readers. */
    public JSONObject getSDKConfig(YtSDKKitWorkMode mode) {
        JSONObject config = settings.optJSONObject(mode.name());
        if (config == null) {
            config = new JSONObject();
            try {
                settings.put(mode.name(), config);
            } catch (JSONException ignored) {
                // a name is never null here
            }
        }
        return config;
    }

    public void startProcesssWith(Context context, YtSDKKitWorkMode mode, IYtSDKKitResultListener listener) {
        currentMode = mode;
        resultListener = listener;
    }

    public IYtSDKKitResultListener getSDKKitResultListener() {
        return resultListener;
    }

    public YtSDKKitWorkMode getCurrentSDKKitWorkMode() {
        return currentMode;
    }

    /** The framework's work mode of the started process (YtSDKKitFramework.YtSDKKitFrameworkWorkMode's name). */
    public String getCurrentWorkMode() {
        return currentMode == YtSDKKitWorkMode.YT_SDK_WM_LIP_READ ? "YT_FW_LIPREAD_TYPE" : "YT_FW_ACTREFLECT_TYPE";
    }
}

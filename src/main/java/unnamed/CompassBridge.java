/*
 * Exposes the device compass to web pages through three JS API handlers: getCompass returns one
 * reading, startAutoCompass streams readings as JS events, and stopAutoCompass ends the stream.
 * The streaming listener and the activity whose window is kept awake are static, so all handlers
 * and pages share them. The start and stop handler constructors overwrite the activity. Each
 * handler reports its outcome through report, with 0 for success and 1 for failure.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;

import java.util.HashMap;
import java.util.Map;

public class CompassBridge {
	
	/**
	 * Holds the activity passed to the most recent start or stop handler constructor; it stays
	 * null until one is built.
	 */
	public static Activity currentActivity = null;

	public static Activity getActivity() {
		return currentActivity;
	}

	public static Activity setActivity(Activity host) {
		currentActivity = host;
		return host;
	}

    public static class GetCompassHandler extends JsApiBase {

        public GetCompassHandler(ActivityHost host) {
            super(host, "getCompass");
        }

        @Override
        public void run(ActivityHost host, String callbackId, Bundle param) {
        	if (!CompassEngine.isSupported()) {
				notifyFail(callbackId, WwUtil.getString(StringRes10.compass_unsupported));
        		return;
			}
        	
            ThreadUtil.post(() -> {
            	requestCompass(callbackId);
            });
        }

        /**
         * Runs from the one-shot listener, so success is reported only once a reading arrives.
         */
        private void notifyCompass(String callbackId, float direction, int accuracy) {
        	Logger7.info("I3rdJsInterface", "direction", direction, "accuracy", accuracy);
        	
			Map<String, Object> resultData = new HashMap<>();
			resultData.put("direction", direction);
			resultData.put("accuracy", accuracy);
			
			notifySuccess(callbackId, resultData);
			report(configAppId, System.currentTimeMillis(), 0);
			
        }

        private void requestCompass(String callbackId) {
            // The catch covers only exceptions thrown while registering the listener, not ones
            // raised later when the reading is delivered.
            try {
				CompassEngine.getInstance().listenOnce((direction, accuracy) -> {
					notifyCompass(callbackId, direction, accuracy);
				});
            } catch (Exception e) {
                notifyFail(callbackId, "failed :" + e);
                report(configAppId, System.currentTimeMillis(), 1);
            }
        }
    }

    public static class StartAutoCompassHandler extends JsApiBase {

        public StartAutoCompassHandler(ActivityHost host, Activity activity) {
            super(host, "startAutoCompass");
            setActivity(activity);
        }

        @Override
        public void run(ActivityHost host, String callbackId, Bundle param) {
        	if (!CompassEngine.isSupported()) {
				notifyFail(callbackId, WwUtil.getString(StringRes10.compass_unsupported));
        		return;
			}
        	
            // startCompass adds the listener in a posted task, so success can be sent before the
            // listener is in place. Thrown exceptions are caught here, including the cast failure
            // when host is not a JsWebHandler.
            try {
                startCompass(host);
                notifySuccess(callbackId, null);
                report(configAppId, System.currentTimeMillis(), 0);
            } catch (Exception e) {
                notifyFail(callbackId, "failed :" + e);
                report(configAppId, System.currentTimeMillis(), 1);
            }
        }
    }

    public static class StopAutoCompassHandler extends JsApiBase {

        public StopAutoCompassHandler(ActivityHost host, Activity activity) {
            super(host, "stopAutoCompass");
            setActivity(activity);
        }

        @Override
        public void run(ActivityHost host, String callbackId, Bundle param) {
        	// The keep-screen-on flag is cleared before the listener is removed, so it is cleared
        	// even if stopCompass throws.
        	if (getActivity() != null) {
        		getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            try {
                stopCompass();
                notifySuccess(callbackId, null);
                report(configAppId, System.currentTimeMillis(), 0);
            } catch (Exception e) {
                notifyFail(callbackId, "failed :" + e);
                report(configAppId, System.currentTimeMillis(), 1);
            }
        }
    }

    /**
     * One listener slot shared by every page; each start replaces it.
     */
    public static CompassEngine.OrientationCallback compassListener = null;
    
    /**
     * Requires host to be a JsWebHandler, because of the cast below. The previous listener is
     * removed at once, while the new one is created and added later in the posted task.
     */
    public static void startCompass(ActivityHost host) {
    	if(compassListener != null)
    		CompassEngine.getInstance().removeListener(compassListener);
        ThreadUtil.post(() -> {
			// Each reading sends two events carrying the same direction and accuracy; only the
			// second carries an errMsg.
			compassListener = (float direction, int accuracy) -> {
				Map<String, Object> resultData = new HashMap<>();
				resultData.put("direction", direction);
				resultData.put("accuracy", accuracy);
				host.sendJsEvent("onCompassChange", resultData);
				
				Map<String, Object> resultData2 = new HashMap<>();
				resultData2.put("direction", direction);
				resultData2.put("accuracy", accuracy);
				resultData2.put("errMsg", "auto:compass:report:ok");
				host.sendJsEvent("auto:compass:report", resultData2);
			};
			
			CompassEngine.getInstance().addListener(compassListener);
			
            if (getActivity() != null) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });

        // Bound to the host's webview; on release and on resume it removes the listener, but it
        // does not clear the keep-screen-on flag.
        LifecycleBinder mLifeCallBack = new LifecycleBinder() {
			@Override
            public void onRelease() {
            	stopCompass();
            }

            @Override
            public void onResume() {
            	stopCompass();
            }
            
        };
        LifecycleBinder.bind(((JsWebHandler) host).getWebview(), mLifeCallBack);
    }

    public static void stopCompass() {
        stopCompassInternal();
    }
    
   
    
    public static void stopCompassInternal() {
    	// The static field is not reset here, so the next start removes the same listener again
    	// before adding a new one.
    	CompassEngine.getInstance().removeListener(compassListener);
    }
}

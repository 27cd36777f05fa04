/*
 * Base class for JS bridge handlers that answer a web page's request and report how the call went.
 * A subclass calls report() when a call starts, which counts the call and records the start time.
 * Each notify method then sends a result string built from event, such as "event:ok" or
 * "event:fail_msg", back through api. It then calls doReport, which logs the outcome and elapsed
 * time once.
 */
package unnamed;

import android.os.SystemClock;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.Application;

import java.util.HashMap;
import java.util.Map;

public abstract class JsApiBase extends AbstractJsApi {
    public static final int JSAPI_NOTIFY_SUCC = 1;
    public static final int JSAPI_NOTIFY_FAIL = 2;
    public static final int JSAPI_NOTIFY_CANCLE = 3;
    public long configAppId;
    private long start;


    public JsApiBase(NavigatorAbility api, String event) {
        super(api, event);
        // Requires api to be a JsWebHandler; any other implementation fails this cast and
        // construction throws.
        this.configAppId = ((JsWebHandler) api).mConfigAppId;
    }

    /**
     * One map reused by the error-code notifyFail; it is cleared on each call, so it holds only
     * the latest err_code.
     */
    private Map<String, Object> resultParamsData = new HashMap<>();

    @Override
    public void notifyPageResume() {
    }

    private void doReport(String result) {
        // A start of zero means no report() is pending. doReport runs only after report() and
        // resets start, so only the first notify after each report() is logged. Example: event "x"
        // cancelled sends the text "x,1,cancel," plus the app id and a duration under
        // "JSAPI_x_cancel"; "fail" maps to ret -1.
        if (start <= 0) {
            return;
        }
        int ret = -1;
        switch (result) {
            case "ok":
                ret = 0;
                break;
            case "cancel":
                ret = 1;
                break;
            default:
                break;
        }
        SS.reportText(80000378, "JSApiRelated", event + "," + ret + "," + result + "," + ((JsWebHandler) api).getAppId());
        SS.reportDuration(78502671, "JSAPI_" + event + "_" + result, SystemClock.uptimeMillis() - start);
        start = 0L;
    }

    /**
     * 判断当前应用是否可以调用该方法
     */
    public final boolean canJsCall(String fmothName) {
        try {
            // Any throwable along the lookup chain counts as no permission.
            boolean isAllow = ((JsWebHandler) api).getJsBridgeApi().getPermissionWrapper().hasPermission(fmothName);

            return isAllow;
        } catch (Throwable throwable) {
        }
        return false;
    }

    public boolean needAgentConfig() {
        try {
            // Any exception along the profile chain gives false.
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().forceAgentconfig;
        } catch (Exception e) {
            return false;
        }
    }

    public void notifyCancel(String requestId) {
        api.notifyJsMessageHandled(requestId, event + ":cancel", null);
        doReport("cancel");
    }

    public void notifyCommonResult(String requestId, String result, Map<String, Object> retMapParms) {
        api.notifyJsMessageHandled(requestId, result, retMapParms);
        // Reported as ok whatever result string was sent.
        doReport("ok");
    }

    public void notifyFail(String requestId) {
        api.notifyJsMessageHandled(requestId, event + ":fail", null);
        doReport("fail");
        Logger3.info("I3rdJsInterface", "notifyFail", requestId);
    }

    public void notifyCancel(String requestId, Map<String, Object> retMapParms) {
        api.notifyJsMessageHandled(requestId, event + ":cancel", retMapParms);
        doReport("cancel");
    }

    public void notifyFail(String requestId, Map<String, Object> retMapParms) {
        api.notifyJsMessageHandled(requestId, event + ":fail", retMapParms);
        doReport("fail");
        Logger3.info("I3rdJsInterface", "notifyFail", requestId, retMapParms);
    }

    /**
     * 抛onSuccess消息
     */
    public void notifySuccess(String requestId, Map<String, Object> retMapParms) {
        // Only this overload also records the result map in the JS API statistics.
        WwUtil.getJsApiStat().record(event, 1, 0, 0, retMapParms);
        api.notifyJsMessageHandled(requestId, event + ":ok", retMapParms);
        doReport("ok");
    }

    public void notifySuccess(String requestId, String suffix, Map<String, Object> retMapParms) {
        api.notifyJsMessageHandled(requestId, event + ":ok" + "_" + suffix, retMapParms);
        doReport("ok");
    }

    /**
     * fail_ 后附带错误信息，并通过 err_code 回传错误码
     */
    public void notifyFail(String requestId, int errorCode, String errorMsg) {
        resultParamsData.clear();
        // The code is sent as a string, so 404 becomes "404", next to the result "x:fail_"
        // followed by errorMsg.
        resultParamsData.put("err_code", "" + errorCode);
        api.notifyJsMessageHandled(requestId, event + ":fail" + "_" + errorMsg, resultParamsData);
        doReport("fail");
    }

    public void notifyFail(String requestId, String errorMsg) {
        api.notifyJsMessageHandled(requestId, event + ":fail" + "_" + errorMsg, null);
        doReport("fail");
        Logger3.info("I3rdJsInterface", "notifyFail", requestId, errorMsg);
    }

    /**
     * fail_ 后附带错误信息，并回传 map
     */
    public void notifyFail(String requestId, String errorMsg, Map<String, Object> retMapParms) {
        api.notifyJsMessageHandled(requestId, event + ":fail" + "_" + errorMsg, retMapParms);
        doReport("fail");
        Logger3.info("I3rdJsInterface", "notifyFail", requestId, errorMsg);
    }

    public void notifySuccessJson(String requestId, String json) {
        // The result name is fixed to wwapp.readData:ok instead of being built from event, and
        // json is passed on as given.
        api.notifyJsMessageHandledWithOriginalJson(requestId, "wwapp.readData" + ":ok", 0, json);
        doReport("ok");
    }

    public void report(long delay, long recallStatus, int type) {
        ((JsWebHandler) api).report(delay, event, recallStatus, type);
    }

    public void report() {
        SS.reportCount(78502671, "JSAPI_" + event, 1);
        // uptimeMillis does not jump when the wall clock is changed, so the later duration is a
        // plain difference.
        start = SystemClock.uptimeMillis();
    }
}

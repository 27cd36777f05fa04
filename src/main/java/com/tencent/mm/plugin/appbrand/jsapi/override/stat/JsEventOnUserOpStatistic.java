/*
 * Delivers the onUserOpStatistic event with a caller-given data map to the current page view of an
 * app brand runtime. After a successful dispatch, each app id gets a five-minute window, stored in
 * a static map as an uptime deadline. Inside that window the event is dispatched straight away on
 * the calling thread. Outside it, a UserOpStatisticTask is built for the app and handed the
 * dispatch runnable. dispatchShareAppMessageStat builds a "share" data map and goes through the
 * same path.
 */
package com.tencent.mm.plugin.appbrand.jsapi.override.stat;

import android.os.SystemClock;

import com.tencent.mm.plugin.appbrand.AppBrandRuntime;
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiEvent;
import com.tencent.mm.plugin.appbrand.jsapi.UserOpStatisticTask;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.StringUtil;
import unnamed.Logger3;

public class JsEventOnUserOpStatistic extends AppBrandJsApiEvent {
    private static final String TAG = "JsEventOnUserOpStatistic";
    public static final String NAME = "onUserOpStatistic";
    private static final int CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsEventOnUserOpStatistic.class);
    /**
     * App id to uptime deadline; written only after a successful dispatch and overwritten on the
     * next one.
     */
    private static Map<String, Long> keepPermForShortTime = new LinkedHashMap<>();
    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static long KEEP_TIME_5_MIN = 5 * 60 * 1000;

    public static void dispatch(final AppBrandRuntime appBrandRuntime, final Map<String, Object> jMap) {
        if (appBrandRuntime == null) {
            return;
        }
        final String appid = appBrandRuntime.getAppId();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // A null page container, page or view throws and is caught below, so nothing
                    // is dispatched and the window is not renewed.
                    AppBrandPageView view = appBrandRuntime.getPageContainer().getCurrentPage().getCurrentPageView();
                    new JsEventOnUserOpStatistic().setContext(appBrandRuntime.getService(), view.getComponentId())
                            .setData(jMap)
                            .dispatch();
                    // The deadline uses uptimeMillis, which does not advance during deep sleep.
                    keepPermForShortTime.put(appid, SystemClock.uptimeMillis() + KEEP_TIME_5_MIN);
                    Logger3.log(TAG, "dispatchJsEventOnCheckAppShareMessageEnable done");
                } catch (Exception e) {
                    Logger3.log(TAG, "dispatchJsEventOnCheckAppShareMessageEnable fail:", e);
                }
            }
        };

        Long shareEnableTimeStamp = keepPermForShortTime.get(appid);
        long now = SystemClock.uptimeMillis();
        // Example: a dispatch at uptime 1000 stores 301000; a call at 300500 runs directly, while
        // one at 301001 goes through the task.
        if (shareEnableTimeStamp != null && now <= shareEnableTimeStamp) {
            runnable.run();
        } else {
            UserOpStatisticTask task = new UserOpStatisticTask();
            task.appid = appid;
            task.name = NAME;
            // isExperienceMode becomes 1 only when the launch context's share name equals the
            // literal "isExperienceMode".
            if (appBrandRuntime.getInitConfig() != null && StringUtil.isEqual(AppBrandLaunchContext.shareName(appBrandRuntime.getInitConfig()), "isExperienceMode")) {
                task.isExperienceMode = 1;
            }
            task.run(runnable);
        }
    }

    public static void dispatchShareAppMessageStat(AppBrandRuntime runtime, String shareResId, String shareName) {
        Map<String, Object> data = new HashMap<>();
        // "state" carries the share resource id and "path" the share name.
        data.put("op", "share");
        data.put("state", shareResId);
        data.put("path", shareName);
        dispatch(runtime, data);
    }
}

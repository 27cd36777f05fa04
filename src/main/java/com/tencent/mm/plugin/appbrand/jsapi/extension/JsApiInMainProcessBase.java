/*
 * Gives JS APIs a shared way to run a request as a Task in the main process and return a
 * normalized JSON reply to the client. invoke fills a Task with the service, the callback id, the
 * request, the experience flag, the conversation context and the handler class name. When needUI()
 * is true, the Task is parcelled into a Bundle, rebuilt and run in the main process, and the
 * result Bundle is parsed back in the client. Otherwise the Task is started with execAsync. In
 * both paths Task.runInClientProcess shapes the reply, lets the subclass adjust it through
 * handleResp, sends the callback and calls releaseMe.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mm.api.ActivityTransitionUtil;
import com.tencent.mm.api.IntentTransform;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApiCompat;
import com.tencent.mmkv.MMKV;
import com.tencent.wework.common.web.jsapi.bridge.FusionHandler;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;

import org.jdeferred.DoneCallback;
import org.json.JSONObject;

import unnamed.Logger2;
import unnamed.StringUtil;
import unnamed.ChatToolType;

/**
 * JS API基类；请求以Task形式在主进程中处理，结果回到客户端进程回调。
 */
public abstract class JsApiInMainProcessBase extends AppBrandAsyncJsApiCompat {

    private static final String TAG = "JsApiInMainProcessBase";

    /**
     * Subclasses return false to run the task with execAsync and skip the activity-based
     * IntentTransform path.
     */
    public boolean needUI() {
        return true;
    }

    /**
     * Called after task.req has been assigned the same object, so any change this hook makes to
     * req is carried by the task.
     */
    public void handleReq(AppBrandService service, JSONObject req) {
    }

    /**
     * Runs in the client process just before the reply is sent, so changes to resp here reach the
     * script.
     */
    public void handleResp(AppBrandService service, JSONObject req, JSONObject resp) {
    }

    /**
     * Only its name is used. It is copied into task.className on each invocation.
     */
    private Class jsapiClass;

    public JsApiInMainProcessBase(Class jsapiClass) {
        this.jsapiClass = jsapiClass;
    }

    @Override
    public void invoke(final AppBrandService service, JSONObject req, int id) {
        String appId = service.getAppId();
        // service and api are set on this client-side instance only. Task does not parcel them.
        final Task task = new Task();
        task.service = service;
        task.api = this;
        task.callbackId = id;
        task.appId = appId;
        task.req = req;
        if (service.getRuntime().getInitConfig() != null) {
            if (StringUtil.equals(AppBrandLaunchContext.shareName(service.getRuntime().getInitConfig()), "isExperienceMode")) {
                task.setIsExperienceMode(true);
            }
        }

        String conversationContext = MMKV.mmkvWithID("InterProcessKV",
                MMKV.MULTI_PROCESS_MODE)
                .decodeString("key_applet_context_state",
                        ChatToolType.Companion.getNormal());
        task.convContext = conversationContext;
        handleReq(service, req);
        task.className = jsapiClass.getName();
        task.name = getName();

        Logger2.log(TAG, "invoke", appId, getName(), task.className);
        // With the UI path, the Task crosses processes inside Bundles keyed "data", both on the
        // way out and on the way back.
        if (needUI()) {
            new IntentTransform() {
                // futureReuslt is assigned in onCreateFutureResultInMainProc. clientTask keeps the
                // original Task as a fallback if the result cannot be parsed.
                FutureReuslt futureReuslt;
                Task clientTask = task;

                // 在客户端进程创建启动时的数据包
                @Override
                public Bundle onCreateInClientProc(Activity act) {
                    Bundle data = new Bundle();
                    data.putParcelable("data", task);
                    return data;
                }

                // 在主进程运行任务
                @Override
                public IntentTransform.FutureReuslt onCreateFutureResultInMainProc(ActivityTransitionUtil util, Bundle data) {
                    // This is the parcelled copy, so its service and api fields are not restored
                    // from the Bundle.
                    final Task task = data.getParcelable("data");
                    futureReuslt = new IntentTransform.FutureReuslt();

                    FusionHandler.BundleFuture future = new FusionHandler.BundleFuture();
                    // The Bundle that completes the BundleFuture is passed on to the
                    // IntentTransform result.
                    future.done(new DoneCallback<Bundle>() {
                        @Override
                        public void onDone(Bundle bundle) {
                            futureReuslt.resolve(bundle);
                        }
                    });
                    // The future and util are attached before runInMainProcess, so the task
                    // already has them when it runs.
                    task.setUIMode(util, future);
                    task.runInMainProcess();
                    return futureReuslt;
                }

                @Override
                public void onActivityResultInMainProc(ActivityTransitionUtil util, IntentTransform.FutureReuslt futureResult, Bundle data) {

                }

                // 处理结果回调
                @Override
                public void onActivityResultInClientProc(int requestCode, int resultCode, Bundle data) {
                    Task task = clientTask;
                    try {
                        // Setting the class loader lets getParcelable find Task's CREATOR. If this
                        // throws or finds nothing, the client's own Task is used.
                        data.setClassLoader(Task.class.getClassLoader());
                        Task parsed = data.getParcelable("data");
                        if (parsed != null) {
                            task = parsed;
                        }
                    } catch (Throwable e) {
                    }

                    // Re-attached because neither field survives parcelling. Without them,
                    // handleResp and the callback in runInClientProcess would be skipped.
                    task.service = service;
                    task.api = JsApiInMainProcessBase.this;
                    task.runInClientProcess();
                }
            }.startActivity((Activity) service.getContext());
        } else {
            // The non-UI path starts the task without an activity, and keepMe() is paired with
            // releaseMe() in runInClientProcess.
            task.execAsync();
            task.keepMe();
        }
    }

    public static class Task extends JsWebHandler {

        public AppBrandService service;
        public JsApiInMainProcessBase api;

        /**
         * Used by CREATOR to rebuild a Task from a parcel.
         */
        public Task(Parcel src) {
            this.parseFromParcel(src);
        }

        public Task() {
        }

        @Override
        public void parseFromParcel(Parcel parcel) {
            super.parseFromParcel(parcel);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        @Override
        public void runInClientProcess() {
            try {
                // A missing response becomes a failure reply. For example, with name "x" the reply
                // is {"errMsg":"x:fail"}.
                if (resp == null) {
                    resp = new JSONObject();
                    resp.put("errMsg", name + ":fail");
                }

                // err_msg is removed, and everything after its first colon becomes the suffix of
                // errMsg. "foo:ok" gives "x:ok", and a value without a colon is kept whole because
                // indexOf returns -1.
                String err = resp.optString("err_msg");
                resp.remove("err_msg");
                if (!TextUtils.isEmpty(err)) {
                    err = err.substring(err.indexOf(":") + 1);
                }
                // errMsg is also written when it is absent and err is empty, which gives "x:". A
                // response that has errMsg and an empty err_msg keeps its errMsg unchanged.
                if (!TextUtils.isEmpty(err) || !resp.has("errMsg")) {
                    resp.put("errMsg", name + ":" + err);
                }

                if (api != null) {
                    api.handleResp(service, req, resp);
                }
                if (service != null) {
                    service.callback(callbackId, resp.toString());
                }
                Logger2.log(TAG, "callback", name, err);
            } catch (Throwable e) {
                Logger2.log(name, "runInClientProcess", e);
            }

            this.releaseMe();
        }

        public static final Parcelable.Creator<Task> CREATOR = new Parcelable.Creator<Task>() {
            public Task createFromParcel(Parcel source) {
                return new Task(source);
            }

            public Task[] newArray(int size) {
                return new Task[size];
            }
        };
    }
}

/*
 * Handles the JS call that requests a code for a restricted chat. invoke builds an ApplyCodeTask
 * in the calling process, and await() starts it. runInMainProcess reads the stored session state,
 * looks up the session info, then requests a code using the returned agent id. Each outcome writes
 * retType (plus code on success) into retBundle and sets errcode before callback().
 * runInClientProcess then resolves the promise when errcode is 0 and rejects it otherwise, and
 * invoke turns that into the JS "ok" or "fail" result.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext;
import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApiCompat;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl;
import com.tencent.mmkv.MMKV;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.logic.OpenApiService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONObject;

import unnamed.Logger2;
import unnamed.StringUtil;
import unnamed.ThreadUtil;
import unnamed.ChatToolType;

/**
 * 为受限会话申请 code
 */

public class JsApiApplyCodeForRestrictedChat extends AppBrandAsyncJsApiCompat {
    public static final String NAME = "qy__applyCodeForRestrictedChat";
    private static final String TAG = "MicroMsg.JsApiApplyCodeForRestrictedChat";
    public static final int CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiApplyCodeForRestrictedChat.class);

    /**
     * Builds a "fail" result. err_detail is added only when data is non-null, so a null message
     * still produces a fail result, just with an empty map.
     */
    private void onFail(AppBrandService service, int func, String data) {
        Map<String, Object> json = new LinkedHashMap<>();
        if (data != null) {
            json.put("err_detail", data);
        }
        service.callback(func, makeReturnJson("fail", json));
    }

    @Override
    public void invoke(final AppBrandService service, final JSONObject data, final int func) {
        // The fields set here reach the main process through writeToParcel.
        final JsApiApplyCodeForRestrictedChat.ApplyCodeTask task = new JsApiApplyCodeForRestrictedChat.ApplyCodeTask();
        task.appid = service.getAppId();
        task.appName = getName();
        // Gives the parcel a non-null bundle to write; the main process replaces it with a fresh
        // one at the start of its run.
        task.retBundle = new Bundle();
        // Experience mode is flagged only when a launch config exists and its share name equals
        // "isExperienceMode". It is stored as an int because the parcel writes it with writeInt,
        // and the main process tests isExperienceMode > 0.
        if (service.getRuntime().getInitConfig() != null && StringUtil.isEqual(AppBrandLaunchContext.shareName(service.getRuntime().getInitConfig()), "isExperienceMode")) {
            task.isExperienceMode = 1;
        }

        task.await()
                .done(new DoneCallback<Bundle>() {
                    @Override
                    public void onDone(Bundle data) {
                        if (data != null) {
                            // A resolved bundle comes only from errcode 0, so retType here is the
                            // "ok" written beside the code. code is null if the bundle lacks that
                            // key.
                            String retType = data.getString("retType");
                            String code = data.getString("code");

                            Map<String, Object> ret = new HashMap<>();
                            ret.put("code", code);

                            service.callback(func, makeReturnJson(retType, ret));
                        } else {
                            // A null bundle is still reported as a failure, with err_detail
                            // "fail".
                            JsApiApplyCodeForRestrictedChat.this.onFail(service, func, "fail");
                        }
                    }
                })
                .fail(new FailCallback<CgiError>() {
                    @Override
                    public void onFail(CgiError error) {
                        // The rejection carries the CgiError built from errcode in
                        // runInClientProcess. Its errmsg becomes err_detail, and err_detail is
                        // left out when errmsg is null.
                        JsApiApplyCodeForRestrictedChat.this.onFail(service, func, error.errmsg);
                    }
                });
    }

    /**
     * Task state crosses between processes only through the Parcel fields. CREATOR rebuilds an
     * instance on the receiving side by calling parseFromParcel.
     */
    public static class ApplyCodeTask extends MainProcessTask {
        public static final Parcelable.Creator<JsApiApplyCodeForRestrictedChat.ApplyCodeTask> CREATOR = new Parcelable.Creator<JsApiApplyCodeForRestrictedChat.ApplyCodeTask>() {
            @Override
            public JsApiApplyCodeForRestrictedChat.ApplyCodeTask createFromParcel(Parcel in) {
                JsApiApplyCodeForRestrictedChat.ApplyCodeTask task = new JsApiApplyCodeForRestrictedChat.ApplyCodeTask();
                task.parseFromParcel(in);
                return task;
            }

            @Override
            public JsApiApplyCodeForRestrictedChat.ApplyCodeTask[] newArray(int size) {
                return new JsApiApplyCodeForRestrictedChat.ApplyCodeTask[size];
            }
        };

        public String appName;
        public String appid;
        /**
         * The deferred is never parcelled, so it exists only on the client instance that called
         * await(). runInClientProcess skips all work when it is null.
         */
        private DeferredObject<Bundle, CgiError, Void> deferInClient;
        private String retType;
        private String errmsg;
        private String retData;
        /**
         * Only 0 counts as success in runInClientProcess. A task that comes back without any
         * outcome set keeps -1 and is rejected.
         */
        private int errcode = -1;
        private boolean retOk = false;
        public int isExperienceMode = 0;
        private Bundle retBundle;

        /**
         * Repeated calls return the same deferred without starting the task again; only the first
         * call reaches keepMe() and execAsync().
         */
        public Promise<Bundle, CgiError, Void> await() {
            if (deferInClient != null) {
                return deferInClient;
            }
            deferInClient = new DeferredObject<>();
            // keepMe() here is balanced by releaseMe() in runInClientProcess.
            keepMe();
            execAsync();
            return deferInClient.promise();
        }

        @Override
        public void parseFromParcel(Parcel in) {
            // Reads must follow exactly the order used in writeToParcel: errcode, retOk, retType,
            // errmsg, retData, appid, appName, retBundle, isExperienceMode. A new field must go at
            // the same position in both methods.
            errcode = in.readInt();
            retOk = in.readInt() == 1;
            retType = in.readString();
            errmsg = in.readString();
            retData = in.readString();
            appid = in.readString();
            appName = in.readString();
            retBundle = in.readBundle();
            isExperienceMode = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors parseFromParcel field for field; changing the order here breaks the read on
            // the other side.
            dest.writeInt(errcode);
            dest.writeInt(retOk ? 1 : 0);
            dest.writeString(retType);
            dest.writeString(errmsg);
            dest.writeString(retData);
            dest.writeString(appid);
            dest.writeString(appName);
            dest.writeBundle(retBundle);
            dest.writeInt(isExperienceMode);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void runInMainProcess() {
            // The work is posted through ThreadUtil, so runInMainProcess returns at once and the
            // result is reported later through callback().
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    // A fresh bundle keeps keys carried over from the client copy out of the
                    // result.
                    retBundle = new Bundle();
                    final MMKV mmkv = MMKV.U("InterProcessKV", 2);
                    // The session state is read from the multi-process "InterProcessKV" store and
                    // defaults to the normal chat tool type when the key is missing.
                    final String sessionState = mmkv.s("key_applet_context_state", ChatToolType.Companion.getNormal());
                    OpenApiService.getService()
                            .GetXCXSessionInfo(isExperienceMode > 0, appName, appid, sessionState)
                            .done(new DoneCallback<Long[]>() {
                                @Override
                                public void onDone(Long[] idAndDept) {
                                    // The condition reduces to idAndDept[0] == 0. That case ends
                                    // as a fail without any code request.
                                    if (0 == idAndDept[0] && idAndDept[0] == 0) {
                                        retBundle.putString("retType", "fail");
                                        errcode = 1;
                                        callback();
                                        return;
                                    }
                                    // 调用OpenApi接口
                                    WwOpenapi.ApplyCodeForCreateChatReq req = new WwOpenapi.ApplyCodeForCreateChatReq();
                                    // The second element is used as the agent id, so the array
                                    // must have at least two entries.
                                    req.agentid = idAndDept[1];
                                    OpenApiService.getService()
                                            .ApplyCodeForCreateChat(req, new ICommonResultDataISBsCallback() {
                                                @Override
                                                public void onResult(int err_code, String errMsg, byte[] data) {
                                                    Logger2.log(TAG, "ApplyCodeForCreateChat onResult", err_code, err_code);
                                                    // A nonzero server code ends as a fail with errcode
                                                    // 1; errMsg is not passed back to the client.
                                                    if (0 != err_code) {
                                                        retBundle.putString("retType", "fail");
                                                        errcode = 1;
                                                        callback();
                                                        return;
                                                    }
                                                    try {
                                                        // Parsing can throw on bad or missing bytes. That is
                                                        // caught below and reported the same way as a server
                                                        // error.
                                                        WwOpenapi.ApplyCodeForCreateChatRsp rsp =
                                                                WwOpenapi.ApplyCodeForCreateChatRsp.parseFrom(data);
                                                        retBundle.putString("retType", "ok");
                                                        retBundle.putString("code", rsp.code);
                                                        errcode = 0;
                                                        callback();
                                                    } catch (Throwable throwable) {
                                                        Logger2.log(TAG, "ApplyCodeForCreateChat onResult", throwable);
                                                        retBundle.putString("retType", "fail");
                                                        errcode = 1;
                                                        callback();
                                                    }
                                                }
                                            });
                                }
                            }).fail(new FailCallback<CgiError>() {
                        @Override
                        public void onFail(CgiError error) {
                            // A failed session lookup also ends with errcode 1, and the CgiError
                            // details are dropped.
                            retBundle.putString("retType", "fail");
                            errcode = 1;
                            callback();
                        }
                    });
                }
            });
        }

        @Override
        public void runInClientProcess() {
            // A task that never called await() has no deferred; it returns here without calling
            // releaseMe().
            if (deferInClient == null) {
                return;
            }
            // Only a pending promise is settled, so a repeated delivery cannot settle it twice,
            // but releaseMe() still runs.
            if (deferInClient.isPending()) {
                if (errcode == 0) {
                    deferInClient.resolve(retBundle);
                } else {
                    // Each failure path above sets errcode to 1, so the rejection is
                    // CgiError.serverError(1).
                    deferInClient.reject(CgiError.serverError(errcode));
                }
            }
            releaseMe();
        }
    }
}

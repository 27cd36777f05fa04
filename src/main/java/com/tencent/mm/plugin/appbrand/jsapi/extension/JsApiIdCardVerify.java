/*
 * Validates a name and an ID card number passed from JavaScript, then asks the main process to
 * verify them and reports the outcome to the mini program callback. doInvoke checks the input in
 * the client process, fills an IdCardVerifyTask and calls await(), which creates a client-side
 * deferred and starts the task across processes. In the main process the task requests session
 * info and stores errcode, retOk and errmsg on itself before calling callback(). Those fields
 * travel back through writeToParcel and parseFromParcel. runInClientProcess then settles the
 * deferred, whose done and fail handlers in doInvoke send "ok" or "fail" to the script.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext;
import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl;
import com.tencent.mmkv.MMKV;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.weworklocal.foundation.logic.OpenApiService;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jdeferred.DoneCallback;
import org.jdeferred.DonePipe;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONObject;

import unnamed.StringUtil;
import unnamed.IdCardValidator;
import unnamed.ThreadUtil;
import unnamed.AsyncJsApiBase;
import unnamed.ChatToolType;
import unnamed.StringResources2;

public class JsApiIdCardVerify extends AsyncJsApiBase {

    public static final String NAME = "qy__idcardVerify";
    private static final String TAG = "MicroMsg.JsApiIdCardVerify";
    public static final int CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiIdCardVerify.class);

    /**
     * One validator instance is held statically and shared by every invocation of this API.
     */
    private static IdCardValidator IdcardValidator = new IdCardValidator();

    /**
     * Replies with a "fail" result. err_detail is added to the extra map only when a detail string
     * is given, so a null detail yields a bare fail with an empty map.
     */
    private void onFail(final AppBrandService service, final int callbackId, String errDetail) {
        Map ext = new LinkedHashMap<>();
        if (errDetail != null) {
            ext.put("err_detail", errDetail);
        }
        service.callback(callbackId, makeReturnJson("fail", ext));
    }

    @Override
    public boolean doInvoke(final AppBrandService service, final JSONObject data, final int callbackId) {
        String name = data.optString("name");
        // optString yields an empty string for a missing key, so that case fails here as well. The
        // name is trimmed before the check, so " A " becomes "A" with length 1 and is rejected.
        if (name == null || name.trim().length() < 2) {
            onFail(service, callbackId, WwUtil.getString(StringResources2.NAME_INVALID));
            return false;
        }
        String idcard = data.optString("idcard");
        // Only 15- or 18-character numbers reach the validator. Checking the length first gives
        // the caller a separate length error message.
        int length = idcard == null ? 0 : idcard.length();
        if (length != 15 && length != 18) {
            onFail(service, callbackId, WwUtil.getString(StringResources2.IDCARD_LENGTH_INVALID));
            return false;
        } else if (!IdcardValidator.isValid(idcard)) {
            onFail(service, callbackId, WwUtil.getString(StringResources2.IDCARD_INVALID));
            return false;
        }

        final IdCardVerifyTask task = new IdCardVerifyTask();
        task.appid = service.getAppId();
        task.name = name;
        task.idcard = idcard;

        // The experience flag stays 0 unless an init config exists and its shareName equals
        // "isExperienceMode". It is stored as an int so it can be written to the parcel, and the
        // main process treats any value above 0 as true.
        if (service.getRuntime().getInitConfig() != null) {
            if (StringUtil.equals(AppBrandLaunchContext.shareName(service.getRuntime().getInitConfig()), "isExperienceMode")) {
                task.isExperienceMode = 1;
            }
        }

        // Both handlers run only once runInClientProcess settles the deferred that await()
        // created.
        task.await().done(new DoneCallback<Boolean>() {
            @Override
            public void onDone(Boolean retOk) {
                if (retOk) {
                    service.callback(callbackId, makeReturnJson("ok"));
                } else {
                    onFail(service, callbackId, WwUtil.getString(StringResources2.VERIFY_FAILED));
                }
            }
        }).fail(new FailCallback<CgiError>() {
            @Override
            public void onFail(CgiError e) {
                // Qualified with the outer instance because this anonymous FailCallback's own
                // onFail method hides the outer helper of the same name.
                JsApiIdCardVerify.this.onFail(service, callbackId, e.errmsg);
            }
        });
        // The method returns true once the task has started and the reply will come later. It
        // returns false only after a validation failure has already been reported through onFail.
        return true;
    }

    @Override
    public String getJsName() {
        return NAME;
    }

    /**
     * Carries the request fields into the main process and the result fields back again. Only the
     * fields written in writeToParcel survive the trip between processes.
     */
    public static class IdCardVerifyTask extends MainProcessTask {

        /**
         * Exists only in the client-side instance that called await(). It is never parcelled, so
         * copies made by CREATOR always have it null.
         */
        private DeferredObject<Boolean, CgiError, Void> deferInClient;

        /**
         * Any value other than 0 counts as failure in runInClientProcess. That includes this
         * default of -1, which remains if the main process never records a result.
         */
        private int errcode = -1;
        private String errmsg;
        private boolean retOk = false;
        public String appid;
        public String name;
        public String idcard;

        public int isExperienceMode = 0;

        /**
         * A second call returns the existing deferred and does not start the task again. keepMe()
         * here is paired with releaseMe() in runInClientProcess.
         */
        public Promise<Boolean, CgiError, Void> await() {
            if (deferInClient != null) {
                return deferInClient;
            }
            deferInClient = new DeferredObject<>();
            this.keepMe();
            this.execAsync();
            return deferInClient.promise();
        }

        @Override
        public void runInMainProcess() {
            // The session request is posted through ThreadUtil instead of running inline on the
            // thread that called runInMainProcess.
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    // The conversation context is read from a multi-process MMKV store, so a value
                    // written by another process is visible here. If the key is absent, the normal
                    // chat tool type is used.
                    String conversationContext = MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE)
                            .decodeString("key_applet_context_state",
                                    ChatToolType.Companion.getNormal());

                    OpenApiService.getService().GetXCXSessionInfoForSaas(isExperienceMode > 0, NAME, appid, conversationContext)
                            .then(new DonePipe<Long[], Boolean, CgiError, Void>() {
                                @Override
                                public Promise<Boolean, CgiError, Void> pipeDone(Long[] longs) {
                                    // The returned promise is not settled here.
                                    DeferredObject<Boolean, CgiError, Void> d = new DeferredObject<>();
                                    return d.promise();
                                }
                            })
                            .done(new DoneCallback<Boolean>() {
                                @Override
                                public void onDone(Boolean retOk) {
                                    errcode = 0; // 成功
                                    // Qualified with the task instance because the callback
                                    // parameter retOk hides the field.
                                    IdCardVerifyTask.this.retOk = retOk;
                                    // The fields must be set before callback(), because they are
                                    // what writeToParcel serializes for the client side.
                                    callback();
                                }
                            }).fail(new FailCallback<CgiError>() {
                                @Override
                                public void onFail(CgiError e) {
                                    errcode = e.errcode;
                                    retOk = false;
                                    errmsg = e.errmsg;
                                    callback();
                                }
                            });
                }
            });
        }

        @Override
        public void runInClientProcess() {
            // Without a deferred there is nothing to settle, and this early return skips
            // releaseMe().
            if (deferInClient == null) {
                return;
            }
            // The isPending check ensures that a second delivery cannot resolve or reject a
            // promise that is already settled.
            if (deferInClient.isPending()) {
                if (errcode == 0) {
                    deferInClient.resolve(retOk);
                } else {
                    deferInClient.reject(CgiError.serverError(errcode, errmsg));
                }
            }
            this.releaseMe();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in parseFromParcel field for field. The
            // boolean retOk is encoded as 1 or 0.
            dest.writeInt(errcode);
            dest.writeInt(retOk ? 1 : 0);
            dest.writeString(errmsg);
            dest.writeString(appid);
            dest.writeString(name);
            dest.writeString(idcard);
            dest.writeInt(isExperienceMode);
        }

        @Override
        public void parseFromParcel(Parcel parcel) {
            errcode = parcel.readInt();
            // Only exactly 1 decodes as true, so any other int becomes false.
            retOk = parcel.readInt() == 1;
            errmsg = parcel.readString();
            appid = parcel.readString();
            name = parcel.readString();
            idcard = parcel.readString();
            isExperienceMode = parcel.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each copy is built fresh and then filled from the parcel, so only parcelled state is
         * restored.
         */
        public static final Parcelable.Creator<IdCardVerifyTask> CREATOR = new Parcelable.Creator<IdCardVerifyTask>() {
            @Override
            public IdCardVerifyTask createFromParcel(Parcel source) {
                IdCardVerifyTask task = new IdCardVerifyTask();
                task.parseFromParcel(source);
                return task;
            }

            @Override
            public IdCardVerifyTask[] newArray(int size) {
                return new IdCardVerifyTask[size];
            }
        };
    }
}

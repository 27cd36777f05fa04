/*
 * Runs one named JS API call and hands back its outcome as a Promise of a JSON string or a
 * CgiError. invoke is the entry point: it keeps the last promise from client and refuses a new
 * call while that one is pending. A subclass's client may do the work locally or call
 * scheduleMainProc, which sends the arguments to the main process in an IPCTask. There the
 * operator found by name runs main, and its result or error travels back to settle the client-side
 * deferred. The helpers build small JSON replies and promises that are already settled.
 */
package com.tencent.mm.plugin.appbrand.jsapi.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;
import com.tencent.wework.foundation.callback.CgiError;

import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.DeferredImpl;

public abstract class JsApiOperator {
    public int taskId;
    /**
     * Last promise returned by client; invoke reads it to decide whether a call is still in
     * flight.
     */
    private Promise<String, CgiError, Void> promise;

    public abstract String getName();

    /**
     * Starts the work in the calling process; invoke only calls it when no earlier call is
     * pending.
     */
    public abstract Promise<String, CgiError, Void> client(AppBrandService service, JSONObject argsJson);

    public final Promise<String, CgiError, Void> invoke(final AppBrandService service, final JSONObject argsJson) {
        // A pending MultipleCall past its deadline is rejected and dropped first, so the check
        // below lets the new call through; this only matches when the stored promise is itself a
        // MultipleCall.
        if (promise != null && promise.isPending()) {
            if (promise instanceof MultipleCall && ((MultipleCall) promise).isTimeout()) {
                ((MultipleCall) promise).reject(CgiError.makeReturn(-1, getName() + " last call timeout"));
                promise = null;
            }
        }

        // Still pending means a call is in flight, so this one fails at once with an
        // already-rejected promise, and the stored promise is kept.
        if (promise != null && promise.isPending()) {
            final DeferredObject<String, CgiError, Void> item = new DeferredImpl<>();
            item.reject(CgiError.makeReturn(-1, getName() + " too many calls"));
            return item.promise();
        } else {
            promise = client(service, argsJson);
            return promise;
        }
    }

    /**
     * Runs in the main process for calls sent by scheduleMainProc; operators that don't override
     * it answer with notImpl's 404 rejection.
     */
    public Promise<String, CgiError, Void> main(final JSONObject argJson) {
        return notImpl();
    }

    /**
     * 通过IPC，在主进程中返回自定义的成功/错误结果
     *
     * @return Promise
     */
    public final Promise<String, CgiError, Void> scheduleMainProc(JSONObject argsJson) {
        // With allowMultipleCall the client-side deferred is a MultipleCall with the default
        // one-second deadline, which lets invoke time it out; otherwise a plain deferred waits for
        // the IPC reply however long it takes.
        final DeferredObject<String, CgiError, Void> result = allowMultipleCall() ? new MultipleCall() : new DeferredImpl<String, CgiError, Void>();
        IPCTask ipcTask = new IPCTask(this, result);
        ipcTask.run(argsJson);
        return result.promise();
    }

    public boolean allowMultipleCall() {
        return false;
    }

    public boolean acceptNoData() {
        return false;
    }

    /**
     * The value becomes a string before makeSimpleJson sees it, so makePairJson("count", 5) gives
     * {"count":"5"} rather than a number; a null value throws here.
     */
    public final String makePairJson(String key, Object value) {
        final LinkedHashMap<String, Object> pairs = new LinkedHashMap<String, Object>();
        pairs.put(key, value.toString());
        return makeSimpleJson(pairs);
    }

    /**
     * Integer, Long and Double values keep their numeric JSON type, null values are left out and
     * anything else is stored as its toString; for example {a=1, b=null, c=true} gives a as the
     * number 1 and c as the string "true", with no b.
     */
    public final String makeSimpleJson(Map<String, Object> pairs) {
        try {
            final JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> pair : pairs.entrySet()) {
                final String pKey = pair.getKey();
                final Object pValue = pair.getValue();
                if (pValue instanceof Integer) {
                    json.put(pKey, (int) pValue);
                } else if (pValue instanceof Long) {
                    json.put(pKey, (long) pValue);
                } else if (pValue instanceof Double) {
                    json.put(pKey, (double) pValue);
                } else if (pValue != null) {
                    json.put(pKey, pValue.toString());
                }
            }
            return json.toString();
        } catch (Exception exc) {
            AppLogger.error(getName(), "makeSimpleJson err:", exc);
            return "{}";
        }
    }

    public final Promise<String, CgiError, Void> promiseFail(int errCode, String errMsg) {
        DeferredObject<String, CgiError, Void> item = new DeferredImpl<>();
        item.reject(CgiError.makeExcept(errCode, errMsg));
        return item.promise();
    }

    public final Promise<String, CgiError, Void> promiseOk() {
        DeferredObject<String, CgiError, Void> item = new DeferredImpl<>();
        item.resolve("{}");
        return item.promise();
    }

    /**
     * Returns an already-rejected promise with code 404 and a message naming this operator.
     */
    public Promise<String, CgiError, Void> notImpl() {
        final DeferredObject<String, CgiError, Void> limbo = new DeferredImpl<>();
        limbo.reject(CgiError.makeReturn(HttpURLConnection.HTTP_NOT_FOUND, getName() + " not impl"));
        return limbo.promise();
    }

    /**
     * Carries one call across processes. The client-built instance holds the operator and the
     * deferred to settle; the main-side instance, made by CREATOR, finds its operator by name,
     * runs main and fills resultInProc or errorInProc, which are parceled back.
     */
    public static class IPCTask extends MainProcessTask implements Parcelable {
        /**
         * Fixed at construction: true for the public constructor, false for the CREATOR path; it
         * decides whether args is written or read.
         */
        private final boolean isClient;
        private String name;
        @Nullable
        private JSONObject args;
        private String resultInProc;
        private CgiError errorInProc;

        /**
         * Only set on the client side; stays null in an instance made by CREATOR.
         */
        private DeferredObject<String, CgiError, Void> deferredInClient;
        private JsApiOperator op;

        public IPCTask(JsApiOperator op, DeferredObject<String, CgiError, Void> deferred) {
            this.isClient = true;
            this.name = op.getName();
            this.op = op;
            this.deferredInClient = deferred;
        }

        private IPCTask() {
            this.isClient = false;
        }

        @Override
        public void runInClientProcess() {
            super.runInClientProcess();
            // The deferred may already be settled, for example a MultipleCall rejected by invoke
            // after its deadline, and then the late reply is dropped.
            if (deferredInClient != null && deferredInClient.isPending()) {
                // An error counts only if its errcode is non-zero; otherwise the call resolves
                // with resultInProc, which is null if main failed with code 0.
                if (errorInProc != null && errorInProc.errcode != 0) {
                    deferredInClient.reject(errorInProc);
                } else {
                    deferredInClient.resolve(resultInProc);
                }
            }
        }

        @Override
        public void runInMainProcess() {
            // callback is only reached once main's promise settles; the field set just before it
            // is what writeToParcel sends back.
            op.main(args).done(new DoneCallback<String>() {
                @Override
                public void onDone(String result) {
                    resultInProc = result;
                    callback();
                }
            }).fail(new FailCallback<CgiError>() {
                @Override
                public void onFail(CgiError error) {
                    errorInProc = error;
                    callback();
                }
            });
        }

        public void run(JSONObject args) {
            // args must be stored before execAsync, since writeToParcel reads it when the task is
            // parceled.
            this.args = args;
            keepMe();
            execAsync();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(name);
            dest.writeString(resultInProc);
            dest.writeParcelable(errorInProc, 0);
            // The args string is written only when isClient and read below only when not, so a
            // parcel from a client-built task must be read by a CREATOR-built one and the reverse,
            // or the fields would not line up. Null args are sent as an empty string.
            if (isClient) {
                dest.writeString(args != null ? args.toString() : "");
            }
        }

        @Override
        public void parseFromParcel(Parcel source) {
            name = source.readString();
            op = JsApiOperatorPool.get(name);
            resultInProc = source.readString();
            errorInProc = source.readParcelable(CgiError.class.getClassLoader());
            // An empty or malformed string fails to parse and is ignored, leaving args null, so
            // main receives null.
            if (!isClient) {
                final String s = source.readString();
                try {
                    args = new JSONObject(s);
                } catch (Exception ignored) {
                }
            }
        }

        public static final Creator<IPCTask> CREATOR = new Creator<IPCTask>() {
            @Override
            public IPCTask createFromParcel(Parcel source) {
                final IPCTask task = new IPCTask();
                task.parseFromParcel(source);
                return task;
            }

            @Override
            public IPCTask[] newArray(int size) {
                return new IPCTask[size];
            }
        };
    }

    /**
     * Deferred with a deadline that ignores every settle after the first, so a late reply after a
     * timeout rejection is dropped.
     */
    public static class MultipleCall extends DeferredImpl<String, CgiError, Void> {
        public final long createTime;

        public MultipleCall() {
            this(1000L);
        }

        /**
         * createTime holds the deadline, not the creation time: created at uptime 5000 with delay
         * 3000 it is 8000, and isTimeout turns true from uptime 8001.
         */
        public MultipleCall(long delay) {
            createTime = SystemClock.uptimeMillis() + delay;
        }

        public boolean isTimeout() {
            return createTime < SystemClock.uptimeMillis();
        }

        @Override
        public DeferredObject<String, CgiError, Void> reject(CgiError reject) {
            if (!isPending()) {
                return this;
            }
            return super.reject(reject);
        }

        @Override
        public DeferredObject<String, CgiError, Void> resolve(String resolve) {
            if (!isPending()) {
                return this;
            }
            return super.resolve(resolve);
        }
    }
}

/*
 * Carries one JS API call between processes as a Parcelable: its ids, handler class name and
 * request and response JSON. An instance made with the no-argument constructor owns a
 * FusionMainProcessTask and hands exec, keep, release and callback work to it. In the main
 * process, runInMainProcess moves to the main thread, builds the class named by className through
 * reflection, and runs it with the request turned into a Bundle. If the handler can't be built or
 * throws, callbackAppbrand answers at once; it fires the task callback and resolves the optional
 * BundleFuture given to setUIMode.
 */
package com.tencent.wework.common.web.jsapi.bridge;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.common.utils.ReflecterHelper;
import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.WeakReference;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONObject;

import unnamed.ActivityHost;
import unnamed.JsInterfaceHandler;
import unnamed.JsonBundleHelper;
import unnamed.Logger3;
import unnamed.ThreadUtil;
import unnamed.WebViewWrapper;

public class FusionHandler implements Parcelable
{
    private static final String TAG = "FusionHandler";

    public String appId;
    public int callbackId;
    public String className;
    public String convContext;
    public String name;

    public JSONObject req;
    public JSONObject resp;

    /**
     * Set only by setUIMode; when non-null, callbackAppbrand resolves it with a Bundle that holds
     * this handler under "data".
     */
    public BundleFuture resultFuture;
    /**
     * Weak reference to the context given to setUIMode, so it doesn't keep that context alive;
     * getUI uses it after the webview context.
     */
    public WeakReference<Context> activityTransitionUtil;
    public boolean isExperienceMode = false;


    /**
     * If creating the task throws, the error is printed and mainProcessTask stays null, so
     * execAsync, keepMe and releaseMe do nothing and execSync and getTaskId return false and "".
     */
    public FusionHandler()
    {
        try
        {
            mainProcessTask = new FusionMainProcessTask(this);
        }
        catch (Throwable ex)
        {
            ex.printStackTrace();
        }
    }

    private void runInMainThread()
    {
        JsInterfaceHandler handler = null;

        try
        {
            // className must name a JsInterfaceHandler with an (ActivityHost, String) constructor;
            // a missing class or constructor is logged and leaves handler null.
            handler = (JsInterfaceHandler)ReflecterHelper.newInstance(className, new Object[]{this, name}, new Class[]{ActivityHost.class, String.class});
        }
        catch (Throwable e)
        {
            Logger3.error(TAG, "runInMainProcess", e, className);
        }

        // Without a handler the call is still answered, so the caller isn't left waiting.
        if (handler == null)
        {
            callbackAppbrand();
            return;
        }

        try
        {
            // callbackId goes on as a string and the request JSON goes on as a Bundle.
            handler.run((ActivityHost)this, String.valueOf(callbackId), JsonBundleHelper.toBundle(((JsonBundleHelper.Parser)null).parse(req)));
        }
        catch (Throwable e)
        {
            // Exceptions thrown by the handler are logged and answered the same way as a missing
            // handler.
            Logger3.error(TAG, "runInMainProcess", e);
            callbackAppbrand();
        }
    }



    //==============================================================
    //==============================================================
    //== App Brand实现特定
    public FusionMainProcessTask mainProcessTask;

    /**
     * Both channels are fired when present: the task callback and the UI-mode future.
     */
    public void callbackAppbrand()
    {
        if (mainProcessTask != null)
        {
            mainProcessTask.invokeCallback();
        }

        if (resultFuture != null)
        {
            Bundle data = new Bundle();
            data.putParcelable("data", this);

            // BundleFuture ignores a second resolve, so calling callbackAppbrand more than once
            // does not throw.
            resultFuture.resolve(data);
        }
    }

    /**
     * Copies only the data fields, not mainProcessTask, resultFuture or the context reference, so
     * the receiver keeps its own bindings; req and resp are shared as references.
     */
    public void copyFrom(FusionHandler other)
    {
        if (other == null)
        {
            return;
        }

        appId = other.appId;
        callbackId = other.callbackId;
        className = other.className;
        convContext = other.convContext;
        name = other.name;
        isExperienceMode = other.isExperienceMode;

        req = other.req;
        resp = other.resp;
    }

    public void execAsync()
    {
        if (mainProcessTask != null)
        {
            mainProcessTask.execAsync();
        }
    }

    public boolean execSync()
    {
        if (mainProcessTask != null)
        {
            return mainProcessTask.execSync();
        }

        return false;
    }

    public String getTaskId()
    {
        if (mainProcessTask != null)
        {
            return mainProcessTask.getTaskId();
        }

        return "";
    }

    /**
     * getWebview returns null here, so this is false unless a subclass overrides getWebview.
     */
    public boolean isInH5()
    {
        return getWebview() != null;
    }

    public void keepMe()
    {
        if (mainProcessTask != null)
        {
            mainProcessTask.keepMe();
        }
    }

    public void releaseMe()
    {
        if (mainProcessTask != null)
        {
            mainProcessTask.releaseMe();
        }
    }

    /**
     * Turns on UI mode: results also go to resultFuture, and getUI can fall back to this context.
     */
    public void setUIMode(Context context, BundleFuture resultFuture)
    {
        this.resultFuture = resultFuture;
        this.activityTransitionUtil = new WeakReference<>(context);
    }

    /**
     * Guards make a second resolve or reject a no-op that returns this, instead of passing it to
     * the superclass once the deferred is settled.
     */
    public static final class BundleFuture extends DeferredObject<Bundle, Void, Void>
    {

        @Override
        public Deferred<Bundle, Void, Void> reject(Void aVoid)
        {
            if (!isPending())
            {
                return this;
            }

            return super.reject(aVoid);
        }

        @Override
        public Deferred<Bundle, Void, Void> resolve(Bundle bundle)
        {
            if (!isPending())
            {
                return this;
            }

            return super.resolve(bundle);
        }
    }


    //==============================================================
    //==============================================================
    //== 实现Client端特Task
    public Context getUI()
    {
        // Context lookup order: the webview's context, then the weak reference from setUIMode,
        // then the top context; the result can still be null.
        Context ctx = null;

        if (getWebview() != null)
        {
            ctx = getWebview().getContext();
        }

        if (ctx == null && this.activityTransitionUtil != null)
        {
            ctx = this.activityTransitionUtil.get();
        }

        if (ctx == null)
        {
            ctx = WwUtil.getTopContext();
        }

        Logger3.info(TAG, "context is " + ctx);

        return ctx;
    }

    /**
     * Hook for the client process; it does nothing here.
     */
    public void runInClientProcess()
    {
    }

    //==============================================================
    //==============================================================
    //== 读写parcel
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them.
     */
    public void parseFromParcel(Parcel in)
    {
        appId = in.readString();
        callbackId = in.readInt();
        className = in.readString();
        convContext = in.readString();
        name = in.readString();
        // Any byte above zero reads as true, matching the 0x01 written for true.
        isExperienceMode = in.readByte() > 0;

        String jsonReqString = in.readString();
        try
        {
            // A null or malformed string is swallowed and req is left unchanged, so it is null on
            // a freshly built instance.
            req = new JSONObject(jsonReqString);
        }
        catch (Throwable ignore)
        {
        }

        String jsonRspString = in.readString();
        try
        {
            resp = new JSONObject(jsonRspString);
        }
        catch (Throwable ignore)
        {
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(appId);
        dest.writeInt(callbackId);
        dest.writeString(className);
        dest.writeString(convContext);
        dest.writeString(name);
        dest.writeByte((byte)(isExperienceMode ? 0x01 : 0x00));

        // A null req or resp is written as a null string; on reading, that parse fails and the
        // field stays as it was.
        dest.writeString(req == null ? null : req.toString());
        dest.writeString(resp == null ? null : resp.toString());
    }

    /**
     * This constructor creates no task; FusionMainProcessTask.parseFromParcel sets mainProcessTask
     * when it adopts the instance.
     */
    public FusionHandler(Parcel in)
    {
        parseFromParcel(in);
    }

    public static final Creator<FusionHandler> CREATOR = new Creator<FusionHandler>()
    {
        @Override
        public FusionHandler createFromParcel(Parcel source)
        {
            return new FusionHandler(source);
        }

        @Override
        public FusionHandler[] newArray(int size)
        {
            return new FusionHandler[size];
        }
    };


    //==============================================================
    //==============================================================
    //== 实现Main Thread特有的Task

    public void runInMainProcess()
    {
        //noinspection Convert2Lambda
        ThreadUtil.runOnMainThread(new Runnable()
        {
            // The handler is always built and run on the main thread, whatever thread called
            // runInMainProcess.
            @Override
            public void run()
            {
                runInMainThread();
            }
        });
    }

    /**
     * Base version has no webview, which makes isInH5 false and sends getUI to its fallbacks.
     */
    public WebViewWrapper getWebview()
    {
        return null;
    }
    public boolean isInLiteApp()
    {
        return false;
    }
}

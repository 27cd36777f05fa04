/*
 * Wraps a FusionHandler as an AppBrand MainProcessTask so it can be parceled between processes:
 * the superclass state is written first, then the handler. When a parcel is read, a task that
 * already has a handler copies the incoming data into it; otherwise it adopts the incoming handler
 * and links it back to itself. Running in the main or client process is forwarded to the handler.
 */
package com.tencent.wework.common.web.jsapi.bridge;

import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;

import unnamed.Logger3;

public class FusionMainProcessTask extends MainProcessTask
{

    private FusionHandler fusionHandler;

    @Override
    public void parseFromParcel(Parcel in)
    {
        super.parseFromParcel(in);

        try
        {
            // 当前线程没有looper，需要自己准备
            if (Looper.myLooper() == null)
            {
                Looper.prepare();
            }

            FusionHandler destHandler = in.readParcelable(FusionHandler.class.getClassLoader());

            // Updating in place keeps the existing handler object along with its task link, future
            // and context.
            if (fusionHandler != null)
            {
                fusionHandler.copyFrom(destHandler);
            }
            else
            {
                destHandler.mainProcessTask = this;
                fusionHandler = destHandler;
            }
        }
        catch (Exception ex)
        {
            // Errors are logged and swallowed, so a task built from a parcel can be left with a
            // null fusionHandler.
            Logger3.info("FusionMainProcessTask", ex);
        }
    }

    @Override
    public void runInClientProcess()
    {
        fusionHandler.runInClientProcess();
    }

    @Override
    public void runInMainProcess()
    {
        fusionHandler.runInMainProcess();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeParcelable(fusionHandler, flags);
    }

    public FusionMainProcessTask(FusionHandler t)
    {
        fusionHandler = t;
    }

    /**
     * Used only by CREATOR; fusionHandler is set only through parseFromParcel.
     */
    private FusionMainProcessTask(Parcel in)
    {
        FusionMainProcessTask.this.parseFromParcel(in);
    }

    /**
     * Any throwable from the superclass callback is turned into false.
     */
    public boolean invokeCallback()
    {
        try
        {
            return super.callback();
        }
        catch (Throwable ex)
        {
            return false;
        }
    }

    public static final Parcelable.Creator<FusionMainProcessTask> CREATOR = new Parcelable.Creator<FusionMainProcessTask>()
    {
        @Override
        public FusionMainProcessTask createFromParcel(Parcel source)
        {
            return new FusionMainProcessTask(source);
        }

        @Override
        public FusionMainProcessTask[] newArray(int size)
        {
            return new FusionMainProcessTask[size];
        }
    };
}

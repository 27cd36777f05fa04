/*
 * Carries a notification from the client process to the main process. There, runInMainProcess
 * publishes event and data through the notification center, passing three zero arguments. Nothing
 * is sent back: the client hook is empty and any exception from publishing is swallowed.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;
import com.tencent.wework.common.utils.WwUtil;

public class PostNotificationTask extends MainProcessTask {

    public String appId;
    public String event;
    public String data;

    /**
     * Rebuilds a task from a Parcel by creating an empty instance and filling it with
     * parseFromParcel.
     */
    public static final Parcelable.Creator<PostNotificationTask> CREATOR = new Parcelable.Creator<PostNotificationTask>() {
        public PostNotificationTask createFromParcel(Parcel parcel) {
            PostNotificationTask instance = new PostNotificationTask();
            instance.parseFromParcel(parcel);
            return instance;
        }

        public PostNotificationTask[] newArray(int size) {
            return new PostNotificationTask[size];
        }
    };

    @Override
    public void parseFromParcel(Parcel in) {
        // The read order appId, event, data must match writeToParcel. Changing one side alone
        // would shift every field.
        this.appId = in.readString();
        this.event = in.readString();
        this.data = in.readString();
    }

    @Override
    public void runInClientProcess() {
    }

    @Override
    public void runInMainProcess() {
        try {
            WwUtil.getNotificationCenter().publish(event, 0, 0, 0, data);
            // No need to callback.
        } catch (Exception e) {
            // No need to callback exception.
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.appId);
        parcel.writeString(this.event);
        parcel.writeString(this.data);
    }
}

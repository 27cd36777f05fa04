/*
 * Validates appid and url for a domain check, running as a task that crosses from the client
 * process to the main process. doCheck calls keepMe and then execAsync. runInMainProcess posts
 * realCheck to a thread, and realCheck sets errorcode -1 for an empty appid or -2 for an empty url
 * and then calls callback(). runInClientProcess invokes the Callback7 if it is set and then calls
 * releaseMe.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mm.plugin.appbrand.annotations.ClientProcess;
import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;

import unnamed.Callback7;
import unnamed.Logger3;
import unnamed.ThreadUtil;

public class UrlDomainCheckTask extends MainProcessTask implements Parcelable {

    private static final String TAG = "UrlDomainCheckTask";
    public String appid = "";
    public String url;
    public int errorcode = 0;
    public String errmsg = "";

    /**
     * This field is not written to the Parcel, so it is null in any copy rebuilt by CREATOR.
     */
    @ClientProcess
    public Callback7<UrlDomainCheckTask> callback;
    public static final Parcelable.Creator<UrlDomainCheckTask> CREATOR
            = new Parcelable.Creator<UrlDomainCheckTask>() {
        public UrlDomainCheckTask createFromParcel(Parcel in) {
            UrlDomainCheckTask instace = new UrlDomainCheckTask();
            instace.parseFromParcel(in);
            return instace;
        }

        public UrlDomainCheckTask[] newArray(int size) {
            return new UrlDomainCheckTask[size];
        }
    };

    @Override
    public void runInMainProcess() {
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                realCheck();
            }
        });
    }

    private void realCheck() {
        // appid is checked first, so when both values are empty the result is -1 "bad appid".
        if (TextUtils.isEmpty(appid)) {
            errorcode = -1;
            errmsg = "bad appid";
            callback();
            return;
        }

        if (TextUtils.isEmpty(url)) {
            errorcode = -2;
            errmsg = "empty url";
            callback();
            return;
        }

        Logger3.log(TAG, "VerifyOpenWebview req url=", url, appid);
    }

    @Override
    public void parseFromParcel(Parcel in) {
        // Superclass state is read before this class's four fields, in the same order
        // writeToParcel writes them.
        super.parseFromParcel(in);
        this.appid = in.readString();
        this.url = in.readString();
        this.errorcode = in.readInt();
        this.errmsg = in.readString();
    }

    @Override
    public void runInClientProcess() {
        super.runInClientProcess();
        if (null != callback) {
            callback.call(this);
        }
        // releaseMe pairs with keepMe in doCheck and runs even when no callback is set.
        releaseMe();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.appid);
        parcel.writeString(this.url);
        parcel.writeInt(this.errorcode);
        parcel.writeString(this.errmsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * keepMe is called before execAsync, so the hold is in place before the task starts.
     */
    public void doCheck() {
        keepMe();
        execAsync();
    }
}

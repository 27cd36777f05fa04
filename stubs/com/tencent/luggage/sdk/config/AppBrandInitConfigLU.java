// Stand-in for the mini-program host SDK's launch config (the host is not in this app and is not
// rebuilt): the base launch config with the user name of the mini-program and the listener that
// the launcher left for the mini-program's result (kept in this process only).
package com.tencent.luggage.sdk.config;

import android.os.Parcel;

import com.tencent.luggage.sdk.launching.OnWXAppResultListener;
import com.tencent.mm.plugin.appbrand.config.AppBrandInitConfig;

public class AppBrandInitConfigLU extends AppBrandInitConfig {
    public String username;
    public transient OnWXAppResultListener onWxAppResultListener;

    public AppBrandInitConfigLU() {
    }

    public AppBrandInitConfigLU(Parcel in) {
        super(in);
        username = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(username);
    }

    public static final Creator<AppBrandInitConfigLU> CREATOR = new Creator<AppBrandInitConfigLU>() {
        @Override
        public AppBrandInitConfigLU createFromParcel(Parcel in) {
            return new AppBrandInitConfigLU(in);
        }

        @Override
        public AppBrandInitConfigLU[] newArray(int size) {
            return new AppBrandInitConfigLU[size];
        }
    };
}

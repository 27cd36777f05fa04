// Stand-in for the mini-program host SDK's launch result listener (the host is not in this app and
// is not rebuilt): what the launcher of a mini-program is told when it hands back data on closing.
package com.tencent.luggage.sdk.launching;

import android.os.Parcelable;

public interface OnWXAppResultListener {
    void onWXAppResult(Parcelable data);
}

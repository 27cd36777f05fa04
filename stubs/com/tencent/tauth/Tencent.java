// Stand-in for the maker's sign-in SDK (com.tencent.tauth), which no registry serves; a sign-in service is not rebuilt:
// no sign-in screen exists here, so a result handed back is always an error for the listener.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    public static final int ERROR_UNAVAILABLE = -6;

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        listener.onError(new UiError(ERROR_UNAVAILABLE, "sign-in unavailable", "no sign-in service in this build"));
        return true;
    }
}

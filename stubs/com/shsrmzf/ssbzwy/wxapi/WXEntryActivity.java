// Stand-in for the entry screen that the chat app's share SDK opens to hand a share result back (package
// com.shsrmzf.ssbzwy.wxapi), which is not in this tree and no registry serves. isSuccessFlag holds the last
// result: -2 share started, -1 read, 0 succeeded, 1 failed. With no share SDK nothing calls back; the screen
// hands its intent to the registered WXEntryActivityCallbacks, records a failure and closes.
package com.shsrmzf.ssbzwy.wxapi;

import android.app.Activity;
import android.os.Bundle;

public class WXEntryActivity extends Activity {
    public static int isSuccessFlag = -1;

    public enum AuthResult {
        SUCCESS,
        USER_CANCEL,
        SCAN_ERROR,
        UNAVAILABLE
    }

    public interface AuthCallback {
        void onResult(AuthResult result, String code);
    }

    // Signing in through the chat app is not rebuilt: a request is answered at once as unavailable.
    public static void startAuth(Activity activity, AuthCallback callback) {
        callback.onResult(AuthResult.UNAVAILABLE, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXEntryActivityCallback.Registry.dispatch(this, getIntent());
        isSuccessFlag = 1;
        finish();
    }
}

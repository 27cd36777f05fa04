// Stand-in for the mini-program host SDK's activity-result helper: starts an activity for a result
// from the container's Activity and hands the result to the given callback once the container
// passes it on through onActivityResult. Without an Activity the call is answered as cancelled.
package com.tencent.luggage.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

public final class LuggageActivityHelper {

    /** Receives the result of an activity started through startActivityForResult. */
    public interface ActivityResultCallback {
        void onResult(int resultCode, Intent data);
    }

    private static final SparseArray<ActivityResultCallback> PENDING = new SparseArray<>();
    private static int nextRequestCode = 0x4C00;

    private final Context context;

    private LuggageActivityHelper(Context context) {
        this.context = context;
    }

    public static LuggageActivityHelper FOR(Context context) {
        return new LuggageActivityHelper(context);
    }

    public void startActivityForResult(Intent intent, ActivityResultCallback callback) {
        if (!(context instanceof Activity)) {
            callback.onResult(Activity.RESULT_CANCELED, null);
            return;
        }
        int requestCode;
        synchronized (PENDING) {
            requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode == 0xFFFF ? 0x4C00 : nextRequestCode + 1;
            PENDING.put(requestCode, callback);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /** Called by the container Activity; true when the result belonged to a call of this helper. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback callback;
        synchronized (PENDING) {
            callback = PENDING.get(requestCode);
            PENDING.remove(requestCode);
        }
        if (callback == null) {
            return false;
        }
        callback.onResult(resultCode, data);
        return true;
    }
}

/*
 * An activity that hands itself to a caller-supplied callback. start puts the callback in a static
 * field, and onCreate moves it to the instance and clears the static. onStart then calls
 * onDialogShow. The first time the window gains focus after that, the activity finishes, unless a
 * FocusInterceptor returns true. Sub-interfaces add hooks for destroy and activity results, and
 * exceptions thrown from those hooks are logged rather than rethrown.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.ActivityAnimRes;
import unnamed.Logger2;

@SwipeBackAttribute(1)
public class DialogActivityUtil extends SuperActivity {

    private static final String TAG = "DialogActivityUtil";

    private DialogShowCallback selfRef;
    public static DialogShowCallback sharedRef;

    private boolean hasShown = false;

    public interface DialogShowCallback {
        void onDialogShow(SuperActivity activity);
    }

    public interface FocusInterceptor extends DialogShowCallback {
        boolean interceptFocus(SuperActivity activity);
    }

    public interface DestroyCallback extends FocusInterceptor {
        void onActivityDestroy(SuperActivity activity);
    }

    public interface ActivityResultCallback extends FocusInterceptor {
        void onResult(SuperActivity activity, int requestCode,
                      int resultCode, Intent data);
    }

    public static void start(Context context,
                             DialogShowCallback callback) {
        Intent starter = new Intent(
                context == null ? WwUtil.appContext : context,
                DialogActivityUtil.class
        );
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Only one callback can be pending. A second start before onCreate runs replaces the first
        // callback.
        sharedRef = callback;
        WwUtil.startActivity(starter);
    }

    public static void startWithCallback(DialogShowCallback callback) {
        start(null, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing the static field here means a later recreation of the activity gets no
        // callback.
        selfRef = sharedRef;
        sharedRef = null;
        overridePendingTransition(ActivityAnimRes.dialog_transition_anim, ActivityAnimRes.dialog_transition_anim);

        adjustSystemStatusBar(false, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (selfRef instanceof DestroyCallback) {
            try {
                ((DestroyCallback) selfRef).onActivityDestroy(this);
            } catch (Exception e) {
                Logger2.log(TAG,
                        "error e", e.getMessage()
                );
            }
        }
    }

    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (selfRef instanceof ActivityResultCallback) {
            try {
                ActivityResultCallback callback = (ActivityResultCallback) selfRef;

                if (callback != null) {
                    callback.onResult(this,
                            requestCode, resultCode, data);
                }
            } catch (Exception e) {
                Logger2.log(TAG,
                        "error e", e.getMessage()
                );
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without a callback there is nothing to show, so the activity closes at once.
        if (selfRef == null) {
            finish();
            return;
        }

        selfRef.onDialogShow(this);
        hasShown = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus gained after onDialogShow, for example when something shown over this activity
        // goes away, closes it with the dialog transition.
        if (hasShown && hasFocus) {
            if (selfRef instanceof FocusInterceptor && ((FocusInterceptor) selfRef).interceptFocus(this)) {
                return;
            }

            finish();
            overridePendingTransition(ActivityAnimRes.dialog_transition_anim, ActivityAnimRes.dialog_transition_anim);
        }
    }
}

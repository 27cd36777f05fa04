/*
 * Invisible trampoline activity that runs an IntentTransform for a caller and reports back through
 * a ResultReceiver. The static startActivityForResult packs the receiver and transformer into the
 * intent; onCreate unpacks them, gives the remaining extras to the transformer and waits on the
 * returned future, whose success or failure ends in onCompelete or onError. Results of activities
 * it launches go to callbacks registered per request code or back to the transformer. hasSetResult
 * lets only the first of onCompelete, onError and onCacnel report, and onDestroy calls onCacnel so
 * an unanswered caller hears a cancel.
 */
package com.tencent.mm.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.views.dialog.WWProgressDialog;
import com.tencent.wework.foundation.callback.CgiError;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import unnamed.IntentExtrasHelper;
import unnamed.Logger3;
import unnamed.TPFEvent;
import unnamed.TpfEventHandler2;
import unnamed.TransitionRes;

@SwipeBackAttribute(1)
final
public class ActivityTransitionUtil extends SuperActivity {

    private static final String TAG = "ActivityTransitionUtil";

    /**
     * Bound to the main looper, so every receiver built in startActivityForResult delivers on the
     * main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * These three are read from the launching intent in onCreate; callback carries every outcome
     * back to the starter.
     */
    private ResultReceiver callback;
    private IntentTransform transformer;
    private IntentTransform.FutureReuslt futureReuslt;
    /**
     * Counts ACTION_DOWN events on the decor view and finishes on the second once the activity has
     * paused, or on the third otherwise; e.g. with hasTrans false, downs one and two are swallowed
     * and the third finishes. The count is never reset and every touch is consumed.
     */
    private final View.OnTouchListener touchFinish = new View.OnTouchListener() {
        private int touchCount = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int thr = hasTrans ? 1 : 2;
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN && ++touchCount > thr) {
                Logger3.warn( "ActivityTransitionUtil", "onTouchEvent happens, oops");
                finish();
            }
            return true;
        }
    };

    private WWProgressDialog.BackPressListener mOnBackPressedListener;

    private void checkFutureReuslt() {
        if (futureReuslt == null) {
            return;
        }
    }

    /**
     * Guards the three result methods so at most one outcome is sent; once set, later calls return
     * at once.
     */
    private boolean hasSetResult = false;

    /**
     * Set by onPause, meaning the activity has been covered at least once; cleared by onNewIntent
     * and setFinishOnResume.
     */
    private boolean hasTrans = false;

    /**
     * Set by setFinishOnResume; with hasTrans it makes the next resume after a pause finish the
     * activity.
     */
    private boolean willFinishOnResume = false;

    /**
     * Runs on every resume: finishes if setFinishOnResume was followed by a pause, otherwise
     * installs the touch listener so repeated taps close this invisible screen.
     */
    private void failsafeFinish() {

        try {
            if (hasTrans && willFinishOnResume) {
                Logger3.error(TAG, "failsafeFinish willFinishOnResume cancel?");
                finish();
                return;
            }
        } catch (Throwable t) {

        }

        try {
            getWindow().getDecorView().setOnTouchListener(touchFinish);
        } catch (Exception e) {
            Logger3.warn( "ActivityTransitionUtil", "failsafeFinish invalid, oops");
        }

    }

    /**
     * Reports cancellation as code 1000 with no bundle. The finally block sets the result and
     * finishes even when send throws, including when callback is null after a failed onCreate.
     */
    private void onCacnel() {
        if (hasSetResult) {
            return;
        }
        try {
            callback.send(1000, null);
        } catch (Exception e) {
            Logger3.error(TAG, "onActivityResult err:", e);
        } finally {
            hasSetResult = true;
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(TransitionRes.noAnim, TransitionRes.noAnim);
        }
    }

    private void onCompelete(int code, Bundle extras) {
        if (hasSetResult) {
            return;
        }
        try {
            callback.send(code, extras);
        } catch (Exception e) {
            Logger3.error(TAG, "onActivityResult err:", e);
        } finally {
            hasSetResult = true;
            // Missing or empty extras give RESULT_OK with no data Intent; otherwise the extras are
            // copied into a new result Intent.
            if (extras == null || extras.isEmpty()) {
                setResult(RESULT_OK);
            } else {
                Intent resultData = new Intent();
                IntentExtrasHelper.setExtras(resultData, extras);
                setResult(RESULT_OK, resultData);
            }
            finish();
            overridePendingTransition(TransitionRes.noAnim, TransitionRes.noAnim);
        }
    }

    private void onError(CgiError err) {
        if (hasSetResult) {
            return;
        }
        try {
            // The error's errcode becomes the receiver's result code and its bundle form the
            // payload.
            callback.send(err.errcode, err.convertToBundle());
        } catch (Exception e) {
            Logger3.error(TAG, "onActivityResult err:", e);
        } finally {
            hasSetResult = true;
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(TransitionRes.noAnim, TransitionRes.noAnim);
        }
    }

    /**
     * Entry point for the calling activity. The receiver and transformer travel under the keys
     * callback and transformer, replacing any caller extras with those keys, and onCreate strips
     * them again.
     */
    public static void startActivityForResult(
            @NonNull final Activity activity,
            @NonNull IntentTransform transformer,
            @NonNull Intent intent,
            int requestCode,
            boolean newTask
            ) {
        final int finalRequestCode = requestCode;
        final IntentTransform finalTransformer = transformer;

        ResultReceiver callback = new ResultReceiver(handler) {
            @Override
            public void onReceiveResult(final int resultCode, Bundle resultData) {

                super.onReceiveResult(resultCode, resultData);
                // Sets this class's loader so custom parcelables in the result bundle can be read
                // by the transformer.
                if (resultData != null) {
                    resultData.setClassLoader(ActivityTransitionUtil.class.getClassLoader());
                }
                finalTransformer.onActivityResultInClientProc(finalRequestCode, resultCode, resultData);
            }
        };

        intent.putExtra("callback", callback);
        intent.putExtra("transformer", transformer);

        intent.setClass(activity, ActivityTransitionUtil.class);

        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }

        activity.startActivityForResult(intent, requestCode);
    }

    public interface IOnActivityResultCallback {
        void onActivityResult(ActivityTransitionUtil appContext, int requestCode, int resultCode, Intent data);
    }
    
    /**
     * Maps request code to handler; a registered handler takes that result ahead of the
     * transformer and stays until resolveActivityResult removes it. Registering a code again
     * replaces its handler.
     */
    private SparseArray<IOnActivityResultCallback> callbacks = new SparseArray<>();

    public ActivityTransitionUtil pendingActivityResult(int rsCode, IOnActivityResultCallback callback) {
        callbacks.put(rsCode, callback);
        return this;
    }
    
    /**
     * With ids, removes those request codes; with none, removes only the first entry holding the
     * given callback, compared by reference as SparseArray.indexOfValue does.
     */
    public void resolveActivityResult(IOnActivityResultCallback callback, int... ids) {
        try {
            if (ids != null && ids.length > 0) {
                for (int rsCode : ids) {
                    callbacks.remove(rsCode);
                }
            } else {
                int index = callbacks.indexOfValue(callback);
                if (index >= 0) {
                    callbacks.removeAt(index);
                }
            }
        } catch (Exception e) {
            Logger3.error(TAG, "resolveActivityResult err: ", e);
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        // A registered handler takes the result exclusively: super and the transformer path are
        // skipped.
        IOnActivityResultCallback resultCallback = callbacks.get(requestCode, null);
        if (resultCallback != null) {
            resultCallback.onActivityResult(this, requestCode, resultCode, data);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A cancel from the launched activity ends the whole flow through onCacnel.
            if (resultCode == Activity.RESULT_CANCELED) {
                onCacnel();
            } else {
                if (data != null) {
                    data.setExtrasClassLoader(ActivityTransitionUtil.class.getClassLoader());
                }
                // With no data the transformer receives an empty Bundle.
                transformer.onActivityResultInMainProc(this, futureReuslt, data == null ? new Bundle() : data.getExtras());
                if (!transformer.hasPendingResult()) {
                    checkFutureReuslt();
                }
            }
        } catch (Exception e) {
            // Failures while handling a result report code 2001, failures in onCreate report 2000,
            // so the two stages can be told apart.
            Logger3.error(TAG, "onActivityResult checkFutureReuslt fail:", e);
            onError(CgiError.makeExcept(2001, e.getMessage()));
        } catch (Throwable e) {
            onError(CgiError.makeExcept(2001, e.getMessage()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(TransitionRes.noAnim, TransitionRes.noAnim);
        adjustSystemStatusBar(false, 0);

        try {

            Intent intent = getIntent();
            // The loader must be set before getParcelableExtra so the transformer's own class can
            // be unmarshalled.
            intent.setExtrasClassLoader(ActivityTransitionUtil.class.getClassLoader());

            transformer = intent.getParcelableExtra("transformer");

            callback = getIntent().getParcelableExtra("callback");

            // Copies the extras and strips the two internal entries so the transformer sees only
            // the caller's payload.
            Bundle extras = new Bundle(intent.getExtras());
            extras.remove("callback");
            extras.remove("transformer");

            futureReuslt = transformer.onCreateFutureResultInMainProc(this, extras);

            // Success always reports code 0 with the resolved bundle; failure passes the CgiError
            // to onError.
            futureReuslt.promise()
                    .done(new DoneCallback<Bundle>() {
                        @Override
                        public void onDone(Bundle o) {
                            onCompelete(0, o);
                        }
                    })
                    .fail(new FailCallback<CgiError>() {
                        @Override
                        public void onFail(CgiError Throwable) {

                            onError(Throwable);
                        }
                    });
            } catch (Exception e) {
            Logger3.error(TAG, "onActivityResult err:", e);
            // Any exception here, for example a missing transformer, ends the activity through
            // onError with code 2000.
            onError(CgiError.makeExcept(2000, e.getMessage()));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // No-op if a result was already sent; otherwise the caller learns of the cancel, e.g.
        // after the touch failsafe finished the screen.
        onCacnel();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        hasTrans = false;
        willFinishOnResume = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        hasTrans = true;

    }

    @Override
    public boolean onProgressDialogCancel(DialogInterface dialog) {
        // Finishes only when the listener reports the back press handled; super runs either way.
        if (mOnBackPressedListener != null
                && mOnBackPressedListener.onBackPressed(dialog)) {
            finish();
        }
        return super.onProgressDialogCancel(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();

        failsafeFinish();
    }

    public void setFinishOnProgressDialogCancel(WWProgressDialog.BackPressListener listener) {
        mOnBackPressedListener = listener;
    }

    /**
     * Makes the activity finish on the first resume after its next pause, e.g. when returning from
     * an activity it launched.
     */
    public void setFinishOnResume() {
        hasTrans = false;
        willFinishOnResume = true;
    }

    @Override
    public void onTPFEvent(TPFEvent event) {
        TpfEventHandler2.$default$onTPFEvent(this, event);
    }

    @Override
    public boolean useNewMode() {
        return TpfEventHandler2.defaultUseNewMode(this);
    }

}

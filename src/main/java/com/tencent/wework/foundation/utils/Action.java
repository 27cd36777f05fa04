/*
 * Runs a stepwise job on a Handler, the main looper by default. run() posts a task that calls
 * onNext while hasNext holds; otherwise the task marks the action dead and calls onComplete.
 * onNext must call next() to schedule the following step. kill() marks the action dead and drops a
 * pending step, after which next() calls onCancel; resume() clears that mark.
 */
package com.tencent.wework.foundation.utils;

import android.os.Handler;
import android.os.Looper;

public abstract class Action {
    private Handler mH;
    private boolean died = false;

    public abstract boolean hasNext();

    public abstract void onNext();

    public void onComplete() {
    }

    public void onCancel() {
    }

    private Runnable mTask = new Runnable() {
        @Override
        public void run() {
            if (hasNext()) {
                onNext();
            } else {
                died = true;
                mH.removeCallbacks(mTask);
                onComplete();
            }
        }
    };

    public Action() {
        this(new Handler(Looper.getMainLooper()));
    }

    public Action(Handler h) {
        mH = h;
    }

    public void kill() {
        this.died = true;
        mH.removeCallbacks(mTask);
    }

    public final void resume() {
        this.died = false;
    }

    public final void run() {
        mH.post(mTask);
    }

    public final void next() {
        if (this.died) {
            onCancel();
        } else {
            mH.post(mTask);
        }
    }

}

/*
 * Abstract pass-through activity: onCreate asks the subclass for a target Intent through
 * onTransition and launches it with request code 1000, and onActivityResult routes the outcome to
 * onComplete or onCancel and then finishes without animation. A subclass that starts its own
 * target inside onTransition calls setStartActivityForResult so the automatic launch is skipped;
 * returning null cancels at once. Both lifecycle methods are final, so subclasses act only through
 * the hooks.
 */
package com.tencent.mm.api;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.wework.common.controller.SuperActivity;

import unnamed.TPFEvent;
import unnamed.TpfEventHandler2;
import unnamed.TransitionRes;

/**
 * 转场Activity.
 */
public abstract class ActivityTransition extends SuperActivity {

    public static final int Transition_requestCode = 1000;

    private boolean hasStartActivityForResult = false;

    /**
     * 设置Intent跳转后的ActivityResult，完成同步返回
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1000 with RESULT_OK counts as success; any other request code, even
        // with RESULT_OK, goes to onCancel.
        if (requestCode == Transition_requestCode && resultCode == RESULT_OK) {

            onComplete(data);
        } else {
            onCancel(data);
        }
        finish();
        overridePendingTransition(TransitionRes.noAnim, TransitionRes.noAnim);
    }

    /**
     * 跳转被取消或失败时调用，默认返回RESULT_CANCELED
     */
    public void onCancel(Intent data) {
        setResult(RESULT_CANCELED);
    }

    /**
     * 完成跳转指令，拿到Activity的执行返回
     */
    public abstract void onComplete(Intent data);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent startIntent = onTransition(getIntent());

        // Skips the launch when onTransition already finished this activity or started its own
        // target.
        if (isFinishing() || hasStartActivityForResult) {
            return;
        }

        if (startIntent == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        startActivityForResult(startIntent, Transition_requestCode, null);

    }

    /**
     * 支持自定义转场跳转，返回要启动的Intent
     */
    public abstract Intent onTransition(Intent data);

    public final void setStartActivityForResult() {
        hasStartActivityForResult = true;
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

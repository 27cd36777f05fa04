/*
 * Passes a file check's answer back to an ActionTask: onResult runs the task's execute only when
 * confirmed is true and does nothing on false.
 */
package com.tencent.wework.msg.views;

import unnamed.ForwardSendListener;

public class ConfirmCallback extends ForwardSendListener {
    public final ActionTask actionTask;

    public ConfirmCallback(final ActionTask actionTask) {
        this.actionTask = actionTask;
    }

    @Override
    public void onResult(boolean confirmed) {
        if (confirmed) {
            this.actionTask.execute();
        }
    }
}

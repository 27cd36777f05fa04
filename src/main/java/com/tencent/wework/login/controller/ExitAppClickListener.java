/*
 * Dialog click listener that, on any button, logs and kills the app process after a device wipe;
 * its constructor ignores the ExitAppTask it receives.
 */
package com.tencent.wework.login.controller;

import android.content.DialogInterface;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.Logger7;

public class ExitAppClickListener implements DialogInterface.OnClickListener {

    public ExitAppClickListener(ExitAppTask exitAppTask) {
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        Logger7.logArgs("SuperWxAuthActivity", "设备擦除后，退出app");

        // 退出应用程序的进程
        WwUtil.killProcess();
    }
}

/*
 * Wipes the app's local storage after a device-cleared login error, then hands control back to the
 * main thread to exit. run deletes the base app directory and then the data root directory, each
 * in its own try block so a failure on the first still lets the second run. It logs each result
 * and finally posts an ExitAppTask built from this task, which carries the activity, progress
 * dialog, title id and message given by showDeviceClearedDialog.
 */
package com.tencent.wework.login.controller;

import android.util.Log;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.views.dialog.WWProgressDialog;

import java.io.File;

import unnamed.Logger7;
import unnamed.TaskExecutor2;

public class DeviceClearTask implements Runnable {
    public final SuperWxAuthActivity activity;
    public final WWProgressDialog dialog;
    public final int code;
    public final String message;

    public DeviceClearTask(SuperWxAuthActivity activity, WWProgressDialog dialog, int code, String message) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            boolean ret = FileUtil.deleteRecursive(new File(FileUtil.getBaseAppDir()));
            Logger7.log(Log.INFO, "SuperWxAuthActivity", "deviceCleared delDir Path: " + FileUtil.getBaseAppDir() + ":" + ret);
        } catch (Throwable e) {
            Logger7.logThrowable(Log.WARN, "SuperWxAuthActivity", "deviceCleared delDir getRootDirPath: ", e);
        }
        try {
            boolean ret = FileUtil.deleteRecursive(new File(FileUtil.getDataRootPath()));
            Logger7.log(Log.INFO, "SuperWxAuthActivity", "deviceCleared delDir Path: " + FileUtil.getDataRootPath() + ":" + ret);
        } catch (Throwable e) {
            Logger7.logThrowable(Log.WARN, "SuperWxAuthActivity", "deviceCleared delDir getInternal: ", e);
        }

        TaskExecutor2.runOnMainThread(new ExitAppTask(DeviceClearTask.this));
    }

}

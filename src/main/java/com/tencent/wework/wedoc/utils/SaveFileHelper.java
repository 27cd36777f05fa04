/*
 * Copies a file into the device save directory off the main thread and tells the user where it
 * went. getFileSavePath picks a destination that avoids existing files by appending a counter.
 * copySrcFileTo does the copy and turns a failed copy into an exception. handleSaveFile chains the
 * two across RxJava schedulers and then shows a dialog or toast on the main thread.
 */
package com.tencent.wework.wedoc.utils;

import android.content.DialogInterface;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.wedoc.R;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DialogUtil;
import unnamed.Logger7;
import unnamed.SharedPreferenceUtil;
import unnamed.StringUtil;
import unnamed.ThreadPools;
import unnamed.ToastUtil2;

/**
 * Shared single instance. Call setSrcFilePath, then handleSaveFile. mSrcFilePath is read once when
 * handleSaveFile is called, not when the chain runs on its worker threads.
 */
public class SaveFileHelper {
    /**
     * Created lazily by getInstance, so every caller shares the one mSrcFilePath.
     */
    private static SaveFileHelper sSaveFileHelper;
    private static final String TAG = "SaveFileHelper";
    private String mSrcFilePath;

    private void emitSavePath(Subscriber subscriber, String srcFilePath) {
        subscriber.onNext(getFileSavePath(srcFilePath));
        subscriber.onCompleted();
    }

    private void copySrcFileTo(String srcFilePath, String destFilePath) {
        if (!FileUtil.copyFile(srcFilePath, destFilePath)) {
            // The exception routes the chain to its error handler instead of the success message.
            throw new RuntimeException("copy file failed");
        }
    }

    /**
     * Returns the save directory plus the source name when that file is free. Otherwise each
     * existing file whose base name contains the source base name, with a matching extension
     * ignoring case, bumps the counter and tries base + counter + . + extension; the first free
     * one wins. For example, with report.pdf and report1.pdf present, it tries report1.pdf and
     * then returns report2.pdf.
     */
    private String getFileSavePath(String srcFilePath) {
        String saveDirPath = FileUtil.getSaveDirPath();

        StringBuffer destFilePath = new StringBuffer(saveDirPath);
        destFilePath.append(FileUtil.getFileName(srcFilePath));

        if (!new File(destFilePath.toString()).exists()) {
            return destFilePath.toString();
        }

        //修改文件名(文件名有重复)
        String fileName = FileUtil.getFileNameWithoutExtension(srcFilePath);
        String extension = FileUtil.getFileExtension(FileUtil.getFileName(srcFilePath));
        File[] fileArray = new File(saveDirPath).listFiles();
        int index = 0;
        for (File file : fileArray) {
            String fileNameTemp = FileUtil.getFileNameWithoutExtension(file.getAbsolutePath());
            String extensionTemp = FileUtil.getFileExtension(file.getName());
            if (!fileNameTemp.contains(fileName) || !StringUtil.equalsIgnoreCase(extensionTemp, extension)) {
                continue;
            }
            String newFileName = fileName + ++index;
            // delete cuts the buffer back to the directory part before each new candidate is
            // appended.
            String newFilePath = destFilePath.delete(saveDirPath.length(), destFilePath.length()).append(newFileName).append(".").append(extension).toString();
            if (!new File(newFilePath).exists()) {
                break;
            }
        }

        return destFilePath.toString();
    }

    public static SaveFileHelper getInstance() {
        if (sSaveFileHelper == null) {
            synchronized (SaveFileHelper.class) {
                if (sSaveFileHelper == null) {
                    sSaveFileHelper = new SaveFileHelper();
                }
            }
        }
        return sSaveFileHelper;
    }

    /**
     * The path is computed on a new thread, the copy runs on the IO pool and the reaction runs on
     * the main thread. With finishWhenDone, the activity finishes after a toast, after a failure,
     * or on the dialog's positive button.
     */
    public void handleSaveFile(final SuperActivity activity, final boolean finishWhenDone) {
        final String srcFilePath = mSrcFilePath;
        Observable.create(subscriber -> emitSavePath(subscriber, srcFilePath))
                .subscribeOn(Schedulers.newThread())
                .observeOn(ThreadPools.getIoScheduler())
                .doOnNext(path -> copySrcFileTo(srcFilePath, (String) path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    final String msg = WwUtil.getFormattedString(R.string.save_file_to_phone_msg,
                            FileUtil.getDisplayPath((String) path));
                    // The dialog appears only while the save-to-phone flag is set, and the flag is
                    // cleared at once, so later saves show a toast.
                    if (SharedPreferenceUtil.isSaveToPhone()) {
                        DialogUtil.showDialog(activity, null, msg,
                                WwUtil.getString(R.string.common_I_know),
                                null, (dialog, which) -> {
                                    if (which == DialogInterface.BUTTON_POSITIVE && finishWhenDone) {
                                        activity.finish();
                                    }
                                });
                        SharedPreferenceUtil.clearSaveToPhone();
                    } else {
                        ToastUtil2.show(msg);
                        if (finishWhenDone) {
                            activity.finish();
                        }
                    }
                }, error -> {
                    Logger7.log(5, TAG, "handleSaveFile failed", (Throwable) error);
                    if (finishWhenDone) {
                        activity.finish();
                    }
                });
    }

    public SaveFileHelper setSrcFilePath(String srcFilePath) {
        mSrcFilePath = srcFilePath;
        return this;
    }
}

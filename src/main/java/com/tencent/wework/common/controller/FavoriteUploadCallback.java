/*
 * Handles the favorite upload's result. It always dismisses the activity's progress first, then
 * shows a failure toast for any non-zero result. On success it builds a file message from the temp
 * path, the returned file id, AES key and MD5, and the bitmap size kept by FavoriteImagePreparer,
 * and adds it as a favorite.
 */
package com.tencent.wework.common.controller;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.AccountProvider;
import unnamed.DrawableIds;
import unnamed.FavoriteManager;
import unnamed.FileDownloadHelper;
import unnamed.Logger7;
import unnamed.StringIds;
import unnamed.ToastUtil2;

public class FavoriteUploadCallback implements FileDownloadHelper.UploadCallback {
    public final FavoriteUploadTask task;

    public FavoriteUploadCallback(FavoriteUploadTask task) {
        this.task = task;
    }

    @Override
    public void onProgressChanged(int i, int i2) {

    }

    @Override
    public void onUploadCompleted(int result, String fileId, byte[] aesKey, String md5) {
        task.preparer.activity.dismissProgress();
        if (result != 0) {
            ToastUtil2.showTextWithIcon(WwUtil.getString(StringIds.favorite_fail), DrawableIds.common_icon_fail);
            return;
        }

        MessageItem msg = new MessageItem<>();

        msg.setSenderId(AccountProvider.getInstance().getLoginUserId());
        // Send time is stored in whole seconds.
        msg.setSendTime((int) (System.currentTimeMillis() / 1000));

        msg.setContentType(14);
        WwRichmessage.FileMessage pb = new WwRichmessage.FileMessage();

        // The url, file name and size come from the temp file. An error while reading them is
        // swallowed, leaving the fields not yet set in this block unset, and the favorite is still
        // added.
        try {
            pb.url = task.path.getBytes();
            pb.fileName = FileUtil.getFileName(task.path).getBytes();
            long size = FileUtil.getFileSize(task.path);
            Logger7.info("CommonImagePagerActivity", "FileMsgSizeAssigned", "onUploadCompleted size", size);
            pb.size = size;
        } catch (Throwable ignored) {
        }
        pb.aesKey = aesKey;
        pb.fileId = fileId.getBytes();
        pb.md5 = md5.getBytes();
        pb.width = task.preparer.width;
        pb.height = task.preparer.height;

        msg.setFileContent(pb);

        FavoriteManager.getInstance().addSingleFavoriteItem(msg, task.preparer.activity);

        ToastUtil2.showResWithStyle(StringIds.favorite_success, 3);
    }
}

/*
 * Reads an image file on a background thread and builds a data URI string from its bytes, then
 * posts the result back to the main thread through ImageEncodeResultTask.
 */
package com.tencent.wework.common.web;

import android.util.Base64;

import com.tencent.wework.common.utils.FileUtil;

import unnamed.Logger;
import unnamed.ThreadUtil;

public class ImageEncodeTask implements Runnable {
    public final GetLocalImgDataHandler handler;
    public final String localPath;
    public final String callbackId;
    public final long startTime;

    public ImageEncodeTask(GetLocalImgDataHandler handler, String localPath, String callbackId, long startTime) {
        this.handler = handler;
        this.localPath = localPath;
        this.callbackId = callbackId;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        byte[] bytes = FileUtil.readFileBytesOf(localPath);
        // An unreadable or empty file fails the call with "file corrupt" and report code 1,
        // directly from this background thread.
        if (bytes != null && bytes.length > 0) {
            long encodeTime = System.currentTimeMillis();
            // The MIME type defaults to PNG, so any other extension, such as gif, is labeled
            // image/png. For example, photo.JPG is lowercased to jpg and gives
            // "data:image/jpeg;base64, " with the space kept after the comma.
            String ext = FileUtil.getFileExtension(localPath).toLowerCase();
            String mimeHeader = "data:";
            String mimeType = "image/png;base64, ";
            if (ext.equals("png")) {
                mimeType = "image/png;base64, ";
            } else if (ext.equals("jpg") || ext.equals("jpeg")) {
                mimeType = "image/jpeg;base64, ";
            }
            // Base64.DEFAULT inserts line breaks into the encoded text, so the URI does not come
            // out as one unbroken line.
            String dataUri = mimeHeader + mimeType + Base64.encodeToString(bytes, Base64.DEFAULT);
            Logger.debug("I3rdJsInterface", "getLocalImgData", "encode finished, cost: ", System.currentTimeMillis() - encodeTime);
            Logger.debug("I3rdJsInterface", "getLocalImgData", "encode finished, len: ", dataUri.length(), dataUri);

            ThreadUtil.runOnMainThread(new ImageEncodeResultTask(this, dataUri));
        } else {
            handler.notifyFail(callbackId, "file corrupt");
            handler.report(handler.configAppId, startTime, 1);
        }
    }
}

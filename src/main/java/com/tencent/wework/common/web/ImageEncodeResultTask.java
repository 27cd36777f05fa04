/*
 * Runs on the main thread after ImageEncodeTask finishes. It delivers the data URI to the JS call
 * as the localData parameter and reports success, timed from the original start time.
 */
package com.tencent.wework.common.web;

public class ImageEncodeResultTask implements Runnable {
    public final ImageEncodeTask encodeTask;
    public final String dataUri;

    public ImageEncodeResultTask(ImageEncodeTask encodeTask, String dataUri) {
        this.encodeTask = encodeTask;
        this.dataUri = dataUri;
    }

    @Override
    public void run() {
        encodeTask.handler.notifySuccess(encodeTask.callbackId, encodeTask.handler.fragment.newParam("localData", dataUri));
        encodeTask.handler.report(encodeTask.handler.configAppId, encodeTask.startTime, 0);
    }
}

/*
 * Runnable that logs a stored error code and reports the result to the callback's result listener,
 * where only code 0 counts as success.
 */
package com.tencent.wework.launch;

import unnamed.Logger7;

public class CorpAppDetailResultTask implements Runnable {
    public final CorpAppDetailCacheCallback callback;
    public final int errorCode;

    public CorpAppDetailResultTask(CorpAppDetailCacheCallback miniAppCallback, int i) {
        this.callback = miniAppCallback;
        this.errorCode = i;
    }

    @Override
    public void run() {
        Logger7.info("WwMainActivity", "fetchCorpAppDetailListFromDBToCache errorCode:" + this.errorCode);
        // Any nonzero code, negative ones included, reports false.
        this.callback.resultCallback.onResult(this.errorCode == 0);
    }
}

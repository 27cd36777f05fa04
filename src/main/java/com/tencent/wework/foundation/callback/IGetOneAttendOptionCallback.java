/*
 * Callback that delivers a code, a message, raw bytes, a boolean flag and an extra string.
 */
package com.tencent.wework.foundation.callback;

public interface IGetOneAttendOptionCallback {
    void onResult(int code, String message, byte[] data, boolean flag, String extra);
}

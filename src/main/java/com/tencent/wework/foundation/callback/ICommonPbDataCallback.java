/*
 * Callback that delivers a result code, a message and raw protobuf bytes; the handler may throw if
 * parsing those bytes fails.
 */
package com.tencent.wework.foundation.callback;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public interface ICommonPbDataCallback {
    void onResult(int code, String message, byte[] data) throws InvalidProtocolBufferNanoException;
}

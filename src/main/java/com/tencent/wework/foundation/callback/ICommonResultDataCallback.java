/*
 * Callback contract that hands an error code and raw result bytes to a handler that may throw
 * protobuf-nano or JSON exceptions.
 */
package com.tencent.wework.foundation.callback;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import org.json.JSONException;

public interface ICommonResultDataCallback {
    /**
     * 
     * @param data 返回数据
     */
    void onResult(int errCode, final byte[] data) 
            throws InvalidProtocolBufferNanoException, JSONException;
}

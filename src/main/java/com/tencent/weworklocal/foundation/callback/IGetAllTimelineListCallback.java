package com.tencent.weworklocal.foundation.callback;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 * onResult may throw InvalidProtocolBufferNanoException, so whoever invokes it must handle a parse
 * failure.
 */
public interface IGetAllTimelineListCallback {
    /**
     * onResult
     *
     * @param err Err
     * @param tips Tips
     * @param buf 结果数据
     * @param has_more 是否有更多数据
     */
    void onResult(int err, String tips, byte[] buf, boolean has_more) throws InvalidProtocolBufferNanoException;
}

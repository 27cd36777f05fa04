/*
 * Callback that delivers a result code, a message and a parsed GetCourseRoomApplicationUrlRsp
 * protobuf response object.
 */
package com.tencent.wework.foundation.callback;

import conv_proto.ConvProto;

public interface IGetCourseRoomApplicationUrlCallback {
    void onResult(int code, String message, ConvProto.GetCourseRoomApplicationUrlRsp getCourseRoomApplicationUrlRsp);
}

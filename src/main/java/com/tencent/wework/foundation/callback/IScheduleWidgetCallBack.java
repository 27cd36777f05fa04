/*
 * Callback that delivers a code, a message and a parsed RefreshScheduleComponentDataRsp protobuf
 * response.
 */
package com.tencent.wework.foundation.callback;

import com.tencent.wework.foundation.model.pb.CalendarWidget;

public interface IScheduleWidgetCallBack {
    void onResult(int code, String message, CalendarWidget.RefreshScheduleComponentDataRsp refreshScheduleComponentDataRsp);
}

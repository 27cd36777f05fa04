/*
 * Callback delivering an error code, tips text and one WxtimelineModel.MyDispatchDataL record.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.WxtimelineModel;

public interface IGetMyDispatchDataLCallback {
    void onResult(int err, String tips, WxtimelineModel.MyDispatchDataL record);
}

/*
 * Callback delivering a result code, a list of MyDispatchDataL entries and a nextKey string.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.WxtimelineModel;

import java.util.List;

public interface IFetchMyDispatchedSnsTaskListCallback {
    void onResult(int rst, List<WxtimelineModel.MyDispatchDataL> data, String nextKey);
}

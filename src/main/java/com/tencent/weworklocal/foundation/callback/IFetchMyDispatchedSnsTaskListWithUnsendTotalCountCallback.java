/*
 * Same shape as IFetchMyDispatchedSnsTaskListCallback, with an extra int named tolote after
 * nextKey.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.WxtimelineModel;

import java.util.List;

public interface IFetchMyDispatchedSnsTaskListWithUnsendTotalCountCallback {
    void onResult(int rst, List<WxtimelineModel.MyDispatchDataL> data, String nextKey, int tolote);
}

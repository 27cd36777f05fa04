/*
 * Callback delivering an error code, a list of Wxtimeline.MemberTaskRecord entries and a tips
 * string in one call.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.Wxtimeline;

import java.util.List;

public interface IFetchMemberSnsTaskRecordListCallback {
    void onResult(final int err,
                  final List<Wxtimeline.MemberTaskRecord> record,
                  final String tips);
}

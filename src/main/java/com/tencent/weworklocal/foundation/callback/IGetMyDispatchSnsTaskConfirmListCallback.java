/*
 * Callback delivering an error code, a Wxtimeline.MemberData list, the ints sent_num, viewed_num
 * and voted_num, and next_key, which is an int here.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.Wxtimeline;

import java.util.List;

public interface IGetMyDispatchSnsTaskConfirmListCallback {
    void onResult(final int err,
                  final List<Wxtimeline.MemberData> member,
                  final int sent_num,
                  final int viewed_num,
                  final int voted_num,
                  final int next_key);
}

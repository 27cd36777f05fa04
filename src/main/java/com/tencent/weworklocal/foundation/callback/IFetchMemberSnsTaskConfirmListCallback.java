/*
 * Callback delivering an error code, a list of Wxtimeline.MemberInfo and tips text.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.Wxtimeline;

import java.util.List;

public interface IFetchMemberSnsTaskConfirmListCallback {
    void onResult(final int err, final List<Wxtimeline.MemberInfo> info, final String tips);
}

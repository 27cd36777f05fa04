/*
 * Receives, in one onResult call, an error code and tips plus a LocalJNI.LoginAuthError, the
 * WwLoginKeys.LoginKeys and a Common.UserInfo from the protobuf model.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;

public interface IExchangeStCallback2 {
    void onResult(
            final int err,
            final String tips,
            final LocalJNI.LoginAuthError error,
            final WwLoginKeys.LoginKeys keys,
            final Common.UserInfo userInfo
    );
}

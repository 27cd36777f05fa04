/*
 * Implements ILoginService over LoginService from the weworklocal logic package: key requests
 * forward the service's five callback values (result, message, auth error, keys, user info) to the
 * optional callback, and AuthAesEncrypt returns the service's bytes directly.
 */
package com.tencent.wework.foundation.impl

import com.tencent.wework.foundation.api.ILoginService
import com.tencent.wework.foundation.api.callback.ICommonTypedThreeResultCallback
import com.tencent.weworklocal.foundation.logic.LoginService
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.WwLoginKeys

class ImplApiLoginService : ILoginService {
  override fun RequestLoginKeysForBusiness(business: String?, callback: ICommonTypedThreeResultCallback<LocalJNI.LoginAuthError, WwLoginKeys.LoginKeys, Common.UserInfo>?) {
    LoginService.getService().RequestLoginKeysForBusiness(
      business
    )
    { result, message, authError, loginKeys, userInfo ->
      callback?.onResult(
        result,
        message,
        authError,
        loginKeys,
        userInfo
      )
    }
  }

  /**
   * Synchronous call; data and key are passed through as given, including null.
   */
  override fun AuthAesEncrypt(data: ByteArray?, key: ByteArray?): ByteArray {
    return LoginService.getService().AuthAesEncrypt(
      data,
      key
    )
  }
}

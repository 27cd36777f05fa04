/*
 * Holds the slider captcha app id and the integer scene codes 0 to 6, one for each flow that may
 * need a captcha. It also declares doCaptchaCheck, which takes success, error and optional cancel
 * callbacks and uses DEFAULT_SCENE when no scene is given.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context

object CaptchaUtil {

    // 滑动验证码接入的 appid
    const val CAPTCHA_APPID = "YOUR_CAPTCHA_APP_ID"

    // 默认场景
    const val DEFAULT_SCENE = 0

    // 新用户注册
    const val NEW_USER_REGISTER = 1

    // 验证码登录
    const val VERIFICATION_CODE_LOGIN = 2

    // 绑定邮箱
    const val BIND_MAIL = 3

    // 绑定手机
    const val BIND_PHONE = 4

    // 重绑邮箱
    const val REBIND_MAIL = 5

    // 重绑手机
    const val REBIND_PHONE = 6


    fun doCaptchaCheck(context: Context, appId: String, param: String?,
                       onSuccess: (ticket: String, randStr: String, availProductId: String) -> Unit,
                       onError: (ret: Int, error: String) -> Unit,
                       onCancel: (() -> Unit)? = null,
                       sceneType: Int = DEFAULT_SCENE
    ) {
        // 空实现
    }

}

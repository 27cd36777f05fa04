/*
 * Parcelable parameter bundle with a request code, two flags and a private `loginType` that
 * defaults to 3.
 */
package com.tencent.wework.login.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginSuperFingerPrintActivity_Param(
    var requestCode: Int = 0, // 请求码
    var hasCreateCert: Boolean = false,
    private val loginType: Int = 3,
    var resetGesture: Boolean = false
): Parcelable

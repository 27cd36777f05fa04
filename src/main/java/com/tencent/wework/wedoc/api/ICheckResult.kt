/*
 * Callback reporting a check's success flag and an error message.
 */
package com.tencent.wework.wedoc.api

interface ICheckResult {
    fun onResult(success: Boolean, errMsg: String)
}

/*
 * Delivers a single, possibly null, WwMessage.Message result to callers.
 */
package com.tencent.weworklocal.foundation.model

import com.tencent.wework.foundation.model.pb.WwMessage

interface IMessageCallback {
    fun onResult(info: WwMessage.Message?)
}

/*
 * Sets the shared last-submit time back to 0, so the next password submit passes the throttle.
 */
package com.tencent.wework.msg.views

import kotlin.jvm.internal.Ref

class RefreshLastCallResetAction constructor(private val lastCall: Ref.LongRef) : () -> Unit {
    override fun invoke() {
        lastCall.element = 0L
    }
}

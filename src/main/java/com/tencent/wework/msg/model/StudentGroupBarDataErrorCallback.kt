/*
 * When invoked, posts result 1 with an empty list to the callback after 5 ms; a null callback does
 * nothing.
 */
package com.tencent.wework.msg.model

import unnamed.ResultCallback7
import unnamed.ThreadUtil

private class StudentGroupBarDataErrorCallback(
    private val callback: ResultCallback7?
) : Function0<Unit> {
    override fun invoke() {
        callback?.let { ThreadUtil.postDelayed({ it.onResult(1, emptyList()) }, 5L) }
    }
}

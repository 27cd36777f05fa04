/*
 * Counts println calls per thread, so currentMessageId gives the calling thread's running count,
 * starting at 0.
 */
package com.tencent.wemeet.sdk.os

import android.util.Printer

object LooperMessageLogging : Printer {

    val currentMessageId: Long get() = messageId.get()

    private val messageId = LongThreadLocal(0)

    override fun println(x: String?) {
        messageId.set(messageId.get() + 1)
    }

    class LongThreadLocal(private val initialValue: Long) :
        ThreadLocal<Long>() {
        /**
         * Seeding an initial value keeps get non-null, which the !! in get relies on.
         */
        override fun initialValue(): Long? = initialValue
        override fun get(): Long = super.get()!!
        override fun set(value: Long) = super.set(value)
    }
}

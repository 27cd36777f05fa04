/*
 * Error consumer that drops every throwable it receives; one shared instance is returned by get().
 */
package com.tencent.qqmail.account.fragment

import io.reactivex.functions.Consumer

class ErrorIgnoreConsumer : Consumer<Throwable> {
    companion object {
        private val INSTANCE = ErrorIgnoreConsumer()
        fun get(): ErrorIgnoreConsumer {
            return INSTANCE
        }
    }

    /**
     * The empty body discards the error without logging it.
     */
    override fun accept(t: Throwable?) {

    }
}

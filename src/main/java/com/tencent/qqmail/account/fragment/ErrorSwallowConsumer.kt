/*
 * Error consumer whose accept does nothing; it is exposed as the shared companion instance.
 */
package com.tencent.qqmail.account.fragment

import io.reactivex.functions.Consumer

class ErrorSwallowConsumer : Consumer<Throwable> {
    companion object {
        val instance = ErrorSwallowConsumer()
    }

    override fun accept(t: Throwable?) {

    }

}

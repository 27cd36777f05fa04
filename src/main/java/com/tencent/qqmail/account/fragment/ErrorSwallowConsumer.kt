package com.tencent.qqmail.account.fragment

import io.reactivex.functions.Consumer as b8h

class ErrorSwallowConsumer : b8h<Throwable> {
    companion object {
        val instance = ErrorSwallowConsumer()
    }

    /**
     * Drops the error silently; one shared instance suffices as it holds no state.
     */
    override fun accept(t: Throwable?) {

    }

}

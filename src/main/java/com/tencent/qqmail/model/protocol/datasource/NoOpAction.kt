package com.tencent.qqmail.model.protocol.datasource

import io.reactivex.functions.Action

/**
 * An Action that does nothing, used as the completion callback when only errors matter.
 */
object NoOpAction : Action {
    override fun run() {
        // do nothing
    }
}

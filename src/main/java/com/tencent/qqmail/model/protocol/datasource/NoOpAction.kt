package com.tencent.qqmail.model.protocol.datasource

import io.reactivex.functions.Action as Action3

/**
 * Success handler for updateItem. Nothing follows once the cache and DB writes have finished.
 */
object NoOpAction : Action3 {
    override fun run() {
        // do nothing
    }
}

/*
 * Applies an update operation to a copy of the item and compares the result with the original, so
 * the instance passed in is never given to the operation. An empty result makes updateItem's
 * flatMapCompletable skip the cache and database writes entirely.
 */
package com.tencent.qqmail.model.protocol.datasource

import com.tencent.qqmail.model.protocol.uinconfig.model.UinConfigItem

import io.reactivex.functions.Function
import io.reactivex.Maybe
import io.reactivex.MaybeSource

class UpdateOperationMapper(
    private val updateOperation: (UinConfigItem) -> UinConfigItem
) : Function<UinConfigItem, MaybeSource<out UinConfigItem>> {
    // Emits the updated copy only when the operation actually changed the item.
    override fun apply(item: UinConfigItem): MaybeSource<out UinConfigItem> {
        val apply = updateOperation(item.copy())
        return if (apply != item) {
            Maybe.just(apply)
        } else {
            Maybe.empty()
        }
    }
}

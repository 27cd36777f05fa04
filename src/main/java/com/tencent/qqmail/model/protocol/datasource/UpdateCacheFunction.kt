/*
 * A map step for database hits: it stores a copy of the item in the cache, so the cached object is
 * a separate instance from the one emitted downstream.
 */
package com.tencent.qqmail.model.protocol.datasource

import com.tencent.qqmail.model.protocol.uinconfig.model.UinConfigItem

import io.reactivex.functions.Function

class UpdateCacheFunction(
    private val key: ConfigUpdateRepository.UinConfigItemKey
) : Function<UinConfigItem, UinConfigItem> {

    override fun apply(item: UinConfigItem): UinConfigItem {
        ConfigUpdateRepository.updateCache(key, item.copy())
        return item
    }
}

/*
 * Turns an updated item into a Completable that writes it to the repository cache and, on the
 * background scheduler, to the database. mergeArray runs both writes concurrently and completes
 * after both finish, or fails on the first error.
 */
package com.tencent.qqmail.model.protocol.datasource

import com.tencent.qqmail.model.protocol.uinconfig.model.UinConfigItem

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import unnamed.ThreadSchedulers

class UpdateCacheAndDbFunction(
    private val key: ConfigUpdateRepository.UinConfigItemKey
) : Function<UinConfigItem, CompletableSource> {
    override fun apply(item: UinConfigItem): CompletableSource {
        return Completable.mergeArray(
            Completable.fromAction { ConfigUpdateRepository.updateCache(key, item) },
            Completable.fromAction(UpdateDbAction(item)).subscribeOn(ThreadSchedulers.background())
        )
    }

}

/*
 * An Action that writes one item through ConfigUpdateRepository.updateDb when the Completable runs
 * it.
 */
package com.tencent.qqmail.model.protocol.datasource

import com.tencent.qqmail.model.protocol.uinconfig.model.UinConfigItem

import io.reactivex.functions.Action

class UpdateDbAction(
    private val item: UinConfigItem
) : Action {
    override fun run() {
        ConfigUpdateRepository.updateDb(item)
    }
}

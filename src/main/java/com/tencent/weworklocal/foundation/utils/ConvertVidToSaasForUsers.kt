/*
 * Attaches Saas user records in place to same-corp users that lack one, and returns the same
 * array. Users with a Saas vid are looked up directly, while the others first convert their remote
 * id. All Saas vids are then fetched in one batch and matched back to their users.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.weworklocal.foundation.model.User
import com.tencent.wework.foundation.model.User as SaasUser

/**
 * 转换 Remote VID 到 SaasVID，并补全 Saas 用户
 *
 * @return 传入的 users
 */
suspend fun convertVidToSaasForUsers(users: Array<User>): Array<User> {
    val saasVidToUsers = mutableMapOf<Long, User>()
    val remoteIdToUsers = mutableMapOf<Long, User>()

    users.toList()
        .filter { it.isLoginSameCorp && !it.hasSaasUser() }
        .forEach {
            // A positive saasVid is used as is, and zero or negative means it must be derived from
            // remoteId. Users with the same id keep only the last one.
            if (it.saasVid > 0) {
                saasVidToUsers[it.saasVid] = it
            } else {
                remoteIdToUsers[it.remoteId] = it
            }
        }

    val remoteIdToSaasVid = if (remoteIdToUsers.isNotEmpty()) {
        VidConverter.convertVidsToSaas(remoteIdToUsers.keys.toLongArray())
    } else {
        mapOf<Long, Long>()
    }

    val saasVids = mutableListOf<Long>()
    saasVids.addAll(saasVidToUsers.keys)
    saasVids.addAll(remoteIdToSaasVid.values)

    if (saasVids.isEmpty()) {
        return users
    }

    val remoteIdToSaasUser = mutableMapOf<Long, SaasUser?>()
    // Returned Saas users are indexed by their remoteId field, which the lookups below match
    // against Saas vids.
    VidConverter.getSaasUsers(saasVids.toLongArray()).forEach {
        remoteIdToSaasUser[it.remoteId] = it
    }

    saasVidToUsers.forEach { (saasVid, user) ->
        user.saasUser = remoteIdToSaasUser[saasVid]
    }

    remoteIdToUsers.forEach { (remoteId, user) ->
        val info = user.info
        // If the conversion returned nothing for this id, the existing non-positive saasVid is
        // kept.
        info.saasVid = remoteIdToSaasVid[remoteId] ?: info.saasVid
        user.info = info
        user.saasUser = remoteIdToSaasUser[info.saasVid]
    }

    return users
}

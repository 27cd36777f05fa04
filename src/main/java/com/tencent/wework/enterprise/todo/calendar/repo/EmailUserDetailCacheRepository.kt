/*
 * Caches email-user lookups for the whole process, pairing each user with its corp info in a
 * CorpNameLabel. There are two maps, one keyed by email address and one by vid. On a miss, each
 * fetch asks EmailUserNetworkRepository for the user, then for the corp by the user's corpId, and
 * stores the pair. Failures are stored too, as an empty label. Once a key has an entry, later
 * calls return it without the network until clearCache empties both maps.
 */
package com.tencent.wework.enterprise.todo.calendar.repo

import unnamed.CorpNameLabel
import unnamed.Logger3

object EmailUserDetailCacheRepository {

    private val emailUserCache: MutableMap<String, CorpNameLabel> = HashMap()
    private val vidUserCache: MutableMap<Long, CorpNameLabel> = HashMap()

    /**
     * containsKey, not a null check, decides a hit, so stored empty labels are returned instead of
     * refetched. A null user still triggers the corp lookup with corpId 0.
     */
    suspend fun fetchEmailUserDetailByEmail(email: String) : CorpNameLabel? {
        if (emailUserCache.containsKey(email)) {
            return emailUserCache[email]
        } else {
            try {
                val userInfo = EmailUserNetworkRepository.searchUserByMail(email)
                val corpInfo = EmailUserNetworkRepository.fetchCorpInfoByID(userInfo?.corpId ?: 0L)
                val corpNameLabel = CorpNameLabel(userInfo, corpInfo)
                emailUserCache[email] = corpNameLabel
            } catch (e: Exception) {
                emailUserCache[email] = CorpNameLabel(null, null)
                Logger3.error(TAG, "fetch user by email failed", e)
            }
        }
        return emailUserCache[email]
    }

    /**
     * Same flow as the email lookup but via getUserById and the vid map, which is separate from
     * the email map, so a user cached by email is fetched again by vid.
     */
    suspend fun fetchEmailUserDetailByVID(vid: Long) : CorpNameLabel? {
        if (vidUserCache.containsKey(vid)) {
            return vidUserCache[vid]
        } else {
            try {
                val userInfo = EmailUserNetworkRepository.getUserById(vid)
                val corpInfo = EmailUserNetworkRepository.fetchCorpInfoByID(userInfo?.corpId ?: 0L)
                val corpNameLabel = CorpNameLabel(userInfo, corpInfo)
                vidUserCache[vid] = corpNameLabel
            } catch (e: Exception) {
                vidUserCache[vid] = CorpNameLabel(null, null)
                Logger3.error(TAG, "fetch user by vid failed", e)
            }
        }
        return vidUserCache[vid]
    }

    fun clearCache() {
        emailUserCache.clear()
        vidUserCache.clear()
    }

    private const val TAG = "EmailUserDetailCacheRepository"
}

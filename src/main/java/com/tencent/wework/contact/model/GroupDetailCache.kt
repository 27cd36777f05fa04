/*
 * Persists a group detail string per user in an MMKV store named after the corp id. The companion
 * helpers route each User to the cache for that user's corpId through one shared instance, which
 * is replaced whenever a different corpId is requested.
 */
package com.tencent.wework.contact.model

import com.tencent.mmkv.MMKV
import com.tencent.weworklocal.foundation.model.User

class GroupDetailCache(private val corpId:String) {

    companion object  {
        @Volatile
        private var instance: GroupDetailCache? = null

        @JvmStatic
        fun getGroupDetail(user:User):String {
            return getOrCreate(user.corpId.toString()).getGroupDetail(user.remoteId.toString())
        }

        @JvmStatic
        fun setGroupDetail(user:User, path:String) {
            getOrCreate(user.corpId.toString()).setGroupDetail(user.remoteId.toString(), path)
        }

        @JvmStatic
        private fun getOrCreate(corpId:String):GroupDetailCache {
            // The check is repeated under the lock so that racing callers for one corpId build
            // only a single instance.
            return instance?.takeIf { it.corpId == corpId } ?: synchronized(this) {
                instance?.takeIf { it.corpId == corpId } ?: GroupDetailCache(corpId).also { instance = it }
            }
        }
    }

    private val groupDetailMMkvCache by lazy {
        MMKV.mmkvWithID("GroupDetailCache@$corpId")
    }

    fun getGroupDetail(vid:String):String {
        // For example, corpId 100 and vid 7 read key 100@7 in store GroupDetailCache@100. A
        // missing key gives an empty string, never null.
        return groupDetailMMkvCache.decodeString(buildKey(vid)) ?: ""
    }

    private fun buildKey(vid:String) : String {
        return "$corpId@$vid"
    }

    fun setGroupDetail(vid:String, groupDetail:String) {
        groupDetailMMkvCache.encode(buildKey(vid), groupDetail)
    }

}

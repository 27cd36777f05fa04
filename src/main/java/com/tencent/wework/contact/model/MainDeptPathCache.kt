/*
 * Persists each user's main department path in a per-corp MMKV store, keyed by corpId and the
 * user's remote id. The id-based helpers take the corpId from the IAccount service, while the
 * User-based helpers use the user's own corpId. Both kinds go through one shared instance, which
 * is rebuilt whenever the requested corpId differs from the held one.
 */
package com.tencent.wework.contact.model

import com.tencent.mmkv.MMKV
import com.tencent.wecomponent.MK
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.model.User

class MainDeptPathCache(private val corpId:String) {

    companion object  {
        @Volatile
        private var instance: MainDeptPathCache? = null

        @JvmStatic
        fun getMainDeptPath(id:Long):String {
            return getOrCreate(MK.service(IAccount::class.java).corpId.toString()).getMainDeptPath(id.toString())
        }

        @JvmStatic
        fun setMainDeptPathForId(id:Long, path:String) {
            getOrCreate(MK.service(IAccount::class.java).corpId.toString()).setMainDeptPath(id.toString(), path)
        }

        @JvmStatic
        fun getMainDeptPathForUser(user:User):String {
            return getOrCreate(user.corpId.toString()).getMainDeptPath(user.remoteId.toString())
        }

        @JvmStatic
        fun setMainDeptPathForUser(user:User, path:String) {
            getOrCreate(user.corpId.toString()).setMainDeptPath(user.remoteId.toString(), path)
        }

        @JvmStatic
        private fun getOrCreate(corpId:String) : MainDeptPathCache {
            // The check is repeated inside the lock so racing callers for one corpId create a
            // single instance. Alternating between corpIds rebuilds the instance on every switch.
            return instance?.takeIf { it.corpId == corpId } ?: synchronized(this) {
                instance?.takeIf { it.corpId == corpId } ?: MainDeptPathCache(corpId).also { instance = it }
            }
        }
    }

    private val mainDeptPathMMkvCache by lazy {
        MMKV.mmkvWithID("MainDeptPathCache@$corpId")
    }

    fun getMainDeptPath(vid:String):String {
        // A key that was never stored reads as an empty string, not null.
        return mainDeptPathMMkvCache.decodeString(buildKey(vid)) ?: ""
    }

    private fun buildKey(vid:String) : String {
        return "$corpId@$vid"
    }

    fun setMainDeptPath(vid:String, mainDeptPath:String) {
        mainDeptPathMMkvCache.encode(buildKey(vid), mainDeptPath)
    }

}

/*
 * Persists one share invocation's fields in a shared MMKV store under an id built from the owning
 * process and callback id, so the values live in the store rather than in this object. Every
 * property is delegated to one preferences wrapper over that store, and the inner scene classes
 * use the same wrapper. The companion builds the id prefix and erases either the whole store or
 * just one invocation's keys. makeReturn turns a result string into a promise that is already
 * settled.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension.share.base

import com.tencent.mm.plugin.appbrand.jsapi.extension.share.IJsApiSendMessage
import com.tencent.mmkv.MMKV
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import unnamed.Logger3
import unnamed.MmkvPreferences

class TransformInvocation(val context: TransformContext) {

    companion object {

        private const val TAG = "TransformInvocation"

        /**
         * Created on first use and shared by every instance and by both clean overloads.
         */
        private val mmkv by lazy {
            MMKV.mmkvWithID(TAG, 2)!!
        }

        /**
         * For example, ("proc", 5) gives "proc:5::"; the trailing "::" keeps the prefix of
         * callback 5 from matching keys of callback 50, whose prefix is "proc:50::".
         */
        fun generateIdKey(process: String, callbackid: Int): String {
            return "$process:$callbackid::"
        }

        @JvmStatic
        fun clean() = mmkv.clearAll()

        // Removes every stored value whose key starts with this invocation's id prefix.
        @JvmStatic
        fun clean(process: String, callbackid: Int) {
            val keyPrefix = generateIdKey(process, callbackid)
            Logger3.E(TAG, "clean $keyPrefix")
            // When the store reports no keys, the safe calls skip the removal entirely.
            mmkv.allKeys()?.filter {
                it.startsWith(keyPrefix)
            }
                ?.toTypedArray()?.apply {
                mmkv.removeValuesForKeys(this)
            }
        }
    }

    private val id: String = generateIdKey(context.owner, context.callbackId)

    /**
     * Lazy, so the store is not opened until a property is first read or written.
     */
    private val delegate by lazy {
        MmkvPreferences(id, mmkv)
    }

    var wxaAppid by delegate.stringProperty("wxaAppid")
    var wxaUsername by delegate.stringProperty("wxaUsername")
    var pkgType by delegate.intProperty("pkgType", 0)
    var title by delegate.stringProperty("title")
    var desc by delegate.stringProperty("desc")
    var path by delegate.stringProperty("path")
    var iconUrl by delegate.stringProperty("iconUrl")
    var wxaAppName by delegate.stringProperty("wxaAppName")
    var imageUrl by delegate.stringProperty("imageUrl")
    var disableForward by delegate.booleanProperty("disableForward", false)
    var useDefaultSnapshot by delegate.booleanProperty("useDefaultSnapshot", true)
    var toUser by delegate.parcelableProperty("toUser", IJsApiSendMessage.ToUserResult.CREATOR)
    var shareTicket by delegate.stringProperty("shareTicket")
    var isExperienceMode by delegate.booleanProperty("isExperienceMode", false)

    /**
     * The QYH_ and chat_ key names keep these scene fields apart from the top-level ones that
     * share the same delegate.
     */
    inner class ForQYH {
        var selectedUserIds by delegate.stringArrayProperty("QYH_selectedUserIds", emptyArray())
        var selectedExternalUserIds by delegate.stringArrayProperty("QYH_selectedExternalUserIds", emptyArray())
    }

    inner class ForChat {
        var userIds by delegate.stringProperty("chat_userIds")
        var externalUserIds by delegate.stringProperty("chat_externalUserIds")
        var groupName by delegate.stringProperty("chat_groupName")
        var chatId by delegate.stringProperty("chat_chatId")
        var nomsg by delegate.booleanProperty("chat_nomsg", false)
        var forwardOpType by delegate.intProperty("chat_forwardOpType", 0)
        var sameCorpOnly by delegate.booleanProperty("chat_sameCorpOnly", false)
        var remoteId by delegate.longProperty("chat_remoteId", 0L)
        var convType by delegate.intProperty("chat_convType", -1)
    }

    val sceneForQYH = ForQYH()
    val sceneForChat = ForChat()

    var corpId by delegate.longProperty("corpid", 0L)
    var corpAppId by delegate.longProperty("corpAppId", 0L)
    var vids by delegate.longArrayProperty("vids", LongArray(0))

    /**
     * "ok" must match exactly to resolve; any string starting with "fail", such as "fail:cancel",
     * is rejected with error code -1 and the string itself; anything else, such as "okay", throws
     * instead of returning a promise.
     */
    fun makeReturn(result: String): Promise<String, CgiError, Void> {
        if ("ok".equals(result)) {
            return DeferredObject<String, CgiError, Void>().resolve(result)
        } else if (result.startsWith("fail")) {
            return DeferredObject<String, CgiError, Void>().reject(CgiError.makeReturn(-1, result))
        }
        throw IllegalArgumentException("makeReturn bad result '$result'")
    }



}

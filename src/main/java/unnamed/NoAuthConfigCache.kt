/*
 * Holds the last no-auth config request and response in memory and in a file: saveCache writes
 * both, loadCache fills memory from the file, and the getters read memory only, so they return
 * null until one of those has run.
 */
package unnamed

import CRTX_WWK.GrandLoginCgi
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.FileUtil

class NoAuthConfigCache {
    /**
     * Volatile lets the unlocked getters and the unlocked null check in loadCache see a cache
     * assigned under the lock by another thread.
     */
    @Volatile
    private var cache: CachedConfigData? = null
    private val fileName = "noAuthConfigData.dat"
    private val lockTag = "lockTag"
    private val LOG_TAG = "CacheData"
    fun getConfigReq(): GrandLoginCgi.NLGetConfigReq? {
        return cache?.configReq
    }

    fun getConfigRsp(): GrandLoginCgi.NLGetConfigRsp? {
        return cache?.configRsp
    }

    fun loadCache(refresh: Boolean) {
        // Without refresh the file is read only while nothing is in memory; a missing file or a
        // parse failure leaves the current cache as it was.
        if (refresh || cache == null) {
            synchronized(lockTag) {
                FileUtil.readPrivateFileBytes(fileName)?.also {
                    try {
                        cache = CachedConfigData.fromBytes(it)
                    } catch (e: Exception) {
                        Logger.error(LOG_TAG, "loadCache", e)
                    }
                }
            }
        }
    }

    fun saveCache(req: GrandLoginCgi.NLGetConfigReq?, rsp: GrandLoginCgi.NLGetConfigRsp?) {
        synchronized(lockTag) {
            val cachedData = CachedConfigData()
            cachedData.configReq = req
            cachedData.configRsp = rsp
            // Memory is updated before the file write, so the unlocked getters may see the new
            // pair before the file is written.
            this.cache = cachedData
            FileUtil.writePhoneFile(fileName, MessageNano.toByteArray(cachedData))
        }
    }

}

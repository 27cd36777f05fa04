/*
 * Keeps the current document session (sid and skey) in memory, refreshes it from a remote session
 * service, and falls back to earlier values when a refresh fails. getSession asks the service for
 * the current account's session. A successful non-local result is reported, persisted under
 * SESSION_KEY and stamped with the update time. A failure reuses the in-memory sid if one is held;
 * otherwise it triggers one forced retry and finally loads the persisted copy. Each branch of the
 * result handling ends by passing docAccount to OnSessionGot. One shared instance comes from
 * getInstance, and open members let subclasses replace the log tag, storage and service.
 */
package com.tencent.wework.wedoc.utils

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.wedoc.model.api.DocAccount
import com.tencent.wework.wedoc.model.api.IDocUtil
import com.tencent.wework.wedoc.model.api.IDocUtilManager
import com.tencent.wework.wedoc.model.api.IServiceManager
import com.tencent.weworklocal.foundation.callback.IWeDocGetSessionCallback
import com.tencent.weworklocal.foundation.logic.MailDocService

import unnamed.AccountProvider
import unnamed.ConfigFactory
import unnamed.ITcntDocService
import unnamed.KeyValueCache
import unnamed.Logger2
import unnamed.StringUtil3

open class DocSessionManager : IDocUtilManager<IDocUtil>, IServiceManager<ITcntDocService> {

    open val tag: String
        get() = "DocSessionManager"

    /**
     * setDocSession, clearSession and the persisted fallback replace this value as a whole rather
     * than mutating it. getSession decides whether a session is held by checking whether docSid is
     * null or empty.
     */
    open var docAccount: DocAccount = DocAccount()

    /**
     * 设置用户session
     */
    fun setDocSession(docSid: String, docSkey: String) {
        docAccount = DocAccount("", docSid, docSkey)
    }

    /**
     * 清空session缓存
     */
    fun clearSession() {
        docAccount = DocAccount()
    }

    /**
     * Reads back what saveToLocal stored under SESSION_KEY; getSession uses it only as the last
     * fallback.
     */
    open fun getLocal(): DocAccount? {
        return KeyValueCache.get().getObject(SESSION_KEY, DocAccount::class.java)
    }

    /**
     * forceFetch applies to the first request only, because the retry always forces. onSessionGot
     * may be null, in which case the result is only stored.
     */
    open fun getSession(forceFetch: Boolean, onSessionGot: OnSessionGot?) {
        WeDocUtil.loginStartTime = System.currentTimeMillis()
        val account = AccountProvider.get()
        getService().GetDocUserSession(account.currentVid, forceFetch, object : IWeDocGetSessionCallback {
            override fun onResult(localErr: Int, srvErr: Int, data: ByteArray?, isLocal: Boolean) {
                Logger2.info(tag, "GetDocUserSession", "localErr ", localErr, "srvErr ", srvErr, "isLocal ", isLocal)
                if (localErr == 0 && data != null) {
                    val docUserSession = Tcntdoc.DocUserSession.parseFrom(data)
                    Logger2.info(tag, "wedoc refresh session, force: ", forceFetch)
                    setDocSession(StringUtil3.utf8String(docUserSession.docSid), StringUtil3.utf8String(docUserSession.docSkey))
                    // Results served locally only update memory. Only results not marked local are
                    // reported as a successful login, written to KeyValueCache and timestamped in
                    // common config.
                    if (!isLocal) {
                        getDocUtil(null).reportOssLog(0, "doc_login", "")
                        saveToLocal(docAccount)
                        ConfigFactory.getInstance().getCommonConfig().putLong("we_doc_docskey_update_time_key", System.currentTimeMillis())
                    }
                    onSessionGot?.onGotSession(docAccount)
                } else {
                    // 已有sid则沿用当前session，否则强制刷新
                    if (!docAccount.docSid.isNullOrEmpty()) {
                        Logger2.info(tag, "wedoc refresh session return null, use locally")
                        // A failure is reported with srvErr only when the local error is nonzero
                        // and the result did not come from local data.
                        if (localErr != 0 && !isLocal) {
                            getDocUtil(null).reportOssLog(srvErr, "doc_login", "")
                        }
                        onSessionGot?.onGotSession(docAccount)
                    } else {
                        // Captures the outer localErr because the retry callback's own parameter
                        // of the same name shadows it. The failure report in the retry depends on
                        // the first attempt's error.
                        val localErr1 = localErr
                        val account1 = AccountProvider.get()
                        // This retry passes forceFetch as true and is reached only when no sid is
                        // held, for example right after updateSession has cleared it.
                        getService().GetDocUserSession(account1.currentVid, true, object : IWeDocGetSessionCallback {
                            override fun onResult(localErr: Int, srvErr: Int, data: ByteArray?, isLocal: Boolean) {
                                Logger2.info(tag, "GetDocUserSession", "localErr ", localErr, "srvErr ", srvErr)
                                if (localErr == 0 && data != null) {
                                    Logger2.info(tag, "wedoc refresh session force: ", true)
                                    val docUserSession = Tcntdoc.DocUserSession.parseFrom(data)
                                    setDocSession(StringUtil3.utf8String(docUserSession.docSid), StringUtil3.utf8String(docUserSession.docSkey))
                                    if (!isLocal) {
                                        getDocUtil(null).reportOssLog(0, "doc_login", "")
                                        saveToLocal(docAccount)
                                        ConfigFactory.getInstance().getCommonConfig().putLong("we_doc_docskey_update_time_key", System.currentTimeMillis())
                                    }
                                    onSessionGot?.onGotSession(docAccount)
                                } else {
                                    Logger2.info(tag, "wedoc force refresh session fail, use locally")
                                    if (localErr1 != 0 && !isLocal) {
                                        getDocUtil(null).reportOssLog(srvErr, "doc_login", "")
                                    }
                                    // If nothing was persisted, docAccount keeps its current value
                                    // with no sid and is still passed on, so receivers must handle
                                    // an empty session.
                                    if (getLocal() != null) {
                                        docAccount = getLocal()!!
                                        Logger2.info(tag, "wedoc get session from KV ")
                                    }
                                    onSessionGot?.onGotSession(docAccount)
                                }
                            }
                        })
                    }
                }
            }
        })
    }

    /**
     * Writes under the same SESSION_KEY that getLocal reads; the argument may be null.
     */
    open fun saveToLocal(docAccount: DocAccount?) {
        KeyValueCache.get().putObject(SESSION_KEY, docAccount)
    }

    /**
     * Clearing first removes the sid. If the forced fetch then fails, getSession cannot reuse the
     * old session and goes to the retry and persisted fallback.
     */
    fun updateSession(onSessionGot: OnSessionGot?) {
        clearSession()
        getSession(true, onSessionGot)
    }

    /**
     * docUrl is ignored, and every caller gets the WeDoc util.
     */
    override fun getDocUtil(docUrl: String?): IDocUtil {
        return DocUtilFactory.getWeDocUtil()
    }

    override fun getService(): ITcntDocService {
        return MailDocService.getService()
    }

    interface OnSessionGot {

        fun onGotSession(docAccount: DocAccount?)

    }

    companion object {

        /**
         * Created lazily on the first getInstance call and then reused.
         */
        private var instance: DocSessionManager? = null

        @JvmStatic
        fun getInstance(): DocSessionManager {
            // Locks on the class object on every call, so concurrent first calls create only one
            // instance.
            synchronized(DocSessionManager::class.java) {
                if (instance == null) {
                    instance = DocSessionManager()
                }
                return instance as DocSessionManager
            }
        }

        const val SESSION_KEY: String = "wedocSession"
    }
}

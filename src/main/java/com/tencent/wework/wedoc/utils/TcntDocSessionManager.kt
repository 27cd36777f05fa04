/*
 * Obtains the tcntdoc session credentials (sid and skey) through the service's GetDocUserSession
 * call and holds them in memory in docAccount. Sessions that come from the server are also
 * persisted in KeyValueCache under SESSION_KEY and reported. getSession first asks with the
 * caller's force flag. If that fails while no sid is held, it asks once more with force true, and
 * if that also fails it falls back to the persisted copy. Every path ends by handing docAccount to
 * the OnSessionGot callback. A single shared instance is reached through getInstance.
 */
package com.tencent.wework.wedoc.utils

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.wedoc.model.api.DocAccount
import com.tencent.wework.wedoc.model.api.IDocUtil
import com.tencent.wework.wedoc.model.api.IDocUtilManager
import com.tencent.wework.wedoc.model.api.IServiceManager
import com.tencent.weworklocal.foundation.callback.IWeDocGetSessionCallback
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import unnamed.AccountProvider
import unnamed.ConfigFactory
import unnamed.ITcntDocService
import unnamed.KeyValueCache
import unnamed.Logger2
import unnamed.StringUtil3

/**
 * 企业三端互通文档（tcntdoc）会话管理类
 */

class TcntDocSessionManager : IServiceManager<ITcntDocService>, IDocUtilManager<IDocUtil> {

    // 只有一个 TcntDoc Session
    private var docAccount: DocAccount = DocAccount()

    /**
     * Receives the current docAccount at the end of every path of getSession, including failures,
     * so the account it gets can lack a usable sid.
     */
    interface OnSessionGot {
        fun onGotSession(docAccount: DocAccount?)
    }

    /**
     * Returns null when nothing has been saved under SESSION_KEY.
     */
    private fun getLocal() : DocAccount? {
        return KeyValueCache.getInstance().get(SESSION_KEY, DocAccount::class.java)
    }

    private fun saveToLocal(account: DocAccount?) {
        KeyValueCache.getInstance().put(SESSION_KEY, account)
    }

    /**
     * The first constructor argument is always set to an empty string here. Only sid and skey come
     * from the server.
     */
    private fun setDocSession(sid: String, skey: String) {
        docAccount = DocAccount("", sid, skey)
    }

    /**
     * Replaces the in-memory account with a freshly constructed default one. The persisted copy is
     * left untouched.
     */
    fun clearSession() {
        docAccount = DocAccount()
    }

    /**
     * Records WeDocUtil.loginStartTime before the request, then resolves a session asynchronously
     * through at most two service calls, with a final fallback to the persisted copy.
     */
    fun getSession(force: Boolean, callback: OnSessionGot?) {
        WeDocUtil.loginStartTime = System.currentTimeMillis()
        getService().GetDocUserSession(
            AccountProvider.get().currentVid,
            force,
            object : IWeDocGetSessionCallback {
                override fun onResult(
                    localErrorcode: Int,
                    srvErrorcode: Int,
                    pbinfo: ByteArray?,
                    pb_isLocal: Boolean
                ) {
                    Logger2.log(
                        getTag(),
                        "GetDocUserSession",
                        "localErr ",
                        localErrorcode,
                        "srvErr ",
                        srvErrorcode,
                        "isLocal ",
                        pb_isLocal
                    )
                    // Success needs only a zero local error code and a payload. srvErrorcode is
                    // logged here but not checked.
                    if (localErrorcode == 0 && pbinfo != null) {
                        val session = Tcntdoc.DocUserSession.parseFrom(pbinfo)
                        Logger2.log(
                            getTag(),
                            "wedoc refresh session, force: ",
                            force
                        )
                        // The protobuf fields are decoded as UTF-8 strings before they replace the
                        // in-memory account.
                        setDocSession(StringUtil3.utf8String(session.docSid), StringUtil3.utf8String(session.docSkey))

                        // Only a session that came from the server is reported as a successful
                        // login, persisted, and timestamped under
                        // "we_doc_docskey_update_time_key". A locally served session only updates
                        // memory.
                        if (!pb_isLocal) {
                            getDocUtil(null).reportOssLog(0, "doc_login", "")
                            saveToLocal(docAccount)
                            ConfigFactory.getInstance().commonConfig.putLong("we_doc_docskey_update_time_key", System.currentTimeMillis())
                        }

                        callback?.onGotSession(docAccount)

                    } else {
                        // The forced retry runs only when no sid is held in memory. Otherwise the
                        // existing in-memory account is returned unchanged.
                        if (docAccount.docSid.isNullOrEmpty()) {
                            Logger2.log(getTag(), "wedoc refresh session return null, force get")
                            // The retry always forces, whatever the caller passed, and it has no
                            // further retry of its own, so one getSession issues at most two
                            // requests.
                            getService().GetDocUserSession(
                                AccountProvider.get().currentVid,
                                true,
                                object : IWeDocGetSessionCallback {
                                    override fun onResult(
                                        retryLocalErrorcode: Int,
                                        retrySrvErrorcode: Int,
                                        retryPbinfo: ByteArray?,
                                        retryIsLocal: Boolean
                                    ) {
                                        Logger2.log(
                                            getTag(),
                                            "GetDocUserSession",
                                            "localErr ",
                                            retryLocalErrorcode,
                                            "srvErr ",
                                            retrySrvErrorcode
                                        )
                                        if (retryLocalErrorcode == 0 && retryPbinfo != null) {
                                            Logger2.log(getTag(), "wedoc refresh session force: ", true)
                                            val session =
                                                Tcntdoc.DocUserSession.parseFrom(retryPbinfo)

                                            setDocSession(
                                                StringUtil3.utf8String(session.docSid),
                                                StringUtil3.utf8String(session.docSkey)
                                            )

                                            if (!retryIsLocal) {
                                                getDocUtil(null).reportOssLog(
                                                    0,
                                                    "doc_login",
                                                    ""
                                                )
                                                saveToLocal(docAccount)
                                                ConfigFactory.getInstance().commonConfig.putLong(
                                                    "we_doc_docskey_update_time_key",
                                                    System.currentTimeMillis()
                                                )
                                            }
                                            callback?.onGotSession(docAccount)
                                        } else {
                                            Logger2.log(
                                                getTag(),
                                                "wedoc force refresh session fail, use locally"
                                            )
                                            // A failure is reported, with the server code, only
                                            // when the local error code is nonzero and the result
                                            // did not come from local data. A zero code with a
                                            // null payload is not reported.
                                            if (retryLocalErrorcode != 0 && !retryIsLocal) {
                                                getDocUtil(null).reportOssLog(
                                                    retrySrvErrorcode,
                                                    "doc_login",
                                                    ""
                                                )
                                            }
                                            // 依然失败则直接从缓存中获取
                                            if (getLocal() != null) {
                                                // The persisted copy replaces memory only when one
                                                // exists. Otherwise the callback gets whatever
                                                // account is currently in memory.
                                                docAccount = getLocal()!!
                                                Logger2.log(
                                                    getTag(),
                                                    "wedoc get session from KV "
                                                )
                                            }
                                            callback?.onGotSession(docAccount)
                                        }
                                    }
                                })
                        } else {
                            Logger2.log(getTag(), "wedoc refresh session return null, use locally")
                            // Uses the same reporting rule as the retry path, with the first
                            // call's server code.
                            if (localErrorcode != 0 && !pb_isLocal) {
                                getDocUtil(null).reportOssLog(srvErrorcode, "doc_login", "")
                            }
                            callback?.onGotSession(docAccount)
                        }
                    }
                }
            })
    }

    /**
     * Clears the in-memory account before a forced fetch, so a failed fetch cannot return the
     * previous in-memory session. It can still end with the persisted copy through the retry
     * fallback.
     */
    fun updateSession(callback: OnSessionGot?) {
        clearSession()
        getSession(true, callback)
    }

    override fun getDocUtil(docUrl: String?): IDocUtil {
        return DocUtilFactory.getTnctDocUtil()
    }

    override fun getService(): ITcntDocService {
        return TcntDocService2.getService()
    }

    internal fun getTag() : String {
        return "TcntDocSessionManager"
    }

    companion object {

        /**
         * Key under which server-returned sessions are stored in KeyValueCache and read back as
         * the last-resort fallback.
         */
        const val SESSION_KEY = "tcntdocSession"

        private var instance: TcntDocSessionManager? = null

        @JvmStatic
        fun getInstance(): TcntDocSessionManager {
            synchronized(TcntDocSessionManager::class.java) {
                if (instance == null) {
                    instance = TcntDocSessionManager()
                }
                return instance!!
            }
        }
    }
}

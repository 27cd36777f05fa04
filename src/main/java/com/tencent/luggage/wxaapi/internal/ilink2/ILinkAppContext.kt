/*
 * Process-wide holder that starts the ilink native Context once. init connects the ilink
 * LogManager to the app Log and starts the Context with a file directory and an optional debug IP.
 * createAppSession, networkChanged and foregroundChanged all go through context with !!, so init
 * must run before them.
 */
package com.tencent.luggage.wxaapi.internal.ilink2

import com.tencent.ilink.AppSession
import com.tencent.ilink.Context
import com.tencent.ilink.LogManager
import com.tencent.ilink.base.Proto
import com.tencent.ilink.network.Proto.IlinkLogLevel
import com.tencent.ilink.network.Proto.IlinkStartConfig
import com.tencent.luggage.wxaapi.internal.WxaApiConstants
import com.tencent.luggage.wxaapi.internal.debug.WxaDebugApiSnapshotIMPL
import com.tencent.mm.sdk.platformtools.BuildInfo
import com.tencent.mm.sdk.platformtools.Log

class ILinkAppContext private constructor() {

    /**
     * Set before any work, so a second init call returns at once and the directory from the first
     * call is kept.
     */
    private var m_isInit = false

    /**
     * Stays null until init; it can be read from outside but only assigned here.
     */
    var context: Context? = null
        private set
    private var m_log: LogManager? = null
    private var m_logCallback: LogManager.Callback? = null
    private var m_session: AppSession? = null

    private var m_ilinkDir: String? = null
    private var m_iLinkAppId: String? = null

    fun init(iLinkDir: String?) {
        if (m_isInit) { return }
        m_isInit = true

        // Logs the stack of whoever triggered init, since only the first caller takes effect.
        Log.i("ILinkAppContext", "init stack:${android.util.Log.getStackTraceString(Throwable())}")

        m_ilinkDir = iLinkDir

        context = Context.getInstance()
        m_log = LogManager.getInstance()

        m_logCallback = object : LogManager.Callback() {
            override fun onLog(level: IlinkLogLevel?, tag: String?, msg: String?) {
                // Fatal messages go to warning level, and a null level or any other level is
                // dropped.
                when (level) {
                    IlinkLogLevel.kIlinkLogLevelFatal -> Log.w(tag, "ilink:$msg")
                    IlinkLogLevel.kIlinkLogLevelError -> Log.e(tag, "ilink:$msg")
                    IlinkLogLevel.kIlinkLogLevelInfo -> Log.i(tag, "ilink:$msg")
                    IlinkLogLevel.kIlinkLogLevelDebug -> Log.d(tag, "ilink:$msg")
                    IlinkLogLevel.kIlinkLogLevelVerbose -> Log.v(tag, "ilink:$msg")
                    else -> {}
                }
            }
        }

        m_iLinkAppId = "iLinkAppId"

        // Console output is on only in debug builds or when the debug API is enabled. The log is
        // configured, then given the callback, then opened in the log folder under iLinkDir.
        m_log!!.init(
            Proto.IlinkLogConfig.newBuilder()
                .setLevel(IlinkLogLevel.kIlinkLogLevelDebug)
                .setCustomLog(false)
                .setEnableConsole(BuildInfo.DEBUG || WxaApiConstants.IS_DEBUG_API_ENABLED)
                .setEnableFilter(false)
                .build()
        )
        m_log!!.setCallback(m_logCallback)
        m_log!!.open("$iLinkDir/log", null)

        val startConfigBuilder = IlinkStartConfig.newBuilder().apply {
            setFileDir(m_ilinkDir)
            setDebugNet(0)
            // A debug IP is applied only when the debug API is enabled and the debug snapshot
            // reports that a debug IP is on.
            if (WxaApiConstants.IS_DEBUG_API_ENABLED) {
                if (WxaDebugApiSnapshotIMPL.getIsDebugIP()) {
                    val debugIP = WxaDebugApiSnapshotIMPL.debugIP
                    Log.d("ILinkAppContext", "debug IP is [%s]", debugIP)
                    setDebugIp(debugIP)
                }
            }
        }
        // The Context starts last, after logging is in place, so its messages already reach the
        // callback.
        context!!.init(startConfigBuilder.build())
    }

    fun createAppSession(iLinkAppId: String): AppSession {
        Log.i("ILinkAppContext", "createAppSession iLinkAppId:$iLinkAppId")
        // Each call replaces the stored session, so only the most recent one is kept here.
        m_session = context!!.newAppSession(iLinkAppId)
        return m_session!!
    }

    fun networkChanged() {
        context!!.networkChanged()
    }

    fun foregroundChanged(isForeground: Boolean) {
        context!!.foregroundChanged(isForeground)
    }

    companion object {
        /**
         * Built eagerly and reachable only through this instance, since the constructor is
         * private.
         */
        val instance: ILinkAppContext = ILinkAppContext()
    }
}

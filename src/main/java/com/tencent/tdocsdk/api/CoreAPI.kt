/*
 * Declares the SDK's main entry contract: account login and logout, cookie updates, snapshot
 * requests, preload tasks, database requests and switching a container's content. @Keep stops the
 * interface from being stripped or renamed by code shrinking. Default parameter values on
 * onAccountLogin and switchContent apply when callers leave those arguments out.
 */
package com.tencent.tdocsdk.api

import androidx.annotation.Keep
import com.tencent.tdocsdk.database.DatabaseException
import com.tencent.tdocsdk.database.TimeData
import com.tencent.tdocsdk.utils.TdocUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.ContainerHost

@Keep
interface CoreAPI {
    /**
     * The empty default body means implementers do not have to override this.
     */
    fun setupStoragePath(path: String?) {}

    fun onAccountLogin(
        domain: String,
        uin: String,
        cookies: List<Map<String, String>>,
        userAgent: String = TdocUtils.buildUserAgent(),
        isPad: Boolean = false,
        startWebProcess: Boolean = false,
        initWebViewServiceConfig: Int = 1
    )

    val isAccountLogging: Boolean

    /**
     * In CoreAPIImpl these run once at the end of the next successful onAccountLogin and are then
     * cleared.
     */
    val accountLoginSucceedCallbacks: MutableList<() -> Unit>

    fun onAccountLogout()

    fun onCookieUpdate(cookies: List<Map<String, String>>)

    fun restartPreloadWebViewIfGone()

    fun setOfflineFeatureChannel(
        channelOfflineFeature: OfflineFeatureMethodChannel?
    )

    /**
     * Either callback may be null; CoreAPIImpl sends a request only for each callback that is
     * non-null.
     */
    fun getSnapshot(
        url: String,
        width: Double,
        height: Double,
        screenStatus: String,
        imageCallback: ((String) -> Unit)?,
        textureCallback: ((Long) -> Unit)?
    )

    fun addPreloadTask(domain: String, query: Map<String, Any?>)

    @Throws(DatabaseException::class, JSONException::class)
    fun handleDatabaseRequest(
        request: JSONObject,
        domain: String,
        callback: ((result: Any?, data: TimeData?, domain: String?, requestCallback: String?) -> Unit)?
    )

    fun <C : ContainerHost<*>> switchContent(
        url: String,
        arg: Map<String, *>? = null,
        onUsingCachedContainer: ((C) -> Unit)? = null,
        onLoadContent: ((C) -> Unit)? = null
    ): C
}

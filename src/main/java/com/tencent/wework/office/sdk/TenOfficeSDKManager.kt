/*
 * Sets up an offline document SDK and serves its package-update requests. init runs its setup once
 * per process. With the config switch off it only logs in through TicketHelper. Otherwise it
 * builds the SDK config, a logging bridge and a logging OkHttp builder, then on an IO coroutine
 * initializes OfflineSDK, marks it ready and registers the "updatePackage" channel, and on the
 * main thread logs in before flushing preload tasks. Package updates read and write each bid's
 * last download URL in a cache through a suspend pair that hops to the main thread.
 */
package com.tencent.wework.office.sdk

import android.app.Application
import android.content.MutableContextWrapper
import android.util.Log
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.api.CoreAPI
import com.tencent.tdocsdk.api.Logger
import com.tencent.tdocsdk.api.OfflineFeatureMethodChannel
import com.tencent.tdocsdk.container.ContainerWebView
import com.tencent.tdocsdk.core.OfflineSDKConfig
import com.tencent.tdocsdk.offline.OfflinePackageDownloader
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.webview.OfficeNativeWebView
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import unnamed.AccountProvider
import unnamed.AppConfig
import unnamed.ConfigItem
import unnamed.DocUrlParser
import unnamed.Logger3
import unnamed.OfflineContainerWebView
import unnamed.OfflineServiceWebView
import unnamed.SSLStrategyFactory
import unnamed.ServerAddressProvider
import unnamed.TenOfficePreloadHelper

object TenOfficeSDKManager {

    const val TAG = "TenOffice.SDKHelper"

    /** The manager itself, for the callers that reach it as TenOfficeSDKManager.instance. */
    val instance: TenOfficeSDKManager
        get() = this

    /**
     * Stays empty until init takes the offline branch; the package downloader and
     * clearOfflineFiles both work under this folder.
     */
    private var offlineBasePath = ""
    private var preInitWebCount = 3

    /**
     * Flips to true on the first init call and is never reset, so every later call only logs, even
     * when the first call took the login-only branch.
     */
    private val initStarted = AtomicBoolean(false)
    /**
     * Set only after OfflineSDK.init has returned on the IO coroutine, so it lags behind init
     * returning to its caller.
     */
    private val offlineSdkReady = AtomicBoolean(false)

    /**
     * Offline-SDK switch with a default of true; it is read once in init and again on every
     * isOfflineSdkReady call.
     */
    val useOfflineSdk = ConfigItem<Boolean>("tencent_office_use_offline_sdk", true)

    /** The offline-SDK switch itself (the debug page flips it). */
    fun getUseOfflineSdkFlag(): ConfigItem<Boolean> = useOfflineSdk

    fun init(app: Application) {
        // compareAndSet lets exactly one caller run the setup when several threads call init at
        // once.
        if (initStarted.compareAndSet(false, true)) {
            Logger3.i(TAG, "init sdk, begin")

            // With the switch off, offlineBasePath stays empty and OfflineSDK is never
            // initialized, so isOfflineSdkReady stays false.
            if (!useOfflineSdk.value) {
                TicketHelper.login()
                return
            }

            // The path comes from WwUtil.APPLICATION_CONTEXT, not from the app parameter, and ends
            // in a TencentOffice folder under filesDir.
            offlineBasePath =
                WwUtil.APPLICATION_CONTEXT.filesDir.toString() + File.separator + "TencentOffice"

            Logger3.i(
                TAG,
                "init sdk, path:${offlineBasePath}, preInitWebCount:${preInitWebCount}"
            )
            val config = OfflineSDKConfig().also {

                val appMeta = it.appMeta
                appMeta.processName = WwUtil.myProcessName()
                appMeta.appVersionName = WwUtil.getVersionName()
                appMeta.appVersionCode = WwUtil.getVersionCode()
                appMeta.appID = "wework"
                appMeta.isProduction = AppConfig.isProduction()
                appMeta.baseResourcePath = offlineBasePath

                // Offline storage is off and the SDK's own web view preinit count is 0; document
                // types are parsed from URLs by DocUrlParser.
                it.featureConfig.apply {
                    turnOnDebugToast = AppConfig.isDebugToastEnabled()
                    enableOfflineStorage = false
                    preInitWebviewCount = 0
                    parseDocTypeFromUrl = { url -> DocUrlParser.getDocIdFromUrl(url) }
                    disableConfig = false
                }
                it.supportedConfig.apply {
                    offlineConfigToDocumentTypeMap = DocUrlParser.getAliasMap()
                }
                it.factoryProvider.apply {
                    // MutableContextWrapper lets the base context of the created web view be
                    // replaced later, so one view can move between contexts.
                    baseWebViewFactory = { context ->
                        OfficeNativeWebView(MutableContextWrapper(context))
                    }

                    containerFactory = { type ->
                        OfflineContainerWebView(type)
                    }
                    backgroundServiceWebViewFactory = { host ->
                        OfflineServiceWebView(host)
                    }
                }
            }
            // Routes SDK log output into Logger3.
            val logger = object : Logger {
                override fun nativeLog(priority: Int, msg: String?) {
                    // Each native message is logged twice: once with its raw priority, then again
                    // at a chosen level, where DEBUG and WARN fall to info.
                    Logger3.log(priority, "nativeTDocLog", msg)
                    when (priority) {
                        Log.VERBOSE -> Logger3.v("nativeTDocLog", msg)
                        Log.INFO -> Logger3.i("nativeTDocLog", msg)
                        Log.ERROR -> Logger3.e("nativeTDocLog", msg)
                        else -> Logger3.i("nativeTDocLog", msg)
                    }
                }

                override fun d(tag: String?, msg: String?) {
                    Logger3.d(tag, msg)
                }

                override fun e(tag: String?, msg: String?) {
                    Logger3.e(tag, msg)
                }

                override fun i(tag: String?, msg: String?) {
                    Logger3.i(tag, msg)
                }

                override fun printErrStackTrace(
                    tag: String?,
                    tr: Throwable?,
                    format: String?,
                    vararg obj: Any?
                ) {
                    // Only the throwable is logged; format and obj are dropped.
                    Logger3.e(tag, tr)
                }

                override fun w(tag: String?, msg: String?) {
                    Logger3.w(tag, msg)
                }
            }
            val serverAddressProvider = ServerAddressProvider
            val rainbowBaseUrl =
                serverAddressProvider.getDocProtocol() + "://" + serverAddressProvider.getDocHost() + "/cgi/gateway/rainbow/pull_config"
            val checkUpdateUrl =
                serverAddressProvider.getDocProtocol() + "://" + serverAddressProvider.getDocHost() + "/cgi/gateway/offline/check"

            val appServerProtocol = serverAddressProvider.getDocProtocol()
            val appServerName = serverAddressProvider.getDocHost()
            // Handed to the SDK as an unbuilt builder.
            val customOkHttpClient = createHttpClientBuilder()

            Logger3.d(TAG, "init rainbowBaseUrl $rainbowBaseUrl")

            // Runs off the caller's thread, so init returns before the SDK is ready.
            GlobalScope.launch(Dispatchers.IO) {
                OfflineSDK.init(
                    app,
                    config,
                    rainbowBaseUrl,
                    appServerProtocol,
                    appServerName,
                    logger,
                    customOkHttpClient
                )

                Logger3.d(TAG, "OfflineSDK is inited")
                offlineSdkReady.set(true)

                // Registered only after OfflineSDK.init returns, so no update request can reach
                // the handler earlier.
                initOfflineFeature(checkUpdateUrl)

                // Setting-manager access and login run on the main thread; the docker id is sent
                // only in non-production builds.
                GlobalScope.launch(Dispatchers.Main) {
                    if (!AppConfig.isProduction()) {
                        val settingManager =
                            com.tencent.wework.foundation.logic.Application.getInstance().GetSettingManager()
                        val docker = settingManager.currentDockerId
                        Logger3.d(TAG, "OfflineSDK.setExtraClientInfo, docker = $docker")
                        OfflineSDK.setExtraClientInfo(mapOf("docker" to docker))
                    }
                    // Preload tasks are flushed only from the login completion callback.
                    TicketHelper.login {
                        TenOfficePreloadHelper.flushPreloadTasks()
                    }
                }
            }


        } else {
            Logger3.i(TAG, "init sdk, already init")
        }
    }

    private fun initOfflineFeature(checkUpdateUrl: String) {
        Logger3.d(TAG, "initOfflineFeature")
        // Only "updatePackage" is handled. Any other method name gets neither callback. The try
        // block covers only the synchronous dispatch, so an exception there is logged and no
        // callback is invoked.
        OfflineSDK.getCoreAPI().setOfflineFeatureChannel(
            OfflineFeatureMethodChannel { method, args, success, error ->
                try {
                    when (method) {
                        "updatePackage" -> {
                            Logger3.d(TAG, "offlineFeature invoke, update package")
                            // args must be a map holding both "bid" and "version". A non-map
                            // throws ClassCastException, which the catch below logs. A map missing
                            // a key gets error "-1".
                            if (args != null && (args as Map<Any?, Any?>).containsKey("bid") && (args as Map<Any?, Any?>).containsKey(
                                    "version"
                                )
                            ) {
                                // A fresh MainScope is made for each request, with the work run on
                                // the IO dispatcher.
                                MainScope().launch(Dispatchers.IO) {
                                    val loginData = AccountProvider.get()
                                    //这里使用的vid区间段来作为子目录区分
                                    val currentVid = loginData.currentVid
                                    // The subfolder is the vid modulo 1000, so a vid of 123456789
                                    // gives "789" and accounts share at most 1000 subfolders.
                                    val childPathFlag = (currentVid % 1000).toString()
                                    val bid = (args as Map<Any?, Any?>)["bid"].toString()
                                    // Returns "" when no URL has been cached for this bid.
                                    val oldDownloadUrl = getOldDownloadUrl(bid)
                                    Logger3.d(
                                        TAG,
                                        "updatePackage bid:${bid}, checkUpdateUrl:$checkUpdateUrl" +
                                            " oldDownloadUrl oldDownloadUrl $oldDownloadUrl"
                                    )
                                    val result =
                                        OfflinePackageDownloader(offlineBasePath).updateOfflinePackage(
                                            bid,
                                            (args as Map<Any?, Any?>)["version"].toString(),
                                            childPathFlag,
                                            checkUpdateUrl,
                                            oldDownloadUrl
                                        )
                                    // A non-null errorCode marks failure. On the success path the map's
                                    // "error" entry is therefore always null.
                                    if (result.errorCode != null) {
                                        Logger3.w(
                                            TAG,
                                            "updateOfflinePackage error, code:${result.errorCode}, msg:${result.msg}"
                                        )
                                        // The caller receives the downloader's code and message,
                                        // with null details.
                                        error?.invoke(result.errorCode, result.msg, null)
                                    } else {
                                        // A null URL or bid becomes "", which saveDownloadUrl
                                        // skips, leaving any earlier cached URL in place.
                                        saveDownloadUrl(result.newDownloadUrl ?: "", result.bid ?: "")
                                        Logger3.d(
                                            TAG,
                                            "updateOfflinePackage success, bid:${result.bid}, version:${result.version}"
                                        )
                                        success?.invoke(
                                            mapOf(
                                                "bid" to result.bid,
                                                "error" to result.errorCode,
                                                "update" to result.updated,
                                                "version" to result.version,
                                                "packagePath" to result.packagePath
                                            )
                                        )
                                    }
                                }
                            } else {
                                error?.invoke("-1", "invalid args", null)
                            }

                        }
                    }
                } catch (e: Exception) {
                    Logger3.w(TAG, "offlineFeature", e)
                }
            })
    }

    //创建带log记录的okhttpclient来做网络请求
    fun createHttpClientBuilder(): OkHttpClient.Builder {
        // BODY level writes full request and response bodies to Logger3.d under TAG.
        return OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Logger3.d(TAG, message)
                }
            }).setLevel(HttpLoggingInterceptor.Level.BODY))
            .sslSocketFactory(
                SSLStrategyFactory.getSSLStrategy(),
                SSLStrategyFactory.getSSLStrategy().x509TrustManager
            )
    }


    fun isOfflineSdkReady(): Boolean {
        // Both conditions must hold, so turning the switch off after init makes this false again.
        return offlineSdkReady.get() && useOfflineSdk.value
    }

    fun attachOfficeWebView(tdocUrl: String): ContainerWebView {
        // Both switchContent callbacks only log, and null is passed as the second argument.
        return OfflineSDK.getCoreAPI().switchContent(
            tdocUrl,
            null,
            { _: ContainerWebView ->
                Logger3.d(TAG, "attachOfficeWebView, onUsingCachedContainer")
            },
            { _: ContainerWebView ->
                Logger3.d(TAG, "attachOfficeWebView, onLoadContent")
            }
        )
    }

    fun detachOfficeWebView(webView: ContainerWebView?, callback: ((WebView) -> Unit)? = null) {
        // With a null webView nothing happens and callback is never invoked.
        webView?.detachWebView {
            Logger3.d(TAG, "detachOfficeWebView")
            if (callback != null) {
                callback(it)
            }
        }
    }

    fun clearOfflineFiles() {
        // Guards against building File("") when init never set the path.
        if (offlineBasePath.isNotEmpty()) {
            FileUtil.deleteChildrenCollecting(File(offlineBasePath), null)
        }
    }

    private suspend fun saveDownloadUrl(downloadUrl: String, bid: String) {
        // The cache write runs on the main thread under key "offline_download_url" plus the bid,
        // with cache type 0; an empty URL or bid writes nothing.
        withContext(Dispatchers.Main) {
            if (downloadUrl.isNotEmpty() && bid.isNotEmpty()) {
                Logger3.d(TAG, "saveDownloadUrl: $downloadUrl")
                TcntDocService2.getService().SetCache(
                    "offline_download_url${bid}",
                    downloadUrl,
                    0
                )
            } else {
                Logger3.d(TAG, "saveDownloadUrl or bid is Empty")
            }
        }
    }

    private suspend fun getOldDownloadUrl(bid: String): String {
        // Turns the callback-based cache read into a suspend result, mapping a null value to "".
        return withContext(Dispatchers.Main) {
            // Read under the cache type saveDownloadUrl writes with (0).
            suspendCoroutine { continuation ->
                TcntDocService2.getService().GetCache("offline_download_url${bid}", 0,
                    ICommonStringCallback { _, value -> continuation.resume(value ?: "") })
            }
        }
    }
}

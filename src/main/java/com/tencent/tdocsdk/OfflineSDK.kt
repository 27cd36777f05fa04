/*
 * Holds process-wide state for an offline web-document SDK and wires its subsystems together. A
 * host calls init first. It stores the application context and app metadata, sets WebView data
 * directories, installs optional factories and feature switches, and may pre-initialize X5 or
 * unpack offline packages. setup then binds a user id, user agent, cookies and config source, and
 * starts the offline, routing and memory-cache managers. getManager creates managers lazily
 * through a reflective constructor that takes the stored context, so no manager may be requested
 * before init. getOfflineRuntimeStatus combines local counters with a status object read from a
 * background WebView's JavaScript and passes the result to a callback.
 */
package com.tencent.tdocsdk

import android.content.Context
import android.os.Build
import android.view.WindowManager

import androidx.annotation.Keep

import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.api.CoreAPIImpl
import com.tencent.tdocsdk.api.Logger
import com.tencent.tdocsdk.api.OfflineFeatureAPIImpl
import com.tencent.tdocsdk.config.ConfigManager
import com.tencent.tdocsdk.config.ConfigRegistry
import com.tencent.tdocsdk.container.BaseTdocWebView
import com.tencent.tdocsdk.container.ContainerWebViewManager
import com.tencent.tdocsdk.core.Manager
import com.tencent.tdocsdk.core.NetworkManager
import com.tencent.tdocsdk.core.OfflineSDKConfig
import com.tencent.tdocsdk.core.UserInfoManager
import com.tencent.tdocsdk.database.OfflineDatabase
import com.tencent.tdocsdk.offline.OfflineManager
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.offline.WebResourceMemoryCacheManager
import com.tencent.tdocsdk.preload.BackgroundWebViewServiceManager
import com.tencent.tdocsdk.snapshot.WebSnapShotManager
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.tdocsdk.utils.FileUtils
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.web.DomainManager
import com.tencent.tdocsdk.web.TDocsWebViewPool

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

import org.json.JSONObject

import unnamed.BaseConfigManager
import unnamed.DebugSwitches
import unnamed.ForwardingLogger
import unnamed.HttpClientHolder
import unnamed.OfflineConfigRegistry
import unnamed.OfflineInterceptorChain
import unnamed.RenderProcessGoneReporter
import unnamed.TbsCookieHelper
import unnamed.TbsInitializer
import unnamed.WebDebugPreferences
import unnamed.getClassTag

@Keep
object OfflineSDK {

    @Keep
    const val INIT_CONTAINER_SERVICE = 1

    @Keep
    const val INIT_BACKGROUND_SERVICE = 2

    /**
     * Only init sets this. Reading it earlier throws, and isInitialized checks this property.
     */
    lateinit var applicationContext: Context

    /**
     * Empty until setup runs, and getOfflineRuntimeStatus treats an empty uid as no login.
     * Volatile, so a value written by setup is seen by other threads.
     */
    @Volatile
    var uid = ""

    /**
     * Taken from app metadata in init. When it is false, init turns on the floating debug entry
     * switch.
     */
    @Volatile
    var isProduction = true

    var isCovTest = false

    var isPad = false

    /**
     * Copied from app metadata. It serves as the WebView data directory suffix and as a cache
     * subfolder name, and its suffix decides whether the memory cache manager starts.
     */
    var processName = ""

    var appVersionName = ""

    var appVersionCode = -1

    var channelName = ""

    var appID = ""

    /**
     * init replaces this with a wrapper around the caller's logger when it receives one; otherwise
     * this default instance stays.
     */
    var logger = ForwardingLogger()

    /**
     * Keyed by the manager's class name and filled lazily by getManager. getManager also locks on
     * this concurrent map, so check-then-create happens as one step.
     */
    internal val managers: MutableMap<String, Manager> = ConcurrentHashMap()

    val offlineFeatureAPI = OfflineFeatureAPIImpl()
    val coreAPI = CoreAPIImpl()

    /** The config source that the ConfigManager holds (the one setup gave it, else its default). */
    val configProvider: BaseConfigManager?
        get() = getManager(ConfigManager::class.java).configProvider

    // Call forms of the properties above, for the callers that ask for them as functions.
    @JvmName("currentLogger")
    fun getLogger(): ForwardingLogger = logger

    /**
     * Each of these functions needs its JvmName because the property getters already compile to
     * getLogger, getApplicationContext and so on, and the same JVM signature twice would not
     * compile.
     */
    @JvmName("currentApplicationContext")
    fun getApplicationContext(): Context = applicationContext

    @JvmName("currentCoreAPI")
    fun getCoreAPI(): CoreAPIImpl = coreAPI

    @JvmName("currentUid")
    fun getUid(): String = uid

    /**
     * Only init writes these three values, through its parameters of the same names.
     */
    var rainbowBaseUrl = ""
        private set

    var localProtocol = "https"
        private set

    var localTencentOfficeDomain = ""
        private set

    /**
     * Moves the per-process cache folder up into the shared cache root. For processName
     * "app:tdocsweb", the contents of cacheDir/app:tdocsweb are copied into cacheDir and then that
     * folder is deleted. setup calls this as its last step.
     */
    private fun migrateProcessNameBasedImageCache() {
        logger.d(
            "tdocOfflineSdk_${this.getClassTag()}",
            "migrateProcessNameBasedImageCache"
        )
        val offlineResourceStorageManager = OfflineResourceStorageManager.instance
        val processCacheDir = File(offlineResourceStorageManager.cacheDir, processName)
        with(FileUtils) { processCacheDir.copyDirTo(File(offlineResourceStorageManager.cacheDir)) }
        // Deletion runs only after the copy returns, and deleteRecursively has nothing to do when
        // the folder does not exist.
        processCacheDir.deleteRecursively()
    }

    private fun obstructedRuntimeStatus(runtimeStatus: Map<String, Any?>): Map<String, Any?> {
        val result = LinkedHashMap<String, Any?>(runtimeStatus.size)

        for (entry in runtimeStatus) {
            val key = when (entry.key) {
                "preload_service_up" -> "a"
                "preload_service_busy" -> "b"
                "remaining_preload_tasks" -> "c"
                "container_number" -> "d"
                "container_busy_number" -> "e"
                "offline_pkg_updating_number" -> "f"
                "prerender_up" -> "g"
                "remaining_prerender_tasks" -> "h"
                "total_cpu_usage" -> "i" // 总CPU使用率
                "app_cpu_usage" -> "j" // 应用CPU使用率
                "free_memory" -> "k" // 剩余可用内存
                else -> entry.key
            }

            result[key] = entry.value
        }

        return result
    }

    /**
     * Turns the one-letter keys used inside getOfflineRuntimeStatus back into readable names while
     * keeping key order. Unknown keys pass through unchanged, so {"d":2, "x":1} becomes
     * {"container_number":2, "x":1}.
     */
    private fun unobstructedRuntimeStatus(runtimeStatus: Map<String, Any?>): Map<String, Any?> {
        val result = LinkedHashMap<String, Any?>(runtimeStatus.size)
        for ((key, value) in runtimeStatus) {
            val newKey = when (key) {
                "a" -> "preload_service_up"
                "b" -> "preload_service_busy"
                "c" -> "remaining_preload_tasks"
                "d" -> "container_number"
                "e" -> "container_busy_number"
                "f" -> "offline_pkg_updating_number"
                "g" -> "prerender_up"
                "h" -> "remaining_prerender_tasks"
                "i" -> "total_cpu_usage"
                "j" -> "app_cpu_usage"
                "k" -> "free_memory"
                else -> key
            }
            result[newKey] = value
        }
        return result
    }

    /**
     * Returns the single cached instance of a manager class, creating it on first request with the
     * class's public (Context) constructor and applicationContext. The lock on managers makes
     * lookup and insert atomic, so two threads asking at once get the same instance. It throws if
     * init has not set applicationContext or if the class lacks that constructor.
     */
    fun <M : Manager> getManager(clazz: Class<M>): M {
        synchronized(managers) {
            return managers[clazz.name]?.let { clazz.cast(it) }
                ?: clazz.getConstructor(Context::class.java).newInstance(applicationContext).also {
                    logger.d("tdocOfflineSdk_${this.getClassTag()}", "creating new manager ${clazz.name}")
                    managers[clazz.name] = it
                }
        }
    }

    /**
     * Builds a status map with one-letter keys and fills values not yet known with -1. It then
     * asks the background WebView's preloadManager for the rest and fills those in when the script
     * answers. The callback therefore runs asynchronously from the evaluateJavascript callback,
     * except with an empty uid, where it gets an empty map at once.
     */
    internal fun getOfflineRuntimeStatus(callback: (Map<String, Any?>) -> Unit) {
        if (uid.isEmpty()) {
            // The exception exists only to carry a stack trace into the error log. If logging
            // itself fails, the trace goes to standard error instead.
            val exception = IllegalStateException()
            runCatching {
                this.getClassTag().let {
                    logger.printErrStackTrace("tdocOfflineSdk_${it}", exception, "uid is empty when getting config from local, please login")
                }
            }.onFailure {
                exception.printStackTrace()
            }
            callback(mapOf())
            return
        }
        // Getting the manager may create it, which needs applicationContext from init.
        val containerWebViewManager = getManager(ContainerWebViewManager::class.java)
        val runtimeStatus = mutableMapOf<String, Any?>()
        // 预加载背景SDK jsbridge是否已完成初始化
        runtimeStatus["a"] = if (BackgroundWebViewServiceManager.instance.isServiceUp()) 1 else 0
        // 预加载服务是否正在处理预加载任务
        runtimeStatus["b"] = -1
        // 待处理的预加载任务数
        runtimeStatus["c"] = -1
        // 容器实例总数
        runtimeStatus["d"] = containerWebViewManager.containers.size
        // 忙碌的容器数
        runtimeStatus["e"] = 0

        // 正在下载更新的离线包数
        runtimeStatus["f"] = OfflineResourceStorageManager.instance.getDownloadingBids().size

        // 预渲染服务是否处于活跃(执行中或空闲)状态
        runtimeStatus["g"] = -1
        // 预渲染待处理任务数
        runtimeStatus["h"] = -1

        // 总CPU使用率
        runtimeStatus["i"] = -1
        // 应用CPU使用率
        runtimeStatus["j"] = -1

        // 剩余可用内存
        runtimeStatus["k"] = runCatching {
            // freeMemory is the unused part of the current JVM heap in bytes, stored as a Float.
            // On failure the entry becomes the Int -1, so readers must handle both types.
            Runtime.getRuntime().freeMemory().toFloat()
        }.onFailure { exception ->
            runCatching {
                this.getClassTag().let {
                    logger.printErrStackTrace("tdocOfflineSdk_${it}", exception, "get free memory failed")
                }
            }.onFailure {
                exception.printStackTrace()
            }
        }.getOrNull() ?: -1

        // The && chain returns the status only when every object along it exists. Otherwise the
        // entries below keep their -1 defaults unless the result still parses as a JSON object.
        BackgroundWebViewServiceManager.instance.evaluateJavascript(
            getManager(DomainManager::class.java).mainDomain,
            "window&&window.preloadManager&&window.preloadManager.getRuntimeStatus&&window.preloadManager.getRuntimeStatus()"
        ) { statusString ->
            logger.i("tdocOfflineSdk_${this.getClassTag()}", "preloadManager.getRuntimeStatus() $statusString")
            runCatching {
                // Example: {"isExecutingPreloadTask":true,"remainingPreloadTasks":3} gives b=1 and
                // c=3. It also gives g=0, because a missing boolean defaults to false, and h=-1.
                // Text that is not a JSON object throws here, and b, c, g and h keep -1.
                val json = JSONObject(statusString)
                runtimeStatus["b"] = if (json.optBoolean("isExecutingPreloadTask", false)) 1 else 0
                runtimeStatus["c"] = json.optInt("remainingPreloadTasks", -1)
                runtimeStatus["g"] = if (json.optBoolean("isPrerendering", false)) 1 else 0
                runtimeStatus["h"] = json.optInt("remainingPrerenderTasks", -1)
            }.onFailure { exception ->
                runCatching {
                    this.getClassTag().let {
                        logger.printErrStackTrace("tdocOfflineSdk_${it}", exception, "parse preloadManager.getRuntimeStatus() failed")
                    }
                }.onFailure {
                    exception.printStackTrace()
                }
            }
            // The callback receives the one-letter keys. Only the new map passed to
            // RenderProcessGoneReporter afterwards carries the readable names.
            callback(runtimeStatus)

            RenderProcessGoneReporter.setRuntimeStatus(unobstructedRuntimeStatus(runtimeStatus))
        }
    }

    /**
     * Must run before setup and before any getManager call. Later steps depend on earlier ones:
     * the logger is swapped first so every following log line uses it, and applicationContext is
     * stored before NetworkManager is created. Optional factories and registries replace the
     * current ones only when non-null.
     */
    fun init(
        context: Context,
        offlineSDKConfig: OfflineSDKConfig,
        rainbowBaseUrl: String,
        localProtocol: String,
        localTencentOfficeDomain: String,
        logger: Logger? = null,
        customOkhttpClientBuilder: OkHttpClient.Builder? = null
    ) {
        logger?.let { OfflineSDK.logger = ForwardingLogger(it) }
        HttpClientHolder.setHttpClientBuilder(customOkhttpClientBuilder)
        OfflineSDK.logger.i("tdocOfflineSdk_${this.getClassTag()}", "Init offline sdk, is production:${isProduction} from channel:$channelName in process: $processName, rainbowBaseUrl: $rainbowBaseUrl")
        // The parameters shadow the properties of the same names, so these writes must qualify
        // them with OfflineSDK.
        OfflineSDK.rainbowBaseUrl = rainbowBaseUrl
        OfflineSDK.localProtocol = localProtocol
        OfflineSDK.localTencentOfficeDomain = localTencentOfficeDomain
        applicationContext = context
        val appMeta = offlineSDKConfig.appMeta
        channelName = appMeta.channelName
        isProduction = appMeta.isProduction
        isCovTest = appMeta.isCovTest

        processName = appMeta.processName
        appVersionName = appMeta.appVersionName
        appVersionCode = appMeta.appVersionCode
        appID = appMeta.appID
        isPad = appMeta.isPad
        // 设置离线包基础路径
        if (appMeta.baseResourcePath.isNotBlank()) {
            // A blank path keeps the storage manager's current base path.
            OfflineResourceStorageManager.instance.setBasePath(appMeta.baseResourcePath)
        }
        // 设置设备信息
        appMeta.deviceInfo?.let {
            // putAll adds to the device info already held: existing keys are overwritten and
            // others are kept.
            WebStatisticsCollector.instance.deviceInfo.putAll(it)
        }

        if(!isProduction){
            DebugSwitches.enable("android.offline.debug.open_floating_entry")
        }
        // Fills WebSnapShotManager.displayMetrics in place with the default display's size and
        // density.
        applicationContext.getSystemService(Context.WINDOW_SERVICE).let {
            (it as WindowManager).defaultDisplay.getMetrics(WebSnapShotManager.displayMetrics)
        }

        // The first manager created here, which works only because applicationContext was stored
        // above.
        getManager(NetworkManager::class.java).start()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 非主进程需使用独立的WebView数据目录后缀
            if (processName != applicationContext.packageName) {
                // On Android 9 and later, processes cannot share a WebView data directory, and the
                // suffix must be set before the process creates any WebView. It is set for both
                // the X5 WebView and the platform WebView. The main process, whose name equals the
                // package name, keeps the default directory.
                WebView.setDataDirectorySuffix(processName)
                android.webkit.WebView.setDataDirectorySuffix(processName)
            }
        }

        // 设置自定义WebViewFactory(如果有提供)
        val factoryProvider = offlineSDKConfig.factoryProvider
        
        // 设置BaseWebView创建工厂
        factoryProvider.baseWebViewFactory?.let { factory ->
            TDocsWebViewPool.webViewFactory = factory
        }
        
        // 设置后台服务WebView创建工厂
        factoryProvider.backgroundServiceWebViewFactory?.let { factory ->
            BackgroundWebViewServiceManager.backgroundServiceWebViewFactory = factory
        }
        
        // 设置容器协议注册表
        factoryProvider.containerActionProtocolRegistry?.let { registry ->
            ContainerWebViewManager.containerActionProtocolRegistry = registry
        }
        
        // 设置容器创建工厂
        factoryProvider.containerFactory?.let { factory ->
            ContainerWebViewManager.containerFactory = factory
        }
        
        // 设置额外配置工厂
        factoryProvider.extraConfigFactory?.let { factory ->
            ContainerWebViewManager.extraConfigFactory = factory
        }

        // 配置支持离线的文档类型
        val supportedConfig = offlineSDKConfig.supportedConfig
        // The same keys go into both the routing map and the config registry, so each supported
        // offline config has both a document type and a registered config key.
        OfflineRoutingManager.getSupportedOfflineDocumentConfigMap().putAll(supportedConfig.offlineConfigToDocumentTypeMap)
        OfflineConfigRegistry.getConfigKeys().addAll(supportedConfig.offlineConfigToDocumentTypeMap.keys)

        // 配置支持首次加载的文档类型
        ContainerWebViewManager.getSupportFirstLoadTypes().addAll(supportedConfig.supportFirstLoadTypes)

        val featureConfig = offlineSDKConfig.featureConfig

        // turnOnDebugToast == true时，表示关闭Demo模式
        WebDebugPreferences.demoMode = !featureConfig.turnOnDebugToast

        OfflineSDK.logger.d("tdocOfflineSdk_${featureConfig.getClassTag()}", "enableOfflineResourceMemoryCache:${featureConfig.enableOfflineResourceMemoryCache}")
        WebResourceMemoryCacheManager.setEnableMemoryCache(featureConfig.enableOfflineResourceMemoryCache)

        OfflineSDK.logger.d("tdocOfflineSdk_${featureConfig.getClassTag()}", "enableOfflineStorage:${featureConfig.enableOfflineStorage}")
        UserInfoManager.setEnableOfflineStorage(featureConfig.enableOfflineStorage)

        OfflineSDK.logger.d("tdocOfflineSdk_${featureConfig.getClassTag()}", "disableConfig:${featureConfig.disableConfig}")
        ConfigManager.setDisableConfig(featureConfig.disableConfig)

        OfflineSDK.logger.d("tdocOfflineSdk_${featureConfig.getClassTag()}", "disableX5:${featureConfig.disableX5}")
        // disableX5 takes precedence over preInitX5: when it is set, the platform WebView is
        // forced and no pre-init task is posted.
        if (featureConfig.disableX5) {
            QbSdk.forceSysWebView()
        } else {
            if (featureConfig.preInitX5) {
                // The pre-init runs on the ThreadManager sub handler, not the caller's thread, so
                // init can return before X5 is ready.
                ThreadManager.getSubHandler().post(X5PreInitTask.instance)
            }
        }
        OfflineSDK.logger.d("tdocOfflineSdk_${featureConfig.getClassTag()}", "x5 disabled:${QbSdk.getIsSysWebViewForcedByOuter()}")

        TDocsWebViewPool.preInit(featureConfig.preInitWebviewCount)
        
        if (featureConfig.unzipOfflinePackage) {
            val storageManager = OfflineResourceStorageManager.instance
            // 从assets全量更新
            storageManager.updateAllFromAssets()
            // 更新所有离线包
            storageManager.updateAllNewOfflinePackages()
        }
        // The remaining switches pass host callbacks and lists from the feature config straight to
        // their owners. A null ignoreDverDocTypeList is passed on as null.
        OfflineInterceptorChain.setAllowPredicate(featureConfig.isAllowUseOfflinePackage)
        TbsCookieHelper.setClearCallback(featureConfig.executeAfterRemoveAllCookies)
        DomainManager.parseDocTypeFromUrl = featureConfig.parseDocTypeFromUrl
        OfflineRoutingManager.setEnableOfflineBidUseCreateDefault(featureConfig.enableOfflineBidUseCreateDefault)
        OfflineRoutingManager.setIgnoreDverDocTypeList(featureConfig.ignoreDverDocTypeList?.toMutableList())
        BaseTdocWebView.updateCookie = featureConfig.updateCookie
        OfflineDatabase.setDebugLogging(featureConfig.enableNativeLog)
    }

    /**
     * Becomes true as soon as init assigns applicationContext, which happens before the rest of
     * init completes.
     */
    fun isInitialized() = this::applicationContext.isInitialized

    @Synchronized
    fun setExtraClientInfo(extraClientInfo: Map<String, String>) {
        ConfigRegistry.let {
            it.getSharedCache().clear()
            it.getSharedCache().putAll(extraClientInfo)
        }
    }

    /**
     * @param uid       用户id
     */
    internal fun setup(uid: String, defaultUA: String, configProvider: BaseConfigManager? = null, defaultCookies: List<Map<String, String>> = emptyList(), isPad: Boolean? = null) {
        // Requires init first, since every getManager call here needs applicationContext. A null
        // isPad keeps the value from init, and a null configProvider keeps the ConfigManager's
        // current one.
        OfflineSDK.logger.i("tdocOfflineSdk_${this.getClassTag()}", "Setup offline sdk for $uid, isPad:$isPad")
        if (isPad != null) {
            this.isPad = isPad
        }
        this.uid = uid
        val userManager = getManager(UserInfoManager::class.java)
        userManager.defaultUA = defaultUA
        userManager.defaultCookies = defaultCookies
                
        val configManager = getManager(ConfigManager::class.java)
        configProvider?.let { configManager.configProvider = it }
        // The DomainManager listener is registered under "Offline" before updateAllConfigs runs
        // below, so it is already in place for that refresh.
        configManager.configProvider.addListener("Offline", getManager(DomainManager::class.java))

        // 初始化 WebStatisticsCollector 的配置
        WebStatisticsCollector.instance.initConfig()

        OfflineSDK.logger.i("tdocOfflineSdk_${this.getClassTag()}", "start offline service")
        getManager(OfflineManager::class.java).let { it.start() }

        OfflineSDK.logger.i("tdocOfflineSdk_${this.getClassTag()}", "start offline routing service")
        getManager(OfflineRoutingManager::class.java).let { it.start() }

        OfflineSDK.logger.i("tdocOfflineSdk_${this.getClassTag()}", "updateAllConfigs")
        configManager.configProvider.updateAllConfigs()

        // Skipped in the web process: a process named "com.example:tdocsweb" ends with
        // WEB_PROCESS_NAME, so no memory cache manager starts there.
        if (!processName.endsWith(WEB_PROCESS_NAME)) {
            getManager(WebResourceMemoryCacheManager::class.java).let { it.start() }
        }

        // Runs last, reading the processName that init set.
        migrateProcessNameBasedImageCache()

        OfflineSDK.logger.i("tdocOfflineSdk_${this.getClassTag()}", "setup offline sdk done")
    }

    /**
     * The suffix that marks the web process name. setup compares against it with endsWith.
     */
    const val WEB_PROCESS_NAME = ":tdocsweb"

    /**
     * 预初始化X5,不捕获异常
     */
    internal class X5PreInitTask private constructor(): Runnable {
        companion object {
            /**
             * This single shared instance is what init posts to the sub handler.
             */
            val instance = X5PreInitTask()
        }
        
        override fun run() {
            // Runs on the sub handler thread, so an exception thrown here does not reach init,
            // which may already have returned.
            TbsInitializer.INSTANCE.initTbs()
        }
    }
}

/*
 * Keeps a pool of pre-created web containers, builds them from remote and host-supplied JSON
 * config, and hands a matching one to a URL when content is switched. start registers this object
 * as a listener for "Offline" config, then loadConfig and loadExtraConfig fill containerConfigs
 * and call createContainerFromConfig for each type. That method checks the destroyed flag, debug
 * switches, jsApiDisableContainerMap and the failure tracker, then after a delay runs the
 * isAllowCreateContainer gate before createContainer registers the container. switchContent asks
 * doSwitchContent for the highest-priority container that accepts the URL; if none does, a new
 * "default" container from containerFactory loads it. destroy sets the flag, destroys and clears
 * every container and unregisters the listener.
 */
package com.tencent.tdocsdk.container

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import androidx.annotation.Keep
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.config.ConfigManager
import com.tencent.tdocsdk.config.ExtraConfigType
import com.tencent.tdocsdk.core.Manager
import com.tencent.tdocsdk.offline.OfflineManager
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.preload.BackgroundWebViewServiceManager
import com.tencent.tdocsdk.snapshot.WebSnapShotManager
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.tdocsdk.utils.TdocUtils
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.web.DomainManager
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import unnamed.BaseConfigManager
import unnamed.CharCodec
import unnamed.ContainerActionProtocol
import unnamed.ContainerHost
import unnamed.CreationFailureTracker
import unnamed.FormsWebContainer
import unnamed.TdocContainerHandler
import unnamed.WebContainerRouter
import unnamed.WebDebugPreferences
import unnamed.getClassTag
import unnamed.loadUrlWithOfflineEnabled
import unnamed.toLogUrl

/**
 * Manager lifecycle entry points are start and destroy; config arrives through
 * ConfigListener.onConfigUpdated on whatever thread the provider uses, which is why the container
 * map is concurrent and destroyed is volatile.
 */
@Keep
class ContainerWebViewManager(
  applicationContext: Context
): Manager(applicationContext), BaseConfigManager.ConfigListener {

  /**
   * Computed on every access rather than stored.
   */
  private val tag: String
    get() = "tdocOfflineSdk_" + getClassTag(this)
  /**
   * Keyed by the host's underlying view object (container.container), as put in createContainer;
   * destroyContainerWebView and removeExistingContainer must pass that same object to find an
   * entry.
   */
  val containers: MutableMap<Any, ContainerHost<*>> = ConcurrentHashMap()
  /**
   * Keyed by container type such as "iframe", "doc3_container" or "forms"; updates overwrite per
   * key and nothing here removes entries.
   */
  var containerConfigs: MutableMap<String, JSONObject> = ConcurrentHashMap()
  /**
   * Supplies the retry delay and the retry limit checked in createContainerFromConfig;
   * createContainer records an entry for its type at the end of each run.
   */
  val tracker = CreationFailureTracker()

  @Volatile
  var destroyed = false
  /**
   * When true, restartPreload reruns start, which reloads both config sources.
   */
  var pendingPreloadWebView = false

  override fun start() {
    super.start()
    OfflineSDK.logger.i(tag, "start")
    // Registering before the initial load means later config pushes also reach onConfigUpdated.
    OfflineSDK.getManager(ConfigManager::class.java).configProvider.addListener("Offline", this)
    loadConfig()
    loadExtraConfig()
  }

  /**
   * Only the "container_webview_config" entry is handled; a parse error is caught and logged,
   * falling back to printStackTrace if the logger itself throws.
   */
  override fun onConfigUpdated(configuration: Map<String, String>) {
    val containerWebviewConfig = configuration["container_webview_config"]
    containerWebviewConfig?.let {
      OfflineSDK.logger.d(tag, "config updated $containerWebviewConfig")
      runCatching {
        handleConfigUpdate(containerWebviewConfig)
      }.onFailure { error ->
        runCatching {
          OfflineSDK.logger.printErrStackTrace(tag, error, "handle update config error:$error")
        }.onFailure {
          error.printStackTrace()
        }
      }
    }
  }

  /**
   * Types mapped to true are skipped by createContainerFromConfig; destroy clears it.
   */
  var jsApiDisableContainerMap = mutableMapOf<String, Boolean>()


  /**
   * 处理配置刷新
   */
  private fun handleConfigUpdate(value: String?) {
    // Merges each top-level key of the JSON into containerConfigs, then tries to create a
    // container for every known type, not only the updated ones; createContainer skips types that
    // already have one.
    OfflineSDK.logger.d(tag, "handleConfigUpdate:$value")
    if (TextUtils.isEmpty(value)) {
      return
    }
    // JSONObject throws on malformed input and getJSONObject throws when a value is not an object;
    // keys stored before the failure stay stored, and the exception goes to the caller's
    // runCatching.
    val configJsonObject = JSONObject(value)
    val keys = configJsonObject.keys()
    while (keys.hasNext()) {
      val key = keys.next()
      containerConfigs[key] = configJsonObject.getJSONObject(key)
    }
    containerConfigs.keys.forEach {
      createContainerFromConfig(it)
    }
  }

  fun destroyContainerWebView(webView: WebView) {
    OfflineSDK.logger.i(tag, "destroyContainerWebView: webView@${webView.hashCode()}, attach: ${webView.isAttachedToWindow}")
    runCatching {
      // Only acts once the view is detached; for an attached view nothing happens.
      if (!webView.isAttachedToWindow) {
        val containerWebView = containers.values.firstOrNull {
          it.container == webView
        }
        OfflineSDK.logger.i(tag, "destroyContainerWebView: containerWebView@${containerWebView?.hashCode()}")
        containerWebView?.let {
          // No reason is passed, so no invalid event is reported, and recreate is false, so no
          // replacement is scheduled here before the host is destroyed.
          removeExistingContainer(it.container as Any, null, false)
          containerWebView.destroy()
        }
      }
    }.onFailure { error ->
      runCatching {
        OfflineSDK.logger.printErrStackTrace(tag, error, "destroyContainerWebView error")
      }.onFailure {
        error.printStackTrace()
      }
    }
  }

  /**
   * Returns the cached container chosen by doSwitchContent, invoking onUsingCachedContainer, or
   * else a fresh "default" container that gets onLoadContent and then loads the URL with the
   * "headers" entry of arg as request headers.
   */
  fun <C : ContainerHost<*>> switchContent(
    url: String,
    arg: Map<String, Any?>?,
    onUsingCachedContainer: ((C) -> Unit)? = null,
    onLoadContent: ((C) -> Unit)? = null
  ): C {
    val sessionId = doSwitchContent(url, arg, onLoadContent)
    val containerWebView: C? = sessionId?.let {
      getContainerBySessionId(sessionId) as C
    }
    // The open notice goes to the background page of the main domain whether or not a cached
    // container was found; the URL is embedded as a quoted JS string.
    val onOpen = "onOpen"
    BackgroundWebViewServiceManager.getInstance().evaluateJavascript(
      OfflineSDK.getManager(DomainManager::class.java).mainDomain,
      "window&&window.preloadManager&&window.preloadManager.trigger(\"$onOpen\", ${toJsStringLiteral(url)})"
    )
    if (containerWebView != null) {
      onUsingCachedContainer?.invoke(containerWebView)
      return containerWebView
    }
    val newContainer = containerFactory("default") as C
    onLoadContent?.invoke(newContainer)
    // 没有可用的缓存容器时，使用新建的默认容器加载 url
    (newContainer.container as Any).loadUrlWithOfflineEnabled(url, arg?.get("headers") as Map<String, String>?)
    return newContainer
  }

  /**
   * JSONObject.quote escapes quotes, backslashes and control characters; U+2028 and U+2029 are
   * also escaped because older JavaScript treats them as line breaks inside a string literal.
   * Example: a"b becomes "a\"b".
   */
  private fun toJsStringLiteral(value: String): String {
    return JSONObject.quote(value)
      .replace("\u2028", "\\u2028")
      .replace("\u2029", "\\u2029")
  }

  /**
   * Linear search by containerId; a null id, or no host with that id, gives null.
   */
  fun getContainerBySessionId(sessionId: String?): ContainerHost<*>? {
    return sessionId?.let {
      containers.values.firstOrNull {
        it.containerId == sessionId
      }?.apply {
        OfflineSDK.logger.i(tag, "use cached container webview for $sessionId")
      }
    }
  }

  /**
   * Picks a container, dispatches the URL to it with version and snapshot arguments, reports a hit
   * or miss event, and returns the chosen container's id or null.
   */
  internal fun <C : ContainerHost<*>> doSwitchContent(
    url: String,
    arg: Map<String, Any?>? = null,
    onLoadContent: ((C) -> Unit)? = null
  ): String? {
    val notMatchReason = mutableMapOf<ContainerHost<*>, String>()
    // Hosts are tried from highest priority down, and an empty reason string means a match.
    // firstOrNull stops at the first match, so notMatchReason only holds hosts checked before it:
    // with priorities 3 and 1, if 3 matches, 1 is never asked.
    val result = containers.values.sortedByDescending {
      it.priority
    }.firstOrNull {
      val notMatch = it.canHandleSwitchContent(url)
      if (notMatch.isNotEmpty()) {
        OfflineSDK.logger.d(tag, "doSwitchContent not match reason: $notMatch")
      }
      notMatchReason[it] = notMatch
      if (notMatch.isEmpty()) {
        return@firstOrNull true
      }
      return@firstOrNull false
    }

    var docType = ""
    var documentUrlExtra = ""
    // docType and secretID feed both the event and the snapshot lookup below; missing metadata
    // leaves both empty.
    val dtInfo = DomainManager.getDocumentMeta(url)
    dtInfo?.let {
      docType = it.documentType ?: ""
      documentUrlExtra = it.secretID ?: ""
    }
    val eventMap = mutableMapOf("docType" to docType)
    eventMap["url"] = url
    eventMap["path"] = Uri.parse(url)?.path ?: ""

    if (result == null) {
      OfflineSDK.logger.d(tag, "doSwitchContent not container can switch: url: ${toLogUrl(url)}")
      // On a miss only the iframe host's reason is reported; with no iframe host the reason
      // becomes "noContainer".
      val webContainerResult = notMatchReason.entries.firstOrNull {
        it.key.containerType == "iframe"
      }
      recordMissContainerReason(webContainerResult, eventMap)
      WebStatisticsCollector.reportEvent("tdoc_sdk_offline_container_hit", eventMap, false)
      return null
    }
    OfflineSDK.logger.i(tag, "use ${result.containerType} container to load $url, arg: $arg")

    // Precedence: 60000 ms default, then the type's switch_content_timeout config, then the host's
    // expireTime extra. Example: config 30000 and expireTime 10000L give 10000.
    var timeout = 60000L
    containerConfigs[result.containerType]?.let {
      timeout = it.optLong("switch_content_timeout", 60000)
    }
    if (result.extras.containsKey("expireTime")) {
      try {
        // Only a Long passes the cast; any other type throws, is logged, and the timeout keeps the
        // config or default value.
        timeout = result.extras["expireTime"] as Long
        OfflineSDK.logger.d(tag, "doSwitchContent expireTime: $timeout")
      } catch (e: Exception) {
        runCatching {
          OfflineSDK.logger.printErrStackTrace(tag, e, "doSwitchContent expireTime")
        }.onFailure {
          e.printStackTrace()
        }
      }
    }
    // 获取数据版本号
    val dataVersion = OfflineRoutingManager.getDverByUrl(url)
    // 获取代码版本号
    val bid = OfflineRoutingManager.getBidByUrl(url)
    val codeVersion = OfflineSDK.getManager(OfflineManager::class.java).getOfflineWebConfigForBid(bid)?.optString("dver")
    // The caller's map is copied, not modified; dataVersion and codeVersion overwrite any caller
    // entries with the same keys, and codeVersion is omitted when no offline config exists for the
    // bid.
    val containerArg = mutableMapOf<String, Any?>()
    arg?.let {
      containerArg.putAll(arg)
    }
    containerArg["dataVersion"] = dataVersion
    codeVersion?.let {
      containerArg["codeVersion"] = codeVersion
    }

    // 存在本地快照时，标记使用本地快照预览
    val quicklook = WebSnapShotManager.hasSnapshot(docType, documentUrlExtra)
    if (quicklook) {
      OfflineSDK.logger.d(tag, "has native quicklook: $documentUrlExtra")
    }
    containerArg.put("usedNativeSnapshot", quicklook)
    // The caller's hook runs before the URL is dispatched, so it can prepare the container first.
    onLoadContent?.invoke(result as C)
    result.dispatchEvent(url, timeout, containerArg)
    eventMap["containerVer"] = result.containerName
    eventMap["containerType"] = result.containerType
    eventMap["sessionId"] = result.containerId
    WebStatisticsCollector.reportEvent("tdoc_sdk_offline_container_hit", eventMap, true)
    // switchContent resolves this id back to the host via getContainerBySessionId.
    return result.containerId
  }

  /**
   * Only reruns start when pendingPreloadWebView is set; the listener is added again on each
   * rerun.
   */
  fun restartPreload() {
    if (pendingPreloadWebView) {
      start()
    }
  }

  /**
   * Returns whether the key was present. A non-null reason reports an invalid event, and recreate
   * schedules a new container of the removed type through the normal checks.
   */
  fun removeExistingContainer(key: Any, reason: String? = null, recreate: Boolean = true): Boolean {
    val removedContainer = containers.remove(key)
    val contained = removedContainer != null
    removedContainer?.let {
      if (reason != null) {
        WebStatisticsCollector.reportEvent("tdoc_sdk_offline_container_invalid", mutableMapOf(
          "containerVer" to it.containerName,
          "reason" to reason,
          "containerType" to it.containerType
        ), false)
      }
      if (recreate) {
        createContainerFromConfig(it.containerType)
      }
    }
    OfflineSDK.logger.d(tag, "removeExistingContainer ${key}: $contained")
    return contained
  }

  private fun createContainerFromConfig(type: String) {
    // Also rechecked in createContainer, since destroy may happen during the posted delay.
    if (destroyed) {
      OfflineSDK.logger.e(tag, "manager destroyed")
      return
    }
    // Outside production, iframe preloading stays off unless the debug preference enables it.
    if (!OfflineSDK.isProduction && !WebDebugPreferences.getBooleanPref("preload_iframe_container") && type == "iframe") {
      OfflineSDK.logger.d(tag, "preload $type container disabled")
      return
    }
    if (jsApiDisableContainerMap[type] == true) {
      OfflineSDK.logger.d(tag, "jsapi disabled preload $type container")
      return
    }
    // doc3_container and forms use a limit of 3; other types pass null and get the tracker's own
    // limit.
    val forceFailCount = if ((type == "doc3_container") || (type == "forms")) 3 else null
    if (tracker.hasReachedFailureLimit(type, forceFailCount)) {
      OfflineSDK.logger.e(tag, "retried too many times, stop retrying for $type")
      WebStatisticsCollector.reportEvent("tdoc_sdk_offline_container_retry_too_much", mutableMapOf(
        "containerType" to type
      ), false)
      return
    }
    // 延迟 pushBackTime 后再尝试创建容器
    var pushBackTime = tracker.getRetryDelay(type)
    OfflineSDK.logger.d(tag, "createContainerFromConfig pushBackTime: $pushBackTime ms")
    // Runs on the UI thread after the tracker's delay; the allow check may answer asynchronously.
    ThreadManager.getUiHandler().postDelayed({
      isAllowCreateContainer(type) {
        OfflineSDK.logger.d(tag, "isAllowCreateContainer: type:${type} allow:$it")
        if (it) {
          createContainer(type)
        } else {
          // 此 webview 不被允许预创建
          WebStatisticsCollector.reportEvent("tdoc_sdk_offline_container_preload_disallow", mutableMapOf(
            "containerType" to type
          ), immediately = false)
        }
      }
    }, pushBackTime)
  }

  /**
   * 是否允许创建预创建文档页面
   * 内存占用超过 70% 时，不进行 doc3_container 与 forms 的预创建
   * doc3_container 需等待离线包就绪之后才进行创建
   */
  private fun isAllowCreateContainer(type: String, callback: ((allow: Boolean) -> Unit)? = null) {
    // Answers through the callback: doc3_container and forms are refused above 70% heap use,
    // doc3_container also needs a resolvable bid and answers only after its offline package is
    // ensured, and other types are allowed at once.
    when (type) {
      "doc3_container" -> {
        if (getMemoryUsedProportion() > 0.7) {
          OfflineSDK.logger.d(tag, "isAllowCreateContainer${type}: memory used too much, return")
          callback?.invoke(false)
          return
        }
        var bid = getDoc3Bid()
        OfflineSDK.logger.d(tag, "isAllowCreateContainer: doc3Bid=$bid")
        // Without a bid from the doc3 config, creation is refused immediately.
        if (bid.isNullOrEmpty()) {
          callback?.invoke(false)
        } else {
          val start = SystemClock.uptimeMillis()
          OfflineSDK.logger.d(tag, "isAllowCreateContainer: ensureOfflinePackageThenDo start")
          // The callback is invoked only from this completion block; there is no refusal path
          // after this point.
          OfflineResourceStorageManager.ensureOfflinePackageThenDo(bid!!) {
            OfflineSDK.logger.d(tag, "isAllowCreateContainer: ensureOfflinePackageThenDo cost: ${SystemClock.uptimeMillis() - start} ms")
            // 离线包就绪之后再允许预创建 doc 页面
            callback?.invoke(true)
          }
        }
      }
      "forms" -> {
        if (getMemoryUsedProportion() > 0.7) {
          OfflineSDK.logger.d(tag, "isAllowCreateContainer $type: memory used too much, return")
          callback?.invoke(false)
        } else {
          callback?.invoke(true)
        }
      }
      else -> {
        callback?.invoke(true)
      }
    }
  }

  private fun createContainer(type: String) {
    if (destroyed) {
      OfflineSDK.logger.e(tag, "manager destroyed")
      return
    }
    // At most one registered container per type; a second request for the same type is ignored.
    val existingContainer = containers.values.firstOrNull {
      it.containerType == type
    }
    if (existingContainer != null) {
      OfflineSDK.logger.d(tag, "already contains $type container, do not init")
      return
    }
    OfflineSDK.logger.d(tag, "createContainer for $type")
    // Missing config, protocol or factory result returns silently, without touching the tracker.
    val config = containerConfigs[type] ?: return
    val protocol = containerActionProtocolRegistry(type) ?: return
    val container = containerFactory(type) ?: return
    var url: String
    // forms and doc3_container read expireTime in seconds, so the default 15 becomes 15000 ms;
    // other types read init_timeout already in milliseconds, defaulting to 5000.
    var timeout = DEFAULT_CONTAINER_INIT_TIMEOUT
    if (type == "forms") {
      url = config.getString("url")
      timeout = config.optLong("expireTime", 15) * 1000
    } else if (type == "doc3_container") {
      val doc3Bid = getDoc3Bid() ?: ""
      url = config.getString("url")
      timeout = config.optLong("expireTime", 15) * 1000
      // 将离线包 bid 作为参数拼接到入口 url
      url = CharCodec.addParamToUrl(url, "_bid=$doc3Bid")
    } else {
      val offlineResourceId = config.getString(CONFIG_OFFLINE_RESOURCE_ID)
      url = config.getString(CONFIG_ENTRY)
      timeout = config.optLong(CONFIG_INIT_TIMEOUT, DEFAULT_CONTAINER_INIT_TIMEOUT)
      // 将离线资源 id 作为 bid 参数拼接到入口 url
      url = CharCodec.addParamToUrl(url, "_bid=$offlineResourceId")
    }
    // The debug preference delays only initContainer by 6000 ms; the container is registered
    // immediately either way.
    if (OfflineSDK.isProduction || !WebDebugPreferences.getBooleanPref("delay_container_load")) {
      (container as ContainerHost<Any>).initContainer(url, timeout, protocol as ContainerActionProtocol<Any>)
    } else {
      ThreadManager.getUiHandler().postDelayed({
        (container as ContainerHost<Any>).initContainer(url, timeout, protocol as ContainerActionProtocol<Any>)
      }, 6000)
    }
    containers[container.container as Any] = container
    OfflineSDK.logger.d(tag, "createContainer completed, container@${container.hashCode()} for $type")
    tracker.recordFailure(type)
  }

  private fun getDoc3Bid(): String? {
    // Derives the bid from the doc3 config's dver: its first matched group is looked up with type
    // "doc" in the routing manager.
    containerConfigs["doc3_container"]?.let {
      val dver = it.optString("dver")
      if (dver.isNullOrEmpty()) {
        OfflineSDK.logger.e(tag, "getDoc3Bid: dver is empty")
        return null
      }
      val dverPrefix = TdocUtils.matchFirstGroup(dver)
      return OfflineSDK.getManager(OfflineRoutingManager::class.java).getBidByDverAndType(dverPrefix, "doc")
    }
    OfflineSDK.logger.e(tag, "getDoc3Bid: config = null")
    return null
  }

  private fun getMemoryUsedProportion(): Float {
    val totalMemory = Runtime.getRuntime().totalMemory()
    val freeMemory = Runtime.getRuntime().freeMemory()
    val maxMemory = Runtime.getRuntime().maxMemory()
    // availableMemory is only logged; the decision uses the proportion.
    val availableMemory = maxMemory - (totalMemory - freeMemory)
    // Used heap divided by maximum heap. Example: total 200 MB, free 50 MB, max 256 MB gives
    // 150/256 ≈ 0.59, below the 0.7 limit.
    var proportion = (totalMemory - freeMemory) * 1f / maxMemory
    OfflineSDK.logger.d(tag, "totalMemory: $totalMemory freeMemory: $freeMemory maxMemory: $maxMemory availableMemory: $availableMemory proportion: $proportion")
    return proportion
  }

  /**
   * 加载配置
   */
  private fun loadConfig() {
    // Reads the current "Offline" config synchronously at start and applies it the same way as a
    // pushed update.
    OfflineSDK.logger.d(tag, "加载配置")
    val configProvider = OfflineSDK.getManager(ConfigManager::class.java).configProvider
    val configs = configProvider.getConfig("Offline")
    runCatching {
      OfflineSDK.logger.d(tag, "加载配置, $configs")
      handleConfigUpdate(configs["container_webview_config"])
    }.onFailure { error ->
      runCatching {
        OfflineSDK.logger.printErrStackTrace(tag, error, "handle update config error:$error")
      }.onFailure {
        error.printStackTrace()
      }
    }
  }

  private fun loadExtraConfig() {
    OfflineSDK.logger.d(tag, "loadExtraConfig")
    // Host-supplied config strings; with no extraConfigFactory both lookups yield null and nothing
    // happens.
    var doc3Config = extraConfigFactory?.invoke(ExtraConfigType.DOC3_WEBVIEW_PRELOAD_CONFIG)
    OfflineSDK.logger.d(tag, "loadExtraConfig, doc3 config: $doc3Config")
    runCatching {
      doc3Config?.let {
        if (it.isNotEmpty()) {
          val value = JSONObject(doc3Config)
          if (value.has("preloadWebviews")) {
            handleDoc3ContainerPreloadConfig(value)
          }
        }
      }
    }.onFailure { error ->
      runCatching {
        OfflineSDK.logger.printErrStackTrace(tag, error, "extraConfigFactory error")
      }.onFailure {
        error.printStackTrace()
      }
    }
    // Parsed in its own runCatching, so a bad doc3 string does not stop the forms config.
    var formsConfig = extraConfigFactory?.invoke(ExtraConfigType.FORMS_WEBVIEW_PRELOAD_CONFIG)
    OfflineSDK.logger.d(tag, "loadExtraConfig, forms config: $formsConfig")
    runCatching {
      formsConfig?.let {
        if (it.isNotEmpty()) {
          val value = JSONObject(formsConfig)
          if (value.has("preloadWebviews")) {
            handleFormsContainerPreloadConfig(value)
          }
        }
      }
    }.onFailure { error ->
      runCatching {
        OfflineSDK.logger.printErrStackTrace(tag, error, "extraConfigFactory error")
      }.onFailure {
        error.printStackTrace()
      }
    }
  }

  /**
   * Only the first element of preloadWebviews is used, and it replaces any doc3_container config
   * set from remote config.
   */
  private fun handleDoc3ContainerPreloadConfig(configJsonObject: JSONObject) {
    val preloadWebviews = configJsonObject.optJSONArray("preloadWebviews")
    // If preloadWebviews is not an array, optJSONArray returns null and this call throws, which
    // the caller's runCatching catches.
    if (preloadWebviews.length() == 0) {
      return
    }
    val value = preloadWebviews.getJSONObject(0)
    containerConfigs["doc3_container"] = value
    createContainerFromConfig("doc3_container")
  }

  /**
   * Same handling as the doc3 variant, storing the first element under "forms".
   */
  private fun handleFormsContainerPreloadConfig(configJsonObject: JSONObject) {
    val preloadWebviews = configJsonObject.optJSONArray("preloadWebviews")
    if (preloadWebviews.length() == 0) {
      return
    }
    val value = preloadWebviews.getJSONObject(0)
    containerConfigs["forms"] = value
    createContainerFromConfig("forms")
  }

  override fun destroy() {
    // Set first so any posted creation that runs afterwards returns early.
    destroyed = true
    jsApiDisableContainerMap.clear()
    containers.forEach { (_, value) -> value.destroy() }
    containers.clear()
    OfflineSDK.getManager(ConfigManager::class.java).configProvider.removeListener("Offline", this)
  }

  /**
   * 记录容器未使用的原因
   * @param missedContainerAndReason iframe 容器及其未匹配的原因
   * @param eventMap 埋点内容
   */
  private fun recordMissContainerReason(
    missedContainerAndReason: Map.Entry<ContainerHost<*>, String>?,
    eventMap: MutableMap<String, String>
  ) {
    // Fills missContainerReason, plus the iframe host's type and id when one was checked, into the
    // miss event.
    if (missedContainerAndReason == null) {
      // 没有容器实例
      eventMap["missContainerReason"] = "noContainer"
    } else {
      // 容器实例有不满足的条件
      eventMap["missContainerReason"] = missedContainerAndReason.value
      eventMap["containerType"] = missedContainerAndReason.key.containerType
      eventMap["sessionId"] = missedContainerAndReason.key.containerId
    }
  }

  companion object {
    /**
     * Config keys read by createContainer for types other than forms and doc3_container.
     */
    const val CONFIG_INIT_TIMEOUT = "init_timeout"
    const val CONFIG_ENTRY = "entry"

    const val CONFIG_OFFLINE_RESOURCE_ID = "offline_resource_id"

    const val CONFIG_SWITCH_CONTENT_TIMEOUT = "switch_content_timeout"

    /**
     * Milliseconds.
     */
    const val DEFAULT_CONTAINER_INIT_TIMEOUT = 5 * 1000L

    /**
     * Document types for which isSupportFirstLoadType answers true.
     */
    private var supportFirstLoadTypes = mutableListOf(
      "doc",
      "sheet",
      "slide"
    )

    /**
     * Maps a type to its action protocol; any other type yields null, so createContainer skips it.
     * Replaceable by the host.
     */
    var containerActionProtocolRegistry: (type: String) -> ContainerActionProtocol<*>? = {
      when (it) {
        "iframe" -> TdocContainerHandler()
        "doc3_container" -> WebContainerRouter()
        "forms" -> FormsWebContainer()
        else -> null
      }
    }

    /**
     * 宿主应用自定义容器实现工厂
     */
    var containerFactory: (type: String) -> ContainerHost<*>? = {
      null
    }

    /**
     * When null, loadExtraConfig loads nothing.
     */
    var extraConfigFactory: ((type: ExtraConfigType) -> String?)? = null

    /**
     * True only when the path parses to a doc type in the list; a null parse gives false.
     */
    fun isSupportFirstLoadType(path: String?): Boolean {
      val dType = DomainManager.parseDocType(path)
      return dType != null && getSupportFirstLoadTypes().contains(dType)
    }

    /**
     * Returns the shared list itself, so changes made by a caller affect every later check.
     */
    fun getSupportFirstLoadTypes(): MutableList<String> {
      return ContainerWebViewManager.supportFirstLoadTypes
    }
  }
}

/*
 * Works out which offline package id (bid) should serve a document, using two in-memory lookups
 * that are kept in step with the database and with remote config. The first lookup maps a secretId
 * to a BidInfo holding its dver and docType. It is loaded from the database at start and refreshed
 * whenever web storage events report a new dver. The second maps a "docType_version" key to a bid
 * and is rebuilt from the "Offline" config each time onConfigUpdated runs. A URL is resolved by
 * going from the URL to its secretId, then to its BidInfo, then to a version key and finally to a
 * bid; when that chain fails, the code can fall back to a per-docType default bid.
 */
package com.tencent.tdocsdk.offline

import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.config.ConfigManager
import com.tencent.tdocsdk.container.ContainerWebViewManager
import com.tencent.tdocsdk.core.Manager
import com.tencent.tdocsdk.utils.TdocUtils
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.web.DomainManager
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BaseConfigManager
import unnamed.BidInfo
import unnamed.EventEmitter
import unnamed.OfflineBidDetail
import unnamed.OfflineDbManager
import unnamed.StorageChangeListener
import unnamed.classTag

/**
 * Subscribes to "Offline" config updates and, once registerListener is called, to storage events.
 * The lookup methods read from concurrent maps without locking, but every rebuild of the bid cache
 * runs while holding this instance's monitor.
 */
@Keep
class OfflineRoutingManager(context: Context) : Manager(context), BaseConfigManager.ConfigListener {

    /**
     * Maps a key built by makeCacheKey to a bid, e.g. "sheet_3" to a bid string. It is cleared and
     * refilled on every config load, and a lookup that misses triggers loadOfflineConfig.
     */
    private val mTDocsBidInfoCache = ConcurrentHashMap<String, String>()
    /**
     * The same listener instance is registered for both tables, so unregisterListener can remove
     * it by reference.
     */
    private var mListener: StorageChangeListener = WebNativeStorageChangeListener()
    /**
     * Held weakly, so this manager does not keep the emitter alive; if the emitter has already
     * been collected, unregisterListener simply skips the removal.
     */
    private var emitter: WeakReference<EventEmitter>? = null
    /**
     * Maps a secretId to its BidInfo and mirrors the rows of the BidInfo table. It is written by
     * checkAndSaveUrl2BidByVersion and initDocVersionCache, and read through getDocVersion.
     */
    private val urlDocInfoCache = ConcurrentHashMap<String, BidInfo>()
    /**
     * Maps a docType to the bid of a config entry marked createDefault "1". Within a load, a later
     * entry for the same type overwrites an earlier one, and config reloads add to this map rather
     * than clearing it.
     */
    val defaultCreateMap = ConcurrentHashMap<String, String>()
    /**
     * Maps a URL regexp string to a bid, filled from the "url_bid_map" config entry.
     */
    val urlRegexBidMap = ConcurrentHashMap<String, String>()

    companion object {
        // docType 在此列表中时忽略 dver, 直接使用默认 bid
        private var ignoreDverDocTypeList: MutableList<String>? = null
        // Allows getBidByDefaultCreateMap to fall back to defaultCreateMap for doc types that are
        // not in the ignore list.
        private var enableOfflineBidUseCreateDefault: Boolean = false

        // Maps config keys to doc types, and loadSupportedOfflineConfig reads only these keys from
        // the config. Keys added here at runtime, such as "t_latest", are included in later loads.
        private var supportedOfflineDocumentConfigMap: MutableMap<String, String> = mutableMapOf(
            "t_docs" to "doc",
            "t_sheet" to "sheet",
            "t_slide" to "slide"
        )

        // Returns the live mutable map itself, so any change a caller makes alters which config
        // keys are loaded.
        fun getSupportedOfflineDocumentConfigMap() = supportedOfflineDocumentConfigMap

        fun setEnableOfflineBidUseCreateDefault(isEnabled: Boolean) {
            enableOfflineBidUseCreateDefault = isEnabled
        }

        fun setIgnoreDverDocTypeList(list: MutableList<String>?) {
            ignoreDverDocTypeList = list
        }

        // Builds "type_version", e.g. type "sheet" with version "3" gives "sheet_3". If either
        // part is null or empty the result is the empty string.
        fun makeCacheKey(version: String?, type: String?): String {
            return if (version.isNullOrEmpty() || type.isNullOrEmpty()) {
                ""
            } else {
                "${type}_${version}"
            }
        }

        /**
         * 根据 url 获取 dver
         */
        fun getDverByUrl(url: String): String {
            // Returns an empty string when the URL has no secretId or no stored mapping.
            return getDocVersionByUrl(url)?.getDver() ?: ""
        }

        /**
         * 根据 url 获取 bid
         */
        fun getBidByUrl(url: String): String {
            // The bid derived from the dver is preferred, and the default-create fallback is used
            // only after it.
            val docVersion = getDocVersionByUrl(url)
            val offlineRoutingManager = OfflineSDK.getManager(OfflineRoutingManager::class.java)
            if (docVersion != null) {
                val versionBid = offlineRoutingManager.getBidByVersion(docVersion)
                if (versionBid != null) {
                    return versionBid
                }
            }
            // This branch is reached both when no dver mapping exists and when a mapping exists
            // but no config entry matches its version.
            val bid = offlineRoutingManager.getBidByDefaultCreateMap(url) ?: ""
            OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "getBidByUrl, getBidByDefaultCreateMap: $bid")
            return bid
        }

        fun getBidAndSource(url: String): OfflineBidDetail {
            val docVersion = getDocVersionByUrl(url)
            val offlineRoutingManager = OfflineSDK.getManager(OfflineRoutingManager::class.java)
            if (docVersion != null) {
                // Unlike getBidByUrl, this does not fall back once a dver mapping exists, so the
                // bid can be null even though it is tagged DVER_CACHE.
                return OfflineBidDetail(bid = offlineRoutingManager.getBidByVersion(docVersion), bidSourceType = BidSourceType.DVER_CACHE)
            }
            // With no dver mapping, the result is tagged CREATE_DEFAULT and carries "" if no
            // default applies.
            val bid = offlineRoutingManager.getBidByDefaultCreateMap(url) ?: ""
            OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "getBidByUrl, getBidByDefaultCreateMap: $bid")
            return OfflineBidDetail(bid = bid, bidSourceType = BidSourceType.CREATE_DEFAULT)
        }

        // Reads only the in-memory cache and never queries the database, so it returns null for
        // URLs whose secretId was never recorded.
        fun getDocVersionByUrl(url: String): BidInfo? {
            val secretId = DomainManager.getDocId(url)
            if (secretId.isNullOrEmpty()) {
                return null
            }
            val offlineRoutingManager = OfflineSDK.getManager(OfflineRoutingManager::class.java)
            return offlineRoutingManager.getDocVersion(secretId)
        }

        // A null or empty secretId, or a missing mapping, yields "".
        fun getDverBySecretId(secretId: String?): String {
            val offlineRoutingManager = OfflineSDK.getManager(OfflineRoutingManager::class.java)
            return offlineRoutingManager.getDocVersion(secretId)?.getDver() ?: ""
        }

        // These table names also serve as the event names in registerListener and as the filter
        // inside WebNativeStorageChangeListener.
        const val OFFLINE_TABLE_NAME = "OfflineData"
        const val DOCUMENT_DATA_TABLE_NAME = "DocumentData"
    }

    override fun start() {
        super.start()
        // Fills the secretId mappings from the database before the config is applied, then
        // registers for config changes and applies the current config once through initCache.
        initDocVersionCache()
        // 注册 config 相关监听, 更新本地 webConfig
        OfflineSDK.getManager(ConfigManager::class.java).configProvider.addListener("Offline", this)
        // 初始化 webConfig cache
        initCache()
    }

    override fun destroy() {
        // Only detaches the listeners; the caches and the database rows are left untouched.
        unregisterListener()
        OfflineSDK.getManager(ConfigManager::class.java).configProvider.removeListener("Offline", this)
    }

    fun registerListener(emitter: EventEmitter) {
        // The same listener is subscribed to both tables, and only the most recent emitter is
        // remembered for removal.
        emitter.addListener(OFFLINE_TABLE_NAME, mListener)
        emitter.addListener(DOCUMENT_DATA_TABLE_NAME, mListener)
        this.emitter = WeakReference<EventEmitter>(emitter)
    }

    private fun unregisterListener() {
        val subscriber: EventEmitter? = emitter?.get()
        if (subscriber != null) {
            subscriber.removeListener(OFFLINE_TABLE_NAME, mListener)
            subscriber.removeListener(DOCUMENT_DATA_TABLE_NAME, mListener)
        }
        emitter?.clear()
    }

    /**
     * 本地当 db 或内存中无相关映射时, 可根据情况从默认 map 中获取默认 bid
     */
    private fun getBidByDefaultCreateMap(url: String): String? {
        // Checks are made in this order: a docType in the ignore list always takes
        // defaultCreateMap's value, even if that is null and whatever the enable flag says.
        // Otherwise the default is used only if the flag is on and an entry exists. For example,
        // if "sheet" is ignored and defaultCreateMap["sheet"] is "b1", the result is "b1". A URL
        // with no detectable docType gives null.
        val docType = DomainManager.getDocType(url)
        if (docType != null) {
            if (ignoreDverDocTypeList?.contains(docType) == true) {
                val bid = defaultCreateMap[docType]
                OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "getBidByDefaultCreateMap, $docType ignore dver, bid is $bid")
                return bid
            } else if (enableOfflineBidUseCreateDefault && defaultCreateMap[docType] != null) {
                val bid = defaultCreateMap[docType]
                OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "getBidByDefaultCreateMap, use defaultCreate, bid is $bid")
                return bid
            } else {
                OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "getBidByDefaultCreateMap, return null")
                return null
            }
        }
        return null
    }

    /**
     * 根据 dver 和 docType 获取本地离线包 bid
     */
    private fun getBidByVersion(docEntity: BidInfo): String? {
        // The key's version part is the first group that TdocUtils.matchFirstGroup extracts from
        // the dver, not the full dver. Config "version" values are therefore matched against that
        // extracted part.
        val majorVersion = TdocUtils.matchFirstGroup(docEntity.getDver())
        val cacheKey = makeCacheKey(majorVersion, docEntity.docType)
        var bid = mTDocsBidInfoCache[cacheKey]
        if (bid != null) {
            return bid
        }
        // cache missing, reload offline configs
        bid = synchronized(this) {
            loadOfflineConfig()
            mTDocsBidInfoCache[cacheKey]
        }
        return bid
    }

    fun getBidByDverAndType(dver: String?, type: String?): String? {
        // The dver is used as given, with no group extraction, so callers must pass the same form
        // that appears in the config "version" field.
        val cacheKey = makeCacheKey(dver, type)
        val bid = mTDocsBidInfoCache[cacheKey]
        if (bid != null) {
            return bid
        }
        return synchronized(this) {
            loadOfflineConfig()
            mTDocsBidInfoCache[cacheKey]
        }
    }

    /**
     * Resolves in this order: with no secretId, the default map is used for the URL if one is
     * given. Next the stored dver mapping is used, and the default map again if there is none.
     * Finally the version-based bid is returned, which can be null.
     */
    fun getBidBySecretId(secretId: String?, url: String? = null): String? {
        if (secretId == null) {
            if (url != null) {
                return getBidByDefaultCreateMap(url)
            }
            OfflineSDK.logger.w("tdocOfflineSdk_${classTag()}", "secretId is null, bid return null")
            return null
        }
        val docVersion = getDocVersion(secretId)
        if (docVersion == null) {
            OfflineSDK.logger.w("tdocOfflineSdk_${classTag()}", "secretId $secretId, url $url has no dver mapping")
            if (url != null) {
                return getBidByDefaultCreateMap(url)
            }
            OfflineSDK.logger.w("tdocOfflineSdk_${classTag()}", "secretId $secretId, bid return null")
            return null
        }
        // The default map is not tried at this point; a null result here is only logged.
        val bidByVersion = getBidByVersion(docVersion)
        if (bidByVersion == null) {
            OfflineSDK.logger.w(
                "tdocOfflineSdk_${classTag()}",
                "secretId $secretId cannot locate bid {dver: ${docVersion.getDver()}, type: ${docVersion.docType}}"
            )
        } else {
            OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "getBidBySecretId, secretId=$secretId bid=$bidByVersion")
        }
        return bidByVersion
    }

    /**
     * An explicit bid that TdocUtils.getBid finds in the URL wins. Otherwise the bid is resolved
     * through the URL's secretId, and any exception becomes null. A null URL returns "" rather
     * than null.
     */
    fun getBidFromUrl(url: String?): String? {
        if (url != null) {
            var bid = TdocUtils.getBid(url)
            if (bid == null) {
                bid = try {
                    getBidBySecretId(DomainManager.getDocId(url), url)
                } catch (tr: Throwable) {
                    try {
                        OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${classTag()}", tr, "getBidBySecretId failed $url")
                    } catch (logError: Throwable) {
                        tr.printStackTrace()
                    }
                    null
                }
            }
            return bid
        }
        return ""
    }

    // clientVars 中会下发 padType 字段, 需要解析并记录
    private fun handleTDocsOfflineData(value: JSONObject?) {
        // Needs "dver" in the storage payload. padType is read from the JSON string stored under
        // "_data"; if that string does not parse, padType stays null, and
        // checkAndSaveUrl2BidByVersion then saves nothing.
        if (value == null) {
            OfflineSDK.logger.e("tdocOfflineSdk_${classTag()}", "handleTDocsOfflineData null value")
            return
        }
        val version = value.optString("dver")
        if (version.isNullOrEmpty()) {
            OfflineSDK.logger.e("tdocOfflineSdk_${classTag()}", "handleTDocsOfflineData empty dver:$version")
            return
        }
        val secretId = value.optString("secretId")
        var padType: String? = null
        try {
            val clientVarsStr = value.optString("_data")
            val clientVarsJson = JSONObject(clientVarsStr)
            if (clientVarsJson.has("padType")) {
                padType = clientVarsJson.optString("padType")
            }
        } catch (tr: Throwable) {
            try {
                OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${classTag()}", tr, "parse clientVars failed")
            } catch (logError: Throwable) {
                tr.printStackTrace()
            }
        }
        OfflineSDK.logger.i("tdocOfflineSdk_${classTag()}", "handleTDocsOfflineData dver: $version, secretId: $secretId, padType: $padType")
        // For example, dver "3.1", secretId "abc" and "_data" of {"padType":"sheet"} store the
        // mapping abc to ("3.1", "sheet").
        checkAndSaveUrl2BidByVersion(secretId, padType, version)
    }

    private fun initCache() {
        // Applies the current config only when it is non-empty; otherwise the caches stay empty
        // until an update arrives.
        OfflineSDK.logger.i("tdocOfflineSdk_${classTag()}", "initCache")
        val configProvider = OfflineSDK.getManager(ConfigManager::class.java).configProvider
        val offlineConfig: Map<String, String>? = configProvider.getConfig("Offline").takeIf { it.isNotEmpty() }
        if (offlineConfig != null) {
            onConfigUpdated(offlineConfig)
        }
    }

    private fun loadOfflineConfig() {
        OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "load offline configs")
        // The cache is cleared before the config is read, so if the config is missing the cache
        // stays empty. Only the supported types are reloaded here, not "url_bid_map".
        mTDocsBidInfoCache.clear()

        val configProvider = OfflineSDK.getManager(ConfigManager::class.java).configProvider
        val offlineConfig: Map<String, String>? = configProvider.getConfig("Offline").takeIf { it.isNotEmpty() }
        if (offlineConfig == null) {
            OfflineSDK.logger.e("tdocOfflineSdk_${classTag()}", "offline configs is null")
            return
        }
        loadSupportedOfflineConfig(offlineConfig)
    }

    // 解析 id 和 url 路由正则映射 map
    private fun loadLatestOfflineConfig(config: Map<String, String>) {
        // Registers "t_latest" with an empty type value, which makes loadSupportedOfflineConfig
        // visit that key on later loads.
        supportedOfflineDocumentConfigMap["t_latest"] = ""
        this.handleConfigProtected("url_bid_map") {
            val urlRouteMap = config[it]
            urlRouteMap?.let {
                OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "loadLatestOfflineConfig: $urlRouteMap")
                if (urlRouteMap.isEmpty()) {
                    OfflineSDK.logger.e("tdocOfflineSdk_${classTag()}", "loadLatestOfflineConfig, config is empty, return")
                    return@handleConfigProtected
                }
                // 将json 格式的 urlRegMap 放到 map 里
                val urlRegArr = JSONArray(urlRouteMap)
                for (i in 0 until urlRegArr.length()) {
                    val urlBidMap = urlRegArr.getJSONObject(i)
                    val regexp = urlBidMap.optString("regexp")
                    val bid = urlBidMap.optString("bid")
                    if (regexp.isNotEmpty() && bid.isNotEmpty()) {
                        urlRegexBidMap[regexp] = bid
                    } else {
                        OfflineSDK.logger.e("tdocOfflineSdk_${classTag()}", "loadLatestOfflineConfig, urlBidMap is error, continue")
                    }
                }
            }
        }
    }

    private fun loadSupportedOfflineConfig(config: Map<String, String>) {
        // Each supported key is looked up in the config, and missing keys pass null, which
        // loadOfflineConfigs ignores.
        supportedOfflineDocumentConfigMap.keys.forEach {
            loadOfflineConfigs(config[it], it)
        }
    }

    private fun loadOfflineConfigs(jsonConfig: String?, configKey: String) {
        jsonConfig?.let {
            // For example, key "t_sheet" with [{"bid":"b7","version":"3","createDefault":"1"}]
            // sets defaultCreateMap["sheet"] to "b7", caches "sheet_3" as "b7", and makes sure
            // package b7 is present. A parse error stops the rest of that key's array, but entries
            // already handled remain.
            if (!TextUtils.isEmpty(jsonConfig)) {
                val type = supportedOfflineDocumentConfigMap[configKey]
                type?.let {
                    try {
                        val jsonArray = JSONArray(jsonConfig)
                        for (i in 0 until jsonArray.length()) {
                            val offlineObject = jsonArray.getJSONObject(i)
                            if (offlineObject != null) {
                                val bid: String? = if (offlineObject.has("bid")) {
                                    offlineObject.getString("bid")
                                } else {
                                    null
                                }
                                val dver: String? = if (offlineObject.has("version")) {
                                    offlineObject.getString("version")
                                } else {
                                    null
                                }
                                // An entry without a bid is ignored entirely. An entry with a bid
                                // but no version can still become the default, yet it is not
                                // cached by version.
                                if (!bid.isNullOrEmpty()) {
                                    val createDefault: String = offlineObject.optString("createDefault")
                                    if (createDefault == "1") {
                                        defaultCreateMap[type] = bid
                                    }
                                    if (!dver.isNullOrEmpty()) {
                                        OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "loadOfflineConfigs $bid $dver")
                                        mTDocsBidInfoCache[makeCacheKey(dver, type)] = bid
                                        OfflineResourceStorageManager.instance.ensureOfflinePackageThenDo(bid)
                                    }
                                }
                            }
                        }
                    } catch (tr: Throwable) {
                        try {
                            OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${classTag()}", tr, "loadOfflineConfigs failed with type $type")
                        } catch (logError: Throwable) {
                            tr.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    fun checkAndSaveUrl2BidByVersion(secretId: String?, docType: String?, dver: String?) {
        // All three values must be non-empty. The memory cache is updated first, and then the row
        // is written with SQLite's replace, which inserts the row or replaces a conflicting one.
        if (!secretId.isNullOrEmpty() && !dver.isNullOrEmpty() && !docType.isNullOrEmpty()) {
            OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "save url version mapping $secretId:$dver")
            val docEntity = BidInfo()
            docEntity.setSecretId(secretId)
            docEntity.setDver(dver)
            docEntity.setDocTypeCache(docType)
            urlDocInfoCache[secretId] = docEntity
            val connection = OfflineDbManager.getConnection()
            val database = connection.getDatabase()
            val values = ContentValues()
            docEntity.fillContentValues(values)
            database.replace(docEntity.tableName, null, values)
        }
    }

    fun getDocVersion(secretId: String?): BidInfo? {
        // An empty secretId is treated like null, so no lookup is made with an empty key.
        val id: String? = if (secretId.isNullOrEmpty()) {
            null
        } else {
            secretId
        }
        return if (id == null) null else urlDocInfoCache[id]
    }

    /**
     * Clears the version cache, then rebuilds the regex map and the version cache from the new
     * config while holding the instance lock shared with the on-demand reloads.
     */
    @Synchronized
    override fun onConfigUpdated(configuration: Map<String, String>) {
        mTDocsBidInfoCache.clear()
        loadLatestOfflineConfig(configuration)
        loadSupportedOfflineConfig(configuration)
        OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "config updated")
    }

    /**
     * 获取 type 对应离线包 web 配置 configs 中 featureName 的值
     * @param featureName String configs 内的字段名
     * @param type String 文档类型
     * @param condition JSONObject? 可以不传
     */
    fun getFeatureConfig(featureName: String, type: String, condition: JSONObject? = null): Any? {
        // The web config is found through the docType's default-create bid, so types without a
        // default return null.
        val offlineWebConfigForUrl = getOfflineWebConfigForType(type)
        return offlineWebConfigForUrl?.opt(featureName)
    }

    private fun getOfflineWebConfigForType(docType: String): JSONObject? {
        val configKey = defaultCreateMap[docType] ?: return null
        val result = OfflineResourceStorageManager.instance.readWebConfig(configKey)
        // org.json's getJSONObject throws if "configs" is absent or is not an object, and that
        // exception reaches the caller.
        return result?.getJSONObject("configs")
    }

    private fun initDocVersionCache() {
        OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "initDocVersionCache")
        // On first use the table is created and the method returns with an empty cache. Otherwise
        // a docType column is ensured on the existing table before its rows are read.
        val tableName = BidInfo().tableName
        val connection = OfflineDbManager.getConnection()
        if (!connection.isTableExists(tableName)) {
            OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "$tableName not exists, create table")
            BidInfo().createTable(connection.getDatabase())
            return
        }

        BidInfo().addDocTypeColumn(connection)

        try {
            connection.getDatabase().query(tableName, null, null, null, null, null, null).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        val docEntity = BidInfo()
                        docEntity.setType(cursor.getInt(cursor.getColumnIndex("type")))
                        docEntity.setDocTypeCache(cursor.getString(cursor.getColumnIndex("docType")))
                        docEntity.setDver(cursor.getString(cursor.getColumnIndex("dver")))
                        docEntity.setSecretId(cursor.getString(cursor.getColumnIndex("secretId")))
                        OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "initDocVersionCache $docEntity")
                        // A row with a null secretId throws here. The catch below logs it, and
                        // loading stops, while rows already read stay cached.
                        urlDocInfoCache[docEntity.getSecretId()!!] = docEntity
                    } while (cursor.moveToNext())
                }
            }
        } catch (tr: Throwable) {
            try {
                OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${classTag()}", tr, "initDocVersionCache failed")
            } catch (logError: Throwable) {
                tr.printStackTrace()
            }
        }
    }

    fun updateMainOfflinePackagesAsync() {
        OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "updateMainOfflinePackagesAsync")
        // Runs on ThreadManager.getSubHandler(), so the package checks stay off the calling thread.
        ThreadManager.getSubHandler().post {
            defaultCreateMap.values.forEach {
                OfflineResourceStorageManager.instance.ensureOfflinePackageThenDo(it)
            }
            // 针对 naja 接入了的容器且配置了离线包的容器, 进行更新
            val containerConfigs = OfflineSDK.getManager(ContainerWebViewManager::class.java).containerConfigs
            for ((_, value) in containerConfigs) {
                val offlineBid = value.getString("offline_resource_id")
                OfflineResourceStorageManager.instance.ensureOfflinePackageThenDo(offlineBid)
            }
        }
    }

    /**
     * Replaces each occurrence of the secretId in the URL with "index.html", e.g. the path
     * "/sheet/abc123" becomes "/sheet/index.html". When there is no document meta, or an error
     * occurs, the input is returned unchanged.
     */
    fun routeDocumentUrl(url: String): String {
        var result = url
        try {
            val secretIdInfo = DomainManager.getDocumentMeta(url) ?: return url
            val secretId = secretIdInfo.secretID
            result = result.replace(secretId, "index.html")
        } catch (tr: Throwable) {
            try {
                OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${classTag()}", tr, "route url for bid failed")
            } catch (logError: Throwable) {
                tr.printStackTrace()
            }
        }
        return result
    }

    /**
     * Clears memory first and then deletes the table rows, returning the number of rows the delete
     * reports.
     */
    fun removeAllUrlVersionMapping(): Int {
        OfflineSDK.logger.d("tdocOfflineSdk_${classTag()}", "removeAllUrlVersionMapping")
        urlDocInfoCache.clear();
        val connection = OfflineDbManager.getConnection()
        val database = connection.getDatabase()
        val docEntity = BidInfo()
        return database.delete(docEntity.tableName, "", null)
    }

    fun removeUrlVersionMapping(secretId: String?): Boolean {
        // Returns false for a null or empty id without touching memory or the database.
        val isEmptyUrl = TextUtils.isEmpty(secretId)
        if (isEmptyUrl) {
            return false
        }
        // The memory entry is removed even if the database holds no matching row. The result is
        // true only when exactly one row was deleted.
        urlDocInfoCache.remove(secretId)
        val connection = OfflineDbManager.getConnection()
        val database = connection.getDatabase()
        val whereClause = " secretId=? "
        val whereArgs = arrayOf(secretId)
        val count = database
                .delete(BidInfo().tableName, whereClause, whereArgs)
        return count == 1
    }

    /**
     * Set and update events are handled the same way, and events for any table other than the two
     * registered ones are only logged.
     */
    inner class WebNativeStorageChangeListener : StorageChangeListener {
        override fun onSet(s: String?, jsonObject: JSONObject?) {
            val msg = "WebNativeStorageChangeListener onSet tableName : $s"
            OfflineSDK.logger.i("tdocOfflineSdk_${classTag()}", msg)
            if (OFFLINE_TABLE_NAME == s || DOCUMENT_DATA_TABLE_NAME == s) {
                handleTDocsOfflineData(jsonObject)
            }
        }

        override fun onUpdate(s: String?, jsonObject: JSONObject?) {
            val msg = "WebNativeStorageChangeListener onUpdate tableName : $s"
            OfflineSDK.logger.i("tdocOfflineSdk_${classTag()}", msg)
            if (OFFLINE_TABLE_NAME == s || DOCUMENT_DATA_TABLE_NAME == s) {
                handleTDocsOfflineData(jsonObject)
            }
        }
    }
}

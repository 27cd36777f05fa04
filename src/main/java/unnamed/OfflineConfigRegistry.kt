/*
 * Stores and fetches per-user offline SDK configuration as a ConfigRegistry. Local data lives in a
 * SharedPreferences file named "<uid>_<groupName>". Only the keys in the shared configKeys list
 * are read back or written. Every local or server operation first checks the logged-in uid; when
 * it is empty, the operation logs a stack trace and gives up. Client platform details are filled
 * in at construction, and the uid is added as "uin" only when a server fetch starts.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.config.ConfigConnector
import com.tencent.tdocsdk.config.ConfigRegistry
import com.tencent.tdocsdk.web.DomainManager
import org.json.JSONObject

internal open class OfflineConfigRegistry(connector: ConfigConnector) : ConfigRegistry(connector) {

    /**
     * Runs after the ConfigRegistry constructor, so clientInfo already exists when it is filled.
     */
    init {
        // 初始化平台参数
        initPlatformParams()
    }

    companion object {
        private const val VERSION_KEY = "version"

        /**
         * Lives in the companion, so it is shared by every instance. getConfigKeys returns this
         * same mutable list, and a key added through it is read and saved by all instances.
         */
        private var configKeys = mutableListOf<String>(
            "preload_config", "tdoc_preload_webview_config", "container_webview_config",
            "t_docs", "t_sheet", "t_slide", "media_cache_config", "doc_url_rule", "url_bid_map"
        )

        fun getConfigKeys(): MutableList<String> = configKeys
    }

    /**
     * 初始化平台参数
     */
    private fun initPlatformParams() {
        // 平台信息
        val info = clientInfo as MutableMap<String, String>
        info["platform"] = "Android"
        info["channel_name"] = OfflineSDK.channelName
        // The version code is turned into a string by the template, because clientInfo holds only
        // strings.
        info["app_ver_code"] = "${OfflineSDK.appVersionCode}"
        info["app_ver"] = OfflineSDK.appVersionName
        info["app_id"] = OfflineSDK.appID
    }

    /**
     * 删除本地持久化的模块配置
     *
     * @return 删除成功标记
     */
    @Synchronized
    override fun isConfigValid(): Boolean {
        // The body clears the user's whole preferences file for this group and returns true. It
        // returns false, and clears nothing, when no uid is available.
        OfflineSDK.getLogger().d("tdocOfflineSdk_${getClassTag()}", "deleteAllConfig")
        val uid = OfflineSDK.getUid()
        if (uid.isEmpty()) {
            val e = IllegalStateException()
            val tag = getClassTag()
            // The IllegalStateException is created only to carry a stack trace and is never
            // thrown. If logging itself fails, its trace is printed directly instead.
            runCatching {
                OfflineSDK.getLogger().printErrStackTrace("tdocOfflineSdk_$tag", e,
                    "uid is empty when delete all configs, please login")
            }.onFailure { e.printStackTrace() }
            return false
        }
        // For example, uid "42" with group "Prod.Offline.Mobile" gives the file
        // "42_Prod.Offline.Mobile".
        val key = "${uid}_${getGroupName()}"
        val sp = OfflineSDK.getApplicationContext()
            .getSharedPreferences(key, Context.MODE_PRIVATE).edit()
        // apply writes in the background, so true means the clear was queued, not that it reached
        // disk.
        sp.clear().apply()
        return true
    }

    /**
     * 从本地持久化拉取配置
     *
     * @return 从本地持久化配置
     */
    @Synchronized
    override fun getCachedConfig(): ConfigSnapshot? {
        val configMap = LinkedHashMap<String, String>()
        val uid = OfflineSDK.getUid()
        if (uid.isEmpty()) {
            val e = IllegalStateException()
            val tag = getClassTag()
            runCatching {
                OfflineSDK.getLogger().printErrStackTrace("tdocOfflineSdk_$tag", e,
                    "uid is empty when getting config from local, please login")
            }.onFailure { e.printStackTrace() }
            return null
        }
        val key = "${uid}_${getGroupName()}"
        val sp = OfflineSDK.getApplicationContext()
            .getSharedPreferences(key, Context.MODE_PRIVATE)

        val groupName = getGroupName()

        // The default is "" and never null, so every config key lands in the map. A key never
        // saved, or saved as a non-string, maps to an empty string.
        configKeys.forEach {
            sp.getStringSafely(it, "")
                ?.run {
                    configMap[it] = this
                }
        }

        // Null when no version was saved, for example after the file was cleared.
        var version = sp.getString(VERSION_KEY, null)
        OfflineSDK.getLogger().d("tdocOfflineSdk_${getClassTag()}",
            "getConfigFromLocal: configMap: $configMap, version: $version")
        return ConfigSnapshot(groupName, configMap, version)
    }

    /**
     * 从服务器拉取配置
     *
     * @param version 配置版本号
     * @param onResult 接收配置数据的回调函数
     */
    override fun getConfigFromServer(
        version: String?, onResult: (snapshot: ConfigSnapshot) -> Unit
    ) {
        // With no uid the callback is dropped, so callers waiting on onResult get no answer.
        val uid = OfflineSDK.getUid()
        if (uid.isEmpty()) {
            val e = IllegalStateException()
            val tag = getClassTag()
            runCatching {
                OfflineSDK.getLogger().printErrStackTrace("tdocOfflineSdk_$tag", e,
                    "uid is empty when getting config from server, please login")
            }.onFailure { e.printStackTrace() }
            // No snapshot: the callback is not called, as when the server sends none.
            return
        }
        (clientInfo as MutableMap<String, String>)["uin"] = uid
        // The uid is written into clientInfo as "uin" just before delegating, so the superclass
        // fetch runs with the current user.
        super.getConfigFromServer(version, onResult)
    }

    /**
     * 获取配置组Id。
     * 该值用于将配置唯一保存到本地。
     *
     * @return 配置组Id
     */
    override fun getGroupName(): String {
        // The main domain "portal.example" counts as no domain, which leaves the group name
        // without a domain part.
        val domin = OfflineSDK.getManager(DomainManager::class.java).mainDomain
            .takeUnless { it == "portal.example" }
        val domain = domin?.replace('.', '_')

        // Dots become underscores and a dot separates the domain part. For example, domain
        // "docs.example.com" in production on a phone gives
        // "docs_example_com.Prod.Offline.Mobile". Outside production, the config_env debug
        // preference replaces "Prod".
        return "${domain?.plus('.') ?: ""}${
            if (OfflineSDK.isProduction) "Prod.Offline.${if (OfflineSDK.isPad) "Pad" else "Mobile"}" else
                "${WebDebugPreferences.getStringPref(
                    "config_env"
                )}.Offline.${if (OfflineSDK.isPad) "Pad" else "Mobile"}" }"
    }

    /**
     * 解析服务端返回的 config_data 配置
     */
    override fun parseResponseBody(response: String): Map<String, String> {
        // The body must be a JSON object whose "config_data" value holds another JSON object as
        // text. Otherwise JSONException propagates to the caller.
        val responseJson = JSONObject(response)
        val config = responseJson.getString("config_data")
        val configJson = JSONObject(config)
        val configMap = mutableMapOf<String, String>()
        val keys = configJson.keys()
        // All keys are kept, not only configKeys, and every value is stored as its text form. A
        // nested object becomes its JSON text, and a number becomes its digits.
        keys.forEach {
            configMap[it] = configJson.get(it).toString()
        }
        return configMap
    }

    /**
     * 配置保存到本地。
     */
    @Synchronized
    override fun saveConfig(snapshot: ConfigSnapshot?): Boolean {
        OfflineSDK.getLogger().d("tdocOfflineSdk_${getClassTag()}", "saveConfigToLocal $snapshot")

        val uid = OfflineSDK.getUid()
        if (uid.isEmpty()) {
            val e = IllegalStateException()
            val tag = getClassTag()
            runCatching {
                OfflineSDK.getLogger().printErrStackTrace("tdocOfflineSdk_$tag", e,
                    "uid is empty when save config to local, please login")
            }.onFailure { e.printStackTrace() }
            return false
        }

        // A null snapshot writes nothing and returns false.
        var ok = true
        snapshot?.apply {
            val key = "${uid}_${getGroupName()}"
            val sp = OfflineSDK.getApplicationContext()
                .getSharedPreferences(key, Context.MODE_PRIVATE).edit()
            config.apply {

                // Only configKeys entries are written. A missing or empty value is skipped, so the
                // value already saved for that key stays in place.
                configKeys.forEach {
                    putConfigIfNotEmpty(it, sp)
                }
            }
            // An empty or null version leaves the saved version unchanged.
            version.takeIf { !it.isNullOrEmpty() }?.run {
                sp.putString(VERSION_KEY, this)
            }
            // The write is asynchronous, so true means it was queued.
            sp.apply()
        } ?: kotlin.run {
            ok = false
        }
        return ok
    }

    private fun Map<String, String>.putConfigIfNotEmpty(key: String, sp: SharedPreferences.Editor) {
        // The key is taken from this map, and the value is only put into the editor. The caller
        // must apply the editor for anything to be written.
        this[key].takeIf { !it.isNullOrEmpty() }?.run {
            sp.putString(key, this)
        }
    }
}

/** The string stored under key, or defValue when the value stored there is not a string. */
private fun SharedPreferences.getStringSafely(key: String, defValue: String?): String? =
    try {
        // SharedPreferences.getString throws ClassCastException when a non-string value is stored
        // under key.
        getString(key, defValue)
    } catch (e: ClassCastException) {
        defValue
    }

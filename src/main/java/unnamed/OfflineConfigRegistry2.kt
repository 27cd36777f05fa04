/*
 * Stores and fetches offline SDK configuration for each user. Local reads and writes use a
 * SharedPreferences file named from the uid and the group name from j(). Server fetches add the
 * uid as "uin" before handing off to the base class, and responses are parsed from a JSON string
 * nested in the reply. Each of c, f, h and m first checks that OfflineSDK.uid is non-empty; if it
 * is empty, the method logs an IllegalStateException stack trace and returns false or null, or
 * calls back with null. Only the rules entry and the version are persisted, and c, f and m are
 * synchronized on the instance.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.config.ConfigConnector
import com.tencent.tdocsdk.config.ConfigRegistry

import org.json.JSONObject

class OfflineConfigRegistry2(connector: ConfigConnector) : ConfigRegistry(connector) {

    companion object {
        private const val RULES_KEY = "rules"
        private const val VERSION_KEY = "version"
        private const val OFFLINE_SDK_TAG = "tdocOfflineSdk_"
    }

    /**
     * The getter runs on every access, so a change of uid or group name applies to the next read
     * or write. For example, uid "42" in production uses the file
     * "42_Prod.OfflineVipReport.Mobile".
     */
    val preferences: SharedPreferences
        get() = OfflineSDK.applicationContext.getSharedPreferences(
            OfflineSDK.uid + "_" + j(),
            Context.MODE_PRIVATE
        )

    /**
     * 删除本地全部配置项
     */
    @Synchronized
    override fun c(): Boolean {
        OfflineSDK.logger.d(OFFLINE_SDK_TAG + getClassTag(this), "deleteAllConfig")
        if (OfflineSDK.uid.isEmpty()) {
            val e = IllegalStateException()
            val tag = getClassTag(this)
            // If the logger itself throws, the stack trace goes to standard error instead; the
            // same pattern is used in each uid check.
            runCatching {
                OfflineSDK.logger.printErrStackTrace(
                    OFFLINE_SDK_TAG + tag,
                    e,
                    "uid is empty when delete all configs, please login"
                )
            }.onFailure { e.printStackTrace() }
            return false
        }
        // Clears every key in this user's file. apply() writes to disk asynchronously, so
        // returning true does not mean the data has reached disk.
        preferences.edit().clear().apply()
        return true
    }

    /**
     * 本地获取配置项
     */
    @Synchronized
    override fun f(): ConfigRegistry.c_2? {
        val configs = mutableMapOf<String, String>()
        if (OfflineSDK.uid.isEmpty()) {
            val e = IllegalStateException()
            val tag = getClassTag(this)
            runCatching {
                OfflineSDK.logger.printErrStackTrace(
                    OFFLINE_SDK_TAG + tag,
                    e,
                    "uid is empty when getting config from local, please login"
                )
            }.onFailure { e.printStackTrace() }
            return null
        }

        preferences.let {
            // A missing or blank rules string is left out of the map rather than stored as an
            // empty value.
            val rulesStr = it.getString(RULES_KEY, "")?.takeIf { it.isNotBlank() }
            rulesStr?.let {
                configs[RULES_KEY] = it
            }
            val groupName = j()
            // The version is null when none has been saved.
            val version = it.getString(VERSION_KEY, null)
            return ConfigRegistry.c_2(groupName, configs, version)
        }
    }

    /**
     * 从服务端获取配置项
     */
    override fun h(version: String?, callback: (ConfigRegistry.c_2?) -> Unit) {
        if (OfflineSDK.uid.isEmpty()) {
            val e = IllegalStateException()
            val tag = getClassTag(this)
            runCatching {
                OfflineSDK.logger.printErrStackTrace(
                    OFFLINE_SDK_TAG + tag,
                    e,
                    "uid is empty when getting config from server, please login"
                )
            }.onFailure { e.printStackTrace() }
            callback(null)
            return
        }
        // 请求时附带当前用户的 uin
        d().put("uin", OfflineSDK.uid)
        super.h(version, callback)
    }

    /**
     * 解析返回的配置项，配置项位于 config_data 字段中的 JSON 对象
     */
    override fun l(response: String): Map<String, String>? {
        // A missing config_data field, or invalid JSON in either layer, throws a JSONException
        // that is not caught here.
        val obj = JSONObject(response)
        val jsStr = obj.getString("config_data")
        val jsObj = JSONObject(jsStr)
        return mutableMapOf<String, String>().apply {
            jsObj.keys().forEach {
                // Values are converted with toString, so nested objects become their JSON text;
                // for example, {"config_data":"{\"rules\":{\"a\":1}}"} yields rules mapped to
                // {"a":1}.
                this[it] = jsObj.get(it).toString()
            }
        }
    }

    /**
     * 保存配置项到本地
     * @return 保存成功则返回true，否则返回false
     */
    @Synchronized
    override fun m(snapshot: ConfigRegistry.c_2?): Boolean {
        OfflineSDK.logger.d(OFFLINE_SDK_TAG + getClassTag(this), "saveConfigToLocal $snapshot")
        if (OfflineSDK.uid.isEmpty()) {
            val e = IllegalStateException()
            val tag = getClassTag(this)
            runCatching {
                OfflineSDK.logger.printErrStackTrace(
                    OFFLINE_SDK_TAG + tag,
                    e,
                    "uid is empty when save config to local, please login"
                )
            }.onFailure { e.printStackTrace() }
            return false
        }
        // A null snapshot saves nothing and reports false.
        snapshot ?: return false
        preferences.edit().let { editor ->
            val rulesStr =
                snapshot.a()[RULES_KEY]?.takeIf { str -> str.isNotEmpty() }
            rulesStr?.let {
                editor.putString(RULES_KEY, rulesStr)
            }
            val version = snapshot.b()?.takeIf { v -> v.isNotEmpty() }
            version?.let {
                editor.putString(VERSION_KEY, version)
            }
            editor.apply()
        }
        return true
    }

    /**
     * 配置分组名，也用于本地存储文件名
     */
    override fun j(): String {
        // The non-production name depends on a debug preference, so changing config_env also
        // changes which preferences file is used.
        return if (OfflineSDK.isProduction) { // 生产环境配置项
            "Prod.OfflineVipReport.Mobile"
        } else {
            // 非生产环境以 config_env 的值为前缀
            "${WebDebugPreferences.getStringPref("config_env")}.OfflineVipReport.Mobile"
        }
    }
}

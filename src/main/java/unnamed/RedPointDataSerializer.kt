/*
 * Stores a list of TipRecord as JSON in ConfigFactory's common config, under a key built from the
 * current account's vid and the uniqueID, so each account and id pair keeps its own list.
 * loadConfig returns an empty list when parsing yields null or throws, and saveConfig overwrites
 * the stored list.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * RedPointData的序列化器，使用ConfigFactory作为存储
 */
class RedPointDataSerializer(uniqueID: String) {

    private val storageKey: String

    init {
        val account = AccountProvider.getAccount()
        // The key is fixed when the object is built, so a later account change does not affect
        // this instance.
        storageKey = "sp_key_${account.vid}_$uniqueID"
    }

    private val gson = Gson()

    fun loadConfig(): List<TipRecord> {
        val configFactory = ConfigFactory.getInstance()
        val config = configFactory.commonConfig.getString(storageKey)
        val dataList = try {
            val type = object: TypeToken<List<TipRecord>>() {}.type
            // Gson returns null for null or empty input, which becomes an empty list. Any parse
            // exception is also turned into an empty list.
            gson.fromJson<List<TipRecord>>(config, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        return dataList
    }

    fun saveConfig(config: List<TipRecord>){
        val configFactory = ConfigFactory.getInstance()
        configFactory.commonConfig.putString(storageKey, gson.toJson(config))
        Logger.info("RedPointSerializer", "write", config)
    }
}

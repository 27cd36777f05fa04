/*
 * Keeps a string-to-string map as one Gson JSON string under the key wwLastLoginDataKey. Every
 * read decodes the whole map again. Each save loads the map, sets one entry and hands the full
 * re-encoded JSON back under the same key.
 */
package unnamed

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object LastLoginStore {

    fun loadLoginMap(): HashMap<String, String> {
        val stringMap = MMKV.w().r("wwLastLoginDataKey")
        // A null stored value becomes an empty string, for which Gson returns null, so the caller
        // falls back to a new empty map.
        return parseLoginMap(stringMap ?: "") ?: HashMap()
    }

    fun getLoginName(key: String): String {
        // A missing key gives an empty string, so callers cannot tell it apart from a stored empty
        // name.
        return loadLoginMap()[key] ?: ""
    }

    private fun parseLoginMap(map: String?): HashMap<String, String>? {
        val type = LoginMapTypeToken().type
        // The TypeToken subclass carries the generic map type, so Gson builds HashMap<String,
        // String> rather than raw objects.
        val mapOfLoginName: HashMap<String, String>? = Gson().fromJson(map, type)
        return mapOfLoginName
    }

    fun saveLoginName(key: String, loginName: String) {
        val hashMapOfLogin = loadLoginMap()
        // Replaces any earlier name for this key; other entries survive because the whole map is
        // rewritten.
        hashMapOfLogin[key] = loginName
        val loginFullMapString = hashMapOfLogin.toJsonString()
        MMKV.w().E(
            "wwLastLoginDataKey",
            loginFullMapString
        )
    }

    fun HashMap<String, String>.toJsonString(): String {
        return Gson().toJson(this) ?: ""
    }
}

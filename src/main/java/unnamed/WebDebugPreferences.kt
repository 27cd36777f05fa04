/*
 * Reads web debug switches and strings from one shared preference file. Each known key has its own
 * default, and an unknown key returns false or an empty string. A new key needs its own branch
 * here, or it always reads as the fallback.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.tencent.tdocsdk.OfflineSDK

object WebDebugPreferences {

    /**
     * Used only as the default of "demo_mode", so it applies only while no value for that key is
     * stored.
     */
    var demoMode = false

    /**
     * The preferences are fetched again on every read with MODE_MULTI_PROCESS, so values written
     * elsewhere are picked up on the next call.
     */
    fun getPreferences(): SharedPreferences =
        OfflineSDK.applicationContext.getSharedPreferences(
                "web_debug_shared_pref",
                Context.MODE_MULTI_PROCESS)

    fun getBooleanPref(key: String): Boolean {
        val preferences = getPreferences()
        // Each branch reads its own key with a fixed default. For example, "enable_offline" is
        // true until false is stored. A key not listed returns false even if a value is stored
        // under it.
        return when (key) {
            "test_env" -> preferences.getBoolean("test_env", false)
            "show_native_quick_look" -> preferences.getBoolean("show_native_quick_look" , true)
            "show_native_quick_look_html" -> preferences.getBoolean("show_native_quick_look_html" , false)
            "local_quick_look" -> preferences.getBoolean("local_quick_look" , true)
            "enable_offline" -> preferences.getBoolean("enable_offline" , true)
            "apply_dev_offline" -> preferences.getBoolean("apply_dev_offline" , false)
            "enable_auto_offline_update" -> preferences.getBoolean("enable_auto_offline_update" , true)
            "container_ready_fallback" -> preferences.getBoolean("container_ready_fallback" , false)
            "enable_preload" -> preferences.getBoolean("enable_preload" , true)
            "dye_webview_mask" -> preferences.getBoolean("dye_webview_mask", false)
            "bypass_container_ready_remove_timeout" -> preferences.getBoolean("bypass_container_ready_remove_timeout", false)
            "delay_container_load" -> preferences.getBoolean("delay_container_load", false)
            "demo_mode" -> preferences.getBoolean("demo_mode", demoMode)
            "preload_word_container" -> preferences.getBoolean("preload_word_container", true)
            "preload_excel_container" -> preferences.getBoolean("preload_excel_container", true)
            "preload_other" -> preferences.getBoolean("preload_other", false)
            "preload_iframe_container" -> preferences.getBoolean("preload_iframe_container", true)
            "use_native_memory_cache" -> preferences.getBoolean("use_native_memory_cache", true)
            "js_interface" -> preferences.getBoolean("js_interface", true)
            "offline_update_control" -> preferences.getBoolean("offline_update_control", true)
            "KEY_PRELOAD_ENGINE_SELF_DESTROY_SWITCH" -> preferences.getBoolean("KEY_PRELOAD_ENGINE_SELF_DESTROY_SWITCH", true)
            else -> false
        }
    }

    fun getStringPref(key: String): String {
        val preferences = getPreferences()
        // "config_env" defaults to "Coverage" when OfflineSDK.isCovTest is set and to "Test"
        // otherwise. The other known keys default to empty, and unlisted keys return empty without
        // reading storage.
        return when (key) {
            "test_env_id" -> preferences.getString("test_env_id" , "")!!
            "test_env_fd" -> preferences.getString("test_env_fd" , "")!!
            "config_env" -> preferences.getString("config_env", if (OfflineSDK.isCovTest) "Coverage" else "Test")!!
            "show_native_quick_look_html_url" -> preferences.getString("show_native_quick_look_html_url" , "")!!
            else -> ""
        }
    }
}

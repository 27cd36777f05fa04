package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.tencent.wemeet.sdk.app.AppGlobals

/**
 * Thin wrapper over the private tm_android_sdk SharedPreferences file, opened from the application
 * once when this object loads. The getters return the supplied default for missing keys.
 */
object SdkPreferences {

    private val prefs: SharedPreferences = AppGlobals.application
        .getSharedPreferences("tm_android_sdk", Context.MODE_PRIVATE)

    fun getBooleanPref(key: String, default: Boolean) = prefs.getBoolean(key, default)

    fun getIntPref(key: String, default: Int) = prefs.getInt(key, default)

    fun putBooleanPref(key: String, value: Boolean) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        prefs.edit()
            .putBoolean(key, value)
            .apply()
    }

    fun putIntPref(key: String, value: Int) {
        prefs.edit()
            .putInt(key, value)
            .apply()
    }

}

/*
 * Writes a marker flag and reads it back; any thrown error means invalid.
 */
package unnamed

import com.tencent.mmkv.MMKV

fun MMKV.isMmkvValid(): Boolean {
    return try {
        putBoolean("__check_valid__", true)
        getBoolean("__check_valid__", false)
    } catch (t: Throwable) {
        false
    }
}

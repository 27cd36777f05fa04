/*
 * Stores one long operate time per integer type in private shared preferences, under a key
 * suffixed with that type.
 */
package unnamed

import android.content.Context
import com.tencent.wework.common.utils.WwUtil

object QqMailInfoPrefs {
    val prefs = WwUtil.context.getSharedPreferences("sp_qqmail_information", Context.MODE_PRIVATE)

    /**
     * Returns 0 when no value has been stored for the type.
     */
    fun getOperateTime(type: Int) = prefs.getLong("InformationOperateTime_$type", 0)

    /**
     * apply() commits the change to memory at once and writes it to disk in the background.
     */
    fun setOperateTime(type: Int, value: Long) = prefs.edit().putLong("InformationOperateTime_$type", value).apply()
}

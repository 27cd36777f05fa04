/*
 * Initializes MMKV storage under an mmkv_data folder in the app's files directory.
 */
package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

object MmkvInitializer {
    fun initMmkv(context: Context?) {
        MMKV.initialize(context?.filesDir?.absolutePath + "/mmkv_data")
    }
}

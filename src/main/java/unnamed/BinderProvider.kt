/*
 * Contract that hands an IBinder to a callback, built from optional Bundle parameters.
 */
package unnamed

import android.os.Bundle
import android.os.IBinder

interface BinderProvider {
    fun createBinder(params: Bundle?, callback: (IBinder) -> Unit)

    /**
     * 是否期望 [createBinder] 期望在主线程被调用
     */
    val createOnUiThread: Boolean
        get() = false
}

/*
 * Reports the remote runtime flag; isEnabled returns false in every case.
 */
package unnamed

import kotlin.jvm.JvmStatic

object RemoteRuntimeFlag {

    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }
}

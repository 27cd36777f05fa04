/*
 * Reads WwUtil's enabled state once, when the object is first used, and returns that cached value
 * from then on.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

object WwFlags {
    private val enabled: Boolean = WwUtil.instance.isEnabled()
    val isEnabled: Boolean
        get() = enabled
}

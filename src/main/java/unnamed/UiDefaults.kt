/*
 * Holds two mutable fields that Java sees as plain static fields.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import kotlin.jvm.JvmField

object UiDefaults {
    @JvmField
    var sequence: Long = 0

    init {
        WwUtil.dpToPx(12.0f)
    }

    @JvmField
    var defaultText: String = ""
}

/*
 * Keeps, per RedPointType, whether its red point is visible and which consume id it carries, in
 * two EnumMaps on one process-wide object. Types never set read as not visible and get a default
 * consume id, and each setter overwrites the previous value.
 */
package unnamed

import com.tencent.wework.enterprise.todo.tips.entity.RedPointType
import java.util.EnumMap

object RedPointCache {
    /** The form the strategies use: RedPointCache.instance.x. */
    val instance: RedPointCache get() = this

    private val visibleByType = EnumMap<RedPointType, Boolean>(RedPointType::class.java)
    private val consumeIdByType = EnumMap<RedPointType, Any>(RedPointType::class.java)

    fun isVisible(type: RedPointType): Boolean {
        return visibleByType[type] ?: false
    }

    fun getConsumeId(type: RedPointType): Any {
        return consumeIdByType[type] ?: ""
    }

    fun setConsumeId(type: RedPointType, consumeID: Any) {
        consumeIdByType[type] = consumeID
    }

    fun setVisible(type: RedPointType, visible: Boolean) {
        visibleByType[type] = visible
    }
}

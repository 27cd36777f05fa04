/*
 * Adapts the all-profile callback to a Kotlin function by copying the returned array into a list.
 */
package unnamed

import com.tencent.wework.foundation.logic.CalendarProtocolService
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol

/**
 * 所有配置回调适配器
 */
class AllProfileCallbackAdapter(
    private val callback: (List<WwCalendarProtocol.CalendarAccountInfo>) -> Unit
) : CalendarProtocolService.AllProfileCallback {
    
    override fun onGetAllProfile(accountInfo: Array<out WwCalendarProtocol.CalendarAccountInfo>?) {
        // A null array becomes an empty list, so the callback never receives null.
        val infoList = accountInfo?.toList() ?: emptyList()
        callback(infoList)
    }
}

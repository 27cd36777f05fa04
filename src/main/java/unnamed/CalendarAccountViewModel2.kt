/*
 * Provides calendar account data for the UI. The two fetch methods start service requests whose
 * results reach the given Kotlin callbacks through the adapter classes, and loadAccountInfos
 * converts fetched third-party emails into account info objects. The view model keeps no state
 * between calls.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.tencent.wework.foundation.logic.CalendarProtocolService
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol
import com.tencent.weworklocal.foundation.logic.CalendarService

/**
 * 日历账号 ViewModel
 * 负责加载日历账号信息和第三方账号列表
 */
class CalendarAccountViewModel2 : ViewModel() {
    
    /**
     * 将第三方日历邮箱转换为日历账号信息
     */
    fun loadAccountInfos(emails: Array<CalendarCgi.BindThirdCalendarEmail>): List<WwCalendarProtocol.CalendarAccountInfo> {
        val infoList = mutableListOf<WwCalendarProtocol.CalendarAccountInfo>()
        
        for (email in emails) {
            // Each email is converted on its own, so the result keeps the input order and size.
            val accountInfo = CalendarService.getService().calendarAccountInfoFromThirdPartyAccount(email)
            infoList.add(accountInfo)
        }
        
        AppLog.info("EmailListSize4:${infoList.size}")
        return infoList
    }
    
    /**
     * 获取绑定的第三方账号列表
     */
    fun fetchThirdPartyAccounts(callback: (Array<CalendarCgi.BindThirdCalendarEmail>) -> Unit) {
        // The adapter always passes a non-null array, which is empty when the request fails.
        CalendarService.getService().GetThirdPartyAccountList(AccountListCallbackAdapter(callback))
    }
    
    /**
     * 获取所有日历配置信息
     */
    fun fetchAllProfiles(callback: (List<WwCalendarProtocol.CalendarAccountInfo>) -> Unit) {
        // The adapter turns a null profile array into an empty list before the callback runs.
        CalendarProtocolService.getService().GetAllProfile(AllProfileCallbackAdapter(callback))
    }

}

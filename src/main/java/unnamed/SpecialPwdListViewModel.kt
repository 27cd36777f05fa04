/*
 * List view model for the special password list request and response, taking its data from
 * PwdListRequester.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.model.pb.CalendarCgi

class SpecialPwdListViewModel : EasyViewModel<CalendarCgi.GetQYTKSpecialPwdListReq, CalendarCgi.GetQYTKSpecialPwdListRsp>() {

    override fun initEaysRepository(): DataRepository<CalendarCgi.GetQYTKSpecialPwdListReq, CalendarCgi.GetQYTKSpecialPwdListRsp> {
        return PwdListRequester.get()
    }

}

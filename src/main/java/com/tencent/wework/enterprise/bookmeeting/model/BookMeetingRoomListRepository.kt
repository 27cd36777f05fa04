/*
 * Loads meeting rooms matching a filter from RoomBookingService for a DataRepository. First loads
 * and later pages both go through fetchRoomList, so the only difference for a later page is the
 * cursor written into the filter. On success the response goes to callback. On failure a toast is
 * shown and errorCallback receives the code.
 */
package com.tencent.wework.enterprise.bookmeeting.model

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.model.pb.RoomBooking
import unnamed.DataRepository
import unnamed.StringRes9
import unnamed.ToastUtil2

class BookMeetingRoomListRepository :
    DataRepository<RoomBooking.MeetingRoomFilter, RoomBooking.GetMeetingRoomListRsp>() {

    fun fetchRoomList(
        param: RoomBooking.MeetingRoomFilter,
        callback: (RoomBooking.GetMeetingRoomListRsp) -> Unit,
        errorCallback: ((Int, Any?) -> Unit)? = null
    ) {
        RoomBookingService.getService().FilterRoomInfo(
            param
        ) { errCode: Int?, errorMsg: String?, response: RoomBooking.GetMeetingRoomListRsp ->
            if (errCode != null && errCode == 0) {
                callback(response)
            } else {
                //错误码不为0 证明出现了错误
                if (errorMsg != null && errorMsg.isNotEmpty()) {
                    ToastUtil2.showToast(errorMsg, 0)
                } else {
                    ToastUtil2.showToast(WwUtil.getString(StringRes9.default_error), 0)
                }
                errorCallback?.invoke(errCode ?: -1, errorMsg)
            }
        }
    }

    override fun loadMoreData(
        param: RoomBooking.MeetingRoomFilter?,
        lastValue: Any?,
        callback: (RoomBooking.GetMeetingRoomListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // The filter is changed in place, so the caller's param object keeps the new lastid. A
        // lastValue that is not a Long leaves the previous cursor as it was.
        if (lastValue is Long && param != null) {
            param.lastid = lastValue
        }

        // With a null param no request is made and neither callback is invoked.
        if (param != null) {
            //目前请求下一页也用同一个接口
            this.fetchRoomList(param, callback, errorCallback)
        }
    }

    override fun requestData(
        param: RoomBooking.MeetingRoomFilter,
        callback: (RoomBooking.GetMeetingRoomListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        this.fetchRoomList(param, callback, errorCallback)
    }
}

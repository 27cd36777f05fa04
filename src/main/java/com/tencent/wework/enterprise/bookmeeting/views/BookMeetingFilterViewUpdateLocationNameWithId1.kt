/*
 * A three-argument function bound to a BookMeetingFilterView. When the location is null, it zeroes
 * the filter's city, building and floor ids and notifies the view's listener. A non-null location
 * leaves everything as it is, and status and locationName are ignored.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import com.tencent.wework.foundation.model.pb.RoomBooking
import kotlin.jvm.internal.Lambda

class BookMeetingFilterViewUpdateLocationNameWithId1(private val filterView: BookMeetingFilterView) :
    Lambda<Unit>(3), (Int?, String?, RoomBooking.RoomLocation?) -> Unit {
    override fun invoke(status: Int?, locationName: String?, location: RoomBooking.RoomLocation?) {
        if (location == null) {
            // 没有位置时清空地址筛选
            filterView.mMeetingRoomFilter.cityid = 0
            filterView.mMeetingRoomFilter.buildid = 0
            filterView.mMeetingRoomFilter.floorid = 0
            // The filter is edited in place, so the setter does not run and the tab titles stay
            // unchanged.
            filterView.mOnBookMeetingFilterCallback?.onFilterChanged(filterView.mMeetingRoomFilter)
        }
    }
}

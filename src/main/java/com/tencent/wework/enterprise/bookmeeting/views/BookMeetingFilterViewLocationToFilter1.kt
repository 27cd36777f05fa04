/*
 * A three-argument function bound to a BookMeetingFilterView that applies a looked-up room
 * location to the view's filter. It acts only when status is 0 and the city, building or floor id
 * differs from the filter. It then copies the three ids into the filter, saves them to the common
 * config and notifies the view's listener.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import com.tencent.wework.foundation.model.pb.RoomBooking
import kotlin.jvm.internal.Lambda
import unnamed.ConfigFactory
import unnamed.Logger3

class BookMeetingFilterViewLocationToFilter1(private val filterView: BookMeetingFilterView) :
    Lambda<Unit>(3), (Int?, String, RoomBooking.RoomLocation) -> Unit {
    override fun invoke(status: Int?, locationName: String, location: RoomBooking.RoomLocation) {
        Logger3.log("initLocationBuilding", "5 get poi  " + status + " ")
        if (status == 0) {
            var changed = false
            // One differing level is enough; the same city and building with another floor still
            // counts as a change.
            if (filterView.mMeetingRoomFilter.cityid != location.cityid ||
                filterView.mMeetingRoomFilter.buildid != location.buildid ||
                filterView.mMeetingRoomFilter.floorid != location.floorid
            ) {
                changed = true
            }
            if (!changed) {
                return
            }

            // Writes the filter's fields directly, so the mMeetingRoomFilter setter does not run
            // and no tab title is rebuilt.
            filterView.mMeetingRoomFilter.cityid = location.cityid
            filterView.mMeetingRoomFilter.buildid = location.buildid
            filterView.mMeetingRoomFilter.floorid = location.floorid
            Logger3.log("initLocationBuilding","5 mMeetingRoomFilter.cityid "+ filterView.mMeetingRoomFilter.cityid)
            Logger3.log("initLocationBuilding","5 mMeetingRoomFilter.buildid "+ filterView.mMeetingRoomFilter.buildid)
            Logger3.log("initLocationBuilding","5 mMeetingRoomFilter.floorid "+ filterView.mMeetingRoomFilter.floorid)
            val preference = ConfigFactory.getInstance().commonConfig
            // The three ids are saved under the book_meeting_config_* keys before the listener is
            // told.
            preference.setLong(
                "book_meeting_config_city_id",
                location.cityid
            )
            preference.setLong(
                "book_meeting_config_build_id",
                location.buildid
            )
            preference.setLong(
                "book_meeting_config_floor_id",
                location.floorid
            )
            filterView.mOnBookMeetingFilterCallback?.onFilterChanged(filterView.mMeetingRoomFilter)

        }
    }
}

/*
 * Models one meeting room for the booking list, built from the server's room config and booking
 * protobufs and passed between screens as a Parcelable. fromMeetingRoomInfo turns each booking's
 * start and end seconds into slot indices and drops any booking whose schedule id matches the
 * schedule filter in the view model's intent data. The companion's grab helpers check each booking
 * against the current server time, producing per-slot GrabInfo entries with hint text, its
 * measured width and a grab flag, and choose the section to highlight. applyFilter applies a
 * search filter's date, time range and elapsed slot. The private Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.tencent.wework.enterprise.bookmeeting.bean

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import android.text.TextPaint
import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import com.tencent.wework.enterprise.bookmeeting.utils.TimeSection
import com.tencent.wework.foundation.model.pb.RoomBooking
import unnamed.BookMeetingViewModel2
import unnamed.ConversationManager2
import unnamed.DateUtil2
import unnamed.DateUtil3
import unnamed.DimenRes8
import unnamed.GrabInfo
import unnamed.Logger3
import unnamed.MeetingTimeSlots
import unnamed.StringRes9
import unnamed.StringUtil

class BookMeetingRoomInfo(
        /**
         * 会议室id
         */
         var roomId: Long = 0,
        /**
         * 会议室名称
         */
         var roomName: String = "",
        /**
         * 会议室容量
         */
         var capacity: Int = 0,
        /**
         * 会议室描述
         */
         var roomDes: String ="",
        /**
         * 所有在该会议室预定的会议信息
         */
        val bookedInfo: MutableList<BookMeetingInfoSimple> = ArrayList(),
        /**
         * 0-N，表示当天的会议室已经过去的时间，用于颜色标预定时间段示
         */
         var outTime: Int = -1,
        /**
         * 日期
         */
         var date: Int = 0,
        /**
         * 显示高亮的区间
         * == null 表示未高亮显示
         */
         var highLightInfo: TimeSection? = null,
        /**
         * 城市id
         */
         var cityId: Long = 0,
        /**
         * 楼id
         */
         var buildId:Long = 0,
        /**
         * 楼层id
         */
         var floorId: Long = 0,
        /**
         * 是否是我能订的会议室
         */
         var enablesp: Int = 0,
        /**
         * 刷新会议室状态后，数据是否改变，需要展示动画
         */
         var anim: Boolean = false
):Parcelable{
    /** Whether this is the room the list was opened with; the list only, not parcelled. */
    var selected: Boolean = false

    /**
     * Reads mirror writeToParcel: the booking list is length-prefixed and the highlight is
     * preceded by a 0/1 presence flag, so reordering either side shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
            roomId =  parcel.readLong(),
            roomName = parcel.readString() ?: "",
            capacity  = parcel.readInt(),
            roomDes = parcel.readString() ?: "",
            bookedInfo = createBookedInfoList(parcel),
            outTime = parcel.readInt(),
            date = parcel.readInt(),
            //readFromParcel
            highLightInfo = parcel.run {
                // A nonzero flag means a TimeSection was written next; 0 means highLightInfo was
                // null.
                if (readInt() != 0) {
                    parcelableCreator<TimeSection>().createFromParcel(this)
                } else {
                    null
                }
            },
            cityId = parcel.readLong(),
            buildId = parcel.readLong(),
            floorId = parcel.readLong(),
            enablesp = parcel.readInt(),
            anim = parcel.readInt() != 0
    )

    companion object {
        private const val TAG = "BookMeetingRoomInfo"
        /**
         * 把接口返回的app基本会议室信息转换成数据模型，这里不用带上预定信息
         */
        fun fromRoomConfig(roomConfig: RoomBooking.MeetingRoomConfig): BookMeetingRoomInfo {
            // Only config fields are copied, so bookedInfo stays empty here.
            val rs = BookMeetingRoomInfo()
            rs.roomName = StringUtil.newUTF8String(roomConfig.name)
            rs.roomDes = BookMeetingUtils.describeDevices(roomConfig.devicetype)
            rs.capacity = roomConfig.capacity
            rs.roomId = roomConfig.meetingroomid.toLong()
            rs.cityId = roomConfig.cityid.toLong()
            rs.buildId = roomConfig.buildid.toLong()
            rs.floorId = roomConfig.floorid.toLong()
            rs.enablesp = roomConfig.enablesp
            return rs
        }

        /**
         * 把接口返回的app会议室信息转换成数据模型，包括预定信息
         */
        fun fromMeetingRoomInfo(roomInfo: RoomBooking.MeetingRoomInfo, viewModel: BookMeetingViewModel2? = null): BookMeetingRoomInfo {
            val rs = fromRoomConfig(roomInfo.cfg)
            // With no bookinfo the room keeps an empty booking list.
            roomInfo.bookinfo?.let { bookinfo ->
                bookinfo.bookmeetinglist.forEach {
                    // Start and end are reduced to seconds within the day before slot lookup, with
                    // a different boolean passed for each end of the section.
                    val from = MeetingTimeSlots.timeToSlotIndex(BookMeetingUtils.secondsOfDay(it.startTime), true)
                    val to = MeetingTimeSlots.timeToSlotIndex(BookMeetingUtils.secondsOfDay(it.endTime), false)
                    val info = BookMeetingInfoSimple(TimeSection(from, to, it.startTime, it.endTime), it.booker ,it.status)
                    // A booking matched by the schedule filter is logged and left out rather than
                    // shown.
                    if (!isFilterWhiteRoomInfo(it, viewModel)) {
                        rs.bookedInfo.add(info)
                    } else {
                        Logger3.info("BookMeetingRoomInfo","fromMeetingRoomInfo","filter bookInfo ${it?.scheduleid ?: ""} , ${it?.bookid ?: 0}")
                    }
                }
            }
            return rs
        }

        /**
         * 查找可抢订的高亮区域，并标记可抢订的时间格
         */
        fun findHighLightSection(info: List<BookMeetingInfoSimple>, grabInfos: Array<GrabInfo>): TimeSection? {
            // Bookings are checked in list order until one yields a nonempty hint. grabInfoFor
            // only sets canGrab together with a hint, so at most one section is returned, and null
            // means no booking can be grabbed.
            var section: TimeSection? = null
            var found = false
            info.forEach { simple ->
                if (!found) {
                    grabInfos[simple.ts.from] = grabInfoFor(simple.ts)
                    if (!TextUtils.isEmpty(grabInfos[simple.ts.from].desc)) {
                        found = true
                    }
                    if (grabInfos[simple.ts.from].canGrab) {
                        // The highlight is capped at one hour from the start: a booking from 36000
                        // to 43200 seconds gives a highlight ending at 39600. The loop below still
                        // marks every slot of the whole booking as grabbable.
                        val end = Math.min(simple.ts.end, simple.ts.begin + 3600)
                        val toIndex = MeetingTimeSlots.timeToSlotIndex(BookMeetingUtils.secondsOfDay(end), false)
                        section = TimeSection(simple.ts.from, toIndex, simple.ts.begin, end)
                        for (n in simple.ts.from..simple.ts.to) {
                            grabInfos[n].canGrab = true
                        }
                    }
                }
            }
            return section
        }

        /**
         * Fills each booking's grab info at its starting slot, for every booking of the list.
         */
        fun fillGrabInfos(info: List<BookMeetingInfoSimple>, grabInfos: Array<GrabInfo>) {
            // Unlike findHighLightSection, this never stops early and never marks the booking's
            // later slots.
            info.forEach { simple ->
                grabInfos[simple.ts.from] = grabInfoFor(simple.ts)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BookMeetingRoomInfo> = object : Parcelable.Creator<BookMeetingRoomInfo> {
            override fun createFromParcel(parcel: Parcel): BookMeetingRoomInfo {
                return BookMeetingRoomInfo(parcel)
            }

            override fun newArray(size: Int): Array<BookMeetingRoomInfo?> {
                return arrayOfNulls(size)
            }

        }


        /**
         * 计算时间段的抢订提示文案、文案宽度及是否可抢订
         */
        fun grabInfoFor(section: TimeSection): GrabInfo {
            val desc: String
            var canGrab: Boolean
            // Section times are in seconds (formatTime gets them times 1000). Before begin plus
            // grabAfterTime the hint shows when grabbing opens. From then until the end, the
            // booking can be grabbed. After the end, there is no hint.
            val now = ConversationManager2.getInstance().estimateCurrentServerTime() // 当前时间
            if (now <= (section.begin + BookMeetingUtils.grabConfig.grabAfterTime).toLong()) {
                desc = WwUtil.getString(StringRes9.meeting_room_grab_desc1, DateUtil3.formatTime((section.begin + BookMeetingUtils.grabConfig.grabAfterTime) * 1000L))
                canGrab = false
            } else if (now < section.end) {
                desc = WwUtil.getString(StringRes9.meeting_room_grab_desc2)
                canGrab = true
            } else {
                desc = ""
                canGrab = false
            }

            // The hint is measured at the grab_desc_text_size dimension so callers can lay it out;
            // flag 1 is Paint.ANTI_ALIAS_FLAG, and an empty hint has width 0.
            val width = if (!TextUtils.isEmpty(desc)) {
                TextPaint(1).run {
                    style = Paint.Style.FILL
                    strokeWidth = 10.0f
                    textSize = WwUtil.getDimension(DimenRes8.grab_desc_text_size).toFloat()
                    measureText(desc).toInt()
                }
            } else {
                0
            }
            return GrabInfo(desc, width, canGrab)
        }

        /**
         * 判断预定信息是否需要过滤，使用白名单过滤
         */
        fun isFilterWhiteRoomInfo(bookInfo: RoomBooking.BookMeetingInfo?, viewModel: BookMeetingViewModel2?): Boolean {
            // True only when both arguments are non-null, the screen came from a schedule, the
            // filter id is not blank, and it equals the booking's schedule id after trimming. Any
            // exception is logged and the booking is kept.
            return try {
                bookInfo != null && viewModel != null && viewModel.intentData.isFromSchedule && !viewModel.intentData.paramFromSchedule.filterScheduleId.isBlank() && viewModel.intentData.paramFromSchedule.filterScheduleId.trim() == bookInfo.scheduleid.trim()
            } catch (ex: Exception) {
                Logger3.error("BookMeetingRoomInfo","isFilterWhiteRoomInfo",ex)
                false
            }
        }

        /**
         * 如果可以，高亮显示可抢订的时间段
         */
        fun refreshHighLight(info: BookMeetingRoomInfo) {
            // A fresh array of slotCount + 1 entries keeps grab flags from earlier calls out, and
            // lets index slotCount be written.
            val grabInfos = Array<GrabInfo>(MeetingTimeSlots.slotCount + 1) {
                GrabInfo("",0,false)
            }
            info.highLightInfo = findHighLightSection(info.bookedInfo, grabInfos)
        }


        /**
         * 从Parcel中读取预定信息列表
         */
        private fun createBookedInfoList(parcel: Parcel): MutableList<BookMeetingInfoSimple> {
            // The count written by writeToParcel comes first and also sizes the list.
            val last = parcel.readInt()
            val list = ArrayList<BookMeetingInfoSimple>(last)
            for (index in 0 until last) {
                list.add(parcelableCreator<BookMeetingInfoSimple>().createFromParcel(parcel))
            }
            return list
        }
    }

    /**
     * 更新筛选后的时间对象展示
     */
    fun applyFilter(filter: RoomBooking.MeetingRoomFilter) {
        // The date is always replaced. The highlight changes only when both the start time and the
        // duration are positive; otherwise the previous highlight stays.
        this.date = filter.date
        if (filter.startTime > 0 && filter.duration > 0) {
            this.highLightInfo = MeetingTimeSlots.toSlotRange(filter.startTime, filter.startTime + filter.duration)
        }
        // outTime is updated only for today's date and a nonnegative current slot; for other dates
        // it keeps its previous value.
        if (DateUtil2.isTodayMillis(BookMeetingUtils.dateIntToCalendar(filter.date).timeInMillis)) {
            val slot = MeetingTimeSlots.currentSlotIndex()
            if (slot >= 0) {
                this.outTime = slot
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeLong(roomId)
        writeString(roomName)
        writeInt(capacity)
        writeString(roomDes)
        writeInt(bookedInfo.size)
        bookedInfo.forEach { it.writeToParcel(this,0) }
        writeInt(outTime)
        writeInt(date)
        // A 1 flag is followed by the section; a null section writes only 0.
        highLightInfo.let{
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        writeLong(cityId)
        writeLong(buildId)
        writeLong(floorId)
        writeInt(enablesp)
        // Booleans are written as ints, and the constructor reads any nonzero value as true.
        writeInt(if (anim) 1 else 0)
    }
}

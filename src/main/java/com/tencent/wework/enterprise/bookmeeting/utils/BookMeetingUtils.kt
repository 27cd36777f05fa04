/*
 * Gathers the helpers shared by the meeting-room booking screens: time and date formatting,
 * repeat-rule and device descriptions, a room-creation permission check, and the flow that opens a
 * room's detail page and then books or grabs a slot. The object keeps some state: a device option
 * list filled once when the object is first used, a cached room-creation permission that
 * canCreateRoom refreshes from the server, and a grab config read when a detail page opens.
 * RoomListCallback finds a room in a list response and passes it to openBookRoomDetail. That
 * method's activity callback either books a free slot through BookMeetingRoomApi or, after a
 * confirm dialog, grabs an overlapping booking. Server results arrive through callbacks, so most
 * of these methods report through a lambda rather than a return value.
 */
package com.tencent.wework.enterprise.bookmeeting.utils

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.WwUtil.formatString
import com.tencent.wework.common.utils.WwUtil.getDrawable
import com.tencent.wework.common.utils.WwUtil.getString
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.enterprise.bookmeeting.api.BookRoomToScheduleResult
import com.tencent.wework.enterprise.bookmeeting.api.SelectRoomToSchedule
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingInfoWrapper
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingIntentData
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingRoomInfo
import com.tencent.wework.enterprise.bookmeeting.controller.BookMeetingBookInRoomActivity
import com.tencent.wework.enterprise.bookmeeting.controller.BookMeetingBookInfoActivity
import com.tencent.wework.enterprise.todo.repeat.views.WeekDaySelectView
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.RoomBooking
import unnamed.ActivityCallback
import unnamed.BaseDialogUtil
import unnamed.BookMeetingRoomApi
import unnamed.CalendarRepeatHelper2
import unnamed.ConversationManager
import unnamed.DateUtil
import unnamed.DateUtil2
import unnamed.EnterpriseMgrProvider
import unnamed.LabeledValue
import unnamed.Logger
import unnamed.MeetingTimeSlots
import unnamed.ResourceIds
import unnamed.RoomBookingHelper
import unnamed.StringRes
import unnamed.StringUtil
import unnamed.ToastUtil
import unnamed.UserAbstract
import unnamed.ValueLookup
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Description:工具类
 */
object BookMeetingUtils {

    // 会议室设备选项列表
    private val deviceOptions = ArrayList<LabeledValue<Int>>()

    /**
     * Kotlin runs property initializers and init blocks in source order, so deviceOptions must
     * stay declared above this block. If it moved below, loadDeviceOptions would add to a list
     * that does not exist yet. The options are loaded once, on first access to the object.
     */
    init {
        loadDeviceOptions()
    }

    // 是否有权限创建会议室，初始为当前用户是否为企业管理员
    private var isAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin

    /**
     * Starts as an empty response. openBookRoomDetail reads its meetingbookGrabSwitch, and only a
     * value of 1 marks the booking data as fromQrCode. Outside code can read this field, but only
     * this object can replace it.
     */
    var grabConfig = RoomBooking.OpMeetingBookGrabCfgRsp()
        private set

    /**
     * 根据预订信息生成同步到日程的结果，查询会议室位置后回调
     */
    fun buildBookRoomToScheduleResult(data: BookMeetingIntentData, callback: (BookRoomToScheduleResult) -> Unit) {
        // Everything except the building name is filled in synchronously. The caller receives the
        // result only inside the location callback, never as a return value.
        val result = BookRoomToScheduleResult()
        if (data.hadSendCancelCji) {
            result.hadSendCancelCji = 1
        }
        result.hasChange = true
        val schedule = SelectRoomToSchedule()
        // selectRoom must be set before this call; a null selection throws here, before any field
        // is filled.
        val select = data.selectRoom!!
        schedule.roomId = select.roomId
        schedule.date = select.date
        schedule.startTime = MeetingTimeSlots.dateSlotToEpochSeconds(schedule.date, select.ts.from)
        // The chosen slot range from..to is inclusive, so the end uses to + 1. For example,
        // selecting slots 4 to 5 ends at the start of slot 6, the boundary after the last chosen
        // slot.
        schedule.endTime = MeetingTimeSlots.dateSlotToEpochSeconds(schedule.date, select.ts.to + 1)
        schedule.createWithoutSchedule = true
        schedule.repeat = data.repeatForSelect
        result.roomInfo = schedule
        result.roomId = data.selectRoom!!.roomId
        result.roomName = StringUtil.toDisplayString(data.selectRoom!!.roomName)
        // The location ids come from currentRoomInfo, not from the selected room, so both must
        // describe the same room.
        val roomInfo = data.currentRoomInfo
        val location = RoomBooking.RoomLocation()
        location.cityid = roomInfo.cityId
        location.buildid = roomInfo.buildId
        location.floorid = roomInfo.floorId
        // The building name is set only on code 0 with a non-empty building name. The callback
        // always fires once.
        RoomBookingService.getService().GetRoomLocationWithID(location) { code, _, rsp ->
            val building = rsp?.building
            if (code == 0 && building != null && building.isNotEmpty()) {
                // The building arrives as bytes and is decoded as UTF-8. Otherwise buildName keeps
                // its default.
                result.buildName = String(building, Charsets.UTF_8)
            }
            callback.invoke(result)
        }
    }

    /**
     * 判断是否有权限创建会议室
     * @param required 若为空，直接返回缓存的权限；否则从接口获取当前用户的权限，更新缓存后回调
     * @return 返回用户本地保存的是否有权限创建会议室
     */
    fun canCreateRoom(required: ((Boolean) -> Unit)?): Boolean {
        Logger.debug("BookMeetingUtils", "canCreateRoom", isAdmin)
        // A current enterprise admin short-circuits: the callback gets true at once, no request is
        // sent, and the cached isAdmin is left as it is.
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
            required?.invoke(true)
            return true
        }

        // Without a callback the method only reads the cache. The cache starts as the admin flag
        // and later holds whatever the last server reply set.
        if (required == null) {
            return isAdmin
        }

        // The request carries only an operation type. The reply's isUserCanCreate becomes the new
        // cached value.
        val req = RoomBooking.OpUserCreateMeetingRoomCfgReq().also {
            it.optype = 4
        }

        RoomBookingService.getService().UserCreateRoomOperate(req, object : Common_string_arrayB_Callback {
            override fun onResult(code: Int, msg: String?, rspData: ByteArray?) {
                Logger.debug("BookMeetingUtils", "canCreateRoom", code, msg)
                // The result code is not checked, only whether the bytes parse. A parse failure is
                // swallowed by runCatching, so the callback still fires with the previous cached
                // value.
                runCatching {
                    val rsp = RoomBooking.OpUserCreateMeetingRoomCfgRsp.parseFrom(rspData)
                    isAdmin = rsp.isUserCanCreate
                }
                required.invoke(isAdmin)
            }

        })

        // This returns the cached value before the request completes. A caller that needs the
        // fresh answer must read it in the callback.
        return isAdmin
    }

    /**
     * 在会议室列表中按 id 查找会议室并打开详情页
     */
    class RoomListCallback(
            private val roomId: Long,
            private val ctx: Context,
    ) : (Int?, String?, RoomBooking.GetMeetingRoomListRsp) -> Unit {
        /**
         * A null or non-zero code shows the server message, or a generic load-failure text when
         * the message is empty, and stops. On success it takes the first room whose id equals
         * roomId. A missing list or no match shows the failure text instead of opening anything.
         */
        override fun invoke(code: Int?, msg: String?, rsp: RoomBooking.GetMeetingRoomListRsp) {
            if (code == null || code != 0) {
                val message = if (msg != null && msg.isNotEmpty()) {
                    msg
                } else {
                    getString(StringRes.resLoadRoomFailed)
                }
                ToastUtil.show(message, 0)
                return
            }
            val roomInfo = rsp.meetingroomlist?.infolist?.firstOrNull {
                it.meetingroomid == roomId
            }
            if (roomInfo != null) {
                openBookRoomDetail(ctx, roomInfo)
            } else {
                ToastUtil.show(getString(StringRes.resLoadRoomFailed), 0)
            }
        }
    }

    /**
     * 格式化时间范围文本，如【14:00-15:00】。
     * @param startTime 开始时间（S）
     * @param endTime 结束时间(S)
     */
    fun formatTimeRange(startTime: Int, endTime: Int): String {
        // time > 1 day 此时是有日期的
        return if (startTime > 24 * 3600 || endTime > 24 * 3600) {
            "${SimpleDateFormat("HH:mm").format(startTime * 1000L)}" + "-" +
                    SimpleDateFormat("HH:mm").format(endTime * 1000L)
        } else {
            // When both values are at most one day, they are read as seconds into a day: 50400 and
            // 54000 give 14:00-15:00. If either value exceeds a day, both are read as epoch
            // seconds and formatted in the default time zone.
            formatTimeInDay(startTime) + "-" + formatTimeInDay(endTime)
        }
    }

    /**
     * 将日历时间转为日期标题文本，今天会带前缀
     * @param date 给定的日历时间
     */
    fun formatCalendarTitle(date: Calendar): String {
        // The pattern depends on the year. Dates in the current year use the month-day pattern and
        // other years use the year-month-day pattern, both taken from string resources. The today
        // prefix is added only when the date is today.
        val dateText =
                if (DateUtil2.isInCurrentYear(date.timeInMillis)) {
                    SimpleDateFormat(getString(StringRes.resMonthDayPattern)).format(date.timeInMillis)
                } else {
                    SimpleDateFormat(getString(StringRes.resYearMonthDayPattern)).format(date.timeInMillis)
                }
        return if (DateUtil2.isTodayMillis(date.timeInMillis)) {
            getString(StringRes.resTodayPrefix) + dateText
        } else {
            dateText
        }
    }

    /**
     * 将时间戳转为日期加时间范围的文本表示
     * @param startTime 开始时间（S）
     * @param endTime 结束时间(S)
     */
    fun formatDateTimeRange(startTime: Int, endTime: Int): String {
        // The date always uses the month-day pattern, even for other years, and gets the today
        // prefix when the start falls today. Only clock times of the two ends are shown, so the
        // end's date never appears.
        val dateText = SimpleDateFormat(getString(StringRes.resMonthDayPattern)).format(startTime * 1000L).let {
            if (DateUtil2.isTodayMillis(startTime * 1000L)) {
                getString(StringRes.resTodayPrefix) + it
            } else {
                it
            }
        }
        val rangeText = "${SimpleDateFormat("HH:mm").format(startTime * 1000L)}" + "-" + SimpleDateFormat("HH:mm").format(endTime * 1000L)

        return "$dateText $rangeText"
    }

    /**
     * 根据日期描述规则，将timestamp表示的时间描述成文本
     */
    fun describeRepeat(repeat: CalendarCgi.ScheduleRepeat?, timestamp: Int): String {
        // A null rule or a negative repeat type means no repetition, the same test isRepeating
        // uses. In that case the text falls back to the plain date title for the timestamp.
        if (repeat == null || repeat.repeattype < 0) {
            return formatCalendarTitle(timestampToCalendar(timestamp))
        }

        val helper = CalendarRepeatHelper2.helper
        val intervalDesc = helper.describeInterval(repeat,true)
        val sb = StringBuilder()
        val contentSb = StringBuilder()
        // appendText wraps the interval description and the collected content in one pattern. The
        // branches that fill contentSb call it once each, while the other branches write to sb
        // directly.
        val appendText = {
            sb.append(formatString(StringRes.resRepeatDescPattern, intervalDesc, contentSb.toString()))
        }

        when (repeat.repeattype) {
            // 按星期重复
            1 -> {
                // The day-of-week mask becomes a sorted index list, so names come out in index
                // order.
                val list = helper.bitmaskToIndices(repeat.repeatdayofweek).also {
                    it.sort()
                }
                list.forEachIndexed { index, dayOfWeek ->
                    val fixDayOfWeek = if (dayOfWeek < 0 || dayOfWeek >= WeekDaySelectView.weekDayIds.size) {
                        0
                    } else {
                        dayOfWeek
                    }
                    val dayName = getString(WeekDaySelectView.weekDayIds[fixDayOfWeek])
                    contentSb.append(dayName)
                    if (index != list.size - 1) {
                        // Items are joined with the ideographic enumeration comma, with none after
                        // the last item.
                        contentSb.append("、")
                    }
                }
                appendText.invoke()
            }
            // 按月中的日期重复
            2 -> {
                val list = helper.bitmaskToIndices(repeat.repeatdayofmonth).also {
                    it.sort()
                }
                for (i in list.indices) {
                    val day = list[i]
                    // Indices from the mask are zero-based and are shifted for display: index 0
                    // prints as day 1, and index 14 prints as day 15.
                    val daysAsOneBased = day + 1
                    val dayName = formatString(StringRes.resDayOfMonthPattern, daysAsOneBased)
                    contentSb.append(dayName)
                    if (i != list.size - 1) {
                        contentSb.append("、")
                    }
                }
                appendText.invoke()
            }
            5 -> {
                // This branch lists no days. Instead, the helper formats the given timestamp
                // itself as the content.
                contentSb.append(helper.formatDate(timestamp.toLong()))
                appendText.invoke()
            }
            // Type 7 prints a fixed resource text and ignores the interval. Any other non-negative
            // type prints only the interval pattern.
            7 -> sb.append(getString(StringRes.resRepeatWorkdays))
            else -> sb.append(formatString(StringRes.resRepeatIntervalPattern, intervalDesc))
        }

        return sb.toString()
    }

    /**
     * 将day内的时间转为HH：MM格式的时间
     * @param timeInDay 0-23:59:59 内的时间（S）
     */
    fun formatTimeInDay(timeInDay: Int): String {
        // Negative input is logged and returns an empty string instead of a time.
        if (timeInDay < 0) {
            Logger.warn("BookMeetingUtils", "formatTimeInDay input timeInDay:$timeInDay is negative")
            return ""
        }

        // Values above one day wrap with modulo: 90000 becomes 3600 and prints 01:00.
        val corrected = if (timeInDay > 24 * 60 * 60) {
            Logger.warn("BookMeetingUtils", "formatTimeInDay input timeInDay:$timeInDay is over 1 day")
            timeInDay % (24 * 60 * 60)
        } else {
            timeInDay
        }

        // Seconds are dropped, not rounded, so 3659 gives 01:00.
        val hours = String.format("%02d", corrected / 3600)
        val minutes = String.format("%02d", corrected % 3600 / 60)
        return "$hours:$minutes"
    }

    /**
     * 将日期int（如20210705）转为calendar
     */
    fun dateIntToCalendar(date: Int): Calendar {
        // The digits are split arithmetically. 20210705 gives year 2021, month 7 stored as 6
        // because Calendar months start at 0, and day 5. A month part of 00 is clamped to January
        // instead of going negative. The hour, minute and second are set to zero.
        return Calendar.getInstance().apply {
            val year = date / 10000
            val month = ((date % 10000) / 100 - 1).coerceAtLeast(0)
            val day = date % 100
            set(year, month, day, 0, 0, 0)
        }
    }

    /**
     * 秒级时间戳转为calendar
     */
    fun timestampToCalendar(time: Int): Calendar {
        return Calendar.getInstance().apply {
            // The seconds are widened to Long before multiplying by 1000, so large timestamps do
            // not overflow Int.
            timeInMillis = time * 1000L
        }
    }

    /**
     * 秒级时间戳转为 yyyyMMdd 格式的整数
     */
    fun toDateInt(timestamp: Int): Int {
        val calendar = timestampToCalendar(timestamp)
        // Reverses dateIntToCalendar in the default time zone by shifting the month back to
        // one-based. For example, 5 July 2021 gives 20210705.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 加载用户的名称
     * @param uid 需要加载名称的用户id
     * @param loadNameCallback 加载成功后的回调
     */
    fun loadUserDisplayName(uid: Long, loadNameCallback: (name: String) -> Unit) {
        // A cached entry with a non-empty name answers at once. Otherwise the user is refreshed
        // over the network and the cache is read again in the reply. The callback then fires only
        // if the cache holds the user, even with an empty name. If the cache still lacks the user,
        // the callback never fires.
        val cache: UserAbstract? = ConversationManager.get().getUserAbstractFromCache(uid)
        if (cache != null && cache.displayName.isNotEmpty()) {
            Logger.debug("BookMeetingUtils", "update name from cache #1  $uid - ${cache.displayName}")
            loadNameCallback(cache!!.displayName)
        } else {
            ConversationManager.get().updateUsers(
                arrayListOf(uid),
                UserSceneType(4, 0L),
                object : IGetUserByIdCallback {
                    override fun onResult(code: Int, users: Array<out User>?) {
                        Logger.debug("BookMeetingUtils", "update name from net $uid")
                        val cache2: UserAbstract? = ConversationManager.get().getUserAbstractFromCache(uid)
                        if (cache2 != null) {
                            Logger.debug("BookMeetingUtils", "update name from cache #2  $uid - ${cache2.displayName}")
                            loadNameCallback(cache2!!.displayName)
                        }
                    }
                }
            )
        }
    }

    /**
     * Any repeat type of 0 or more counts as repeating. Null or a negative type does not.
     */
    fun isRepeating(repeat: CalendarCgi.ScheduleRepeat?): Boolean {
        return repeat != null && repeat.repeattype >= 0
    }

    /**
     * 打开会议室详情页
     */
    fun openBookRoomDetail(ctx: Context, roomInfo: RoomBooking.MeetingRoomInfo) {
        // 跳转详情
        Logger.debug("BookMeetingUtils", "openBookRoomDetail go")
        // 会议室预订信息
        val data = BookMeetingIntentData()
        // The room info is converted, the default filter is applied, and the highlights are
        // refreshed before the data is passed to the activity. The detail page opens with these
        // prepared values.
        data.currentRoomInfo = BookMeetingRoomInfo.fromMeetingRoomInfo(roomInfo)
        data.currentRoomInfo.applyFilter(RoomBookingHelper.getDefaultFilter())
        BookMeetingRoomInfo.refreshHighLight(data.currentRoomInfo)
        data.fromQrCode = grabConfig.meetingbookGrabSwitch == 1

        // This callback runs when the detail page submits. It uses the first BookMeetingIntentData
        // found in args, and that data's selectRoom must be non-null or the request build below
        // throws.
        val newIntent = BookMeetingBookInRoomActivity.createIntent(ctx, ActivityCallback { activity, args ->
            var data: BookMeetingIntentData? = null
            for (arg in args) {
                if (arg is BookMeetingIntentData) {
                    data = arg
                    break
                }
            }
            // The built request supplies the date and range used to find a conflict. An existing
            // booking on the same date conflicts when it ends after the new start and starts
            // before the new end. Ranges that only touch, such as 100-200 against 200-300, do not
            // conflict, because 200 > 200 is false.
            val bookRoom = BookMeetingRoomApi.buildBookMeetingRoomReq(data?.selectRoom!!, false)!!

            // 判断是否属于抢预约
            var grabTarget: RoomBooking.BookMeetingInfo? = roomInfo.bookinfo?.bookmeetinglist?.firstOrNull { book ->
                book.date == bookRoom.date && bookRoom.endTime > book.startTime && bookRoom.startTime < book.endTime
            }

            // 若grabTarget非空，那么会议室被别人预约了
            if (grabTarget != null) {
                // 二次确认
                Logger.debug("BookMeetingUtils", "openBookRoomDetail grab")
                // Grabbing needs a confirmation. Only the positive button sends the request; any
                // other choice leaves both bookings as they are.
                BaseDialogUtil.showIconDialog(
                        activity,
                        getDrawable(ResourceIds.icon_qw_dialog_tip),
                        null,
                        null,
                        getString(StringRes.resGrabTitle),
                        null,
                        1,
                        getString(StringRes.resGrabConfirm),
                        getString(StringRes.resGrabCancel),
                        null,
                        false
                ) { dialog, which ->
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        // The request targets the room of the conflicting booking, names that
                        // booking through preBookid, and asks for the new range.
                        val req = RoomBooking.GrabBookMeetingRoomReq().also {
                            it.meetingroomid = grabTarget!!.meetingroomid
                            it.startTime = bookRoom.startTime
                            it.endTime = bookRoom.endTime
                            it.preBookid = grabTarget!!.bookid
                        }
                        // 抢预约
                        RoomBookingService.getService().GrabBookMeetingRoomReq(req, object : Common_string_arrayB_Callback {
                            override fun onResult(code: Int, msg: String?, rspData: ByteArray?) {
                                Logger.debug("BookMeetingUtils", "GrabBookMeetingRoom", code, msg)
                                // On code 0 with a parsable reply, the new booking opens either
                                // the native info page or, when a jump URL is present, a web page.
                                // The detail page is then closed and the method returns. A
                                // non-zero code, a parse error or an exception inside this block
                                // falls through to the generic failure toast.
                                runCatching {
                                    val rsp = RoomBooking.GrabBookMeetingRoomRsp.parseFrom(rspData)
                                    if (code == 0) {
                                        val info = BookMeetingInfoWrapper.ofNormal(rsp.bookmeetinginfo)
                                        if (WwUtil.isEmpty(rsp.bookmeetinginfo?.jumpurl)) {
                                            val intent = BookMeetingBookInfoActivity.createIntent(ctx, info, null)
                                            ctx.startActivity(intent)
                                        } else {
                                            JsWebLauncher.open(ctx, "", StringUtil.toSafeString(rsp.bookmeetinginfo?.jumpurl))
                                        }
                                        // 结束会议室详情页
                                        if (activity?.isFinishing == false) {
                                            activity.finish()
                                        }
                                        return
                                    }
                                }
                                ToastUtil.show(getString(StringRes.resBookFailed), 0)
                            }

                        })
                    }
                    // else do nothing
                }
            } else {
                // 未预约，普通预约流程
                BookMeetingRoomApi.bookRoom(data?.selectRoom!!, false) { code, msg, rsp ->
                    Logger.debug("BookMeetingUtils", "bookRoom", code, msg)
                    // A failure shows the server message or a generic text. The detail page stays
                    // open, because only code 0 closes it below.
                    if (code == null || code != 0) {
                        val message = if (msg != null && msg.length > 0) {
                            msg
                        } else {
                            getString(StringRes.resBookFailed)
                        }
                        ToastUtil.show(message, 0)
                    } else {
                        val bookMeetingInfo = rsp?.bookmeetinginfo
                        if (WwUtil.isEmpty(bookMeetingInfo?.jumpurl)) {
                            // With an empty jump URL, the reply's booking info must be present; it
                            // is wrapped and shown on the native page. Otherwise the URL is opened
                            // as a web page.
                            val wrapper = BookMeetingInfoWrapper.ofNormal(bookMeetingInfo!!)
                            val intent = BookMeetingBookInfoActivity.createIntent(ctx, wrapper, null)
                            ctx.startActivity(intent)
                        } else {
                            JsWebLauncher.open(ctx, "", StringUtil.toSafeString(bookMeetingInfo?.jumpurl))
                        }
                    }
                    // 结束会议室详情页
                    if (code == 0 && activity?.isFinishing == false) {
                        activity.finish()
                    }
                }
            }
        }, data)
        WwUtil.startActivity(ctx, newIntent)
    }

    fun secondsOfDay(time: Int): Int {
        // Converts epoch seconds to seconds since local midnight, the in-day form that
        // formatTimeInDay takes. For example, 14:30:15 local time gives 50400 + 1800 + 15 = 52215.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time *1000L
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND) * 1
    }

    /**
     * 描述设备列表
     */
    fun describeDevices(devices: IntArray): String {
        // Each device value is looked up among the options loaded at startup, and values whose
        // label is empty are skipped. A separator goes in only before a non-empty label that
        // follows earlier text, so skipped values leave no stray separators. An empty array gives
        // an empty string.
        val sb = SpannableStringBuilder.valueOf("")
        val optionArray = deviceOptions.toTypedArray()
        val deviceLookup = ValueLookup(optionArray)

        devices.forEach { index ->
            val title = deviceLookup.getLabelForValue(index)
            if (sb.isNotEmpty() && title.isNotEmpty()) {
                sb.append(getString(StringRes.resListSeparator))
            }
            if (title.isNotEmpty()) {
                sb.append(title)
            }
        }

        return sb.toString()
    }

    /**
     * 加载会议室设备列表
     */
    private fun loadDeviceOptions() {
        // The list is cleared first, so a repeated load replaces the options instead of adding
        // duplicates. Each option pairs its type value with its name.
        deviceOptions.clear()
        val list = RoomBookingService.getService().GetRoomDeviceOptions()
        list.forEach {
            val value = it.type
            val name = it.name
            deviceOptions.add(LabeledValue(value, name))
        }
    }
}

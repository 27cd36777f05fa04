/*
 * Builds a short, width-limited spannable label that names a schedule's attendees, then passes it
 * with the schedule id to a NamesCallback. formatMemberNames picks up to two attendee vids and
 * puts the logged-in user (matched by vid or saasVid) first when that user attends. It formats
 * vid-0 attendees locally from name and email and asks ConversationManager to resolve the rest.
 * NamesLoadCallback then appends the resolved names, optional attendance icons, the vid-0 names
 * and a member-count suffix. Schedules without attendees go to parseEmailMembers, which names
 * non-sender email recipients instead. limitNameLen and limitTextLines apply the line-splitting
 * and pixel-width rules against limitWidth.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.callback.Callback2
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User

object SchedulePriseUtil {
    private val TAG = "SchedulePriseUtil"
    /**
     * Mode values choose the per-name character budget: MODE_WIDE gives 14, while MODE_DEFAULT and
     * any unknown mode give 10.
     */
    val MODE_DEFAULT = 0
    val MODE_WIDE = 1
    /**
     * Placeholder text that each status icon span is laid over; twice its measured width is also
     * the icon allowance limitNameLen assumes when no icon drawable is given.
     */
    private val sampleText = WwUtil.getString(StringRes.iconPlaceholder)
    /**
     * Icon edge in dp; it is converted with dip2px before the status bitmaps are scaled.
     */
    private val iconSize = 39f

    /**
     * 解析日程与会人名字
     */
    fun formatMemberNames(
        paint: Paint,
        limitWidth: Int,
        mode: Int,
        event: CalendarCgi.ScheduleDetail?,
        callback: NamesCallback?,
        showAttendStatus: Boolean,
        showIconSpan: Boolean = true
    ) {
        try {
            // maxLen is the character budget per name slot; e.g. MODE_WIDE gives 14, so a lone
            // resolved name later gets 14 * 2 minus the suffix length.
            val maxLen = when (mode) {
                MODE_DEFAULT -> {
                    10
                }
                MODE_WIDE -> 14
                else -> 10
            }
            // A null event is reported with two empty strings, and no lookup is made.
            if (event == null) {
                callback?.onNamesReady("", "")
                Logger.verbose(TAG, "priseMember", "event is null ")
                return
            }

            val attendees = event.attendees
            // With no attendees the names come from the schedule's email source info instead.
            if (attendees == null || attendees.isEmpty()) {
                Logger.verbose(TAG, "priseMember", "event attendees is null or empty ")
                parseEmailMembers(paint, limitWidth, mode, event, callback)
                return
            }

            val resultSpan = SpannableStringBuilder()
            val emptyVidNameSpan = SpannableStringBuilder()

            // Keyed by vid, so when several attendees share a vid (such as multiple vid-0
            // attendees) the last one wins; the map is only used to find the login user and that
            // user's record.
            val attendeeMap = event.attendees.map { it.vid to it }.toMap()
            val attendeeStateMap: HashMap<Long, Int> = HashMap()

            val loginUser = AccountProvider.getInstance()
            val userVid = loginUser.vid
            val loginUserInfo = AccountProvider.getInstance().loginUser.info
            val saasVid = loginUserInfo.saasVid
            // Stays saasVid when the login user isn't an attendee; the else branch below replaces
            // it.
            var targetVid = saasVid
            // At most two names are shown; all attendees are still counted in the suffix.
            val vidCount = if (event.attendees.size < 2) event.attendees.size else 2
            val vids = LongArray(vidCount)

            // The suffix counts every attendee and uses the "more" wording above two; language 1
            // gets a leading space. Its length is subtracted from the name budgets below.
            val sufSpan = buildString {
                if (event.attendees.size > 2) {
                    append(if (ActivityPresenter.getLanguage() == 1) " " else "").append(WwUtil.getString(
                            StringRes.moreMemberCountSuffix,
                            event.attendees.size))
                } else {
                    append(if (ActivityPresenter.getLanguage() == 1) " " else "").append(WwUtil.getString(
                            StringRes.memberCountSuffix,
                            event.attendees.size))
                }
            }
            //记录vid为空的limitLen
            var limitEmptyVid = 0
            // Login user not attending: the first one or two attendees are used in list order.
            if (attendeeMap[userVid] == null && attendeeMap[saasVid] == null) {
                for (i in vids.indices) {
                    vids[i] = event.attendees[i].vid
                    // Leftover budget from the first name, floored at 0; e.g. maxLen 10 and a
                    // 4-character name give 6, so the second attendee's limit becomes 10 + 6 minus
                    // the suffix length.
                    if (i == 0) limitEmptyVid = if (maxLen - (event.attendees[i]?.name?.length ?: 0) < 0) 0 else maxLen - (event.attendees[i]?.name?.length ?: 0)
                    // Only vid-0 attendees are written here; attendees with a real vid are left to
                    // the user lookup.
                    formatEmptyVidName(paint, limitWidth, event.attendees[i], emptyVidNameSpan, if (i == 0) maxLen else maxLen + limitEmptyVid - sufSpan.length)
                    // Separates a first vid-0 name from the next name. Looked-up names come
                    // before the vid-0 names in the result.
                    if (event.attendees[i].vid == 0L && i == 0 && vidCount > 1 && emptyVidNameSpan.isNotEmpty()) {
                        if (event.attendees[1].vid == 0L) {
                            emptyVidNameSpan.append(WwUtil.getString(StringRes.nameSeparator))
                        } else {
                            emptyVidNameSpan.insert(0, WwUtil.getString(StringRes.nameSeparator))
                        }
                    }
                }
            } else {
                // Login user attends: that vid goes first, preferring the main vid over saasVid
                // when both match.
                targetVid = if (attendeeMap[userVid] != null) userVid else saasVid
                vids[0] = targetVid
                val sVid = vids[0]

                if (vidCount > 1) {
                    // The second slot takes whichever of the first two attendees is not the login
                    // user; if the login user sits further down the list, attendees[0] is used.
                    if (event.attendees[0].vid == sVid) {
                        vids[1] = event.attendees[1].vid
                        formatEmptyVidName(paint, limitWidth, event.attendees[1], emptyVidNameSpan, maxLen - sufSpan.length)
                    } else {
                        vids[1] = event.attendees[0].vid
                        formatEmptyVidName(paint, limitWidth, event.attendees[0], emptyVidNameSpan, maxLen - sufSpan.length)
                    }
                }
            }

            // The result arrives in NamesLoadCallback, which receives all the state built here;
            // onResult treats userArray indices as matching the order of vids.
            ConversationManager.getInstance().getUsersFromCachePreferred(vids, NamesLoadCallback(emptyVidNameSpan, resultSpan, sufSpan, callback, event, showAttendStatus, attendeeStateMap, targetVid, attendeeMap, showIconSpan, maxLen, vids, limitEmptyVid, paint, limitWidth))
        } catch (e: Exception) {
            // The callback still fires on failure, with the schedule id (or "" without an event)
            // and empty names.
            Logger.error(TAG, "priseMember", e)
            callback?.onNamesReady(event?.scheduleId?.let { toUtf8String(it) } ?: "", "")
        }
    }

    /**
     * Completes the label once users are resolved. It is created for each formatMemberNames call,
     * and onResult appends into resultSpan and rewrites limitEmptyVid as it goes.
     */
    class NamesLoadCallback(val emptyVidNameSpan: SpannableStringBuilder,
                            val resultSpan: SpannableStringBuilder,
                            val sufSpan: String,
                            val callback: NamesCallback?,
                            val event: CalendarCgi.ScheduleDetail,
                            val showAttendStatus: Boolean,
                            val attendeeStateMap: HashMap<Long, Int>,
                            val targetVid: Long,
                            val attendeeMap: Map<Long, CalendarCgi.Attendees>,
                            val showIconSpan: Boolean,
                            val maxLen: Int,
                            val vids: LongArray,
                            var limitEmptyVid: Int,
                            val paint: Paint,
                            val limitWidth: Int) : Callback2<Array<User?>, Boolean> {

        override fun onResult(userArray: Array<User?>?, hasInvalidUser: Boolean) {
            // When the lookup reports an invalid user, resolved names are dropped: only the
            // locally built vid-0 names plus the suffix are sent, or "" when there are none.
            if (hasInvalidUser) {
                val eName = emptyVidNameSpan.toString()
                if (!eName.isBlank()) {
                    Logger.verbose(TAG, "getUserByIdWithScene error", "emptyVidName is not empty!")
                    resultSpan.append(eName)
                    resultSpan.append(sufSpan)
                    callback?.onNamesReady(toUtf8String(event.scheduleId), resultSpan)
                } else {
                    callback?.onNamesReady(toUtf8String(event.scheduleId), "")
                }
                return
            }
            // Statuses fetched from CalendarService override the status stored on the attendee
            // record; occurrence times fall back to 0 when idxinfo is absent.
            if (showAttendStatus) {
                val occurrence = WwCalendar.CalOccurrence()
                occurrence.event = event
                occurrence.starttime = event.idxinfo?.starttime ?: 0
                occurrence.endtime = event.idxinfo?.endtime ?: 0
                val res = CalendarService.getService().GetScheduleAttendeesStatus(occurrence)
                val attendeesStatusList = res.statusList
                attendeesStatusList?.forEach { attendeeStatus ->
                    attendeeStateMap[attendeeStatus.vid] = attendeeStatus.status
                }
            }
            userArray?.forEachIndexed { index, user ->
                if (user != null) {
                    // Target user: the name falls back to the attendee record's name, and the user
                    // may get a status icon.
                    if (user.remoteId == targetVid) {
                        var displayName: String? = user.getDisplayName("", true, StringRes.nameWithEmail, false, false)
                        val member = attendeeMap[targetVid]
                        displayName = if (displayName.isNullOrBlank()) {
                            member?.name
                        } else {
                            displayName
                        }
                        var iconSpan: DocIconSpan? = null
                        if (showAttendStatus) {
                            // 优先从 attendeesStatusList 获取，获取不到再用 pb 中的状态
                            var attendStatus = if (member == null) {
                                0
                            } else {
                                attendeeStateMap[member.vid] ?: member.status
                            }
                            // Any code other than 1 to 4, including the 0 used for a missing
                            // member, yields no icon; the bitmap is asserted non-null with !!.
                            iconSpan = when (attendStatus) {
                                1 -> {
                                    // 已接受
                                    DocIconSpan(loadScaledBitmap(DrawableRes.attendAccepted, WwUtil.dip2px(iconSize), WwUtil.dip2px(iconSize))!!)
                                }
                                2, 3 -> {
                                    // 已拒绝 和已取消
                                    DocIconSpan(loadScaledBitmap(DrawableRes.attendDeclined, WwUtil.dip2px(iconSize), WwUtil.dip2px(iconSize))!!)
                                }
                                4 -> {
                                    // 未表态
                                    DocIconSpan(loadScaledBitmap(DrawableRes.attendPending, WwUtil.dip2px(iconSize), WwUtil.dip2px(iconSize))!!)
                                }
                                else -> {
                                    null
                                }
                            }
                        }

                        // showIconSpan removes only the icon; the status lookup above still runs
                        // whenever showAttendStatus is set.
                        if (!showIconSpan) {
                            iconSpan = null
                        }

                        displayName?.let {
                            // A single shown vid gets both slots' budget minus the suffix; e.g. 10
                            // * 2 - 4 = 16 for a 4-character suffix.
                            val maxDisplayLen = if (vids.size == 1) {
                                maxLen * 2 - sufSpan.length
                            } else {
                                maxLen
                            }
                            // Goes negative for names longer than the budget; the branch for later
                            // slots floors it at 0.
                            limitEmptyVid = maxDisplayLen - it.length
                            limitNameLen(paint, limitWidth, it, maxDisplayLen, resultSpan, iconSpan)
                        }
                        // The icon occupies a copy of sampleText appended right after the name.
                        if (showAttendStatus && iconSpan != null) {
                            val start = resultSpan.length
                            resultSpan.append(sampleText)
                            val end = start + sampleText.length
                            resultSpan.setSpan(iconSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    } else {
                        // Name choice for other users: the email-formatted name when displayName
                        // is empty, the plain name when statuses are shown, otherwise the name
                        // plus a coloured suffix from MeetingManager.
                        val displayName: CharSequence? =
                                if (TextUtils.isEmpty(user.displayName)) {
                                    user.getDisplayName("", true, StringRes.nameWithEmail, false, false)
                                } else if (showAttendStatus) {
                                    user.getDisplayName("", true, StringRes.nameWithEmail)
                                } else {
                                    val nickName = user.getDisplayName("", true, StringRes.nameWithEmail)
                                    val suffix = MeetingManager.getInstance().getSuffixOfUser(user, null)
                                    buildSuffixSpan(nickName, suffix, user.remoteId)
                                }
                        val nDisplyName = if (displayName.isNullOrBlank()) {
                            ""
                        } else {
                            displayName
                        }
                        // The first slot sets the leftover budget, and later slots add it to
                        // maxLen minus the suffix length; e.g. a 3-character first name leaves 7,
                        // giving 10 + 7 - 4 = 13.
                        if (index == 0) {
                            val maxDisplayLen = if (vids.size == 1) {
                                maxLen * 2 - sufSpan.length
                            } else {
                                maxLen
                            }
                            limitNameLen(paint, limitWidth, nDisplyName, maxDisplayLen, resultSpan)
                            limitEmptyVid = maxDisplayLen - nDisplyName.length
                        } else {
                            if (limitEmptyVid < 0) {
                                limitEmptyVid = 0
                            }
                            limitNameLen(paint, limitWidth, nDisplyName, maxLen + limitEmptyVid - sufSpan.length, resultSpan)
                        }
                    }
                    // Separator between resolved names, skipped after the last slot; a null user
                    // adds neither a name nor a separator.
                    if (index < vids.size - 1 && vids.size > 1) {
                        resultSpan.append(WwUtil.getString(StringRes.nameSeparator))
                    }
                }
            }

            // vid-0 names are appended after all resolved names.
            val eName = emptyVidNameSpan.toString()
            if (!eName.isBlank()) {
                limitNameLen(paint, limitWidth, eName, 0, resultSpan)
            }

            // Adds the count suffix, trimming the last line when it doesn't fit.
            limitTextLines(paint, limitWidth, sufSpan, resultSpan)
            callback?.onNamesReady(toUtf8String(event.scheduleId), resultSpan)
        }
    }


    /**
     * 格式化多余的 vid 为非微信用户时的展示内容
     *
     * @param attendees
     * @param span
     */
    private fun formatEmptyVidName(paint: Paint,
                                   limitWidth: Int,
                                   attendees: CalendarCgi.Attendees?,
                                   span: SpannableStringBuilder?,
                                   limitLen: Int) {
        // Only attendees with vid 0 are written, labelled from their own name and email;
        // exceptions are only logged, so span keeps whatever was appended before the failure.
        try {
            if (attendees == null || span == null) {
                Logger.verbose(TAG, "priseEmptyVidName", "attdenees or span is null !")
                return
            }

            if (attendees.vid != 0L) {
                Logger.verbose(TAG, "priseEmptyVidName", "attendee.vid is not 0!")
                return
            }
            var name = ""
            // Name and email are combined through attendeeNameWithEmail, otherwise whichever one
            // is present is used; when both are empty the name is "".
            if (!StringUtils.isNullOrEmpty(attendees.name) && !WwUtil.isEmpty(attendees.email)) {
                name = WwUtil.getString(StringRes.attendeeNameWithEmail,
                        attendees.name, toUtf8String(attendees.email))
            } else if (!StringUtils.isNullOrEmpty(attendees.name)) {
                name = attendees.name
            } else if (!WwUtil.isEmpty(attendees.email)) {
                name = toUtf8String(attendees.email)
            }

            // A zero or negative budget writes nothing for this attendee; e.g. maxLen 10, no
            // leftover and a 10-character suffix give 0.
            if (limitLen > 0) {
                limitNameLen(paint, limitWidth, name, limitLen, span)
            } else {
                Logger.verbose(TAG, "priseEmptyVidName", "limitLen < 0 !")
            }
        } catch (e: Exception) {
            Logger.error(TAG, "priseEmptyVidName", e)
        }
    }

    /**
     * 根据邮箱的data返回日程的成员名字
     *
     * @param mode  event的模式
     * @param event 要解析的日程
     */
    fun parseEmailMembers(paint: Paint, limitWidth: Int, mode: Int, event: CalendarCgi.ScheduleDetail?, callback: NamesCallback?) {
        // Each path ends in one callback: empty names for missing source info, missing emails or a
        // list holding only the sender; otherwise one or two recipient names plus a count suffix.
        try {
            if (event == null) {
                Logger.verbose(TAG, "paseEmailMember", "event is null!")
                callback?.onNamesReady("", "")
                return
            }
            val info = event.sourceInfo
            val emails = if (info == null) {
                null
            } else {
                info.emails
            }
            if (info == null || emails == null) {
                Logger.verbose(TAG, "paseEmailMember", "sourceInfo or emails is null!")
                callback?.onNamesReady(toUtf8String(event.scheduleId), "")
                return
            }
            val maxLen = when (mode) {
                MODE_DEFAULT -> {
                    10
                }
                MODE_WIDE -> 14
                else -> 10
            }
            // The sender is excluded, so the suffix counts recipients only.
            val list = emails.filter {
                !it.isSender
            }

            if (list.isEmpty()) {
                callback?.onNamesReady(toUtf8String(event.scheduleId), "")
                return
            }

            val resultSpan = SpannableStringBuilder()
            val suffSpan = WwUtil.getString(StringRes.emailMemberCountSuffix, list.size)
            if (list.size > 1) {
                // Only the first two recipients are named; the rest appear only in the count.
                limitNameAuto(paint, limitWidth, getEmailDisplayName(list[0]), getEmailDisplayName(list[1]), maxLen, suffSpan, resultSpan)
            } else {
                limitNameAuto(paint, limitWidth, getEmailDisplayName(list[0]), null, maxLen, suffSpan, resultSpan)
            }
            callback?.onNamesReady(toUtf8String(event.scheduleId), resultSpan)
        } catch (e: Exception) {
            Logger.error(TAG, "paseEmailMember", e)
            callback?.onNamesReady(event?.scheduleId?.let { toUtf8String(it) } ?: "", "")
        }
    }

    fun isVoipEvent(event: CalendarCgi.ScheduleDetail?): Boolean {
        if (event == null) {
            return false
        }

        // -1 means no meeting id was found; a parse failure also leaves it at -1, so the flag
        // alone decides.
        var meetingId: Long = -1
        try {
            val sourceInfo = event.sourceInfo
            // sourceType 1 carries the meeting parameters serialized in jumpParam; for other
            // types, meetingParam is read directly when present.
            if (sourceInfo != null && sourceInfo.sourceType == 1) {
                val meetingParam = CalendarCgi.ScheduleSourceInfo.MeetingParam.parseFrom(sourceInfo.jumpParam)
                meetingId = meetingParam.meetingId
            } else if (sourceInfo?.meetingParam != null) {
                meetingId = sourceInfo.meetingParam.meetingId
            }
        } catch (e: Exception) {
            Logger.error(TAG, "isVoipEvent", e)
        }

        // True when bit 0x40000 is set in the flag or a positive meeting id was found.
        return WwUtil.hasFlag(event.flag, 0x40000) || meetingId > 0
    }

    /**
     * 根据 span 的行数，限制其行数
     *
     * @param sp
     * @param suffix
     */
    private fun limitTextLines(paint: Paint, limitWidth: Int, suffix: CharSequence?, sp: SpannableStringBuilder?) {
        if (sp == null) {
            return
        }

        // The width rules below act on the last line only.
        val lineArray = StringUtils.splitBy(sp, StringUtils.lineSeparator())

        // Single line: the suffix is appended with no width check.
        if (lineArray.size == 1) {
            val lastLineSpan = SpannableStringBuilder(sp)
            suffix?.run { lastLineSpan.append(this) }
            suffix?.run { sp.append(this) }
            return
        } else if (lineArray.size > 1) {
            val lastLineSp = lineArray.last()
            // When the last line plus the suffix is wider than limitWidth, "..." is put in front
            // of the suffix.
            val lastWidth = paint.measureText(lastLineSp.toString()) + paint.measureText(suffix.toString())
            val modifySuffix = if (lastWidth > limitWidth) {
                "..." + suffix
            } else {
                suffix
            }
            val suffixWidth = paint.measureText(modifySuffix.toString())

            var modifyLastSpan: CharSequence = lastLineSp
            var index = lastLineSp.length
            // Drops characters from the end of the last line until it fits beside the suffix; if
            // no prefix fits, the whole line is kept.
            while (index > 0) {
                if (paint.measureText(lastLineSp.subSequence(0, index).toString()) + suffixWidth <= limitWidth) {
                    modifyLastSpan = lastLineSp.subSequence(0, index)
                    break
                }
                index -= 1
            }
            if (lineArray[0] != null) {
                // Keeps the first line and one separator character after it, and replaces
                // everything after that with the trimmed last line, so middle lines are dropped;
                // e.g. lines A, B, C become A, separator, trimmed C, then the suffix.
                sp.replace(lineArray[0].length + 1, sp.length, modifyLastSpan)
                sp.append(modifySuffix)
            } else {
                // Rebuilds all lines joined by "\n", with the trimmed last line and the suffix at
                // the end.
                sp.clear()
                lineArray.forEachIndexed { i, span ->
                    if (i != lineArray.size - 1) {
                        sp.append(span).append("\n")
                    } else {
                        sp.append(modifyLastSpan).append(modifySuffix)
                    }
                }
            }
        } else {
            // When splitting yields no lines, the suffix is appended as is.
            sp.append(suffix)
        }
    }

    private fun getEmailDisplayName(param: CalendarCgi.ScheduleSourceInfo.EmailParam?): String {
        // Name and email are combined with nameWithEmail, otherwise whichever is non-empty is
        // used; a null param or two empty fields give "".
        if (param == null) {
            return ""
        }
        val name = ByteStringUtil.utf8String(param.name)
        val email = ByteStringUtil.utf8String(param.email)
        var n = ""
        if (name.isNotEmpty() && email.isNotEmpty()) {
            n = WwUtil.getString(StringRes.nameWithEmail, name, email)
        } else if (name.isNotEmpty()) {
            n = name
        } else if (email.isNotEmpty()) {
            n = email
        }
        return n
    }

    /**
     * 根据规则，自动设置长度
     *
     * @param paint 画笔
     * @param name1 第一个名字
     * @param name2 第二个名字
     * @param limitLen 期望的总长度
     * @param suffix 拼接在结果末尾的后缀
     * @param spannableString 最后的拼接结果
     */
    private fun limitNameAuto(paint: Paint, limitWidth: Int, name1: String?, name2: String?,
                              limitLen: Int, suffix: String?, spannableString: SpannableStringBuilder?) {
        if (name1 == null) {
            return
        }
        try {
            val sufLen = suffix?.length ?: 0

            // A single name gets both budgets minus the suffix, falling back to limitLen alone if
            // that is negative; e.g. limitLen 10 with a 25-character suffix gives -5, so 10 is
            // used.
            if (name2 == null) {
                var len = limitLen * 2 - sufLen
                len = if (len < 0) {
                    limitLen
                } else {
                    len
                }
                limitNameLen(paint, limitWidth, name1, len, spannableString)
            } else if (name1.length + name2.length <= limitLen * 2 - sufLen) {
                spannableString?.append(name1)?.
                        append(WwUtil.getString(StringRes.nameSeparator))?.
                        append(name2)
            } else {
                // Otherwise name1 gets limitLen, and name2 gets limitLen plus what name1 left
                // unused, minus the suffix; e.g. limitLen 10, a 3-character name1 and a
                // 4-character suffix give name2 a budget of 13.
                val extra = limitLen - name1.length
                //让name2多出（或缺）name1的长度
                val extraNow = if (extra < 0) {
                    0
                } else {
                    extra
                }
                limitNameLen(paint, limitWidth, name1, limitLen, spannableString)
                spannableString?.append(WwUtil.getString(StringRes.nameSeparator))
                limitNameLen(paint, limitWidth, name2, limitLen + extraNow - sufLen, spannableString)
            }
            // The suffix only follows non-empty output.
            if (spannableString != null && spannableString.isNotEmpty() && suffix != null) {
                spannableString.append(suffix)
            }
        } catch (e: Exception) {
            Logger.error(TAG, "limitNameAuto", e)
        }
    }

    /**
     * 设置名字限制长度
     *
     * @param limitLen 名字的最大长度
     */
    private fun limitNameLen(paint: Paint, limitWidth: Int, name: CharSequence?, limitLen: Int, builder: SpannableStringBuilder?, iconSpan: DocIconSpan? = null) {
        if (builder == null || name == null) {
            return
        }
        try {
            var modifyName: CharSequence = name
            // Only the builder's last line counts toward the width check.
            val sp = StringUtils.splitBy(builder, StringUtils.lineSeparator())
            val tempSpan = if (sp.size != 0) {
                sp.last()
            } else {
                ""
            }

            val str = "..."
            val strWidth = paint.measureText(str)
            val tSpan = WwUtil.getString(StringRes.nameSeparator)
            val tSpanWidth = paint.measureText(tSpan)

            // The icon allowance is the icon drawable's intrinsic width; without an icon, or if
            // that fails, it is twice the width of sampleText.
            val iconWidth = try {
                iconSpan?.drawable?.intrinsicWidth?.toFloat() ?: 2 * paint.measureText(sampleText)
            } catch (e: Exception) {
                Logger.error(TAG, "limitNameLen", e)
                2 * paint.measureText(sampleText)
            }
            val totalWidth = paint.measureText(name.toString()) + paint.measureText(tempSpan.toString()) + iconWidth

            // Overflow is judged on the name width plus the current last line plus the icon
            // allowance.
            if (totalWidth > limitWidth) {
                if (builder.isNotEmpty()) {
                    //builder存在字符而且另起一行，才加
                    if (sp.size == 1) {
                        // A newline is added only while the builder is a single line, so text
                        // wraps onto a second line at most once; later overflowing names stay on
                        // the last line.
                        builder.append("\n")
                    }
                }
                // Finds the longest prefix whose width, plus "...", a separator and the icon
                // allowance, fits in limitWidth; if none fits, modifyName stays the full name.
                for (i in name.length downTo 1) {
                    if (paint.measureText(name.subSequence(0, i).toString()) + strWidth + tSpanWidth + iconWidth <= limitWidth) {
                        modifyName = name.subSequence(0, i)
                        break
                    }
                }
                // The shortened name with "..." is written only into an empty builder; a non-empty
                // builder gets the full name after the optional newline.
                if (builder.isEmpty()) {
                    builder.append(modifyName)
                    builder.append(str)
                } else {
                    builder.append(name)
                }
            } else {
                builder.append(name)
            }
        } catch (e: Exception) {
            Logger.error(TAG, "limitNameLen", e)
        }
    }

    private fun loadScaledBitmap(resId: Int, width: Int, height: Int): Bitmap? {
        // In dark mode the drawable is tinted with iconTintColor before conversion.
        val drawable = if (WwUtil.isDarkMode()) {
            ImageUtils.tintDrawable(WwUtil.getDrawable(resId), WwUtil.getColor(ColorRes.iconTintColor))
        } else {
            WwUtil.getDrawable(resId)
        }

        var bitmap = BitmapUtils.drawableToBitmap(drawable)

        // Returns null when the drawable can't be converted; the callers in onResult assert
        // non-null with !!.
        if (bitmap == null) {
            Logger.verbose(TAG, "imageScale", "bitmap is null!")
            return null
        } else {
            // Scale factors are target over source on each axis, e.g. a 100-pixel-wide source
            // drawn at 50 pixels gives 0.5; createBitmap with filtering on smooths the result.
            val mWidth = bitmap.width
            val mHeight = bitmap.height

            // CREATE A MATRIX FOR THE MANIPULATION
            val matrix = Matrix()
            // RESIZE THE BIT MAP
            matrix.postScale(width.toFloat() / mWidth.toFloat(), height.toFloat() / mHeight.toFloat())
            // "RECREATE" THE NEW BITMAP
            return Bitmap.createBitmap(bitmap, 0, 0, mWidth, mHeight, matrix, true)
        }
    }

    /**
     * @param span      前一部分
     * @param suffix    后一部分
     * @param uin       span uin，根据是否为微信用户给后一部分设置不同的字体颜色
     */
    private fun buildSuffixSpan(span: String?,
                                suffix: String?, uin: Long): SpannableStringBuilder {
        // An empty name returns an empty builder even when a suffix exists, and a missing suffix
        // returns the plain name.
        val spanStringBuilder = SpannableStringBuilder()
        if (span.isNullOrEmpty()) {
            return spanStringBuilder
        }

        spanStringBuilder.append(span)
        if (suffix.isNullOrEmpty()) {
            return spanStringBuilder
        }

        // The colour span starts at the added space, so it covers " suffix"; isWeixinXidUser picks
        // weixinSuffixColor, and all other users get suffixColor.
        val suffixStartIndex = spanStringBuilder.length
        spanStringBuilder.append(" $suffix")
        if (BaseUser.isWeixinXidUser(uin)) {
            val greenColor = ForegroundColorSpan(WwUtil.getColor(ColorRes.weixinSuffixColor))
            spanStringBuilder.setSpan(greenColor, suffixStartIndex, spanStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            val greenColor = ForegroundColorSpan(WwUtil.getColor(ColorRes.suffixColor))
            spanStringBuilder.setSpan(greenColor, suffixStartIndex, spanStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanStringBuilder
    }

    /**
     * Receives the schedule id as a UTF-8 string (or "" when there is no event) and the finished
     * label, which is "" when nothing can be shown.
     */
    interface NamesCallback {
        fun onNamesReady(belongUin: String?, nameSpannableString: CharSequence?)
    }
}

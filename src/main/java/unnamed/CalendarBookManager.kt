/*
 * Gathers calendar books from three sources and answers ownership, sharing, permission and color
 * questions about them, all through a companion object that Java can call statically. loadCalendar
 * picks a source by book type: 1 searches the phone's calendar accounts through
 * SystemCalendarManager, 2 reads CalendarService synchronously, and 3 walks the protocol accounts
 * and then their folders in two nested asynchronous callbacks, turning the matched folder into a
 * CalendarDetail with folderToDetail. Each result is wrapped in a WrapCalendarDetail, and its
 * fromType later drives getListType, isVisible and resolveColor. Permission checks compare the
 * current user's vid from IAccount against the detail's createVid and its shares. Colors come
 * either from a raw stored value or from an index into the fixed eight-entry palette.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarSourceInfo
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleDetail
import com.tencent.wework.foundation.model.pb.CalendarCgi.ShareInfo
import com.tencent.wework.foundation.model.pb.WwCalendar.CalCalendarBook
import com.tencent.wework.foundation.model.pb.WwCalendar.CalOccurrence
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol.CalendarAccountInfo
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol.CalendarFolder
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.logic.CalendarProtocolService
import com.tencent.weworklocal.foundation.logic.CalendarService

class CalendarBookManager {

    companion object {
        /** The form the callers use: CalendarBookManager.helper.x, a static field for Java. */
        @JvmField
        val helper = this

        private val tag = "CalendarBookManager"

        /**
         * Palette of eight color resources. A folder's color index selects one by modulo in
         * getColorByIndex, so index 9 gives calendar_book_color_2.
         */
        private val colors = intArrayOf(
            R.color.calendar_book_color_1,
            R.color.calendar_book_color_2,
            R.color.calendar_book_color_3,
            R.color.calendar_book_color_4,
            R.color.calendar_book_color_5,
            R.color.calendar_book_color_6,
            R.color.calendar_book_color_7,
            R.color.calendar_book_color_8
        )

        /**
         * Receives one batch of wrapped books. loadAllAccounts calls it once for each account that
         * returns folders, so a caller can get several calls and no final one.
         */
        interface CalendarListCallback {
            fun onList(list: ArrayList<WrapCalendarDetail>)
        }

        /**
         * Receives the loaded book, or null when the chosen source has no match.
         */
        interface CalendarDetailCallback {
            fun onResult(detail: WrapCalendarDetail?)
        }

        /**
         * Receives the matched account and folder together, or two nulls when either one is not
         * found.
         */
        interface CalendarFolderCallback {
            fun onFolder(info: CalendarAccountInfo?, folder: CalendarFolder?)
        }

        @JvmStatic
        fun isCurrentVid(id: String?): Boolean {
            // True only when id equals the text of the application's vid, so a null id is false.
            return id == Application.getInstance().vid.toString()
        }

        fun isExternalVisible(detail: CalendarDetail?): Boolean {
            // True for a book the user neither created nor holds a share in, that has flag bit
            // 32768 but not the pair of bits that hasSubscribedFlag requires.
            return !isCreatedByMe(detail) && !hasShareForCurrentUser(detail) && hasExtraFlag(detail) && !hasSubscribedFlag(detail)
        }

        fun getColors(): IntArray {
            // Returns the palette array itself, so a write into the result changes what
            // getColorByIndex returns for every caller.
            return colors
        }

        @JvmStatic
        fun hasShareForCurrentUser(detail: CalendarDetail?): Boolean {
            // The vid is read once and then compared with each share entry in order. A null detail
            // or null shares gives false.
            val vid: Long = IAccount.get().getCurrentVid()
            if (detail != null && detail.shares != null) {
                for (si in detail.shares) {
                    if (si.vid == vid) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun isCreatedByMe(detail: CalendarDetail?): Boolean {
            return detail != null && detail.createVid == IAccount.get().getCurrentVid()
        }

        /**
         * Dispatches on the book type. A null type or calendarId returns without calling the
         * callback, and so does any type other than 1, 2 or 3, so callers cannot count on the
         * callback firing.
         */
        fun loadCalendar(accountId: String?, calendarId: String?, type: Int?, callback: CalendarDetailCallback) {
            type ?: return
            calendarId ?: return
            if (type == 1) {
                loadCalendarFromServer(calendarId, callback)
            } else if (type == 2) {
                // Type 2 reads synchronously and calls back on the calling thread. The lookup
                // result is wrapped as it is, with no null check here.
                val c = CalendarService.getService().GetCalendarById(calendarId)
                callback.onResult(WrapCalendarDetail(c, WrapCalendarDetail.TYPE_2))
            } else if (type == 3) {
                // Type 3 takes two asynchronous steps: it first finds the account by accountId,
                // then finds the folder whose folderId text equals calendarId inside that account.
                CalendarProtocolService.getService().GetAllProfile(object : CalendarProtocolService.AllProfileCallback {
                    override fun onGetAllProfile(result: Array<CalendarAccountInfo>?) {
                        var cf: CalendarFolder? = null
                        var info: CalendarAccountInfo? = null
                        if (result != null) {
                            // An empty accountId matches no account, which ends in a null result.
                            // The loop does not break, so when several accounts share the id the
                            // last one wins.
                            if (!TextUtils.isEmpty(accountId)) {
                                for (ac in result) {
                                    if (ac.accountId.toText() == accountId) {
                                        info = ac
                                    }
                                }
                            }
                        }
                        // Copied to a val so that the non-null smart cast still holds inside the
                        // nested folder callback.
                        val account = info
                        if (account != null) {
                            CalendarProtocolService.getService().GetProfileCalendarList(account, object : CalendarProtocolService.AllCalendarFolderCallback {
                                override fun onGetAllCalendarFolder(calFolders: Array<CalendarFolder>?) {
                                    if (calFolders != null) {
                                        for (folder in calFolders) {
                                            if (folder.folderId.toText() == calendarId) {
                                                // cf is captured and written from inside the
                                                // callback. As with accounts, the last matching
                                                // folder wins.
                                                cf = folder
                                            }
                                        }
                                    }
                                    val found = cf
                                    if (found != null) {
                                        // The display name is the CalDAV description when that is
                                        // present and non-empty, and otherwise the account user
                                        // name.
                                        val name = if (account.caldavInfo != null && !TextUtils.isEmpty(account.caldavInfo.description.toText())) {
                                            account.caldavInfo.description.toText()
                                        } else {
                                            account.username.toText()
                                        }
                                        val detail = folderToDetail(found)
                                        val tmp = WrapCalendarDetail(detail, WrapCalendarDetail.TYPE_3, name, account.accountId.toText(), account.email.toText(), account.accountType, account.mailType)
                                        // calendarId on the wrap holds the folder's privilege
                                        // bits, which isSharedCalendar later tests for bit 2.
                                        tmp.calendarId = found.privilege.toLong()
                                        callback.onResult(tmp)
                                    } else {
                                        callback.onResult(null)
                                    }
                                }
                            })
                        } else {
                            callback.onResult(null)
                        }
                    }
                })
            }
        }

        fun loadByOccurrence(occurrence: CalOccurrence?, detailCallback: CalendarDetailCallback) {
            // Any missing link from occurrence to calendarBook gives a null type or id.
            // loadCalendar then returns without calling detailCallback.
            loadCalendar(occurrence?.calendarBook?.accountId?.toText(),
                occurrence?.calendarBook?.id?.toText(),
                occurrence?.calendarBook?.type, detailCallback)
        }

        fun toCalendarDetail(c: CalendarUser): CalendarDetail {
            // Builds a detail for a phone calendar. The owner account becomes calId, which is what
            // loadCalendarFromServer matches and what isSystemCalendar looks up. The phone
            // calendar's own id goes into sourceInfo.corpappId.
            val detail = CalendarDetail()
            detail.calId = c.ownAccount.toBytes()
            detail.title = c.accountName.toBytes()
            detail.color = c.color
            detail.sourceInfo = CalendarSourceInfo()
            detail.sourceInfo.corpappId = c.calendarId.toLong()
            return detail
        }

        fun loadCalendarFromServer(calendarId: String, callback: CalendarDetailCallback) {
            // Only reads when calendar read access is granted. The first user whose owner account
            // equals calendarId is wrapped as type 1, and no access or no match reports null.
            if (SystemCalendarManager.canReadCalendar()) {
                SystemCalendarManager.queryCalendarUsers(object : CalendarUserCallback {
                    override fun onUsersLoaded(result: ArrayList<CalendarUser>) {
                        for (user in result) {
                            if (TextUtils.equals(calendarId, user.ownAccount)) {
                                callback.onResult(WrapCalendarDetail(toCalendarDetail(user), WrapCalendarDetail.TYPE_1))
                                return
                            }
                        }
                        callback.onResult(null)
                    }
                })
            } else {
                callback.onResult(null)
            }
        }

        fun loadAllAccounts(callback: CalendarListCallback) {
            // Requests each kept account's folders separately and delivers one list per account.
            // Nothing is delivered for skipped accounts or for accounts whose folder array is null
            // or empty.
            CalendarProtocolService.getService().GetAllProfile(object : CalendarProtocolService.AllProfileCallback {
                override fun onGetAllProfile(result: Array<CalendarAccountInfo>?) {
                    if (result != null) {
                        for (account in result) {
                            Logger.log(tag, "###" + account.accountId.toText() + " -  " + account.accountStatus + " - " + account.isFromMail + "  - " + account.syncMailCalendar)
                            // Accounts from mail are skipped unless their mail calendar sync is
                            // on, and accounts with status 5 are skipped as well.
                            if (account.isFromMail && !account.syncMailCalendar) {
                                continue
                            }
                            if (account.accountStatus == 5) {
                                continue
                            }
                            CalendarProtocolService.getService().GetProfileCalendarList(account, object : CalendarProtocolService.AllCalendarFolderCallback {
                                override fun onGetAllCalendarFolder(calFolders: Array<CalendarFolder>?) {
                                    if (!WwUtil.isEmptyArray(calFolders)) {
                                        val items = ArrayList<WrapCalendarDetail>()
                                        for (folder in calFolders!!) {
                                            if (isValidFolder(folder)) {
                                                val detail = folderToDetail(folder)
                                                // Only the first valid folder of an account gets the
                                                // account title. Later items get null as their name,
                                                // so a consumer sees the name once per account.
                                                if (items.isEmpty()) {
                                                    val title = if (account.caldavInfo != null && !TextUtils.isEmpty(account.caldavInfo.description.toText())) {
                                                        account.caldavInfo.description.toText()
                                                    } else {
                                                        account.username.toText()
                                                    }
                                                    items.add(WrapCalendarDetail(detail, WrapCalendarDetail.TYPE_3,
                                                        title, account.accountId.toText(), account.email.toText(), account.accountType, account.mailType))
                                                } else {
                                                    items.add(WrapCalendarDetail(detail, WrapCalendarDetail.TYPE_3, null,
                                                        account.accountId.toText(), account.email.toText(), account.accountType, account.mailType))
                                                }
                                            }
                                        }
                                        // An account whose folders all fail isValidFolder still
                                        // produces a call with an empty list.
                                        callback.onList(items)
                                    }
                                }
                            })
                        }
                    }
                }
            })
        }

        @JvmStatic
        fun isCurrentUserCalendar(detail: CalendarDetail?): Boolean {
            // The calId text is compared with the vid. A null detail or calId yields null, which
            // never equals the string, so the result is false.
            return detail?.calId?.toText() == IAccount.get().getVid().toString()
        }

        fun isSubscribed(calId: String): Boolean {
            // Reads only the cached calendar. The result is true when the cache holds this exact
            // calId and its user-calendar flag has bit 65536; a cache miss gives false.
            val detail = CalendarService.getService().GetCachedCalendar(calId)
            Logger.log(tag, "isSubscribedCalendar GetCalendar ${calId} ==> ${detail?.toStr() ?: "null"}")
            var subscribed = false
            if (detail?.calId?.toUtf8String() == calId) {
                subscribed = WwUtil.hasFlag(detail.usrCal?.flag ?: 0L, 65536)
            }
            Logger.log(tag, "isSubscribedCalendar calId:${calId} ${subscribed}")
            return subscribed
        }

        @JvmStatic
        fun hasSubscribedFlag(detail: CalendarDetail?): Boolean {
            // Both bits are needed: 32768 on the detail flag and 65536 on the user-calendar flag.
            // For example, detail flag 32768 with a usrCal flag of 0 gives false, and missing
            // parts count as 0.
            return (((detail?.flag ?: 0L) and 32768L) != 0L)
                    && (((detail?.usrCal?.flag ?: 0L) and 65536L) != 0L)
        }

        fun folderToDetail(folder: CalendarFolder): CalendarDetail {
            val detail = CalendarDetail()
            detail.calId = folder.folderId
            detail.title = folder.name
            // The folder color is a palette index and is resolved to a color right away, so the
            // detail holds an actual color rather than the index.
            detail.color = getColorByIndex(folder.color)
            // Flag bit 8192 is set when the privilege has neither bit 2 nor bit 4, and cleared
            // otherwise. For example, privilege 1 sets it and privilege 4 clears it.
            if ((!WwUtil.hasFlag(folder.privilege, 2)) && (!WwUtil.hasFlag(folder.privilege, 4))) {
                detail.flag = detail.flag or 8192L
            } else {
                detail.flag = detail.flag and 8192L.inv()
            }
            return detail
        }

        fun getPermission(detail: CalendarDetail?): Int {
            // Returns 2 for a null detail and 1 for a book the user created. Otherwise it returns
            // the permission of the first share with the current vid, or 1 when the user has no
            // share.
            if (detail == null) {
                return 2
            }
            var permission = 1
            if (detail.createVid != IAccount.get().getCurrentVid()) {
                for (si in detail.shares) {
                    if (si.vid == IAccount.get().getCurrentVid()) {
                        permission = si.permission
                        break
                    }
                }
            }
            return permission
        }

        fun isInCorp(detail: CalendarDetail?): Boolean {
            // True when calId text equals the corp id. isInCorpOrSaas also accepts the saas corp
            // id.
            return detail?.calId?.toText() == IAccount.get().corpId.toString()
        }

        fun isInCorpOrSaas(detail: WrapCalendarDetail?): Boolean {
            return detail?.detail?.calId?.toText() == IAccount.get().corpId.toString()
                    || detail?.detail?.calId?.toText() == IAccount.get().saasCorpId.toString()
        }

        fun isCorpBook(calendarBook: CalCalendarBook?): Boolean {
            return calendarBook?.id?.toText() == IAccount.get().corpId.toString()
        }

        fun isValidFolder(folder: CalendarFolder): Boolean {
            // A folder counts only when its folderId is not empty. The loaders drop folders that
            // fail this check.
            if (WwUtil.isEmpty(folder.folderId)) {
                return false
            }
            return true
        }

        /**
         * A calendar of the phone's own calendar provider that the user chose to show: such calendars
         * carry their owner account as calId (toCalendarDetail), and the chosen accounts are the set
         * that CalendarConfig3.getCalendarAccountSet reads.
         */
        fun isSystemCalendar(calId: String?): Boolean {
            // The set is read from the common config on every call. A null calId returns false
            // without reading it.
            return calId != null && ConfigFactory.getInstance().commonConfig
                .getStringSet("KEY_CALENDAR_ENABLE_CALENDAR_ACCOUNT", HashSet()).contains(calId)
        }

        fun isThirdType(calendar: CalendarDetail?): Boolean {
            return calendar?.type == 3
        }

        fun getCurrentVidString(): String {
            return IAccount.get().getVid().toString()
        }

        @JvmStatic
        fun isOwnedWithNoShares(detail: CalendarDetail?): Boolean {
            // A null shares list yields a null size, which is not 0, so only an empty list counts
            // as no shares.
            return isCreatedByMe(detail) && detail?.shares?.size == 0
        }

        @JvmStatic
        fun hasSharePermission(detail: CalendarDetail?): Boolean {
            var share: ShareInfo? = null
            // True only when the current user's first share entry has permission 2. The creator
            // with no share entry of their own gets false.
            if (detail == null || detail.shares == null || detail.shares.isEmpty()) {
                return false
            }
            val vid = IAccount.get().getCurrentVid()
            for (si in detail.shares) {
                if (si.vid == vid) {
                    share = si
                    break
                }
            }
            if ((share == null) || (share?.permission != 2)) {
                return false
            } else {
                return true
            }
        }

        /**
         * 此函数不做可见性判断
         */
        @JvmStatic
        fun isSharedCalendar(calendar: WrapCalendarDetail?): Boolean {
            if (calendar == null) {
                return false
            }
            // True for account type 2, or when calendarId has bit 2; loadCalendar sets calendarId
            // from the folder privilege for type 3 books.
            if (calendar?.accountType == 2) {
                return true
            }
            if (WwUtil.hasFlag(calendar.calendarId, 2)) {
                return true
            }
            return false
        }

        @JvmStatic
        fun hasExtraFlag(detail: CalendarDetail?): Boolean {
            // Tests flag bit 32768 alone. hasSubscribedFlag tests the same bit together with the
            // user-calendar bit 65536.
            return ((detail?.flag ?: 0L) and 32768L) != 0L
        }

        fun isPersonalType(detail: CalendarDetail?): Boolean {
            return detail != null && detail.type == 1
        }

        fun isCreatedByOthers(detail: CalendarDetail?): Boolean {
            // A type 1 book whose createVid differs from IAccount.getVid(). A null detail fails
            // the type check and gives false.
            return isPersonalType(detail)
                    && (detail?.createVid != IAccount.get().getVid())
        }

        fun loadProfileCalendar(accountId: String, calendarId: String, callback: CalendarFolderCallback) {
            // Works like the type 3 path of loadCalendar but hands back the raw account and
            // folder, and folders must also pass isValidFolder. Each branch shown ends in one
            // onFolder call, with a null pair for a null account list, a missing account or no
            // matching folder.
            CalendarProtocolService.getService().GetAllProfile(object : CalendarProtocolService.AllProfileCallback {
                override fun onGetAllProfile(calAccounts: Array<CalendarAccountInfo>?) {
                    Logger.log(tag, "GetAllProfile : ${calAccounts?.size}")
                    if (calAccounts != null) {
                        var calFolder: CalendarFolder? = null
                        var account: CalendarAccountInfo? = null
                        for (ac in calAccounts) {
                            if (accountId == ac.accountId.toText()) {
                                account = ac
                            }
                        }
                        // This return leaves onGetAllProfile, so no folder request is made.
                        account ?: let {
                            callback.onFolder(null, null)
                            return
                        }
                        CalendarProtocolService.getService().GetProfileCalendarList(account, object : CalendarProtocolService.AllCalendarFolderCallback {
                            override fun onGetAllCalendarFolder(calFolders: Array<CalendarFolder>?) {
                                Logger.log(tag, "GetProfileCalendarList : ${calFolders?.size}")
                                if (!WwUtil.isEmptyArray(calFolders)) {
                                    for (folder in calFolders!!) {
                                        if (isValidFolder(folder) && folder.folderId.toText() == calendarId) {
                                            calFolder = folder
                                        }
                                    }
                                }
                                // This return leaves only the folder callback. The log line below
                                // therefore runs only after a successful onFolder.
                                calFolder ?: let {
                                    callback.onFolder(null, null)
                                    return
                                }
                                callback.onFolder(account, calFolder)
                                Logger.log(tag, "folder : ${calFolder?.folderId?.toText()} - ${account?.accountId?.toText()} - ${accountId} - ${calendarId}")
                            }
                        })
                    } else {
                        callback.onFolder(null, null)
                    }
                }
            })
        }

        fun isOwnerType(calendar: WrapCalendarDetail?): Boolean {
            // A null calendar also counts as this type, because getListType falls back to TYPE_2.
            return getListType(calendar) == WrapCalendarDetail.TYPE_2
        }

        /** The book belongs to a mail account (it has the account's address to show). */
        fun hasAccountInfo(calendar: WrapCalendarDetail?): Boolean {
            return calendar != null && !TextUtils.isEmpty(calendar.mailName)
        }

        /**
         * Makes calId the calendar that new events go to. The server keeps one default for the
         * user, so the account and list type of the picked book do not change the call.
         */
        fun setDefaultCalendarBook(accountId: String?, calId: String, fromType: Int, callback: ISuccessCallback) {
            CalendarService.getService().setDefaultCalendar(calId, callback)
        }

        fun isDefaultType(calendar: WrapCalendarDetail?): Boolean {
            return calendar != null && calendar?.fromType == WrapCalendarDetail.TYPE_3
        }

        fun getListType(calendar: WrapCalendarDetail?): Int {
            // A null calendar or a null fromType is treated as TYPE_2.
            return calendar?.fromType ?: WrapCalendarDetail.TYPE_2
        }

        fun isDeletedType(calendar: WrapCalendarDetail?): Boolean {
            // Because of the TYPE_2 fallback, a null calendar is never of this type.
            return getListType(calendar) == WrapCalendarDetail.TYPE_1
        }

        fun isVisible(calendar: WrapCalendarDetail?): Boolean {
            // Type 1 books are never visible, while type 2 and type 3 books always are. Any other
            // type is visible only when isPending is true, and null is rejected before the
            // fallback type applies.
            calendar ?: return false
            if (isDeletedType(calendar)) {
                return false
            }
            if (isOwnerType(calendar) || isDefaultType(calendar) || isSpecialCalendar(calendar)) {
                return true
            }
            return false
        }

        /** A schedule from the special source (CalendarChecks.isSpecialSource); no schedule is not special. */
        @JvmStatic
        fun isSpecialEvent(event: ScheduleDetail?): Boolean {
            return event != null && CalendarChecks.isSpecialSource(event)
        }

        /** A mail calendar whose account and mail type allow editing (WrapCalendarDetail.isAccountMailTypeMatch). */
        @JvmStatic
        fun isMailBookEditable(calendar: WrapCalendarDetail?): Boolean {
            return calendar != null && calendar.isAccountMailTypeMatch()
        }

        /** The id of the default calendar, or null when there is none. */
        fun getDefaultSourceId(): String? {
            val defaultBook = CalendarService.getService().GetDefaultCalendar() ?: return null
            return defaultBook.calId.toUtf8String()
        }

        @JvmStatic
        fun isSpecialCalendar(calendar: WrapCalendarDetail?): Boolean {
            // A null calendar or a null isPending gives false.
            return (calendar?.isPending) ?: false
        }

        fun getDetailColor(calendar: WrapCalendarDetail?): Int {
            // A missing detail gives color 0, which resolveColor turns into the fallback color.
            var color = calendar?.detail?.color ?: 0
            return resolveColor(color, getListType(calendar))
        }

        /**
         * A negative value is always returned as is: as an ARGB int its top bit is set, so its
         * alpha is at least 128. For type 2, a positive value is read as RGB digits. For type 3,
         * zero or a positive value is a palette index, so 0 gives the first palette color. For any
         * other type, a non-negative value gives the fallback.
         */
        fun resolveColor(color: Int, listType: Int): Int {
            var parseColor = WwUtil.getColor(R.color.calendar_book_fallback_color)
            if (WrapCalendarDetail.TYPE_2 == listType) {
                // 0 表示未设置颜色，保留默认色
                if (color > 0) {
                    try {
                        // For type2 a positive value is read as RGB digits. For example 16711680
                        // formats to "#ff0000" and parses as opaque red. Color.parseColor accepts
                        // only 6 or 8 hex digits, so a short value like 255 is zero-padded to
                        // "#0000ff".
                        val format = String.format("#%06x", Math.abs(color))
                        parseColor = Color.parseColor(format)
                    } catch (e: Exception) {
                        Logger.log(tag, "getColor- ", e.message)
                    }
                } else if (color < 0) {
                    parseColor = color
                }
            } else if (WrapCalendarDetail.TYPE_3 == listType) {
                if (color >= 0) {
                    parseColor = getColorByIndex(color)
                } else {
                    parseColor = color
                }
            } else if (color < 0) {
                parseColor = color
            }
            Logger.log(tag, "color: ${color}  - res:  ${parseColor}  - ${String.format("#%02x", Math.abs(parseColor))} - ${String.format("#%08X", parseColor)}")
            return parseColor
        }

        fun normalizeColor(color: Int): Int {
            // 0 becomes the default color resource, and a value with zero alpha gets full alpha,
            // so 0x00ff00 becomes 0xff00ff00. In dark mode the color is then set to alpha 127 and
            // composited over the dark mask color.
            var colorVal = color
            if (colorVal == 0) {
                colorVal = getColorRes(R.color.calendar_book_default_color)
            } else if ((colorVal and 0xFF000000.toInt()) == 0x00000000) {
                colorVal = colorVal or 0xFF000000.toInt()
            }
            return if (WwUtil.isDarkMode()) {
                ColorAlphaUtil.composite(ColorAlphaUtil.setAlpha(colorVal, (255 * 0.5).toInt()), WwUtil.getColor(R.color.calendar_book_dark_mask))
            } else {
                colorVal
            }
        }

        fun getColorByIndex(index: Int): Int {
            // The index is taken modulo 8, so 10 selects calendar_book_color_3. The index must be
            // non-negative, because Kotlin's % keeps the sign of the left operand.
            return WwUtil.getColor(getColors()[(index) % getColors().size])
        }

        /**
         * Whether the current user may add or change schedules in this calendar: any present
         * calendar that is not shared with the user read-only.
         */
        @JvmStatic
        fun isWritable(calendar: WrapCalendarDetail?): Boolean {
            return calendar != null && !isSharedReadOnly(calendar)
        }

        @JvmStatic
        fun isSharedReadOnly(calendar: WrapCalendarDetail?): Boolean {
            // True only when a user who is not the creator has permission 3 in the first share
            // entry for their vid. The creator, a user with no entry, or a null detail gives
            // false.
            val detail = calendar?.detail ?: return false
            if (detail.createVid != IAccount.get().getCurrentVid()) {
                for (si in detail.shares) {
                    if (si.vid == IAccount.get().getCurrentVid()) {
                        return si.permission == 3
                    }
                }
            } else {
                return false
            }
            return false
        }

        fun hasShares(detail: CalendarDetail?): Boolean {
            // True when shares is present and non-empty. It does not check whose shares they are.
            return !(detail?.shares == null || detail.shares.isEmpty())
        }

        /**
         * Whether the current user, not the book's creator, has share permission 1 (may add schedules but edit only
         * where the schedule's creator is the book's creator; see canEditCalendar for 1, 2 and 4).
         */
        @JvmStatic
        fun isCreatorOnlyEdit(detail: CalendarDetail?): Boolean {
            if (detail == null || detail.createVid == IAccount.get().getCurrentVid()) {
                return false
            }
            return detail.shares?.firstOrNull { it?.vid == IAccount.get().getCurrentVid() }?.permission == 1
        }

        @JvmStatic
        fun hasSharePermission4(detail: CalendarDetail?): Boolean {
            // Same as hasSharePermission but for permission 4. Null entries in shares are stepped
            // over by the safe call.
            var share: ShareInfo? = null
            if (detail == null || detail.shares == null || detail.shares.isEmpty()) {
                return false
            }
            val vid = IAccount.get().getCurrentVid()
            detail.shares?.let {
                for (si in it) {
                    if (si?.vid == vid) {
                        share = si
                        break
                    }
                }
            }
            if ((share == null) || (share?.permission != 4)) {
                return false
            } else {
                return true
            }
        }

        @JvmStatic
        fun canEditCalendar(calendar: WrapCalendarDetail?): Boolean {
            // The creator, checked by isSelf, may always edit. Otherwise the first share entry for
            // the user decides: permissions 1, 2 and 4 allow editing, while 3 or no entry gives
            // false.
            var detail = calendar?.detail
            var ret = false
            if (detail == null) {
                ret = false
            } else if (IAccount.get().isSelf(detail.createVid)) {
                ret = true
            } else {
                for (share in detail.shares) {
                    if (IAccount.get().isSelf(share.vid)) {
                        ret = (share.permission == 4)
                                || (share.permission == 2)
                                || (share.permission == 1)
                        break
                    }
                }
            }
            return ret
        }

        @JvmStatic
        fun canManageCalendar(calendar: WrapCalendarDetail?): Boolean {
            // Narrower than canEditCalendar, since permission 1 does not count here. The creator
            // check compares with getCurrentVid rather than isSelf.
            var detail = calendar?.detail
            var ret = false
            when {
                detail == null -> ret = false
                detail.createVid == IAccount.get().getCurrentVid() -> ret = true
                else -> {
                    for (share in detail.shares) {
                        if (share.vid == IAccount.get().getCurrentVid()) {
                            ret = (share.permission == 2)
                                    || (share.permission == 4)
                            break
                        }
                    }
                }
            }
            return ret
        }

        /**
         * 此函数不做可见性判断
         */
        @JvmStatic
        fun isOwnCalendarByCalId(detail: CalendarDetail?): Boolean {
            // Compares calId text with the application's vid, in the same way as
            // isCurrentUserCalendar does with IAccount.getVid().
            return detail?.calId?.toText() == Application.getInstance().getVid().toString()
        }

        @JvmStatic
        fun hasThirdSourceId(detail: ScheduleDetail?): Boolean {
            // True when thirdDetail's wwSourceId is not empty by WwUtil.isEmpty.
            val thirdWwSourceId = detail?.thirdDetail?.wwSourceId
            if (WwUtil.isEmpty(thirdWwSourceId)) {
                return false
            }
            return true
        }

        @JvmStatic
        fun isOwnedOrShared(detail: CalendarDetail?): Boolean {
            // && binds tighter than ||, so this reads: (created by me and has any shares) or
            // shared with me.
            return isCreatedByMe(detail) && hasShares(detail) || hasShareForCurrentUser(detail)
        }
    }
}

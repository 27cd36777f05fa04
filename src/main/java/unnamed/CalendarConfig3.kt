/*
 * Stores and reads calendar preferences for the current user. Small flags, string sets and
 * per-account keys go to ConfigFactory's common config. The structured Common.GlobalCalendar
 * record (durations, reminders, week start, lunar display, hidden calendars and day-part
 * boundaries) goes through ProfileSettings under Common.cMDCALENDARSETTING, and a separate copy,
 * selected by a trailing true argument, serves ids that CalendarBookManager.isCurrentVid accepts.
 * Every GlobalCalendar setter reads the whole record, changes some fields and writes it back, so
 * the read may itself seed and save defaults first. The default calendar book is stored locally as
 * an id and type, and getDefaultCalendarAsync turns them into a WrapCalendarDetail, falling back
 * to the service's default calendar, a sync and a list scan.
 */
package unnamed

import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.calendar.CalendarMainFragment
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol.CalendarAccountInfo
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol.CalendarFolder
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.logic.ProfileSettings
import kotlin.jvm.internal.Ref

class CalendarConfig3 {
    /** A boolean of the common config under the key; the default when none is stored. */
    fun readBoolean(key: String, defaultValue: Boolean): Boolean {
        return ConfigFactory.getInstance().commonConfig.getBoolean(key, defaultValue)
    }

    companion object {
        /**
         * JvmField makes sInstance a plain static field for Java callers, with no Companion
         * accessor.
         */
        @JvmField
        val sInstance = CalendarConfig3()

        private val logTag: String = "CalendarConfig"

        /**
         * Key prefixes for the common config. Callers append AccountProvider's gid or vid where a
         * value is per account: view mode, default book and isMarkReadEnabled's flag use gid,
         * while ignored accounts and the shortcut remark use vid. The other keys are used bare.
         */
        private val keyEnableReadFromSystem = "KEY_CALENDAR_ENABLE_READ_FROM_SYSTEM"
        private val keyEnableCalendarAccount = "KEY_CALENDAR_ENABLE_CALENDAR_ACCOUNT"
        private val keyShrinkCalendar = "KEY_CALENDAR_SHRINK_CALENDAR"
        private val keyStartTime = "KEY_CALENDAR_START_TIME"
        private val keyTodoTab = "KEY_CALENDAR_TODO_TAB"
        private val keyActivityBottomTab = "KEY_CALENDAR_ACTIVITY_BOTTOM_TAB"
        private val keyMarkRead = "KEY_CALENDAR_MARK_READ"
        private val keyReadTips = "KEY_CALENDAR_READ_TIPS"
        private val keyIsMonthView = "KEY_CALENDAR_IS_MONTH_VIEW"
        private val keyViewMode = "KEY_CALENDAR_VIEW_MODE"
        private val keyDefaultBook = "KEY_CALENDAR_DEFAULT_BOOK"
        private val keyDefaultBookMailId = "KEY_CALENDAR_DEFAULT_BOOK_MAIL_ID"
        private val keyDefaultBookType = "KEY_CALENDAR_DEFAULT_BOOK_TYPE"

        private val keyIgnoreAccounts = "KEY_CALENDAR_IGNORE_ACCOUNTS"
        private val keyShortCutRemark = "KEY_CAN_SHOW_SHORT_CUT_REMARK"

        /**
         * The stored set of enabled calendar account emails, or an empty HashSet when none is
         * stored. Its key carries no gid or vid suffix.
         */
        fun getCalendarAccountSet(): Set<String> {
            return ConfigFactory.getInstance().commonConfig.getStringSet(keyEnableCalendarAccount, HashSet())
        }

        /**
         * The key is suffixed with the vid string, so each vid keeps its own set; an empty
         * LinkedHashSet is returned when nothing is stored.
         */
        fun getIgnoredAccountSet(): Set<String> {
            return ConfigFactory.getInstance().commonConfig.getStringSet(
                keyIgnoreAccounts + AccountProvider.get().vid.toString(), LinkedHashSet())
        }

        /**
         * Looks the id up in the hidden list of the matching GlobalCalendar copy; an id is visible
         * unless it appears there exactly.
         */
        fun isCalendarVisible(calendarId: String): Boolean {
            // Ids accepted by isCurrentVid are checked against the SaaS copy of the settings
            // instead of the main one.
            if (CalendarBookManager.isCurrentVid(calendarId)) {
                return isCalendarVisibleInSaas(calendarId)
            }

            val hiddenCalendar = getCalendarSettings().hiddenCalendar
            // A null or empty hidden list means nothing is hidden, so every id counts as visible.
            if (WwUtil.isArrayEmpty(hiddenCalendar)) {
                return true
            }
            for (name in hiddenCalendar) {
                if (calendarId == name) {
                    return false
                }
            }
            return true
        }

        /**
         * Same linear scan as isCalendarVisible, but over the hidden list of the SaaS settings
         * copy.
         */
        fun isCalendarVisibleInSaas(calendarId: String): Boolean {
            val hiddenCalendar = getSaasCalendarSettings().hiddenCalendar
            if (WwUtil.isArrayEmpty(hiddenCalendar)) {
                return true
            }
            for (name in hiddenCalendar) {
                if (calendarId == name) {
                    return false
                }
            }
            return true
        }

        /**
         * Reads the flag stored under keyIsMonthView plus gid, defaulting to true;
         * getCalendarViewMode uses it to pick its default mode.
         */
        fun isMarkReadEnabled(): Boolean {
            val key = keyIsMonthView + AccountProvider.get().gid
            return ConfigFactory.getInstance().commonConfig.getBoolean(key, true)
        }

        /** The tip types the user has already seen (the mail floating bar's and the settings' tips). */
        fun getReadTips(): HashSet<String> {
            // Wraps the stored set in a new HashSet, so callers can edit the result and then hand
            // it to saveReadTips.
            return HashSet(ConfigFactory.getInstance().commonConfig.getStringSet(keyReadTips, HashSet()))
        }

        fun saveReadTips(tips: Set<String>) {
            ConfigFactory.getInstance().commonConfig.putStringSet(keyReadTips, tips)
        }

        /**
         * Adds the id as a decimal string to the keyMarkRead set and writes the set back; adding
         * an id twice leaves one entry. isMonthViewItem reads the same set.
         */
        fun addMonthViewItem(id: Long) {
            val set =
                ConfigFactory.getInstance().commonConfig.getStringSet(keyMarkRead, HashSet())
            set.add(id.toString())
            ConfigFactory.getInstance().commonConfig.putStringSet(keyMarkRead, set)
        }

        fun notifySettingModified() {
            // Listeners on this topic learn only that some calendar setting changed, not which
            // one.
            WwUtil.getEventCenter().publish("EVENT_TOPIC_CALENDAR_SETTING_MODIFIED", 0, 0, 0, 0)
        }

        /**
         * Replaces the enabled account set with an empty one and then notifies listeners.
         */
        fun clearCalendarAccountSet() {
            ConfigFactory.getInstance().commonConfig.putStringSet(keyEnableCalendarAccount, HashSet())
            notifySettingModified()
        }

        /**
         * With calendar true, the email is removed from the enabled account set; with false, it is
         * added to the hidden calendar list through setCalendarHidden(email, false). A null or
         * empty email returns at once, with no notification.
         */
        fun setCalendarAccountChecked(email: String?, calendar: Boolean = true) {
            if (TextUtils.isEmpty(email)) {
                return
            }
            if (calendar) {
                val set = ConfigFactory.getInstance().commonConfig.getStringSet(keyEnableCalendarAccount, HashSet())
                set.remove(email)
                ConfigFactory.getInstance().commonConfig.putStringSet(
                    keyEnableCalendarAccount,
                    set
                )
            } else {
                setCalendarHidden(email!!, false)
            }
            notifySettingModified()
        }

        /**
         * Stored per gid; once written, this value overrides the default that getCalendarViewMode
         * would compute.
         */
        fun setViewMode(newMode: Int) {
            ConfigFactory.getInstance().commonConfig.putInt(
                keyViewMode + AccountProvider.get().gid, newMode
            )
        }

        /**
         * Types 1, 3 and 4 are kept only in the local config and answered at once. Any other type
         * is delegated to the calendar service, and the local record is reset so later reads fall
         * back to the service.
         */
        fun setDefaultCalendarBook(mailId: String?, calId: String, bookType: Int, ok: ISuccessCallback?) {
            if (bookType == WrapCalendarDetail.getType1()
                || bookType == WrapCalendarDetail.getType3()
                || bookType == WrapCalendarDetail.getType4()) {
                // A null mailId leaves any previously stored mail id in place;
                // getDefaultCalendarAsync reads it only for type 3.
                if (mailId != null) {
                    ConfigFactory.getInstance().commonConfig
                        .putString(keyDefaultBookMailId + AccountProvider.get().gid, mailId)
                }
                ConfigFactory.getInstance().commonConfig
                    .putString(keyDefaultBook + AccountProvider.get().gid, calId)
                ConfigFactory.getInstance().commonConfig
                    .putInt(keyDefaultBookType + AccountProvider.get().gid, bookType)
                if (ok != null) {
                    // The callback gets 0 synchronously, before setDefaultCalendarBook returns.
                    ok.onResult(0)
                }
            } else {
                // Storing type 2 with an empty book id makes getDefaultBook return ("", type 2),
                // so getDefaultCalendarAsync goes straight to fetchDefaultCalendar and asks the
                // service.
                ConfigFactory.getInstance().commonConfig
                    .putInt(keyDefaultBookType + AccountProvider.get().gid, WrapCalendarDetail.getType2())
                ConfigFactory.getInstance().commonConfig
                    .putString(keyDefaultBook + AccountProvider.get().gid, "")
                // DefaultCalendarSetCallback forwards the service's result code to ok and logs it
                // with calId.
                CalendarService.getService().setDefaultCalendar(calId, DefaultCalendarSetCallback(ok, calId))
            }
        }

        /**
         * Global flag with no account suffix; listeners are notified after the write.
         */
        fun setReadFromSystemEnabled(enabled: Boolean) {
            ConfigFactory.getInstance().commonConfig.putBoolean(keyEnableReadFromSystem, enabled)
            notifySettingModified()
        }

        /**
         * Read-modify-write of the whole record with no completion callback.
         */
        fun setShowLunar(showLunar: Boolean) {
            val settings = getCalendarSettings()
            settings.showLunar = showLunar
            ProfileSettings.getService()!!.setValue(Common.cMDCALENDARSETTING, settings, null)
        }

        /**
         * Replaces the whole set for the current vid; callers pass the complete new set.
         */
        fun setIgnoredAccounts(ignoreAccounts: Set<String>) {
            ConfigFactory.getInstance().commonConfig
                .putStringSet(keyIgnoreAccounts + AccountProvider.get().vid.toString(), ignoreAccounts)
        }

        /**
         * The callback is handed to ProfileSettings.setValue and is not invoked here.
         */
        fun setDuration(duration: Int, callback: ICommonStringCallback?) {
            val settings = getCalendarSettings()
            settings.duration = duration
            ProfileSettings.getService()!!.setValue(Common.cMDCALENDARSETTING, settings, callback)
        }

        /**
         * Both reminder fields are set before the single write, so they are saved together.
         */
        fun setRemindSettings(enable: Boolean, time: Int, callback: ICommonStringCallback?) {
            val settings = getCalendarSettings()
            settings.isRemind = enable
            settings.reminderTime = time
            ProfileSettings.getService()!!.setValue(Common.cMDCALENDARSETTING, settings, callback)
        }

        /**
         * Same pattern as setRemindSettings, for the all-day reminder fields.
         */
        fun setAlldayRemindSettings(enable: Boolean, time: Int, callback: ICommonStringCallback?) {
            val settings = getCalendarSettings()
            settings.isAlldayRemind = enable
            settings.alldayReminderTime = time
            ProfileSettings.getService()!!.setValue(Common.cMDCALENDARSETTING, settings, callback)
        }

        fun setStartTime(timeInMillis: Long) {
            ConfigFactory.getInstance().commonConfig.putLong(keyStartTime, timeInMillis)
        }

        /**
         * Listeners are notified before the new week start is written, so a synchronous listener
         * can still read the old value.
         */
        fun setWeekStart(weekStart: Int, callback: ICommonStringCallback?) {
            notifySettingModified()
            val settings = getCalendarSettings()
            settings.weekStart = weekStart
            ProfileSettings.getService()!!.setValue(Common.cMDCALENDARSETTING, settings, callback)
        }

        /**
         * Ids accepted by isCurrentVid are handled by setSaasCalendarHidden. Otherwise the new
         * hidden list is rebuilt and written back: with calendarVisible true the id is removed,
         * and with false it is appended.
         */
        fun setCalendarHidden(calendarId: String, calendarVisible: Boolean) {
            if (CalendarBookManager.isCurrentVid(calendarId)) {
                setSaasCalendarHidden(calendarId, calendarVisible)
                return
            }
            notifySettingModified()
            val settings = getCalendarSettings()
            // LinkedHashSet keeps the existing order and drops duplicates. For example, hidden [a,
            // b] plus hiding b stays [a, b]; hiding c gives [a, b, c]; showing a then gives [b,
            // c].
            val existsVisibles = LinkedHashSet<String>()
            if (calendarVisible) {
                for (name in settings.hiddenCalendar) {
                    if (name != calendarId) {
                        existsVisibles.add(name)
                    }
                }
            } else {
                for (name in settings.hiddenCalendar) {
                    existsVisibles.add(name)
                }
                existsVisibles.add(calendarId)
            }
            var index = 0
            // Copies the set into an array sized exactly to it, because hiddenCalendar is an array
            // field.
            val newVisibles = Array(existsVisibles.size) { "" }
            for (name in existsVisibles) {
                newVisibles[index++] = name
            }
            settings.hiddenCalendar = newVisibles
            ProfileSettings.getService()!!.setValue(Common.cMDCALENDARSETTING, settings, null)
        }

        /**
         * Same rebuild as setCalendarHidden, applied to the SaaS copy of the settings.
         */
        fun setSaasCalendarHidden(calendarId: String, calendarVisible: Boolean) {
            notifySettingModified()
            val settings = getSaasCalendarSettings()
            val existsVisibles = LinkedHashSet<String>()
            if (calendarVisible) {
                for (name in settings.hiddenCalendar) {
                    if (name != calendarId) {
                        existsVisibles.add(name)
                    }
                }
            } else {
                for (name in settings.hiddenCalendar) {
                    existsVisibles.add(name)
                }
                existsVisibles.add(calendarId)
            }
            var index = 0
            val newVisibles = Array(existsVisibles.size) { "" }
            for (name in existsVisibles) {
                newVisibles[index++] = name
            }
            settings.hiddenCalendar = newVisibles
            // The trailing true writes to the SaaS copy, matching the read in
            // getSaasCalendarSettings.
            ProfileSettings.getService()!!.setValue(Common.cMDCALENDARSETTING, settings, null, true)
        }

        /**
         * Global flag read back by isShrinkCalendar, which defaults to false.
         */
        fun setShrinkCalendar(shrink: Boolean) {
            ConfigFactory.getInstance().commonConfig.putBoolean(keyShrinkCalendar, shrink)
        }

        /** The bottom tab the calendar page starts on: the one last shown, the calendar tab (0) until one was chosen. */
        fun getStartTimeKey(): Int =
            ConfigFactory.getInstance().commonConfig.getInt(keyActivityBottomTab, 0)

        /**
         * Stores the value that getStartTimeKey reads back, with 0 as its default.
         */
        fun setActivityBottomTab(selectedTabIndex: Int) {
            ConfigFactory.getInstance().commonConfig.putInt(keyActivityBottomTab, selectedTabIndex)
        }

        /**
         * Converts the stored seconds to milliseconds and uses 14 hours as the default when the
         * result is below 1. For example, pmStartSec 0 gives 50,400,000, while 46800 gives
         * 46,800,000.
         */
        fun getPmStartMillis(): Long {
            val m = getCalendarSettings().pmStartSec * 1000L
            return if (m < 1) {
                14 * 60 * 60 * 1000L
            } else {
                m
            }
        }

        /**
         * Same rule with a 19-hour default: nightStartSec 0 or below gives 68,400,000 ms.
         */
        fun getNightStartMillis(): Long {
            val m = getCalendarSettings().nightStartSec * 1000L
            return if (m < 1) {
                19 * 60 * 60 * 1000L
            } else {
                m
            }
        }

        /**
         * Same rule with a 9-hour default: amStartSec 0 or below gives 32,400,000 ms.
         */
        fun getAmStartMillis(): Long {
            val m = getCalendarSettings().amStartSec * 1000L
            return if (m < 1) {
                9 * 60 * 60 * 1000L
            } else {
                m
            }
        }

        /**
         * Same rule with a 12-hour default: noonStartSec 0 or below gives 43,200,000 ms.
         */
        fun getNoonStartMillis(): Long {
            val m = getCalendarSettings().noonStartSec * 1000L
            return if (m < 1) {
                12 * 60 * 60 * 1000L
            } else {
                m
            }
        }

        /**
         * The counterpart of setCalendarAccountChecked. With calendar false, the email is removed
         * from the hidden list through setCalendarHidden(email, true). A null or empty email
         * returns with no notification.
         */
        fun addCalendarAccount(email: String?, calendar: Boolean = true) {
            if (TextUtils.isEmpty(email)) {
                return
            }
            // 添加日历帐号
            if (calendar) {
                val set = ConfigFactory.getInstance().commonConfig.getStringSet(keyEnableCalendarAccount, HashSet())
                // An email that is already enabled returns early, so no write and no notification
                // happen.
                if (set.contains(email)) {
                    return
                }
                set.add(email)
                ConfigFactory.getInstance().commonConfig.putStringSet(
                    keyEnableCalendarAccount,
                    set
                )
            } else {
                setCalendarHidden(email!!, true)
            }
            notifySettingModified()
        }

        /**
         * Per vid, defaulting to true until clearShortCutRemark stores false.
         */
        fun isShortCutRemarkShown(): Boolean {
            val canShow = ConfigFactory.getInstance().commonConfig
                .getBoolean(keyShortCutRemark + AccountProvider.get().vid.toString(), true)
            return canShow
        }

        /**
         * Returns the stored (book id, type) for the current gid, defaulting to ("", type 1). An
         * empty id means no local choice, which getDefaultCalendarAsync resolves through the
         * service.
         */
        fun getDefaultBook(): Pair<String, Int> {
            val bookId = ConfigFactory.getInstance().commonConfig.
                getString(keyDefaultBook + AccountProvider.get().gid, "")
            val type = ConfigFactory.getInstance().commonConfig.getInt(keyDefaultBookType
                + AccountProvider.get().gid, WrapCalendarDetail.getType1())
            return Pair<String, Int>(bookId, type)
        }

        fun clearShortCutRemark() {
            ConfigFactory.getInstance().commonConfig
                .putBoolean(keyShortCutRemark + AccountProvider.get().vid.toString(), false)
        }

        fun getTodoTabIndex(): Int {
            val tabIndex = if (isTodoTabEnabled()) 0 else 1
            return tabIndex
        }

        /**
         * The computed default is used only when nothing is stored for this gid. Personal-mode
         * corps get the personal index first; otherwise a true isMarkReadEnabled gives the
         * mark-read index, and the default index is used last.
         */
        fun getCalendarViewMode(): Int {
            val index = ConfigFactory.getInstance().commonConfig.getInt(
                keyViewMode + AccountProvider.get().gid,
                when {
                    EnterpriseMgrProvider.get().isCurrentPersonalModeCorp -> {
                        CalendarMainFragment.FragmentMode.getPersonalModeIndex()
                    }
                    isMarkReadEnabled() -> {
                        CalendarMainFragment.FragmentMode.getMarkReadModeIndex()
                    }
                    else -> {
                        CalendarMainFragment.FragmentMode.getDefaultModeIndex()
                    }
                }
            )
            return index
        }

        /**
         * Reads the main GlobalCalendar record. An exception from the read is logged and treated
         * like a missing record.
         */
        fun getCalendarSettings(): Common.GlobalCalendar {
            var globalCalendar: Common.GlobalCalendar? = null

            try {
                globalCalendar =
                    ProfileSettings.getService()!!.getValue(Common.cMDCALENDARSETTING)
            } catch (e: Exception) {
                Logger3.error(logTag, "updateWXFriendAuthToServer Exception. ", e)
            }

            // With no stored record, a default one is built and saved with no callback, so later
            // reads and read-modify-write setters start from these values.
            if (globalCalendar == null) {
                globalCalendar = Common.GlobalCalendar()
                globalCalendar.duration = 3600
                globalCalendar.weekStart = 0
                globalCalendar.isRemind = true
                globalCalendar.reminderTime = -900
                globalCalendar.isAlldayRemind = true
                globalCalendar.alldayReminderTime = 32400
                globalCalendar.topInChat = true
                ProfileSettings.getService()!!.setValue(Common.cMDCALENDARSETTING, globalCalendar, null)
            }
            return globalCalendar
        }

        /**
         * Dispatches on the stored type. An empty id goes to the service default, type 4 to the
         * service's calendar list, type 3 to the mail profile calendar, and any other type to a
         * server lookup. Each lookup that fails falls back to fetchDefaultCalendar.
         */
        fun getDefaultCalendarAsync(ok: CalendarBookManager.Companion.CalendarDetailCallback) {
            var (defaultBook, defaultType) = getDefaultBook()
            if (defaultBook.isEmpty()) {
                fetchDefaultCalendar(ok)
            } else if (defaultType == WrapCalendarDetail.getType4()) {
                // Records whether a match was delivered, so the fallback runs only when the whole
                // list held no matching id.
                var found = false
                CalendarService.getService()
                    .GetCalendarList(object : CalendarService.ICalendarListCallback {
                        override fun onGetCalendar(calendarDetails: Array<out CalendarDetail>) {
                            for (item in calendarDetails) {
                                // calId holds bytes, so it is converted with
                                // StringUtil.toUtf8StringAlt before comparing it to the stored
                                // string id. The first match wins.
                                if (defaultBook == StringUtil.toUtf8StringAlt(item.calId)) {
                                    found = true
                                    ok.onResult(
                                        WrapCalendarDetail(
                                            item,
                                            WrapCalendarDetail.getType4()
                                        )
                                    )
                                    break
                                }
                            }
                            if (!found) {
                                fetchDefaultCalendar(ok)
                            }
                        }
                    })
            } else if (defaultType == WrapCalendarDetail.getType3()) {
                // The mail id saved by setDefaultCalendarBook; an empty one cannot identify the
                // profile, so the service default is used instead.
                val mailId = ConfigFactory.getInstance()
                    .commonConfig.getString(keyDefaultBookMailId + AccountProvider.get().gid)

                if (TextUtils.isEmpty(mailId)) {
                    fetchDefaultCalendar(ok)
                    return
                }

                CalendarBookManager.loadProfileCalendar(mailId, defaultBook,
                    object : CalendarBookManager.Companion.CalendarFolderCallback {
                        override fun onFolder(
                            info: CalendarAccountInfo?,
                            folder: CalendarFolder?
                        ) {
                            // The folder is accepted only when the account info and folder are
                            // both present and accountStatus is 0; anything else falls back.
                            if (info == null || info.accountStatus != 0 || folder == null) {
                                fetchDefaultCalendar(ok)
                            } else {
                                val accountId = StringUtil.toUtf8StringAlt(info.accountId)
                                val email = StringUtil.toUtf8StringAlt(info.email)
                                ok.onResult(
                                    WrapCalendarDetail(
                                        CalendarBookManager.folderToDetail(folder),
                                        WrapCalendarDetail.getType3(), "",
                                        accountId, email, info.accountType, info.mailType
                                    )
                                )
                            }
                        }
                    }) //邮箱
            } else {
                // Covers type 1 and any other type with a non-empty id; a null result from the
                // server falls back to the service default.
                CalendarBookManager
                    .loadCalendarFromServer(
                        defaultBook,
                        object : CalendarBookManager.Companion.CalendarDetailCallback {
                            override fun onResult(calendar: WrapCalendarDetail?) {
                                if (calendar == null) {
                                    fetchDefaultCalendar(ok)
                                } else {
                                    ok.onResult(calendar)
                                }
                            }
                        })
            }
        }

        /** The calendar service's events are not read while no profile is logged in. */
        fun isServerCalendarDisabled(): Boolean {
            return !FeatureSwitch.isServiceReady()
        }

        fun isCalendarEnabledFromSystem(): Boolean {
            return ConfigFactory.getInstance().commonConfig.getBoolean(
                keyEnableReadFromSystem, false
            )
        }

        fun isShowLunar(): Boolean {
            // Personal mode hides the lunar calendar whatever the stored showLunar says.
            if (CalendarTimeUtil.isPersonalMode()) {
                return false
            }
            return getCalendarSettings().showLunar
        }

        fun isTodoTabEnabled(): Boolean {
            return ConfigFactory.getInstance().commonConfig.getBoolean(keyTodoTab, true)
        }

        /**
         * With calendar true, the answer is membership in the enabled account set; with false, it
         * is isCalendarVisible for that id. A null or empty email reports false.
         */
        fun isCalendarShown(email: String?, calendar: Boolean): Boolean {
            if (TextUtils.isEmpty(email)) {
                return false
            }
            if (calendar) {
                return ConfigFactory.getInstance().commonConfig
                    .getStringSet(keyEnableCalendarAccount, HashSet()).contains(email)
            }
            return isCalendarVisible(email!!)
        }

        /**
         * True only when the first entry of the hidden list is exactly "default"; later entries
         * are not examined.
         */
        fun hasOnlyDefaultCalendar(): Boolean {
            val hiddenCalendar = getCalendarSettings().hiddenCalendar
            if (!WwUtil.isArrayEmpty(hiddenCalendar)) {
                val firstHidden = hiddenCalendar[0]
                if (!firstHidden.isNullOrEmpty() && firstHidden == "default") {
                    return true
                }
            }
            return false
        }

        /**
         * Membership check on the set written by addMonthViewItem, with the id in the same decimal
         * string form.
         */
        fun isMonthViewItem(id: Long): Boolean {
            val set =
                ConfigFactory.getInstance().commonConfig.getStringSet(keyMarkRead, HashSet())
            return set.contains(id.toString())
        }

        fun isShrinkCalendar(): Boolean {
            return ConfigFactory.getInstance().commonConfig.getBoolean(keyShrinkCalendar, false)
        }

        /**
         * Same read-or-seed logic as getCalendarSettings, with the trailing true selecting the
         * SaaS copy for both the read and the seeding write.
         */
        private fun getSaasCalendarSettings(): Common.GlobalCalendar {
            var globalCalendar: Common.GlobalCalendar? = null

            try {
                globalCalendar =
                    ProfileSettings.getService()!!.getValue(Common.cMDCALENDARSETTING, true)
            } catch (e: Exception) {
                Logger3.error(
                    logTag,
                    "getSaasConfig updateWXFriendAuthToServer Exception. ",
                    e
                )
            }

            if (globalCalendar == null) {
                globalCalendar = Common.GlobalCalendar()
                globalCalendar.duration = 3600
                globalCalendar.weekStart = 0
                globalCalendar.isRemind = true
                globalCalendar.reminderTime = -900
                globalCalendar.isAlldayRemind = true
                globalCalendar.alldayReminderTime = 32400
                globalCalendar.topInChat = true
                ProfileSettings.getService()!!
                    .setValue(Common.cMDCALENDARSETTING, globalCalendar, null, true)
            }
            return globalCalendar
        }

        /**
         * Passes the service's result code to the optional caller callback, then logs calId with
         * the result.
         */
        private class DefaultCalendarSetCallback(
            private val cb: ISuccessCallback?,
            private val calId: String
        ) : ISuccessCallback {
            override fun onResult(result: Int) {
                if (cb != null) {
                    cb.onResult(result)
                }
                Logger3.info(logTag, "setDefaultCalendar", calId, result)
            }
        }

        /**
         * Runs after syncCalendar. It asks the service for its default calendar again, and if that
         * is still empty it scans the calendar list; calDetail is the holder shared with
         * fetchDefaultCalendar.
         */
        private class SyncCalendarCallback(
            private val calDetail: Ref.ObjectRef<CalendarDetail>,
            private val callback: CalendarBookManager.Companion.CalendarDetailCallback
        ) : ISuccessCallback {
            override fun onResult(result: Int) {
                // Overwrites the shared holder with the default calendar as read after the sync.
                calDetail.element =
                    CalendarService.getService().GetDefaultCalendar()
                if (WwUtil.isBytesEmpty(calDetail.element.calId)) {
                    Logger3.error(logTag, "GetDefaultCalendar empty after syncCalendar")
                    CalendarService.getService().GetCalendarList(
                        object : CalendarService.ICalendarListCallback {
                            override fun onGetCalendar(calendarDetails: Array<CalendarDetail>) {
                                // first calendar that is neither a corp calendar nor excluded
                                var calendarDetail: CalendarDetail? = null
                                // Takes the first calendar that is neither in a corp nor excluded
                                // by CalendarDetailFilter; the label lets break leave the loop at
                                // once.
                                calendars@ for (detail in calendarDetails) {
                                    if (CalendarBookManager.isInCorp(detail) || CalendarDetailFilter.isExcluded(
                                            detail
                                        )
                                    ) {
                                        continue
                                    }
                                    calendarDetail = detail
                                    break@calendars
                                }
                                if (calendarDetail != null) {
                                    callback.onResult(
                                        WrapCalendarDetail(
                                            calendarDetail,
                                            WrapCalendarDetail.getType2()
                                        )
                                    )
                                } else {
                                    Logger3.warn(
                                        logTag,
                                        "handleQywxDefaultCalbook callback null"
                                    )
                                    // With no candidate, the caller still gets a result: an empty
                                    // CalendarDetail wrapped as type 2.
                                    callback.onResult(
                                        WrapCalendarDetail(
                                            CalendarDetail(),
                                            WrapCalendarDetail.getType2()
                                        )
                                    )
                                }
                            }
                        })
                } else {
                    callback.onResult(
                        WrapCalendarDetail(
                            calDetail.element,
                            WrapCalendarDetail.getType2()
                        )
                    )
                }
            }
        }

        /**
         * Asks the calendar service for its default calendar. An empty calId triggers a sync,
         * after which SyncCalendarCallback delivers the result; otherwise the calendar is returned
         * as type 2.
         */
        private fun fetchDefaultCalendar(ok: CalendarBookManager.Companion.CalendarDetailCallback) {
            // A Ref.ObjectRef holds the detail so that SyncCalendarCallback can replace it after
            // the sync.
            val calDetail = Ref.ObjectRef<CalendarDetail>()
            calDetail.element = CalendarService.getService().GetDefaultCalendar()
            if (WwUtil.isBytesEmpty(calDetail.element.calId)) {
                Logger3.error(logTag, "GetDefaultCalendar empty, try syncCalendar")
                CalendarService.getService()
                    .syncCalendar(SyncCalendarCallback(calDetail, ok))
            } else {
                ok.onResult(
                    WrapCalendarDetail(
                        calDetail.element,
                        WrapCalendarDetail.getType2()
                    )
                )
            }
        }
    }
}

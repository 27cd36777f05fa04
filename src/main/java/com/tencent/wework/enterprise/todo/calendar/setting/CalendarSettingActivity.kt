/*
 * Calendar settings screen: it keeps the week/month view mode, the linked calendar accounts,
 * reading the system calendar, lunar display, reminder options, the default calendar book and
 * pinning the calendar on the message list. Each row reads its first state from CalendarConfig3 or
 * a service and writes the new value back when tapped, often publishing a topic on the TPF event
 * center so other screens can react. onCreate gets the view model, sets up the top bar and loads
 * the account list. onResume refreshes the texts that child screens edit. The same event center
 * also delivers the close topic that finishes this screen, so the observer registered in
 * initTopBarView is removed in onDestroy along with the coroutine scope.
 */
package com.tencent.wework.enterprise.todo.calendar.setting

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.calendar.AbsCalendarFragment
import com.tencent.wework.enterprise.todo.calendar.CalendarMainFragment
import com.tencent.wework.enterprise.todo.calendar.CalendarSystemAlarmService
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookListFragment
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.logic.IToDoService
import java.util.ArrayList
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.Callback4
import unnamed.CalendarAccountViewModel2
import unnamed.CalendarBookManager
import unnamed.CalendarConfig3
import unnamed.CalendarUser
import unnamed.CalendarUserCallback
import unnamed.DimenRes6
import unnamed.Logger3
import unnamed.LocaleUtil2
import unnamed.MailManager
import unnamed.PermissionHelper
import unnamed.ResourceIds10
import unnamed.ResourceIds12
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.SystemCalendarManager
import unnamed.TPFEventListener
import unnamed.ViewIds10
import unnamed.WrapCalendarDetail
import unnamed.applyCalendarWhiteStyle
import unnamed.deliverTitle
import unnamed.toUtf8StringAlt

class CalendarSettingActivity : SuperActivity(), TopBarView.OnButtonClickedListener {

    companion object {
        /**
         * Request code shared by the add-account verify screen and the account detail screen;
         * onActivityResult reloads the account list when either returns with it.
         */
        const val REQUEST_ACCOUNT_MANAGER = 101

        /**
         * Plain explicit intent with no extras; the screen reads all its state from
         * CalendarConfig3 and services rather than from the intent.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, CalendarSettingActivity::class.java)
            return intent
        }
    }

    private val TAG = "CalendarSettingActivity"

    /**
     * Both drawables are built once per activity and reused by the week and month check icons; the
     * `!!` makes construction throw if tinting returns null.
     */
    private val CHECKED_DRAWABLE: Drawable =
        WwUtil.getTintedDrawable(ResourceIds12.icon_checked, WwUtil.getColor(ResourceIds10.check_tint))!!
    private val UNCHECKED_DRAWABLE: Drawable =
        WwUtil.getTintedDrawable(ResourceIds12.icon_unchecked, WwUtil.getColor(ResourceIds10.check_tint))!!

    /**
     * Assigned in onCreate before updateProfileView runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CalendarAccountViewModel2

    /**
     * MainScope dispatches on the main thread, so the coroutines in updateProfileView can touch
     * views directly; the scope is cancelled in onDestroy.
     */
    private val uiScope = MainScope()

    /**
     * Set when the add-account row is tapped; onResume then reloads the account list once and
     * clears it. Since onActivityResult also reloads for REQUEST_ACCOUNT_MANAGER, coming back from
     * the verify screen can trigger two reloads.
     */
    private var isAdd = false

    /**
     * Finishes this screen when the close topic is published anywhere in the app; the topic check
     * guards against other topics reaching this observer.
     */
    private val ITPFEventObserver = object : TPFEventListener {
        override fun onTPFEvent(topic: String?, arg1: Int, arg2: Int, arg3: Int, obj: Any?) {
            if ("topic_close_common_select_page" == topic) {
                finish()
            }
        }
    }

    /**
     * The same array is passed to register and unregister, so the two calls always cover the same
     * topics.
     */
    private val topics = arrayOf(
        "topic_close_common_select_page"
    )

    /**
     * The content view is set before delegating, and the result of super.initLayout is returned
     * unchanged.
     */
    override fun initLayout(extras: LayoutInflater?): View? {
        setContentView(ResourceIds17.activity_calendar_setting)
        return super.initLayout(extras)
    }

    /**
     * Registers the close-topic observer; this must stay paired with the unregister in onDestroy,
     * or the finished activity keeps receiving events.
     */
    fun initTopBarView() {
        WwUtil.getTpfEventCenter().register(ITPFEventObserver, *topics)
        findViewById<TopBarView>(ViewIds10.top_bar_view).setDefaultStyle(StringRes9.calendar_setting)
        findViewById<TopBarView>(ViewIds10.top_bar_view).setOnButtonClickedListener(this)
        findViewById<TopBarView>(ViewIds10.top_bar_view).applyCalendarWhiteStyle(
            this,
            WwUtil.getDimensionPixelSize(this, DimenRes6.top_bar_height)
        )
    }

    override fun initView() {
        updateViewModeIcons()
        // Order matters: the mode is stored first, so both updateViewModeIcons and the listeners
        // of the switch event read the new value.
        findViewById<LinearLayout>(ViewIds10.weekModeLayout).setOnClickListener {
            CalendarConfig3.setViewMode(
                CalendarMainFragment.FragmentMode.modeIndex.weekValue())
            updateViewModeIcons()
            sendWeekMonthSwitchEvent()
        }
        findViewById<LinearLayout>(ViewIds10.monthModeLayout).setOnClickListener {
            CalendarConfig3.setViewMode(
                CalendarMainFragment.FragmentMode.modeIndex.monthValue())
            updateViewModeIcons()
            sendWeekMonthSwitchEvent()
        }
        findViewById<CommonItemView>(ViewIds10.addCalendarAccount).run {
            setContentInfo(WwUtil.getString(StringRes9.add_calendar_account))
            setContentTextColor(WwUtil.getColor(ResourceIds10.add_account_text))
            setBottomDividerVisible(true)
            setArrowVisible(false)
            // isAdd is set before launching so onResume knows to reload accounts on return.
            setOnClickListener {
                isAdd = true
                MailManager.getInstance()
                    .startCalendarAccountVerifyActivity(this@CalendarSettingActivity, REQUEST_ACCOUNT_MANAGER)
            }
        }
        findViewById<CommonItemView>(ViewIds10.eableReadSystemCalendar).run {
            setContentInfo(WwUtil.getString(StringRes9.read_system_calendar))
            setTopDividerVisible(true)
            setBottomDividerVisible(true)
            setBottomDividerType(1)
            // Called here and after every toggle below, so the default calendar row ends up
            // visible whatever the switch state.
            showDefaultCalendarBook()
            // The initial checked state needs both the actual read permission and the stored
            // setting.
            setAccessoryChecked(SystemCalendarManager.canReadCalendar() && CalendarConfig3.isCalendarEnabledFromSystem(), View.OnClickListener {
                // The branch is chosen from the stored setting, not the checkbox. If
                // checkPermission returns true (permission already held), the setting is enabled
                // at once in the block below. Otherwise the same steps run in the callback only
                // when p0 reports the grant; on denial nothing is stored.
                if (!CalendarConfig3.isCalendarEnabledFromSystem()) {
                    if (PermissionHelper.checkPermission(
                            WwUtil.appContext,
                            true,
                            object : PermissionHelper.PermissionCallback2() {
                                override fun call(p0: Boolean) {
                                    if (p0) {
                                        CalendarConfig3.setReadFromSystemEnabled(true)
                                        // Loads the system calendar users so their accounts are
                                        // added to the config before sync starts.
                                        registerCalendarListener()
                                        findViewById<CommonItemView>(ViewIds10.eableReadSystemCalendar).setChecked(true)
                                        WwUtil.getTpfEventCenter()
                                            .publish(CalendarSystemAlarmService.ENABLE_CALENDAR_SYNC, 0, 0, 0, 0)
                                        showDefaultCalendarBook()
                                    }
                                }
                            })
                    ) {
                        CalendarConfig3.setReadFromSystemEnabled(true)
                        WwUtil.getTpfEventCenter().publish(CalendarSystemAlarmService.ENABLE_CALENDAR_SYNC, 0, 0, 0, 0)
                        registerCalendarListener()
                        findViewById<CommonItemView>(ViewIds10.eableReadSystemCalendar).setChecked(true)
                        showDefaultCalendarBook()
                    }
                } else {
                    // Turning off also clears the stored account set that CalendarChangeHandler
                    // fills, so re-enabling queries the users again.
                    CalendarConfig3.setReadFromSystemEnabled(false)
                    CalendarConfig3.clearCalendarAccountSet()
                    findViewById<CommonItemView>(ViewIds10.eableReadSystemCalendar).setChecked(false)
                    showDefaultCalendarBook()
                }
            })
        }
        // The lunar row is shown and wired only when the locale allows lunar dates; otherwise it
        // is hidden and has no listener.
        if (!LocaleUtil2.shouldHideLunar()) {
            findViewById<CommonItemView>(ViewIds10.showLaunarDay).run {
                setVisibility(View.VISIBLE)
                setContentInfo(WwUtil.getString(StringRes9.show_lunar_day))
                setTopDividerType(1)
                setAccessoryChecked(CalendarConfig3.isShowLunar(), View.OnClickListener {
                    if (!CalendarConfig3.isShowLunar()) {
                        CalendarConfig3.setShowLunar(true)

                        findViewById<CommonItemView>(ViewIds10.showLaunarDay).setChecked(true)
                    } else {
                        CalendarConfig3.setShowLunar(false)

                        findViewById<CommonItemView>(ViewIds10.showLaunarDay).setChecked(false)
                    }
                    // Published after either branch, carrying the current view mode as the first
                    // argument, so calendar views can redraw with the new lunar setting.
                    WwUtil.getTpfEventCenter().publish(
                        "EVENT_TOPIC_CALENDAR_SETTING_MODIFIED",
                        CalendarConfig3.getCalendarViewMode(),
                        0,
                        0,
                        0
                    )
                })
            }
        } else {
            findViewById<CommonItemView>(ViewIds10.showLaunarDay).visibility = View.GONE
        }
        findViewById<CommonItemView>(ViewIds10.showCalendarConfig).run {
            setContentInfo(WwUtil.getString(StringRes9.show_calendar_config))
            setArrowVisible(true)
            setTopDividerVisible(true)
            setTopDividerType(0)
            setBottomDividerType(1)
            setOnClickListener {
                startActivity(CalendarShowConfigActivity.createIntent(this@CalendarSettingActivity))
            }
        }
        // The row is configured and then hidden, so it never appears on this screen.
        findViewById<CommonItemView>(ViewIds10.showCalendarConfig).visibility = View.GONE
        findViewById<CommonItemView>(ViewIds10.weekStartFrom).run {
            setContentInfo(WwUtil.getString(StringRes9.week_start_from))
            setArrowVisible(true)
            setBottomDividerType(1)
            setOnClickListener {
                startActivity(CalendarWeekStartConfigActivity.createIntent(this@CalendarSettingActivity))
            }
        }
        findViewById<CommonItemView>(ViewIds10.defaultCalendarBook).run {
            setContentInfo(WwUtil.getString(StringRes9.default_calendar_book))
            setTopDivider(0)
            setBottomDividerType(1)
            // Caps the right-hand title width at 200dp (converted to pixels) so a long calendar
            // name does not push the row layout.
            setButtonTwoMaxWidth(WwUtil.dip2px(200f))
            setOnClickListener {
                // The default calendar is fetched again on every tap; if it comes back null,
                // nothing opens.
                CalendarConfig3.getDefaultCalendarAsync(object :
                    CalendarBookManager.Companion.CalendarDetailCallback {
                    override fun onResult(calendarDetail: WrapCalendarDetail?) {
                        if (calendarDetail != null) {
                            startActivity(
                                CalendarBookListFragment.newIntent(
                                    this@CalendarSettingActivity,
                                    0,
                                    calendarDetail.fromType,
                                    calendarDetail.detail,
                                    false,
                                    false,
                                    calendarDetail.accountId,
                                    calendarDetail.mailName,
                                    -1,
                                    0
                                )
                            )
                        }
                    }
                })
            }
        }
        findViewById<CommonItemView>(ViewIds10.remindTimeConfig).run {
            setContentInfo(WwUtil.getString(StringRes9.remind_time))
            setBottomDividerType(1)
            setArrowVisible(true)
            setOnClickListener {
                startActivity(CalendarRemindTimeConfigActivity.createIntent(this@CalendarSettingActivity))
            }
        }
        findViewById<CommonItemView>(ViewIds10.remindDurationConfig).run {
            setContentInfo(WwUtil.getString(StringRes9.remind_duration))
            setBottomDividerType(1)
            setArrowVisible(true)
            setOnClickListener {
                startActivity(CalendarRemindDurationConfigActivity.createIntent(this@CalendarSettingActivity))
            }
        }
        findViewById<CommonItemView>(ViewIds10.defaultRemindStartTime).run {
            setContentInfo(WwUtil.getString(StringRes9.default_remind_start_time))
            setBottomDividerType(0)
            setOnClickListener {
                startActivity(Intent(this@CalendarSettingActivity, DefaultRemindTimeStartTimeSettingActivity::class.java))
            }
        }

        // Hidden for personal-mode or internet-industry corps, but still configured below, so its
        // listener exists even when the row is gone.
        if (IEnterpriseMgr.get().isCurrentPersonalModeCorp() || IEnterpriseMgr.get().isCurrentCorpInternetIndustry) {
            findViewById<CommonItemView>(ViewIds10.topConversation).visibility = View.GONE
        }
        findViewById<CommonItemView>(ViewIds10.topConversation).run {
            setContentInfo(WwUtil.getString(StringRes9.top_conversation))
            setTopDividerVisible(true)
            setTopDividerType(0)
            setAccessoryChecked(IToDoService.getService().isBeTopShowCalOnMessageList, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    findViewById<CommonItemView>(ViewIds10.topConversation).run {
                        // Flips the row's own checked state first and then stores the new value,
                        // so the saved setting always follows what the view shows.
                        setChecked(!findViewById<CommonItemView>(ViewIds10.topConversation).isChecked)
                    }
                    IToDoService.getService().setBeTopShowCalOnMessageList(
                        findViewById<CommonItemView>(
                            ViewIds10.topConversation
                        ).isChecked
                    )
                }
            })
        }
        // Always hidden on this screen.
        findViewById<CommonItemView>(ViewIds10.allowVisitMyCalendar).visibility = View.GONE
    }

    private fun sendWeekMonthSwitchEvent() {
        WwUtil.getTpfEventCenter().publish("EVENT_TOPIC_CALENDAR_WEEK_MONTH_SWITCH", 0, 0, 0, 0)
    }


    /**
     * Any stored mode other than the week value, including unknown ones, shows month as the
     * checked option.
     */
    private fun updateViewModeIcons() {
        if (CalendarConfig3.getCalendarViewMode() == CalendarMainFragment.FragmentMode.modeIndex.weekValue()) {
            findViewById<ImageView>(ViewIds10.weekModeCheck).setImageDrawable(CHECKED_DRAWABLE)
            findViewById<ImageView>(ViewIds10.monthModeCheck).setImageDrawable(UNCHECKED_DRAWABLE)
        } else {
            findViewById<ImageView>(ViewIds10.weekModeCheck).setImageDrawable(UNCHECKED_DRAWABLE)
            findViewById<ImageView>(ViewIds10.monthModeCheck).setImageDrawable(CHECKED_DRAWABLE)
        }
    }

    /**
     * Shows the default calendar row and switches the divider type of the reminder row below it,
     * which now follows the default calendar row.
     */
    private fun showDefaultCalendarBook() {
        findViewById<CommonItemView>(ViewIds10.defaultCalendarBook).visibility = View.VISIBLE
        findViewById<CommonItemView>(ViewIds10.remindTimeConfig).run {
            setTopDividerType(1)
        }
    }

    /**
     * A null wrapper or null inner detail leaves the row as it is. Otherwise the title arrives
     * through a callback, and the row then shows it beside a colour dot built from the same
     * detail.
     */
    fun updateDefaultCalendarTitle(calendarDetail: WrapCalendarDetail?) {
        if (calendarDetail != null) {
            val detail = calendarDetail.detail
            if (detail != null) {
                detail.deliverTitle(object : Callback4 {
                    override fun onResult(t: String) {
                        findViewById<CommonItemView>(ViewIds10.defaultCalendarBook).run {
                            setRightText(t)
                            setRightTextDrawable(buildColorDrawable(calendarDetail), true)
                        }
                    }
                })
            }
        }
    }

    /**
     * Receives the system calendar users queried in registerCalendarListener and adds each user's
     * own account to the stored account set.
     */
    class CalendarChangeHandler : CalendarUserCallback {
        override fun onUsersLoaded(calendarUsers: ArrayList<CalendarUser>) {
            for (user in calendarUsers) {
                CalendarConfig3.addCalendarAccount(user.ownAccount)
            }
        }

    }

    /**
     * The value is reduced modulo 7, then 1 shows Monday, 6 Saturday and 0 Sunday; for example 7
     * gives 0 and shows Sunday. Other results, such as 3, or -1 (Kotlin's % keeps the sign), leave
     * the existing text unchanged.
     */
    fun updateWeekStartText(weekStart: Int, itv: CommonItemView) {
        when (weekStart % 7) {
            1 -> {
                itv.setButtonTwo(WwUtil.getString(StringRes9.monday))
            }
            6 -> {
                itv.setButtonTwo(WwUtil.getString(StringRes9.saturday))
            }
            0 -> {
                itv.setButtonTwo(WwUtil.getString(StringRes9.sunday))
            }
        }
    }

    /**
     * Only the four durations defined by CalendarRemindDurationConfigActivity are shown; any other
     * value leaves the previous text in place.
     */
    fun updateRemindDurationText(duration: Int) {
        when (duration) {
            CalendarRemindDurationConfigActivity.THIRTY_MIN -> {
                findViewById<CommonItemView>(ViewIds10.remindDurationConfig).run {
                    setButtonTwo(WwUtil.getString(StringRes9.remind_duration_thirty_min))
                }
            }
            CalendarRemindDurationConfigActivity.ONE_HOUR -> {
                findViewById<CommonItemView>(ViewIds10.remindDurationConfig).run {
                    setButtonTwo(WwUtil.getString(StringRes9.remind_duration_one_hour))
                }
            }
            CalendarRemindDurationConfigActivity.TWO_HOUR -> {
                findViewById<CommonItemView>(ViewIds10.remindDurationConfig).run {
                    setButtonTwo(WwUtil.getString(StringRes9.remind_duration_two_hour))
                }
            }
            CalendarRemindDurationConfigActivity.THREE_HOUR -> {
                findViewById<CommonItemView>(ViewIds10.remindDurationConfig).run {
                    setButtonTwo(WwUtil.getString(StringRes9.remind_duration_three_hour))
                }
            }
        }
    }

    /**
     * The cast throws ClassCastException if the resource is not a GradientDrawable. The bounds set
     * a 5dp width and zero height, and the fill colour comes from CalendarBookManager for this
     * detail.
     */
    private fun buildColorDrawable(calendarDetail: WrapCalendarDetail): Drawable {
        val drawable = WwUtil.getDrawable(ResourceIds12.calendar_color_dot)
        (drawable as GradientDrawable).run {
            setBounds(0, 0, WwUtil.dip2px(5f), 0)
            setColor(CalendarBookManager.getDetailColor(calendarDetail))
        }
        return drawable
    }

    /**
     * Users are queried only when read permission is held, so without permission no accounts are
     * added.
     */
    private fun registerCalendarListener() {
        val permission = SystemCalendarManager.canReadCalendar()
        if (permission) {
            SystemCalendarManager.queryCalendarUsers(
                CalendarChangeHandler()
            )
        }
    }

    /**
     * The list is cleared at once, then third-party accounts and profiles are fetched
     * concurrently, both awaited, and joined with third-party first. The list is sorted by
     * accountStatus ascending, and the rows are rebuilt.
     */
    private fun updateProfileView() {
        findViewById<LinearLayout>(ViewIds10.calendarAccountList).removeAllViews()
        val totalList: MutableList<WwCalendarProtocol.CalendarAccountInfo> = mutableListOf()
        uiScope.launch {
            val thirdAccountInfoListJob: Deferred<List<WwCalendarProtocol.CalendarAccountInfo>> =
                async {
                    // suspendCoroutine turns the callback API into a suspend call; the async job
                    // waits until fetchThirdPartyAccounts calls back, and its result is converted
                    // by loadAccountInfos.
                    suspendCoroutine { continuation ->
                        viewModel.fetchThirdPartyAccounts {
                            continuation.safeResume(viewModel.loadAccountInfos(it))
                        }
                    }
                }
            val profileListJob: Deferred<List<WwCalendarProtocol.CalendarAccountInfo>> = async {
                suspendCoroutine { continuation ->
                    viewModel.fetchAllProfiles { profiles ->
                        continuation.safeResume(profiles)
                    }
                }
            }
            val thirdPartyList: List<WwCalendarProtocol.CalendarAccountInfo> =
                thirdAccountInfoListJob.await()
            val profileList: List<WwCalendarProtocol.CalendarAccountInfo> = profileListJob.await()
            totalList.addAll(thirdPartyList)
            totalList.addAll(profileList)
            // The sort is stable, so accounts with equal status keep the
            // third-party-before-profile order; lists of zero or one item skip sorting.
            if (totalList.size > 1) {
                totalList.sortWith(compareBy { it.accountStatus })
            }
            // Clearing again right before adding means that when loads overlap, the one that
            // finishes last sets the list, instead of rows from both piling up.
            findViewById<LinearLayout>(ViewIds10.calendarAccountList).removeAllViews()
            for (info in totalList) {
                findViewById<LinearLayout>(ViewIds10.calendarAccountList).addView(buildAccountItemView(info))
            }
        }
    }

    /**
     * The label is the CalDAV description when present and non-empty, otherwise the username.
     * Status 0 or 2 shows no error icon, except for a mail account with an empty host. Any other
     * status always shows the error icon.
     */
    private fun buildAccountItemView(info: WwCalendarProtocol.CalendarAccountInfo): CommonItemView {
        val itemView = CommonItemView(this)
        if (info.caldavInfo != null && !TextUtils.isEmpty(info.caldavInfo.description.toUtf8StringAlt())) {
            itemView.setContentInfo(info.caldavInfo.description.toUtf8StringAlt())
        } else {
            itemView.setContentInfo(info.username.toUtf8StringAlt())
        }
        if (info.accountStatus == 0 || info.accountStatus == 2) {
            if (info.isFromMail && TextUtils.isEmpty(info.host.toUtf8StringAlt())) {
                itemView.setButtonTwo(WwUtil.getDrawable(ResourceIds12.icon_account_error))
            } else {
                itemView.setButtonTwo("")
            }
        } else {
            itemView.setButtonTwo(WwUtil.getDrawable(ResourceIds12.icon_account_error))
        }
        itemView.setArrowVisible(true)
        itemView.setTopDividerVisible(false)
        itemView.setBottomDividerType(1)
        // The account is serialized with MessageNano so the detail screen gets the full record;
        // its result comes back under REQUEST_ACCOUNT_MANAGER.
        itemView.setOnClickListener {
            MailManager.getInstance().startCalendarAccountDetailActivity(
                this@CalendarSettingActivity,
                MessageNano.toByteArray(info),
                REQUEST_ACCOUNT_MANAGER
            )
        }
        return itemView
    }

    /**
     * Only button ID 1 closes the screen; other top bar buttons are ignored.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        if (buttonID == 1) {
            finish()
        }
    }

    /**
     * The account list is reloaded for REQUEST_ACCOUNT_MANAGER whatever the result code, so
     * cancelled and successful returns both refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger3.info(
            TAG,
            "onActivityResult: $requestCode-$resultCode"
        )
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ACCOUNT_MANAGER) {
            updateProfileView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before updateProfileView, which calls into it from its
        // coroutines.
        viewModel = ViewModelProvider(this).get(CalendarAccountViewModel2::class.java)
        initTopBarView()
        updateProfileView()
    }

    override fun onDestroy() {
        WwUtil.getTpfEventCenter().unregister(ITPFEventObserver, *topics)
        uiScope.cancel()
        super.onDestroy()
    }

    /**
     * Runs on every resume because the week-start, duration and default-calendar screens launched
     * from here change these values. The default calendar title is refreshed only after
     * SyncCalendarList calls back, whatever its result code.
     */
    override fun onResume() {
        super.onResume()

        if (isAdd) {
            updateProfileView()
            isAdd = false
        }
        val weekStart = CalendarConfig3.getCalendarSettings().weekStart
        updateWeekStartText(weekStart, findViewById<CommonItemView>(ViewIds10.weekStartFrom))

        val duration = CalendarConfig3.getCalendarSettings().duration
        updateRemindDurationText(duration)
        CalendarService.getService().SyncCalendarList(object : ISuccessCallback {
            override fun onResult(result: Int) {
                CalendarConfig3.getDefaultCalendarAsync(object :
                    CalendarBookManager.Companion.CalendarDetailCallback {
                    override fun onResult(calendarDetail: WrapCalendarDetail?) {
                        updateDefaultCalendarTitle(calendarDetail)
                    }
                })
            }
        })
    }

}

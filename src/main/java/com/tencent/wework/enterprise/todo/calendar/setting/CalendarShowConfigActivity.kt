/*
 * Lists the calendars the user can show, lets each one be toggled on or off, and adds a select-all
 * row. Rows come from two sources: system calendar accounts, queried only when calendar reading is
 * allowed, and cloud calendars from CalendarService, whose reply is handed to
 * ThreadUtil.runOnUiThread before any view is touched. Every row is built by createItemView, and a
 * click on it flips the calendar's shown state in CalendarConfig3. The loaded userList and
 * calendarDetailArray are kept so that selectAll, deselectAll and isAllSelected walk the same
 * calendars. The select-all label is recomputed after each load or toggle.
 */
package com.tencent.wework.enterprise.todo.calendar.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.calendar.views.CalendarMonthWeekItemView
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.logic.CalendarService
import unnamed.CalendarConfig
import unnamed.CalendarConfig3
import unnamed.CalendarDetailHelper
import unnamed.Callback4
import unnamed.CalendarUser
import unnamed.CalendarUserCallback
import unnamed.LayoutIds
import unnamed.MainResIds
import unnamed.StringResources
import unnamed.StringUtil
import unnamed.SystemCalendarManager
import unnamed.ThreadUtil
import unnamed.WrapCalendarDetail
import unnamed.applyCalendarWhiteStyle

class CalendarShowConfigActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, CalendarShowConfigActivity::class.java)
            return intent
        }
    }

    /**
     * System accounts from the last non-empty query, null until one arrives. An empty query hides
     * the section but leaves this list as it was.
     */
    private var userList: ArrayList<CalendarUser>? = null

    /**
     * Cloud calendars from the last service reply. It starts empty and becomes null if the service
     * passes null; the loops below skip both cases.
     */
    private var calendarDetailArray: Array<CalendarCgi.CalendarDetail>? = emptyArray()

    /**
     * Clears each group before adding rows, so it can be called again after select-all without
     * duplicating entries.
     */
    fun loadCalendars() {
        with(SystemCalendarManager) {
            // Without calendar-read permission, the system section is left untouched.
            if (canReadCalendar()) {
                queryCalendarUsers(object : CalendarUserCallback {
                    override fun onUsersLoaded(list: ArrayList<CalendarUser>) {
                        if (WwUtil.isEmpty(list)) {
                            findViewById<RelativeLayout>(MainResIds.systemCalendarLayout).visibility = View.GONE
                        } else {
                            userList = list
                            findViewById<RelativeLayout>(MainResIds.systemCalendarLayout).visibility = View.VISIBLE
                            findViewById<LinearLayout>(MainResIds.systemCalendarGroup).removeAllViews()
                            // Each account becomes one row. isLast is true only for the final
                            // index; with three accounts, only index 2 gets it.
                            list.forEachIndexed { index, calendarUser ->
                                findViewById<LinearLayout>(MainResIds.systemCalendarGroup).addView(
                                        createItemView(calendarUser.ownAccount.orEmpty(),
                                                calendarUser.accountName.orEmpty(),
                                                calendarUser.color,
                                                null,
                                                WrapCalendarDetail.getType1(),
                                                index == list.size - 1
                                        )
                                )
                            }
                            updateSelectAllText()
                        }
                    }
                })

            }
        }

        CalendarService.getService().GetCalendarList(object : CalendarService.ICalendarListCallback {
            override fun onGetCalendar(list: Array<CalendarCgi.CalendarDetail>?) {
                ThreadUtil.runOnUiThread(Runnable {
                    calendarDetailArray = list
                    findViewById<LinearLayout>(MainResIds.shareCalendarGroup).removeAllViews()
                    findViewById<LinearLayout>(MainResIds.mineCalendarGroup).removeAllViews()
                    // Each cloud calendar's title arrives through openDetail's callback, and only
                    // then is its row added to the mine group.
                    list?.forEachIndexed { index, b ->
                        CalendarDetailHelper.openDetail(b,
                                object : Callback4 {
                                    override fun onResult(title: String) {
                                        findViewById<LinearLayout>(MainResIds.mineCalendarGroup).addView(
                                                createItemView(
                                                        StringUtil.getString(b.calId),
                                                        title,
                                                        b.color,
                                                        b,
                                                        WrapCalendarDetail.getCloudCalendarType(),
                                                        index == list.size - 1
                                                )
                                        )
                                    }
                                })
                    }

                    // Each section is shown only if its group holds at least one row at the moment
                    // these checks run.
                    if (findViewById<LinearLayout>(MainResIds.shareCalendarGroup).childCount == 0) {
                        findViewById<RelativeLayout>(MainResIds.shareCalendarLayout).visibility = View.GONE
                    } else {
                        findViewById<RelativeLayout>(MainResIds.shareCalendarLayout).visibility = View.VISIBLE
                    }

                    if (findViewById<LinearLayout>(MainResIds.mineCalendarGroup).childCount == 0) {
                        findViewById<RelativeLayout>(MainResIds.mineCalendarLayout).visibility = View.GONE
                    } else {
                        findViewById<RelativeLayout>(MainResIds.mineCalendarLayout).visibility = View.VISIBLE
                    }
                    // Refreshes the label after calendarDetailArray has been replaced, since
                    // isAllSelected reads it.
                    updateSelectAllText()
                })
            }
        })
    }

    fun updateSelectAllText() {
        if (isAllSelected()) {
            findViewById<TextView>(MainResIds.selectAllText).text = WwUtil.getString(StringResources.cancelSelectAll)
        } else {
            findViewById<TextView>(MainResIds.selectAllText).text = WwUtil.getString(StringResources.selectAll)
        }
    }

    /**
     * isType1 is true for system accounts (callers pass getType1 for them and getCloudCalendarType
     * for cloud calendars). It is passed to the CalendarConfig3 calls so the two kinds of calendar
     * are kept apart.
     */
    fun createItemView(cid: String, name: String, color: Int, element: CalendarCgi.CalendarDetail?, type: Int, isLast: Boolean): View {
        val holder = CalendarMonthWeekItemView(this)
        holder.setData(cid, name, color, element, type, null, isLast)
        val isType1 = type == WrapCalendarDetail.getType1()
        // Clicking an item toggles whether this calendar is shown
        holder.setOnClickListener {
            // A shown calendar is hidden with setCalendarAccountChecked, the same call deselectAll
            // uses; a hidden one is shown with addCalendarAccount.
            if (CalendarConfig3.isCalendarShown(cid, isType1)) {
                CalendarConfig3.setCalendarAccountChecked(cid, isType1)
            } else {
                CalendarConfig3.addCalendarAccount(cid, isType1)
            }
            // Updates only this row's icon and the select-all label, without reloading the lists.
            updateSelectAllText()
            holder.refreshIcon()
        }
        return holder
    }

    /**
     * Marks every loaded calendar as shown. System accounts use the single-argument overload,
     * while cloud calendars pass false. Views are not refreshed here; the select-all click reloads
     * afterwards.
     */
    fun selectAll() {
        userList?.let {
            it.forEach {
                CalendarConfig3.addCalendarAccount(it.ownAccount)
            }
        }
        calendarDetailArray?.let {
            it.forEach {
                if (it != null) {
                    CalendarConfig3.addCalendarAccount(StringUtil.getString(it.calId), false)
                }
            }
        }
    }

    /**
     * Mirror of selectAll, hiding the same calendars.
     */
    fun deselectAll() {
        userList?.let {
            it.forEach {
                CalendarConfig3.setCalendarAccountChecked(it.ownAccount)
            }
        }
        calendarDetailArray?.let {
            it.forEach {
                if (it != null) {
                    CalendarConfig3.setCalendarAccountChecked(StringUtil.getString(it.calId), false)
                }
            }
        }
    }

    /**
     * Returns false at the first loaded calendar that is not shown; because forEach is inline,
     * that return leaves the whole function. For example, two shown system accounts and one hidden
     * cloud calendar give false. With nothing loaded, it returns true, so the label reads
     * cancel-select-all.
     */
    fun isAllSelected(): Boolean {
        userList?.let {
            it.forEach {
                if (!CalendarConfig3.isCalendarShown(it.ownAccount, true)) {
                    return false
                }
            }
        }
        calendarDetailArray?.let {
            it.forEach {
                if (it != null && !CalendarConfig3.isCalendarShown(StringUtil.getString(it.calId), false)) {
                    return false
                }
            }
        }
        return true
    }

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(LayoutIds.CALENDAR_SETTING_SHOW_CONFIG_ACTIVITY)
        return super.initLayout(layoutInflater)
    }

    fun initTopBarView() {
        findViewById<TopBarView>(MainResIds.top_bar_view).setDefaultStyle(StringResources.calendarShowConfigTitle)
        findViewById<TopBarView>(MainResIds.top_bar_view).setOnButtonClickedListener(this)
        findViewById<TopBarView>(MainResIds.top_bar_view).applyCalendarWhiteStyle(this)
    }

    /**
     * Starts the first load. The select-all row then flips between selecting and clearing
     * everything, and reloads the lists so every row's icon reflects the new state.
     */
    override fun initView() {
        loadCalendars()
        findViewById<RelativeLayout>(MainResIds.selectAllLayout).setOnClickListener {
            if (isAllSelected()) {
                deselectAll()
            } else {
                selectAll()
            }
            loadCalendars()
        }
    }

    /**
     * initTopBarView runs after super.onCreate so that findViewById finds the layout's top bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBarView()
    }

    /**
     * Only button id 1 is handled, and it closes the screen.
     */
    override fun onTopBarViewButtonClicked(v: View?, id: Int) {
        if (id == 1) {
            finish()
        }
    }
}

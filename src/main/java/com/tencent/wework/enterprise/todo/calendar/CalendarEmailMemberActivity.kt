/*
 * Shows a calendar event's email attendees in a list and puts their count in the top bar. Entries
 * marked as sender are left out. The caller passes the attendee array through createIntent, which
 * keeps it in a companion field instead of the intent extras, and onCreate reads it back from
 * there. onCreate filters first, so the list and the title count both use the same filtered list.
 * onDestroy drops the list and clears EmailUserDetailCacheRepository.
 */
package com.tencent.wework.enterprise.todo.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.SuperListView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.calendar.adapter.EmailAdapter
import com.tencent.wework.enterprise.todo.calendar.repo.EmailUserDetailCacheRepository
import com.tencent.wework.foundation.model.pb.CalendarCgi
import java.util.ArrayList
import unnamed.MainResIds
import unnamed.ColorResources
import unnamed.ResColors
import unnamed.TabIconRes
import unnamed.LayoutIds
import unnamed.StringResources

class CalendarEmailMemberActivity: SuperActivity(), TopBarView.OnButtonClickListener {
    private val TAG = "CalendarEmailMemberActivity"
    private val adapter = EmailAdapter(this)
    private var dataList:ArrayList<CalendarCgi.ScheduleSourceInfo.EmailParam>? = null

    companion object {
        /**
         * Static, so every instance shares it and each createIntent call replaces it; onDestroy
         * does not reset it, so a later launch without createIntent reuses the last array.
         */
        private var emailAttendance:Array<CalendarCgi.ScheduleSourceInfo.EmailParam>? = null
        /**
         * Only written, in initTopBarView, with the top bar colour.
         */
        private var statusBarBgColor = 0

        fun setEmailAttendance(attendance: Array<CalendarCgi.ScheduleSourceInfo.EmailParam>?) {
            this.emailAttendance = attendance
        }

        /**
         * The array is not put in the intent, so it reaches the activity only while this process
         * keeps the static field.
         */
        fun createIntent(c: Context, emailAttendance: Array<CalendarCgi.ScheduleSourceInfo.EmailParam>): Intent {
            val intent = Intent()
            setEmailAttendance(emailAttendance)
            intent.setClass(c, CalendarEmailMemberActivity::class.java)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.CAL_EMAIL_MEMBER_PAGE)

        // Must run before initTopBarView and setupParticipantList, because both read dataList.
        filterParticipants()

        initTopBarView()

        setupParticipantList()

    }

    private fun setupParticipantList() {
        val participantListView = findViewById<SuperListView>(MainResIds.email_member_list)
        participantListView.divider = null
        participantListView.adapter = adapter
        adapter.emails = dataList
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        dataList = null
        EmailUserDetailCacheRepository.clearCache()
    }

    private fun filterParticipants() {
        // Three attendees with one sender give a two-entry list; a null attendance array leaves
        // dataList null, so the adapter gets null and the title count is 0.
        this.dataList = emailAttendance?.let { source -> source.filterTo(ArrayList()) { !it.isSender } }
    }

    private fun initTopBarView() {
        // apply passes the colour as this to adjustSystemStatusBar and then stores it in
        // statusBarBgColor.
        statusBarBgColor = WwUtil.getColor(ColorResources.top_bar_bg).apply {
            adjustSystemStatusBar(null, this, true)
        }
        findViewById<TopBarView>(MainResIds.top_bar).setButton(1, TabIconRes.topBarBack, 0)
        findViewById<TopBarView>(MainResIds.top_bar).setBackgroundColor(WwUtil.getColor(ColorResources.top_bar_bg))
        findViewById<TopBarView>(MainResIds.top_bar).setTitleColor(WwUtil.getContextColor(this, ResColors.top_bar_title))
        findViewById<TopBarView>(MainResIds.top_bar).setLeftButtonBackground(TabIconRes.topBarButtonBackground)
        findViewById<TopBarView>(MainResIds.top_bar).setRightButtonBackground(TabIconRes.topBarButtonBackground)
        val topBg = findViewById<View>(MainResIds.top_image_background)
        topBg.visibility = View.VISIBLE
        // The count is zero when no attendance was set.
        val headerText = String.format(WwUtil.getString(StringResources.calendar_participant), dataList?.size ?: 0)
        // Button slot 2 holds the header text rather than an icon.
        findViewById<TopBarView>(MainResIds.top_bar).setButton(2, 0, headerText)
        findViewById<TopBarView>(MainResIds.top_bar).setOnButtonClickedListener(this)
    }

    override fun onTopBarViewButtonClicked(v: View?, buttonId: Int) {
        when (buttonId) {
            // Id 1 is the back button set up in initTopBarView.
            1 -> {
                finish()
            }
        }
    }
}

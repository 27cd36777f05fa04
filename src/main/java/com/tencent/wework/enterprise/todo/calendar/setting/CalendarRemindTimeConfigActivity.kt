package com.tencent.wework.enterprise.todo.calendar.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import unnamed.CalendarConfig
import unnamed.LayoutIds
import unnamed.MainResIds
import unnamed.ResColors
import unnamed.StringResources
import unnamed.applyWhiteStyleWithColor

/**
 * Settings screen with one row for normal events and one for whole-day events. Each row opens its
 * own sub-screen and shows the current choice as its second button text.
 */
class CalendarRemindTimeConfigActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, CalendarRemindTimeConfigActivity::class.java)
            return intent
        }
    }

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(LayoutIds.CALENDAR_SETTING_REMIND_TIME_CONFIG_ACTIVITY)
        return super.initLayout(layoutInflater)
    }

    fun initTopBarView() {
        findViewById<TopBarView>(MainResIds.top_bar_view).setDefaultStyle(StringResources.remindTimeConfigTitle)
        findViewById<TopBarView>(MainResIds.top_bar_view).setOnButtonClickedListener(this)
        applyWhiteStyleWithColor(findViewById<TopBarView>(MainResIds.top_bar_view), this, WwUtil.getColor(this, ResColors.topBarColor))
    }

    override fun initView() {
        findViewById<CommonItemView>(MainResIds.normalScheduleItem).apply {
            setContentInfo(WwUtil.getString(StringResources.normalScheduleRemind))
            setArrowVisible(true)
            setItemBackgroundEnabled(true)
            setTopDividerType(0)
            setBottomDividerType(1)
            setOnClickListener {
                this@CalendarRemindTimeConfigActivity.startActivity(
                        CalendarNormalScheduleConfigActivity.createIntent(this@CalendarRemindTimeConfigActivity))
            }
        }

        findViewById<CommonItemView>(MainResIds.wholedayScheduleItem).apply {
            setContentInfo(WwUtil.getString(StringResources.wholedayScheduleRemind))
            setArrowVisible(true)
            setBottomDividerType(0)
            setTopDividerType(1)
            setOnClickListener {
                this@CalendarRemindTimeConfigActivity.startActivity(
                        CalendarWholedayScheduleConfigActivity.createIntent(this@CalendarRemindTimeConfigActivity))
            }
        }
    }

    /**
     * initTopBarView needs the content view from initLayout. If the bar is not found, findViewById
     * returns null and the method call on it throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBarView()
    }

    /**
     * Labels are rebuilt on every resume, not once in initView, so a value picked in a sub-screen
     * shows as soon as the user comes back.
     */
    override fun onResume() {
        super.onResume()
        with(CalendarConfig) {
            if (!getCalendarSettings().isRemind) {
                findViewById<CommonItemView>(MainResIds.normalScheduleItem).setButtonTwo(WwUtil.getString(StringResources.noRemind))
            } else {
                // Compared by equality against the values the sub-screen exposes. A stored time
                // that matches none of them hits no branch, and the row keeps its previous text.
                getCalendarSettings().reminderTime.let {
                    with(CalendarNormalScheduleConfigActivity) {
                        when (it) {
                            getWhenHappen() -> {
                                findViewById<CommonItemView>(MainResIds.normalScheduleItem).setButtonTwo(WwUtil.getString(StringResources.remindWhenHappen))
                            }
                            getFiveMinBefore() -> {
                                findViewById<CommonItemView>(MainResIds.normalScheduleItem).setButtonTwo(WwUtil.getString(StringResources.remindFiveMinBefore))
                            }
                            getFifteenMinBefore() -> {
                                findViewById<CommonItemView>(MainResIds.normalScheduleItem).setButtonTwo(WwUtil.getString(StringResources.remindFifteenMinBefore))
                            }
                            getOneHourBefore() -> {
                                findViewById<CommonItemView>(MainResIds.normalScheduleItem).setButtonTwo(WwUtil.getString(StringResources.remindOneHourBefore))
                            }
                            getOneDayBefore() -> {
                                findViewById<CommonItemView>(MainResIds.normalScheduleItem).setButtonTwo(WwUtil.getString(StringResources.remindOneDayBefore))
                            }
                        }
                    }
                }
            }

            if (!getCalendarSettings().isAlldayRemind) {
                findViewById<CommonItemView>(MainResIds.wholedayScheduleItem).setButtonTwo(WwUtil.getString(StringResources.noRemind))
            } else {
                getCalendarSettings().alldayReminderTime.let {
                    // Inside this with block, getOneDayBefore resolves to the whole-day screen's
                    // value, not the normal-schedule one used above, even though the names are the
                    // same.
                    with(CalendarWholedayScheduleConfigActivity) {
                        when (it) {
                            getSameDayTime() -> {
                                findViewById<CommonItemView>(MainResIds.wholedayScheduleItem).setButtonTwo(WwUtil.getString(StringResources.alldayRemindSameDay))
                            }
                            getOneDayBefore() -> {
                                findViewById<CommonItemView>(MainResIds.wholedayScheduleItem).setButtonTwo(WwUtil.getString(StringResources.alldayRemindOneDayBefore))
                            }
                            getTwoDaysBefore() -> {
                                findViewById<CommonItemView>(MainResIds.wholedayScheduleItem).setButtonTwo(WwUtil.getString(StringResources.alldayRemindTwoDaysBefore))
                            }
                            getOneWeekBefore() -> {
                                findViewById<CommonItemView>(MainResIds.wholedayScheduleItem).setButtonTwo(WwUtil.getString(StringResources.alldayRemindOneWeekBefore))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only button id 1 closes the screen; clicks reporting any other id do nothing.
     */
    override fun onTopBarViewButtonClicked(view: View?, id: Int) {
        if (id == 1) {
            finish()
        }
    }

}

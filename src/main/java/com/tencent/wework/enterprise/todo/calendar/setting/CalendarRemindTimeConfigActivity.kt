/*
 * Shows a reminder-settings screen with two rows, one for ordinary schedules and one for whole-day
 * schedules. Tapping a row opens its own sub-screen. The rows are wired once in initView. Their
 * right-hand labels are rewritten in onResume from CalendarConfig3.getCalendarSettings(), so a
 * choice made on a sub-screen shows as soon as the user comes back. The label constants come from
 * the companions of the two sub-screen activities, so this screen and those screens match on the
 * same values.
 */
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
import unnamed.CalendarConfig3
import unnamed.LayoutIds
import unnamed.MainResIds
import unnamed.ResColors
import unnamed.StringResources
import unnamed.applyWhiteStyleWithColor

class CalendarRemindTimeConfigActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    companion object {
        /**
         * Builds an explicit intent for this screen with no extras; the caller starts it.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, CalendarRemindTimeConfigActivity::class.java)
            return intent
        }
    }

    /**
     * Sets the content view before calling the superclass, so the views looked up later come from
     * this layout.
     */
    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(LayoutIds.CALENDAR_SETTING_REMIND_TIME_CONFIG_ACTIVITY)
        return super.initLayout(layoutInflater)
    }

    /**
     * Gives the top bar its title, this activity as click listener and the white style tinted with
     * the top-bar colour. It is called from onCreate after super.onCreate, because findViewById
     * needs the content view to be in place.
     */
    fun initTopBarView() {
        findViewById<TopBarView>(MainResIds.top_bar_view).setDefaultStyle(StringResources.remindTimeConfigTitle)
        findViewById<TopBarView>(MainResIds.top_bar_view).setOnButtonClickedListener(this)
        applyWhiteStyleWithColor(findViewById<TopBarView>(MainResIds.top_bar_view), this, WwUtil.getColor(this, ResColors.top_bar_color))
    }

    /**
     * Only wires the two rows. Their values are left to onResume, so they are refreshed every time
     * the screen returns to the front.
     */
    override fun initView() {
        findViewById<CommonItemView>(MainResIds.normalScheduleItem).apply {
            setContentInfo(WwUtil.getString(StringResources.normalScheduleRemind))
            setArrowVisible(true)
            setItemBackgroundEnabled(true)
            setTopDividerType(0)
            setBottomDividerType(1)
            // Nothing is returned from the ordinary-schedule screen; this screen rereads the
            // settings in onResume instead.
            setOnClickListener {
                this@CalendarRemindTimeConfigActivity.startActivity(
                        CalendarNormalScheduleConfigActivity.createIntent(this@CalendarRemindTimeConfigActivity))
            }
        }

        // The whole-day row swaps the divider types of the row above and, unlike that row, does
        // not turn the item background on.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBarView()
    }

    override fun onResume() {
        super.onResume()
        with(CalendarConfig3) {
            // When reminders are off, the row shows the no-reminder text and reminderTime is not
            // read.
            if (!getCalendarSettings().isRemind) {
                findViewById<CommonItemView>(MainResIds.normalScheduleItem).setButtonTwo(WwUtil.getString(StringResources.noRemind))
            } else {
                getCalendarSettings().reminderTime.let {
                    with(CalendarNormalScheduleConfigActivity) {
                        // Matches reminderTime against the constants of
                        // CalendarNormalScheduleConfigActivity, brought into scope by the with
                        // block. For example, a setting equal to FIFTEEN_MIN_BEFORE shows the
                        // fifteen-minutes text. There is no else branch, so a value outside the
                        // five constants leaves the row's existing label.
                        when (it) {
                            WHEN_HAPPEN -> {
                                findViewById<CommonItemView>(MainResIds.normalScheduleItem).setButtonTwo(WwUtil.getString(StringResources.remindWhenHappen))
                            }
                            FIVE_MIN_BEFORE -> {
                                findViewById<CommonItemView>(MainResIds.normalScheduleItem).setButtonTwo(WwUtil.getString(StringResources.remindFiveMinBefore))
                            }
                            FIFTEEN_MIN_BEFORE -> {
                                findViewById<CommonItemView>(MainResIds.normalScheduleItem).setButtonTwo(WwUtil.getString(StringResources.remindFifteenMinBefore))
                            }
                            ONE_HOUR_BEFORE -> {
                                findViewById<CommonItemView>(MainResIds.normalScheduleItem).setButtonTwo(WwUtil.getString(StringResources.remindOneHourBefore))
                            }
                            ONE_DAY_BEFORE -> {
                                findViewById<CommonItemView>(MainResIds.normalScheduleItem).setButtonTwo(WwUtil.getString(StringResources.remindOneDayBefore))
                            }
                        }
                    }
                }
            }

            // Same logic for whole-day schedules, driven by isAlldayRemind and alldayReminderTime.
            if (!getCalendarSettings().isAlldayRemind) {
                findViewById<CommonItemView>(MainResIds.wholedayScheduleItem).setButtonTwo(WwUtil.getString(StringResources.noRemind))
            } else {
                getCalendarSettings().alldayReminderTime.let {
                    // The values here are the whole-day screen's (nine o'clock on the day), not
                    // the normal-schedule ones used above.
                    with(CalendarWholedayScheduleConfigActivity) {
                        // Four whole-day values are mapped; any other value also leaves the
                        // existing label unchanged.
                        when (it) {
                            THE_SAME_DAY9 -> {
                                findViewById<CommonItemView>(MainResIds.wholedayScheduleItem).setButtonTwo(WwUtil.getString(StringResources.alldayRemindSameDay))
                            }
                            ONE_DAY9_BEFORE -> {
                                findViewById<CommonItemView>(MainResIds.wholedayScheduleItem).setButtonTwo(WwUtil.getString(StringResources.alldayRemindOneDayBefore))
                            }
                            TWO_DAY9_BEFORE -> {
                                findViewById<CommonItemView>(MainResIds.wholedayScheduleItem).setButtonTwo(WwUtil.getString(StringResources.alldayRemindTwoDaysBefore))
                            }
                            ONE_WEEK9_BEFORE -> {
                                findViewById<CommonItemView>(MainResIds.wholedayScheduleItem).setButtonTwo(WwUtil.getString(StringResources.alldayRemindOneWeekBefore))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only button id 1 is handled, and it closes the screen.
     */
    override fun onTopBarViewButtonClicked(view: View?, id: Int) {
        if (id == 1) {
            finish()
        }
    }

}

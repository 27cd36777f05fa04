/*
 * Lets the user pick one of four calendar durations and saves the choice through CalendarConfig3.
 * initView gives each row its label and a click listener, then checks the row whose value equals
 * the stored duration. A click goes to handleItemClick, which sends the duration, moves the check
 * icon to that row and closes the screen.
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
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import unnamed.CalendarConfig3
import unnamed.LayoutIds4
import unnamed.MainResIds
import unnamed.ResColors
import unnamed.StringResources
import unnamed.TabIconRes
import unnamed.applyWhiteStyleWithColor

//日历提醒时长设置
class CalendarRemindDurationConfigActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    private val TAG = "CalendarRemindDurationConfigActivity"

    /**
     * Clicks on anything other than a CommonItemView are ignored. The duration is sent and
     * finish() follows at once, without waiting for onResult, whose code and result are not read.
     */
    private fun handleItemClick(ciView: View, duration: Int) {
        if (ciView is CommonItemView) {

            CalendarConfig3.Companion.setDuration(duration, object : ICommonStringCallback {
                override fun onResult(code: Int, result: String?) {

                }
            })
            // Clearing all four rows before marking the clicked one leaves a single check icon.
            clearRightIcons()
            ciView.setRightIconResource(TabIconRes.presetLabelFontIcon)
            finish()
        }
    }

    /**
     * Nulls the right icon on each duration row; the ids must stay in step with the rows built in
     * initView.
     */
    fun clearRightIcons() {
        findViewById<CommonItemView>(MainResIds.item_thirty_min).setRightIconDrawable(null)
        findViewById<CommonItemView>(MainResIds.item_one_hour).setRightIconDrawable(null)
        findViewById<CommonItemView>(MainResIds.item_two_hour).setRightIconDrawable(null)
        findViewById<CommonItemView>(MainResIds.item_three_hour).setRightIconDrawable(null)
    }

    /**
     * let only sequences the calls: the layout is set before super.initLayout, whose return value
     * becomes this method's.
     */
    override fun initLayout(inflater: LayoutInflater?) = setContentView(LayoutIds4.calendar_remind_duration_config).let { super.initLayout(inflater) }

    fun initTopBarView() {
        findViewById<TopBarView>(MainResIds.top_bar_view).let { ctb ->
            ctb.setDefaultStyle(StringResources.calendar_remind_duration_title)
            ctb.setOnButtonClickedListener(this)
            applyWhiteStyleWithColor(ctb, this, WwUtil.getColor(this, ResColors.top_bar_color))
        }
    }


    override fun initView() {

        findViewById<CommonItemView>(MainResIds.item_thirty_min).let { cv ->
            cv.setContentInfo(WwUtil.getString(StringResources.calendar_duration_thirty_min))
            cv.setFirstItem(true)
            cv.setTopDividerType(0)
            cv.setBottomDividerType(1)
            cv.setOnClickListener{
                handleItemClick(it, THIRTY_MIN)
            }
        }

        findViewById<CommonItemView>(MainResIds.item_one_hour).let { cv ->
            cv.setContentInfo(WwUtil.getString(StringResources.calendar_duration_one_hour))
            cv.setTopDividerType(1)
            cv.setBottomDividerType(1)
            cv.setOnClickListener{
                handleItemClick(it, ONE_HOUR)
            }
        }

        findViewById<CommonItemView>(MainResIds.item_two_hour).let { cv ->
            cv.setContentInfo(WwUtil.getString(StringResources.calendar_duration_two_hour))
            cv.setTopDividerType(1)
            cv.setBottomDividerType(1)
            cv.setOnClickListener{
                handleItemClick(it, TWO_HOUR)
            }
        }

        findViewById<CommonItemView>(MainResIds.item_three_hour).let { cv ->
            cv.setContentInfo(WwUtil.getString(StringResources.calendar_duration_three_hour))
            cv.setTopDividerType(1)
            cv.setBottomDividerType(0)
            cv.setOnClickListener{
                handleItemClick(it, THREE_HOUR)
            }
        }

       // The stored duration must equal one of the four values exactly; for example, 5400 (90
       // minutes) matches no branch, so no row is checked.
       when (CalendarConfig3.getCalendarSettings().duration) {
           THIRTY_MIN -> findViewById<CommonItemView>(MainResIds.item_thirty_min).setRightIconResource(TabIconRes.presetLabelFontIcon)
           ONE_HOUR -> findViewById<CommonItemView>(MainResIds.item_one_hour).setRightIconResource(TabIconRes.presetLabelFontIcon)
           TWO_HOUR -> findViewById<CommonItemView>(MainResIds.item_two_hour).setRightIconResource(TabIconRes.presetLabelFontIcon)
           THREE_HOUR -> findViewById<CommonItemView>(MainResIds.item_three_hour).setRightIconResource(TabIconRes.presetLabelFontIcon)
       }
    }

    /**
     * initTopBarView follows super.onCreate and relies on the layout from initLayout already being
     * the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBarView()

    }

    companion object {
        // event durations in seconds
        val ONE_HOUR = 3600
        /**
         * Each value is minutes times 60: 30 × 60 = 1800, and 3 × 3600 = 10800.
         */
        val THIRTY_MIN = 1800
        val THREE_HOUR = 10800
        val TWO_HOUR = 7200

        /**
         * Explicit Intent with no extras; the current value comes from CalendarConfig3 instead.
         */
        fun createIntent(context: Context): Intent {
            return Intent().apply {
                setClass(context, CalendarRemindDurationConfigActivity::class.java)
            }
        }
    }

    override fun onTopBarViewButtonClicked(topBarView: View?, buttonID: Int) {

        // Only button id 1 is acted on, and it closes the screen without a save; any other id is
        // ignored.
        when (buttonID) {

            1 -> finish()
        }

    }


}

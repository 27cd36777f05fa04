/*
 * Lets the user pick one of six calendar reminder choices and saves the choice through
 * CalendarConfig3. initView gives each row its label and a click listener, then reads the stored
 * settings to put the check icon on the matching row. A click goes to handleItemClick, which sends
 * the chosen offset and on/off flag, moves the check icon to the clicked row and closes the
 * screen. The companion offsets are shared by the click handlers and the initial selection.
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

//日历通知提醒时间设置
class CalendarNormalScheduleConfigActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    private val TAG = "CalendarNormalScheduleConfigActivity"

    /**
     * Only a click on a CommonItemView does anything, and the smart cast lets ciView take the
     * icon. finish() runs straight after the save call is issued, so the screen closes without
     * waiting for onResult, whose code is not read.
     */
    private fun handleItemClick(ciView: View, time: Int, hasRemind: Boolean) {
        if(ciView is CommonItemView) {

            CalendarConfig3.Companion.setRemindSettings(hasRemind, time, object : ICommonStringCallback {
                override fun onResult(code: Int, result: String?) {

                }

            })
            // Clearing all six rows first leaves exactly one check icon once the clicked row is
            // marked.
            clearRightIcons()
            ciView.setRightIconResource(TabIconRes.presetLabelFontIcon)
            finish()
        }
    }

    /**
     * Passes a null drawable to every reminder row; the six ids must stay in step with the rows
     * set up in initView.
     */
    fun clearRightIcons() {
        findViewById<CommonItemView>(MainResIds.item_no_remind).setRightIconDrawable(null)
        findViewById<CommonItemView>(MainResIds.item_when_happen).setRightIconDrawable(null)
        findViewById<CommonItemView>(MainResIds.item_five_min_before).setRightIconDrawable(null)
        findViewById<CommonItemView>(MainResIds.item_fifteen_min_before).setRightIconDrawable(null)
        findViewById<CommonItemView>(MainResIds.item_one_hour).setRightIconDrawable(null)
        findViewById<CommonItemView>(MainResIds.item_one_day_before).setRightIconDrawable(null)
    }

    /**
     * setContentView returns Unit, so let only orders the calls: the layout is installed before
     * super.initLayout runs, and super.initLayout's result is what this override returns.
     */
    override fun initLayout(inflater: LayoutInflater?) = setContentView(LayoutIds4.calendar_normal_schedule_config).let { super.initLayout(inflater) }

    fun initTopBarView() {
        findViewById<TopBarView>(MainResIds.top_bar_view).let { ctb ->
            ctb.setDefaultStyle(StringResources.calendar_remind_time_title)
            ctb.setOnButtonClickedListener(this)
            applyWhiteStyleWithColor(ctb, this, WwUtil.getColor(this, ResColors.top_bar_color))
        }
    }


    override fun initView() {

        // This row sends time 0 with hasRemind false; WHEN_HAPPEN is also 0, so only the flag
        // tells these two choices apart.
        findViewById<CommonItemView>(MainResIds.item_no_remind).let { cv ->
            cv.setContentInfo(WwUtil.getString(StringResources.calendar_no_remind))
            cv.setTopDividerType(0)
            cv.setBottomDividerType(1)
            cv.setOnClickListener {
                handleItemClick(it, 0, false)
            }
        }

       findViewById<CommonItemView>(MainResIds.item_when_happen).let { cv ->
            cv.setContentInfo(WwUtil.getString(StringResources.calendar_remind_when_happen))
            cv.setTopDividerType(1)
            cv.setBottomDividerType(1)
            cv.setOnClickListener {
                handleItemClick(it, WHEN_HAPPEN,true)
            }
        }

        findViewById<CommonItemView>(MainResIds.item_five_min_before).let { cv ->
            cv.setContentInfo(WwUtil.getString(StringResources.calendar_remind_five_min_before))
            cv.setTopDividerType(1)
            cv.setBottomDividerType(1)
            cv.setOnClickListener {
                handleItemClick(it, FIVE_MIN_BEFORE,true)
            }
        }

       findViewById<CommonItemView>(MainResIds.item_fifteen_min_before).let { cv ->
            cv.setContentInfo(WwUtil.getString(StringResources.calendar_remind_fifteen_min_before))
            cv.setTopDividerType(1)
            cv.setBottomDividerType(1)
            cv.setOnClickListener {
                handleItemClick(it, FIFTEEN_MIN_BEFORE,true)
            }
        }

       findViewById<CommonItemView>(MainResIds.item_one_hour).let { cv ->
            cv.setContentInfo(WwUtil.getString(StringResources.calendar_remind_one_hour_before))
            cv.setTopDividerType(1)
            cv.setBottomDividerType(1)
            cv.setOnClickListener {
                handleItemClick(it, ONE_HOUR_BEFORE,true)
            }
        }

       findViewById<CommonItemView>(MainResIds.item_one_day_before).let { cv ->
            cv.setContentInfo(WwUtil.getString(StringResources.calendar_remind_one_day_before))
            cv.setBottomDividerType(0)
            cv.setOnClickListener {
                handleItemClick(it, ONE_DAY_BEFORE, true)
            }
        }

        // When isRemind is false, the no-remind row is checked whatever reminderTime holds.
        // Otherwise reminderTime must equal one of the five offsets exactly; a stored value such
        // as -600 matches no branch and leaves every row unchecked.
        CalendarConfig3.getCalendarSettings().let {
            if (!it.isRemind) {
                findViewById<CommonItemView>(MainResIds.item_no_remind).setRightIconResource(TabIconRes.presetLabelFontIcon)
            } else {
                when(it.reminderTime) {
                    WHEN_HAPPEN -> findViewById<CommonItemView>(MainResIds.item_when_happen).setRightIconResource(TabIconRes.presetLabelFontIcon)
                    FIVE_MIN_BEFORE -> findViewById<CommonItemView>(MainResIds.item_five_min_before).setRightIconResource(TabIconRes.presetLabelFontIcon)
                    FIFTEEN_MIN_BEFORE -> findViewById<CommonItemView>(MainResIds.item_fifteen_min_before).setRightIconResource(TabIconRes.presetLabelFontIcon)
                    ONE_HOUR_BEFORE -> findViewById<CommonItemView>(MainResIds.item_one_hour).setRightIconResource(TabIconRes.presetLabelFontIcon)
                    ONE_DAY_BEFORE -> findViewById<CommonItemView>(MainResIds.item_one_day_before).setRightIconResource(TabIconRes.presetLabelFontIcon)
                }
            }
        }
    }

    /**
     * initTopBarView comes after super.onCreate, and its findViewById lookup needs the layout from
     * initLayout to be the content view already.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBarView()

    }

    companion object {
        // reminder offsets in seconds relative to the event start
        val FIFTEEN_MIN_BEFORE = -900
        /**
         * Each offset is minutes times 60, negated: -300 is 5 × 60, -3600 is 60 × 60 and -86400 is
         * 24 × 3600.
         */
        val FIVE_MIN_BEFORE = -300
        val ONE_DAY_BEFORE = -86400
        val ONE_HOUR_BEFORE = -3600
        val WHEN_HAPPEN = 0

        /**
         * Builds an explicit Intent with no extras; the screen reads its state from
         * CalendarConfig3, not from the Intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent().apply {
                setClass(context, CalendarNormalScheduleConfigActivity::class.java)
            }
        }
    }

    /**
     * Only button id 1 is handled, and it closes the screen without saving; any other id is
     * ignored.
     */
    override fun onTopBarViewButtonClicked(topBarView: View?, buttonID: Int) {
        when(buttonID) {
            1 -> finish()
        }
    }

}

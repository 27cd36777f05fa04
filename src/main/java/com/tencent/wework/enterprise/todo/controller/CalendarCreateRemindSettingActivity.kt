/*
 * Lets the user pick reminder options for a calendar item and returns the edited parameters to the
 * caller. readIntentParams turns the incoming reminder values into a set of reminder types.
 * addRemindItems then builds one row per option and checks the rows whose type is in that set.
 * Each click changes the set, writes the result back into params.reminds and refreshes the check
 * marks. finish always hands params back with RESULT_OK. The top bar view must be bound, and the
 * params read, before initView builds the top bar and the rows.
 */
package com.tencent.wework.enterprise.todo.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.common.primitives.Ints
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import unnamed.ColorResources
import unnamed.LayoutIds4
import unnamed.RemindTextFormatter
import unnamed.ResColors
import unnamed.StringResources
import unnamed.TabIconRes
import unnamed.ViewIds
import unnamed.ViewUtil

open class CalendarCreateRemindSettingActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    companion object {
        private const val TAG = "CalendarCreateRemindSettingActivity"

        @JvmStatic
        fun createIntent(c: Context, params: CalendarCreateRemindSettingActivityParams): Intent {
            return Intent().apply {
                setClass(c, CalendarCreateRemindSettingActivity::class.java)
                putExtra("EXTRA_KEY_DATA", params)
            }
        }
    }


    private var params: CalendarCreateRemindSettingActivityParams? = null
    /**
     * Holds the selected reminder types; type 0 (no reminder) never sits next to another type.
     */
    private val remindTypeSet = HashSet<Long>()

    // 是否支持多选
    private var supportMultiSelect = true


    private var mTopBarView: TopBarView? = null

    /**
     * Each row is 50 dp high and shows an arrow; its bottom divider type is 1 unless
     * addRemindItems changes it for the first or last row.
     */
    fun createItemView(s: String) = CommonItemView(this).apply {
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dpToPx(50f)).also {
            layoutParams = it
        }
        setBlackTitle(s)
        background = WwUtil.getDrawable(TabIconRes.itemBackground)
        setDividerVisible(false)
        setArrowVisible(true)
        setBottomDividerType(1)
    }


    fun addRemindItems() {
        // Whole-day items and timed items offer different option lists.
        val options = when (params?.isWholeDay == true) {
            true -> RemindTextFormatter.wholeDayOptions
            else -> RemindTextFormatter.timedOptions
        }
        for (i in options.indices) {
            val remindType = options[i]

            val s = RemindTextFormatter.formatTitle(remindType, params?.isMeeting ?: false)

            val itemView = createItemView(s).also {
                // The tag stores the row's reminder type as a Long, which refreshCheckedState
                // casts back to match rows against remindTypeSet.
                it.tag = remindType

                // `when` takes the first branch that matches, so with a single option that row
                // gets only the first-row divider setup.
                when (i) {
                    0 -> {
                        it.setTopDividerType(0)
                        it.setDividerVisible(true)

                        it.setBottomDividerType(1)
                    }

                    options.size - 1 -> {
                        it.setBottomDividerType(0)
                    }
                }
            }

            ViewUtil.setSingleClickListenerWithInterval(itemView, View.OnClickListener {
                handleItemClick(remindType)
            }, 10)

            findViewById<BaseLinearLayout>(ViewIds.contentLl)!!.addView(itemView)
        }

        refreshCheckedState()
    }

    fun readIntentParams() {
        // If the extra is missing, params stays null and every click is ignored.
        params = intent?.getParcelableExtra<CalendarCreateRemindSettingActivityParams>("EXTRA_KEY_DATA")
        params?.also { data ->
            data.reminds?.also { reminds ->
                for (i in reminds) {
                    // Each stored reminder value is mapped to its type; duplicates collapse in the
                    // set.
                    remindTypeSet.add(RemindTextFormatter.getRemindTypeByTime(data.isWholeDay, data.hasRemind, i))
                }
            }

            supportMultiSelect = data.supportMultiSelect
        }
    }

    private fun handleItemClick(remindType: Long) {
        if (params == null) {
            return
        }

        // 0 表示不提醒
        when (remindType) {
            // Choosing "no reminder" drops every other selection.
            0L -> {
                remindTypeSet.clear()
                remindTypeSet.add(0L)
                params?.hasRemind = false
            }

            else -> {
                if (supportMultiSelect) {
                    remindTypeSet.remove(0L)
                    // This toggles the clicked type, but never removes the last one. With {15,
                    // 30}, clicking 15 leaves {30}; with {15}, clicking 15 leaves {15}.
                    if (remindTypeSet.contains(remindType) && remindTypeSet.size > 1) {
                        remindTypeSet.remove(remindType)
                        params?.hasRemind = true
                    } else {
                        remindTypeSet.add(remindType)
                        params?.hasRemind = true
                    }
                } else {
                    // In single-select mode the clicked type replaces whatever was selected.
                    remindTypeSet.clear()
                    remindTypeSet.add(remindType)
                    params?.hasRemind = true
                }
            }
        }

        // The array is rebuilt from the set's iteration order, not click order; each type is
        // turned into minutes through its formatted title.
        params?.reminds = Ints.toArray(mutableListOf<Int>().also { result ->
            for (i in remindTypeSet) {
                result.add(
                    RemindTextFormatter.remindMinutes(RemindTextFormatter.formatTitle(i, params?.isMeeting ?: false), params?.isMeeting ?: false)
                )
            }
        })

        refreshCheckedState()
    }

    fun refreshCheckedState() {
        findViewById<BaseLinearLayout>(ViewIds.contentLl)!!.also {
            // Every child of contentLl must be a CommonItemView tagged with a Long, or the casts
            // below throw.
            for (i in 0 until it.childCount) {
                (findViewById<BaseLinearLayout>(ViewIds.contentLl)!!.getChildAt(i) as CommonItemView).also {
                    when (remindTypeSet.contains(it.tag as Long)) {
                        true -> it.setRightIconDrawable(WwUtil.getDrawable(TabIconRes.checkedIcon))
                        else -> it.setRightIconDrawable(null)
                    }
                }
            }
        }
    }

    override fun finish() {
        // The result is RESULT_OK with params even when the user leaves through the back button,
        // so the caller always receives the current selection.
        setResult(Activity.RESULT_OK, Intent().also {
            try {
                it.putExtra("extra_key_intent_selected_data", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        super.finish()
    }

    override fun bindView() {
        super.bindView()

        mTopBarView = findViewById(ViewIds.topBarView)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        readIntentParams()
    }

    override fun initLayout(inflater: LayoutInflater): View? {
        // The layout is set here directly, which is why the method returns no view.
        setContentView(LayoutIds4.remindSettingLayout)
        return null
    }

    fun initTopBarView() {
        val defBgColor = WwUtil.getThemeColor(this, ResColors.topBarBackground)
        adjustSystemStatusBar(null, defBgColor, true)

        // This relies on bindView having already assigned mTopBarView; otherwise `!!` throws.
        mTopBarView!!.also {
            it.setButton(1, TabIconRes.topBarBack, 0)
            it.setBackgroundColor(defBgColor)
            it.setButton(
                2,
                0,
                WwUtil.getString(StringResources.rightButtonText)
            )
            it.setButtonColor(
                2,
                WwUtil.getColor(
                    ColorResources.rightButtonTextColor
                )
            )
            it.setLeftButtonBackground(TabIconRes.topBarButtonBackground)
            it.setRightButtonBackground(TabIconRes.topBarButtonBackground)
            it.setOnButtonClickedListener(this)
        }
    }

    override fun initView() {
        super.initView()

        initTopBarView()
        addRemindItems()
    }

    override fun onTopBarViewButtonClicked(view: View, buttonID: Int) {
        // Only button 1, the back button, is handled; clicks on the right-hand text button do
        // nothing here.
        when (buttonID) {
            1 -> {
                finish()
            }

            else -> {}
        }
    }

}

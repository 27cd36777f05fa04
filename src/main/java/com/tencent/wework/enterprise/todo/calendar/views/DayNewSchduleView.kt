/*
 * Inflates the new-schedule entry and chooses its label once, at construction. A personal-mode
 * corp gets its own text first. Other corps get the meeting text only when both meeting switches
 * are on and the meeting entrance is not hidden. Every other case gets the default text. Nothing
 * here updates the label later.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil

import unnamed.ConfigManager
import unnamed.EnterpriseMgrProvider
import unnamed.MeetingManager
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.ViewIds

class DayNewSchduleView : RelativeLayout {

    /**
     * Nullable because it is set only after inflation in initViews.
     */
    private var scheduleText: TextView? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    fun initViews() {
        inflate(context, ResourceIds.dayNewScheduleLayout, this)
        scheduleText = findViewById<TextView>(ViewIds.scheduleText)
        // This check comes first, so the meeting configuration is not consulted for personal-mode
        // corps.
        if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp) {
            scheduleText?.text = WwUtil.t1(StringRes.personalModeEntryText)
        } else {
            // All three conditions must hold; if any one fails, the default text is used.
            if (ConfigManager.get().meetingEnabled() && ConfigManager.get().tencentMeetingEnable() && !MeetingManager.get().shouldHidenMeetingEntrance()) {
                scheduleText?.text = WwUtil.t1(StringRes.meetingEntryText)
            } else {
                scheduleText?.text = WwUtil.t1(StringRes.defaultEntryText)
            }
        }
    }


}

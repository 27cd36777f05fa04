/*
 * Sets up the shared search input from view-model data and reacts to input state changes by
 * showing or hiding the cancel button. initUI runs the base setup, then reads the hint text and
 * length limit from the params map. onInputStateChanged reveals the cancel button on state 2. On
 * state 6 it also empties the search, drops focus and hides the keyboard.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseSearchInputView
import unnamed.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class WebinarSearchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSearchInputView(context, attrs, defStyleAttr) {
    override fun initUI(params: Variant) {
        // The base setup runs first, so the hint and limit set below are applied after it.
        super.initUI(params)
        val map = params.asMap()
        val defaultText = map.getString("WebinarMembersSearchUiDataFields_kStringEditDefaultText")
        val inputLimit = map.getInt("WebinarMembersSearchUiDataFields_kIntegerEditInputLimit")
        setSearchHintText(defaultText)
        setMaxLength(inputLimit)
    }

    override fun onInputStateChanged(newState: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$newState", null, "unknown_file", "unknown_method", 0)
        when (newState) {
            // State 2 only reveals the cancel button, and every state other than 2 and 6 is
            // ignored.
            2 -> showCancelButton()
            // State 6 resets the input in this order: cancel button hidden, search emptied, focus
            // removed, then the soft keyboard hidden for this view.
            6 -> {
                hideCancelButton()
                setSearchNull()
                clearInputFocus()
                KeyboardUtil.hideSoftInput(this)
            }
        }
    }
}

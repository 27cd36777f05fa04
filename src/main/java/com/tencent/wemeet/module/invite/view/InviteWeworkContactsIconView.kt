/*
 * Builds a clickable contacts entry that takes part in a round trip with its view model. After
 * inflation it finds the title view and sets a throttled click handler. A click sends an event to
 * the attached view model. The view model pushes a selection map back through a property, which
 * opens the user picker. On success the result is handed back to the view model and logged against
 * the meeting id that another property stores in shared state.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import unnamed.InviteIdRes

@WemeetModule(name = "invite")
class InviteWeworkContactsIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(599194695)

    private var titleView: TextView? = null
    /**
     * Stays empty until onUpdateMeetingId succeeds, so a selection made before that is recorded
     * with an empty id.
     */
    private var meetingId: String = ""

    @VMProperty(name = 775806478)
    fun inviteWeWorkUser(newValue: Variant.Map) {
        // The map from the view model is passed to the picker unchanged. onFailed is empty, so the
        // view model is told nothing when selection fails.
        WeworkSdk.selectUsers(newValue, object: WeworkSdk.WeWorkSelectUsersCallback {
            override fun onSuccess(result: String) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "selectUsers Suc, result = ${result}", null, "unknown_file", "unknown_method", 0)
                getViewModel().handle(340804722, Variant.ofString(result))
                // 上报-邀请成员
                WeworkSdk.addCommonRecordById(79506198, "nmeeting_add_member", 0L, meetingId)
            }

            override fun onFailed(code: Int, msg: String) {

            }
        })
    }

    @VMProperty(name = 734782526)
    fun onSetTitle(title: String) {
        titleView?.setText(title)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(InviteIdRes.weworkContactsTitle)

        // The throttled listener stops quick repeated taps from opening the picker several times.
        setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "selectUsers", null, "unknown_file", "unknown_method", 0)
            // A click can arrive before a view model is attached, so the event is only sent once
            // one is attached.
            if (getViewModel().attached) {
                getViewModel().handle(760659713)
            }
        }

    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // Sent after super so the model is already attached when it gets this first event.
        getViewModel().handle(508987533)
    }


    @VMProperty(name = 407333765)
    fun onUpdateMeetingId(newValue: Variant.Map) {
        // Any exception from getString is swallowed, so a missing or bad key leaves the previous
        // meetingId as it was.
        try {
            meetingId = newValue.getString("meeting_id")
        } catch (e: Exception) {
        }
    }
}

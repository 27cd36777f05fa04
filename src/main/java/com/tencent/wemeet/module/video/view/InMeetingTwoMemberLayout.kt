/*
 * Hosts a speaker view in two-video mode and passes view-model data on to it. The binding is
 * created in onFinishInflate, so any member that uses it needs inflation to have finished first.
 * The big-view map set by the view model is kept as a copy. It is pushed to the speaker view once
 * that view's model is attached, and it can be appended to a caller's list.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import unnamed.InMeetingTwoMemberBinding
import unnamed.InMeetingSpeakerViewProvider

@WemeetModule(name = "video")
class InMeetingTwoMemberLayout constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), MVVMView<StatefulViewModel>, InMeetingSpeakerViewProvider {
    override val viewModelType: Int
        get() = 636421199

    private lateinit var binding: InMeetingTwoMemberBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = InMeetingTwoMemberBinding.bind(this)
        binding.speakerView.setIsTwoVideoMode(true)
    }

    /**
     * Reading this before onFinishInflate throws, because binding is lateinit.
     */
    override val inMeetingSpeakerView: InMeetingSpeakerViewProvider.SpeakerView?
        get() = binding.speakerView

    fun dispatchDefaultEvent() {
        getViewModel().handle(0)
    }

    private var bigView: Variant.Map? = null
    @VMProperty(name = 370400)
    fun setBigView(bigView: Variant.Map) {
        // The lambda reads this field when it runs, so a newer map set before a posted retry is
        // the one applied.
        this.bigView = bigView.copy()
        runOnAttach(
            binding.speakerView
        ) { this.bigView?.let { binding.speakerView.updateBigView(it) } }
    }

    fun appendBigView(result: Variant.List) {
        // Does nothing until setBigView has been called at least once.
        this.bigView?.let {
            result.add(it)
        }
    }

    // Runs func once the view's view model is attached; if it is not yet, retries once after a post.
    private fun runOnAttach(view: MVVMView<*>, posted: Boolean = false, func: () -> Unit) {
        if (view.isViewModelAttached()) {
            func()
        } else if (!posted) {
            // Passing posted as true allows only one retry: not attached now means post, and still
            // not attached then means log and drop.
            AppGlobals.post { runOnAttach(view, true, func) }
        } else {
            // Here func is discarded and nothing retries it.
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "$view is not attached even after post, abort",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
        }
    }
}

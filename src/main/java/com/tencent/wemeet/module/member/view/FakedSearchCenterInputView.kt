/*
 * A ConstraintLayout that inflates the fakedSearchCenterInput layout into itself and subscribes to
 * the default EventBus only while attached to a window. Registration in onAttachedToWindow is
 * paired with unregistration in onDetachedFromWindow, so the bus holds no reference after detach.
 * When a ShowNormalSearchVIewEvent arrives on the main thread, the view logs it and changes
 * nothing on screen.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.event.ShowNormalSearchVIewEvent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LayoutIds

@WemeetModule(name = "member")
class FakedSearchCenterInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(LayoutIds.fakedSearchCenterInput, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach must be matched by the unregister in onDetachedFromWindow, or the bus would
        // keep delivering to a detached view.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNormalSearchVIewEvent(event: ShowNormalSearchVIewEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showNormalSearchVIewEvent: $event", null, "unknown_file", "unknown_method", 0)
    }
}

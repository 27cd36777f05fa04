/*
 * A ConstraintLayout that inflates its binding directly into itself and listens on the default
 * EventBus only between attach and detach. When a ShowNormalSearchVIewEvent arrives on the main
 * thread, it logs the event and hides the fakedSearchContent part of its layout. Nothing in this
 * class shows that content again, so the hidden state lasts for the life of the view.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.event.ShowNormalSearchVIewEvent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FakedSearchInputBinding

@WemeetModule(name = "member")
class FakedSearchInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this with attachToParent true makes the inflated views children of this layout, so
     * no separate addView is needed.
     */
    val binding = FakedSearchInputBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNormalSearchVIewEvent(event: ShowNormalSearchVIewEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showNormalSearchVIewEvent: $event", null, "unknown_file", "unknown_method", 0)
        // GONE also removes the content from layout, so it takes no space after the event.
        binding.fakedSearchContent.visibility = View.GONE
    }
}

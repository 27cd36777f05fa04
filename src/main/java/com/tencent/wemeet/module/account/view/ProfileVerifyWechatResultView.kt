/*
 * A header-and-result view that inflates its layout into itself and fills it from a map the view
 * model pushes in. The title, subtitle, button label and a success flag come from that map. A
 * throttled click on the action button sends one fixed id back to the view model through handle.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.ItemHeaderBinding

@WemeetModule(name = "account")
class ProfileVerifyWechatResultView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Passing this as the parent attaches the inflated views to this ConstraintLayout as soon as
     * the view is constructed, so the binding's children exist before onFinishInflate runs.
     */
    val binding = ItemHeaderBinding.inflate(LayoutInflater.from(context), this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.headerView.setMiddleTextSize(resources.getDimension(DimenIds.header_middle_text_size))
        // The listener calls getViewModel() at click time rather than caching it, so it reaches
        // whatever view model is attached when the button is pressed.
        binding.btnAction.setOnThrottleClickListener {
            getViewModel().handle(259039)
        }
    }

    override val viewModelType: Int get() = 263025914

    /**
     * Called with the UI data map for property 103616 and redraws every field on each call, so a
     * partial map still overwrites all texts.
     */
    @VMProperty(name = 103616)
    fun onUIDataChanged(value: Variant.Map) {
        binding.headerView.setMiddleText(value.getString("VerifyWechatResultUIDataFields_kStringTitle"))
        // The action view shows the same title string as the header's middle text, not a separate
        // field.
        binding.actionView.text = value.getString("VerifyWechatResultUIDataFields_kStringTitle")
        binding.subtitleView.text = value.getString("VerifyWechatResultUIDataFields_kStringSubtitle")
        binding.btnAction.text = value.getString("VerifyWechatResultUIDataFields_kStringButtonTitle")
        // The success flag alone picks the image: true shows ic_verify_success, false shows
        // ic_verify_failed.
        if (value.getBoolean("VerifyWechatResultUIDataFields_kBooleanSuccess")) {
            binding.avatarView.setImageResource(DrawableIds.ic_verify_success)
        } else {
            binding.avatarView.setImageResource(DrawableIds.ic_verify_failed)
        }
    }
}

/*
 * Confirmation view for an external sign-in, driven by a StatefulViewModel of type 242. The
 * layout's children are bound in onFinishInflate, and the clicks are wired in onViewModelAttached.
 * Switching account sends 232589 to the view model. Confirming sends 161116 and then finishes the
 * host activity, while the header's right text only finishes it. The view model pushes state
 * through the VMProperty methods: one toggles the switch-account button, and one fills the header
 * and text views from a string map.
 */
package com.tencent.wemeet.sdk.account.external_auth.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.databinding.WmActivityExterAuthBinding
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "app")
class ExternalAuthView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Set in onFinishInflate; reading it before then throws because it is lateinit.
     */
    lateinit var binding: WmActivityExterAuthBinding

    override val viewModelType: Int
        get() = 242

    override fun onFinishInflate() {
        super.onFinishInflate()
        this.binding = WmActivityExterAuthBinding.bind(this)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        this.binding.tvUseOtherAccountLogin.setOnClickListener {
            this.getViewModel().handle(232589)
        }
        binding.btnConfirmLogin.setOnClickListener {
            // The view model gets the event before the activity is finished.
            this.getViewModel().handle(161116)
            this.getActivity().finish()
        }
        binding.headerView.setRightTextClickLister {
            this.getActivity().finish()
        }
    }

    /**
     * 切换账号按钮是否可见
     */
    @VMProperty(name = 932207)
    fun onReceiveOtherLoginButtonVisible(visible: Boolean) {
        this.binding.tvUseOtherAccountLogin.setVisible(visible)
    }

    @VMProperty(name = 288329)
    fun onReceiveUiData(data: Variant.Map) {
        // Hides both default header images and passes 0 for the right-text image, leaving only
        // texts in the header.
        binding.headerView.apply {
            setMiddleText(data.getString("ExternalAuthExternalAuthUIDataFields_kStringTitle"))
            enableRightDefaultImage(false)
            enableLeftDefaultImage(false)
            setRightTextImage(0)

        }
        binding.tvWelcome.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringTips")
        binding.tvTips.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringSubTips")
        binding.tvNickname.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringNickname")
        // This right text is the one whose click finishes the activity.
        binding.headerView.setRightText(data.getString("ExternalAuthExternalAuthUIDataFields_kStringCancelTitle"))
        binding.btnConfirmLogin.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringButtonConfirmText")
        binding.tvUseOtherAccountLogin.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringButtonSelectText")
    }
}

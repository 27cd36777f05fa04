/*
 * Shows an authentication screen with a title, body text, email address and one action button, all
 * filled from the view model's UI-data property. When the view model is attached, the hosting
 * activity's intent extras, if any, are passed to it as a variant map. Clicking the button sends
 * an event to the view model, and whenever the view model reports state 2 a captcha check runs. A
 * passed check sends its ticket and random string back with that same event, and a failed one is
 * only logged; each UI-data update also writes a log line.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.ProfileEmailAuthenticationBinding
import unnamed.ViewIds12

@WemeetModule(
    name = "account"
)
class ProfileEmailAuthenticationView : ConstraintLayout, MVVMView<StatefulViewModel>,
    View.OnClickListener {
    /**
     * The layout is inflated with this view as its root, so its children sit directly inside this
     * ConstraintLayout; the initializer runs after the super constructor, so context is already
     * set.
     */
    val binding: ProfileEmailAuthenticationBinding =
        ProfileEmailAuthenticationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only the attribute-taking constructor exists, so the view is built by layout inflation,
     * which is also what triggers onFinishInflate.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun onBindTitle(title: String) {
        binding.titleText.text = title
    }

    fun initClickListener() {
        binding.actionButton.setOnClickListener(this)
    }

    fun showButtonTitle(buttonTitle: String?) {
        binding.actionButton.text = buttonTitle
    }

    fun showEmail(email: String) {
        binding.emailText.text = email
    }

    fun showText(text: String) {
        binding.bodyText.text = text
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // The button listener is attached here, once inflation has finished.
        initClickListener()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // With no extras in the launching intent nothing is sent, and the view model starts
        // without launch arguments.
        activity.intent.extras?.toVariant()?.let {
            viewModel.handle(34956310, it)
        }
    }

    /**
     * Fixed view-model type id this view reports to the MVVM framework; it differs from the phone
     * screen's id.
     */
    override val viewModelType: Int
        get() = 1162413805

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // Only state 2 is acted on here; any other state gets just the superclass handling.
        when (value.getInt("state")) {
            // The view model asks for a captcha check before the request goes on
            2 -> {
                // The success callback's middle argument is ignored; ticket and random string go
                // back under the keys "ticket" and "rand_string", using the same event id as the
                // button click.
                CaptchaUtil.doCaptchaCheck(
                    context,
                    "<captcha-app-id>",
                    null,
                    { ticket, _, randStr ->
                        viewModel.handle(
                            643217353, Variant.ofMap(
                                "ticket" to ticket,
                                "rand_string" to randStr,
                            )
                        )
                    },
                    { errCode, info ->
                        val tag = LogTag.DEFAULT
                        // On failure only a log line is written and no event reaches the view
                        // model.
                        LoggerHolder.log(
                            3,
                            tag.name,
                            "captcha check failed. errCode=$errCode, info=$info",
                            null,
                            "unknown_file",
                            "unknown_method",
                            0
                        )
                    }
                )
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clicks from any other view id are ignored.
            ViewIds12.actionButton -> {
                // Uses the same event as the captcha success path, but with only a ticket key and
                // no rand_string.
                viewModel.handle(643217353, Variant.ofMap("ticket" to ""))
            }
        }
    }

    /**
     * Each update of this property rewrites all four fields at once, so every key is read again on
     * every update.
     */
    @VMProperty(name = 442600)
    fun onBindUIData(data: Variant.Map) {
        onBindTitle(data.getString("title"))
        showText(data.getString("text"))
        showEmail(data.getString("email"))
        showButtonTitle(data.getString("button_title"))
        val tag = LogTag.DEFAULT
        // Logged after every UI-data update, whether or not the email value actually changed.
        LoggerHolder.log(
            6,
            tag.name,
            "email updated",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
    }
}

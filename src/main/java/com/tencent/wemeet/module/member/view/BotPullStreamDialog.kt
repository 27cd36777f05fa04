/*
 * A title-less dialog with a transparent window background that inflates its layout in the
 * constructor and refuses any context that does not resolve to an Activity. The title, subtitle,
 * linked message, icon and two buttons are each revealed only when their setter is called, and
 * each setter returns the dialog so calls can chain. showAfterAttached waits until the activity
 * window is attached, applies the caller's configuration block, then shows the dialog unless the
 * context reports that its activity is not running. dismiss does nothing while the activity is
 * finishing. Exceptions thrown by show or dismiss are printed, not rethrown.
 */
package com.tencent.wemeet.module.member.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.app.activityNotRunning
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.EngineType
import com.tencent.wemeet.sdk.util.ImageEngineWrapper
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.BotPullStreamDialogBinding
import unnamed.LayoutIds

/**
 * (non-activity) context is not allowed !
 */
class BotPullStreamDialog(context: Context, width:Int = DimenUtil.dp2px(R.dimen.wm_dialog_width)) : Dialog(context) {
    val rootView = View.inflate(context, LayoutIds.dialogBotPullStream, null)
    /**
     * If asActivity yields null, construction throws IllegalArgumentException, so a non-activity
     * context fails before any window setup runs.
     */
    var activity: Activity = context.asActivity() ?: throw IllegalArgumentException("context must be a activity for dialog!")
    val binding = BotPullStreamDialogBinding.bind(rootView)

    init {
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(rootView)
        // The default width comes from the wm_dialog_width dimension converted to pixels; callers
        // may pass their own pixel width.
        window?.attributes?.width = width
        setCanceledOnTouchOutside(false)
    }

    fun showAfterAttached(func: BotPullStreamDialog.() -> Unit) {
        activity.postOnUiThreadAfterWindowAttached {
            // The configuration block runs before the running check, so the dialog is configured
            // even when it is then not shown.
            func.invoke(this@BotPullStreamDialog)
            try {
                if (this.context.activityNotRunning()) return@postOnUiThreadAfterWindowAttached
                super.show()
            }catch (ex : Exception){
                ex.printStackTrace()
            }
        }
    }
    fun setSpannableMessage(text:SpannableString):BotPullStreamDialog {
        binding.tvSpannableMessage.visibility = View.VISIBLE
        // LinkMovementMethod is needed for clickable spans inside the message to react to taps.
        binding.tvSpannableMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSpannableMessage.text = text;
        return this
    }

    fun setTitleText(text: String):BotPullStreamDialog {
        binding.tvTitle.text = text;
        binding.tvTitle.visibility = View.VISIBLE
        return this
    }

    fun setIconUrl(iconUrl:String):BotPullStreamDialog{
        ImageEngineWrapper.createImageLoader(EngineType.Glide)
                .loadImage(
                        activity.application,
                        iconUrl,
                        ImageTarget(binding.ivAppIcon, 0)
                )
        return this
    }

    override fun dismiss() {
        // The activity state is logged before the finishing check, so skipped dismissals are still
        // recorded.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "call dismiss(): activity $activity: isDestroyed = ${activity.isDestroyed}, isFinishing = ${activity.isFinishing} ", null, "unknown_file", "unknown_method", 0)
        // While finishing, the call returns without dismissing.
        if (activity.isFinishing) {
            return
        }
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun negativeBtn(text: String, dismissOnClick: Boolean = true, listener: ((DialogInterface, Int) -> Unit)? = null):BotPullStreamDialog{
        binding.btnNegative.text = text
        binding.btnNegative.visibility = View.VISIBLE
        binding.btnNegative.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the listener sees an already
            // dismissed dialog; with dismissOnClick false the dialog stays open.
            if (dismissOnClick) {
                dismiss()
            }
            listener?.invoke(this, DialogInterface.BUTTON_NEGATIVE)
        }
        return this
    }

    fun positiveBtn(text: String, dismissOnClick: Boolean = true, listener: ((DialogInterface, Int) -> Unit)? = null):BotPullStreamDialog{
        binding.btnPositive.text = text
        binding.btnPositive.visibility = View.VISIBLE
        // Same order as the negative button: dismiss if requested, then invoke the listener with
        // BUTTON_POSITIVE.
        binding.btnPositive.setOnClickListener {
            if (dismissOnClick) {
                dismiss()
            }
            listener?.invoke(this, DialogInterface.BUTTON_POSITIVE)
        }
        return this
    }

    fun setSubtitleText(text: String):BotPullStreamDialog {
        binding.tvSubtitle.visibility = View.VISIBLE
        binding.tvSubtitle.text = text
        return this
    }
}

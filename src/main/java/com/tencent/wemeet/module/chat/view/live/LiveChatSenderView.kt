/*
 * Bridges the chat input between the view model and LivePlayerController. Bound UI data and state
 * changes become an enabled flag plus a hint, which are forwarded through notifyChatEditText. The
 * public methods package chat toggles, messages, orientation changes and leave events into
 * argument maps for viewModel.handle. Sending happens either from callers such as the discussion
 * view or from the clickable range of the hint.
 */
package com.tencent.wemeet.module.chat.view.live

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.live.LivePlayerController
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.R

@WemeetModule(name = "chat")
class LiveChatSenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {
    /**
     * Passes text pushed by the view model straight to the controller; this view holds no edit
     * field of its own.
     */
    @VMProperty(name = 768491)
    fun onInputEditText(data: String) {
        LivePlayerController.onEditTextInput(data)
    }

    @VMProperty(name = 960093)
    fun onBindUIData(data: Variant.Map) {
        val hint =
            data.get("WatchLiveChatSenderUiDataFields_kStringHint").asString()
        val clickRangeStart =
            data.getInteger(
                "WatchLiveChatSenderUiDataFields_kIntegerDescClickRangeStart"
            ).toInt()
        val clickRangeEnd =
            data.getInteger(
                "WatchLiveChatSenderUiDataFields_kIntegerDescClickRangeEnd"
            ).toInt()
        val enabled =
            data.getBoolean("WatchLiveChatSenderUiDataFields_kBooleanMsgSenderEdittextEnable")
        val builder = SpannableStringBuilder(hint)
        // The link is applied only when the range fits inside the hint and ends after zero. For a
        // 10-character hint, start 4 and end 8 make characters 4 to 7 clickable, while end 0 or
        // end 11 leaves plain text.
        if (hint.length > clickRangeStart && hint.length >= clickRangeEnd && clickRangeEnd > 0) {
            // Tapping the link sends an empty content string through sendMessage.
            builder.setSpan(ClickListenerSpan {
                sendMessage("")
            }, clickRangeStart, clickRangeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.link_text_color)),
                clickRangeStart,
                clickRangeEnd,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        // The builder is forwarded whether or not a span was added, so the hint text always
        // reaches the controller.
        LivePlayerController.notifyChatEditText(enabled, builder)
    }

    // 设置是否允许在观看界面聊天
    fun setWatchLiveChatEnabled(boolean: Boolean) {
        val args = Variant.ofMap()
        args["WatchLiveChatSenderEnableWatchLiveChatFields_kBooleanEnableChat"] =
            boolean
        viewModel.handle(
            181027,
            args
        )
    }

    fun sendMessage(content: String) {
        val args = Variant.ofMap()
        args["WatchLiveChatSenderSendMessageWithLoginFields_kStringContent"] =
            content
        viewModel.handle(1038962, args)
    }

    /**
     * Reads the hint from the nested data map; if that map or the hint is absent, nothing is
     * forwarded and the input state is left as it was.
     */
    fun showEditHint(args: Variant.Map, enable: Boolean) {
        val dataMap = args.getMap("data")
        val hint = dataMap?.getString("hint")
        if (hint != null) {
            val builder = SpannableStringBuilder(hint)
            LivePlayerController.notifyChatEditText(enable, builder)
        }
    }

    override fun onStateChange(value: Variant.Map) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, value.toString(), null, "unknown_file", "unknown_method", 0)
        super.onStateChange(value)
        // State 2 enables input and state 3 disables it, each with the hint carried in the state
        // map; any other state only reaches the base handler.
        when (value.getInt("state")) {
            2 -> showEditHint(value, true)
            3 -> showEditHint(value, false)
        }
    }

    fun notifyOrientationChanged(orientation: Int) {
        val args = Variant.ofMap()
        args["WatchLiveChatSenderWatchLiveRoomOrientationChangedFields_kIntegerOrientation"] =
            orientation
        viewModel.handle(
            979555,
            args
        )
    }

    fun notifyLeaveLive() {
        viewModel.handle(429139)
    }

    override val viewModelType: Int get() = 1065309314

    /**
     * Implements both ClickableSpan and View.OnClickListener so a lambda can be passed as the
     * listener; it drops the underline while keeping the paint's link color.
     */
    class ClickListenerSpan(val listener: View.OnClickListener) : ClickableSpan(), View.OnClickListener {
        override fun onClick(v: View) {
            listener.onClick(v)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}

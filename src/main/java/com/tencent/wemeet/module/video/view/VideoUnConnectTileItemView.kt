/*
 * Shows one video tile for a meeting member who is not connected to video, driven by a stateful
 * view model of type ViewModel.TYPE. The layout is bound in onFinishInflate, so the lateinit
 * binding exists only after inflation and every later callback depends on it. After the view model
 * attaches, setUserInfo sends user data to it, and the view model pushes back user, status and
 * meeting-id maps through the @VMProperty methods, which fill the nickname, avatar, identity label
 * and call controls. A call-button click is sent to the view model and then records a statistic
 * using the last meetingId received.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wework.common.utils.WwUtil
import unnamed.ColorCompat
import unnamed.ColorResources
import unnamed.ExceptionLogger
import unnamed.StringIds
import unnamed.VideoUnConnectTileItemViewBinding

@WemeetModule(name = "video")
class VideoUnConnectTileItemView constructor(
    ctx: Context,
    attrs: AttributeSet
) : RelativeLayout(ctx, attrs), MVVMView<StatefulViewModel> {
    /**
     * Holds the user_index pulled from the last map that setUserInfo received; it stays unset
     * until such a map arrives.
     */
    private lateinit var userIndex: Variant

    /**
     * Stays 0 until onUpdateMeetingId succeeds, so reportRecord sends "0" before that.
     */
    private var meetingId: Long = 0

    private lateinit var binding: VideoUnConnectTileItemViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VideoUnConnectTileItemViewBinding.bind(this)
        // The listener runs after every layout pass of the container, so the nickname width is
        // fitted again whenever the size or the text changes.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(::onGlobalLayout)
        setBackgroundColor(ColorCompat.getColor(context, ColorResources.tileBackground))
    }

    override val viewModelType: Int get() = ViewModel.TYPE

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // An empty map is sent because ATTACH_VIEW carries no data.
        viewModel.handle(ViewModel.ATTACH_VIEW, Variant.newMap())
    }

    private fun onGlobalLayout() {
        fitNicknameWidth()
    }

    /**
     * Sets the nickname width to the measured width of its text, capped at this tile's width.
     * Example: text measuring 300 px in a 200 px tile gives 200, while 120 px text gives 120. The
     * width is only set when it differs, so a listener that runs on every layout pass does not
     * request a new layout each time.
     */
    private fun fitNicknameWidth() {
        val textPaint = binding.inMeetingNickname.paint
        val width = textPaint.measureText(binding.inMeetingNickname.text.toString())
        val maxWidth = 0 + width
        val finallyWidth = if (maxWidth > this.width) {
            this.width - 0
        } else {
            width
        }.toInt()
        if (binding.inMeetingNickname.width != finallyWidth) {
            binding.inMeetingNickname.width = finallyWidth
        }
    }

    fun setUserInfo(user: Variant) {
        // Only a variant whose type code is 8 and that has a user_index key is sent as a window
        // update carrying just that index. Any other input is forwarded whole as ATTACH_USER.
        if (user.type() == 8 && user.asMap().has(ViewModel.USER_INDEX)) {
            userIndex = Variant.ofAny(user.asMap().getInteger(ViewModel.USER_INDEX))
            viewModel.handle(ViewModel.UPDATE_WINDOW, userIndex)
        } else {
            viewModel.handle(ViewModel.ATTACH_USER, user)
        }
    }

    @VMProperty(name = ViewModel.VideoUnConnectItemViewUserChanged)
    fun onUserChanged(item: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "VideoUnConnectTileItemView VideoTileItemChanged $item",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // The nickname is set before the avatar and identity label, and the next layout pass
        // refits its width.
        binding.inMeetingNickname.text = item.getString("nickname")
        binding.ivAudienceAvatar.load(item)
        applyIdentityDescription(item)
    }

    @VMProperty(name = ViewModel.VideoUnConnectItemViewStatusChanged)
    fun onUserStatusChange(item: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "VideoUnConnectTileItemView VideoUnConnectItemViewStatusChanged $item",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        this.apply {
            try {
                // The call button is always made visible here. What happens on click, and whether
                // it is enabled, is decided by the keys below.
                binding.callButton.isVisible = true
                if (item.has("is_calling")) {
                    binding.inMeetingVideoWait.setVisible(item.getBoolean("is_calling"))
                } else {
                    // A missing is_calling key hides the waiting indicator, so a status map
                    // without the key clears a previous waiting state.
                    binding.inMeetingVideoWait.setVisible(false)
                }
                if (item.has("show_call_button")) {
                    binding.inMeetingVideoReCall.setVisible(item.getBoolean("show_call_button"))
                    // The click listener is installed only when show_call_button is present, even
                    // if its value is false. Without the key, the recall view is hidden and the
                    // listener is removed.
                    binding.callButton.setOnClickListener {
                        setOnCallClick()
                    }
                } else {
                    binding.inMeetingVideoReCall.setVisible(false)
                    binding.callButton.setOnClickListener(null)
                }
                if (item.has("status_text")) {
                    binding.ivInMeetingVideoItemNotice.setVisible(true)
                    binding.ivInMeetingVideoItemNotice.text = item.getString("status_text")
                } else {
                    binding.ivInMeetingVideoItemNotice.setVisible(false)
                }
                // Without support_call the enabled state from an earlier status is kept.
                if (item.has("support_call")) {
                    binding.callButton.isEnabled = item.getBoolean("support_call")
                }
            } catch (e: Exception) {
                // Any exception stops the remaining updates, so views changed before the failure
                // keep their new state.
                ExceptionLogger.log("VideoUnConnectTileItemView", ::onUserStatusChange.name, e)
            }
        }
    }

    @VMProperty(name = ViewModel.UpdateMeetingId)
    fun onUpdateMeetingId(value: Variant.Map) {
        try {
            // If reading meeting_id fails, the exception is swallowed and the previous meetingId
            // is kept.
            this.meetingId = value.getInteger("meeting_id")
        } catch (e: Exception) {
        }
    }

    private fun setOnCallClick() {
        // The view model is told first, then the statistic is recorded from the identity label as
        // currently shown.
        viewModel.handle(ViewModel.ClickCallButton)
        reportRecord()
    }

    // Records 1 when the identity label is one of the two known labels, otherwise 0.
    private fun reportRecord() {
        try {
            val text = binding.identityDescription.text
            // A null or blank identity label records 0.
            if (text == null || text.isBlank()) {
                WeworkSdk.addCommonRecordById(
                    79506198,
                    "nmeeting_ch_wx_zmb",
                    0L,
                    this.meetingId.toString()
                )
            } else {
                when (text) {
                    WwUtil.getString(StringIds.identityLabel),
                    WwUtil.getString(StringIds.identityLabelAlt) -> {
                        WeworkSdk.addCommonRecordById(
                            79506198,
                            "nmeeting_ch_wx_zmb",
                            1L,
                            this.meetingId.toString()
                        )
                    }
                    else -> {
                        WeworkSdk.addCommonRecordById(
                            79506198,
                            "nmeeting_ch_wx_zmb",
                            0L,
                            this.meetingId.toString()
                        )
                    }
                }
            }
            // This second record is sent whenever the label branches above finish without
            // throwing. Any exception in this method is swallowed.
            WeworkSdk.addCommonRecordPbByVid(79506198, "dj_meeting_kshy_cxhj", 0)
        } catch (e: Exception) {
        }
    }

    private fun applyIdentityDescription(map: Variant.Map) {
        val botttomText = binding.identityDescription
        // A missing identity_description key, or a null map under it, hides the label. Inside the
        // map, each of hidden, string and color is applied only when present, so absent fields
        // keep the label's earlier state.
        if (map.has(ViewModel.IDENTITY_DESCRIPTION)) {
            map.getMap(ViewModel.IDENTITY_DESCRIPTION)?.let { description ->
                if (description.has("hidden")) {
                    botttomText.isVisible = !description.getBoolean("hidden")
                }
                if (description.has("string")) {
                    botttomText.text = description.getString("string")
                }
                if (description.has("color")) {
                    val colorStr = description.getString("color")
                    try {
                        // An unparseable color string is logged, and the previous text color is
                        // kept.
                        botttomText.setTextColor(Color.parseColor(colorStr))
                    } catch (e: Exception) {
                        LoggerHolder.log(
                            3,
                            LogTag.DEFAULT.name,
                            "parse color error: $colorStr",
                            null,
                            "unknown_file",
                            "unknown_method",
                            0
                        )
                    }
                }
            } ?: let {
                botttomText.isVisible = false
            }
        } else {
            botttomText.isVisible = false
        }
    }

    /**
     * Integer ids and keys shared with the view model. The ids must match what the view model
     * expects, so they cannot be renumbered on this side alone.
     */
    private object ViewModel {
        const val TYPE: Int = 400159551
        const val ATTACH_VIEW: Int = 358436588
        const val ATTACH_USER: Int = 256708487
        const val UPDATE_WINDOW: Int = 413492957
        const val VideoUnConnectItemViewUserChanged: Int = 464693838
        const val VideoUnConnectItemViewStatusChanged: Int = 38482882
        const val ClickCallButton: Int = 317435651
        const val UpdateMeetingId: Int = 659921946
        const val USER_INDEX = "user_index"
        const val IDENTITY_DESCRIPTION = "identity_description"
    }
}

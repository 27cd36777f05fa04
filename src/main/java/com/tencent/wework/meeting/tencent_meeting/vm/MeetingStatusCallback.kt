/*
 * Configures a header button's text view once the meeting status arrives as an Int. Statuses 1 to
 * 4 get an in-meeting look with a fixed icon, background and highlight color. Status 1 shows the
 * in-meeting text and the others show the switch-device text. Any other value, null included,
 * falls back to the caller's button parameters and drawable. Both branches set the look through
 * configure first. They then set the text, a 12 sp size, 12 dp left and 20 dp right margins,
 * centering and the click listener through update.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.list.datalist.data.setMargin
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.DoneCallback
import unnamed.ColorRes
import unnamed.DebugLogger
import unnamed.DrawableRes
import unnamed.StringRes
import unnamed.TextViewConfig
import unnamed.configure
import unnamed.setText
import unnamed.update

/**
 * meetingRecordItem is only read for the debug log; viewModel only supplies the meeting id text
 * for the switch-device listeners.
 */
class MeetingStatusCallback<D>(
    private val viewModel: MeetingInfoDetailViewModelV2,
    private val meetingRecordItem: TencentMeetingProtocol.TmMeetingRecordItem?,
    private val config: TextViewConfig,
    private val buttonParams: MeetingInfoDetailViewModelV2.HeaderButtonParams,
    private val drawableRes: Int
) :
    DoneCallback<Int?> {
    /**
     * For example, data = 3 takes the second branch, shows the switch-device string and wires a
     * switch listener that also carries the button's original listener.
     */
    override fun onDone(data: Int?) {
        DebugLogger.d(
            "MeetingInfoDetailViewModelV2",
            "getOnMeetingStatus $data ${meetingRecordItem?.meetingCode?.length} ${meetingRecordItem?.meetingId == 0L}"
        )
        // Null, or any value outside 1..4 such as 0 or 5, styles the button from buttonParams and
        // drawableRes.
        if (data != 1 &&
            data != 2 &&
            data != 3 &&
            data != 4
        ) {
            config.configure {
                val typeFactory = Typeface.defaultFromStyle(Typeface.BOLD)
                val drawable = WwUtil.getDrawable(drawableRes)
                // Bounds are set to the drawable's minimum size because setCompoundDrawables draws
                // with the bounds already on the drawable.
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                setTypeface(typeFactory)
                setCompoundDrawables(null, drawable, null, null)
                setPadding(
                    0,
                    WwUtil.dpFloatToPx(12f),
                    0,
                    WwUtil.dpFloatToPx(12f)
                )
                setCompoundDrawablePadding(WwUtil.dpFloatToPx(0f))
                // When buttonParams has no background, no background call is made in this branch.
                buttonParams.backGround?.let {
                    setBackground(it)
                }
            }
            config.update {
                setText(buttonParams.text)
                setTextSize(12)
                setMargin(Rect(dpToPx(12), dpToPx(0), dpToPx(20), dpToPx(0)))
                setGravity(Gravity.CENTER)
                setTextColor(buttonParams.textColor)
                setOnClickListener(buttonParams.onClickListener)
            }
        } else {
            config.configure {
                val typeFactory = Typeface.defaultFromStyle(Typeface.BOLD)
                // This branch ignores drawableRes, buttonParams.backGround and
                // buttonParams.textColor and uses fixed resources instead.
                val drawable = WwUtil.getDrawable(DrawableRes.inMeetingIcon)
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                setTypeface(typeFactory)
                setCompoundDrawables(null, drawable, null, null)
                setPadding(
                    0,
                    WwUtil.dpFloatToPx(12f),
                    0,
                    WwUtil.dpFloatToPx(12f)
                )
                setCompoundDrawablePadding(WwUtil.dpFloatToPx(0f))
                setBackground(
                    WwUtil.getDrawable(DrawableRes.inMeetingBackground)
                )
            }
            config.update {
                // Only status 1 shows the in-meeting text; 2, 3 and 4 show the switch-device text.
                setText(
                    WwUtil.getString(
                        if (data == 1) StringRes.inMeeting else StringRes.switchDevice
                    )
                )
                setTextSize(12)
                setMargin(Rect(dpToPx(12), dpToPx(0), dpToPx(20), dpToPx(0)))
                setGravity(Gravity.CENTER)
                setTextColor(
                    WwUtil.getColor(
                        ColorRes.highlight
                    )
                )
                // Statuses 2 to 4 switch with types 1 to 3; status 1 keeps the button's own listener.
                setOnClickListener(
                    when (data) {
                        // Each switch listener gets the meeting id text read from the view model
                        // when this callback runs, plus the button's original listener.
                        2 -> {
                            MeetingInfoDetailViewModelV2.SwitchDeviceClickListener(
                                1L,
                                viewModel.meetingIdText(),
                                buttonParams.onClickListener
                            )
                        }
                        3 -> {
                            MeetingInfoDetailViewModelV2.SwitchDeviceClickListener(
                                2L,
                                viewModel.meetingIdText(),
                                buttonParams.onClickListener
                            )
                        }
                        4 -> {
                            MeetingInfoDetailViewModelV2.SwitchDeviceClickListener(
                                3L,
                                viewModel.meetingIdText(),
                                buttonParams.onClickListener
                            )
                        }
                        else -> {
                            // Here this is reached only for status 1, since this branch already
                            // excludes values outside 1..4.
                            buttonParams.onClickListener
                        }
                    }
                )
            }
        }
    }
}

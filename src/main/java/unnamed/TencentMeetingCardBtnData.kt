package unnamed

import android.graphics.drawable.Drawable
import com.tencent.wework.msg.model.MeetingJoinBtnStatus

/**
 * [text] 按钮的文案
 * [textColor] 按钮文案颜色
 * [bg] 按钮的背景
 */
data class TencentMeetingCardBtnData(
    val text: String,
    val textColor: Int,
    val bg: Drawable?,
    val meetingJoinBtnStatus: MeetingJoinBtnStatus? = null
)

/*
 * A span that can be clicked and pressed inside a top-message cell. A click passes cellData to
 * MeetingHomeTopMessageUtil, and the link colour depends on the pressed flag.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tencent.wework.common.utils.WwUtil

class ClickableCellSpan(
    private val cellData: MeetingHomeTopMessage,
    private val pressedColor: Int,
) : ClickableSpan(), PressableSpan {

    private var pressed = false

    override fun setPressed(pressed: Boolean) {
        this.pressed = pressed
    }

    override fun onClick(widget: View) {
        MeetingHomeTopMessageUtil.handleCellClick(cellData)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The colour is read only when the paint is refreshed, so setPressed alone does not
        // recolour the text until it is redrawn.
        ds.color = when (pressed) {
            true -> pressedColor
            false -> WwUtil.getColor(ColorRes14.cell_link_color)
        }
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}

package unnamed

import com.tencent.wework.common.utils.WwUtil

class LayoutDimens {
    companion object {
        /**
         * These values are computed once, on first use, from the screen width at that moment.
         */
        var ITEM_SIZE = WwUtil.dip2px(52f)
        val HEADER_WIDTH = WwUtil.dip2px(61f)
        val MAX_HEIGHT = WwUtil.dip2px(52f * 24)
        val COLUMN_WIDTH = (WwUtil.getScreenWidth() - HEADER_WIDTH) / 3
        val GAP = WwUtil.dip2px(3f)

        val CELL_WIDTH = COLUMN_WIDTH - GAP * 2
        val LARGE_HEIGHT = ((WwUtil.getScreenWidth() - HEADER_WIDTH) * 2.3333333f).toInt()
        var PADDING = WwUtil.dip2px(20f)
        var RADIUS = 3.5 * WwUtil.dip2px(20f)

        /** The colour id of a text cell's default text. */
        val default_text_color = R.color.default_text_color

        /** The colour id of an empty view's description text (EmptyView, without the attribute). */
        const val descTextColor = ColorIds.empty_view_text_color

        // Sets the adjustable dimensions to zero
        fun reset() {
            PADDING = 0
            RADIUS = 0.0
        }
    }
}

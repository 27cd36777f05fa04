/*
 * Toolbar menu block that, when asked for its children, adds seven live-room blocks, each bound to
 * its own view id.
 */
package unnamed

class ToolbarMenu(type: Int) : DefaultBase(type) {
    /**
     * Blocks are added in the listed order, with the layout block first.
     */
    override fun onAddChildren() {
        addChild(TrtcLayoutBlock( IdRes3.trtc_layout))
        addChild(LiveSignInEntryBlock( IdRes3.live_toolbar_item))
        addChild(AnchorSignInFloatViewBlock( IdRes3.anchor_sign_in_float_view))
        addChild(CourseStudentCountPresenter( IdRes3.course_student_count))
        addChild(LiveStatusTextView( IdRes3.live_status_text))
        addChild(StatusTextItem( IdRes3.status_text_item))
        addChild(LiveSaleCountWidget( IdRes3.live_sale_count))
    }

    companion object {
        /**
         * New menus get type 0 through create.
         */
        val defaultType = 0

        /** The type a new toolbar menu takes: the default type. */
        fun create(): Int = defaultType
    }
}

package unnamed

data class MoveHandLocation(
    var topMargin: Int,
    var bottomMargin: Int,
    var height: Int
) {

    /**
     * Copy constructor; changing the copy's var fields leaves the source unchanged.
     */
    constructor(location: MoveHandLocation) : this(location.topMargin, location.bottomMargin, location.height)

    companion object {
        /**
         * 初始状态
         */
        val STATE_IDLE = 0

        /**
         * 向上移动
         */
        val STATE_UP = 1

        /**
         * 向下移动
         */
        val STATE_DOWN = 2

        /**
         *静止不动
         */
        val STATE_HOLD = 3

        /** The same states under the names FreeBusyLayout reads them by. */
        val stateIdle get() = STATE_IDLE
        val stateUp get() = STATE_UP
        val stateDown get() = STATE_DOWN
        val stateHold get() = STATE_HOLD

        /** The hand's gesture: none, moving the whole range, or stretching its top or bottom end. */
        val MOVE_ACTION_NONE = 0
        val MOVE_ACTION_MOVE = 1
        val MOVE_ACTION_SCALE_UP = 2
        val MOVE_ACTION_SCALE_DOWN = 3
    }
}

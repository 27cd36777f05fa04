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
        val stateIdle = 0

        /**
         * 向上移动
         */
        val stateUp = 1

        /**
         * 向下移动
         */
        val stateDown = 2

        /**
         *静止不动
         */
        val stateHold = 3

        /** The hand's gesture: none, moving the whole range, or stretching its top or bottom end. */
        val MOVE_ACTION_NONE = 0
        val MOVE_ACTION_MOVE = 1
        val MOVE_ACTION_SCALE_UP = 2
        val MOVE_ACTION_SCALE_DOWN = 3
    }
}

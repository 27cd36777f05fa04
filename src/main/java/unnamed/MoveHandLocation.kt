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
    }
}

/*
 * Declares one method taking left, top, right and bottom padding integers.
 */
package unnamed

interface RoomPaddable {
    fun setRoomPadding(left: Int, top: Int, right: Int, bottom: Int)
}

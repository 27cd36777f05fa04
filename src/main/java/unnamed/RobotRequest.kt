/*
 * Immutable offset and limit pair with data-class equality and copy.
 */
package unnamed

data class RobotRequest(val offset: Int, val limit: Int)

/*
 * Singleton exposing two negative integer error codes as read-only properties.
 */
package unnamed

object ErrorCodes {

    val secondCode = -9040

    val firstCode = -9024

}

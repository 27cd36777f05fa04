/*
 * Returns true for exactly three error codes, and false for every other code.
 */
package unnamed

object ErrorCodeFilter {

    fun isIgnorableErrorCode(errorCode: Int): Boolean {
        return errorCode == 5014 || errorCode == 5015 || errorCode == 5017
    }
}

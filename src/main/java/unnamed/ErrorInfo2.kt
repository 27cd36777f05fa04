/*
 * Immutable pair of an error code and its display text.
 */
package unnamed

class ErrorInfo2 constructor(private val errorCode: Int, private val description: CharSequence) {

    fun getDescription(): CharSequence {
        return description
    }

    fun getErrorCode(): Int {
        return errorCode
    }
}

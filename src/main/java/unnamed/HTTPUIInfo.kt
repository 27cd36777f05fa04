/*
 * Carries an HTTP outcome to the UI as a success flag, a code and an editable message.
 */
package unnamed

data class HTTPUIInfo(val success: Boolean, val code: Int = 0, var message: String = "")

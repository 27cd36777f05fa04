/*
 * Receives a changed text value, which may be null.
 */
package unnamed

interface TextListener {
    fun onValueChanged(newValue: String?)
}

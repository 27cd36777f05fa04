/*
 * A process-wide holder of one string and one int that any caller can read and overwrite.
 */
package unnamed

object GlobalState {
    private var stringValue: String = "";
    private var intValue: Int = 0;

    fun setStringValue(value: String) {
        stringValue = value
    }

    fun getStringValue(): String {
        return stringValue
    }

    fun setIntValue(value: Int) {
        intValue = value
    }

    fun getIntValue(): Int {
        return intValue
    }
}

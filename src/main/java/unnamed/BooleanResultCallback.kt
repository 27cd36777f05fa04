/*
 * Adapts a boolean result to ContactMuteCallback, reporting code 0, the contact id and the value.
 */
package unnamed

internal class BooleanResultCallback<T>(
    private val callback: ContactMuteCallback,
    private val contactId: String,
                                       ) : ResultConsumer<Boolean> {
    override fun accept(t: Boolean?) {
        callback.onResult(0, contactId, t!!)
    }
}

/*
 * Declares one operation that sends a request with a key, a method, an optional payload and a
 * listener.
 */
package unnamed

interface SecureRequestSender {
    interface ResponseListener
    abstract class Payload
    fun sendRequest(key: String, method: String, payload: Payload?, listener: ResponseListener)
}

/*
 * Process-wide set of JsCallback observers, so adding one twice has no effect. dispatchEvent calls
 * respond on each, and a JSONException stops the loop and propagates.
 */
package unnamed

import org.json.JSONException

object ObserverRegistry {
    private val observers = mutableSetOf<JsCallback>()

    fun addObserver(observer: JsCallback) {
        observers.add(observer)
    }

    fun removeObserver(observer: JsCallback) {
        observers.remove(observer)
    }

    @Throws(JSONException::class)
    fun dispatchEvent(eventType: String, eventData: Boolean) {
        for (observer in observers) {
            observer.respond(eventType, eventData)
        }
    }
}

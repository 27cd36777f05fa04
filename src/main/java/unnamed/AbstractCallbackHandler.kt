/*
 * Base for ActivityCallback implementations that must process an Event2 in handle.
 */
package unnamed

abstract class AbstractCallbackHandler : ActivityCallback {
    abstract fun handle(data: Event2)
}

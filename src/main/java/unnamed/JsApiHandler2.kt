/*
 * Marker interface for JS API handlers that adds nothing beyond Cancellable2.
 */
package unnamed

interface JsApiHandler2 : Cancellable2

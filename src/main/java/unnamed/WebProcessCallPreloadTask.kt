/*
 * Pairs a domain and a function-call string with a callback that takes a string result.
 */
package unnamed

data class WebProcessCallPreloadTask(val domain: String,
                                     val functionCall: String,
                                     val callback: (value: String) -> Unit)

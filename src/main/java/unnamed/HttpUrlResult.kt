/*
 * Mutable value holder pairing a url with two boolean flags.
 */
package unnamed

data class HttpUrlResult(
    var url: String,
    var isMultipleUrl: Boolean,
    var isOpenUrlPrise: Boolean
)

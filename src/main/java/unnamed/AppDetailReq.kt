/*
 * Immutable request value that carries one Long app identifier, with data-class equality and copy.
 */
package unnamed

data class AppDetailReq(val appid: Long)

/*
 * Immutable value holder for a vid, an sn and a random key.
 */
package unnamed

data class LoginQrCodeData(
    val vid: Long,
    val sn: String,
    val randomKey: Long
)

/*
 * Immutable holder for a decrypt key with sha and formerMD5 strings.
 */
package unnamed

class DecryptInfo(
    val decryptKey: String,
    val sha: String,
    val formerMD5: String
)

package com.tencent.qqmail.xmail.xmtls

/**
 * Stand-in for the mail server's XMTLS request encryption: the protocol and its keys belong to a
 * server that can't be reached here, so no request is encrypted. [encrypt] and [decrypt] answer
 * null, on which the interceptors report the failure and send nothing in plain text.
 *
 * [secretType] and [secret] are the secret the caller picked: 1 with the account's session id or
 * password, 1 alone for the built-in secret, or a session id of at most 16 characters.
 */
class XmtlsClient(private val secretType: Int = 0, private val secret: String? = null) {

    constructor(sessionId: String) : this(0, sessionId)

    fun encrypt(plain: ByteArray): ByteArray? = null

    fun decrypt(encrypted: ByteArray): ByteArray? = null
}

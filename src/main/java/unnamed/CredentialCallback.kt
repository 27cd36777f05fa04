/*
 * Callback pair: proceed hands over a nullable name and password, cancel hands over nothing.
 */
package unnamed

interface CredentialCallback {
    fun cancel()
    fun proceed(name: String?, pswd: String?)
}

/*
 * Exposes read-only identifiers and login and gesture-password flags for the current user.
 */
package unnamed

interface CurrentUserInfo {
    val corpId: Long
    val vid: Long
    val isCurrentProfileLogin: Boolean
    val isGesturePwdPassed_GesturePasswordManager: Boolean

}

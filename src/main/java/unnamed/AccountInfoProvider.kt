/*
 * Implements CurrentUserInfo by calling AccountProvider.get() on every property read, so each
 * value reflects whatever account that call returns at the moment of access.
 */
package unnamed

class AccountInfoProvider : CurrentUserInfo {
    override val corpId: Long
        get() = AccountProvider.get().corpId

    override val vid: Long
        get() = AccountProvider.get().vid

    override val isCurrentProfileLogin: Boolean
        get() = AccountProvider.get().isCurrentProfileLogin

    override val isGesturePwdPassed_GesturePasswordManager: Boolean
        get() = AccountProvider.get().isGesturePwdPassed_GesturePasswordManager
}

package unnamed

/**
 * Every call reads AccountProvider.get() afresh, so results follow account switches without
 * caching here.
 */
class AccountInfoProvider : CurrentUserInfo {
    override fun getCorpId(): Long {
        return AccountProvider.get().corpId
    }

    override fun getVid(): Long {
        return AccountProvider.get().vid
    }

    override fun isCurrentProfileLogin(): Boolean {
        return AccountProvider.get().isCurrentProfileLogin
    }

    override fun isGesturePwdPassed_GesturePasswordManager(): Boolean {
        return AccountProvider.get().isGesturePwdPassed_GesturePasswordManager
    }
}

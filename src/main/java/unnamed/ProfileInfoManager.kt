/*
 * Keeps one profile manager per account id and routes profile fetch and clear requests to a
 * repository built for that account.
 */
package unnamed

import com.tencent.qqmail.activity.contacts2.model.ProfileInfo
import com.tencent.qqmail.utilities.log.QMLog
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.Maybe

class ProfileInfoManager(val account: Account) {

    private val profileService = ProfileInfoRepository(account)

    fun deleteProfile() {
        profileService.clearProfiles().subscribe({
            QMLog.log(4, "ProfileInfoManager", "delete profile, accountId: ${account.id}")
        }, { t: Throwable ->
            QMLog.logWithThrowable(6, "ProfileInfoManager", "delete profile error, accountId: ${account.id}", t)
        })
    }

    /**
     * Built only from the account's id, name and email, without touching the repository.
     */
    fun buildProfileInfo(): ProfileInfo {
        return ProfileInfo(account.id, account.name, account.email)
    }

    /**
     * Delegates to the repository; as a Maybe it yields at most one profile, or none.
     */
    fun fetchProfile(email: String): Maybe<ProfileInfo> {
        return profileService.getProfile(email)
    }

    companion object Factory {
        private val instanceCache: MutableMap<Int, ProfileInfoManager> = ConcurrentHashMap()

        @JvmStatic
        fun getInstance(accountId: Int): ProfileInfoManager {
            // Double-checked lookup: the unlocked check skips the lock once an entry is cached,
            // and the recheck under the lock stops two threads from both creating a manager for
            // the same id. The !! throws if no account has that id.
            if(!instanceCache.containsKey(accountId)) {
                synchronized(instanceCache) {
                    if(!instanceCache.containsKey(accountId)) {
                        instanceCache[accountId] = ProfileInfoManager(AccountManager.shareInstance().accountList.getAccountById(accountId)!!)
                    }
                }
            }
            return instanceCache[accountId]!!
        }
    }
}

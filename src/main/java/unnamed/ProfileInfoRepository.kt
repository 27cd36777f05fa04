/*
 * Wraps the profile DAO for one account. Queries and the clear are scoped by account.id, while
 * insert takes the profile as given. The Rx calls are set to subscribe on io; the LiveData query
 * gets no scheduler here.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.tencent.qqmail.activity.contacts2.dao.ProfileInfoDatabase
import com.tencent.qqmail.activity.contacts2.model.ProfileInfo
import io.reactivex.Maybe

class ProfileInfoRepository(private val account: Account) {
    private val profileInfoDao = ProfileInfoDatabase.INSTANCE.profileInfoDao()

    fun insertProfile(profileInfo: ProfileInfo) = profileInfoDao
            .insertProfiles(profileInfo)
            .subscribeOn(io)

    fun clearProfiles() = profileInfoDao
            .deleteByAccountId(account.id)
            .subscribeOn(io)

    fun getProfile(email: String): Maybe<ProfileInfo> = profileInfoDao
            .queryProfileSync(account.id, email)
            .subscribeOn(io)

    fun getProfileLiveData(email: String): LiveData<ProfileInfo> = profileInfoDao
            .queryProfileLive(account.id, email)
}

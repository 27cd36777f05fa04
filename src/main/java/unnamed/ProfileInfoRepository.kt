package unnamed

import androidx.lifecycle.LiveData
import com.tencent.qqmail.activity.contacts2.dao.ProfileInfoDatabase
import com.tencent.qqmail.activity.contacts2.model.ProfileInfo

/**
 * Every query and delete is scoped to account.id, so clearProfiles removes only this account's
 * profiles.
 */
class ProfileInfoRepository(private val account: Account) {
    private val profileInfoDao = ProfileInfoDatabase.getInstance().profileInfoDao()

    /**
     * Insert, delete and the sync query are scheduled on the io scheduler; the LiveData query is
     * returned as is.
     */
    fun insertProfile(profileInfo: ProfileInfo) = profileInfoDao
            .insert(profileInfo)
            .n(QMSchedulersRx2.io)

    fun clearProfiles() = profileInfoDao
            .deleteByAccountId(account.id)
            .n(QMSchedulersRx2.io)

    fun getProfile(email: String): t6h<ProfileInfo> = profileInfoDao
            .queryProfileSync(account.id, email)
            .s(QMSchedulersRx2.io)

    fun getProfileLiveData(email: String): LiveData<ProfileInfo> = profileInfoDao
            .queryProfileLive(account.id, email)
}

/*
 * Wraps the DAO's live profile query for an account in a MediatorLiveData. ProfileInfoObserver
 * takes a single value from the query, with a fallback when it is empty.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.tencent.qqmail.activity.contacts2.dao.ProfileInfoDatabase
import com.tencent.qqmail.activity.contacts2.model.ProfileInfo

class ProfileInfoRepository2 {
	private val profileInfoDao: ProfileInfoDao = ProfileInfoDatabase.INSTANCE.profileInfoDao()
	
	fun getProfileInfo(account: Account): LiveData<ProfileInfo> {
		// The lookup key is the account id plus the email or alias from ContactUtil.
		return getProfileInfo(account, ContactUtil.getEmailOrAlias(account))
	}
	
	/**
	 * 读取 profile 信息
	 */
	private fun getProfileInfo(account: Account, email: String): LiveData<ProfileInfo> {
		val source = profileInfoDao.queryProfileLive(account.id, email)
		
		val result = MediatorLiveData<ProfileInfo>()
		// Each call creates a fresh query and mediator. The query is observed only while the
		// returned LiveData has an active observer.
		result.addSource(source, ProfileInfoObserver(result, account, source))
		return result
	}
}

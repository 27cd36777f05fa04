/*
 * Copies the first value from a source LiveData into a MediatorLiveData, substituting a profile
 * built from the account when that value is null. It then detaches the source, so the result
 * ignores later emissions.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.tencent.qqmail.activity.contacts2.model.ProfileInfo

class ProfileInfoObserver(
	
	private val result: MediatorLiveData<ProfileInfo>,
	private val account: Account,
	private val source: LiveData<ProfileInfo>,
) : Observer<Any> {
	
	override fun onChanged(value: Any?) {
		// The cast throws if the source emits anything other than a ProfileInfo or null.
		handleProfileInfo(value as ProfileInfo?)
	}
	
	private fun handleProfileInfo(value: ProfileInfo?) {
		if (value == null) {
			result.setValue(ContactUtil.buildProfileInfo(account))
		} else {
			result.setValue(value)
		}
		result.removeSource(source)
	}
}

/*
 * Exposes a mutable LiveData of login-log responses and creates a LoginLogRepository with the
 * ViewModel.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.wework.foundation.model.pb.Contact

class LoginLogViewModel : ViewModel() {

    private val loginLogRepository = LoginLogRepository()

    val data = MutableLiveData<Contact.GetLoginLogRsp>()

}

/*
 * Holds the bound third-party calendar email accounts for a screen. The list is seeded
 * synchronously from CalendarService's local copy and replaced by loadAccounts through an
 * asynchronous server call. Lookups match the UTF-8 decoded emailAccount against the given string.
 * BindCalendarPresenter objects are cached per account for the ViewModel's lifetime, so repeated
 * requests for one account share an instance.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol
import com.tencent.weworklocal.foundation.logic.CalendarService

class CalendarAccountViewModel : ViewModel() {

    /**
     * When the local call returns null the list starts empty, so value is non-null from
     * construction.
     */
    val accountsLiveData = MutableLiveData<MutableList<CalendarCgi.BindThirdCalendarEmail>>(
        CalendarService.getService().GetThirdPartyAccountListLocal()?.toMutableList() ?: mutableListOf()
    )

    private val accountConfigs = mutableMapOf<String, BindCalendarPresenter>()

    fun loadAccounts() {
        CalendarService.getService().GetThirdPartyAccountList(object : CalendarService.GetThirdPartyAccountListCallback {
            override fun onResult(code: Int, message: String?, emails: Array<out CalendarCgi.BindThirdCalendarEmail>?) {
                if (code == 0) {
                    // postValue lets the callback publish from any thread; a success with null
                    // emails publishes an empty list, and a failure with a null or blank message
                    // changes nothing and shows nothing.
                    accountsLiveData.postValue(emails?.toMutableList() ?: mutableListOf())
                } else if(!message.isNullOrBlank()) {
                    ToastUtil2.show(message)
                }
            }
        })
    }

    fun getAccountInfo(account: String): WwCalendarProtocol.CalendarAccountInfo? {
        return accountsLiveData.value?.find { toUtf8String(it.emailAccount) == account }?.let { CalendarService.getService().calendarAccountInfoFromThirdPartyAccount(it) }
    }


    fun getAccountConfig(account: String): BindCalendarPresenter {
        return if (accountConfigs.containsKey(account)) {
            accountConfigs[account]!!
        } else {
            // On a cache miss item is null if the account is not in the current list, and the
            // presenter is still created and cached with that null.
            val item = accountsLiveData.value?.find { toUtf8String(it.emailAccount) == account }
            BindCalendarPresenter(EmailAccount = account, EmailData = item).also {
                accountConfigs[account] = it
            }
        }
    }

    fun observeLifecycle(viewLifecycleOwner: LifecycleOwner) {

    }

}

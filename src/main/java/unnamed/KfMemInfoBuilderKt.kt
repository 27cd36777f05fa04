/*
 * Builds a WwCustomer.KFMemInfo from the contacts currently held in the LiveData. Selected users'
 * remote ids go into vids and departments' remote ids into partyids. Contacts of any other type
 * are skipped.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.customerservice.controller.CustomerServicePluginSendActivity
import com.tencent.wework.foundation.model.pb.WwCustomer

fun buildKfMemInfo(selectedListLive: MutableLiveData<List<IContactItem>>): WwCustomer.KFMemInfo {
    // A null LiveData value counts as an empty list, which gives two empty arrays.
    val selectedList = selectedListLive.value ?: emptyList()
    val kfMemInfo = WwCustomer.KFMemInfo()
    val vids = ArrayList<Long>()
    val partyids = ArrayList<Long>()

    // Example: user 5, department 9 and user 7 give vids [5, 7] and partyids [9], in selection
    // order.
    selectedList.forEach { contact ->
        // type 1 is a user, type 2 a department
        if (contact.type == 1) {
            vids.add(contact.user.remoteId)
        } else if (contact.type == 2) {
            partyids.add(contact.department.remoteId)
        }
    }
    kfMemInfo.vids = CustomerServicePluginSendActivity.toLongArray(vids)
    kfMemInfo.partyids = CustomerServicePluginSendActivity.toLongArray(partyids)
    return kfMemInfo
}

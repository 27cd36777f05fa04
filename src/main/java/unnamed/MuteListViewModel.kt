/*
 * Loads an account's mute list and turns it into a flat list for display: a `TitleData` header for
 * each first letter, followed by that group's `ContactMuteData` rows. It also sends mute changes
 * for single addresses. Results reach observers through `LiveData` fields: `contactList`,
 * `errorCode`, `selectedIndex` and `updateResult`. Values are set with `postValue`, so the network
 * callbacks may run on any thread.
 */
package unnamed

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tencent.qqmail.activity.mutemanager.MuteContact
import com.tencent.qqmail.activity.mutemanager.MuteContactListResponse
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.contact.QMContactManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.log.QMLog

class MuteListViewModel(val accountId: Int, app: Application) :
    AndroidViewModel(app) {
    val contactList = MutableLiveData<List<MuteTypeHolder>>()
    val selectedIndex = MutableLiveData<Int>()
    val errorCode = MutableLiveData<Int>()
    val updateResult = MutableLiveData<Boolean>()

    fun loadMuteList() {
        QMMailManager.sharedInstance().getMuteContactList(accountId, NetworkCallbacks.SuccessCallback { qmNetworkRequest, response ->
            val jsonStr: String = response.responseString
            // A response that fails to parse, or that has no list, is treated the same as an empty
            // mute list.
            val list =
                GsonUtil.fromJson(jsonStr, MuteContactListResponse::class.java)?.isMuteList
                    ?: emptyList()
            if (list.isEmpty()) {
                contactList.postValue(emptyList())
            } else {
                val contactList = ArrayList<MuteTypeHolder>()
                val groupMap = LinkedHashMap<String, ArrayList<MuteContact>>()
                list.forEach {
                    // Each group key is the address's first character in upper case, so "bob@x"
                    // and "Bea@y" both fall under "B".
                    val title: String = it.address.first().toString().uppercase()
                    val groupList: ArrayList<MuteContact> =
                        groupMap[title] ?: ArrayList()
                    groupList.add(it)
                    groupMap[title] = groupList
                }
                // Group keys are sorted by natural string order. Within a group, contacts are
                // sorted by the full address, case-sensitively, so "Bea@y" comes before "bob@x".
                groupMap.keys.sortedWith { o1, o2 -> compareValues(o1, o2) }.forEach { key ->
                    contactList.add(TitleData(key))
                    groupMap[key]!!.sortedWith { o1, o2 ->
                        compareValues(
                            o1.address,
                            o2.address
                        )
                    }.forEach {
                        // A contact with no name gets a possible nickname from the contact
                        // manager; the `MuteContact` object itself is changed.
                        if (TextUtils.isEmpty(it.name)) {
                            it.name = QMContactManager.sharedInstance().getPossibleNickname(
                                accountId,
                                it.address,
                                it.name,
                                null
                            )
                        }
                        it.attendForAlias = 1
                        contactList.add(ContactMuteData(it))
                    }
                }
                // Posts the local list, not the `LiveData` field that the local name shadows.
                this.contactList.postValue(contactList)
            }
        }, NetworkCallbacks.ErrorCallback { qmNetworkRequest, response, e ->
            QMLog.log(Log.WARN, "InformationPersonViewModel", "loadMuteList error $e")
            // Observers of `errorCode` get only the error's code; the rest of the failure is only
            // logged.
            errorCode.postValue(e.code)
        })
    }

    fun setMuteAddress(muteContact: MuteContact, index: Int) {
        // A negative index is ignored and nothing is sent to the server.
        if (index < 0) {
            return
        }

        val folderId = QMFolderManager.sharedInstance().getFolderId(accountId)
        QMMailManager.sharedInstance().starMuteAddress(accountId, muteContact.address, folderId, false).subscribe({
            // The index and the success flag are posted only after the server call succeeds; then
            // the mute entrance for the account is refreshed.
            selectedIndex.postValue(index)
            updateResult.postValue(true)
            QMMailManager.sharedInstance().updateMuteEntrance(accountId)
        }, {
            updateResult.postValue(false)
        })
    }
}

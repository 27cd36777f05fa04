/*
 * Sets and queries whether an address is muted, and reports results through two LiveData fields.
 * setAddressMute looks up the account's folder id and sends the mute request. On success it sets
 * operationResult to true, copies the requested state into muteState and refreshes the mute
 * entrance; on error it sets operationResult to false and logs. checkMuteState updates only
 * muteState on success and only logs on failure.
 */
package unnamed

import io.reactivex.functions.Consumer
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.utilities.log.QMLog

class ContactMuteViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Last known mute state: the requested value after a successful change, or the queried value
     * after a check.
     */
    val muteState = MutableLiveData<Boolean>()
    /**
     * True after a successful mute change and false after a failed one; checkMuteState never sets
     * it.
     */
    val operationResult = MutableLiveData<Boolean>()

    fun setAddressMute(accountId: Int, address: String, mute: Boolean) {
        val TAG = "ContactDetailViewModel"
        QMLog.log(
            4, TAG, "starMute " + address + " mute=" + mute)
        val folderId = QMFolderManager.sharedInstance().getFolderId(accountId)
        QMMailManager.sharedInstance().starMuteAddress(accountId, address, folderId, mute).subscribe(
            Consumer<Boolean> {
                operationResult.value = true
                muteState.value = mute
                QMMailManager.sharedInstance().updateMuteEntrance(accountId)
            },
            Consumer<Throwable> { error ->
                operationResult.value = false
                QMLog.log(
                    5, TAG,
                    "starMute error " + address + " " + error
                )
            }
        )
    }

    fun checkMuteState(accountId: Int, address: String) {
        val TAG = "ContactDetailViewModel"
        QMLog.log(
            4, TAG, "checkContactIsMute " + address)
        QMMailManager.sharedInstance().checkIsMuteAddress(accountId, address).subscribe(
            Consumer<Boolean> { isMute ->
                muteState.value = isMute
            },
            CheckMuteErrorConsumer(address)
        )
    }

    /**
     * Logs a failed check with the address; muteState keeps whatever value it had before.
     */
    private class CheckMuteErrorConsumer(
        private val address: String,
    ) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            val TAG = "ContactDetailViewModel"
            QMLog.log(
                5,
                TAG,
                "checkContactIsNotification error " + address + " " + throwable
            )
        }
    }
}

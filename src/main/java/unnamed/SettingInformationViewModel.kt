/*
 * Keeps one account's robot switch state in sync across a local JSON cache, the server and two
 * LiveData fields. loadRobotState posts the cached state, then asks the server and replaces both
 * the LiveData value and the cache with its answer. switchRobot caches and sends the new mute
 * value for each affected account, then reports the outcome through switchSuccessLiveData and, on
 * success, robotStateLiveData.
 */
package unnamed

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers

class SettingInformationViewModel constructor(internal val mAccountId: Int, app: Application) : AndroidViewModel(app) {

    /**
     * Latest known state, posted from the cache, from the server check, or after a successful
     * switch.
     */
    internal val robotStateLiveData = MutableLiveData<RobotSwitchState>()
    /**
     * True once a switch completes, false when any account's request fails.
     */
    internal val switchSuccessLiveData = MutableLiveData<Boolean>()
    /**
     * Only logs the failure, so robotStateLiveData keeps whatever the cache posted.
     */
    private object CheckRobotSwitchErrorCallback : NetworkCallbacks.ErrorCallback {
        override fun run(request: QMNetworkRequest, response: QMNetworkResponse, error: QMNetworkError) {
            QMLog.log(Log.INFO, "SettingInformationManagerViewmodel", "checkRobotSwitch error=$error")
        }
    }

    /**
     * Runs once per account id inside flatMap: it caches the new state, then returns the server
     * request's observable.
     */
    private class SwitchRobotMapper(private val mute: Boolean) : Function<Int, ObservableSource<Int>> {

        override fun apply(toChangeAccountId: Int): ObservableSource<Int> {
            QMLog.log(Log.INFO, "SettingInformationManagerViewmodel", "switchRobot $toChangeAccountId")
            // The saved state always marks the robot as open, whatever mute value is chosen.
            val robotSwitchState = RobotSwitchState(true, mute)
            var robotStateToSave = GsonUtil.toJson(robotSwitchState)
            // The cache is written before the request is made, so it holds the new value even if
            // the request then fails.
            QMSettingManager.sharedInstance().setMuteCommmonMail(toChangeAccountId, robotStateToSave)
            return QMMailManager.sharedInstance().switchRobotMute(toChangeAccountId, mute)
        }
    }

    fun switchRobot(mute: Boolean) {
        val accountManager = AccountManager.shareInstance()
        // An unknown account id ends the call with nothing posted.
        val currentAccount = accountManager.getAccountList().getAccountById(mAccountId) ?: return

        val toChangeAccountList = ArrayList<Int>()
        toChangeAccountList.add(mAccountId)

        val mainAccounts = AccountManager.shareInstance().accountList.multiMainAccountList
        // Example: if account 5 is not configured and the main accounts are 5 and 7 (IMAP) and 9
        // (not IMAP), the list becomes [5, 7].
        if (currentAccount.isNotConfigured && mainAccounts.size > 0) {
            for (account in mainAccounts) {
                if (account.id != mAccountId && account.isImapAccount) {
                    toChangeAccountList.add(account.id)
                }
            }
        }

        Observable.fromIterable(toChangeAccountList).observeOn(AndroidSchedulers.mainThread())
            .flatMap(SwitchRobotMapper(mute))
            .takeLast(1).observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                    QMLog.log(Log.INFO, "SettingInformationManagerViewmodel", "switchRobot success=$mute $it")
                    switchSuccessLiveData.postValue(true)
                    robotStateLiveData.postValue(RobotSwitchState(true, mute))
                    QMMailManager.sharedInstance().updateMuteEntrance(mAccountId)},
                {
                    QMLog.log(Log.INFO, "SettingInformationManagerViewmodel", "switchRobot error=$it")
                    switchSuccessLiveData.postValue(false)
                }
            )
    }

    fun loadRobotState() {
        val accountManager = AccountManager.shareInstance()
        val currentAccount = accountManager.getAccountList().getAccountById(mAccountId)
        // Cached state is posted only when the account exists; the server check below runs either
        // way.
        if(currentAccount != null) {
            try {
                val switchResponse = QMSettingManager.sharedInstance().getMuteCommmonMail(mAccountId)
                val robotStateSwitch = GsonUtil.fromJson(switchResponse, RobotSwitchState::class.java)
                if (robotStateSwitch != null) {
                    robotStateLiveData.p(robotStateSwitch)
                }
            } catch (exception: Exception) {
                QMLog.logError("SettingInformationManagerViewmodel", " trans switchResponseString to data error " + exception.message)

            }
        }
        QMMailManager.sharedInstance().checkRobotMuteState(mAccountId, { _, response ->
            QMLog.log(Log.INFO, "SettingInformationManagerViewmodel", "checkRobotSwitch success")
            val result = response.responseData as JSONObject
            val totalAttend = result.getIntValue("publicTotalAttend")
            // Mute is shown only when publicTotalAttend is 0; a total of 3 gives false.
            val isShowMute = totalAttend == 0

            val supportPublic = result.getIntValue("isSupportPublic")
            // Only the value 1 counts as open; 0 or any other value means closed.
            val isOpenRobot = supportPublic == 1
            val robotSwitchState = RobotSwitchState(isOpenRobot, isShowMute)
            robotStateLiveData.postValue(robotSwitchState)
            try {
                val switchResponseString = GsonUtil.toJson(robotSwitchState)
                // Refreshes the cache, so the next loadRobotState starts from this server answer.
                QMSettingManager.sharedInstance().setMuteCommmonMail(mAccountId, switchResponseString)
            } catch (exception: Exception) {
                QMLog.logError("SettingInformationManagerViewmodel", " trans switchResponse to string error " + exception.message)
            }
        }, CheckRobotSwitchErrorCallback)
    }
}

/*
 * Keeps per-account lists of signed-in devices and login history. Each list is fetched from the
 * account's own request builder when the account is an AccountBoundTask, and from QMMailManager
 * otherwise. The results are mirrored into the Room tables behind SecurityRoomDaoHolder: network
 * entries become local models, the account's old rows are deleted and the new rows inserted. For
 * devices the table is then read back, so callers get what was stored. Logout and auth-code calls
 * delete the matching local row once the server call emits.
 */
package unnamed

import android.annotation.SuppressLint
import android.util.Log
import com.tencent.qqmail.activity.setting.security.model.NewDeviceInfo
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.NewdeviceInfo
import com.tencent.qqmail.xmail.datasource.net.model.WeworkAuthCodeInfo
import com.tencent.qqmail.xmail.datasource.net.model.xmlistcomm.LoginData
import io.reactivex.Observable
import kotlin.jvm.JvmStatic

object SecurityDeviceManager {

	private val web = hashMapOf(
		"sec-fetch-dest" to "empty",
		"content-type" to "text/plain;charset=UTF-8",
		"accept" to "*/*",
		"sec-fetch-site" to "same-origin",
		"sec-fetch-mode" to "cors",
		"accept-language" to "cors",
		"referer" to "referer"
	)

	/**
	 * Maps one login entry to a LoginRecord, turning a missing entrance into -1; the caller
	 * supplies the id and decides whether this entry carries its day's date.
	 */
	private fun LoginData.toBo(
		id: Int,
		accountId: Int,
		date: String?
	): LoginRecord {
		return LoginRecord(
			id, accountId, date, time, city, entrance ?: -1, entranceName, device
		)
	}

	/**
	 * Missing server fields get fixed defaults: an empty device id, Long.MIN_VALUE as last time,
	 * false for the three flags and -1 for type; the other fields pass through as they are, still
	 * nullable.
	 */
	private fun NewdeviceInfo.toBo(accountId: Int): NewDeviceInfo {
		return NewDeviceInfo(
			accountId,
			device_id ?: "",
			device_name,
			client,
			client_version,
			client_city,
			client_ip,
			last_time ?: Long.MIN_VALUE,
			os,
			os_version,
			is_checkout ?: false,
			type ?: -1,
			entrance,
			enable_checkout ?: false,
			is_native ?: false,
			from_wework,
			app_name
		)
	}

	fun getAllDeviceInfos(accountId: Int): Observable<List<NewDeviceInfo>> {
		// concat subscribes to the network source only after the local one completes, so
		// subscribers see the cached list first and the refreshed one after it.
		return Observable.concat(getLocalDeviceInfos(accountId), getNetDeviceInfos(accountId))
			.doOnNext {
				QMLog.log(Log.DEBUG, "SecurityManager", "All NewDeviceInfo List: $it")
			}
	}

	private fun getLocalDeviceInfos(accountId: Int): Observable<List<NewDeviceInfo>> {
		// The cast treats the DAO result as a Maybe of the list; an empty Maybe gives no local
		// emission at all.
		return (SecurityRoomDaoHolder.roomDao.loadDevicesByAccountId(accountId) as io.reactivex.Maybe<List<NewDeviceInfo>>).toObservable().subscribeOn(ThreadSchedulers.io())
	}

	@SuppressLint("CheckResult")
	private fun getNetDeviceInfos(accountId: Int): Observable<List<NewDeviceInfo>> {
		val account = AccountManager2.shareInstance().accounts().getAccountById(accountId)
		return (if (account is AccountBoundTask) {
			account.buildRequest().getNewDeviceList()
		} else {
			QMMailManager.sharedInstance().getAllNewDeviceInfo(accountId)
		}).subscribeOn(ThreadSchedulers.io()).map {
			val infoList = arrayListOf<NewDeviceInfo>()
			it.forEach { n ->
				infoList.add(n.toBo(accountId))
			}
			QMLog.log(Log.INFO, "SecurityManager", "getAllNewDeviceInfoFromNet size ${infoList.size}")
			infoList
		}.flatMap {
			SecurityRoomDaoHolder.roomDao.deleteDevicesByAccountId(accountId).blockingGet()

			SecurityRoomDaoHolder.roomDao.insertDevices(*(it.toTypedArray())).subscribeOn(ThreadSchedulers.io())
				.blockingGet()?.let { e ->
					QMLog.logWithThrowable(Log.ERROR, "SecurityManager", "sync all NewDeviceInfo error", e)
				}

			getLocalDeviceInfos(accountId)
		}
	}

	@SuppressLint("CheckResult")
	@JvmStatic
	fun deleteAllByAccount(accountId: Int) {
		// The two deletions are subscribed independently, with no ordering between them, and each
		// one only logs its outcome.
		SecurityRoomDaoHolder.roomDao.deleteDevicesByAccountId(accountId).subscribe({
			QMLog.log(Log.INFO, "SecurityManager", "delete all NewDeviceInfo, accountId: $accountId")
		}, {
			QMLog.log(Log.ERROR, "SecurityManager", "delete all NewDeviceInfo error $it, accountId: $accountId")
		})

		SecurityRoomDaoHolder.roomDao.deleteLoginRecordByAccountID(accountId).subscribe({
			QMLog.log(Log.INFO, "SecurityManager", "deleteLoginRecordsByAccountId, accountId: $accountId")
		}, {
			QMLog.log(Log.ERROR, "SecurityManager", "deleteLoginRecordsByAccountId error $it, accountId: $accountId")
		})
	}

	fun getWeworkAuthCodes(accountId: Int): Observable<List<WeworkAuthCodeInfo>> {
		val account = AccountManager2.shareInstance().accounts().getAccountById(accountId)
		// Bound-task and cloud-protocol accounts get an empty list without any request being made.
		return if (account is AccountBoundTask || account?.isCloudProtocol == true) {
			Observable.just(arrayListOf())
		} else {
			QMMailManager.sharedInstance().getAuthCodeInfo(accountId)
		}
	}

	fun getLoginRecords(accountId: Int, minLoginTime: String): Observable<Triple<List<LoginRecord>, String, Boolean>> {
		return fetchLoginRecords(accountId, minLoginTime)
	}

	@SuppressLint("CheckResult")
	private fun fetchLoginRecords(
		accountId: Int,
		minLoginTime: String?
	): Observable<Triple<List<LoginRecord>, String, Boolean>> {
		val account = AccountManager2.shareInstance().accounts().getAccountById(accountId)
		return (if (account is AccountBoundTask) {
			account.buildRequest().getLoginData()
		} else {
			// minLoginTime is used only on this branch; bound-task accounts ignore it.
			QMMailManager.sharedInstance().getLoginRecord(accountId, minLoginTime)
		}).map {
			// count runs across all days, so ids are sequential over the whole result. Days
			// holding 2 and 1 entries give ids 0, 1 and 2, with the date set only on ids 0 and 2.
			var count = 0
			val loginRecords = arrayListOf<LoginRecord>()
			it.first.list?.forEach { loginDataWithDate ->
				if (true == loginDataWithDate.login_datas?.isEmpty()) return@forEach
				// only the first record of each day carries the date
				var date: String? = loginDataWithDate.date
				loginDataWithDate.login_datas?.forEach { loginData ->
					loginRecords.add(loginData.toBo(count++, accountId, date))
					date = null
				}
			}
			QMLog.log(Log.INFO, "SecurityManager", "getLoginRecordFromNet size $count")
			// The second and third parts of the source triple pass through unchanged.
			Triple(loginRecords, it.second, it.third)
		}.flatMap { result ->
			SecurityRoomDaoHolder.roomDao.deleteLoginRecordByAccountID(accountId).blockingGet()

			SecurityRoomDaoHolder.roomDao.insertRecords(*(result.first.toTypedArray())).subscribeOn(ThreadSchedulers.io()).blockingGet()
				?.let { e ->
					QMLog.logWithThrowable(Log.ERROR, "SecurityManager", "getLoginRecordFromNet error", e)
				}

			Observable.just(result)
		}
	}

	fun logoutDevice2(deviceInfo: NewDeviceInfo): Observable<Boolean> {
		val account = AccountManager2.shareInstance().accounts().getAccountById(deviceInfo.accountId)
		return (if (account is AccountBoundTask) {
			account.buildRequest().logoutNewDevice(deviceInfo)
		} else {
			QMMailManager.sharedInstance().logoutDevice(deviceInfo.accountId, deviceInfo)
		}).doOnNext {
			// The local row is removed on every emission, whatever Boolean the server returned.
			SecurityRoomDaoHolder.roomDao.deleteDevices(deviceInfo).blockingGet()
				.let { e ->
					QMLog.log(Log.INFO, "SecurityManager", "delete local deviceInfo $deviceInfo $e")
				}
		}
	}

	fun stopAuthCode2(accountId: Int, info: WeworkAuthCodeInfo?): Observable<Boolean> {
		// A null info, or a bound-task account, yields false without any request.
		return info?.run {
			if (AccountManager2.shareInstance().accounts().getAccountById(accountId) is AccountBoundTask) {
				Observable.just(false)
			} else {
				QMMailManager.sharedInstance().stopAuthCode(accountId, id)
			}
		} ?: Observable.just(false)
	}

	fun removeAuthCodeInfo(info: NewDeviceInfo?): Observable<Boolean> {
		info ?: return Observable.just(false)
		val account = AccountManager2.shareInstance().accounts().getAccountById(info.accountId)
		// Only bound-task accounts can remove the entry; any other account just gets false.
		return if (account is AccountBoundTask) {
			account.buildRequest().logoutAuthCode(info).doOnNext {
				SecurityRoomDaoHolder.roomDao.deleteDevices(info).blockingGet()
					.let { e ->
						QMLog.log(Log.INFO, "SecurityManager", "delete local auth code info $info $e")
					}
			}
		} else {
			Observable.just(false)
		}
	}
}

package unnamed

import com.tencent.qqmail.activity.namelist.NameListContact
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import io.reactivex.Observable

/** The name lists under the name the black/white-list contact page uses. */
typealias NameListRepository = NameListManager

/**
 * A mail account's black and white lists, kept by the mail web server: the list's addresses, and
 * adding addresses to it.
 *
 * Stand-in: the mail web server can't be had here and the requests of its name lists are not in
 * the tree, so nothing is sent. The account, list type and addresses are checked, and each request
 * fails with a QMNetworkError whose code is ProtocolFacade.ENGINE_UNAVAILABLE, as the web mail's
 * cgi stand-in (QMMailCGIManager) answers.
 */
class NameListManager private constructor() {

    /** The addresses of the account's list of that type. */
    fun getNameList(accountId: Int, type: NameListContact.NameListContactType): Observable<List<NameListContact>> =
        Observable.error(fail("getNameList $type", accountId))

    /**
     * Adds the addresses to the account's list of type (a NameListContactType ordinal). notify
     * asks for the name-list watchers to be told of an outcome; no request gets one here.
     */
    fun addNameList(accountId: Int, type: Int, addresses: Array<String>, notify: Boolean): Observable<Boolean> {
        val error = when {
            type !in NameListContact.NameListContactType.values().indices -> error("addNameList", "no list type $type")
            addresses.none { it.isNotBlank() } -> error("addNameList", "no address")
            else -> fail("addNameList", accountId)
        }
        return Observable.error(error)
    }

    /** Takes the addresses off the account's list of type (a NameListContactType ordinal). */
    fun updateNameList(accountId: Int, type: Int, addresses: Array<String>): Observable<Boolean> {
        val error = when {
            type !in NameListContact.NameListContactType.values().indices -> error("updateNameList", "no list type $type")
            addresses.none { it.isNotBlank() } -> error("updateNameList", "no address")
            else -> fail("updateNameList", accountId)
        }
        return Observable.error(error)
    }

    companion object {
        private const val TAG = "NameListManager"
        private val instance = NameListManager()

        @JvmStatic
        fun getInstance(): NameListManager = instance

        private fun error(request: String, problem: String): QMNetworkError {
            QMLog.log(5, TAG, "$request: $problem")
            return QMNetworkError(2, ProtocolFacade.ENGINE_UNAVAILABLE, problem)
        }

        private fun fail(request: String, accountId: Int): QMNetworkError =
            error(
                request,
                if (AccountManager2.getInstance().getAccountList().getAccountById(accountId) == null) "no account $accountId"
                else "mail web server unavailable"
            )
    }
}

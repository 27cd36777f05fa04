/*
 * Account base whose token, password and session refreshes each return an Observable built once at
 * construction on top of WxNetDataSource. Each chain uses replay().refCount(), so concurrent
 * subscribers share one upstream run and see replayed items. The upstream disconnects when the
 * last subscriber leaves.
 */
package unnamed

import android.database.Cursor
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginRsp
import io.reactivex.Observable

abstract class XMailAccountBase : AccountBoundTask(){

    /**
     * The data source is created with this during construction, so it receives a partly
     * initialised account.
     */
    val dataSource: XmailNetDataSource = WxNetDataSource(this)
    private val accountFlow: Observable<XMailAccount> = Observable.create(WxAccountAuthOnSubscribe<XMailAccount>(this)).replay().refCount()
    private val netEventFlow: Observable<XMailAccount> = (dataSource as WxNetDataSource).refreshWxPwd()
        .map(AccountLoginMapper<LoginRsp, XMailAccount>(this)).replay().refCount()

    init {
        (dataSource as WxNetDataSource).refreshWxPwd()
            .map(LoginRspMapper<XMailAccountBase, XMailAccountBase>(this)).replay().refCount()
    }

    /**
     * Login errors first go to LoginErrorHandler2, which may resume the stream, and then each
     * LoginRsp is converted to an XMailAccount.
     */
    private val accountUpdateFlow: Observable<XMailAccount> = dataSource.login()
        .onErrorResumeNext(LoginErrorHandler2<LoginRsp, LoginRsp>(this))
        .map<XMailAccount>(LoginResultConverter<LoginRsp, XMailAccount>(this))
        .replay().refCount()

    var displayName = ""
    /**
     * Changed only through readFromCursor, and only when the xmailWxNickName column holds a
     * non-null value. Otherwise the previous value, initially empty, remains.
     */
    var wxNickName = ""
        private set

    override fun readFromCursor(cursor: Cursor) {
        super.readFromCursor(cursor)
        cursor.getString(cursor.getColumnIndex("xmailWxNickName"))?.let {
            wxNickName = it
        }
    }

    /**
     * Always reports the token as unexpired.
     */
    override fun isTokenExpired(): Boolean {
        return false

    }

    override fun buildRequest(): XmailNetDataSource = dataSource

    override fun refreshTokenRemote(): Observable<XMailAccount> = accountFlow

    override fun refreshPwdRemote(): Observable<XMailAccount> = netEventFlow

    override fun refreshSidRemote(): Observable<XMailAccount> = accountUpdateFlow

    fun setFlag(flag: Boolean) {

    }

    /** Hooks of the account's session: cleared, logged in, login failed. None does anything here. */
    open fun onSessionCleared() {
    }

    open fun onLoginSuccess(result: LoginResult2?) {
    }

    open fun onLoginError(err: com.tencent.qqmail.utilities.qmnetwork.QMCGIError?) {
    }


}

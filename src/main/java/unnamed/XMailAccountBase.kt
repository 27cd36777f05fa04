package unnamed

import android.database.Cursor

abstract class XMailAccountBase : AccountBoundTask(){

    /**
     * Declared first because property initializers run in order and the flows below read
     * dataSource during construction.
     */
    override val dataSource: XmailNetDataSource = WXNetDataSource(this)
    override val accountFlow: Observable2<XMailAccount> = Observable2.create(WxAccountAuthOnSubscribe(this)).replay().refCount()
    override val netEventFlow: Observable2<XMailAccount> = (dataSource as WXNetDataSource).refreshWxPwd()
        .map(AccountLoginMapper(this)).replay().refCount()

    init {
        (dataSource as WXNetDataSource).refreshWxPwd()
            .map(LoginRspMapper(this)).replay().refCount()
    }

    override val accountUpdateFlow: Observable2<XMailAccount> = dataSource.login()
        .onErrorResumeNext(LoginErrorHandler2(this))
        .map(LoginResultConverter(this))
        .replay().refCount()

    var displayName = ""
    var wxNickName = ""
        private set

    /**
     * A null nickname column keeps the current wxNickName.
     */
    override fun restoreFromCursor(cursor: Cursor) {
        super.restoreFromCursor(cursor)
        cursor.getString(cursor.getColumnIndex("xmailWxNickName"))?.let {
            wxNickName = it
        }
    }

    /**
     * Tokens for this account are never reported expired.
     */
    override fun isTokenExpired(): Boolean {
        return false

    }

    fun setFlag(flag: Boolean) {

    }


}

package unnamed

import com.tencent.qqmail.account.login.exmail.net.ExmailLoginService
import com.tencent.qqmail.account.login.exmail.net.model.ExmailLoginResponse
import io.reactivex.Observable

/**
 * 登录
 *
 * @param account  账号
 * @param bid      bid
 * @param pwd      密码
 */
fun  loginExmail(account: String?, emailSig: String, st: String,
                         bid: String, pwd:String?) :  Observable<ExmailLoginResponse>{
    // Pass-through to ExmailLoginService.login in the same argument order. account and pwd may be
    // null.
    return  ExmailLoginService.login(
        account, emailSig, st,
        bid, pwd
    )
}

/*
 * Flat-maps a credentials triple into the view model's exmailServerLogin call, using the two host
 * infos fixed at construction, and yields the Int it emits.
 */
package com.tencent.qqmail.account.fragment

import com.tencent.qqmail.account.model.AgentLoginTypeCheckBodyData
import com.tencent.qqmail.account.model.HostInfo
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class LoginWithCredentialsMapper(
    private val fragment: AgentProtocolGuideFragment,
    private val hostInfo: HostInfo,
    private val smtpHostInfo: HostInfo,
    thirdUserName: String,
    thirdToken: String,
    verifyInfo: AgentLoginTypeCheckBodyData,
    private val weekMonthLoginWhiteEmailList: List<String>,
) : Function<Triple<String, String, Boolean>, ObservableSource<out Int>> {
    override fun apply(emailAndPWD: Triple<String, String, Boolean>): ObservableSource<out Int> {
        // The triple fills the first, second and last arguments and the fifth is passed as an
        // empty string, so its order must match what EmailTripleMapper builds.
        return fragment.viewModel.exmailServerLogin(
            emailAndPWD.first,
            emailAndPWD.second,
            hostInfo,
            smtpHostInfo,
            "",
            emailAndPWD.third
        )
    }

}

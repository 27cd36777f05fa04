/*
 * Function that fills a shared black/white list request with the uin of the callable's account and
 * sends it. The XMailAccount passed in is ignored.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.BlackwhitelistReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.BlackwhitelistRsp
import unnamed.VidNetCallable
import unnamed.XMailAccount
import io.reactivex.Observable

class GetAdListLambda(
    private val callable: VidNetCallable<*>,
    private val blackwhitelistReq: BlackwhitelistReq
) : (XMailAccount) -> Observable<BlackwhitelistRsp> {

    override fun invoke(it: XMailAccount): Observable<BlackwhitelistRsp> {
        // Each call overwrites uin on the same request object. callable.callback must be an
        // XMailAccount or the cast throws, and netDataSource must be set or the !! throws.
        blackwhitelistReq.uin = (callable.callback as XMailAccount).xmailUin
        return callable.netDataSource!!.appConfigService.blackwhitelist(blackwhitelistReq)
    }
}

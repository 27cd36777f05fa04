/*
 * Function that fills a shared black/white list request with the uin of the task's account and
 * sends it through the task's data source. The XMailAccount passed in is ignored.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.BlackwhitelistReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.BlackwhitelistRsp
import unnamed.VidRequestTask
import unnamed.XMailAccount
import io.reactivex.Observable

class DeleteAdEmailLambda(private val task: VidRequestTask<*>,
                          private val blackwhitelistReq: BlackwhitelistReq) : (XMailAccount) -> Observable<BlackwhitelistRsp> {

    override fun invoke(it: XMailAccount): Observable<BlackwhitelistRsp> {
        // Each call overwrites uin on the same request object. task.request must be an
        // XMailAccount or the cast throws.
        blackwhitelistReq.uin = (task.request as XMailAccount).xmailUin
        return task.dataSource.appConfigService.blackwhitelist(blackwhitelistReq)
    }
}

/*
 * Suspends until the operator user of a contact detail response is settled. For a circle corp
 * viewer it resumes at once and leaves rsp untouched. Otherwise it either fetches the user with id
 * opvid and keeps the first result in rsp.operUser, or clears that field.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.wework.common.utils.safeResume
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import unnamed.ContactApi
import unnamed.ContactDetailCellBuilderHelper
import unnamed.ContactDetailData
import unnamed.TaskExecutor2
import unnamed.UserManagerProvider

class InlinedAlsoLambda6(
    private val rsp: ContactDetailData,
    private val user: User,
    private val isCurrentUserCircleCorpUser: Ref.BooleanRef,
    private val thisApply: ContactDetailCellBuilderHelper,
    private val viewModelRef: ContactDetailBaseViewModel?
) {
    suspend fun invokeSuspend() {
        suspendCoroutine<Unit> { continuation ->
            if (isCurrentUserCircleCorpUser.element) {
                continuation.safeResume(Unit)
            } else {
                // Look up the operator user by vid; otherwise clear it and continue
                if (viewModelRef != null && viewModelRef.isSelfCustomerServerContact(user) && (user.customerAddTime > 0 || thisApply.pageIndex > 0) && user.opvid > 0L) {
                    ContactApi.getUsersByIdWithSceneType(
                        longArrayOf(user.opvid),
                        UserManagerProvider.userManager.analysisSceneType(user),
                        object : IGetUserByIdCallback {
                            override fun onResult(
                                errorCode: Int,
                                users: Array<User>?
                            ) {
                                // rsp is written and the coroutine resumed from TaskExecutor2. A
                                // failed or empty lookup still resumes and leaves any earlier
                                // operUser in place.
                                TaskExecutor2.post(object : Runnable {
                                    override fun run() {
                                        if (errorCode == 0 && !users.isNullOrEmpty()) {
                                            rsp.operUser = users[0]
                                        }
                                        continuation.safeResume(Unit)
                                    }
                                })
                            }
                        })
                } else {
                    rsp.operUser = null
                    continuation.safeResume(Unit)
                }
            }
        }
    }
}

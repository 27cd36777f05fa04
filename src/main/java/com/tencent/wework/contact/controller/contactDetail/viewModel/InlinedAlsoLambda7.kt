/*
 * Turns the callback-style task block held in the Ref into a suspend call. The block gets the user
 * info and a callback that resumes the coroutine, so it stays suspended until the block calls
 * back.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.login.api.UserInfo
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

class InlinedAlsoLambda7(
    private val userInfo: UserInfo,
    private val lastTaskBlock: Ref.ObjectRef<*>
) {

    // Suspends until the last task block calls back
    suspend fun invokeSuspend() {
        suspendCoroutine<Unit> { continuation ->
            val cb: () -> Unit = { continuation.safeResume(Unit) }
            (lastTaskBlock.element as Function2<UserInfo, Function0<Unit>, Unit>).invoke(
                userInfo,
                cb
            )
        }
    }
}

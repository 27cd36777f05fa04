/*
 * Wraps three callback-based service lookups (corp brief info by corp id, a user by mail address,
 * and a user by vid) as suspend functions. Each function builds a callback that holds the
 * coroutine's continuation, sends the service request and suspends until onResult resumes it with
 * a value or an ApiException. Only the corp lookup does more work after resuming: it parses the
 * returned bytes into a corp list on the IO dispatcher. Callers must run these inside a coroutine
 * and handle ApiException for both service errors and parse failures.
 */
package com.tencent.wework.enterprise.todo.calendar.repo

import com.tencent.wework.foundation.callback.IGetCorpInfoListCallback
import com.tencent.wework.foundation.logic.ContactService
import com.tencent.wework.foundation.model.pb.GrandLogin
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Logger

object EmailUserNetworkRepository {

    class ApiException(code: Int, message: String) : RuntimeException()

    /**
     * A nonzero code or null payload throws ApiException at the suspension point, before the try
     * below, so only parse errors are rewrapped with code -1. A parsed list with zero corps makes
     * firstOrNull() return null, so the caller gets null rather than an exception.
     */
    suspend fun fetchCorpInfoByID(corpId: Long): GrandLogin.CorpBriefInfo? {
        val corpinfo = suspendCoroutine<ByteArray> {
            val callback = CorpInfoCallback(it)
            ContactService.getService().GetCorpBriefInfoList(
                    longArrayOf(corpId), callback
            )
        }
        return try {
            // Parsing runs on the IO dispatcher so the caller's thread is not blocked while the
            // bytes are decoded.
            val corpInfoList = withContext(Dispatchers.IO) {
                GrandLogin.CorpInfoList.parseFrom(corpinfo)
            }
            corpInfoList.corps.firstOrNull()
        } catch (e: Exception) {
            throw ApiException(-1, "parse failed")
        }
    }

    /**
     * Resumes with the first matching user, or null when the service returns an empty array. A
     * nonzero code or a null array raises ApiException instead.
     */
    suspend fun searchUserByMail(mailAddress: String): User? {
        return suspendCoroutine {
            val callback = SearchByMailCallback(it, mailAddress)
            DepartmentService.getDepartmentService().SearchUserByMailAddress(
                    mailAddress, 1, callback
            )
        }
    }

    /**
     * Has the same contract as searchUserByMail, keyed by a single vid wrapped in a one-element
     * array, and handled by UserByIdCallback.
     */
    suspend fun getUserById(vid: Long) = suspendCoroutine<User?> {
        val callback = UserByIdCallback(it, vid)
        DepartmentService.getDepartmentService().GetUserByIdWithScene(
                longArrayOf(vid),
                4,
                0,
                "",
                callback
        )
    }

    class SearchByMailCallback(
            private val continuation: Continuation<User?>,
            private val mail: String
    ) : IGetUserByIdCallback {
        /**
         * onResult must fire exactly once per request, because a second resume on the same
         * continuation throws IllegalStateException.
         */
        override fun onResult(code: Int, user: Array<User>?) {
            Logger.info("EmailUserRepository", "search by email", code, mail, user?.size)
            if (code == 0 && user != null) {
                continuation.resume(user.firstOrNull())
            } else {
                continuation.resumeWithException(ApiException(code, "network exception"))
            }
        }

    }

    /**
     * Resumes with the raw corp info list on success, and with ApiException on a nonzero code or
     * missing data.
     */
    class CorpInfoCallback(
            private val continuation: Continuation<ByteArray>
    ) : IGetCorpInfoListCallback {
        override fun onResult(errorCode: Int, corpInfo: ByteArray?) {
            Logger.info("EmailUserRepository", "get corp info", errorCode, corpInfo?.size)
            if (errorCode == 0 && corpInfo != null) {
                continuation.resume(corpInfo)
            } else {
                continuation.resumeWithException(ApiException(errorCode, "network exception"))
            }
        }
    }

    /**
     * Keeps the vid only so it appears in the log line next to the result code and array size.
     */
    class UserByIdCallback(
            private val continuation: Continuation<User?>,
            private val userId: Long
    ) : IGetUserByIdCallback {
        override fun onResult(code: Int, user: Array<User>?) {
            Logger.info("EmailUserRepository", "get user by vid", code, userId, user?.size)
            if (code == 0 && user != null) {
                continuation.resume(user.firstOrNull())
            } else {
                continuation.resumeWithException(ApiException(code, "network exception"))
            }
        }
    }
}

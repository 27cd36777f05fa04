/*
 * Fetches User records for a set of ids and hands them to a waiting coroutine continuation,
 * resuming it with an empty array whenever there is nothing to look up.
 */
package com.tencent.wework.contact.choose

import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.safeResume
import com.tencent.weworklocal.foundation.model.User
import unnamed.UserManagerProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class LoadUserByIdsCoroutine(
    private val job: Continuation<Array<User>>,
    private val provider: ContactItemChooseDataProvider2,
    private val scope: CoroutineScope,
    private val idArray: LongArray?
) {
    fun run() {
        if (idArray != null) {
            // Only positive ids are looked up
            val ids = ArrayList<Long>()
            idArray.forEach {
                if (it > 0) {
                    ids.add(it)
                }
            }
            // For example, an input of [0, -3] filters down to nothing, so no lookup runs and the
            // job resumes at once with an empty array.
            if (ids.isNotEmpty()) {
                // Only the filtered ids go to the lookup, with scene type 11; UserCallback
                // receives those ids and this object for the response.
                UserManagerProvider.getUserManager().getUserByIdWithScene(ids.toLongArray(), UserSceneType(11, 0L), UserCallback(ids, this))
            } else {
                safeResume(job, emptyArray<User>())
            }
        } else {
            safeResume(job, emptyArray<User>())
        }
    }
}

/*
 * Wraps user lookups from the user service as callback-taking and suspending extensions. Each
 * lookup calls the service inside launchMain and suspends on a continuation that the result
 * callback resumes. The callback forms run in GlobalScope and pass the result back through
 * launchMain.
 */
package com.tencent.wework.contact.api

import com.tencent.wecomponent.MK
import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.launchMain
import kotlin.coroutines.suspendCoroutine

fun User?.getNameWithSuffix(fontSizeSp: Int = 14, roomId: Long = 0L): CharSequence {
    return MK.service(IContact::class.java).getNameWithSuffix(this, fontSizeSp, roomId)
}

fun Long.getUser(scene: Int = 999, callback: (User?) -> Unit) {
    GlobalScope.launch {
        // Suspends this GlobalScope coroutine until UserByIdCallback resumes c; the third service
        // argument is always 0L.
        val user = suspendCoroutine<User?> { c ->
            launchMain {
                MK.service(IUserManager::class.java).getUserByIdWithScene(
                    this@getUser, scene, 0L, UserByIdCallback(c)
                )
            }
        }
        launchMain {
            callback(user)
        }
    }
}

fun LongArray.getUser(
    scene: Int = 999,
    callback: (Array<User>?) -> Unit
) {
    GlobalScope.launch {
        // The result is null whenever the service reports a nonzero code, as GetUserByIdCallback
        // resumes with null then.
        val users = suspendCoroutine<Array<User>?> { c ->
            launchMain {
                MK.service(IUserManager::class.java)
                    .getUserByIdWithScene(this@getUser, scene, 0L, GetUserByIdCallback(c))
            }
        }
        launchMain {
            callback(users)
        }
    }
}

/**
 * The CoroutineScope receiver is not used; the caller suspends until UserByIdCallback resumes c.
 */
suspend fun CoroutineScope.awaitUser(id: Long, scene: Int) =
    suspendCoroutine<User?> { c ->
        launchMain {
            MK.service(IUserManager::class.java).getUserByIdWithScene(
                id,
                scene,
                0L,
                UserByIdCallback(c)
            )
        }
    }

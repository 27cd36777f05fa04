/*
 * Gives view models a main-thread coroutine scope and a LiveData stream of one-shot Action2 events
 * that screens subscribe to through observe. post delivers events on that scope, and loading wraps
 * a block with a delayed show event and a final hide event for the loading dialog. runTask and
 * requestApi turn ordinary exceptions into null or a failed ApiResult but let cancellation
 * through. Clearing the view model cancels the scope, which drops pending posts and launched jobs.
 */
package com.tencent.wework.common.arch

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.Action2
import unnamed.ActionObserver
import unnamed.ApiResult
import unnamed.LoadingAction

abstract class BaseViewModel : ViewModel() {

    private val scope = MainScope() + CoroutineName(name = "BaseViewModel")
    private val actions = MutableLiveData<Action2>()

    /**
     * The show event fires only if block runs longer than delayMillis; otherwise cancelling the
     * deferred stops it. With the default 1500 ms and an 1800 ms block, cost is 300, so it waits
     * 700 ms more. A 1000 ms block gives cost -500 and no wait. The hide event is posted in every
     * case, and a failure in block is rethrown only after that.
     */
    suspend fun <T> loading(delayMillis: Long = 1500L, title: String = "", block: suspend CoroutineScope.() -> T): T = coroutineScope {
        val begin = System.currentTimeMillis()
        val loadingDelayedAsync: Deferred<Unit> = async {
            delay(delayMillis)
            post(
                Action2.create(
                    "action_id_loading_dialog",
                    LoadingAction(title, true)
                )
            )
        }
        val result = runCatching { block() }
        // loading 已展示时，保证至少展示 1s
        val cost = System.currentTimeMillis() - begin - delayMillis
        if (cost > 0) delay(max(1000 - cost, 0L))
        loadingDelayedAsync.cancel()

        post(
            Action2.create(
                "action_id_loading_dialog",
                LoadingAction(title, false)
            )
        )

        result.getOrThrow()
    }

    fun observe(owner: LifecycleOwner, observer: ActionObserver<Action2>) {
        actions.observe(owner, observer)
    }

    fun post(action: Action2, delayMillis: Long = 0) {
        scope.launch {
            delay(delayMillis)
            // Clearing to null right after delivery keeps an observer that becomes active later
            // from getting the old action again; active observers see both values.
            actions.value = action
            actions.value = null
        }
    }

    @CallSuper
    override fun onCleared() {
        scope.cancel()
    }

    fun launch2(block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)

    fun launch(block: suspend CoroutineScope.() -> Unit) = launch2(block)

    /** Runs block; a failure gives null. */
    suspend fun <T> runTask(block: suspend CoroutineScope.() -> T): T? = coroutineScope {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /** Runs an API call; a failure gives a failed ApiResult carrying the exception's message. */
    suspend fun <T> requestApi(block: suspend CoroutineScope.() -> ApiResult<T>): ApiResult<T> = coroutineScope {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult(-1, e.message)
        }
    }
}

/*
 * Gives a ViewModel its own coroutine scope on the Default dispatcher with a SupervisorJob, so one
 * failing child does not cancel its siblings, and cancels the child coroutines when the ViewModel
 * is cleared.
 */
package com.tencent.wework.common.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

/** CoroutineScope 与 ViewModel 生命周期绑定的 ViewModel */
open class ScopeViewModel : ViewModel(), CoroutineScope {
    /**
     * [coroutineContext] 绑定 SupervisorJob,在 [onCleared] 时调用 cancelChildren(), 从而 取消这个
     * CoroutineScope 内所有的子协程.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineContextLazy.value

    private val coroutineContextLazy = lazy { Dispatchers.Default + SupervisorJob() }

    private val coroutineScopeLazy = lazy { CoroutineScope(coroutineContext) }

    override fun onCleared() {
        super.onCleared()
        // Only the children are cancelled; the SupervisorJob itself stays active.
        coroutineContext.cancelChildren()
    }
}

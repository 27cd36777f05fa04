package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 在主线程启动协程
 *
 * @see kotlinx.coroutines.Dispatchers.Main
 */
fun CoroutineScope.launchMain(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(Dispatchers.Main, start, block)

/**
 * 注册一个一次性观察者
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    // A value already held is delivered once the owner is started, so that value may be the only
    // one received.
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T?) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}

/**
 * 在主线程更新数据
 */
fun <T> MutableLiveData<T>.update(action: (T) -> Unit) {
    // action mutates the current object. Assigning it back notifies observers, and this assignment
    // must run on the main thread.
    action(value as T)
    value = value
}

/**
 * 在主线程更新数据,值为Null时不执行action
 */
fun <T> MutableLiveData<T>.updateNotNull(action: (T) -> Unit) {
    val value = this.value
    // A null value skips both action and notification.
    if (value != null) {
        action(value)
        this.value = this.value
    }
}

/**
 * Sets the value at once (on the main thread) and notifies the observers, under the short name
 * that the list styles and view models call.
 */
fun <T> MutableLiveData<T>.p(value: T) {
    this.value = value
}

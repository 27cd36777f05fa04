package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Convenient function for observing LiveData<Event3<T>>.
 *
 * @param onEventUnhandled is called with the content of an event that has not been handled before
 */
inline fun <T> LiveData<out Event3<out T>>.observeEvent(
    owner: LifecycleOwner,
    crossinline onEventUnhandled: (T) -> Unit
) = observe(owner, {
    // The callback runs only when getContentIfNotHandled returns non-null; null events are
    // skipped.
    it?.getContentIfNotHandled()?.let { value ->
        onEventUnhandled(value)
    }
})

/**
 * Told when the app comes to the foreground (its first started page) and when it leaves it.
 */
interface EventObserver {
    fun onResume()

    fun onStop()
}

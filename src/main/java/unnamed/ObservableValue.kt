/*
 * Stores a value and notifies registered observers through ThreadUtil.post after every assignment.
 */
package unnamed

import androidx.annotation.MainThread
import androidx.lifecycle.Observer

class ObservableValue<T> {
	var value: T? = null
		set(value) {
			field = value
			// The notification reads value when it runs, so two quick sets deliver the later value
			// twice.
			ThreadUtil.post {
				notifyObservers()
			}
		}
	private val observers = mutableListOf<Observer<T>>()
	fun clearObservers() = observers.clear()
	private fun notifyObservers() = observers.forEach { it.onChanged(value) }
	@MainThread
	fun observe(observer: Observer<T>) {
		observers.add(observer)
	}
}

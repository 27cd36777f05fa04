/*
 * Adapts a Kotlin no-argument function to Runnable, discarding whatever it returns.
 */
package unnamed

class Function0Runnable(@JvmField val function: Function0<Any?>) : java.lang.Runnable {

	override fun run() {
		function.invoke()
	}
}

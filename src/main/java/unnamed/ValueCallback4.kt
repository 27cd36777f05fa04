/*
 * Callback that reports a float change and a boolean change.
 */
package unnamed

interface ValueCallback4 {
    fun onFloatChanged(top: Float)
    fun onBoolChanged(scrollingDown:Boolean)
}

package unnamed

import com.tencent.smtt.sdk.ValueCallback

/**
 * Wraps a Kotlin function as an X5 [ValueCallback].
 */
class FunctionValueCallback(val function: (Any?) -> Any) : ValueCallback<Any?> {
    /**
     * The function's return value is discarded, so only its side effects matter.
     */
    override fun onReceiveValue(value: Any?) {
        function(value)
    }
}

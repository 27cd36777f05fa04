/*
 * Holds one global, replaceable listener that receives a result code and an optional Bundle.
 */
package unnamed

import android.os.Bundle

object ResultCallbackRegistry {
    interface ResultListener {
        fun onResult(resultCode: Int, bundle: Bundle?)
    }

    var listener: ResultListener? = null
}

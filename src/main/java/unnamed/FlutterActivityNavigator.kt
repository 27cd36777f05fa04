/*
 * Turns startActivityForResult into a suspending call that resumes with the result code and
 * intent. Before launching, it registers a temporary callback. That callback matches on the
 * request code, resumes the coroutine and then unregisters itself.
 */
package unnamed

import android.content.Intent
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FlutterActivityNavigator private constructor(private val activity: SuperFlutterFragmentActivity) {
    data class NavigationResult(
        val resultCode: Int,
        val intent: Intent?
    )

    suspend fun awaitActivityResult(intent: Intent, requestCode: Int): NavigationResult {
        return suspendCoroutine { continuation ->
            val callbacks = object : FlutterActivityCallbacks {
                override fun onActivityResult(
                    incomingRequestCode: Int,
                    resultCode: Int,
                    resultIntent: Intent?
                ): Boolean {
                    // Results with other request codes leave the callback registered and the
                    // coroutine still suspended.
                    if (incomingRequestCode == requestCode) {
                        continuation.resume(NavigationResult(resultCode, resultIntent))
                        activity.removeFlutterActivityCallbacks(this)
                    }
                    return false
                }
            }

            // The callback is registered before the launch, so it is already in place when the
            // result arrives.
            activity.addFlutterActivityCallbacks(callbacks)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        fun create(activity: SuperFlutterFragmentActivity): FlutterActivityNavigator {
            return FlutterActivityNavigator(activity)
        }
    }
}

/*
 * Builds and launches an activity for a numbered route. A RouteBuilder collects the route id, an
 * optional activity class, an optional protobuf message and a request code. start turns these into
 * an intent and launches it for a result. The object also holds a shared coroutine scope on the
 * main thread, named for logging.
 */
package unnamed

import android.content.Context
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus

object WkRouter {
    fun newRequest(routerId: Int) = RouteBuilder(routerId)

    @JvmField
    val scope = MainScope() + CoroutineName("WkRouter")

    /**
     * The setters return the builder itself, so calls can be chained before start.
     */
    class RouteBuilder(@JvmField val routerId: Int) {
        @JvmField
        var clazz: Class<out SuperFlutterFragmentActivity>? = null
        @JvmField
        var pbObject: MessageNano? = null
        // Passed unchanged to startActivityForResult when not set.
        @JvmField
        var requestCode: Int = -1

        fun setRequestCode(requestCode: Int) = apply {
            this.requestCode = requestCode
        }

        fun setClazz(clazz: Class<out SuperFlutterFragmentActivity>) = apply {
            this.clazz = clazz
        }

        fun setPbObject(pbObject: MessageNano) = apply {
            this.pbObject = pbObject
        }

        fun start(context: Context) {
            // Falls back to the base activity class when none was given.
            val clazz = clazz ?: SuperFlutterFragmentActivity::class.java
            val builder = SuperFlutterFragmentActivity.newBuilder(clazz)
            builder.setRoute(routerId)
            // The message is serialized to bytes so it can ride inside the intent.
            pbObject?.run {
                val bytes = MessageNano.toByteArray(this)
                builder.setRouterBytes(bytes)
            }
            val intent = builder.buildIntent(context)
            WwUtil.startActivityForResult(context, requestCode, intent)
        }

    }

}

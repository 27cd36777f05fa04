/*
 * Registers one Flutter platform view factory on the engine when the object is built, using the
 * view id and class that ITencentOffice supplies. Each view it creates is a new instance of that
 * class, cast to WkPlatformViewBase and given its context, id, args and engine.
 */
package unnamed

import android.content.Context
import com.tencent.wework.office.api.ITencentOffice
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class WkPlatformViewRegistrar(val flutterEngine: FlutterEngine) {

    val TAG = "WkPlatformViewManager"

    init {
        // Registration happens in init, so building the object is enough to register the factory.
        val wrapped: Pair<String, Class<*>> = ITencentOffice.get().getOfficeWebPlatformViewRegisterInfo()
        registerFactory(wrapped.first, wrapped.second)
    }

    fun registerFactory(viewId: String, clazz: Class<*>) {
        flutterEngine.platformViewsController.registry.registerViewFactory(
            viewId, object: PlatformViewFactory(StandardMessageCodec.INSTANCE) {
                override fun create(context: Context?, id: Int, args: Any?): PlatformView {
                    // newInstance needs a no-argument constructor, and a class that is not a
                    // WkPlatformViewBase fails the cast. Either failure lands in the catch block.
                    return try {
                        (clazz.newInstance() as WkPlatformViewBase).apply { initChannels(context!!, id, args, flutterEngine) }
                    } catch (e: Exception) {
                        // Fall back to a view that shows the error text
                        Logger2.error(TAG, e)
                        TextPlatformView(e.toString(), context!!)
                    }
                }
            }
        )
    }
}

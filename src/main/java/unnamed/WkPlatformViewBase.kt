/*
 * Base for Flutter platform views that adds two method channels per view id. A subclass configures
 * the control channel, and a "dispose" call on the other channel makes the engine's platform views
 * handler dispose the view. initChannels must run before getView: it fetches the handler by
 * reflection, creates both channels, and only then builds the content view through createView.
 * dispose clears both channel handlers and marks the view disposed.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

abstract class WkPlatformViewBase : PlatformView {

    private lateinit var platformViewControllerChannel: MethodChannel
    private lateinit var platformViewDisposeChannel: MethodChannel

    private lateinit var handler: PlatformViewsChannel.PlatformViewsHandler

    /**
     * Set only by dispose and read by the dispose channel's handler; false until then.
     */
    private var disposed = false

    /**
     * Assigned at the end of initChannels; calling getView before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentView: View

    abstract fun createView(context: Context, viewId: Int, arg: Any?): View

    @CallSuper
    override fun dispose() {
        disposed = true
        // The checks let dispose run even when initChannels never created the channels.
        if (::platformViewControllerChannel.isInitialized) {
            platformViewControllerChannel.setMethodCallHandler(null)
        }
        if (::platformViewDisposeChannel.isInitialized) {
            platformViewDisposeChannel.setMethodCallHandler(null)
        }
    }

    override fun getView() = contentView

    override fun onFlutterViewAttached(flutterView: View) {
    }

    override fun onFlutterViewDetached() {
    }

    override fun onInputConnectionLocked() {
    }

    override fun onInputConnectionUnlocked() {
    }

    @SuppressLint("SoonBlockedPrivateApi")
    fun initChannels(context: Context, viewId: Int, arg: Any?, flutterEngine: FlutterEngine) {
        val binaryMessenger = flutterEngine.dartExecutor.binaryMessenger
        val platformViewController = flutterEngine.platformViewsController
        val controllerClass = platformViewController.javaClass
        // Reads the declared channelHandler field of the engine's PlatformViewsController by
        // reflection; NoSuchFieldException is thrown if the field is absent.
        val channelHandlerField = controllerClass.getDeclaredField("channelHandler")
        channelHandlerField.isAccessible = true
        handler = channelHandlerField[platformViewController] as PlatformViewsChannel.PlatformViewsHandler
        // Channel names carry the view id, so each view gets its own pair; for example id 3 gives
        // wk_platform_view_controller_3 and wk_platform_view_3.
        platformViewControllerChannel = MethodChannel(binaryMessenger, "wk_platform_view_controller_$viewId")
        setupChannel(binaryMessenger, viewId, platformViewControllerChannel)

        platformViewDisposeChannel = MethodChannel(binaryMessenger, "wk_platform_view_$viewId").apply {
            // Other method names are ignored, and no result is sent back for any call.
            setMethodCallHandler { call, _ ->
                if (call.method == "dispose") {
                    // Once disposed is set, a "dispose" call that still arrives is logged and
                    // returns without touching the handler again.
                    if (disposed) {
                        Logger3.info("WkPlatformView", "dispose once,return")
                        return@setMethodCallHandler
                    }
                    handler.dispose(viewId)
                }
            }
        }
        // The view is built last, after both channels and the handler are set up.
        contentView = createView(context, viewId, arg)
    }

    abstract fun setupChannel(binaryMessenger: BinaryMessenger, viewId: Int, controllerChannel: MethodChannel)

}

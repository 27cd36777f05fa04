/*
 * Forwards image size change events to a weakly held handler and drops them once the handler has
 * been garbage collected.
 */
package unnamed

import com.tencent.xcast.IRenderControl
import java.lang.ref.WeakReference

class WeakVideoViewEventProxy(
    impl: IRenderControl.VideoViewEvent,
) : IRenderControl.VideoViewEvent {
    private val implRef = WeakReference(impl)
    override fun onImageSizeChange(width: Int, height: Int) {
        implRef.get()?.onImageSizeChange(width, height)
    }
}

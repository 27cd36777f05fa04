/*
 * Adapts PermissionHelper to the mini-program save-to-album storage check. If requestPermission
 * returns true, the granted runnable runs at once. PermissionGrantCallback runs either the granted
 * or the denied runnable based on the permit flag it receives. Either runnable may be null and is
 * then skipped.
 */
package unnamed

import android.content.Context
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent
import com.tencent.mm.plugin.appbrand.jsapi.media.BaseJsApiSaveToPhotosAlbum

/**
 * 请求保存图片到相册的权限
 */
class SaveToAlbumPermissionRequester : BaseJsApiSaveToPhotosAlbum.StoragePermissionRequestInterface {

    override fun requestStoragePermission(context: Context?, appBrandComponent: AppBrandComponent?, grantedRunnable: Runnable?, deniedRunnable: Runnable?) {
        if (PermissionHelper.requestPermission(context, PermissionGrantCallback(grantedRunnable, deniedRunnable))) {
            grantedRunnable?.run()
        }
    }

    class PermissionGrantCallback(val onGranted: Runnable?, val onDenied: Runnable?) : PermissionHelper.PermissionCallback2() {

        override fun call(permit: Boolean) {
            if (permit) {
                onGranted?.run()
            } else {
                onDenied?.run()
            }
        }
    }
}

/*
 * Opens an image identified by ctcode and shares it through WXSDKEngine. If the app is not
 * installed, a tip is shown and nothing is loaded. Otherwise MessageImageCache loads the drawable,
 * and the callback saves its bitmap to a file under the app directory and shares that file path.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.wxapi.WXSDKEngine

object WxMigrationHelper {
    fun openWxMigration(context: Context, ctcode: String) {
        if (WXSDKEngine.getSingleInstance().isWXAppInstalled()) {
            MessageImageCache.getInstance().loadDrawableWithBytes(
                ctcode, 3, null,
                MigrationShareCallback(context)
            )
        } else {
            WXSDKEngine.getSingleInstance().showNotInstalledTip(context)
        }
    }

    private class MigrationShareCallback(private val context: Context) : ImageLoadCallback {
        override fun onCallBack(param: Any?, status: Int, drawable: BitmapDrawable?) {
            // A null drawable or null bitmap ends the callback silently, so nothing is shared.
            if (drawable != null) {
                drawable.bitmap?.let {
                    val savePath =
                        FileUtil.getBaseAppDir() + "wx_migration_share_img" + it.hashCode()
                    FileUtil.saveBitmap(it, savePath)
                    WXSDKEngine.getSingleInstance().shareImage(context, savePath, "", "", false, null)
                }
            }
        }
    }
}

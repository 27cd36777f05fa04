/*
 * Static entry points, callable from Java, for showing a live-group mini-program folder item or a
 * product album detail.
 */
package unnamed

import android.content.Context

import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.foundation.model.pb.ProductAlbum

object ProductAlbumNavigator {

    @JvmStatic
    fun showFolderItem(context: Context, folderItem: GroupliveCgi.WxaAppInfo) {
        // 空实现
    }

    @JvmStatic
    fun showAlbumDetail(context: Context, detail: ProductAlbum.ProductPictureAlbumDetail) {
        // 空实现
    }
}

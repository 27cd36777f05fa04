/*
 * Handles the share-info result for a poster helper. On return code 0 it decodes the QR bytes into
 * a mutable bitmap, shows it, marks the helper's QR as loaded and calls generatePoster.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.logic.ProductAlbumService
import com.tencent.wework.foundation.model.pb.ProductAlbum

class ShareInfoCallback(private val view: PhotoImageView, private val helper: ProductAlbumSharePosterHelper) : ProductAlbumService.GetShareInfoCallback {
    override fun onResult(retCode: Int, errorMessage: String?, rsp: ProductAlbum.GetAlbumShareInfoRsp?) {
        // A nonzero code or undecodable bytes leave qrLoaded false, so generatePoster keeps
        // returning early.
        if (retCode == 0) {
            val bitmapByteArray = rsp!!.qrcodeData
            val options = BitmapFactory.Options()
            options.inMutable = true
            val qrBitmap: Bitmap? = BitmapFactory.decodeByteArray(bitmapByteArray, 0, bitmapByteArray.size, options)
            if (qrBitmap != null) {
                view.setImageBitmap(qrBitmap)
                helper.qrLoaded = true
                helper.generatePoster()
            }
        }
    }
}

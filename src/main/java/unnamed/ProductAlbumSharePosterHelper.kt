/*
 * Renders a product album item into two PNG share images and hands them to listeners.
 * inflatePoster builds a detached layout once, fills in the price and description, and starts two
 * async loads: the product image and, through ShareInfoCallback, the QR code. Each completion sets
 * its flag and calls generatePoster, which does nothing until both flags are set. It then works on
 * a background thread: it draws and saves the full poster, tells bitmap listeners on the main
 * thread, and draws a second image-text version without price and description. Listeners added
 * after a result is ready are called at once; earlier ones are queued.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.protobuf.nano.MessageNano
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.customerservice.model.ProductAlbumUtil
import com.tencent.wework.foundation.logic.ProductAlbumService
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.wework.login.api.IAccount

class ProductAlbumSharePosterHelper(private val context: Context, val data: ProductAlbum.ProductPictureAlbumDetail) {
    private var imageLoaded = false
    /**
     * Internal so ShareInfoCallback can set it before calling generatePoster.
     */
    internal var qrLoaded = false
    /**
     * infoReady and bitmapReady are set only on the main thread, after posterInfo, detailInfo and
     * posterBitmap are assigned, so the add methods can assert them non-null.
     */
    private var infoReady = false
    private var bitmapReady = false
    private var rootLayout: ConstraintLayout? = null
    private var inflated = false
    private var posterInfo: AlbumPosterInfo? = null
    private var detailInfo: ImageTextShareInfo? = null
    private var posterBitmap: Bitmap? = null
    private val posterPath: String
    private val imageTextPath: String

    /** A listener that needs only the poster, not the image-text share info. */
    interface InfoListener : DualParamCallback {
        fun onInfoLoaded(posterInfo: AlbumPosterInfo?)

        /**
         * Adapts the two-value callback by passing on only the poster info and dropping the
         * image-text info.
         */
        override fun handle(paramOne: AlbumPosterInfo, paramTwo: ImageTextShareInfo) = onInfoLoaded(paramOne)
    }

    /**
     * Queued listeners are notified once on readiness and never removed from these lists.
     */
    private val infoListeners = ArrayList<DualParamCallback>()
    private val bitmapListeners = ArrayList<BitmapCallback>()

    init {
        val imageCache = FileUtil.CacheHolder.tempImageCachePath
        // Files go in a per-user folder under the temp image cache, for example picId 42 gives
        // "<loginUserId>/42_Poster.png"; this throws if no account service is registered.
        posterPath = imageCache + MK.service(IAccount::class.java)!!.loginUserId + "/" + data.picId + "_Poster.png"
        imageTextPath = imageCache + MK.service(IAccount::class.java)!!.loginUserId + "/" + data.picId + "_ImageText.png"
    }

    fun addInfoListener(listener: DualParamCallback) {
        if (this.infoReady) {
            listener.handle(posterInfo!!, detailInfo!!)
        } else {
            infoListeners.add(listener)
        }
    }


    fun addBitmapListener(listener: BitmapCallback) {
        if (this.bitmapReady) {
            listener.onComplete(posterBitmap!!)
        } else {
            bitmapListeners.add(listener)
        }
    }

    fun generatePoster() {
        // Gate for both async loads; whichever finishes second passes this check.
        if (qrLoaded && imageLoaded && rootLayout != null) {
            ThreadUtil.runInBackground {
                Logger3.log("ProductAlbumSharePosterHelper", "root width ${rootLayout!!.width} -- height ${rootLayout!!.height}")

                // The size is forced to at least 1x1 because creating a bitmap with zero width or
                // height throws.
                var bitmap = Bitmap.createBitmap(rootLayout!!.width.coerceAtLeast(1), rootLayout!!.height.coerceAtLeast(1), Bitmap.Config.ARGB_4444)
                posterBitmap = bitmap
                var canvas = Canvas(bitmap)
                rootLayout!!.draw(canvas)
                // Bitmap listeners are notified before the PNG is written, so they do not wait for
                // disk I/O; posterBitmap is kept, not recycled.
                ThreadUtil.runOnMainThread {
                    bitmapReady = true
                    for (listener in bitmapListeners) {
                        listener.onComplete(posterBitmap!!)
                    }
                }

                ImageUtils.saveBitmapToFile(posterPath, Bitmap.CompressFormat.PNG, 100, posterBitmap)
                posterInfo = AlbumPosterInfo(posterPath, posterBitmap!!.width, posterBitmap!!.height)

                // Render again without price and description for the image-text share
                rootLayout!!.findViewById<TextView>(R.id.poster_price).visibility = View.GONE
                rootLayout!!.findViewById<TextView>(R.id.poster_price_unit)?.visibility = View.GONE
                rootLayout!!.findViewById<TextView>(R.id.poster_desc).visibility = View.GONE
                rootLayout!!.findViewById<TextView>(R.id.poster_QR_tips).text = WwUtil.getString(R.string.poster_QR_tips_image_text)
                // Hiding views changes the layout height, so it must be measured again before the
                // second draw.
                measureAndLayout()
                bitmap = Bitmap.createBitmap(rootLayout!!.width.coerceAtLeast(1), rootLayout!!.height.coerceAtLeast(1), Bitmap.Config.ARGB_4444)
                canvas = Canvas(bitmap)
                rootLayout!!.draw(canvas)
                ImageUtils.saveBitmapToFile(imageTextPath, Bitmap.CompressFormat.PNG, 100, bitmap)
                // Serializing and parsing gives an independent copy, so changing its first file
                // leaves data untouched.
                val detailResult = ProductAlbum.ProductPictureAlbumDetail.parseFrom(MessageNano.toByteArray(data))
                // Requires at least one file; the copy's first file is cleared and then points at
                // the image-text PNG with its size.
                detailResult?.item?.files?.get(0)?.clear()
                detailResult?.item?.files?.get(0)?.filePath = imageTextPath.toByteArray()
                detailResult?.item?.files?.get(0)?.width = bitmap.width
                detailResult?.item?.files?.get(0)?.height = bitmap.height
                detailInfo = ImageTextShareInfo(detailResult)
                // The image-text bitmap is recycled only after its width and height have been
                // copied.
                bitmap.recycle()

                ThreadUtil.runOnMainThread {
                    infoReady = true
                    for (listener in infoListeners) {
                        listener.handle(posterInfo!!, detailInfo!!)
                    }
                }
            }

        }
    }

    /**
     * The layout is inflated with no parent, so nothing else measures it; without this its width
     * and height stay 0. Width is fixed to the screen width and height is capped at the screen
     * height.
     */
    private fun measureAndLayout() {
        val widthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(WwUtil.getScreenWidth(), View.MeasureSpec.EXACTLY)
        val heightMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(WwUtil.getScreenHeight(), View.MeasureSpec.AT_MOST)
        rootLayout!!.measure(widthMeasureSpec, heightMeasureSpec)
        rootLayout!!.layout(0, 0, rootLayout!!.measuredWidth, rootLayout!!.measuredHeight)
    }

    fun inflatePoster() {
        if (this.inflated) return
        inflated = true
        // Inflated detached, so it is drawn onto a canvas rather than shown.
        rootLayout = LayoutInflater.from(context).inflate(R.layout.product_album_share_poster, null, false) as ConstraintLayout
        val priceView = rootLayout!!.findViewById<TextView>(R.id.poster_price)
        val price = data.item.price
        // A price of 0 or less hides both the price and its unit; 12.5 shows as "12.50" in the
        // default locale.
        if (price > 0) {
            val priceString = String.format("%.2f", price)
            priceView.text = priceString
            ViewUtil.setVisible(priceView)
            rootLayout!!.findViewById<TextView>(R.id.poster_price_unit)?.visibility = View.VISIBLE
        } else {
            ViewUtil.setGone(priceView)
            rootLayout!!.findViewById<TextView>(R.id.poster_price_unit)?.visibility = View.GONE
        }
        rootLayout!!.findViewById<TextView>(R.id.poster_desc).text = toUtf8String(data.item.decription)
        // Laid out now so the first draw sees the filled-in text.
        measureAndLayout()
        val photoImageView = rootLayout!!.findViewById<PhotoImageView>(R.id.poster_image)
        photoImageView.setOnUrlLoadListener(object : PhotoImageView.UrlLoadListener {
            override fun onLoadStart() {
                Logger3.log("ProductAlbumSharePosterHelper", "onUrlLoadStart")
            }

            override fun onLoadResult(r: Boolean, i: Int) {
                Logger3.log("ProductAlbumSharePosterHelper", "onUrlLoadEnd")
                // The flag is set whatever the load result is.
                imageLoaded = true
                generatePoster()
            }
        })
        // Throws if the item has no files.
        val file = data.item.files[0]
        ProductAlbumUtil.loadAlbumImage(photoImageView, file)
        val qrView = rootLayout!!.findViewById<PhotoImageView>(R.id.poster_QR_code)
        // The QR code arrives through ShareInfoCallback, which sets qrLoaded and calls
        // generatePoster.
        ProductAlbumService.getService().GetShareInfo(2, ProductAlbum.AlbumMetaInfo().apply { albumtype = data.type; picId = data.picId }, ShareInfoCallback(qrView, this))
    }
}

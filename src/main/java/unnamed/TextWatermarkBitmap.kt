/*
 * Renders watermark text into a bitmap by laying it out as HTML in an off-screen WebView. The
 * result is cached in memory and as a PNG file, keyed by text and color. buildWatermarkBitmap
 * first checks the single in-memory pair and then the file cache. On a miss it needs an Activity
 * from the companion's provider to build a WebView, loads the text and returns without waiting.
 * When the page finishes, WatermarkWebViewClient posts a task that snapshots the view, stores the
 * bitmap in memory and on disk, and releases the WebView, so a later call finds the result.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tencent.wework.common.utils.FileUtil
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.roundToInt

class TextWatermarkBitmap {

    companion object {
        /**
         * Points at the most recently constructed instance, which init sets, without keeping it
         * alive.
         */
        private var cacheRef = WeakReference<TextWatermarkBitmap?>(null)

        private var activityProvider: ActivityProvider? = null

        val cacheReference: WeakReference<TextWatermarkBitmap?>
            get() {
                return cacheRef
            }

        fun setActivityProvider(provider: ActivityProvider?) {
            activityProvider = provider
        }

        fun interface ActivityProvider {
            fun onResult(): Activity?
        }
    }

    private var webView: WebView? = null

    init {
        cacheRef = WeakReference(this)
    }

    /**
     * Holds only one key and bitmap; storing a new key replaces the old one. The initial pair has
     * no bitmap, so it never counts as a hit.
     */
    private var cachedPair =  Pair<String, Bitmap?>("", null)

    private fun cachePathFor(content: String): String {
        val cachePath = FileUtil.getAppCachePath("imagecache/watermark")
        val cachePathDir = File(cachePath)

        // Only recreate the cache folder when the path is not a directory
        var obj: Any? = cachePathDir
        // If the path is already a directory nothing changes; otherwise whatever is at the path is
        // deleted and a directory is created there.
        if (cachePathDir.isDirectory) {
            obj = null
        }
        val cacheDir2: File? = (obj as File?)
        if (cacheDir2 != null) {
            cacheDir2.delete()
            cacheDir2.mkdir()
            Logger3.log("TextToBitmapHelper", "buildWaterMarkTextBitmap mkdir")
        }

        // The file name is the MD5 of the key appended to the cache path.
        return cachePath + Md5Util.getMd5("$content")
    }

    fun buildWatermarkBitmap(sequence: CharSequence?, width: Int, height: Int, color: Int): Bitmap? {
        var cachedKey: String
        var bitmap: Bitmap? = null
        try {
            // Example: text "abc" with color -16777216 gives key "abc_-16777216"; a null sequence
            // gives "_" followed by the color.
            cachedKey = ((sequence ?: "").toString() + '_' + color.toString())
            val cachedPairTemp = cachedPair.takeIf { it.first.contentEquals(cachedKey) }

            val cachedBitmapTemp = cachedPairTemp?.second

            if (cachedPairTemp != null && cachedBitmapTemp != null) {
                bitmap = cachedBitmapTemp
            } else {
                val filePath = cachePathFor(cachedKey)
                bitmap = BitmapUtils3.decodeSampled(filePath, Int.MAX_VALUE)
                if (bitmap != null) {
                    cachedPair = Pair(cachedKey, bitmap)
                    Logger3.log("TextToBitmapHelper",
                        "buildWaterMarkTextBitmap read file cache",
                        filePath, "size", FileUtil.getFileSize(filePath))
                }
            }

            if (bitmap != null) return bitmap

            // Without a provider, or when it returns no Activity, a cache miss returns null.
            val activity = activityProvider?.onResult() ?: return null

            // Create webview if not already created and the sequence is not blank
            if (webView == null && sequence != null && !sequence.isBlank()) {
                webView = WebView(activity)
                webView?.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    settings.apply { defaultTextEncodingName = "utf-8" }
                    settings.apply {
                        // 72.96 rounds to a text zoom of 73.
                        textZoom = 72.96000000000001.roundToInt()
                    }

                    val content = sequence.toString()

                    // Exact measure specs and an explicit layout give the unattached view the
                    // requested size, so the snapshot has that size.
                    measure(
                        /* widthMeasureSpec = */ View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        /* heightMeasureSpec = */ View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))

                    layout(0, 0, width, height)
                    webViewClient = WatermarkWebViewClient(sequence, width, height, cachedKey, color)

                    fun Int.toRed(): Int {
                        return (this and 0x00FF0000).shr(16)
                    }
                    fun Int.toGreen(): Int {
                        return (this and 0x0000FF00).shr(8)
                    }
                    fun Int.toBlue(): Int {
                        return this and 0x000000FF
                    }
                    val red = color.toRed()
                    val green = color.toGreen()
                    val blue = color.toBlue()
                    // Example: color 0x80FF0000 gives red 255, green 0, blue 0 and alpha 128/255,
                    // which is printed as 0.50. Masking the Long form extracts the top byte even
                    // when the Int is negative.
                    val alpha = ((color.toLong() and 0xff000000L) shr 24).toFloat() / 255.0f

                    // The text is HTML-escaped before the line separators become <br/>, so any
                    // markup in the text is shown literally.
                    val formatted = String.format(Locale.US, "<div style=\"color:rgba(%1\$d, %2\$d, %3\$d, %4\$.2f)\">%5\$s</div>",
                        red, green, blue, alpha,
                        TextUtils.htmlEncode(content).replace(WaterMarkTextPainter.WATER_MARK_LINE_SEPERATOR, "<br/>", false))
                    Logger3.log("TextToBitmapHelper", "buildWaterMarkTextBitmap content", formatted)

                    val data = "<!DOCTYPE html><html><body>${formatted}</body></html>"
                    loadDataWithBaseURL(/* baseUrl = */ null,
                        /* data = */ data,
                        /* mimeType = */ "text/html",
                        /* encoding = */ "utf-8", /* historyUrl = */ null)
                }

                // Loading is asynchronous and the save task is posted later, so this normally
                // finds no matching bitmap and returns null.
                val cachedPairAfterLoad = cachedPair.takeIf { it.first.contentEquals(cachedKey) }
                return cachedPairAfterLoad?.second
            }
        } catch (th: Throwable) {
        }
        return null
    }


    inner class WatermarkWebViewClient(
        sequence: CharSequence?,
        private val width: Int,
        private val height: Int,
        private val key: String,
        color: Int) : WebViewClient() {

        /**
         * In non-release builds a debug copy is also written to the temp image path. If the
         * snapshot is null, nothing is stored and webView is not cleared.
         */
        fun SaveBitmapTask(webView: WebView?): Runnable = Runnable {
            val bitmap = ImageUtils.viewToBitmap(webView, width, height)
            if (bitmap != null) {
                if (!AppConfig.isReleaseBuild()) {
                    val path = FileUtil.CacheHolder.tempImageCachePath + ".watermark.png"
                    ImageUtils.saveBitmapToDisk(bitmap, Bitmap.CompressFormat.PNG, 100, path)
                }
                cachedPair = Pair(key, bitmap)

                val filePathFor = cachePathFor(key)
                ImageUtils.saveBitmapToDisk(bitmap, Bitmap.CompressFormat.PNG, 100, filePathFor)

                // Clearing the field before destroying the view lets the next cache miss create a
                // fresh WebView.
                this@TextWatermarkBitmap.webView = null
                webView?.destroy()
                Logger3.log("TextToBitmapHelper",
                    "buildWaterMarkTextBitmap onPageFinished save file cache",
                    filePathFor, "size", FileUtil.getFileSize(filePathFor))
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The snapshot runs as a task posted 10 ms after the page reports it has finished, not
            // inside this callback.
            ThreadUtil.postDelayed(SaveBitmapTask(view), 10L)
        }
    }
}

/*
 * Detects blank WebView renders and clears document caches when one is found. Callers record
 * loaded URLs with addUrl and then call checkWhiteScreen. The posted CheckScreenTask either clears
 * at once (isNeedClearCache) or tests a snapshot (isWhiteImage). It then always calls finishCheck,
 * which empties the URL list and, once whiteScreenCount reaches 3, disables the doc cache.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.statistics.SS
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 白屏检测：截图判断 webView 是否白屏，白屏时清除本地缓存并上报
 */
class WhiteScreenHandler {

    /**
     * Both fields are static and persist across webViews and checks until finishCheck clears or
     * resets them.
     */
    companion object {
        // init whiteScreen count is 0
        private var whiteScreenCount = 0
        /**
         * A copy-on-write list, so addUrl can append while isNeedClearCache iterates it without a
         * ConcurrentModificationException.
         */
        private var urlRecords = CopyOnWriteArrayList<String>()

        /**
         * 检测是否为白屏,若是白屏则清除本地缓存
         * @param webView 需要检测的 Webview
         * @param docCacheManager 本地缓存
         * @param docType 文档类型，用于上报
         */
        fun checkWhiteScreen(webView: WwWebView, docCacheManager: DocCacheManager, docType: Int) {
            // The check is posted to the webView's UI thread, so this returns before any snapshot
            // or cache clearing happens.
            webView.post(CheckScreenTask(docType, docCacheManager, webView))
        }

        /**
         * 检测白屏任务结束
         * 清空 url列表
         */
        fun finishCheck() {
            Logger3.log(
                "WhiteScreenHandler",
                "url recorder size ",
                urlRecords.size, "whiteScreenCount = $whiteScreenCount"
            )
            // Runs after every check, so each check sees only the URLs recorded since the previous
            // one.
            urlRecords.clear()
            if (whiteScreenCount >= 3) {
                Logger3.log("WhiteScreenHandler", "whiteScreenCount >= 3, close cache locally")
                // Sets the shared AppConfig flag and restarts the count, so every further three
                // counted white screens set the flag again.
                AppConfig.docCacheDisabled.set(true)
                whiteScreenCount = 0
            }
        }

        /**
         * 是否需要直接清除缓存
         *      记录的 url 超过 3 条，且 url 包含 getcontent 或 docType 不为 0 时，返回 false；
         *      否则白屏次数 +1，返回 true
         *
         * @param docType 文档类型
         * @return 是否需要直接清除缓存
         */
        private fun isNeedClearCache(docType: Int): Boolean {
            val containsGetContent = urlRecords.any {
                it.contains("getcontent")
            }
            Logger3.log("WhiteScreenHandler", "requestContainsGetContent ", containsGetContent)
            // Since size <= 0 and size > 3 cannot both hold, isNeed is true only with more than 3
            // URLs plus either a getcontent URL or a nonzero docType. Examples: 2 URLs lead to a
            // direct clear; 5 URLs with docType 0 and none containing getcontent lead to a direct
            // clear; 5 URLs with one containing getcontent lead to a snapshot check.
            val isNeed = (urlRecords.size <= 0 || containsGetContent || docType != 0) && (urlRecords.size > 3)
            return if (isNeed) {
                false
            } else {
                // Counts a white screen before any clearing happens, so the direct-clear branch of
                // run adds no count of its own.
                whiteScreenCount++
                Logger3.log("WhiteScreenHandler", "isNeedClearCache , whiteScreenCount++", urlRecords.size == 1, !containsGetContent)
                true
            }
        }

        /**
         * 判断是否是白屏图片（连续相同颜色的像素点占比达到 99%）
         */
        private fun isWhiteImage(bitmap: Bitmap): Boolean {
            return try {
                val beginTime = System.currentTimeMillis()
                // 宽高
                val bHeight = bitmap.height
                val bWidth = bitmap.width

                // 上一个像素
                var predicatePixel = 0
                // 相同颜色像素点数量
                var sameCount = 0

                // Scans column by column, top to bottom, so a run of equal pixels carries over
                // from the bottom of one column into the top of the next.
                for (x in 0 until bWidth) {
                    for (y in 0 until bHeight) {
                        // 获取图片指定位置的像素点的颜色值
                        val color = bitmap.getPixel(x, y)
                        sameCount = if (color == predicatePixel) {
                            sameCount + 1
                        } else {
                            0
                        }
                        predicatePixel = color
                        // Example: a 1080 x 150 snapshot has 162000 pixels, so it needs a run of
                        // 160380 equal consecutive pixels; any uniform color qualifies, not only
                        // white.
                        val correct = sameCount.toFloat() / (bHeight * bWidth)
                        // 达到 99% 像素点一致认为是白屏
                        if (correct >= 0.99f) {
                            Logger3.log(
                                "WhiteScreenHandler",
                                "is white image, cost time ",
                                System.currentTimeMillis() - beginTime
                            )
                            // Every exit recycles the bitmap, so callers must not use it after
                            // this call.
                            bitmap.recycle()
                            return true
                        }
                    }
                }
                Logger3.log(
                    "WhiteScreenHandler",
                    "is not white image, cost time ",
                    System.currentTimeMillis() - beginTime
                )
                bitmap.recycle()
                return false
            } catch (e: Exception) {
                Logger3.log("WhiteScreenHandler", e)
                bitmap.recycle()
                return false
            }
        }

        /**
         * 记录当前加载的 url
         */
        @JvmStatic
        fun addUrl(url: String) {
            urlRecords.add(url)
        }

        /**
         * 上报白屏
         */
        fun reportWhiteScreen(docType: Int) {
            if (docType == 0) {
                SS.p(
                    79505456,
                    "whitescreen_word_m", 1
                )
            } else {
                SS.p(
                    79505456,
                    "whitescreen_excel_m", 1
                )
            }
        }

        /**
         * 白屏检测任务
         * 1. 满足 isNeedClearCache 时，直接上报白屏并清除缓存
         * 2. 否则截屏检测，若是白屏：
         *     1. 清除缓存
         *     2. 上报白屏
         *     3. 白屏次数 +1
         * 3. 结束后清除 url列表，白屏次数达到 3次时关闭本地缓存
         */
        class CheckScreenTask(
            private val docType: Int,
            private val docCacheManager: DocCacheManager,
            private val webView: WwWebView
        ) : Runnable {

            /**
             * The finally block makes finishCheck run even when clearing or snapshotting throws.
             */
            override fun run() {
                try {
                    // 满足条件时直接清除缓存
                    if (isNeedClearCache(docType)) {
                        // This branch also clears the webView's own cache with clearCache(true),
                        // which the snapshot branch does not.
                        reportWhiteScreen(docType)
                        // 清除本地缓存
                        docCacheManager.clearCache()
                        // 清除 webView缓存
                        webView.clearCache(true)
                    } else {
                        // 开始做截屏检测
                        Logger3.log("WhiteScreenHandler", "check screen snapshot...")
                        // 截屏，宽为 webView 宽度，高为 50dp
                        val bitmap = Bitmap.createBitmap(
                            webView.measuredWidth,
                            WwUtil.x(50f),
                            Bitmap.Config.ARGB_8888
                        )
                        // Drawing into the 50dp-high canvas clips the view to its top strip, so
                        // only that area decides the result.
                        val canvas = Canvas(bitmap)
                        webView.draw(canvas)
                        // 进行纯白屏检测，若是白屏，清除本地缓存
                        if (isWhiteImage(bitmap)) {
                            docCacheManager.clearCache()
                            reportWhiteScreen(docType)
                            whiteScreenCount++
                            Logger3.log("WhiteScreenHandler", "isNeedClearCache , whiteScreenCount++")
                        }
                    }
                } catch (e: Exception) {
                    // A zero measured width makes Bitmap.createBitmap throw
                    // IllegalArgumentException, which lands here and skips the check.
                    Logger3.log("WhiteScreenHandler", e)
                } finally {
                    finishCheck()
                }
            }

        }
    }
}

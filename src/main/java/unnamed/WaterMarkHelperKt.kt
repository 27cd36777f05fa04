/*
 * Draws a watermark image onto a bitmap at a corner chosen by BitmapRenderParams. The watermark is
 * scaled by the ratio of the bitmap width to the screen width. A null input, a load failure or a
 * drawing failure all return the input bitmap unchanged.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.wework.common.launch.BitmapRenderParams
import com.tencent.wework.common.utils.WwUtil

object WaterMarkHelper {

    /**
     * 根据param 给图片添加水印
     * 当添加水印出现问题时，看作原图处理
     * @return 处理后的图片
     */
    @JvmStatic
    fun addWaterMark(bitmap: Bitmap?, param: BitmapRenderParams): Bitmap? {
        if (bitmap == null) {
            Logger2.error(TAG, "添加水印, 原始图片为null")
            return bitmap
        }

        // 计算图片和屏幕宽度的比
        val scale = bitmap.width.toFloat() / WwUtil.getScreenWidth()
        var watermarkBitmap: Bitmap
        try {
            //优先使用Bitmap 否则尝试bitmapPath
            watermarkBitmap = param.bitmap ?: BitmapFactory.decodeFile(param.bitmapPath)
        } catch (e: Exception) {
            Logger2.error(TAG, "加载水印图片失败:" + param.bitmapPath + " " + e + "\n" + e.stackTrace.joinToString("\n"))
            return bitmap
        }
        var posX = 0
        var posY = 0
        // param.x and param.y are margins from the chosen corner. A pos outside 0 to 3 leaves the
        // watermark at (0, 0).
        when (param.pos) {
            0 ->  // 左上
            {
                posX = param.x
                posY = param.y
            }
            1 -> { // 左下
                posX = param.x
                posY = bitmap.height - param.y - (watermarkBitmap.height * scale).toInt()
            }
            2 -> { // 右上
                // For example, a bitmap width of 1000, an x of 20 and a watermark width of 100 at
                // scale 2 give a posX of 1000 - 20 - 200 = 780.
                posX = bitmap.width - param.x - (watermarkBitmap.width * scale).toInt()
                posY = param.y
            }
            3 -> { // 右下
                posX = bitmap.width - param.x - (watermarkBitmap.width * scale).toInt()
                posY = bitmap.height - param.y - (watermarkBitmap.height * scale).toInt()
            }
            else -> {
            }
        }

        // A drawing failure is logged and the unwatermarked bitmap is returned.
        return try {
            val result = WatermarkUtil2.drawWatermark(bitmap, watermarkBitmap, posX, posY, scale)
            Logger2.info(TAG, "水印添加到图片成功")
            result
        } catch (e: Exception) {
            Logger2.error(TAG, "水印添加到图片失败 $e\n${e.stackTrace.joinToString("\n")}")
            bitmap
        }
    }

    private const val TAG = "CameraPostWaterMarkHelper"
}

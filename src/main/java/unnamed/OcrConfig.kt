/*
 * Global OCR switch and parameters; ocrParam must be assigned before it is read.
 */
package unnamed

import com.tencent.wwl.youtuocr.OcrParam

object OcrConfig {
    @JvmStatic
    var enabled:Boolean = false
    @JvmStatic
    lateinit var ocrParam:OcrParam
}

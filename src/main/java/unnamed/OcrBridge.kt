/*
 * Handles the "ocr" JS API call: it checks the bundle parameters and network state, builds an
 * OcrParam, then starts image capture through ImageSourcePicker. The sourceType array is mapped to
 * a numeric source code before capture starts. The activity result is read back as an OcrResult,
 * and errorCode 0 reports success with the recognised text while any other code reports cancel. A
 * missing parameter, a lost connection or any thrown exception reports failure to the same
 * callbackId.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wwl.youtuocr.OcrParam
import com.tencent.wwl.youtuocr.OcrResult

internal class OcrBridge(api: ActivityHost, private val activity: Activity) : JsApiBase(api, "ocr") {
    private val jsFuncName = "JSFuncOCR"
    override fun run(host: ActivityHost?, callbackId: String?, bundle: Bundle?) {
        try {
            if (bundle == null) {
                notifyFail(callbackId, "empty params")
                return
            }
            // A missing ocrType key fails the call, but an empty value falls back to
            // "GeneralBasicOCR".
            val string = bundle.getString("ocrType")
            if (string == null) {
                notifyFail(callbackId, "need ocrType param")
                return
            }
            val ocrType = if (string.isNotEmpty()) string else "GeneralBasicOCR"
            var title = bundle.getString("title")
            if (title == null) {
                notifyFail(callbackId, "need title param")
                return
            }
            var sourceType = bundle.getStringArray("sourceType")
            if (sourceType == null) {
                notifyFail(callbackId, "need sourceType param")
                return
            }
            // Connectivity is checked only after all parameters pass.
            if (!NetworkUtil.isNetworkConnected()) {
                notifyFail(callbackId, "network not connected")
                return
            }
            val ocrParam = OcrParam(ocrType, title)
            // An empty array, or one containing both "camera" and "album", is tested first and
            // gets code 2. Otherwise the camera branch would catch the case with both values.
            if (sourceType.isEmpty() || (sourceType.contains("camera") && sourceType.contains("album"))) {
                ocrParam.sourceType = 2
                // All three branches call sourceFromCamera and differ only in the sourceType code:
                // 2 for both, 1 for camera and 0 for album.
                ImageSourcePicker.get().sourceFromCamera(activity, ocrParam, object :
                    WidgetStarter.ActivityResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
                        handleActivityResult(intent, requestCode, resultCode, callbackId)
                    }
                })
                return
            } else if (sourceType.contains("camera")) {
                ocrParam.sourceType = 1
                ImageSourcePicker.get().sourceFromCamera(activity, ocrParam, object :
                    WidgetStarter.ActivityResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
                        handleActivityResult(intent, requestCode, resultCode, callbackId)
                    }
                })
                return
            } else if (sourceType.contains("album")) {
                ocrParam.sourceType = 0
                ImageSourcePicker.get().sourceFromCamera(activity, ocrParam, object :
                    WidgetStarter.ActivityResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
                        handleActivityResult(intent, requestCode, resultCode, callbackId)
                    }
                })
                return
            }
            // Reached when the array is non-empty but has neither "camera" nor "album".
            notifyFail(callbackId, "invalid sourceType param")
        } catch (exception: Exception) {
            // Any exception is logged under the JS function name and reported as a failure with
            // its message.
            Logger7.error(jsFuncName, "$jsFuncName -> exception:\n$exception")
            notifyFail(callbackId, "exception: ${exception.message}")
        }

    }

    /**
     * A null intent or a missing "OcrResult" extra falls back to a default OcrResult. Any
     * errorCode other than 0 is reported as cancel, not failure.
     */
    private fun handleActivityResult(intent: Intent?, requestCode: Int, resultCode: Int, callbackId: String?) {
        val ocrResult: OcrResult = intent?.getParcelableExtra("OcrResult") ?: OcrResult()
        Logger7.info(jsFuncName, "$jsFuncName -> requestCode: $requestCode resultCode: $resultCode errorCode: ${ocrResult.errorCode} errorMessage: ${ocrResult.errorMessage} ocResult: ${ocrResult.ocrResult}")
        if (ocrResult.errorCode == 0) {
            notifySuccess(callbackId, mapOf("ocrResult" to ocrResult.ocrResult))
        } else {
            notifyCancel(callbackId)
        }
    }
}

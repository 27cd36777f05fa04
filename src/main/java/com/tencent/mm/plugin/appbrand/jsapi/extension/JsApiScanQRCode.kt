/*
 * Exposes a mini-program JS API that opens the QR and barcode scanner and reports the outcome to
 * the calling page's callback. In the client process, the request JSON is packed into a Bundle. In
 * the main process it is rebuilt and turned into a bitmask of code types plus a hint text, which
 * are used to obtain a scanner intent. The scan callback resolves the FutureReuslt in one of two
 * ways, chosen by needResult: after handling the scanned content locally, or with the raw string.
 * The client-process result handler then sends "ok" or "fail" for the same callbackId.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.api.ActivityTransitionUtil
import com.tencent.mm.api.IntentTransform
import com.tencent.mm.plugin.appbrand.AppBrandService
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApiCompat
import com.tencent.wework.common.utils.WwUtil
import org.json.JSONObject
import unnamed.AccountHolder
import unnamed.ChatManager
import unnamed.MeetingPatterns
import unnamed.OpenApiManager
import unnamed.ReturnJsonUtil
import unnamed.ScanResultCallback2
import unnamed.StringUtil
import unnamed.TextUtil

class JsApiScanQRCode : AppBrandAsyncJsApiCompat() {
  override fun invoke(service: AppBrandService?, data: JSONObject?, callbackId: Int) {
    // Without a page context there is nowhere to launch from, so the call returns without invoking
    // any callback.
    val activity = service?.pageContext ?: return

    object : IntentTransform() {
      override fun onCreateInClientProc(
        fromActivity: Activity?,
      ): Bundle {
        return Bundle().apply {
          // The request travels as a JSON string because it must cross from the client process to
          // the main process inside a Bundle.
          putString(KEY_DATA, data?.toString())
        }
      }

      override fun onCreateFutureResultInMainProc(
        fromActivity: ActivityTransitionUtil?,
        intent: Bundle?,
      ): FutureReuslt {
        val futureResult = FutureReuslt()
        val dataStr = intent?.getString(KEY_DATA) ?: ""
        val requestData = JSONObject(dataStr)

        // With needResult at 0, the default, the app handles the scanned content itself; any other
        // value returns the raw text to the caller.
        val needResult = requestData.optInt("needResult", 0)
        val scanType = requestData.optString("scanType")

        var scanFlag = 0

        try {
          // This is the array form of scanType: each string entry containing "qrCode" or "barCode"
          // sets its bit, so ["qrCode","barCode"] gives 0x01 or 0x02 = 3. If the value is missing
          // or not an array, this throws and the exception is ignored.
          val scanTypeArray = requestData.getJSONArray("scanType")
          val scanTypeLen = scanTypeArray.length()
          for (i in 0 until scanTypeLen) {
            val item = scanTypeArray.get(i)
            if (item is String) {
              if (item.contains("qrCode"))
                scanFlag = scanFlag or QR_CODE_TYPE_QRCODE
            }

            val barCodeItem = scanTypeArray.get(i)
            if (barCodeItem is String) {
              if(barCodeItem.contains("barCode"))
                scanFlag = scanFlag or QR_CODE_TYPE_BARCODE
            }
          }
        } catch (e: Throwable) {
          // 忽略异常
        }

        // 兼容浅层次的 scanType
        if(scanType != null) {
          // The plain form is checked too; because flags are combined with OR, a type named in
          // both forms still sets its bit only once.
          if (scanType.contains("qrCode")) scanFlag = scanFlag or QR_CODE_TYPE_QRCODE
          if (scanType.contains("barCode")) scanFlag = scanFlag or QR_CODE_TYPE_BARCODE
        }

        // desc becomes the scanner's hint text and is empty when absent.
        val tips = requestData.optString("desc", "")

        val qyrrIntent: Intent = AccountHolder.get().obtainQRScannerIntent(
          scanFlag, tips, object : ScanResultCallback2() {
            override fun onScanResult(resultStr: String?) {
              when (needResult) {
                0 -> {
                  // If the scan was not canceled, content matching the meeting URL pattern is
                  // opened as an open API URL, and anything else goes to the QR scan result
                  // screen. In every case the future resolves with null, cancel included.
                  AccountHolder.get().initScanHelper(fromActivity).decode(
                    resultStr
                  ) { content, extra, isCanceled, codeType ->
                    // Resolve for scanqrcode api in all time
                    if (!isCanceled) {
                      if (StringUtil.matchesWhole(MeetingPatterns.urlPattern, content)) {
                        OpenApiManager.getInstance().startOpenApiUrl("", content, 0L)
                      } else {
                        ChatManager.get().startQrScanResultActivity(fromActivity, content)
                      }
                    }
                    futureResult.resolve(null)
                    true
                  }
                }
                else -> {
                  // The raw scan text is returned under resultStr, and a null scan result becomes
                  // an empty string.
                  val bundle = mutableMapOf<String, Any?>(
                    KEY_RESULT to (resultStr ?: "")
                  )

                  futureResult.resolve(ReturnJsonUtil.fromMap(bundle))
                }
              }
            }
          })

        // The future is returned as soon as the scanner starts and is resolved later from the scan
        // callback.
        WwUtil.w3(fromActivity, qyrrIntent)
        return futureResult
      }

      override fun onActivityResultInMainProc(
        fromActivity: ActivityTransitionUtil?, futureResult: FutureReuslt?, intent: Bundle?) {

      }

      override fun onActivityResultInClientProc(
        requestCode: Int,
        resultCode: Int,
        resultData: Bundle?,
      ) {
        // A result code of 0 means success, and the result bundle is converted to JSON and sent
        // with "ok".
        if (resultCode == 0) {
          service?.callback(
            callbackId,
            makeReturnJson(
              "ok", ReturnJsonUtil.fromBundle(resultData)
            )
          )
        } else {
          // For any other code, a non-empty errmsg from the bundle is appended after "fail".
          val errmsg = resultData?.getString(KEY_ERRMSG) ?: ""
          if(!TextUtil.isEmpty(errmsg)) {
            service?.callback(callbackId, makeReturnJson("fail $errmsg"))
          } else {
            service?.callback(callbackId, makeReturnJson("fail"))
          }
        }
      }
    }.startActivity(activity)
  }

  companion object {
    // ------------- for jsapi name -----------------
    const val NAME = "qy__ScanQRCode"
    // ------------- for jsapi name end -----------------

    //--------------- for extra data keys --------------
    private const val KEY_DATA = "data"
    private const val KEY_RESULT = "resultStr"
    private const val KEY_ERRMSG = "errmsg"
    // --------------- for extra data keys end --------------

    // --------------- codetype for jsapi param -------------------------
    private const val QR_CODE_TYPE_QRCODE = 0x01
    /**
     * These bit flags are combined with OR into the scanFlag passed to the scanner intent.
     */
    private const val QR_CODE_TYPE_BARCODE = 0x02
    // --------------- codetype for jsapi param end -------------------------
  }
}

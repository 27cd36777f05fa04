/*
 * Handles the getLocalImgData JS call. It decodes the image at the file path resolved from localId
 * and returns it as a base64 JPEG data URI under localData. A blank id, a failed decode or any
 * exception is reported as a failure instead.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import java.io.ByteArrayOutputStream

class LocalImageJsApi : JsApiBase {
	constructor(host: ActivityHost?, event: String) : super(host, event)
	constructor(host: ActivityHost?) : this(host, "getLocalImgData")

	override fun run(host: ActivityHost?, event: String?, data: Bundle?) {
		val oriData = if (data != null) data.getString("localId") else null
		val originalVal = data != null && "true" == data.getString("isOrigin")

		if (StringUtils3.isBlankString(oriData)) {
			notifyFail(event, "empty localId")
			return
		}

		val localFilePath = JsonHelper.getLocalPath(oriData)

		// An isOrigin value of "true" lifts the size cap and uses JPEG quality 100; otherwise the
		// fixed cap and quality 90 apply.
		val maxSize = if (originalVal) Int.MAX_VALUE else 132710400

		try {
			val bitmap = BitmapUtils3.decodeSampled(localFilePath, maxSize)

			if (bitmap == null || bitmap.isRecycled) {
				notifyFail(event, "decode error")
				return
			}

			val bos = ByteArrayOutputStream()
			bitmap.compress(Bitmap.CompressFormat.JPEG, (if (originalVal) 100 else 90), bos)
			val html = Base64.encodeToString(bos.toByteArray(), 0)

			val result = HashMap<String, Any>()
			result["localData"] = "data:image/jpeg;base64," + html
			notifySuccess(event, result)
		} catch (e: Exception) {
			notifyFail(event, "error")
		}
	}
}

package unnamed

import android.content.Intent

/**
 * 传回结果的回调
 */

interface IntentResultCallback {
	/**
	 * @param successFlag 成功标志
	 * @param JsonStr 其它参数
	 * @param intent intent体
	 */
	fun onIntentResult(successFlag: Boolean, JsonStr: String, intent: Intent)
}

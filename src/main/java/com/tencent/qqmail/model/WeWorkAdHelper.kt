/*
 * Reads the workbench bar string saved in settings for an account and turns it into a WeWorkAd,
 * taking operation code, icon URL and text from the parsed JSON object and the button text and
 * jump URL from its nested "buttons" object.
 */
package com.tencent.qqmail.model

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.model.mail.QMSettingManager
import unnamed.JsonReader

object WeWorkAdHelper {

    /**
     * 解析此account保存的工作台广告数据:
     * @param accountId
     * 数据为空或无法解析时返回null
     */
    fun getWeWorkAd(accountId: Int): WeWorkAd? {
        val barData = QMSettingManager.sharedInstance().getWeWorkBarData(accountId)
        if (TextUtils.isEmpty(barData)) {
            return null;
        }
        val ad = WeWorkAd()
        // A null parse result falls through to the elvis branch and returns null; any other result
        // is treated as a JSONObject.
        JsonReader.parse(barData)?.let { parsed ->
            val jo = parsed as JSONObject
            val operationCode = jo.getInteger("operation_code")
            val iconUrl = jo.getString("icon_url")
            val text = jo.getString("text")
            ad.operation_code = operationCode
            ad.icon_url = iconUrl
            ad.text = text
            // If "buttons" is absent, buttonText and jumpUrl keep WeWorkAd's defaults and the ad
            // is still returned.
            jo.getJSONObject("buttons")?.let { button ->
                val buttonText = button.getString("text")
                val jumpUrl = button.getString("url")
                ad.buttonText = buttonText
                ad.jumpUrl = jumpUrl
            }
            return ad
        } ?: return null

    }
}

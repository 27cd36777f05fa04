/*
 * Describes one template by document id, title and cover, builds its page URL from one of two
 * format strings chosen by a feature check, and parses entries from Gson JSON.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.model

import com.google.gson.JsonElement
import com.tencent.wework.wedoc.tcntdoc2.collect.TEMPLATE_URL_FORMAT
import com.tencent.wework.wedoc.tcntdoc2.collect.TEMPLATE_URL_FORMAT_NEW
import com.tencent.wework.wedoc.tcntdoc2.collect.isNewFormsURLEnabled

class TemplateData(val docId: String, val title: String, val coverUrl: String) {

    val url: String
        get() {
            // Computed on every read, so the chosen format follows the current result of the
            // check.
            return String.format(if (isNewFormsURLEnabled()) TEMPLATE_URL_FORMAT_NEW else TEMPLATE_URL_FORMAT, docId)
        }

    companion object {

        fun parseFromJson(jsonElement: JsonElement) : TemplateData? {
            // A missing key or a non-object element throws, and any exception yields null.
            return try {
                val jsonObj = jsonElement.asJsonObject
                TemplateData(
                    jsonObj["docId"].asString,
                    jsonObj["title"].asString,
                    jsonObj["coverUrl"].asString,
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}

/*
 * Declares the activity base a host extends to open an office document and supply its title.
 */
package com.tencent.wework.office.common.outline

import com.tencent.wework.common.controller.SuperActivity
import org.json.JSONObject

abstract class IOfficeCommonHost : SuperActivity() {
    abstract fun openOfficeDocument(scode: String, action: Int, title: String, cookies: JSONObject?)

    /* 文档标题 */
    abstract fun getDocumentName(): String
}

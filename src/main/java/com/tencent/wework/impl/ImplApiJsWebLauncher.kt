/*
 * Implements ApiJsWebLauncher by passing every argument, in order, to
 * JsWebLauncher.startWebActivityForCommonWithAlwaysHold, adding no checks or defaults of its own.
 */
package com.tencent.wework.impl

import android.content.Context
import com.tencent.wework.common.utils.ApiJsWebLauncher
import com.tencent.wework.common.web.JsWebLauncher

class ImplApiJsWebLauncher : ApiJsWebLauncher {
    override fun startWebActivityForCommonWithAlwaysHold(context: Context?, title: String?, urlString: String?, alwaysHold: Boolean, enableTranslate: Boolean, requestCode: Int) {
        JsWebLauncher.startWebActivityForCommonWithAlwaysHold(context, title, urlString, alwaysHold, enableTranslate, requestCode)
    }
}

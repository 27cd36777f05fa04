/*
 * Callback for a cookie-refreshed URL: invoke starts OfficeCommonActivity with that URL and the
 * cache-clearing flag. The extra keys repeat the values of the activity's private key constants
 * and must stay equal to them.
 */
package com.tencent.wework.office.common

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.utils.WwUtil

internal class StartWithCookieCallback(context: Context, url: String, needClearTFCache: Boolean) :
    Function1<String, Unit> {
    private val context: Context = context
    private val url: String = url
    private val needClearTFCache: Boolean = needClearTFCache
    override operator fun invoke(validUrl: String) {
        WwUtil.startActivity(context, Intent(context, OfficeCommonActivity::class.java).apply {
            putExtra("key_url", validUrl)
            putExtra("need_clear_cache", needClearTFCache)
        })
    }
}

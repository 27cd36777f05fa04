/*
 * Callback that receives a refreshed URL, writes it into the given parameters, builds the editor
 * intent from them through obtainIntent, and starts the activity right away.
 */
package com.tencent.wework.office.editor

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk.TencentOfficeWebViewParam

private class OfficeEditorLauncherStartCallback constructor(
    private val param: TencentOfficeWebViewParam,
    private val context: Context
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // The passed-in param is changed in place, and obtainIntent may then rewrite its domain
        // again before building the intent.
        param.url = it
        val intent: Intent = OfficeEditorLauncher.obtainIntent(context, param)
        WwUtil.startActivity(context, intent)
    }
}

/*
 * Finishes opening a template document. Given the cookie-refreshed URL, it builds the editor
 * parameters, gets the launch Intent from OfficeEditorLauncher and starts it for a result through
 * the host's navigator.
 */
package com.tencent.wework.office.common.jsapi

import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.office.editor.OfficeEditorLauncher

internal class JsApiOpenTencentOfficeExecuteCallback(fileId: String, office: JsApiOpenTencentOffice) :
    Function1<String, Unit> {
    private val fileItemId: String = fileId
    private val office: JsApiOpenTencentOffice = office
    /**
     * Custom getter, so it reads the handler's current host on each access.
     */
    val host get() = office.host

    override fun invoke(validUrl: String) {
        val param = FlutterEnterpriseDisk.TencentOfficeWebViewParam().apply {
            sceneType = 2
            fileId = fileItemId
            url = validUrl
        }
        val intent = OfficeEditorLauncher.obtainIntent(office.host, param)
        // The result goes to OpenTencentOfficeResultCallback, which is given this object.
        ActivityNavigator.FOR(office.host).startActivityForResult(intent, OpenTencentOfficeResultCallback(this))
    }
}

/*
 * Implements viewProfile by reading a vid from the JSON params and opening that contact's detail
 * page.
 */
package com.tencent.wework.office.editor.jsapi

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONObject
import unnamed.ContactNavigator
import unnamed.OfficeJsModule

class JsApiViewProfile(host:OfficeEditorHost) : OfficeJsModule(host){
    override fun getFuncName(): String = "viewProfile"
    override fun dispatch(params:String, cbName:String){
        // optLong yields 0 for a missing or non-numeric vid, and that 0 is still passed on.
        // Malformed JSON throws before the callback.
        JSONObject(params).optLong("vid").let { vid -> openContactDetail(vid) }
        callback(cbName, 0)
    }
    private fun openContactDetail(vid:Long){
        ContactNavigator.getApi().startContactDetailActivity(host, 4, 0, vid)
    }
}

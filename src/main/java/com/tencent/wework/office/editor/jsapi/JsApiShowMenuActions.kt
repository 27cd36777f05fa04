/*
 * Implements the showMenuActions JS API. It fetches the current document item from the editor
 * decorator, opens a native Flutter menu page for it, and routes the user's pick. The chosen
 * action goes back to the web page as an onMenuActionClick event carrying the action name. When
 * ActionNames has no name for it, the action goes to TenOfficeMenuActionHandler, whose rename
 * result updates the editor title.
 */
package com.tencent.wework.office.editor.jsapi

import android.app.Activity
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.office.menu.TenOfficeMenuActionHandler
import org.json.JSONObject
import unnamed.ActionNames
import unnamed.OfficeEditorDecorator
import unnamed.OfficeJsModule
import unnamed.QyDiskProvider
import unnamed.getDecorOrNull
import unnamed.isSupportedDocType

class JsApiShowMenuActions(host:OfficeEditorHost)  : OfficeJsModule(host){
    override fun getFuncName(): String = "showMenuActions"
    override fun dispatch(params: String, cbName:String) {
        // All work depends on an OfficeEditorDecorator attached to the host, and fetchDocItem
        // hands its result to the lambda.
        getDecorOrNull<OfficeEditorDecorator>(host)?.let { decor ->
            decor.fetchDocItem { docItem ->
                if (docItem == null){
                    // A null item ends the call with error code 1, and no menu is shown.
                    callback(cbName, 1, "docItem is null")
                }else{
                    // The raw params string from JS is passed through unchanged as extraConfig,
                    // while fromUIType and itemType are fixed for this entry point.
                    val param = FlutterEnterpriseDisk.FileOrDocItemMenuInputParam().apply {
                        fromUIType = 5
                        itemType = 3
                        this.docItem = docItem
                        extraConfig = params
                    }
                    MessageNano.toByteArray(param).let { data ->
                        val isDoc = isSupportedDocType(decor.getDocType())
                        QyDiskProvider.getApi().obtainFlutterIntent(host,
                            130004, data, isDoc)?.let { intent ->
                            ActivityNavigator.FOR(host)
                                .startActivityForResult(intent) { resultCode, data ->
                                    callback(cbName, 0)
                                    // Success has already been reported to JS for any result code,
                                    // so the callback only tells JS that the menu page returned;
                                    // the chosen action arrives separately.
                                    if (resultCode == Activity.RESULT_OK && data != null) {
                                        val result = FlutterEnterpriseDisk.FileOrDocItemMenuActionResult.parseFrom(
                                            data.getByteArrayExtra("menu_data")
                                        )
                                        if (result != null && !result.hasError) {
                                            val name = ActionNames.getActionName(result.actionType)
                                            // A non-empty name means the web page handles the
                                            // action and receives {"name": name}. An empty name
                                            // sends it to the native handler with the same
                                            // docItem.
                                            if (name.length > 0) {
                                                JSONObject().let { json ->
                                                    json.put("name", name)
                                                    decor.execJsEvent("onMenuActionClick", json)
                                                }
                                            } else {
                                                // 由原生处理的菜单操作
                                                TenOfficeMenuActionHandler.dispatchMenuAction(host,
                                                    result.actionType,
                                                    docItem,
                                                    lambda@ { code, extraData ->
                                                        when (code) {
                                                            // Only code 11 is acted on, and a missing or
                                                            // non-String name leaves the title unchanged.
                                                            11 -> {
                                                                // 改名
                                                                val newName =
                                                                    extraData["name"] as? String
                                                                newName ?. let {
                                                                    decor.setTitle(it)
                                                                }
                                                            }
                                                        }
                                                    })
                                            }
                                        }
                                    }
                                }
                        }?:callback(cbName, 1, "too fast click")
                    }
                }
            }
        }
    }

}

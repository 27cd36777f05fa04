/*
 * Exposes the enterprise chat update call to mini programs: the handling class comes from
 * WebNavigator, it runs through the main-process base, and it requires UI.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl;

import unnamed.WebNavigator;

/**
 * 更新会话信息
 */

public class JsApiAppBrandUpdateChat extends JsApiInMainProcessBase {
    public static final String NAME = "qy__updateEnterpriseChat";
    public static final int CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiAppBrandUpdateChat.class);

    public JsApiAppBrandUpdateChat() {
        super(WebNavigator.get().getJsUpdateChatClass());
    }
    @Override
    public boolean needUI() {
        return true;
    }
}

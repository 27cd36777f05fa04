/*
 * Exposes qy__navigateToAddCustomer through the main-process task base and passes
 * NavigateToAddCustomerHandler as the class whose name each task carries.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl;

import unnamed.NavigateToAddCustomerHandler;

public class JsApiNavigateToAddCustomer extends JsApiInMainProcessBase {
    public static final String NAME = "qy__navigateToAddCustomer";
    public static final int CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiNavigateToAddCustomer.class);

    public JsApiNavigateToAddCustomer() {
        super(NavigateToAddCustomerHandler.class);
    }

    @Override
    public boolean needUI() {
        return true;
    }
}

/*
 * Checks a mini-program's department id against the current profile's department service and
 * reports whether it was found. invoke rejects a blank departmentId with errCode -100, then hands
 * off to the session-checking base class. request parses the id, rejects negative values, and
 * queries the department service asynchronously. The query result goes back through
 * makeReturnInMainProc. onDone turns a result bundle into an "ok" reply carrying errCode 0.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import android.os.Bundle;

import com.tencent.mm.api.ActivityTransitionUtil;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.report.ApiReportManager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.Logger3;
import unnamed.StringResources2;
import unnamed.StringUtils3;

public class JsApiOpenEnterpriseContact extends JsApiNeedCheckSessionBase {
    public static final String NAME = "qy__openEnterpriseContact";
    private static final String TAG = "MicroMsg.JsApiOpenEnterpriseContact";
    public static final int CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiOpenEnterpriseContact.class);


    @Override
    public void onDone(AppBrandComponent brand, Bundle result, int callbackid) {
        // The result bundle is flattened into a map by the base-class helper, and errCode 0 is
        // added so the success reply carries both the returned fields and an explicit code.
        Map<String, Object> data = JsApiNeedCheckSessionBase.map(result);
        data.put("errCode", 0);
        brand.callback(callbackid, makeReturnJson("ok", data));
    }

    @Override
    public void request(ActivityTransitionUtil client, String appid, long timeStamp, long rand, long finalCallbackid, JSONObject data) {
        String departmentidStr = data.optString("departmentId");
        // A missing or non-numeric departmentId sets this to -1: optString gives "" and
        // parseLong("") or parseLong("abc") throws, and the catch marks it invalid.
        long departmentid = 0;
        try {
            departmentid  = Long.parseLong(departmentidStr);
        } catch (Exception ex) {
            departmentid = -1;
        }
        // Only negative ids, including the parse-failure value, are rejected here; 0 goes on to
        // the lookup.
        if (departmentid < 0) {
            new LinkedHashMap<>(1).put("errCode", -100);
            makeReturnInMainProc(-100, WwUtil.getString(StringResources2.INVALID_PARAM), null);
            return;
        }

        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService()
        .getDepartmentsByIdsForSaas(new long[]{departmentid}, new IGetChildDepartmentsCallback() {
            @Override
            public void onResult(int i, Department[] departments) {
                Logger3.info(TAG, "getDepartmentsByIds()-->onResult:", i);
                // Success needs code 0 and at least one department. A null or empty array is
                // treated as an invalid parameter even when the code is 0.
                if (i == 0 && departments != null && departments.length >= 1) {
                    Department d = departments[0];
                    // Success is reported with code 0 and no message or payload; nothing from the
                    // found department is returned.
                    makeReturnInMainProc(0, null, null);
                } else {
                    makeReturnInMainProc(-100, WwUtil.getString(StringResources2.INVALID_PARAM), null);
                }
            }
        });

    }

    @Override
    public void onActivityResultInMainProc(ActivityTransitionUtil client, Bundle data) {

    }

    @Override
    public void invoke(AppBrandService apb, JSONObject data, int callbackid) {
        long timeStart = System.currentTimeMillis();
        String departmentidStr = data.optString("departmentId");
        // The blank check runs before super.invoke, so an empty or missing id fails at once
        // without going through the session check.
        if (StringUtils3.isBlankString(departmentidStr)) {
            Map<String, Object> ext = new LinkedHashMap<>(1);
            ext.put("errCode", -100);
            apb.callback(callbackid, makeReturnJson(WwUtil.getString(StringResources2.INVALID_PARAM), ext));
            return;
        }
        super.invoke(apb, data, callbackid);
        // The API report is only reached for non-blank ids, because blank ids return before this
        // line.
        ApiReportManager.INSTANCE.report(apb.getAppId(), NAME, timeStart, 0);
    }
}

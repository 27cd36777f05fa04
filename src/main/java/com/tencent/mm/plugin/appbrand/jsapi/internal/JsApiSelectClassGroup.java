/*
 * Sends the call to the main process through scheduleMainProc and, there, reads the selected room
 * ids and opens a dialog through DialogActivityUtil. main returns a MultipleCall with a
 * three-second deadline in place of a plain deferred.
 */
package com.tencent.mm.plugin.appbrand.jsapi.internal;

import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.wework.common.controller.DialogActivityUtil;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.foundation.callback.CgiError;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jdeferred.Promise;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("TryWithIdenticalCatches")
public class JsApiSelectClassGroup extends JsApiOperator {
    private static final String TAG = "JsApiSelectClassGroup";

    public JsApiSelectClassGroup() {
    }

    @Override
    public Promise<String, CgiError, Void> client(AppBrandService service, JSONObject argsJson) {
        return this.scheduleMainProc(argsJson);
    }

    /**
     * 使用带超时的 MultipleCall，超时后允许再次调用
     */
    @Override
    public Promise<String, CgiError, Void> main(JSONObject argsJson) {
        final JsApiOperator.MultipleCall result = new JsApiOperator.MultipleCall(3000);
        List<Long> selectedRoomIds = new ArrayList<>();
        try {
            // selectedRoomIds is read as a string holding a JSON array, so "[11,22]" gives [11,
            // 22]; if it is missing, the empty string fails to parse and the list stays empty, and
            // a bad element stops the loop with the earlier ids kept.
            JSONArray array = new JSONArray(argsJson.optString("selectedRoomIds", ""));
            for (int i = 0; i < array.length(); i++) {
                selectedRoomIds.add(array.getLong(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DialogActivityUtil.startWithCallback(new DialogActivityUtil.DialogShowCallback() {
            @Override
            public void onDialogShow(SuperActivity dlg) {
            }
        });
        return result;
    }

    @Override
    public String getName() {
        return "selectClassGroup";
    }

    /**
     * Copies the set into a JSON array in the set's iteration order, which for a LinkedHashSet is
     * insertion order.
     */
    private JSONArray getClassRoomIdsJSON(LinkedHashSet<Long> set) {
        JSONArray array = new JSONArray();
        for (Long value : set) {
            array.put(value);
        }
        return array;
    }
}

/*
 * Turns the date picker's cancel and confirm events into replies to the page's pending JS call,
 * sent through the host. The callback id is read from the handler when the user acts, not when
 * this object is built, so the reply goes to whatever id the handler stored last.
 */
package com.tencent.wework.common.web;

import com.tencent.mail.calendar.view.DatePickerViewGroup;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityHost;
import unnamed.DateUtil2;
import unnamed.Logger7;

class DatePickerCallback extends DatePickerViewGroup.PickCallback {
    private final DatePickerHandler handler;
    private final ActivityHost activityHost;

    DatePickerCallback(DatePickerHandler handler, ActivityHost activityHost) {
        this.handler = handler;
        this.activityHost = activityHost;
    }

    @Override
    public void onPickCancle(Calendar calendar) {
        Logger7.verbose("JsWebFragment", "onPickCancle: ", DatePickerHandler.getCallbackId(handler));
        // Cancel replies with status 1 and no payload.
        this.activityHost.notifyJsMessageHandled(DatePickerHandler.getCallbackId(handler), 1, null);
    }

    @Override
    public void onPickConfirm(Calendar calendar) {
        Logger7.verbose("JsWebFragment", "onPickConfirm: ", DatePickerHandler.getCallbackId(handler), calendar);
        Map<String, Object> map = new HashMap<String, Object>();
        long time = calendar.getTimeInMillis();
        map.put("time", time);
        // Confirm replies with status 0. "time" holds epoch milliseconds and "err_info" holds the
        // same instant as formatted text.
        map.put("err_info", DateUtil2.formatDateTimeMs(time));
        this.activityHost.notifyJsMessageHandled(DatePickerHandler.getCallbackId(handler), 0, map);
    }
}

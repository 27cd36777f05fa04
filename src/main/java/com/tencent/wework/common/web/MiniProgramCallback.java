/*
 * Passes data returned by a launched mini program back to the page that called MiniProgramHandler.
 * The raw string goes out unparsed as stepInfoList, with step fixed at 0. The call is then
 * reported as a success, timed from the handler's startTime.
 */
package com.tencent.wework.common.web;

import com.tencent.wework.wxapi.WXSDKEngine;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger7;

public class MiniProgramCallback implements WXSDKEngine.MiniProgramListener {

    public final MiniProgramHandler handler;
    public final String callbackId;
    public final long startTime;

    public MiniProgramCallback(MiniProgramHandler handler, String callbackId, long startTime) {
        this.handler = handler;
        this.callbackId = callbackId;
        this.startTime = startTime;
    }

    @Override
    public void onData(String s) {
        Logger7.log(4, "I3rdJsInterface", "mini program data:" + s);

        Map<String, Object> map = new HashMap<>();
        map.put("stepInfoList", s);
        map.put("step", 0);
        handler.notifySuccess(callbackId, map);
        handler.report(handler.configAppId, startTime, 0);
    }
}

/*
 * Supplies a fixed, locally built application list to an IGetApplyListCallback after a short
 * delay, with no native or network call. A lazily created singleton owns one Handler. GetApplyList
 * posts a task that builds a CommAppListRsp with one item, serializes it and reports success with
 * the bytes.
 */
package com.tencent.wework.foundation.logic;

import android.os.Handler;

import com.google.protobuf.nano.MessageNano;
import com.tencent.weworklocal.foundation.callback.IGetApplyListCallback;
import com.tencent.wework.foundation.model.pb.WorkflowCommapplist;

import unnamed.StringUtils3;

public class WorkflowApplyMockService {
    /**
     * volatile, so the double-checked locking in getService publishes a fully built instance to
     * other threads.
     */
    private static volatile WorkflowApplyMockService service;

    private WorkflowApplyMockService() {
    }

    public static WorkflowApplyMockService getService() {
        if (service == null) {
            synchronized (WorkflowApplyMockService.class) {
                if (service == null) {
                    service = new WorkflowApplyMockService();
                }
            }
        }
        return service;
    }

    /**
     * Built with the Looper of whichever thread first creates the singleton, so the delayed task
     * runs on that thread.
     */
    public Handler handler = new Handler();

    public void GetApplyList(IGetApplyListCallback callback) {
        // The reply comes 300 ms later, after GetApplyList has returned, so callers always receive
        // it asynchronously.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WorkflowCommapplist.CommAppListRsp commAppListRsp = new WorkflowCommapplist.CommAppListRsp();
                commAppListRsp.createCommLink = "http://www.baidu.com";

                WorkflowCommapplist.CommAppList item = new WorkflowCommapplist.CommAppList();
                item.createUrl = "http://www.baidu.com";
                item.iconUrl = "";
                // name is a byte field, so the text is stored as UTF-8 bytes.
                item.name = StringUtils3.toUtf8BytesOrEmpty("测试");

                commAppListRsp.list = new WorkflowCommapplist.CommAppList[]{item};

                byte[] bytes = MessageNano.toByteArray(commAppListRsp);

                // Always reports success; the posted Runnable holds the callback until it runs.
                callback.onResult(true, bytes);

            }
        }, 300);


    }
}

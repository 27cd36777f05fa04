/*
 * Mock source for the workflow app list, kept as a lazily created singleton. On each request it
 * posts a task that runs after 300 milliseconds. That task builds a response protobuf holding one
 * sample app entry, serializes it with MessageNano and passes success plus the bytes to the
 * callback.
 */
package com.tencent.weworklocal.foundation.logic;

import android.os.Handler;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WorkflowCommapplist;
import com.tencent.weworklocal.foundation.callback.IGetApplyListCallback;

import unnamed.StringUtils3;

public class WorkflowApplyMockService {

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that first calls
     * getService, and the callback runs on that thread.
     */
    public Handler handler = new Handler();

    private WorkflowApplyMockService (){};

    /**
     * volatile lets the double-checked locking in getService publish a fully built instance to
     * other threads.
     */
    private static volatile WorkflowApplyMockService service = null;

    public static WorkflowApplyMockService getService() {
        if (null == service) {
            synchronized (WorkflowApplyMockService.class){
                if (null == service) {
                    service = new WorkflowApplyMockService();
                }
            }
        }
        return service;
    }

    public void GetApplyList(IGetApplyListCallback cb) {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                WorkflowCommapplist.CommAppListRsp rsp =  new WorkflowCommapplist.CommAppListRsp();
                rsp.createCommLink = "http://www.baidu.com";

                WorkflowCommapplist.CommAppList commAppList = new WorkflowCommapplist.CommAppList();

                commAppList.createUrl = "http://www.baidu.com";
                commAppList.iconUrl = "";
                // name is a byte field, so the sample text is stored as UTF-8 bytes.
                commAppList.name = StringUtils3.toUtf8BytesOrEmpty("测试");
                rsp.list = new WorkflowCommapplist.CommAppList[] { commAppList };

                byte[] out = MessageNano.toByteArray(rsp);
                // Always reports success; cb is used without a null check.
                cb.onResult(true, out);
            }
        }, 300);
    }
}

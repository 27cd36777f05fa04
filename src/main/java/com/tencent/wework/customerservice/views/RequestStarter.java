/*
 * Configures the document menu entry's builder: it installs a DocumentCallback that reads this
 * object's view, activity and callback, then starts the builder. showMediaMenu passes it to the
 * menu only when shouldShowVideoHint is true.
 */
package com.tencent.wework.customerservice.views;

import com.tencent.wework.common.controller.SuperActivity;

import unnamed.ConfigCallback;
import unnamed.CountCallback;

public class RequestStarter implements ConfigCallback<CustomerServiceCreateGroupSendMsgView2.ContentBuilder> {

    public final SuperActivity activity;
    public final CountCallback callback;
    public final CustomerServiceCreateGroupSendMsgView2 view;

    public RequestStarter(
            final CustomerServiceCreateGroupSendMsgView2 view,
            final SuperActivity activity,
            final CountCallback callback
    ) {
        this.view = view;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void configure(CustomerServiceCreateGroupSendMsgView2.ContentBuilder builder) {
        // The callback is set before start so that completion reaches showFileMenu.
        builder.setCallback(new DocumentCallback(this));
        builder.start();
    }
}

/*
 * Declares a component API, exported to the mail and local types, that starts an upload for a key
 * and reports to a MailTransferListener; @ImplApi names the implementing class.
 */
package com.tencent.wework.common.utils;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.foundation.annotation.Export;

import unnamed.MailTransferListener;

@ImplApi(name = "com.tencent.wework.impl.ImplApiFileUpAndDownLoadEngine")
public interface ApiFileUpAndDownLoadEngine extends IApi {

    @Export(types = {"mail", "local"})
    void startFtnFileUpload(String key, int upgtnopttype, String requesttype, MailTransferListener listener);

}

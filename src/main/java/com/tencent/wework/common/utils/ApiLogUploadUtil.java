/*
 * Declares a component API, exported to the mail and local types, for registering a callback run
 * when log collection starts; @ImplApi names the implementing class.
 */
package com.tencent.wework.common.utils;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.foundation.annotation.Export;

import unnamed.LogCollectStartCallback;

@ImplApi(name = "com.tencent.wework.impl.ImplApiLogUploadUtil")
public interface ApiLogUploadUtil extends IApi {

    @Export(types = {"mail", "local"})
    void setOnLogCollectLogStartCallback(LogCollectStartCallback logCollectStartCallback);
}

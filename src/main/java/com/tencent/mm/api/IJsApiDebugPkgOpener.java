/*
 * Deprecated contract for opening a debug package: accepts a deferred settled with a start result
 * or CgiError, and handles a QR link with extras.
 */
package com.tencent.mm.api;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.autogen.events.StartAppBrandUIFromOuterEvent;
import com.tencent.wework.foundation.callback.CgiError;
import org.jdeferred.impl.DeferredObject;


/**
 * 用于开启调试包。
 */
@Deprecated
public interface IJsApiDebugPkgOpener {

    void setCallback(DeferredObject<StartAppBrandUIFromOuterEvent.Result, CgiError, Void> callback);

    void handleQRLink(Context ctx, String url, int openFrom, Bundle extra);
}

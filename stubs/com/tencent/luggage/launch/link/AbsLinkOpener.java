// Stand-in for the mini-program host SDK's link opener, which resolves a mini-program link or
// developer QR code through the host and then calls handle with what it names, or handleResult with
// why it could not. With no host no link can be resolved: handleLink answers ERR_NO_HOST through
// handleResult and returns it.
package com.tencent.luggage.launch.link;

import android.content.Context;
import android.net.Uri;

import com.tencent.mm.modelappbrand.LaunchParamsOptional;
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchReferrer;
import com.tencent.mm.plugin.appbrand.report.AppBrandStatObject;

public abstract class AbsLinkOpener {

    public enum HandleResult {
        OK,
        ERR_URL_INVALID,
        ERR_UIN_INVALID,
        ERR_DEV_CODE_EXPIRED,
        ERR_NO_HOST
    }

    public abstract void handle(Context context, String appId, String username, String enterPath, int versionType,
                                int version, AppBrandStatObject statObj, AppBrandLaunchReferrer referrer,
                                LaunchParamsOptional options);

    public abstract void handleResult(String url, Uri uri, int flags, HandleResult result);

    public HandleResult handleLink(Context context, String url, int flags) {
        Uri uri = url == null ? null : Uri.parse(url);
        handleResult(url, uri, flags, HandleResult.ERR_NO_HOST);
        return HandleResult.ERR_NO_HOST;
    }
}

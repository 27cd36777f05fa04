/*
 * Declares an image-loading service whose implementation is bound by class name through ImplApi:
 * it fetches a URL as a file through a Glide listener, or rewrites a URL for a size and circle
 * flag.
 */
package com.tencent.wework.colleague.api;

import android.content.Context;

import com.bumptech.glide.request.RequestListener;
import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;

import java.io.File;

@ImplApi(name = "com.tencent.wework.colleague.IImageLoaderUtilImpl")
public interface IImageLoaderUtil extends IApi {
    void buildFileRequest(Context context, String url,
            RequestListener<File> requestListener);

    String transformUrl(String originUrl, int size, boolean circle);
}

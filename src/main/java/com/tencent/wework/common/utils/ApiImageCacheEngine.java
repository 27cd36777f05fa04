/*
 * Declares a component API, exported to the mail and local types, for looking up an image's local
 * path from its URL and loading an image as a BitmapDrawable with a callback; @ImplApi names the
 * implementing class.
 */
package com.tencent.wework.common.utils;

import android.graphics.drawable.BitmapDrawable;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.foundation.annotation.Export;

import unnamed.ImageLoadCallback;

@ImplApi(name = "com.tencent.wework.impl.ImplApiImageCacheEngine")
public interface ApiImageCacheEngine extends IApi {

    @Export(types = {"mail", "local"})
    String getImagePathByUrlNoTransform(String src);

    @Export(types = {"mail", "local"})
    BitmapDrawable loadImageWithSrcUrl(String url, byte[] waterMarkName, ImageLoadCallback imageLoadCallback);

}

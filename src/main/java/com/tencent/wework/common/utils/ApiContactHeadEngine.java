/*
 * Declares a component API, exported to the mail and local types, for loading a contact head image
 * as a BitmapDrawable with an ImageLoadCallback; @ImplApi names the implementing class.
 */
package com.tencent.wework.common.utils;

import android.graphics.drawable.BitmapDrawable;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.foundation.annotation.Export;

import unnamed.ImageLoadCallback;

@ImplApi(name = "com.tencent.wework.impl.ImplApiContactHeadEngine")
public interface ApiContactHeadEngine extends IApi {

    @Export(types = {"mail", "local"})
    BitmapDrawable loadImage(Object imageURL, boolean isListening, boolean cropCircle, byte[] waterMarkName, ImageLoadCallback imageLoadCallback);

}

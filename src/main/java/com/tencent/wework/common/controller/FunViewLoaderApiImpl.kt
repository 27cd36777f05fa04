/*
 * Implements IFunViewLoader: each createFunViewImageLoader call builds a new image loader for the
 * given context. Preloading and template-file loading share the single
 * FunViewTemplateFileLoader.instance.
 */
package com.tencent.wework.common.controller

import android.content.Context
import com.tencent.wxfun.platform.api.IImageLoader
import unnamed.ImageLoaderImpl2

/*
 * 功能view加载接口实现
 */
class FunViewLoaderApiImpl : IFunViewLoader {
    override fun createFunViewImageLoader(context: Context): IImageLoader {
        return ImageLoaderImpl2(context)
    }

    override fun preLoadFile() {
        FunViewTemplateFileLoader.instance.preLoadFile()
    }

    override fun createFunViewTemplateFileLoader(): FunViewTemplateFileLoader {
        return FunViewTemplateFileLoader.instance
    }

}

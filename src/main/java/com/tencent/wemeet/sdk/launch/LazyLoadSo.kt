/*
 * Native library names meant for lazy loading; none appear in LoadLibraryTask's startup list.
 */
package com.tencent.wemeet.sdk.launch

//懒加载的so库
object LazyLoadSo {
    val libs = listOf(
        "ImSDK_Meeting",
        "xnn_invoker",
        "YTCLGLUploader"
    )
}

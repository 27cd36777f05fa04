package com.tencent.wemeet.sdk.module

/**
 * basic info of a module
 */
data class ModuleMetaData (
    val name: String,
    val version: String = ""
) {
    /**
     * Always equal to name. It is used as the module's subfolder under the asset directories.
     */
    val assetName:String
        get() = name
}

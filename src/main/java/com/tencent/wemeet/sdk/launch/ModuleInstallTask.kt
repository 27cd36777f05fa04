/*
 * Startup task that reads the module metadata asset, splits its entries into internal and dynamic
 * module lists, and hands each list to its module manager to install. It first routes module
 * statistics to the app reporter, and finally records the module directories in the startup info.
 */
package com.tencent.wemeet.sdk.launch

import com.google.gson.JsonParser
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.module.ModuleManager
import com.tencent.wemeet.sdk.module.ModuleMetaData
import com.tencent.wemeet.sdk.module.StatisticsUtil
import com.tencent.wemeet.sdk.wmlaunch.Task
import java.io.InputStreamReader

class ModuleInstallTask : Task("ModuleInstall", false) {
    override fun run() {
        // Forwards module statistics to the app's reporter
        StatisticsUtil.setProxy(object : StatisticsUtil.Proxy {
            override fun stat(eventName: String, params: Map<String, String>) {
                Statistics.stat(eventName, params)
            }
        })
        // Throws if the asset is missing; nothing here catches it.
        val inputStream =
            AppGlobals.application.assets.open(MODULE_METADATA_FILE)
        // use closes the reader and the asset stream even if parsing fails.
        val json = InputStreamReader(inputStream).use { JsonParser().parse(it).asJsonObject }
        val internalModules = mutableListOf<ModuleMetaData>()
        val dynamicModules = mutableListOf<ModuleMetaData>()
        // A missing internal or dynamic key skips that list, leaving it empty; an entry without a
        // name or version throws.
        json["internal"]?.asJsonArray?.forEach {
            val obj = it.asJsonObject
            val name = obj["name"].asString
            val version = obj["version"].asString
            internalModules.add(ModuleMetaData(name, version))
        }
        json["dynamic"]?.asJsonArray?.forEach {
            val obj = it.asJsonObject
            val name = obj["name"].asString
            val version = obj["version"].asString
            dynamicModules.add(ModuleMetaData(name, version))
        }
        // Both installs are started even when a list is empty.
        ModuleManager.getInternal().startInstall(internalModules)
        ModuleManager.getDynamic().startInstall(dynamicModules)

        val directory =
            AppDirManager.getAppDirPath(AppGlobals.application, 8)
        AppInitializer.appendStartUpInfo(mapOf(
            "modules_directory" to "modules",
            "dynamic_modules_directory" to directory
        ))
    }

    companion object {
        const val MODULE_METADATA_FILE = "wemeet_module_metadata.json"
    }
}

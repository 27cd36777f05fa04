package com.tencent.wework.common.web.zipApp

import com.google.gson.Gson
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.setting.api.ClickDebugItem
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import unnamed.Logger7

object ZipAppDebug {

    /**
     * 应用包根目录，开发者把 zipApp 的文件打包的zip包，解压到此根目录下
     */
    val zipAppRootDir = WwUtil.appContext.getExternalFilesDir(null).toString() + File.separator + "zipapp"


    /**
     * 调试“应用包”的根路径
     * 前缀的"file://"不可少
     */
    val rootUrl: String
        get() = "file://" + zipAppRootDir


    fun getIndexUrl(agentId: String): String {
        return "file://" + getAgentDir(agentId) + File.separator + "index.html"
    }

    fun getAgentDir(agentId: String): String {
        return zipAppRootDir + File.separator + agentId
    }

    fun getLocalStorageDir(agentId: String): String {
        return getAgentDir(agentId) + File.separator + "wxlocal_storage"
    }




    val debugItemList: List<ClickDebugItem>
        get() {

            Logger7.log("ZipAppDebug", "debugZipAppDir : ", zipAppRootDir)

            return zipAppList.map {
                ZipAppDebugItem(it, it.appName)
            }
        }

    /**
     * Every config file is read again on each access, so a caller that loops should keep the
     * result.
     */
    val zipAppList: List<ZipAppManager.ZipApp>
        get() {

            return readZipAppConfigs()
        }


    /**
     * 列出应用包根目录下的所有目录
     */
    fun listContainerDirs(): List<File> {

        val dir = File(zipAppRootDir)
        // A missing root is created so developers have a place to unpack into; a new root is
        // empty, so no scan is needed.
        if (!dir.exists()) {
            dir.mkdirs()
            return emptyList()
        }

        val containers = dir.listFiles().filter {
            it.isDirectory
        }

        return containers
    }

    /**
     * 拿到所有应用包目录下的 config配置信息
     */
    fun readZipAppConfigs(): List<ZipAppManager.ZipApp> {
        val containerDirs = listContainerDirs()
        val gson = Gson()
        // mapNotNull drops folders with no config file, and also drops any whose JSON Gson parses
        // to null.
        return containerDirs.mapNotNull {
            val files = it.listFiles().filter {
                it.name == "zipAppConfig.json"
            }

            var json: String = ""
            var zipAppConfig: ZipAppManager.ZipApp? = null

            if (files.isNotEmpty()) {
                val configFile = files.get(0)

                FileInputStream(configFile).use {
                    val sb = InputStreamReader(it).readText()
                    json = sb
                }


                zipAppConfig = gson.fromJson(json, ZipAppManager.ZipApp::class.java)

                if (zipAppConfig != null) {
                    if (zipAppConfig.container.isEmpty()) {
                        zipAppConfig.container = it.parent  //"应用包" 根路径
                    }
                }
            }

             zipAppConfig
        }
    }
}

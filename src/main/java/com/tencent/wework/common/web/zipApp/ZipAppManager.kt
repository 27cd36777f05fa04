/*
 * Manages offline web apps that are unpacked under the current profile's "zipapp" directory, one
 * subdirectory per agent id. An app is downloaded as a zip through FileDownloadHelper, unpacked on
 * a worker thread and swapped into place. The installed file id is then recorded in
 * SharedPreferences, so a later download is skipped while that id is unchanged. A comma-separated
 * visit record file lists agents from least to most recently opened and is used to delete the
 * oldest apps beyond a limit, sparing open and default agents. Results and progress go out as
 * events on "EVENT_TOPIC_ZIPAPP_DOWNLOAD", with status 0 for progress and 1 for a final result.
 */
package com.tencent.wework.common.web.zipApp

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.multiWindows.MultiWindows
import com.tencent.wework.setting.api.AppItemData
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.Profile
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ConfigManager
import unnamed.FileDownloadHelper
import unnamed.Logger
import unnamed.ThreadUtil
import unnamed.ZipAppPaths
import unnamed.ZipUtil

/**
 * The open-agent list and the two default ids are kept in memory for the process lifetime; only
 * the visit record and the SharedPreferences entries are persisted.
 */
object ZipAppManager {

    /**
     * Both paths are recomputed on every read, so they follow whichever profile is current at that
     * moment rather than when the object was built.
     */
    class AgentPaths(val agentId: String) {
        val rootPath: String
            get() = getAppRootPath(agentId)

        val storagePath: String
            get() = getStoragePath(agentId)
    }

    /**
     * Agents currently open, which eviction must skip; because it is a list, opening an agent
     * twice adds two entries and each markClosed removes only one.
     */
    private val openedAgentIds = ArrayList<String>()

    /**
     * Read once when the object is first used; a value of zero or less is treated as "no default
     * agent" by getMaxOfflineAppNum and fillDefaultAgentIds.
     */
    private val workbenchAgentId = ConfigManager.get().getOfflineWorkBenchAgentId()
    private val tabAppAgentId = ConfigManager.get().getOfflineTabAppAgentId()

    /**
     * errorCode values used by callers are 0 for success, 1 for an item without an offline file
     * id, 2 for an unzip failure, and otherwise the download helper's own code; finished and total
     * are only meaningful for status 0.
     */
    fun sendDownloadEvent(status: Int, fileId: String, errorCode: Int, finished: Int, total: Long) {
        WwUtil.getEventCenter().sendEvent("EVENT_TOPIC_ZIPAPP_DOWNLOAD", status, 0, 0, Bundle().apply {
            putString("fileId", fileId)
            putInt("errorCode", errorCode)
            putInt("finished", finished)
            putLong("total", total)
        })
    }

    /**
     * Removes the app directory, and with it the wxlocal_storage folder inside it; the sibling
     * "<id>.zip" download file is not touched here.
     */
    fun deleteZipApp(agentId: String) {
        val appRootPath = getAppRootPath(agentId)
        FileUtil.deleteRecursive(File(appRootPath))
    }

    /**
     * Updates the visit record as a least-recently-opened list and evicts the oldest apps once the
     * record exceeds getMaxOfflineAppNum. Example: with a limit of 5 and six ids after the opened
     * one is appended, deleteCount is 1, so the first id from the front that is neither open nor
     * default is deleted.
     */
    fun onZipAppOpened(agentId: String) {
        Logger.info("ZipApp", "handleZipAppOpened")

        // Marked before eviction runs, so the agent being opened can never be deleted by this
        // call.
        markOpened(agentId)

        val visitRecordArray = readVisitRecord()
        // Default agents are added if missing so that the record count includes them, matching the
        // limit, which also counts them.
        visitRecordArray?.let { fillDefaultAgentIds(it) }

        // With no record file, the record is rebuilt from the directories on disk instead, and
        // this call returns without appending agentId itself.
        if (visitRecordArray == null) {
            Logger.info("ZipApp", "visitRecordArray is null")
            scanAndDeleteExceed()
            return
        }

        Logger.info("ZipApp", "visitRecordArray size ", visitRecordArray.size)

        // Removing and re-appending moves the agent to the end, the most recently opened position.
        if (visitRecordArray.contains(agentId)) {
            visitRecordArray.remove(agentId)
        }

        visitRecordArray.add(agentId)
        val deleteCount = visitRecordArray.size - getMaxOfflineAppNum()
        if (deleteCount > 0) {
            var count = 0
            val deleteRecords = ArrayList<String>()
            // Iterates from the front, so the least recently opened ids are deleted first; if
            // every candidate is open or default, fewer than deleteCount are removed and the
            // record stays over the limit.
            for (recordId in visitRecordArray) {
                if (openedAgentIds.contains(recordId) || isDefaultAgent(recordId)) {
                    continue
                }
                Logger.info("ZipApp", "delete exceed zipapp ", recordId)
                deleteZipApp(recordId)
                deleteRecords.add(recordId)
                count++
                if (count == deleteCount) {
                    break
                }
            }
            // Record entries are removed only after the loop, since removing from an ArrayList
            // while iterating it with for-in throws ConcurrentModificationException.
            if (deleteRecords.size > 0) {
                for (key in deleteRecords) {
                    visitRecordArray.remove(key)
                }
            }
        }

        writeVisitRecord(visitRecordArray)
    }

    /**
     * The configured count plus one slot for each configured default agent; for example a
     * configured 3 with both defaults set gives 5.
     */
    fun getMaxOfflineAppNum(): Int {
        var count = WwUtil.offlineConfig.maxOfflineAppCount.toInt()
        if (workbenchAgentId > 0) {
            count++
        }
        if (tabAppAgentId > 0) {
            count++
        }
        Logger.info("ZipApp", "getMaxOfflineAppNum ", count)
        return count
    }

    /**
     * Compares as strings because the record and directory names hold agent ids as text.
     */
    fun isDefaultAgent(agentId: String): Boolean {
        return agentId == workbenchAgentId.toString() || agentId == tabAppAgentId.toString()
    }

    fun fillDefaultAgentIds(recordArray: ArrayList<String>) {
        if (workbenchAgentId > 0) {
            val id = workbenchAgentId.toString()
            if (!recordArray.contains(id)) {
                recordArray.add(id)
            }
        }
        if (tabAppAgentId > 0) {
            val id = tabAppAgentId.toString()
            if (!recordArray.contains(id)) {
                recordArray.add(id)
            }
        }
    }

    fun markOpened(agentId: String) {
        openedAgentIds.add(agentId)
    }

    fun markClosed(agentId: String) {
        if (openedAgentIds.contains(agentId)) {
            openedAgentIds.remove(agentId)
        }
    }

    /**
     * joinToString uses ", " as separator; readVisitRecord splits on the comma and trims each id,
     * so the space is dropped on reading. The zipapp directory must already exist, since
     * createNewFile does not create parent directories.
     */
    fun writeVisitRecord(visitRecordArray: ArrayList<String>) {
        val record = File("${getZipAppRootDir()}${File.separator}zipAppVisitRecord.txt")
        if (!record.exists()) {
            record.createNewFile()
        }
        record.writeText(visitRecordArray.joinToString())
        Logger.info("ZipApp", "updateRecordFile recordArray size ", visitRecordArray.size)
    }

    /**
     * Returns null only when the record file is missing; an empty or blank file yields an empty
     * list. Example: the text "12, 34" becomes ["12", "34"].
     */
    fun readVisitRecord(): ArrayList<String>? {
        val recordFile = File("${getZipAppRootDir()}${File.separator}zipAppVisitRecord.txt")
        if (!recordFile.exists()) {
            return null
        }
        val resultArray = ArrayList<String>()
        FileInputStream(recordFile).use {
            InputStreamReader(it).readText().trim().splitToSequence(',').filter { id -> id.isNotBlank() }
                .forEach { agentId -> resultArray.add(agentId.trim()) }
        }
        return resultArray
    }

    /**
     * Rebuilds the record from disk: default agents come first, then directories directly under
     * the root that contain index.html, taken newest-modified first until the limit is reached;
     * any later directory that is not a default agent is deleted. Example: limit 5 with two
     * defaults keeps the three newest other app directories and deletes the rest.
     */
    fun scanAndDeleteExceed() {
        val rootPath = getZipAppRootDir()
        if (!File(rootPath).exists()) {
            return
        }
        Logger.info("ZipApp", "scanZipAppsAndDeleteExceed")
        val visitRecordArray = ArrayList<String>()
        fillDefaultAgentIds(visitRecordArray)

        // walk() also yields the root itself at depth 0, which the path comparison excludes.
        File(rootPath).walk().maxDepth(1).filter { file ->
            file.isDirectory && file.absolutePath != rootPath && File("${file.absolutePath}${File.separator}index.html").exists()
        }.sortedByDescending { it.lastModified() }.forEach {
            // A directory that is already in the list, such as a default agent's, is skipped
            // without using up a slot.
            if (visitRecordArray.size < getMaxOfflineAppNum()) {
                if (!visitRecordArray.contains(it.name)) {
                    visitRecordArray.add(it.name)
                }
            } else {
                if (it.name != "zipAppVisitRecord.txt" && !isDefaultAgent(it.name)) {
                    FileUtil.deleteRecursive(it)
                }
            }
        }
        writeVisitRecord(visitRecordArray)
    }

    /**
     * Deletes every entry directly under the root except the workbench app directory and the
     * record file, so downloaded zips and the tab app directory go too, then empties the record.
     */
    fun clearAllZipApps() {
        val rootPath = getZipAppRootDir()
        if (!File(rootPath).exists()) {
            return
        }
        Logger.info("ZipApp", "clearZipAppFilesExceptHomePage")
        File(rootPath).walk().maxDepth(1).filter { file ->
            file.absolutePath != getZipAppRootDir() &&
                    file.absolutePath != getAppRootPath(workbenchAgentId.toString()) &&
                    file.absolutePath != "${getZipAppRootDir()}${File.separator}zipAppVisitRecord.txt"
        }.forEach {
            FileUtil.deleteRecursive(it)
        }
        // clear visit record
        writeVisitRecord(ArrayList())
    }

    /**
     * Returns at once; the scan and deletion of leftover .zip files directly in the root run on
     * the IO dispatcher.
     */
    fun deleteOldOfflineZips() {
        GlobalScope.launch(Dispatchers.Main) {
            val rootPath = getZipAppRootDir()
            withContext(Dispatchers.IO) {
                File(rootPath).listFiles()?.filter { it.isFile && it.name.endsWith(".zip") }?.forEach {
                    FileUtil.deleteFile(it.absolutePath)
                }
            }
        }
    }

    /**
     * Returns early, sending a final event, when the item has no offline file id (errorCode 1) or
     * when the stored file id matches and index.html is present (errorCode 0). Otherwise it
     * downloads to "<appRoot>.zip", next to the app directory, and OfflineDownloadCallback
     * continues with the unzip.
     */
    fun downloadOfflineApp(item: AppItemData) {
        if (item.offlineAppFileid.isNullOrEmpty()) {
            Logger.info("ZipApp", "downloadOfflineApp: not a offlineApp : ", item.appName)
            sendDownloadEvent(1, item.offlineAppFileid, 1, 0, 0)
            return
        }

        val indexHtmlPath = getIndexHtmlPath(item.appOpenId.toString())
        val indexHtmlFile = File(indexHtmlPath)
        if (!isOfflineAppNeedUpdate(item) && indexHtmlFile.exists()) {
            Logger.info("ZipApp", "downloadOfflineApp: offlineApp already download and index file exist : ", item.appName)
            sendDownloadEvent(1, item.offlineAppFileid, 0, 0, 0)
            return
        }

        val appRootPath = getAppRootPath(item.appOpenId.toString())
        val zipFilePath = "${appRootPath}.zip"
        Logger.info("ZipApp", "downloadOfflineApp start, filePath : ", zipFilePath)

        FileDownloadHelper.getInstance().download(item.offlineAppFileid, 101, 0L,
            zipFilePath, null, null, null, null, "", "",
            OfflineDownloadCallback(item, zipFilePath)
        )
    }

    /**
     * The stored id is kept in a SharedPreferences file named after the agent id, under the key
     * "vid_corpid" of the current profile, so each profile tracks its own installed version. A
     * missing entry reads as "", so any non-empty new file id counts as needing an update.
     */
    fun isOfflineAppNeedUpdate(item: AppItemData): Boolean {
        val corpId = getCurrentProfile().vid().toString() + "_" + getCurrentProfile().domainsInfo.corpid
        val sharedPreferences = WwUtil.appContext.getSharedPreferences(item.appOpenId.toString(), Context.MODE_PRIVATE)
        val savedOfflineAppFileId = sharedPreferences.getString(corpId, "")

        Logger.info("ZipApp", "isOfflineAppNeedUpdate, agentId : ", item.appOpenId,
            " profile vid_corpId : ", corpId, " saved offlineAppFileid : ", savedOfflineAppFileId,
            "new offlineAppFileid : ", item.offlineAppFileid)

        return item.offlineAppFileid != savedOfflineAppFileId
    }

    fun getCurrentProfile(): Profile {
        return Application.getInstance().GetProfileManager().GetCurrentProfile()
    }

    fun getAppRootPath(agentId: String): String {
        return getZipAppRootDir() + File.separator + agentId
    }

    fun getZipAppRootDir(): String {
        return getCurrentProfile().path() + File.separator + "zipapp"
    }

    fun getIndexHtmlPath(agentId: String): String {
        return getAppRootPath(agentId) + File.separator + "index.html"
    }

    /**
     * On success, unzips and, back on the main thread, saves the file id only if unzipping
     * succeeded, so a failed install is retried on the next download call; a download failure
     * forwards the helper's code i as errorCode.
     */
    class OfflineDownloadCallback(private val appItemData: AppItemData, private val zipFilePath: String) : FileDownloadHelper.DownloadCallback {
        override fun onDownloadFinished(fileId: String, i: Int) {
            if (i == 0) {
                Logger.info("ZipApp", "downloadOfflineApp : download success : ", appItemData.appName)
                unzipOfflineApp(appItemData, zipFilePath, object : ICommonResultCallback {
                    override fun onResult(status: Int) {
                        Logger.info("ZipApp", "downloadOfflineApp : unZipOK : ", status)
                        // UnzipTask calls the result callback on its own worker thread, so the
                        // preference write and the event are moved to the main thread here.
                        ThreadUtil.runOnMainThread(Runnable {
                            if (status == 0) {
                                // save record
                                val sharedPreferences = WwUtil.appContext.getSharedPreferences(appItemData.appOpenId.toString(), Context.MODE_PRIVATE)
                                val corpId = getCurrentProfile().vid().toString() + "_" + getCurrentProfile().domainsInfo.corpid
                                sharedPreferences.edit().putString(corpId, appItemData.offlineAppFileid).apply()
                                Logger.info("ZipApp", "save offlineApp offlineAppFileid, agentId : ", appItemData.appOpenId,
                                    " profile vid_corpId : ", corpId, " offlineAppFileid : ", appItemData.offlineAppFileid)

                                sendDownloadEvent(1, fileId, 0, 0, 0)
                            } else {
                                sendDownloadEvent(1, fileId, 2, 0, 0)
                            }
                        })
                    }
                })
            } else {
                Logger.error("ZipApp", "downloadOfflineApp : download failed : ", appItemData.appName)
                sendDownloadEvent(1, fileId, i, 0, 0)
            }
        }

        /**
         * Event values are Int for finished; when the total exceeds Int.MAX_VALUE, progress is
         * rescaled to that range. Example: 2,147,483,648 of 4,294,967,296 bytes reports about
         * 1,073,741,824 of 2,147,483,647. Otherwise the total reported is the item's
         * offlineAppSize, not the helper's totalSize.
         */
        override fun onDownloadProgress(fileID: String, downLoadSize: Long, totalSize: Long) {
            // maybe totalSize bigger than Int.MAX
            var finishedSize = downLoadSize
            var reportedTotal = appItemData.offlineAppSize
            if (totalSize > Int.MAX_VALUE) {
                finishedSize = (downLoadSize * 1f / totalSize * Int.MAX_VALUE).toLong()
                reportedTotal = Int.MAX_VALUE.toLong()
            }
            sendDownloadEvent(0, fileID, 0, finishedSize.toInt(), reportedTotal)
        }
    }

    /**
     * Uses three sibling directories: "<id>_new" as the unzip target, "<id>" as the live app, and
     * "<id>_old" as a backup during the swap; the work runs on a new plain Thread.
     */
    fun unzipOfflineApp(item: AppItemData, zipFilePath: String, callback: ICommonResultCallback) {
        Logger.info("ZipApp", "unzip zipapp : ", item.appOpenId, item.appName, item.offlineAppFileid)

        val unzipDir = AgentPaths(item.appOpenId.toString() + "_new").rootPath

        val agentPaths = AgentPaths(item.appOpenId.toString())
        val appRootPath = agentPaths.rootPath
        val storagePath = agentPaths.storagePath

        val oldAgentPaths = AgentPaths(item.appOpenId.toString() + "_old")
        val oldRootPath = oldAgentPaths.rootPath
        val oldStoragePath = oldAgentPaths.storagePath

        Thread(UnzipTask(zipFilePath, unzipDir, callback, appRootPath, oldRootPath, oldStoragePath, storagePath)).start()
    }

    class UnzipTask(private val zipFilePath: String, private val unzipDir: String, private val callback: ICommonResultCallback,
                    private val appRootPath: String, private val oldRootPath: String, private val oldStoragePath: String, private val storagePath: String) : Runnable {
        /**
         * Order matters: the old app is moved aside before the new one takes its place, and the
         * backup is deleted only after the swap and the storage move, so a failed rename can still
         * restore the previous version.
         */
        override fun run() {
            if (!unzipArchive(zipFilePath, unzipDir)) {
                Logger.info("ZipApp", "unzip zipapp fail, clear zip file : ", FileUtil.deleteFile(zipFilePath))
                callback.onResult(1)
                return
            }

            Logger.info("ZipApp", "unzip zipapp folder success to ", unzipDir)
            val realUnzipPath = findIndexPath(unzipDir)
            Logger.info("ZipApp", "unzip zipapp, findIndexPath : ", realUnzipPath)

            if (realUnzipPath == null) {
                Logger.info("ZipApp", "unzip zipapp, index.html file not found, clear zip file : ", FileUtil.deleteFile(zipFilePath))
                callback.onResult(1)
                return
            }

            // A missing live directory skips the backup step; if the backup rename fails, the live
            // app is left untouched and only the new files are cleared.
            if (File(appRootPath).exists() && !File(appRootPath).renameTo(File(oldRootPath))) {
                val cleanRecursive = FileUtil.deleteRecursive(File(unzipDir))
                val deleteFile = FileUtil.deleteFile(zipFilePath)
                Logger.info("ZipApp", "unzip zipapp, renameTo oldAppRootPath failed, clear file : ", cleanRecursive, " clear zip : ", deleteFile)
                callback.onResult(1)
                return
            }

            // realUnzipPath may be the unzip directory itself or a subdirectory of it; on failure
            // the backup is renamed back to the live path to restore the previous app.
            if (!File(realUnzipPath).renameTo(File(appRootPath))) {
                val cleanRecursive = FileUtil.deleteRecursive(File(unzipDir))
                val deleteFile = FileUtil.deleteFile(zipFilePath)
                Logger.info("ZipApp", "unzip zipapp, renameTo appRootPath failed, revert : ",
                    File(oldRootPath).renameTo(File(appRootPath)), " clear file : ", cleanRecursive, " clear zip : ", deleteFile)
                callback.onResult(1)
                return
            }

            // Carries the previous version's wxlocal_storage into the new app directory so local
            // storage survives an update.
            if (File(oldStoragePath).exists()) {
                Logger.info("ZipApp", "unzip zipapp, move storage file : ", File(oldStoragePath).renameTo(File(storagePath)))
            }

            // If the app sat in a subdirectory, this removes the rest of the unzip directory; if
            // the unzip directory itself was renamed into place, nothing is left under that path.
            val clearNewCache = FileUtil.deleteRecursive(File(unzipDir))
            val clearOldFile = FileUtil.deleteRecursive(File(oldRootPath))
            val clearZip = FileUtil.deleteFile(zipFilePath)
            Logger.info("ZipApp", "unzip zipapp success, clearNewCache : ", clearNewCache, " clearOldFile : ", clearOldFile, " clearZip : ", clearZip)
            callback.onResult(0)
        }
    }

    /**
     * Any stale unzip directory from an earlier run is cleared first. The default charset is tried
     * first and GBK only if ZipUtil throws; a false result without an exception is returned as is.
     */
    private fun unzipArchive(zipFilePath: String, unzipDir: String): Boolean {
        if (!File(zipFilePath).exists()) {
            Logger.info("ZipApp", "unzip zipapp : ", zipFilePath, " file is not exists")
            return false
        }

        if (File(unzipDir).exists()) {
            Logger.info("ZipApp", "unzip zipapp, cache exist : ", unzipDir, " clear cache : ", FileUtil.deleteRecursive(File(unzipDir)))
        }

        return try {
            ZipUtil.unzip(zipFilePath, unzipDir, "")
        } catch (e: Exception) {
            Logger.warn("ZipApp", "unzip folder failed, will change to GBK charset")
            try {
                ZipUtil.unzip(zipFilePath, unzipDir, "GBK")
            } catch (ex: Exception) {
                Logger.warn("ZipApp", "unzip folder with GBK charset failed")
                false
            }
        }
    }

    /**
     * Returns the directory holding index.html: the unzip directory itself or one of its direct subdirectories.
     */
    private fun findIndexPath(unzipDir: String): String? {
        val indexFile = File(unzipDir + File.separator + "index.html")
        if (indexFile.exists()) {
            return unzipDir
        }

        // Searches only one level down and returns the first match in listFiles order, which the
        // platform does not specify.
        for (file in File(unzipDir).listFiles() ?: emptyArray()) {
            if (file.isDirectory && File(file.absolutePath + File.separator + "index.html").exists()) {
                return file.absolutePath
            }
        }
        return null
    }

    /**
     * Builds the URL from ZipAppPaths.fileRootUrl and File.separator, the same form getWindowExtra
     * uses when given an empty url.
     */
    fun getIndexUrl(agentId: String): String {
        return ZipAppPaths.fileRootUrl + File.separator + agentId + File.separator + "index.html"
    }

    fun getStoragePath(agentId: String): String {
        return getAppRootPath(agentId) + File.separator + "wxlocal_storage"
    }

    /**
     * showAppBar is "" when there is no config file, the parse fails, or Gson returns null for
     * empty content.
     */
    fun getWindowExtra(agentId: String, url: String): MultiWindows.WindowExtra {
        var windowUrl = url
        if (windowUrl.isEmpty()) {
            windowUrl = ZipAppPaths.fileRootUrl + File.separator + agentId + File.separator + "index.html"
        }
        val appConfig = readZipAppConfig(agentId)
        val showAppBar = appConfig?.showAppBar ?: ""
        val windowExtra = MultiWindows.WindowExtra(agentId, windowUrl, showAppBar)
        Logger.info("ZipApp", "getWindowExtra : ", windowExtra)
        return windowExtra
    }

    fun readZipAppConfig(agentId: String): ZipApp? {
        val appRootPath = getAppRootPath(agentId)
        val appRoot = File(appRootPath)
        if (!appRoot.exists()) {
            return null
        }
        // Only the top level of the app directory is searched for zipAppConfig.json.
        val configFile = appRoot.listFiles()?.findLast { file ->
            file.name == "zipAppConfig.json"
        } ?: return null
        FileInputStream(configFile).use {
            val configContent = InputStreamReader(it).readText()
            // Only parse errors are caught and turned into null; Gson's JsonSyntaxException is a
            // subclass, but read errors from the stream still propagate.
            return try {
                Gson().fromJson(configContent, ZipApp::class.java)
            } catch (e: JsonParseException) {
                Logger.warn("ZipApp", "readZipAppConfig parse failed")
                null
            }
        }
    }

    /**
     * Model of zipAppConfig.json, with keys matching the property names; only showAppBar is read
     * by getWindowExtra.
     */
    data class ZipApp(
            @SerializedName("agentId") val agentId: String = "",
            @SerializedName("appName") val appName: String = "",
            @SerializedName("container") var container: String = "",
            @SerializedName("index") val index: String = "index.html",
            @SerializedName("openType") val openType: String = "0",
            @SerializedName("showAppBar") val showAppBar: String = "false"
    )
}

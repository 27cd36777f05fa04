/*
 * Keeps per-bid offline web packages on disk under a base directory, and installs, replaces and
 * removes them. It can also check signatures, read package config files and sniff image MIME
 * types. Downloads and bundled assets both go into a staging directory named "<bid>_new".
 * updateFromNewPackage then moves the current package aside with deleteOfflinePackage("old") and
 * renames the staged directory into its place. Removed packages are renamed with a reason and
 * timestamp suffix, and a background task deletes them later. The object's monitor guards the
 * synchronized methods and the in-flight bid set. Status listeners hear about installs and
 * removals.
 */
package com.tencent.tdocsdk.offline

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.core.OfflineFeatureChannel
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.tdocsdk.utils.ThreadManager
import org.json.JSONObject
import unnamed.OfflineResponseHelper
import unnamed.WebDebugPreferences
import unnamed.getClassTag
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

internal object OfflineResourceStorageManager {

    val instance: OfflineResourceStorageManager get() = this

    /**
     * Every field is nullable. onOfflinePackageDownloaded checks them in this order: error first,
     * then updated == true, then packagePath, then bid. updateOfflinePackage also builds its own
     * results with only an error message and updated = false to report early exits.
     */
    data class DownloadPackageResult(
        val bid: String?,
        val error: String?,
        val updated: Boolean?,
        val version: Int?,
        val packagePath: String?
    )

    /**
     * Called with status 2 when deleteOfflinePackage removes a package for any reason except
     * "old", and with status 1 after updateFromNewPackage installs a package.
     */
    interface OfflinePackageStatusListener {
        fun onOfflinePackageStatusChanged(bid: String, status: Int)
    }

    /**
     * Receives the currently installed version, or 0 when there is none. The bid stays in
     * downloadingBids until the callback runs, so later update calls for that bid return early
     * until then.
     */
    interface OfflinePackageDownloader2 {
        fun download(bid: String, version: Int, callback: ((DownloadPackageResult) -> Unit)?)
    }

    /**
     * Every path below is built from this value when it is called. Changing it through setBasePath
     * moves where later lookups go, but it does not move files that already exist.
     */
    private var basePath: String = OfflineSDK.applicationContext.filesDir.absolutePath

    /**
     * Only the reference is volatile. The set itself is a plain mutable set that
     * getStatusListeners hands out directly and that the notify loops iterate.
     */
    @Volatile
    private var statusListeners = mutableSetOf<OfflinePackageStatusListener>()

    /**
     * Bids with a download in flight. updateOfflinePackage adds and removes entries only inside
     * synchronized(this).
     */
    private val downloadingBids = mutableSetOf<String>()

    private var downloader: OfflinePackageDownloader2? = OfflineFeatureChannel

    /**
     * Example: basePath "/files" with uid u gives "/files/offline/resources/cache/u".
     */
    val cacheDir: String
        get() =
            "${getResourcesDir()}${File.separator}cache${File.separator}${OfflineSDK.uid}"

    /**
     * Renames the package instead of deleting it, so the work done under the locks stays short.
     * ClearPackagesTask later removes every sibling entry whose name contains "_<type>_".
     */
    @Synchronized
    fun deleteOfflinePackage(bid: String, type: String) {

        val logTag = generateLogTag()

        OfflineSDK.logger.w(
            logTag,
            "delete offline package for $bid caused by $type"
        )

        val packageFile = File(getPackagePath(bid))

        // The millisecond suffix makes each rename target unique. Example: bid "doc" and type
        // "sign_error" give "h5/doc_sign_error_<millis>", so repeated deletes never collide.
        val deleteSuffix = System.currentTimeMillis()
        val manager: OfflineManager = OfflineSDK.getManager(OfflineManager::class.java)


        // The rename and clearVerifyJson happen together with respect to any other block that
        // synchronizes on the same manager instance.
        synchronized(manager) {
            if (packageFile.exists()) {
                val deletePackageFile = File(getPackagePath(bid) + "_" + type + "_" + deleteSuffix)
                packageFile.renameTo(deletePackageFile)
            }

            manager.clearVerifyJson(bid)
        }

        // "old" comes from updateFromNewPackage, which installs a replacement straight away and
        // sends its own status. Other reasons get a removal event and a listener call.
        if (type != "old") {
            // readConfigJson resolves this name under the h5 directory, so it reads config.json
            // from the directory that was just renamed. The event therefore carries the removed
            // package's version, or 0 if nothing was renamed.
            val configFile = "${bid}_${type}_$deleteSuffix"
            val json = readConfigJson(configFile)

            WebStatisticsCollector.instance.trackEvent(
                "tdoc_sdk_offline_removed_package",
                mapOf("bid" to bid, "version" to (json?.getInt("version") ?: 0), "reason" to type)
            )

            statusListeners.forEach {
                it.onOfflinePackageStatusChanged(bid, 2)
            }
        }

        // Runs later on the sub handler, so the recursive delete stays off the caller's thread.
        ThreadManager.getSubHandler().post(ClearPackagesTask(type, bid))
    }

    private fun generateLogTag() = "tdocOfflineSdk_${this.getClassTag()}"

    // Logs the error; falls back to printing the stack trace if logging itself fails
    private fun logError(throwable: Throwable, message: String) {
        val logTag = generateLogTag()
        kotlin.runCatching {
            OfflineSDK.logger.printErrStackTrace(logTag, throwable, message)
        }.onFailure {
            throwable.printStackTrace()
        }
    }

    /**
     * Tries its sources in order: an installed package, then a staged "_new" package, then the
     * bundled asset, then a download. function runs at once for the first three. In the download
     * case it runs only when the download installs something, and then from the downloader's
     * callback.
     */
    fun ensureOfflinePackageThenDo(bid: String, function: (() -> Unit)? = null) {

        val logger = OfflineSDK.logger

        logger.d(generateLogTag(), "ensureOfflinePackageThenDo begin")

        if (hasOfflinePackage(bid)) {
            logger.d(generateLogTag(), "offline package exists for $bid")
            function?.invoke()
        } else {
            logger.d(
                generateLogTag(),
                "no offline package for $bid, check if new package available"
            )
            // Promotes a "<bid>_new" directory that an earlier download left staged.
            val updated = updateFromNewPackage(bid)
            if (updated) {
                logger.d(generateLogTag(), "offline package for $bid loaded from new package")
                function?.invoke()
                // Only this branch skips the final update check at the bottom.
                return
            } else {
                logger.d(generateLogTag(), "no new package for $bid, check from assets")
                // Fails when auto update is off outside production, or when the asset config is
                // missing or expired. It also fails when the asset is not newer, when a staged
                // package already exists, or when the copy or unzip fails.
                val updated2 = updateFromAssetPackage(bid)
                if (updated2) {
                    logger.d(generateLogTag(), "offline package for $bid loaded from assets")
                    function?.invoke()
                    // 从assets存在，异步更新能下载到下载离线包
                    updateOfflinePackage(bid)
                } else {
                    logger.e(generateLogTag(), "no assets package for $bid, should be something wrong, download latest offline package")
                    // function waits for this callback, and runs only if the downloaded package
                    // was staged and promoted.
                    updateOfflinePackage(bid) { downloadResult: DownloadPackageResult, updated: Boolean ->
                        logger.d(generateLogTag(), "offline package for $bid downloaded: $downloadResult")
                        if (updated) {
                            logger.d(generateLogTag(), "offline package for $bid updated")
                            function?.invoke()
                        }
                    }
                }

            }
        }

        // Runs even after function has run. A repeated call for the same bid goes through the
        // rate-limit and in-flight checks again, so it can end early.
        updateOfflinePackage(bid)
    }

    fun getBasePath(): String {
        return basePath
    }

    fun getCacheDirForType(type: String): String {
        return cacheDir + File.separator + type
    }

    fun getDevDistDir(): String {
        // getDevOfflineDir already ends with a separator, so "dist" is appended directly, and this
        // path ends with one too.
        return "${getDevOfflineDir()}dist${File.separator}"
    }

    fun getH5Dir(): String {
        return "${getResourcesDir()}${File.separator}h5"
    }

    fun getManualDir(): String {
        return "$cacheDir${File.separator}manual${File.separator}${OfflineSDK.uid}"
    }

    /**
     * Example: bid "doc" gives ".../offline/resources/h5/doc_new", the staging sibling of the
     * installed directory.
     */
    fun getNewPackagePath(bid: String): String {
        return "${getPackagePath(bid)}_new"
    }

    fun getPackagePath(bid: String): String {
        return "${getH5Dir()}${File.separator}$bid"
    }

    /**
     * relativeFilePath is appended as given. The path is returned only when a file exists there,
     * and null is returned for a null bid.
     */
    fun getResourceFilePath(bid: String?, relativeFilePath: String): String? {
        if (bid == null) {
            return null
        }

        val packagePath = getPackagePath(bid)
        val resourcePath = "$packagePath${File.separator}$relativeFilePath"
        return if (File(resourcePath).exists()) {
            resourcePath
        } else {
            null
        }
    }

    fun getResourcesDir(): String {
        return "${basePath}${File.separator}offline${File.separator}resources"
    }

    /**
     * A package counts as present only when it is a directory with at least one entry. An empty
     * directory or a plain file counts as absent. The lock keeps this check from running in the
     * middle of the synchronized rename steps.
     */
    @Synchronized
    fun hasOfflinePackage(bid: String): Boolean {
        val packageDir = File(getPackagePath(bid))

        if (packageDir.exists() && packageDir.isDirectory) {
            val files = packageDir.listFiles()
            if (files != null && files.isNotEmpty()) {
                return true
            }
        }

        return false

    }

    /**
     * Checks a SHA1withRSA signature over data using the embedded X.509-encoded public key. A bad
     * key or malformed signature throws, and that is logged and turned into false.
     */
    fun verifySignature(data: ByteArray, sign: ByteArray): Boolean {
        return kotlin.runCatching {
            OfflineSDK.logger.i(generateLogTag(), "verifySignature")
            val publicKeyString =
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrREOFRN9uYS869mOeLmZXFw3djnofd7wbf3ru6zmRB7P6gTpmnvJNnclCcEC7TOmDImvVl+gVPXQ0AmWAI4q042rALV5NPCJiOpIzSgJH2l0F/ZVbj69QztBiKmSHVHqQ8yemqtFljNEJbE9HL3RXE/uwGmHViFl4fGg9am5w7QIDAQAB"
            val keyBytes: ByteArray = Base64.decode(publicKeyString.toByteArray(), Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("RSA")
            val signature: Signature = Signature.getInstance("SHA1withRSA")
            val publicKey: PublicKey = keyFactory.generatePublic(X509EncodedKeySpec(keyBytes))
            signature.initVerify(publicKey)
            signature.update(data)
            signature.verify(sign)
        }.getOrElse {
            logError(it, "verifySignature failed")
            false
        }
    }

    @Synchronized
    fun validatePackageFile(filePath: String, bid: String): Boolean {
        return true
    }

    /**
     * The signature comes from verify.signature inside the installed package directory, while the
     * signed bytes are supplied by the caller. A missing signature file returns false and leaves
     * the package alone.
     */
    @Synchronized
    fun verifyOfflinePackageSignature(verifyJson: ByteArray, bid: String): Boolean {

        OfflineSDK.logger.i(generateLogTag(), "verifyOfflinePackageSignature $bid")
        // 读取verify.signature
        val validSignResult = kotlin.runCatching {
            val verifySignaturePath = "${getPackagePath(bid)}/verify.signature"
            val verifySignatureFile = File(verifySignaturePath)
            // runCatching is inline, so this return exits the whole function, not just the lambda.
            if (!verifySignatureFile.exists()) {
                OfflineSDK.logger.e(
                    generateLogTag(),
                    "verifyOfflinePackageSignature verify.signature not exist!"
                )
                return false
            }
            val signatureStream = FileInputStream(verifySignatureFile).buffered()
            val signateContent = signatureStream.use {
                it.readBytes()
            }

            // 校验verifyJson
            val validSignResult = verifySignature(verifyJson, signateContent)
            // A mismatch removes the package with reason "sign_error", renaming it aside and
            // scheduling cleanup, before false is returned.
            if (!validSignResult) {
                // 校验失败删除离线包
                OfflineSDK.logger.e(
                    generateLogTag(),
                    "signature not match, deleting offline package for $bid"
                )
                deleteOfflinePackage(bid, "sign_error")
            }
            validSignResult
        }.onFailure {
            logError(it, "verifyOfflinePackageSignature failed")
            return false
        }.getOrNull()
        return validSignResult == true
    }

    /**
     * inputStreamProvider is called once for the image probe and again for the SVG check. Each
     * stream is consumed and closed, so the provider must return a fresh stream each time.
     */
    fun detectMimeType(inputStreamProvider: () -> InputStream): String {

        // inJustDecodeBounds reads only the header into options, so no bitmap is allocated.
        // outMimeType stays null when the data is not a decodable image.
        val options = BitmapFactory.Options().apply { this.inJustDecodeBounds = true }
        val inputStream = inputStreamProvider()
        runCatching {
            inputStream.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        }
        return if (options.outMimeType.isNullOrBlank()) {
            val svgInputStream = inputStreamProvider()
            val checkIsSvg = kotlin.runCatching {
                svgInputStream.use {
                    val content = it.buffered().reader(Charsets.UTF_8).readText().trim()
                    (content.startsWith("<svg") || (content.startsWith("<?xml") && content.contains("<svg"))) && content.endsWith("</svg>")
                }
            }.getOrDefault(false)
            if (checkIsSvg) {
                "image/svg+xml"
            } else {
                "image/*"
            }
        } else {
            options.outMimeType
        }
    }

    /**
     * Returns the backing set itself. Changes made by callers change the in-flight state that
     * updateOfflinePackage checks.
     */
    fun getDownloadingBids(): MutableSet<String> {
        return downloadingBids
    }

    fun getStatusListeners(): MutableSet<OfflinePackageStatusListener> {
        return statusListeners
    }

    /**
     * Deletes, in the parent h5 directory, every entry whose name contains "_<type>_". Entries of
     * any bid match, not just this bid's. Example: type "old" removes "doc_old_<millis>" and any
     * other "_old_" leftover.
     */
    class ClearPackagesTask(
        private val type: String,
        private val bid: String
    ) : Runnable {

        override fun run() {

            OfflineSDK.logger.d(
                OfflineResourceStorageManager.generateLogTag(),
                "clearing $type packages"
            )

            File(OfflineResourceStorageManager.getPackagePath(bid)).let {
                val packageRootDirectory = it.parentFile
                val deleteFiles = packageRootDirectory.listFiles()
                    ?.filter {
                        it.name.contains("_${type}_")

                    }
                deleteFiles?.forEach {
                    OfflineSDK.logger.d(OfflineResourceStorageManager.generateLogTag(), "delete $it")
                    if (!it.deleteRecursively()) {
                        OfflineSDK.logger.e(OfflineResourceStorageManager.generateLogTag(), "cannot delete $it")
                    }
                }

                OfflineSDK.logger.d(
                    OfflineResourceStorageManager.generateLogTag(),
                    "cleared $type packages ${deleteFiles?.size}"
                )
            }

        }
    }

    /**
     * Reads "html5/<id>/config.json" from the app assets. An empty id returns null. A missing or
     * malformed file is logged and returns null.
     */
    fun readAssetConfig(packageId: String?): JSONObject? {
        if (TextUtils.isEmpty(packageId)) return null
        val configFileName = "html5/$packageId/config.json"

        return kotlin.runCatching {
            val ins = OfflineSDK.applicationContext.assets.open(configFileName)
            ins.bufferedReader().use { reader ->
                val json = JSONObject(reader.readText())
                json
            }
        }.onFailure { e ->
            logError(e, "get asset config failed for $packageId")
        }.getOrNull()

    }

    /**
     * The argument is treated as a directory name under h5, not strictly a bid. Callers also pass
     * "<bid>_new" and renamed names. A missing file returns null quietly, and malformed JSON is
     * logged and returns null.
     */
    fun readConfigJson(bid: String): JSONObject? {
        val configFileName = "config.json"
        val configFile = File(getPackagePath(bid), configFileName)
        if (!configFile.exists()) {
            OfflineSDK.logger.d(generateLogTag(), "config file not exists for $bid")
            return null
        }

        return kotlin.runCatching {
            configFile.inputStream().bufferedReader().use { reader ->
                val json = JSONObject(reader.readText())
                json
            }
        }.onFailure {
            logError(it, "read config.json failed for bid:$bid")
        }.getOrNull()
    }

    /**
     * Same lookup as readConfigJson, but for web_config.json.
     */
    fun readWebConfig(bid: String): JSONObject? {
        val configFileName = "web_config.json"
        val configFile = File(getPackagePath(bid), configFileName)
        if (!configFile.exists()) {
            OfflineSDK.logger.d(generateLogTag(), "web config file not exists for $bid")
            return null
        }

        return kotlin.runCatching {
            configFile.inputStream().bufferedReader().use { reader ->
                val json = JSONObject(reader.readText())
                json
            }
        }.onFailure {
            logError(it, "read web_config.json failed for bid:$bid")
        }.getOrNull()
    }

    /**
     * Not synchronized. Later calls to any path method use the new value.
     */
    fun setBasePath(basePath: String) {
        this.basePath = basePath
    }

    /**
     * Treats each entry under the "html5" assets folder as a package id. A failure is logged for
     * that id only, and the remaining ids are still processed.
     */
    fun updateAllFromAssets() {
        val packages = OfflineSDK.applicationContext.assets?.list("html5")
        packages?.forEach { packageId ->
            kotlin.runCatching {
                updateFromAssetPackage(packageId)
            }.onFailure {
                logError(it, "updateExistingPackageFromAssetPackage failed for $packageId")
            }
        }

    }

    /**
     * Example: an entry "doc_new" maps to bid "doc", which is the text before the first
     * underscore, and is then promoted.
     */
    fun updateAllNewOfflinePackages() {
        OfflineSDK.logger.i(generateLogTag(), "updateAllNewOfflinePackage")
        val h5Dir = File(getH5Dir())
        if (h5Dir.exists()) {
            val list = h5Dir.list()
            val allNewPackages = list.filter {
                it.contains("_new")
            }.map {
                it.substringBefore("_")
            }
            allNewPackages.forEach {
                updateFromNewPackage(it)
            }
        }
    }

    /**
     * The staged version comes from "<bid>_new/config.json". The installed version is only logged.
     * A staged package with a nonzero version replaces the current one, whichever version is
     * higher.
     */
    @Synchronized
    fun updateFromNewPackage(bid: String): Boolean {
        OfflineSDK.logger.d(generateLogTag(), "updateExistingPackageFromNewPackage for bid:$bid")

        val newPackage = File(getNewPackagePath(bid))
        if (!newPackage.exists()) {
            OfflineSDK.logger.w(
                generateLogTag(),
                "new package not exists for $bid: ${newPackage.absolutePath}"
            )
            return false
        }

        val eventProps = mutableMapOf<String, Any?>("bid" to bid)

        val existingConfig = readConfigJson(bid)
        val existingPackageVersion = existingConfig?.optInt("version") ?: 0


        val newConfig = readConfigJson("${bid}_new")
        val newPackageVersion = newConfig?.optInt("version") ?: 0

        eventProps["version"] = newPackageVersion

        // Version 0 means a missing config, a missing "version" field, or an actual 0. In each
        // case the staged directory is discarded and a failed update event is sent.
        if (newPackageVersion == 0) {
            OfflineSDK.logger.w(
                generateLogTag(),
                "new package for $bid does not have config, delete"
            )
            newPackage.deleteRecursively()

            eventProps["errorMsg"] = "offlinePackageNoConfig"
            WebStatisticsCollector.instance.trackEvent(
                "tdoc_sdk_offline_update",
                eventProps,
                false
            )
            return false
        }

        OfflineSDK.logger.i(
            generateLogTag(),
            "new package bid:$bid, update from existingVersion: $existingPackageVersion to newVersion: $newPackageVersion"
        )
        // Moves the current directory aside first, so that the target path is free when the staged
        // directory is renamed onto it.
        deleteOfflinePackage(bid, "old")

        // mv bid_new -> bid
        newPackage.renameTo(File(getPackagePath(bid)))

        statusListeners.forEach {
            it.onOfflinePackageStatusChanged(bid, 1)
        }

        WebStatisticsCollector.instance.trackEvent("tdoc_sdk_offline_update", eventProps)

        return true
    }

    /**
     * Gates, in order: outside production the debug pref must enable auto update. Then a rate
     * limit applies in production or when the control pref is set. Then a bid already downloading
     * is skipped. Each rejection reports a result with updated = false to function.
     */
    fun updateOfflinePackage(bid: String, function: ((DownloadPackageResult, Boolean) -> Unit)? = null) {
        OfflineSDK.logger.d(generateLogTag(), "updateOfflinePackage begin, $bid")

        if (!OfflineSDK.isProduction && !WebDebugPreferences.getBooleanPref("enable_auto_offline_update")) {
            OfflineSDK.logger.d(
                generateLogTag(),
                "auto update offline package is disabled"
            )
            function?.invoke(DownloadPackageResult(null, "离线包升级被关闭", false, null, null), false)

            return
        }

        val offlineConfig = readConfigJson(bid)

        val manager = OfflineSDK.getManager(OfflineManager::class.java)
        if (OfflineSDK.isProduction || WebDebugPreferences.getBooleanPref("offline_update_control")) {

            // A manager interval wins when one is set. Otherwise the interval is the config
            // "frequency" times 60, with a floor of 1800. Example: frequency 10 gives 600, raised
            // to 1800, and frequency 60 gives 3600.
            val frequency = manager.getOfflinePackageCheckUpdateInterval() ?: ((offlineConfig?.optInt("frequency") ?: 0) * 60).coerceAtLeast(1800)

            OfflineSDK.logger.d(
                generateLogTag(),
                "updateOfflinePackage getOfflinePackageCheckUpdateInterval ${manager.getOfflinePackageCheckUpdateInterval()}, config.frequency ${offlineConfig?.optInt("frequency")?.times(60)}"
            )
            if (!manager.canCheckUpdate(bid, frequency)) {
                OfflineSDK.logger.d(
                    generateLogTag(),
                    "offline package for $bid is downloading too frequent, updateFrequency:$frequency"
                )
                function?.invoke(
                    DownloadPackageResult(
                        null,
                        "离线包${bid}升级被限频(${frequency}s)",
                        false,
                        null,
                        null
                    ), false
                )
                return
            }

            // Stamped before the download starts, so a failed download still counts toward the
            // interval.
            manager.setCheckUpdateTimeStamp(bid)
        } else {
            OfflineSDK.logger.d(
                generateLogTag(),
                "update control for offline package is turned off"
            )
        }


        synchronized(this) {
            if (downloadingBids.contains(bid)) {
                OfflineSDK.logger.d(
                    generateLogTag(),
                    "offline package for $bid is already downloading"
                )
                function?.invoke(
                    DownloadPackageResult(
                        null,
                        "离线包${bid}已经在更新了",
                        false,
                        null,
                        null
                    ), false)
                return
            } else {
                downloadingBids.add(bid)
            }
        }

        // Version of the installed package, or 0 when there is no config, so the downloader can
        // decide whether anything is newer.
        val version = offlineConfig?.getInt("version") ?: 0

        OfflineSDK.logger.i(
            generateLogTag(),
            "update offline package for $bid and version was $version"
        )

        downloader?.download(bid, version) {
            // A result is promoted only when it was staged into "<bid>_new". updated reports
            // whether the installed package actually changed.
            val updated = if (onOfflinePackageDownloaded(it)) {
                updateFromNewPackage(bid)
            } else {
                false
            }

            // this is the object here. Removal uses the same lock as the earlier check, so a new
            // update for this bid can start once this one has finished.
            synchronized(this) {
                getDownloadingBids().remove(bid)
            }

            function?.invoke(it, updated)
        }


    }

    fun getDevOfflineDir(): String {
        return "$basePath${File.separator}dev_offline${File.separator}"
    }

    /**
     * Returns true only when a successful, updated result with both a path and a bid has been
     * moved into "<bid>_new". Every other outcome returns false. A result with updated != true and
     * no error sends no event.
     */
    @Synchronized
    fun onOfflinePackageDownloaded(result: DownloadPackageResult): Boolean {
        OfflineSDK.logger.i(generateLogTag(), "onOfflinePackageDownloaded result:${result}")

        val eventProps = mutableMapOf<String, Any?>("bid" to (result.bid ?: ""), "version" to (result.version ?: ""))

        if (!(result.error.isNullOrEmpty())) {
            OfflineSDK.logger.e(
                generateLogTag(),
                "download offline package for ${result.bid} failed: ${result.error}"
            )
            eventProps["errorMsg"] = result.error
            WebStatisticsCollector.instance.trackEvent(
                "tdoc_sdk_offline_update",
                eventProps,
                false
            )
        } else if (result.updated != true) {
            OfflineSDK.logger.d(generateLogTag(), "offline package for ${result.bid} has no update")
            return false
        } else if (result.packagePath.isNullOrEmpty()) {
            OfflineSDK.logger.e(
                generateLogTag(),
                "offline package for ${result.bid} downloaded but path not provided"
            )
            eventProps["errorMsg"] = "noPackagePath"
            WebStatisticsCollector.instance.trackEvent(
                "tdoc_sdk_offline_update",
                eventProps,
                false
            )
        } else if (result.bid == null) {
            OfflineSDK.logger.e(
                generateLogTag(),
                "offline package for ${result.bid} downloaded but bid not provided"
            )
            eventProps["errorMsg"] = "noBid"
            WebStatisticsCollector.instance.trackEvent(
                "tdoc_sdk_offline_update",
                eventProps,
                false
            )
        } else {
            val newPackagePath = getNewPackagePath(result.bid!!)
            val newPackage = File(newPackagePath)
            // Clears any stale staged package, then creates the staging directory and its h5
            // parent before the downloaded path is renamed onto it.
            if (newPackage.exists()) {
                newPackage.deleteRecursively()
            }
            newPackage.mkdirs()

            val resultPath = File(result.packagePath!!).renameTo(newPackage)
            if (!resultPath) {
                eventProps["errorMsg"] = "renameFailed"
                OfflineSDK.logger.e(
                    generateLogTag(),
                    "onOfflinePackageUpdated moved from ${result.packagePath}-> ${newPackage.absolutePath} for bid:${result.bid} failed"
                )
                WebStatisticsCollector.instance.trackEvent(
                    "tdoc_sdk_offline_update",
                    eventProps,
                    false
                )
            } else {
                OfflineSDK.logger.d(
                    generateLogTag(),
                    "onOfflinePackageUpdated moved from ${result.packagePath}-> ${newPackage.absolutePath} for bid:${result.bid}"
                )
                return true
            }
        }

        return false
    }

    /**
     * Installs the bundled zip only when the asset config exists, has not expired, and is strictly
     * newer than the installed version, and when no staged package is waiting.
     */
    @Synchronized
    fun updateFromAssetPackage(packageId: String): Boolean {
        if (!OfflineSDK.isProduction && !WebDebugPreferences.getBooleanPref("enable_auto_offline_update")) {
            OfflineSDK.logger.d(
                generateLogTag(),
                "auto update offline package is disabled"
            )
            return false
        }

        OfflineSDK.logger.i(
            generateLogTag(),
            "updateExistingPackageFromAssetPackage for $packageId"
        )

        // config 存在且有效，kit不存在或者版本比asset版本旧，更新
        val nowInMills = System.currentTimeMillis()
        val assetPackageConfig = readAssetConfig(packageId)
        if (assetPackageConfig == null) {
            OfflineSDK.logger.d(
                generateLogTag(),
                "updateExistingPackageFromAssetPackage asset offline package config not found for $packageId"
            )
            return false
        }

        // "expired" is compared against the current epoch milliseconds. A config without the field
        // reads as 0, so such an asset is always treated as expired.
        val expired = assetPackageConfig.optLong("expired", 0L)
        if (expired < nowInMills) {
            OfflineSDK.logger.d(
                generateLogTag(),
                "updateExistingPackageFromAssetPackage asset offline package expired for $packageId"
            )

            return false
        }

        val packageConfig = readConfigJson(packageId)
        val existingPackageVersion = packageConfig?.optInt("version", 0) ?: 0
        val assetPackageVersion = assetPackageConfig.optInt("version", 0)
        // Example: installed 5 and asset 5 stop here, while no install (0) and asset 3 continue.
        if (existingPackageVersion >= assetPackageVersion) {
            OfflineSDK.logger.d(
                generateLogTag(),
                "updateExistingPackageFromAssetPackage asset offline package is out dated $packageId existingPackageVersion:$existingPackageVersion assetPackageVersion:$assetPackageVersion"
            )

            return false
        }

        val newPackage = File(getNewPackagePath(packageId))
        // Leaves an existing staged package untouched, so updateFromNewPackage can promote it
        // instead.
        if (newPackage.exists()) {
            OfflineSDK.logger.d(
                generateLogTag(),
                "updateExistingPackageFromAssetPackage new offline package exists for $packageId"
            )
            return false
        }

        // copy to h5/bid.zip
        val assetZipFilePath = "html5/$packageId/$packageId.zip"
        // The zip is copied out of the assets first because it is unzipped from a file path. Any
        // leftover zip from an earlier run is removed before the copy.
        val newPackageZipFilePath = "${getH5Dir()}${File.separator}${packageId}.zip"
        val newPackageZipFile = File(newPackageZipFilePath)
        if (newPackageZipFile.exists()) {
            newPackageZipFile.delete()
        }

        val copyExecutedResult = kotlin.runCatching {
            OfflineSDK.applicationContext.assets.open(assetZipFilePath).use { inputStream ->
                File(newPackageZipFilePath).parentFile.mkdirs()

                FileOutputStream(newPackageZipFilePath).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        }.onFailure {
            logError(it, "copy asset failed")
        }

        if (copyExecutedResult.isFailure) {
            return false
        }

        OfflineSDK.logger.i(
            generateLogTag(),
            "updateExistingPackageFromAssetPackage copied asset package for $packageId to $newPackageZipFilePath"
        )

        // unzip to bid_new
        val unzipResult =
            OfflineResponseHelper.helper.unzip(
                newPackageZipFilePath,
                getNewPackagePath(packageId)
            )
        // The helper's 0 means success. On failure, the partial staging directory and the zip are
        // both removed, so the next attempt starts clean.
        if (unzipResult != 0) {
            OfflineSDK.logger.e(
                generateLogTag(),
                "updateExistingPackageFromAssetPackage unzip asset package for $packageId failed, clearing zip and folder"
            )
            File(getNewPackagePath(packageId)).deleteRecursively()
            File(newPackageZipFilePath).delete()
            return false
        } else {
            OfflineSDK.logger.i(
                generateLogTag(),
                "updateExistingPackageFromAssetPackage unzipped asset package for $packageId to ${getNewPackagePath(packageId)}"
            )

            File(newPackageZipFilePath).delete()

            // The zip is no longer needed once unpacked. Promotion then follows the same rename
            // path as downloaded packages, and its result is returned.
            return updateFromNewPackage(packageId)
        }
    }

}

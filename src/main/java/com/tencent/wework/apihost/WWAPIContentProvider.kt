/*
 * Runs a content provider through which other apps hand data to this app. Byte bundles are
 * inserted under the caller's package and read back once by id, and file URIs resolve to an empty
 * file in a per-package share directory. attachInfo must run before any other call, since it sets
 * the authority and builds the matcher that getType, insert and query consult. Bundles live only
 * in process memory in the companion object, keyed by one global counter and indexed per package,
 * so a bundle can be taken only by the package that stored it, and only once.
 */
package com.tencent.wework.apihost

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import com.tencent.wework.common.utils.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.HashMap
import java.util.HashSet
import unnamed.Logger2
import android.util.SparseArray

class WWAPIContentProvider: ContentProvider() {
    private val TAG = "WWAPIContentProvider"
    private val fileMatchCode: Int = 1
    private val bundleMatchCode: Int = 2
    private val bundleIdMatchCode: Int = 3
    private val multiMsgMatchCode: Int = 4
    /**
     * Comes from the manifest's ProviderInfo, falling back to a fixed default; insert also uses it
     * to build the URI it returns.
     */
    private lateinit var authority: String
    private lateinit var matcher: UriMatcher

    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        this.authority = (info?.authority?:"com.tencent.wework.wwapi")
        // A no-match result of -1 differs from all four match codes.
        this.matcher = UriMatcher(-1)
        this.matcher.addURI(authority, "file", fileMatchCode)
        this.matcher.addURI(authority, "bundle", bundleMatchCode)
        // The # wildcard matches a numeric segment, so bundle/7 yields code 3, the only code query
        // reads ids from.
        this.matcher.addURI(authority, "bundle/#", bundleIdMatchCode)
        this.matcher.addURI(authority, "isSupportMultiMsgForward", multiMsgMatchCode)
        // Fields are set before super.attachInfo, which goes on to invoke onCreate.
        super.attachInfo(context, info)
    }

    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Returns null when filepath names a non-empty file this process can open for reading, so the
     * caller can use that path directly. Otherwise it creates a file named after the name
     * parameter. A missing filepath becomes "", whose length is 0, so it falls through.
     */
    fun getFileForUri(uri: Uri, forWrite: Boolean): File? {
        ///content://com.tencent.wework.wwapi/file?name=test.png&filepath=/storage/emulated/0/wework/test.png
        val filename = uri.getQueryParameter("name") ?: ""
        val filepath = uri.getQueryParameter("filepath") ?: ""
        Logger2.debug(TAG, "getFileForUri", uri, filename, filepath)

        try {
            val file = File(filepath)
            if(file.length() > 0L) {
                FileInputStream(filepath).close()
                Logger2.debug(TAG, "can access use path")
                return null
            }
        }catch ( e: Exception) {
            // An unreadable file is only logged, then handled like a missing one.
            Logger2.warn(TAG, "getFileForUri", e)
        }

        val callPkg = resolveCallerPackage(uri)
        return createBundleFile(callPkg, filename)
    }

    /**
     * Uses the Binder-reported caller, except for calls from this app itself. Absence yields "",
     * which insert and query treat as refusal.
     */
    fun resolveCallerPackage(uri: Uri): String {
        var callPkg = callingPackage ?: ""
        if(isCallingFromSelf()) {
            // calls from this app itself name the target package in the "pakage" parameter
            callPkg = uri.getQueryParameter("pakage") ?: ""
        }
        return callPkg
    }

    fun isCallingFromSelf (): Boolean{
        val callingPkg =  callingPackage
        // TextUtils.equals also returns true when both values are null.
        return TextUtils.equals(callingPkg, context?.packageName)
    }

    override fun getType(uri: Uri): String? {
        try {
            val code = matcher.match(uri)
            if (code == fileMatchCode) {
                return "application/octet-stream"
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "Provider querying exception:", e)
        }
        return null
    }

    /**
     * Maps Java-style mode strings to ParcelFileDescriptor flags; for example "wa" gives
     * write-only, create and append. An unknown string throws.
     */
    fun parseModeFlags(mode: String): Int {
        return when(mode) {
            "r" -> ParcelFileDescriptor.MODE_READ_ONLY
            "w", "wt" -> ParcelFileDescriptor.MODE_WRITE_ONLY or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE
            "wa" -> ParcelFileDescriptor.MODE_WRITE_ONLY or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_APPEND
            "rw" -> ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE
            "rwt" -> ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE
            else -> throw IllegalArgumentException("Invalid mode: $mode")
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        try {
            val code = matcher.match(uri)
            if (code == bundleMatchCode) {
                val callPkg = resolveCallerPackage(uri)
                if (TextUtils.isEmpty(callPkg)) {
                    return null
                }

                // The safe cast makes a non-byte value, or a missing one, return null instead of
                // throwing.
                val data = values?.get("data") as? ByteArray ?: return null
                val rowId = insertBundle(callPkg, data)
                return ContentUris.withAppendedId(
                    Uri.Builder()
                        .scheme("content").authority(authority)
                        .appendPath("bundle").build(),
                    rowId
                )
            }
        }catch ( e: Exception ) {
            Logger2.error(TAG, "Provider querying exception:", e)
        }
        return null
    }

    override fun query(uri: Uri, proj: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        try {
            val code = matcher.match(uri)
            if (code == bundleIdMatchCode) {
                val callPkg = resolveCallerPackage(uri)
                if (TextUtils.isEmpty(callPkg)) {
                    return null
                }

                // parseId reads the trailing numeric segment.
                val rowId = ContentUris.parseId(uri)
                // takeBundle removes the entry, so a second query for the same id returns null.
                val data = takeBundle(callPkg, rowId) ?: return null

                // populate cursor
                val cursor = MatrixCursor(arrayOf("data"), 1)
                cursor.addRow(arrayOf(data))
                return cursor
            }
            // Answers "1" or "0" in column key_result without any caller check.
            if (code == multiMsgMatchCode) {
                val cursor = MatrixCursor(arrayOf("key_result"), 1)
                cursor.addRow(arrayOf(if (isMultiMsgForwardSupported()) "1" else "0"))
                return cursor
            }
        }catch ( e: Exception ) {
            Logger2.error(TAG, "Provider querying exception:", e)
        }
        return null
    }

    /**
     * Neither delete nor update changes anything; both report -1.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return -1
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return -1
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val file = getFileForUri(uri, false)
        return when(file) {
            null -> null
            else -> {
                // Opens with the flags for "wt" (write-only, create, truncate) whatever mode was
                // passed.
                ParcelFileDescriptor.open(file, parseModeFlags("wt"))
            }
        }
    }

    fun isMultiMsgForwardSupported(): Boolean {
        return true
    }

    companion object{
        /**
         * Starts at 1 and is shared by all packages, so ids are unique across callers within one
         * process.
         */
        var nextBundleId: Int = 1
        var bundleStore = SparseArray<ByteArray?>()
        var pkgBundleIds = HashMap<String, HashSet<Int>>()

        @Synchronized
        fun insertBundle(pkg: String, bd: ByteArray): Long {
            // Post-increment: the first call stores under 1 and leaves the counter at 2.
            val rowId = nextBundleId ++
            this.bundleStore.put(rowId, bd)
            if (!this.pkgBundleIds.containsKey(pkg)) {
                this.pkgBundleIds.put(pkg, HashSet<Int>())
            }
            val ids = this.pkgBundleIds.get(pkg)
            ids?.add(rowId)
            return rowId.toLong()
        }

        @Synchronized
        fun takeBundle(pkg: String, id: Long): ByteArray? {
            if (!this.pkgBundleIds.containsKey(pkg)) {
                return null
            }

            val ids = this.pkgBundleIds.get(pkg)!!
            // Long ids are truncated to Int to match the keys stored by insertBundle.
            val rowId = id.toInt()
            if (!ids.contains(rowId)) {
                return null
            }

            val find = this.bundleStore.get(rowId) as ByteArray?
            this.pkgBundleIds.get(pkg)?.remove(rowId)
            this.bundleStore.remove(rowId)
            return find
        }

        /**
         * Keeps only the text after the last backslash, then after the last slash; "a\b/c.png"
         * becomes "c.png". An empty result returns null.
         */
        fun createBundleFile(pkg: String, name: String): File? {
            var filename = name
            val idxBs = filename.lastIndexOf('\\')
            if (idxBs >= 0) {
                filename = filename.substring(idxBs + 1)
            }

            val idxSep = filename.lastIndexOf('/')
            if (idxSep >= 0) {
                filename = filename.substring(idxSep + 1)
            }

            val rootDir = FileUtil.getShareDir()
            if (!TextUtils.isEmpty(filename)) {
                val file = File("${rootDir}${pkg}/$filename")
                // Canonical paths reject a file that resolves outside the share root, for example
                // when the package string contains "..".
                if (!isInsideDir(File("${rootDir}"), file)) {
                    return null
                }
                file.getParentFile().mkdirs();
                // An existing file is left as is; openFile's truncate flag empties it on open.
                file.createNewFile()
                return file
            } else {
                return null
            }
        }

        private fun isInsideDir(base: File, file: File): Boolean {
            var basePath = base.canonicalPath
            // The trailing separator keeps a sibling such as "/share2" from counting as inside
            // "/share".
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator
            }
            return file.canonicalPath.startsWith(basePath)
        }
    }
}

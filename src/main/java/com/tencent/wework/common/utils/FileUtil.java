/*
 * Static helpers for the app's files: they pick storage folders, read, write, copy and delete
 * files, turn file and content URIs into local paths, classify files by name or header bytes,
 * format sizes and upload two diagnostic text files. Folder paths come from buildPath, which joins
 * the static relative-path fields onto the external storage root when it is ready. Otherwise it
 * uses the internal files folder (cache paths) or gives "" (app paths). Content with no readable
 * path is copied by getDataColumn into the file cache, and the copy's path is stored against the
 * source URI in the "decryptFileUri" preferences so copyFileFromUri can copy it again later. For
 * sharing, private files are copied and decrypted into the decrypt or share folder before
 * FileProvider exposes them. Shared state includes the relative-path fields, the lazily built
 * code-extension set, the path LruCache and the preference files.
 */
package com.tencent.wework.common.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.common.primitives.Longs;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.AccountManager;
import unnamed.AppConfig;
import unnamed.AppDirectory;
import unnamed.AppResources;
import unnamed.AssetDecryptor;
import unnamed.ExternalFileUtil;
import unnamed.FeatureFlags4;
import unnamed.HttpUtil;
import unnamed.HttpUtilPool;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.Md5Util;
import unnamed.MediaSaver;
import unnamed.PermissionHelper;
import unnamed.QueryCursor;
import unnamed.SensitiveInfoHook;
import unnamed.SharedPrefsManager;
import unnamed.StringUtil;
import unnamed.StringUtil3;
import unnamed.StringUtils2;
import unnamed.StringUtils3;
import unnamed.TargetSdkHookDelegate;
import unnamed.TaskExecutor2;
import unnamed.IoUtils;
import unnamed.ToastUtil2;
import unnamed.UploadPart;
import unnamed.WwFileCrypto;

public final class FileUtil {
    /**
     * Folder, relative to the root buildPath picks, that getAppCachePath, getBaseAppDir,
     * getAppDir, getAppPath and getExternalAppDir put the app's files in. It is read on each call,
     * so setAppRelativePath moves paths built afterwards but not values already held in constants.
     */
    public static String appRelativePath = "example/LocalWorkApp";
    /**
     * Relative folder getDownloadDir builds on; as an app path (buildAppPath) it yields "" when
     * external storage is not ready.
     */
    public static String downloadRelativePath = "Download/LocalWorkApp";
    /**
     * Relative folder getAppDirPath returns, with "/" and the package name added in the new-start
     * case for packages other than the default one.
     */
    public static String upgradeRelativePath = "example/LocalWorkApp";

    static {
        // return values are not used
        "wework".getBytes();
        // Runs during class initialization, after the three relative-path fields above are set but
        // before the fields declared below are assigned, so nothing this call reaches may read
        // those later fields; buildPath needs only appRelativePath and the storage helpers.
        getAppCachePath("MediaDownload");
    }

    /**
     * Prefix that replaceStoragePrefix swaps for sdcardPath; e.g. "/storage/emulated/0/DCIM/a.jpg"
     * becomes "/sdcard/DCIM/a.jpg".
     */
    public static String storageRootPath = "/storage/emulated/0";
    public static String sdcardPath = "/sdcard";
    /**
     * Null until getCodeExtensions first runs and fills it; getFileType reads it through that
     * method.
     */
    public static Set<String> codeExtensions = null;
    /**
     * Patterns used by formatFileSize: "####" prints no fraction, "####.#" up to one digit and
     * "####.##" up to two, dropping trailing zeros, so 2.50 prints as "2.5" with twoDecimalFormat.
     */
    public static DecimalFormat integerFormat = new DecimalFormat("####");
    public static DecimalFormat oneDecimalFormat = new DecimalFormat("####.#");
    public static DecimalFormat twoDecimalFormat = new DecimalFormat("####.##");
    /**
     * Holds at most 20 path pairs written by putPathCache; with LruCache's default entry size of
     * one, the least recently used pair is evicted when a 21st key arrives.
     */
    public static final LruCache<String, String> pathCache = new LruCache<>(20);

    /**
     * Returns true at once for an existing folder. A plain file at the same path is deleted first
     * so mkdirs can make the folder there; the result is what mkdirs reports, which is false when
     * that delete left the file in place.
     */
    public static boolean makeDirectory(String str) {
        File file = new File(str);
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        if (file.exists()) {
            file.delete();
        }
        return file.mkdirs();
    }

    /**
     * Deletes depth first. Child results are not collected, so the returned value is only the
     * final delete of file itself, which fails while any child remains. A missing path gives false
     * without touching anything.
     */
    public static boolean deleteRecursive(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            String[] list = file.list();
            if (list != null) {
                for (String str : list) {
                    File file2 = new File(file, str);
                    if (file2.isDirectory()) {
                        deleteRecursive(file2);
                    } else {
                        file2.delete();
                    }
                }
            }
            return file.delete();
        }
        return file.delete();
    }

    /**
     * Same walk as deleteRecursive, but each plain file's absolute path is added to set after its
     * delete call, whether or not the delete worked; folders are not recorded, and a null set just
     * skips the recording.
     */
    public static boolean deleteRecursiveCollecting(File file, Set<String> set) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            String[] list = file.list();
            if (list != null) {
                for (String str : list) {
                    File file2 = new File(file, str);
                    if (file2.isDirectory()) {
                        deleteRecursiveCollecting(file2, set);
                    } else {
                        file2.delete();
                        if (set != null) {
                            set.add(file2.getAbsolutePath());
                        }
                    }
                }
            }
            return file.delete();
        }
        // A plain file given as the start path is recorded like the children are.
        if (set != null) {
            set.add(file.getAbsolutePath());
        }
        return file.delete();
    }

    /**
     * Empties a folder but keeps it: subfolders go through deleteRecursiveCollecting and plain
     * files are deleted and recorded. A plain-file path is left alone, and a folder whose listing
     * comes back null is deleted itself, which File.delete does only for an empty folder.
     */
    public static void deleteChildrenCollecting(File file, Set<String> set) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            String[] list = file.list();
            if (list != null) {
                for (String str : list) {
                    File file2 = new File(file, str);
                    if (file2.isDirectory()) {
                        deleteRecursiveCollecting(file2, set);
                    } else {
                        file2.delete();
                        if (set != null) {
                            set.add(file2.getAbsolutePath());
                        }
                    }
                }
            } else {
                file.delete();
            }
        }
    }

    /**
     * Empties the folder str while keeping it; missing paths, plain files and empty folders return
     * at once. Files are deleted directly, subfolders are emptied recursively and then removed
     * through deleteFolder.
     */
    public static void clearDirectoryContents(String str) {
        File file = new File(str);
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            return;
        }
        String[] list = file.list();
        if (list == null || list.length <= 0) {
            return;
        }
        for (int i = 0; i < list.length; i++) {
            // Joins the child name without doubling the separator when str already ends with one;
            // e.g. "/a/" and "b" give "/a/b".
            File file2 = str.endsWith(File.separator) ? new File(str + list[i]) : new File(str + File.separator + list[i]);
            if (file2.isFile()) {
                file2.delete();
            }
            if (file2.isDirectory()) {
                clearDirectoryContents(str + File.separator + list[i]);
                // deleteFolder empties the now empty subfolder once more and then deletes it; the
                // emptying has to come first because File.delete does not remove a folder with
                // content.
                deleteFolder(str + File.separator + list[i]);
            }
        }
    }

    /**
     * Exceptions from either step are logged and swallowed, so the caller cannot tell whether the
     * folder is gone.
     */
    public static void deleteFolder(String str) {
        try {
            clearDirectoryContents(str);
            new File(str).delete();
        } catch (Exception e) {
            Logger7.log(6, "FileUtil_TAG", "delFolder: " + e.getMessage());
        }
    }

    public static String buildChainFileName() {
        return "weworklocal_android_chain_" + WwUtil.getVersionName() + "." + WwUtil.getBuildNumber() + "_" + AccountManager.getVid() + "_"
                + System.currentTimeMillis() / 1000L + ".txt";
    }

    /**
     * Same pattern as buildChainFileName with its own prefix; uploadPerformanceLog sends the
     * coverage file under this name.
     */
    public static String buildLogFileName() {
        return "weworklocal_android_" + WwUtil.getVersionName() + "." + WwUtil.getBuildNumber() + "_" + AccountManager.getVid() + "_"
                + System.currentTimeMillis() / 1000L + ".txt";
    }

    public static String getChainFileName() {
        return buildChainFileName();
    }

    /**
     * Null when the chain file is not on disk, which uploadCallChain reports as a missing file.
     */
    public static File getChainFile() {
        String chainFilePath = getChainFilePath();
        if (fileExists(chainFilePath)) {
            return new File(chainFilePath);
        }
        return null;
    }

    /**
     * getBaseAppDir ends in "/", so the fixed name is appended directly. With size -1 a cache path
     * falls back to the internal files folder when external storage is not ready, so this path
     * keeps a folder part.
     */
    public static String getChainFilePath() {
        return new StringBuilder(getBaseAppDir()).append("weworklocal_chain.txt").toString();
    }

    public static File getChainFileOrNull() {
        return getChainFile();
    }

    public static String getLogFileName() {
        return buildLogFileName();
    }

    public static File getCovFile() {
        return getCovFileOrNull();
    }

    /**
     * Same existence check as getChainFile, for the coverage file.
     */
    public static File getCovFileOrNull() {
        String covFilePath = getCovFilePath();
        if (fileExists(covFilePath)) {
            return new File(covFilePath);
        }
        return null;
    }

    public static String getCovFilePath() {
        return new StringBuilder(getBaseAppDir()).append("weworklocal_cov.txt").toString();
    }

    /**
     * Returns the full path, the same as getCovFilePath; uploadPerformanceLog hands it to
     * deleteFile after a successful upload.
     */
    public static String getCovFileName() {
        return getCovFilePath();
    }

    public static boolean deleteFile(String str) {
        // The path is logged before the null check, so a null path is logged too.
        Logger7.info("FileUtil_TAG", "deleteFile", str);
        if (str == null) {
            return false;
        }
        try {
            // Any exception from the delete is logged and reported as false.
            return new File(str).delete();
        } catch (Exception e) {
            Logger7.info("FileUtil_TAG", "deleteFile", e);
            return false;
        }
    }

    /**
     * Adds absolute paths of plain files under str to set, descending into subfolders.
     * filenameFilter is applied at every level, so a subfolder is entered only when its own name
     * passes. A str that is not a folder is added itself, even when nothing exists there.
     */
    public static void collectFilePathsInto(String str, FilenameFilter filenameFilter, Set<String> set) {
        File file = new File(str);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles(filenameFilter);
            int count = WwUtil.sizeOf(listFiles);
            for (int i = 0; i < count; i++) {
                if (listFiles[i].isDirectory()) {
                    collectFilePathsInto(listFiles[i].getAbsolutePath(), filenameFilter, set);
                } else {
                    set.add(listFiles[i].getAbsolutePath());
                }
            }
            return;
        }
        set.add(file.getAbsolutePath());
    }

    public static Set<String> collectFilePaths(String str, FilenameFilter filenameFilter) {
        HashSet<String> hashSet = new HashSet<>();
        collectFilePathsInto(str, filenameFilter, hashSet);
        return hashSet;
    }

    /**
     * One level only: names passing filenameFilter, folders included, as absolute paths; a str
     * that is not a folder gives an empty set.
     */
    public static Set<String> listFilePaths(String str, FilenameFilter filenameFilter) {
        HashSet<String> hashSet = new HashSet<>();
        File file = new File(str);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles(filenameFilter);
            int count = WwUtil.sizeOf(listFiles);
            for (int i = 0; i < count; i++) {
                hashSet.add(listFiles[i].getAbsolutePath());
            }
        }
        return hashSet;
    }

    /**
     * Deletes the i entries of folder str with the oldest modification times; null, empty or
     * missing paths do nothing and any exception is logged. Folders in the listing count as
     * entries, and File.delete leaves a folder that still has content.
     */
    public static void deleteOldestFiles(String str, int i) {
        try {
            if (str != null) {
                if (!str.isEmpty()) {
                    File file = new File(str);
                    if (!file.exists()) {
                        return;
                    }
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        // Ascending lastModified puts the oldest at index 0; e.g. times 300, 100,
                        // 200 sort to 100, 200, 300, and i = 2 deletes the entries stamped 100 and
                        // 200.
                        Arrays.sort(listFiles, new Comparator<File>() {
                            @Override
                            public int compare(File file2, File file3) {
                                return Long.valueOf(file2.lastModified()).compareTo(Long.valueOf(file3.lastModified()));
                            }
                        });
                        for (int i2 = 0; i2 < i; i2++) {
                            Logger7.debug("FileUtil_TAG", "delOldestNFile, file:" + listFiles[i2].getName());
                            listFiles[i2].delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger7.info("FileUtil_TAG", Log.getStackTraceString(e));
        }
    }

    /**
     * Per-user path under the data root: j = 1001 and "a.db" give "<dataRoot>/1001/a.db".
     */
    public static String getUserFilePath(long j, String str) {
        return new StringBuffer().append(getDataRootPath()).append("/").append(j).append("/").append(str).toString();
    }

    /**
     * Only a leading "/" counts; readFile and writeFile use this to choose between a full path and
     * a name among the app's private files.
     */
    public static boolean isAbsolutePath(String str) {
        return str != null && str.startsWith("/");
    }

    public static String getEmailCacheDir() {
        return getDataRootPath() + "/emailCache";
    }

    /**
     * Name without folder and extension: "/a/b/name.txt" and "/a/b/name" both give "name". Strings
     * shorter than two characters give "", and the catch turns a bad substring range into "" too.
     */
    public static String getBaseName(String str) {
        int lastIndexOf;
        String substring;
        if (TextUtils.isEmpty(str) || str.length() < 2) {
            return "";
        }
        int lastIndexOf2 = str.lastIndexOf("/");
        int lastIndexOf3 = str.lastIndexOf(".");
        // A dot counts as the extension start only when it lies after the last slash and is not
        // the name's first character, so ".hidden" and "/a/.hidden" keep the whole name.
        if (lastIndexOf3 >= 0 && lastIndexOf3 > lastIndexOf2 + 1) {
            lastIndexOf = lastIndexOf3;
        } else {
            lastIndexOf = str.length();
        }
        try {
            substring = str.substring(lastIndexOf2 + 1, lastIndexOf);
        } catch (Throwable th) {
            substring = "";
        }
        return substring;
    }

    /**
     * Builds a folder path ending in "/": root, then str, then str2, each followed by a slash. i
     * is the byte count the caller needs, or -1 to skip size checks; z picks cache paths (true)
     * over app paths (false). Example: i = -1, str "<appRelativePath>", str2 "MediaDownload" with
     * external storage ready give "<externalRoot>/<appRelativePath>/MediaDownload/".
     */
    public static String buildPath(int i, String str, String str2, boolean z) {
        String str3 = "";
        StringBuffer stringBuffer = null;
        try {
            boolean useExternal = AppDirectory.isExternalReady();
            // Too little free space on the external root makes this the internal case, as if
            // external storage were not ready.
            if (useExternal && i != -1 && i > AppDirectory.getAvailableSize()) {
                useExternal = false;
            }
            // App paths have no internal fallback, so they give "" here.
            if (!z && !useExternal) {
                return "";
            }
            if (useExternal) {
                stringBuffer = new StringBuffer();
                // Cache paths sit under getExternalRootDir, app paths under AppDirectory's root.
                stringBuffer.append(z ? getExternalRootDir() : AppDirectory.getRootDir());
                stringBuffer.append("/");
            } else if (i == -1 || i < getAvailablePhoneSize()) {
                stringBuffer = new StringBuffer();
                stringBuffer.append(getFilesDirFile());
                stringBuffer.append("/");
            }
            // An empty str adds nothing, while str2 is skipped only when null, so an empty str2
            // still adds a lone "/".
            if (stringBuffer != null && str != null && !str.equals("")) {
                stringBuffer.append(str);
                stringBuffer.append("/");
            }
            if (stringBuffer != null && str2 != null) {
                stringBuffer.append(str2);
                stringBuffer.append("/");
            }
        } catch (Exception e) {
            Logger7.error("FileUtil_TAG", "doGetPath err", e);
        }
        // After an exception the buffer as built so far is returned.
        return stringBuffer != null ? stringBuffer.toString() : str3;
    }

    /** The app's directory for temporary files, ending in a slash. */
    public static String getTempDir() {
        return unnamed.TakePhotoUtil.getTempDir();
    }

    /** The file cache's dir name (getFileCacheName), as the cache-path helpers take it. */
    public static String getCacheDir() {
        return getFileCacheName();
    }

    /**
     * In sm mode the file cache is the "sm" subfolder of the normal one, so callers get
     * "filecache/sm" and the two sets of files stay apart.
     */
    public static String getFileCacheName() {
        return "filecache" + (WwUtil.runtimeConfig.isSmMode() ? "/sm" : "");
    }

    /**
     * Same sm-mode split as getFileCacheName, for images.
     */
    public static String getImageCacheDirName() {
        return "imagecache" + (WwUtil.runtimeConfig.isSmMode() ? "/sm" : "");
    }

    public static String getOneLogDir() {
        // The package name with dots as underscores, e.g. "com.example.app" gives
        // "com_example_app", becomes the subfolder of "onelog".
        return buildCachePath(-1, "onelog", WwUtil.appContext.getPackageName().replace(".", "_"));
    }

    public static boolean isEmptyString(String str) {
        return str == null || str.length() <= 0;
    }

    /**
     * Removes one of the app's private files by bare name through Context.deleteFile; any
     * exception becomes false.
     */
    public static boolean deletePrivateFile(String str) {
        try {
            return AppResources.context.deleteFile(str);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Cache path: falls back to the internal files folder when external storage is not usable.
     */
    public static String buildCachePath(int i, String str, String str2) {
        return buildPath(i, str, str2, true);
    }

    /**
     * App path: "" when external storage is not usable, since buildPath has no internal fallback
     * for it.
     */
    public static String buildAppPath(int i, String str, String str2) {
        return buildPath(i, str, str2, false);
    }

    /**
     * Named subfolder of the app folder with a trailing slash, e.g. "MediaDownload" gives
     * "<root>/<appRelativePath>/MediaDownload/"; the folder is not created here.
     */
    public static String getAppCachePath(String str) {
        return buildCachePath(-1, appRelativePath, str);
    }

    public static String getBaseAppDir() {
        return buildCachePath(-1, appRelativePath, null);
    }

    /**
     * Affects paths built after the call; values already computed, such as CacheDirs.root and
     * TempImageCache.DIR, keep the old folder.
     */
    public static void setAppRelativePath(String path) {
        appRelativePath = path;
    }

    /**
     * Built from TargetSdkHookDelegate's storage folder instead of buildPath, so it neither checks
     * that storage is ready nor falls back to internal storage.
     */
    public static File getExternalAppDir() {
        return new File(TargetSdkHookDelegate.getExternalStorageDir().getPath() + "/" + appRelativePath + "/");
    }

    public static String getExternalCacheDirPath() {
        String path = "";
        try {
            // Context.getExternalCacheDir returns null when shared storage is unavailable; the
            // getPath call then throws and the method returns "".
            path = WwUtil.appContext.getExternalCacheDir().getPath();
        } catch (Exception e) {
        }
        return path;
    }

    /** Moves the directory to the target path; false when the move fails. */
    public static boolean moveDir(String srcDir, String targetDir) {
        return new File(srcDir).renameTo(new File(targetDir));
    }

    public static String getImageCachePath(String str) {
        // getAppCachePath ends in "/", so str is the bare file name within the image cache.
        return getAppCachePath(getImageCacheDirName()) + str;
    }

    public static String getFileCacheDir() {
        return getAppCachePath(getFileCacheName());
    }

    @NonNull
    public static String buildDownloadPath(String str, String str2, String str3) {
        // str must end with a separator, since the vid is appended directly: "/c/filecache/", vid
        // 1001, "ab" and "f.pdf" give "/c/filecache/1001/ab/f.pdf".
        return str.concat(String.valueOf(AccountManager.getVid())).concat("/").concat(StringUtils3.nonNullSequence(str2).toString()).concat("/").concat(StringUtils3.nonNullSequence(str3).toString());
    }

    /** The local file name of an url given as bytes, as getShortFileName makes it. */
    public static String getUrlFileName(byte[] url) {
        return getShortFileName(StringUtils3.bytesToString(url));
    }

    /**
     * Keeps a name usable on disk: "report.pdf" stays as it is, a name without extension becomes
     * the MD5 hex of the whole name, and a base longer than 80 characters becomes the MD5 of the
     * base plus "." and the extension.
     */
    public static String getShortFileName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String fileExtension = getFileExtension(str);
        if (TextUtils.isEmpty(fileExtension)) {
            return md5Hex(str);
        }
        // getFileExtension found a dot after the last slash, so the last dot here is that same
        // dot, and the base keeps any folders in front of it.
        String substring = str.substring(0, str.lastIndexOf("."));
        if (substring.length() > 80) {
            return new StringBuffer().append(md5Hex(substring)).append(".").append(fileExtension).toString();
        }
        return str;
    }

    /**
     * Acts only in sm mode; it empties both the normal and the sm caches for files and images,
     * keeping the folders themselves.
     */
    public static void clearCaches() {
        if (WwUtil.runtimeConfig.isSmMode()) {
            clearDirectoryContents(getAppCachePath("filecache"));
            clearDirectoryContents(getAppCachePath("imagecache"));
            clearDirectoryContents(getAppCachePath(getFileCacheName()));
            clearDirectoryContents(getAppCachePath(getImageCacheDirName()));
        }
    }

    public static String getDownloadDir() {
        // An app path like getAppDir and getAppPath, so it is "" when external storage is not
        // ready.
        return buildAppPath(-1, downloadRelativePath, null);
    }

    public static String getAppDir() {
        return buildAppPath(-1, appRelativePath, null);
    }

    public static String getAppPath(String str) {
        return buildAppPath(-1, appRelativePath, str);
    }

    public static String getFilePathInFilesDir(String str) {
        // The name is joined onto "<dataRoot>/files/"; copyAssetTo writes its copies here.
        return new StringBuffer(getFilesDirWithSlash()).append(str).toString();
    }

    public static String getDatabasesDir() {
        return new StringBuffer().append(getDataRootPath()).append("/databases/").toString();
    }

    public static File getFilesDirFile() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(getDataRootPath()).append("/files");
        return new File(stringBuffer.toString());
    }

    public static String getFilesDirPath() {
        return new StringBuffer().append(getDataRootPath()).append("/files").toString();
    }

    public static String getDataPath(String str) {
        return getAppCachePath("data") + str;
    }

    public static String getLocationDir() {
        String appCachePath = getAppCachePath("location");
        // The folder is made before returning so callers can write into it.
        makeDirectory(appCachePath);
        return appCachePath;
    }

    public static boolean deleteCachedFile(String str) {
        // Deletes name under the files folder; false when it is missing or the delete fails.
        String str2 = getFilesDirWithSlash() + str;
        File file = new File(str2);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    public static String getFilesDirWithSlash() {
        return new StringBuffer().append(getFilesDirFile()).append("/").toString();
    }

    public static String getDataRootPath() {
        // Parent of the files folder, the app's data folder; the other private paths here are
        // built on it.
        return WwUtil.appContext.getFilesDir().getParent();
    }

    /**
     * The folder is made when missing so the returned file path can be written at once;
     * writeWebviewKv passes an MD5 key as str.
     */
    public static String getWebviewKvPath(String str) {
        String appCachePath = getAppCachePath("webviewkv");
        File file = new File(appCachePath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return appCachePath + str;
    }

    public static File getExternalRootDir() {
        // External root for cache paths; buildPath puts the app's cache folders under it.
        return ExternalFileUtil.getWwFile(null);
    }

    public static File getPicturesDir() {
        return ExternalFileUtil.getWwFile(Environment.DIRECTORY_PICTURES);
    }

    public static String getRealNameDir() {
        // In the app's cache folder, with a trailing separator so names can be appended.
        return WwUtil.appContext.getCacheDir() + File.separator + "realName" + File.separator;
    }

    /**
     * Context.getDir creates the folder when missing and prefixes "app_" to the name, giving
     * "<dataRoot>/app_data"; the fallback only builds that same path string without making the
     * folder. A null context uses the application context.
     */
    public static String getDataDir(Context context) {
        if (context == null) {
            context = WwUtil.appContext;
        }
        try {
            return context.getDir("data", 0).getPath();
        } catch (Throwable th) {
            return getDataRootPath() + "/app_data";
        }
    }

    /** The app's storage folders, each with its separator at the end. */
    public static final class StorageDirs {
        /** The app's private data folder (getDataDir). */
        public static final String dataDir = getDataDir(null) + File.separator;
    }

    /**
     * Same as getDataDir for the "data_saas" folder.
     */
    public static String getDataSaasDir(Context context) {
        if (context == null) {
            context = WwUtil.appContext;
        }
        try {
            return context.getDir("data_saas", 0).getPath();
        } catch (Throwable th) {
            return getDataRootPath() + "/app_data_saas";
        }
    }

    public static File getDefaultCacheDir() {
        // getDataColumn treats content paths inside this folder as unusable while PermissionHelper
        // restricts external access.
        return AppDirectory.getRootDir();
    }

    /**
     * Makes parent folders and an empty file when missing, and returns true for any existing path,
     * a folder included. The path needs a parent folder, since getParentFile is null for a bare
     * name.
     */
    public static boolean ensureFile(File file) throws IOException {
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            return file.createNewFile();
        }
        return true;
    }

    public static void putPathCache(String str, String str2) {
        pathCache.put(str, str2);
    }

    public static String getDecryptUri(String str) {
        // Source URI saved for a local copy path by saveDecryptUri; copyFileFromUri reads it to
        // copy the content again.
        return WwUtil.appContext.getSharedPreferences("decryptFileUri", 0).getString(str, "");
    }

    public static void saveDecryptUri(String str, String str2) {
        // Key is the copy's path, value the URI string; apply writes the preference file in the
        // background.
        WwUtil.appContext.getSharedPreferences("decryptFileUri", 0).edit().putString(str, str2).apply();
    }

    public static void removeDecryptUri(String str) {
        WwUtil.appContext.getSharedPreferences("decryptFileUri", 0).edit().remove(str).apply();
    }

    /** Makes the app cache's sub-directory of the given name, when it isn't there yet. */
    public static boolean prepareDirectory(String name) {
        return ensureDirectory(new File(getAppCachePath(name)));
    }

    /**
     * Static synchronized, so callers on different threads take turns on the class lock; an
     * existing folder returns true, and a failed mkdirs is logged before false is returned.
     */
    public static synchronized boolean ensureDirectory(File file) {
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        if (file.mkdirs()) {
            return true;
        }
        Logger7.log(6, "FileUtil_TAG", "mkdirs fail:" + file.getAbsolutePath());
        return false;
    }

    /**
     * Same as ensureFile, but any exception, including one from a path without parent, gives
     * false.
     */
    public static boolean createFileSafe(String str) {
        try {
            return ensureFile(new File(str));
        } catch (Throwable th) {
            return false;
        }
    }

    public static String getTbsLogDir() {
        return buildCachePath(-1, "tbslog/", "");
    }

    public static String getTbsLiveLogDir() {
        return buildCachePath(-1, "tencent/tbs_live_log/", WwUtil.appContext.getPackageName());
    }

    public static String getQQBrowserDir() {
        return buildCachePath(-1, "QQBrowser", null);
    }

    public static String getDefaultUriPath(Uri uri) {
        return "";
    }

    /**
     * Writes bArr to file, appending when z is true and replacing the content otherwise. Missing
     * files are created with their folders first, and a file that cannot be written gives false.
     * Stream errors reach the caller as IOException after the finally block closes the stream.
     */
    public static boolean writeFile(File file, byte[] bArr, boolean z) throws IOException {
        if (file == null || bArr == null) {
            return false;
        }
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        if (!file.canWrite()) {
            return false;
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file, z);
        try {
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
            return true;
        } finally {
            fileOutputStream.close();
        }
    }

    public static String getDecryptDir() {
        // Folder changeToExternalPath copies and decrypts private files into, e.g.
        // "<baseAppDir>filecache/decript/", or under "filecache/sm" in sm mode.
        return getBaseAppDir() + getFileCacheName() + "/decript/";
    }

    /**
     * Local path for a file or content URI, tried in order: the file URI's path; the photos
     * provider's last path segment; the provider's _data column through getDataColumn; the path
     * with "/external_path" swapped for the cache root; then the ids of storage, downloads and
     * media documents. getDataColumn may copy the content into the file cache, so a returned path
     * can be a new file there. Null when nothing yields a path.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            Logger2.error("FileUtil_TAG", "getFilePath : context is null or uri is null");
            return null;
        }
        String scheme = uri.getScheme();
        if (isEmptyString(scheme)) {
            Logger2.error("FileUtil_TAG", "input uri error. %s", uri);
            return null;
        }
        if (scheme.equalsIgnoreCase("file")) {
            Logger2.debug("FileUtil_TAG", "getFilePath : scheme is SCHEME_FILE");
            return uri.getPath();
        }
        if (scheme.equalsIgnoreCase("content")) {
            Logger2.debug("FileUtil_TAG", "getFilePath : scheme is SCHEME_CONTENT: " + uri.toString());
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            String filePath;
            try {
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION; a SecurityException here or in
                // the query is logged and the next step is tried.
                context.grantUriPermission(uri.getAuthority(), uri, 1);
                filePath = getDataColumn(context, uri, null, null);
            } catch (SecurityException e) {
                Logger2.error("FileUtil_TAG", "getFilePath : exception = " + e);
                filePath = null;
            }
            // A column value only counts when the file exists on disk.
            if (!isEmptyString(filePath) && fileExists(filePath)) {
                return filePath;
            }
            if (uri.getPath() != null) {
                String externalPath = uri.getPath().replace("/external_path", buildCachePath(-1, "", ""));
                if (!isEmptyString(externalPath) && fileExists(externalPath)) {
                    return externalPath;
                }
            }
            // Document ids look like "primary:Download/a.pdf", "raw:/storage/x.pdf" or "image:42";
            // the part before the colon picks how the rest is read.
            if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageUri(uri)) {
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    String str = split[0];
                    // "primary:Download/a.pdf" gives "<externalRoot>/Download/a.pdf" without an
                    // existence check; another volume id such as "1A2B-3C4D:x.pdf" gives
                    // "/storage/1A2B-3C4D/x.pdf" only when that file exists.
                    if ("primary".equalsIgnoreCase(str)) {
                        return getExternalRootDir() + "/" + split[1];
                    }
                    String storagePath = "/storage/" + str + "/" + split[1];
                    if (fileExists(storagePath)) {
                        return storagePath;
                    }
                    return null;
                }
                if (isDownloadsDocumentUri(uri)) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    String downloadPath = null;
                    try {
                        // A numeric id is looked up in the public downloads table; a non-numeric
                        // id makes Long.valueOf throw, which is caught so the raw form below can
                        // be tried.
                        downloadPath = getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId)), null, null);
                    } catch (Throwable th) {
                        // fall back to a raw document id below
                    }
                    if (StringUtils3.isNullOrEmpty(downloadPath)) {
                        String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                        // "raw:/storage/x.pdf" gives "/storage/x.pdf" when that file exists.
                        if ("raw".equalsIgnoreCase(split2[0]) && fileExists(split2[1])) {
                            return split2[1];
                        }
                        return null;
                    }
                    return downloadPath;
                }
                if (isMediaDocumentUri(uri)) {
                    String[] split3 = DocumentsContract.getDocumentId(uri).split(":");
                    String str2 = split3[0];
                    // The type picks the media table; any other type leaves the URI null, and
                    // getDataColumn, which catches its own errors, then gives null.
                    Uri uri2 = "image".equals(str2) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(str2) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : "audio".equals(str2) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                    String[] strArr = {split3[1]};
                    try {
                        // The media result is returned as it is, null included, without the
                        // existence check used above.
                        return getDataColumn(context, uri2, "_id=?", strArr);
                    } catch (Throwable th2) {
                        // reported as unknown below
                    }
                }
            }
        }
        // Reached for other schemes and for content URIs that no step resolved.
        Logger2.error("FileUtil_TAG", "unknown scheme");
        return null;
    }

    /**
     * Compares dotted numeric versions part by part as longs: "1.10" vs "1.9" gives 1, "2.0" vs
     * "2" gives 0 because trailing zero parts are ignored, "1.2" vs "1.2.1" gives -1. Every part
     * must parse as a long, else NumberFormatException reaches the caller; a null argument throws
     * as well.
     */
    public static int compareVersion(String str, String str2) {
        if (str.equals(str2)) {
            return 0;
        }
        String[] split = str.split("[.]");
        String[] split2 = str2.split("[.]");
        int min = Math.min(split.length, split2.length);
        int i = 0;
        long parseLong = 0;
        // Stops at the first differing part, leaving parseLong as the signed difference of that
        // part; equal shared parts leave it 0 and i at the shorter length.
        while (i < min && (parseLong = Long.parseLong(split[i]) - Long.parseLong(split2[i])) == 0) {
            i++;
        }
        // With equal shared parts, the longer version is greater only when one of its extra parts
        // is above zero.
        if (parseLong == 0) {
            for (int i2 = i; i2 < split.length; i2++) {
                if (Long.parseLong(split[i2]) > 0) {
                    return 1;
                }
            }
            while (i < split2.length) {
                if (Long.parseLong(split2[i]) > 0) {
                    return -1;
                }
                i++;
            }
            return 0;
        } else if (parseLong > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Folder for upgrade files, chosen from a GetAppDirType ordinal kept under "get_app_dir_type"
     * in "SP_UPGRADE_SETTING". Once UPGRADE is stored, upgradeRelativePath is returned. Otherwise
     * a current version newer than the saved lastVersion stores UPGRADE unless NEW_START is
     * already stored; any other case stores NEW_START and, for packages other than the default
     * one, appends "/" and the package name. Example: DEFAULT state, lastVersion "4.0", current
     * "4.1" store UPGRADE and give the plain path from then on.
     */
    public static String getAppDirPath() {
        String str = upgradeRelativePath;
        if (SharedPrefsManager.getPreferences("SP_UPGRADE_SETTING").getInt("get_app_dir_type", GetAppDirType.DEFAULT.ordinal()) == GetAppDirType.UPGRADE.ordinal()) {
            return str;
        }
        SharedPreferences userInfo = SharedPrefsManager.getPreferences("user_info");
        String str2 = null;
        if (userInfo != null) {
            str2 = userInfo.getString("lastVersion", null);
        }
        String currentVersion = WwUtil.getVersionName();
        // compareVersion throws on non-numeric version parts, and that exception reaches the
        // caller.
        if ((str2 != null && compareVersion(currentVersion, str2) > 0) && SharedPrefsManager.getPreferences("SP_UPGRADE_SETTING").getInt("get_app_dir_type", GetAppDirType.DEFAULT.ordinal()) != GetAppDirType.NEW_START.ordinal()) {
            SharedPrefsManager.edit3("SP_UPGRADE_SETTING").putInt("get_app_dir_type", GetAppDirType.UPGRADE.ordinal()).apply();
            return str;
        }
        // Written only when it changes; once NEW_START is stored, the upgrade branch above can no
        // longer be taken.
        if (SharedPrefsManager.getPreferences("SP_UPGRADE_SETTING").getInt("get_app_dir_type", GetAppDirType.DEFAULT.ordinal()) != GetAppDirType.NEW_START.ordinal()) {
            SharedPrefsManager.edit3("SP_UPGRADE_SETTING").putInt("get_app_dir_type", GetAppDirType.NEW_START.ordinal()).apply();
        }
        if (!WwUtil.packageName.equals("com.example.worklocal")) {
            return str + "/" + WwUtil.packageName;
        }
        return str;
    }

    /**
     * Cache path for a downloaded file, "<fileCache><vid>/<md5 of fileId>/<short name>", e.g.
     * fileId "abc" and "a.pdf" with vid 1001 give "<fileCache>1001/<md5 of abc>/a.pdf". With z
     * true the path WwFileCrypto.decryptFileToCache returns for it is given instead.
     */
    public static String getDownloadFilePath(String str, String str2, boolean z) {
        String md5Hex = md5Hex(str);
        String shortFileName = getShortFileName(str2);
        String buildDownloadPath = buildDownloadPath(getAppCachePath(getFileCacheName()), md5Hex, shortFileName);
        Log.d("FileUtil_TAG", "getDownloadFilePath fileId:" + str + ", fileName:" + str2 + ", encryptPath:" + buildDownloadPath + ", needDecrypt:" + z);
        if (z) {
            return WwFileCrypto.decryptFileToCache(str, buildDownloadPath);
        }
        return buildDownloadPath;
    }

    /**
     * VIEW intent for str through getShareUri, which may copy and decrypt the file first; flags 1
     * and 2 grant the receiver read and write access to the URI. A null or empty path gives a bare
     * Intent without data or action.
     */
    public static Intent getShareIntent(String str, String str2) {
        Intent intent = new Intent();
        if (str != null && str.length() > 0) {
            Uri shareUri = getShareUri(str);
            intent.setDataAndType(shareUri, str2);
            Logger7.debug("FileUtil_TAG", "getShareIntent", str, str2, shareUri.toString());
            intent.addFlags(1);
            intent.addFlags(2);
            intent.setAction("android.intent.action.VIEW");
        }
        return intent;
    }

    public static long getLastModified(String str) {
        // 0 for null; File.lastModified also gives 0 for a missing file, so both read as "no
        // time".
        if (str == null) {
            return 0L;
        }
        try {
            return new File(str).lastModified();
        } catch (Throwable th) {
            Logger7.warn("WwLog", th);
            return 0L;
        }
    }

    /**
     * 0 for null or a missing file, which File.length reports as 0; the result is logged either
     * way.
     */
    public static long getFileSize(String str) {
        long j = 0;
        if (str != null) {
            try {
                j = new File(str).length();
            } catch (Throwable th) {
                Logger7.warn("WwLog", th);
            }
        }
        Logger7.info("FileUtil_TAG", "getFileSize", str, Long.valueOf(j));
        return j;
    }

    /**
     * True only for a non-empty file that can be opened for reading; empty, missing or unopenable
     * files give false, and a null path throws inside the try and gives false.
     */
    public static boolean canAccessFile(String str) {
        try {
            if (new File(str).length() > 0) {
                new FileInputStream(str).close();
                return true;
            }
        } catch (Throwable th) {
            Logger3.error("FileUtil_TAG", "canAccessFile", th);
        }
        return false;
    }

    /**
     * Any failure, including a missing metadata value that parseInt rejects, gives 0. release runs
     * in every case, and an exception from it is rethrown unchecked through sneakyThrow, replacing
     * the return value.
     */
    public static int getVideoDuration(String str) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(str);
            return Integer.parseInt(mediaMetadataRetriever.extractMetadata(9));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }
    }

    /** Free space on the data partition below which the start warns that storage runs low. */
    private static final long LOW_STORAGE_BYTES = 100L * 1024 * 1024;

    /**
     * Compares free space on the data partition with LOW_STORAGE_BYTES, 104857600 bytes; a failed
     * query reports 0 and so gives false.
     */
    public static boolean hasEnoughStorage() {
        return getAvailablePhoneSize() >= LOW_STORAGE_BYTES;
    }

    /**
     * Free bytes on the data partition as available blocks times block size, e.g. 25600 blocks of
     * 4096 bytes give 104857600; any failure is logged and gives 0.
     */
    public static long getAvailablePhoneSize() {
        long j = 0L;
        try {
            File dataDirectory = Environment.getDataDirectory();
            if (dataDirectory != null) {
                StatFs statFs = new StatFs(dataDirectory.getPath());
                long blockSize;
                // The long getters exist from API 18; older systems use the int ones, which the
                // multiplication still widens to long.
                if (Build.VERSION.SDK_INT >= 18) {
                    blockSize = statFs.getBlockSizeLong();
                    j = statFs.getAvailableBlocksLong();
                } else {
                    blockSize = statFs.getBlockSize();
                    j = statFs.getAvailableBlocks();
                }
                j *= blockSize;
            }
        } catch (Throwable th) {
            Logger7.warn("FileUtil_TAG", "getAvailablePhoneStore: ", th);
        }
        Logger7.debug("store", "phone availableStore size:" + j);
        return j;
    }

    /**
     * Same computation as getAvailablePhoneSize over all blocks of the data partition.
     */
    public static long getTotalPhoneSize() {
        long j = 0L;
        try {
            File dataDirectory = Environment.getDataDirectory();
            if (dataDirectory != null) {
                StatFs statFs = new StatFs(dataDirectory.getPath());
                long blockSize;
                if (Build.VERSION.SDK_INT >= 18) {
                    blockSize = statFs.getBlockSizeLong();
                    j = statFs.getBlockCountLong();
                } else {
                    blockSize = statFs.getBlockSize();
                    j = statFs.getBlockCount();
                }
                j *= blockSize;
            }
        } catch (Throwable th) {
            Logger7.warn("FileUtil_TAG", "getTotalPhoneStore: ", th);
        }
        Logger7.debug("store", "phone totalSpare size:" + j);
        return j;
    }

    /**
     * Free bytes on AppDirectory's root folder, 0 when it is null or the query fails.
     */
    public static long getAvailableSdSize() {
        long j = 0L;
        try {
            File rootDir = AppDirectory.getRootDir();
            if (rootDir != null) {
                StatFs statFs = new StatFs(rootDir.getPath());
                long blockSize;
                if (Build.VERSION.SDK_INT >= 18) {
                    blockSize = statFs.getBlockSizeLong();
                    j = statFs.getAvailableBlocksLong();
                } else {
                    blockSize = statFs.getBlockSize();
                    j = statFs.getAvailableBlocks();
                }
                j *= blockSize;
            }
        } catch (Throwable th) {
            Logger7.warn("FileUtil_TAG", "getAvailableSdStore: ", th);
        }
        Logger7.debug("store", "sd availableStore size:", Long.valueOf(j));
        return j;
    }

    /**
     * Total bytes on AppDirectory's root folder, computed like getAvailableSdSize.
     */
    public static long getTotalSdSize() {
        long j = 0L;
        try {
            File rootDir = AppDirectory.getRootDir();
            if (rootDir != null) {
                StatFs statFs = new StatFs(rootDir.getPath());
                long blockSize;
                if (Build.VERSION.SDK_INT >= 18) {
                    blockSize = statFs.getBlockSizeLong();
                    j = statFs.getBlockCountLong();
                } else {
                    blockSize = statFs.getBlockSize();
                    j = statFs.getBlockCount();
                }
                j *= blockSize;
            }
        } catch (Throwable th) {
            Logger7.warn("FileUtil_TAG", "getTotalSdStore: ", th);
        }
        Logger7.debug("store", "sd totalSpare size:", Long.valueOf(j));
        return j;
    }

    /**
     * Compact size with one decimal: below 1024 a byte count ("512B"), below 1 MiB kilobytes (1536
     * gives "1.5k"), else megabytes (1572864 gives "1.5M"). The value is rounded to tenths before
     * formatting, and String.format uses the default locale's decimal mark.
     */
    public static String formatSizeShort(long j) {
        return j < 1024L ? String.format("%dB", Long.valueOf(j))
                : j < 1048576L ? String.format("%.1fk", Double.valueOf(Math.round(j / 1024.0F * 10.0F) / 10.0))
                : String.format("%.1fM", Double.valueOf(Math.round(j / 1.048576E06F * 10.0F) / 10.0));
    }

    /**
     * Whole units by integer division, so values are cut down rather than rounded: 1536 gives
     * "1k", 1048575 gives "1023k" and 1073741824 gives "1G".
     */
    public static String formatSizeInteger(long j) {
        return j < 1024L ? String.format("%dB", Long.valueOf(j))
                : j < 1048576L ? String.format("%dk", Long.valueOf(j / 1024L))
                : j < 1073741824L ? String.format("%dM", Long.valueOf(j / 1048576L))
                : String.format("%dG", Long.valueOf(j / 1073741824L));
    }

    /**
     * Size text with a unit letter: G with up to two decimals, M with one, K and B with none.
     * DecimalFormat rounds half to even, so both 1536 bytes (1.5 K) and 2560 bytes (2.5 K) print
     * "2K". A negative size keeps the size-unknown resource text with no unit.
     */
    public static String formatFileSize(double size) {
        String value = AppResources.getString(AppConfig.sizeUnknown);
        String unit;
        if (size >= 1.073741824E09) {
            double gb = size / 1.073741824E09;
            AppResources.formatString(AppConfig.sizeGb, gb);
            value = twoDecimalFormat.format(gb);
            unit = "G";
        } else if (size >= 1.048576E06) {
            double mb = size / 1.048576E06;
            AppResources.formatString(AppConfig.sizeMb, mb);
            value = oneDecimalFormat.format(mb);
            unit = "M";
        } else if (size >= 1024.0) {
            double kb = size / 1024.0;
            AppResources.formatString(AppConfig.sizeKb, kb);
            value = integerFormat.format(kb);
            unit = "K";
        } else if (size >= 0.0) {
            AppResources.formatString(AppConfig.sizeBytes, Math.round(size));
            value = integerFormat.format(size);
            unit = "B";
        } else {
            unit = "";
        }
        return StringUtils2.nullToEmpty(TextUtils.concat(value, unit));
    }

    /**
     * True when free space is at least 2 % of total space over the data partition and
     * AppDirectory's root together; e.g. 3 GB free of 100 GB gives 0.03 and true. When both totals
     * are 0 the ratio is 0 and the result false.
     */
    public static boolean isStoreAvailable() {
        float f;
        long availablePhoneSize = getAvailablePhoneSize();
        long totalPhoneSize = getTotalPhoneSize();
        long availableSdSize = getAvailableSdSize();
        long totalSdSize = getTotalSdSize();
        long j = totalSdSize + totalPhoneSize;
        if (j != 0) {
            f = ((float) (availableSdSize + availablePhoneSize)) / ((float) j);
        } else {
            f = 0.0f;
        }
        boolean z = f >= 0.02;
        Logger7.debug("FileUtil_TAG", "isavailableStoreOk ret: ", Boolean.valueOf(z), Float.valueOf(f), " availablePhoneStore: ", Long.valueOf(availablePhoneSize), " totalPhoneStore: ", Long.valueOf(totalPhoneSize), " availableSdStore: ", Long.valueOf(availableSdSize), " totalSdStore: ", Long.valueOf(totalSdSize));
        return z;
    }

    /**
     * Total bytes of plain files under str, recursing into subfolders; fileFilter applies at each
     * level, so a rejected folder's content is not counted. A plain file gives its own length, and
     * an empty or missing path gives 0.
     */
    public static long calculateSize(String str, FileFilter fileFilter) {
        long j = 0;
        if (!TextUtils.isEmpty(str)) {
            File file = new File(str);
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles(fileFilter);
                if (!WwUtil.isEmpty(listFiles)) {
                    for (File file2 : listFiles) {
                        if (file2 != null) {
                            if (file2.isDirectory()) {
                                j += calculateSize(file2.getAbsolutePath(), fileFilter);
                            } else {
                                j += file2.length();
                            }
                        }
                    }
                }
            } else {
                j = 0 + file.length();
            }
        }
        return j;
    }

    /**
     * Whole file as UTF-8 text, read in 1024-byte chunks; any IOException, such as a missing file,
     * is printed and gives "".
     */
    public static String readFileString(String str) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(str);
            byte[] bArr = new byte[1024];
            int read;
            while ((read = fileInputStream.read(bArr)) != -1) {
                byteArrayOutputStream.write(bArr, 0, read);
            }
            fileInputStream.close();
            byteArrayOutputStream.close();
            return new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                    byteArrayOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Guesses a file's charset. A byte-order mark in the first three bytes decides first; without
     * one, bytes are scanned until the first three-byte UTF-8 sequence, which gives UTF-8, or the
     * first byte that breaks UTF-8 there, which keeps GBK. Pure ASCII text, an empty file and any
     * error give GBK.
     */
    public static String detectTextEncoding(String str) {
        String charset = "GBK";
        byte[] bArr = new byte[3];
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(str));
            // mark lets reset return to the start after the three-byte peek; the 100-byte limit
            // covers it.
            bufferedInputStream.mark(100);
            if (bufferedInputStream.read(bArr, 0, 3) == -1) {
                return "GBK";
            }
            boolean hasBom = false;
            if (bArr[0] == -1 && bArr[1] == -2) {
                charset = "UTF-16LE";
                hasBom = true;
            } else if (bArr[0] == -2 && bArr[1] == -1) {
                charset = "UTF-16BE";
                hasBom = true;
            } else if (bArr[0] == -17 && bArr[1] == -69 && bArr[2] == -65) {
                charset = "UTF-8";
                hasBom = true;
            }
            bufferedInputStream.reset();
            if (!hasBom) {
                // without a BOM, a valid three-byte UTF-8 sequence marks the text as UTF-8
                while (true) {
                    int read = bufferedInputStream.read();
                    // The scan ends with GBK at end of file, at a byte of 240 or more, or at a
                    // continuation byte (128-191) with no lead byte before it.
                    if (read == -1 || read >= 240 || (128 <= read && read <= 191)) {
                        break;
                    }
                    // A two-byte lead (192-223) followed by a continuation byte is skipped and the
                    // scan goes on; otherwise it ends with GBK, e.g. bytes 214 then 208 stop here
                    // because 208 is not a continuation byte.
                    if (192 <= read && read <= 223) {
                        int read2 = bufferedInputStream.read();
                        if (128 <= read2 && read2 <= 191) {
                            continue;
                        }
                        break;
                    }
                    // A three-byte lead (224-239) ends the scan either way: two continuation bytes
                    // after it, e.g. 228, 184, 173, set UTF-8, anything else leaves GBK.
                    if (224 <= read && read <= 239) {
                        int read3 = bufferedInputStream.read();
                        if (128 <= read3 && read3 <= 191) {
                            int read4 = bufferedInputStream.read();
                            if (128 <= read4 && read4 <= 191) {
                                charset = "UTF-8";
                            }
                        }
                        break;
                    }
                }
            }
            bufferedInputStream.close();
            return charset;
        } catch (Exception e) {
            e.printStackTrace();
            return charset;
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Throwable th) {
                }
            }
        }
    }

    /**
     * Copies the descriptor's whole content to path str in 4096-byte chunks, replacing an existing
     * file. This call owns the descriptor and closes it on both success and failure; null returns
     * at once, and copy errors are logged, not thrown.
     */
    public static void copyFromDescriptor(ParcelFileDescriptor parcelFileDescriptor, String str) {
        if (parcelFileDescriptor == null) {
            return;
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            fileInputStream = new FileInputStream(fileDescriptor);
            byte[] bArr = new byte[4096];
            fileOutputStream = new FileOutputStream(str);
            while (true) {
                int read = fileInputStream.read(bArr, 0, 4096);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            fileInputStream.close();
            parcelFileDescriptor.close();
        } catch (Exception e) {
            Logger7.log(6, "FileUtil_TAG", "copyFile from ParcelFileDescriptor: " + e.getMessage());
        } finally {
            try {
                parcelFileDescriptor.close();
            } catch (IOException e) {
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Uploads the coverage file on a TaskExecutor2 worker: takes a pooled HttpUtil, posts the file
     * with device and account fields under a fresh name from getLogFileName, and deletes the file
     * on HTTP 200. Each outcome (no connection, missing file, success, failure code) shows a
     * toast, and the connection goes back to the pool in finally, null included.
     */
    public static void uploadPerformanceLog() {
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                HttpUtil httpUtil = null;
                try {
                    httpUtil = HttpUtilPool.getInstance().acquire("https://upload.example/cgi-bin/log_upload?inputc=utf-8&outputc=utf-8&func=PerformanceLogSaveLocal");
                    if (httpUtil == null) {
                        ToastUtil2.show("获取可用HTTP连接失败", 1);
                    } else {
                        File covFile = FileUtil.getCovFile();
                        if (covFile != null) {
                            String logFileName = FileUtil.getLogFileName();
                            Map map = new HashMap<>();
                            map.put("name", "UploadFile");
                            map.put("filename", logFileName);
                            map.put("os", WwUtil.getSystemVersion());
                            map.put("device", WwUtil.deviceModel);
                            map.put("deviceid", WwUtil.getDeviceId());
                            map.put("clitime", "1");
                            map.put("appid", "YOUR_APP_ID");
                            map.put("authtype", "1");
                            map.put("appversion", WwUtil.getVersionName());
                            map.put("platform", "1");
                            map.put("channelid", "10020");
                            map.put("vid", "" + AccountManager.getVid());
                            httpUtil.connect();
                            // The whole file is read into memory before posting.
                            httpUtil.postFile(map, new UploadPart(logFileName, FileUtil.readFileBytes(covFile), "UploadFile", "text/plain"));
                            int responseCode = httpUtil.getResponseCode();
                            if (200 == responseCode) {
                                FileUtil.deleteFile(FileUtil.getCovFileName());
                                ToastUtil2.show("覆盖率文件上传成功", 1);
                                Logger7.log(4, "FileUtil_TAG", "覆盖率文件上传成功," + covFile.getName() + ", " + logFileName);
                                return;
                            }
                            ToastUtil2.show("覆盖率文件上传失败", 1);
                            Logger7.log(4, "FileUtil_TAG", "覆盖率文件上传失败," + responseCode + ", " + covFile.getName());
                            return;
                        }
                        ToastUtil2.show("未找到覆盖率文件", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    HttpUtilPool.getInstance().release(httpUtil);
                }
            }
        });
    }

    /**
     * Uploads the call-chain file like uploadPerformanceLog, with a request id in the URL, the
     * current Unix seconds as client time and "localchain" as device; on HTTP 200 the file is
     * deleted through its File object.
     */
    public static void uploadCallChain() {
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                HttpUtil httpUtil = null;
                try {
                    // elapsedRealtime milliseconds make the request id differ between uploads
                    // within one boot.
                    String str2 = "" + SystemClock.elapsedRealtime();
                    String str3 = "https://upload.example/cgi-bin/log_upload?outputf=json&inputc=utf-8&outputc=utf-8&func=LogUploadNSid&rid=" + str2;
                    httpUtil = HttpUtilPool.getInstance().acquire(str3);
                    if (httpUtil == null) {
                        ToastUtil2.show("获取可用HTTP连接失败", 1);
                    } else {
                        File chainFileOrNull = FileUtil.getChainFileOrNull();
                        if (chainFileOrNull != null) {
                            String chainFileName = FileUtil.getChainFileName();
                            Map map = new HashMap<>();
                            map.put("name", "UploadFile");
                            map.put("filename", chainFileName);
                            map.put("os", WwUtil.getSystemVersion());
                            map.put("device", "localchain");
                            map.put("deviceid", WwUtil.getDeviceId());
                            map.put("clitime", "" + System.currentTimeMillis() / 1000L);
                            map.put("appid", "YOUR_APP_ID");
                            map.put("authtype", "1");
                            map.put("appversion", WwUtil.getVersionName());
                            map.put("platform", "1");
                            map.put("channelid", "10020");
                            map.put("vid", "" + AccountManager.getVid());
                            httpUtil.connect();
                            httpUtil.postFile(map, new UploadPart(chainFileName, FileUtil.readFileBytes(chainFileOrNull), "UploadFile", "text/plain"));
                            int responseCode = httpUtil.getResponseCode();
                            if (200 == responseCode) {
                                ToastUtil2.show("调用链文件上传成功", 1);
                                Logger7.log(4, "FileUtil_TAG", "调用链文件上传成功, file.getName():" + chainFileOrNull.getName() + ", fileName:" + chainFileName + ", callchainReportUrl:" + str3);
                                chainFileOrNull.delete();
                                return;
                            }
                            ToastUtil2.show("调用链文件上传失败," + responseCode, 1);
                            Logger7.log(4, "FileUtil_TAG", "调用链文件上传失败," + responseCode + ", file.getName():" + chainFileOrNull.getName() + ", fileName:" + chainFileName + ", callchainReportUrl:" + str3);
                            return;
                        }
                        ToastUtil2.show("未找到调用链文件", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    HttpUtilPool.getInstance().release(httpUtil);
                }
            }
        });
    }

    /**
     * Copies asset str to a files-folder file of the same name; see copyAssetTo.
     */
    public static String copyAssetFile(Context context, String str, boolean z) {
        return copyAssetTo(context, str, str, z);
    }

    /**
     * Copies asset str2 to "<dataRoot>/files/<str>" and returns str, the destination name rather
     * than the full path, or null on failure. An existing copy is kept and reused unless z asks to
     * overwrite it.
     */
    public static String copyAssetTo(Context context, String str, String str2, boolean z) {
        Logger7.info("FileUtil_TAG", "copyAssetsFileTo desFileName = " + str + "srcFileName =" + str2);
        String filePath = getFilePathInFilesDir(str);
        Logger7.info("FileUtil_TAG", "copyAssetsFileTo path = " + filePath);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // Only the parent folders are made here; FileOutputStream creates the file itself
                // below.
                file.getParentFile().mkdirs();
            }
            if (file.exists() && !z) {
                return str;
            }
            if (z) {
                file.delete();
                file = new File(filePath);
            }
            Logger7.debug("FileUtil_TAG", str2);
            inputStream = context.getResources().getAssets().open(str2, 2);
            // Sizes the buffer from available() and fills it with one read call, so the whole
            // asset is held in memory at once.
            byte[] bArr = new byte[inputStream.available()];
            inputStream.read(bArr, 0, inputStream.available());
            inputStream.close();
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bArr);
            return str;
        } catch (Throwable th) {
            Logger7.warn("FileUtil_TAG", "getCommonFilePath", th);
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                Logger7.warn("asset_copy", e);
            }
        }
    }

    /**
     * Same copy as copyAssetTo with str as the full destination path and the application context;
     * returns str, or null on failure.
     */
    public static String copyAssetToPath(String str, String str2, boolean z) {
        Context context = AppResources.context;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(str);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            if (file.exists() && !z) {
                return str;
            }
            if (z) {
                file.delete();
                file = new File(str);
            }
            inputStream = context.getResources().getAssets().open(str2, 2);
            byte[] bArr = new byte[inputStream.available()];
            inputStream.read(bArr, 0, inputStream.available());
            inputStream.close();
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bArr);
            return str;
        } catch (Exception e) {
            Logger7.warn("FileUtil_TAG", "getCommonFilePath", e);
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                Logger7.warn("asset_copy", e);
            }
        }
    }

    /**
     * Trims folder str down to i entries by deleting the length - i oldest, e.g. 12 entries and i
     * = 10 delete the two oldest; equal counts delete none, and a missing folder lists as 0
     * entries.
     */
    public static void trimDirectoryFiles(String str, int i) {
        File file = new File(str);
        File[] listFiles = file.listFiles();
        int length = listFiles != null ? listFiles.length : 0;
        if (length >= i) {
            deleteOldestFiles(file.getAbsolutePath(), length - i);
        }
    }

    /**
     * Copies folder str into str2 and, only when every copy succeeded, deletes the direct children
     * of str through clearDirectory; str itself stays.
     */
    public static boolean deleteCopiedDir(String str, String str2) {
        if (copyDir(str, str2)) {
            return clearDirectory(new File(str));
        }
        return false;
    }

    public static boolean copyDir(String str, String str2) {
        return copyDirWithPrefix(str, "", str2);
    }

    /**
     * Copies folder str into str3, making target folders as needed; str2 is a prefix put before
     * each top-level name, e.g. "bak_" copies "a.txt" to "<str3>/bak_a.txt". Deeper levels go
     * through copyDir without a prefix. The first failing entry stops the copy and returns false,
     * leaving what was copied; a missing source gives false.
     */
    public static boolean copyDirWithPrefix(String str, String str2, String str3) {
        File file = new File(str);
        if (file.exists() && file.isDirectory()) {
            File file2 = new File(str3);
            if (!file2.exists() || !file2.isDirectory()) {
                file2.mkdirs();
            }
            String[] list = file.list();
            if (list != null) {
                for (String str4 : list) {
                    File file3 = new File(file, str4);
                    String absolutePath = new File(file2, str2 + str4).getAbsolutePath();
                    String absolutePath2 = file3.getAbsolutePath();
                    if (file3.isDirectory()) {
                        if (!copyDir(absolutePath2, absolutePath)) {
                            Logger7.warn("FileUtil_TAG", "copyDir copyDir false", " srcPath: ", absolutePath2, " destPath: ", absolutePath, fileExists(absolutePath2), fileExists(absolutePath));
                            return false;
                        }
                    } else if (!copyFile(absolutePath2, absolutePath)) {
                        Logger7.warn("FileUtil_TAG", "copyDir copyFile false", " srcPath: ", absolutePath2, " destPath: ", absolutePath, fileExists(absolutePath2), fileExists(absolutePath));
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        Logger7.warn("FileUtil_TAG", "copyDir oDir.exists false ", file);
        return false;
    }

    public static boolean isDirectoryPath(String str) {
        // True only for a non-empty path that names an existing folder.
        return str != null && !"".equals(str) && new File(str).isDirectory();
    }

    /**
     * False for null, empty or missing paths, and for any exception from the File check.
     */
    public static boolean fileExists(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }
        try {
            return new File(str).exists();
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Deletes a file under the files folder by relative path; exceptions are logged and give
     * false.
     */
    public static boolean deleteInternalFile(String str) {
        String str2 = AppResources.context.getFilesDir().getPath() + "/" + str;
        Logger7.debug("gray", "deletFile path= " + str2);
        try {
            return new File(str2).delete();
        } catch (Exception e) {
            Logger7.debug("gray", "Excepiton msg =", e.getMessage());
            return false;
        }
    }

    /**
     * Streams the whole file into outputStream with one FileChannel.transferTo call. The channel
     * from Channels.newChannel closes its stream when closed, so once that channel exists
     * outputStream is closed on return. A blank path or null stream gives false.
     */
    public static boolean copyFileToStream(String str, OutputStream outputStream) {
        if (StringUtil3.isEmptyOrBlank(str, true) || outputStream == null) {
            return false;
        }
        FileInputStream fileInputStream = null;
        FileChannel fileChannel = null;
        WritableByteChannel writableByteChannel = null;
        boolean copied = false;
        try {
            fileInputStream = new FileInputStream(str);
            fileChannel = fileInputStream.getChannel();
            writableByteChannel = Channels.newChannel(outputStream);
            fileChannel.transferTo(0L, fileChannel.size(), writableByteChannel);
            copied = true;
        } catch (Throwable th) {
            Logger7.warn("FileUtil_TAG", "copyFile2", th);
        } finally {
            try {
                if (fileChannel != null) {
                    fileChannel.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (writableByteChannel != null) {
                    writableByteChannel.close();
                }
            } catch (Exception e) {
                Logger7.warn("WwLog", e);
            }
        }
        return copied;
    }

    /**
     * Copies file str to str2 with one transferTo call, creating str2's folders and replacing its
     * content; false for blank paths, a missing source or any error, which is logged.
     */
    public static boolean copyFile(String str, String str2) {
        if (StringUtil3.isEmptyOrBlank(str, true) || StringUtil3.isEmptyOrBlank(str2, true) || !fileExists(str)) {
            return false;
        }
        FileInputStream fileInputStream = null;
        FileChannel fileChannel = null;
        FileOutputStream fileOutputStream = null;
        FileChannel outChannel = null;
        boolean copied = false;
        try {
            File file = new File(str2);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fileInputStream = new FileInputStream(str);
            fileChannel = fileInputStream.getChannel();
            File file2 = new File(str2);
            fileOutputStream = new FileOutputStream(file2);
            outChannel = fileOutputStream.getChannel();
            fileChannel.transferTo(0L, fileChannel.size(), outChannel);
            copied = true;
        } catch (Throwable th) {
            Logger7.warn("FileUtil_TAG", "copyFile", th);
        } finally {
            try {
                if (fileChannel != null) {
                    fileChannel.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                Logger7.warn("WwLog", e);
            }
        }
        return copied;
    }

    /**
     * Writes bitmap as PNG to str, replacing an older file; the quality argument is ignored for
     * lossless PNG. A flush error is only logged, so the result then depends on close.
     */
    public static boolean saveBitmap(Bitmap bitmap, String str) {
        if (bitmap == null) {
            return false;
        }
        try {
            File file = new File(str);
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                try {
                    fileOutputStream.flush();
                } catch (IOException e) {
                    Logger7.warn("FileUtil_TAG", "saveBitmap_IO_Erro", e);
                }
                try {
                    fileOutputStream.close();
                    return true;
                } catch (IOException e2) {
                    Logger7.warn("FileUtil_TAG", "saveBitmap_getpath_Erro", e2);
                    return false;
                }
            } catch (FileNotFoundException e3) {
                Logger7.warn("FileUtil_TAG", "saveBitmap_Erro", e3);
                return false;
            }
        } catch (Exception e4) {
            Logger7.warn("FileUtil_TAG", "save bitmap error: ", e4);
            return false;
        }
    }

    /**
     * str is the text and str2 the destination path. The text is written as UTF-8 over any older
     * content; errors are printed and give false.
     */
    public static boolean writeStringToFile(String str, String str2) {
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(str2);
            if (!file.exists()) {
                new File(file.getParent()).mkdirs();
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(str.getBytes(StandardCharsets.UTF_8));
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static boolean writeFileBytes(String str, byte[] bArr) {
        // Replaces the file's content; see writeFileBytesMode.
        return writeFileBytesMode(str, bArr, false);
    }

    /**
     * Writes bArr to str, appending when z is true; missing files get their folders made first,
     * and an unwritable file gives false. Errors are logged and give false, and the finally block
     * closes the stream in both cases.
     */
    public static boolean writeFileBytesMode(String str, byte[] bArr, boolean z) {
        File file = new File(str);
        if (bArr == null) {
            return false;
        }
        Logger7.debug("FileUtil_TAG", "write file name = " + file.getPath());
        FileOutputStream fileOutputStream = null;
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            if (!file.canWrite()) {
                return false;
            }
            fileOutputStream = new FileOutputStream(file, z);
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
        } catch (Exception e) {
            // errors are logged and the call reports failure
            Logger7.warn("FileUtil_TAG", "writeFile error ", e.getMessage());
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return true;
    }

    /**
     * Stores str2 in a file named by the MD5 of key str under the webview KV folder and returns
     * that MD5 name, or "" for an empty key or a write exception.
     */
    public static String writeWebviewKv(String str, String str2) {
        String encodeFileKey = encodeFileKey(str);
        if (StringUtil3.isEmpty(encodeFileKey)) {
            return "";
        }
        try {
            writeFileBytes(getWebviewKvPath(encodeFileKey), str2.getBytes());
            return encodeFileKey;
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * MD5 of the key's bytes in the platform charset; a key StringUtil3 counts as empty gives "".
     */
    public static String encodeFileKey(String str) {
        if (StringUtil3.isEmpty(str)) {
            return "";
        }
        return Md5Util.md5(str.getBytes());
    }

    /**
     * Last path segment without its last extension: "/a/b.tar.gz" gives "b.tar", "/a.b/c" gives
     * "c", and ".bashrc" gives "" because its only dot is the first character.
     */
    public static String getFileNameNoExt(String str) {
        if (str == null || str.length() <= 0) {
            return "";
        }
        int length = str.length() - 1;
        while (true) {
            if (length < 0) {
                break;
            } else if (str.charAt(length) == '/') {
                str = str.substring(length + 1);
                break;
            } else {
                length--;
            }
        }
        int length2 = str.length() - 1;
        while (true) {
            if (length2 < 0) {
                return str;
            }
            if (str.charAt(length2) == '.') {
                return str.substring(0, length2);
            }
            length2--;
        }
    }

    /**
     * Cuts at the last dot anywhere in the string, folders included: "/a/b.txt" gives "/a/b",
     * while "/a.b/c" gives "/a".
     */
    public static String removeExtension(String str) {
        if (str == null || str.length() <= 0) {
            return "";
        }
        for (int i = str.length() - 1; i >= 0; i--) {
            if (str.charAt(i) == '.') {
                str = str.substring(0, i);
                break;
            }
        }
        return str;
    }

    public static byte[] readFileBytesOf(String str) {
        // Null for a null or missing path; otherwise readFileBytes(File) reads the whole file.
        if (str == null) {
            return null;
        }
        File file = new File(str);
        if (!file.exists()) {
            return null;
        }
        return readFileBytes(file);
    }

    public static byte[] readFileBytes(String str) {
        return readFileBytesOf(str);
    }

    /**
     * Saves text in the platform charset as the app-private file str, a bare name; see
     * writePhoneFile.
     */
    public static boolean writePhoneText(String str, String str2) {
        return writePhoneFile(str, str2.getBytes());
    }

    /**
     * str is the path and str2 the text.
     */
    public static boolean writeFileText(String str, String str2) {
        if (str2 == null) {
            return false;
        }
        writeFileBytes(str, str2.getBytes());
        return true;
    }

    /**
     * Little-endian: byte 0 holds the lowest 8 bits, e.g. 258 gives {2, 1, 0, 0, 0, 0, 0, 0};
     * bytesToLongLE reverses it.
     */
    public static byte[] longToBytes(long j) {
        byte[] bArr = new byte[8];
        for (int i = 0; i < 8; i++) {
            bArr[i] = (byte) ((j >> (i * 8)) & 255);
        }
        return bArr;
    }

    /**
     * Little-endian like longToBytes, e.g. 258 gives {2, 1, 0, 0}; writeEncryptedFile uses it for
     * its length header.
     */
    public static byte[] intToBytes(int i) {
        byte[] bArr = new byte[4];
        for (int i2 = 0; i2 < 4; i2++) {
            bArr[i2] = (byte) ((i >> (i2 * 8)) & 255);
        }
        return bArr;
    }

    /**
     * Stores j as eight little-endian bytes in a private file; readLongFromFile reads it back.
     */
    public static boolean writeLongFile(String str, long j) {
        return writePhoneFile(str, longToBytes(j));
    }

    /**
     * Stores i as four little-endian bytes in a private file; readIntFromFile reads it back.
     */
    public static boolean writeIntFile(String str, int i) {
        return writePhoneFile(str, intToBytes(i));
    }

    /**
     * Writes bArr as the app-private file str, replacing older content; mode 0 is
     * Context.MODE_PRIVATE. openFileOutput rejects names containing a path separator, which the
     * generic catch turns into false.
     */
    public static boolean writePhoneFile(String str, byte[] bArr) {
        if (str == null || bArr == null) {
            return false;
        }
        Logger7.verbose("FileUtil_TAG", "writePhoneFile file name =" + str);
        OutputStream outputStream = null;
        try {
            outputStream = AppResources.context.openFileOutput(str, 0);
            outputStream.write(bArr);
            return true;
        } catch (FileNotFoundException e) {
            Logger7.warn("FileUtil_TAG", "FileNotFoundException + " + e.getMessage());
            return false;
        } catch (Exception e2) {
            Logger7.warn("FileUtil_TAG", "IOException + " + e2.getMessage());
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e3) {
                }
            }
        }
    }

    /**
     * Writes bArr after a five-byte header: four little-endian length bytes, then one fixed marker
     * byte, then each data byte XORed with a fixed mask. The XOR is done in place, so the caller's
     * array is changed. Arrays shorter than two bytes, a null file or an unwritable file give
     * false; z appends instead of replacing.
     */
    public static boolean writeEncryptedFile(File file, byte[] bArr, boolean z) throws IOException {
        if (file == null || bArr == null || bArr.length < 2) {
            return false;
        }
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        if (!file.canWrite()) {
            return false;
        }
        for (int i = 0; i < bArr.length; i++) {
            bArr[i] = (byte) (bArr[i] ^ 161);
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file, z);
        try {
            byte[] intToBytes = intToBytes(bArr.length);
            fileOutputStream.write(intToBytes, 0, 4);
            // The length bytes are already written, so the array's first slot is reused for the
            // marker byte.
            intToBytes[0] = -95;
            fileOutputStream.write(intToBytes, 0, 1);
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
            return true;
        } finally {
            fileOutputStream.close();
        }
    }

    /**
     * Case-sensitive suffix match, so "A.MP4" is not matched here although getFileType, which
     * lowercases first, calls it video; a null name throws.
     */
    public static boolean isVideoFile(String str) {
        return str.endsWith(".mov") || str.endsWith(".mp4") || str.endsWith(".avi") || str.endsWith(".wmv") || str.endsWith(".rmvb") || str.endsWith(".3gp") || str.endsWith(".m4v") || str.endsWith(".rm") || str.endsWith(".mpg") || str.endsWith(".mkv") || str.endsWith(".f4v") || str.endsWith(".asf") || str.endsWith(".asx") || str.endsWith(".mpeg") || str.endsWith(".mpe") || str.endsWith(".dat") || str.endsWith(".vob") || str.endsWith(".flv");
    }

    /**
     * Whole file in one array sized by available(), which for a local file is its length, filled
     * with one read call. Null for null or missing files; after an error the array made so far, or
     * null, is returned once logged.
     */
    public static byte[] readFileBytes(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        byte[] bArr = null;
        try {
            fileInputStream = new FileInputStream(file);
            bArr = new byte[fileInputStream.available()];
            fileInputStream.read(bArr);
        } catch (Exception e) {
            Logger7.warn("FileUtil_TAG", e.getMessage());
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                    Logger7.warn("FileUtil_TAG", e2.getMessage());
                }
            }
        }
        return bArr;
    }

    /**
     * Reads the app-private file str the same way as readFileBytes(File); a missing file is logged
     * and gives null.
     */
    public static byte[] readPrivateFileBytes(String str) {
        Logger7.verbose("FileUtil_TAG", "read data from file " + str);
        if (str == null) {
            return null;
        }
        FileInputStream fileInputStream = null;
        byte[] bArr = null;
        try {
            fileInputStream = AppResources.context.openFileInput(str);
            bArr = new byte[fileInputStream.available()];
            fileInputStream.read(bArr);
        } catch (Exception e) {
            Logger7.warn("FileUtil_TAG", e.getMessage());
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                }
            }
        }
        return bArr;
    }

    public static int readIntFromFile(String str) {
        // -1 when the file is missing or under four bytes; the file is expected to hold the four
        // bytes writeIntFile wrote.
        return bytesToIntLE(readPrivateFileBytes(str));
    }

    public static long readLongFromFile(String str) {
        // 0 when the file is missing or under eight bytes.
        return bytesToLongLE(readPrivateFileBytes(str));
    }

    /**
     * Reads up to i bytes from offset j; a short read near the end gives a shorter array, e.g. a
     * 100-byte file, j = 90 and i = 20 give 10 bytes. At or past the end read returns -1,
     * Arrays.copyOf then throws, and the catch gives null, as it does for a missing file.
     */
    public static byte[] readRandomBytes(String str, long j, int i) {
        File file = new File(str);
        byte[] bArr = new byte[i];
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            randomAccessFile.seek(j);
            int read = randomAccessFile.read(bArr, 0, i);
            if (read < i) {
                return Arrays.copyOf(bArr, read);
            }
            return bArr;
        } catch (Exception e) {
            Logger7.warn("FileUtil_TAG", "Exception. randomReadFile()...", e);
            return null;
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e2) {
                    Logger7.warn("FileUtil_TAG", "Close RandomFile Exception. ", e2);
                }
            }
        }
    }

    /**
     * Reads to the end in 1024-byte chunks; unlike readFileBytes, errors reach the caller.
     */
    public static byte[] readAllBytes(File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[1024];
        while (true) {
            int read = fileInputStream.read(bArr);
            if (read <= 0) {
                fileInputStream.close();
                byteArrayOutputStream.close();
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(bArr, 0, read);
        }
    }

    /**
     * Reads up to the first 12 bytes, enough for every header check below, since the WebP check
     * looks at bytes 8-11. A read error is swallowed, and zero bytes read, from an empty file or a
     * failed read, throw a Throwable instead of returning an empty array.
     */
    public static byte[] readHeaderBytes(File file) throws Throwable {
        FileInputStream fileInputStream = new FileInputStream(file);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[12];
        int i = 0;
        try {
            i = fileInputStream.read(bArr);
            if (i > 0) {
                byteArrayOutputStream.write(bArr, 0, i);
            }
        } catch (Throwable th) {
        } finally {
            fileInputStream.close();
            byteArrayOutputStream.close();
        }
        if (i > 0) {
            return byteArrayOutputStream.toByteArray();
        }
        throw new Throwable("file is too small, no enough bytes can be fetched");
    }

    public static byte[] readHeaderBytesOf(String str) {
        // Header bytes of path str, or null when it is missing, empty or unreadable.
        if (!fileExists(str)) {
            return null;
        }
        try {
            return readHeaderBytes(new File(str));
        } catch (Throwable th) {
            return null;
        }
    }

    public static boolean isGifHeader(byte[] bArr) {
        // Compares the first three bytes as text with "GIF".
        if (bArr == null || bArr.length < 3) {
            return false;
        }
        return "GIF".equals(new String(new byte[]{bArr[0], bArr[1], bArr[2]}));
    }

    public static boolean isPngHeader(byte[] bArr) {
        // Reads bytes 0-3 and 4-7 as big-endian ints and compares each with a fixed value; fewer
        // than eight bytes give false.
        return bArr != null && bArr.length >= 8 && -1991225785 == bytesToIntBE(new byte[]{bArr[0], bArr[1], bArr[2], bArr[3]}) && 218765834 == bytesToIntBE(new byte[]{bArr[4], bArr[5], bArr[6], bArr[7]});
    }

    public static boolean isJpegHeader(byte[] bArr) {
        // First two bytes as an unsigned big-endian short, compared with a fixed value.
        return bArr != null && bArr.length >= 2 && 65496 == bytesToShortBE(new byte[]{bArr[0], bArr[1]});
    }

    public static boolean isGifFile(String str) {
        return isGifHeader(readHeaderBytesOf(str));
    }

    public static boolean isRiffHeader(byte[] bArr) {
        // First four bytes as text against "RIFF"; isWebpHeader checks a different slot.
        if (bArr == null || bArr.length < 4) {
            return false;
        }
        return "RIFF".equals(new String(new byte[]{bArr[0], bArr[1], bArr[2], bArr[3]}));
    }

    public static boolean isWebpHeader(byte[] bArr) {
        // Only bytes 8-11 are compared, so the RIFF check of bytes 0-3 is a separate call.
        return bArr != null && bArr.length >= 12 && 1464156752 == bytesToIntBE(new byte[]{bArr[8], bArr[9], bArr[10], bArr[11]});
    }

    public static boolean isBmpHeader(byte[] bArr) {
        // Same two-byte comparison as isJpegHeader with another fixed value.
        return bArr != null && bArr.length >= 2 && 16973 == bytesToShortBE(new byte[]{bArr[0], bArr[1]});
    }

    /**
     * Little-endian int; -1 for null or under four bytes. All bytes are ORed in, and int shifts
     * use only the low five bits of the distance, so a fifth byte lands on bits 0-7 again: {1, 0,
     * 0, 0, 2} gives 3.
     */
    public static int bytesToIntLE(byte[] bArr) {
        if (bArr == null || bArr.length < 4) {
            return -1;
        }
        int i = 0;
        for (int i2 = 0; i2 < bArr.length; i2++) {
            i |= (bArr[i2] & 255) << (i2 * 8);
        }
        return i;
    }

    /**
     * Little-endian long; 0 for null or under eight bytes. Long shifts use the low six bits of the
     * distance, so a ninth byte wraps onto the lowest bits.
     */
    public static long bytesToLongLE(byte[] bArr) {
        long j = 0;
        if (bArr != null && bArr.length >= 8) {
            for (int i = 0; i < bArr.length; i++) {
                j |= ((long) (bArr[i] & 255)) << (i * 8);
            }
        }
        return j;
    }

    /**
     * Big-endian int from the first four bytes, e.g. {0x12, 0x34, 0x56, 0x78} gives 0x12345678;
     * each mask cuts off the sign bits a negative byte brings in. Under four bytes gives 0.
     */
    public static int bytesToIntBE(byte[] bArr) {
        if (bArr.length < 4) {
            return 0;
        }
        return ((bArr[0] << 24) & (-16777216)) | 0 | ((bArr[1] << 16) & 16711680) | ((bArr[2] << 8) & 65280) | (bArr[3] & 255);
    }

    /**
     * Unsigned big-endian 16-bit value: {1, 2} gives 258 and {-1, -1} gives 65535; under two bytes
     * gives 0.
     */
    public static int bytesToShortBE(byte[] bArr) {
        if (bArr.length < 2) {
            return 0;
        }
        return ((bArr[1] & 255) | ((bArr[0] << 8) | 0)) & 65535;
    }

    /**
     * Caps a size at 2^31 bytes with Guava's Longs.min, and 0 also maps to that cap: 5 stays 5, 0
     * and 3000000000 both become 2147483648.
     */
    public static long capFileSize(long j) {
        return Longs.min(j == 0 ? 2147483648L : j, 2147483648L);
    }

    /**
     * Lowercases, then matches five image suffixes; getFileType's image group lists more.
     */
    public static boolean isImageFile(String str) {
        if (str == null) {
            return false;
        }
        String lowerCase = str.toLowerCase();
        return lowerCase.endsWith(".jpg") || lowerCase.endsWith(".jpeg") || lowerCase.endsWith(".gif") || lowerCase.endsWith(".png") || lowerCase.endsWith(".bmp");
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Deletes the direct children of file once each and returns true when the listing worked,
     * whatever the deletes gave; File.delete leaves a subfolder that has content.
     */
    public static boolean clearDirectory(File file) {
        if (file == null || !file.exists() || !file.isDirectory()) {
            return false;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return false;
        }
        for (int i = 0; i < listFiles.length; i++) {
            listFiles[i].delete();
        }
        return true;
    }

    /**
     * Moves a plain file, making the target's folders first; false for a missing source or a
     * folder, and File.renameTo also gives false across file systems.
     */
    public static boolean renameFile(String str, String str2) {
        File file = new File(str);
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        File file2 = new File(str2);
        if (!file2.getParentFile().exists()) {
            file2.getParentFile().mkdirs();
        }
        return file.renameTo(file2);
    }

    /**
     * Shortens a file name to fit i2 lines of i dp at text size f while keeping its end: the two
     * characters before the last dot and the extension stay, the rest is cut with an ellipsis.
     * E.g. "quarterly_report_final.pdf" keeps "al.pdf". Names whose last dot is at index 3 or
     * less, and names that fit, are returned unchanged. textPaint's text size is set to f as a
     * side effect.
     */
    public static CharSequence ellipsizeFileName(CharSequence charSequence, TextPaint textPaint, float f, int i, int i2) {
        if (charSequence == null || charSequence.length() <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(charSequence);
        int lastIndexOf = sb.lastIndexOf(".");
        if (lastIndexOf <= 3) {
            return charSequence;
        }
        textPaint.setTextSize(f);
        float measureText = textPaint.measureText(sb.toString());
        int maxWidth = AppResources.dpToPx(i);
        if (measureText < maxWidth) {
            return charSequence;
        }
        int i3 = lastIndexOf - 2;
        String suffix = sb.substring(i3);
        // Width left for the head: the total of i2 lines minus the widths of "..." and the kept
        // suffix.
        CharSequence head = TextUtils.ellipsize(sb.substring(0, i3), textPaint,
                maxWidth * i2 - (textPaint.measureText("...") + textPaint.measureText(new StringBuilder((CharSequence) suffix).toString())),
                TextUtils.TruncateAt.END);
        return new StringBuilder().append(head).append((CharSequence) suffix).toString();
    }

    public static String getShareDir() {
        // Files shared out through getShareUri are copied here first.
        return getFilesDirPath() + "/share/";
    }

    public static Uri getShareUri(String str) {
        String changeToExternalPath = changeToExternalPath(str);
        if (Build.VERSION.SDK_INT < 24) {
            return Uri.fromFile(new File(changeToExternalPath));
        }
        if (!changeToExternalPath.startsWith(getShareDir())) {
            String str2 = getShareDir() + new File(changeToExternalPath).getName();
            copyFile(changeToExternalPath, str2);
            WwFileCrypto.decryptFile(str2, str2);
            changeToExternalPath = str2;
        }
        return FileProvider.getUriForFile(WwUtil.appContext, WwUtil.appContext.getPackageName() + ".fileprovider", new File(changeToExternalPath));
    }

    public static Uri getUriFromFile(File file) {
        try {
            return FileProvider.getUriForFile(WwUtil.appContext, WwUtil.packageName + ".fileprovider", file);
        } catch (Exception e) {
            Logger7.error("FileUtil_TAG", "getUriFromFile", e);
            return Uri.fromFile(file);
        }
    }

    /**
     * Paths under the app's data root are copied to getDecryptDir under the same name and the copy
     * is decrypted in place, leaving the source file alone; other paths, null included, are
     * returned unchanged. An error during copy or decrypt is logged, and the decrypt-folder path
     * is returned once it was computed.
     */
    public static String changeToExternalPath(String str) {
        Logger7.log(4, "FileUtil_TAG", "changeToExternalPath originalPath " + str);
        String str2 = str;
        if (str != null && str.startsWith(getDataRootPath())) {
            try {
                int lastIndexOf = str.lastIndexOf("/") + 1;
                str2 = getDecryptDir() + str.substring(lastIndexOf);
                copyFile(str, str2);
                WwFileCrypto.decryptFile(str2, str2);
            } catch (Throwable th) {
                Logger7.log(6, "FileUtil_TAG", "changeToExternalPath exception:" + th);
            }
        }
        Logger7.log(4, "FileUtil_TAG", "changeToExternalPath resultPath " + str2);
        return str2;
    }

    /**
     * Only a path starting with storageRootPath is rewritten, e.g. "/storage/emulated/0/a.txt" to
     * "/sdcard/a.txt"; String.replace swaps every occurrence, not just the leading one.
     */
    public static String replaceStoragePrefix(String str) {
        if (StringUtil3.isEmpty(str) || !str.startsWith(storageRootPath)) {
            return str;
        }
        return str.replace(storageRootPath, sdcardPath);
    }

    /**
     * Copies the content again from the URI saved for path str by getDataColumn, making the file
     * and its folders when missing. Failures, including a path with no usable saved URI, are only
     * logged.
     */
    public static void copyFileFromUri(Context context, String str) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            String decryptUri = getDecryptUri(str);
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(Uri.parse(decryptUri), "r");
            File file = new File(str);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            copyFromDescriptor(parcelFileDescriptor, str);
        } catch (Throwable th) {
            Logger7.logThrowable(6, "FileUtil_TAG", "copyFileFromUri error:", th);
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isDownloadsDocumentUri(Uri uri) {
        // Authority of the platform's downloads documents provider.
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageUri(Uri uri) {
        // Authority of the platform's external storage documents provider.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Local path for uri, tried in order: a file URI's path; for document URIs, the id's part
     * after the colon as a path (or under ExternalFileUtil's root for "primary"), then the
     * downloads or media lookup; then getDataColumn on the URI itself, which may copy the content
     * into the file cache. When str names a folder and that result can't be opened, the content is
     * streamed into str under its display name and the copy's path is returned.
     */
    public static String getFilePathByUri(Context context, Uri uri, String str) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme()) && Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String str3 = null;
            try {
                String[] split = documentId.split(":");
                String str4 = split[0];
                str3 = split[1];
                // "primary:Download/a.pdf" becomes "<external root>/Download/a.pdf" when
                // "Download/a.pdf" is not itself an existing path; an id without a colon throws
                // here and is only logged.
                if (!fileExists(str3) && "primary".equalsIgnoreCase(str4)) {
                    str3 = ExternalFileUtil.getExternalFile(context, null).getAbsolutePath() + "/" + split[1];
                }
            } catch (Throwable th2) {
                Logger7.error("FileUtil_TAG", "getFilePathByUri", th2);
            }
            if (fileExists(str3)) {
                return str3;
            }
            try {
                if (isDownloadsDocumentUri(uri)) {
                    String documentId2 = DocumentsContract.getDocumentId(uri);
                    String dataColumn = getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId2)), null, null);
                    if (fileExists(dataColumn)) {
                        return dataColumn;
                    }
                } else if (isMediaDocumentUri(uri)) {
                    String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                    String str5 = split2[0];
                    String dataColumn2 = getDataColumn(context, "image".equals(str5) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(str5) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(str5) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null, "_id=?", new String[]{split2[1]});
                    if (fileExists(dataColumn2)) {
                        return dataColumn2;
                    }
                }
            } catch (Throwable th3) {
                Logger7.error("FileUtil_TAG", "getFilePathByUri", th3);
            }
        }
        // Reached also for non-document content URIs and when the lookups above found nothing; the
        // result may be null.
        String dataColumn3 = getDataColumn(context, uri, null, null);
        String result = dataColumn3;
        // canAccessFile is false for null, missing, empty or unopenable paths, so each of these
        // leads to the copy into str.
        if (!TextUtils.isEmpty(str) && !canAccessFile(dataColumn3)) {
            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            FileChannel fileChannel = null;
            try {
                // The cast fails for streams that are not FileInputStream; the Throwable catch
                // then leaves result as the data-column value.
                fileInputStream = (FileInputStream) context.getContentResolver().openInputStream(uri);
                fileChannel = fileInputStream.getChannel();
                String name;
                Cursor cursor = null;
                try {
                    cursor = new MediaSaver(context).query(uri, new String[]{"_display_name"}, null, null, null);
                    // toFileName keeps only the last segment of the display name and drops "." and
                    // "..", so the copy's name has no folder part.
                    name = cursor.moveToFirst() ? toFileName(cursor.getString(0)) : "";
                } catch (Throwable th4) {
                    Logger7.error("FileUtil_TAG", "getFilePathByUri read name", th4);
                    name = "";
                }
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable th5) {
                    }
                }
                // Name fallbacks in order: display name, the data column's file name, the last
                // segment of the URI string, then the current time in milliseconds.
                if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(dataColumn3)) {
                    name = new File(dataColumn3).getName();
                }
                if (TextUtils.isEmpty(name)) {
                    name = toFileName(uri.toString());
                }
                if (TextUtils.isEmpty(name)) {
                    name = "" + System.currentTimeMillis();
                }
                String dir = str;
                if (!str.endsWith("/")) {
                    dir = str + "/";
                }
                new File(dir).mkdirs();
                File file = new File(dir + name);
                fileOutputStream = new FileOutputStream(file);
                IoUtils.copyStream(fileInputStream, fileOutputStream);
                result = file.getPath();
            } catch (Throwable th6) {
                Logger7.error("FileUtil_TAG", "getFilePathByUri", th6);
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    if (fileChannel != null) {
                        fileChannel.close();
                    }
                } catch (Throwable th7) {
                    Logger7.error("FileUtil_TAG", "getFilePathByUri", th7);
                }
            }
        }
        return result;
    }

    /**
     * Reads _data and _display_name for uri. An existing _data file is returned unless it lies in
     * getDefaultCacheDir while PermissionHelper restricts external access. Otherwise the content
     * is copied through a file descriptor into the file cache under its display name, the copy's
     * path is saved against the URI in "decryptFileUri", and that path is returned. Errors are
     * logged and give null, or the existing _data path when the failure came before the copy.
     */
    public static String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        String[] strArr2 = {"_data", "_display_name"};
        Cursor cursor = null;
        String result = null;
        String fallback = null;
        try {
            cursor = SensitiveInfoHook.queryContent(context.getContentResolver(), uri, strArr2, str, strArr, null);
            if (cursor != null) {
                int nameIndex = cursor.getColumnIndex("_display_name");
                int dataIndex = cursor.getColumnIndex("_data");
                // An empty cursor makes the getString below throw, and the catch then returns the
                // fallback, still null at that point.
                cursor.moveToFirst();
                if (dataIndex != -1) {
                    String data = cursor.getString(dataIndex);
                    String existing = data != null && fileExists(data) ? data : null;
                    fallback = existing;
                    // result stays null, which forces the copy, when _data is null, missing on
                    // disk, or inside the default cache folder while external access is
                    // restricted.
                    if (data == null || !data.contains(getDefaultCacheDir().getAbsolutePath()) || !PermissionHelper.restrictsExternalAccess(WwUtil.appContext)) {
                        result = existing;
                    }
                }
                if (result == null) {
                    // no usable path: copy the content into the file cache and remember its uri
                    fallback = null;
                    String displayName = toFileName(cursor.getString(nameIndex));
                    ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                    // result is still null here, so the folder part comes from md5Hex's fixed
                    // null-input value and copies differ only by display name;
                    // WwFileCrypto.getFileDecryptPath then maps the path within the file cache.
                    String plainPath = WwFileCrypto.getFileDecryptPath(getDownloadFilePath(result, displayName, false), getFileCacheName());
                    saveDecryptUri(plainPath, uri.toString());
                    File file = new File(plainPath);
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    // copyFromDescriptor closes the descriptor; a null descriptor leaves the empty
                    // file just created.
                    copyFromDescriptor(openFileDescriptor, plainPath);
                    result = plainPath;
                }
            }
        } catch (Throwable th) {
            Logger7.logThrowable(6, "FileUtil_TAG", "getDataColumn error:", th);
            result = fallback;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public static boolean isMediaDocumentUri(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static String toFileName(String name) {
        // Last path segment of name, with null, "." and ".." turned into "", so the result has no
        // folder part.
        String base = name == null ? "" : new File(name).getName();
        return ".".equals(base) || "..".equals(base) ? "" : base;
    }

    /** The name without the characters a file name cannot hold (\ / : * ? " < > | and control characters). */
    public static String removeIllegalName(String name) {
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1f]", "").trim();
    }

    /**
     * MD5 hex of the string's bytes in the platform charset; null gives the fixed "null_key", and
     * a digest failure falls back to String.hashCode in decimal.
     */
    public static String md5Hex(String str) {
        if (str == null) {
            return "null_key";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            return StringUtil.toHex(messageDigest.digest());
        } catch (Throwable th) {
            return String.valueOf(str.hashCode());
        }
    }

    /**
     * Same for bytes; null or empty arrays give "null_key", and the fallback uses the array's
     * identity hash, which differs between equal arrays.
     */
    public static String md5HexOf(byte[] bArr) {
        if (bArr == null || bArr.length == 0) {
            return "null_key";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bArr);
            return StringUtil.toHex(messageDigest.digest());
        } catch (Throwable th) {
            return String.valueOf(bArr.hashCode());
        }
    }

    /**
     * Text after the last dot of the last path segment: "a/b.tar.gz" gives "gz", while
     * "dir.v2/file" and "file." give "".
     */
    public static String getFileExtension(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String str2 = "";
        int length = str.length() - 1;
        while (true) {
            if (length < 0 || str.charAt(length) == '/') {
                break;
            } else if (str.charAt(length) == '.') {
                str2 = str.substring(length + 1);
                break;
            } else {
                length--;
            }
        }
        return str2;
    }

    /**
     * Text after the last "/"; a name without any slash gives "", as do strings shorter than two
     * characters: "a/b" gives "b" but "b.txt" gives "".
     */
    public static String getFileNameFromPath(String str) {
        if (TextUtils.isEmpty(str) || str.length() < 2) {
            return "";
        }
        int lastIndexOf = str.lastIndexOf("/");
        return lastIndexOf >= 0 ? str.substring(lastIndexOf + 1) : "";
    }

    /**
     * Extracts the zip stream into folder str, adding a separator when missing, making folders as
     * entries need them and overwriting existing files. Entries whose names contain "../" are
     * skipped. Past the argument checks the caller's stream is closed; true after the last entry,
     * false on an IOException, with files already written left on disk.
     */
    public static boolean unzip(InputStream inputStream, String str) {
        if (inputStream == null || StringUtils3.isNullOrEmpty(str)) {
            return false;
        }
        if (!str.endsWith(File.separator)) {
            str = str + File.separator;
        }
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream));
            byte[] bArr = new byte[2048];
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                String name = nextEntry.getName();
                // skip entries that climb out of the target directory
                if (name.contains("../")) {
                    continue;
                }
                if (nextEntry.isDirectory()) {
                    new File(str + name).mkdirs();
                    continue;
                }
                File file = new File(str + name);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(str + name);
                    while (true) {
                        // ZipInputStream.read returns -1 at the end of the current entry, so each
                        // file gets only its own bytes.
                        int read = zipInputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static File getWebviewCacheDir() {
        return new File(WwUtil.appContext.getCacheDir(), "webviewlocal");
    }

    /**
     * Stored in preferences by ordinal, so reordering or inserting constants changes what saved
     * values mean.
     */
    public enum GetAppDirType {
        DEFAULT,
        UPGRADE,
        NEW_START
    }

    /**
     * Categories getFileType returns, with others when no suffix matches.
     */
    public enum FileType {
        others,
        audio,
        compress,
        email,
        excel,
        flash,
        html,
        image,
        keynote,
        numbers,
        pages,
        pdf,
        ppt,
        psd,
        txt,
        video,
        word,
        sketch,
        code
    }

    /** The temp image cache folder, under the name the product album's image cache reads. */
    public interface CacheHolder {
        String tempImageCachePath = TempImageCache.DIR;
    }

    /** The app's cache folders, each ending in the separator. */
    public interface CacheDirs {
        /**
         * Evaluated once, at CacheDirs's first use; later setAppRelativePath calls do not change
         * it.
         */
        String root = getBaseAppDir();
        String tempImagePath = TempImageCache.DIR;
    }

    /**
     * DIR is computed when the interface is first initialized, e.g. when CacheHolder or CacheDirs
     * reads it, and keeps that value even if appRelativePath changes later.
     */
    public interface TempImageCache {
        String DIR = FileUtil.getAppCachePath("tempimagecache");
        boolean SNAPSHOT_DIR_READY = prepareSnapshotDir();

        private static boolean prepareSnapshotDir() {
            String snapshotDir = DIR + "external_group_qrcode_snapshot";
            return true;
        }
    }

    /**
     * Lowercases the name and tests suffix groups in a fixed order, returning the first match, so
     * ".html" is html, ".svg" image and ".xml" txt although the code set also lists them, and
     * ".dat" is video. Names matching no group are code when their extension is in
     * getCodeExtensions, e.g. "Main.java", else others; an empty name is others.
     */
    public static FileType getFileType(String str) {
        FileType fileType = FileType.others;
        if (TextUtils.isEmpty(str)) {
            return fileType;
        }
        String lowerCase = str.toLowerCase();
        return (lowerCase.endsWith(".mp3") || lowerCase.endsWith(".m4a") || lowerCase.endsWith(".m4r") || lowerCase.endsWith(".wav") || lowerCase.endsWith(".aiff") || lowerCase.endsWith(".wma") || lowerCase.endsWith(".mpv") || lowerCase.endsWith(".amr") || lowerCase.endsWith(".ape") || lowerCase.endsWith(".cue") || lowerCase.endsWith(".au") || lowerCase.endsWith(".midi") || lowerCase.endsWith(".realaudio") || lowerCase.endsWith(".vqf") || lowerCase.endsWith(".oggvorbis") || lowerCase.endsWith(".flac") || lowerCase.endsWith(".aac")) ? FileType.audio : (lowerCase.endsWith(".zip") || lowerCase.endsWith(".rar") || lowerCase.endsWith(".7z") || lowerCase.endsWith(".tar") || lowerCase.endsWith(".gz") || lowerCase.endsWith(".bz2") || lowerCase.endsWith(".xz") || lowerCase.endsWith(".lzh") || lowerCase.endsWith(".cab") || lowerCase.endsWith(".iso")) ? FileType.compress : lowerCase.endsWith(".eml") ? FileType.email : (lowerCase.endsWith(".xls") || lowerCase.endsWith(".xlsx") || lowerCase.endsWith(".xlsm") || lowerCase.endsWith(".xlt") || lowerCase.endsWith(".xltm") || lowerCase.endsWith(".xlsb") || lowerCase.endsWith(".et") || lowerCase.endsWith(".ett") || lowerCase.endsWith(".xltx") || lowerCase.endsWith(".xlam")) ? FileType.excel : lowerCase.endsWith(".swf") ? FileType.flash : (lowerCase.endsWith(".htm") || lowerCase.endsWith(".html") || lowerCase.endsWith(".xhtml") || lowerCase.endsWith(".mht")) ? FileType.html : (lowerCase.endsWith(".png") || lowerCase.endsWith(".gif") || lowerCase.endsWith(".jpg") || lowerCase.endsWith(".jpeg") || lowerCase.endsWith(".bmp") || lowerCase.endsWith(".tif") || lowerCase.endsWith(".tiff") || lowerCase.endsWith(".ico") || lowerCase.endsWith(".raw") || lowerCase.endsWith(".eps") || lowerCase.endsWith(".pcx") || lowerCase.endsWith(".svg")) ? FileType.image : lowerCase.endsWith(".key") ? FileType.keynote : lowerCase.endsWith(".numbers") ? FileType.numbers : (lowerCase.endsWith(".page") || lowerCase.endsWith(".pages")) ? FileType.pages : lowerCase.endsWith(".pdf") ? FileType.pdf : (lowerCase.endsWith(".ppt") || lowerCase.endsWith(".pptx") || lowerCase.endsWith(".pps") || lowerCase.endsWith(".pot") || lowerCase.endsWith(".pptm") || lowerCase.endsWith(".potm") || lowerCase.endsWith(".ppam") || lowerCase.endsWith(".ppsx") || lowerCase.endsWith(".ppsm") || lowerCase.endsWith(".sldx") || lowerCase.endsWith(".sldm") || lowerCase.endsWith(".thmx") || lowerCase.endsWith(".dps") || lowerCase.endsWith(".dpt") || lowerCase.endsWith(".potx")) ? FileType.ppt : lowerCase.endsWith(".psd") ? FileType.psd : (lowerCase.endsWith(".txt") || lowerCase.endsWith(".log") || lowerCase.endsWith(".xml")) ? FileType.txt : (lowerCase.endsWith(".mov") || lowerCase.endsWith(".mp4") || lowerCase.endsWith(".avi") || lowerCase.endsWith(".wmv") || lowerCase.endsWith(".rmvb") || lowerCase.endsWith(".3gp") || lowerCase.endsWith(".m4v") || lowerCase.endsWith(".rm") || lowerCase.endsWith(".mpg") || lowerCase.endsWith(".mkv") || lowerCase.endsWith(".f4v") || lowerCase.endsWith(".asf") || lowerCase.endsWith(".asx") || lowerCase.endsWith(".mpeg") || lowerCase.endsWith(".mpe") || lowerCase.endsWith(".dat") || lowerCase.endsWith(".vob") || lowerCase.endsWith(".flv")) ? FileType.video : (lowerCase.endsWith(".doc") || lowerCase.endsWith(".docx") || lowerCase.endsWith(".dot") || lowerCase.endsWith(".dotx") || lowerCase.endsWith(".docm") || lowerCase.endsWith(".dotm") || lowerCase.endsWith(".wps") || lowerCase.endsWith(".wpt") || lowerCase.endsWith(".rtf")) ? FileType.word : lowerCase.endsWith(".sketch") ? FileType.sketch : getCodeExtensions().contains(getFileExtension(lowerCase).toLowerCase()) ? FileType.code : fileType;
    }

    /**
     * Built on the first call and shared afterwards; duplicate adds such as "conf" or "h" leave a
     * single entry in the set.
     */
    public static Set<String> getCodeExtensions() {
        if (codeExtensions == null) {
            codeExtensions = new HashSet<>();
            codeExtensions.add("conf");
            codeExtensions.add("applescript");
            codeExtensions.add("sh");
            codeExtensions.add("bash");
            codeExtensions.add("basic");
            codeExtensions.add("c");
            codeExtensions.add("h");
            codeExtensions.add("cs");
            codeExtensions.add("csx");
            codeExtensions.add("c");
            codeExtensions.add("hpp");
            codeExtensions.add("cpp");
            codeExtensions.add("cc");
            codeExtensions.add("cp");
            codeExtensions.add("c++");
            codeExtensions.add("hh");
            codeExtensions.add("hpp");
            codeExtensions.add("hxx");
            codeExtensions.add("h++");
            codeExtensions.add("inl");
            codeExtensions.add("ipp");
            codeExtensions.add("css");
            codeExtensions.add("css.erb");
            codeExtensions.add("css.liquid");
            codeExtensions.add("coffee");
            codeExtensions.add("js.coffee");
            codeExtensions.add("dart");
            codeExtensions.add("diff");
            codeExtensions.add("html");
            codeExtensions.add("htm");
            codeExtensions.add("shtml");
            codeExtensions.add("xhtml");
            codeExtensions.add("inc");
            codeExtensions.add("tmpl");
            codeExtensions.add("tpl");
            codeExtensions.add("xml");
            codeExtensions.add("xsd");
            codeExtensions.add("xslt");
            codeExtensions.add("tld");
            codeExtensions.add("dtml");
            codeExtensions.add("rss");
            codeExtensions.add("opml");
            codeExtensions.add("svg");
            codeExtensions.add("plist");
            codeExtensions.add("ini");
            codeExtensions.add("json");
            codeExtensions.add("java");
            codeExtensions.add("jsp");
            codeExtensions.add("bsh");
            codeExtensions.add("js");
            codeExtensions.add("jsx");
            codeExtensions.add("javascript");
            codeExtensions.add("htc");
            codeExtensions.add("make");
            codeExtensions.add("GNUmakefile");
            codeExtensions.add("makefile");
            codeExtensions.add("Makefile");
            codeExtensions.add("OCamlMakefile");
            codeExtensions.add("mak");
            codeExtensions.add("mk");
            codeExtensions.add("md");
            codeExtensions.add("mkd");
            codeExtensions.add("mkdown");
            codeExtensions.add("markdown");
            codeExtensions.add("mdown");
            codeExtensions.add("markdn");
            codeExtensions.add("conf");
            codeExtensions.add("nginx");
            codeExtensions.add("h");
            codeExtensions.add("m");
            codeExtensions.add("mm");
            codeExtensions.add("pl");
            codeExtensions.add("pm");
            codeExtensions.add("pod");
            codeExtensions.add("t");
            codeExtensions.add("php");
            codeExtensions.add("php3");
            codeExtensions.add("php4");
            codeExtensions.add("php5");
            codeExtensions.add("php7");
            codeExtensions.add("phps");
            codeExtensions.add("phpt");
            codeExtensions.add("phpml");
            codeExtensions.add("protobuf");
            codeExtensions.add("proto");
            codeExtensions.add("py");
            codeExtensions.add("py3");
            codeExtensions.add("pyw");
            codeExtensions.add("pyi");
            codeExtensions.add("rpy");
            codeExtensions.add("cpy");
            codeExtensions.add("sconstruct");
            codeExtensions.add("sconscript");
            codeExtensions.add("gyp");
            codeExtensions.add("gypi");
            codeExtensions.add("snakefile");
            codeExtensions.add("wscript");
            codeExtensions.add("python");
            codeExtensions.add("rb");
            codeExtensions.add("config.ru");
            codeExtensions.add("gemspec");
            codeExtensions.add("irbrc");
            codeExtensions.add("jbuilder");
            codeExtensions.add("podspec");
            codeExtensions.add("prawn");
            codeExtensions.add("rabl");
            codeExtensions.add("rake");
            codeExtensions.add("rbx");
            codeExtensions.add("rjs");
            codeExtensions.add("ruby.rail");
            codeExtensions.add("sql");
            codeExtensions.add("ddl");
            codeExtensions.add("dml");
            codeExtensions.add("bash_aliases");
            codeExtensions.add("bash_functions");
            codeExtensions.add("bash_login");
            codeExtensions.add("bash_logout");
            codeExtensions.add("bash_profile");
            codeExtensions.add("bash_variables");
            codeExtensions.add("bashrc");
            codeExtensions.add("profile");
            codeExtensions.add("textmate_init");
            codeExtensions.add("swift");
            codeExtensions.add("ts");
            codeExtensions.add("typescript");
            codeExtensions.add("yaml");
            codeExtensions.add("yml");
        }
        return codeExtensions;
    }

    /**
     * Plain files under str, recursing into subfolders; a plain-file path gives a one-element list
     * and a missing path an empty one. Order follows listFiles, which is unspecified.
     */
    public static List<File> listFilesRecursive(String str) {
        ArrayList<File> arrayList = new ArrayList<>();
        File file = new File(str);
        if (file.exists()) {
            if (file.isFile()) {
                arrayList.add(file);
                return arrayList;
            }
            for (File file2 : file.listFiles()) {
                if (file2.isFile()) {
                    arrayList.add(file2);
                } else {
                    arrayList.addAll(listFilesRecursive(file2.getAbsolutePath()));
                }
            }
        }
        return arrayList;
    }

    /**
     * Reads asset str line by line in charset str2, ending each line with '\n', so "\r\n" endings
     * become "\n" and a last line without newline gains one. With the encryptedAssets flag on, the
     * text goes through AssetDecryptor, falling back to the plain text when that throws.
     */
    public static String readAssetText(Context context, String str, String str2) throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream open = context.getAssets().open(str);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, str2));
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append('\n');
            }
        } finally {
            open.close();
            bufferedReader.close();
        }
        if (FeatureFlags4.encryptedAssets.value().booleanValue()) {
            try {
                return AssetDecryptor.decrypt(sb.toString());
            } catch (Throwable th) {
                Logger7.log(6, "FileUtil", "readAssetFileToString decrypt fail");
            }
        }
        return sb.toString();
    }

    public static String readFileText(String str) {
        // Bytes decoded in the platform default charset, UTF-8 on Android; a missing file gives
        // "".
        byte[] readFileBytesOf = readFileBytesOf(str);
        if (readFileBytesOf != null) {
            return new String(readFileBytesOf);
        }
        return "";
    }

    public static String readFileTextEncoded(String str, String str2) throws IOException {
        // An unknown charset name throws UnsupportedEncodingException, which is an IOException.
        byte[] readFileBytesOf = readFileBytesOf(str);
        if (readFileBytesOf != null) {
            return new String(readFileBytesOf, str2);
        }
        return "";
    }

    public static String readPrivateFileText(String str) {
        // Private file text by bare name, "" when missing.
        byte[] readPrivateFileBytes = readPrivateFileBytes(str);
        if (readPrivateFileBytes != null) {
            return new String(readPrivateFileBytes);
        }
        return "";
    }

    // rethrows a checked exception without declaring it
    // The names that callers use for members above.

    public static boolean isFileExist(String path) {
        // isFileExist, isFileExists and exists all delegate to fileExists: false for null, empty
        // or missing paths.
        return fileExists(path);
    }

    public static boolean isFileExists(String path) {
        return fileExists(path);
    }

    public static boolean exists(String path) {
        return fileExists(path);
    }

    public static String getFileName(String path) {
        return getFileNameFromPath(path);
    }

    /** The camera's picture folder on shared storage (DCIM/Camera); callers create it when missing. */
    public static File getCameraDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    }

    /** The folder files are saved to for the user (the public pictures folder), with a trailing separator. */
    public static String getSaveDirPath() {
        return unnamed.TakePhotoUtil.getSaveDir();
    }

    /**
     * A saved file's path as the user sees it: relative to the shared storage root when it lies
     * under it, e.g. "/storage/emulated/0/Pictures/a.pdf" gives "Pictures/a.pdf"; otherwise the path.
     */
    public static String getDisplayPath(String path) {
        if (path == null) {
            return "";
        }
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (path.startsWith(root + "/")) {
            return path.substring(root.length() + 1);
        }
        return path;
    }

    public static String getFileNameWithoutExtension(String path) {
        return getFileNameNoExt(path);
    }

    public static String getExtension(String path) {
        return getFileExtension(path);
    }

    /** The suffix of a file name (its extension, without the dot), as the mail attachment rows name it. */
    public static String getFileNameSuffix(String name) {
        return getFileExtension(name);
    }

    /** Whether a file name is an editor's temporary file (an Office lock file "~$..." or a ".tmp" file). */
    public static boolean isTempFileName(String name) {
        return name != null && (name.startsWith("~$") || name.toLowerCase(Locale.ROOT).endsWith(".tmp"));
    }

    /** Whether a file name is a hidden file's (it starts with a dot). */
    public static boolean isHiddenFileName(String name) {
        return name != null && name.startsWith(".");
    }

    public static String formatSize(long size) {
        // Goes through formatFileSize, so its unit rules and rounding apply.
        return formatFileSize(size);
    }

    /** The form the Kotlin callers use for a size held as a double (whole bytes are shown). */
    public static String formatSize(double size) {
        // The cast drops the fraction, e.g. 1023.9 becomes 1023 and prints "1023B".
        return formatSize((long) size);
    }

    public static long getFileLength(String path) {
        return getFileSize(path);
    }

    /**
     * An absolute path is read as it is; a bare name is one of the app's private files.
     */
    public static byte[] readFile(String path) {
        return isAbsolutePath(path) ? readFileBytesOf(path) : readPrivateFileBytes(path);
    }

    public static boolean writeFile(String path, byte[] data) {
        // Same split as readFile: "/"-prefixed paths go through writeFileBytes (folders made,
        // content replaced), bare names through writePhoneFile.
        return isAbsolutePath(path) ? writeFileBytes(path, data) : writePhoneFile(path, data);
    }

    public static String getDataFilePath(String name) {
        return getFilePathInFilesDir(name);
    }

    public static Intent getOpenFileIntent(String path, String mimeType) {
        // A VIEW intent from getShareIntent, which may copy and decrypt the file first.
        return getShareIntent(path, mimeType);
    }

    public static byte[] readFileHead(File file) {
        // Null instead of an exception for missing, empty or unreadable files.
        try {
            return readHeaderBytes(file);
        } catch (Throwable th) {
            return null;
        }
    }

    public static String getDirPath(String name) {
        return getAppCachePath(name);
    }

    public static String getCacheDirPath(String name) {
        return getAppCachePath(name);
    }

    public static String getKvFilePath(String name) {
        // Also makes the KV folder; see getWebviewKvPath.
        return getWebviewKvPath(name);
    }

    public static boolean isJpeg(byte[] head) {
        return isJpegHeader(head);
    }

    public static boolean isPng(byte[] head) {
        return isPngHeader(head);
    }

    public static boolean isGif(byte[] head) {
        return isGifHeader(head);
    }

    public static boolean isWebp(byte[] head) {
        return isWebpHeader(head);
    }

    public static boolean isBmp(byte[] head) {
        return isBmpHeader(head);
    }

    /**
     * sneakyThrow relies on type erasure: the cast to T does nothing at run time, so the exception
     * leaves unchanged while the compiler sees only an unchecked T. Callers write "throw
     * sneakyThrow(e)" so the compiler knows the line does not complete normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The folder that files shared into the app from other apps are copied to. */
    public static String getShareCacheDir() {
        return getAppCachePath("share");
    }

    /** The folder buildPath makes on the app's external storage, without the closing slash. */
    public static String getExternalStorageRoot(int size, String dir, String subDir) {
        String path = buildCachePath(size, dir, subDir);
        // E.g. "<root>/a/b/" becomes "<root>/a/b"; an empty result stays empty.
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /** Makes file's folder and removes an older file of that name, so it can be written anew. */
    public static void prepareFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * The file path of uri: a file address gives its path; content from another app is copied
     * into dir (under its display name) and the copy's path is given. Null when it can't be read.
     */
    public static String getRealPathFromUri(Context context, Uri uri, String dir) {
        if (uri == null) {
            return null;
        }
        // A URI without scheme is treated as a plain path as well.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        // try-with-resources closes the cursor; a null cursor or a failed query leaves name null,
        // and the current time in milliseconds is used instead.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            Logger7.error("FileUtil_TAG", "getRealPathFromUri query err", e);
        }
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // new File(name).getName() drops folder parts of the display name, so the copy lands
        // directly in dir.
        File target = new File(dir, new File(name).getName());
        prepareFile(target);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            // Both streams are closed by try-with-resources; a read or write failure, or a
            // provider refusing access, is logged and gives null.
            Logger7.error("FileUtil_TAG", "getRealPathFromUri copy err", e);
            return null;
        }
        return target.getPath();
    }

    /**
     * The charset a text file is written in: the one its byte-order mark names, else UTF-8 when
     * its bytes are valid UTF-8, else GBK. Null when the file can't be read.
     */
    public static String getFileEncode(String path) throws IOException {
        byte[] bytes = readFileBytes(new File(path));
        if (bytes == null) {
            return null;
        }
        if (bytes.length >= 3 && (bytes[0] & 0xFF) == 0xEF && (bytes[1] & 0xFF) == 0xBB && (bytes[2] & 0xFF) == 0xBF) {
            return "UTF-8";
        }
        if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF) {
            return "UTF-16BE";
        }
        if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xFE) {
            return "UTF-16LE";
        }
        // Strict decoding: REPORT makes the decoder throw at the first malformed sequence instead
        // of substituting, so any invalid byte gives GBK. An empty file decodes without error and
        // gives UTF-8.
        try {
            java.nio.charset.StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(java.nio.charset.CodingErrorAction.REPORT)
                    .onUnmappableCharacter(java.nio.charset.CodingErrorAction.REPORT)
                    .decode(java.nio.ByteBuffer.wrap(bytes));
            return "UTF-8";
        } catch (java.nio.charset.CharacterCodingException e) {
            return "GBK";
        }
    }

    /** The text of a file in the given charset (UTF-8 when null); a leading byte-order mark is dropped. */
    public static String getFileCodeString(String path, String encode) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        byte[] bytes = readFileBytes(file);
        if (bytes == null) {
            throw new IOException("can't read " + path);
        }
        String text = new String(bytes, encode == null ? "UTF-8" : encode);
        return text.startsWith("\uFEFF") ? text.substring(1) : text;
    }

    /** True when the text is not an http or https address that an image can be loaded from. */
    public static boolean isInvalidUrl(String url) {
        return !android.webkit.URLUtil.isNetworkUrl(url);
    }
}

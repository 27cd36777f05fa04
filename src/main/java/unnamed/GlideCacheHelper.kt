/*
 * Finds, checks and removes the files that Glide's disk cache holds for a file id and type. Each
 * public method first calls createDataCacheKey and then reads from or deletes through DiskCache
 * with that key. When the key can't be built, lookups return null and deletion leaves the cache
 * entry in place.
 */
package unnamed

import com.bumptech.glide.load.Key
import com.bumptech.glide.signature.ObjectKey
import com.tencent.wework.api.utils.ReflecterHelper
import java.io.File

object GlideCacheHelper {
    @JvmStatic
    fun deleteCachedFile(fileId: String, type: Int) {
        val file = getCachedFile(fileId, type)
        // The file is deleted first. The cache entry is then removed with a freshly built key,
        // which is equal to the key used to find the file.
        file?.delete()
        val dataCacheKey = createDataCacheKey(fileId, type)
        if (dataCacheKey != null) {
            DiskCache.getInstance().delete(dataCacheKey)
        }
    }


    @JvmStatic
    fun getCachedFile(fileId: String, type: Int): File? {
        val dataCacheKey = createDataCacheKey(fileId, type)
        return if (dataCacheKey != null) {
            DiskCache.getInstance().get(dataCacheKey)
        } else null
    }

    @JvmStatic
    fun getFilePath(fileId: String, type: Int): String {
        val cacheFile = getCachedFile(fileId, type)
        Logger.log("GlideCacheHelper getFilePath ", fileId, cacheFile == null, cacheFile?.absolutePath)
        // An empty string, not null, means there is no entry or the file is no longer on disk.
        return if (cacheFile != null && FileUtils2.fileExists(cacheFile.absolutePath)) {
            cacheFile.absolutePath
        } else {
            ""
        }
    }

    // builds Glide's internal DataCacheKey(ObjectKey(request), FileIdKey(fileId, type)) by reflection
    @JvmStatic
    fun createDataCacheKey(fileId: String, type: Int): Key? {
        val imageRequest = ImageRequest.Builder().apply {
            setFileId(fileId)
            setType(type)
        }.build()
        val signature = ObjectKey(imageRequest)
        val id = FileIdKey(fileId, type)
        return try {
            ReflecterHelper.newInstance(
                "com.bumptech.glide.load.engine.DataCacheKey",
                arrayOf(signature, id), arrayOf(Key::class.java, Key::class.java)
            ) as? Key
        } catch (e: Exception) {
            // A reflection failure yields null, and every caller treats that as "not cached".
            null
        }
    }

    @JvmStatic
    fun isFileCached(fileId: String, type: Int): Boolean {
        return FileUtils2.fileExists(getCachedFile(fileId, type)?.absolutePath)
    }


}

/*
 * Builds a CloudSpaceInfo from a UserinfoRsp, turning the stored time into whole days and scaling
 * the sizes, with a default for each null field.
 */
package unnamed

import com.tencent.qqmail.xmail.datasource.net.model.ftn.UserinfoRsp

object CloudSpaceMapperKt {
    @JvmStatic
    fun toCloudSpaceInfo(response: UserinfoRsp): CloudSpaceInfo {
        return CloudSpaceInfo().apply {
            // Seconds become whole days by truncation, so 1,300,000 gives 15; a null store_time
            // gives 16 days.
            val storeDays: Long = response.store_time?.let { it.toLong() / 3600 / 24 } ?: 16L
            this.storeDays = storeDays
            this.storeDaysInt = storeDays.toInt()
            // A null limit falls back to 2 GiB (2 × 1024³ bytes); the L suffix keeps this product
            // in Long.
            this.maxFileSize = response.max_file_size ?: 2 * 1024 * 1024 * 1024L
            this.usedSpace = response.used_space?.let { it.toLong() / 1024f } ?: 0f
            this.spaceLimit = response.space_limited?.let { it.toLong() / 1024f / 1024f } ?: 0f
            this.desc = ""
        }
    }
}

/*
 * Answers UPnP content-directory browse and search requests from the device's MediaStore. Both
 * entry points log their arguments and then delegate to buildResult, which never reads the filter
 * or the search criteria. buildResult picks the video, audio and image tables from the object id.
 * For each table it counts every row and then reads one page through queryMedia, carrying the
 * remaining skip and limit over to the next table. Every row becomes an item whose resource holds
 * the MIME type, size and file path, and the list is serialized as DIDL XML.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import org.fourthline.cling.support.contentdirectory.DIDLParser
import org.fourthline.cling.support.model.BrowseFlag
import org.fourthline.cling.support.model.BrowseResult
import org.fourthline.cling.support.model.DIDLContent
import org.fourthline.cling.support.model.Res
import org.fourthline.cling.support.model.item.ImageItem
import org.fourthline.cling.support.model.item.Item
import kotlin.math.max

class MediaContentDirectoryService(context: Context) : ContentDirectoryControl {

    @JvmField
    val log = TagLogger.create("ContentDirectoryService")
    @JvmField
    val appContext: Context = context.applicationContext

    companion object {
        /**
         * queryMedia looks up columns through projection[0] to projection[4], so reordering this
         * array changes which value lands in which field.
         */
        @JvmField
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.TITLE,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE
        )
    }

    override fun browse(objectID: String, browseFlag: BrowseFlag, filter: String?, firstResult: Long, maxResults: Long): BrowseResult {
        log.error("browse: $objectID, $browseFlag, $filter, $firstResult, $maxResults")
        return buildResult(objectID, filter, firstResult, maxResults)
    }

    /**
     * searchCriteria is only logged; search returns the same rows that browse would for that
     * container id.
     */
    override fun search(containerId: String, searchCriteria: String, filter: String?, firstResult: Long, maxResults: Long): BrowseResult {
        log.error("search: $containerId, $searchCriteria, $filter, $firstResult, $maxResults")
        return buildResult(containerId, filter, firstResult, maxResults)
    }

    fun buildResult(objectId: String, filter: String?, firstResult: Long, maxResults: Long): BrowseResult {
        // Shrinks by each table's hit count so the three tables together return at most maxResults
        // items, e.g. maxResults 10 with 4 videos leaves 6 for audio. A maxResults of 0 returns all.
        var rest = if (maxResults == 0L) Long.MAX_VALUE else maxResults
        // Start index still to be skipped, counted across the tables in order.
        var skipLeft = firstResult
        // Sums the full row counts of the queried tables, whatever paging removed.
        var total = 0L

        val mediaItems = mutableListOf<Item>()
        val didl = DIDLContent()

        fun query(uri: Uri) {
            val count = countMedia(uri)
            total += count
            val found = queryMedia(appContext, uri, skipLeft, rest)
            mediaItems += found
            rest -= found.size
            // A table uses up at most its own row count of the skip. For example, firstResult 7
            // with 5 videos leaves skipLeft 2 for the audio table.
            skipLeft = max(0L, skipLeft - count)
        }

        // Blank, "*" and "0" select all three tables; any other id is matched by substring, so an
        // id naming two kinds selects both.
        if (objectId.isBlank() || objectId == "*" || objectId == "0" || objectId.contains("video")) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        }

        if (objectId.isBlank() || objectId == "*" || objectId == "0" || objectId.contains("audio")) {
            query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        }

        if (objectId.isBlank() || objectId == "*" || objectId == "0" || objectId.contains("image")) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }

        didl.items = mediaItems
        try {
            val didlResponse = DIDLParser().generate(didl, false)
            // The number returned counts this page's items; total matches counts every row
            // available in the selected tables.
            val totalMatches = didl.items.size.toLong()
            return BrowseResult(didlResponse, totalMatches, total)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when DIDL generation throws; the caller then gets empty XML and zero
        // counts.
        return BrowseResult("", 0, 0)
    }

    /**
     * A null cursor counts as zero rows, and use closes the cursor after it is read.
     */
    private fun countMedia(uri: Uri): Long =
        SensitiveInfoHook.queryContent(appContext.contentResolver, uri, projection, null, null, null)
            ?.use { it.count.toLong() } ?: 0L

    @SuppressLint("Range")
    fun queryMedia(context: Context, uri: Uri, offset: Long, limit: Long): List<Item> {
        // A negative offset is clamped to 0, and the Long is then narrowed to Int for cursor
        // positioning.
        val skip = max(0, offset).toInt()
        val max = max(0, limit)

        val result = ArrayList<Item>()

        val subResult = SensitiveInfoHook.queryContent(context.contentResolver, uri, projection, null, null, null)
            ?: return result
        subResult.use { c ->
            // Position just before the first wanted row so that moveToNext() lands on it
            c.moveToPosition(skip - 1)
            // The size check stops after limit rows, so a limit of 0 reads nothing.
            while (c.moveToNext() && result.size < max) {
                val id = c.getInt(c.getColumnIndex(projection[0])).toString()
                val title = c.getString(c.getColumnIndex(projection[1]))
                val data = c.getString(c.getColumnIndex(projection[2]))
                val mimeType = c.getString(c.getColumnIndex(projection[3]))
                val size = c.getLong(c.getColumnIndex(projection[4]))

                // Every media kind, audio and video included, is wrapped as an ImageItem under
                // parent id "-1". Its Res carries the MIME type, byte size and data path.
                val item = ImageItem(id, "-1", title, "", Res(mimeType, size, "", null, data))
                result += item
            }
        }

        return result
    }

}

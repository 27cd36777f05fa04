/*
 * Declares two paged queries for a content directory: browse one object ID, or search under a
 * container, each returning a Cling BrowseResult.
 */
package unnamed

import org.fourthline.cling.support.model.BrowseFlag
import org.fourthline.cling.support.model.BrowseResult

interface ContentDirectoryControl {

    fun browse(
        objectID: String,
        browseFlag: BrowseFlag,
        filter: String?,
        firstResult: Long,
        maxResults: Long
    ): BrowseResult

    fun search(
        containerId: String,
        searchCriteria: String,
        filter: String?,
        firstResult: Long,
        maxResults: Long
    ): BrowseResult
}

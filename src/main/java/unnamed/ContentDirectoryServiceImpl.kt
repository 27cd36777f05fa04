/*
 * Adapts a Cling content directory service to a ContentDirectoryControl by forwarding browse and
 * search requests to it. Every argument is passed on except the sort criteria.
 */
package unnamed

import org.fourthline.cling.support.contentdirectory.AbstractContentDirectoryService
import org.fourthline.cling.support.model.BrowseFlag
import org.fourthline.cling.support.model.BrowseResult
import org.fourthline.cling.support.model.SortCriterion

class ContentDirectoryServiceImpl(
    private val control: ContentDirectoryControl
) : AbstractContentDirectoryService() {

    /**
     * orderBy is dropped here, so the order of results is whatever the control returns, whatever
     * sort criteria the client asked for.
     */
    override fun browse(
        objectID: String, browseFlag: BrowseFlag, filter: String,
        firstResult: Long, maxResults: Long, orderBy: Array<SortCriterion>
    ): BrowseResult {
        return control.browse(objectID, browseFlag, filter, firstResult, maxResults)
    }

    override fun search(containerId: String, searchCriteria: String, filter: String, firstResult: Long, maxResults: Long, orderBy: Array<SortCriterion>): BrowseResult {
        return control.search(containerId, searchCriteria, filter, firstResult, maxResults)
    }
}

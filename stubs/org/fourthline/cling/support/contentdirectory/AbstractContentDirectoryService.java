// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the ContentDirectory service that a media server offers; the app answers its Browse and Search. No UPnP stack
// runs here, so nothing calls it over the network.
package org.fourthline.cling.support.contentdirectory;

import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.BrowseResult;
import org.fourthline.cling.support.model.SortCriterion;

public abstract class AbstractContentDirectoryService {

    public abstract BrowseResult browse(String objectID, BrowseFlag browseFlag, String filter,
                                        long firstResult, long maxResults, SortCriterion[] orderby);

    public abstract BrowseResult search(String containerId, String searchCriteria, String filter,
                                        long firstResult, long maxResults, SortCriterion[] orderBy);
}

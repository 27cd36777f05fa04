/*
 * Holds the search text; an empty text yields an empty result without sending a request.
 */
package unnamed

data class RequestParams(val searchText: String)

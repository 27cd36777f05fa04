/*
 * A deprecated generic interface with no members, kept only as a type.
 */
package unnamed

@Deprecated("PagedList is deprecated and has been replaced by PagingData")
interface PagedList2<T>

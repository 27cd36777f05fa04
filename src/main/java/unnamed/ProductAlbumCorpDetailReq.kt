/*
 * Holds a picture id and a type as one immutable value.
 */
package unnamed

data class ProductAlbumCorpDetailReq(val picId: Long, val type: Int)

/*
 * Wraps a list of album details and delegates equality and hashing to the list's own
 * element-by-element comparison.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.ProductAlbum

class ProductAlbumList(val detailList: List<ProductAlbum.ProductPictureAlbumDetail>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ProductAlbumList || detailList != other.detailList) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Uses only detailList, matching equals, so equal wrappers share a hash.
        return detailList.hashCode()
    }

    override fun toString(): String {
        return "ProductAlbumListRsp(detailList=${detailList})"
    }
}

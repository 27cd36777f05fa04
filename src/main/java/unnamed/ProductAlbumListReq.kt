/*
 * Mutable request for fetching product albums: type, order, album detail, count limit, sync and
 * search flags, and search key.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.ProductAlbum

data class ProductAlbumListReq(
    var albumType: Int, // 商品相册类型
    var orderType: Int,
    var detail: ProductAlbum.ProductPictureAlbumDetail,
    var limit: Int, // 拉取商品相册数量
    var needSyn: Boolean, // 是否需要用户先主动同步
    var search: Boolean, // 是否为搜索状态
    var key: String //相册搜索key
)

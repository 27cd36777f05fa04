/*
 * Serves a list view model whose data, CorpUserList for a ProductAlbumCorpDetailReq request, comes
 * from AlbumMemberUsedDataLoader.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class EasyItemViewModel : EasyViewModel<ProductAlbumCorpDetailReq, CorpUserList>() {
    override fun initEaysRepository(): DataRepository<ProductAlbumCorpDetailReq, CorpUserList> {
        return AlbumMemberUsedDataLoader.get()
    }

}

/*
 * Ties an EasyViewModel for QyDisk list requests to the repository returned by
 * QyDiskListRepository.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class RepositoryViewModel7 : EasyViewModel<QyDiskListReq, QyDiskListResp>() {
    override fun initEaysRepository(): DataRepository<QyDiskListReq, QyDiskListResp> {
        return QyDiskListRepository.get()
    }
}

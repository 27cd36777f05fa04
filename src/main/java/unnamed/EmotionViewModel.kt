/*
 * A list view model whose data comes from the shared MomentsRepository instance, with
 * MomentsDetailReq requests and MomentsDetailResponse results.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class EmotionViewModel: EasyViewModel<MomentsDetailReq, MomentsDetailResponse>() {

    /**
     * 数据仓库
     */
    override fun initEaysRepository(): DataRepository<MomentsDetailReq, MomentsDetailResponse> {
        return MomentsRepository.get()
    }
}

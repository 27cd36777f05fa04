/*
 * Loads the corp users who used a product album picture in two asynchronous steps:
 * ProductAlbumService is asked for usage data by album type and picture id, then the returned vids
 * are resolved to User objects through the user manager. Every failure path in requestData
 * delivers an empty CorpUserList through callback, whether the service returns a non-zero code or
 * null result, returns no records, or the user lookup fails, so errorCallback is never invoked
 * there. loadMoreData has an empty body.
 */
package unnamed

import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.ProductAlbumService
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

object AlbumMemberUsedDataLoader: DataRepository<ProductAlbumCorpDetailReq, CorpUserList>() {
    override fun requestData(
        param: ProductAlbumCorpDetailReq,
        callback: (CorpUserList) -> Unit,
        errorCallback: (Int, Any?) -> Unit,
    ) {
        // The request carries only the album type and picture id taken from param.
        val get = ProductAlbum.AlbumMetaInfo().apply {
            albumtype = param.type
            picId = param.picId
        }
        Logger.d("CustomerServiceProductAlbumCorpDetailFragment", "GetMemberUsedData", get)
        ProductAlbumService.getService()
            .GetMemberUsedData(
                get,
                object : ProductAlbumService.GetMemberUsedDataCallback {
                    override fun onResult(
                        code: Int,
                        errmsg: String?,
                        result: ProductAlbum.GetAlbumMemberUseDataRsp?
                    ) {
                        // A service error and a missing response both end with an empty list
                        // rather than errorCallback, so callers cannot tell failure from having no
                        // members.
                        if (code != 0 || result == null) {
                            callback.invoke(CorpUserList(ArrayList<User>()))
                            return
                        }

                        val infoArray = result.datas
                        if (infoArray.isNotEmpty()) {
                            // Each usage record contributes one vid, so the lookup ids keep the
                            // order and any duplicates of datas.
                            val userIds = infoArray.map { it.vid }
                            UserManagerProvider.getUserManager()
                                .getUserByIdWithScene(
                                    userIds.toLongArray(),
                                    UserSceneType(4, 0L),
                                    object : IGetUserByIdCallback {
                                        override fun onResult(
                                            errorCode: Int,
                                            users: Array<out User>?,
                                        ) {
                                            // A lookup error, or a user array that WwUtil.isEmpty
                                            // rejects, falls through to an empty list.
                                            if (errorCode == 0 && !WwUtil.isEmpty(users)) {
                                                callback.invoke(CorpUserList(users!!.toList()))
                                                return
                                            }
                                            callback.invoke(CorpUserList(ArrayList<User>()))
                                        }
                                    },
                                )
                        } else {
                            // With no usage records the user lookup is skipped and an empty list
                            // is reported at once.
                            callback.invoke(CorpUserList(ArrayList<User>()))
                        }
                    }
                }
            )
    }

    override fun loadMoreData(
        param: ProductAlbumCorpDetailReq?,
        lastData: Any?,
        callback: (CorpUserList) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) { }
}

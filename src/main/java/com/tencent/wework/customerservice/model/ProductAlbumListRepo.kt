/*
 * Loads product album lists for a DataRepository, either by keyword search or by fetching with
 * type, order, detail and limit. Before handing the albums to the caller, it adds behavioral data
 * to each one. requestData picks search or fetch from the request. On a non-search request with
 * needSyn set, it first issues a sync whose result is only logged. loadMoreData reissues the same
 * fetch. Both send successful results through attachBehavioralData, and on failure they report the
 * code, or -1 when the code is null.
 */
package com.tencent.wework.customerservice.model

import com.tencent.wework.foundation.callback.ICommonStringCallback
import com.tencent.wework.foundation.logic.ProductAlbumService
import com.tencent.wework.foundation.model.pb.ProductAlbum
import unnamed.DataRepository
import unnamed.EnterpriseCustomerManageEngine
import unnamed.ProductAlbumList
import unnamed.ProductAlbumListReq
import unnamed.ToastUtil2

object ProductAlbumListRepo : DataRepository<ProductAlbumListReq, ProductAlbumList>() {
    private object SyncAlbumsLogCallback : ICommonStringCallback {
        override fun onResult(resultCode: Int, data: String?) {
            ToastUtil2.d("SyncAlbums $resultCode$data")
        }
    }


    override fun requestData(param: ProductAlbumListReq, callback: (ProductAlbumList) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        if (param.search) {
            ProductAlbumService.getService().SearchAlbums(param.key, param.albumType) { code, _, albums ->
                if (code == null || code != 0) {
                    ToastUtil2.d("SearchAlbums $code")
                    errorCallback.invoke(code ?: -1, null)
                } else {
                    attachBehavioralData(callback, albums)
                }
            }
        } else {
            if (param.needSyn) {
                // The sync's outcome only reaches the logging callback, and the fetch below is
                // issued right after this call rather than from that callback.
                ProductAlbumService.getService().SyncAlbums(SyncAlbumsLogCallback)
            }
            ProductAlbumService.getService().GetAlbums(param.albumType, param.orderType, param.detail, param.limit) { code, _, albums ->
                if (code == null || code != 0) {
                    ToastUtil2.d("GetAlbums $code")
                    errorCallback.invoke(code ?: -1, null)
                } else {
                    attachBehavioralData(callback, albums)
                }
            }
        }
    }

    override fun loadMoreData(param: ProductAlbumListReq?, cookie: Any?, callback: (ProductAlbumList) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // A null param produces no callback of either kind.
        if (param != null) {
            ProductAlbumService.getService().GetAlbums(param.albumType, param.orderType, param.detail, param.limit) { code, _, albums ->
                if (code == null || code != 0) {
                    ToastUtil2.d("GetAlbums $code")
                    errorCallback.invoke(code ?: -1, null)
                } else {
                    attachBehavioralData(callback, albums)
                }
            }
        }
    }

    /**
     * Builds one AlbumMetaInfo per album from its picId and type, asks the engine for behavior
     * data, then sets behavioralData on matching albums in place. Both branches invoke callback,
     * so a failed lookup still delivers the albums, just without behavioral data.
     */
    private fun attachBehavioralData(callback: (ProductAlbumList) -> Unit, albums: List<ProductAlbum.ProductPictureAlbumDetail>) {
        EnterpriseCustomerManageEngine.getInstance()
            .fetchAlbumBehaviorData(
                albums.map { item ->
                    ProductAlbum.AlbumMetaInfo().apply {
                        picId = item.picId
                        albumtype = item.type
                    }
                }.toTypedArray()
            ) { resultCode, errorMsg, rsp ->
                if (resultCode == 0 && rsp != null) {
                    if (rsp.datas.isNotEmpty()) {
                        // A match needs both picId and type to be equal, with a missing metainfo
                        // compared as picId 0 and type 0. When several entries match, the first
                        // one wins.
                        albums.forEach { item ->
                            val value = rsp.datas.firstOrNull { behavioralItem ->
                                val metaInfo = behavioralItem.metainfo
                                (metaInfo?.picId ?: 0L) == item.picId && (metaInfo?.albumtype ?: 0) == item.type
                            }
                            if (value != null) {
                                item.behavioralData = value
                            }
                        }
                    }
                    callback.invoke(ProductAlbumList(albums.toMutableList()))
                } else {
                    callback.invoke(ProductAlbumList(albums.toMutableList()))
                }
            }
    }
}

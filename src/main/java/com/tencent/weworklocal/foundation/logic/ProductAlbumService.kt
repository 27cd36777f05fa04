/*
 * Wraps the profile-level product album service behind local callback and model types. Each public
 * call looks up the underlying service again through the application's current profile. It then
 * hands that service an anonymous callback that either converts user and department arrays with
 * ModelConverterUtil or forwards the result as it is. When the local callback is null, the
 * underlying call still runs and its result is dropped. The native handle given at construction is
 * stored on the holder and zeroed in finalize, and none of the shown calls read it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.Department
import com.tencent.wework.foundation.model.User
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback2
import com.tencent.weworklocal.foundation.callback.IGetUsersDepartmentsStringCallback
import com.tencent.weworklocal.foundation.common.NativeHandleHolder
import com.tencent.weworklocal.foundation.model.ModelConverterUtil
import unnamed.Logger

class ProductAlbumService internal constructor(
        profileNativeHandle: Long
) : NativeHandleHolder() {

    /**
     * Resolved on every read and never cached, so a call made after the current profile changes
     * reaches that profile's service; a failure anywhere in the lookup chain is not caught here
     * and goes to the caller.
     */
    private val saasService: com.tencent.wework.foundation.logic.ProductAlbumService
        get() {
            val application =
                    com.tencent.wework.foundation.logic.Application
                            .getInstance()
            val profile = application.GetProfileManager().GetCurrentProfile()
            val serviceManager = profile.serviceManager
            return serviceManager.productAlbumService
        }

    init {
        mNativeHandle = profileNativeHandle
    }

    /**
     * The users array is converted to local User models before the caller sees it, while errorCode
     * and errorMsg pass through unchanged.
     */
    fun FetchAdminsIfNeeded(callback: IGetUserByIdCallback2?) {
        saasService.FetchAdminsIfNeeded(object : com.tencent.wework.foundation.callback.IGetUserByIdCallback2 {
            override fun onResult(errorCode: Int, errorMsg: String?, users: Array<User>?) {
                if (callback != null)
                    callback.onResult(
                            errorCode,
                            errorMsg,
                            ModelConverterUtil.convertToLocalModelUserList(users)
                    )
            }
        })
    }

    /**
     * Both arrays are converted before the local callback runs, users and departments each through
     * their own ModelConverterUtil method.
     */
    fun FetchUseRange(callback: IGetUsersDepartmentsStringCallback?) {
        saasService.FetchUseRange(object : com.tencent.wework.foundation.callback.IGetUsersDepartmentsStringCallback {
            override fun onResult(errorCode: Int, errorMsg: String?, users: Array<User>?, departments: Array<Department>?) {
                if (callback != null)
                    callback.onResult(
                            errorCode,
                            errorMsg,
                            ModelConverterUtil.convertToLocalModelUserList(users),
                            ModelConverterUtil.convertToLocalModelDepartmentList(departments)
                    )
            }
        })
    }

    /**
     * metaInfo and rsp are protobuf types shared with the underlying service, so nothing is
     * converted; only the callback interface is swapped for the nested local GetShareInfoCallback.
     */
    fun GetShareInfo(type: Int, metaInfo: ProductAlbum.AlbumMetaInfo?, callback: GetShareInfoCallback?) {
        saasService.GetShareInfo(
                type,
                metaInfo,
                object : com.tencent.wework.foundation.logic.ProductAlbumService.GetShareInfoCallback {
                    override fun onResult(errorCode: Int, errorMsg: String?, rsp: ProductAlbum.GetAlbumShareInfoRsp?) {
                        if (callback != null)
                            callback.onResult(errorCode, errorMsg, rsp)
                    }
                }
        )
    }

    /**
     * Synchronous, unlike the other calls: the answer comes straight from the underlying service
     * with no callback.
     */
    fun IsAdmin(): Boolean {
        return saasService.IsAdmin()
    }

    fun ReportSendAlbum(album: ProductAlbum.ProductPictureAlbumDetail?, callback: ICommonStringCallback?) {
        saasService.ReportSendAlbum(album, object : com.tencent.wework.foundation.callback.ICommonStringCallback {
            override fun onResult(errorCode: Int, errorMsg: String?) {
                if (callback != null)
                    callback.onResult(errorCode, errorMsg)
            }
        })
    }

    /**
     * The list is passed through as it is, so an empty list still reaches the underlying service.
     */
    fun deleteAlbum(details: List<ProductAlbum.ProductPictureAlbumDetail>, callback: ICommonStringCallback?) {
        saasService.deleteAlbum(details, object : com.tencent.wework.foundation.callback.ICommonStringCallback {
            override fun onResult(errorCode: Int, errorMsg: String?) {
                if (callback != null)
                    callback.onResult(errorCode, errorMsg)
            }
        })
    }

    /**
     * Matches Object.finalize by name and signature, so the JVM may run it before the object is
     * collected; it only clears the stored handle.
     */
    fun finalize() {
        mNativeHandle = 0
    }

    /**
     * Local form of the underlying service's nested GetShareInfoCallback, so callers of this class
     * work only with the local type.
     */
    interface GetShareInfoCallback {
        fun onResult(errorCode: Int, errorMsg: String?, rsp: ProductAlbum.GetAlbumShareInfoRsp?)
    }

    companion object {
        const val TAG = "ProductAlbumService"

        // A failed lookup is logged and then ends in a NullPointerException
        @JvmStatic
        val service: ProductAlbumService
            get() {
                var service: ProductAlbumService? = null
                try {
                    val application = Application.getInstance()
                    val profile = application.GetProfileManager().GetCurrentProfile()
                    val serviceManager = profile.serviceManager
                    // The profile's productAlbumService is assigned to a variable of this
                    // wrapper's type, so callers get the local class rather than the underlying
                    // service.
                    service = serviceManager.productAlbumService
                } catch (e: Throwable) {
                    Logger.logError(TAG, "B2BService.getService", e)
                }

                return service!!
            }
    }

}

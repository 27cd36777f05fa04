/*
 * Bridges the local user label API onto the user label service of whichever profile is current in
 * the Application singleton. Every instance method looks that service up through the saasService
 * getter and hands its arguments over unchanged. For asynchronous calls it wraps the caller's
 * callback in an anonymous object of the matching interface from the other callback package. Those
 * adapters copy each result argument straight through, and when the caller passed null they drop
 * the result, though the request itself is still sent. The companion's getService reaches an
 * instance through the current profile's service manager.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.UserLabelCgi
import com.tencent.wework.foundation.model.pb.WwUserLabel
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICommonTwoPbDataCallback
import com.tencent.weworklocal.foundation.common.NativeHandleHolder
import unnamed.Logger

class UserLabelService(profileNativeHandle: Long) :
    NativeHandleHolder() {
    /**
     * This is resolved anew on each access rather than stored, so every call reaches the service
     * of the profile that is current at that moment. If the profile switches between two calls,
     * they go to different services.
     */
    private val saasService: com.tencent.wework.foundation.logic.UserLabelService
        get() {
            val mwServiceManager: com.tencent.wework.foundation.logic.ServiceManager =
                com.tencent.wework.foundation.logic.Application.getInstance()
                    .GetProfileManager()
                    .GetCurrentProfile()
                    .getServiceManager()
            return mwServiceManager.GetUserLabelService()
        }

    fun AddCorpLabelGrp(
        grpToOp: WwUserLabel.WWContactCustomerLabelGroup?,
        callback: ICommonStringCallback?
    ) {
        // The label string in the result is passed on exactly as received, and this wrapper gives
        // it no meaning of its own.
        saasService.AddCorpLabelGrp(grpToOp, object : com.tencent.wework.foundation.callback.ICommonStringCallback {
            override fun onResult(code: Int, label: String?) {
                callback?.onResult(code, label)
            }
        })
    }

    fun AddOrModifyLabel(
        modifyGrp: WwUserLabel.WWContactCustomerLabelGroup?,
        addorModify: WwUserLabel.WWContactCustomerLabel?,
        isAdd: Boolean,
        callback: ICommonResultDataCallback?
    ) {
        // isAdd is passed through as given, and nothing here checks that addorModify agrees with
        // it. The result arrives as raw bytes for the caller to decode.
        saasService.AddOrModifyLabel(
            modifyGrp,
            addorModify,
            isAdd,
            object : com.tencent.wework.foundation.callback.ICommonResultDataCallback {
                override fun onResult(code: Int, data: ByteArray?) {
                    callback?.onResult(code, data)
                }
            })
    }

    fun AddServiceLabelGrp(
        grpToOp: WwUserLabel.WWContactCustomerLabelGroup?,
        serviceGrpId: Long,
        callback: ICommonStringCallback?
    ) {
        // This follows the same flow as AddCorpLabelGrp, with serviceGrpId inserted as the second
        // argument.
        saasService.AddServiceLabelGrp(
            grpToOp,
            serviceGrpId,
            object : com.tencent.wework.foundation.callback.ICommonStringCallback {
                override fun onResult(code: Int, label: String?) {
                    callback?.onResult(
                        code,
                        label
                    )
                }
            })
    }

    /**
     * Only a success flag comes back. rawData is handed over as-is, so building its contents is
     * the caller's job.
     */
    fun BatchFetchCorpOtherPersonalUserFullInfoByIds(
        rawData: ByteArray?,
        callback: ICommonBooleanCallback?
    ) {
        saasService.BatchFetchCorpOtherPersonalUserFullInfoByIds(
            rawData,
            object : com.tencent.wework.foundation.callback.ICommonBooleanCallback {
                override fun onResult(ret: Boolean) {
                    callback?.onResult(ret)
                }
            })
    }

    fun DelCorpLabelGroup(
        grpToOp: WwUserLabel.WWContactCustomerLabelGroup?,
        callback: ICommonStringCallback?
    ) {
        // This mirrors AddCorpLabelGrp, and the code and string from the service reach the caller
        // unchanged.
        saasService.DelCorpLabelGroup(grpToOp, object : com.tencent.wework.foundation.callback.ICommonStringCallback {
            override fun onResult(code: Int, label: String?) {
                callback?.onResult(code, label)
            }
        })
    }

    fun DelServiceLabelGroup(
        grpToOp: WwUserLabel.WWContactCustomerLabelGroup?,
        serviceGrpId: Long,
        callback: ICommonStringCallback?
    ) {
        // This mirrors AddServiceLabelGrp, with serviceGrpId placed between the group and the
        // callback.
        saasService.DelServiceLabelGroup(
            grpToOp,
            serviceGrpId,
            object : com.tencent.wework.foundation.callback.ICommonStringCallback {
                override fun onResult(code: Int, label: String?) {
                    callback?.onResult(
                        code,
                        label
                    )
                }
            })
    }

    fun GetCacheLabelFullInfoById(labelIds: LongArray?, callback: ICommonCallback?) {
        saasService.GetCacheLabelFullInfoById(labelIds, object : com.tencent.wework.foundation.callback.ICommonCallback {
            // err, labelId, userId and labelInfo are forwarded in that order. If the service calls
            // back more than once, each call reaches the caller.
            override fun call(err: Int, labelId: Long, userId: Long, labelInfo: ByteArray?) {
                callback?.call(err, labelId, userId, labelInfo)
            }
        })
    }

    fun GetCorpAndPersonalLabels(callback: ICommonTwoPbDataCallback?) {
        saasService.GetCorpAndPersonalLabels(object : com.tencent.wework.foundation.callback.ICommonTwoPbDataCallback {
            // Two separate byte payloads arrive in one callback, data1 before data2, together with
            // code and errMsg. The caller must keep them apart by position.
            override fun onResult(code: Int, errMsg: String?, data1: ByteArray?, data2: ByteArray?) {
                callback?.onResult(code, errMsg, data1, data2)
            }
        })
    }

    fun GetCorpLabels(callback: ICommonCallback?) {
        saasService.GetCorpLabels(object : com.tencent.wework.foundation.callback.ICommonCallback {
            // val1 and val2 are forwarded untouched, and this layer reads nothing from them.
            override fun call(err: Int, val1: Long, val2: Long, data: ByteArray?) {
                callback?.call(err, val1, val2, data)
            }
        })
    }

    fun GetPersonalLabels(callback: ICommonCallback?) {
        saasService.GetPersonalLabels(object : com.tencent.wework.foundation.callback.ICommonCallback {
            // This adapter has the same shape as the one in GetCorpLabels, but it is bound to the
            // personal-label call.
            override fun call(err: Int, val1: Long, val2: Long, data: ByteArray?) {
                callback?.call(err, val1, val2, data)
            }
        })
    }

    fun GetServiceLabels(type: Int, vids: LongArray?, callback: ICommonPbDataCallback?) {
        // type and vids pass through unchecked, so a null vids array reaches the service as null.
        saasService.GetServiceLabels(type, vids, object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
            override fun onResult(code: Int, errmsg: String?, data: ByteArray?) {
                callback?.onResult(code, errmsg, data)
            }
        })
    }

    fun GetSortCustomerLabel(callback: ICommonResultDataISBsCallback?) {
        // The caller gets code, errMsg and the data bytes in the same order the service supplies
        // them.
        saasService.GetSortCustomerLabel(object : com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback {
            override fun onResult(code: Int, errMsg: String?, data: ByteArray?) {
                callback?.onResult(code, errMsg, data)
            }
        })
    }

    fun GetUserTagFullInfoByIdsAndScene(
        scene: Int,
        ids: ByteArray?,
        callback: ICommonCallback?
    ) {
        // scene and ids are forwarded without checks, and ids is an already-encoded byte array
        // rather than a list.
        saasService.GetUserTagFullInfoByIdsAndScene(scene, ids, object : com.tencent.wework.foundation.callback.ICommonCallback {
            override fun call(err: Int, val1: Long, val2: Long, data: ByteArray?) {
                callback?.call(err, val1, val2, data)
            }
        })
    }

    /**
     * This call is synchronous: the answer comes straight back from the service on the calling
     * thread. isCorp is an Int, not a Boolean, and it is passed unchanged.
     */
    fun HasUserLabel(isCorp: Int): Boolean {
        return saasService.HasUserLabel(isCorp)
    }

    fun ModifyCorpLabelGroup(
        grpToOp: WwUserLabel.WWContactCustomerLabelGroup?,
        isGrpMod: Boolean,
        addItemsToOp: WwUserLabel.WWContactCustomerLabelList?,
        modItemsToOp: WwUserLabel.WWContactCustomerLabelList?,
        delItemsToOp: WwUserLabel.WWContactCustomerLabelList?,
        callback: ICommonResultDataISBsCallback?
    ) {
        // The add, modify and delete lists travel as separate arguments, so one request can carry
        // all three kinds of change. isGrpMod is sent alongside grpToOp.
        saasService.ModifyCorpLabelGroup(
            grpToOp,
            isGrpMod,
            addItemsToOp,
            modItemsToOp,
            delItemsToOp,
            object : com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback {
                override fun onResult(code: Int, errMsg: String?, data: ByteArray?) {
                    callback?.onResult(code, errMsg, data)
                }
            })
    }

    fun ModifyPersonalLabels(
        addItemsToOp: WwUserLabel.WWContactCustomerLabelList?,
        modItemsToOp: WwUserLabel.WWContactCustomerLabelList?,
        delItemsToOp: WwUserLabel.WWContactCustomerLabelList?,
        callback: ICommonStringCallback?
    ) {
        saasService.ModifyPersonalLabels(
            addItemsToOp,
            modItemsToOp,
            delItemsToOp,
            object : com.tencent.wework.foundation.callback.ICommonStringCallback {
                override fun onResult(code: Int, label: String?) {
                    callback?.onResult(code, label)
                }
            })
    }

    fun ModifyServiceLabelGroup(
        grpToOp: WwUserLabel.WWContactCustomerLabelGroup?,
        isGrpMod: Boolean,
        addItemsToOp: WwUserLabel.WWContactCustomerLabelList?,
        modItemsToOp: WwUserLabel.WWContactCustomerLabelList?,
        delItemsToOp: WwUserLabel.WWContactCustomerLabelList?,
        serviceGrpId: Long,
        callback: ICommonResultDataISBsCallback?
    ) {
        // The argument order matches ModifyCorpLabelGroup with serviceGrpId inserted just before
        // the callback. Swapping any two of the list arguments would hand the service the wrong
        // set.
        saasService.ModifyServiceLabelGroup(
            grpToOp,
            isGrpMod,
            addItemsToOp,
            modItemsToOp,
            delItemsToOp,
            serviceGrpId,
            object : com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback {
                override fun onResult(code: Int, errMsg: String?, data: ByteArray?) {
                    callback?.onResult(code, errMsg, data)
                }
            })
    }

    fun SetSortCustomerLabel(
        setSortReq: UserLabelCgi.SetCustomerLabelSortReq?,
        callback: ICommonResultDataISBsCallback?
    ) {
        // The sort request is passed through as given; it is neither built nor checked here.
        saasService.SetSortCustomerLabel(setSortReq, object : com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback {
            override fun onResult(code: Int, errMsg: String?, data: ByteArray?) {
                callback?.onResult(code, errMsg, data)
            }
        })
    }

    fun TrySyncLabel() {
        // Nothing reports when or whether the sync finishes, so callers that need fresh labels
        // must query afterwards.
        saasService.TrySyncLabel()
    }

    companion object {
        const val TAG = "UserLabelService"

        @JvmStatic
        fun getService(): UserLabelService {
            // These locals are declared before the try, but only service becomes the result.
            var profile: Profile? = null
            var serviceManager: ServiceManager? = null
            var service: UserLabelService? = null
            return (try {
                profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
                // profile!! throws when no current profile is returned, and the catch below logs
                // that failure.
                serviceManager = profile!!.serviceManager
                service = serviceManager.userLabelService
                service
            } catch (e: Throwable) {
                // Any Throwable from the lookup is logged under TAG, and the try expression then
                // yields null. The trailing !! turns that null into a NullPointerException, so
                // callers see an exception rather than a null return.
                Logger.j(
                    TAG,
                    "UserLabelService.getService", e
                )
                null
            })!!
        }
    }
}

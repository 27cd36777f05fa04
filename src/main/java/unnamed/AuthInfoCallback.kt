/*
 * Turns the reply to a document's auth-info request into forward parameters. On success it sets
 * hasAuthAbility when operation 103 or 104 is allowed and copies the default share auth and the
 * allowed share auth list. Then it calls onReady. For a document that is not a file, it first
 * looks up the document creator so docAuthor can be filled in before onReady runs. On error it
 * calls no onReady and shows an alert on the top activity instead.
 */
package unnamed

import com.tencent.wework.common.model.DocForwardParams
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.api.IOnDocForwardParamsReady
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.model.User

/**
 * Holds the parameters it fills in and the listener it reports to. Results are written into the
 * same DocForwardParams instance that the caller passed in.
 */
class AuthInfoCallback constructor(params: DocForwardParams, onDocForwardParamsReady: IOnDocForwardParamsReady) : QyDiskService.GetAuthInfoCallback {
    val docForwardParams = params
    val callback = onDocForwardParamsReady

    override fun onResult(errorCode: Int, errorMsg: String?, authRsp: QyDiskProto.GetAuthInfoRsp?) {
        Logger7.log(4, "DocForwardApplyPermissionUtil", "GetAuthInfo errorCode${errorCode},errorMsg:$errorMsg")
        // hasAuthAbility is only ever set to true here. If neither operation is allowed, it keeps
        // whatever value the caller gave it.
        if (errorCode == 0) {
            if (!docForwardParams.isFile) {
                // The reply waits for the user lookup. onReady runs inside the lookup's callback
                // whatever its result code, and docAuthor is set only when a user comes back.
                UserManagerProvider.getUserManager().getUserByIdWithScene(docForwardParams.docCreatorVid, 4, 0L, object : IGetUserCallback {
                    override fun onResult(i: Int, user: User?) {
                        if (authRsp!!.allowOperations.contains(103)) {
                            docForwardParams.hasAuthAbility = true
                        } else if (authRsp.allowOperations.contains(104)) {
                            docForwardParams.hasAuthAbility = true
                        }
                        if (user != null) {
                            docForwardParams.docAuthor = user.displayName
                        }
                        docForwardParams.authType = authRsp.defaultAllowShareAuth
                        docForwardParams.allowShareAuthList = authRsp.allowShareAuthList
                        callback.onReady(docForwardParams)
                    }
                })
                // Returns here so the file path below does not also call onReady a second time.
                return
            }
            if (authRsp!!.allowOperations.contains(103)) {
                docForwardParams.hasAuthAbility = true
            } else if (authRsp.allowOperations.contains(104)) {
                docForwardParams.hasAuthAbility = true
            }
            docForwardParams.authType = authRsp.defaultAllowShareAuth
            docForwardParams.allowShareAuthList = authRsp.allowShareAuthList
            callback.onReady(docForwardParams)
        } else if (errorCode == -9040) {
            DialogUtil.showAlert(ActivityStackManager2.getLaunch().topActivity, null, WwUtil.getString(R.string.wedoc_file_is_deleted), WwUtil.getString(R.string.common_ok), null)
        } else {
            DialogUtil.showAlert(ActivityStackManager2.getLaunch().topActivity, null, errorMsg, WwUtil.getString(R.string.common_ok), null)
        }
    }
}

/*
 * Behaves like TransferDetailCallback. It logs the transfer detail result and resolves every
 * info's vid through the user manager. It then pairs each returned user with infos of the same
 * remote ID. The corpId constructor argument is not kept as a property.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User

class TransferDetailDiscardCallback(corpId: Long, private val callback: (List<MemberTransferDetail>) -> Unit) :
    CustomerServiceToolService.GetCorpCustomerTransferDetailDataCallback {
    override fun onResult(errCode: Int, result: CustomerCgi.GetCorpCustomerTransferDetailRsp?) {
        Logger.logResult(
            "CustomerMigrationEasyRepository",
            "requestData",
            "GetCorpCustomerTransferDetailData",
            errCode,
            result?.infos?.size
        )

        // Null result or infos leave this empty, and the user lookup is still issued with an empty
        // array.
        val remoteIds = ArrayList<Long>()
        result?.infos?.forEach {
            remoteIds.add(it.vid)
        }

        UserManagerProvider.getUserManager()
            .getUserByIdWithScene(remoteIds.toLongArray(), 4,
                0,
                object : IGetUserByIdCallback {
                    override fun onResult(errorCode: Int, users: Array<User>?) {
                        // Any lookup error, an empty user array, or a missing result or infos
                        // delivers an empty list instead of calling an error path.
                        if(errorCode != 0 || WwUtil.isEmpty(users) || result == null || result.infos == null){
                            callback.invoke(arrayListOf())
                            return
                        }

                        val transferInfoList = ArrayList<MemberTransferDetail>()
                        // Users drive the outer loop, so entries appear in user order. An info
                        // matching no returned user is dropped. A user matching several infos
                        // yields several entries.
                        users?.forEach { user ->
                            result.infos.forEach {
                                if(it.vid == user.remoteId){
                                    // Display name and remote ID come from the user, and the two
                                    // transfer counts come from the info.
                                    transferInfoList.add(MemberTransferDetail(user.displayName, user.remoteId, it.transferCustomerCnt, it.transferRoomCustomerCnt))
                                }
                            }
                        }

                        // The collected list is passed to the callback here.
                        callback.invoke(transferInfoList)
                    }
                })
    }
}

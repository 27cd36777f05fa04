/*
 * Checks whether a set of chosen contacts stays within a member limit before they are added, using
 * one of two remote checks. Each method turns the contacts into QyDiskProto.NewAuthInfo entries
 * and wraps them in a request with the current account's corpId. It then sends the request
 * asynchronously, and the outcome reaches the caller only through ICheckResult.
 * checkNotifyMemberLimit asks QyDiskService and builds its failure text locally from the returned
 * limit. checkFormcolNotifyMemberLimit asks TcntDocService2, adds a form id and type to the
 * request, and passes through the server's failure text.
 */
package com.tencent.wework.wedoc.utils

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.logic.QyDiskService
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.api.ICheckResult
import com.tencent.weworklocal.foundation.logic.TcntDocService2

import unnamed.AccountProvider
import unnamed.StringUtil3

class CheckPermissionMemberHelper {
    companion object {
        /**
         * Type 1 contacts are sent with their id only, and type 2 contacts also carry ids from
         * their department; contacts of any other type are dropped. When count is not positive,
         * errorCode is nonzero or rsp is null, callback is never called, so callers must not wait
         * on it in those cases.
         */
        fun checkNotifyMemberLimit(selectedMember: List<IContactItem>, callback: ICheckResult) {
            val count: Int = WwUtil.getSize(selectedMember)
            if (count > 0) {
                val authList = QyDiskProto.NewAuthList()
                val infos: MutableList<QyDiskProto.NewAuthInfo> = ArrayList<QyDiskProto.NewAuthInfo>()
                for (item in selectedMember) {
                    if (item.getType() == 1) {
                        val info = QyDiskProto.NewAuthInfo()
                        info.id = item.getItemId()
                        info.type = 1
                        infos.add(info)
                    } else if (item.getType() == 2) {
                        val info = QyDiskProto.NewAuthInfo()
                        info.id = item.getItemId()
                        info.type = 2
                        // Type 2 entries take circleId from the department info and groupId from
                        // its extras.
                        info.circleId = item.department.info.circleId
                        info.groupId = item.department.info.extras.groupId
                        infos.add(info)
                    }
                }
                authList.info = infos.toTypedArray()
                val req = QyDiskProto.CheckSpaceMaxMemberReq()
                req.authList = authList
                val account = AccountProvider.get()
                req.corpId = account.corpId
                QyDiskService.getService().CheckSpaceMaxMember(req, object : QyDiskService.CheckSpaceMaxMemberCallback {
                    override fun onResult(errorCode: Int, message: String?, rsp: QyDiskProto.CheckSpaceMaxMemberRsp?) {
                        if (errorCode == 0) {
                            if (rsp != null) {
                                // Only a checkRes equal to true counts as success, and success
                                // passes an empty message; any other value goes to the failure
                                // branch, which formats spaceMaxMember into the limit text.
                                if (rsp.checkRes == true) {
                                    callback.onResult(true, "")
                                } else {
                                    // 提示添加的成员数量超过上限
                                    val tips: String = WwUtil.getString(R.string.enterprise_disk_add_member_exceed_limit, rsp.spaceMaxMember)
                                    callback.onResult(false, tips)
                                }
                            }
                        }
                    }
                })
            }
        }

        /**
         * Follows the same conversion and callback rules as checkNotifyMemberLimit. The request
         * also carries formId and type, and type 2 entries additionally get groupCorpId.
         */
        fun checkFormcolNotifyMemberLimit(selectedMember: List<IContactItem>, formId: String?, type: Int, callback: ICheckResult) {
            val count: Int = WwUtil.getSize(selectedMember)
            if (count > 0) {
                val authList = QyDiskProto.NewAuthList()
                val infos: MutableList<QyDiskProto.NewAuthInfo> = ArrayList<QyDiskProto.NewAuthInfo>()
                for (item in selectedMember) {
                    if (item.getType() == 1) {
                        val info = QyDiskProto.NewAuthInfo()
                        info.id = item.getItemId()
                        info.type = 1
                        infos.add(info)
                    } else if (item.getType() == 2) {
                        val info = QyDiskProto.NewAuthInfo()
                        info.id = item.getItemId()
                        info.type = 2
                        // When department info or extras are missing, circleId, groupId and
                        // groupCorpId fall back to 0L, so the contact is still added.
                        info.circleId = item.department.info?.circleId ?: 0L
                        info.groupId = item.department.info?.extras?.groupId ?: 0L
                        info.groupCorpId = item.department.info?.extras?.corpId ?: 0L
                        infos.add(info)
                    }

                }
                authList.info = infos.toTypedArray()
                val req = WeDocProto.CheckFormcolMaxMemberReq()
                req.authList = authList
                val account = AccountProvider.get()
                req.corpId = account.corpId
                // formId is left unset only when it is the text "null". A real null passes this
                // test and is sent as an empty byte array, and any other value is sent as its
                // UTF-8 bytes.
                if ("null" != formId) {
                    req.formId = (formId ?: "").toByteArray(Charsets.UTF_8)
                }
                req.type = type
                TcntDocService2.getService().CheckFormcolMaxMember(req, object : TcntDocService2.CheckFormcolMaxMemberCallback {
                    override fun onResult(errorCode: Int, rsp: WeDocProto.CheckFormcolMaxMemberRsp?) {
                        if (errorCode == 0) {
                            if (rsp != null) {
                                if (rsp.checkRes == true) {
                                    callback.onResult(true, "")
                                } else {
                                    // On failure the caller gets the server-supplied checkFailTips
                                    // decoded from bytes, not a locally formatted message.
                                    val failTips: String = StringUtil3.utf8String(rsp.checkFailTips)
                                    callback.onResult(false, failTips)
                                }
                            }
                        }
                    }
                })
            }
        }
    }
}

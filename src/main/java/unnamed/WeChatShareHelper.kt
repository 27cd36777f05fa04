/*
 * Shares a document to WeChat in two stages: a permission step, then a request for share info
 * whose answer picks a mini-program card or a plain link. Office URLs go through a share-auth
 * query that may open a permission dialog, and other URLs go through an enable-external-share
 * call; both end in shareDocToWx with a needAuth flag and a maximum grant level.
 * requestWxShareInfo shows progress before calling the service, and WxShareCallback dismisses it,
 * then builds the card or link and reports the docid once WeChat reports success. Every step runs
 * in asynchronous callbacks that capture the activity and the item.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Tcntdoc.QQDocItem
import com.tencent.wework.office.util.DocShareDialog
import com.tencent.wework.qydisk.proto.QyDiskProto.ShareAuthMgrReq
import com.tencent.wework.qydisk.proto.QyDiskProto.ShareAuthMgrRsp
import com.tencent.wework.statistics.SS
import com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.model.api.TcntDocWxShareCallback
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback3
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.logic.TcntDocService2

object WeChatShareHelper {
    /**
     * A null activity or item makes this a silent no-op, and the URL alone, through isOfficeUrl,
     * picks which permission step runs. Java callers also get a two-argument overload in which
     * fromType defaults to 1.
     */
    @JvmOverloads
    fun shareDoc(activity: Activity?, item: QQDocItem?, fromType: Int = 1) {
        if (activity == null || null == item) {
            return
        }
        val url = StringUtil.nonNull(item.url)
        Logger3.error("WeChatShareUtil", "shareDoc url $url")
        if (TencentOfficeUtil.isOfficeUrl(url)) {
            requestShareAuth(activity, item, fromType)
        } else {
            ensureShareExternalEnabled(activity, item, fromType)
        }
    }

    private fun ensureShareExternalEnabled(
        activity: Activity,
        item: QQDocItem,
        fromType: Int
    ) {
        // Only the docid and the callback vary per call; the boolean flags are the same for every
        // share on this path.
        QyDiskProvider.get().enableOpenShareExternal(activity, true, false, item.docid, false,
            ShareEnableCallback(activity, item, fromType)
        )
    }

    /**
     * Reached only from the non-office path. Whatever the result, it goes on to shareDocToWx with
     * needAuth false and grant level 0, so the share is attempted even when errCode is nonzero.
     */
    private class ShareEnableCallback(private val activity: Activity, private val item: QQDocItem, private val fromType: Int) : ICommonBooleanCallback3 {
        override fun onResult(
            errCode: Int,
            msg: String?,
            directShare: Boolean,
            grantAccessShare: Boolean
        ) {
            // Counts are reported only on success, and a grant-access share is counted only when
            // directShare is false, so at most one counter rises per call.
            if (errCode == 0) {
                if (directShare) {
                    SS.reportCount(79505456, "wedoc_share_to_wx_directly", 1)
                } else if (grantAccessShare) {
                    SS.reportCount(79505456, "wedoc_share_to_wx_grant_access", 1)
                }
            }
            var needAuth = false
            var maxCanGrantAccess = 0
            shareDocToWx(activity, item, fromType, needAuth, maxCanGrantAccess)
        }

    }

    private fun requestShareAuth(
        activity: Activity,
        item: QQDocItem,
        fromType: Int
    ) {
        // Builds the auth query from the current account's vid and corpId and the item's docid;
        // the answer comes back through ShareAuthCallback.
        val req = ShareAuthMgrReq()
        req.type = 6
        req.vid = AccountProvider.get().vid
        req.corpId = AccountProvider.get().getCorpId()
        req.docId = item.docid

        QyDiskService.getService().ShareAuthOp(req, ShareAuthCallback(activity, item, fromType))
    }

    /**
     * Turns the auth answer into a choice: a permitted external share opens DocShareDialog, and
     * anything else shares at once without auth.
     */
    private class ShareAuthCallback(private val activity: Activity, private val item: QQDocItem, private val fromType: Int) : ICommonResultDataISBsCallback {
        override fun onResult(errCode: Int, msg: String?, data: ByteArray?) {
            // Works as a 0/1 flag. It stays 0 on a nonzero errCode or a parse failure, so both
            // cases fall through to the plain share in the else branch.
            var enableOpenShareExternal = 0
            if (0 == errCode) {
                try {
                    val shareAuthMgrRsp: ShareAuthMgrRsp = ShareAuthMgrRsp.parseFrom(data)
                    Logger3.info("WeChatShareUtil", "enableOpenShareExternal ShareAuthOp enableOpenShareExternal:", shareAuthMgrRsp.enableOpenShareExternal)
                    enableOpenShareExternal = if (shareAuthMgrRsp.enableOpenShareExternal) 1 else 0
                } catch (e: Exception) {
                    Logger3.error("WeChatShareUtil", "enableOpenShareExternal ShareAuthOp resp failed", e)
                    enableOpenShareExternal = 0
                }
            }
            if (enableOpenShareExternal != 0) {
                // The dialog result decides what happens next; if the user cancels or the dialog
                // fails, nothing is shared and no toast appears.
                DocShareDialog.startSafely(activity, item, object : DocShareDialog.ShareResultListener {
                    override fun onDialogResult(
                        cancel: Boolean,
                        successful: Boolean,
                        selectPermissionType: Int
                    ) {
                        Logger3.error("WeChatShareUtil", "DocShareDialog result cancel $cancel, successful $successful, selectPermissionType $selectPermissionType")
                        // Permission types 1 and 2 request auth and pass the type on as the
                        // maximum grant level. Any other type shares without auth. For example,
                        // choosing 2 gives needAuth true and maxCanGrantAccess 2, while 0 gives
                        // false and 0.
                        if (successful && !cancel) {
                            recordShareAccess(selectPermissionType)
                            shareDocToWx(
                                activity,
                                item,
                                fromType,
                                if (selectPermissionType == 2
                                    || selectPermissionType == 1
                                ) true else false,
                                if (selectPermissionType == 2
                                    || selectPermissionType == 1
                                ) {
                                    selectPermissionType
                                } else {
                                    0
                                }
                            )
                        }
                    }
                })
            } else {
                shareDocToWx(activity, item, fromType, false, 0)
            }
        }

    }


    /**
     * Both permission paths meet here, and needAuth also becomes WxShareCallback's fail-only flag.
     */
    private fun shareDocToWx(
        activity: Activity,
        item: QQDocItem,
        fromType: Int,
        needAuth: Boolean,
        maxCanGrantAccess: Int
    ) {
        requestWxShareInfo(
            item, fromType, needAuth, maxCanGrantAccess,
            WxShareCallback(activity, item, needAuth)
        )
    }

    /**
     * Handles the UI side of the share-info request: progress while waiting, an error toast on
     * failure, and the WeChat card or link on success.
     */
    private class WxShareCallback(
        private val mActivity: Activity,
        private val mItem: QQDocItem,
        private val mFailOnly: Boolean
    ) :
        TcntDocWxShareCallback {
        /**
         * Progress appears only when the activity is a SuperActivity; onComplete and
         * showShareError dismiss it under the same check.
         */
        override fun onStartRequestDocWxShareInfo() {
            Logger3.error("WeChatShareUtil", "ShareToWx onStartRequestUrl")
            if (mActivity is SuperActivity) {
                (mActivity as SuperActivity).showProgress(null)
            }
        }

        override fun onError(errorCode: Int) {
            showShareError(mActivity, errorCode)
        }

        override fun onComplete(wechatShareInfo: DocShareRsp) {
            // Once the activity is gone, this returns before dismissing progress or starting any
            // share.
            if (mActivity.isDestroyed || mActivity.isFinishing) {
                return
            }
            Logger3.error("WeChatShareUtil", "onShareToWxMiniProgram onComplete link= ", StringUtil.nonNull(wechatShareInfo.shareUrl), " type = ", wechatShareInfo.cardType)
            if (mActivity is SuperActivity) {
                (mActivity as SuperActivity).dismissProgress()
            }
            // Card type 2 selects the mini-program card, and any other value falls through to the
            // link share. Inside the card branch, doctype 1 takes the excel mini-program drawable
            // and every other doctype takes the doc drawable.
            if (wechatShareInfo.cardType == 2) {

                // 小程序分享
                // mini program share
                val icon: Bitmap = if (mItem.doctype == 1) {
                    MessageImageCache.loadResourceBitmap(R.drawable.wedoc_wechat_mini_program_excel)
                } else {
                    MessageImageCache.loadResourceBitmap(R.drawable.wedoc_wechat_mini_program_doc)
                }
                val miniProgramParams = MiniProgramParams()
                miniProgramParams.setThumbUrl(StringUtil.nonNull(wechatShareInfo.thumbUrl))
                miniProgramParams.setDesc(StringUtil.nonNull(wechatShareInfo.desc))
                miniProgramParams.setPagePath(StringUtil.nonNull(wechatShareInfo.pagePath))
                miniProgramParams.setTitle(StringUtil.nonNull(wechatShareInfo.title))
                miniProgramParams.setUsername(StringUtil.nonNull(wechatShareInfo.username))
                miniProgramParams.setShareUrl(StringUtil.nonNull(wechatShareInfo.shareUrl))
                miniProgramParams.setEnv(wechatShareInfo.env)
                // On success the docid is reported through reportDocShare; on failure only the
                // generic share-failed toast appears.
                WxShareHelper.shareMiniProgram(mActivity, miniProgramParams, icon, object : WxShareHelper.ResultListener {
                    override fun onSuccess() {
                        reportDocShare(mActivity, mItem)
                    }

                    override fun onFail() {
                        showShareFailed()
                    }

                })
            } else {
                // 普通链接分享
                // Normal link share
                val icon = loadDocIcon(mItem)
                val desc = buildShareDesc(mItem, wechatShareInfo)
                val url: String = StringUtil.nonNull(wechatShareInfo.shareUrl)
                // The response title is used first; only an empty one falls back to the item's own
                // title.
                var title: String = StringUtil.nonNull(wechatShareInfo.title)
                if (title.length == 0) {
                    title = StringUtil.nonNull(mItem.title)
                }
                val activityId: String = StringUtil.nonNull(wechatShareInfo.activityid)
                val useSecret: Boolean = wechatShareInfo.useSecret
                Logger3.error("WeChatShareUtil", "shareDocMiniProgram useSecret $useSecret , activityId $activityId")
                // A secret share marks its activityId before the mFailOnly check, so the marking
                // happens even when nothing is sent.
                if (useSecret) {
                    StringUtil.markSecretActivity(activityId)
                }

                // When auth was requested, the link branch stops here with the failure toast and
                // sends nothing. The mini-program branch above does not read this flag.
                if (mFailOnly) {
                    ToastUtil2.show(WwUtil.getString(R.string.colleague_post_share_fail), 0)
                    return
                }

                // 附加 from 字段
                // Append the from field to the share link
                WxShareHelper.shareLink(mActivity, url + "&from=weixin", title, desc, "", icon, false, object : WxShareHelper.ResultListener {
                    override fun onSuccess() {
                        reportDocShare(mActivity, mItem)
                    }

                    override fun onFail() {
                        showShareFailed()
                    }

                })
            }
        }
    }

    /**
     * Reports the item's docid, passed through toSafeString, as a one-element array to DocReport.
     */
    private fun reportDocShare(mActivity: Activity, mItem: QQDocItem) {
        QyDiskService.getService().DocReport(11, arrayOf(StringUtil3.toSafeString(mItem.docid)))
    }

    /**
     * An empty docid returns false before any callback runs, so no progress and no error toast
     * appear. Otherwise progress starts before the service call, so it is showing before any
     * reply, and the method returns true.
     */
    private fun requestWxShareInfo(
        item: QQDocItem,
        fromType: Int,
        needAuth: Boolean,
        maxCanGrantAccessType: Int,
        callback: TcntDocWxShareCallback
    ): Boolean {
        if (StringUtil3.isEmpty(StringUtil.nonNull(item.docid))) {
            Logger3.error("WeChatShareUtil", "buildWxLinkMessage error docid is null")
            return false
        }
        callback.onStartRequestDocWxShareInfo()
        // The docShareCode, fromType and auth choice travel with the docid, and the answer comes
        // back through ShareInfoCallback.
        TcntDocService2.getService()
            .GenInfoForShareToWechatWithSecretAndAuth(StringUtil.nonNull(item.docid), StringUtil.nonNull(item.docShareCode), fromType, needAuth, maxCanGrantAccessType,
                ShareInfoCallback(callback))
        return true
    }

    /**
     * Turns each raw service reply into exactly one onError or onComplete call on the wrapped
     * callback.
     */
    private class ShareInfoCallback(private val callback: TcntDocWxShareCallback) :
        ICommonResultDataCallback {
        override fun onResult(errCode: Int, data: ByteArray?) {
            if (errCode != 0) {
                callback.onError(errCode)
                return
            }
            var rsp: DocShareRsp? = null
            try {
                rsp = DocShareRsp.parseFrom(data)
            } catch (e: InvalidProtocolBufferNanoException) {
                e.printStackTrace()
            }
            // A parse failure leaves rsp null and reaches onError with errCode, which is 0 on this
            // path.
            if (rsp == null) {
                callback.onError(errCode)
                return
            }
            callback.onComplete(rsp)
        }
    }

    /**
     * Doctypes 0 to 2 choose between two drawables based on isDocEnabled280; 3 to 5 have one
     * drawable each, and any other value gets the unknown icon.
     */
    private fun loadDocIcon(item: QQDocItem): Bitmap {
        val icon: Bitmap = when (item.doctype) {
            0 -> if (TencentOfficeUtil.isDocEnabled280()) {
                MessageImageCache.loadResourceBitmap(R.drawable.tencent_office_wechat_word)
            } else {
                MessageImageCache.loadResourceBitmap(R.drawable.wedoc_wechat_doc)
            }
            1 -> if (TencentOfficeUtil.isDocEnabled280()) {
                MessageImageCache.loadResourceBitmap(R.drawable.tencent_office_wechat_excel)
            } else {
                MessageImageCache.loadResourceBitmap(R.drawable.wedoc_wechat_excel)
            }
            2 -> if (TencentOfficeUtil.isDocEnabled280()) {
                MessageImageCache.loadResourceBitmap(R.drawable.tencent_office_wechat_form)
            } else {
                MessageImageCache.loadResourceBitmap(R.drawable.wedoc_wechat_col)
            }
            3 -> MessageImageCache.loadResourceBitmap(R.drawable.tencent_office_wechat_ppt)
            4 -> MessageImageCache.loadResourceBitmap(R.drawable.tencent_office_wechat_mind)
            5 -> MessageImageCache.loadResourceBitmap(R.drawable.tencent_office_wechat_flow)
            else -> MessageImageCache.loadResourceBitmap(R.drawable.tencent_office_wechat_unknown)
        }
        return icon
    }

    /**
     * Falls back in order: the response desc first. For doctype 2 it then tries the item's desc
     * and then an invite string built with the login user name. For other doctypes it uses an
     * entry label chosen by isDocEnabled280. For example, doctype 2 with both descs empty gives
     * the invite string.
     */
    private fun buildShareDesc(item: QQDocItem, rsp: DocShareRsp): String {
        var desc = StringUtil.nonNull(rsp.desc)
        if (desc.length <= 0) {
            if (item.doctype == 2) {
                desc = StringUtil.nonNull(item.desc)
                if (desc.length == 0) {
                    desc = WwUtil.getStringFormat(R.string.wedoc_collect_collect_invite_write, AccountProvider.get().getLoginUserName())
                }
            } else {
                desc = if (TencentOfficeUtil.isDocEnabled280()) {
                    WwUtil.getString(R.string.tcnt_doc)
                } else {
                    WwUtil.getString(R.string.we_doc_entry_text)
                }
            }
        }
        return desc
    }

    /**
     * Reports one event per dialog choice; types outside 0 to 2 report nothing.
     */
    private fun recordShareAccess(selectPermissionType: Int) {
        if (selectPermissionType == 2) {
            SS.reportEvent(79505456, "wedoc_forward_wx_edit", 0, "")
        } else if (selectPermissionType == 1) {
            SS.reportEvent(79505456, "wedoc_forward_wx_read", 0, "")
        } else if (selectPermissionType == 0) {
            SS.reportEvent(79505456, "wedoc_forward_wx_no_access", 0, "")
        }
    }

    /**
     * Does nothing once the activity is destroyed or finishing. Otherwise it logs, dismisses
     * progress on a SuperActivity and shows the failure toast.
     */
    private fun showShareError(mActivity: Activity, errorCode: Int) {
        if (!mActivity.isDestroyed && !mActivity.isFinishing) {
            Logger3.error("WeChatShareUtil", "ShareToWx onError errorCode=", errorCode)
            if (mActivity is SuperActivity) {
                (mActivity as SuperActivity).dismissProgress()
            }
            ToastUtil2.show(WwUtil.getString(R.string.colleague_post_share_fail), 0)
        }
    }

    /**
     * Called by the WeChat result listeners; unlike showShareError, it neither checks the activity
     * nor dismisses progress.
     */
    private fun showShareFailed() {
        ToastUtil2.show(WwUtil.getString(R.string.colleague_post_share_fail), 0)
    }
}

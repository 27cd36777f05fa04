/*
 * Gathers the product album's sharing actions as companion-object functions. Nearly every entry
 * point first reports the send through ProductAlbumService.ReportSendAlbum, then either opens a
 * screen (group-send composer, combined mass-message composer, contact or conversation picker,
 * moments composer) with a filled parameter object, or builds a Message list and forwards it
 * directly. Album content takes one of three shapes: one file message per photo plus an optional
 * text description, a single poster file message, or one link message built from mini-app info.
 * Picker and loader results come back through small private callback classes that carry the
 * detail, poster or mini-app info and end in forwardMessagesToContacts or
 * sendMessagesToConversation. The only shared mutable state is the shareDialog reference, which is
 * kept while the mini-app share menu is open.
 */
package com.tencent.wework.customerservice.model

import android.app.Activity
import android.content.Context
import com.google.protobuf.nano.MessageNano
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.imgcache.ImageCache
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.share.BaseShareDialog
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.ISelectFactory
import com.tencent.wework.customerservice.api.CreateSendCombineMassMsgActivity_Param
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.customerservice.controller.CreateSendCombineMassMsgActivity
import com.tencent.wework.customerservice.controller.CustomerServiceCreatePersonalGroupSendMsgActivity
import com.tencent.wework.customerservice.controller.CustomerServiceProductAlbumMainActivity
import com.tencent.wework.customerservice.controller.GroupManagementPersonalGroupSendMsgActivity
import com.tencent.wework.foundation.model.pb.Externalpay
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.wework.foundation.model.pb.WeAppMessageProto
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.moments.api.MomentsComposeActivity_Params
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.wxapi.WXSDKEngine
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.ProductAlbumService
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback2
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.User
import unnamed.ConversationItem2
import unnamed.ContactSelectRouter
import unnamed.ActivityIntentFactory
import unnamed.AccountProvider
import unnamed.AlbumPosterInfo
import unnamed.ConversationManager2
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.ImageTextShareInfo
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.MiniProgramParams
import unnamed.OpenApiManager
import unnamed.PermissionHelper
import unnamed.ProductAlbumSharePosterHelper
import unnamed.SendOptions
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.TakePhotoUtil
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.WxShareHelper

/**
 * Has no instance state; every member lives in the companion object, so callers use
 * ProductAlbumUtil.member directly.
 */
class ProductAlbumUtil {
    companion object {

        /** Opens the product album's main page from the given entry. */
        fun startMainPage(context: Context, enterType: Int) {
            WwUtil.startActivity(context, CustomerServiceProductAlbumMainActivity.createIntent(context, enterType))
        }

        /** Opens the product album's main page at its first tab. */
        fun openProductAlbum(context: Context) {
            startMainPage(context, 0)
        }

        /**
         * Exposed as a static method for Java callers. Sends two requests built from empty request
         * objects: the first only writes its result code to the debug log, and the second is
         * passed a null callback, so its outcome is not observed here.
         */
        @JvmStatic
        fun fetchMerchantStatus() {
            EnterpriseCustomerManageEngine.getInstance().fetchMerchantStatus(
                Externalpay.GetMerchantStautsReq(), false
            ) { code, _, _ ->
                Logger3.debug("ProductAlbumUtil", "fetchMerchantStatus, code: $code")
            }

            EnterpriseCustomerManageEngine.getInstance().operateUserMerchantInfo(
                Externalpay.OperUserMerchantInfoReq(),
                null
            )
        }

        /**
         * Set by showMiniAppShareMenu and reset to null by that dialog's dismiss listener, so it
         * is non-null only while the menu is open.
         */
        private var shareDialog: BaseShareDialog? = null

        /** The share dialog that is showing, if any. */
        fun getShareDialog(): BaseShareDialog? = shareDialog

        /**
         * Asks the service to fetch the admins if needed and then calls fetchMerchantStatus
         * without waiting for the admin result, so the two requests run independently. The admin
         * result only reaches the debug log through AdminCheckOpenAlbumDefaultCallback.
         */
        fun fetchAdmins(context: Context) {
            ProductAlbumService.service.FetchAdminsIfNeeded(AdminCheckOpenAlbumDefaultCallback(context))

            fetchMerchantStatus()
        }

        /**
         * Same as fetchAdmins, but select_type is carried into the callback, where it only appears
         * in the log line.
         */
        fun fetchAdminsWithType(context: Context, select_type: Int) {
            ProductAlbumService.service.FetchAdminsIfNeeded(AdminCheckOpenAlbumCallback(context, select_type))

            fetchMerchantStatus()
        }

        /**
         * Renders the album's share poster and sends it to convId as a single file message.
         * ProductAlbumSharePosterHelper delivers the poster info to ForwardDocDialogCallback,
         * which falls back to createSendCallback when callback is null. If the helper reports null
         * info, nothing is sent and callback is never invoked.
         */
        fun sendImageTextToConversation(
            activity: Activity,
            convId: Long,
            detail: ProductAlbum.ProductPictureAlbumDetail,
            callback: ISendMessageCallback?,
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            // The listener is registered inside apply, before inflatePoster starts, so it is in
            // place whenever the poster info is delivered.
            ProductAlbumSharePosterHelper(activity, detail).apply {
                addInfoListener(ForwardDocDialogCallback(callback, convId, activity))
            }.inflatePoster()
        }

        /**
         * Opens a group-send composer for the image-text detail taken from imageTextInfo. The
         * detail parameter itself is used only for the send report. Uses createFromType 6 and
         * pairs the personal route with GroupManagementPersonalGroupSendMsgActivity and selectType
         * 2.
         */
        fun sendImageTextToGroup(
            context: Context,
            imageTextInfo: ImageTextShareInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            val detailInfo = imageTextInfo.detail
            val intent = CustomerServiceCreateGroupSendMsgActivity_Param().apply {
                createFromType = 6
                this.detail = detailInfo
            }

            // When isAppAvailable(10167) is false, the personal group-send activity gets the param
            // directly. Otherwise CreateSendCombineMassMsgActivity receives both its own param and
            // this one.
            if (!OpenApiManager.get().isAppAvailable(10167)) {
                GroupManagementPersonalGroupSendMsgActivity.launch(context, intent)
            } else {
                CreateSendCombineMassMsgActivity.start(context, 0, CreateSendCombineMassMsgActivity_Param().apply {
                    this.selectType = 2
                    this.sendType = 2
                }, intent)
            }
        }

        /**
         * Differs from sendImageTextToGroup only in the route it takes:
         * CustomerServiceCreatePersonalGroupSendMsgActivity when the app check fails, and
         * selectType 1 for the combined composer. The same two pairings recur in the poster and
         * mini-app senders below.
         */
        fun sendImageTextAsGroupMsg(
            context: Context,
            imageTextInfo: ImageTextShareInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            val detailInfo = imageTextInfo.detail
            val intent = CustomerServiceCreateGroupSendMsgActivity_Param().apply {
                createFromType = 6
                this.detail = detailInfo
            }

            if (!OpenApiManager.get().isAppAvailable(10167)) {
                CustomerServiceCreatePersonalGroupSendMsgActivity.launch(context, intent)
            } else {
                CreateSendCombineMassMsgActivity.start(context, 0, CreateSendCombineMassMsgActivity_Param().apply {
                    this.selectType = 1
                    this.sendType = 2
                }, intent)
            }
        }

        /**
         * Opens the message-forward picker with a title showing how many messages will be sent.
         * The messages are built only after contacts are picked, in AlbumContactPickerCallback.
         */
        fun selectImageTextForward(
            context: Context,
            imageTextInfo: ImageTextShareInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }

            imageTextInfo.detail.let {
                val shareProduct = it.item
                // One message is counted per album file, matching the one file message that
                // buildAlbumMessages creates for each photo.
                var msgCount = shareProduct.files.size
                if (it != null && shareProduct != null) {
                    val decription = shareProduct.decription
                    // A non-empty description adds exactly one text message. The price, when
                    // present, is appended to that same text, so it does not change the count. For
                    // example, 3 files plus a description give "4".
                    if (decription != null && decription.isNotEmpty()) {
                        msgCount += 1
                    }
                }

                // The formatted count becomes the picker title. The detail from imageTextInfo, not
                // the detail parameter, is the one handed to the result callback.
                ContactSelectRouter.get()
                    .openSelectForMsgForward(context,
                        1,
                        0L,
                        0L,
                        null,
                        "",
                        WwUtil.getFormattedString(StringRes8.forwardMessageCount, msgCount),
                        AlbumContactPickerCallback(it, context),
                        0,
                        null)
            }
        }

        /**
         * Hands the image-text detail to the moments composer as productAlbumDetail. No messages
         * are built here.
         */
        fun shareImageTextToMoments(
            context: Context,
            imageTextInfo: ImageTextShareInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            val detailInfo = imageTextInfo.detail
            MomentsComposeActivity_Params.Param().apply {
                productAlbumDetail = detailInfo
            }.let {
                WwUtil.startActivity(context, ActivityIntentFactory.get().obtainIntent_MomentsComposeActivity(context, it))
            }
        }

        /**
         * Builds the menu id list in display order: 1 always, then 2 and 3 only for
         * customer-service staff, then 5. The !! makes this throw when
         * CustomerServiceToolService.getService() returns null.
         */
        fun showMiniAppShareMenu(activity: Activity, detail: ProductAlbum.ProductPictureAlbumDetail) {
            var mMenus = ArrayList<Int>()
            mMenus.add(1)
            // 仅客服人员显示的菜单项
            val isStaff = CustomerServiceToolService.getService()!!.isCustomerServiceStaff()
            if (isStaff) {
                mMenus.add(2)
                mMenus.add(3)
            }
            mMenus.add(5)

            // Only three handlers act; each loads the mini-app info from detail.extendInfo and
            // passes it to a sender. The chat, WeChat and schedule handlers do nothing.
            shareDialog = BaseShareDialog(activity, mMenus.toIntArray(), object : BaseShareDialog.IShareDialogListener {
                override fun onChatClick() {
                }

                // Send-group goes to sendMiniAppToGroup, which takes the
                // CustomerServiceCreatePersonalGroupSendMsgActivity or selectType 1 route.
                override fun onSendGroupClick() {
                    loadMiniAppInfo(detail.extendInfo, detail) { appInfo ->
                        sendMiniAppToGroup(activity, appInfo, detail)
                    }
                }

                // Send-message goes to sendMiniAppLinkToGroup, which takes the
                // GroupManagementPersonalGroupSendMsgActivity or selectType 2 route.
                override fun onSendMsgClick() {
                    loadMiniAppInfo(detail.extendInfo, detail) { appInfo ->
                        sendMiniAppLinkToGroup(activity, appInfo, detail)
                    }
                }

                // Forward opens the mini-app contact picker through sendMiniAppToForward.
                override fun onForwardClick() {
                    loadMiniAppInfo(detail.extendInfo, detail) { appInfo ->
                        sendMiniAppToForward(activity, appInfo, detail)
                    }
                }

                override fun onWechatClick() {
                }

                override fun onCreateScheduleClick() {
                }
            })
            // The dismiss listener clears the stored reference, so getShareDialog returns null
            // once the menu closes.
            shareDialog!!.show()
            shareDialog?.setOnDismissListener { shareDialog = null }
        }

        /**
         * Sends the rendered poster as a file message through the group-send composer, using
         * createFromType 7. The file message points at the poster's local file and carries its
         * width and height. Routing matches sendImageTextToGroup.
         */
        fun sendPosterAsFileToGroup(
            context: Context,
            posterInfo: AlbumPosterInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            val intent = CustomerServiceCreateGroupSendMsgActivity_Param().apply {
                createFromType = 7
                this.fileMessage = WwRichmessage.FileMessage().apply {
                    url = posterInfo.localPath.toByteArray()
                    // The file id is the current time in milliseconds written as decimal text and
                    // encoded as bytes, so each call gets an id based on the moment of sending.
                    fileId = System.currentTimeMillis().toString().toByteArray()
                    width = posterInfo.width
                    height = posterInfo.height
                }
            }

            if (!OpenApiManager.get().isAppAvailable(10167)) {
                GroupManagementPersonalGroupSendMsgActivity.launch(context, intent)
            } else {
                CreateSendCombineMassMsgActivity.start(context, 0, CreateSendCombineMassMsgActivity_Param().apply {
                    selectType = 2
                    sendType = 2
                }, intent)
            }
        }

        // 消息文件转发
        fun forwardPosterToConversation(
            context: Context,
            posterInfo: AlbumPosterInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail
        ) {
            // Opens the conversation selector titled for poster forwarding, with external sessions
            // included and no choose-all button. ContactForwardSelector builds the poster message
            // once a selection comes back.
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            val factory: ISelectFactory = ContactSelectRouter.get()
            val intent = ContactSelectRouter.get().obtainSelectConversationParam().apply {
                this.name = WwUtil.getString(StringRes8.forwardPosterTitle)
                this.isFilterExternalSessions = false
                this.isShowChooseAllBtn = false
                this.selectModel = DrawableRes7.iconForward
                this.onResult = ContactForwardSelector(posterInfo, context)
            }
            WwUtil.startActivity(context, factory.obtainIntent(context, intent))
        }

        /**
         * Same file message as sendPosterAsFileToGroup, routed like sendImageTextAsGroupMsg: the
         * CustomerServiceCreatePersonalGroupSendMsgActivity route, or selectType 1.
         */
        fun sendPosterToGroup(
            context: Context,
            posterInfo: AlbumPosterInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            val intent = CustomerServiceCreateGroupSendMsgActivity_Param().apply {
                createFromType = 7
                this.fileMessage = WwRichmessage.FileMessage().apply {
                    url = posterInfo.localPath.toByteArray()
                    fileId = System.currentTimeMillis().toString().toByteArray()
                    width = posterInfo.width
                    height = posterInfo.height
                }
            }

            if (!OpenApiManager.get().isAppAvailable(10167)) {
                CustomerServiceCreatePersonalGroupSendMsgActivity.launch(context, intent)
            } else {
                CreateSendCombineMassMsgActivity.start(context, 0, CreateSendCombineMassMsgActivity_Param().apply {
                    selectType = 1
                    sendType = 2
                }, intent)
            }
        }

        /**
         * Without storage permission it only shows a toast and returns, before any file is
         * created. Note that this function does not report the album send.
         */
        fun savePosterToFile(context: Context, posterInfo: AlbumPosterInfo) {
            if (!PermissionHelper.hasStoragePermission(context)) {
                ToastUtil2.showToast(WwUtil.getString(StringRes8.noStoragePermission), 1)
                return
            }

            val path = TakePhotoUtil.createPhotoPath("jpg")
            // Copies the poster into a freshly created jpg path. copyFile's boolean result picks
            // which toast is shown afterwards.
            val saveState = FileUtil.copyFile(posterInfo.localPath, path)
            // The gallery is notified of the path before the copy result is checked, so this
            // happens on both success and failure.
            TakePhotoUtil.notifyGallery(
                path, WwUtil.appContext)
            if (saveState) {
                ToastUtil2.showIconToast(WwUtil.getString(StringRes8.saveSuccess), DrawableRes7.iconToastSuccess)
                return
            } else {
                ToastUtil2.showIconToast(WwUtil.getString(StringRes8.saveFailed), DrawableRes7.iconToastFail)
            }
        }

        /**
         * Builds the poster file message for the moments composer. Unlike the group-send variants,
         * it sets no fileId.
         */
        fun sharePosterToMoments(context: Context, posterInfo: AlbumPosterInfo, detail: ProductAlbum.ProductPictureAlbumDetail) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            val param = MomentsComposeActivity_Params.Param().apply {
                fileMsg = WwRichmessage.FileMessage().apply {
                    url = posterInfo.localPath.toByteArray()
                    width = posterInfo.width
                    height = posterInfo.height
                }
            }
            WwUtil.startActivity(context, ActivityIntentFactory.get().obtainIntent_MomentsComposeActivity(context, param))
        }

        /**
         * Checks that WeChat is installed first, so sendImage is never called without the app. A
         * false result from sendImage shows a failure toast; success shows nothing.
         */
        fun sendPosterViaWxEngine(context: Context, posterInfo: AlbumPosterInfo, detail: ProductAlbum.ProductPictureAlbumDetail) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            val engine = WXSDKEngine.getSingleInstance()
            if (!engine.isWXAppInstalled()) {
                ToastUtil2.showTextToast(WwUtil.getString(StringRes8.wechatNotInstalled), 0)
                return
            }

            val result = WXSDKEngine.getSingleInstance().sendImage(context, posterInfo.localPath, "", "", false, null)
            if (!result) {
                ToastUtil2.showTextToast(WwUtil.getString(StringRes8.wechatShareFailed), 0)
            }
        }

        /**
         * Empty messages, an unknown dstConvId, or a conversation item without a conversation all
         * report -1 with null values and send nothing.
         */
        fun sendMessagesToConversation(
            context: Context,
            dstConvId: Long,
            messages: List<Message>,
            callback: ISendMessageCallback,
            options: SendOptions? = null,
            from: Int = 4
        ) {
            if (messages.isEmpty()) {
                callback.onResult(-1, null, null)
                return
            }

            val dstConv = ConversationManager2.get().getConversationItem(dstConvId)
            if (dstConv == null || dstConv.getConversation() == null) {
                callback.onResult(-1, null, null)
                return
            }

            // The caller's options object is changed in place by setSendDraft(true). When options
            // is null, a fresh SendOptions(null) is used instead.
            val sendOptions = options ?: SendOptions(null)
            sendOptions.setSendDraft(true)
            // Each message is wrapped with buildTemp and forwarded in list order. The callback
            // then reports 0 with the conversation once every forwardMessage call has returned.
            messages.forEach {
                MessageManager.get().forwardMessage(context, dstConvId, MessageManager.get().buildTemp(it), -1L, sendOptions, null)
            }
            callback.onResult(0, dstConv.getConversation(), null)

            // The draft step checks the original options, so it is skipped when the caller passed
            // none. A new SendOptions carries the rich message, the draft flag is on only when
            // that message is non-null, and the reply info is cleared.
            if (options != null) {
                val draftText = options.getRichMessage()
                val newOption = SendOptions(draftText)
                newOption.setSendDraft(options.getRichMessage() != null)
                newOption.setReplyInfo(null)
                MessageManager.get().sendTextualMessage(null, dstConvId, draftText, newOption, null)
            }
        }

        /**
         * The default send callback ignores progress and shows a success toast only for error code
         * 0. Other codes are silent.
         */
        private fun createSendCallback(): ISendMessageCallback {
            return object : ISendMessageCallback {
                override fun onProgress(message: Message?, current: Long, total: Long) {
                }

                override fun onResult(errorCode: Int, conversation: Conversation?, message: Message?) {
                    if (errorCode == 0) {
                        ToastUtil2.showIconToast(WwUtil.getString(StringRes8.forwardSuccess), DrawableRes7.iconToastSuccess)
                    }
                }
            }
        }

        // 海报图片作为文件消息
        private fun buildPosterMessages(posterInfo: AlbumPosterInfo): List<Message> {
            // Builds the one-element list used for every poster send: a file message with the
            // poster's local path, width and height, stored as contentType 14. It sets no fileId
            // or md5.
            val fileMessage = WwRichmessage.FileMessage().apply {
                url = posterInfo.localPath.toByteArray()
                width = posterInfo.width
                height = posterInfo.height
            }
            val info = WwMessage.Message().apply {
                contentType = 14
                this.content = MessageNano.toByteArray(fileMessage)
            }
            return arrayListOf(Message.NewMessage().apply {
                setInfo(info)
            })
        }

        /**
         * Sends the mini-app as a link message through the group-send composer with createFromType
         * 4. Uses the CustomerServiceCreatePersonalGroupSendMsgActivity route, or selectType 1.
         */
        fun sendMiniAppToGroup(
            context: Context,
            appInfo: ProductAlbum.AlbumMiniAppInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            val intent = CustomerServiceCreateGroupSendMsgActivity_Param().apply {
                createFromType = 4
                linkMessage = buildLinkMessage2(appInfo, detail)
            }

            if (!OpenApiManager.get().isAppAvailable(10167)) {
                CustomerServiceCreatePersonalGroupSendMsgActivity.launch(context, intent)
                return
            } else {
                CreateSendCombineMassMsgActivity.start(context, 0, CreateSendCombineMassMsgActivity_Param().apply {
                    selectType = 1
                    sendType = 2
                }, intent)
            }
        }

        /**
         * Returns the photo file messages in album order, followed by at most one text message.
         * With a null detail or item, only the text message can appear, and only if desc is
         * non-empty; otherwise the list is empty.
         */
        private fun buildAlbumMessages(detail: ProductAlbum.ProductPictureAlbumDetail?, desc: String = ""): List<Message> {
            // File类型多图
            val msgs = ArrayList<Message>()

            val photos = detail?.item?.files
            if (photos != null) {
                for (albumPhoto in photos) {
                    val fileMessage = WwRichmessage.FileMessage().apply {
                        // Copies each photo's stored upload fields into the file message, so it
                        // can be forwarded as an existing file.
                        size = albumPhoto.fileSize.toLong()
                        width = albumPhoto.width
                        height = albumPhoto.height
                        aesKey = albumPhoto.aeskey
                        fileId = albumPhoto.c2CFileid
                        md5 = albumPhoto.md5
                        url = albumPhoto.filePath
                        // isHd is true only when filetype equals 1.
                        isHd = albumPhoto.filetype == 1
                    }
                    val info = WwMessage.Message().apply {
                        contentType = 14
                        this.content = MessageNano.toByteArray(fileMessage)
                        // An empty ExtraContent is attached when the message has none.
                        if (this.extraContent == null) {
                            this.extraContent = WwMessage.ExtraContent()
                        }
                    }
                    msgs.add(Message.NewMessage().apply {
                        setInfo(info)
                    })
                }
            }

            var finlaDesc = desc
            val albumItem = detail?.item
            val decription = albumItem?.decription
            // A non-empty desc always wins. The item's description is used only when desc is empty
            // and the description is non-empty.
            if (finlaDesc.isEmpty() && albumItem != null && decription != null && decription.isNotEmpty()) {
                finlaDesc = decription.toUtf8String()
                // The price is appended on a new line only when it is greater than zero, formatted
                // to two decimals. For example, description "Tea" with price 12.5 becomes "Tea", a
                // newline, then the price format applied to "12.50".
                if (albumItem.price.compareTo(0.0) > 0) {
                    finlaDesc += "\n" + WwUtil.getFormattedString(StringRes8.priceFormat, String.format("%.2f", albumItem.price))
                }
            }

            // The text is passed through formatExpressionText and buildTextualMessage, then stored
            // as contentType 0.
            if (finlaDesc.length > 0) {
                val txtMessage = MessageManager.get().buildTextualMessage(MessageManager.get().formatExpressionText(finlaDesc))
                msgs.add(Message.NewMessage().apply {
                    setInfo(WwMessage.Message().apply {
                        contentType = 0
                        this.content = MessageNano.toByteArray(txtMessage)
                    })
                })
            }

            return msgs
        }

        /**
         * Returns true whether or not anything was picked. An empty or null selection sends
         * nothing. The messages are built at selection time from the captured detail.
         */
        private class AlbumContactPickerCallback(
            private val detail: ProductAlbum.ProductPictureAlbumDetail,
            private val context: Context
        ) : CommonSelectFragment_CommonSelectParams.OnResultCallback {
            override fun onResult(selectType: Int, selected: ArrayList<IContactItem>?, options: SendOptions?, sendCallback: ISendMessageCallback?): Boolean {
                if (selected.isNullOrEmpty()) {
                    return true
                }

                val productDetails = buildAlbumMessages(detail)
                // When the picker supplies no options, a fresh SendOptions(null) is used.
                forwardMessagesToContacts(context, selected.toTypedArray(), productDetails, options ?: SendOptions(null))
                return true
            }
        }

        /**
         * Poster counterpart of AlbumContactPickerCallback. It returns true in every case and
         * builds the poster file message only when contacts were picked.
         */
        private class ContactForwardSelector(
            private val posterInfo: AlbumPosterInfo,
            private val context: Context
        ) : CommonSelectFragment_CommonSelectParams.OnResultCallback {
            override fun onResult(selectType: Int, selected: ArrayList<IContactItem>?, options: SendOptions?, sendCallback: ISendMessageCallback?): Boolean {
                if (selected.isNullOrEmpty()) {
                    return true
                }

                forwardMessagesToContacts(context, selected.toTypedArray(), buildPosterMessages(posterInfo), options ?: SendOptions(null))
                return true
            }
        }

        /**
         * Wraps the messages as temp items once and reuses them for every destination. Items of
         * type 1 are collected and forwarded in one batch at the end. Items of type 3 are
         * forwarded one conversation at a time, each followed by a draft text message. Items of
         * any other type are ignored.
         */
        private fun forwardMessagesToContacts(context: Context, items: Array<out IContactItem>, msgs: List<Message>, options: SendOptions) {
            val forwarMsgs = arrayListOf<IMsgItem>()
            msgs.forEach {
                forwarMsgs.add(MessageManager.get().buildTemp(it))
            }

            val dstUsers = arrayListOf<User>()
            for (item in items) {
                when (item.getType()) {
                    1 -> {
                        dstUsers.add(item.getUser())
                    }
                    3 -> {
                        // When checkSelfExit is true for a type-3 item, the whole function
                        // returns. Later items, the type-1 batch and the success toast are all
                        // skipped.
                        if (MessageManager.get().checkSelfExit(context, item.getItemId())) {
                            return
                        }
                        forwarMsgs.forEach {
                            MessageManager.get().forwardMessage(context, item.getItemId(), it, -1L, options, null)
                        }
                        // Like sendMessagesToConversation, each conversation gets a follow-up text
                        // send that carries the rich message. The draft flag is on only when that
                        // message exists, and the reply info is cleared.
                        val draftText = options.getRichMessage()
                        val newOption = SendOptions(draftText)
                        newOption.setSendDraft(options.getRichMessage() != null)
                        newOption.setReplyInfo(null)
                        MessageManager.get().sendTextualMessage(null, item.getItemId(), draftText, newOption, null)
                    }
                }
            }

            // The batch forward needs an Activity. The given context is used when it is one;
            // otherwise the current activity is used.
            if (!WwUtil.isEmpty(dstUsers)) {
                if (context is Activity)
                    MessageManager.get().forwardMessage(context, dstUsers.toTypedArray(), forwarMsgs, options)
                else
                    MessageManager.get().forwardMessage(WwUtil.getCurrentActivity(), dstUsers.toTypedArray(), forwarMsgs, options)
            }
            // The success toast appears after the sends are issued, whatever they return.
            ToastUtil2.showIconToast(WwUtil.getString(StringRes8.forwardSuccess), DrawableRes7.iconToastSuccess)
        }

        /**
         * Kept as a second name for sendMiniAppToForward; it passes the same arguments through.
         */
        fun forwardMiniApp(
            activity: Activity,
            appInfo: ProductAlbum.AlbumMiniAppInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail
        ) = sendMiniAppToForward(activity, appInfo, detail)

        fun sendMiniAppToForward(
            activity: Activity,
            appInfo: ProductAlbum.AlbumMiniAppInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            // Builds the mini-app forward picker intent with the share title and the app's desc
            // and thumbnail for the preview. MiniAppContactPickerCallback handles each way the
            // picker can end.
            val intent = ContactSelectRouter.get().obtainSelectForWxaMsgForward(
                activity,
                1,
                102,
                WwUtil.getString(StringRes8.shareMiniAppTitle),
                0L,
                0L,
                " ",
                " ",
                " ",
                appInfo.desc.toUtf8String(),
                appInfo.thumbUrl.toUtf8String(),
                null,
                0,
                MiniAppContactPickerCallback(activity, appInfo, detail)
            )
            // Started with the activity's own startActivity rather than WwUtil.startActivity.
            activity.startActivity(intent)
        }

        /**
         * Routes the picker outcomes. Send-group reuses sendMiniAppLinkToGroup. Single does
         * nothing. Forward sends one link message to the picked contacts with a fresh
         * SendOptions(null).
         */
        private class MiniAppContactPickerCallback(
            private val context: Context,
            private val info: ProductAlbum.AlbumMiniAppInfo,
            private val detail: ProductAlbum.ProductPictureAlbumDetail
        ) : ISelectFactory.OnSelectContactForMsgForwardCallback {
            override fun onSendGroup() {
                sendMiniAppLinkToGroup(context, info, detail)
            }

            override fun onSingle() {

            }

            override fun onForward(selectedItems: Array<out IContactItem>?) {
                // A null or empty selection returns before any message is built.
                if (selectedItems == null || selectedItems.isEmpty())
                    return

                val aiItems = arrayListOf<Message>()
                buildLinkMessages(info, detail).let {
                    aiItems.addAll(it)
                }

                aiItems.let {
                    forwardMessagesToContacts(context, selectedItems, it, SendOptions(null))
                }
            }
        }

        /**
         * Only writes ret and select_type to the debug log; the returned admins are not read.
         */
        private class AdminCheckOpenAlbumCallback(private val context: Context, private val select_type: Int) : IGetUserByIdCallback2 {
            override fun onResult(ret: Int, errorMsg: String?, admins: Array<User>?) {
                Logger3.debug("ProductAlbumUtil", "fetchAdminsWithType ret=$ret, selectType=$select_type")
            }
        }

        /**
         * Only writes ret to the debug log.
         */
        private class AdminCheckOpenAlbumDefaultCallback(private val context: Context) : IGetUserByIdCallback2 {
            override fun onResult(ret: Int, errorMsg: String?, admins: Array<User>?) {
                Logger3.debug("ProductAlbumUtil", "fetchAdmins ret=$ret")
            }
        }

        private fun buildLinkMessages(info: ProductAlbum.AlbumMiniAppInfo,
                                      detail: ProductAlbum.ProductPictureAlbumDetail): List<Message> {
            val miniApp = buildLinkMessage2(info, detail)
            // Wraps the link message as one Message by calling buildMessage with type 78, so every
            // mini-app forward sends exactly one message.
            return arrayListOf(MessageManager.get().buildMessage(78, miniApp))
        }

        /**
         * Same link message as sendMiniAppToGroup, routed to
         * GroupManagementPersonalGroupSendMsgActivity, or selectType 2.
         */
        fun sendMiniAppLinkToGroup(
            context: Context,
            appInfo: ProductAlbum.AlbumMiniAppInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            val intent = CustomerServiceCreateGroupSendMsgActivity_Param().apply {
                createFromType = 4
                linkMessage = buildLinkMessage2(appInfo, detail)
            }

            if (!OpenApiManager.get().isAppAvailable(10167)) {
                GroupManagementPersonalGroupSendMsgActivity.launch(context, intent)
            } else {
                CreateSendCombineMassMsgActivity.start(context, 0, CreateSendCombineMassMsgActivity_Param().apply {
                    selectType = 2
                    sendType = 2
                }, intent)
            }
        }

        fun buildLinkMessage2(
            appInfo: ProductAlbum.AlbumMiniAppInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail
        ): LinkMessageProto.LinkMessage {
            buildWeAppMessage(appInfo)
            buildProductAlbumMessage(detail)
            // The returned link combines a fixed link address with the app's title, desc and
            // thumbnail URL; the last argument is null.
            return MessageManager.get().buildLinkMessage(
                "https://work.weixin.qq.com/",
                appInfo.title.toUtf8String(),
                appInfo.desc.toUtf8String(),
                appInfo.thumbUrl.toUtf8String(),
                null
            )
        }


        /**
         * Behaves like sendImageTextToConversation. ForwardDocDialogCallback already falls back to
         * createSendCallback when callback is null, so the poster is still sent with the default
         * toast callback.
         */
        fun shareAlbumToChat(
            activity: Activity,
            convId: Long,
            detail: ProductAlbum.ProductPictureAlbumDetail,
            callback: ISendMessageCallback?,
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            if (callback == null) {
                createSendCallback()
            }
            ProductAlbumSharePosterHelper(activity, detail).apply {
                addInfoListener(ForwardDocDialogCallback(callback, convId, activity))
            }.inflatePoster()
        }

        /**
         * Sends a loaded poster to convId and always uses createSendCallback. Null poster info is
         * ignored.
         */
        private class PosterForwardAction(
            private val convId: Long,
            private val fromActivity: Activity
        ) : ProductAlbumSharePosterHelper.InfoListener {
            override fun onInfoLoaded(posterInfo: AlbumPosterInfo?) {
                if (posterInfo == null) {
                    return
                }
                sendMessagesToConversation(fromActivity, convId, buildPosterMessages(posterInfo), createSendCallback())
            }
        }

        fun buildWeAppMessage(appInfo: ProductAlbum.AlbumMiniAppInfo): WeAppMessageProto.WeAppMessage {
            return WeAppMessageProto.WeAppMessage().apply {
                username = "${appInfo.username.toUtf8String()}@app"
                desc = appInfo.desc.toUtf8String()
                title = appInfo.desc.toUtf8String()
                thumbUrl = appInfo.thumbUrl.toUtf8String()
                weappIconUrl = appInfo.iconUrl.toUtf8String()
                pagepath = appInfo.pagePath.toUtf8String()
                appid = appInfo.appid.toUtf8String()
                type = 2
                appName = appInfo.title.toUtf8String()
                pkginfoType = appInfo.weappType
            }
        }

        // 分享者为当前登录账号
        fun buildProductAlbumMessage(detail: ProductAlbum.ProductPictureAlbumDetail): WwRichmessage.ProductAlbumMessage {
            // Ties the message to the album entry through detail.picId and detail.type, with the
            // current account's vid as shareVid.
            return WwRichmessage.ProductAlbumMessage().apply {
                this.shareVid = AccountProvider.get().currentVid
                picId = detail.picId
                this.picType = detail.type
            }
        }

        private fun buildImageCachePath(url: String): String {
            // The path is the temp image cache directory, then the login user id, "/", the disk
            // hash of url and ".png". A null hash becomes empty, which leaves just ".png" as the
            // file name.
            return FileUtil.CacheHolder.tempImageCachePath + (MK.service(IAccount::class.java) as IAccount).loginUserId.toString() + "/" + StringUtils3.nullToEmpty(ImageCache.hashKeyForDisk(url)).toString() + ".png"
        }

        /**
         * 加载商品相册图片
         *
         * @param imageView
         * @param info
         */
        fun loadAlbumImage(imageView: PhotoImageView, info: ProductAlbum.FileInfo) {
            // A non-empty file id takes precedence: it only logs and returns, leaving the view
            // untouched. The file path is used only when there is no file id. When both are empty,
            // nothing happens.
            if (info.c2CFileid.isNotEmpty()) {
                Logger3.debug("ProductAlbumUtil", "loadImage by fileId")
                return
            }

            if (info.filePath.isNotEmpty()) {
                Logger3.debug("ProductAlbumUtil", "loadImage by filePath")
                // Loads the image from the UTF-8 file path using the view's default config.
                imageView.setImage(info.filePath.toUtf8String(), PhotoImageView.DEFAULT_CONFIG, true, true, null)
                return
            }
        }

        fun sendWeappMessage(
            context: Context,
            appInfo: ProductAlbum.AlbumMiniAppInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail,
            callback: WxShareHelper.ShareCallback
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            // Both title and desc come from appInfo.desc. The mini-app path uses sdkPagePath, not
            // the pagePath that buildWeAppMessage uses. The link URL is the same fixed address
            // used by buildLinkMessage2.
            MiniProgramParams().apply {
                thumbUrl = appInfo.thumbUrl.toUtf8String()
                linkUrl = "https://work.weixin.qq.com/"
                weixinUserName = appInfo.username.toUtf8String()
                miniAppPath = appInfo.sdkPagePath.toUtf8String()
                title = appInfo.desc.toUtf8String()
                desc = appInfo.desc.toUtf8String()
                miniAppType = appInfo.weappType
            }.let {
                // Hands the parameters to WxShareHelper with a null third argument; the outcome
                // reaches the caller's callback.
                WxShareHelper.share(context, it, null, callback)
            }
        }

        fun shareMiniAppToConversation(
            activity: Activity,
            convId: Long,
            detail: ProductAlbum.ProductPictureAlbumDetail,
            callback: ISendMessageCallback?,
        ) {
            ProductAlbumService.service.ReportSendAlbum(detail) { _, _ -> }
            // The share-info request is keyed by the album type and picId.
            ProductAlbum.AlbumMetaInfo().apply {
                albumtype = detail.type
                picId = detail.picId
            }.let { meta ->
                val sendCallback = callback ?: createSendCallback()
                // The conversation is looked up before the request and captured in the callback,
                // so the result check uses the item found at this moment.
                val conv = ConversationManager2.get().getConversationItem(convId)
                (activity as? SuperActivity)?.showProgress("")
                // The first argument to GetShareInfo is fixed at 1, and the result arrives in
                // ShareMiniAppCallback.
                ProductAlbumService.service.GetShareInfo(1, meta, ShareMiniAppCallback(sendCallback, activity, detail, conv, convId))
            }
        }

        private class ShareMiniAppCallback(
            private val callback: ISendMessageCallback,
            private val fromActivity: Activity,
            private val detail: ProductAlbum.ProductPictureAlbumDetail,
            private val conv: ConversationItem2?,
            private val convId: Long
        ) : ProductAlbumService.GetShareInfoCallback {
            /**
             * The progress indicator is dismissed first, on every path. A non-zero ret or a
             * missing conversation reports -1. On success, the mini-app info comes from
             * detail.extendInfo rather than from shareInfo, and is sent as one link message.
             */
            override fun onResult(ret: Int, errorMsg: String?, shareInfo: ProductAlbum.GetAlbumShareInfoRsp?) {
                (fromActivity as? SuperActivity)?.dismissProgress()
                if (ret != 0 || conv == null) {
                    callback.onResult(-1, null, null)
                    return
                }
                loadMiniAppInfo(detail.extendInfo, detail) { miniApp ->
                    sendMessagesToConversation(fromActivity, convId, buildLinkMessages(miniApp, detail), callback)
                }
            }
        }

        /**
         * Runs ThumbnailLoaderTask through ThreadUtil.runOnBackground. That task passes oldInfo to
         * cb unchanged, so cb is invoked from the task's run method and callers should not assume
         * it runs on the calling thread.
         */
        fun loadMiniAppInfo(
            oldInfo: ProductAlbum.AlbumMiniAppInfo,
            detail: ProductAlbum.ProductPictureAlbumDetail,
            cb: (ProductAlbum.AlbumMiniAppInfo) -> Unit
        ) {
            ThreadUtil.runOnBackground(ThumbnailLoaderTask(oldInfo, detail, cb))
        }

        private class ThumbnailLoaderTask(
            private val oldInfo: ProductAlbum.AlbumMiniAppInfo,
            private val detail: ProductAlbum.ProductPictureAlbumDetail,
            private val cb: (ProductAlbum.AlbumMiniAppInfo) -> Unit
        ) : Runnable {
            override fun run() {
                // The callback receives the same info object it was given.
                cb(oldInfo)
            }
        }

        /**
         * Sends the loaded poster to convId, preferring the caller's callback and otherwise using
         * createSendCallback. When the poster info is null, it returns without calling either
         * callback.
         */
        private class ForwardDocDialogCallback(
            private val sendCallback: ISendMessageCallback?,
            private val convId: Long,
            private val fromActivity: Activity
        ) : ProductAlbumSharePosterHelper.InfoListener {
            override fun onInfoLoaded(posterInfo: AlbumPosterInfo?) {
                if (posterInfo == null) {
                    return
                }
                sendMessagesToConversation(fromActivity,
                    convId,
                    buildPosterMessages(posterInfo),
                    sendCallback ?: createSendCallback())
            }
        }
    }
}

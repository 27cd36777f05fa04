/*
 * Serves the IndustryWxFinderCorpSettingApi suspend calls from a Flutter page. Each request proto
 * becomes Android navigation, an iLink live-service call, a config read or write, a message
 * forward or an image share, and a response proto comes back where the API defines one. Every
 * method shares the activity field, and onDestroy clears it. forceLoginILink, getWxFinderFeedList,
 * playWxFinderFeed and shareWxFinderFeed return early without it; the other methods pass the
 * possibly-null value on. Callback APIs are turned into suspending calls with suspendCoroutine,
 * and ChooseMemberCallback and WxFinderFeedListCallback resume them.
 */
package com.tencent.wework.commonFlutter.wxfinder

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.AutoLoginILinkReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.AutoLoginILinkRsq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.ChooseMemberToWxFinderReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.ChooseMemberToWxFinderRsq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.ForceLoginILinkReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.ForceLoginILinkRsq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.GetKvReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.GetKvRsq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.GetWxFinderFeedListReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.GetWxFinderFeedListRsq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.IsMiniCustomerOpenReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.IsMiniCustomerOpenRsq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.JumpToProfileToSetWxfinderReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.JumpToWxfinderIntroductionReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.OpenWebReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.PlayWxFinderFeedReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.RecommendAddWeworkInWxfinderReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.RecommendBindWxfinderReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.RecommendWxFinderReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.SaveToGalleryReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.SendToWeChatReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.ShareWxFinderFeedReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.WriteKVReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.jumpToVerifyPageReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.verifyToWxReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.ilink.IlinkHelper
import com.tencent.wework.wxapi.WXSDKEngine
import com.tencent.weworklocal.foundation.logic.OpenApiService
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.suspendCoroutine
import unnamed.AppConfig
import unnamed.CommentDetailCallback
import unnamed.ConfigFactory
import unnamed.ConfigManager2
import unnamed.ContactSelectCallback3
import unnamed.ContactSelectRouter
import unnamed.EnterpriseMgrProvider
import unnamed.FriendsProvider
import unnamed.ImageUtils
import unnamed.LayoutIds8
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.NameFormatFlags
import unnamed.SendOptions
import unnamed.ToastType
import unnamed.ToastUtil2
import unnamed.ViewIds8
import unnamed.WebNavigator
import unnamed.toUtf8StringAlt

class VideoAccountCorpSettingImpl(var activity: Activity?) :
    IndustryWxFinderCorpSettingApi {
    /**
     * Fixed file under the data directory. sendToWeChat rewrites this same file on every share, so
     * each share replaces the previous image.
     */
    val IMAGE_SHARE_PATH: String = FileUtil.StorageDirs.dataDir + ".shared_data"

    companion object {
        private const val TAG = "VideoAccountCorpSettingImpl"
    }

    /**
     * Needs no activity, unlike forceLoginILink. logined is true only when awaitLiveService yields
     * a service.
     */
    override suspend fun autoLoginILink(arg: AutoLoginILinkReq): AutoLoginILinkRsq {
        Logger3.info(TAG, "autoLoginILink")
        val liveService = IlinkHelper.awaitLiveService()
        return AutoLoginILinkRsq().also {
            it.logined = liveService != null
        }
    }

    override suspend fun chooseMemberToWxFinder(arg: ChooseMemberToWxFinderReq): ChooseMemberToWxFinderRsq {
        val resultRsq = ChooseMemberToWxFinderRsq()
        // resultRsq is created here and filled by ChooseMemberCallback, which also resumes cont.
        // This call stays suspended until that happens, which does not occur after the over-limit
        // dialog or the negative confirm button. maxLimit is narrowed with toInt before being
        // passed to the picker.
        return suspendCoroutine<ChooseMemberToWxFinderRsq> { cont ->
            ContactSelectRouter.get().openCustomerServicePluginSelectPageForWxfinder(
                activity,
                arg.initSelectedUserIds,
                arg.initSelectedDeptIds,
                arg.maxLimit.toInt(),
                arg.selectCountExceedLimitWording,
                ChooseMemberCallback(resultRsq, cont, this, arg)
            )
        }

    }

    override suspend fun forceLoginILink(arg: ForceLoginILinkReq): ForceLoginILinkRsq {
        Logger3.info(TAG, "forceLoginILink")
        // After onDestroy this returns a fresh response with logined left at its default.
        val activity = activity ?: return ForceLoginILinkRsq()
        val liveService = IlinkHelper.awaitLiveServiceForce(activity, false)
        return ForceLoginILinkRsq().also {
            it.logined = liveService != null
        }
    }

    override suspend fun getKV(arg: GetKvReq): GetKvRsq {
        // This one key is answered from AppConfig as "1" or "0", and a null switch value counts as
        // "0". Every other key reads the common config store that writeKV writes to.
        return if (arg.k == "is_ilink_live_feed_switch_on") {
            GetKvRsq().also {
                it.v = if (AppConfig.ilinkLiveFeedSwitch.get() == true) "1" else "0"
            }
        } else {
            GetKvRsq().also {
                it.v = ConfigFactory.getInstance().commonConfig.getString(arg.k)
            }
        }
    }

    override suspend fun getWxFinderFeedList(arg: GetWxFinderFeedListReq): GetWxFinderFeedListRsq {
        Logger3.info(TAG, "getWxFinderFeedList ${arg.code} - ${arg.topicId}")
        // Both early returns give an empty response. Otherwise the call suspends until
        // WxFinderFeedListCallback resumes it with the fetch result.
        val activity = activity ?: return GetWxFinderFeedListRsq()
        val liverService = IlinkHelper.awaitLiveServiceForce(activity, false)
        if (liverService == null) {
            Logger3.error(TAG, "get ilink liver service fail")
            return GetWxFinderFeedListRsq()
        }
        return suspendCoroutine { cont ->
            liverService.fetchTopicBuffer(
                arg.code, arg.lastBuffer, arg.topicId,
                WxFinderFeedListCallback(cont, liverService, arg)
            )
        }
    }

    override suspend fun isMiniCustomerOpen(arg: IsMiniCustomerOpenReq): IsMiniCustomerOpenRsq {
        return IsMiniCustomerOpenRsq().also {
            it.isOpen = OpenApiService.getService().isShouldShowAppForSaas(10151)
        }

    }

    override suspend fun jumpToProfileToSetWxfinder(arg: JumpToProfileToSetWxfinderReq) {
        val intent =
            ConfigManager2.get().obtainIntent_SettingExternalInfoActivity_From_Wxfinder(activity)
        // When activity is null the intent is still obtained with null, and only startActivity is
        // skipped.
        activity?.startActivity(intent)
    }


    override suspend fun jumpToVerifyPage(arg: jumpToVerifyPageReq) {
        Logger3.info("VideoAccount", "jumpToVerifyPage,end")
        val enterpriseVerify = EnterpriseMgrProvider.get()
        enterpriseVerify.goCorpAuthH5Page(activity)
    }


    override suspend fun jumpToWxfinderIntroduction(arg: JumpToWxfinderIntroductionReq) {
        val intent =
            MessageManager.get().obtainIntent_AppConversationMenuNoEnterAppActivity(
                activity, 10159
            )
        WwUtil.startActivity(activity, intent)
    }

    /**
     * Drops the activity reference. Calls made after this see null and take their no-activity
     * paths.
     */
    fun onDestroy() {
        activity = null
    }

    override suspend fun openWeb(arg: OpenWebReq) {
        // The first argument is null, so this does not depend on the activity field.
        WebNavigator.get().startWebActivity(null, arg.url, null)
    }

    override suspend fun playWxFinderFeed(arg: PlayWxFinderFeedReq) {
        val feed = arg.feed
        Logger3.info(TAG, "playWxFinderFeed ${feed.finderName}")
        // Returns silently without an activity. The fetch is also skipped if the forced service
        // lookup yields null.
        val activity = activity ?: return
        val liverService = IlinkHelper.awaitLiveServiceForce(activity)
        liverService?.fetchObjectInfo(
            feed.finderName,
            feed.objectId,
            feed.objectNonceId,
            object : CommentDetailCallback {

            }
        )
    }

    override suspend fun recommendAddWeworkInWxfinder(arg: RecommendAddWeworkInWxfinderReq) {
        // The property is a var, so there is no smart cast and the explicit cast is needed. When
        // activity is not a SuperActivity nothing opens.
        if (activity is SuperActivity) {
            FriendsProvider.get().openSelectAdminList(
                activity as SuperActivity,
                24, ""
            )
        }
    }

    override suspend fun recommendBindWxfinder(arg: RecommendBindWxfinderReq) {
        if (activity is SuperActivity) {
            FriendsProvider.get().openSelectAdminList(
                activity as SuperActivity,
                25, ""
            )
        }
    }

    override suspend fun recommendWxFinder(arg: RecommendWxFinderReq) {
        Logger3.info(TAG, "recommendWxFinder ${arg.finderName}")
        val activity = activity
        // The picker's message is the localized prefix followed by arg.name.
        val showMsg: String = WwUtil.getString(NameFormatFlags.recommend_wxfinder_prefix) + arg.name

        ContactSelectRouter.get().openSelectForMsgForward(
            activity, 1, 0L, 0L, null, "", showMsg, object : ContactSelectCallback3() {
                override fun onContactSelected(
                    activity: Activity,
                    items: Array<IContactItem>?,
                    i: Int
                ): Boolean {
                    // The profile message is built once and sent unchanged to every selected
                    // target.
                    val finderProfile = getProfileMessageFromFinder(arg)
                    //1.上面名片
                    val msgItem = MessageManager.get().buildTemp(finderProfile)
                    val commentSmsg = commentText


                    //额外部分。
                    val options: SendOptions? =
                        SendOptions(commentSmsg)
                    val userList =
                        arrayListOf<User>()
                    // Type 1 items are collected and forwarded in one batch after the loop. Type 3
                    // items are forwarded one by one by itemId. Any other type is skipped.
                    items?.forEach {
                        when (it.type) {
                            1 -> {
                                userList.add(it.user)
                            }

                            3 -> {
                                if (MessageManager.get()
                                        .checkSelfExit(activity, it.itemId)
                                ) {
                                    // Returning here stops the loop. Earlier type-3 targets have
                                    // already been sent, but the user batch and the success toast
                                    // are skipped.
                                    return true
                                }
                                MessageManager.get().forwardMessage(
                                    activity, it.itemId,
                                    msgItem, -1L, null as SendOptions?, null as ISendMessageCallback?
                                )
                                // The comment text is sent only when commentText is non-null,
                                // after the forwarded card.
                                if (commentSmsg != null) {
                                    MessageManager.get().sendTextualMessage(
                                        null, it.itemId,
                                        commentSmsg, options, null as ISendMessageCallback?
                                    )
                                }

                            }

                            else -> {}
                        }
                    }


                    // The batch forward runs only when at least one type-1 user was selected.
                    if (!WwUtil.isEmpty(userList)) {
                        val userArr = userList.toTypedArray()
                        MessageManager.get()
                            .forwardMessage(activity, userArr, arrayListOf(msgItem), options)
                    }

                    // The send callbacks are null, so this toast does not depend on whether the
                    // sends succeed.
                    ToastUtil2.show(WwUtil.getString(NameFormatFlags.send_success), ToastType.success)
                    return true
                }

            }, 0, null
        )
    }

    override suspend fun saveToGallery(arg: SaveToGalleryReq) {
        val picture = arg.picture
        val wxfinderName = arg.wxfinderName
        // The rendered card is saved, and the returned result's success flag picks the success or
        // failure toast.
        val imgUri = ImageUtils.saveQrCode(getShareBitmap(picture, wxfinderName))
        if (imgUri.success) {
            ToastUtil2.show(WwUtil.getString(NameFormatFlags.save_success), ToastType.success)
        } else {
            ToastUtil2.show(WwUtil.getString(NameFormatFlags.save_fail), ToastType.fail)
        }
    }

    override suspend fun sendToWeChat(arg: SendToWeChatReq) {
        val picture = arg.picture
        val wxfinderName = arg.wxfinderName

        val shareBitmap = getShareBitmap(picture, wxfinderName)
        // The PNG, at quality 100, must be written before shareImage is called, because shareImage
        // reads the image from IMAGE_SHARE_PATH.
        ImageUtils.saveBitmapToFile(
            IMAGE_SHARE_PATH,
            Bitmap.CompressFormat.PNG,
            100,
            shareBitmap
        )
        WXSDKEngine.getInstance().shareImage(
            activity,
            IMAGE_SHARE_PATH,
            "",
            "",
            false,
            object : WXSDKEngine.RespCallback {
                override fun onWxSdkRespCallback(errCode: Int, message: String?) {
                    Logger3.info(TAG, "sendToWeChat", errCode, message)
                    // Only error code -100 shows a tip. Every other code is just logged.
                    if (errCode == -100) {
                        val sign =
                            Html.fromHtml(WwUtil.getString(NameFormatFlags.share_error_tip))
                        WXSDKEngine.getInstance().showTip(activity, sign)
                    }
                }
            }
        )
    }

    override suspend fun shareWxFinderFeed(arg: ShareWxFinderFeedReq) {
        val feed = arg.feed
        Logger3.info(TAG, "shareWxFinderFeed ${feed.finderName}")
        // Same guards as playWxFinderFeed: no activity or no service means nothing is fetched.
        val activity = activity ?: return
        val liverService = IlinkHelper.awaitLiveServiceForce(activity)
        liverService?.fetchObjectInfo(
            feed.finderName,
            feed.objectId,
            feed.objectNonceId,
            object : CommentDetailCallback {
            }
        )
    }

    override suspend fun verifyToWx(arg: verifyToWxReq) {
        val map = HashMap<String, String>()
        // Keys and values are byte strings converted with toUtf8StringAlt. If two entries convert
        // to the same key, the later value wins.
        arg.param.forEach {
            map[it.key.toUtf8StringAlt()] = it.value.toUtf8StringAlt()
        }
        WXSDKEngine.getInstance().sendRequest(11, map)
    }

    override suspend fun writeKV(arg: WriteKVReq) {
        val commonConfig = ConfigFactory.getInstance().commonConfig
        // Writes to the store getKV reads from. Writing is_ilink_live_feed_switch_on here does not
        // change what getKV returns for that key, since getKV answers it from AppConfig.
        commonConfig.putString(arg.k, arg.v)
    }

    // Counts the selected users (departments by their total user count); -1 once more than 100.
    fun checkIfCountOfSelectedUserExceeded(selectedData: Array<IContactItem>?): Long {
        // The check runs after each item, so exactly 100 passes. For [user, department of 60,
        // user, department of 50] the total goes 1, 61, 62, 112, and -1 is returned at the fourth
        // item. ChooseMemberCallback tests the result with < 0.
        var needNotifyCount: Long = 0
        if (selectedData != null && selectedData.isNotEmpty()) {
            for (item in selectedData) {
                if (item.type == 1) {
                    needNotifyCount++
                } else if (item.type == 2) {
                    // Any Throwable while reading the department is swallowed, and that item adds
                    // nothing to the count.
                    try {
                        val department = item.department
                        needNotifyCount += department.totalUserCount
                    } catch (e: Throwable) {
                    }
                }

                if (needNotifyCount > 100) return -1
            }
        } else {
            // A null or empty selection counts as 0.
            return needNotifyCount
        }
        return needNotifyCount
    }

    private fun getProfileMessageFromFinder(arg: VideoAccountCorpSettingApi.RecommendWxFinderReq): Message {
        // The request's fields are copied into a WechatSphProfileMessage. That message is attached
        // to a LinkMessage extension and wrapped with type 147 by buildMessage.
        val profileMessage = WwRichmessage.WechatSphProfileMessage()
        profileMessage.authType = arg.authType.toInt()
        profileMessage.avatar = arg.avatar
        profileMessage.name = arg.name
        profileMessage.finderName = arg.finderName
        profileMessage.authJob = arg.authJob
        profileMessage.authIconUrl = arg.authIconUrl

        val message = LinkMessageProto.LinkMessage()
        message.setExtension(LinkMessageProto.sPHPROFILEMESSAGE, profileMessage)
        return MessageManager.get().buildMessage(
            147, message
        )
    }

    /**
     * Inflates the share card, fills in the title and QR image, then measures and lays out the
     * detached view so it can be drawn into a bitmap.
     */
    private fun getShareBitmap(qrecode: ByteArray, wxfinderName: String?): Bitmap {
        val container = LayoutInflater.from(activity).inflate(
            LayoutIds8.wxfinder_share_card,
            null,
            false
        ) as? LinearLayout

        // The QR bitmap is decoded before the container check, so it is returned bare if the
        // inflated root is not a LinearLayout.
        val qrDrawable =
            ImageUtils.decodeScaledByteArray(qrecode, 290f, null)

        container ?: return qrDrawable
        val tvNameAndJobName =
            container.findViewById<TextView>(ViewIds8.share_title)
        // The title combines the current corp's short name with wxfinderName, which may be null.
        tvNameAndJobName?.text =
            WwUtil.formatString(
                NameFormatFlags.share_card_title,
                EnterpriseMgrProvider.get().currentCorpShortName,
                wxfinderName
            )

        val ivQrCode =
            container.findViewById<ImageView?>(ViewIds8.share_qrcode)
        ivQrCode?.setImageBitmap(qrDrawable)

        // The view is never attached to a window. Without this measure and the layout call below,
        // its width and height stay 0. The width is exactly 375dp and the height is capped at
        // 1080dp.
        container.measure(
            View.MeasureSpec.makeMeasureSpec(WwUtil.dip2px(375), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(WwUtil.dip2px(1080), View.MeasureSpec.AT_MOST)
        )

        container.layout(
            0,
            0,
            container.measuredWidth,
            container.measuredHeight
        )

        // Bitmap.createBitmap throws for zero width or height, hence the minimum of 1. ARGB_4444
        // stores 2 bytes per pixel.
        val bitmap = Bitmap.createBitmap(
            container.width.coerceAtLeast(1),
            container.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_4444
        )
        val canvas = Canvas(bitmap)
        container.draw(canvas)
        return bitmap
    }
}

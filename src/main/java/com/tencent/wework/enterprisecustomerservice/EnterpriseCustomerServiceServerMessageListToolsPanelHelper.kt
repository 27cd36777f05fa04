/*
 * Builds the data behind a customer-service chat side panel: tool tabs from serialized
 * right-banner lists, profile rows for the customer, contact-scene text, and mini program
 * attributes with cover CDN info. Each tab getter returns tabs built at once from cached banner
 * bytes. Until a companion flag marks that list as fetched, the getter also requests it once, then
 * clears and refills the same returned list before calling ResultCallback11. Every build goes
 * through buildNewTabList, which filters items by conversation, backs them with cached app details
 * and replaces the shared tabs list that getSelectedTab searches. Profile rows are built from
 * userMap and tagMap, which getCustomerInfoList and tag callbacks fill before customerInfos is
 * rebuilt. Many service replies are reposted through ThreadUtil.postDelayed with a 5 ms delay.
 */
package com.tencent.wework.enterprisecustomerservice

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.enterprisecustomerservice.IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.logic.B2BService
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.MiniCustomerServiceService
import com.tencent.weworklocal.foundation.logic.OpenApiService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.observer.IEnterpriseCustomerServiceObserver
import com.tencent.wework.login.api.IAccount
import unnamed.OpenApiManager
import unnamed.FeatureSwitch
import unnamed.BitmapUtil
import unnamed.ImageUrlHelper
import com.tencent.wework.contact.api.IContact
import com.tencent.wework.msg.api.IConversation
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import unnamed.CustomerGroupTag
import unnamed.MessageManager
import unnamed.DateUtil
import unnamed.Drawables
import unnamed.toUtf8StringAlt
import unnamed.LogUtil
import unnamed.StringUtil
import unnamed.Strings
import unnamed.TextHelper
import unnamed.ThreadUtil
import unnamed.CorpAppDetailModel
import unnamed.UrlFormatter
import unnamed.UserManagerProvider
import com.tencent.mm.api.IWxAppApi
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import android.graphics.BitmapFactory
import com.tencent.wework.foundation.model.pb.WwConversation.CDNDataInfo
import com.tencent.wework.foundation.model.pb.WwConversation.CDNDataInfoList
import com.tencent.wework.foundation.model.pb.WwOpenapi.GetMiniAppAttrRsp
import com.tencent.weworklocal.foundation.callback.ICommonCallback3
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import kotlin.jvm.internal.Ref
import unnamed.ConversationInfoCallback
import unnamed.CustomerTagCallback
import unnamed.FileDownloadHelper
import unnamed.Logger2
import unnamed.Logger3
import unnamed.MiniAppAttrCallback2
import unnamed.ResultCallback11
import unnamed.StringUtil3
import com.tencent.weworklocal.foundation.callback.GetCorpAppGroupsCallbackForSaas
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import kotlin.coroutines.Continuation
import unnamed.BytesUtil
import unnamed.CustomerListCallback
import unnamed.CustomerServiceProvider
import unnamed.DetailListData
import unnamed.DownloadListener
import unnamed.DownloadUtil
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

/**
 * Keeps per-screen panel state in one instance reached through getInstance, since the constructor
 * is private. That state is the tabs, the selection, the customer rows and the users and tags they
 * are built from. The fetch flags, force flags and snapshot bitmap live in the companion and are
 * shared by every caller.
 */
class EnterpriseCustomerServiceServerMessageListToolsPanelHelper private constructor() {
    /**
     * Set by setSelectedTab. While it is non-null, getSelectedTab returns it without looking at
     * the conversation's saved tab id.
     */
    private var selectedTab: CorpAppDetailModel? = null

    /**
     * Stays null until addCustomerServiceObserver runs while logged in. Once it is set, later
     * calls register nothing more, so the observer is added to the service at most once per
     * instance.
     */
    private var customerServiceObserver: IEnterpriseCustomerServiceObserver? = null

    /**
     * Replaced in full at the end of every buildNewTabList and returned from it, so each tab-list
     * getter's result reflects the last banner list built, whichever conversation it came from.
     */
    private val tabs = mutableListOf<CorpAppDetailModel>()

    /**
     * Keyed by the user's remoteId. buildCustomerInfoList reads the user only from here, so
     * getCustomerInfoList must store it first; an id with no entry gives an empty row list.
     */
    private val userMap = mutableMapOf<Long, User>()
    /**
     * Tags per customer remoteId, written when tags load. A missing or empty entry leaves out the
     * tag row.
     */
    private val tagMap = mutableMapOf<Long, List<CustomerTagItem>>()

    /**
     * The same list object is returned by getCustomerInfoList and handed to listeners. It is
     * cleared and refilled on each rebuild rather than replaced.
     */
    private val customerInfos = mutableListOf<CustomerInfo>()

    /**
     * Decides whether a cached app detail may back a tab. Null gives false, and the two listed app
     * ids pass whatever their state. Any other app passes unless controlOpenState is 1: appId 42
     * with controlOpenState 0 gives true, with controlOpenState 1 gives false.
     */
    private fun isAppDetailVisible(detail: WwOpenapi.WSNewCorpAppDetail?): Boolean {
        if (detail == null) return false

        if (detail.appId == 10099L) return true
        if (detail.appId == 10103L) return true
        if (detail.controlOpenState != 1) return true

        return false
    }

    fun setSelectedTab(tab: CorpAppDetailModel?) {
        selectedTab = tab
    }

    /**
     * Replaces the shared snapshot with a bitmap of the view. clearSnapshot runs first so the
     * previous bitmap is recycled. The drawing cache is switched on only while
     * BitmapUtil.createBitmap copies it and is switched off afterwards. A null view leaves the
     * snapshot null.
     */
    fun setSnapshot(view: View?) {
        clearSnapshot()
        view?.isDrawingCacheEnabled = true
        snapshot = view?.drawingCache
        // A null or already recycled cache bitmap is kept as it is and not copied.
        if (snapshot != null && !snapshot!!.isRecycled) {
            snapshot = BitmapUtil.createBitmap(
                view?.drawingCache,
                0,
                0,
                snapshot?.width ?: 0,
                snapshot?.height ?: 0
            )
        }
        view?.isDrawingCacheEnabled = false
        LogUtil.d("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "setSnapshot mSnapshot size", snapshot?.byteCount)
    }

    /**
     * Turns a contact scene code into display text. Non-blank server text wins outright. Otherwise
     * codes 1 to 9 map to their strings, 0 gives an empty string, and any other code falls back to
     * the other-scene string. For example, scene 3 with blank content gives the investigate
     * string, and scene 42 gives the other-scene string.
     */
    private fun getContactSceneText(type: Int, content: String?): String {
        if (!content.isNullOrBlank()) {
            return content
        }
        return when (type) {
            0 -> ""
            1 -> WwUtil.getString(Strings.contact_scene_applying)
            2 -> WwUtil.getString(Strings.contact_scene_end)
            3 -> WwUtil.getString(Strings.contact_scene_investigate)
            4 -> WwUtil.getString(Strings.contact_scene_quality_testing)
            5 -> WwUtil.getString(Strings.contact_scene_quality_testing_end)
            6 -> WwUtil.getString(Strings.contact_scene_returned_to_alloc)
            7 -> WwUtil.getString(Strings.contact_scene_other)
            8 -> WwUtil.getString(Strings.contact_scene_returned_to_quality_testing)
            9 -> WwUtil.getString(Strings.contact_scene_waiting_to_allocate)
            else -> WwUtil.getString(Strings.contact_scene_other)
        }
    }

    /**
     * Builds the customer profile rows in display order: header, gender, then either the group
     * name for group customers, which stops there, or the personal rows. The personal rows are
     * company remark, remark phones, remark name, tags, real name, corp, job, mobile, email,
     * address, external items, add time and source. Each row is added only when its value is
     * present and, where a canShow check exists, that check allows it.
     */
    private fun buildCustomerInfoList(
        userId: Long,
        userCorpCustTag: CustomerGroupTag?
    ): List<CustomerInfo> {
        val list = mutableListOf<CustomerInfo>()
        // With no entry in userMap there is nothing to build from, so the result is an empty list.
        val user = userMap[userId] ?: return list.filterNotNull()

        // All rows below read the refreshed user returned here, not the stored one.
        val newUser = ContactService.getService()?.RefreshExtraUserInfo(user)

        //先放昵称
        val nickNameInfo = CustomerInfo()
        // The header row comes first whenever the user is found. It carries the user for the
        // header view, with the display name as title and the sub name as description.
        nickNameInfo.viewType = CustomerInfo.ViewType.HEADER.ordinal
        nickNameInfo.user = newUser
        nickNameInfo.setTitle(IContact.get().getExternalContactDisplayName(UserInfo.getSharedUserInfo(newUser)))
        nickNameInfo.setDescription(IContact.get().getExternalContactDisplaySubName(UserInfo.getSharedUserInfo(newUser)))
        list.add(nickNameInfo)

        //性别
        if (newUser?.info?.gender != 0 && (ContactService.getService().IsContactAddedForSaas(userId) || (userCorpCustTag?.isGroupCustomer() == true))) {
            // Gender shows only for a non-zero gender when the contact is added or is a group
            // customer. Codes 2 and 1 fill the description; any other code leaves the row with a
            // title and no description set here.
            val info = CustomerInfo()
            info.setTitle(safeText(WwUtil.getString(Strings.customer_gender)))

            when (newUser?.info?.gender) {
                2 -> {
                    info.setDescription(WwUtil.getString(Strings.gender_female))
                }
                1 -> {
                    info.setDescription(WwUtil.getString(Strings.gender_male))
                }
                else -> {
                }
            }
            list.add(info)
        }

        // 群客户
        if (userCorpCustTag?.isGroupCustomer() == true) {
            // A group customer's panel ends after this block. The group name row is added only if
            // the name is non-blank, and none of the personal rows below are built.
            if (!userCorpCustTag.getGroupName().isBlank()) {
                val nameInfo = CustomerInfo()
                nameInfo.setTitle(WwUtil.getString(Strings.customer_group_name))
                nameInfo.setDescription(userCorpCustTag.getGroupName())
                list.add(nameInfo)
            }

            return list.filterNotNull()
        }

        // Company remark bytes are shown only for users flagged isWeixinXidUser. Other users get a
        // corp row from IEnterpriseMgr further down instead.
        if (newUser?.isWeixinXidUser == true) {
            val extras = newUser.info?.extras
            val ext = extras?.companyRemark
            if ((ext?.isNotEmpty() == true)) {
                val info = CustomerInfo()
                info.setTitle(safeText(WwUtil.getString(Strings.customer_corp)))
                val content = StringUtil.bytesToString(ext)
                info.setDescription(content)
                list.add(info)
            }
        }

        //备注-手机号
        newUser?.info?.extras?.remarkPhone?.let {
            // Counts the phones already added. Only the first phone gets the remark-phone title
            // and later ones get a blank title, so they read as one block: three phones give the
            // titles remark phone, empty, empty.
            var tmpI = 0
            it.forEach { phoneInfo ->
                val info = CustomerInfo()
                if (tmpI > 0) {
                    info.setTitle(safeText(""))
                } else {
                    info.setTitle(safeText(WwUtil.getString(Strings.customer_remark_phone)))
                }
                val content = StringUtil.bytesToString(phoneInfo?.phone)
                info.setDescription(content)
                list.add(info)
                tmpI++
            }
        }

        //备注名
        val remark = IContact.get().getRemarkWithDefaultPicRemark(
            (newUser?.info?.extras?.remarks ?: ""),
            StringUtil.bytesToString(newUser?.info?.extras?.remarkUrl)
        ) ?: ""
        if (!remark.isBlank()) {
            val info = CustomerInfo()
            info.setTitle(safeText(WwUtil.getString(Strings.customer_remark)))
            val content = remark
            info.setDescription(content)
            info.setImage(StringUtil.bytesToString(newUser?.info?.extras?.remarkUrl), 0)
            // imageUrl is read back after setImage. A blank url selects CONTENT, and any other
            // value selects IMAGE_REMARK_CONTENT. A null imageUrl makes the isBlank check false
            // and so also picks the image layout.
            info.viewType = (
                if (info.imageUrl?.isBlank() == true)
                    CustomerInfo.ViewType.CONTENT.ordinal
                else
                    CustomerInfo.ViewType.IMAGE_REMARK_CONTENT.ordinal
            )
            list.add(info)
        }

        //标签
        val tags = tagMap[userId]
        // All of a customer's tags go into one LABLE_CONTENT row rather than one row each.
        if (!tags.isNullOrEmpty()) {
            val tagInfo = CustomerInfo()
            tagInfo.addTagItems(tags)
            tagInfo.viewType = CustomerInfo.ViewType.LABLE_CONTENT.ordinal
            list.add(tagInfo)
        }

        //姓名
        val corpId = IAccount.get().corpId
        // The first argument is true when the user is missing or belongs to a different corp than
        // the logged-in account.
        val realName = IContact.get().getDisplayRealName(
            newUser == null || corpId != newUser.corpId,
            UserInfo.getSharedUserInfo(
                newUser
            ),
            0,
            false
        ) ?: ""
        // Real name needs both canShowRealName and a non-blank name, and every real-name row gets
        // the verified icon.
        if (IContact.get().canShowRealName(newUser) && !realName.isBlank()) {
            val realNameInfo = CustomerInfo()
            realNameInfo.setTitle(safeText(WwUtil.getString(Strings.customer_real_name)))
            realNameInfo.setDescription(realName)
            realNameInfo.setTitleIcon(Drawables.icon_real_name_verified)
            list.add(realNameInfo)
        }

        // The corp name from IEnterpriseMgr is used only for users not flagged isWeixinXidUser,
        // and a blank name adds no row. An unverified corp gets icon id 0 instead of the verified
        // icon.
        if ((newUser != null && !newUser.isWeixinXidUser)) {
            //单位
            val customCorpName = IEnterpriseMgr.get().getCorpName(newUser.corpId)
            if (!customCorpName.isNullOrBlank()) {
                val corpInfo = CustomerInfo()
                corpInfo.setTitle(safeText(WwUtil.getString(Strings.customer_corp)))
                corpInfo.setDescription(customCorpName)
                corpInfo.setTitleIcon(
                    if (IEnterpriseMgr.get().isOutUserCorpInfoVerifyed(newUser.corpId)) {
                        Drawables.icon_corp_verified
                    } else {
                        0
                    }
                )
                list.add(corpInfo)
            }
        }

        //职务
        val displayPosition =
            UserInfo.getSharedUserInfo(newUser)?.getPositionByParty(-1L)
        // The position is read with party id -1 and shown only when canShowJob allows it.
        if (IContact.get().canShowJob(newUser) && !displayPosition.isNullOrBlank()) {
            val info = CustomerInfo()
            info.setTitle(safeText(WwUtil.getString(Strings.customer_job)))
            info.setDescription(displayPosition)
            list.add(info)
        }

        //手机
        val mobile = UserInfo.getSharedUserInfo(newUser).mobile
        if (IContact.get().canShowMobile(newUser) && !mobile.isNullOrBlank()) {
            val info = CustomerInfo()
            info.setTitle(safeText(WwUtil.getString(Strings.customer_mobile)))
            info.setDescription(mobile)
            list.add(info)
        }

        //邮箱
        val email = UserInfo.getSharedUserInfo(newUser)?.email
        // The verified icon depends on isVerifiedEmail for this exact address; otherwise the row
        // gets icon id 0.
        if (IContact.get().canShowEmail(newUser) && !email.isNullOrBlank()) {
            val emailInfo = CustomerInfo()
            emailInfo.setTitle(safeText(WwUtil.getString(Strings.customer_email)))
            emailInfo.setDescription(email)
            emailInfo.setTitleIcon(
                if (IContact.get().isVerifiedEmail(newUser, email)) {
                    Drawables.icon_email_verified
                } else {
                    0
                }
            )
            list.add(emailInfo)
        }

        //单位地址
        val address = UserInfo.getSharedUserInfo(newUser).mUser.userCorpAddress
        // Address rows use the ADDRESS_CONTENT layout rather than the plain content layout.
        if (IContact.get().canShowAddress(newUser) && !address.isNullOrBlank()) {
            val addressInfo = CustomerInfo()
            addressInfo.viewType = CustomerInfo.ViewType.ADDRESS_CONTENT.ordinal
            addressInfo.setTitle(safeText(WwUtil.getString(Strings.customer_address)))
            addressInfo.setDescription(address)
            list.add(addressInfo)
        }

        //外部信息
        IContact.get().getUserExternalInfo<DetailListData>(newUser)?.forEach { info ->
            val externalInfo = CustomerInfo()
            externalInfo.setTitle(info.title ?: "")
            externalInfo.setDescription(info.content ?: "")
            externalInfo.info = info

            // An item is skipped only when both its title and description are blank; either one
            // alone keeps it.
            if (externalInfo.title.isBlank() && externalInfo.description.isBlank()) {
                return@forEach
            }

            // Item types 113 and 114 select URL_CONTENT and APP_CONTENT, and any other type gets
            // CONTENT.
            externalInfo.viewType = (
                when (info.itemType) {
                    113 -> CustomerInfo.ViewType.URL_CONTENT.ordinal
                    114 -> CustomerInfo.ViewType.APP_CONTENT.ordinal
                    else -> CustomerInfo.ViewType.CONTENT.ordinal
                }
            )
            list.add(externalInfo)
        }

        // 添加时间
        val customerAddTime = newUser?.info?.extras?.customerAddTime ?: 0
        // customerAddTime is in seconds and is multiplied by 1000 as a Long before formatting, so
        // 86400 becomes 86400000 ms. Zero or a missing value adds no row.
        if (customerAddTime > 0) {
            val addInfo = CustomerInfo()
            addInfo.setTitle(safeText(WwUtil.getString(Strings.customer_add_time)))
            addInfo.setDescription(DateUtil.formatDate(customerAddTime.toLong() * 1000))
            list.add(addInfo)
        }

        // 客户来源
        val sourceInfo = CustomerInfo()
        // Every non-group customer gets a source row. It reads one string for isWeixinXidUser
        // users and another for the rest.
        sourceInfo.setTitle(safeText(WwUtil.getString(Strings.customer_source)))
        val weChat =
            if (newUser?.isWeixinXidUser == true) {
                WwUtil.getString(Strings.customer_source_wechat)
            } else {
                WwUtil.getString(Strings.customer_source_wework)
            }
        sourceInfo.setDescription(weChat)
        list.add(sourceInfo)

        val customerCardId = ""
        if (customerCardId.isNotEmpty()) {
            val infoCustomer = CustomerInfo()
            infoCustomer.setTitle(safeText(WwUtil.getString(Strings.customer_card_id)))
            infoCustomer.setDescription(customerCardId)
            list.add(infoCustomer)
        }

        // filterNotNull returns a new list, so callers do not hold the builder list itself.
        return list.filterNotNull()
    }

    /**
     * Parses the banner bytes, filters the items by conversation and turns each survivor into a
     * CorpAppDetailModel backed by a cached app detail. The result is stored in tabs. A parse
     * failure is logged and yields an empty banner list, so bad bytes give no tabs rather than an
     * exception. Items dropped inside the loop have still used up an index, which affects
     * generated ids.
     */
    private fun buildNewTabList(conversationKey: LocalJNI.ConversationKey?, banner: ByteArray?): List<CorpAppDetailModel> {
        val ret = mutableListOf<CorpAppDetailModel>()
        val bannerList: WwCustomer.RightBannerList? = try {
            WwCustomer.RightBannerList.parseFrom(banner)
        } catch (e: Exception) {
            LogUtil.d(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "buildNewTabList",
                e
            )
            WwCustomer.RightBannerList()
        }
        LogUtil.d(
            "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
            "buildNewTabList size",
            bannerList?.infoList?.size
        )
        val list = (bannerList ?: WwCustomer.RightBannerList()).infoList
        // 按会话类型过滤不可展示的工具项
        list.filter { item ->
            val show = when (item.itemType) {
                // Types 7 and 10 need a conversation key, and they are hidden when remoteId is at
                // least 1 and the key type is not 1. For example, remoteId 5 with type 0 hides,
                // remoteId 5 with type 1 shows, and remoteId 0 shows.
                7, 10 -> {
                    if (conversationKey == null) {
                        false
                    } else if (conversationKey.remoteId >= 1 && conversationKey.type != 1) {
                        false
                    } else {
                        true
                    }
                }
                // Type 19 shows only when the conversation item is found and MessageManager
                // reports a red-envelope entry for it. No key or no item hides it.
                19 -> {
                    if (conversationKey == null) {
                        false
                    } else {
                        val info = IConversation.get().getConversationItem(ConversationID(conversationKey))
                        if (info != null) {
                            MessageManager.getInstance().isMsgPanelHasRedEnvelopeEntry(info)
                        } else {
                            false
                        }
                    }
                }
                // Type 22 needs a group that is also a CRM group. When there is no key or the
                // conversation item cannot be found, the entry shows anyway.
                22 -> {
                    val info = conversationKey?.let {
                        IConversation.get().getConversationItem(ConversationID(conversationKey))
                    }
                    // 没有info先显示入口
                    info?.let {
                        info.isGroup() && info.isCrmGroup()
                    } ?: true
                }
                else -> {
                    true
                }
            }
            show
        }.forEachIndexed { index, item ->
            val tabItem = CorpAppDetailModel()
            tabItem.setBannerItem(item)
            // An item with id 0 gets a negative id from its index among the filtered items, -index
            // - 10, so it stays below zero: index 0 gives -10, index 3 gives -13.
            tabItem.setId(if (item.itemId == 0L) -index.toLong() - 10 else item.itemId)
            tabItem.setTitle(item.itemName ?: "")
            tabItem.setContent(StringUtil.bytesToText(item.itemInfo))
            // A key with a positive remoteId picks the banner's toolbar icon url, otherwise its
            // list icon url. The fallback image comes from the item type.
            tabItem.setIcon(
                getIconUrl(conversationKey, item),
                MessageManager.getInstance().bannerTypeToListDefaultImage(item.itemType)
            )
            tabItem.setType(item.itemType)
            tabItem.setOrder(item.order.toLong())

            // Without a corp app on the item, the app id is mapped from the item type.
            val appId = item.corpApp?.appId
                ?: MessageManager.getInstance().bannerTypeToBusinissIdOrAppId_CustomerServiceToolsPanelHelper(tabItem.type)
            LogUtil.d(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "buildTabList id",
                tabItem.getId(),
                "actionType",
                tabItem.type,
                "title",
                tabItem.title,
                "appId",
                appId,
                "order",
                tabItem.order
            )
            //1.获取该应用信息从1saas
            var dbAppDetail = OpenApiManager.getInstance().getCachedOneSaasCorpAppDetail(appId)
            // The 1saas cached detail is kept only for a positive appId that passes
            // isAppDetailVisible. An appId of 0 or below always discards it here.
            if (dbAppDetail != null && !(appId > 0 && isAppDetailVisible(dbAppDetail))) {
                dbAppDetail = null
            }
            if (dbAppDetail != null) {
                tabItem.setAppDetail(dbAppDetail)
                // The detail's icon replaces the banner's only when the banner gave no icon url.
                // Type 17 instead keeps an empty url with its type's default image.
                if (TextHelper.isEmpty(tabItem.iconUrl)) {
                    if (item.itemType != 17) {
                        tabItem.setIcon(dbAppDetail.imgid?.let {
                            ImageUrlHelper.getImageUrl(it)
                        }, Drawables.icon_default_app)
                    } else {
                        tabItem.setIcon("", MessageManager.getInstance().bannerTypeToListDefaultImage(item.itemType))
                    }
                }
            }
            //2.按开放应用ID获取该应用信息
            tabItem.setAppId(appId)
            // The open-app cache is tried when the first lookup gave nothing or gave a detail with
            // appId 0, and the same visibility rule filters it. Here the detail icon replaces the
            // banner icon when either the toolbar url or the list url is empty.
            if (dbAppDetail == null || dbAppDetail.appId == 0L) {
                dbAppDetail = OpenApiManager.getInstance().SyncGetCachedAppDetailByOpenAppID(appId)
                if (dbAppDetail != null && !(appId > 0 && isAppDetailVisible(dbAppDetail))) {
                    dbAppDetail = null
                }
                if (dbAppDetail != null) {
                    tabItem.setAppDetail(dbAppDetail)
                    if (item.toolbarIconUrl.isEmpty() || item.listIconUrl.isEmpty()) {
                        tabItem.setIcon(dbAppDetail.imgid?.let {
                            ImageUrlHelper.getImageUrl(it)
                        }, Drawables.icon_default_app)
                    }
                }
            }
            val corpAppHomeInfo = dbAppDetail?.homeInfo
            val appName = dbAppDetail?.name
            // Each branch either completes the tab or drops it with return@forEachIndexed. That
            // skips only this item and leaves it out of ret.
            when (item.itemType) {
                4 -> {
                    if (dbAppDetail == null) {
                        LogUtil.w(
                            "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                            "buildNewTabList E_CORP_APP no app",
                            appId,
                            "title",
                            tabItem.title
                        )
                        return@forEachIndexed
                    } else {
                        // A blank banner title falls back to the app's name.
                        tabItem.setTitle(if (tabItem.title?.isBlank() == true) StringUtil.bytesToString(appName) else tabItem.title)
                    }
                    // Missing homeInfo is only logged, and the tab keeps the banner's itemInfo
                    // text as its content.
                    if (WwUtil.isEmpty(corpAppHomeInfo)) {
                        LogUtil.w(
                            "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                            "buildNewTabList E_CORP_APP empty homeInfo, appId",
                            dbAppDetail.id
                        )
                    } else {
                        tabItem.setContent(StringUtil.bytesToString(corpAppHomeInfo))
                    }
                }
                6 -> {
                    // Type 6 is dropped when a positive appId found no visible detail, or when the
                    // banner carries no app. A non-positive appId with an app present is kept even
                    // without a detail.
                    if (
                        (appId > 0 && dbAppDetail == null)
                        || item.app == null
                    ) {
                        LogUtil.w(
                            "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                            "buildNewTabList E_WE_APP no app",
                            appId,
                            "title",
                            tabItem.title
                        )
                        return@forEachIndexed
                    } else {
                        tabItem.setTitle(if (tabItem.title?.isBlank() == true) StringUtil.bytesToString(appName) else tabItem.title)
                    }
                    // The mini program fields come from the banner's own app record, not from the
                    // app detail.
                    item.app?.let { app ->
                        tabItem.setWeAppId(app.appId)
                        tabItem.setWeAppName(app.name)
                        tabItem.setWeAppPagePath(app.pagePath)
                        tabItem.setWeAppUserName(app.username)
                    }
                }
                else -> {
                    // Non-empty content is treated as a url. When parsing finds no host, the url
                    // is passed through complementWebUrl before it is stored back as content.
                    if (tabItem.content.isNotEmpty()) {
                        var url = tabItem.content?.toString() ?: ""
                        val webUrl = UrlFormatter.newFormatter(url)
                        if (webUrl.host.isEmpty()) {
                            url = UrlFormatter.complementWebUrl(url)
                        }
                        tabItem.setContent(url)
                        // Even with a url, a positive appId with no visible detail drops the tab,
                        // except for types 2 and 3, which are kept without one.
                        if (appId > 0 && item.itemType != 2
                                && item.itemType != 3
                                && dbAppDetail == null) {
                            LogUtil.d(
                                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                                "buildNewTabList invisible appId",
                                appId, tabItem
                            )
                            return@forEachIndexed
                        }
                    } else {
                        // With no content, type 1 is dropped outright. Other types are kept unless
                        // their type maps to a positive business or app id whose cached detail is
                        // not visible.
                        if (item.itemType == 1) {
                            LogUtil.w("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "buildNewTabList E_WEB_TYPE empty url, item", tabItem)
                            return@forEachIndexed
                        }
                        val businessOrAppId = MessageManager.getInstance().bannerTypeToBusinissIdOrAppId_CustomerServiceToolsPanelHelper(tabItem.type)
                        val bannerAppDetail = OpenApiManager.getInstance().getVisibleCachedOneCorpAppDetail(businessOrAppId)
                        if (businessOrAppId > 0
                                && !isAppDetailVisible(bannerAppDetail)) {
                            LogUtil.w("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "buildNewTabList empty app businessOrAppId", businessOrAppId, "item", tabItem)
                            return@forEachIndexed
                        }
                    }
                }
            }

            // Logs only the tabs not already in the previous list, using CorpAppDetailModel
            // equality. It has no effect on what is kept.
            if (!tabs.contains(tabItem)) {
                Logger2.info(
                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                    "buildTabList",
                    tabItem
                )
            }
            // A tab is kept only for a missing key or a key of type 0 or 1. For any other key type
            // every tab is built, but none reaches ret, so the result is empty.
            when (conversationKey?.type) {
                null, 0 -> {
                    ret.add(tabItem)
                }
                1 -> {
                    ret.add(tabItem)
                }
            }
        }
        LogUtil.d("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "buildNewTabList ret size", ret.size)
        // tabs is replaced only after the loop, so it still holds the previous list while building
        // runs. The returned object is tabs itself, shared with getSelectedTab and with later
        // calls.
        tabs.clear()
        tabs.addAll(ret)
        return tabs
    }

    /**
     * Recycles and drops the shared snapshot; an already recycled bitmap is only dropped. An error
     * while recycling is logged and swallowed, and in that case the field stays set.
     */
    fun clearSnapshot() {
        LogUtil.w("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "clearSnapshot")
        try {
            if (snapshot != null) {
                if (!snapshot!!.isRecycled) {
                    snapshot!!.recycle()
                }
                snapshot = null
            }
        } catch (tr: Throwable) {
            LogUtil.w("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "clearSnapshot Exception", tr)
        }
    }

    private fun safeText(content: String?): String {
        return content ?: ""
    }

    /**
     * A null item gives an empty url. A key with remoteId above 0 picks the toolbar icon; no key,
     * or a remoteId of 0 or below, picks the list icon.
     */
    private fun getIconUrl(
        currentConversationKey: LocalJNI.ConversationKey?,
        item: WwCustomer.BannerItem?
    ): String {
        item ?: return ""

        return if (currentConversationKey?.remoteId != null && currentConversationKey.remoteId > 0) {
            return item.toolbarIconUrl
        } else {
            return item.listIconUrl
        }
    }

    /**
     * Builds the personal tabs from the cached banner list and returns that list at once. Once
     * sHasRequestPersonalTab is set, later calls just post the callback with the same list. Before
     * that, the list is fetched, and the returned list object is cleared and refilled before the
     * callback runs, so holders of the return value see the update.
     */
    fun getPersonalTabList(
        conversationKey: LocalJNI.ConversationKey?,
        tabBarReadyCallback: ResultCallback11?
    ): List<CorpAppDetailModel> {
        val tabList = mutableListOf<CorpAppDetailModel>()
        if (FeatureSwitch.isLoggedIn() && B2BService.getService() != null) {
            tabList.addAll(
                buildTabList(
                    conversationKey,
                    B2BService.getService().GetPersonalBannerList()
                )
            )
        }

        // If no fetch has happened yet and login or the service is missing, no callback is made at
        // all.
        if (sHasRequestPersonalTab) {
            tabBarReadyCallback?.let {
                // The 5 ms post means the callback runs after this call has returned its list.
                ThreadUtil.postDelayed(Runnable { it.onResult(0, tabList) }, 5L)
            }
        } else if (FeatureSwitch.isLoggedIn() && B2BService.getService() != null) {
            B2BService.getService().FetchPersonalBannerList { _, _, bannerList ->
                sHasRequestPersonalTab = true
                // A null banner list becomes an empty byte array, which parses to no items and so
                // builds no tabs.
                val newList = buildTabList(conversationKey, bannerList?.let { MessageNano.toByteArray(it) } ?: ByteArray(0))
                tabList.clear()
                tabList.addAll(newList)
                tabBarReadyCallback?.onResult(0, tabList)
            }
        }
        return tabList
    }

    /**
     * Returns the rows for the given user at once and refreshes them when newer user info arrives.
     * A null user leaves the list empty and requests nothing. The returned list is customerInfos
     * itself, which is cleared and refilled on the update and then passed to updateListener with
     * code 0.
     */
    fun getCustomerInfoList(
        user: User?,
        updateListener: CustomerListCallback?,
        userCorpCustTag: CustomerGroupTag? = null
    ): List<CustomerInfo> {
        LogUtil.d("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getCustomerInfoList userId", user?.remoteId)
        val userId = user?.remoteId ?: 0L
        customerInfos.clear()
        user?.apply {
            userMap[userId] = user
            customerInfos.addAll(buildCustomerInfoList(userId, userCorpCustTag))
            UserInfo.getUserInfoWithScene(
                user,
                { updatedUser, _ ->
                    if (updatedUser != null) {
                        // A null update keeps the stored user, but the rows are still rebuilt and
                        // reported.
                        userMap[userId] = updatedUser
                    }
                    val list = buildCustomerInfoList(userId, userCorpCustTag)
                    customerInfos.clear()
                    customerInfos.addAll(list)
                    updateListener?.onResult(0, customerInfos)
                },
                UserManagerProvider.getUserManager().analysisSceneType(user)
            )
        }

        return customerInfos
    }

    /**
     * Nothing is registered while logged out, so a later call can still register once login holds.
     */
    private fun addCustomerServiceObserver() {
        if (customerServiceObserver == null) {
            if (FeatureSwitch.isLoggedIn()) {
                val observer = ServerMessageListObserver()
                customerServiceObserver = observer
                CustomerServiceToolService.getService().addObserver(observer)
            }
        }
    }

    /**
     * Builds the KF tabs at once from the cached merged KF banner bytes and makes one asynchronous
     * request while sHasRequestForeignerTab is false, refilling the same list object on reply.
     * That flag is shared with getTabList, so a reply to either marks both as fetched.
     */
    fun getKFTabList(
        conversationKey: LocalJNI.ConversationKey?,
        tabBarReadyCallback: ResultCallback11?
    ): List<CorpAppDetailModel> {
        val tabList = mutableListOf<CorpAppDetailModel>()
        if (FeatureSwitch.isLoggedIn() && CustomerServiceToolService.getService() != null) {
            LogUtil.d("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getKFTabList GetForeignerWorkBannerList sHasRequestTab", sHasRequestForeignerTab, "IS_NEW_VERSION", isNewVersion, "forceRequestKFTab", forceRequestKFTab)
            val sub = if (isNewVersion) {
                CustomerServiceToolService.getService().GetKFMergedPersonalRightBannerList()
            } else {
                CustomerServiceToolService.getService().GetForeignerWorkBannerList()
            }
            tabList.addAll(buildTabList(conversationKey, sub))
            addCustomerServiceObserver()
            if (sHasRequestForeignerTab) {
                tabBarReadyCallback?.let {
                    ThreadUtil.postDelayed(Runnable { it.onResult(0, tabList) }, 5L)
                }
            } else {
                val tempCallback: (ByteArray?) -> Unit = { data ->
                    sHasRequestForeignerTab = true
                    val newList = buildTabList(conversationKey, data ?: ByteArray(0))
                    tabList.clear()
                    tabList.addAll(newList)
                    tabBarReadyCallback?.onResult(0, tabList)
                }
                if (isNewVersion) {
                    // forceRequestKFTab starts true in the companion and is cleared right after
                    // this request, so only the first asynchronous request passes true.
                    CustomerServiceToolService.getService().AsyncGetKFMergedPersonalRightBannerList(forceRequestKFTab, PbDataCallbackAdapter { _, _, data ->
                        tempCallback(data)
                    })
                    forceRequestKFTab = false
                } else {
                    CustomerServiceToolService.getService().RequestForeignerWorkBannerList(ResultCallbackAdapter { _, _, data ->
                        tempCallback(data)
                    })
                }
            }
        }
        return tabList
    }

    /**
     * An explicit selection wins. Otherwise the last built tabs are searched for the id saved in
     * the conversation's rightBannerSelectTabId, and the result is null when no tab id matches.
     */
    fun getSelectedTab(conversation: Conversation?): CorpAppDetailModel? {
        return selectedTab ?: run {
            tabs.forEach {
                if (it.getId() == conversation?.info?.extras?.rightBannerSelectTabId) {
                    return it
                }
            }
            null
        }
    }

    /**
     * The student-group version of the same flow. It reads and fetches the student merged banner
     * list and is gated by sHasRequestStudentTab and forceRequestStudentGroupTab, which are
     * separate from the KF and chat flags.
     */
    fun getStudentGroupTabBarPersonalTabList(
        conversationKey: LocalJNI.ConversationKey?,
        tabBarReadyCallback: ResultCallback11?
    ): List<CorpAppDetailModel> {
        val tabList = mutableListOf<CorpAppDetailModel>()
        if (FeatureSwitch.isLoggedIn() && CustomerServiceToolService.getService() != null) {
            LogUtil.d("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getStudentGroupTabBarPersonalTabList sHasRequestTab", sHasRequestStudentTab, "IS_NEW_VERSION", isNewVersion, "forceRequestStudentGroupTab", forceRequestStudentGroupTab)
            if (FeatureSwitch.isLoggedIn() && CustomerServiceToolService.getService() != null) {
                tabList.addAll(buildTabList(conversationKey, CustomerServiceToolService.getService().GetStudentMergedPersonalRightBannerList()))
            }

            addCustomerServiceObserver()
            if (sHasRequestStudentTab) {
                tabBarReadyCallback?.let {
                    ThreadUtil.postDelayed(Runnable { it.onResult(0, tabList) }, 5L)
                }
            } else {
                val tempCallback: (ByteArray?) -> Unit = { data ->
                    sHasRequestStudentTab = true
                    val newList = buildTabList(conversationKey, data ?: ByteArray(0))
                    tabList.clear()
                    tabList.addAll(newList)
                    tabBarReadyCallback?.onResult(0, tabList)
                }
                if (isNewVersion) {
                    CustomerServiceToolService.getService().AsyncGetStudentMergedPersonalRightBannerList(forceRequestStudentGroupTab, PbDataCallbackAdapter { _, _, data ->
                        tempCallback(data)
                    })
                    forceRequestStudentGroupTab = false
                } else {
                    CustomerServiceToolService.getService().RequestForeignerWorkBannerList(ResultCallbackAdapter { _, _, data ->
                        tempCallback(data)
                    })
                }
            }
        }
        return tabList
    }

    /**
     * Builds the chat tabs. A conversation that forces the toolbar uses its own chat banner list;
     * otherwise the cached merged personal list for a new or existing conversation is used. The
     * first call fetches the merged list asynchronously and refills the returned list on reply.
     * Once sHasRequestForeignerTab is set, later calls only post the callback.
     */
    fun getTabList(
        conversationKey: LocalJNI.ConversationKey?,
        isNewConversation: Boolean,
        tabBarReadyCallback: ResultCallback11?
    ): List<CorpAppDetailModel> {
        val tabList = mutableListOf<CorpAppDetailModel>()
        if (FeatureSwitch.isLoggedIn() && CustomerServiceToolService.getService() != null) {
            LogUtil.d(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getTabList GetForeignerWorkBannerList sHasRequestTab", sHasRequestForeignerTab,
                "conversatioKey", conversationKey,
                "forceRequestTab", forceRequestTab
            )

            // A conversation item that is not found takes the merged-list path.
            val item = IConversation.get().getConversationItem(ConversationID(conversationKey))
            val sub: ByteArray = if (item?.isForceSupportToolBar() == true) {
                // A failure while reading or serializing the chat banner list gives an empty
                // array, and so no tabs, rather than the merged list. The merged list is used here
                // only when the result is null.
                val bytes: ByteArray? = try {
                    MessageNano.toByteArray(
                        CustomerServiceToolService.getService().getChatBannerList(item.getConversation()))
                } catch (e: Exception) {
                    ByteArray(0)
                }
                bytes ?: getMergedPersonalRightBannerList(isNewConversation)
            } else {
                getMergedPersonalRightBannerList(isNewConversation)
            }

            tabList.addAll(
                buildTabList(
                    conversationKey,
                    sub
                )
            )

            addCustomerServiceObserver()
            if (sHasRequestForeignerTab) {
                tabBarReadyCallback?.let {
                    ThreadUtil.postDelayed(Runnable { it.onResult(0, tabList) }, 5L)
                }
            } else {
                val tempCallback: (ByteArray?) -> Unit = { data ->
                    sHasRequestForeignerTab = true
                    val newList = buildTabList(conversationKey, data ?: ByteArray(0))
                    tabList.clear()
                    tabList.addAll(newList)
                    tabBarReadyCallback?.onResult(0, tabList)
                }
                if (isNewVersion) {
                    // The reply's string is not used as banner data. StringCallbackAdapter
                    // re-reads the merged list for isNewConversation, so the rebuild uses whatever
                    // the service has cached after the fetch.
                    CustomerServiceToolService.getService().AsyncGetMergedPersonalRightBannerList(forceRequestTab, StringCallbackAdapter({ _, _, data ->
                        tempCallback(data)
                    }, isNewConversation))
                    forceRequestTab = false
                } else {
                    CustomerServiceToolService.getService().RequestForeignerWorkBannerList(ResultCallbackAdapter { _, _, data ->
                        tempCallback(data)
                    })
                }
            }
        }
        return tabList
    }

    /**
     * Suspends until the service answers and resumes with the scene text. The error code is only
     * logged: a failure with no response gives scene 0 and no detail, which resumes with an empty
     * string rather than an exception. If the service never answers, the caller stays suspended.
     */
    suspend fun getContactScene(fwId: Long?, xid: Long?): String = suspendCoroutine { continuation ->
        val service = MiniCustomerServiceService.getService()
        service.FetchOpenIMKefuContactScene(
            MiniCustomerService.GetWxKfSingleSessionReq().apply {
                fwid = fwId ?: 0L
                this.xid = xid ?: 0L
            },
            object : MiniCustomerServiceService.FetchOpenIMKefuContactSceneCallback {
                override fun onResult(errorCode: Int, errMsg: String?, rsp: MiniCustomerService.GetWxKfSingleSessionRsp?) {
                    LogUtil.d("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getContactScene fwid", fwId, "xid", xid, "errorCode", errorCode)
                    continuation.resume(getContactSceneText(rsp?.scene ?: 0, rsp?.sceneDetail?.let { BytesUtil.bytesToString(it) }))
                }
            }
        )
    }

    /**
     * Every tab path passes through here to buildNewTabList.
     */
    private fun buildTabList(conversationKey: LocalJNI.ConversationKey?, banner: ByteArray?): List<CorpAppDetailModel> {
        return buildNewTabList(conversationKey, banner)
    }

    /**
     * Process-wide state shared by every caller. The force flags start true and are cleared after
     * the first asynchronous request of their kind. The sHasRequest flags start false and are set
     * by fetch replies, after which the getters skip fetching.
     */
    companion object {
        /**
         * Unlike the other two force flags, this one is public, so outside code can set it to true
         * again before a getTabList call.
         */
        var forceRequestTab = true
        private var forceRequestKFTab = true
        private var forceRequestStudentGroupTab = true
        /**
         * One bitmap held in the companion; setSnapshot and clearSnapshot recycle it before
         * replacing or dropping it.
         */
        private var snapshot: Bitmap? = null

        var sHasRequestForeignerTab = false
        var sHasRequestPersonalTab = false
        var sHasRequestStudentTab = false

        /** The KF and chat tab lists' fetched mark (sHasRequestForeignerTab), as their fetch callbacks set it. */
        fun setTabListReady(ready: Boolean) {
            sHasRequestForeignerTab = ready
        }

        fun isTabListReady(): Boolean = sHasRequestForeignerTab

        /** The student-group tab list's fetched mark (sHasRequestStudentTab). */
        fun setStudentTabReady(ready: Boolean) {
            sHasRequestStudentTab = ready
        }

        fun isStudentTabReady(): Boolean = sHasRequestStudentTab

        /** No tab list counts as ready before its fetch answers, so a fetch that succeeds marks its list. */
        fun isTabReady(): Boolean = false

        val isNewVersion: Boolean
            get() = true

        fun downloadCover(appId: String?, coverUrl: String?, timeoutSeconds: Int): String? {
            if (coverUrl == null) {
                return null
            }
            // The millisecond time in the file name gives each call its own target path.
            val filePath = IWxAppApi.get().genMediaFilePath(appId, "share_" + System.currentTimeMillis())
            return if (coverUrl.startsWith("file://")) {
                coverUrl.substring(7)
            } else if (coverUrl.toLowerCase().startsWith("http")) {
                val latch = CountDownLatch(1)
                // The cover is written to the generated path; the latch opens when the download
                // ends, well or not.
                DownloadUtil.download(coverUrl, filePath, "share_cover", object : DownloadListener {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onProgress(percent: Int) {
                    }

                    override fun onResponse(body: ResponseBody) {
                    }

                    override fun complete() {
                        latch.countDown()
                    }

                    override fun error(errorMsg: String) {
                        LogUtil.w("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "downloadCover", errorMsg)
                        latch.countDown()
                    }
                })
                // 最多等待 timeoutSeconds 秒
                var finished = false
                try {
                    // Blocks the calling thread for up to timeoutSeconds; the generated path is
                    // returned only when the download ended within that time.
                    finished = latch.await(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    LogUtil.w("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", e, "downloadCover")
                }
                // On timeout null is returned, even though the download may still finish into
                // filePath afterwards.
                if (finished) filePath else null
            } else if (!FileUtil.isFileExist(coverUrl)) {
                null
            } else {
                coverUrl
            }
        }

        /**
         * Looks up CDN info for media ids. With no login, no service, or a null or empty id list,
         * the callback gets -1 and null after 5 ms; otherwise CdnInfoCallback handles the reply.
         */
        fun getCdnInfoByMediaId(mediaIds: List<String?>?, callback: ConversationInfoCallback?) {
            if (FeatureSwitch.isLoggedIn() && ConversationService.getService() != null && mediaIds != null && mediaIds.isNotEmpty()) {
                LogUtil.d("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getCdnInfoByMediaId mediaIds", mediaIds)
                ConversationService.getService().GetCDNInfoByMediaId(mediaIds.toTypedArray(), CdnInfoCallback(callback))
            } else if (callback != null) {
                ThreadUtil.postDelayed(Runnable { callback.onResult(-1, null) }, 5L)
            }
        }

        /**
         * Holder is initialized on first access, which the JVM does once and thread-safely, so
         * every call returns the same helper.
         */
        fun getInstance(): EnterpriseCustomerServiceServerMessageListToolsPanelHelper {
            return Holder.instance
        }

        fun getItemByLocalId(appId: String, localId: String): String {
            return IWxAppApi.get().getItemByLocalId(appId, localId)
        }

        /**
         * Returns the cached merged personal banner bytes for a new or existing conversation, or
         * an empty array when logged out or when the service returns null.
         */
        fun getMergedPersonalRightBannerList(isNewConversation: Boolean): ByteArray {
            if (FeatureSwitch.isLoggedIn()) {
                CustomerServiceToolService.getService().GetMergedPersonalRightBannerList(isNewConversation)?.let {
                    return it
                }
            }
            return ByteArray(0)
        }

        /**
         * Requests the mini program's attributes and its cover's CDN info side by side and reports
         * both in one callback. A non-zero code from either request becomes resultCode, the later
         * one overwriting the earlier. For example, attributes failing with -1 while the CDN info
         * succeeds reports -1 with null attributes.
         */
        fun getMiniAppInfo(appId: String?, mediaId: String?, localPath: String?, callback: unnamed.MiniAppAttrCallback?) {
            var xcxInfoReady = false
            var xcxInfo: GetMiniAppAttrRsp? = null
            var cdnInfoReady = false
            var cdnInfo: CDNDataInfoList? = null
            var resultCode = 0
            var notified = false
            val lock = Any()
            // 小程序信息与封面信息都返回后再回调; the two may answer on different threads, so the
            // check runs under a lock and fires once.
            val notifyIfReady: () -> Unit = {
                synchronized(lock) {
                    if (!notified && xcxInfoReady && cdnInfoReady) {
                        notified = true
                        callback?.onResult(resultCode, xcxInfo, cdnInfo)
                    }
                }
            }
            LogUtil.d("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getMiniAppInfo")
            getXCXInfo(appId, object : MiniAppAttrCallback2 {
                override fun onAttrResult(errorCode: Int, info: GetMiniAppAttrRsp?) {
                    xcxInfoReady = true
                    xcxInfo = info
                    if (errorCode != 0) {
                        resultCode = errorCode
                    }
                    notifyIfReady()
                }
            })
            // With a cover path or url, the cover info comes from the upload branch
            // (BuildCdnInfoRunnable: the mini program's local media, else the cover fetched, then
            // uploaded) and the media id lookup is never made.
            if (!TextUtils.isEmpty(localPath)) {
                // These Ref holders let BuildCdnInfoRunnable hand its result back. onCdnBuilt is
                // filled before the runnable starts, so it is in place when the runnable calls it.
                val cdnHolder = Ref.ObjectRef<Any?>()
                val cdnDone = Ref.BooleanRef()
                val onCdnBuilt = Ref.ObjectRef<Any?>()
                onCdnBuilt.element = Runnable {
                    LogUtil.d("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getMiniAppInfo uploadToFtn", appId)
                    cdnInfo = cdnHolder.element as CDNDataInfoList?
                    cdnInfoReady = cdnDone.element
                    notifyIfReady()
                }
                // The cover work may download and upload with blocking waits, so it runs in the
                // background, and getMiniAppInfo returns right after starting it.
                ThreadUtil.runInBackground(
                    BuildCdnInfoRunnable(WwConversation.CDNDataInfoList(), localPath, appId ?: "", cdnHolder, cdnDone, onCdnBuilt)
                )
                return
            }
            // A null mediaId still makes a one-element list, so the lookup is requested.
            getCdnInfoByMediaId(arrayListOf(mediaId), object : ConversationInfoCallback {
                override fun onResult(errorCode: Int, data: List<CDNDataInfoList>?) {
                    cdnInfoReady = true
                    // Only the first entry is used, as in FirstCdnInfoCallback.
                    cdnInfo = data?.firstOrNull()
                    if (errorCode != 0) {
                        resultCode = errorCode
                    }
                    notifyIfReady()
                }
            })
        }

        /**
         * Fetches mini program attributes. Without login, the service or a non-empty appId, the
         * callback gets -1 and null after 5 ms; otherwise XcxInfoCallback parses the reply.
         */
        private fun getXCXInfo(appId: String?, callback: MiniAppAttrCallback2) {
            LogUtil.d("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getXCXInfo appId", appId)
            if (FeatureSwitch.isLoggedIn() && OpenApiService.getService() != null && appId != null && appId.isNotEmpty()) {
                OpenApiService.getService().GetXCXInfo(true, appId, XcxInfoCallback(callback))
            } else {
                ThreadUtil.postDelayed(Runnable { callback.onAttrResult(-1, null) }, 5L)
            }
        }

        /**
         * Uploads a file on the IO thread and blocks the caller for up to 5 seconds. It returns
         * three empty strings if the upload gave no file id or did not report in time. An
         * interruption is logged and ends the wait early.
         */
        private fun uploadToFtn(filePath: String?): Triple<String, String, String> {
            val result = Ref.ObjectRef<Any?>()
            result.element = Triple("", "", "")
            val latch = CountDownLatch(1)
            // The upload's file id, key and md5 replace the empty triple when it reports.
            ThreadUtil.runOnIoThread(UploadToFtnRunnable(filePath ?: "", result, latch))
            try {
                latch.await(5L, TimeUnit.SECONDS)
            } catch (e: Throwable) {
                LogUtil.w("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "uploadToFtn timeout? error: " + e.message)
            }
            @Suppress("UNCHECKED_CAST")
            return result.element as Triple<String, String, String>
        }

        private object Holder {
            val instance = EnterpriseCustomerServiceServerMessageListToolsPanelHelper()
        }

        /**
         * Runs in the background for getMiniAppInfo's cover branch. It resolves the cover to a
         * local file, uploads it and fills one CDNDataInfo. It then stores the list in holder,
         * sets flag and runs the Runnable in callbackHolder, in that order, so the callback sees
         * the finished result.
         */
        private class BuildCdnInfoRunnable(
            private val info: CDNDataInfoList,
            private val filePath: String?,
            private val fileName: String?,
            private val holder: Ref.ObjectRef<Any?>,
            private val flag: Ref.BooleanRef,
            private val callbackHolder: Ref.ObjectRef<Any?>
        ) : Runnable {
            override fun run() {
                val cdn = CDNDataInfo()
                // Both filePath and fileName must be non-null here. getMiniAppInfo passes a
                // non-empty path and an app id that defaults to an empty string.
                val path = filePath!!
                // fileName is the mini program's app id: the path is first looked up among its
                // local media; when it is none of them, the cover is fetched (waiting up to 10 s).
                val cachePath = getItemByLocalId(fileName!!, path) ?: ""
                val targetPath = if (cachePath.isEmpty()) {
                    downloadCover(fileName, path, 10)
                } else {
                    cachePath
                }
                if (FileUtil.fileExists(targetPath)) {
                    // The file is uploaded; the three parts of the returned triple (file id, key
                    // and md5) go, in order, to bigurl, aeskey and imagemd5.
                    val md5Pair = uploadToFtn(targetPath!!)
                    cdn.bigurl = md5Pair.first.toByteArray()
                    cdn.aeskey = md5Pair.second.toByteArray()
                    cdn.imagemd5 = md5Pair.third.toByteArray()
                    // thumburl keeps the local path of the file that was uploaded.
                    cdn.thumburl = targetPath.toByteArray()
                    cdn.bigsize = FileUtil.getFileSize(targetPath).toInt()
                    // Decoding yields null for a file that is not a readable image, and then width
                    // and height stay 0.
                    val bmp = BitmapFactory.decodeFile(targetPath)
                    cdn.bigwidth = if (bmp != null) bmp.width else 0
                    cdn.bigheight = if (bmp != null) bmp.height else 0
                } else {
                    // When no file is found, only thumburl is set, to the original path. The other
                    // fields keep their defaults, and the result is still reported.
                    Logger2.warn(
                        "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                        "runOnBackground CDNDataInfo apply " + filePath
                    )
                    cdn.thumburl = filePath.toByteArray()
                }
                info.info = cdn
                holder.element = info
                flag.element = true
                (callbackHolder.element as Runnable).run()
            }

        }

        /**
         * Keeps the first list entry, or null for a null or empty list. The shared code is
         * replaced only while it is still 0, so the first non-zero code wins: -1 then 2 keeps -1,
         * while 0 then 2 gives 2.
         */
        private class FirstCdnInfoCallback(
            private val done: Ref.BooleanRef,
            private val holder: Ref.ObjectRef<Any?>,
            private val errorCode: Ref.IntRef,
            private val callbackHolder: Ref.ObjectRef<Any?>
        ) : ConversationInfoCallback {
            override fun onResult(code: Int, list: List<CDNDataInfoList>?) {
                done.element = true
                holder.element = if (list != null && list.isNotEmpty()) list[0] else null
                if (errorCode.element == 0) {
                    errorCode.element = code
                }
                (callbackHolder.element as Runnable).run()
            }

        }

        /**
         * Stores the response as given, applying the same rule: the shared code changes only while
         * it is still 0.
         */
        private class MiniAppAttrCallback(
            private val done: Ref.BooleanRef,
            private val holder: Ref.ObjectRef<Any?>,
            private val errorCode: Ref.IntRef,
            private val callbackHolder: Ref.ObjectRef<Any?>
        ) : MiniAppAttrCallback2 {
            override fun onAttrResult(code: Int, rsp: GetMiniAppAttrRsp?) {
                done.element = true
                holder.element = rsp
                if (errorCode.element == 0) {
                    errorCode.element = code
                }
                (callbackHolder.element as Runnable).run()
            }

        }

        // Reports the combined result once both the mini app attributes and the CDN info have arrived.
        private class MiniAppInfoJoinRunnable(
            private val flag1: Ref.BooleanRef,
            private val flag2: Ref.BooleanRef,
            private val cb: unnamed.MiniAppAttrCallback?,
            private val errorCode: Ref.IntRef,
            private val attr: Ref.ObjectRef<Any?>,
            private val cdn: Ref.ObjectRef<Any?>
        ) : Runnable {
            /**
             * Does nothing until both flags are set, so it can be run after each side finishes.
             * The report is posted 5 ms later with the shared code and both results cast back to
             * their types.
             */
            override fun run() {
                if (flag1.element && flag2.element) {
                    ThreadUtil.postDelayed(
                        {
                            Logger2.info(
                                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                                "getMiniAppInfo onResult"
                            )
                            cb?.onResult(
                                errorCode.element,
                                attr.element as GetMiniAppAttrRsp?,
                                cdn.element as CDNDataInfoList?
                            )
                        },
                        5L
                    )
                }
            }

        }

        /**
         * Turns the raw byte arrays into CDNDataInfoList objects. A non-zero code is reported with
         * an empty list. If any element fails to parse, code 1 is reported with an empty list, and
         * entries already parsed are discarded. Null data with code 0 gives an empty list, and
         * every outcome is posted 5 ms later.
         */
        private class CdnInfoCallback(
            private val callback: ConversationInfoCallback?
        ) : ICommonCallback3 {
            override fun call(errorCode: Int, a2: Long, a3: Long, str: String?, data: Array<ByteArray>?) {
                Logger2.info(
                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                    "getCdnInfoByMediaId call errorcode", errorCode
                )
                if (errorCode != 0) {
                    ThreadUtil.postDelayed(
                        { callback?.onResult(errorCode, ArrayList()) },
                        5L
                    )
                } else {
                    try {
                        val parsed = ArrayList<CDNDataInfoList>()
                        if (data != null) {
                            for (item in data) {
                                val m = CDNDataInfoList.parseFrom(item)
                                Logger3.log(
                                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                                    "getCdnInfoByMediaId call info", m
                                )
                                parsed.add(m)
                            }
                        }
                        Logger2.info(
                            "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                            "getCdnInfoByMediaId call errorcode", errorCode, "ret size", parsed.size
                        )
                        ThreadUtil.postDelayed(
                            { callback?.onResult(errorCode, parsed) },
                            5L
                        )
                    } catch (e: Exception) {
                        Logger2.warn(
                            "EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getCdnInfoByMediaId call",
                            e
                        )
                        ThreadUtil.postDelayed(
                            { callback?.onResult(1, ArrayList()) },
                            5L
                        )
                    }
                }
            }

        }

        /**
         * Reports code 1 with an empty list.
         */
        private class CdnInfoErrorRunnable(
            private val callback: ConversationInfoCallback
        ) : Runnable {
            override fun run() {
                callback.onResult(1, ArrayList())
            }
        }

        /**
         * A non-zero code reaches the callback at once with null. On code 0 the bytes are parsed,
         * and a parse failure is reported as code 1 with null. Unlike CdnInfoCallback, nothing
         * here is posted with a delay.
         */
        private class XcxInfoCallback(
            private val callback: MiniAppAttrCallback2?
        ) : ICommonResultDataCallback {
            override fun onResult(errorCode: Int, data: ByteArray?) {
                Logger2.info(
                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getXCXInfo onResult errorCode",
                    errorCode
                )
                if (errorCode != 0) {
                    callback?.onAttrResult(errorCode, null)
                } else {
                    try {
                        val rsp = GetMiniAppAttrRsp.parseFrom(data)
                        Logger2.info(
                            "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                            "getXCXInfo onResult errorCode", errorCode, "data", rsp
                        )
                        callback?.onAttrResult(errorCode, rsp)
                    } catch (e: Exception) {
                        Logger2.warn("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getXCXInfo e", e)
                        callback?.onAttrResult(1, null)
                    }
                }
            }

        }

        /**
         * Reports code 1 with no attributes.
         */
        private class MiniAppAttrErrorRunnable(
            private val callback: MiniAppAttrCallback2?
        ) : Runnable {
            override fun run() {
                callback?.onAttrResult(1, null)
            }
        }

        /**
         * Starts the upload with type 1 and counts the latch down on every completion, whatever
         * the code. The holder gets a triple only when a file id came back, with the key bytes
         * read as UTF-8 and a null md5 stored as an empty string.
         */
        private class UploadToFtnRunnable(
            private val path: String,
            private val holder: Ref.ObjectRef<Any?>,
            private val latch: CountDownLatch
        ) : Runnable {
            override fun run() {
                FileDownloadHelper.getInstance().upload(1, path, object : FileDownloadHelper.UploadCallback {
                    override fun onUploadCompleted(
                        code: Int,
                        fileId: String?,
                        keyData: ByteArray?,
                        md5: String?
                    ) {
                        Logger2.debug(
                            "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                            "uploadToFtn onUploadCompleted errorCode=$code"
                        )
                        if (fileId != null) {
                            holder.element = Triple(
                                fileId,
                                StringUtil3.utf8String(keyData),
                                md5 ?: ""
                            )
                        }
                        latch.countDown()
                    }

                    override fun onProgressChanged(finished: Int, total: Int) {
                    }
                })
            }
        }
    }

    /**
     * Reports code 0 with the tab list captured at construction.
     */
    private class PersonalTabListRunnable(
        private val callback: ResultCallback11?,
        private val tabs: List<CorpAppDetailModel>
    ) : Runnable {
        override fun run() {
            Logger2.info(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getB2bTabBarPersonalTabList onResult OK"
            )
            callback?.onResult(0, tabs)
        }
    }

    /** The tab list's toggle, which each banner-list fetch sets (RightBannerListCallback); off at first. */
    private var tabListToggle = false

    fun isTabListToggle(): Boolean = tabListToggle

    fun setTabListToggle(toggle: Boolean) {
        tabListToggle = toggle
    }

    /** The value the toggle falls back to when a fetch fails: its first value, off. */
    fun isTabListFallbackToggle(): Boolean = false

    /**
     * Handles a fetched right banner list for one conversation key. On success the toggle flips,
     * the given list is refilled from the banner, and the callback gets the code 5 ms later. On
     * failure the toggle goes back to its fallback, the list is left as it is, and no callback is
     * made. The result is logged as a warning either way.
     */
    private inner class RightBannerListCallback(
        private val tabs: MutableList<CorpAppDetailModel>,
        private val key: LocalJNI.ConversationKey,
        private val callback: ResultCallback11?
    ) : ICommonPbParsedDataCallback<WwCustomer.RightBannerList> {
        override fun onResult(errorCode: Int, message: String?, bannerList: WwCustomer.RightBannerList?) {
            // Two successes in a row take the toggle from false to true and back to false; any
            // failure sets it to false.
            setTabListToggle(if (errorCode == 0) !isTabListToggle() else isTabListFallbackToggle())
            if (errorCode == 0) {
                tabs.clear()
                tabs.addAll(buildTabList(key, MessageNano.toByteArray(bannerList)))
                if (callback != null) {
                    ThreadUtil.postDelayed(NotifyResultRunnable(errorCode), 5L)
                }
            }
            Logger2.warn(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getB2bTabBarTabList fetch", errorCode, message
            )
        }

        private inner class NotifyResultRunnable(
            private val errorCode: Int
        ) : Runnable {
            override fun run() {
                callback?.onResult(errorCode, tabs)
            }
        }
    }

    /**
     * Ties a conversation key, a row listener and a group tag together, so tag loads can rebuild
     * customerInfos for key.remoteId.
     */
    private inner class UserInfoUpdateListener(
        private val key: LocalJNI.ConversationKey,
        private val callback: CustomerListCallback?,
        private val tags: CustomerGroupTag?
    ) {

        private inner class CustomerTagLoadedCallback(
            private val customerInfoUpdateListener: Runnable
        ) : CustomerTagCallback {
            /**
             * A null tag list is stored as empty, which removes the tag row on rebuild.
             */
            override fun onTagsLoaded(tags: ArrayList<CustomerTagItem>?) {
                tagMap[key.remoteId] = tags ?: ArrayList()
                customerInfos.clear()
                // The customer rows are rebuilt before the listener runs, so the listener sees the
                // new tags.
                customerInfos.addAll(buildCustomerInfoList(key.remoteId, this@UserInfoUpdateListener.tags))
                customerInfoUpdateListener.run()
            }
        }

        private inner class NotifyRunnable : Runnable {
            override fun run() {
                if (callback != null) {
                    // The live row list is passed, not a copy, so later changes show through.
                    ThreadUtil.postDelayed({ callback?.onResult(0, customerInfos) }, 5L)
                }
            }
        }
    }

    /**
     * Resumes a coroutine with the scene text. Code 0 with a response gives the text. Any other
     * code, or a missing response, resumes with a RuntimeException, so the awaiting call throws,
     * unlike getContactScene, which turns failures into an empty string.
     */
    class KefuContactSceneCallback(
        val continuation: Continuation<String>,
        val helper: EnterpriseCustomerServiceServerMessageListToolsPanelHelper,
        kefuId: Long?,
        contactId: Long?
    ) : MiniCustomerServiceService.FetchOpenIMKefuContactSceneCallback {

        override fun onResult(
            errorCode: Int,
            errMsg: String?,
            resp: MiniCustomerService.GetWxKfSingleSessionRsp?
        ) {
            if (errorCode == 0 && resp != null) {
                // scene detail bytes fall back to an empty string when absent
                val sceneDetail = resp.sceneDetail?.let { BytesUtil.bytesToString(it) } ?: ""
                val sceneDescription = helper.getContactSceneText(resp.scene, sceneDetail)
                continuation.resumeWith(Result.success(sceneDescription))
            } else {
                continuation.resumeWith(Result.failure(RuntimeException()))
            }
        }
    }

    /**
     * Forwards each pb data reply unchanged to the wrapped function.
     */
    class PbDataCallbackAdapter(
        val function: (Int, String?, ByteArray?) -> Unit
    ) : ICommonPbDataCallback {
        override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {
            function.invoke(errorCode, errorMsg, data)
        }

    }

    /**
     * Handles the KF banner reply in two steps: it marks the KF and chat tabs as fetched, then
     * asks for the corp app groups and rebuilds only once they answer. Because isTabReady returns
     * false, code 0 sets the flag to true, and any other code leaves it as it was.
     */
    class KFTabListTempCallback(
        val helper: EnterpriseCustomerServiceServerMessageListToolsPanelHelper,
        val ret: MutableList<CorpAppDetailModel>,
        val conversationKey: LocalJNI.ConversationKey,
        val callback: ResultCallback11?
    ) : (Int, String?, ByteArray?) -> Unit {

        override fun invoke(errorCode: Int, errorMsg: String?, data: ByteArray?) {
            EnterpriseCustomerServiceServerMessageListToolsPanelHelper.setTabListReady(
                if (errorCode == 0) !EnterpriseCustomerServiceServerMessageListToolsPanelHelper.isTabReady()
                else EnterpriseCustomerServiceServerMessageListToolsPanelHelper.isTabListReady()
            )
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getKFTabList GetForeignerWorkBannerList errorCode",
                errorCode,
                "errorMsg",
                errorMsg,
                "data size",
                data?.size ?: 0
            )
            // The app-group request is made whatever the banner reply's code was, and the banner
            // bytes are carried on to the next step.
            OpenApiService.getService().GetCorpAppsGroupsForSaas(
                KFTabListAppGroupsCallback(this, data)
            )
        }

        class KFTabListAppGroupsCallback(
            val tempCallback: KFTabListTempCallback,
            val data: ByteArray?
        ) : GetCorpAppGroupsCallbackForSaas {

            /**
             * The app-group bytes are only logged. Once the group request answers, whatever its
             * code, the tabs are rebuilt from the banner bytes held since the first reply.
             */
            override fun onResult(errorCode: Int, appDetailArray: ByteArray?) {
                Logger2.log(
                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                    "getKFTabList GetForeignerWorkBannerList GetCorpAppsGroups errorCode",
                    errorCode,
                    "appDetailArray size",
                    appDetailArray?.size ?: 0
                )
                tempCallback.ret.clear()
                tempCallback.ret.addAll(
                    tempCallback.helper.buildTabList(
                        tempCallback.conversationKey,
                        data
                    )
                )
                // A result is posted only when a callback was supplied, after a 5 ms delay; it
                // reports code 0 whatever either request returned.
                if (tempCallback.callback != null) {
                    ThreadUtil.postDelayed(
                        KFTabListRunnable(tempCallback.callback, tempCallback.ret), 5L
                    )
                }
            }

        }

    }

    /**
     * Reports code 0 with the list it was built with.
     */
    class KFTabListRunnable(
        val callback: ResultCallback11,
        val list: List<CorpAppDetailModel>
    ) : Runnable {
        override fun run() {
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getKFTabList onResult OK"
            )
            callback.onResult(0, list)
        }
    }

    /**
     * The same two-step flow as KFTabListTempCallback, for the student-group list. It sets
     * sHasRequestStudentTab and leaves the KF and chat flag alone.
     */
    class StudentGroupTempCallback(
        val helper: EnterpriseCustomerServiceServerMessageListToolsPanelHelper,
        val ret: MutableList<CorpAppDetailModel>,
        val conversationKey: LocalJNI.ConversationKey,
        val callback: ResultCallback11?
    ) : (Int, String?, ByteArray?) -> Unit {

        override fun invoke(errorCode: Int, errorMsg: String?, data: ByteArray?) {
            EnterpriseCustomerServiceServerMessageListToolsPanelHelper.setStudentTabReady(
                if (errorCode == 0) !EnterpriseCustomerServiceServerMessageListToolsPanelHelper.isTabReady()
                else EnterpriseCustomerServiceServerMessageListToolsPanelHelper.isStudentTabReady()
            )
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getStudentGroupTabBarPersonalTabList errorCode",
                errorCode,
                "errorMsg",
                errorMsg,
                "data size",
                data?.size ?: 0
            )
            OpenApiService.getService().GetCorpAppsGroupsForSaas(
                StudentGroupAppGroupsCallback(this, data)
            )
        }

        class StudentGroupAppGroupsCallback(
            val tempCallback: StudentGroupTempCallback,
            val data: ByteArray?
        ) : GetCorpAppGroupsCallbackForSaas {

            /**
             * Rebuilds from the banner bytes held since the first reply, while the group bytes are
             * only logged. The result is posted with code 0 after 5 ms when a callback was given.
             */
            override fun onResult(errorCode: Int, appDetailArray: ByteArray?) {
                Logger2.log(
                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                    "getStudentGroupTabBarPersonalTabList GetCorpAppsGroups errorCode",
                    errorCode,
                    "appDetailArray size",
                    appDetailArray?.size ?: 0
                )
                tempCallback.ret.clear()
                tempCallback.ret.addAll(
                    tempCallback.helper.buildTabList(
                        tempCallback.conversationKey,
                        data
                    )
                )
                if (tempCallback.callback != null) {
                    ThreadUtil.postDelayed(
                        StudentGroupTabListRunnable(tempCallback.callback, tempCallback.ret), 5L
                    )
                }
            }

        }

    }

    class StudentGroupTabListRunnable(
        val callback: ResultCallback11,
        val list: List<CorpAppDetailModel>
    ) : Runnable {
        override fun run() {
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getStudentGroupTabBarPersonalTabList onResult OK"
            )
            callback.onResult(0, list)
        }
    }

    /**
     * 获得聊天tab列表
     */
    class TabListTempCallback(
        val helper: EnterpriseCustomerServiceServerMessageListToolsPanelHelper,
        val ret: MutableList<CorpAppDetailModel>,
        val conversationKey: LocalJNI.ConversationKey,
        val callback: ResultCallback11?
    ) : (Int, String?, ByteArray?) -> Unit {

        /**
         * Sets the same flag as the KF flow, sHasRequestForeignerTab: true on success and
         * unchanged on failure. The app-group request then follows as in the KF flow.
         */
        override fun invoke(errorCode: Int, errorMsg: String?, data: ByteArray?) {
            EnterpriseCustomerServiceServerMessageListToolsPanelHelper.setTabListReady(
                if (errorCode == 0) !EnterpriseCustomerServiceServerMessageListToolsPanelHelper.isTabReady()
                else EnterpriseCustomerServiceServerMessageListToolsPanelHelper.isTabListReady()
            )
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getTabList GetForeignerWorkBannerList errorCode",
                errorCode,
                "errorMsg",
                errorMsg,
                "data size",
                data?.size ?: 0
            )
            OpenApiService.getService().GetCorpAppsGroupsForSaas(
                TabListAppGroupsCallback(this, data)
            )
        }

        class TabListAppGroupsCallback(
            val tempCallback: TabListTempCallback,
            val data: ByteArray?
        ) : GetCorpAppGroupsCallbackForSaas {

            /**
             * The same rebuild as the KF flow: ret is cleared and refilled from the held banner
             * bytes, then TabListRunnable reports it with code 0.
             */
            override fun onResult(errorCode: Int, appDetailArray: ByteArray?) {
                Logger2.log(
                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                    "getTabList GetForeignerWorkBannerList GetCorpAppsGroups errorCode",
                    errorCode,
                    "appDetailArray size",
                    appDetailArray?.size ?: 0
                )
                tempCallback.ret.clear()
                tempCallback.ret.addAll(
                    tempCallback.helper.buildTabList(
                        tempCallback.conversationKey,
                        data
                    )
                )
                if (tempCallback.callback != null) {
                    ThreadUtil.postDelayed(
                        TabListRunnable(tempCallback.callback, tempCallback.ret), 5L
                    )
                }
            }

        }

    }

    class TabListRunnable(
        val callback: ResultCallback11,
        val list: List<CorpAppDetailModel>
    ) : Runnable {
        override fun run() {
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getTabList onResult OK"
            )
            callback.onResult(0, list)
        }
    }

    /**
     * Like PbDataCallbackAdapter, it passes the code, message and bytes straight through.
     */
    class PbDataCallbackForwarder(
        val function: (Int, String?, ByteArray?) -> Unit
    ) : ICommonPbDataCallback {
        override fun onResult(
            errorCode: Int,
            errorMsg: String?,
            data: ByteArray?
        ) {
            function(errorCode, errorMsg, data)
        }
    }

    /**
     * The third argument is getMergedPersonalRightBannerList(flag), worked out again on each result
     * rather than once at construction.
     */
    class StringCallbackAdapter(
        val function: (Int, String?, ByteArray?) -> Unit,
        val flag: Boolean
    ) : ICommonStringCallback {
        /**
         * The service's result string reaches the function only as its message argument, never as
         * data.
         */
        override fun onResult(errorCode: Int, result: String?) {
            function(errorCode, result, getMergedPersonalRightBannerList(flag))
        }
    }
}

/*
 * Builds the list cell data for a contact detail page and handles the taps and long presses on
 * those cells. buildCells or buildCell are where a subclass supplies its cells. buildCellByType
 * maps a DetailListData cell type to one build method, and each build method creates a cell
 * object, sets dividers and ripples, attaches click listeners and registers configurer objects
 * through update or configure. Two pieces of state are shared by every method: a weak reference to
 * the list view model and a ContactDetailCellBuilderHelper that holds user info, feed lists,
 * separators and two LiveData flags. Many query methods only forward to the view model when it is
 * still alive and is a ContactDetailBaseViewModel, and otherwise return false, null or an empty
 * string.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.graphics.Rect
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.list.datalist.celldata.CommonItemCellData
import com.tencent.wework.common.list.datalist.celldata.LinearGroupCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextPackedCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.list.datalist.data.setCellDivider
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.contact.api.IUserManager
import com.tencent.wework.contact.cellData.ContactDetailCommonListViewCellData
import com.tencent.wework.contact.cellData.ContactDetailCustomerTagCellData
import com.tencent.wework.contact.cellData.ContactDetailMomentsAndILinkCellData
import com.tencent.wework.contact.controller.contactDetail.viewModel.ContactDetailBaseViewModel
import com.tencent.wework.contact.model.ContactManager
import com.tencent.wework.contact.views.MomentsPhotoView
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup
import com.tencent.wework.foundation.model.pb.Team
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.api.IConversation
import com.tencent.wework.ui.tools.InputTextLengthFilter
import com.tencent.weworklocal.foundation.model.User
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import unnamed.BaseDialogUtil
import unnamed.ColorRes16
import unnamed.CommonItemData
import unnamed.CommonListItemModel
import unnamed.ContactDetailCellBuilderHelper
import unnamed.ContactDetailConfigData
import unnamed.ContactNavigator
import unnamed.ContactProfileCardParams
import unnamed.ConversationManager2
import unnamed.CustomerServiceProvider
import unnamed.DateUtil3
import unnamed.DetailListData
import unnamed.DialogItemType
import unnamed.DialogListItem
import unnamed.ContactApi
import unnamed.DimenRes11
import unnamed.Dividers
import unnamed.DrawableRes14
import unnamed.FontEngine
import unnamed.IdRes9
import unnamed.InvitationRecord
import unnamed.LinkMovementHelper as LinkClickMovementMethod
import unnamed.LinkMovementHelper
import unnamed.LinkSpanStyle
import unnamed.ListItem5
import unnamed.Logger3
import unnamed.Logger7
import unnamed.MessageImageCache
import unnamed.MessageManager
import unnamed.PhoneActionDialog
import unnamed.PopupPstnManager
import unnamed.RemoteUserUtil
import unnamed.StringRes13
import unnamed.StringUtil
import unnamed.SettingHelper
import unnamed.StringUtils3
import unnamed.TagGroupData
import unnamed.TextViewConfig
import unnamed.UserManagerProvider
import unnamed.ValueCallback
import unnamed.ViewConfigData
import unnamed.ripple
import unnamed.configure
import unnamed.setCellClickListener
import unnamed.setNoDivider
import unnamed.update

/**
 * Abstract, but every member shown has a body: buildCells, buildCell and onItemClicked default to
 * an empty result or no action. A subclass overrides what its page needs and inherits the cell
 * factories and tap handlers.
 */
abstract class ContactDetailCellBuilderBase {

    /**
     * Tag passed to every Logger3 and Logger7 call in this class, so all builders log under the
     * same tag.
     */
    val logTag: String = "ContactDetailCellBuilderBase"

    /**
     * Weak, so holding a builder does not keep the view model reachable. It stays null when the
     * constructor gets a null model. Every forwarding method reads it through get() and a cast, so
     * a collected model or one of another type yields the default result instead of an error.
     */
    var viewModelRef: WeakReference<MultiListViewModel>? = null

    /**
     * Per-page data source read by most build methods: user info, feed and moments lists, the name
     * separator, the text length limit, the header flag and the loading and saving LiveData. Each
     * reader null-checks it, so a null helper makes those builders return null, empty lists or
     * skip steps.
     */
    var detailInfo: ContactDetailCellBuilderHelper? = null

    /**
     * 构造方法
     */
    constructor(viewModel: MultiListViewModel?, detailInfo: ContactDetailCellBuilderHelper?) {
        // Only a non-null model is wrapped. A null argument leaves viewModelRef null, and every
        // later lookup then falls back to its default.
        if (viewModel != null) {
            this.viewModelRef = WeakReference(viewModel)
        }
        this.detailInfo = detailInfo
    }

    /**
     * The cells of this builder for the params, as the detail view models ask for them; a builder
     * overrides this or buildCell.
     */
    open fun buildCells(params: ContactDetailCellBuilderParams): Collection<ListItem5> = buildCell(params)

    /** The cells of a builder that overrides this form; none by default. */
    open fun buildCell(params: ContactDetailCellBuilderParams): Collection<ListItem5> = emptyList()

    /**
     * 构建通用列表Cell数据
     */
    fun buildCommonListCellData(configData: ContactDetailConfigData): ListItem5 {
        // Builds a list-style row. The title falls back to the default list title unless mUseTitle
        // is set. Clicks are enabled only for single-line data. The row gets a ripple, no divider,
        // a ButtonTapListener and, when it has an item, a CommonCellDataConfigurer.
        val detailData = configData.dataListData
        val dataId = configData.dataId
        val drawableRes = DrawableRes14.list_item_background
        val drawable = WwUtil.getDrawable(drawableRes)
        val title = if (detailData.mUseTitle) {
            detailData.title
        } else {
            WwUtil.getString(StringRes13.default_list_title)
        }
        // isEnableClick is the inverse of multiLine, so a multi-line row is built with clicking
        // turned off on the model itself.
        val listItemModel = CommonListItemModel(
            false,
            title,
            contentInfo = detailData.content,
            iconUrl = detailData.mIconUrl,
            backgroundCheckTransparent = drawable,
            paddingDp = 8,
            isEnableClick = !detailData.multiLine,
            isShowBottomDivider = detailData.showDivider
        )

        val cell = ContactDetailCommonListViewCellData(listItemModel, dataId)
        // The ripple gets its own drawable from the same resource, separate from the instance
        // passed to the model as background.
        cell.ripple(drawable = WwUtil.getDrawable(drawableRes))
        setNoDivider(cell)
        cell.setCellClickListener(ButtonTapListener(detailData, this, configData))

        // The configurer is applied only when the cell exposes an item; otherwise the cell is
        // returned with just the model values.
        cell.item?.let { value ->
            update(value, CommonCellDataConfigurer(detailData, this, configData))
        }

        return cell
    }

    /**
     * Forwards to the view model's refreshContactProfile, the same call refreshContactProfile
     * makes. Nothing happens when the model is gone.
     */
    open fun updateContactProfile(contactProfileData: ContactProfileCardParams) {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        detailViewModel?.refreshContactProfile(contactProfileData)
    }

    /**
     * 下载视频号动态的原图，已存在则不再下载
     */
    fun downloadFeedSrcFile(url: String, coverPath: String, callback: ValueCallback<String>) {
        // A blank URL returns at once and the callback is never invoked.
        if (StringUtils3.isBlankString(url)) {
            return
        }
        // This is the same cache lookup buildILinkFeedViews uses, so both agree on where a feed's
        // source image lives.
        val srcPath = MessageImageCache.getInstance().getCachedImagePath(url, 3, false)
        Logger3.debug(logTag, "configILinkFeedsInfoView downloadFeedSrcFile", url, coverPath, srcPath)
        // When the source file is already cached nothing happens and callback is not invoked. Only
        // a fresh download reports back, through AvatarSaveCallback.
        if (!FileUtil.isFileExist(srcPath)) {
            // AvatarSaveCallback is given both the cover path and the caller's callback. Whatever
            // it does with the loaded image, it is the only route by which callback can be reached
            // from here.
            MessageImageCache.getInstance().loadDrawableAsync(url, AvatarSaveCallback(coverPath, callback))
        }
    }

    /**
     * Returns null when info is null or the view model is unavailable; otherwise it returns the
     * model's alias for the user.
     */
    open fun getUserSubText(info: UserInfo?): String? {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return info?.let { detailViewModel?.getUserAlias(it) }
    }

    /**
     * Returns one photo view per feed that has a URL, capped at four, or five on wide screens.
     * Child views already inside view_list of convertView are reused by position. A view is
     * rebound only when its feedInfoKey differs from the feed URL. The image comes from the cover
     * file, else from the cached source file, else from an async download.
     */
    fun buildILinkFeedViews(convertView: View): Collection<View> {
        val list = ArrayList<MomentsPhotoView?>()
        // An absent feed list, an empty list or a null helper all return an empty collection
        // without touching convertView.
        if (detailInfo?.finderFeedList != null) {
            val feedList = detailInfo?.finderFeedList?.feedList
            if (feedList != null) {
                val length = detailInfo?.finderFeedList?.feedList?.size ?: 0
                if (length > 0) {
                    Logger3.debug(
                        logTag,
                        "configILinkFeedsInfoView setILinkFeedList",
                        detailInfo?.finderFeedList?.feedList?.size
                    )
                    try {
                        // The force unwrap throws when convertView has no view_list, which the
                        // catch below turns into a log line and a partial result.
                        val layout: LinearLayout = convertView.findViewById(IdRes9.view_list)!!
                        // The 415 dp threshold is converted to pixels before comparing. On a
                        // screen wider than that, five thumbnails fit; otherwise four.
                        val maxCount = if (WwUtil.getScreenWidth() > WwUtil.dip2px(415.0f)) 5 else 4
                        val childCount = layout.childCount
                        val indices = detailInfo?.finderFeedList?.feedList?.indices!!
                        var count = 0
                        for (index in indices) {
                            val feedInfo = detailInfo?.finderFeedList!!.feedList[index]
                            // count grows only for feeds with a URL, so URL-less feeds take no
                            // slot. Once count reaches maxCount the loop keeps going but adds
                            // nothing.
                            if (hasFeedUrl(feedInfo) && count < maxCount) {
                                // 复用已有的子 View，不够时新建
                                val photoView: MomentsPhotoView? = if (index < childCount) {
                                    // A child that is not a MomentsPhotoView casts to null. Null
                                    // views are still added below and removed by filterNotNull at
                                    // the end.
                                    layout.getChildAt(index) as? MomentsPhotoView
                                } else {
                                    MomentsPhotoView(WwUtil.getTopActivity())
                                }
                                // Matching keys mean the view already shows this feed, so the
                                // image is not loaded again when the same view is bound twice.
                                if (photoView != null &&
                                    !StringUtils3.isEqual(photoView.feedInfoKey, MessageManager.get().getFeedUrl(feedInfo))
                                ) {
                                    val srcPath = MessageImageCache.getInstance()
                                        .getCachedImagePath(MessageManager.get().getFeedUrl(feedInfo), 3, false)
                                    val coverPath = getFeedCoverPath(feedInfo) ?: ""
                                    val feedUrl = MessageManager.get().getFeedUrl(feedInfo)
                                    // The key is set before the image is resolved. A second bind
                                    // that arrives while a download is pending therefore skips
                                    // this block.
                                    photoView.feedInfoKey = feedUrl
                                    if (FileUtil.isFileExist(coverPath)) {
                                        // The cover file wins over the cached source. The second
                                        // argument is true only for feedType 4.
                                        photoView.setFeedInfoByPath(coverPath, feedInfo.feedType == 4)
                                    } else if (FileUtil.isFileExist(srcPath)) {
                                        photoView.setFeedInfoByPath(srcPath, feedInfo.feedType == 4)
                                        // Copying the cached source to the cover path lets the
                                        // next bind take the first branch.
                                        FileUtil.copyFile(srcPath, coverPath)
                                    } else {
                                        // Without any local file, the image is downloaded and
                                        // FeedPhotoResultCallback receives the view, the cover
                                        // path and the feed for the later result.
                                        downloadFeedSrcFile(
                                            MessageManager.get().getFeedUrl(feedInfo),
                                            coverPath,
                                            FeedPhotoResultCallback(photoView, coverPath, feedInfo)
                                        )
                                    }
                                }
                                list.add(photoView)
                                count++
                            }
                        }
                    } catch (e: Throwable) {
                        Logger3.debug(logTag, "configILinkFeedsInfoView err", e.message)
                    }
                    Logger3.debug(
                        logTag,
                        "configILinkFeedsInfoView setILinkFeedList end",
                        detailInfo?.finderFeedList?.feedList?.size
                    )
                }
            }
        }
        return list.filterNotNull()
    }

    /**
     * Returns the view model's description for the user, or null when the model is gone.
     */
    open fun getUserDescription(mUserInfo: UserInfo): String? {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel?.getUserDescription(mUserInfo)
    }

    /**
     * Returns an empty string rather than null when the model is gone or gives no name.
     * setDisplayName in handleClickPhone therefore always gets a value.
     */
    fun getPhoneDisplayName(phone: String?): String {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel?.getPhoneDisplayName(phone) ?: ""
    }

    /**
     * Builds fresh photo views for the moments entries that pass hasMediaPhotos, using the same
     * four or five cap as the feed views. Unlike buildILinkFeedViews, nothing is reused and
     * nothing is downloaded here.
     */
    fun buildMomentsPhotoViews(): Collection<View> {
        val list = ArrayList<MomentsPhotoView>()
        if (detailInfo?.snsInfoList != null) {
            var maxCount = 4
            if (WwUtil.getScreenWidth() > WwUtil.dip2px(415.0f)) {
                maxCount = 5
            }
            val infos = detailInfo?.snsInfoList!!.infos
            var count = 0
            for (snsInfoL in infos) {
                // As with feeds, entries that fail the check do not use up a slot.
                if (hasMediaPhotos(snsInfoL) && count < maxCount) {
                    val view = MomentsPhotoView(WwUtil.getTopActivity())
                    view.setSnsInfo(snsInfoL.sns)
                    list.add(view)
                    count++
                }
            }
        }
        return list.filterNotNull()
    }

    /**
     * By default this returns NoopItemClickListener.NOOP_LISTENER as the tag style.
     * buildCustomerTagCellData reads it through this open method, so overriding it changes the
     * look of the tag cells.
     */
    open fun getTagStyle(): TextViewsAutoNewLineGroup.TagStyle = NoopItemClickListener.NOOP_LISTENER

    /**
     * Path is the sleffeedlist directory string with "<objectId>_feed.feedcover" appended
     * directly, with no separator added. For objectId abc the name part is abc_feed.feedcover.
     */
    fun getFeedCoverPath(info: Team.FeedInfo): String? {
        val fileName = "${info.objectId}_feed"
        return StringBuilder(FileUtil.getDirPath("sleffeedlist")).append(fileName).append(".feedcover").toString()
    }

    /**
     * Colors spans over superiorStr, which holds the first names joined by the separator, each
     * deleted name carrying the deleted suffix. Deleted users get the deleted color and a toast
     * listener. Others get the link color and a tap that opens their contact detail. Each name
     * must appear in superiorStr, in order, for the offsets to line up.
     */
    open fun buildSuperiorText(users: Array<User?>, superiorStr: String, maxCount: Int): SpannableString {
        val text = SpannableString(superiorStr)
        // Only the first min(maxCount, size) users are processed. For example, 5 users with
        // maxCount 3 gives 3.
        val max = Math.min(maxCount, users.size)
        var end = 0
        for (i in 0 until max) {
            val user = users[i]
            val flagString = StringBuilder(users[i]?.name)
            if (isUserDeleted2(users[i])) {
                flagString.append(WwUtil.getString(StringRes13.deleted_suffix))
            }
            val name = flagString.toString()
            // The search starts at the previous name's end, so two users with the same name map to
            // successive occurrences rather than the same one.
            val start = superiorStr.indexOf(name, end)
            val lastIndex = max - 1
            if (i < lastIndex) {
                // Worked example: name "Li" found at 0 with the separator " / " of length 3.
                // separatorStart is 2 + 0 + 1 = 3. After the separator is appended the length is
                // 5, so separatorEnd is 5 + 0 - 1 = 4.
                val separatorStart = flagString.length + start + 1
                flagString.append(detailInfo?.separator)
                val separatorEnd = flagString.length + start - 1
                text.setSpan(
                    ForegroundColorSpan(WwUtil.getColor(ColorRes16.separator_text)),
                    separatorStart,
                    separatorEnd,
                    33
                )
            }
            // For a non-last user the separator length is subtracted again, so end is the end of
            // the name. In the example that is 5 - 3 = 2. The link span covers only the name, and
            // the next search starts right after it.
            end = if (i < lastIndex) {
                flagString.length + start - (detailInfo?.separator?.length ?: 0)
            } else {
                flagString.length + start
            }
            // The span runs from start to end, which covers the name plus any deleted suffix.
            if (isUserDeleted2(user)) {
                WwLinkify.setSpanWithAction(
                    text, start, end, WwUtil.getColor(ColorRes16.deleted_user_text),
                    LinkSpanStyle.DEFAULT, ToastClickListener.INSTANCE
                )
            } else {
                WwLinkify.setSpanWithAction(
                    text, start, end, WwUtil.getColor(ColorRes16.link_text),
                    LinkSpanStyle.DEFAULT, View.OnClickListener {
                        Logger7.info(logTag, "on superior clicked")
                        // user is the local captured for this iteration, so each span's tap opens
                        // its own user.
                        ContactNavigator.get().startByFriendType_ContactDetailActivity(
                            WwUtil.getTopActivity(), user, 102, -1, false, null
                        )
                    }
                )
            }
        }
        return text
    }

    /**
     * Joins the first min(size, maxCount) names, adding the deleted suffix to deleted users and
     * the separator after every name but the last.
     */
    open fun buildUserNames(users: Array<User?>, maxCount: Int): String {
        val builder = StringBuilder()
        val max = Math.min(users.size, maxCount)
        var textLength = 0
        for (i in 0 until max) {
            val itemBuilder = StringBuilder()
            val user = users[i]
            itemBuilder.append(user?.name)
            if (isUserDeleted2(users[i])) {
                itemBuilder.append(WwUtil.getString(StringRes13.deleted_suffix))
            }
            if (i < max - 1) {
                itemBuilder.append(detailInfo?.separator)
            }
            // 累计长度，中文计两个字符
            textLength += InputTextLengthFilter.getTextLength(itemBuilder.toString())
            // The limit defaults to 32 when the helper is null. For lengths 20 then 15, the
            // running total 35 exceeds 32 and resets to 0. The item is appended in either branch;
            // going over the limit only resets the running count.
            if (textLength > (detailInfo?.maxTextLength ?: 32)) {
                builder.append(itemBuilder)
                textLength = 0
            } else {
                builder.append(itemBuilder)
            }
        }
        return builder.toString()
    }

    /**
     * Returns the view model's adapter text for these arguments, or an empty string when the model
     * is unavailable.
     */
    open fun getUserInfoText(
        userInfo: UserInfo?,
        showDetail: Boolean,
        isNewNetworkRequest: Int,
        networkState: Boolean
    ): String {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel?.getListAdapterText(userInfo, showDetail, isNewNetworkRequest, networkState) ?: ""
    }

    /**
     * Forwards the row's data to the view model's action handler. Nothing happens when the model
     * is gone.
     */
    fun handleDetailItemAction(detailListData: DetailListData) {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        detailViewModel?.handleDetailItemAction(detailListData)
    }

    /**
     * Returns false only when both rawMobile and content are empty. Otherwise it returns true,
     * meaning the long press is consumed, even when a missing helper or user info means no dialog
     * is shown.
     */
    fun handleLongClickPhone(detailListData: DetailListData): Boolean {
        if (StringUtil.isEmpty(detailListData.rawMobile) && StringUtil.isEmpty(detailListData.content)) {
            return false
        }
        val helper = detailInfo
        if (helper != null) {
            val info = helper.userInfo
            if (info != null) {
                val builder = PhoneActionDialog.Builder(helper.getDialogSource())
                builder.setUserInfo(info)
                builder.setActionTypes(intArrayOf(7))
                // The raw mobile number is preferred, and content is the fallback.
                if (!TextUtils.isEmpty(detailListData.rawMobile)) {
                    builder.setPhone(detailListData.rawMobile)
                } else {
                    builder.setPhone(detailListData.content)
                }
                PhoneActionDialog.show(WwUtil.getTopActivity(), builder)
            }
        }
        return true
    }

    /**
     * Shows a one-item action menu only for real content. Empty content and the empty placeholder
     * return false, so the long press is not consumed.
     */
    fun handleLongClickContent(detailListData: DetailListData): Boolean {
        if (!StringUtil.isEmpty(detailListData.content) &&
            detailListData.content != WwUtil.getString(StringRes13.empty_content)
        ) {
            val list: MutableList<DialogListItem> = ArrayList()
            list.add(DialogListItem(WwUtil.getString(StringRes13.content_action), DialogItemType.ACTION))
            BaseDialogUtil.showItemMenu(WwUtil.getTopActivity(), null, list, ContentMenuClickCallback(detailListData))
            return true
        }
        return false
    }

    /**
     * Shows a single copy entry. CopyPhoneDialogListener receives the text to copy when that entry
     * is chosen.
     */
    fun showCopyMenu(v: View, copyText: String) {
        val list: MutableList<String> = ArrayList()
        list.add(WwUtil.getString(StringRes13.copy))
        BaseDialogUtil.showStringListDialog(v.context, null, list, CopyPhoneDialogListener(copyText))
    }

    /**
     * Shows the phone action sheet for a tap. It needs the helper and its user info. It returns
     * silently when both numbers are empty or the row is not clickable.
     */
    fun handleClickPhone(detailListData: DetailListData) {
        val helper = detailInfo
        if (helper != null && helper.userInfo != null) {
            if (StringUtil.isEmpty(detailListData.rawMobile) && StringUtil.isEmpty(detailListData.content) ||
                !detailListData.clickable
            ) {
                return
            }
            val builder = PhoneActionDialog.Builder(helper.getDialogSource())
            builder.setUserInfo(helper.userInfo)
            builder.setScene(2)
            val pstn = PopupPstnManager.getInstance()
            // With single PSTN enabled the sheet offers two action types; otherwise it offers one.
            if (pstn.isSinglePstnEnabled()) {
                builder.setActionTypes(intArrayOf(6, 5))
            } else {
                builder.setActionTypes(intArrayOf(5))
            }
            // Only the mPhone path sets a display name, a dismiss listener and records the shown
            // mobile (as the customer detail page does after its phone sheet). Falling back to the
            // content shows the bare dialog.
            if (!TextUtils.isEmpty(detailListData.rawMobile)) {
                builder.setDisplayName(getPhoneDisplayName(detailListData.rawMobile))
                builder.setPhone(detailListData.rawMobile)
                PhoneActionDialog.showDialog(WwUtil.getTopActivity(), builder)
                    .setOnDismissListener(DismissListener(helper, this, detailListData))
                SettingHelper().updateSetting(helper.userInfo, false)
            } else {
                builder.setPhone(detailListData.content)
                PhoneActionDialog.show(WwUtil.getTopActivity(), builder)
            }
        }
    }

    /**
     * Wraps the text in the same kind of DetailListData that saveRemarkLocal creates. Only the
     * content string is passed on.
     */
    fun saveRemarkText(text: CharSequence) {
        val detailListData = DetailListData(WwUtil.getString(StringRes13.phone_title), null, false, false)
        detailListData.content = text.toString()
        // Item type 108 is one of the types onItemLongClicked routes to the phone long-press
        // handler.
        detailListData.itemType = 108
        val helper = detailInfo
        if (helper != null) {
            val userInfo = helper.userInfo
            // The remark is saved only when the user info and its user's extras both exist.
            if (userInfo != null && userInfo.user?.info?.extras != null) {
                val content = detailListData.content
                if (content != null) {
                    saveRemarkLocal(content)
                }
            }
        }
    }

    /**
     * True only when the model is alive and its canAddMoreInfo returns true.
     */
    open fun isViewModelFlagSet(): Boolean {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel != null && detailViewModel.canAddMoreInfo()
    }

    /**
     * Returns the view model's isCircleCorpUser result, or false when the model is unavailable.
     */
    fun canShowUserInfo(info: UserInfo?): Boolean {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel?.isCircleCorpUser(info) ?: false
    }

    /**
     * Returns the view model's isSelfCustomerServerContact result, or false when the model is
     * unavailable.
     */
    fun isExternalUser(user: User?): Boolean {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel?.isSelfCustomerServerContact(user) ?: false
    }

    /**
     * A null user, or any exception thrown by RemoteUserUtil.isRemote, gives false.
     */
    fun isRemoteUser(user: User?): Boolean {
        var result = false
        if (user != null) {
            try {
                result = RemoteUserUtil.isRemote(user.remoteId)
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * True only when the model is alive and reports the contact as added from service.
     */
    open fun isInEditMode(): Boolean {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel != null && detailViewModel.isContactAddedFromService()
    }

    /**
     * Returns the view model's isAddFromSearch result for the three arguments, or false when the
     * model is unavailable.
     */
    fun canAddFriend(type: Int, i: Int, friendType: FriendAddType?): Boolean {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel?.isAddFromSearch(type, i, friendType) ?: false
    }

    /** The name the page shows for the user (the view model's rule). */
    fun getDisplayNameFor(info: UserInfo?): String? {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel?.getDisplayName(info)
    }

    /**
     * Returns the view model's hasValidRelation result, or false when the model is unavailable.
     */
    open fun canShowCompanyInfo(): Boolean {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel?.hasValidRelation() ?: false
    }

    /**
     * Returns the view model's isUserInfoHidden result for the user, or false when the model is
     * unavailable.
     */
    fun isAllowedUser(user: User?): Boolean {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel?.isUserInfoHidden(user) ?: false
    }

    /**
     * 非链接类型且带有图片的朋友圈
     */
    fun hasMediaPhotos(snsInfoL: WxtimelineModel.SnsInfoL): Boolean {
        // An entry without sns fails. Link posts, meaning those whose link info has a non-blank
        // contentUrl, also fail. The rest pass only with at least one media item.
        val sns = snsInfoL.sns ?: return false
        val linkInfo = sns.linkInfo
        return (linkInfo == null || StringUtils3.isBlankString(linkInfo.contentUrl)) && snsInfoL.sns.media.size > 0
    }

    /**
     * Passes only for a non-null feed whose URL from MessageManager is not blank. This is the
     * filter that buildILinkFeedViews applies before counting.
     */
    fun hasFeedUrl(feedInfo: Team.FeedInfo?): Boolean {
        return feedInfo != null && !StringUtils3.isBlankString(MessageManager.get().getFeedUrl(feedInfo))
    }

    /**
     * Returns the view model's isContactInConversation result, or false when the model is
     * unavailable.
     */
    open fun isConversationMember(userInfo: UserInfo, conId: ConversationID?): Boolean {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel?.isContactInConversation(userInfo, conId) ?: false
    }

    /**
     * A null user, or no conversation from ConversationManager2, counts as not deleted. Otherwise
     * the user's vid is checked against the conversation.
     */
    fun isUserDeleted2(targetUser: User?): Boolean {
        if (targetUser == null) {
            return false
        }
        val userInfo = UserInfo.newUserInfo(targetUser)
        val conversation: IConversation? = ConversationManager2.get()
        return conversation != null && conversation.isUserDeleted(userInfo.vid)
    }

    /**
     * Returns the view model's adjustDisplayFlag result for these arguments, or false when the
     * model is unavailable.
     */
    fun canOpenChat(userInfo: UserInfo?, mmimAppId: Int, enabled: Boolean): Boolean {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel?.adjustDisplayFlag(userInfo, mmimAppId, enabled) ?: false
    }

    /**
     * Returns the view model's canShowCalendar result, or false when the model is unavailable.
     */
    fun isPrivateModeEnabled(): Boolean {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        return detailViewModel?.canShowCalendar() ?: false
    }

    fun buildCommonCellData(configData: ContactDetailConfigData): CommonItemCellData {
        // Builds the standard title and content row. Colors, content, line limit and padding are
        // resolved from the data first. The view data is built from the results, then the minimum
        // and optional fixed height are set, and CommonCellDataLambda is registered on the item.
        val detailListData = configData.dataListData
        val title = detailListData.title
        val titleColorRes = ColorRes16.title_text
        val titleColor = WwUtil.getColor(titleColorRes)
        var contentColor = WwUtil.getColor(ColorRes16.content_text)
        val isInfoCell = detailListData.itemType == 105
        // Content color precedence, from lowest to highest: the default, the title color for cell
        // type 6 or item type 105, the link color when clickable, then any non-zero
        // mContentColor.
        if (detailListData.cellType == 6 || isInfoCell) {
            contentColor = WwUtil.getColor(titleColorRes)
        }
        val hasContent = detailListData.content != null
        // The content is held in a Ref so that CommonCellDataLambda receives the same
        // holder as the final content computed below.
        val content = Ref.ObjectRef<CharSequence?>()
        // Content precedence: content or the empty placeholder, replaced by mContentSpan when
        // that is set. mHideContent clears it to null regardless of both.
        content.element = if (hasContent) detailListData.content else WwUtil.getString(StringRes13.empty_content)
        val defaultMaxLines = 0
        if (detailListData.clickable) {
            contentColor = WwUtil.getColor(ColorRes16.link_text)
        }
        val customColor = detailListData.mContentColor
        if (customColor != 0) {
            contentColor = customColor
        }
        var padding = Rect(0, 0, WwUtil.dip2px(30.0f), 0)
        // A positive maxLines is kept, so 3 stays 3. Zero or a negative value falls back to 0.
        val maxLines = if (detailListData.maxLines > 0) detailListData.maxLines else defaultMaxLines
        val contentSpan = detailListData.mContentSpan
        if (contentSpan != null) {
            content.element = contentSpan
        }
        if (detailListData.hideContent) {
            content.element = null
        }
        val description = detailListData.subTitle
        val showRightIcon = detailListData.rightIconVisible
        // Cell type 6 adds 10 dp above and below the default 30 dp right padding.
        if (detailListData.cellType == 6) {
            padding = Rect(0, WwUtil.dip2px(10.0f), WwUtil.dip2px(30.0f), WwUtil.dip2px(10.0f))
        }
        // A non-null mContentPadding replaces both paddings computed above.
        val contentPadding = detailListData.mContentPadding ?: padding
        val dataId = configData.dataId

        // content.element is read here after all overrides. The Ref itself also goes to
        // CommonCellDataLambda below.
        val viewData = CommonItemData(
            title,
            16,
            content.element,
            description,
            contentRightIcon = detailListData.contentIcon,
            rightDrawableSize = detailListData.mRightDrawableSize,
            titleColor = titleColor,
            contentTextColor = contentColor,
            contentInfoSingleLine = false,
            titleContentGap = WwUtil.dip2px(16.0f),
            contentTextMaxLine = maxLines,
            contentPadding = contentPadding,
            showDetailIcon = showRightIcon,
            onClickListener = DetailClickListener(detailListData, this, configData)
        )

        val cell = CommonItemCellData(viewData, dataId)
        setNoDivider(cell)
        val viewConfig = cell.contentView
        // The minimum height always applies. A fixed height is set only when cellHeight is
        // positive.
        viewConfig.minHeight = WwUtil.getDimensionPixelSize(DimenRes11.cell_min_height)
        val cellHeight = detailListData.cellHeight
        if (cellHeight > 0) {
            viewConfig.height = cellHeight
        }
        update(cell.itemData, CommonCellDataLambda(cell, detailListData, title, content, this, configData))
        return cell
    }

    fun bindCommonItemView(view: CommonItemView?, configData: ContactDetailConfigData) {
        // Binds a CommonItemView to the config data. A null view does nothing.
        val isInfoCell = configData.dataListData.itemType == 105

        if (view != null) {
            view.layoutParams = AbsListView.LayoutParams(-1, -2)
            val detailListData = configData.dataListData
            val divider = view.divider
            // The divider's height is set to half a dp, converted to pixels.
            divider.layoutParams.height = WwUtil.dip2px(0.5f)
            view.visibility = configData.cellVisible
            view.setTitleVisible(!detailListData.hideTitle)
            view.setContentInfoSingleLine(false)
            view.setContentStyle(
                configData.dataListData.editable,
                configData.dataListData.multiLine
            )
            // The title width depends on the loading and saving flags and the font scale. The
            // observers below receive the same data to react when those flags change.
            applyTitleWidth(view.titleView, detailListData)

            val ref = viewModelRef
            if (ref != null) {
                val model: CommonDataListViewModel? = ref.get()
                if (model != null) {
                    val owner = model.viewLifecycleOwner
                    if (owner != null) {
                        // Observers are tied to the view lifecycle owner. With no live model or no
                        // owner, nothing is observed. Each call registers a new pair on the owner.
                        detailInfo?.loadingLiveData?.observe(
                            owner,
                            TitleVisibilityObserver(detailListData, view, this, configData, isInfoCell)
                        )
                        detailInfo?.savingLiveData?.observe(
                            owner,
                            TitleChangeObserver(detailListData, view, this, configData, isInfoCell)
                        )
                    }
                }
            }

            view.setArrowVisible(detailListData.showArrow)

            if (!detailListData.showDivider) {
                view.setBottomDividerVisible(false)
            }

            // Clears the second button text on every bind.
            view.setButtonTwo("")

            // A positive contentIcon is put on the right with 8 dp padding. Otherwise the
            // drawables and padding are cleared, so a reused view does not keep an earlier icon.
            if (detailListData.contentIcon > 0) {
                view.contentInfoTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, detailListData.contentIcon, 0)
                view.contentInfoTv.compoundDrawablePadding = WwUtil.dip2px(8.0f)
            } else {
                view.contentInfoTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                view.contentInfoTv.compoundDrawablePadding = 0
            }

            // 前缀图标，保留原有的右侧图标
            if (isInfoCell && detailListData.showPreFixIcon) {
                // Index 2 is the right drawable in the platform's left, top, right, bottom order.
                // It is read after the block above and passed back in.
                val compoundDrawables = view.contentInfoTv.compoundDrawables
                view.contentInfoTv.setCompoundDrawablesWithIntrinsicBounds(
                    WwUtil.getDrawable(DrawableRes14.content_prefix_icon),
                    null,
                    compoundDrawables[2],
                    null
                )
            }

            if (detailListData.hideIcon) {
                view.setIconVisible(false)
            }

            if (detailListData.titleGone) {
                view.setTitleGone()
            }
        }
    }

    open fun onItemLongClicked(detailListData: DetailListData): Boolean {
        // Routing: types 98, 100 and 108 go to the phone handler. Types 102, 106 and 1001 go to
        // the content handler. Any other type returns true, so the press is consumed with no
        // action.
        val actionType = detailListData.itemType
        if (actionType != 98 && actionType != 100) {
            if (actionType == 102 || actionType == 106) {
                return handleLongClickContent(detailListData)
            }
            if (actionType != 108) {
                if (actionType != 1001) {
                    return true
                }
                return handleLongClickContent(detailListData)
            }
        }
        return handleLongClickPhone(detailListData)
    }

    fun buildRemarkCellData(configData: ContactDetailConfigData): ListItem5? {
        // Returns null when the company remark is blank. Otherwise the row shows the remark in up
        // to 3 lines under the corp remark title.
        val detailListData = configData.dataListData
        val remarkText = detailListData.companyRemark
        val remarkEmpty = detailListData.remarkEmpty
        val phones = detailListData.phoneList
        // remarkEmpty, readOnly and hasPhones are read once here and passed by value. The listener
        // and lambda see these build-time values.
        val hasPhones = phones != null && phones.size > 0
        val readOnly = detailListData.readOnly
        if (StringUtils3.isBlankString(remarkText)) {
            return null
        }
        val titleColorRes = ColorRes16.title_text
        // The detail icon shows only when the right icon is visible and the data is not read-only.
        val itemData = CommonItemData(
            WwUtil.getString(StringRes13.corp_remark),
            content = remarkText,
            titleColor = WwUtil.getColor(titleColorRes),
            contentTextColor = WwUtil.getColor(titleColorRes),
            contentInfoSingleLine = false,
            contentTextMaxLine = 3,
            showDetailIcon = detailListData.rightIconVisible && !detailListData.readOnly
        )
        val cell = CommonItemCellData(itemData, "corp_remark")
        cell.setCellClickListener(CellTapListener(detailListData, remarkEmpty, readOnly, hasPhones, this))
        update(cell.itemData, RemarkCellDataLambda(detailListData, remarkEmpty, readOnly, hasPhones, this))
        return cell
    }

    fun saveRemarkLocal(text: CharSequence) {
        val detailListData = DetailListData(WwUtil.getString(StringRes13.phone_title), null, false, false)
        detailListData.content = text.toString()
        detailListData.itemType = 108
    }

    fun buildCustomInvitationCellData(record: InvitationRecord?): List<ListItem5> {
        // Returns an empty list without a helper or record. Otherwise it returns a time row and a
        // status row. The inviter lookup for the status row runs asynchronously.
        val list = ArrayList<ListItem5>()
        val helper = detailInfo
        if (helper != null) {
            if (record != null) {
                // The create time is in seconds and is multiplied by 1000 to get milliseconds
                // before formatting with the minute pattern.
                val time = DateUtil3.formatTime("yyyy-MM-dd HH:mm", record.getCreateTime() * 1000L)
                // Statuses 1, 2 and 3 map to their strings. Any other status leaves the status
                // text empty.
                val status = if (record.getStatus() == 1) {
                    WwUtil.getString(StringRes13.invitation_status_one)
                } else if (record.getStatus() == 2) {
                    WwUtil.getString(StringRes13.invitation_status_two)
                } else if (record.getStatus() == 3) {
                    WwUtil.getString(StringRes13.invitation_status_three)
                } else {
                    ""
                }

                val timeConfig = ContactDetailConfigData("record_1")
                val timeData = DetailListData(WwUtil.getString(StringRes13.invitation_time), time, false, false)
                timeData.clickable = false
                timeData.editable = false
                timeData.multiLine = true
                timeData.showArrow = false
                timeConfig.dataListData = timeData
                // Posting true to both flags makes applyTitleWidth pick title_width_base, the same
                // base used for titleWidth below. postValue delivers later on the main thread, so
                // views bound before then see the old values.
                helper.loadingLiveData.postValue(true)
                helper.savingLiveData.postValue(true)
                val titleWidth = (FontEngine.getFontScale() *
                    WwUtil.getDimensionPixelSize(DimenRes11.title_width_base)).toInt()
                val timeTitle = TextViewConfig(
                    timeData.title,
                    16,
                    maxLine = 2,
                    width = titleWidth,
                    padding = Rect(dpToPx(16), 0, 0, 0)
                )
                val timeContent = TextViewConfig(
                    timeData.content,
                    16,
                    padding = Rect(dpToPx(16), 0, dpToPx(16), 0),
                    textColor = getColorRes(ColorRes16.title_text)
                )
                val timeCell = MultiTextPackedCellData(timeConfig.dataId, timeTitle, contentText = timeContent)
                // Only the time row gets an inset divider; the status row below has none.
                timeCell.setCellDivider(Dividers.inset(dpToPx(16)))
                timeCell.contentView.backgroundDrawable = WwUtil.getDrawable(DrawableRes14.list_item_background)
                timeCell.contentView.padding = Rect(0, dpToPx(13), 0, dpToPx(13))
                list.add(timeCell)

                val statusConfig = ContactDetailConfigData("record_2")
                val statusData = DetailListData(WwUtil.getString(StringRes13.invitation_status), status, false, false)
                statusData.clickable = false
                statusData.editable = false
                statusData.multiLine = true
                statusData.showArrow = false
                statusConfig.dataListData = statusData
                val statusTitle = TextViewConfig(
                    statusData.title,
                    16,
                    maxLine = 2,
                    width = titleWidth,
                    padding = Rect(dpToPx(16), 0, 0, 0)
                )
                val statusContent = TextViewConfig(
                    statusData.content,
                    16,
                    padding = Rect(dpToPx(16), 0, dpToPx(16), 0),
                    textColor = getColorRes(ColorRes16.title_text)
                )
                // A link movement method lets spans in the status text receive taps.
                statusContent.movementMethod = LinkClickMovementMethod.getInstance()
                val statusCell = MultiTextPackedCellData(statusConfig.dataId, statusTitle, contentText = statusContent)
                setNoDivider(statusCell)
                statusCell.contentView.backgroundDrawable = WwUtil.getDrawable(DrawableRes14.list_item_background)
                statusCell.contentView.padding = Rect(0, dpToPx(13), 0, dpToPx(13))
                val inviterId = record.getInviterId()
                // The callback gets the status cell, the helper and the list itself. The status
                // cell is added to the list after the request is issued.
                ContactApi.getUserByIdWithScene(
                    inviterId, 999, 0L,
                    ConfigCustomInvitationLambda1(statusCell, inviterId, helper, this, record, list)
                )
                list.add(statusCell)
            }
        }
        return list
    }

    /**
     * Shows the message through the view model. Nothing happens when the model is gone.
     */
    fun showErrorMessage(errorMsg: String) {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        detailViewModel?.showErrorMessage(errorMsg)
    }

    fun buildCustomerTagCellData(configData: ContactDetailConfigData): ListItem5 {
        val detailListData = configData.dataListData
        // Same-name handling runs on the tag items before their names are collected, so the names
        // reflect whatever it changed.
        CustomerServiceProvider.get().handleTagSameName(detailListData.tagItems)
        val tagNames = ArrayList<String>()
        for (item in detailListData.tagItems) {
            tagNames.add(item.mTagName)
        }
        for (name in tagNames) {
            name.length
        }
        // Tag names keep the item order. The style comes from the overridable getTagStyle.
        val cell = ContactDetailCustomerTagCellData(tagData = TagGroupData(tagNames, getTagStyle()))
        cell.ripple(drawable = WwUtil.getDrawable(DrawableRes14.list_item_background))
        setNoDivider(cell)
        update(cell.contentView, CustomerTagCellConfigurer(detailListData, this))
        cell.setCellClickListener(DetailTapListener(detailListData, this))
        return cell
    }

    /**
     * 未删除的用户排在前面，已删除的排在后面
     */
    fun sortDeletedUsersToEnd(users: Array<User?>, maxCount: Int): Array<User?> {
        // Stable partition of the first min(maxCount, size) users. For [A, B deleted, C] with
        // maxCount 3 the result is [A, C, B]. Null entries count as not deleted and stay in the
        // first group.
        val max = Math.min(maxCount, users.size)
        val result = arrayOfNulls<User>(max)
        var index = 0
        for (i in 0 until max) {
            if (!isUserDeleted2(users[i])) {
                result[index] = users[i]
                index++
            }
        }
        for (i in 0 until max) {
            if (isUserDeleted2(users[i])) {
                result[index] = users[i]
                index++
            }
        }
        return result
    }

    fun buildCellByType(configData: ContactDetailConfigData): ListItem5? {
        // Types 3, 6 and any unlisted type all use buildCommonCellData. The only null result is
        // type 14 without superiors.
        return when (configData.dataListData.cellType) {
            0 -> buildShowMoreCellData(configData)
            3 -> buildCommonCellData(configData)
            6 -> buildCommonCellData(configData)
            10001 -> buildCommonListCellData(configData)
            9 -> buildRemarkGroupCellData(configData)
            10 -> buildCustomerTagCellData(configData)
            12, 13 -> buildMomentsAndLinkCellData(configData)
            14 -> buildSuperiorCellData(configData)
            else -> buildCommonCellData(configData)
        }
    }

    /**
     * 构建头部间距
     */
    fun buildUserInfoCell(): ListItem5? {
        // Returns an 8 dp spacer with no divider when the page shows any header-type content, and
        // null otherwise. && binds tighter than ||, so the contact source counts only with a
        // mobile number or an email.
        val helper = detailInfo
        if (helper != null) {
            val info = helper.userInfo
            if (info != null) {
                if (helper.dataSource.enterpriseWeChat ||
                    helper.dataSource.externalWeChat ||
                    helper.dataSource.contact &&
                    (!StringUtils3.isBlankString(info.mobile) || !StringUtils3.isBlankString(info.email)) ||
                    helper.dataSource.system ||
                    helper.showHeader ||
                    !TextUtils.isEmpty(helper.hintText)
                ) {
                    val cell = ViewCellData(ViewConfigData(height = dpToPx(8)))
                    setNoDivider(cell)
                    return cell
                }
                // The first check already returns for the enterprise, external and
                // contact-with-email cases. At this point only the external-company-with-corpName
                // clause can still be true.
                if (helper.dataSource.enterpriseWeChat ||
                    helper.dataSource.externalWeChat ||
                    helper.dataSource.contact && !StringUtils3.isBlankString(info.email) ||
                    helper.dataSource.externalCompany && !StringUtils3.isBlankString(info.corpName)
                ) {
                    val cell = ViewCellData(ViewConfigData(height = dpToPx(8)))
                    setNoDivider(cell)
                    return cell
                }
            }
        }
        return null
    }

    fun buildMomentsAndLinkCellData(configData: ContactDetailConfigData): ListItem5 {
        val detailListData = configData.dataListData
        // viewType is the data's cell type, which is 12 or 13 when reached through
        // buildCellByType.
        val cell = ContactDetailMomentsAndILinkCellData(
            configData.dataId,
            TextViewConfig(detailListData.title),
            viewType = detailListData.cellType
        )
        setNoDivider(cell)
        update(cell.contentView, MomentsAndLinkFeedsConfigurer(cell, detailListData, this, configData))
        val titleConfig = cell.header
        // The header configurer is registered only when the cell has a header.
        if (titleConfig != null) {
            update(titleConfig, MomentsAndLinkTextConfigurer(detailListData, this, configData))
        }
        cell.setCellClickListener(ActionTapListener(detailListData, this, configData))
        return cell
    }

    fun buildPhonesInfoCells(configData: ContactDetailConfigData): List<ListItem5> {
        // Builds one tappable row per phone. A divider cell follows every row but the last. For 3
        // phones the list is row, divider, row, divider, row, which is 5 items.
        val list = ArrayList<ListItem5>()
        val detailListData = configData.dataListData
        if (detailListData != null) {
            val phones = detailListData.phoneList
            if (phones != null) {
                val size = phones.size
                val index = Ref.IntRef()
                index.element = 0
                for (phone in phones) {
                    val phoneData = TextCellData(
                        TextViewConfig(phone, 16, WwUtil.getColor(ColorRes16.link_text), 19)
                    )
                    phoneData.ripple()
                    // The id is the phone text followed by its index, so "555" at index 0 gives
                    // "5550". Repeated numbers still get distinct ids.
                    phoneData.dataId = "" + phoneData.textData.text + index.element
                    // The same IntRef object goes to every row's listener and configurer. It is
                    // incremented after each row, and after the loop its element equals the phone
                    // count.
                    phoneData.setCellClickListener(PhoneClickListener(index, phone, size, phones, this, list))
                    val viewConfig = phoneData.contentView
                    viewConfig.height = WwUtil.dip2px(45.0f)
                    val lastIndex = size - 1
                    // Non-last rows use a background with a built-in divider; the last row uses
                    // the plain cell background.
                    if (index.element != lastIndex) {
                        viewConfig.backgroundDrawable = WwUtil.getDrawable(DrawableRes14.item_background_with_divider)
                    } else {
                        viewConfig.backgroundDrawable = WwUtil.getDrawable(ColorRes16.cell_background)
                    }
                    configure(viewConfig, PhoneItemConfigurer(phoneData, index, phone, size, phones, this, list))
                    list.add(phoneData)
                    if (index.element != lastIndex) {
                        list.add(
                            ViewCellData(
                                ViewConfigData(
                                    -1,
                                    WwUtil.getDimensionPixelSize(DimenRes11.divider_height),
                                    bgColor = getColorRes(ColorRes16.divider_line)
                                )
                            )
                        )
                    }
                    index.element++
                }
            }
        }
        return list
    }

    fun buildPhonesInfoContainer(configData: ContactDetailConfigData): ListItem5? {
        // Returns null unless there is at least one phone, the header is not shown and the page
        // did not come from adding a friend. A null helper counts as neither. The result is a
        // header text cell plus a group of phone rows, padded 16 dp on both sides.
        val detailListData = configData.dataListData
        if (detailListData != null) {
            val phones = detailListData.phoneList
            if (phones != null && phones.size > 0) {
                if (detailInfo?.showHeader != true) {
                    if (detailInfo?.isFromAddFriend() != true) {
                        val headerTitle = TextCellData(
                            TextViewConfig(
                                WwUtil.getString(StringRes13.phones_title),
                                16,
                                WwUtil.getColor(ColorRes16.title_text),
                                19
                            )
                        )
                        update(headerTitle.contentView, PhoneContainerConfigurer(this, configData))
                        val phonesGroup = LinearGroupCellData("phones_info", buildPhonesInfoCells(configData))
                        val children = listOf<ListItem5>(headerTitle, phonesGroup)
                        val cell = LinearGroupCellData("phones_info_container", children)
                        setNoDivider(cell)
                        cell.contentView.padding = Rect(dpToPx(16), 0, dpToPx(16), 0)
                        return cell
                    }
                }
            }
        }
        return null
    }

    fun buildRemarkEmptyCellData(configData: ContactDetailConfigData?): ListItem5? {
        // Returns a title-only tappable row only when the remark is empty. The id appends the
        // title, so "Remark" gives remark_detail_view_when_emptyRemark.
        if (configData != null) {
            val detailListData = configData.dataListData
            if (detailListData != null && detailListData.remarkEmpty) {
                val dataId = "remark_detail_view_when_empty" + detailListData.title
                val itemData = CommonItemData(
                    detailListData.title,
                    titleColor = WwUtil.getColor(ColorRes16.title_text),
                    titleVisible = !detailListData.hideTitle,
                    showDetailIcon = configData.dataListData?.rightIconVisible
                )
                val cell = CommonItemCellData(itemData, dataId)
                cell.ripple()
                setNoDivider(cell)
                cell.setCellClickListener(ShortcutTapListener(detailListData, this, configData))
                update(cell.itemData, RemarkEmptyCellConfigurer(cell, detailListData, this, configData))
                return cell
            }
        }
        return null
    }

    fun buildRemarkInnerCellData(configData: ContactDetailConfigData): ListItem5? {
        // Returns null when the remark is empty, so this and buildRemarkEmptyCellData never both
        // produce a cell.
        val detailListData = configData.dataListData
        var dividerCell: ViewCellData? = null
        if (detailListData != null && detailListData.remarkEmpty) {
            return null
        }
        // A null content becomes an empty string before highlighting with the data's highlight
        // term.
        val content = if (configData.dataListData?.content != null) {
            configData.dataListData?.content
        } else {
            ""
        }
        val remarkText = StringUtils3.highlight(
            WwUtil.getColor(ColorRes16.highlight_text),
            content,
            configData.dataListData?.highlight
        )
        val phones = configData.dataListData.phoneList
        // The divider uses the same conditions as buildPhonesInfoContainer, so it appears exactly
        // when the phone block is built above this cell.
        if (phones != null && phones.size > 0) {
            if (detailInfo?.showHeader != true) {
                if (detailInfo?.isFromAddFriend() != true) {
                    dividerCell = ViewCellData(
                        ViewConfigData(
                            -1,
                            WwUtil.getDimensionPixelSize(DimenRes11.divider_height),
                            bgColor = getColorRes(ColorRes16.divider_line),
                            padding = Rect(dpToPx(16), 0, 0, 0)
                        )
                    )
                }
            }
        }
        val titleColorRes = ColorRes16.title_text
        // The right icon needs rightIconVisible true and readOnly false. A null data object fails
        // both comparisons.
        val showRightIcon = configData.dataListData?.rightIconVisible == true &&
            configData.dataListData?.readOnly == false
        val itemData = CommonItemData(
            configData.dataListData.title,
            content = remarkText,
            titleColor = WwUtil.getColor(titleColorRes),
            titleVisible = !configData.dataListData.hideTitle,
            contentTextColor = WwUtil.getColor(titleColorRes),
            contentTextMaxLine = 32767,
            contentPadding = Rect(0, WwUtil.dip2px(10.0f), WwUtil.dip2px(30.0f), WwUtil.dip2px(10.0f)),
            showDetailIcon = showRightIcon
        )
        val remarkCell = CommonItemCellData(itemData, "remark_inner_common_cell_data")
        setNoDivider(remarkCell)
        remarkCell.ripple()
        remarkCell.setCellClickListener(View.OnClickListener {
            Logger3.info(logTag, "onClick configRemarkInnerCommonCellData")
            onItemClicked(configData.dataListData)
        })
        update(remarkCell.itemData, RemarkInnerCellConfigurer(remarkCell, this, configData))
        // listOfNotNull drops the divider when it was not built, leaving only the remark cell in
        // the group.
        val list = listOfNotNull<ListItem5>(dividerCell, remarkCell)
        return LinearGroupCellData("linear_RemarkInnerCommon", list)
    }

    fun buildRemarkGroupCellData(configData: ContactDetailConfigData): ListItem5 {
        // Children are ordered as empty row, corp remark, phones, optional divider, inner remark,
        // and null builds are dropped. With an empty remark and phones the group is empty row,
        // corp remark if non-blank, phones, divider.
        val remarkInnerCellData = buildRemarkInnerCellData(configData)
        val remarkCellData = buildRemarkCellData(configData)
        val phoneCellData = buildPhonesInfoContainer(configData)
        val emptyCellData = buildRemarkEmptyCellData(configData)
        val children = ArrayList<ListItem5?>()
        children.add(emptyCellData)
        children.add(remarkCellData)
        children.add(phoneCellData)
        // An empty cell exists only when remarkEmpty is true, and then the inner cell is always
        // null, so this divider depends on the empty row and the phone block.
        if (emptyCellData != null && phoneCellData != null && remarkInnerCellData == null) {
            children.add(
                ViewCellData(
                    ViewConfigData(
                        -1,
                        WwUtil.getDimensionPixelSize(DimenRes11.divider_height),
                        bgColor = getColorRes(ColorRes16.divider_line),
                        padding = Rect(dpToPx(16), 0, 0, 0)
                    )
                )
            )
        }
        children.add(remarkInnerCellData)
        val cell = LinearGroupCellData(configData.dataId, children.filterNotNull())
        setNoDivider(cell)
        cell.contentView.backgroundDrawable = WwUtil.getDrawable(DrawableRes14.list_item_background)
        return cell
    }

    /**
     * 构建显示更多 Cell
     */
    fun buildShowMoreCellData(configData: ContactDetailConfigData): ListItem5 {
        // Builds a single centered "show more" text row. Its tap goes to onItemClicked, which does
        // nothing unless a subclass overrides it.
        val cell = MultiTextCellData("show_more_cell", TextViewConfig(textSizeSp = 15, gravity = 17))
        setNoDivider(cell)
        cell.ripple(drawable = WwUtil.getDrawable(DrawableRes14.list_item_background))
        cell.setCellClickListener(View.OnClickListener {
            onItemClicked(configData.dataListData)
        })
        val textConfig = cell.textLine1
        if (textConfig != null) {
            update(textConfig) {
                // Item type 111 switches to the alternate text in the accent color.
                if (configData.dataListData.itemType == 111) {
                    text = WwUtil.getString(StringRes13.show_more_alternate)
                    textColor = WwUtil.getColor(ColorRes16.accent_text)
                } else {
                    text = WwUtil.getString(StringRes13.show_more)
                    textColor = WwUtil.getColor(ColorRes16.title_text)
                }
            }
        }
        return cell
    }

    fun buildSuperiorCellData(configData: ContactDetailConfigData): ListItem5? {
        // Returns null without superiors. Otherwise the content text is configured by
        // SuperiorViewConfigurer and the superiors' users are fetched asynchronously for the
        // callback.
        val detailData = configData.dataListData
        if (detailData.superiors != null) {
            val dataId = configData.dataId
            val titleConfig = TextViewConfig(
                detailData.title,
                16,
                maxLine = 10,
                padding = Rect(dpToPx(16), 0, 0, 0)
            )
            val contentConfig = TextViewConfig(
                textSizeSp = 16,
                gravity = 17,
                padding = Rect(dpToPx(16), 0, dpToPx(16), 0)
            )
            contentConfig.movementMethod = LinkMovementHelper.getInstance()
            val cell = MultiTextPackedCellData(dataId, titleConfig, contentText = contentConfig)
            cell.contentView.backgroundDrawable = WwUtil.getDrawable(DrawableRes14.list_item_background)
            cell.contentView.padding = Rect(0, dpToPx(13), 0, dpToPx(13))
            val contentText = cell.right1Text
            // When the cell has no right text config, no configurer is registered for it.
            if (contentText != null) {
                update(contentText, SuperiorViewConfigurer(detailData, this, configData))
            }
            val vids = detailData.superiors.vids
            val manager: IUserManager? = UserManagerProvider.getUserManager()
            // SuperiorViewCellDataCallback receives the fetched users. When there is no user manager, no
            // lookup happens.
            manager?.getUserByIdWithScene(vids, 4, 0L, SuperiorViewCellDataCallback(cell, detailData, this, configData))
            return cell
        }
        return null
    }

    /**
     * Same forwarding as updateContactProfile; nothing happens when the model is gone.
     */
    open fun refreshContactProfile(contactProfileData: ContactProfileCardParams) {
        val detailViewModel = viewModelRef?.get() as? ContactDetailBaseViewModel
        detailViewModel?.refreshContactProfile(contactProfileData)
    }

    /**
     * 根据加载/保存状态和字体缩放计算标题宽度
     */
    fun applyTitleWidth(view: TextView?, detailListData: DetailListData): Int {
        val fontScale = FontEngine.getFontScale()
        val width: Int
        // Width table: loading and saving both true give title_width_base, loading alone gives
        // title_width_loading, and anything else gives title_width_default. Each is scaled by the
        // font scale, so a scale of 1.15 on 100 px gives 115. A wide-title item uses four times
        // title_width_base with no font scaling.
        if (!detailListData.wideTitle) {
            val loading = detailInfo?.loadingLiveData?.value
            val dimen = if (loading == true) {
                val saving = detailInfo?.savingLiveData?.value
                if (saving == true) {
                    WwUtil.getDimensionPixelSize(DimenRes11.title_width_base)
                } else {
                    WwUtil.getDimensionPixelSize(DimenRes11.title_width_loading)
                }
            } else {
                WwUtil.getDimensionPixelSize(DimenRes11.title_width_default)
            }
            // For example, title_width_loading of 80 px at a font scale of 1.25 gives 100 px;
            // toInt drops any fraction.
            width = (fontScale * dimen).toInt()
        } else {
            width = WwUtil.getDimensionPixelSize(DimenRes11.title_width_base) * 4
        }
        // A null view is skipped, but the computed width is still returned.
        view?.setWidth(width)
        return width
    }

    fun applyContentWidth(view: TextView?, detailListData: DetailListData): Int {
        // Uses the same flag table as applyTitleWidth, with no wide-title branch. detailListData
        // is not read. A flag whose LiveData value was never set counts as false.
        val fontScale = FontEngine.getFontScale()
        val loading = detailInfo?.loadingLiveData?.value
        val dimen = if (loading == true) {
            val saving = detailInfo?.savingLiveData?.value
            if (saving == true) {
                WwUtil.getDimensionPixelSize(DimenRes11.title_width_base)
            } else {
                WwUtil.getDimensionPixelSize(DimenRes11.title_width_loading)
            }
        } else {
            WwUtil.getDimensionPixelSize(DimenRes11.title_width_default)
        }
        // For example, loading and saving both true with a 100 px base at a scale of 1.5 gives 150
        // px.
        val width = (fontScale * dimen).toInt()
        view?.setWidth(width)
        return width
    }

    /**
     * 留给子类重写以处理点击事件
     */
    open fun onItemClicked(detailListData: DetailListData) {
    }
}

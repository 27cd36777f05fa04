/*
 * Builds the single footer cell of a contact detail page and carries out what its buttons do.
 * createFooterCellData fills a ContactFooterData through a fixed series of config steps that read
 * the shared detailInfo to set button text, visibility and tips. It also attaches a click listener
 * that sends each button type to a messaging, friend-add, invitation or VoIP call flow. Most flows
 * pass gates such as corp policy, network state and chat permission, and each gate either shows a
 * dialog and stops or runs a Runnable to continue. Accepting a friend application shows a lazily
 * created full-screen animation view with this builder set as its LifecycleCallback, and the
 * pass-apply result is handled at once or held in two fields and replayed in onFinish3.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.google.protobuf.nano.MessageNano
import com.shsrmzf.ssbzwy.wxapi.WXEntryActivity
import com.tencent.wecomponent.MK
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.StatisticsUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.contact.api.IContactManager
import com.tencent.wework.contact.cellData.ContactDetailFooterViewCellData
import com.tencent.wework.contact.model.ContactManager
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.launch.api.ILaunch
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.msg.api.ICustomerManager
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.wework.statistics.SS
import com.tencent.wework.voip.api.VoipUtil_EmRemoteCtrl
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.User
import unnamed.AcceptApplicationCallback
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.ChatPermissionChecker
import unnamed.ChatRightCheckCallback
import unnamed.ContactDetailCellBuilderHelper
import unnamed.ContactFooterData
import unnamed.ContactNavigator
import unnamed.CustomerServiceManager
import unnamed.ListItem5
import unnamed.DialogItemType
import unnamed.DialogListItem
import unnamed.DialogUtil
import unnamed.FeatureSwitch
import unnamed.FooterClickListener
import unnamed.FriendAddAcceptAnimationView
import unnamed.FriendsProvider
import unnamed.InviteResultCallback
import unnamed.LifecycleCallback
import unnamed.LogUtil
import unnamed.Logger
import unnamed.MessageManager
import unnamed.SaasLoginCallback
import unnamed.SaasLoginManager
import unnamed.StartChatCallback
import unnamed.ToastUtil
import unnamed.UserManager
import unnamed.VoipManager
import unnamed.ViewUtil
import unnamed.configure
import unnamed.setNoDivider

/**
 * Footer cell builder whose open config methods can be overridden per contact type. It also
 * implements LifecycleCallback, which createAnimationView hands to the animation view through
 * setCallback.
 */
open class CellBuilderFooterView constructor(
    model: MultiListViewModel?,
    helper: ContactDetailCellBuilderHelper?
) : ContactDetailCellBuilderBase(model, helper), LifecycleCallback {
    private val tag = "CellBuilderFooterView"

    /**
     * Created at most once per builder by createAnimationView(true); it stays null until a friend
     * application has been accepted.
     */
    private var animationView: FriendAddAcceptAnimationView? = null
    /**
     * A pass-apply result code held back while the animation is visible; null means nothing is
     * waiting to be handled.
     */
    private var passApplyErrorCode: Int? = null
    private var passApplyErrorMessage: String? = null

    /**
     * Reloads the login user's info into the animation view, if one exists.
     */
    override fun onReady() {
        refreshLoginUserInfo()
    }

    /**
     * Sends the pass-apply request for the contact on screen; the result comes back asynchronously
     * in doPassFriendApply's callback.
     */
    override fun onStart2() {
        // Cleared before each new pass request so that onFinish3 only replays a result
        // from this attempt. A code left over from an earlier run would otherwise trigger a second
        // refresh or error dialog.
        passApplyErrorCode = null

        doPassFriendApply(detailInfo?.userInfo?.user)
    }

    /**
     * Returns an empty list when detailInfo or its userInfo is null, so the page shows no footer;
     * otherwise it returns exactly one footer cell.
     */
    override fun buildCells(params: ContactDetailCellBuilderParams): MutableCollection<ListItem5> {
        val data = mutableListOf<ListItem5>()

        val userInfo = detailInfo?.userInfo ?: return data

        val footerCellData = ContactDetailFooterViewCellData(
            createFooterCellData(userInfo), "footer_view_cell"
        )
        // The footer cell is drawn without a divider line.
        footerCellData.setNoDivider()
        footerCellData.footer?.configure { }

        data.add(footerCellData)
        return data
    }

    /**
     * With create false this only returns the existing view, or null, and never inflates one. With
     * create true the view is built on the first call and reused on every later call.
     */
    private fun createAnimationView(create: Boolean): FriendAddAcceptAnimationView? {
        if (animationView == null && create) {
            // The stub is built against whichever activity is on top at this moment, not against a
            // stored context.
            val stub = ViewStub(WwUtil.getTopActivity()).apply {
                id = R.id.z3
                inflatedId = R.id.c1
                layoutResource = R.layout.x
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // The stub must be attached to the decor's frame before findOrInflate can locate it by
            // id and inflate it.
            WwUtil.getTopActivity().window.decorView.findViewById<FrameLayout>(R.id.p0).addView(stub)

            // findOrInflate looks up the stub id and the inflated id, and the result is cast to
            // the animation view type.
            animationView = ViewUtil.findOrInflate(
                WwUtil.getTopActivity().window.decorView,
                R.id.z3,
                R.id.c1
            ) as FriendAddAcceptAnimationView
            // This builder becomes the animation's lifecycle callback, which is how onReady,
            // onStart2 and onFinish3 are tied to it.
            animationView!!.setCallback(this)
            animationView!!.setSelfUserInfo(
                AccountProvider.get().getLoginUserInfo(null)
            )
            // The self side uses the account's login info and the friend side uses the contact on
            // this page.
            animationView!!.setFriendUserInfo(detailInfo?.userInfo)
        }
        return animationView
    }

    /**
     * The background and click listener are set even when userInfo is null, but no button or tip
     * config runs in that case.
     */
    fun createFooterCellData(userInfo: UserInfo?): ContactFooterData {
        val footerData = ContactFooterData()

        footerData.backgroundRes = R.color.q
        footerData.listener = createFooterCallback()

        if (userInfo != null) {
            // Order matters. configListFooterButton1 can call setCircleEnabled(true), and
            // configListFooterEnabled reads that flag through isMeetingChain, so Button1 must run
            // first. configListFooterButton2 sets button3Visibility and configListFooterAll sets
            // button6Visibility before it derives isBottomTipEnable from both.
            configListFooterButton1(footerData)
            configListFooterButton2(footerData)
            configListFooterAll(footerData)
            configListFooterEnabled(footerData)
            configListFooterRightsInfo(footerData)
            configListFooterTips(footerData)
            configListFooterBlackList(footerData)
        }

        return footerData
    }

    /**
     * One listener serves every footer button and branches on the integer button type. A type it
     * does not list does nothing, and a missing detailInfo, userInfo or user aborts the click
     * silently.
     */
    fun createFooterCallback(): FooterClickListener =
        object : FooterClickListener {
            override fun onButtonClicked(view: View, buttonType: Int) {
                val detailInfo = detailInfo ?: return
                val userInfo = detailInfo.userInfo ?: return
                val user = userInfo.user ?: return

                when (buttonType) {
                    256 -> {
                        // These four checks take precedence over mSearchMode; if any of them
                        // holds, the click opens chat directly.
                        if (isRemoteUser(user) ||
                            MK.service(ICustomerManager::class.java).isInnerCustomerServiceId(detailInfo.userId) ||
                            canShowUserInfo(userInfo) ||
                            DepartmentService.getDepartmentService().IsLimitSearchContact(user)
                        ) {
                            onAddFriendClicked()
                        } else {
                            // 0: CA_Unknown, 1/3: CA_Add or CA_Recommend, 2: CA_Invite, 4: CA_HAS_Added, 100: CA_Apply
                            when (detailInfo.mSearchMode) {
                                1, 3 -> {
                                    if (isWechatStrangerCommunicableAsNormal(userInfo)) {
                                        onAddFriendClicked()
                                        return
                                    }
                                    continueUserOperation()
                                    return
                                }
                                0 -> {
                                    // For an unknown contact attribute the permission check still
                                    // runs, but its success Runnable only writes a debug log.
                                    checkChatPermission(Runnable {
                                        Logger.debug(
                                            tag,
                                            "onButtonClicked",
                                            "ContactDetailListFooterView.ButtonID.BUTTON1",
                                            "mUserContactAttribute is CA_Unknown after CheckChatPermission"
                                        )
                                    })
                                    return
                                }
                                2 ->
                                    inviteFriendFromWx(user)
                                4 ->
                                    onAddFriendClicked()
                                100 ->
                                    applyAddFriend()
                                else -> {
                                    Logger.debug(
                                        tag,
                                        "onButtonClicked",
                                        "ContactDetailListFooterView.ButtonID.BUTTON1",
                                        "Unknown mUserContactAttribute"
                                    )
                                    return
                                }
                            }
                        }
                    }
                    // workMateChecked picks the action here. True sends a friend application, and
                    // false opens the add-verify flow.
                    768 -> {
                        if (detailInfo.workMateChecked) {
                            applyAddFriend()
                        } else {
                            continueUserOperation()
                        }
                    }
                    // Goes through the SaaS login and chat permission gates before a VoIP call can
                    // start.
                    1536 ->
                        startSaasLoginCheck()
                }
            }
        }

    /**
     * Replays a pass-apply result that arrived while the animation was visible. A null code means
     * there is nothing to replay, and the fields are left as they are until the next onStart2.
     */
    override fun onFinish3() {
        Logger.debug(
            tag,
            "onFriendsAddCancel",
            "mOnPassApplyFriendAddErrorCode",
            passApplyErrorCode,
            passApplyErrorMessage
        )
        passApplyErrorCode?.let {
            handlePassApplyFriendAddError(it, passApplyErrorMessage)
        }
    }

    /**
     * Does nothing until the animation view exists. The listener ignores the user and info it is
     * passed and pushes detailInfo's selfUserInfo into the view instead.
     */
    fun refreshLoginUserInfo() {
        if (animationView != null) {
            AccountProvider.get().getLoginUserInfo(object : UserInfo.UserInfoUpdateListener {
                override fun onUserInfoUpdate(user: User?, info: UserInfo?) {
                    if (animationView != null) {
                        // Handler() binds to the looper of the thread running the listener, and
                        // the update is posted there rather than run inline.
                        Handler().post {
                            animationView!!.setSelfUserInfo(detailInfo?.selfUserInfo)
                        }
                    }
                }
            }, true)
        }
    }

    /**
     * Returns true on every call after logging, so callers that negate it get false.
     */
    fun canAddFriend(): Boolean {
        LogUtil.debug(tag, "checkCanAddFriend", true)
        return true
    }

    /**
     * Uses source 1, so when the Ww270 check is enabled the Runnable runs without any remote
     * check.
     */
    private fun checkChatPermission(okRunnable: Runnable?) {
        checkChatPermissionWithType(okRunnable, 1)
    }

    private fun checkChatPermissionWithType(okRunnable: Runnable?, from: Int) {
        val userInfo = detailInfo?.userInfo ?: return

        // There are three paths. With the Ww270 check off, a local ContactManager check runs. With
        // it on and from equal to 2, an async remote check runs. With it on and any other from,
        // okRunnable runs at once, so checkChatPermission's callers skip the check.
        when {
            !WwUtil.appConfig.isWw270CheckEnabled() ->
                when (ContactManager.checkChatPermission(userInfo.user)) {
                    // A null result ends the flow with no dialog and without running okRunnable.
                    null ->
                        return
                    IContactManager.ChatPermissionCheckResult.Deny -> {
                        DialogUtil.showAlert(
                            WwUtil.getTopActivity(),
                            null,
                            WwUtil.getFormatString(
                                R.string.z5,
                                userInfo.user.displayName
                            ),
                            WwUtil.getString(R.string.c0),
                            null
                        )
                        return
                    }
                    IContactManager.ChatPermissionCheckResult.RequestChatApply -> {
                        ChatPermissionChecker.get().showMessageApplyDialog(
                            WwUtil.getTopActivity(),
                            userInfo.remoteId
                        )
                        return
                    }
                    else ->
                        okRunnable?.run()
                }
            // The remote check reports back through a callback. Status 1 shows the apply dialog, 2
            // shows the deny dialog, and any other status runs okRunnable.
            from == 2 ->
                ChatPermissionChecker.get().doCheckWw270(
                    userInfo.user, 3,
                    object : ChatRightCheckCallback {
                        override fun onResult(status: Int) {
                            when (status) {
                                1 ->
                                    // 需要申请
                                    ChatPermissionChecker.get().showMessageApplyDialog(
                                        WwUtil.getTopActivity(),
                                        userInfo.remoteId
                                    )
                                2 -> {
                                    // 直接拒绝
                                    ChatPermissionChecker.get().showMessageDenyDialog(
                                        WwUtil.getTopActivity(),
                                        userInfo.remoteId
                                    )
                                }
                                else -> {
                                    // 可以发消息
                                    okRunnable?.run()
                                }
                            }
                        }
                    }
                )
            else -> okRunnable?.run()
        }

    }

    /**
     * Reports add statistics according to how the friend arrived, then opens the add-verify
     * screen. It stops after reporting when the login user's own info is not loaded yet.
     */
    private fun continueUserOperation() {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return

        LogUtil.info(
            tag,
            "continueUserOperation()",
            detailInfo.mSearchMode,
            detailInfo.selfUserInfo?.user == null
        )

        // friendComeType 1 and 113, and separately 2 and 3, send the same report, so any of these
        // four values counts one add.
        if (detailInfo.friendComeType == 1 || detailInfo.friendComeType == 113) {
            SS.report(
                78502730,
                "ExternalContact_new_profile_add",
                1
            )
        } else if (detailInfo.friendComeType == 2 ||
            detailInfo.friendComeType == 3) {
            SS.report(
                78502730,
                "ExternalContact_new_profile_add",
                1
            )
        }
        // This second report is independent of the first, so a contact reached through a vcode can
        // send both.
        if (detailInfo.mParams?.isFromVcode == true) {
            SS.reportSdk(
                79506131,
                "signature_add_profile_im",
                1
            )
        }

        // The reports above are sent even when the flow stops here.
        if (detailInfo.selfUserInfo?.user == null)
            return

        navigateFriendAddVerify(userInfo.user)
    }

    private fun startSaasLoginCheck() {
        checkSaasLoginAndStartChat()
    }

    /**
     * Either path ends in a chat permission check with source 2 whose success Runnable starts the
     * VoIP call. When SaaS login is required the whole chain runs only after an async login check
     * succeeds.
     */
    fun checkSaasLoginAndStartChat() {
        val detailInfo = detailInfo
        if (detailInfo == null || detailInfo.userInfo == null) {
            return
        }

        if (WwUtil.appConfig.isSaasLoginRequired()) {
            SaasLoginManager.get().checkSaasLoginWithSence(
                WwUtil.getTopActivity(),
                100,
                object : SaasLoginCallback {
                    override fun onLoginResult(
                        resCode: Int,
                        suspendedCode: Int,
                        token: String?,
                        info: LoginSaasParm?
                    ) {
                        // Any non-zero login result ends the flow without a message from this
                        // code.
                        if (resCode != 0) {
                            return
                        }

                        // For self users the cloud-service check runs first, then the corp
                        // out-friend check, and each failure shows its own dialog.
                        if (detailInfo.isSelfUser) {
                            if (!IEnterpriseMgr.get().isCloudServiceOpenOutContact) {
                                showCloudServiceNotOpenDialog()
                                return
                            }
                        }
                        if (detailInfo.isSelfUser) {
                            if (!IEnterpriseMgr.get().isCorpAllowOutFriend) {
                                showCorpNotAllowOutFriendDialog()
                                return
                            }
                        }

                        checkChatPermissionWithType(Runnable {
                            startVoipCall()
                        }, 2)
                    }
                }
            )
        } else {
            // Without SaaS login only the corp out-friend check applies, and it shows the general
            // chat-restricted dialog instead of the corp-specific one.
            if (detailInfo.isSelfUser) {
                if (!IEnterpriseMgr.get().isCorpAllowOutFriend) {
                    showChatRestrictedDialog()
                    return
                }
            }

            checkChatPermissionWithType(Runnable {
                startVoipCall()
            }, 2)
        }
    }

    /**
     * Opens the chat screen for the contact, and the start result is discarded by
     * EmptyResultCallback.
     */
    private fun openMessageList() {
        val userInfo = detailInfo?.userInfo ?: return

        MessageManager.get().startActivityByUser_MessageListActivity(
            userInfo.user,
            EmptyResultCallback,
            true,
            1,
            false
        )

    }

    /**
     * The user argument is used only to return early when it is null; the invite call itself does
     * not receive it.
     */
    private fun inviteFriendFromWx(user: User?) {
        if (user == null)
            return
        FriendsProvider.get().InviteFriendFromWx(WwUtil.getTopActivity(),
            InviteFromWxCallback)
    }

    /**
     * Gates run in order: user validity, out-friend validity, corp out-friend policy and network.
     * The first one that fails returns, and the corp and network gates also show a toast.
     */
    private fun applyAddFriend() {
        val userInfo = detailInfo?.userInfo ?: return
        val user = userInfo.user ?: return

        if (!FriendsProvider.get().checkUserValidity(
                WwUtil.getTopActivity(),
                user,
                null
            )) {
            return
        }

        if (!FriendsProvider.get().checkOutFriendValidity(
                WwUtil.getTopActivity(), user,
                null
            )
        ) {
            return
        }

        if (!IEnterpriseMgr.get().isCorpAllowOutFriend) {
            ToastUtil.show(R.string.n8, 1)
            return
        }

        // 无网络
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.show(R.string.va, 0)
            return
        }


        // The final validity check is asynchronous, and only its callback decides whether the
        // animation appears.
        FriendsProvider.get().checkAcceptApplicationValidity(
            WwUtil.getTopActivity(),
            user,
            object : AcceptApplicationCallback {
                // Code 0 creates or reuses the animation view and shows it, and 10506 opens token
                // verification. Any other code is ignored here.
                override fun onResult(resultCode: Int) {
                    when (resultCode) {
                        0 ->
                            // 成功
                            createAnimationView(true)?.show()
                        10506 ->
                            // 需要token验证
                            AccountProvider.get().
                            showTokenVerifyDialog_TokenVerifyJumper(WwUtil.getTopActivity())
                    }
                }
            })
    }

    /**
     * Runs only when the pass-apply feature switch is on; otherwise no request is sent and nothing
     * is handled.
     */
    private fun doPassFriendApply(user: User?) {
        if (FeatureSwitch.isPassApplyEnabled()) {
            ContactService.getService().OperateContact(
                2,
                "",
                user,
                object : ICommonStringCallback {
                    override fun onResult(resultCode: Int, recommend: String?) {
                        // createAnimationView(false) is called twice and never creates a view, so
                        // with no view the result is treated as not visible.
                        val animationViewVisible = if (createAnimationView(false) != null)
                            ViewUtil.isVisible(createAnimationView(false)!!.view) else false

                        Logger.debug(
                            tag,
                            "doPassFriendApply()->onResult:",
                            resultCode,
                            animationViewVisible
                        )

                        // While the animation is showing, the result is handled when it is cancelled.
                        if (animationViewVisible) {
                            // The result is held back while the animation is on screen and is
                            // handled later in onFinish3. Only the most recent code and
                            // message are kept.
                            passApplyErrorCode = resultCode
                            passApplyErrorMessage = recommend
                        } else {
                            handlePassApplyFriendAddError(resultCode, recommend)
                        }
                    }
                }
            )
        }
    }

    /**
     * A null code returns at once. Code 0 reloads self info and then refreshes the page data, and
     * any other code goes to FriendsProvider's error handling together with the message.
     */
    private fun handlePassApplyFriendAddError(errorCode: Int?, errorMessage: String?) {
        if (errorCode == null) {
            return
        }

        if (errorCode == 0) {
            // The page data refresh is passed as a Runnable, so it starts only after self info has
            // been refreshed.
            detailInfo?.forceRefreshSelfUserInfo(Runnable {
                detailInfo?.asyncRefreshData()
            })
        } else {
            FriendsProvider.get().onPassApplyFriendAddException(
                WwUtil.getTopActivity(), errorCode, errorMessage,
                detailInfo?.userInfo?.user
            )
        }
    }

    /**
     * A self-user contact is stopped when the corp forbids out-friends. Otherwise a work-mate
     * report may be sent, and chat opens after the permission check with source 1.
     */
    private fun onAddFriendClicked() {
        val detailInfo = detailInfo ?: return
        detailInfo.userInfo

        if (detailInfo.isSelfUser &&
            !IEnterpriseMgr.get().isCorpAllowOutFriend) {
            showChatRestrictedDialog()
            return
        }

        // The report is sent only for work mates and does not affect whether chat opens.
        if (detailInfo.userInfo != null &&
            FriendsProvider.get().isWorkMate(detailInfo.userInfo!!.user)) {
            StatisticsUtil.report(
                78502730,
                "ExternalContact_myColleague_send",
                1
            )
        }
        checkChatPermission(Runnable { openMessageList() })
    }

    /**
     * Shows the restriction text with a single confirm button and no click handler.
     */
    fun showChatRestrictedDialog() {
        DialogUtil.showConfirm(
            WwUtil.getTopActivity(),
            WwUtil.getString(R.string.o8),
            null,
            WwUtil.getString(R.string.c0),
            null,
            null
        )
    }

    private fun showCloudServiceNotOpenDialog() {
        DialogUtil.showConfirm(
            WwUtil.getTopActivity(),
            WwUtil.getString(R.string.na),
            null,
            WwUtil.getString(R.string.c0),
            null,
            null
        )
    }

    private fun showCorpNotAllowOutFriendDialog() {
        DialogUtil.showConfirm(
            WwUtil.getTopActivity(),
            WwUtil.getString(R.string.oa),
            null,
            WwUtil.getString(R.string.c0),
            null,
            null
        )
    }

    /**
     * Checks run in order: member lookup, cloud service, corp policy, call interruption and the
     * financial VoIP switch. Any one of them can end the flow before the voice or video choice
     * sheet appears.
     */
    private fun startVoipCall() {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return
        val user = userInfo.user ?: return

        // isExternalCall starts as isSelfUser and, for other users, is replaced by comparing the
        // contact's corpId with the account's corpId.
        var isExternalCall = detailInfo.isSelfUser
        if (!detailInfo.isSelfUser) {
            try {
                // If this lookup throws, the error is logged and isExternalCall keeps its starting
                // value, which is false on this path.
                val temp = UserManager.get().getTemp(user)
                isExternalCall =
                    temp.corpId != MK.service(IAccount::class.java).corpId

                val checker = VoipManager.get()
                    .buildOnCheckOtherMemberDeletedCallback(WwUtil.getTopActivity(), 0)
                // A true result from the checker for an active member cancels the call here.
                if (temp.isActive && checker.check(temp, isExternalCall)) {
                    return
                }

            } catch (th: Exception) {
                LogUtil.error(tag, "doVoipCall", th.message)
            }
        }
        // For an external call the cloud-service check runs before the corp out-friend check, and
        // each has its own dialog.
        if (isExternalCall) {
            if (!IEnterpriseMgr.get().isCloudServiceOpenOutContact) {
                showCloudServiceNotOpenDialog()
                return
            }
        }
        if (isExternalCall &&
                !IEnterpriseMgr.get().isCorpAllowOutFriend) {
            showCorpNotAllowOutFriendDialog()
            return
        }
        // Returns silently when VoipManager reports that an exception should interrupt the
        // outgoing call.
        if (VoipManager.get().shouldExceptionInterruptOutCall(WwUtil.getTopActivity())) {
            return
        }
        if (ILaunch.get().isFinancialVoipClose()) {
            BaseDialogUtil.showMessageDialog(WwUtil.getTopActivity(),
                WwUtil.getString(R.string.o5), null,
                WwUtil.getString(R.string.c0),
                null, null)
            return
        }
        // Runs when the user picks an item from the sheet. A null item is ignored, and any item
        // other than VOICE starts a video call.
        val listener =
            CustomListDialog.ListItemClickListener { item: DialogListItem? ->
                if (item == null) return@ListItemClickListener
                val isVideo = item.itemId != DialogItemType.VOICE
                StatisticsUtil.reportItem(
                    SS.EmCountReportItem.SIGLE_PROFILE_FIRST_VOIP_CLICK, 1
                )
                // Holds exactly two ids, self first and then the peer. For example, [selfId,
                // userInfo.userId].
                val selectContactList = ArrayList<Long>()
                selectContactList.add(FeatureSwitch.getSelfUserId())
                selectContactList.add(userInfo.userId)
                Logger.verbose(
                    tag,
                    "mUserInfo.mId is", userInfo.userId,
                    "isWxUser", user.isWeixinXidUser()
                )
                // The call type is 2 for a Weixin xid user and 1 for others, and the call starts
                // only if the lock for that type is acquired.
                val callType =
                    if (user.isWeixinXidUser()) 2 else 1
                if (VoipManager.get().acquireLocked(callType)) {
                    VoipManager.get().outCall(
                        WwUtil.getTopActivity(), 99L,
                        VoipManager.get().genInviteType(
                            false, isVideo,
                            VoipUtil_EmRemoteCtrl.NO
                        ), false, selectContactList
                    )
                }
            }

        // Voice is always offered. Video is added only when the financial video switch is open for
        // this call's external or internal state.
        val items = mutableListOf<DialogListItem>()
        items.add(
            DialogListItem(
                WwUtil.getString(R.string.ja),
                DialogItemType.VOICE,
                R.drawable.r1,
                ColorStateList.valueOf(WwUtil.getColor(R.color.x))
            )
        )
        if (!ILaunch.get()
            .isFinancialVoipVideoClose(isExternalCall)) {
            items.add(
                DialogListItem(
                    WwUtil.getString(R.string.la),
                    DialogItemType.VIDEO,
                    R.drawable.q1,
                    ColorStateList.valueOf(WwUtil.getColor(R.color.x))
                )
            )
        }

        BaseDialogUtil.showBottomListDialog(
            WwUtil.getTopActivity(),
            items, 1, true,
            listener
        )
    }

    /**
     * Empty hook run first by configListFooterAll, so subclasses can set base footer fields.
     */
    open fun configListFooterBase(footerData: ContactFooterData) {}

    /**
     * Hidden departments and meeting-chain pages always hide the top area. Otherwise only search
     * modes 1 and 3 can show it, and any other mode hides it.
     */
    open fun configListFooterEnabled(footerData: ContactFooterData) {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return

        if (detailInfo.deptHidden ||
            isMeetingChain(detailInfo.mFromPage, detailInfo.circleEnabled)) {
            footerData.isTopVisible = false
        } else {
            // Example: mode 1 with canShowUserInfo false and friendComeType 3 shows the top area.
            // Mode 3 shows it only for friendComeType 1 with recommendContactSource 1 or 2.
            when (detailInfo.mSearchMode) {
                1 -> {
                    footerData.isTopVisible = if (canShowUserInfo(userInfo)) {
                        false
                    } else if (detailInfo.friendComeType == 2 ||
                        detailInfo.friendComeType == 3 ||
                        detailInfo.friendComeType == 4 ||
                        detailInfo.friendComeType == 126 ||
                        detailInfo.friendComeType == 109 ||
                        detailInfo.friendComeType == 184) {
                        true
                    } else {
                        false
                    }
                }
                3 -> {
                    footerData.isTopVisible =
                        if (detailInfo.friendComeType == 1 &&
                        detailInfo.userInfo != null &&
                        (userInfo.recommendContactSource == 1 ||
                                userInfo.recommendContactSource == 2)) {
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    footerData.isTopVisible = false
                }
            }
        }
    }

    /**
     * Picks the first button's text from the search mode, then applies overrides in a fixed order.
     * canShowUserInfo and remote users force it visible, and a meeting chain hides it last, so the
     * meeting chain always wins.
     */
    open fun configListFooterButton1(footerData: ContactFooterData) {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return
        val user = userInfo.user ?: return

        // Enabled by default; only modes 100 and 1/3 can turn it off below.
        footerData.isButton1Enable = true

        var button1Text = ""
        var button1Visible = false
        // For a hidden department the mode switch is skipped, and the button always shows the q8
        // text.
        if (!detailInfo.deptHidden) {
            LogUtil.info(
                tag, "configListFooterButton1 mUserContactAttribute",
                detailInfo.mSearchMode
            )
            when (detailInfo.mSearchMode) {
                // CA_Unknown
                0 -> {
                    LogUtil.info(tag, "configListFooterButton1 CA_Unknown")
                    button1Visible = false
                }
                // CA_Invite
                2 -> {
                    button1Text = WwUtil.getString(R.string.q5)
                    LogUtil.info(
                        tag, "configListFooterButton1 CA_Invite",
                        footerData.isButton1Enable
                    )
                    button1Visible = true
                }
                // CA_HAS_Added
                4 -> {
                    if (UserManager.get().isUserDeleted(userInfo.attr)) {
                        LogUtil.info(
                            tag, "configListFooterButton1 CA_HAS_Added isUserDeleted"
                        )
                        button1Text = WwUtil.getString(R.string.k5)
                    } else {
                        LogUtil.info(tag, "configListFooterButton1 CA_HAS_Added")
                        button1Text = WwUtil.getString(R.string.q8)
                    }
                    button1Visible = true
                }
                // CA_Apply
                100 -> {
                    button1Text = WwUtil.getString(R.string.x5)
                    // The button is disabled only when the contact is neither a circle nor a group
                    // friend and canAddFriend returns false.
                    if (!userInfo.isCircleFriend &&
                        !userInfo.isGroupFriend &&
                        !canAddFriend()
                    ) {
                        footerData.isButton1Enable = false
                    }
                    LogUtil.info(
                        tag, "configListFooterButton1 CA_Apply",
                        footerData.isButton1Enable
                    )
                    button1Visible = true
                }
                // CA_Add or CA_Recommend
                1, 3 -> {
                    if (isWechatStrangerCommunicableAsNormal(userInfo)) {
                        LogUtil.info(
                            tag,
                            "configListFooterButton1 CA_Add Or CA_Recommend isWechatStrangerCommunicableAsNormal"
                        )
                        button1Text = WwUtil.getString(R.string.q8)
                        button1Visible = false
                    } else {
                        button1Text = WwUtil.getString(R.string.o5)
                        if (shouldHideApplyButton(userInfo)) {
                            footerData.isButton1Enable = false
                        }
                        LogUtil.info(
                            tag, "configListFooterButton1 CA_Add Or CA_Recommend",
                            footerData.isButton1Enable
                        )
                        button1Visible = true
                    }

                    if (detailInfo.mParams?.isFromDocCard == true) {
                        if (UserInfo.isOtherCorpUser(user)) {
                            LogUtil.info(
                                tag,
                                "configListFooterButton1 CA_Add Or CA_Recommend isExternal"
                            )
                            button1Visible = false
                        }
                    }
                    // This writes circleEnabled on the shared detailInfo, so isMeetingChain
                    // becomes true. The button is then hidden below, and configListFooterEnabled
                    // hides the top area as well.
                    if (detailInfo.mParams?.fromPage == 2) {
                        if (!ContactNavigator.get().isFriendOrOtherContact(user)) {
                            detailInfo.setCircleEnabled(true)
                            LogUtil.info(
                                tag,
                                "configListFooterButton1 CA_Add Or CA_Recommend SCHEDULE_MEMBER_LIST"
                            )
                            button1Visible = false
                        }
                    }
                    LogUtil.info(
                        tag, "configListFooterButton1 CA_Add Or CA_Recommend",
                        button1Visible
                    )
                }
                else -> {
                    button1Visible = false
                }
            }
            // This override applies only when the department is not hidden, and it replaces
            // whatever text and visibility the mode switch chose.
            if (canShowUserInfo(userInfo)) {
                LogUtil.info(tag, "configListFooterButton1 isCurrentUserCircleCorpUser")
                button1Text = WwUtil.getString(R.string.q8)
                button1Visible = true
            }
        } else {
            LogUtil.info(tag, "configListFooterButton1 isLimitUserCanSendMessage")
            button1Text = WwUtil.getString(R.string.q8)
            button1Visible = true
        }
        if (isRemoteUser(detailInfo.userInfo?.user)) {
            LogUtil.info(tag, "configListFooterButton1 isCustomerServiceVidSafely")
            button1Text = WwUtil.getString(R.string.q8)
            button1Visible = true
        }
        if (isMeetingChain(detailInfo.mFromPage, detailInfo.circleEnabled)) {
            Logger.debug(
                tag,
                "configListFooterButton1 isFromMeetingNotChain",
                isMeetingChain(detailInfo.mFromPage, detailInfo.circleEnabled)
            )
            button1Visible = false
        }
        LogUtil.info(tag, "configListFooterButton1 isShowButton", button1Visible)

        // 8 is View.GONE and 0 is View.VISIBLE.
        footerData.button1Visibility = if (!button1Visible) {
            8
        } else {
            0
        }

        footerData.button1Text = button1Text
    }

    /**
     * Despite its name this sets the button3 fields. The button is visible only for work mates,
     * and workMateChecked picks between the x5 and o5 texts.
     */
    open fun configListFooterButton2(footerData: ContactFooterData) {
        val detailInfo = detailInfo ?: return
        footerData.button3Background = R.drawable.c

        var hasContacts = false
        val button2Text = if (detailInfo.userInfo != null && FriendsProvider.get()
                .isWorkMate(detailInfo.userInfo!!.user)) {
            hasContacts = true
            if (detailInfo.workMateChecked) {
                WwUtil.getString(R.string.x5)
            } else {
                WwUtil.getString(R.string.o5)
            }
        } else {
            WwUtil.getString(R.string.o5)
        }
        // Non-work-mates also receive the o5 text, but the button stays GONE for them.
        footerData.button3Visibility = if (!hasContacts) View.GONE else View.VISIBLE
        footerData.button3Text = button2Text
    }

    /**
     * Button 6 shows only when every condition holds. These include VoIP being on, the contact not
     * being the login user, the contact being added or one canShowUserInfo accepts, not deleted,
     * not cross-deploy, not blacklisted by userId, and financial VoIP open.
     */
    open fun configListFooterVoip(footerData: ContactFooterData) {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return

        footerData.button6Background = R.drawable.c

        val showVoice =
            WwUtil.isVoipEnabled() &&
                    FeatureSwitch.getLoginUserId() != userInfo.userId &&
                    !isAllowedUser(userInfo.user) &&
                    (detailInfo.mSearchMode == 4 ||
                            canShowUserInfo(userInfo)) &&
                    !UserManager.get().isUserDeleted(
                        userInfo.attr
                    ) &&
                    !userInfo.user.isCrossDeployUser &&
                    !ContactService.getService()
                        .IsContactInBlackList(userInfo.userId) &&
                    !ILaunch.get()
                        .isFinancialVoipClose(detailInfo.isSelfUser)
        // The text is set even when the button is hidden.
        footerData.button6Visibility = if (!showVoice) 8 else 0
        footerData.button6Text = WwUtil.getString(R.string.ka)
    }

    /**
     * True for source page 5 or whenever circleEnabled is set, including when
     * configListFooterButton1 set it during the same build.
     */
    fun isMeetingChain(fromPage: Int, isCircleEnabled: Boolean): Boolean =
        fromPage == 5 ||
                isCircleEnabled

    private fun isWechatStrangerCommunicableAsNormal(userInfo: UserInfo?): Boolean {
        return false
    }

    /**
     * The base hook must come first and VoIP second, because the bottom tip reads
     * button6Visibility as configListFooterVoip left it.
     */
    open fun configListFooterAll(footerData: ContactFooterData) {
        configListFooterBase(footerData)
        configListFooterVoip(footerData)
        // Becomes true as soon as either button 3 or button 6 is visible.
        footerData.isBottomTipEnable =
            footerData.button3Visibility == 0 || footerData.button6Visibility == 0
    }

    /**
     * Fills the center tip only for a user with a non-zero remoteId, and the blacklist lookup here
     * is keyed by remoteId.
     */
    fun configListFooterBlackList(footerData: ContactFooterData) {
        val userInfo = detailInfo?.userInfo ?: return

        if (userInfo.user != null && userInfo.remoteId != 0L) {
            // The text and icon are set even when the contact is not blacklisted; only the enable
            // flag depends on the lookup.
            footerData.isCenterTipEnable =
                ContactService.getService()
                    .IsContactInBlackList(userInfo.remoteId)
            footerData.centerTipText = WwUtil.getString(R.string.o1)
            footerData.centerTipIcon = WwUtil.getDrawable(R.drawable.s1)
        }
    }

    /**
     * Clears both link texts when a user is present and leaves them untouched otherwise.
     */
    fun configListFooterRightsInfo(footerData: ContactFooterData) {
        val detailInfo = detailInfo ?: return

        LogUtil.info(
            tag, "configListFooterRightsInfoTips",
            "mIsDepartmentHidden", detailInfo.deptHidden
        )

        if (detailInfo.userInfo?.user == null) {
            return
        }

        footerData.linkText1 = ""
        footerData.linkText2 = ""
    }

    /**
     * Cross-deploy users keep whatever authText is already set, and every other case clears it to
     * an empty string.
     */
    open fun configListFooterTips(footerData: ContactFooterData) {
        val detailInfo = detailInfo ?: return

        val user = detailInfo.userInfo?.user
        if (user != null && user.isCrossDeployUser) {
            return
        }
        footerData.authText = ""
    }

    /**
     * Null info returns false. Otherwise it mirrors the disable rule used for mode 100 in
     * configListFooterButton1.
     */
    open fun shouldHideApplyButton(friendInfo: UserInfo?): Boolean {
        return friendInfo != null && !friendInfo.isCircleFriend &&
                !friendInfo.isGroupFriend && !canAddFriend()
    }

    /**
     * Launches the add-verify screen, adding the optional operate extra param to the bundle as
     * protobuf-nano bytes.
     */
    open fun navigateFriendAddVerify(user: User?) {

        val detailInfo = detailInfo ?: return
        detailInfo.userInfo

        val bundle = Bundle()
        // The key is written only when operateExtraParam is non-null, so the receiving screen may
        // find it absent.
        detailInfo.operateExtraParam?.let {
            bundle.putByteArray(
                "extra_key_operate_extra_param", MessageNano.toByteArray(it)
            )
        }
        // The source argument is 2 for WeChat-recommended contacts and 0 otherwise. Any Throwable
        // raised by the launch is logged and swallowed.
        try {
            FriendsProvider.get().startFriendAddVerifyActivity(
                WwUtil.getTopActivity(),
                user,
                detailInfo.friendAddType,
                detailInfo.mSearchType,
                1,
                if (detailInfo.fromWechatRecommend) 2 else 0,
                bundle
            )
        } catch (th2: Throwable) {
            LogUtil.error(tag, "navAddVerifyForResult", th2.message)
        }
    }

    /**
     * Stateless singleton shared by every invite. On success it shows a toast with an icon and
     * writes -2 to WXEntryActivity.isSuccessFlag, and a non-zero code does nothing.
     */
    private object InviteFromWxCallback : InviteResultCallback {
        override fun onResult(errorCode: Int, result: Any?) {
            if (errorCode == 0) {
                ToastUtil.showWithIcon(WwUtil.getString(R.string.v5), R.drawable.e1)
                WXEntryActivity.isSuccessFlag = -2
            }
        }
    }

    /**
     * Shared no-op callback used when opening chat, so every start result is dropped.
     */
    private object EmptyResultCallback : StartChatCallback {
        override fun onResult(
            resultCode: Int,
            data: String?
        ) {}
    }
}

/*
 * Shows and edits the sharing permissions of a document, file or folder in the enterprise disk,
 * and writes them back to the disk service. onCreate reads the target from the launch intent,
 * hides every section and starts getPermission. For files and folders, getPermission first reads
 * the enterprise disk setting to decide whether a preview choice exists. processDataAndRefreshView
 * copies a ShareAuthMgrRsp into the activity's fields, builds the choice arrays, clamps the
 * default permissions to those choices and then shows the sections through setView. Child screens
 * for member lists, permission choice and security settings return through onActivityResult, which
 * updates the fields and redraws; leaving the screen calls save, which sends the whole current
 * state in one ShareAuthOp request and reprocesses its response.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.CommonMemberInfoView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.doccommon.model.TcntDocPermissionItem
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.model.api.IDocUtil
import com.tencent.wework.wedoc.model.api.IDocUtilManager
import com.tencent.wework.wedoc.utils.DocUtilFactory
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.model.User
import kotlin.jvm.JvmStatic
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.DensityUtil
import unnamed.FeatureSwitch
import unnamed.Logger
import unnamed.StringUtil
import unnamed.StringUtil3
import unnamed.ToastUtil2
import unnamed.UserManagerProvider

open class TcntDocPermissionMgrActivity : SuperActivity(), IDocUtilManager<IDocUtil>, TopBarView.OnButtonClickListener {
    /**
     * Values of mType, read from the TYPE intent extra; a missing extra reads as DOC because
     * onCreate uses 0 as the default.
     */
    object Type {
        const val DOC = 0
        const val FILE = 1
        const val DIR = 2
    }

    /**
     * Which default share scope is selected; processDataAndRefreshView derives it from the two
     * default permissions and updatePermission turns it back into internalAuth and externalAuth.
     */
    object PermissionMgrShareSettingType {
        const val MEMBER = 0
        const val COMPANY = 1
        const val EVERYONE = 2
    }

    /**
     * Space type copied from the response's spaceInfo, 0 when that is absent; setDocPermissionView
     * looks up the creator's name for type 2 and shows the space name for any other value.
     */
    private var mSpaceItemType = 0

    /**
     * Secure flag from the space's auth list, 0 when missing, widened to Long and passed unchanged
     * to the security setting screen.
     */
    private var mSecureFlag = 0L

    private var mDocType: Int? = null

    /**
     * Operation codes the server allows for the current user; processDataAndRefreshView replaces
     * the set on every response, and the codes 103 to 110 gate member editing, scope options and
     * security options.
     */
    private var mAllowOperations = HashSet<Int>()

    private var mSpaceInfo: QyDiskProto.SpaceItem? = null

    /**
     * Permission values offered in choosers, in display order, assigned in every branch of
     * processDataAndRefreshView. Every reader runs from a listener bound in setView, which runs
     * after this assignment, and the sections stay hidden until then, so the lateinit is set
     * before use.
     */
    private lateinit var mChoicePermission: IntArray

    /**
     * String resources parallel to mChoicePermission, one per choice at the same index;
     * mChoicePermissionTipResId follows the same indexing.
     */
    private lateinit var mChoicePermissionNameResId: IntArray

    private lateinit var mChoicePermissionTipResId: IntArray

    /**
     * Starts true and changes only when the disk setting request succeeds and parses; for
     * documents it is never fetched and stays true.
     */
    private var enableFilePreview = true

    /**
     * True when the response's internalAuth is not 255; sent back unchanged as enableCorpInternal,
     * and mAllowOutEnterprise likewise from externalAuth.
     */
    private var mAllowInEnterprise: Boolean = false
    private var mAllowOutEnterprise: Boolean = false
    private var mAllowOutEnterpriseAdmin: Boolean = false
    private var mAllowOutEnterpriseExpireDay: Int = 0 // 过期时间，单位：天
    private var mIsOutEnterpirseInBlankList: Boolean = false
    private var mEnableReadonlyAbility: Boolean = false
    private var mIsOnlyManagerAuth: Boolean = false

    /**
     * 255 in either default means that scope has no default permission, as the MEMBER setting
     * shows when saving.
     */
    private var mInEnterpriseDocPermission: Int = 0 // 企业内文档默认权限
    private var mOutEnterpriseDocPermission: Int = 0 // 企业外文档默认权限
    private var mShareRoomName: String = ""
    private var mWaterMaskEnable: Boolean = false

    private var mMemberEnable: Boolean = false
    private var mCompanyEnable: Boolean = false
    private var mEveryOneEnable: Boolean = false

    /**
     * The current user's own auth from the response; added members get it, clamped to the choices,
     * as their starting auth, and it is passed on to the member and security screens.
     */
    private var mSelfAuth: Int = 0

    /**
     * Member entries for the member view; cleared at the start of each setSelectedMembersDisplay
     * before the department lookup starts.
     */
    internal val memberList = ArrayList<TcntDocPermissionMemberInfo>()

    /**
     * Entries granted extra access, kept per kind: users here, then departments, group chats,
     * users from another corp and external users. Each list is refilled from a response, replaced
     * by the member list screen or appended to by the add screen, and all five are sent back by
     * updatePermission.
     */
    internal var mSelectedMembers: ArrayList<TcntDocPermissionItem> = arrayListOf<TcntDocPermissionItem>()
    private var mSelectedDeps: ArrayList<TcntDocPermissionItem> = arrayListOf<TcntDocPermissionItem>()
    private var mSelectedConv: ArrayList<TcntDocPermissionItem> = arrayListOf<TcntDocPermissionItem>()

    internal var mWxUsers: ArrayList<TcntDocPermissionItem> = arrayListOf<TcntDocPermissionItem>()
    internal var mExternalUsers: ArrayList<TcntDocPermissionItem> = arrayListOf<TcntDocPermissionItem>()
    /**
     * Starts from the CREATOR_ID extra and is overwritten by each response; selectMembers adds it
     * to the excluded user ids so the creator is not offered in the selector.
     */
    private var mCreatorVid: Long = 0

    private var mPermissionMgrShareSetting: Int = PermissionMgrShareSettingType.MEMBER
    private var mShowWaterMask: Boolean = false

    /**
     * Derived from allowOperations in processDataAndRefreshView; decides whether the add row is
     * shown and is passed to both member screens.
     */
    private var mAllowModifyMemberAuth: AllowModifyMemberAuth = AllowModifyMemberAuth.NONE

    /**
     * Set true after the member list screen returns and false after the add screen returns;
     * selects the wording of the no-notify dialog after a save.
     */
    private var isUpdateAuthBehavior = false

    internal var mDocId: String? = null
    internal var mFileId: String? = null
    internal var mType: Int = 0

    /**
     * Used as the tag for every log call in this class.
     */
    internal val logTag: String
        get() = "TcntDocPermissionMgrActivity"

    /**
     * Hides the five top-level sections; used before data arrives and when the target type is
     * unknown, so no listener that reads unset state can be reached.
     */
    internal fun allViewGone() {
        findViewById<View>(R.id.permission_mgr_share_setting_wrapper).visibility = View.GONE
        findViewById<View>(R.id.member_info).visibility = View.GONE
        findViewById<View>(R.id.member_add).visibility = View.GONE
        findViewById<View>(R.id.permission_mgr_security_setting).visibility = View.GONE
        findViewById<View>(R.id.permission_mgr_security_setting_tips).visibility = View.GONE
    }

    /**
     * Reverses allViewGone; called only at the end of processDataAndRefreshView, once all state
     * the sections read has been set.
     */
    private fun allViewVisible() {
        findViewById<View>(R.id.permission_mgr_share_setting_wrapper).visibility = View.VISIBLE
        findViewById<View>(R.id.member_info).visibility = View.VISIBLE
        findViewById<View>(R.id.member_add).visibility = View.VISIBLE
        findViewById<View>(R.id.permission_mgr_security_setting).visibility = View.VISIBLE
        findViewById<View>(R.id.permission_mgr_security_setting_tips).visibility = View.VISIBLE
    }

    /**
     * Both back paths, the top bar button and onBackClick, go through here, so the current state
     * is sent once per exit before the activity finishes.
     */
    private fun doBack() {
        save()
        finish()
    }

    /**
     * Collects item.id of each entry in order, keeping duplicates; a null list gives an empty
     * array. Example: entries with ids 5 and 9 give longArrayOf(5, 9).
     */
    internal fun getIds(data: ArrayList<TcntDocPermissionItem>?): LongArray {
        val ret = ArrayList<Long>()

        data?.run {
            forEach {
                ret.add(it.item.id)
            }
        }

        return ret.toLongArray()
    }

    /**
     * Files and folders need the preview flag before the permission request, because
     * processDataAndRefreshView builds the file choices from enableFilePreview; documents skip the
     * disk setting call.
     */
    private fun getPermission() {
        // Built before the branch so both paths run the same action; for files and folders it runs
        // inside the disk setting callback.
        val innerGetPermission = GetPermissionAction(this)

        when (mType) {
            Type.FILE, Type.DIR -> {
                // 获取企业空间硬盘配置
                QyDiskService.getService().FetchEnterpriseDiskSetting(object : ICommonResultDataISBsCallback {
                    override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
                        Logger.info(logTag, "getPermission FetchEnterpriseDiskSetting", errCode, errMsg)

                        // On a nonzero errCode or a parse failure enableFilePreview keeps its
                        // previous value, and the permission request below still runs.
                        if (errCode == 0) {
                            try {
                                val rsp = QyDiskProto.GetEnterpriseDiskSettingResp.parseFrom(data)
                                // The bit with value 2 in opflag turns preview on. Example: opflag
                                // 3 gives 3 and 2 = 2, so preview is on; opflag 1 gives 0, so it
                                // is off.
                                enableFilePreview = rsp.opflag.and(2) == 2
                            } catch (e: Exception) {
                                Logger.error(logTag, "FetchEnterpriseDiskSetting() Exception.", e)
                            }
                        }

                        // 向下执行
                        innerGetPermission.invoke()
                    }
                })
            }
            else -> {
                innerGetPermission.invoke()
            }
        }
    }

    /**
     * Button 1 is the back icon and button 2 the title text; onTopBarViewButtonClicked reacts only
     * to button 1.
     */
    private fun initTopBar() {
        findViewById<TopBarView>(R.id.top_bar).setButton(1,
                R.drawable.svg_topbar_icon_back,
                0)
        findViewById<TopBarView>(R.id.top_bar).setButton(2,
                0,
                R.string.tcnt_doc_permission_setting)
        findViewById<TopBarView>(R.id.top_bar).setOnButtonClickedListener(this)
    }

    /**
     * Rebuilds all state from one response, so it serves both the first load and the reply to a
     * save. The five member lists are cleared first, so entries from an earlier response never
     * survive.
     */
    internal fun processDataAndRefreshView(rsp: QyDiskProto.ShareAuthMgrRsp) {
        mSelectedMembers.clear()
        mSelectedDeps.clear()
        mSelectedConv.clear()
        mWxUsers.clear()
        mExternalUsers.clear()

        mCreatorVid = rsp.shareAuthInfo.createrVid
        // A value of 255 turns the matching scope off; the raw values are also kept below as the
        // two default permissions.
        mAllowOutEnterprise = rsp.shareAuthInfo.externalAuth != 255
        mAllowInEnterprise = rsp.shareAuthInfo.internalAuth != 255
        mInEnterpriseDocPermission = rsp.shareAuthInfo.internalAuth
        mOutEnterpriseDocPermission = rsp.shareAuthInfo.externalAuth
        mShowWaterMask = rsp.shareAuthInfo.showWaterMark
        mAllowOutEnterpriseAdmin = rsp.shareAuthInfo.enableCorpExternalAdmin
        mShareRoomName = StringUtil.utf8String(rsp.shareAuthInfo.spaceName)
        mWaterMaskEnable = rsp.shareAuthInfo.showWaterMarkAdmin
        mAllowOutEnterpriseExpireDay = rsp.shareAuthInfo.externalExpireDay
        mIsOutEnterpirseInBlankList = rsp.shareAuthInfo.inShareExternalWhiteList
        mEnableReadonlyAbility = rsp.shareAuthInfo.enableReadonlyAbility
        mIsOnlyManagerAuth = rsp.shareAuthInfo.isOnlyManagerAuth
        // A missing allowOperations array gives an empty set, which disables every operation-gated
        // option.
        mAllowOperations = HashSet(rsp.allowOperations?.toList() ?: arrayListOf())
        mSelfAuth = rsp.auth

        mSpaceInfo = rsp.spaceInfo
        mSpaceItemType = mSpaceInfo?.type ?: 0
        mSecureFlag = (mSpaceInfo?.authList?.secureFlag ?: 0).toLong()

        // The add-member text depends on the target type; FILE and any other value share the file
        // wording.
        var addResStr = when (mType) {
            Type.DOC -> WwUtil.getString(R.string.permission_mgr_add_member_doc)
            Type.DIR -> WwUtil.getString(R.string.permission_mgr_add_member_dir)
            else -> WwUtil.getString(R.string.permission_mgr_add_member_file)
        }

        // 只处理第一个非空的冲突列表
        rsp.conflictAuthList?.run conflictCheck@{
            // Lists are checked in the order users, departments, external users, group chats.
            // Within these run blocks this refers to the list being checked, and a null first
            // element is looked up as id 0.
            vidList?.run {
                if (size >= 1) {
                    UserManagerProvider.getUserManager()
                        .getUserByIdWithScene(longArrayOf(first()?.id ?: 0),
                                25,
                                if (mType == Type.DOC) mDocId else "0",
                                ConflictVidCallback(this, addResStr))
                    // The labelled return leaves the whole conflict check, so at most one lookup
                    // starts per response.
                    return@conflictCheck
                }
            }

            partyList?.run {
                if (size >= 1) {
                    ContactNavigator.get().getDepartmentManager()
                        .getDepartmentsByIds(longArrayOf(first()?.id ?: 0),
                                ConflictPartyCallback(this, addResStr))
                    return@conflictCheck
                }
            }

            externalVidList?.run {
                if (size >= 1) {
                    UserManagerProvider.getUserManager()
                        .getUserByIdWithScene(longArrayOf(first()?.id ?: 0),
                                25,
                                if (mType == Type.DOC) mDocId else "0",
                                ConflictExternalVidCallback(this, addResStr))
                    return@conflictCheck
                }
            }

            roomList?.run {
                if (size >= 1) {
                    UserManagerProvider.getUserManager()
                        .getUserByIdWithScene(longArrayOf(first()?.id ?: 0),
                                25,
                                if (mType == Type.DOC) mDocId else "0",
                                ConflictRoomCallback(this, addResStr))
                    return@conflictCheck
                }
            }
        }

        // Any of these arrays may be null, which leaves that kind empty after the clear above.
        rsp.shareAuthInfo.extraAuthList.vidList?.forEach {
            mSelectedMembers.add(TcntDocPermissionItem(it))
        }

        rsp.shareAuthInfo.extraAuthList.partyList?.forEach {
            mSelectedDeps.add(TcntDocPermissionItem(it))
        }

        rsp.shareAuthInfo.extraAuthList.roomList?.forEach {
            mSelectedConv.add(TcntDocPermissionItem(it))
        }

        rsp.shareAuthInfo.extraAuthList.wxList?.forEach {
            mWxUsers.add(TcntDocPermissionItem(it))
        }

        rsp.shareAuthInfo.extraAuthList.externalVidList?.forEach {
            mExternalUsers.add(TcntDocPermissionItem(it))
        }

        // Code 103 wins over 104; with neither, members cannot be added here and the add row is
        // hidden.
        mAllowModifyMemberAuth = if (mAllowOperations.contains(103)) {
            AllowModifyMemberAuth.ANY
        } else if (mAllowOperations.contains(104)) {
            AllowModifyMemberAuth.ONLY_ADDED_BY_OPERATOR
        } else {
            AllowModifyMemberAuth.NONE
        }

        // getSafePermission uses the first element as the fallback for most unknown values and the
        // last for 0 and 4, so the order in these arrays decides the fallback.
        when (mType) {
            Type.DOC -> {
                mChoicePermission = intArrayOf(
                        2, 1
                )

                mChoicePermissionNameResId = intArrayOf(
                        R.string.permission_mgr_share_enable_edit,
                        R.string.permission_mgr_share_enable_browser
                )

                mChoicePermissionTipResId = intArrayOf(
                        R.string.permission_mgr_select_permission_doc_edit_browser_tips,
                        R.string.permission_mgr_select_permission_doc_browser_tips
                )
            }
            else -> {
                // Without preview, files and folders offer only value 1, so every default and
                // every new member auth is clamped to 1.
                if (enableFilePreview) {
                    mChoicePermission = intArrayOf(
                            1, 4
                    )

                    mChoicePermissionNameResId = intArrayOf(
                            R.string.permission_mgr_share_enable_download,
                            R.string.permission_mgr_share_enable_preview
                    )

                    mChoicePermissionTipResId = intArrayOf(
                            R.string.permission_mgr_select_permission_file_download_preview_tips,
                            R.string.permission_mgr_select_permission_file_preview_tips
                    )
                } else {
                    mChoicePermission = intArrayOf(
                            1
                    )

                    mChoicePermissionNameResId = intArrayOf(
                            R.string.permission_mgr_share_enable_download
                    )

                    mChoicePermissionTipResId = intArrayOf(
                            R.string.permission_mgr_select_permission_file_only_browser_tips
                    )
                }
            }
        }

        // The wider scope wins: an external default other than 255 gives EVERYONE even when the
        // internal one is also set. Example: internal 1 and external 255 give COMPANY; both 255
        // give MEMBER.
        mPermissionMgrShareSetting = if (mOutEnterpriseDocPermission != 255) {
            PermissionMgrShareSettingType.EVERYONE
        } else if (mInEnterpriseDocPermission != 255) {
            PermissionMgrShareSettingType.COMPANY
        } else {
            PermissionMgrShareSettingType.MEMBER
        }

        // Each scope option is usable only when its operation code is allowed; a disabled option
        // keeps its checkbox disabled and gets no click listener.
        mMemberEnable = mAllowOperations.contains(105)
        mCompanyEnable = mAllowOperations.contains(106)
        mEveryOneEnable = mAllowOperations.contains(107)

        // 如果这里不安全，记录个日志，顺便转成安全值给UI层
        if (mCompanyEnable) {
            // Example for a document: an internal default of 3 is not in [2, 1], so it becomes 2;
            // for a file with preview, 2 becomes 1 and 0 becomes 4. A scope whose option is
            // disabled keeps its raw value.
            val safePermission = getSafePermission(mInEnterpriseDocPermission, mChoicePermission)
            if (safePermission != mInEnterpriseDocPermission) {
                Logger.debug(logTag, "processDataAndRefreshView mInEnterpriseDocPermission", safePermission,
                        mInEnterpriseDocPermission)
                mInEnterpriseDocPermission = safePermission
            }
        }
        if (mEveryOneEnable) {
            val safePermission = getSafePermission(mOutEnterpriseDocPermission, mChoicePermission)
            if (safePermission != mOutEnterpriseDocPermission) {
                Logger.debug(logTag, "processDataAndRefreshView mOutEnterpriseDocPermission", safePermission,
                        mOutEnterpriseDocPermission)
                mOutEnterpriseDocPermission = safePermission
            }
        }

        Logger.debug(logTag,
                "processDataAndRefreshView all",
                enableFilePreview,

                mMemberEnable,
                mCompanyEnable,
                mEveryOneEnable,

                mPermissionMgrShareSetting,
                mInEnterpriseDocPermission,
                mOutEnterpriseDocPermission,

                mIsOnlyManagerAuth,

                mSelfAuth,
                mAllowOperations.toString(),

                mSpaceItemType,
                mSecureFlag,
                mSpaceInfo?.createrVid ?: 0L)

        // Sections become visible only here, after the lateinit choice arrays and all fields are
        // set, and setView then binds the listeners that read them.
        allViewVisible()
        setView()
    }

    /**
     * Sends the full current state in one request; there is no partial update.
     */
    internal fun save() {
        updatePermission()
    }

    /**
     * Opens the contact selector with everything already granted passed in as ids: departments,
     * then users from all three user lists plus the creator, then group chats. The picks are
     * sorted into new lists and handed to the add screen under request code 7; the lists here
     * change only when that screen returns.
     */
    private fun selectMembers() {
        ContactSelectRouter.get()
            .openWedriveMemeberSelect(this,
                    getIds(mSelectedDeps),
                    getIds(mSelectedMembers)
                        .plus(getIds(mWxUsers))
                        .plus(getIds(mExternalUsers))
                        .plus(longArrayOf(mCreatorVid)),
                    getIds(mSelectedConv),
                    object : ContactSelectCallback2 {

                        override fun onSelectReulst(activity: Activity?, canceled: Boolean, data: Array<out IContactItem>?) {
                            if (!canceled) {
                                // 企业联系人
                                val displayUserInCorp = ArrayList<TcntDocPermissionItem>()

                                // 部门
                                val displayUserInvite = ArrayList<TcntDocPermissionItem>()
                                // 企业外联系人
                                val wxUsers = ArrayList<TcntDocPermissionItem>()
                                // 企业外用户
                                val externalUsers = ArrayList<TcntDocPermissionItem>()
                                val displayUserGroups = ArrayList<TcntDocPermissionItem>()

                                Logger.info(logTag, "select doc members size", data?.size)

                                data?.forEach {
                                    // Type 1 entries are users and type 2 entries go to the second
                                    // list; other types are ignored, and the group and external
                                    // lists stay empty here.
                                    when (it.type) {
                                        1 -> {
                                            val item = QyDiskProto.ShareAuthItem()
                                            item.id = it.itemId
                                            // New entries start at the user's own auth clamped to
                                            // the choices. Example: a document with mSelfAuth 3
                                            // gives 2, with mSelfAuth 1 gives 1.
                                            item.auth = getSafePermission(mSelfAuth,
                                                    mChoicePermission)
                                            item.fromVid = AccountProvider.get()
                                                .currentVid

                                            // Such users are skipped with a toast instead of being
                                            // added; users whose corpId differs from the current
                                            // corp go to the other-corp list, the rest to the
                                            // in-corp list.
                                            if (it.user.isWeixinXidUser) {
                                                ToastUtil2.show(WwUtil.getLocalizedText(
                                                        "\u4e0d\u652f\u6301\u6dfb\u52a0\u5916\u90e8\u8054\u7cfb\u4eba"), 0)
                                            } else {
                                                if (it.user.corpId != FeatureSwitch.getCorpId()) {
                                                    wxUsers.add(TcntDocPermissionItem(item))
                                                } else {
                                                    displayUserInCorp.add(TcntDocPermissionItem(item))
                                                }
                                            }
                                        }
                                        2 -> {
                                            val item = QyDiskProto.ShareAuthItem()
                                            item.id = it.itemId
                                            item.auth = getSafePermission(mSelfAuth,
                                                    mChoicePermission)
                                            item.fromVid = AccountProvider.get()
                                                .currentVid

                                            displayUserInvite.add(TcntDocPermissionItem(item))
                                        }
                                    }
                                }

                                val param = TcntDocPermissionMemberAddDisplayActivity.Param(
                                    displayUserInCorp,
                                    displayUserInvite,
                                    displayUserGroups,
                                    wxUsers,
                                    externalUsers,
                                    mType,
                                    mSelfAuth,
                                    mChoicePermission,
                                    mChoicePermissionNameResId,
                                    mChoicePermissionTipResId,
                                    mAllowModifyMemberAuth
                                )

                                val intent = TcntDocPermissionMemberAddDisplayActivity.obtainIntent(param,
                                        this@TcntDocPermissionMgrActivity)
                                // The result comes back through onActivityResult under request
                                // code 7, where the returned entries are appended.
                                WwUtil.startActivityForResult(this@TcntDocPermissionMgrActivity, 7, intent)

                                // Runs right after the add screen is started, before any result
                                // exists, using the lists as they are.
                                setSelectedMembersDisplay()
                            }
                        }

                    },
                    false,
                    1213)
    }

    /**
     * Fills the creation place, scope and security rows and binds their clicks; it reads state set
     * by processDataAndRefreshView and runs once per response through setView.
     */
    private fun setDocPermissionView() {
        // set title
        findViewById<CommonItemView>(R.id.permission_mgr_security_setting).setContentInfo(WwUtil.getString(
                R.string.permission_mgr_security_setting_title))

        // set create position
        findViewById<CommonItemView>(R.id.permission_mgr_create_position).setTitleSingleLine()
        // For space type 2 the creator's display name is fetched and set only when at least one
        // user comes back; a failed or empty lookup leaves the row as it was.
        if (mSpaceItemType == 2) {
            UserManagerProvider.getUserManager()
                .getUserByIdWithScene(longArrayOf(mSpaceInfo?.createrVid ?: 0),
                        25,
                        if (mType == Type.DOC) mDocId else "0",
                        object : IGetUserByIdCallback {
                            override fun onResult(errCode: Int, data: Array<out User>?) {
                                if (data != null && data.size > 0) {
                                    val selfDisplay = WwUtil.getFormatString(R.string.permission_mgr_create_position_self_description,
                                            data[0].displayName)
                                    findViewById<CommonItemView>(R.id.permission_mgr_create_position).setBlackTitleWithIcon(
                                            selfDisplay, R.drawable.permission_mgr_create_position_person)

                                }
                            }
                        })
        } else {
            val selfDisplay = WwUtil.getFormatString(R.string.permission_mgr_create_position_share_description,
                    StringUtil3.toDisplayString(mSpaceInfo?.name))

            findViewById<CommonItemView>(R.id.permission_mgr_create_position).setBlackTitleWithIcon(selfDisplay,
                    R.drawable.permission_mgr_create_position_person)
        }

        // Personal mode picks the team wording for the company option.
        findViewById<TextView>(R.id.permission_mgr_share_setting_company_content).apply {
            if (getDocUtil(null).isPersonalMode()) {
                text = WwUtil.getString(R.string.permission_mgr_share_setting_team_company_content)
            } else {
                text = WwUtil.getString(R.string.permission_mgr_share_setting_company_content)
            }
        }
        updateDocPermissionView()

        // Clicking an already checked option does nothing; otherwise the selected scope changes
        // and the section is redrawn. Nothing is sent until save.
        if (mMemberEnable) {
            // bind item click
            findViewById<LinearLayout>(R.id.permission_mgr_share_setting_member).setOnClickListener {
                val checkBox = findViewById<CheckBox>(R.id.permission_mgr_share_setting_member_checkbox)

                if (checkBox.isChecked) return@setOnClickListener

                // change state
                mPermissionMgrShareSetting = PermissionMgrShareSettingType.MEMBER

                //  refresh
                updateDocPermissionView()
            }
        }

        if (mCompanyEnable) {
            findViewById<LinearLayout>(R.id.permission_mgr_share_setting_company).setOnClickListener {
                val checkBox = findViewById<CheckBox>(R.id.permission_mgr_share_setting_company_checkbox)

                if (checkBox.isChecked) return@setOnClickListener

                // change state
                mPermissionMgrShareSetting = PermissionMgrShareSettingType.COMPANY

                //  refresh
                updateDocPermissionView()
            }
        }

        // set item click
        findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).setOnClickListener {
            // Only enabled scopes open the chooser. MEMBER passes this check, but
            // updateDocPermissionView shows this row only for COMPANY.
            when (mPermissionMgrShareSetting) {
                PermissionMgrShareSettingType.COMPANY -> {
                    if (!mCompanyEnable) return@setOnClickListener
                }
                PermissionMgrShareSettingType.EVERYONE -> {
                    if (!mEveryOneEnable) return@setOnClickListener
                }
            }

            // Picks the chooser title and the current default of the selected scope; MEMBER yields
            // 0 to 0.
            val (titleRes, oldPermission) = when (mPermissionMgrShareSetting) {
                PermissionMgrShareSettingType.COMPANY -> {
                    (if (getDocUtil(null).isPersonalMode()) {
                        R.string.permission_mgr_share_team_company_enable_doc_preview_and_download
                    } else {
                        R.string.permission_mgr_share_company_enable_doc_preview_and_download
                    }) to mInEnterpriseDocPermission
                }
                PermissionMgrShareSettingType.EVERYONE -> {
                    R.string.permission_mgr_share_everyone_enable_doc_preview_and_download to mOutEnterpriseDocPermission
                }
                else -> 0 to 0
            }

            // The choice arrays are rebuilt here with the same rules as in
            // processDataAndRefreshView instead of being read from the fields.
            val (choicePermission, choicePermissionNameResId, choicePermissionTipResId) = when (mType) {
                Type.DOC -> {
                    Triple(
                            intArrayOf(
                                    2, 1
                            ),
                            intArrayOf(
                                    R.string.permission_mgr_share_enable_edit,
                                    R.string.permission_mgr_share_enable_browser
                            ),
                            intArrayOf(
                                    R.string.permission_mgr_select_permission_doc_edit_browser_tips,
                                    R.string.permission_mgr_select_permission_doc_browser_tips
                            )
                    )
                }
                else -> {
                    if (enableFilePreview) {
                        Triple(
                                intArrayOf(
                                        1, 4
                                ),
                                intArrayOf(
                                        R.string.permission_mgr_share_enable_download,
                                        R.string.permission_mgr_share_enable_preview
                                ),
                                intArrayOf(
                                        R.string.permission_mgr_select_permission_file_download_preview_tips,
                                        R.string.permission_mgr_select_permission_file_preview_tips
                                )
                        )
                    } else {
                        Triple(
                                intArrayOf(
                                        1
                                ),
                                intArrayOf(
                                        R.string.permission_mgr_share_enable_download
                                ),
                                intArrayOf(
                                        R.string.permission_mgr_select_permission_file_only_browser_tips
                                )
                        )
                    }
                }
            }

            // The stored default is clamped before display, so an out-of-range value shows as its
            // fallback choice. The result returns under request code 16.
            val param = TcntDocPermissionSelectPermissionActivity.Param(
                WwUtil.getString(titleRes),
                getSafePermission(oldPermission, choicePermission),
                AllowModifyMemberAuth.ANY,
                0,
                mType,
                choicePermission,
                choicePermissionNameResId,
                choicePermissionTipResId
            )

            val intent = TcntDocPermissionSelectPermissionActivity.obtainIntent(param, this)
            // The expire days and whether to show the expiry tip travel as extras; the tip is
            // requested only under EVERYONE.
            intent.putExtra("extra_key_intent_data_expire_day", mAllowOutEnterpriseExpireDay)
            intent.putExtra("extra_key_intent_data_show_expire_day_tip",
                    mPermissionMgrShareSetting == PermissionMgrShareSettingType.EVERYONE)

            startActivityForResult(intent, 16)
        }

        // set security setting click listener
        findViewById<CommonItemView>(R.id.permission_mgr_security_setting).setOnClickListener {
            // Options are passed by position, three of them gated by operation codes 108, 110 and
            // 109. The browser flag is sent as the inverse of mEnableReadonlyAbility, and
            // onActivityResult inverts it back. The result returns under request code 18.
            val param = TcntDocPermissionSecuritySettingActivity.Param(
                    mAllowOperations.contains(108),
                    mShowWaterMask,
                    enableFilePreview && mType != Type.DIR,
                    mAllowOperations.contains(110),
                    !mEnableReadonlyAbility,
                    mType == Type.DOC,
                    mAllowOperations.contains(109),
                    mIsOnlyManagerAuth,
                    mSelfAuth,
                    mType,
                    mSecureFlag)

            startActivityForResult(TcntDocPermissionSecuritySettingActivity.obtainIntent(param, this), 18)
        }
    }

    /**
     * Clears memberList and starts a department lookup for the selected department ids; the
     * callback receives this activity and the flag saying whether the call follows a member
     * screen.
     */
    private fun setSelectedMembersDisplay(isFromSelectMemberPage: Boolean = false) {
        memberList.clear()

        Logger.info(logTag, "share room name", mShareRoomName)
        mSelectedConv.forEach { }

        ContactNavigator.get().getDepartmentManager()
            .getDepartmentsByIds(getIds(mSelectedDeps),
                    SetSelectedMembersDisplayCallback(this, isFromSelectMemberPage))
    }

    /**
     * Order: member rows, member display, scope section, security tips. All of them read response
     * state, so this runs only from processDataAndRefreshView.
     */
    private fun setView() {
        updateMemberItemView()
        setSelectedMembersDisplay()
        setDocPermissionView()
        updateSecuritySettingView()
    }

    /**
     * Redraws the scope section from mPermissionMgrShareSetting and the default permissions; it
     * can run many times per response, after each click or chooser result.
     */
    private fun updateDocPermissionView() {
        Logger.debug(logTag,
                "updateDocPermissionView",
                mType,
                mPermissionMgrShareSetting,
                mInEnterpriseDocPermission,
                mOutEnterpriseDocPermission)

        val memberCheckBox = findViewById<CheckBox>(R.id.permission_mgr_share_setting_member_checkbox)
        memberCheckBox.isEnabled = mMemberEnable

        val companyCheckBox = findViewById<CheckBox>(R.id.permission_mgr_share_setting_company_checkbox)
        companyCheckBox.isEnabled = mCompanyEnable

        // Any setting other than COMPANY, EVERYONE included, is drawn with the member box checked,
        // the permission row hidden and a 100 dp wrapper; COMPANY shows the row inside a 150 dp
        // wrapper.
        if (mPermissionMgrShareSetting != PermissionMgrShareSettingType.COMPANY) {
            memberCheckBox.isChecked = true
            companyCheckBox.isChecked = false

            findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).apply {
                visibility = View.GONE
            }

            // 调整设置区域高度
            findViewById<CommonItemView>(R.id.permission_mgr_share_setting_wrapper).layoutParams.height = DensityUtil.dp2px(
                    this, 100)
        } else {
            memberCheckBox.isChecked = false
            companyCheckBox.isChecked = true

            findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).apply {
                visibility = View.VISIBLE
            }

            if (mType == Type.DOC) {
                if (getDocUtil(null).isPersonalMode()) {
                    findViewById<CommonItemView>(
                            R.id.permission_mgr_share_company_or_everyone).setContentInfo(
                            WwUtil.getString(R.string.permission_mgr_share_team_company_enable_doc_preview_and_download))
                } else {
                    findViewById<CommonItemView>(
                            R.id.permission_mgr_share_company_or_everyone).setContentInfo(
                            WwUtil.getString(R.string.permission_mgr_share_company_enable_doc_preview_and_download))
                }

                // Documents show value 1 as browse and 2 or 3 as edit; any other value leaves the
                // right text empty.
                when (mInEnterpriseDocPermission) {
                    1 -> {
                        findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).setRightText(
                                WwUtil.getString(R.string.permission_mgr_share_enable_browser))
                    }
                    2, 3 -> {
                        findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).setRightText(
                                WwUtil.getString(R.string.permission_mgr_share_enable_edit))
                    }
                    else -> {
                        findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).setRightText("")
                    }
                }
            } else {
                if (mType == Type.FILE) {
                    if (getDocUtil(null).isPersonalMode()) {
                        findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).setContentInfo(
                                WwUtil.getString(R.string.permission_mgr_share_team_company_enable_file_preview_and_download))
                    } else {
                        findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).setContentInfo(
                                WwUtil.getString(R.string.permission_mgr_share_company_enable_file_preview_and_download))
                    }
                } else {
                    if (getDocUtil(null).isPersonalMode()) {
                        findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).setContentInfo(
                                WwUtil.getString(R.string.permission_mgr_share_team_company_enable_dir_preview_and_download))
                    } else {
                        findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).setContentInfo(
                                WwUtil.getString(R.string.permission_mgr_share_company_enable_dir_preview_and_download))
                    }
                }

                // Files and folders show 1 to 3 as download and 4 as preview; any other value
                // leaves the right text empty.
                when (mInEnterpriseDocPermission) {
                    1, 2, 3 -> {
                        findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).setRightText(
                                WwUtil.getString(R.string.permission_mgr_share_enable_download))
                    }
                    4 -> {
                        findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).setRightText(
                                WwUtil.getString(R.string.permission_mgr_share_enable_preview))
                    }
                    else -> {
                        findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).setRightText("")
                    }
                }
            }

            // The right icon type is 1 only when the company option is enabled.
            findViewById<CommonItemView>(R.id.permission_mgr_share_company_or_everyone).setRightIconType(
                    if (mCompanyEnable) 1 else 0)

            // 调整设置区域高度
            findViewById<CommonItemView>(R.id.permission_mgr_share_setting_wrapper).layoutParams.height = DensityUtil.dp2px(
                    this, 150)
        }
    }

    /**
     * Sets up the member summary and add rows. The summary opens the full member list screen with
     * all five lists under request code 8; the add row is shown only when members may be modified.
     */
    private fun updateMemberItemView() {
        findViewById<CommonMemberInfoView>(R.id.member_info).setTitle(WwUtil.getString(
                R.string.permission_mgr_share_setting_member_add_title))
        findViewById<CommonMemberInfoView>(R.id.member_info).setHeaderVisible(false)
        findViewById<CommonMemberInfoView>(R.id.member_info).setFooterVisible(true)
        findViewById<CommonMemberInfoView>(R.id.member_info).setSideViewVisible(true)
        findViewById<CommonMemberInfoView>(R.id.member_info).setSideMargin(false)
        findViewById<CommonMemberInfoView>(R.id.member_info).setShowMemberCount(false)

        findViewById<CommonMemberInfoView>(R.id.member_info).setOnClickListener {
            val param = TcntDocPermissionMemberDisplayActivity.Param(
                    mSelectedMembers,
                    mSelectedDeps,
                    mSelectedConv,
                    mWxUsers,
                    mExternalUsers,
                    if (mType == Type.DOC) mDocId else "0",
                    mType,
                    mSelfAuth,
                    mChoicePermission,
                    mChoicePermissionNameResId,
                    mChoicePermissionTipResId,
                    mAllowModifyMemberAuth
            )

            val intent = TcntDocPermissionMemberDisplayActivity.obtainIntent(param, this)

            WwUtil.startActivityForResult(this, 8, intent)
        }

        findViewById<CommonItemView>(R.id.member_add).setBlackTitleWithIcon(WwUtil.getString(
                R.string.permission_mgr_share_setting_member_add),
                R.drawable.friend_add_item_add_icon)

        // 能否编辑
        when (mAllowModifyMemberAuth) {
            AllowModifyMemberAuth.ANY, AllowModifyMemberAuth.ONLY_ADDED_BY_OPERATOR -> {
                findViewById<CommonItemView>(R.id.member_add).visibility = View.VISIBLE
                // ANY and ONLY_ADDED_BY_OPERATOR both open the selector; the difference is passed
                // on to the member screens.
                findViewById<CommonItemView>(R.id.member_add).setOnClickListener {
                    selectMembers()
                }
            }
            else -> {
                findViewById<CommonItemView>(R.id.member_add).visibility = View.GONE
            }
        }
    }

    /**
     * Builds one request of type 3 that replaces the whole share state: scope defaults, flags and
     * all five member lists. The target is the doc id for documents and the file id otherwise, as
     * UTF-8 bytes; a null id leaves the field null.
     */
    private fun updatePermission() {
        // make request
        val req = QyDiskProto.ShareAuthMgrReq()
        val shareAuthInfo = QyDiskProto.ShareAuthInfo()

        req.apply {
            type = 3
            corpId = AccountProvider.get().corpId
            vid = AccountProvider.get().vid

            when (mType) {
                Type.DOC -> {
                    docId = mDocId?.toByteArray(Charsets.UTF_8)
                }
                else -> {
                    fileId = mFileId?.toByteArray(Charsets.UTF_8)
                }
            }

            this.shareAuthInfo = shareAuthInfo
        }

        shareAuthInfo.apply {
            // 设置权限
            when (mPermissionMgrShareSetting) {
                PermissionMgrShareSettingType.MEMBER -> {
                    internalAuth = 255
                    externalAuth = 255
                }
                PermissionMgrShareSettingType.COMPANY -> {
                    internalAuth = mInEnterpriseDocPermission
                    externalAuth = 255
                }
                PermissionMgrShareSettingType.EVERYONE -> {
                    internalAuth = mOutEnterpriseDocPermission
                    externalAuth = mOutEnterpriseDocPermission
                }
            }

            // The allow flags go back as read from the last response; the other three reflect that
            // response or the security screen's result.
            enableCorpExternal = mAllowOutEnterprise
            enableCorpInternal = mAllowInEnterprise
            showWaterMark = mShowWaterMask
            enableReadonlyAbility = mEnableReadonlyAbility
            isOnlyManagerAuth = mIsOnlyManagerAuth

            // 指定人信息
            extraAuthList = QyDiskProto.ShareAuthList().apply {
                // party
                val partyAuth = ArrayList<QyDiskProto.ShareAuthItem>()
                mSelectedDeps.forEach {
                    // Only id and auth are copied into each entry; fromVid set when a member was
                    // added is not sent.
                    partyAuth.add(QyDiskProto.ShareAuthItem().apply {
                        id = it.item.id
                        auth = it.item.auth
                    })
                }
                // 真人
                val vidAuth = ArrayList<QyDiskProto.ShareAuthItem>()
                mSelectedMembers.forEach {
                    vidAuth.add(QyDiskProto.ShareAuthItem().apply {
                        id = it.item.id
                        auth = it.item.auth
                    })
                }
                // 企业外用户
                val externalVid = ArrayList<QyDiskProto.ShareAuthItem>()
                mExternalUsers.forEach {
                    externalVid.add(QyDiskProto.ShareAuthItem().apply {
                        id = it.item.id
                        auth = it.item.auth
                    })
                }

                // 微信
                val wxVid = ArrayList<QyDiskProto.ShareAuthItem>()
                mWxUsers.forEach {
                    wxVid.add(QyDiskProto.ShareAuthItem().apply {
                        id = it.item.id
                        auth = it.item.auth
                    })
                }

                // 群聊
                val roomAuth = ArrayList<QyDiskProto.ShareAuthItem>()
                mSelectedConv.forEach {
                    roomAuth.add(QyDiskProto.ShareAuthItem().apply {
                        id = it.item.id
                        auth = it.item.auth
                    })
                }

                // Each list becomes an array that is empty when the local list is empty, so a
                // cleared kind is sent as an empty list.
                partyList = partyAuth.toTypedArray()
                roomList = roomAuth.toTypedArray()
                vidList = vidAuth.toTypedArray()
                externalVidList = externalVid.toTypedArray()
                wxList = wxVid.toTypedArray()
            }
        }

        Logger.verbose(logTag, "req: ", req)

        // request
        QyDiskService.getService()
            .ShareAuthOp(req,
                    object : ICommonResultDataISBsCallback {
                        override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
                            // The response is parsed whatever errCode is; a parse failure is
                            // logged with errCode and leaves the state unchanged. On success the
                            // response is reprocessed, which clears and refills every list and
                            // redraws all sections.
                            try {
                                val rsp = QyDiskProto.ShareAuthMgrRsp.parseFrom(data)

                                // 使用返回结果初始化
                                processDataAndRefreshView(rsp)

                                // When the server reports that members were not notified, a dialog
                                // explains it, worded for a changed list or an added list
                                // according to isUpdateAuthBehavior.
                                if (!rsp.notifyMember) {
                                    val content = if (isUpdateAuthBehavior) R.string.enterprise_disk_security_no_notify_modify_tip else R.string.enterprise_disk_security_no_notify_add_tip

                                    BaseDialogUtil.showDialog(this@TcntDocPermissionMgrActivity,
                                            null,
                                            WwUtil.getString(content),
                                            WwUtil.getString(R.string.common_sure),
                                            null,
                                            NoNotifyCancelListener)
                                }
                            } catch (e: Exception) {
                                Logger.error(logTag, "updatePermission ShareAuthOp", errCode, e)
                            }
                        }
                    })
    }

    /**
     * Joins the tips for the enabled security options with the comma resource; each type checks a
     * different subset, and when none applies the text is cleared.
     */
    private fun updateSecuritySettingView() {
        val strArr = ArrayList<String>()

        when (mType) {
            Type.DOC -> {
                if (mShowWaterMask) strArr.run {
                    add(
                            WwUtil.getString(
                                    R.string.permission_mgr_security_setting_tips_watermark))
                }

                // The browser tip appears when the read-only ability is off.
                if (!mEnableReadonlyAbility) strArr.run {
                    add(
                            WwUtil.getString(
                                    R.string.permission_mgr_security_setting_tips_browser))
                }

                if (mIsOnlyManagerAuth) strArr.run {
                    add(WwUtil.getString(
                            R.string.permission_mgr_security_setting_tips_manager))
                }
            }
            Type.FILE -> {
                if (mShowWaterMask) strArr.run {
                    add(
                            WwUtil.getString(
                                    R.string.permission_mgr_security_setting_tips_watermark))
                }

                if (mIsOnlyManagerAuth) strArr.run {
                    add(WwUtil.getString(
                            R.string.permission_mgr_security_setting_tips_manager))
                }
            }
            Type.DIR -> {
                if (mIsOnlyManagerAuth) {
                    strArr.run {
                        add(WwUtil.getString(
                                R.string.permission_mgr_security_setting_tips_manager))
                    }
                }
            }
        }

        findViewById<ConfigurableTextView>(R.id.permission_mgr_security_setting_tips).apply {
            text = strArr.joinToString(WwUtil.getString(R.string.common_comma2))
        }
    }

    /**
     * Each branch is taken when either its request code or its result code matches, checked in the
     * order 16 or 17, 18 or 19, 8 or 9, 7 or 6, and the first match wins.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 16 || resultCode == 17) {
            val resultData = data?.getParcelableExtra<TcntDocPermissionSelectPermissionActivity.Param>("data")

            if (resultData != null) {
                // The chosen value goes to the default of the selected scope; under MEMBER it is
                // dropped.
                when (mPermissionMgrShareSetting) {
                    PermissionMgrShareSettingType.COMPANY -> {
                        mInEnterpriseDocPermission = resultData.permission
                    }
                    PermissionMgrShareSettingType.EVERYONE -> {
                        mOutEnterpriseDocPermission = resultData.permission
                    }
                }

                // update view
                updateDocPermissionView()
            }
        } else if (requestCode == 18 || resultCode == 19) {
            val resultData = data?.getParcelableExtra<TcntDocPermissionSecuritySettingActivity.Param>("data")

            if (resultData != null) {
                mShowWaterMask = resultData.watermark
                // browser is stored inverted, matching how it was sent.
                mEnableReadonlyAbility = !resultData.browser
                mIsOnlyManagerAuth = resultData.manager
            }

            // The tips are redrawn even when no data came back.
            updateSecuritySettingView()
        } else if (requestCode == 8 || resultCode == 9) {
            val resultData = data?.getParcelableExtra<TcntDocPermissionMemberDisplayActivity.Param>("data")

            // Set before the null check, so it changes even when the screen returns no data.
            isUpdateAuthBehavior = true

            if (resultData != null) {
                // The member list screen returns complete lists, so each one replaces the current
                // list.
                mSelectedMembers = resultData.selectedUsers
                mSelectedDeps = resultData.selectedDeps
                mSelectedConv = resultData.selectedGroupConv
                mWxUsers = resultData.wxUsers
                mExternalUsers = resultData.externalUsers

                setSelectedMembersDisplay(true)
            }
        } else if (requestCode == 7 || resultCode == 6) {
            val resultData = data?.getParcelableExtra<TcntDocPermissionMemberAddDisplayActivity.Param>("data")

            isUpdateAuthBehavior = false

            if (resultData != null) {
                // The add screen returns only new entries, which are appended; group chats are not
                // taken from its result.
                mSelectedMembers.addAll(resultData.selectedUsers)
                mSelectedDeps.addAll(resultData.selectedDeps)
                mWxUsers.addAll(resultData.wxUsers)
                mExternalUsers.addAll(resultData.externalUsers)

                setSelectedMembersDisplay(true)
            }
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        doBack()
    }

    /**
     * Every section stays hidden until a response is processed. An unknown type returns before the
     * top bar is set up; without network nothing is requested and the sections stay hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tcnt_doc_permission_mgr_activity_new)

        mType = intent.getIntExtra(TYPE, 0)

        when (mType) {
            Type.DOC -> {
                mDocId = intent.getStringExtra(DOC_ID)
                // DOC_TYPE defaults to 0 when the extra is missing.
                mDocType = intent.getIntExtra(DOC_TYPE, 0)
            }
            Type.FILE, Type.DIR -> {
                mFileId = intent.getStringExtra(FILE_ID)
            }
            else -> {
                Logger.warn(logTag, "onCreate failed", mType)
                allViewGone()
                return
            }
        }

        // 0 when the extra is missing; the first response replaces it.
        mCreatorVid = intent.getLongExtra(CREATOR_ID, 0)

        initTopBar()

        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showWithIcon(getString(R.string.tcnt_doc_no_network), R.drawable.tcnt_doc_error)
            allViewGone()
        } else {
            allViewGone()
            getPermission()

            // One exposure event is reported per open, named by the target type.
            when (mType) {
                Type.DOC -> {
                    // 文档
                    SS.report(79505456, "wedrive_file_permission_exposure_doc", 1)
                }
                Type.FILE -> {
                    // 文件
                    SS.report(79505456, "wedrive_file_permission_exposure_file", 1)
                }
                Type.DIR -> {
                    // 文件夹
                    SS.report(79505456, "wedrive_file_permission_exposure_folder", 1)
                }
            }
        }
    }

    override fun onTopBarViewButtonClicked(v: View?, which: Int) {
        when (which) {
            1 -> {
                doBack()
            }
        }
    }

    /**
     * Returns the util from DocUtilFactory.getTnctDocUtil whatever docUrl is.
     */
    override fun getDocUtil(docUrl: String?): IDocUtil {
        return DocUtilFactory.getTnctDocUtil()
    }

    companion object {
        private const val LOG_TAG = "TcntDocPermissionMgrActivity"

        private const val TYPE = "TYPE"
        private const val DOC_ID = "DOC_ID"
        private const val FILE_ID = "FILE_ID"
        private const val CREATOR_ID = "CREATOR_ID"
        private const val DOC_TYPE = "DOC_TYPE"

        @JvmStatic
        fun start(context: Context, docId: String, creatorVid: Long, docType: Int) {
            val intent = Intent(context, TcntDocPermissionMgrActivity::class.java)
            intent.putExtra(TYPE, Type.DOC)
            intent.putExtra(DOC_ID, docId)
            intent.putExtra(CREATOR_ID, creatorVid)
            intent.putExtra(DOC_TYPE, docType)
            WwUtil.startActivity(intent)
        }

        @JvmStatic
        fun startWithFileId(context: Context, fileId: String, creatorVid: Long, type: Int) {
            val intent = Intent(context, TcntDocPermissionMgrActivity::class.java)
            intent.putExtra(TYPE, type)
            intent.putExtra(FILE_ID, fileId)
            intent.putExtra(CREATOR_ID, creatorVid)
            WwUtil.startActivity(intent)
        }

        @JvmStatic
        fun getSafePermission(permission: Int, choicePermission: IntArray, selfAuth: Int? = null): Int {
            var safePermission = if (choicePermission.contains(permission)) {
                permission
            } else {
                if (permission == 0 || permission == 4) {
                    choicePermission.last()
                } else {
                    choicePermission.first()
                }
            }

            // A lower selfAuth acts as a ceiling and is itself clamped. Example: choices [2, 1],
            // permission 2 and selfAuth 1 give 1; choices [1, 4], permission 4 and selfAuth 1 also
            // give 1.
            if (selfAuth != null && selfAuth< safePermission) {
                safePermission = getSafePermission(selfAuth, choicePermission, null)
            }

            return safePermission
        }

        /**
         * Ranks 4 below 1, 2 and 3, keeps 1 to 3 in order and ranks any other value lowest, then
         * returns -1, 0 or 1. Example: (4, 1) ranks 1 against 2 and returns -1; (0, 7) ranks both
         * 0 and returns 0.
         */
        fun compareFilePermission(permission1: Int, permission2: Int): Int {
            if (permission1 == permission2) return 0

            val realPermission1 = when (permission1) {
                1, 2, 3 -> {
                    permission1 + 1
                }
                4 -> {
                    1
                }
                else -> {
                    0
                }
            }

            val realPermission2 = when (permission2) {
                1, 2, 3 -> {
                    permission2 + 1
                }
                4 -> {
                    1
                }
                else -> {
                    0
                }
            }

            if (realPermission1 == realPermission2) return 0

            return if (realPermission1 > realPermission2) {
                1
            } else {
                -1
            }
        }

        /**
         * Only 1 to 3 keep their value and anything else ranks 0. Example: (3, 1) returns 1; (4,
         * 0) returns 0 because both rank 0.
         */
        fun compareDocPermission(permission1: Int, permission2: Int): Int {
            if (permission1 == permission2) return 0

            val realPermission1 = when (permission1) {
                1, 2, 3 -> {
                    permission1
                }
                else -> {
                    0
                }
            }

            val realPermission2 = when (permission2) {
                1, 2, 3 -> {
                    permission2
                }
                else -> {
                    0
                }
            }

            if (realPermission1 == realPermission2) return 0

            return if (realPermission1 > realPermission2) {
                1
            } else {
                -1
            }
        }
    }

    /**
     * Member entry for CommonMemberInfoView; type 2 gets the group default avatar, any other type
     * the contact default.
     */
    class TcntDocPermissionMemberInfo(val photo: String, val name: String, val type: Int) : CommonMemberInfoView.MemberInfo {
        override fun getDefaultPhotoRes(): Int = if (type == 2) {
            R.drawable.contact_group_avatar_default
        } else {
            R.drawable.contact_avatar_default
        }

        override fun getDisplayName(): String = name

        override fun getPhotoUrl(): String = photo
    }
}

/*
 * Shows the viewers of a cloud live broadcast as a list and lets the anchor act on each one. The
 * list base class loads data through the view model from initViewModel, using the holder from
 * refreshParam. createCells then turns each watcher into an AudienceCell row and reports the total
 * to the host through AudienceCountListener. Each row's right icon opens either the anchor-ops
 * profile sheet or a local operation dialog, depending on a feature switch. Dialog choices lead to
 * a mic invitation, a comment revoke or grant, or a kick request sent through GroupLiveService.
 * Results come back on callbacks that update the adapter: a kick removes its cell and re-reports
 * the count from adapter.itemCount, and a comment change updates the engine's flag and redraws
 * every row.
 */
package com.tencent.wework.cloudlive.controller

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.google.protobuf.nano.MessageNano
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.cloudlive.AudienceModel
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.login.api.IAccount
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.CloudLiveAudience
import unnamed.ColorRes5
import unnamed.DialogListItem
import unnamed.DrawableRes5
import unnamed.EnterpriseMgrProvider
import unnamed.FeatureSwitch2
import unnamed.FlavorState
import unnamed.FlavorViewModel
import unnamed.FragmentLauncher
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.LiveAnchorOpHelper
import unnamed.LiveCategoryText
import unnamed.LiveOnlineRspHolder
import unnamed.LiveVideoEngine
import unnamed.Logger3
import unnamed.StringRes6
import unnamed.StringUtil
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.Utf8Kt
import unnamed.ViewCacheHolder
import unnamed.AccountProvider

class CloudLiveAudienceListFragment : EasyListFragment<LiveOnlineRspHolder, FlavorState>() {
    /**
     * Implemented by the host context. It receives the server total after each load, and the
     * adapter's item count after a row is removed by a kick.
     */
    interface AudienceCountListener {
        fun onAudienceCountChanged(count: Int)
    }

    companion object {
        const val TAG = "CloudLiveAudienceListFragment"
    }

    /**
     * Despite its name, this holds the count listener, not a Context. It stays null when the host
     * does not implement AudienceCountListener, and every count report is then skipped.
     */
    var mContext: AudienceCountListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AudienceCountListener) {
            mContext = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes5.cloudlive_listfragment_audience, container, false)
    }

    /**
     * Every refresh passes a holder wrapping null; what is loaded is decided by the view model.
     */
    override fun refreshParam(): LiveOnlineRspHolder {
        return LiveOnlineRspHolder(null)
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // The inherited top bar is set up by super first and then hidden, so the fragment shows no
        // title bar of its own.
        topBarView.visibility = View.GONE
    }

    /**
     * Left empty so the base class adds no row dividers.
     */
    override fun initDivider() {}

    override fun initViewModel(): EasyViewModel<LiveOnlineRspHolder, FlavorState> {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes and repeated calls return the same instance.
        return ViewModelProviders.of(this).get(FlavorViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // Runs after the base initialization so the empty-state cell gets this screen's text.
        refreshEmptyCell()
    }

    /**
     * When onlineRsp is null, the list is empty and the listener is not called. The reported count
     * is the response's total, not watchers.size: a response with total 120 and 50 watchers shows
     * 50 rows and reports 120. isLoadMore is not read, so each call builds rows from the current
     * response only.
     */
    override fun createCells(data: FlavorState, isLoadMore: Boolean): MutableList<BaseCell<*>> {
        data.onlineRsp?.let {
            mContext?.onAudienceCountChanged(it.total)
            return it.watchers.map { item -> AudienceCell(CloudLiveAudience(item)) }.toMutableList()
        }
        return mutableListOf()
    }

    /**
     * One row per watcher. Row views are reused, so each property this binder touches is set in
     * both branches of its condition; otherwise a recycled row would keep the previous watcher's
     * job line, name suffix or forbidden icon.
     */
    inner class AudienceCell(data: CloudLiveAudience) : BaseCell<CloudLiveAudience>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutRes5.cloudlive_item_watching, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val view = viewHolder.itemView
            view.findViewById<PhotoImageView>(IdRes3.avatar).setContact(data.watcher.profile.iconurl.toUtf8String())
            // The job line starts hidden. Only the same-corp branch outside personal mode shows it
            // again.
            val tvJob: EmojiconTextView = view.findViewById(IdRes3.tv_detail)
            tvJob.visibility = View.GONE
            // realName wins over name whenever it has any bytes. This is the same rule
            // getDisplayName applies for the dialogs.
            var name = data.watcher.profile.name.toUtf8String()
            if (data.watcher.profile.realName.size > 0) {
                name = data.watcher.profile.realName.toUtf8String()
                view.findViewById<TextView>(IdRes3.tv_name).text = data.watcher.profile.realName.toUtf8String()
            }
            Logger3.log(TAG, "OnlineReaderCell()", data.watcher.type, name, data.watcher.profile.corpid)

            // Type 2 watchers get a suffix after the name: the separator plus the device tip, in
            // the device tip colour at 0.8 scale. Cross-corp handling and the job line are skipped
            // for them.
            if (data.watcher.type == 2) {
                val deviceTip = TextUtils.concat(
                    WwUtil.getString(StringRes6.tip_separator),
                    WwUtil.getString(StringRes6.device_tip)
                )

                view.findViewById<TextView>(IdRes3.tv_name).text = StringUtil.appendTip(
                    name, deviceTip, WwUtil.getColor(ColorRes5.device_tip_color), 0.8f
                )
            } else {
                val mgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
                if (mgr.isCurrentPersonalModeCorp()) {
                    // takeIf turns 0 into null. A non-zero personalWorkType shows the plain name,
                    // while 0 goes through bindNameView and its cross-corp check.
                    val type = data.watcher.profile.personalWorkType.takeIf { it != 0 }
                    if (type != null) {
                        view.findViewById<TextView>(IdRes3.tv_name).text = name
                    } else {
                        bindNameView(data, name, view)
                    }
                } else {
                    bindNameView(data, name, view)
                    if (!isCrossCorp(data)) {
                        // The job bytes are decoded, and an empty result counts as no job, so the
                        // line stays hidden.
                        val job: String? = data.watcher.profile.job?.let { Utf8Kt.toUtf8StringAlt(it) }?.takeIf { it.isNotEmpty() }
                        if (job != null) {
                            tvJob.visibility = View.VISIBLE
                            tvJob.text = job
                        }
                    }
                }
            }

            // The camera and mic indicators are drawn only when anchor ops are enabled. The
            // watcher id goes to isUserMediaOn as a string; true drives videoImg and false drives
            // audioImg.
            if (FeatureSwitch2.isAnchorOpsEnabled(true)) {
                if (LiveVideoEngine.getInstance().isUserMediaOn(data.watcher.id.toString(), true)) {
                    view.findViewById<ImageView>(IdRes3.videoImg).visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView>(IdRes3.videoImg).visibility = View.GONE
                }
                if (LiveVideoEngine.getInstance().isUserMediaOn(data.watcher.id.toString(), false)) {
                    view.findViewById<ImageView>(IdRes3.audioImg).visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView>(IdRes3.audioImg).visibility = View.GONE
                }
            }

            // The forbidden icon is drawn at the end of the name. Otherwise all compound drawables
            // are cleared so a recycled row drops an old icon.
            if (LiveVideoEngine.getInstance().isMemberForbiddenComment(data.watcher.id)) {
                view.findViewById<TextView>(IdRes3.tv_name).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableRes5.comment_forbidden_icon,
                    0
                )
            } else {
                view.findViewById<TextView>(IdRes3.tv_name).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }

            view.findViewById<ImageView>(IdRes3.right_icon).visibility = View.VISIBLE
            // The switch is read when the icon is clicked, not when the row is bound. Both paths
            // get this cell so their callbacks can remove or redraw it.
            view.findViewById<ImageView>(IdRes3.right_icon).setOnClickListener {
                if (FeatureSwitch2.isAnchorOpsEnabled(true)) {
                    showProfile(data.watcher, this@AudienceCell)
                } else {
                    showOperationDialog(data.watcher, this@AudienceCell)
                }
            }
        }
    }

    /**
     * A cross-corp watcher gets a corp-name suffix in the corp tip colour only when corpName is
     * not blank. Otherwise, and for same-corp watchers, the plain name is set.
     */
    fun bindNameView(data: CloudLiveAudience, name: String, view: View) {
        if (isCrossCorp(data)) {
            val corpName = ""
            if (!StringUtils3.isBlankString(corpName)) {
                val deviceTip = TextUtils.concat(WwUtil.getString(StringRes6.tip_separator), corpName)
                view.findViewById<TextView>(IdRes3.tv_name).text = StringUtil.appendTip(
                    name, deviceTip, WwUtil.getColor(ColorRes5.corp_tip_color), 0.8f
                )
            } else {
                view.findViewById<TextView>(IdRes3.tv_name).text = name
            }
        } else {
            view.findViewById<TextView>(IdRes3.tv_name).text = name
        }
    }

    /**
     * Item ids are dispatched in onListItemClick: 1 revokes comments, 2 grants them, 3 opens the
     * kick confirmation and 4 invites to the mic. Items appear in this order: the optional mic
     * invite, the optional comment toggle, then the kick item, which is always present.
     */
    fun showOperationDialog(watcher: GroupliveCgi.Watcher, cell: AudienceCell) {
        val items: MutableList<DialogListItem> = ArrayList()
        val config = LiveVideoEngine.getInstance().getLivingConfig()
        // The invite item is added only when all three checks pass: the living config's
        // abilityFlag is positive (a null config counts as 0), the watcher's mic status is 0, and
        // the stream is ready.
        if ((config?.abilityFlag ?: 0) > 0 &&
            LiveVideoEngine.getInstance().getMicStatus(watcher.id) == 0 &&
            LiveVideoEngine.getInstance().isStreamReady()
        ) {
            if (FeatureSwitch2.isCategoryTextEnabled(true)) {
                items.add(
                    DialogListItem(
                        LiveCategoryText.getCategoryText(
                            true, StringRes6.invite_mic_category
                        ), 4
                    )
                )
            } else {
                items.add(
                    DialogListItem(
                        WwUtil.getFormattedString(
                            StringRes6.invite_mic,
                            getDisplayName(watcher)
                        ), 4
                    )
                )
            }
        }
        // When isCommentForbidden() is true, no comment item is added. Otherwise the item offered
        // is the opposite of the watcher's state: grant (2) if they are forbidden, revoke (1) if
        // not.
        if (!LiveVideoEngine.getInstance().isCommentForbidden()) {
            if (LiveVideoEngine.getInstance().isMemberForbiddenComment(watcher.id)) {
                items.add(DialogListItem(WwUtil.getString(StringRes6.grant_comment), 2))
            } else {
                items.add(DialogListItem(WwUtil.getString(StringRes6.revoke_comment), 1))
            }
        }
        // Only the label changes with the scene; the id stays 3. Tertiary is checked first, so it
        // wins when both switches are on.
        if (FeatureSwitch2.isTertiaryScene(true)) {
            items.add(DialogListItem(WwUtil.getString(StringRes6.kick_item_tertiary), 3))
        } else if (FeatureSwitch2.isSecondaryScene(true)) {
            items.add(DialogListItem(WwUtil.getString(StringRes6.kick_item_secondary), 3))
        } else {
            items.add(DialogListItem(WwUtil.getString(StringRes6.kick_item), 3))
        }
        BaseDialogUtil.showListDialog(
            activity,
            null,
            items,
            object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(item: DialogListItem) {
                    when (item.itemId) {
                        1 -> revokeCommentAuth(watcher, cell)
                        2 -> grantCommentAuth(watcher, cell)
                        3 -> showKickDialog(watcher, cell)
                        4 -> controlMic(watcher, cell)
                    }
                }

            }
        )
    }

    fun showProfile(
        watcher: GroupliveCgi.Watcher,
        cell: AudienceCell,
    ) {
        // The profile is serialized to bytes for AudienceModel. The watcher id is passed both as a
        // string and as a number.
        val audienceModel = AudienceModel(
            MessageNano.toByteArray(watcher.profile),
            watcher.id.toString(), watcher.id, watcher.type
        )
        LiveAnchorOpHelper.showAudienceOps(
            activity!!,
            audienceModel,
            object : FragmentLauncher {
                override fun launch(activity: FragmentActivity, hasKickedOff: Int) {
                    // A value of 8 removes this row and reports the adapter's new item count. Any
                    // other value redraws every row so the media and forbidden indicators are read
                    // again.
                    if (hasKickedOff == 8) {
                        adapter.removeCell(cell)
                        mContext?.onAudienceCountChanged(adapter.itemCount)
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        )
    }

    /**
     * Prefers realName when it is non-empty and falls back to name. The binder uses the same rule.
     */
    fun getDisplayName(watcher: GroupliveCgi.Watcher): String {
        var name = watcher.profile.name.toUtf8String()
        if (watcher.profile.realName.size > 0) {
            name = watcher.profile.realName.toUtf8String()
        }
        return name
    }

    /**
     * The request carries the engine's current living id and the watcher id. The cell is removed
     * only when code is 0; subCode is logged but not checked.
     */
    fun kickOutAudience(watcher: GroupliveCgi.Watcher, cell: AudienceCell) {
        val req = GroupliveCgi.KickOffReq()
        req.livingId = LiveVideoEngine.getInstance().getLivingId()
        req.userId = watcher.id

        Logger3.log(
            TAG,
            "handleKickoutAudience()",
            req.livingId,
            req.userId
        )

        GroupLiveService.getGroupLiveService().KickOffAudience(
            req,
            object : GroupLiveService.IKickOffRspCallback {
                override fun onResult(code: Int, subCode: Int, msg: String, kickOffRsp: GroupliveCgi.KickOffRsp?) {
                    Logger3.log(
                        TAG,
                        "handleKickoutAudience()->KickOffAudience->onResult:",
                        code, subCode, msg
                    )
                    if (code == 0) {
                        ToastUtil2.show(WwUtil.getString(StringRes6.kick_success))
                        adapter.removeCell(cell)
                        // The count reported here is the adapter's item count after the removal,
                        // not the server total that createCells reported.
                        mContext?.onAudienceCountChanged(adapter.itemCount)
                    } else {
                        ToastUtil2.show(WwUtil.getString(StringRes6.operation_failed))
                    }
                }
            }
        )
    }

    /**
     * Revoking needs confirmation, while granting goes straight to setCommentAuth. Only the
     * positive button sends the request; cancelling does nothing.
     */
    fun revokeCommentAuth(watcher: GroupliveCgi.Watcher, cell: AudienceCell) {
        BaseDialogUtil.showMessageDialog(
            activity,
            WwUtil.getFormattedString(
                StringRes6.revoke_comment_title,
                getDisplayName(watcher)
            ),
            WwUtil.getString(StringRes6.revoke_comment_message),
            WwUtil.getString(StringRes6.revoke_comment_confirm),
            WwUtil.getString(StringRes6.cancel),
            DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    setCommentAuth(watcher, false, cell)
                }
            }
        )
    }

    /**
     * Title and message follow the same scene order: primary first, then secondary, then the
     * default. This differs from the dialog list labels, which check tertiary before secondary.
     * Only the positive button leads to kickOutAudience.
     */
    fun showKickDialog(watcher: GroupliveCgi.Watcher, cell: AudienceCell) {
        BaseDialogUtil.showMessageDialog(
            activity,
            if (FeatureSwitch2.isPrimaryScene(true)) {
                WwUtil.getFormattedString(
                    StringRes6.kick_title_primary,
                    getDisplayName(watcher)
                )
            } else if (FeatureSwitch2.isSecondaryScene(true)) {
                WwUtil.getFormattedString(
                    StringRes6.kick_title_secondary,
                    getDisplayName(watcher)
                )
            } else {
                WwUtil.getFormattedString(
                    StringRes6.kick_title,
                    getDisplayName(watcher)
                )
            },
            if (FeatureSwitch2.isPrimaryScene(true)) {
                WwUtil.getFormattedString(
                    StringRes6.kick_message_primary,
                    getDisplayName(watcher)
                )
            } else if (FeatureSwitch2.isSecondaryScene(true)) {
                WwUtil.getFormattedString(
                    StringRes6.kick_message_secondary,
                    getDisplayName(watcher)
                )
            } else {
                WwUtil.getFormattedString(
                    StringRes6.kick_message,
                    getDisplayName(watcher)
                )
            },
            WwUtil.getString(StringRes6.kick_confirm),
            WwUtil.getString(StringRes6.cancel),
            DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    kickOutAudience(watcher, cell)
                }
            }
        )
    }

    fun grantCommentAuth(watcher: GroupliveCgi.Watcher, cell: AudienceCell) {
        setCommentAuth(watcher, true, cell)
    }

    /**
     * allow=true sends status 3 with the granted toast, and allow=false sends status 4 with the
     * revoked toast. The toast text is picked before the request so the callback can show it.
     */
    fun setCommentAuth(watcher: GroupliveCgi.Watcher, allow: Boolean, cell: AudienceCell) {
        var msg = WwUtil.getString(StringRes6.comment_granted)
        val status: Int

        if (allow) {
            msg = WwUtil.getString(StringRes6.comment_granted)
            status = 3
        } else {
            msg = WwUtil.getString(StringRes6.comment_revoked)
            status = 4
        }

        val req = GroupliveCgi.ControlCommentReq()
        req.livingid = LiveVideoEngine.getInstance().getLivingId()
        req.status = status
        req.userId = watcher.id

        Logger3.log(
            TAG,
            "handleOperateCommentAuth()",
            status,
            req.livingid,
            req.userId
        )

        GroupLiveService.getGroupLiveService().ControlComment(
            req,
            object : GroupLiveService.IControlCommentsRspCallback {
                override fun onResult(
                    code: Int,
                    subCode: Int,
                    errMsg: String,
                    controlCommentRsp: GroupliveCgi.ControlCommentRsp?
                ) {
                    Logger3.log(
                        TAG,
                        "handleOperateCommentAuth()->ControlComment->onResult:",
                        code, subCode, errMsg
                    )

                    // The local forbidden flag follows the request only when the server accepts
                    // it.
                    if (code == 0) {
                        LiveVideoEngine.getInstance().setMemberOverride(req.userId, !allow)
                        // Every row is redrawn rather than just this cell, because the forbidden
                        // icon is read from the engine during binding.
                        adapter.notifyDataSetChanged()
                        ToastUtil2.show(msg)
                    } else {
                        ToastUtil2.show(WwUtil.getString(StringRes6.operation_failed))
                    }
                }
            }
        )
    }

    /**
     * A corpid of 0 or below is treated as the same corp. For example, corpid 0 returns false
     * whatever the account's corpId is. Only a positive corpid that differs from the account's
     * corpId returns true.
     */
    fun isCrossCorp(audience: CloudLiveAudience): Boolean {
        if (audience.watcher.profile.corpid > 0) {
            val account: IAccount = AccountProvider.get()
            if (audience.watcher.profile.corpid != account.corpId) {
                return true
            }
        }
        return false
    }

    /**
     * Sends op 2 with the watcher's id and type under the current living id. No row is changed
     * here or on the result.
     */
    fun controlMic(watcher: GroupliveCgi.Watcher, cell: AudienceCell) {
        val req = GroupliveCgi.ControlMICReq()
        req.id = watcher.id
        req.type = watcher.type
        req.livingId = LiveVideoEngine.getInstance().getLivingId()
        req.op = 2
        GroupLiveService.getGroupLiveService().ControlMIC(
            req,
            ControlMicCallback
        )
    }

    /**
     * A singleton callback with no reference to the fragment, so it can only log and toast. It
     * treats the call as failed when either code or subCode is non-zero, and then shows msg, with
     * null turned into an empty string.
     */
    object ControlMicCallback : GroupLiveService.IControlMICRspCallback {
        override fun onResult(code: Int, subCode: Int, msg: String?, rsp: GroupliveCgi.ControlMICRsp?) {
            Logger3.log("onInviteLinkMic", "ControlMIC->onResult: ", code, subCode, msg)
            if (code != 0 || subCode != 0) {
                ToastUtil2.show(msg ?: "")
            }
        }
    }

    fun refreshEmptyCell() {
        // Removes the empty-state image. The description uses the category text when that switch
        // is on, and the plain empty description otherwise.
        emptyCell.configure {
            setEmptyImage(null)
            if (FeatureSwitch2.isCategoryTextEnabled(true)) {
                setDescText(LiveCategoryText.getCategoryText(true, StringRes6.empty_desc_category))
            } else {
                setDescText(WwUtil.getString(StringRes6.empty_desc))
            }
        }
    }
}

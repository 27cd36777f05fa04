/*
 * Shows the details of one enterprise, held in the companion's static entity. It lets the user
 * change how messages from other corps are notified and, through a confirm dialog, leave the corp.
 * start stores the entity before launching. initData loads the per-vid notify settings from the
 * profile into mOtherCorpMap, and initView builds the top bar and fills the full name, notify and
 * quit rows. Picking a notify level updates the map entry, rebuilds the whole list and sends it to
 * AppServiceProvider, then redraws the row text. Leaving calls EnterpriseService and, on success
 * for the current corp, logs out and jumps to the enterprise view on the main thread.
 */
package com.tencent.wework.enterprisemgr.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wecomponent.IApi
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.enterprisemgr.R
import com.tencent.wework.enterprisemgr.model.EnterpriseService
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.setting.views.SimpleItemView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.logic.Application
import unnamed.AccountProvider
import unnamed.AppConfig
import unnamed.AppServiceProvider
import unnamed.BaseDialogUtil
import unnamed.CorpManager
import unnamed.DialogItemType
import unnamed.DialogListItem
import unnamed.EnterpriseEntity
import unnamed.IconTextFormatter
import unnamed.ItemHolder
import unnamed.Logger
import unnamed.PickerCallback
import unnamed.StringChecker
import unnamed.StringUtils
import unnamed.ToastUtil
import unnamed.TpfEventHandler
import unnamed.ViewUtil
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

// 企业详情页面
public final class EnterpriseDetailActivity : CommonActivity() {
    /**
     * Set from the profile settings each time getGlobalOtherCorpMsgMap runs. It is null until
     * then, or when the setting is absent.
     */
    private var otherCorpMsgList: Common.GlobalOtherCorpMsgList? = null

    /**
     * Notify setting per vid. The key is the GlobalOtherCorpMsg's vid and the value holds its
     * type: 0 always, 1 only important, 2 none, matching the picker labels below. It starts empty,
     * is replaced by initData with the map read from the profile, and setOtherMsgNotifySetting
     * adds or updates entries in it.
     */
    private var mOtherCorpMap: MutableMap<Long, Common.GlobalOtherCorpMsg> = LinkedHashMap()

    /**
     * Maps a setting to its label. Type 2 gives the none text and 1 the only-important text; null,
     * 0 or any other number falls through to the always text, so type 5 would show "always".
     */
    private fun getCorpMsgStateStr(globalOtherCorpMsg: Common.GlobalOtherCorpMsg?): String {
        if (globalOtherCorpMsg != null) {
            val i = globalOtherCorpMsg.type
            if (i == 2) {
                return WwUtil.getString(R.string.setting_enterprise_other_corp_msg_none_notity)
            } else if (i == 1) {
                return WwUtil.getString(
                    R.string.setting_enterprise_other_corp_msg_notity_only_important
                )
            }
        }
        return WwUtil.getString(R.string.setting_enterprise_other_corp_msg_notity_always)
    }

    /**
     * Prefers a non-blank short name, then a non-blank corp name, else "". For example, short name
     * "  " with name "Acme" gives "Acme", and a null entity gives "".
     */
    private fun getCorpName(enterpriseEntity: EnterpriseEntity?): String {
        if (enterpriseEntity == null) {
            return ""
        }
        return if (!StringUtils.isBlankString(enterpriseEntity.corpShortName))
            enterpriseEntity.corpShortName
        else (if (!StringUtils.isBlankString(enterpriseEntity.corpName))
            enterpriseEntity.corpName
        else "")
    }

    /**
     * Current type for the entity's vid, used as the picker's preselected value. It is 0 (the
     * always choice) when the entity is null or its vid has no entry in mOtherCorpMap.
     */
    private fun getCurrentSettingValue(enterpriseEntity: EnterpriseEntity?): Int {
        if (enterpriseEntity == null) {
            return 0
        }
        var i = 0
        val globalOtherCorpMsg = mOtherCorpMap.get(enterpriseEntity.vid)
        if (globalOtherCorpMsg != null) {
            i = globalOtherCorpMsg.type
        }
        return i
    }

    /**
     * Builds a fresh vid-keyed map from the other-corp message setting of the profile matching the
     * entity's vid and corpId, and keeps the raw list in otherCorpMsgList. If two entries share a
     * vid, the later one in the list wins. A null entity or null list yields an empty map; an
     * exception is logged rather than thrown, and whatever was gathered so far is returned.
     */
    private fun getGlobalOtherCorpMsgMap(): MutableMap<Long, Common.GlobalOtherCorpMsg> {
        val hashMap: MutableMap<Long, Common.GlobalOtherCorpMsg> = HashMap()
        val enterpriseEntity = mEnterpriseEntity
        if (enterpriseEntity != null) {
            try {
                val list: Common.GlobalOtherCorpMsgList? = Application.getInstance().GetProfileManager()
                    .GetProfileByVidAndCorpId(
                        enterpriseEntity.vid,
                        enterpriseEntity.corpId
                    ).settings
                    .getValue(Common.cMDOTHERCORPMSG)
                otherCorpMsgList = list
                val corpMsgs = list?.list
                if (corpMsgs != null) {
                    for (corpMsg in corpMsgs) {
                        hashMap.put(corpMsg.vid, corpMsg)
                    }
                }
            } catch (e: Exception) {
                Logger.logError(TAG, "getGlobalOtherCorpMsgMap", e)
            }
        }
        return hashMap
    }

    /**
     * Labels shown by the picker. Index i here pairs with value i in getPickValue, so both arrays
     * must keep the same length and order; picking the second label yields 1.
     */
    private fun getPickKey(): Array<String?> {
        return arrayOf(
            WwUtil.getString(R.string.setting_enterprise_other_corp_msg_notity_always),
            WwUtil.getString(R.string.setting_enterprise_other_corp_msg_notity_only_important),
            WwUtil.getString(R.string.setting_enterprise_other_corp_msg_none_notity)
        )
    }

    private fun getPickValue(): IntArray {
        return intArrayOf(0, 1, 2)
    }

    /**
     * The creator of the corp (creatorVid equals vid) goes to the dismiss path and anyone else to
     * the exit path; a null entity does nothing.
     */
    private fun handleEnterpriseExitOrDismiss(enterpriseEntity: EnterpriseEntity?) {
        if (enterpriseEntity == null) {
            return
        }
        if (isMyEnterprise()) {
            showEnterpriseDismissDialog(enterpriseEntity)
            return
        }
        showEnterpriseExitDialog(enterpriseEntity)
    }

    private fun initTopBar() {
        getTopBar().setDefaultStyle("")
        getTopBar()
            .setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                // Only button id 1 is treated as back; other ids are ignored.
                override fun onTopBarViewButtonClicked(view: View?, i: Int) {
                    if (i == 1) {
                        this@EnterpriseDetailActivity.onBackClick()
                    }
                }
            })
    }

    /**
     * Replaces the empty default map with the profile's stored settings, so the notify row and
     * picker show saved values.
     */
    public override fun initData(context: Context?, attributeSet: AttributeSet?) {
        super.initData(context, attributeSet)
        mOtherCorpMap = getGlobalOtherCorpMsgMap()
    }

    /**
     * Builds the top bar first, then the info rows via updateCropInfo.
     */
    public override fun initView() {
        super.initView()
        initTopBar()
        updateCropInfo()
    }

    /**
     * True only when the entity exists and its creatorVid equals its own vid; false when the
     * entity is null.
     */
    private fun isMyEnterprise(): Boolean {
        return mEnterpriseEntity != null && mEnterpriseEntity!!.creatorVid == mEnterpriseEntity!!.vid
    }

    public override fun logTag(): String  = "EnterpriseDetailActivity"

    public override fun onTPFEvent(event: ItemHolder) {
        TpfEventHandler.onTPFEvent(this, event)
    }

    /**
     * Updates the notify setting for the entity's vid and then pushes the full set, not just the
     * change. An existing entry is changed in place; a missing one is created with the vid. Only
     * types 1 and 2 are reported to SS, so 0 is saved without a report. A null entity does
     * nothing.
     */
    private fun setOtherMsgNotifySetting(enterpriseEntity: EnterpriseEntity?, type: Int) {
        if (enterpriseEntity == null) {
            return
        }
        var globalOtherCorpMsg = mOtherCorpMap.get(enterpriseEntity.vid)
        if (globalOtherCorpMsg == null) {
            globalOtherCorpMsg = Common.GlobalOtherCorpMsg()
            globalOtherCorpMsg.vid = enterpriseEntity.vid
        }
        globalOtherCorpMsg.type = type
        if (type == 1) {
            SS.report(78503086, "corpmsg_set_vip", 1)
        } else if (type == 2) {
            SS.report(78503086, "corpmsg_set_close", 1)
        }
        // put keeps one entry per vid, so repeated picks for the same corp overwrite rather than
        // duplicate.
        mOtherCorpMap.put(globalOtherCorpMsg.vid, globalOtherCorpMsg)
        // Copies every map value into a new array sized to the map, in the map's iteration order.
        // For example, entries for vids 10 and 20 plus a new 30 give a list of three.
        val globalOtherCorpMsgList = Common.GlobalOtherCorpMsgList()
        globalOtherCorpMsgList.list = arrayOfNulls<Common.GlobalOtherCorpMsg>(mOtherCorpMap.size)
        var index = 0
        for (corpMsg in mOtherCorpMap.values) {
            globalOtherCorpMsgList.list[index] = corpMsg
            index++
        }
        // The whole list is sent under the current entity's vid and corpId, so every entry, not
        // only the edited one, is written each time.
        AppServiceProvider.getInstance().setGlobalOtherCorpMsg(
            enterpriseEntity.vid,
            enterpriseEntity.corpId,
            globalOtherCorpMsgList
        )
    }

    public override fun useNewMode(): Boolean {
        return TpfEventHandler.isNewMode(this)
    }

    /**
     * Attaches a long-press menu with a single copy item to the view; choosing it passes key and
     * content to WwUtil.copyToClipboard and shows a toast. A null view is left without a listener.
     */
    private fun setupOnLongClickListener(view: View?, key: String, content: String) {
        if (view == null) {
            return
        }
        view.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                // No menu appears for empty content or for the "none" placeholder text, so only
                // real values can be copied.
                if (!StringChecker.isEmpty(content) && content != WwUtil.getString(
                        R.string.contact_detail_profile_value_none
                    )
                ) {
                    val arrayList: MutableList<DialogListItem> = ArrayList()
                    arrayList.add(
                        DialogListItem(
                            WwUtil.getString(R.string.menu_copy),
                            DialogItemType.COPY
                        )
                    )
                    BaseDialogUtil.showListDialog(
                        this@EnterpriseDetailActivity,
                        null,
                        arrayList,
                        object : CustomListDialog.ListItemClickListener {
                            override fun onListItemClick(dialogListItem: DialogListItem?) {
                                if (dialogListItem == null) {
                                    return
                                }
                                if (dialogListItem.type == DialogItemType.COPY) {
                                    WwUtil.copyToClipboard(key, content)
                                    ToastUtil.showToast(
                                        WwUtil.getString(
                                            R.string.has_copied
                                        ), 1
                                    )
                                }
                            }
                        })
                }
                // Returning false leaves the long click unconsumed, so other long-click handling
                // on the view can still run.
                return false
            }
        })
    }

    private fun showEnterpriseDismissDialog(enterpriseEntity: EnterpriseEntity?) {
        if (enterpriseEntity == null) {
            return
        }
        if (!checkIfCanDismissCorp(enterpriseEntity)) {
            return
        }
        if ((MK.service(IAccount::class.java) as IAccount).isProfileExist()) enterpriseEntity.vid < AccountProvider.get().getCurrentVid()
    }

    /**
     * Does nothing for the corp's creator, who takes the dismiss path instead. A corp that is
     * neither joined nor pending gets the not-mine dialog; otherwise it gets the exit dialog.
     * isCurrentCorp compares the corpId with the signed-in account's corpId and is handed to the
     * chosen dialog.
     */
    private fun showEnterpriseExitDialog(enterpriseEntity: EnterpriseEntity?) {
        if (enterpriseEntity == null) {
            return
        }
        if (isMyEnterprise()) {
            return
        }
        val corpId = enterpriseEntity.corpId
        val api: IApi = MK.service(IAccount::class.java)
        val isCurrentCorp: Boolean = corpId == (api as IAccount).getCorpId()
        if (!enterpriseEntity.isJoined() && !enterpriseEntity.isPending()) {
            showNotMyCorpDialog(enterpriseEntity, isCurrentCorp)
        } else {
            showExitCorpDialog(enterpriseEntity, isCurrentCorp)
        }
    }

    private fun showExitCorpDialog(
        enterpriseEntity: EnterpriseEntity?,
        isCurrentCorp: Boolean
    ) {
        WwUtil.getString(R.string.enterprise_exit_tips3)
        WwUtil.getString(R.string.enterprise_member_exit_dialog_title)
    }

    private fun showNotMyCorpDialog(
        enterpriseEntity: EnterpriseEntity?,
        isCurrentCorp: Boolean
    ) {
        // Confirmation with exit and cancel buttons. which == -1 is
        // DialogInterface.BUTTON_POSITIVE, so only the exit button calls exitEnterprise, and
        // cancel just closes the dialog.
        BaseDialogUtil.showMessageDialog(
            this,
            null,
            WwUtil.getString(R.string.virtual_corp_not_mine_dialog_content),
            WwUtil.getString(R.string.common_exit),
            WwUtil.getString(R.string.common_cancel),
            DialogInterface.OnClickListener { _, which ->
                if (which == -1) {
                    this@EnterpriseDetailActivity.exitEnterprise(isCurrentCorp, enterpriseEntity)
                }
            }
        )
    }

    private fun updateCorpAdminNameLayout() {
        val enterpriseEntity = mEnterpriseEntity
        val name: String = enterpriseEntity?.adminName ?: ""
        if (StringUtils.isBlankString(name)) {
            ViewUtil.setVisibleOrGone(findViewById<RelativeLayout>(R.id.enterprise_admin_name_layout), false)
            return
        }
        ViewUtil.setVisibleOrGone(findViewById<RelativeLayout>(R.id.enterprise_admin_name_layout), true)
        findViewById<EmojiconTextView>(R.id.tv_enterprise_admin_name).setText(name)
        findViewById<EmojiconTextView>(R.id.tv_enterprise_admin_name).setTextColor(
            WwUtil.getColor(R.color.common_black_text_color)
        )
        findViewById<EmojiconTextView>(R.id.tv_enterprise_admin_name).setOnClickListener(null)
        setupOnLongClickListener(
            findViewById<RelativeLayout>(R.id.enterprise_admin_name_layout),
            WwUtil.getString(R.string.current_corp_admin_label),
            name
        )
    }

    /**
     * The row is hidden when the entity is null or getCorpName is blank. Because getCorpName
     * prefers the short name, this row shows the short name when one exists: short "ABC" with name
     * "ABC Ltd" shows "ABC". Long text is cut at the end, and a long press offers to copy the
     * shown text.
     */
    private fun updateCorpFullNameLayout() {
        if (mEnterpriseEntity == null) {
            ViewUtil.setVisibleOrGone(findViewById<RelativeLayout>(R.id.enterprise_full_name_layout), false)
            return
        }
        val corpName: String = getCorpName(mEnterpriseEntity)
        if (StringUtils.isBlankString(corpName)) {
            ViewUtil.setVisibleOrGone(findViewById<RelativeLayout>(R.id.enterprise_full_name_layout), false)
            return
        }
        ViewUtil.setVisibleOrGone(findViewById<RelativeLayout>(R.id.enterprise_full_name_layout), true)
        findViewById<EmojiconTextView>(R.id.tv_enterprise_full_name).setText(corpName)
        findViewById<EmojiconTextView>(R.id.tv_enterprise_full_name).setEllipsize(TextUtils.TruncateAt.END)
        setupOnLongClickListener(
            findViewById<RelativeLayout>(R.id.enterprise_full_name_layout),
            WwUtil.getString(R.string.common_corp_full_name),
            corpName
        )
    }

    private fun updateCorpShortNameLayout() {
        if (mEnterpriseEntity == null) {
            ViewUtil.setVisibleOrGone(findViewById<RelativeLayout>(R.id.enterprise_short_name_layout), false)
            return
        }
        if (StringUtils.isBlankString(mEnterpriseEntity!!.corpShortName)) {
            ViewUtil.setVisibleOrGone(findViewById<RelativeLayout>(R.id.enterprise_short_name_layout), false)
            return
        }
        ViewUtil.setVisibleOrGone(findViewById<RelativeLayout>(R.id.enterprise_short_name_layout), true)
        findViewById<RelativeLayout>(R.id.enterprise_short_name_layout).setOnClickListener(null)
        findViewById<RelativeLayout>(R.id.enterprise_short_name_layout).setBackgroundColor(
            WwUtil.getAttrColor(this, R.attr.groupedItemBackgroundColor)
        )
        if (!mEnterpriseEntity!!.isShortNameMasked()) {
            findViewById<EmojiconTextView>(R.id.tv_enterprise_short_name).setText(
                TextUtils.concat(
                    mEnterpriseEntity!!.corpShortName,
                    " ",
                    IconTextFormatter.createIconSpan(
                        R.drawable.enterprise_qus_icon,
                        Math.round(
                            findViewById<EmojiconTextView>(
                                R.id.tv_enterprise_short_name
                            ).getTextSize()
                        )
                    )
                )
            )
            findViewById<EmojiconTextView>(R.id.tv_enterprise_short_name).setEllipsize(TextUtils.TruncateAt.MIDDLE)
            return
        }
        findViewById<EmojiconTextView>(R.id.tv_enterprise_short_name).setText(mEnterpriseEntity!!.corpShortName)
        setupOnLongClickListener(
            findViewById<RelativeLayout>(R.id.enterprise_short_name_layout),
            WwUtil.getString(R.string.common_corp_short_name),
            mEnterpriseEntity!!.corpShortName
        )
    }

    /**
     * Refreshes the full name, notify setting and quit button rows, in that order.
     */
    private fun updateCropInfo() {
        updateCorpFullNameLayout()
        updateCropMsgItem()
        updateExitEnterpriseLayout()
    }

    /**
     * The notify row is hidden when there is no entity; otherwise its right text is the label for
     * the entity's entry in mOtherCorpMap, or "always" when there is none.
     */
    private fun updateCropMsgItem() {
        if (mEnterpriseEntity == null) {
            ViewUtil.setVisibleOrGone(findViewById<SimpleItemView>(R.id.corp_msg_item), false)
            return
        }
        ViewUtil.setVisibleOrGone(findViewById<SimpleItemView>(R.id.corp_msg_item), true)
        findViewById<SimpleItemView>(R.id.corp_msg_item).setContentInfo(
            getStringRes(R.string.enterprise_detail_corp_msg_notice)
        )
        findViewById<SimpleItemView>(R.id.corp_msg_item).setRightIconType(1)
        findViewById<SimpleItemView>(R.id.corp_msg_item).setRightText(
            getCorpMsgStateStr(mOtherCorpMap.get(mEnterpriseEntity!!.vid))
        )
        findViewById<SimpleItemView>(R.id.corp_msg_item).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The profile's ww255SwitchCorp flag decides the path. When it is off, a tip about
                // an old server is shown with an OK button whose listener does nothing; when it is
                // on, the picker opens.
                if (!Application.getInstance().GetProfileManager()
                        .GetProfileByVidAndCorpId(
                            mEnterpriseEntity!!.vid,
                            mEnterpriseEntity!!.corpId
                        ).domainsInfo.ww255SwitchCorp
                ) {
                    BaseDialogUtil.showMessageDialog(
                        this@EnterpriseDetailActivity,
                        null,
                        WwUtil.getString(R.string.enterprise_detail_old_server_tips),
                        WwUtil.getString(R.string.common_ok),
                        null,
                        DialogInterface.OnClickListener { _, _ -> }
                    )
                } else {
                    // The picker opens on getCurrentSettingValue so the current level is
                    // preselected. The chosen value is one of getPickValue's 0, 1 or 2.
                    AccountProvider.get().showValuePicker(
                        WwUtil.getString(R.string.enterprise_detail_corp_msg_notice),
                        getPickKey(),
                        getPickValue(),
                        getCurrentSettingValue(mEnterpriseEntity),
                        "",
                        object : PickerCallback<Int> {
                            override fun call(value: Int): Boolean {
                                // Saves first, then redraws the row from mOtherCorpMap, which
                                // setOtherMsgNotifySetting has just updated, so the label matches
                                // the pick.
                                setOtherMsgNotifySetting(mEnterpriseEntity, value)
                                findViewById<SimpleItemView>(R.id.corp_msg_item).setRightText(
                                    getCorpMsgStateStr(
                                        mOtherCorpMap.get(mEnterpriseEntity!!.vid)
                                    )
                                )
                                return true
                            }
                        })
                }
            }
        })
    }

    private fun updateExitEnterpriseLayout() {
        // The quit button is hidden in both branches. The two dividers are hidden as well only
        // when the entity is null or AppConfig.quitEnterpriseFlag is set.
        if (mEnterpriseEntity != null && !AppConfig.quitEnterpriseFlag) {
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(R.id.quit_enterprise), false)
            return
        }
        ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(R.id.quit_enterprise), false)
        ViewUtil.setGone(findViewById<View>(R.id.divider1))
        ViewUtil.setGone(findViewById<View>(R.id.divider2))
    }

    public override fun baseContentLayout(): Int  = R.layout.activity_enterprise_detail

    private fun checkIfCanDismissCorp(enterpriseEntity: EnterpriseEntity): Boolean {
        return true
    }

    private fun dismissEnterprise(isSelectEnterprise: Boolean, corpId: Long, corpVid: Long) {
        Logger.logError(TAG, "dismissEnterprise()...", isSelectEnterprise)
        BaseDialogUtil.showProgressDialog(this, WwUtil.getString(R.string.enterprise_dismissing))
    }

    private fun dismissEnterprise(isSelectEnterprise: Boolean, enterpriseEntity: EnterpriseEntity?) {
        if (enterpriseEntity == null) {
            return
        }
        dismissEnterprise(isSelectEnterprise, enterpriseEntity.corpId, enterpriseEntity.vid)
    }

    /**
     * Shows a progress dialog, then asks EnterpriseService to delete or cancel the membership. It
     * passes the corpId, the admin's vid and whether this user is the owner. A null entity does
     * nothing.
     */
    private fun exitEnterprise(isCurrentEnterprise: Boolean, enterpriseEntity: EnterpriseEntity?) {
        if (enterpriseEntity == null) {
            return
        }
        BaseDialogUtil.showProgressDialog(this, WwUtil.getString(R.string.enterprise_exiting))
        EnterpriseService.getInstance().deleteOrCancelEnterprise(
            enterpriseEntity.corpId,
            enterpriseEntity.admin.vid,
            0,
            false,
            enterpriseEntity.isOwner(),
            object : ICommonResultCallback {
                override fun onResult(result: Int) {
                    Logger.logError(TAG, "exitEnterprise()...", isCurrentEnterprise, result)
                    // Every result closes all dialogs, including the progress dialog, before
                    // branching.
                    BaseDialogUtil.dismissAllDialogs()
                    // 0 means success; any other value shows the exit-failed toast and keeps this
                    // screen open.
                    if (result == 0) {
                        if (isCurrentEnterprise) {
                            // Logout and the jump to the enterprise view run only when the corp
                            // left is the current one. They are posted to the main looper, so they
                            // run on the UI thread whatever thread delivers the callback.
                            Handler(Looper.getMainLooper()).post(object : Runnable {
                                override fun run() {
                                    (MK.service(IAccount::class.java) as IAccount).logoutCurrentProfile()
                                    CorpManager.getInstance()
                                        .jumpToEnterpriseView(
                                            this@EnterpriseDetailActivity,
                                            false
                                        )
                                }
                            })
                        }
                        // On success the screen closes whether or not the corp was the current
                        // one.
                        this@EnterpriseDetailActivity.finish()
                    } else {
                        ToastUtil.showToastRes(R.string.enterprise_exit_fail)
                    }
                }
            })
    }

    companion object {
        /**
         * Entity shared by every instance through the companion. start writes it before launching,
         * and all rows and actions read it, so a later start replaces it for any screen still
         * open.
         */
        var mEnterpriseEntity: EnterpriseEntity? = null

        @JvmStatic
        fun start(context: Context, enterpriseEntity: EnterpriseEntity) {
            // The entity is stored before the activity is started, so it is already in place when
            // the new screen reads it.
            val intent = Intent(context, EnterpriseDetailActivity::class.java)
            mEnterpriseEntity = enterpriseEntity
            WwUtil.startActivity(context, intent)
        }
    }
}

/*
 * Shows the details of a document share request card and lets the approver grant or refuse it. The
 * card comes wrapped in a Param stored under the intent extra "data"; onCreate reads it into
 * mParam, turns its extra-info detail rows into list items, then fills in the applicant header,
 * the permission picker and the approve/reject buttons. The chosen permission is held in
 * mSelectPermissionByteArray and mSelectPermissionName. Both the defaults in updateView and the
 * permission-select callback write them, and the approve handler reads them. Approve and reject
 * both report a task-card button click through ConversationManager2, using the message held in the
 * companion field messageItem, and on success switch the bottom area to its finished state.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.ContactNavigator
import unnamed.ConversationManager2
import unnamed.EnterpriseMgrProvider
import unnamed.ListItem
import unnamed.Logger3
import unnamed.ParcelHelper
import unnamed.QyDiskAuthUtil
import unnamed.QyDiskProvider
import unnamed.QyDiskSelectPermissionCallback
import unnamed.StringUtil
import unnamed.StringUtil3

class TcntDocShareApplyDetailActivity : SuperActivity(),
    TopBarView.OnButtonClickListener {

    companion object {
        private const val TAG = "TcntDocShareApplyDetailActivity"
        /**
         * Menu key that marks the custom-permission entry. It is left out of the numeric
         * permission list, and when it is the current selection the card's approverAuth is used as
         * the current permission.
         */
        private const val KEY_CUSTOMIZE = "200"

        /**
         * Companion state shared by every instance. It supplies the message that approve and
         * reject reports are tied to, and its contentType decides whether the permission tips are
         * shown.
         */
        @JvmField
        var messageItem: IMsgItem? = null

        /**
         * Builds an intent aimed at this activity and stores the Param on it under the "data"
         * extra through Param.putIntent.
         */
        @JvmStatic
        fun obtainIntent(param: Param?, context: Context): Intent = Intent().let {
            it.setClass(context, TcntDocShareApplyDetailActivity::class.java)
            param?.putIntent(it)!!
        }
    }

    /**
     * Receives mData in updateList.
     */
    private val listAdapter = TcntShareApplyListAdapter()

    private fun doBack() {
        finish()
    }

    /**
     * Button 1 gets the back icon and button 2 gets the title text. Clicks on either reach
     * onTopBarViewButtonClicked.
     */
    private fun initTopBar() {
        findViewById<TopBarView>(R.id.top_bar).apply {
            setButton(1, R.drawable.top_bar_back_normal, 0)
            setButton(2, 0, R.string.tcnt_doc_share_apply_detail_title)
            setOnButtonClickedListener(this@TcntDocShareApplyDetailActivity)
        }
    }

    override fun onBackClick() {
        doBack()
    }

    /**
     * Only button 1 (back) does anything; other button ids are ignored.
     */
    override fun onTopBarViewButtonClicked(v: View?, buttonId: Int) {
        when (buttonId) {
            1 -> {
                doBack()
            }
            else -> {
            }
        }
    }

    /**
     * Opens the permission-select page for the card; does nothing when the card has no menu
     * entries. The same-corp flag stays true if the extra info fails to parse, and the error is
     * only logged.
     */
    fun jumpToPermissionSelectPage(shareApplyCard: WwRichmessage.ShareApplyCard) {
        if (shareApplyCard.menu != null && shareApplyCard.menu.isNotEmpty()) {
            var isApplyCardSameCorp = true
            try {
                val extraInfo = WwRichmessage.ShareApplyCardExtraInfo.parseFrom(shareApplyCard.extraInfo)
                isApplyCardSameCorp = AccountProvider.get().corpId == extraInfo.applyCorpId
            } catch (e: Exception) {
                Logger3.error(TAG, "jumpToPermissionSelectPage parseCardExtraInfoError ", e.toString())
            }

            // Each menu key is read as a UTF-8 decimal number, and the custom key is skipped. For
            // example, keys "1", "2", "200" give [1, 2].
            val canAddAuths = mutableListOf<Int>().apply {
                addAll(shareApplyCard.menu.map { if (StringUtil.newUTF8String(it.key) != KEY_CUSTOMIZE) StringUtil.newUTF8String(it.key).toInt() else null }.filterNotNull())
            }
            val cardAuth = shareApplyCard.approverAuth
            val title = StringUtil.newUTF8String(shareApplyCard.title)

            // With a selection, the custom key maps to approverAuth and any other key is parsed as
            // a number. Without one, the first numeric menu permission is used, or 2 if there is
            // none. For example, a selection of "200" with approverAuth 7 gives 7.
            val currAuth = if (mSelectPermissionByteArray != null) {
                if (StringUtil.newUTF8String(mSelectPermissionByteArray) == KEY_CUSTOMIZE)
                    shareApplyCard.approverAuth else StringUtil.newUTF8String(mSelectPermissionByteArray).toInt()
            } else canAddAuths.firstOrNull() ?: 2

            // The card type is mapped for the select page: 1 becomes 3, 2 or 3 becomes 2, and
            // anything else becomes 1. The inverted same-corp flag is passed so the page knows the
            // applicant is from another corp.
            val intent = QyDiskProvider.get().obtainIntentForPermissionSelect(this, currAuth, canAddAuths.toIntArray(), title, cardAuth, !isApplyCardSameCorp, when (shareApplyCard.cardType) {
                1 -> 3
                2, 3 -> 2
                else -> 1
            }, object : QyDiskSelectPermissionCallback() {
                // Stores the chosen permission as its decimal string in bytes, so the approve
                // report sends it as the button key. A non-custom permission takes its label from
                // the menu entry with a matching key, or "" if none matches. A custom one uses the
                // generic custom label. The permission row is then updated to show that label.
                override fun onSelectPermissionResult(activity: Activity, errCode: Int, selectAuth: Int, isCancel: Boolean) {
                    val byteArrayKey = selectAuth.toString()
                    this@TcntDocShareApplyDetailActivity.mSelectPermissionByteArray = byteArrayKey.toByteArray()
                    val permissionName = if (!QyDiskProvider.get().checkAuthIsCustom(selectAuth)) {
                        shareApplyCard.menu.firstOrNull { StringUtil.newUTF8String(it.key) == byteArrayKey }?.let { StringUtil3.utf8String(it.text) } ?: ""
                    } else {
                        WwUtil.getString(R.string.enterprise_disk_permission_custom)
                    }
                    mSelectPermissionName = permissionName
                    findViewById<CommonItemView>(R.id.permission_index)?.setContentInfo(permissionName)
                }
            })
            WwUtil.startActivity(intent)
        }

    }

    /**
     * Detail rows shown in the list, rebuilt from the card's extra info by setData.
     */
    val mData = ArrayList<ListItem<Any>>()

    /**
     * Reads the Param from the intent into mParam, then adds one KeyValueItem for each detail
     * entry in the card's extra info. Without a Param the list stays empty.
     */
    private fun setData() {
        mParam = Param.parse(intent)
        mData.clear()

        mParam?.apply {
            val extraInfo = WwRichmessage.ShareApplyCardExtraInfo.parseFrom(applyCard.extraInfo)
            extraInfo.detailList.forEach {
                mData.add(KeyValueItem(it))
            }
        }

    }

    /**
     * Attaches the adapter and a vertical linear layout manager, then binds mData and refreshes
     * the whole list.
     */
    private fun updateList() {
        findViewById<RecyclerView>(R.id.list).apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(this@TcntDocShareApplyDetailActivity)
        }
        listAdapter.bindData(mData)
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Switches the bottom area to the finished state: the result text is shown, and the permission
     * controls and tips are hidden. It runs for cards that are already finished and after a
     * successful approve or reject.
     */
    fun updateApplyFinish(finishInfo: String) {
        findViewById<LinearLayout>(R.id.bottom_layout_finish).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.permission_control_container).visibility = View.GONE
        findViewById<ConfigurableTextView>(R.id.apply_result).text = finishInfo
        findViewById<ConfigurableTextView>(R.id.perm_tips).visibility = View.GONE
    }

    /**
     * UTF-8 key of the chosen permission, sent as the button key when approving. A value of "10"
     * picks a different success message.
     */
    var mSelectPermissionByteArray: ByteArray? = null
    /**
     * Label of the chosen permission, inserted into the approval success text.
     */
    var mSelectPermissionName: String = ""
    /**
     * Filled by setData. When it is null, updateView skips all card-related setup.
     */
    var mParam: Param? = null

    private fun updateView() {
        // The initial selection is the key of a visible, non-reject card button; the last such
        // button wins. The menu defaults below overwrite it whenever the card has menu entries.
        mParam?.apply {
            applyCard.buttons?.takeIf {
                it.isNotEmpty()
            }?.forEach {
                if (!it.hide && !it.isReject) mSelectPermissionByteArray = it.key
            }
            val extraInfo = WwRichmessage.ShareApplyCardExtraInfo.parseFrom(applyCard.extraInfo)
            findViewById<PhotoImageView>(R.id.photo).apply {
                setContact(StringUtil3.utf8String(applyCard.imageUrl))
                // For a WeChat-xid applicant, tapping the avatar does nothing unless that contact
                // is already added. Otherwise the user is fetched by vid under scene 25, and the
                // contact detail page opens for the first user returned, only when errCode is 0.
                setOnClickListener(View.OnClickListener {
                    if (BaseUser.isWeixinXidUser(extraInfo.applyVid)) {
                        val contactService: ContactService = ContactService.getService()
                        if (!contactService.IsContactAdded(extraInfo.applyVid)) {
                            return@OnClickListener
                        }
                    }
                    ContactNavigator.get().getUserByIdWithScene(longArrayOf(extraInfo.applyVid), UserSceneType(25, 0L),
                            object : IGetUserByIdCallback {
                                override fun onResult(errCode: Int, userArr: Array<User>) {
                                    if (errCode == 0 && userArr.isNotEmpty()) {
                                        ContactNavigator.get().startByFriendType_ContactDetailActivity(this@TcntDocShareApplyDetailActivity, userArr[0], 0)
                                    }
                                }
                            })
                })
            }

            findViewById<ConfigurableTextView>(R.id.perm_tips).text = WwUtil.getFormatString(R.string.tcnt_doc_share_apply_text, StringUtil3.utf8String(applyCard.title))
            // The name line shows the plain title for an applicant from the same corp or with an
            // empty corp name. A non-WeChat applicant from another corp gets an "@corp name"
            // suffix in the outer-name color; in personal-mode corps this also requires the raw
            // corp name bytes to be non-empty. A WeChat applicant gets an "@WeChat" suffix in
            // green.
            if (AccountProvider.get().corpId == extraInfo.applyCorpId) {
                // 同企业
                findViewById<CommonExternalContactDisplayView>(R.id.name).setText(StringUtil3.utf8String(applyCard.title))
            } else {
                // 外部企业或微信
                val v = StringUtil3.utf8String(extraInfo.applyCorpName)
                if (!v.isNullOrEmpty()) {
                    if (AccountProvider.get().corpId != extraInfo.applyCorpId && !BaseUser.isWeixinXidUser(extraInfo.applyVid)) {
                        //非同企业且非微信
                        val info = EnterpriseMgrProvider.get()
                        if (info.isCurrentPersonalModeCorp) {
                            if (extraInfo.applyCorpName.isNotEmpty()) {
                                val applyCorpInfo = TextUtils.concat(WwUtil.getString(R.string.common_sbc_at), StringUtil3.utf8String(extraInfo.applyCorpName))

                                findViewById<CommonExternalContactDisplayView>(R.id.name).apply {
                                    setText(StringUtil3.utf8String(applyCard.title), applyCorpInfo)
                                    setRightTextColor(WwUtil.getColor(R.color.outer_name_suffix))
                                }
                            } else {
                                findViewById<CommonExternalContactDisplayView>(R.id.name).setText(StringUtil3.utf8String(applyCard.title))
                            }
                        } else {
                            val applyCorpInfo = TextUtils.concat(WwUtil.getString(R.string.common_sbc_at), StringUtil3.utf8String(extraInfo.applyCorpName))

                            findViewById<CommonExternalContactDisplayView>(R.id.name).apply {
                                setText(StringUtil3.utf8String(applyCard.title), applyCorpInfo)
                                setRightTextColor(WwUtil.getColor(R.color.outer_name_suffix))
                            }
                        }
                    } else if (BaseUser.isWeixinXidUser(extraInfo.applyVid)) {
                        val wxXidTip = TextUtils.concat(WwUtil.getString(R.string.common_sbc_at), WwUtil.getString(R.string.common_wechat))

                        findViewById<CommonExternalContactDisplayView>(R.id.name).apply {
                            setText(StringUtil3.utf8String(applyCard.title), wxXidTip)
                            //设置颜色
                            setRightTextColor(WwUtil.getColor(R.color.wechat_green_text_color))
                        }
                    }
                } else {
                    findViewById<CommonExternalContactDisplayView>(R.id.name).setText(StringUtil3.utf8String(applyCard.title))
                }
            }
            // Caps the width of the suffix text at 140dp.
            findViewById<CommonExternalContactDisplayView>(R.id.name).setRightTextMaxWidth(WwUtil.dip2px(140f))
            findViewById<CommonItemView>(R.id.permission_index).setRightIconResource(R.drawable.arrow_right)
            findViewById<CommonItemView>(R.id.permission_index).setBlackTitle(WwUtil.getString(R.string.enterprise_permission_accept_of))
            findViewById<CommonItemView>(R.id.permission_index).setContentInfoLeftMargin(0)

            // The default selection is menu index 0. When approverAuth is a custom permission, the
            // first entry with the custom key is used instead. For example, menu keys ["1", "2",
            // "200"] with a custom approverAuth select index 2. The key, label and row text are
            // set from that entry, and tapping the row opens the permission page.
            applyCard.run {
                if (!menu.isNullOrEmpty()) {
                    var selectIndex = 0
                    if (QyDiskAuthUtil.isCustomAuth(approverAuth)) {
                        for (i in applyCard.menu.indices) {
                            if (StringUtil.newUTF8String(applyCard.menu[i].key) == KEY_CUSTOMIZE) {
                                selectIndex = i
                                break
                            }
                        }
                    }
                    mSelectPermissionByteArray = applyCard.menu[selectIndex].key
                    mSelectPermissionName = StringUtil3.utf8String(applyCard.menu[selectIndex].text)
                    findViewById<CommonItemView>(R.id.permission_index).setContentInfo(StringUtil3.utf8String(applyCard.menu[selectIndex].text))
                    findViewById<CommonItemView>(R.id.permission_index).setOnClickListener { jumpToPermissionSelectPage(applyCard) }
                }
            }

            // Shared by the approve and reject handlers, so only one report is sent at a time. It
            // is cleared in each callback, whatever the result.
            var reporting = false
            findViewById<Button>(R.id.bt_approve).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Without a network, an alert is shown and nothing is reported; the reporting
                    // flag is left unchanged.
                    if (!NetworkUtil.isNetworkAvailable()) {
                        BaseDialogUtil.showAlertDialog(
                                this@TcntDocShareApplyDetailActivity, null, WwUtil.getString(R.string.wording_no_network_text),
                                WwUtil.getString(R.string.common_ok), null, null
                        )
                        return
                    }
                    if (reporting) return
                    reporting = true
                    //同意
                    val clickTaskcardBtn = WwOpenapi.ClickTaskcardBtn()
                    clickTaskcardBtn.taskId = applyCard.taskId.toByteArray()
                    clickTaskcardBtn.buttonKey = mSelectPermissionByteArray
                    ConversationManager2.get().ReportStateAppTask1(ConversationID.fromMessage(messageItem?.message), clickTaskcardBtn, messageItem?.message,
                            object : ICommonStringCallback {
                                override fun onResult(errCode: Int, msg: String?) {
                                    reporting = false
                                    dismissProgress(this@TcntDocShareApplyDetailActivity)
                                    Logger3.info(TAG, "error code ", errCode)
                                    // A failure shows the server message, or a generic failure
                                    // text when the message is empty.
                                    if (errCode != 0) {
                                        BaseDialogUtil.showMessageDialog(this@TcntDocShareApplyDetailActivity, null, if (msg!!.isEmpty()) WwUtil.getString(R.string.common_operate_failed) else msg, WwUtil.getString(R.string.confirm_dialog_ok), "")
                                    } else {
                                        // The success text depends on the key. Key "10" shows the
                                        // file-transfer approve-finished message. Any other key
                                        // shows the approve tip filled in with the chosen
                                        // permission label.
                                        updateApplyFinish(if (StringUtil3.utf8String(mSelectPermissionByteArray) == "10") WwUtil.getString(R.string.enterprise_disk_filetransfer_approve_finish) else WwUtil.getFormatString(R.string.tcnt_doc_share_apply_detail_tips_apply, mSelectPermissionName))
                                    }
                                }
                            })
                }
            })

            // Key of the last visible reject button, sent when rejecting. It stays null if the
            // card has no such button.
            var denyButton: WwRichmessage.ShareApplyCard.Button? = null
            applyCard.buttons.forEach {
                if (!it.hide) {
                    if (it.isReject) {
                        denyButton = it
                    }
                }
            }
            findViewById<Button>(R.id.bt_reject).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        BaseDialogUtil.showAlertDialog(
                                this@TcntDocShareApplyDetailActivity, null, WwUtil.getString(R.string.wording_no_network_text),
                                WwUtil.getString(R.string.common_ok), null, null
                        )
                        return
                    }
                    if (reporting) return
                    reporting = true
                    //拒绝
                    val clickTaskcardBtn = WwOpenapi.ClickTaskcardBtn()
                    clickTaskcardBtn.taskId = applyCard.taskId.toByteArray()
                    // Unlike approve, reject sends the reject button's key rather than the
                    // selected permission.
                    clickTaskcardBtn.buttonKey = denyButton?.key
                    ConversationManager2.get().ReportStateAppTask1(ConversationID.fromMessage(messageItem?.message), clickTaskcardBtn, messageItem?.message,
                            object : ICommonStringCallback {
                                override fun onResult(errCode: Int, msg: String?) {
                                    reporting = false
                                    dismissProgress(this@TcntDocShareApplyDetailActivity)
                                    Logger3.info(TAG, "error code ", errCode)
                                    if (errCode != 0) {
                                        BaseDialogUtil.showMessageDialog(this@TcntDocShareApplyDetailActivity, null, if (msg!!.isEmpty()) WwUtil.getString(R.string.common_operate_failed) else msg, WwUtil.getString(R.string.confirm_dialog_ok), "")
                                    } else {
                                        updateApplyFinish(WwUtil.getString(R.string.tcnt_doc_share_apply_detail_tips_reject))
                                    }
                                }
                            })
                }
            })

            // An already finished card shows its stored finish info straight away. Otherwise the
            // permission controls are shown, and the tips are hidden only when the message content
            // type is 530.
            if (applyCard.finish) {
                updateApplyFinish(StringUtil3.utf8String(applyCard.finishInfo))
            } else {
                findViewById<LinearLayout>(R.id.bottom_layout_finish).visibility = View.GONE
                findViewById<LinearLayout>(R.id.permission_control_container).visibility = View.VISIBLE
                if (messageItem?.contentType == 530) {
                    findViewById<ConfigurableTextView>(R.id.perm_tips).visibility = View.GONE
                }else{
                    findViewById<ConfigurableTextView>(R.id.perm_tips).visibility = View.VISIBLE
                }
            }
        }
        // Runs even when no Param was found.
        QyDiskProvider.get().preFetchEnterpriseDiskSetting()
    }

    /**
     * setData must run before updateList and updateView, because both read mData or mParam, which
     * setData fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tcnt_doc_share_apply_detail_activity)

        initTopBar()
        setData()
        updateList()
        updateView()
    }

    /**
     * Parcelable wrapper that carries the share request card between activities. The card is
     * written and read through ParcelHelper.
     */
    class Param(var applyCard: WwRichmessage.ShareApplyCard) : Parcelable {

        /**
         * Rebuilds the card from a parcel written by writeToParcel.
         */
        constructor(source: Parcel) : this(ParcelHelper.createFromParcel(source, WwRichmessage.ShareApplyCard::class.java) as WwRichmessage.ShareApplyCard)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Param> = object : Parcelable.Creator<Param> {
                override fun createFromParcel(source: Parcel): Param = Param(source)

                override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
            }

            @JvmStatic
            fun parse(intent: Intent): Param? {
                return intent.getParcelableExtra("data")
            }
        }

        /**
         * Returns the same intent it was given, or null if it was given null.
         */
        fun putIntent(intent: Intent?): Intent? {
            intent?.putExtra("data", this)
            return intent
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            ParcelHelper.writeToParcel(dest, applyCard)
        }

        /**
         * Returns 0, so the parcel is marked as holding no special objects such as file
         * descriptors.
         */
        override fun describeContents(): Int = 0
    }
}

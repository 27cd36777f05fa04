/*
 * Runs a share flow for a document. start asks TcntDocService2 for share info, and
 * ShareInfoCallback parses the reply. The callback then either reports straight to a
 * ShareResultListener or opens DocShareDialog, passing the document item and the raw reply as
 * byte-array extras. The activity parses both extras in initData and finishes early if either is
 * missing; initView then fills the views and lets the user pick a permission from a bottom list.
 * The cancel and agree buttons return RESULT_OK with the chosen permission and a cancel flag,
 * which the callback turns into onDialogResult. currentPermission is the state shared by the
 * picker, the label and the returned result.
 */
package com.tencent.wework.office.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.statistics.SS
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.TcntDocService2

import com.google.protobuf.nano.MessageNano

import unnamed.BaseDialogUtil
import unnamed.ConversationManager2
import unnamed.DialogListItem
import unnamed.ItemHolder
import unnamed.Logger3
import unnamed.StringUtil
import unnamed.TencentOfficeUtil

import java.util.ArrayList

class DocShareDialog : SuperActivity() {

    /**
     * Starts at 2, the value paired with the edit option, so the label shows edit until the user
     * picks another item; only the picker callback changes it.
     */
    private var currentPermission : Int = 2
    /**
     * Kept as a field because updatePermissionText also runs from the picker callback after
     * bindViews; it stays null until bindViews looks it up, and the safe call in
     * updatePermissionText then skips the update.
     */
    private var applyPermType : TextView? = null
    private var qqDocItem : Tcntdoc.QQDocItem? = null
    private var shareInfo : WeDocProto.DocShareRsp? = null

    /**
     * Needs both qqDocItem and shareInfo from initData and returns before touching any view if
     * either is null. It runs from initView, after initLayout has set the content view that
     * findViewById depends on.
     */
    fun bindViews() {
        // Reported on every call, before the null check, so the event is counted even when nothing
        // gets filled in.
        SS.report(79505456, "wedoc_forward_wx_dialog_exposure", 0L , "")
        val item = qqDocItem
        val share = shareInfo
        if(item == null || share == null) {
            return
        }

        val title : TextView = findViewById(R.id.doc_title)
        val subTitle : TextView = findViewById(R.id.doc_sub_title)
        val applyPerm : TextView = findViewById(R.id.apply_perm)
        val icon : ImageView = findViewById(R.id.doc_type)
        val thumb : PhotoImageView = findViewById(R.id.doc_thumb)
        applyPermType  = findViewById(R.id.apply_perm_type)
        val choosePermissionLayout : RelativeLayout = findViewById(R.id.choose_perm_layout)
        val cancel : TextView = findViewById(R.id.cancel_button)
        val agreeButton : TextView = findViewById(R.id.agree_and_send_button)

        title.text = StringUtil.getString(item.title)

        var creatorName : CharSequence? = StringUtil.getString(item.creatorName)
        // No creator name in the item: fall back to the cached contact's display name
        if(creatorName.isNullOrEmpty()) {
            val conver = ConversationManager2.getConversation()
            val member = conver.getUserAbstractFromCache(item.creatorId)
            if(member != null) {
                val cname = member.getFormattedName(true)
                if(cname.isNotEmpty()) {
                    creatorName = cname
                }
            }
        }

        // creatorName can still be null or empty here when the item has no name and the cache has
        // no entry.
        subTitle.text = WwUtil.formatString(R.string.wedoc_share_permission_author, creatorName)
        icon.setImageDrawable(
                WwUtil.getDrawable(TencentOfficeUtil.getDocTypeIcon(item.doctype)))
        thumb.setImage(share.thumbUrl, null)

        applyPerm.text = WwUtil.getString(R.string.wedoc_share_allow_who)
        updatePermissionText()
        // The list is rebuilt on each tap. The values 2, 1 and 201 are the ones
        // updatePermissionText switches on and finishWithResult returns, so all three places must
        // stay in step.
        choosePermissionLayout.setOnClickListener {
            val list : MutableList<DialogListItem> = ArrayList()
            val editItem = DialogListItem(WwUtil.getString(R.string.permission_mgr_share_enable_edit))
            editItem.description = WwUtil.getString(R.string.wedoc_share_permission_edit_desc)
            editItem.value = 2
            list.add(editItem)
            val readOnly = DialogListItem(WwUtil.getString(R.string.permission_mgr_share_enable_browser))
            readOnly.description = WwUtil.getString(R.string.wedoc_share_permission_preview_only_desc)
            readOnly.value = 1
            list.add(readOnly)
            val require = DialogListItem(WwUtil.getString(R.string.wedoc_share_permission_request_permission))
            require.description = WwUtil.getString(R.string.wedoc_share_permission_require_desc)
            require.value = 201
            list.add(require)

            BaseDialogUtil.showBottomListDialogWithText(this@DocShareDialog, list,
                        false, currentPermission, -1, 1,
                        WwUtil.getString(R.string.wedoc_share_permission_dialog_title),
                    1, object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(dialogListItem: DialogListItem) {
                    // The picked item's value replaces currentPermission, and the label is
                    // refreshed at once to match.
                    currentPermission = dialogListItem.value
                    updatePermissionText()
                }
            })
        }

        // Both buttons return through the same RESULT_OK path; only the cancel flag differs, and
        // the current permission is sent with either.
        cancel.setOnClickListener { finishWithResult(true, true, currentPermission) }
        agreeButton.setOnClickListener { finishWithResult(true, false, currentPermission) }
    }

    /**
     * With finish false the activity closes without setResult, so the caller's callback sees a
     * non-OK code and reports (false, false, 0). Otherwise the result intent carries permType and
     * cancel.
     */
    private fun finishWithResult(finish : Boolean, cancel : Boolean, permType : Int) {
        if(!finish) {
            finish()
        } else {
            val intent = Intent()
            intent.putExtra(RESULT_PARAM_PERMISSION_TYPE, permType)

            intent.putExtra(RESULT_PARAM_CANCEL, cancel)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Runs after finish in both branches so the activity closes with no transition animation.
        overridePendingTransition(0, 0)
    }

    /**
     * Any value outside 201, 1 and 2 falls back to the edit label, the same as 2.
     */
    private fun updatePermissionText() {
        applyPermType?.text = when(currentPermission) {
            201 -> WwUtil.getString(R.string.wedoc_share_permission_request_permission)
            1 -> WwUtil.getString(R.string.permission_mgr_share_enable_browser)
            2 -> WwUtil.getString(R.string.permission_mgr_share_enable_edit)
            else -> WwUtil.getString(R.string.permission_mgr_share_enable_edit)
        }
    }

    /**
     * Both extras are protobuf byte arrays written by ShareInfoCallback. A parse exception is
     * logged and leaves the field null, and the check below then treats it like a missing extra.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        try {
            if (intent.hasExtra(PARAM_QQDOCITEM)) {
                val item = Tcntdoc.QQDocItem.parseFrom(intent.getByteArrayExtra(PARAM_QQDOCITEM))
                this.qqDocItem = item
            }

            if(intent.hasExtra(PARAM_SHARE_INFO)) {
                val info = WeDocProto.DocShareRsp.parseFrom(intent.getByteArrayExtra(PARAM_SHARE_INFO))
                this.shareInfo = info
            }
        } catch (ex : Exception) {
            Logger3.error(TAG, "parset param error $ex")
        }
        // Ends the activity without a result; bindViews also guards against the same nulls.
        if(qqDocItem == null || shareInfo == null) {
            Logger3.error(TAG, "qqdocItem or share info is null")
            finishWithResult(false, false, 0)
        }
    }

    /**
     * Sets the content view directly and returns null; the layout must contain every id that
     * bindViews looks up.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.doc_wechat_share_dialog_layout)
        return null
    }

    override fun initView() {
        super.initView()

        bindViews()
    }

    /**
     * Back counts as a cancel but reports permission 0 rather than currentPermission.
     */
    override fun onBackClick() {
        finishWithResult(true, true, 0)
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }

    companion object Companion {

        const val TAG = "DocWeChatShareDialog"
        const val PARAM_QQDOCITEM = "param_qq_doc_item"
        const val PARAM_SHARE_INFO = "param_doc_share_info"
        const val RESULT_PARAM_PERMISSION_TYPE = "result_permission_type"
        const val RESULT_PARAM_CANCEL = "result_cancel"

        /**
         * Shows progress only when the activity is a SuperActivity, and ShareInfoCallback
         * dismisses it. The dialog itself opens only from the callback, never here.
         */
        fun start(activity : Activity, item : Tcntdoc.QQDocItem,
                  listener : ShareResultListener?) {
            val p = activity as? SuperActivity
            p?.showProgress(null)
            TcntDocService2.getService()
                    .GenInfoForShareToWechatWithSecretAndAuth(
                            StringUtil.getString(item.docid),
                            StringUtil.getString(item.docShareCode),
                            1,
                            true,
                            2, ShareInfoCallback(activity, listener, item))
        }

        /**
         * A null activity or item reports (false, false, 0) at once. An exception thrown while
         * starting the request is only logged, and the listener is not called.
         */
        fun startSafely(activity : Activity?, item : Tcntdoc.QQDocItem?,
                        listener : ShareResultListener?) {
            if(item == null || activity == null) {
                Logger3.error(TAG, "param error")
                listener?.onDialogResult(false, false, 0)
                return
            }
            try {
                start(activity, item, listener)
            } catch (ex : Exception) {
                Logger3.error(TAG, "showSafe exception $ex")
            }
        }

        /**
         * Holds the activity, listener and item so the reply can open the dialog with them.
         */
        class ShareInfoCallback(private val activity : Activity?,
                                private val listener: ShareResultListener?,
                                private val item : Tcntdoc.QQDocItem) : ICommonResultDataCallback {
            /**
             * Only e == 0 goes on to parse. Any other code, a null parse or an exception reports
             * (false, false, 0).
             */
            override fun onResult(e: Int, data: ByteArray?) {
                val act = activity as? SuperActivity
                act?.dismissProgress()
                if(e == 0) {
                    try {
                        val info = WeDocProto.DocShareRsp.parseFrom(data)
                        if (info == null) {
                            Logger3.warn(TAG, "GenInfoForShareToWechatWithSecretAndAuth is null")
                            listener?.onDialogResult(false, false, 0)
                            return
                        }
                        val activityId = StringUtil.getString(info.activityid)
                        Logger3.warn(TAG, "GenInfoForShareToWechatWithSecretAndAuth userSecret ${info.useSecret}" +
                                " activity ${activityId}")
                        // When the reply says no secret is used or has no activity id, the dialog
                        // is skipped and the listener gets result true with 201, the value paired
                        // with the request-permission option.
                        if(!info.useSecret || activityId.isNullOrEmpty()) { // not use secret, do not show ui
                            listener?.onDialogResult(false, true, 201)
                            return
                        }

                        if (activity != null) {
                            val intent = Intent(activity, DocShareDialog::class.java)
                            intent.putExtra(PARAM_QQDOCITEM, MessageNano.toByteArray(item))
                            // The raw reply bytes are forwarded unchanged, so the activity parses
                            // the same message again in initData.
                            intent.putExtra(PARAM_SHARE_INFO, data)
                            ActivityNavigator.FOR(activity).startActivityForResult(intent,
                                    object : ActivityNavigator.ActivityResultCallback {
                                        override fun onResult(resultCode: Int, data: Intent?) {
                                            if (resultCode == Activity.RESULT_OK) {
                                                val permissionType =
                                                        data!!.getIntExtra(RESULT_PARAM_PERMISSION_TYPE, -1 )
                                                val cancel = data.getBooleanExtra(RESULT_PARAM_CANCEL, false)
                                                Logger3.info(TAG, "get operation after show dialog type: $permissionType" +
                                                        " cancel: $cancel")
                                                // A non-cancel result without a permission extra,
                                                // which then reads as the default -1, is reported as
                                                // failure. Otherwise cancel and the permission pass
                                                // through with result true: agree after picking 1
                                                // gives (false, true, 1), the cancel button gives
                                                // (true, true, currentPermission), and back gives
                                                // (true, true, 0).
                                                if (cancel == false && permissionType < 0) {
                                                    listener?.onDialogResult(false, false, 0)
                                                } else {
                                                    listener?.onDialogResult(cancel, true, permissionType)
                                                }
                                            } else {
                                                Logger3.warn(TAG, "get operation after show error  $resultCode")
                                                listener?.onDialogResult(false, false, 0)
                                            }
                                        }
                                    })
                        }
                    } catch (ex : Exception) {
                        Logger3.error(TAG, "get share info ex e $e")
                        listener?.onDialogResult(false, false, 0)
                    }
                } else {
                    Logger3.warn(TAG, "get share info error e $e")
                    listener?.onDialogResult(false, false, 0)
                }
            }
        }
    }

    /**
     * Every call made with result false passes permissiontype 0, so callers should read the type
     * only when result is true.
     */
    interface ShareResultListener {
        fun onDialogResult(cancel : Boolean, result : Boolean, permissiontype: Int)
    }

}

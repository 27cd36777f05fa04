/*
 * Routes document menu actions, picked by numeric id, to handlers that mostly call asynchronous
 * document, disk and contact services and report results through toasts, dialogs or new pages.
 * dispatchMenuAction is the main entry point, though forwardDoc and shareToWeChat are also public.
 * Adding members is a chain: fetch the current members, open the contact picker with them
 * preselected, read the caller's allowed share operations, add the picked members, then map the
 * result code to feedback. Move, properties and open-elsewhere serialize a protobuf nano message
 * to bytes and hand it to a Flutter page chosen by a numeric page id. Suspending work is launched
 * from getScope().
 */
package com.tencent.wework.office.menu

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomInputDialog
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk.DiskMainPageParam
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk.DiskMoveParam
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk.DiskPermissionParam
import com.tencent.wework.foundation.model.pb.LinkMessageProto.LinkMessage
import com.tencent.wework.foundation.model.pb.Tcntdoc.QQDocItem
import com.tencent.wework.foundation.model.pb.Tcntdoc.SetNotifyScopeReq
import com.tencent.wework.office.util.TenOfficeShareHelper
import com.tencent.wework.qydisk.proto.QyDiskProto.FileInfoRsp
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.ICommonLinkMessageCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import kotlinx.coroutines.launch
import unnamed.AccountProvider
import unnamed.ActivityPresenter
import unnamed.BaseDialogUtil
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.DialogListItem
import unnamed.DocCollectionUtil
import unnamed.DocTypeManager
import unnamed.EnterpriseMgrProvider
import unnamed.InputFilterBuilder
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.QyDiskProvider
import unnamed.Response
import unnamed.ShareUrlCallback
import unnamed.StringUtil
import unnamed.StringUtil3
import unnamed.TencentOfficeUtil
import unnamed.ToastUtil2
import unnamed.ViewUtil
import unnamed.addDocMember
import unnamed.deleteDoc
import unnamed.getDocMemberList
import unnamed.getDocMemberMaxLimit
import unnamed.getShareAuthAllowOperations
import unnamed.quitDocMember
import unnamed.getScope

object  TenOfficeMenuActionHandler
{
    // Log tag for this object; EditTextFilterCallback logs under the same string on its own.
    private const val TAG = "TenOfficeMenuActionHandler"

    // Selects a handler by menu id; any id not listed falls through and does nothing. onFinished
    // is forwarded only to renameDoc, which calls it with 11 and a map holding the new name after
    // a successful rename; no other action reports back to the caller.
    fun dispatchMenuAction(
        activity: SuperActivity,
        id: Int,
        docItem: QQDocItem,
        onFinished: (Int, Map<String, Any>) -> Unit
    ) {
        when (id) {
            11 -> {
                // 点击重命名菜单
                renameDoc(activity, docItem, onFinished)
            }
            2 -> {
                // 分享文档
                TenOfficeShareHelper.shareDoc(activity, docItem)
            }
            3 -> {
                shareToWeChat(activity, docItem)
            }
            // Ids 5 and 6 take the same path: both fetch the share URL and copy it to the
            // clipboard.
            5, 6 -> {
                // 分享前，先获取对应的url
                copyShareLink(activity, docItem)
            }
            8 -> {
                // 显示属性页面
                showProperties(activity, docItem)
            }
            18 -> {
                // 添加到快速访问
                addQuickView(docItem)
            }
            19 -> {
                removeQuickView(docItem)
            }
            20 -> {
                // 点击了"收藏"菜单
                collectDoc(activity, docItem)
            }
            57 -> {
                // 添加成员
                onDocAddMember(activity, docItem)
            }
            28,
            29 -> {
                // Id 28 maps to notify type 1 and id 29 to notify type 2; the value goes into the
                // request unchanged.
                val notifyType =
                    if (id == 28) 1 else 2
                setNotifyScope(docItem, notifyType)
            }
            12 -> {
                // 点击了移动菜单
                moveToFolder(activity, docItem)
            }
            9 -> {
                // 用其他第三方APP打开
                openInOtherApp(activity, docItem)
            }
            13 -> {
                // 删除文档
                onRemoveDoc(activity, docItem)
            }
            27 -> {
                // 点击了转发菜单
                forwardDoc(activity, docItem)
            }
            56 -> {
                // 退出文档
                onDocQuitMember(activity, docItem)
            }
        }
    }


    /**
     * 选中用户后，添加成员
     */
    private fun showContactItemChooser(activity: SuperActivity, docItem: QQDocItem, vid: List<Long>){
        // Builds the picker options: the vids passed in are preselected, selection is capped at
        // 300 with a tip formatted with that same number, and outer, cross-corp and trusted-corp
        // contacts are shown. If the cap changes, both 300 values must change together.
        val options = CommonSelectFragment_CommonSelectParams()
        options.scene = 126
        options.isShowGroup = false
        options.title = WwUtil.getString(R.string.cloud_disk_select_title)
        options.contactItemType = 2
        options.isShowDepartment = false
        options.indexDataType = SelectFactoryConstant.IndexDataType.RecentContact.ordinal

        options.preSelectedIds = vid.toLongArray()
        options.isShowSearch = true
        options.isShowOuterContact = true
        options.isShowSelectedBar = true
        options.isShowRecent = true
        options.isShowSelf = true
        options.selectLimitCount = 300
        options.selectLimitTip = WwUtil.getFormatString(
            R.string.cloud_disk_select_limit,
            300
        )
        options.contactLabelStatus = 118
        options.trustCorpListType = 1024
        options.isShowTag = false
        options.isShowCorpName = true
        options.isShowTrustCorp = true
        options.isFromMessage = false
        options.isShowCrossCorp = true

        // 个人版
        val enterprisemgr = EnterpriseMgrProvider.get()
        // In a personal-mode corp the picker switches to single select and a different label
        // status. These lines override defaults set above, so they must stay after them.
        if (enterprisemgr.isCurrentPersonalModeCorp) {
            options.isShowSelectedBar = true
            options.isMultiSelect = false
            options.contactLabelStatus = 103
        }

        options.selectCallback = object : ContactSelectCallback2 {
            override fun onSelectReulst(
                selectActivity: Activity?,
                canceled: Boolean,
                contactItems: Array<IContactItem>?
            ) {
                // A cancelled, null or empty selection does nothing. Otherwise the item ids are
                // copied into a LongArray in picker order and the add flow runs in a coroutine,
                // because it awaits several server calls.
                if (!canceled && contactItems != null && contactItems.isNotEmpty()) {
                    val select = LongArray(contactItems.size)

                    for (i in contactItems.indices) {
                        select[i] = contactItems[i].getItemId()
                    }

                    getScope().launch {
                        addDocMemberWithPermission(docItem, select, activity)
                    }
                }
            }
        }

        val intent = ContactSelectRouter.get().obtainIntent(activity, options)
        intent.putExtra("select_extra_key_is_wedrive", true)
        WwUtil.startActivity(activity, intent)
    }

    // Reports the menu click with the doc id, then fetches the current member list in a coroutine
    // and passes the members' vids to the picker so they show as preselected. The picker opens
    // only after that fetch returns.
    private fun onDocAddMember(activity: SuperActivity, docItem: QQDocItem) {
        Logger3.info(TAG, "onDocAddMember")
        SS.reportWithExtra(79505456, "timeline_click_add_member_from_menu", 1L, StringUtil3.utf8String(docItem.docid))
        getScope().launch {
            val list = getDocMemberList(docItem)
            val vids = mutableListOf<Long>()
            list.forEach {
                vids.add(it.vid)
            }
            showContactItemChooser(activity, docItem, vids)
        }
    }

    // Decides what access the picked members get from the caller's allowed share operations, then
    // adds them and reports the result. Without 103 or 104 in the allowed list the members are
    // added at once; with either, a first attempt uses None and a -110008 result asks the user to
    // choose an access level.
    private suspend fun addDocMemberWithPermission(docItem: QQDocItem, select:LongArray, activity: SuperActivity) {
        val response = getShareAuthAllowOperations(docItem)
        var hideEdit = true
        var hasNoPermission = false
        // Null or empty data keeps the defaults, hideEdit true and hasNoPermission false, so the
        // members are added with PreviewOnly access.
        if (response.data.isNullOrEmpty()){
            Logger3.warn(TAG, "allowOperationResp data is empty")
        } else {
            // Operation 103 or 104 sends the flow down the no-permission path; whether 113 is
            // present alone decides if edit access can be offered.
            hasNoPermission = response.data.contains(103) || response.data.contains(104)
            val canEdit = response.data.contains(113)
            hideEdit = !canEdit
        }


        // Example: data [113] gives hasNoPermission false and hideEdit false, so members are added
        // with Edit; data [5] gives hideEdit true, so members are added with PreviewOnly.
        if (!hasNoPermission){
            val auth = if(hideEdit) AddDocMemberAuth.PreviewOnly else AddDocMemberAuth.Edit
            val addDocMemberResponse = addDocMember(docItem, select, auth)
            handleErrorCode(addDocMemberResponse, docItem, activity)
            return
        }

        // With 103 or 104 present, the add is first tried with None access. Only a -110008 result
        // leads to the chooser dialog; any other code goes straight to handleErrorCode below.
        var addDocMemberResponse = addDocMember(docItem, select, AddDocMemberAuth.None)
        if (addDocMemberResponse.errorCode == -110008){
            Logger3.info(TAG, "addDocMember kNoPermissionCode, first dialog")
            val list = mutableListOf<DialogListItem>()
            // The edit option is listed only when 113 was allowed, while preview and cancel are
            // always listed. Each item's value is an enum ordinal that the click handler matches
            // back to an access level.
            if(!hideEdit){
                list.add(DialogListItem(WwUtil.getString(R.string.wedoc_doc_member_add_allow_edit), AddDocMemberAuth.Edit.ordinal))
            }
            list.add(DialogListItem(WwUtil.getString(R.string.wedoc_doc_member_add_allow_preview), AddDocMemberAuth.PreviewOnly.ordinal))
            list.add(DialogListItem(WwUtil.getString(R.string.wedoc_doc_member_cancel), AddDocMemberAuth.Cancel.ordinal))
            BaseDialogUtil.showTwoLineListDialog(
                activity, WwUtil.getString(R.string.wedoc_doc_member_add_no_permission_member_confirm), "",
                2, 1,
                list,
                object : CustomListDialog.ListItemClickListener {
                    override fun onListItemClick(itemData: DialogListItem?) {
                        // The choice is handled in a new coroutine because the dialog callback
                        // cannot suspend. Choosing cancel reassigns nothing, so handleErrorCode
                        // receives the earlier -110008 response and shows the no-permission toast.
                        getScope().launch {
                            when(itemData!!.value){
                                AddDocMemberAuth.Edit.ordinal ->
                                    addDocMemberResponse =
                                        addDocMember(docItem, select, AddDocMemberAuth.Edit)
                                AddDocMemberAuth.PreviewOnly.ordinal ->
                                    addDocMemberResponse =
                                        addDocMember(docItem, select, AddDocMemberAuth.PreviewOnly)
                            }
                            handleErrorCode(addDocMemberResponse, docItem, activity)
                        }
                    }
                }, null)
            // Returns here so the handleErrorCode call below does not also run; on this path the
            // result is reported only after the user picks.
            return
        }
        handleErrorCode(addDocMemberResponse, docItem, activity)
    }

    // Maps an add-member result code to feedback; a null response falls to the else branch. For
    // -110009 and -9411 it first fetches the member limits from the server and shows the matching
    // limit number in a dialog with a single confirm button.
    private suspend fun handleErrorCode(response: Response<Boolean>?, docItem: QQDocItem, activity: SuperActivity){
        when(response?.errorCode){
            0 -> {
                Logger3.info(TAG, "addDocMember OK")
                ToastUtil2.show(WwUtil.getString(R.string.common_has_add))
            }
            -110008 -> {
                Logger3.info(TAG, "addDocMember kNoPermissionCode")
                ToastUtil2.show(WwUtil.getString(R.string.wedoc_doc_member_no_permission))
            }
            -110009 -> {
                Logger3.info(TAG, "addDocMember kExtMemberLimit")
                // The limits are fetched only on this path; the external member limit fills the
                // message.
                val config = getDocMemberMaxLimit(docItem)
                BaseDialogUtil.showMessageDialog(
                    activity, WwUtil.getFormatString(R.string.wedoc_collaborator_other_corp_member_limit, config.data.extMemberLimit),
                    null,
                    WwUtil.getString(R.string.common_sure), null,
                    null
                )
            }
            -9411 -> {
                Logger3.info(TAG, "addDocMember kExtEditMemberLimit")
                // Same pattern as above, using the external edit collaborator limit instead.
                val config = getDocMemberMaxLimit(docItem)
                BaseDialogUtil.showMessageDialog(
                    activity, WwUtil.getFormatString(R.string.wedoc_collaborator_other_corp_edit_member_limit, config.data.extEditCollabLimit),
                    null,
                    WwUtil.getString(R.string.common_sure), null,
                    null
                )
            }
            else -> {
                Logger3.info(TAG, "addDocMember common error")
                ToastUtil2.show(WwUtil.getString(R.string.common_add_failed))
            }
        }
    }

    // Asks for confirmation before the user leaves the document's members; the quit label serves
    // both as the title and as one of the buttons.
    private fun onDocQuitMember(activity: SuperActivity, docItem: QQDocItem) {
        Logger3.info(TAG, "onDocQuitMember")
        val quitTitleResId = R.string.wedoc_member_quit
        BaseDialogUtil.showMessageDialog(
            activity, WwUtil.getString(quitTitleResId),
            WwUtil.getString(R.string.wedoc_member_quit_tips),
            WwUtil.getString(R.string.cancel), WwUtil.getString(quitTitleResId),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Only the negative button goes on with the quit; any other button dismisses
                    // the dialog and stops.
                    if (which != DialogInterface.BUTTON_NEGATIVE) {
                        if (dialog != null) dialog.dismiss();
                        return
                    }
                    SS.report(
                        79505456,
                        "timeline_menu_exit",
                        1
                    )
                    // 文档
                    if (docItem.doctype == 0) {
                        // 文档 -- 退出文档
                        SS.report(
                            79505456,
                            "timeline_menu_exit_doc",
                            1
                        )
                    } else if (docItem.doctype == 1) {
                        // 表格 -- 退出表格
                        SS.report(
                            79505456,
                            "timeline_menu_exit_sheet",
                            1
                        )
                    }
                    // Quits in a coroutine. On success, when the doc is tied to a conversation
                    // (convId above 0), that conversation is hidden and the activity is closed; a
                    // failed quit, or a convId of 0 or below, leaves the screen open with no
                    // message.
                    getScope().launch {
                        val result = quitDocMember(docItem)
                        if (result) {
                            Logger3.info(TAG, "onDocQuitMember: " + docItem.convId)
                            if (docItem.convId > 0) // 隐藏会话
                            {
                                TcntDocService2.getService().hideDocConv(docItem.convId.toString())
                                activity.finish()
                            }
                        }
                    }
                }
            })
    }
    /**
     * 获取文件信息后打开移动文件的页面
     */
    private fun moveToFolder(activity: SuperActivity, docItem: QQDocItem){
        // Runs two lookups in sequence: the doc info supplies the disk file id, then the file info
        // supplies the file item that the move page needs.
        val fileIdStr = StringUtil3.utf8String(docItem.docid)
        TcntDocService2.getService().FetchDocInfo(fileIdStr, object :
            TcntDocService2.IQQDocItemCallback {
            override fun onResult(code: Int, errorMsg: String?, item: QQDocItem?) {
                // A nonzero code, a null item or an empty file id ends here, showing the server
                // message, or a generic not-supported toast when that message is null or empty.
                if(code == 0 && item != null && !WwUtil.isEmpty(item.fileId)){
                    val fileId = StringUtil3.utf8String(item.fileId)
                    QyDiskService.getService().FetchFileInfo(fileId, 0, object :
                        QyDiskService.FetchFileInfoCallback {
                        override fun onResult(ret: Int, message: String?, rsp: FileInfoRsp?) {
                            if(ret == 0 && rsp!!.item != null){
                                // Scene type 8 and a move parameter holding this single file item
                                // are serialized and passed to Flutter page 130007.
                                val diskParentMainParam = DiskMainPageParam()
                                diskParentMainParam.sceneType = 8
                                val p = DiskMoveParam()
                                p.fileItems = arrayOf(rsp.item)
                                diskParentMainParam.moveParam = p
                                val intent =
                                    QyDiskProvider.get().obtainFlutterIntent(
                                        activity,
                                        130007,
                                        MessageNano.toByteArray(diskParentMainParam)
                                    )
                                WwUtil.startActivity(activity, intent)
                            }else{
                                // Same fallback as the outer lookup: the server message when
                                // present, otherwise the not-supported text.
                                if(message.isNullOrEmpty()){
                                    ToastUtil2.show(WwUtil.getString(R.string.common_not_support))
                                }else{
                                    ToastUtil2.show(message)
                                }
                            }
                        }
                    })
                }else{
                    if(errorMsg.isNullOrEmpty()){
                        ToastUtil2.show(WwUtil.getString(R.string.common_not_support))
                    }else{
                        ToastUtil2.show(errorMsg)
                    }
                }
            }
        })
    }

    private fun removeQuickView(docItem: QQDocItem){
        // Sends a one-element id array; QuickViewRemoveCallback only turns the result code into a
        // toast.
        val docId = StringUtil3.utf8String(docItem.docid)
        val docIdList = arrayOf<String>(docId)
        QyDiskService.getService().RemoveQuickViewFile(docIdList, false, QuickViewRemoveCallback)
    }


    private fun collectDoc(activity: SuperActivity, docItem: QQDocItem) {
        // Adds the doc id to the collection; FavoriteResultCallback reports the outcome with a
        // toast.
        val docId = StringUtil3.utf8String(docItem.docid)
        DocCollectionUtil
            .addToCollection(docId = docId, callback = FavoriteResultCallback)
    }

    private fun addQuickView(docItem: QQDocItem) {
        // Sends a one-element id array; QuickViewAddCallback maps the result code, including the
        // limit case, to a toast.
        val docId = StringUtil3.utf8String(docItem.docid)
        val docIdList = arrayOf<String>(docId)
        QyDiskService.getService().AddQuickViewFile(docIdList, false, QuickViewAddCallback)
    }

    // Builds a link message for the doc asynchronously, wraps it as message type 13 in a temporary
    // message item and forwards it through the disk provider. If building fails or yields null,
    // nothing is shown.
    fun forwardDoc(activity: SuperActivity, docItem: QQDocItem) {
        DocTypeManager.get().buildLinkMessage(
            docItem,
            object : ICommonLinkMessageCallback {
                override fun onResult(errorCode: Int, linkMessage: LinkMessage?) {
                    if (errorCode == 0 && linkMessage != null) {
                        val baseMessage =
                            MessageManager.get().buildMessage(
                                13,
                                linkMessage
                            )
                        val msgItem = MessageManager.get().buildTemp(baseMessage)
                        QyDiskProvider.get().forwardToCloudDisk(activity, msgItem)
                    }
                }
            }
        )
    }

    fun shareToWeChat(activity: SuperActivity,docItem: QQDocItem) {
        // Delegates entirely to the doc type manager, passing 1 as the last argument.
        DocTypeManager.get().shareToWeChat(activity,docItem,1);
    }

    /**
     * 显示"更多属性"
     */
    private fun showProperties(activity: SuperActivity, docItem: QQDocItem) {

        val validPageId: Int
        // The URL bytes are decoded as UTF-8; an empty URL skips the office type lookup below.
        val pageUrl = String(docItem.url, Charsets.UTF_8)

        val diskPermissionParam = DiskPermissionParam()
        // The office type is derived from the URL only when it is not empty; otherwise the field
        // keeps its default.
        if (pageUrl.isNotEmpty()) {
            diskPermissionParam.officeType =
                TcntDocService2.getService().GetTencentOfficeTypeByUrl(pageUrl)
        }
        diskPermissionParam.id = StringUtil3.utf8String(docItem!!.docid)
        diskPermissionParam.type = 4

        // With the feature check on, doc types 0 and 1 open page 1300024 and every other type
        // opens 130008; with it off, all types open 130008. Example: doctype 1 with the check on
        // gives 1300024, while doctype 2 gives 130008.
        validPageId = if (TencentOfficeUtil.isDocEnabled280()){
            if (docItem.doctype==0||docItem.doctype==1)
                1300024 else 130008
        }else{
            130008
        }


        val intent = QyDiskProvider.get().obtainFlutterIntent(
            activity,
            validPageId,
            MessageNano.toByteArray(diskPermissionParam)
        )

        // A null intent skips the launch without any feedback.
        if (intent != null) {
            QyDiskProvider.get().startFlutterActivitySafe(activity, intent, null)
        }
    }

    /**
     * 请求分享链接后复制到剪贴板
     */
    private fun copyShareLink(activity: Activity, docItem: QQDocItem) {
        // Fetches the share URL, converts it to an externally valid URL, copies that to the
        // clipboard, shows feedback and reports the copy to the disk service.
        val docId = StringUtil3.utf8String(docItem.docid)
        val shareCode = StringUtil3.utf8String(docItem.docShareCode)
        TencentOfficeUtil.getShareUrl(
            docItem.iscreator,
            docId,
            shareCode, object : ShareUrlCallback {
                override fun onGetShareUrl(
                    err: Int,
                    shareCode: String,
                    url: String,
                    shareAbstract: String,
                    thumbUrl: String
                ) {
                    // A nonzero error or an empty URL shows only the failure toast; nothing is
                    // copied or reported.
                    if (err == 0 && url.isNotEmpty()) {
                        val outUrl = Application.getInstance().nativeGetWebExternalValidUrl(url)
                        WwUtil.copyToClipboard("", outUrl)

                        // Doc type 2, or any type in a personal-mode corp, gets a plain success
                        // toast; every other type in a regular corp gets the copy-link snackbar.
                        if (docItem.doctype!=2) {
                            val enterprisemgr = EnterpriseMgrProvider.get()
                            if (!enterprisemgr.isCurrentPersonalModeCorp) {
                                QyDiskProvider.get().showDocCopyLinkSnackBar(activity, docItem)
                            } else {
                                ToastUtil2.showById(
                                    R.string.tcnt_doc_copy_link_success,
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }else{
                            ToastUtil2.showById(
                                R.string.tcnt_doc_copy_link_success,
                                Toast.LENGTH_SHORT
                            )
                        }
                        // The copy is reported with report type 8 for this single doc id, after
                        // the feedback is shown.
                        val docIds: Array<String> = arrayOf(StringUtil3.utf8String(docItem.docid))
                        QyDiskService.getService()
                            .DocReport(8, docIds)
                    } else {
                        ToastUtil2.showById(R.string.tcnt_doc_copy_link_failed, Toast.LENGTH_SHORT)
                    }
                }
            })
    }

    private fun openInOtherApp(activity: SuperActivity,docItem: QQDocItem) {
        // 由文档构造fileItem
        val fileItem = TcntDocService2.getService().GetFakeFileItemFromDocItem(docItem)
        // The file item built from the doc is serialized into the intent for Flutter page 1300012;
        // a null intent means nothing opens.
        val intent = QyDiskProvider.get().obtainFlutterIntent(
            activity,
            1300012,
            MessageNano.toByteArray(fileItem)
        )
        if (intent != null) {
            QyDiskProvider.get().startFlutterActivitySafe(activity, intent, null)
        }
    }

    private fun onRemoveDoc(activity: SuperActivity, docItem: QQDocItem) {
        // A null title becomes an empty string, so the delete prompt can still be formatted.
        val title = if (docItem.title != null) String(docItem.title, Charsets.UTF_8) else ""
        BaseDialogUtil.showNonCancelableDialog(activity,
            WwUtil.getFormatString(R.string.wedoc_delete_tip, title),
            WwUtil.getString(R.string.wedoc_deleted_real),
            WwUtil.getString(R.string.delete),
            WwUtil.getString(R.string.common_cancel),
            object : DialogInterface.OnClickListener{
                override fun onClick(p0: DialogInterface?, which: Int) {
                    // Only the positive button deletes. A general delete report is always sent,
                    // and a second one follows for doc types 0 and 1 only.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        SS.report(
                            79505456,
                            "timeline_menu_delete",
                            1
                        )
                        // 区分doc表格
                        if (docItem.doctype == 0) {
                            // 文档 -- 删除文档
                            SS.report(
                                79505456,
                                "timeline_menu_delete_doc",
                                1
                            )
                        } else if (docItem.doctype == 1) {
                            // 表格 -- 删除表格
                            SS.report(
                                79505456,
                                "timeline_menu_delete_sheet",
                                1
                            )
                        }
                        // Deletion starts only when the activity check passes. The progress
                        // message is shown before the coroutine and dismissed inside it before the
                        // result is handled, on success and on failure alike.
                        if (ActivityPresenter.checkAvailable(activity)) {
                            BaseDialogUtil.updateProgressMessage(activity,
                                WwUtil.getString(R.string.wedoc_delete_loading))

                            getScope().launch {
                                val response = deleteDoc(docItem)
                                BaseDialogUtil.dismissProgress(activity)
                                if (response) {
                                    // Finishing is skipped when the activity is already finishing
                                    // or destroyed, since the delete can complete after the user
                                    // has left.
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        activity.finish()
                                    }
                                } else {
                                    ToastUtil2.showWithIcon(
                                        WwUtil.getString(R.string.common_delete_failed),
                                        R.drawable.icon_fail
                                    )
                                }
                            }
                        }
                    }
                }

            }
        )
    }

    private fun setNotifyScope(docItem: QQDocItem,notifyType: Int) {
        // The request carries the doc share code plus the current account's corp id and vid;
        // NotifyScopeCallback turns the error code into a toast.
        val req = SetNotifyScopeReq()
        req.scode = StringUtil3.utf8String(docItem.docShareCode)
        req.corpid = AccountProvider.get().corpId
        req.vid = AccountProvider.get().vid
        req.notifyType = notifyType
        TcntDocService2.getService().ModifyDocNotifyScope(
            req,
            NotifyScopeCallback)
    }

    private fun renameDoc(activity:SuperActivity,docItem:QQDocItem,function:(Int, Map<String, Any>) -> Unit)  {
        // Opens an input dialog prefilled with the current title, with input limited to 255
        // characters. A confirmed, changed name is sent to the server; on success the caller's
        // function receives menu id 11 and a map with the key name.
        val oldTitle = StringUtil3.utf8String(docItem.title)
        val dialog = BaseDialogUtil.showInputDialogWithHint(
            activity, WwUtil.getString(R.string.cloud_disk_file_list_rename),
            WwUtil.getString(R.string.doc_rename_tip), WwUtil.getString(
                R.string.common_ok
            ), WwUtil.getString(R.string.common_cancel),
            WwUtil.getString(R.string.doc_rename_hint), oldTitle, 1,
            object : CustomInputDialog.OnInputFinishListener {
                override fun onInputFinish(isCancel: Boolean, newName: String): Boolean {
                    //禁止\\ / 输入
                    if (newName.contains("\\") || newName.contains("/")) {
                        // A name containing a backslash or a slash shows an error dialog and
                        // returns false before anything else is checked, including whether the
                        // input was cancelled.
                        BaseDialogUtil.showNonCancelableDialog(
                            activity, null, WwUtil.getString(R.string.doc_name_special_char_error_msg),
                            WwUtil.getString(R.string.common_ok), null,
                            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                        )
                        return false
                    }
                    // Cancelling, or keeping the old title, sends no request and still returns
                    // true.
                    if (!isCancel && !StringUtil.isEqual(newName, oldTitle)) {
                        if (ActivityPresenter.checkAvailable(activity)) {
                            val docId = StringUtil3.utf8String(docItem.docid)
                            val shareCode = StringUtil3.utf8String(docItem.docShareCode)
                            Logger3.info(TAG, "rename doc: ", newName, docId, shareCode)
                            QyDiskService.getService().ChangeDocTitle(newName, docId, shareCode,
                                object : ICommonStringCallback {
                                    override fun onResult(errorCode: Int, errMsg: String?) {
                                        if (errorCode == 0) {
                                            ToastUtil2.show(
                                                WwUtil.getString(
                                                    R.string.common_modify_success
                                                )
                                            )
                                            val result = mapOf<String, Any>(
                                                "name" to newName
                                            )
                                            function(11,result)
                                        } else {
                                            // A null or empty server message falls back to the
                                            // generic modify-failed text.
                                            if (errMsg == null || errMsg.isEmpty()) ToastUtil2.show(
                                                WwUtil.getString(R.string.common_modify_failed)
                                            ) else ToastUtil2.show(errMsg)
                                        }
                                    }
                                })
                        }
                    }
                    return true
                }
            })

        // The length filter is attached once the dialog exists; EditTextFilterCallback shows the
        // limit toast when the filter reports type 1 or 2.
        if (dialog != null) {
            val mEditText = dialog.inputEdit
            val myInputfilterBuilder = InputFilterBuilder.create(EditTextFilterCallback)
            myInputfilterBuilder.setMaxLength(255)
            ViewUtil.addInputFilter(mEditText, myInputfilterBuilder.build())
        }

    }
}

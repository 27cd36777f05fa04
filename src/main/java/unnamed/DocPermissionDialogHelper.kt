/*
 * Fills the document part of a forward dialog with the title, author, type icon, thumbnail and a
 * share-permission label, and lets the user pick another permission from a bottom list. The pick
 * is written into docForwardParams.authType. shareDocToRooms later reads that same authType, sorts
 * the recipients into room, internal, external and xid lists, and sends one share request whose
 * result goes to ShareDocCallback. The two thumbnail helpers either load a thumbnail URL straight
 * into a view or, for doc.weixin.qq.com URLs, download an authenticated copy into the message
 * image cache.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.controller.FileDownloadEngine
import com.tencent.wework.common.utils.CommonDialogUtil
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.foundation.api.callback.IFtnDownloadCallback
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.weworklocal.foundation.model.BaseUser

object DocPermissionDialogHelper {

    /**
     * Does nothing when dialogParam or its docForwardParams is null. Otherwise it fills the views
     * and installs the permission click handler, and it may overwrite authType when the current
     * value is not in the allowed list.
     */
    fun bindDocView(
        rootView: View,
        dialogParam: CommonDialogUtil.Param?,
        activity: Activity
    ) {
        val docTitleTV = rootView.findViewById<TextView>(Ints.doc_title)
        val docAuthorTV = rootView.findViewById<TextView>(Ints.doc_sub_title)
        val choosePermTV = rootView.findViewById<TextView>(Ints.apply_perm)
        val docTypeIV = rootView.findViewById<ImageView>(Ints.doc_type)
        val docThumbPIV = rootView.findViewById<PhotoImageView>(Ints.doc_thumb)
        val shareAuthTV = rootView.findViewById<TextView>(Ints.apply_perm_type)
        val choosePermRL = rootView.findViewById<RelativeLayout>(Ints.choose_perm_layout)
        val permDivideLine = rootView.findViewById<View>(Ints.divider)
        if (dialogParam?.docForwardParams != null) {
            docTitleTV.text = dialogParam.docForwardParams!!.docTitle
            docAuthorTV.text = WwUtil.formatString(Strings.doc_author_format, dialogParam.docForwardParams!!.docAuthor)
            docTypeIV.setImageDrawable(WwUtil.getDrawable(DocTypeManager.getInstance().getDocTypeIcon(dialogParam.docForwardParams!!.docType)))
            val oldThumbUrl = dialogParam.docForwardParams!!.thumbUrl
            // The thumbnail URL is rewritten with the login user id. The image is set only when
            // the callback code is 0, with wwapp_devid added to the returned URL, so on any other
            // code the view keeps whatever it showed before.
            UrlAuthHelper.appendCstAndVidToUrl(
                oldThumbUrl,
                AccountProvider.get().loginUserId,
                object : ICommonStringCallback {
                    override fun onResult(p0: Int, url: String?) {
                        if (p0 == 0) {
                            docThumbPIV.setImage(UrlFormatter.parse(url).apply { addParam("wwapp_devid", "0x20001") }.toString(), null)
                        }
                    }
                },
            )

            // The group wording appears only when there is exactly one recipient and it is a
            // group. Zero or several recipients always get the member wording.
            if (dialogParam.photoImages.size == 1) {
                val photoImage = dialogParam.photoImages[0] as CommonDialogUtil.Param.PhotoImageKeys
                if (photoImage.isGroup) {
                    choosePermTV.text = WwUtil.getString(Strings.apply_perm_for_group)
                } else {
                    choosePermTV.text = WwUtil.getString(Strings.apply_perm_for_member)
                }
            } else {
                choosePermTV.text = WwUtil.getString(Strings.apply_perm_for_member)
            }
            // The current authType is shown only if the allowed list also contains it. For
            // example, authType 201 with an allowed list of [1, 2] matches none of the branches
            // and reaches the fallback.
            val allowShareAuthList = dialogParam.docForwardParams!!.allowShareAuthList
            if (allowShareAuthList.contains(2) && dialogParam.docForwardParams!!.authType == 2) {
                shareAuthTV.text = WwUtil.getString(Strings.doc_perm_private)
            } else if (allowShareAuthList.contains(1) && dialogParam.docForwardParams!!.authType == 1) {
                shareAuthTV.text = WwUtil.getString(Strings.doc_perm_part)
            } else if (allowShareAuthList.contains(201) && dialogParam.docForwardParams!!.authType == 201) {
                shareAuthTV.text = WwUtil.getString(Strings.doc_perm_all)
            } else {
                // In the fallback the label starts as "part". If the list is non-empty, authType
                // is replaced by its first entry and the label follows it. For example, a list of
                // [201, 1] with authType 2 gives authType 201 and the "all" label. An empty list
                // keeps the old authType and shows "part".
                shareAuthTV.text = WwUtil.getString(Strings.doc_perm_part)
                if (allowShareAuthList.isNotEmpty()) {
                    dialogParam.docForwardParams!!.authType = dialogParam.docForwardParams!!.allowShareAuthList[0]
                    when (dialogParam.docForwardParams!!.authType) {
                        2 -> shareAuthTV.text = WwUtil.getString(Strings.doc_perm_private)

                        201 -> shareAuthTV.text = WwUtil.getString(Strings.doc_perm_all)
                    }
                }
            }

            // Without auth ability the row and the divider are hidden. The click listener below is
            // still attached, but the user cannot reach it.
            if (!dialogParam.docForwardParams!!.hasAuthAbility) {
                choosePermRL.visibility = View.GONE
                permDivideLine.visibility = View.GONE
            }
            Logger3.log(
                "DocPermissionForwardDialogHelper",
                "hasAuthAbility ${dialogParam.docForwardParams!!.hasAuthAbility}, allowShareAuthList: ${dialogParam.docForwardParams!!.allowShareAuthList}"
            )
            // 设置权限点击
            choosePermRL.setOnClickListener(object : View.OnClickListener {
                // The allowed list is read again on every click. Items are always added in the
                // fixed order private (2), part (1), all (201), each only if allowed, so the
                // dialog may open with no items.
                override fun onClick(p0: View?) {
                    val items = ArrayList<DialogListItem>()
                    val privateToMeAuth = DialogListItem(WwUtil.getString(Strings.doc_perm_private))
                    privateToMeAuth.subtitle = WwUtil.getString(Strings.doc_perm_private_desc)
                    privateToMeAuth.authType = 2
                    val privateToMe =
                        dialogParam.docForwardParams!!.allowShareAuthList.contains(2)
                    if (privateToMe) {
                        items.add(privateToMeAuth)
                    }

                    val partProjectAuth = DialogListItem(WwUtil.getString(Strings.doc_perm_part))
                    partProjectAuth.subtitle = WwUtil.getString(Strings.doc_perm_part_desc)
                    partProjectAuth.authType = 1

                    val partDiscuss =
                        dialogParam.docForwardParams!!.allowShareAuthList.contains(1)
                    if (partDiscuss) {
                        items.add(partProjectAuth)
                    }
                    val allUsersAuth = DialogListItem(WwUtil.getString(Strings.doc_perm_all))
                    allUsersAuth.subtitle = WwUtil.getString(Strings.doc_perm_all_desc)
                    allUsersAuth.authType = 201

                    val allDiscuss =
                        dialogParam.docForwardParams!!.allowShareAuthList.contains(201)
                    if (allDiscuss) {
                        items.add(allUsersAuth)
                    }
                    SS.report(79505673, "fq_bg_doc", 1)
                    // The current authType is passed to the dialog together with the filtered
                    // items and the title.
                    BaseDialogUtil.showBottomListDialogWithText(
                        activity,
                        items,
                        false,
                        dialogParam.docForwardParams!!.authType,
                        -1,
                        1,
                        WwUtil.getString(Strings.doc_perm_dialog_title),
                        1,
                        object : CustomListDialog.ListItemClickListener {
                            override fun onListItemClick(item: DialogListItem) {
                                SS.report(79505673, "xg_fq_set", 1)
                                // The choice is written back into the shared docForwardParams,
                                // which is what shareDocToRooms sends. Type 1 shows "part", 2
                                // shows "private", and any other value shows "all".
                                dialogParam.docForwardParams!!.authType = item.authType
                                when (item.authType) {
                                    1 -> shareAuthTV.text = WwUtil.getString(Strings.doc_perm_part)

                                    2 -> shareAuthTV.text = WwUtil.getString(Strings.doc_perm_private)

                                    else -> shareAuthTV.text = WwUtil.getString(Strings.doc_perm_all)
                                }
                            }
                        },
                    )
                }
            })
        }
    }

    /**
     * Binds only when docForwardParams is present and isFile is false. A null param, a null
     * docForwardParams or a file-type document leaves the view untouched.
     */
    fun bindDocViewIfNotFile(
        view: View,
        param: CommonDialogUtil.Param?,
        activity: Activity
    ) {
        if (param?.docForwardParams != null) {
            if (param.docForwardParams!!.isFile) return
        }
        if (param?.docForwardParams != null) {
            if (!param.docForwardParams!!.isFile) {
                bindDocView(view, param, activity)
            }
        }
    }

    // 按接收方类型分组后分享文档权限
    fun shareDocToRooms(params: CommonDialogUtil.Param) {
        val vidList = ArrayList<Long>()
        val externalVidList = ArrayList<Long>()
        val xidList = ArrayList<Long>()
        val roomIdList = ArrayList<Long>()
        // Sends nothing unless the param is a document permission message.
        if (params.isDocPermissionMsg()) {
            for (photoImage in params.photoImages) {
                // A recipient with a conversation id goes to the room list if it is a group. A
                // single chat is tested for an xid user first, then for an inner user through
                // ConversationEngine. A null user lookup lands in the external list.
                if (photoImage.conversationId != null) {
                    if (photoImage.isGroup) {
                        roomIdList.add(photoImage.conversationId!!.remoteId)
                    } else {
                        val u = ConversationEngine.getInstance()
                            .getUserById2(photoImage.conversationId!!.remoteId)

                        if (BaseUser.isWeixinXidUser(photoImage.conversationId!!.remoteId)) {
                            xidList.add(photoImage.conversationId!!.remoteId)
                        } else if (u != null && u.isInnerUser) {
                            vidList.add(photoImage.conversationId!!.remoteId)
                        } else {
                            externalVidList.add(photoImage.conversationId!!.remoteId)
                        }
                    }
                } else {
                    // Without a conversation id, each key is classified by its own vid and corp.
                    // Xid comes first, then a corp id equal to the current corp counts as
                    // internal, and every other key counts as external.
                    for (u in photoImage.keys) {
                        if (BaseUser.isWeixinXidUser(u.mVid)) {
                            xidList.add(u.mVid)
                        } else if (u.mCorpId == AccountProvider.get().corpId) {
                            vidList.add(u.mVid)
                        } else {
                           externalVidList.add(u.mVid)
                        }
                    }
                }
            }
            // All four lists go into one request with a single document id, taken from the UTF-8
            // bytes of docId. autoSetAuth is false, so the auth field carries the selected
            // authType. Duplicate recipients are not removed.
            val req = Tcntdoc.ShareQQDocInRoomReq().apply {
                this.auth = params.docForwardParams!!.authType
                this.autoSetAuth = false
                this.roomidList = roomIdList.toLongArray()
                this.vidList = vidList.toLongArray()
                this.xidList = xidList.toLongArray()
                this.externalVidList = externalVidList.toLongArray()
                this.docIdList = arrayOf(params.docForwardParams!!.docId.toByteArray())
            }
            // ShareDocCallback only logs the outcome, so a failed share is not reported to the
            // user.
            TcntDocService2.getService().ShareQQDocInRoom(
                req,
                ShareDocCallback,
            )
        }
    }

    /**
     * Converts the stored thumbnail bytes to a string and loads that URL unchanged into the view.
     * With a null view nothing is loaded.
     */
    fun loadDocThumb(view: PhotoImageView?, tcntDocumentMessage: WwRichmessage.TcntDocumentMessage) {
        val oldThumbUrl = StringUtils3.bytesToUtf8(tcntDocumentMessage.docThumbUrl)
        val thumbCacheKey = oldThumbUrl + AccountProvider.get().currentVid
        val u = Uri.parse(oldThumbUrl)
        val host = u.host
        if (view != null) {
            ImageLoader.getInstance().loadImage(view.context, oldThumbUrl, view)
        }
    }

    /**
     * Acts only for the doc.weixin.qq.com host. A URL with no host becomes an empty string, so it
     * is skipped.
     */
    fun updateDocThumb(thumbUrl: String) {
        val u = Uri.parse(thumbUrl)
        val host = u.host ?: ""
        if (host == "doc.weixin.qq.com") {
            UrlAuthHelper.appendCstAndVidToUrl(
                thumbUrl,
                AccountProvider.get().loginUserId,
                object : ICommonStringCallback {
                    override fun onResult(p0: Int, url: String?) {
                        if (p0 == 0) {
                            if (url!!.isNotEmpty()) {
                                // The target path and the download key both come from the MD5 of
                                // the authenticated URL. The cache key is the original thumbUrl
                                // plus the current vid, not the authenticated URL.
                                val filePath = FileDownloadHelper.getFilePath("", Md5Util.md5(url.toByteArray()))
                                val cacheKey = thumbUrl + AccountProvider.get().currentVid
                                FileDownloadEngine.getInstance().download(
                                    "", Md5Util.md5(url.toByteArray()), "$url&wwapp_devid=0x20001",
                                    "", "", 0L, null, null, null, "", null,
                                    object : IFtnDownloadCallback {
                                        override fun onResult(p0: Int, p1: String?) {
                                            // A zero-size file counts as a failure even when the
                                            // code is 0. Only a non-empty download is put into
                                            // MessageImageCache.
                                            if (p0 == 0 && FileUtil.getFileSize(filePath) != 0L) {
                                                MessageImageCache.getInstance().addImageFileByUri(filePath, cacheKey, false)
                                                Logger3.log("DocPermissionForwardDialogHelper", "update doc thumb successfully")
                                            } else {
                                                Logger3.log("DocPermissionForwardDialogHelper", "update doc thumb failed, errorCode: ",  p0)
                                            }
                                        }
                                    }, null
                                )
                            }
                        }
                    }
                },
            )
        }
    }
}

/*
 * Builds the formatting toolbar for a rich group-notice editor and sends each button either to a
 * call on the attached GroupNotificationWebView or to an activity started for a result. Each
 * constructor inflates the layout and wires the buttons through initView, and child views are
 * fetched through a per-instance id cache. The host must call setActivity and setWebView after
 * construction; until then, clicks that need them do nothing, because every use goes through a
 * safe call. The editor reports its current formatting back through setEditState, which repaints
 * the bold and list icons and the last list popup. Popups blur the web view while shown and focus
 * it again when dismissed.
 */
package com.tencent.wework.msg.groupnotification.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.msg.groupnotification.GroupNotificationWebView
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.api.IOnWeDocSelectResult
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.OpenApiService
import com.tencent.weworklocal.foundation.model.User
import java.util.HashMap
import unnamed.AnimRes
import unnamed.ColorRes
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.DocPreviewState
import unnamed.DocTypeManager
import unnamed.EnterpriseMgrProvider
import unnamed.GroupNotificationCardDrawHelper
import unnamed.LayoutIds
import unnamed.QyDiskProvider
import unnamed.ResourceIds
import unnamed.StringUtil
import unnamed.ToastUtil
import unnamed.UserManagerProvider
import unnamed.ViewIds
import unnamed.ViewUtil

class GroupNotificationEditToolbar : LinearLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(LayoutIds.groupNotificationEditToolbar, this)
        setupButtons()
    }

    /**
     * Created lazily on the first lookup, and it stores results even when findViewById returned
     * null.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks a child view up by id once and caches it
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!!.get(id)
        // A null here covers both a missing key and a cached null, so an id that was not found is
        // searched again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }

    /**
     * Attached to the toolbar container so taps on its empty area are consumed there instead of
     * reaching views behind it.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            //NOOP
        }
    }

    fun setupButtons() {

        (getCachedView(ViewIds.toolbarLayout) as LinearLayout).setOnClickListener(NoOpClickListener)

        val menuListButton = getCachedView(ViewIds.list) as ImageView
        menuListButton.setOnClickListener {
            showListMenu(it)
            // This runs after showListMenu, which already painted the icon from editState, so the
            // button shows as selected while the popup is open whatever the current list state is.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                menuListButton.setForeground(WwUtil.getDrawable(ColorRes.toolbarIconSelected))
            }
        }

        setupImageButton()

        setupDocButton()

        setupFileButton()

        setupBoldButton()

        setupMentionButton()

        setupCloseButton()
    }

    /**
     * Host activity used to start pickers; results return to its onActivityResult with request
     * codes 17 (album), 18 (doc list), 19 (disk chooser) and 20 (system file picker).
     */
    private var activity: Activity? = null

    fun setActivity(activity: Activity){
        this.activity = activity
    }

    /**
     * Receives every formatting command and the blur and focus calls around popups; while it is
     * null, all of those calls are skipped.
     */
    private var webView: GroupNotificationWebView? = null

    fun setWebView(webView: GroupNotificationWebView){
        this.webView = webView
    }

    private var editState: DocPreviewState? = null

    /**
     * A null state or a null isBold counts as not bold; the tint is only changed on API 23 and up,
     * where View.setForeground exists.
     */
    fun setEditState(value: DocPreviewState?){
        editState = value
        // listMenuView keeps the last popup inflated by showListMenu even after it is dismissed,
        // or is null if no popup was ever shown.
        updateListMenuState(listMenuView)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            if (editState?.isBold?:false){
                val boldButton = getCachedView(ViewIds.bold) as ImageView
                boldButton.setForeground(WwUtil.getDrawable(ColorRes.toolbarIconSelected))
            }else{
                val boldButton = getCachedView(ViewIds.bold) as ImageView
                boldButton.setForeground(WwUtil.getDrawable(ColorRes.toolbarIconNormal))
            }
        }
    }

    private var listMenuView: View? = null

    /**
     * With a null menuView, only the toolbar list button is repainted.
     */
    fun updateListMenuState(menuView: View?){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (editState?.isListBullet?:false) {
                val menuListButton = getCachedView(ViewIds.list) as ImageView
                menuListButton.setForeground(WwUtil.getDrawable(ColorRes.toolbarIconSelected))
            } else {
                val menuListButton = getCachedView(ViewIds.list) as ImageView
                menuListButton.setForeground(WwUtil.getDrawable(ColorRes.toolbarIconNormal))
            }
            // Any other listType, including null, leaves the popup icons as they were inflated.
            when (editState?.listType) {
                "ordered" -> {
                    menuView?.findViewById<ImageView>(ViewIds.orderedList)?.setForeground(WwUtil.getDrawable(ColorRes.toolbarIconSelected))
                    menuView?.findViewById<ImageView>(ViewIds.bulletList)?.setForeground(WwUtil.getDrawable(ColorRes.toolbarIconNormal))
                }
                "bullet" -> {
                    menuView?.findViewById<ImageView>(ViewIds.orderedList)?.setForeground(WwUtil.getDrawable(ColorRes.toolbarIconNormal))
                    menuView?.findViewById<ImageView>(ViewIds.bulletList)?.setForeground(WwUtil.getDrawable(ColorRes.toolbarIconSelected))
                }
            }
        }
    }

    fun showListMenu(anchor: View) {
        // A fresh popup view is inflated on every open and kept in listMenuView so later
        // setEditState calls can repaint it.
        listMenuView = LayoutInflater.from(context).inflate(LayoutIds.listMenuPopup, this, false)
        // The last argument makes the popup focusable while it is shown.
        val popupWindow = PopupWindow(listMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        updateListMenuState(listMenuView)
        listMenuView?.let {
            // Both items send a list type string to the editor, report the same statistic and
            // close the popup; the dismiss listener then refocuses the editor.
            it.findViewById<ImageView>(ViewIds.orderedList)?.setOnClickListener { _ ->
                webView?.setParagraphSpot("ordered")
                SS.report(79506102, "qnotice_edit_list", 1)
                popupWindow.dismiss()
            }
            it.findViewById<ImageView>(ViewIds.bulletList)?.setOnClickListener { _ ->
                webView?.setParagraphSpot("bullet")
                SS.report(79506102, "qnotice_edit_list", 1)
                popupWindow.dismiss()
            }
        }
        popupWindow.isTouchable = true
        // The offsets move the popup 100 px left and 90 dp up from the anchor's bottom-left
        // corner.
        popupWindow.showAsDropDown(anchor, -100, WwUtil.dip2px(-90.0f))
        webView?.blur()
        // The listener is registered after showing, which still works because dismissal can only
        // happen later.
        popupWindow.setOnDismissListener {
            webView?.focus()
        }
    }

    private var fileMenuView: View? = null
    /**
     * Only reachable when isShouldShowApp(11006) is true (see setupFileButton); it offers either
     * the local file picker or the disk chooser.
     */
    fun showFileMenu(anchor: View) {
        fileMenuView = LayoutInflater.from(context).inflate(LayoutIds.fileMenuPopup, this, false)
        val popupWindow = PopupWindow(fileMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        fileMenuView?.let {
            it.findViewById<FrameLayout>(ViewIds.localFile)?.setOnClickListener { _ ->
                this.pickFile()
                popupWindow.dismiss()
            }
            it.findViewById<FrameLayout>(ViewIds.diskFile)?.setOnClickListener { _ ->
                activity?.startActivityForResult(QyDiskProvider.getQyDisk().obtainIntentForChooseOnlyEntityFile(), 19)
                popupWindow.dismiss()
            }
        }
        popupWindow.isTouchable = true
        // The y offset of -150 dp lifts the popup above the anchor's bottom edge, with no
        // horizontal shift.
        popupWindow.showAsDropDown(anchor, 0, WwUtil.dip2px(-150.0f))
        webView?.blur()
        popupWindow.setOnDismissListener {
            // Unlike the list popup, dismissal resets the file button tint to normal, undoing the
            // selected tint set in the click handler.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                val menuFileButton = getCachedView(ViewIds.file) as ImageView
                menuFileButton.setForeground(WwUtil.getDrawable(ColorRes.toolbarIconNormal))
            }
            webView?.focus()
        }
    }

    //setup
    fun setupMentionButton() {
        val mentionButton = getCachedView(ViewIds.mention) as ImageView
        mentionButton.setOnClickListener {
            ContactSelectRouter.getRouter().openDocGroupNotificationAtMemberSelect(
                    activity,
                    null,
                    null,
                    null,
                    GroupNotificationCardDrawHelper.currentMessageId,
                    object : ContactSelectCallback2 {
                        override fun onSelectReulst(activity: Activity, isCanceled: Boolean, selectResultList: Array<IContactItem>) {
                            // On cancel, an empty array "[]" is still sent to the editor.
                            if (isCanceled) {
                                val astArray = JsonArray()
                                webView?.mentionPerson(astArray.toString())
                                return
                            }
                            val cItems = selectResultList
                            // The picked item ids, used to look users up in the non-personal
                            // branch.
                            val cIds = cItems.map { it.itemId }.toLongArray()
                            cItems.let {
                                val enterpriseMgr = EnterpriseMgrProvider.getEnterpriseMgr()
                                // Both branches send an array shaped like
                                // [{"vid":123,"name":"Lee","en_name":""}]. In personal mode the
                                // fields come straight from each picked item's user; otherwise the
                                // users are fetched by id and display names are resolved.
                                if (enterpriseMgr.isCurrentPersonalModeCorp()) {
                                    val jsonArray = JsonArray()
                                    it.indices.forEach { index ->
                                        val item = JsonObject()
                                        item.addProperty("vid", it[index].user.remoteId)
                                        item.addProperty("name", it[index].user.displayName)
                                        item.addProperty("en_name", "")
                                        jsonArray.add(item)
                                    }
                                    webView?.mentionPerson(jsonArray.toString())
                                } else {
                                    val userManager = UserManagerProvider.getUserManager()
                                    userManager.getUserByIdWithScene(
                                            cIds,
                                            4,
                                            0,
                                            object : IGetUserByIdCallback {
                                                override fun onResult(errCode: Int, users: Array<User>) {
                                                    // On a non-zero error code nothing is sent, so that
                                                    // pick inserts no mention.
                                                    if (errCode == 0) {
                                                        val jsonArray = JsonArray()
                                                        users.forEach {
                                                            val item = JsonObject()
                                                            item.addProperty("vid", it.remoteId)
                                                            item.addProperty("name", it.getDisplayName("", true, ResourceIds.displayNameRes, false, false))
                                                            item.addProperty("en_name", "")
                                                            jsonArray.add(item)
                                                        }
                                                        webView?.mentionPerson(jsonArray.toString())
                                                    }
                                                }
                                            }
                                    )
                                }
                            }
                        }
                    }
            )
            // The statistic is reported when the picker is opened, not when a selection arrives.
            SS.report(79505456, "wxdoc_doc_toolbar_at_click", 1)
        }
    }

    fun setupBoldButton() {
        val boldButton = getCachedView(ViewIds.bold) as ImageView
        boldButton.setOnClickListener {
            webView?.toggleFontStyle("bold")
            SS.report(79506102, "qnotice_edit_b", 1)
        }
    }

    fun setupFileButton() {
        // When this returns true, the button opens a menu to choose local or disk files; otherwise
        // it goes straight to the system file picker.
        if (OpenApiService.getService().isShouldShowApp(11006)) {
            val menuFileButton = getCachedView(ViewIds.file) as ImageView
            menuFileButton.setOnClickListener {
                showFileMenu(it)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    menuFileButton.setForeground(WwUtil.getDrawable(ColorRes.toolbarIconSelected))
                }
                webView?.blur()
            }
        } else {
            val menuFileButton = getCachedView(ViewIds.file) as ImageView
            menuFileButton.setOnClickListener {
                pickFile()
            }
        }
    }

    fun setupDocButton() {
        // When the doc app is hidden, the layout is gone, but the intent and click handler below
        // are still set up.
        val isDocAppShouldShow = OpenApiService.getService().isShouldShowApp(11005)
        val docLayout = getCachedView(ViewIds.docLayout) as LinearLayout
        ViewUtil.setVisibleOrGone(docLayout, isDocAppShouldShow)
        // The intent is built once at setup and reused for every click; the object passed here
        // receives the chosen document.
        val docIntent = DocTypeManager.getInstance().getIntent_TcntDocListActivity(context, true, 0, object : IOnWeDocSelectResult() {
            override fun onSelectResult(activity: Activity?, weDoc: LinkMessageProto.LinkMessage?) {
                weDoc?.let {
                    val title = StringUtil.utf8String(it.title)
                    val link = StringUtil.utf8String(it.linkUrl)
                    // The extension is chosen by link kind: a URL that isTcnt2DocUrl accepts uses
                    // the new-document extension, and any other uses the merged-document one.
                    val extension = it.getExtension(if (DocTypeManager.getInstance().isTcnt2DocUrl(link)) {
                        LinkMessageProto.nEWTCNTDOCUMENTMESSAGE
                    } else {
                        LinkMessageProto.mERGEDOCUMENTMESSAGE
                    })
                    if (extension != null) {
                        // docType is reported one-based; for example, docType 0 reports 1.
                        SS.report(79506102, "qnotice_edit_insert_doc", extension.docType + 1)
                        webView?.addWeDocLink(link, title, StringUtil.utf8String(extension.docId))
                    } else if (it.hasExtension(LinkMessageProto.vOTECRDMESSAGE)) {
                        webView?.addWeDocLink(link, title, StringUtil.utf8String(null))
                    } else {
                        ToastUtil.show(WwUtil.getString(ResourceIds.docNotSupported))
                    }
                }
            }
        })
        val menuDocButton = getCachedView(ViewIds.doc) as ImageView
        menuDocButton.setOnClickListener {
            activity?.startActivityForResult(docIntent, 18)
        }
    }

    fun setupImageButton() {
        // The album activity is addressed by class name, so it is resolved only when the intent is
        // started.
        val intent_CustomAlbumActivity = Intent()
        intent_CustomAlbumActivity.setClassName(
                context,
                "com.tencent.wework.msg.controller.CustomAlbumActivity"
        )
        intent_CustomAlbumActivity.putExtra("extra_key_has_filescan", true)
        intent_CustomAlbumActivity.putExtra("extra_key_in_conversation", false)
        intent_CustomAlbumActivity.putExtra("extra_key_has_camera", false)
        intent_CustomAlbumActivity.putExtra("extra_key_check_network", false)
        intent_CustomAlbumActivity.putExtra("extra_key_has_video", false)
        // This second put overwrites the true set above, so the album receives false for this key.
        intent_CustomAlbumActivity.putExtra("extra_key_has_filescan", false)
        intent_CustomAlbumActivity.putExtra("extra_key_select_text", WwUtil.getString(ResourceIds.albumSelectText))
        intent_CustomAlbumActivity.putExtra("extra_key_compresse_mode", 1)
        val menuImageButton = getCachedView(ViewIds.image) as ImageView
        menuImageButton.setOnClickListener {
            // Request code 17 marks the album result for the host activity.
            activity?.startActivityForResult(intent_CustomAlbumActivity,17)
        }
    }

    fun setupCloseButton() {
        val menuCloseButton = getCachedView(ViewIds.close) as ImageView
        menuCloseButton.setOnClickListener {
            // Closing only hides the host activity's soft keyboard.
            WwUtil.hideSoftInput(activity)
        }
    }

    fun pickFile() {
        // Asks any app handling GET_CONTENT for one or more openable files of any MIME type; the
        // result comes back with request code 20.
        val intent_ChooseFile = Intent(Intent.ACTION_GET_CONTENT)
        intent_ChooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        intent_ChooseFile.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
        intent_ChooseFile.setType("*/*")
        // The picker is started and the custom transition applied only when an activity has been
        // set.
        activity?.run {
            startActivityForResult(intent_ChooseFile, 20)
            overridePendingTransition(AnimRes.pickerEnter, AnimRes.pickerExit)
        }
    }
}

/*
 * Shows one product picture album as a scrolling list with a cover image, a title and description
 * block, then the remaining pictures, under a transparent top bar and above a configurable bottom
 * bar. The caller passes a Parcelable Param in the intent; onCreate reads it into mParam and
 * mData, and every other method reads those two fields. The top-bar menu can start editing, which
 * returns a new Param through onActivityResult, or delete the album. The bottom bar either sends
 * to a conversation, opens share menus, or is hidden. When the Param asks for it, behavioral data
 * is fetched and the views are rebuilt.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ListView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.customerservice.model.ProductAlbumUtil
import com.tencent.wework.customerservice.views.ProductAlbumDetailDescView
import com.tencent.wework.customerservice.views.ProductAlbumShareDialog
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.callback.ICommonStringCallback
import com.tencent.wework.foundation.logic.ProductAlbumService
import com.tencent.wework.foundation.model.pb.ProductAlbum.AlbumMetaInfo
import com.tencent.wework.foundation.model.pb.ProductAlbum.GetAlbumBehavioralDataRsp
import com.tencent.wework.foundation.model.pb.ProductAlbum.ProductPictureAlbumDetail

import kotlin.jvm.JvmStatic

import unnamed.BaseDialogUtil
import unnamed.BaseImageCache
import unnamed.BaseStringUtil
import unnamed.ConversationManager2
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.ParcelHelper
import unnamed.ProductSendReporter
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ToastUtil2
import unnamed.AccountProvider
import unnamed.ViewUtil

/**
 * Subclasses may override initViews, which runs once in onCreate and again after behavioral data
 * loads.
 */
open class ProductAlbumDetailActivity : SuperActivity() {
    companion object {
        const val TAG = "ProductAlbumDetailAct"
        /**
         * Request code for the edit screen; onActivityResult only takes new data back under this
         * code.
         */
        const val CODE_MODIFY = 100
        /**
         * Intent extra key used both for the incoming Param and for the Param returned by the edit
         * screen.
         */
        const val EXTRA_KEY_INTENT_DATA_PARAMS = "extra_key_intent_data_params"

        /**
         * With a null param the intent has no extra, so readIntentParams falls back to a default
         * Param with an empty album.
         */
        @JvmStatic
        fun createIntent(context: Context, param: Param?): Intent {
            val intent = Intent()
            intent.setClass(context, ProductAlbumDetailActivity::class.java)
            if (param != null) {
                intent.putExtra(EXTRA_KEY_INTENT_DATA_PARAMS, param)
            }
            return intent
        }
    }

    /**
     * Set in readIntentParams before any view is built; holds the display options, and its data is
     * kept equal to mData.
     */
    lateinit var mParam: Param
    /**
     * The album shown on screen; it is replaced after editing and gets behavioralData filled in
     * after loadBehaviorData succeeds.
     */
    lateinit var mData: ProductPictureAlbumDetail
    /**
     * Built lazily on the first tap of the more-share button and reused after that; it is cleared
     * after an edit so it is rebuilt with the new album.
     */
    private var moreShareDialog: ProductAlbumShareDialog? = null

    /**
     * Carries the album and display options between activities; the setters are private, so
     * callers outside this class can only change data.
     */
    class Param : AbsIntentParam {
        companion object {
            const val TYPE_NONE = 0
            const val TYPE_SEND = 1
            const val TYPE_SHARE = 2
            /**
             * Parcelable lookup field for Param; it must be a static field named CREATOR, which
             * the JvmField annotation provides.
             */
            @JvmField
            val CREATOR = ParamCreator()
        }

        /**
         * 产品相册的数据
         */
        var data = ProductPictureAlbumDetail()

        /**
         * 点击底部 分享 的类型
         */
        var shareType: Int = TYPE_NONE
            private set

        /**
         * 会话id
         */
        var conversationId = 0L
            private set

        /**
         * 相册添加场景
         */
        var scene = 0
            private set

        /**
         * 是否需要隐藏掉编辑 / 删除 按钮
         */
        var hideEditDeleteBtn: Int = 0
            private set

        /**
         * 是否需要在进入活动后 更新数据
         */
        var updateBehavior: Boolean = false
            private set

        constructor()
        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other shifts every later field.
         */
        constructor(`in`: Parcel) : this() {
            data = ParcelHelper.createFromParcel(`in`, ProductPictureAlbumDetail::class.java) as ProductPictureAlbumDetail
            shareType = `in`.readInt()
            conversationId = `in`.readLong()
            scene = `in`.readInt()
            hideEditDeleteBtn = `in`.readInt()
            updateBehavior = `in`.readByte().toInt() != 0
        }

        /**
         * Writes updateBehavior as one byte, 1 or 0, and the constructor reads any non-zero byte
         * as true.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            ParcelHelper.writeToParcel(parcel, data)
            parcel.writeInt(shareType)
            parcel.writeLong(conversationId)
            parcel.writeInt(scene)
            parcel.writeInt(hideEditDeleteBtn)
            parcel.writeByte(if (updateBehavior) 1 else 0)
        }

        class ParamCreator : Parcelable.Creator<Param> {
            override fun createFromParcel(`in`: Parcel): Param {
                return Param(`in`)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The layout must be set before the find calls in initViews, and readIntentParams must run
     * before either, because the lateinit fields are read there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds13.activity_product_album_detail)
        readIntentParams()
        initViews()
        if (mParam.updateBehavior) {
            loadBehaviorData()
        }
    }

    /**
     * resultCode is not checked, so any return under CODE_MODIFY that carries the extra replaces
     * the album.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_MODIFY && data != null && data.hasExtra(EXTRA_KEY_INTENT_DATA_PARAMS)) {
            // 从编辑页面接收新的 Param
            val params: Param? = data.getParcelableExtra<Parcelable>(EXTRA_KEY_INTENT_DATA_PARAMS) as Param?
            val detail = params?.data ?: ProductPictureAlbumDetail()
            mData = detail
            mParam.data = mData
            // Drops the cached share dialog, which was built with the old album.
            moreShareDialog = null
            initPicList()
        }
    }

    /**
     * Assigns defaults first so both lateinit fields are set even when the intent has no extra or
     * the cast gives null.
     */
    fun readIntentParams() {
        mParam = Param()
        mData = mParam.data
        if (intent.hasExtra(EXTRA_KEY_INTENT_DATA_PARAMS)) {
            mParam = intent.getParcelableExtra<Parcelable>(EXTRA_KEY_INTENT_DATA_PARAMS) as Param? ?: Param()
            mData = mParam.data
            Logger3.info(TAG, mData.toString())
        }
    }

    /**
     * Top bar, then bottom buttons, then the list; the scroll listener added in initPicList reads
     * canManageAlbum and the top bar view.
     */
    open fun initViews() {
        initTopBar()
        initBottomButtons()
        initPicList()
    }

    /**
     * Rules are checked in order: album type 2 is never manageable, then an enterprise admin or an
     * album-service admin may manage, and otherwise only the creator whose vid matches the current
     * account may.
     */
    private val canManageAlbum: Boolean
        /**
         * 是否可以管理当前相册 （编辑，删除）
         */
        get() {
            // 类型为 2 的相册不可管理
            if (mData.type == 2) {
                return false
            }

            // 角色判断
            val enterpriseMgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
            if (enterpriseMgr.isCurrentEnterpriseAdmin || ProductAlbumService.getService().IsAdmin()) {
                return true
            }

            // 自己上传的才可以编辑
            return mData.createVid == AccountProvider.get().vid
        }

    fun initTopBar() {
        adjustSystemStatusBar(null, 0)
        // The layout-fullscreen flags let the content draw under the status bar, so the top bar is
        // pushed down by the status bar height and given a transparent background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        ViewUtil.setMargins(findViewById<TopBarView>(IdRes6.top_bar_view), 0, WwUtil.getStatusBarHeight(), 0, 0)
        // Button ids 1 and 128 are matched in the click listener below: 1 goes back and 128 opens
        // the edit and delete menu.
        findViewById<TopBarView>(IdRes6.top_bar_view).setButton(1, DrawableRes7.common_btn_back_white_selector, 0)
        findViewById<TopBarView>(IdRes6.top_bar_view).setButton(128, DrawableRes7.h3_icon_more_white_selector, 0)
        findViewById<TopBarView>(IdRes6.top_bar_view).setBackgroundColor(0)
        findViewById<TopBarView>(IdRes6.top_bar_view).setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View, id: Int) {
                when (id) {
                    1 -> onBackClick()
                    128 -> showMoreMenu()
                }
            }
        })

        // The visibility of the more button turns on a single flag, which is true when the album
        // cannot be managed or the caller asked to hide edit and delete.
        ViewUtil.setInvisibleOrVisible(findViewById<TopBarView>(IdRes6.top_bar_view).getButton(128), !canManageAlbum || mParam.hideEditDeleteBtn != 0)
    }

    /**
     * Without any files no adapter is set; the adapter assumes item.files is non-null.
     */
    fun initPicList() {
        if (mData.item == null || mData.item.files == null || mData.item.files.isEmpty()) {
            return
        }
        (findViewById<View>(IdRes6.product_album_pics) as ListView).setAdapter(PicAdapter(this, mData))

        // 列表底部增加一个 footer view
        val footerView = View(this)
        // An 80dp empty footer keeps the last picture clear of the bottom bar.
        val height = WwUtil.dip2px(80f)
        footerView.layoutParams = AbsListView.LayoutParams(-1, height)
        // initPicList runs again after edits and after behavior data loads, so the footer is added
        // only while the list has none.
        if ((findViewById<View>(IdRes6.product_album_pics) as ListView).footerViewsCount == 0) {
            (findViewById<View>(IdRes6.product_album_pics) as ListView).addFooterView(footerView)
        }

        // 滚动监听，用于切换图标颜色
        (findViewById<View>(IdRes6.product_album_pics) as ListView).setOnScrollListener(object : AbsListView.OnScrollListener {
            // Icons switch only when the scroll state changes, not on every scroll frame.
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                val firstPositionVisible = view?.firstVisiblePosition ?: 0
                val childView = view?.getChildAt(0)
                var isScrollOverMax = false
                // The first row counts as past the bar only while it is still the first visible
                // row and its bottom edge is below the top bar; at any later first position the
                // flag stays false.
                if (firstPositionVisible == 0) {
                    // Example: the cover row has top -600 and height 1080, so its bottom is at
                    // 480; a 150px top bar gives true and the white icons.
                    val yPosition = (childView?.top ?: 0) + (childView?.height ?: 0)
                    isScrollOverMax = yPosition > findViewById<TopBarView>(IdRes6.top_bar_view).height
                }
                // While the list is scrolled past the cover, dark icons are used over the content;
                // while the cover is still under the bar, white icons are used.
                if (!isScrollOverMax) {
                    findViewById<TopBarView>(IdRes6.top_bar_view).setButton(1, DrawableRes7.common_btn_back_selector, 0)
                } else {
                    findViewById<TopBarView>(IdRes6.top_bar_view).setButton(1, DrawableRes7.common_btn_back_white_selector, 0)
                }

                // Sets the more icon only when the button is meant to be shown, the same condition
                // initTopBar uses.
                if (canManageAlbum && mParam.hideEditDeleteBtn == 0) {
                    if (!isScrollOverMax) {
                        findViewById<TopBarView>(IdRes6.top_bar_view).setButton(128, DrawableRes7.h3_icon_more_selector, 0)
                    } else {
                        findViewById<TopBarView>(IdRes6.top_bar_view).setButton(128, DrawableRes7.h3_icon_more_white_selector, 0)
                    }
                }
            }

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            }
        })

        // The main bottom button label is set here, so it only happens when the album has
        // pictures.
        findViewById<ConfigurableTextView>(IdRes6.tabbar_button_txt).text = BaseStringUtil.getString(StringRes8.product_album_share)
    }

    /**
     * TYPE_NONE hides the bar. TYPE_SEND with a positive conversation id sends straight to that
     * conversation. Every other case, including TYPE_SEND with no conversation, falls through to
     * the generic share handlers at the end.
     */
    fun initBottomButtons() {
        when (mParam.shareType) {
            Param.TYPE_NONE -> {
                ViewUtil.setGone(findViewById<ConstraintLayout>(IdRes6.tabbar_layout))
                return
            }
            Param.TYPE_SEND -> {
                if (mParam.conversationId > 0) {
                    // 发送相册
                    findViewById<ConstraintLayout>(IdRes6.tabbar_button).setOnClickListener(View.OnClickListener {
                        // The conversation is looked up after sending, only to choose the group or
                        // single code passed to the reporter.
                        ProductAlbumUtil.shareMiniAppToConversation(this@ProductAlbumDetailActivity, mParam.conversationId, mData, null)
                        val conversation = ConversationManager2.get().getConversationItem(mParam.conversationId)
                        if (conversation.isGroupConversation()) {
                            ProductSendReporter.instance.reportProductSend(1, 2, 8, mData)
                        } else {
                            ProductSendReporter.instance.reportProductSend(1, 2, 7, mData)
                        }
                    })
                    findViewById<ConstraintLayout>(IdRes6.tabbar_more_button).setOnClickListener {
                        val actionList = CustomDialog.ActionList()
                        // Looked up once when the menu opens and captured by both actions.
                        val conversation = ConversationManager2.get().getConversationItem(mParam.conversationId)
                        actionList.addAction(WwUtil.getString(StringRes8.product_album_send_image_text), Runnable {
                            ProductAlbumUtil.sendImageTextToConversation(this@ProductAlbumDetailActivity, mParam.conversationId, mData, null)
                            if (conversation.isGroupConversation()) {
                                ProductSendReporter.instance.reportProductSend(3, 2, 8, mData)
                            } else {
                                ProductSendReporter.instance.reportProductSend(3, 2, 7, mData)
                            }
                        })
                        actionList.addAction(WwUtil.getString(StringRes8.product_album_share_to_chat), Runnable {
                            ProductAlbumUtil.shareAlbumToChat(this@ProductAlbumDetailActivity, mParam.conversationId, mData, null)
                            if (conversation.isGroupConversation()) {
                                ProductSendReporter.instance.reportProductSend(2, 2, 8, mData)
                            } else {
                                ProductSendReporter.instance.reportProductSend(2, 2, 7, mData)
                            }
                        })
                        BaseDialogUtil.showSingleChoiceDialog(this@ProductAlbumDetailActivity, null, actionList)
                    }
                    return
                }
            }
        }
        // Listeners are reassigned on each initViews call, so repeated calls replace handlers
        // instead of adding more.
        findViewById<ConstraintLayout>(IdRes6.tabbar_button).setOnClickListener(View.OnClickListener { shareAlbum() })
        findViewById<ConstraintLayout>(IdRes6.tabbar_more_button).setOnClickListener(View.OnClickListener {
            // The dialog gets mData at creation time, which is why onActivityResult clears this
            // field.
            if (moreShareDialog == null) {
                moreShareDialog = ProductAlbumShareDialog(this@ProductAlbumDetailActivity, mData)
            }
            moreShareDialog!!.show()
        })
    }

    private fun shareAlbum() {
        ProductAlbumUtil.showMiniAppShareMenu(this@ProductAlbumDetailActivity, mData)
    }

    /**
     * Only reachable through the more button, which initTopBar hides when the album cannot be
     * managed.
     */
    private fun showMoreMenu() {
        val menu = CustomDialog.ActionList()
        menu.addAction(WwUtil.getString(StringRes8.edit), Runnable { editAlbum() })
        menu.addAction(WwUtil.getString(StringRes8.delete), Runnable { showDeleteDialog() })
        BaseDialogUtil.showSingleChoiceDialog(this, null, menu)
    }

    /**
     * The edit screen gets the same album object and the original scene; its result comes back
     * under CODE_MODIFY.
     */
    private fun editAlbum() {
        val params: ProductAlbumCreateAndEditActivity.Param = ProductAlbumCreateAndEditActivity.Param()
        params.data = mData
        params.scene = mParam.scene
        val intent: Intent = ProductAlbumCreateAndEditActivity.createIntent(this, params)
        WwUtil.startActivityForResult(this, CODE_MODIFY, intent) // 编辑
    }

    private fun showDeleteDialog() {
        BaseDialogUtil.showMessageDialog(this, "", getString(StringRes8.product_album_delete_message), getString(StringRes8.product_album_delete_confirm), getString(StringRes8.product_album_delete_cancel), DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                ProductAlbumService.getService().deleteAlbum(arrayListOf(mData), object : ICommonStringCallback {
                    override fun onResult(errCode: Int, param: String) {
                        // On failure a toast shows the error code followed by the message, and the
                        // screen stays open.
                        if (errCode != 0) {
                            ToastUtil2.show("deleteAlbum $errCode$param")
                            return
                        }
                        // On success the activity closes without setting a result.
                        finish()
                    }
                })
            }
        })
    }

    /**
     * Asks for data on just this album, keyed by its type and picId.
     */
    fun loadBehaviorData() {
        val service = EnterpriseCustomerManageEngine.getInstance()
        val data = AlbumMetaInfo()
        data.albumtype = mData.type
        data.picId = mData.picId
        val metaInfos = arrayOf(data)

        service.fetchAlbumBehaviorData(metaInfos, object : ProductAlbumService.GetBehaviorDataCallback {
            override fun onResult(errCode: Int, param: String?, data: GetAlbumBehavioralDataRsp?) {
                // On an error or a null response nothing changes and the views are not rebuilt.
                if (errCode == 0 && data != null) {
                    if (data.datas.isNotEmpty()) {
                        // An entry with no metainfo is compared as picId 0 and type 0, so it
                        // matches only an album with both values at zero.
                        val dataFound = data.datas.find { item -> (item.metainfo?.picId ?: 0L == mData.picId) && (item.metainfo?.albumtype ?: 0) == mData.type }
                        if (dataFound != null) {
                            mData.behavioralData = dataFound
                        }
                    }
                    // Rebuilds every view, even when no matching entry was found, so the
                    // description block can show the new behavioral data.
                    initViews()
                }
            }
        })
    }

    /**
     * Rows are the cover image, then the description view, then the pictures; see getView for how
     * positions map to files.
     */
    private class PicAdapter(val activity: Activity, val albumDetail: ProductPictureAlbumDetail) : BaseAdapter() {
        /**
         * Request code passed to the common image pager when previewing by C2C file id.
         */
        private val requestCode: Int = 104

        override fun getCount(): Int {
            // One more row than there are files, because the description row sits between the
            // cover and the other pictures.
            return albumDetail.item.files!!.size + 1
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Example with 3 files: the count is 4, position 0 is the cover, 1 is the description, and
         * 2 and 3 are list rows.
         */
        override fun getItemViewType(position: Int): Int {
            when (position) {
                0 -> return 1 // 产品相册封面
                1 -> return 2 // 产品相册 title + desc
                else -> return 3 // 产品相册 list
            }
        }

        /**
         * A recycled view is reused only when it is the class this row needs; otherwise a new one
         * is created.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            Logger3.debug(TAG, "PicAdapter: getView position: $position")
            if (getItemViewType(position) == 2) {
                val descView = if (convertView is ProductAlbumDetailDescView) convertView else ProductAlbumDetailDescView(activity)
                // Full width with wrap-content height, so the description text sets the row
                // height.
                descView.layoutParams = ViewGroup.LayoutParams(-1, -2)
                descView.setData(albumDetail)
                return descView
            }
            val isCover = getItemViewType(position) == 1

            val imageView = if (convertView is PhotoImageView) convertView else PhotoImageView(activity)
            // The cover shows file 0 and list row p shows file p-1, capped at the last index; with
            // 3 files, positions 2 and 3 show files 1 and 2, so file 0 appears only as the cover.
            val index = if (isCover) 0 else (position - 1).coerceAtMost(albumDetail.item.files!!.size - 1)
            val file = albumDetail.item.files!![index]
            // Before the list has been measured, the parent width is 0 and the image falls back to
            // match-parent and wrap-content.
            if ((parent?.width ?: 0) > 0) {
                val width = parent?.width!!
                // The cover is square; other rows keep the file's aspect ratio, for example a
                // width of 1080 and an 800x600 file give 1080 / 800 * 600 = 810.
                val height = if (isCover) width else (width / file.width.toFloat() * file.height).toInt()
                imageView.layoutParams = ViewGroup.LayoutParams(width, height)
            } else {
                imageView.layoutParams = ViewGroup.LayoutParams(-1, -2)
            }
            if (isCover) {
                imageView.setPadding(0, 0, 0, 0)
            } else {
                // List pictures get an 18dp side inset; the cover runs edge to edge.
                imageView.setPadding(WwUtil.dip2px(18f), 0, WwUtil.dip2px(18f), 0)
            }
            imageView.setMaskType(3)
            imageView.adjustViewBounds = true
            ProductAlbumUtil.loadAlbumImage(imageView, file)

            // Passes the file index rather than the row position, so the pager opens on the
            // picture that was tapped.
            imageView.setOnClickListener {
                openPreview(index)
            }
            return imageView
        }

        private fun openPreview(position: Int) {
            // The ww file id path is used only if every file has a non-empty ww file id; one
            // missing id sends the whole set through the C2C path.
            val filesHasWwFile = albumDetail.item.files!!.all {
                it.wwFileid.isNotEmpty()
            }
            if (filesHasWwFile) {
                WwUtil.startActivity(MessageManager.get().obtainIntentByImageFileIds(albumDetail.item.files!!.map { it.wwFileid.toUtf8String() }.toTypedArray(), position, true))
            } else {
                // 否则使用 C2C 文件 id 预览
                MessageManager.get().startCommonImagePagerActivity(activity, requestCode,
                        albumDetail.item.files!!.map {
                            // Each C2C file id is turned into a UTF-8 string and then into a cache
                            // URL, keeping the file order so that the position still matches.
                            BaseImageCache.buildFileIdUrl(it.c2CFileid.toUtf8String(), 2)
                        }.toTypedArray(),
                        null, position, false, Bundle())
            }

        }
    }
}

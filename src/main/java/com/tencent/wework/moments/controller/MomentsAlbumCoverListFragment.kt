/*
 * Shows the organisation's album covers in a three-column grid and lets the user add, browse and
 * delete them. onDataRefresh asks the timeline service for the list, and handleCoverListResult
 * chooses between the empty view and the grid. It rebuilds the cells through buildCoverItems,
 * which also caches the array that getCoverFileIds reads. A new cover comes either from the
 * camera, then onActivityResult and cropPhoto, or from the album picker; both paths end in
 * uploadCoverImage and a refresh. editMode is shared with every cell, and the top-bar handlers
 * flip it and then rebind the whole adapter.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.tencent.wework.common.launch.CustomCameraActivity_Param
import com.tencent.wework.common.launch.CustomPicCorp_Param
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.foundation.logic.WxTimelineService
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.statistics.SS

import java.util.ArrayList

import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.CallbackHolder
import unnamed.DrawableIds
import unnamed.EnterpriseMgrProvider
import unnamed.FileDownloadHelper
import unnamed.ImageUtils
import unnamed.LayoutIds9
import unnamed.Logger7
import unnamed.MediaPathUtil
import unnamed.MessageManager
import unnamed.ResultCallback6
import unnamed.SnsTimelineHelper
import unnamed.StringIds6
import unnamed.StringUtil3
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder
import unnamed.ViewIds9
import unnamed.ViewUtil
import unnamed.showToast
import unnamed.toUtf8BytesAlt

open class MomentsAlbumCoverListFragment : CommonListFragment() {
    /**
     * This holds the last non-empty array passed to buildCoverItems. It is null until the first
     * list arrives, and it keeps its previous value when a later response is empty, because that
     * path returns before rebuilding.
     */
    private var coverInfos: Array<Wxtimeline.CoverInfo>? = null
    /**
     * Each cell reads this when it is bound. The top-bar button 8 handlers toggle it, and an empty
     * list resets it to false.
     */
    internal var editMode = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutIds9.fragment_moments_album_cover_list, container, false)

    /**
     * Sets up the empty-state stub. The headline text depends on checkCurrentCorpIndustryType(5),
     * and tapping the sub text opens the same add-cover sheet as the add tile.
     */
    override fun initView(view: View) {
        super.initView(view)
        view.findViewById<EmptyViewStub>(ViewIds9.emptyView).apply {
            trySetLayoutResource(EmptyViewStub.FIRST_LAYOUT_RES)
            setImageResourceById(
                EmptyViewStub.IMAGE_VIEW_ID,
                DrawableIds.icon_moments_cover_empty
            )
            setTextResById(
                EmptyViewStub.TEXT_VIEW_ID,
                if (EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(5))
                    StringIds6.moments_album_cover_empty_t2
                else
                    StringIds6.moments_album_cover_empty_t1
            )
            setTextResById(
                EmptyViewStub.SUB_TEXT_VIEW_ID,
                StringIds6.moments_album_cover_empty_t3
            )
            setClickListenerById(
                EmptyViewStub.SUB_TEXT_VIEW_ID,
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        this@MomentsAlbumCoverListFragment.showAddCoverDialog()
                    }
                })
        }
        // The empty view starts hidden. It is shown later either by handleCoverListResult for an
        // empty list or by showNoPermissionState.
        ViewUtil.setGone(
            requireView().findViewById<View>(ViewIds9.emptyView)
        )
    }

    /**
     * No paging: each refresh delivers the whole cover list.
     */
    override fun onLoadMore(scrollDirection: LoadMoreDirection) {}

    /**
     * Without edit permission no request is sent, so the no-permission state set by
     * showNormalTopBar stays on screen.
     */
    override fun onDataRefresh() {
        if (!this.hasEditPermission()) {
            return
        }
        val req = Wxtimeline.ListSnsCoverMaterialReq()
        req.src = this.getSourceType()

        // Get and Fetch are both issued with the same request, and each result goes through
        // handleCoverListResult. The grid can therefore be rebuilt twice, and whichever result
        // arrives last decides what is shown.
        com.tencent.weworklocal.foundation.logic.WxTimelineService.Companion.getWxTimelineService()
            .GetListSnsCoverMaterial(
                req,
                object : WxTimelineService.GetListSnsCoverMaterialCallback {
                    override fun onResult(
                        code: Int,
                        msg: String?,
                        rsp:
                            Wxtimeline.ListSnsCoverMaterialRsp?
                    ) {
                        this@MomentsAlbumCoverListFragment.handleCoverListResult(
                            code,
                            msg,
                            rsp
                        )
                    }
                })
        com.tencent.weworklocal.foundation.logic.WxTimelineService.Companion.getWxTimelineService()
            .FetchListSnsCoverMaterial(
                req,
                object : WxTimelineService.FetchListSnsCoverMaterialCallback {
                    override fun onResult(
                        code: Int,
                        msg: String?,
                        rsp:
                            Wxtimeline.ListSnsCoverMaterialRsp?
                    ) {
                        this@MomentsAlbumCoverListFragment.handleCoverListResult(
                            code,
                            msg,
                            rsp
                        )
                    }
                })
    }

    /**
     * On a nonzero code, this shows the server message, or a generic failure text if the message
     * is empty, and leaves the current screen as it is. A null or empty list leaves edit mode and
     * switches to the empty view. Otherwise the top bar is reapplied and the adapter contents are
     * replaced with freshly built cells.
     */
    private fun handleCoverListResult(
        code: Int,
        msg: String?,
        rsp: Wxtimeline.ListSnsCoverMaterialRsp?
    ) {
        if (code != 0) {
            ToastUtil2.show(
                if (TextUtils.isEmpty(msg)) WwUtil.getString(
                    StringIds6.request_failed
                ) else msg
            )
            return
        }
        val coverList = rsp?.coverList
        if (coverList.isNullOrEmpty()) {
            this.editMode = false
            this.showNormalTopBar()
            // This must run after showNormalTopBar, which may have set the edit label on button 8;
            // blanking it afterwards hides editing when there is nothing to edit.
            getTopBarView().setButton(
                8,
                0,
                ""
            )
            ViewUtil.setGone(getRecyclerView())
            ViewUtil.setVisible(
                view?.findViewById<View>(ViewIds9.emptyView),
                true
            )
            return
        }
        // When a subclass disables the edit button, the top bar is left untouched here.
        if (this.shouldShowEditButton()) {
            if (this.editMode) {
                this.showEditTopBar()
            } else {
                this.showNormalTopBar()
            }
        }
        ViewUtil.setGone(view?.findViewById<View>(ViewIds9.emptyView))
        ViewUtil.setVisible(getRecyclerView(), true)
        // The adapter is cleared first so that the rebuilt cells replace the old ones instead of
        // being appended after them.
        getAdapter().clear()
        val adapter = getAdapter()
        adapter.addAll2(buildCoverItems(coverList))
    }

    open fun shouldShowEditButton(): Boolean = true

    /**
     * The default does nothing. CoverItem calls this only when shouldShowAddTile returns false.
     */
    open fun onCoverItemClick(cover: Wxtimeline.CoverInfo, index: Int) {}

    /**
     * This value is sent as src in the list request; subclasses override it to list a different
     * source.
     */
    open fun getSourceType(): Int = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the custom-camera result is handled here. It uses MomentsMyListFragment's request
        // code, which must match the one openCameraCapture passes. If no photo URI can be parsed,
        // the flow stops.
        if (requestCode == MomentsMyListFragment.RequestCode.CUSTOM_CAMERA.value()) {
            val photoUri: String? =
                MessageManager.get().parsePhotoUrlFromIntent_CustomCameraActivity(data)
            if (photoUri != null) {
                cropPhoto(Uri.parse(photoUri))
            }
        }
    }

    /**
     * Opens the cropper with a 1:1 ratio and scaling to 1125 by 1125. The cropped URI's string
     * form goes to uploadCoverImage, and a null result ends the flow. The method returns at once
     * if the fragment has no activity.
     */
    private fun cropPhoto(uri: Uri) {
        val activity = getActivity() ?: return
        val customPicCorpParam = CustomPicCorp_Param()
        customPicCorpParam.cropRatio = 1.0f
        customPicCorpParam.scaleW = 1125
        customPicCorpParam.scaleH = 1125
        customPicCorpParam.uri = uri
        customPicCorpParam.callback =
            object : ResultCallback6<Uri> {
                override fun onResult(result: Uri?) {
                    if (result != null) {
                        uploadCoverImage(result.toString())
                    }
                }
            }
        WwUtil.startActivity(
            activity,
            MessageManager.get().getCustomPicCropIntent(activity, customPicCorpParam)
        )
    }

    /**
     * Upload the captured/selected cover to file service and materialize its metadata
     * via AddSnsCoverMaterial.
     */
    private fun uploadCoverImage(path: String?) {
        // Uploads the single path and then uses only the first returned file id and md5. If the
        // upload reports an error, or returns no ids or no md5, a fixed failure toast is shown and
        // nothing is registered.
        FileDownloadHelper.getInstance().uploadFiles(
            101,
            arrayOf<String?>(path),
            object :
                FileDownloadHelper.UploadCallback {
                override fun onUploadResult(
                    errorCode: Int,
                    fileIds: Array<String>?,
                    cookies: Array<ByteArray?>?,
                    md5: Array<String>?
                ) {
                    if (errorCode != 0 || WwUtil.isEmpty(
                            fileIds
                        ) || WwUtil.isEmpty(md5)
                    ) {
                        ToastUtil2.show("图片上传失败")
                        return
                    }

                    val req = Wxtimeline.AddSnsCoverMaterialReq()
                    val cover = Wxtimeline.SnsMediaInfo()
                    req.cover = cover
                    cover.fileid = fileIds!![0].toUtf8BytesAlt()
                    cover.storeType = 0
                    cover.type = 1
                    // The byte count from the local file is narrowed to Int, the type of the size
                    // field.
                    cover.size = FileUtil.getFileSize(path).toInt()
                    // Width and height are read from the local image at the same path that was
                    // uploaded.
                    val imageSize: Point = ImageUtils.getImageSize(path)
                    cover.width = imageSize.x
                    cover.height = imageSize.y
                    cover.md5 = md5!![0].toUtf8BytesAlt()
                    Logger7.info(
                        MomentsMyListFragment.logTag(),
                        "SetSnsPersonCover",
                        req
                    )

                    com.tencent.weworklocal.foundation.logic.WxTimelineService.Companion.getWxTimelineService()
                        .AddSnsCoverMaterial(
                            req,
                            object :
                                WxTimelineService.AddSnsCoverMaterialCallback {
                                override fun onResult(
                                    code: Int,
                                    msg: String?,
                                    rsp:
                                        Wxtimeline.AddSnsCoverMaterialRsp?
                                ) {
                                    if (code != 0) {
                                        ToastUtil2.show(
                                            if (TextUtils.isEmpty(msg)) WwUtil.getString(
                                                StringIds6.request_failed
                                            ) else msg
                                        )
                                        return
                                    }
                                    // Reloading the list after a successful registration is what
                                    // makes the new cover appear.
                                    this@MomentsAlbumCoverListFragment.onDataRefresh()
                                }
                            })
                }
            })
    }

    /**
     * Builds one id per cached cover, in the same order buildCoverItems assigned CoverItem
     * indexes. For example, three cached covers give three ids, and the CoverItem with index 2
     * maps to the third id. If nothing is cached, the array is empty.
     */
    internal fun getCoverFileIds(): Array<String> {
        val covers: Array<Wxtimeline.CoverInfo>? = this.coverInfos
        return Array<String>(covers?.size ?: 0) { index ->
            StringUtil3.utf8String(covers!![index].cover?.fileid)
        }
    }

    fun getCoverInfos(): Array<Wxtimeline.CoverInfo>? = coverInfos

    open fun shouldShowAddTile(): Boolean = true

    /**
     * Caches infos in coverInfos as a side effect. When the add tile is enabled it comes first.
     * For example, two covers give the cells [add, cover0, cover1], so adapter positions are one
     * ahead of the cover indexes.
     */
    fun buildCoverItems(
        infos: Array<Wxtimeline.CoverInfo>
    ): ArrayList<BaseCell<Wxtimeline.CoverInfo>> {
        this.coverInfos = infos
        val cells = ArrayList<BaseCell<Wxtimeline.CoverInfo>>()
        if (this.shouldShowAddTile()) {
            // The add tile is given an empty CoverInfo because it stands for no cover.
            cells.add(object : BaseCell<Wxtimeline.CoverInfo>(
                    Wxtimeline.CoverInfo()
                ) {
                    override fun getType(): Int = LayoutIds9.item_moments_cover_add_v3

                    override fun createViewHolder(parentView: ViewGroup): ViewCacheHolder {
                        return this.inflateLayout(LayoutIds9.item_moments_cover_add_v3, parentView)
                    }

                    override fun onBindViewHolder(holder: ViewCacheHolder) {
                        // Disabled with a grey icon while editing, otherwise opens the add-cover dialog.
                        if (this@MomentsAlbumCoverListFragment.editMode) {
                            holder.itemView.findViewById<LinearLayout>(ViewIds9.addContainer)
                                .isEnabled = false
                            holder.itemView.findViewById<LinearLayout>(ViewIds9.addContainer)
                                .findViewById<PhotoImageView>(ViewIds9.layout_item_add_cover_icon)
                                .setImageResource(DrawableIds.icon_moments_cover_add_gray)
                        } else {
                            holder.itemView.findViewById<LinearLayout>(ViewIds9.addContainer).isEnabled =
                                true
                            holder.itemView.findViewById<LinearLayout>(ViewIds9.addContainer)
                                .findViewById<PhotoImageView>(ViewIds9.layout_item_add_cover_icon)
                                .setImageResource(DrawableIds.icon_moments_cover_add_camera)
                            holder.itemView.findViewById<LinearLayout>(ViewIds9.addContainer)
                                .setOnClickListener(
                                    object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            this@MomentsAlbumCoverListFragment
                                                .showAddCoverDialog()
                                        }
                                    }
                                )
                        }
                    }
            })
        }
        // Indexes start at 0 over infos whether or not the add tile was inserted.
        for ((index, coverInfo) in infos.withIndex()) {
            cells.add(CoverItem(coverInfo, index, coverInfo, this, cells))
        }
        return cells
    }

    /**
     * True for enterprise admins, or when flag 65536 is not set.
     */
    open fun hasEditPermission(): Boolean {
        // This is checked before each list request, by the no-permission overlay and when the top
        // bar is first set up.
        return EnterpriseMgrProvider.get()
            .isCurrentEnterpriseAdmin() || !SnsTimelineHelper.hasGroupRight(65536)
    }

    /**
     * The normal bar shows back, the title and, if enabled, the edit label. Its listener finishes
     * the activity on button 1. On button 8 it swaps to the edit bar, toggles editMode and rebinds
     * every cell so that the delete icons and the add tile reflect the new mode.
     */
    private fun showNormalTopBar() {
        getTopBarView().setButton(1, DrawableIds.icon_top_bar_back, 0)
        getTopBarView().setButton(
            2,
            0,
            this.getCoverAlbumTitle()
        )
        if (this.shouldShowEditButton()) {
            getTopBarView().setButton(
                8,
                0,
                StringIds6.moments_album_cover_edit
            )
        }
        getTopBarView().setOnButtonClickedListener(
            object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                    when (buttonId) {
                        1 -> getActivity()?.finish()
                        8 -> {
                            this@MomentsAlbumCoverListFragment.showEditTopBar()
                            // This toggles rather than assigns; the normal bar is normally shown
                            // with editMode false, so it becomes true here.
                            this@MomentsAlbumCoverListFragment.editMode = !this@MomentsAlbumCoverListFragment.editMode
                            this@MomentsAlbumCoverListFragment.getAdapter().notifyDataSetChanged()
                        }
                    }
                }
            })
        // This runs last so that, without permission, its blanking of button 8 overrides the edit
        // label set above.
        this.showNoPermissionState()
    }

    /**
     * Without edit permission this blanks button 8 and hides the grid. It shows the empty view
     * with the no-permission text and disables the sub text, so the add sheet cannot be opened
     * from it.
     */
    private fun showNoPermissionState() {
        if (this.hasEditPermission()) {
            return
        }
        getTopBarView().setButton(
            8,
            0,
            ""
        )
        ViewUtil.setGone(getRecyclerView())
        requireView().findViewById<EmptyViewStub>(ViewIds9.emptyView).setTextResById(
            EmptyViewStub.TEXT_VIEW_ID,
            StringIds6.moments_album_cover_no_permission
        )
        requireView().findViewById<EmptyViewStub>(ViewIds9.emptyView).setViewEnabled(
            EmptyViewStub.SUB_TEXT_VIEW_ID,
            false
        )
        ViewUtil.setVisible(
            requireView().findViewById<View>(ViewIds9.emptyView),
            true
        )
    }

    private fun showEditTopBar() {
        // Clears the back button and the title while editing, leaving only the finish label on
        // button 8.
        getTopBarView().setButton(1, 0, 0)
        getTopBarView().setButton(2, 0, 0)
        getTopBarView().setButton(
            8,
            0,
            StringIds6.moments_album_cover_edit_finish
        )
        // Only button 8 is handled. It restores the normal bar, toggles editMode back and rebinds
        // the cells.
        getTopBarView().setOnButtonClickedListener(
            object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                    if (buttonId == 8) {
                        this@MomentsAlbumCoverListFragment.showNormalTopBar()
                        this@MomentsAlbumCoverListFragment.editMode = !this@MomentsAlbumCoverListFragment.editMode
                        this@MomentsAlbumCoverListFragment.getAdapter().notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Asks for confirmation before deleting the cover by its id. which == -1 is
     * DialogInterface.BUTTON_POSITIVE, so only the confirm button sends the request. Success
     * reloads the list; failure shows the server message or a generic failure text.
     */
    internal fun showDeleteCoverDialog(coverInfo: Wxtimeline.CoverInfo) {
        BaseDialogUtil.showConfirmDialog(
            getContext(),
            null,
            WwUtil.getString(
                StringIds6.moments_album_cover_delete_confirm
            ),
            WwUtil.getString(StringIds6.moments_album_cover_delete),
            WwUtil.getString(StringIds6.cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    if (which == -1) {
                        val req = Wxtimeline.DeleteSnsCoverMaterialReq()
                        req.coverId = coverInfo.id
                        com.tencent.weworklocal.foundation.logic.WxTimelineService.Companion.getWxTimelineService()
                            .DeleteSnsCoverMaterial(
                                req,
                                object : WxTimelineService.DeleteSnsCoverMaterialCallback {
                                    override fun onResult(
                                        code: Int,
                                        msg: String?,
                                        rsp: Wxtimeline.DeleteSnsCoverMaterialRsp?
                                    ) {
                                        if (code != 0) {
                                            ToastUtil2.show(
                                                if (TextUtils.isEmpty(msg)) WwUtil.getString(
                                                    StringIds6.request_failed
                                                ) else msg
                                            )
                                            return
                                        }
                                        this@MomentsAlbumCoverListFragment.onDataRefresh()
                                    }
                                })
                    }
                }
            })
    }

    open fun getCoverAlbumTitle(): String = WwUtil.getString(StringIds6.material_library_album_cover2)

    /**
     * The top bar is drawn through showNormalTopBar, which also applies the no-permission state. A
     * statistic is reported once here when the user lacks permission.
     */
    override fun initTopBar(topBarView: TopBarView) {
        this.showNormalTopBar()
        if (!this.hasEditPermission()) {
            SS.report(79505857, "corp_config_cover_alert_no_right", 1)
        }
    }

    /**
     * Three columns per row. Removing the item animator keeps the clear-and-refill in
     * handleCoverListResult and the edit-mode rebinds from animating.
     */
    override fun initRecyclerView() {
        super.initRecyclerView()
        getRecyclerView().setLayoutManager(
            GridLayoutManager(
                activity,
                3
            )
        )
        ViewUtil.setVisible(getRecyclerView(), true)
        getRecyclerView().setItemAnimator(null)
    }

    /**
     * Reports the add action and then offers taking a photo or choosing from the album. It returns
     * without showing anything if the fragment has no context.
     */
    private fun showAddCoverDialog() {
        SS.report(79505857, "corp_config_cover_add", 1)
        val context = getContext() ?: return
        val actionList = CustomDialog.ActionList()
        actionList.addAction(
            WwUtil.getString(StringIds6.take_photo),
            Runnable { openCameraCapture() })
        actionList.addAction(
            WwUtil.getString(StringIds6.choose_from_album),
            Runnable { openAlbumPicker() })
        BaseDialogUtil.showActionSheet(context, null, actionList)
    }

    /**
     * Requests photo capture only, with no video and no in-camera editing. The result comes back
     * through onActivityResult and is then cropped.
     */
    private fun openCameraCapture() {
        SS.report(79505857, "corp_config_cover_from_photo_now", 1)
        val param = CustomCameraActivity_Param()
        param.needShootingVideo = false
        param.needTakePhoto = true
        param.needEditPhoto = false
        param.needCustomResultMedia = true
        param.storePath = ""
        param.frontCamera = false
        startActivityForResult(
            MessageManager.get().obtainIntent_CustomCameraActivity(getActivity(), param),
            MomentsMyListFragment.RequestCode.CUSTOM_CAMERA.value()
        )
    }

    /**
     * The picker returns paths through a listener wrapped into the intent extras. Only the first
     * selected path is uploaded, and it skips the crop step used for camera photos. A null or
     * empty selection is only logged.
     */
    private fun openAlbumPicker() {
        SS.report(79505857, "corp_config_cover_from_photo_lib", 1)
        val listener = object :
            MediaPathUtil.MediaSendListener() {
            override fun onPathsSelected(paths: Array<String?>?) {
                if (paths != null && paths.isNotEmpty()) {
                    uploadCoverImage(paths[0])
                    return
                }
                Logger7.warn(
                    MomentsMyListFragment.logTag(),
                    "onUploadFileToFolderClick no path: ",
                    paths.contentToString()
                )
            }
        }
        val intent = Intent(
            getActivity(),
            MessageManager.get().getAvatarSelectAlbumActivityClass()
        )
        intent.putExtra("extra_key_avatar_type", "MOMENTS_COVER")
        intent.putExtra("extra_key_intent_callback", CallbackHolder.wrap(listener))
        // 52428800 is 50 × 1048576, so the limit handed to the picker is 50 MiB.
        intent.putExtra("extra_key_image_max_size", 52428800)
        startActivity(intent)
    }

    companion object {
        /**
         * Launches this fragment by its class name inside BaseContentActivity, so subclasses are
         * not started through this method.
         */
        fun start(context: Context) {
            BaseContentActivity.startFragment(
                context,
                MomentsAlbumCoverListFragment::class.java.name
            )
        }
    }
}

/*
 * Lists the available moments covers so a user can pick a personal cover. It changes the base
 * list: no add tile, no edit button, edit permission reported as true, source type 2, and its own
 * empty-state picture and text. Tapping an item opens the image viewer over all covers at the
 * tapped position with a "set as cover" action. ImageSelectCallback matches the chosen image back
 * to its CoverInfo and sends SetSnsPersonCover. On success, SetCoverResultCallback refreshes cover
 * info, closes the viewer, and returns the chosen cover as bytes to the screen that opened this
 * list.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.msg.api.IMsg
import com.tencent.weworklocal.foundation.logic.WxTimelineService

import unnamed.BaseStringUtil
import unnamed.ColorIds3
import unnamed.DrawableIds
import unnamed.EmptySnsCoverCallback
import unnamed.toUtf8StringAlt
import unnamed.ProcessTask
import unnamed.Logger3
import unnamed.ShowImageData
import unnamed.StringIds6
import unnamed.ViewIds9
import unnamed.toastRes

/**
 * 展示朋友圈封面列表-个人中心次级页面，用来选择朋友圈个人中心封面。
 */
class MomentsAlbumCoverPersonalListFragment : MomentsAlbumCoverListFragment() {
    override fun getCoverAlbumTitle(): String {
        return StringIds6.PERSONAL_COVER_TITLE.getStringRes()
    }

    override fun initView(view: View) {
        super.initView(view)
        // Sets up the empty-list stub with the default layout, this page's picture, and the
        // empty-list text and colour.
        requireView().findViewById<EmptyViewStub>(ViewIds9.EMPTY_STUB).let { it ->
            it.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES)

            it.setImageResourceById(
                EmptyViewStub.IMAGE_VIEW_ID,
                DrawableIds.ic_default_never_see_boss
            )
            it.setViewInvisibleOrVisible(EmptyViewStub.IMAGE_VIEW_ID, false)

            it.setTextById(
                EmptyViewStub.TEXT_VIEW_ID,
                BaseStringUtil.getString(StringIds6.EMPTY_COVER_LIST)
            )
            it.setTextColorById(
                EmptyViewStub.TEXT_VIEW_ID,
                WwUtil.getColor(ColorIds3.EMPTY_TEXT_COLOR)
            )
        }
    }

    /**
     * Description:
     * 展示添加图片的view
     * @return boolean
     */
    override fun shouldShowAddTile(): Boolean {
        return false
    }

    override fun hasEditPermission(): Boolean {
        return true
    }

    override fun getSourceType(): Int {
        return 2
    }

    override fun onCoverItemClick(
        coverInfo: Wxtimeline.CoverInfo,
        position: Int
    ) {
        val coverInfoList = getCoverInfos()
        if (coverInfoList != null) {
            // File ids keep the order of coverInfoList, so position points at the same cover in
            // the viewer as in the list.
            val fileIdArray = coverInfoList.map { info ->
                toUtf8StringAlt(info.cover.fileid)
            }.toTypedArray()

            // Returns nothing when getCoverInfos() is null, so the tap is then ignored.
            val intent = IMsg.get().obtainIntentByImageFileIds(
                fileIdArray, position,
                WwUtil.getString(StringIds6.SET_AS_COVER),
                ImageSelectCallback(
                    coverInfoList,
                    this@MomentsAlbumCoverPersonalListFragment,
                    position
                ),
                true
            )
            WwUtil.startActivity(activity!!, intent)
        }
    }

    companion object {
        /**
         * Hosts this fragment in BaseContentActivity by passing its class name in the
         * "fragment_class" extra.
         */
        fun newIntent(context: Context): Intent {
            return Intent(
                context,
                BaseContentActivity::class.java
            ).putExtra(
                "fragment_class",
                MomentsAlbumCoverPersonalListFragment::class.java.name
            )
        }
    }

    override fun shouldShowEditButton(): Boolean {
        return false
    }


    /**
     * 大图界面点击封面回调
     */
    class ImageSelectCallback(
        val infos: Array<Wxtimeline.CoverInfo>,
        val fragment: MomentsAlbumCoverPersonalListFragment,
        clickItemPosition: Int // 点击位置
    ) :
        ProcessTask<ShowImageData, Activity>() {
        /**
         * Finds the cover by comparing each cover's fileid, as a UTF-8 string, with the viewer's
         * fileId. The first match wins. With no match, no request is sent and the user gets no
         * feedback.
         */
        override fun onImageSelected(imageData: ShowImageData?, activity: Activity?) {
            (Logger3.debug(
                "MomentsAlbumCoverListFragment",
                "obtainIntentByImageFileIds",
                imageData?.fileId
            ))

            var curInfo: Wxtimeline.CoverInfo? = null
            for (coverInfo in infos) {
                if ((coverInfo.cover?.fileid.toUtf8String()) == imageData?.fileId) {
                    curInfo = coverInfo
                    break
                }
            }
            if (curInfo != null) {

                // The request carries only the chosen cover; the same req is kept by
                // SetCoverResultCallback so the cover can be returned to the caller.
                val req = Wxtimeline.SetSnsCoverPersonReq()
                req.cover = curInfo.cover

                (Logger3.debug(
                    MomentsMyListFragment.TAG,
                    "SetSnsPersonCover", req

                ))
                WxTimelineService.getWxTimelineService().SetSnsPersonCover(
                    req,
                    SetCoverResultCallback(req, this@ImageSelectCallback, activity)
                )
            }
        }

    }


    class SetCoverResultCallback(
        val req: Wxtimeline.SetSnsCoverPersonReq,
        val callback: MomentsAlbumCoverPersonalListFragment.ImageSelectCallback,
        val activity: Activity?
    ) :
        WxTimelineService.SetSnsCoverCallback {
        override fun onResult(
            errorCode: Int,
            message: String?,
            rsp: Wxtimeline.SetSnsCoverPersonRsp?
        ) {
            // Success needs both a zero error code and a non-null response; anything else only
            // shows the failure toast and leaves both screens open.
            if (errorCode == 0 && rsp != null) {
                WxTimelineService.getWxTimelineService()
                    .FetchSnsCoverInfo(Wxtimeline.GetSnsCoverInfoReq(), EmptySnsCoverCallback)
                // Closes the image viewer activity that reported the selection, then hands the
                // result to the list's own activity.
                activity?.finish()
                // 把选中的封面回传给上一个页面
                if (callback.fragment.getActivity() != null) {
                    // Under "extra_data_key" the caller receives req.cover serialized with
                    // MessageNano.toByteArray, and must parse it as that same message type.
                    var intent: Intent = Intent();
                    intent.putExtra(
                        "extra_data_key",
                        MessageNano.toByteArray(req.cover)
                    )
                    callback.fragment.getActivity()
                        ?.setResult(Activity.RESULT_OK, intent)
                }
                // Finishing the list's activity delivers the RESULT_OK set above to the screen
                // that started it.
                if (callback.fragment.getActivity() != null) {
                    callback.fragment.getActivity()?.finish()
                }
            } else {
                StringIds6.REQUEST_FAILED.toastRes()
            }
        }
    }
}

/*
 * Shows a live-stream invitation held in a ShowLiveSalesMessage protobuf. createIntent serializes
 * the message into the launching Intent, and initData parses it back. initView fills the titles,
 * cover height and description from the message, then calls updateShareContainerVisibility and
 * loadLivingDetail. The detail callback copies the server's liveConfig and subscribeInfo into the
 * held message and reruns the button and container updates, so those two fields are the state both
 * paths read. A long press on either share container asks for confirmation, then permission, then
 * runs saveSharePicture. The share button opens a list dialog whose save item goes through
 * saveSharePic and setLocalPath.
 */
package com.tencent.wework.cloudlive.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingDetailReq
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingDetailRsp
import com.tencent.wework.foundation.model.pb.GroupliveCgi.ShowLiveSalesMessage
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

import java.util.ArrayList

import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.ColorRes5
import unnamed.DateFormatUtil3
import unnamed.DialogListItem
import unnamed.DrawableRes5
import unnamed.FileDownloadHelper
import unnamed.IdRes3
import unnamed.ImageUtils
import unnamed.LayoutRes5
import unnamed.LiveAppointmentUtil
import unnamed.Logger2
import unnamed.PermissionHelper
import unnamed.StringRes6
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.ViewUtil

/**
 * Acts as its own top-bar listener: initTopView registers the back button as id 1, and
 * onTopBarViewButtonClicked matches that same id.
 */
class LiveInviteMemberShareDetailActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    private val TAG: String = "LiveInviteMemberShareDetailActivity"

    private var formatName: CharSequence = ""
    /**
     * Starts empty until saveSharePicForLocal gets a path back from saveSharePic; onActivityResult
     * reads it for request code 101.
     */
    private var localPath: String = ""

    /**
     * Falls back to 0 when there is no intent or the extra is absent.
     */
    private var inviteVid: Long = 0
    /**
     * Null when the launching intent carried no payload. Every UI step reads it through safe
     * calls, so the screen then keeps its layout defaults and loadLivingDetail requests living id
     * 0.
     */
    private var liveSalesMessage: ShowLiveSalesMessage? = null

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // MessageNano parseFrom throws on malformed bytes, so a corrupt extra ends initData with
        // an exception instead of leaving the message null.
        val bytes = intent?.getByteArrayExtra(EXTRA_INTENT_PB_DATA)
        if (bytes != null) {
            liveSalesMessage = ShowLiveSalesMessage.parseFrom(bytes)
        }
        inviteVid = intent?.getLongExtra(EXTRA_INTENT_INVITE_VID, 0) ?: 0
    }

    /**
     * Sets the content view directly and returns null instead of handing back an inflated view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes5.live_invite_member_share_detail)
        return null
    }

    private fun initTopView() {
        // Button slot 1 gets the back drawable, and onTopBarViewButtonClicked finishes on that
        // same id.
        findViewById<TopBarView>(IdRes3.top_bar_view).setButton(1, DrawableRes5.top_bar_back, 0)
        findViewById<TopBarView>(IdRes3.top_bar_view).setOnButtonClickedListener(this)
    }

    /**
     * updateActionButtons runs only inside the let, so without a parsed message the share and
     * detail click listeners are not attached until a successful detail response calls it. The
     * container switch and the detail request run either way.
     */
    override fun initView() {
        super.initView()
        initTopView()
        liveSalesMessage?.let {
            val coverUrl = it.subscribeInfo?.liveCoverUrl?.toUtf8String() ?: ""
            // loadCoverImage sizes the cover view's height from its laid-out width.
            loadCoverImage(coverUrl)
            // If the creator name is missing, null is passed as the format argument.
            findViewById<ConfigurableTextView>(IdRes3.invite_title_tv).text = WwUtil.getStringFormat(StringRes6.invite_title_format, it.liveConfig?.creatorInfo?.name?.toUtf8String())
            findViewById<ConfigurableTextView>(IdRes3.invite_live_title_tv).text = it.liveConfig?.theme?.toUtf8String()
            // The theme goes into the title views of both layouts because only one of
            // share_container and share_container2 is shown, and updateShareContainerVisibility
            // picks it later.
            findViewById<TextView>(IdRes3.live_title).text = it.liveConfig?.theme?.toUtf8String()
            findViewById<TextView>(IdRes3.live_title2).text = it.liveConfig?.theme?.toUtf8String()


            // Returning false reports the long press as not consumed. The dialog is shown
            // regardless.
            findViewById<RelativeLayout>(IdRes3.share_container).setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View?): Boolean {
                    // Only the positive button continues to the permission request; any other
                    // button value does nothing.
                    BaseDialogUtil.showConfirmDialog(this@LiveInviteMemberShareDetailActivity, "", WwUtil.getString(StringRes6.save_pic_dialog_message), WwUtil.getString(StringRes6.save_pic_dialog_confirm), WwUtil.getString(StringRes6.save_pic_dialog_cancel)) { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            requestStoragePermission()
                        }
                    }
                    return false
                }
            })

            // Same flow as the first container, for the alternate layout that is shown when the
            // relevant status is 1 or 2.
            findViewById<RelativeLayout>(IdRes3.share_container2).setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View?): Boolean {
                    BaseDialogUtil.showConfirmDialog(this@LiveInviteMemberShareDetailActivity, "", WwUtil.getString(StringRes6.save_pic_dialog_message), WwUtil.getString(StringRes6.save_pic_dialog_confirm), WwUtil.getString(StringRes6.save_pic_dialog_cancel)) { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            requestStoragePermission()
                        }
                    }
                    return false
                }
            })
            // True only for a non-null, non-empty desc. An empty desc hides both the text and its
            // divider.
            val showRevealWebEntry: Boolean = it.desc?.isNotEmpty() == true
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(IdRes3.live_desc_tv), showRevealWebEntry)
            ViewUtil.setVisibleOrGone(findViewById<View>(IdRes3.live_desc_divider), showRevealWebEntry)
            findViewById<ConfigurableTextView>(IdRes3.live_desc_tv).text = liveSalesMessage?.desc?.toUtf8String()
            // Both the text and its label copy whatever the description view currently shows.
            findViewById<ConfigurableTextView>(IdRes3.live_desc_tv).setOnLongClickListener { copyLiveDesc() }
            findViewById<ConfigurableTextView>(IdRes3.live_desc_label).setOnLongClickListener { copyLiveDesc() }
            updateActionButtons()
        }
        updateShareContainerVisibility()
        loadLivingDetail()
    }

    private fun getLiveSalesMessage(): ShowLiveSalesMessage? {
        return liveSalesMessage;
    }

    private fun createShareBitmap(): Bitmap? {
        // Uses the main container unless it is GONE and then the alternate one, which matches the
        // choice made by updateShareContainerVisibility.
        var shareContainerView : RelativeLayout = findViewById(IdRes3.share_container)
        val mainContainer : RelativeLayout = findViewById(IdRes3.share_container)
        if (mainContainer.visibility == View.GONE) {
            shareContainerView = findViewById(IdRes3.share_container2)
        }
        // These are the current laid-out sizes. Bitmap.createBitmap throws
        // IllegalArgumentException if either one is 0, for example before layout.
        val containerWidth: Int = shareContainerView.width
        val containerHeight: Int = shareContainerView.height
        val bitmap = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888)
        // Marks the bitmap as 480 dpi (DENSITY_XXHIGH), so density-aware drawing scales its pixels
        // from that density.
        bitmap.density = DisplayMetrics.DENSITY_XXHIGH
        val containerCanvas = Canvas(bitmap)
        // The background is filled first, so transparent parts of the container come out in the
        // share background color.
        containerCanvas.drawColor(WwUtil.getColor(ColorRes5.share_bg))
        shareContainerView.draw(containerCanvas)
        val shareLayout = LayoutInflater.from(this).inflate(LayoutRes5.live_share_image_layout, null) as LinearLayout
        val photoView: PhotoImageView = shareLayout.findViewById(IdRes3.share_image)
        // Example: a 1080 px screen with 40dp = 120 px at density 3 gives photoWidth 960. A
        // 900x1200 container then gives photoHeight 960*1200/900 = 1280. Multiplying before
        // dividing keeps the aspect ratio with integer math.
        val photoWidth: Int = WwUtil.getScreenWidth() - WwUtil.dp2px(40f)
        val photoHeight: Int = photoWidth * containerHeight / containerWidth
        ViewUtil.setSize(photoView, photoWidth, photoHeight)
        photoView.setImageBitmap(bitmap)
        // MeasureSpec value 0 is UNSPECIFIED, so the layout measures at the size it wants.
        shareLayout.measure(0, 0)
        return null
    }

    /**
     * Repeats createShareBitmap step for step. saveSharePic uses this copy, and saveSharePicture
     * uses the original.
     */
    private fun createShareBitmapCopy() : Bitmap? {
        var shareContainerView : RelativeLayout = findViewById(IdRes3.share_container)
        val mainContainer : RelativeLayout = findViewById(IdRes3.share_container)
        if (mainContainer.visibility == View.GONE) {
            shareContainerView = findViewById(IdRes3.share_container2)
        }
        val containerWidth: Int = shareContainerView.width
        val containerHeight: Int = shareContainerView.height
        val bitmap = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888)
        bitmap.density = DisplayMetrics.DENSITY_XXHIGH
        val containerCanvas = Canvas(bitmap)
        containerCanvas.drawColor(WwUtil.getColor(ColorRes5.share_bg))

        shareContainerView.draw(containerCanvas)

        val shareLayout = LayoutInflater.from(this).inflate(LayoutRes5.live_share_image_layout, null) as LinearLayout
        val photoView: PhotoImageView = shareLayout.findViewById(IdRes3.share_image)

        val photoWidth: Int = WwUtil.getScreenWidth() - WwUtil.dp2px(40f)
        val photoHeight: Int = photoWidth * containerHeight / containerWidth
        ViewUtil.setSize(photoView, photoWidth, photoHeight)
        photoView.setImageBitmap(bitmap)

        shareLayout.measure(0, 0)

        return null
    }

    /**
     * Builds tempImageCachePath + vid + "/cloudlive/" + livingId + "_share.jpg". For example, vid
     * 42 and living id 7 end in "42/cloudlive/7_share.jpg", so every save for the same live reuses
     * one name.
     */
    private fun getSharePicPath(livingId: Long): String? {
        return FileUtil.CacheHolder.tempImageCachePath + AccountProvider.get()
            .getVid() + "/cloudlive/" + livingId + "_share.jpg"
    }

    /**
     * saveTipText receives a fixed key and the shown text, and the toast confirms the copy.
     * Returning true marks the long press as consumed.
     */
    private fun copyLiveDesc(): Boolean {
        val liveDesc = findViewById<ConfigurableTextView>(IdRes3.live_desc_tv).text.toString()
        WwUtil.saveTipText("live_invite_member_share_detail_tips", liveDesc)
        ToastUtil2.showResToast(StringRes6.live_desc_copied)
        return true
    }

    /**
     * The toast depends only on the success flag from saveQrCode. The bitmap is recycled
     * afterwards either way, and recycle is skipped on null through the safe call.
     */
    private fun saveSharePicture() {
        val shareBitmap = createShareBitmap()
        if (ImageUtils.saveQrCode(shareBitmap).success) {
            ToastUtil2.showIconToast(WwUtil.getString(StringRes6.save_pic_success), DrawableRes5.toast_success_icon)
        } else {
            ToastUtil2.showIconToast(WwUtil.getString(StringRes6.save_pic_failed), DrawableRes5.toast_fail_icon)
        }
        shareBitmap?.recycle()
    }

    /**
     * Returns early when the message or its liveConfig is missing, which leaves both containers as
     * the layout set them. For liveType 0 the choice follows livingStatus, otherwise
     * subscribeStatus. A value of 1 or 2 shows share_container2 and hides share_container, and any
     * other value, including a null subscribeInfo, does the reverse. Example: liveType 3 with
     * subscribeStatus 2 shows share_container2.
     */
    private fun updateShareContainerVisibility() {
        if (liveSalesMessage?.liveConfig == null) {
            return
        }
        if (liveSalesMessage?.liveConfig?.liveType == 0) {
            var isLivingOver =
                (liveSalesMessage?.liveConfig?.livingStatus == 1
                    || liveSalesMessage?.liveConfig?.livingStatus == 2
                    )
            ViewUtil.setVisibleOrGone(findViewById(IdRes3.share_container), !isLivingOver)
            ViewUtil.setVisibleOrGone(findViewById(IdRes3.share_container2), isLivingOver)
        } else {
            val subscribeStatus = liveSalesMessage?.subscribeInfo?.subscribeStatus
            var isSubscribeOver =
                (subscribeStatus == 1
                    || subscribeStatus == 2
                    )
            ViewUtil.setVisibleOrGone(findViewById(IdRes3.share_container), !isSubscribeOver)
            ViewUtil.setVisibleOrGone(findViewById(IdRes3.share_container2), isSubscribeOver)
        }
    }

    /**
     * Only status 2 swaps the share button for live_finish_layout; status 1 keeps the share
     * button. Example: liveType 0 with livingStatus 1 shows share_container2 and still shows the
     * share button.
     */
    private fun updateActionButtons() {
        liveSalesMessage?.let {
            val liveConfig = it.liveConfig
            if (liveConfig != null) {
                if (liveConfig.liveType == 0) {
                    ViewUtil.setVisibleOrGone(findViewById(IdRes3.share_btn),
                        liveConfig.livingStatus != 2)
                    ViewUtil.setVisibleOrGone(
                        findViewById(IdRes3.live_finish_layout),
                        liveConfig.livingStatus == 2
                    )
                }else {
                    val unSubscribeResult = it.subscribeInfo != null && it.subscribeInfo!!.subscribeStatus == 2;
                    ViewUtil.setVisibleOrGone(findViewById(IdRes3.share_btn), !unSubscribeResult)
                    ViewUtil.setVisibleOrGone(findViewById(IdRes3.live_finish_layout), unSubscribeResult)
                }
            }
        }
        // The listeners are set on every call and replace earlier ones, so repeated calls from the
        // detail callback leave one listener on each view.
        findViewById<Button>(IdRes3.share_btn).setOnClickListener {
            showShareDialog()
        }
        findViewById<ConfigurableTextView>(IdRes3.live_detail_tv).setOnClickListener {
            openLivingDetail()
        }
    }

    /**
     * Falls back to living id 0 when there is no message or no liveConfig.
     */
    private fun openLivingDetail() {
        var livingId = 0L
        liveSalesMessage?.let {
            val liveConfig = it.liveConfig
            if (liveConfig != null) {
                livingId = liveConfig.livingId
            }
        }
        LiveAppointmentUtil.startLivingDetail(this, livingId)
    }

    /**
     * Calls PermissionHelper with only this activity and a callback. A grant runs
     * saveSharePicture, and a refusal shows a long toast.
     */
    private fun requestStoragePermission() {
        PermissionHelper.requestPermission(this
            , object : PermissionHelper.PermissionCallback() {
                override fun call(permit: Boolean) {
                    if (permit) {
                        saveSharePicture()
                    } else {
                        ToastUtil2.showToast(WwUtil.getString(StringRes6.permission_denied), Toast.LENGTH_LONG)
                    }
                }
            }
        )
    }

    /**
     * Requests fresh detail for the message's living id (0 if none) under the current account vid.
     * Start and end times are in seconds and are multiplied by 1000 for the formatters, for
     * example 90 becomes 90000 ms.
     */
    private fun loadLivingDetail() {
        var getLivingDetailReq = GetLivingDetailReq()
        getLivingDetailReq.id = AccountProvider.get().getCurrentVid()
        getLivingDetailReq.livingid = liveSalesMessage?.liveConfig?.livingId ?: 0
        GroupLiveService.getGroupLiveService().GetGroupLiveDetail(getLivingDetailReq, object : GroupLiveService.IGetGroupLiveDetailCallback {
            // The first parameter works as the status here: 0 together with a non-null response
            // counts as success.
            override fun onResult(request: Int, result: Int, desc: String?, onlineRsp: GetLivingDetailRsp?) {
                Logger2.info(TAG, "GetGroupLiveDetail", request)
                if (request == 0 && onlineRsp != null) {
                    // getLiveSalesMessage returns null when nothing was parsed, and the server
                    // values are then dropped. The times and click listeners are still updated.
                    getLiveSalesMessage()?.liveConfig=onlineRsp.liveConfig;
                    getLiveSalesMessage()?.subscribeInfo=onlineRsp.subscribeInfo;
                    // A positive end time shows a start-to-end range; otherwise only the start
                    // time is shown.
                    if (LiveAppointmentUtil.getRspEndTime(onlineRsp) > 0) {
                        // Both time views are filled because either container may be the visible
                        // one.
                        findViewById<TextView>(IdRes3.live_time).text = DateFormatUtil3.formatTimeRange(LiveAppointmentUtil.getRspStartTime(onlineRsp)*1000L, LiveAppointmentUtil.getRspEndTime(onlineRsp)*1000L)
                        findViewById<TextView>(IdRes3.live_time2).text = DateFormatUtil3.formatTimeRange(LiveAppointmentUtil.getRspStartTime(onlineRsp)*1000L, LiveAppointmentUtil.getRspEndTime(onlineRsp)*1000L)
                    } else {
                        findViewById<TextView>(IdRes3.live_time).text = DateFormatUtil3.formatDateTime(LiveAppointmentUtil.getRspStartTime(onlineRsp)*1000L)
                        findViewById<TextView>(IdRes3.live_time2).text = DateFormatUtil3.formatDateTime(LiveAppointmentUtil.getRspStartTime(onlineRsp)*1000L)
                    }
                    updateActionButtons()
                    updateShareContainerVisibility()
                } else {
                    // On failure a toast appears only if the server's desc is non-empty; otherwise
                    // nothing is shown.
                    if (desc != null && desc.length >0) {
                        ToastUtil2.showToast(desc, Toast.LENGTH_SHORT)
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 101 with a result Intent passes the stored path to handleLocalPath;
        // resultCode is not checked.
        if (101 == requestCode && data != null) {
            StringUtils3.handleLocalPath(this.localPath)
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        if (buttonID == 1) {
            finish()
        }
    }

    /**
     * Stores the path returned by saveSharePic in localPath. A null path keeps the previous value.
     */
    private fun saveSharePicForLocal() {
        this.saveSharePic(object : ICommonStringCallback {
            override fun onResult(id: Int, data: String?) {
                Logger2.warn(TAG, "sendToGroupSend()", data)
                if (data != null) {
                    this@LiveInviteMemberShareDetailActivity.setLocalPath(data)
                }
            }
        })
    }

    /**
     * The list holds a single item whose id is the string resource share_save_to_local, and the
     * selection handler compares item ids against string resource ids.
     */
    private fun showShareDialog() {
        Logger2.info(TAG, "onShareBtnClicked", "")
        val items = ArrayList<DialogListItem>()
        items.add(
            DialogListItem(
                WwUtil.getString(StringRes6.share_save_to_local),
                StringRes6.share_save_to_local,
                0
            )
        )
        BaseDialogUtil.showListDialog(this, null, items
        ) { item ->
            if (item == null) {
                // A null selection returns without doing anything.
                return@showListDialog
            } else if (item.itemId == StringRes6.share_save_to_local) {
                // 保存分享图片到本地
                this@LiveInviteMemberShareDetailActivity.saveSharePicForLocal()
            } else if (item.itemId == StringRes6.share_to_chat) {
                this@LiveInviteMemberShareDetailActivity.uploadShareImageToChat()
            } else if (item.itemId == StringRes6.share_to_group) {
                this@LiveInviteMemberShareDetailActivity.uploadShareImageToGroup()
            } else if (item.itemId == StringRes6.share_as_file) {
                this@LiveInviteMemberShareDetailActivity.uploadShareFileToGroup()
            }
        }
    }

    /**
     * Writes the bitmap from createShareBitmapCopy as PNG with quality 100 to the path from
     * getSharePicPath, using the living id or 0. The callback gets code 0 and the path only when
     * saveBitmapToDisk returns true; otherwise the code only logs a warning and never calls the
     * callback.
     */
    private fun saveSharePic(callback: ICommonStringCallback?) {
        var shareBitmap = createShareBitmapCopy()
        var livingId = 0L
        liveSalesMessage?.liveConfig?.let {
            livingId = it.livingId
        }
        val sharePicPath = getSharePicPath(livingId)
        val result = ImageUtils.saveBitmapToDisk(
            shareBitmap,
            Bitmap.CompressFormat.PNG,
            100, sharePicPath
        )
        if (result) {
            callback?.onResult(0, sharePicPath)
        } else {
            Logger2.warn(TAG, "saveSharePic err")
        }

    }

    /**
     * Saves the picture, then uploads the saved path through FileDownloadHelper with request code
     * 101. On completion it logs the code and file id, and only a zero code goes on to fill a
     * FileMessage with the file id and local path.
     */
    private fun uploadShareImageToGroup() {
        this@LiveInviteMemberShareDetailActivity.saveSharePic(object : ICommonStringCallback {
            override fun onResult(id: Int, data: String?) {
                Logger2.warn(TAG, "sendToGroupSend()", data)
                FileDownloadHelper.getInstance().upload(
                    101,
                    data,
                    object : FileDownloadHelper.UploadCallback {
                        override fun onProgressChanged(finished: Int, total: Int) {
                        }

                        override fun onUploadCompleted(
                            callbackFileCode: Int,
                            fileid: String?,
                            aeskey: ByteArray?,
                            md5: String?
                        ) {
                            Logger2.info(
                                TAG,
                                "sendToGroupSend uploadImageByFtn  errorCode: ",
                                callbackFileCode,
                                fileid
                            )
                            // A nonzero code ends the handler after the log line.
                            if (callbackFileCode != 0) {
                                return
                            }
                            val fileMessage = WwRichmessage.FileMessage()
                            fileMessage.fileId = StringUtils3.toBytes(fileid)
                            fileMessage.url = StringUtils3.toBytes(data)
                        }

                    }, true
                )
            }
        })
    }

    /**
     * Same save-then-upload sequence as uploadShareImageToGroup, with the completion code named
     * errorCode.
     */
    private fun uploadShareImageToChat() {
        this@LiveInviteMemberShareDetailActivity.saveSharePic(object : ICommonStringCallback {
            override fun onResult(result: Int, data: String?) {
                Logger2.warn(TAG, "sendToGroupSend()", data)
                FileDownloadHelper.getInstance().upload(
                    101,
                    data,
                    object : FileDownloadHelper.UploadCallback {
                        override fun onProgressChanged(finished: Int, total: Int) {
                        }

                        override fun onUploadCompleted(
                            errorCode: Int,
                            fileid: String?,
                            aeskey: ByteArray?,
                            md5: String?
                        ) {
                            Logger2.info(
                                TAG,
                                "sendToGroupSend uploadImageByFtn  errorCode: ",
                                errorCode,
                                fileid
                            )
                            if (errorCode != 0) {
                                return
                            }
                            val fileMessage = WwRichmessage.FileMessage()
                            fileMessage.fileId = StringUtils3.toBytes(fileid)
                            fileMessage.url = StringUtils3.toBytes(data)
                        }

                    }, true
                )
            }
        })
    }

    /**
     * Same save-then-upload sequence. On success the FileMessage also gets the local file size,
     * plus the AES key and md5 when they are present.
     */
    private fun uploadShareFileToGroup() {
        this@LiveInviteMemberShareDetailActivity.saveSharePic(object : ICommonStringCallback {
            override fun onResult(id: Int, data: String?) {
                Logger2.warn(TAG, "sendToGroupSend()", data)
                FileDownloadHelper.getInstance().upload(
                    101,
                    data,
                    object : FileDownloadHelper.UploadCallback {
                        override fun onProgressChanged(finished: Int, total: Int) {
                        }

                        override fun onUploadCompleted(
                            errorCode: Int,
                            fileid: String?,
                            aeskey: ByteArray?,
                            md5: String?
                        ) {
                            Logger2.info(
                                TAG,
                                "sendToGroupSend uploadImageByFtn  errorCode: ",
                                errorCode,
                                fileid
                            )
                            if (errorCode != 0) {
                                return
                            }
                            val fileMessage = WwRichmessage.FileMessage()
                            fileMessage.fileId = StringUtils3.toBytes(fileid)
                            fileMessage.url = StringUtils3.toBytes(data)
                            fileMessage.size = FileUtil.getFileSize(data)
                            if (aeskey != null) {
                                // The key goes through bytesToString and back to bytes before it
                                // is assigned.
                                fileMessage.aesKey = StringUtils3.toBytes(StringUtils3.bytesToString(aeskey))
                            }
                            if (md5 != null) {
                                fileMessage.md5 = StringUtils3.toBytes(md5)
                            }
                        }

                    }, true
                )
            }
        })
    }

    /**
     * Posting defers the work until the view has been laid out and has a width. The height becomes
     * width / 2.11 truncated to an Int, so a 1080 px wide view gets 511 px.
     */
    private fun loadCoverImage(coverUrl: String) {
        val coverImageView: PhotoImageView = findViewById(IdRes3.cover)
        coverImageView.post(object : Runnable {
            override fun run() {
                val height = ((coverImageView.width) / 2.11).toInt()
                ViewUtil.setHeightOnly(coverImageView, height)
            }
        })
    }

    /**
     * Besides the empty initial value, this is the only writer of localPath;
     * saveSharePicForLocal's callback calls it.
     */
    private fun setLocalPath(path: String) {
        this.localPath = path
    }

    companion object {

        /**
         * These keys are shared by createIntent and initData. Changing one without the other means
         * initData finds no extra and falls back to null or 0.
         */
        const val EXTRA_INTENT_PB_DATA = "extra_intent_pb_data"
        const val EXTRA_INTENT_INVITE_VID = "extra_intent_invite_vid"

        @JvmStatic
        fun createIntent(
            context: Context,
            inviteVid: Long,
            salesMessage: ShowLiveSalesMessage
        ): Intent {
            // The message travels as MessageNano bytes inside the Intent, and initData parses it
            // back with parseFrom.
            val intent = Intent(context, LiveInviteMemberShareDetailActivity::class.java)
            intent.putExtra(EXTRA_INTENT_INVITE_VID, inviteVid)
            intent.putExtra(EXTRA_INTENT_PB_DATA, MessageNano.toByteArray(salesMessage))
            return intent
        }
    }

}

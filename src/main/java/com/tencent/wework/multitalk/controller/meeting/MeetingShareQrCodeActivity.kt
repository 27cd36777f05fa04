/*
 * Shows a meeting's share QR code with the meeting's theme, creator and time, and lets the user
 * forward the code to chats, share it through WeChat or save it to the album. initData reads the
 * meeting id and provider type from the launch intent, shows a spinner and requests the QR image
 * through a promise; initView wires the buttons and separately requests the appointment details.
 * Every share action goes through ensureQrCodeSaved, which snapshots the QR card view, writes it
 * as a JPEG on a background thread and stores the path in savePath, then runs the action on the
 * main thread. Once that file exists, later actions reuse it. Forward targets chosen in the
 * contact picker return through onActivityResult, which sends the saved image and schedules a
 * success toast.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.logic.PvMergeService
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.uitest.RoundedRelativeLayout
import com.tencent.wework.wxapi.WXSDKEngine
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.jdeferred.AlwaysCallback
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import org.jdeferred.Promise
import unnamed.BaseDialogUtil
import unnamed.BytesUtil
import unnamed.ContactSelectRouter
import unnamed.ColorRes
import unnamed.DateFormatter
import unnamed.EnterpriseMgrProvider
import unnamed.ImageUtils
import unnamed.LayoutIds
import unnamed.Logger3
import unnamed.MeetingUtil
import unnamed.MessageImageCache
import unnamed.MessageManager
import unnamed.ResourceIds
import unnamed.SendOptions
import unnamed.StringRes
import unnamed.StringUtils3
import unnamed.TakePhotoUtil
import unnamed.TextEllipsizeHelper
import unnamed.ThreadUtil
import unnamed.ToastUtil
import unnamed.UserManagerProvider
import unnamed.ViewIds
import unnamed.ViewUtil

//扫码进会
class MeetingShareQrCodeActivity : SuperActivity(), TopBarView.OnButtonClickListener, View.OnClickListener {
    /**
     * Set from the intent in initData and used by both the QR request and the appointment request;
     * it stays 0 when the extra is missing.
     */
    private var meetingId: Long = 0
    /**
     * Null until ensureQrCodeSaved has written the snapshot; after that, every share action reuses
     * this file instead of capturing the card again.
     */
    private var savePath: String? = null
    /**
     * 会议的类型
     */
    private var provideType: Int = 0
    private val TAG = "MeetingShareQrCodeActivity"

    /**
     * 加载二维码
     */
    fun loadShareQrCode(meetingId: Long, isCompany: Boolean) {
        // isCompany picks the colleague-invite URL request or the external share URL request; both
        // receive the same share parameter built from the meeting id.
        val promise = if (isCompany) {
            //内部扫码进会
            PvMergeService.getInstance().getMeetingInviteColleagueShareUrl(meetingId, MeetingUtil.getShareParam(meetingId))
        } else {
            //外部扫码进会
            PvMergeService.getInstance().getMeetingShareUrl(meetingId, MeetingUtil.getShareParam(meetingId))
        }

        promise.done(object : DoneCallback<VoipConference.GetMeetingShareUrlRsp?> {
            override fun onDone(showUrlRsp: VoipConference.GetMeetingShareUrlRsp?) {
                if (showUrlRsp != null) {
                    // The raw qrcodedata bytes are decoded into a bitmap by ImageUtils; a null
                    // result means the data could not be decoded.
                    val bitmap: Bitmap? = ImageUtils.decodeScaledByteArray(showUrlRsp.qrcodedata, 290f, null)
                    val myQRCodeIv = findViewById(ViewIds.qrCodeImage) as ImageView?
                    myQRCodeIv?.setImageBitmap(bitmap)
                    // The image view is set even when the bitmap is null, and the placeholder then
                    // overrides it, so a failed decode never leaves an empty card.
                    if(bitmap == null){
                        showQrPlaceholder()
                    }
                } else {
                    showQrPlaceholder()
                }
            }
        }).fail(object : FailCallback<CgiError?> {
            // The error is logged only when one is supplied, but the placeholder is shown in every
            // failure case.
            override fun onFail(e: CgiError?) {
                if (e != null) {
                    Logger3.error(TAG, "shareMeetingToWx cgi fail:", e.errcode, e.errmsg)
                }
                showQrPlaceholder()
            }
        }).always(object : AlwaysCallback<VoipConference.GetMeetingShareUrlRsp?, CgiError?> {
            // Runs after either done or fail, so the spinner shown in initData is hidden whatever
            // the outcome.
            override fun onAlways(state: Promise.State?, rsp: VoipConference.GetMeetingShareUrlRsp?, t: CgiError?) {
                ViewUtil.setGone(findViewById(ViewIds.qrCodeProgress) as ProgressBar?)
            }
        })
    }

    /**
     * Creates missing parent directories and the file, compresses the bitmap as JPEG at quality
     * 95, and drops any MessageImageCache entry for the path. Errors are logged rather than
     * thrown, and the path is returned even if nothing was written. With a null bitmap the file
     * may exist but stay empty, so callers check existence and not success.
     */
    protected fun saveQrCodeBitmap(qrCodeBitmap: Bitmap?, savePath: String?): String {
        try {
            val file = File(savePath)
            if (!file.exists()) {
                file.parentFile.mkdirs()
                file.createNewFile()
            }
        } catch (ex: Throwable) {
            Logger3.info(TAG, "saveMyQRCode", ex.message)
        }
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(savePath)
            qrCodeBitmap?.compress(Bitmap.CompressFormat.JPEG, 95, fos)
            MessageImageCache.getInstance().invalidate(savePath)
        } catch (ex: Throwable) {
            Logger3.info(TAG, "saveMyQRCode", ex.message)
        } finally {
            // A failure while closing is ignored, since the write has already been attempted and
            // logged.
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                }
            }
        }
        return StringUtils3.toString(savePath)
    }

    /**
     * 分享图片
     */
    private fun sendImageToWeChat() {
        // Needs the file produced by ensureQrCodeSaved; without it, the method returns without any
        // feedback.
        if (!FileUtil.isFileExist(savePath)) {
            return
        }
        // 10485760 bytes is 10 × 1024 × 1024, and the dialog text is formatted with 10 to match.
        val maxSize = 10485760L // 10MB
        val imageSize = FileUtil.getFileSize(savePath)
        if (imageSize > maxSize) {
            BaseDialogUtil.showMessageDialog(
                    this,
                    WwUtil.formatString(StringRes.fileTooLargeFormat, 10L),
                    null,
                    WwUtil.getString(StringRes.dialogOk),
                    null,
                    DialogInterface.OnClickListener { _, _ -> })
            return
        }
        // The image handed to the SDK is a copy made in the temp file cache, not savePath itself;
        // title and description are empty strings.
        WXSDKEngine.getInstance().shareImage(this, MessageManager.getInstance().copyFileToTempFileCache(savePath), "", "", false, object : WXSDKEngine.WxSdkRespCallback {
            override fun onWxSdkRespCallback(erroCode: Int, openId: String?) {
                // Only error code -100 leads to the not-supported tip, whose text is rendered from
                // HTML; other codes are ignored.
                if (erroCode != 0 && erroCode == -100) {
                    val content: Spanned = Html.fromHtml(WwUtil.getString(StringRes.wxNotSupportedTip))
                    WXSDKEngine.getInstance().showTip(this@MeetingShareQrCodeActivity, content)
                }
            }
        })

    }

    /**
     * 消息转发给企业员工
     */
    private fun forwardToChat() {
        // The saved image path is packed as a resource key with message type 1 into the picker
        // intent; the chosen targets come back through onActivityResult, which handles request
        // code 0.
        ensureQrCodeSaved(Runnable {
            if (!FileUtil.isFileExist(savePath)) {
                return@Runnable
            }
            val rsk = MessageManager.getInstance()
                    .initResourceKey(0, "")
            rsk.mMessageType = 1
            rsk.mPath = savePath
            ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(
                    this@MeetingShareQrCodeActivity,
                    0,
                    1,
                    0,
                    0,
                    "",
                    "",
                    "",
                    ContactSelectRouter.getInstance().fillForwardIntent(Intent(), rsk)
            )
        })

    }

    /**
     * Used for empty responses, undecodable data and request failures alike: it shows the
     * placeholder image and makes the error text visible with the load-failed string.
     */
    private fun showQrPlaceholder(){
        val qrIv = findViewById(ViewIds.qrCodeImage) as ImageView?
        qrIv?.setImageResource(ResourceIds.qrCodePlaceholder)
        val txtView: ConfigurableTextView? = findViewById(ViewIds.qrCodeErrorText) as ConfigurableTextView?
        ViewUtil.setVisible(txtView)
        txtView?.text = WwUtil.getString(StringRes.qrCodeLoadFailed)
    }

    /**
     * The QR request here always passes isCompany as true, so this screen only requests the
     * colleague-invite URL.
     */
    override fun initData(ctx: Context?, attrs: AttributeSet?) {
        super.initData(ctx, attrs)
        val intent1 = getIntent()
        if (intent1 != null) {
            meetingId = intent1.getLongExtra(EXTRA_KEY_MEETING_ID, 0)
            provideType = intent1.getIntExtra(getProviderTypeKey(), 0)
        }
        // The spinner is shown before the request starts and is hidden by the promise's always
        // callback.
        ViewUtil.setVisible(findViewById(ViewIds.qrCodeProgress) as ProgressBar?)
        loadShareQrCode(meetingId, true)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The content view is set before the superclass runs its own layout setup.
        this.setContentView(LayoutIds.activityMeetingShareQrCode)
        return super.initLayout(inflater)
    }

    override fun initView() {
        super.initView()
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes.topBarBackground), true)
        setIgnoreStatusBar(ViewIds.pageRoot)
        //初始化样式
        (findViewById(ViewIds.topBar) as TopBarView).setBackgroundColor(WwUtil.getColor(ColorRes.topBarBackground))
        (findViewById(ViewIds.topBar) as TopBarView).setButton(2, 0, WwUtil.getString(StringRes.shareQrCodeTitle))
        (findViewById(ViewIds.topBar) as TopBarView).getButton(2).setTextColor(WwUtil.getColor(ColorRes.topBarButtonText))
        // Button slot 1 is the back button (onTopBarViewButtonClicked finishes on 1) and slot 2
        // carries the title; the back icon follows dark mode.
        if (WwUtil.isDarkMode()) {
            (findViewById(ViewIds.topBar) as TopBarView).setButton(1, ResourceIds.backIconDark, 0)
        } else {
            (findViewById(ViewIds.topBar) as TopBarView).setButton(1, ResourceIds.resIdBackIcon, 0)
        }
        (findViewById(ViewIds.topBar) as TopBarView).setOnButtonClickedListener(this)
        (findViewById(ViewIds.forwardButton) as ConfigurableTextView).setOnClickListener(this)
        (findViewById(ViewIds.wechatShareButton) as ConfigurableTextView).setOnClickListener(this)
        (findViewById(ViewIds.saveButton) as Button).setOnClickListener(this)

        val headImage: PhotoImageView = findViewById(ViewIds.headerImage) as PhotoImageView
        headImage?.setCustomedRoundCornerMask(true, 0f, WwUtil.dpToPx(8f).toFloat(), 0f, 0f)
        // The layout listener repositions the QR content each time this header is laid out.
        val rll = findViewById(ViewIds.shareHeaderLayout) as RoundedRelativeLayout
        rll?.addOnLayoutChangeListener(mShareIconLayoutListener)

        // This is only provisional: refreshView sets shareIcon by the content layout's visibility
        // and then makes it invisible via setQrCodeVisible(false).
        ViewUtil.setVisible(findViewById(ViewIds.shareIcon) as ImageView)
        loadMeetingAppoint()
        refreshView()
    }

    /**
     * Only request code 0 with result data is handled. Items of type 1 are collected as users;
     * items of type 3 each get the image and the parsed text sent by item id. Collected users get
     * one batch forward when the op type is 0 or -1, otherwise one forward per user. Any call that
     * returns true schedules the success toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger3.info(TAG, "onActivityResult", requestCode, resultCode, data)
        if (null == data) {
            return
        }
        if (requestCode == 0) {
            val selected = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data)
            val id = ContactSelectRouter.getInstance().getForwardOpTypeFromIntent(data)
            var hookedSendImage = false
            val users: MutableList<User> = ArrayList()
            val opt = SendOptions(MessageManager.getInstance().parseRichMessage(data))
            for (item in selected) {
                when (item.getType()) {
                    1 -> {
                        val user = item.getUser()
                        users.add(user)
                    }
                    3 -> {
                        if (MessageManager.getInstance().sendImageMessage(this, item.getItemId(), savePath, opt)) {
                            hookedSendImage = true
                        }
                        // The text comes from the rich message parsed out of the result intent, so
                        // a note typed in the picker is sent after the image.
                        if (MessageManager.getInstance().sendTextualMessage(null, item.getItemId(), opt.getText(), opt, null)) {
                            hookedSendImage = true
                        }
                    }
                }
            }
            if (!WwUtil.isEmpty(users)) {
                if (id == 0 || id == -1) {
                    val userIDs: Array<User> = users.toTypedArray()
                    if (MessageManager.getInstance().forwardImageMessageByLocalPath(this, userIDs, savePath, opt, null)) {
                        hookedSendImage = true
                    }
                } else {
                    for (userID in users) {
                        if (MessageManager.getInstance().forwardImageMessageByLocalPath(this, arrayOf(userID), savePath, opt, null)) {
                            hookedSendImage = true
                        }
                    }
                }
            }
            if (hookedSendImage) {
                // The same shared NoticeRunnable instance is posted each time, with a 1000 ms
                // delay, so the toast appears a second after the sends are handed off.
                val r = NoticeRunnable.instance
                ThreadUtil.runOnMainDelayed(r, 1000)
            }
        }
    }

    /**
     * A null view yields a null id, which matches no button and does nothing.
     */
    override fun onClick(v: View?) {
        val vid = v?.id
        if (vid == ViewIds.forwardButton) {
            forwardToChat()
        } else if (vid == ViewIds.wechatShareButton) {
            shareToWeChat()
        } else if (vid == ViewIds.saveButton) {
            saveToAlbum()
        }
    }


    override fun onTopBarViewButtonClicked(topBarView: View?, buttonID: Int) {
        if (buttonID == 1) {
            finish()
        }
    }

    override fun refreshView() {
        super.refreshView()
        // shareIcon is first set visible or gone according to the content layout, then
        // setQrCodeVisible(false) leaves it invisible but still taking space.
        val needShowShareIcon = ViewUtil.isVisible(findViewById(ViewIds.qrCodeContentLayout) as RelativeLayout?)
        ViewUtil.setVisibleOrGone(findViewById(ViewIds.shareIcon) as ImageView?, needShowShareIcon)
        setQrCodeVisible(false)
    }

    private val mShareIconLayoutListener: View.OnLayoutChangeListener =
            object : View.OnLayoutChangeListener{
                // By the listener signature p2 is the header's top and p4 its bottom. The
                // content's top margin becomes bottom + 40dp + the card's margin at index 1. For
                // example, bottom 300px, 40dp = 120px at 3x density and a card margin of 24px
                // gives 444px. The change is posted so it is applied after the current layout
                // pass.
                override fun onLayoutChange(p0: View?, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
                    val h = Math.abs(p4 - p2)
                    (findViewById(ViewIds.qrCodeContentLayout) as RelativeLayout).post { ViewUtil.setMargins(findViewById(ViewIds.qrCodeContentLayout) as RelativeLayout?, -1, p4 + WwUtil.dpToPx(40f) + ViewUtil.getMargin(findViewById(ViewIds.qrCodeCardLayout) as LinearLayout?, 1), -1, -1) }
                }
            }


    /**
     * 加载会议预约信息
     *
     */
    fun loadMeetingAppoint() {
        // On code 0 the buffer is parsed as a StartMeetingAppointRsp. The theme is shown in full,
        // then replaced by its ellipsized form, and the creator and time are filled in. A missing
        // appoint hides the whole info block; a non-zero code shows the server message as a toast
        // when one is present.
        PvMergeService.getInstance().getMeetingAppointInfo(
                meetingId,
                provideType,
                object : ICommonPbDataCallback {
                    override fun onResult(code: Int, message: String?, buffer: ByteArray?) {
                        Logger3.info(
                                TAG,
                                "updateQrCodeHeaderView",
                                code,
                                message
                        )
                        if (code == 0) {
                            val rsp: VoipConference.StartMeetingAppointRsp? = buffer.let { VoipConference.StartMeetingAppointRsp.parseFrom(it) }
                            if (rsp?.appoint != null) {
                                (findViewById(ViewIds.meetingTheme) as ConfigurableTextView)
                                        .setText(BytesUtil.decode(rsp.appoint.theme))
                                TextEllipsizeHelper.ellipsize(
                                        SpannableStringBuilder.valueOf(BytesUtil.decode(rsp.appoint.theme)),
                                        findViewById(ViewIds.meetingTheme) as ConfigurableTextView,
                                        null,
                                        object : TextEllipsizeHelper.OnEllipsizeListener {
                                            override fun onEllipsized(text: CharSequence?) {
                                                if (text != null) {
                                                    (findViewById(ViewIds.meetingTheme) as ConfigurableTextView)
                                                            .setText(text)
                                                }
                                            }
                                        }
                                )

                                updateCreatorName(rsp.appoint)
                                updateMeetingTime(rsp.appoint)
                            } else {
                                ViewUtil.setGone(findViewById(ViewIds.meetingInfoLayout) as RelativeLayout?)
                            }

                        } else {
                            if (message != null) {
                                ToastUtil.showToast(message, 1)
                            }
                        }

                    }

                })
    }

    /**
     * The user is looked up with scene 6. On a non-zero reason or a null user, the error is logged
     * and the creator text is left unchanged.
     */
    private fun updateCreatorName(appoint: VoipConference.MeetingAppoint) {
        val um = UserManagerProvider.getUserManager()
        um.getUserByIdWithScene(
                appoint.creator,
                6,
                0,
                object : IGetUserCallback {
                    override fun onResult(reason: Int, user: User?) {
                        if (reason != 0 || user == null) {
                            Logger3.error(
                                    TAG,
                                    "getUserByIdWithScene error",
                                    reason
                            )
                            return
                        }
                        var subTitle = user.getDisplayName()
                        var corp: CharSequence? = user.getCorpName()
                        if (TextUtils.isEmpty(corp)) {
                            // When the user carries no corp name, it is looked up through the
                            // enterprise manager by the user's corp id.
                            corp = EnterpriseMgrProvider.getInstance().getCorpName(user.getCorpId())
                        }
                        // The corp name is added to the display name only for personal work type 0
                        // and only when it is non-empty; otherwise the bare display name is shown.
                        if (user.getPersonalWorkType() == 0) {
                            if (corp!!.isNotEmpty()) {
                                subTitle = WwUtil.formatString(StringRes.creatorWithCorpFormat, corp, subTitle)
                            }
                        }
                        (findViewById(ViewIds.meetingCreator) as ConfigurableTextView)
                                .setText(subTitle)
                    }
                })
    }

    private fun updateMeetingTime(appoint: VoipConference.MeetingAppoint) {
        // Times arrive in seconds and are multiplied by 1000 for the formatter; 3600 becomes
        // 3,600,000 ms. Meeting type 2 shows a begin–end range, and every other type shows only
        // the begin time.
        if (appoint.meetingType == 2) {
            (findViewById(ViewIds.meetingTime) as ConfigurableTextView?)?.setText(DateFormatter.formatRangeDateTime(
                    appoint.beginTime * 1000L,
                    appoint.endTime * 1000L)
            )
        } else  {
            (findViewById(ViewIds.meetingTime) as ConfigurableTextView?)?.setText(DateFormatter.formatDateTime(appoint.beginTime*1000L))
        }
    }

    /**
     * The private constructor plus the companion instance make this the single runnable used for
     * the delayed send-success toast.
     */
    class NoticeRunnable private constructor() : Runnable {
        override fun run() {
            ToastUtil.showToastRes(StringRes.sendSuccess)
        }

        companion object {
            val instance: NoticeRunnable = NoticeRunnable()
        }
    }

    /**
     * 保存二维码到相册
     */
    private fun saveToAlbum() {
        // On success the cached JPEG is copied to a new album path with a jpg extension and the
        // gallery is notified before the toast; if the cached file is missing, only the failure
        // toast is shown.
        ensureQrCodeSaved(Runnable {
            if (FileUtil.isFileExist(savePath)) {
                val f = TakePhotoUtil.createAlbumPath("jpg")
                FileUtil.copyFile(savePath, f)
                TakePhotoUtil.notifyGallery(f, WwUtil.appContext)
                ToastUtil.showStatusToast(WwUtil.getString(StringRes.savedToAlbum), 1)
            } else {
                ToastUtil.showStatusToast(WwUtil.getString(StringRes.saveFailed), 1)
            }
        })

    }

    /**
     * 分享到微信
     */
    private fun shareToWeChat() {
        ensureQrCodeSaved(Runnable {
            sendImageToWeChat()
        })
    }

    /**
     * 生成并保存二维码到缓存目录，随后执行任务
     */
    private fun ensureQrCodeSaved(task: Runnable?) {
        // When the file already exists, the task runs at once on the caller's thread with no new
        // capture.
        if (FileUtil.isFileExist(savePath)) {
            task?.run()
        } else {
            showProgress("")
            // shareIcon is made visible just for the capture and hidden again right after the
            // drawing cache is read.
            setQrCodeVisible(true)
            val saveIv = findViewById(ViewIds.qrCodeCardLayout) as LinearLayout?
            saveIv?.isDrawingCacheEnabled = true
            // The snapshot is taken on the main thread; the cache is turned off only after the
            // background write finishes, because disabling the drawing cache releases the cached
            // bitmap that is still being written.
            val qrCodeBitmap: Bitmap? = saveIv?.getDrawingCache()
            setQrCodeVisible(false)
            ThreadUtil.runOnBackground(Runnable {
                dismissProgress()
                // savePath is assigned from a fresh cache path on the background thread; the task
                // then runs on the main thread and checks that the file exists.
                savePath = saveQrCodeBitmap(qrCodeBitmap, TakePhotoUtil.createCachePath())
                ThreadUtil.runOnMain(Runnable {
                    val iv = findViewById(ViewIds.qrCodeCardLayout) as LinearLayout?
                    iv?.isDrawingCacheEnabled = false
                    task?.run()
                })
            })
        }
    }

    /**
     * Toggles only shareIcon, between visible and invisible, so hiding it keeps its space and the
     * layout does not shift.
     */
    protected fun setQrCodeVisible(visible: Boolean) {
        if (visible) {
            ViewUtil.setVisible(findViewById(ViewIds.shareIcon) as ImageView?)
        } else {
            ViewUtil.setInvisible(findViewById(ViewIds.shareIcon) as ImageView?)
        }
    }

    /**
     * createIntent puts both extras under the same keys that initData reads; the provider-type key
     * is private and exposed through getProviderTypeKey.
     */
    companion object {
        @JvmField
        val EXTRA_KEY_MEETING_ID = "extra_key_meeting_id"
        private val EXTRA_KEY_PROVIDER_TYPE = "extra_key_provider_type"

        fun getProviderTypeKey(): String {
            return EXTRA_KEY_PROVIDER_TYPE
        }

        @JvmStatic fun createIntent(ctx: Context?, meetingId: Long, providerType: Int): Intent {
            val intent = Intent(ctx, MeetingShareQrCodeActivity::class.java)
            intent.putExtra(EXTRA_KEY_MEETING_ID, meetingId)
            intent.putExtra(getProviderTypeKey(), providerType)
            return intent
        }
    }
}

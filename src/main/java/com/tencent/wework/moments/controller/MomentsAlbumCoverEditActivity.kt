/*
 * Shows the logged-in user's avatar, name with corp name, and the current moments cover, and lets
 * an enterprise admin replace that cover with a picture from the album. On start-up the cover is
 * first drawn from the cached copy and then fetched again from WxTimelineService. For admins, the
 * edit button opens the album picker; the chosen paths come back through SelectImageCallback,
 * which posts UploadPathRunnable to ask for confirmation, and a confirm leads to setCoverFromPath.
 * setCoverFromPath shows the local picture at once, uploads it with SetSnsCover, and refreshes
 * from the server on success. mFromScene is read from the intent in initData and only changes the
 * bottom tip text in initView, so initData has to run before initView for the scene to take
 * effect.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.api.IMsg
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.IGetSnsCoverCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService

import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.BitmapUtil
import unnamed.CallbackHolder
import unnamed.ConfigManager2
import unnamed.DrawableIds
import unnamed.toUtf8BytesAlt
import unnamed.LayoutIds9
import unnamed.Logger3
import unnamed.MediaPathUtil.MediaSendListener
import unnamed.MomentsManagerEngine
import unnamed.StringIds6
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.ToastUtil
import unnamed.ViewIds9
import unnamed.ViewUtil
import unnamed.toastRes

/**
 * 编辑朋友圈封面界面。帮组管理员设置默认封面。
 */
class MomentsAlbumCoverEditActivity : CommonActivity() {
    companion object {
        /** extra_key 来源场景 */
        val EXTRA_KEY_FROM_SCENE = "extra_key_from_scene"

        /**
         * Default scene when the intent carries no EXTRA_KEY_FROM_SCENE; keeps the admin or member
         * tip text.
         */
        private const val FROM_SCENE_SET_COVER = 1

        /**
         * Scene whose bottom tip text replaces the admin and member text in initView.
         */
        private const val FROM_SCENE_SELECT_COVER = 2

        @JvmStatic
        fun start(context: Context?, from_scene: Int) {
            // The scene is passed as an int extra that initData reads back; the context is passed
            // through to WwUtil.startActivity even when null.
            val intent = Intent(context, MomentsAlbumCoverEditActivity::class.java)
            intent.putExtra(EXTRA_KEY_FROM_SCENE, from_scene)
            WwUtil.startActivity(context, intent)
        }
    }

    /** 当前跳转的来源 */
    private var mFromScene = FROM_SCENE_SET_COVER
    /**
     * One listener instance serves every picker launch; it is wrapped by CallbackHolder each time
     * it is put into the intent.
     */
    private val mSelectImageCallback: MomentsAlbumCoverEditActivity.SelectImageCallback =
        SelectImageCallback()

    override fun baseContentLayout(): Int {
        return LayoutIds9.BASE_CONTENT
    }

    /**
     * Uses the local file path, UTF-8 encoded, as the fileid of the new cover info. The decoded
     * bitmap is shown and the hint is hidden before the upload starts, so a failed upload leaves
     * the local picture on screen with only a toast.
     */
    fun setCoverFromPath(path: String?) {
        val info = Wxtimeline.SnsMediaInfo()
        info.fileid = toUtf8BytesAlt(path)
        info.storeType = 1
        info.type = 1
        val coverView = findViewById<View>(ViewIds9.COVER_IMAGE)
        // Decodes at the cover view's current size, or at the screen size when the view has not
        // been laid out yet (width or height of 0).
        val bitmap = decodeSampledBitmap(
            path,
            if (coverView.width > 0) coverView.width else resources.displayMetrics.widthPixels,
            if (coverView.height > 0) coverView.height else resources.displayMetrics.heightPixels
        )
        (findViewById<View?>(ViewIds9.COVER_IMAGE) as PhotoImageView).setImageBitmap(bitmap)
        (findViewById<View?>(ViewIds9.COVER_IMAGE) as PhotoImageView).setCustomedRoundCornerMask(
            true,
            WwUtil.dp2px(5.0f).toFloat(),
            WwUtil.dp2px(5.0f).toFloat(),
            0.0f,
            0.0f
        )
        ViewUtil.setVisibleOrGone(
            findViewById<View?>(ViewIds9.COVER_HINT) as ConfigurableTextView?,
            false
        )

        // A result code of 0 re-fetches the cover from the server, passing 0 instead of the
        // default avatar drawable used at start-up; any other code only shows the failure toast.
        WxTimelineService.getWxTimelineService()
            .SetSnsCover(info, object : ICommonStringCallback {
                override fun onResult(v: Int, data: String?) {
                    if (v == 0) {
                        this@MomentsAlbumCoverEditActivity.refreshSnsCover(0)
                    } else {
                        StringIds6.REQUEST_FAILED.toastRes()
                    }
                }
            })
    }


    /**
     * Picks the largest power-of-two inSampleSize that still keeps both decoded sides at or above
     * the requested size. For example, a 4000x3000 file with a request of 1080x800: at sample 1
     * the halved size is 2000x1500, which fits, so sample becomes 2. At sample 2 the halved width
     * is 1000, below 1080, so the loop stops and the file decodes at 2000x1500.
     */
    private fun decodeSampledBitmap(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapUtil.decodeBounds(path)
        var sample = 1
        while (options.outWidth / (sample * 2) >= reqWidth &&
            options.outHeight / (sample * 2) >= reqHeight
        ) {
            sample *= 2
        }
        // Cleared in case decodeBounds left it set; while it is set, BitmapFactory only fills in
        // the sizes and returns no bitmap.
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return BitmapFactory.decodeFile(path, options)
    }

    public override fun initView() {
        super.initView()

        this.topBar.setDefaultStyle(StringIds6.COVER_EDIT_TITLE.getStringRes())

        (findViewById<View?>(ViewIds9.AVATAR) as PhotoImageView).setContact(
            IAccount.get().loginUserHeadUrl
        )

        // The display name is followed by the corp name; the separator is added only when the corp
        // name is not empty, so no bare separator is shown.
        val name = TextUtils.concat(
            ConfigManager2.get().SettingExternalInfoActivity_getLoginUserDisplayName(
                this@MomentsAlbumCoverEditActivity, false
            )
        )
        var corpName = ConfigManager2.get().SettingExternalInfoActivity_getLoginUserCorpName()
        if (!TextUtils.isEmpty(corpName)) {
            corpName = TextUtils.concat(
                WwUtil.getString(StringIds6.CORP_NAME_SEPARATOR),
                corpName
            ).toString()
        }
        (findViewById<View?>(ViewIds9.NAME) as ConfigurableTextView).text =
            TextUtils.concat(name, corpName)

        // Only admins see the edit button and the admin tip; other members get the member tip and
        // no button.
        if (IAccount.get().isCurrentUserEnterpriseAdmin) {
            ViewUtil.setVisibleOrGone(
                findViewById<View?>(ViewIds9.EDIT_BUTTON) as ConfigurableTextView?,
                true
            )

            (findViewById<View?>(ViewIds9.BOTTOM_TIPS) as ConfigurableTextView).text =
                BaseStringUtil.getString(
                    StringIds6.ADMIN_COVER_TIPS
                )
            (findViewById<View?>(ViewIds9.EDIT_BUTTON) as ConfigurableTextView).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        SS.reportCount(
                            SS.EmCountReportItem.CORP_SET_COVER_SET,
                            1
                        )
                        // Each of the two MomentsManagerEngine checks stops the click when it
                        // fails, so the picker opens only if both pass.
                        if (!MomentsManagerEngine.getInstance()
                                .checkNotDisabled(this@MomentsAlbumCoverEditActivity)
                        ) {
                            return
                        }
                        if (!MomentsManagerEngine.getInstance()
                                .checkNotTrial(this@MomentsAlbumCoverEditActivity)
                        ) {
                            return
                        }
                        // The callback is wrapped by CallbackHolder before it goes into the intent
                        // extra. The picked files come back through
                        // SelectImageCallback.onPathsSelected.
                        startActivity(
                            Intent(
                                this@MomentsAlbumCoverEditActivity,
                                IMsg.get().avatarSelectAlbumActivityClass
                            )
                                .putExtra(
                                    "extra_key_avatar_type", "UserPhoto"
                                )
                                .putExtra(
                                    "extra_key_intent_callback",
                                    CallbackHolder.wrap(mSelectImageCallback)
                                )
                        )
                    }
                })
        } else {
            ViewUtil.setVisibleOrGone(
                findViewById<View?>(ViewIds9.EDIT_BUTTON) as ConfigurableTextView?,
                false
            )
            (findViewById<View?>(ViewIds9.BOTTOM_TIPS) as ConfigurableTextView).text =
                BaseStringUtil.getString(
                    StringIds6.MEMBER_COVER_TIPS
                )
        }
        // Runs after the admin or member branch, so in the select scene this text wins over both.
        if (this.mFromScene == FROM_SCENE_SELECT_COVER) {
            (findViewById<View?>(ViewIds9.BOTTOM_TIPS) as ConfigurableTextView).text =
                BaseStringUtil.getString(
                    StringIds6.SELECT_SCENE_COVER_TIPS
                )
        }

        // The cached cover is drawn first, then fetched again with the default avatar drawable as
        // placeholder. Both callbacks write the same views, so the result that arrives last is
        // what stays shown. A failure in both shows two toasts.
        loadCachedSnsCover()
        refreshSnsCover(DrawableIds.ic_avatar_default)
    }

    override fun logTag(): String {
        return "MomentsAlbumCoverEditActivity"
    }

    /**
     * Reads the cover through GetCachedSnsCover. On a non-zero code or a null info it toasts and
     * leaves the view untouched; otherwise it loads a 512*512 thumbnail from the fileid, rounds
     * the top corners and hides the hint.
     */
    fun loadCachedSnsCover() {
        WxTimelineService.getWxTimelineService().GetCachedSnsCover(object : IGetSnsCoverCallback {
            override fun onResult(
                errorCode: Int,
                coverMediaInfo: Wxtimeline.SnsMediaInfo?
            ) {
                if ((errorCode != 0) || coverMediaInfo == null) {
                    ToastUtil.show(StringIds6.REQUEST_FAILED.getStringRes())
                    return
                }
                (findViewById<View?>(ViewIds9.COVER_IMAGE) as PhotoImageView).setImageThumbByFileId(
                    DrawableIds.ic_avatar_default,
                    StringUtils3.bytesToUtf8String(coverMediaInfo.fileid),
                    "512*512"
                )
                (findViewById<View?>(ViewIds9.COVER_IMAGE) as PhotoImageView).setCustomedRoundCornerMask(
                    true,
                    WwUtil.dp2px(5.0f).toFloat(),
                    WwUtil.dp2px(5.0f).toFloat(),
                    0.0f,
                    0.0f
                )
                ViewUtil.setVisibleOrGone(
                    findViewById<View?>(ViewIds9.COVER_HINT) as ConfigurableTextView?,
                    false
                )
            }
        })
    }

    /**
     * Same view updates as loadCachedSnsCover, but through FetchSnsCover and with the caller's
     * drawable as the placeholder while the thumbnail loads.
     */
    fun refreshSnsCover(defaultRes: Int) {
        WxTimelineService.getWxTimelineService().FetchSnsCover(object : IGetSnsCoverCallback {
            override fun onResult(
                errorCode: Int,
                coverMediaInfo: Wxtimeline.SnsMediaInfo?
            ) {
                if ((errorCode != 0) || (coverMediaInfo == null)) {
                    StringIds6.REQUEST_FAILED.toastRes()
                    return
                }
                (findViewById<View?>(ViewIds9.COVER_IMAGE) as PhotoImageView).setImageThumbByFileId(
                    defaultRes,
                    StringUtils3.bytesToUtf8String(coverMediaInfo.fileid),
                    "512*512"
                )
                (findViewById<View?>(ViewIds9.COVER_IMAGE) as PhotoImageView).setCustomedRoundCornerMask(
                    true,
                    WwUtil.dp2px(5.0f).toFloat(),
                    WwUtil.dp2px(5.0f).toFloat(),
                    0.0f,
                    0.0f
                )
                ViewUtil.setVisibleOrGone(
                    findViewById<View?>(ViewIds9.COVER_HINT) as ConfigurableTextView?,
                    false
                )
            }
        })
    }

    public override fun initData(intent: Context?, bundle: AttributeSet?) {
        super.initData(intent, bundle)
        // Keeps the current value, FROM_SCENE_SET_COVER, when the extra is absent.
        this.mFromScene = getIntent().getIntExtra(EXTRA_KEY_FROM_SCENE, this.mFromScene)
    }

    /**
     * Receives the paths picked in the album screen. The work is posted with a 10 ms delay instead
     * of running inside the picker callback.
     */
    inner class SelectImageCallback : MediaSendListener() {
        override fun onPathsSelected(path: Array<String>?) {
            ThreadUtil.postDelayed(UploadPathRunnable(path), 10L)
        }

        private inner class UploadPathRunnable(private val files: Array<String>?) : Runnable {
            override fun run() {
                // A null or empty selection is only logged; no dialog is shown.
                if ((files == null) || (files.size == 0)) {
                    (Logger3.error(
                        TAG,
                        "onUploadFileToFolderClick no path: ",
                        files.contentToString()
                    ))
                    return
                }
                BaseDialogUtil.showMessageDialog(
                    this@MomentsAlbumCoverEditActivity,
                    "",
                    WwUtil.getString(StringIds6.SET_COVER_CONFIRM_MESSAGE),
                    WwUtil.getString(StringIds6.DIALOG_CONFIRM),
                    WwUtil.getString(StringIds6.DIALOG_CANCEL),
                    UploadConfirmListener()
                )
            }

            private inner class UploadConfirmListener :
                DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // -1 is DialogInterface.BUTTON_POSITIVE, the confirm button; cancel does
                    // nothing. Only the first path is used, and the check in run has already made
                    // sure files is non-null and non-empty.
                    if (which == -1) {
                        this@MomentsAlbumCoverEditActivity.setCoverFromPath(files!![0])
                    }
                }
            }
        }
    }
}

/*
 * An activity that shows a share card for a live appointment and saves a picture of it to the
 * gallery. createIntent puts the share parameters into the intent under "PARAM_KEY", and initData
 * reads them back into mParam. initView then sets up the top bar, fills the name, title, time,
 * description and cover views from mParam, and wires the save button. initData also requests a
 * mini-program code for the live session from the group live service. Saving runs through a
 * permission check, then onSaveClicked, which copies the file reported to prepareSaveTarget's
 * callback into a new photo path.
 */
package com.tencent.wework.liveappointment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.trtc.TRTCShareActivity
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

import unnamed.AnimRes
import unnamed.BackClickListener
import unnamed.ColorRes5
import unnamed.DrawableRes5
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.Logger2
import unnamed.PermissionHelper
import unnamed.StatusBarUtil
import unnamed.StringRes6
import unnamed.TakePhotoUtil
import unnamed.ToastUtil2
import unnamed.ViewUtil
import unnamed.toUtf8StringAlt

class LiveAppointmentShareActivity : SuperActivity(), BackClickListener {

    //状态栏颜色
    private val mStatBarBgColor: Int = WwUtil.getColor(ColorRes5.H)

    //分享参数
    private var mParam: TRTCShareActivity.Params? = null

    //二维码图片路径
    private var mQrCodePath: String = ""

    //目标路径
    private var mTargetPath: String = ""

    override fun resetBarState() {}

    override fun switchToTransparentBar() {
        // Clears the system bar colour to 0 here, then paints mStatBarBgColor through
        // StatusBarUtil; switchToColoredBar does the reverse.
        adjustSystemStatusBar(null, 0)
        StatusBarUtil.applyStatusBarColor(this, mStatBarBgColor)
    }

    override fun switchToColoredBar() {
        adjustSystemStatusBar(null, mStatBarBgColor)
        StatusBarUtil.resetStatusBar(this)
    }

    override fun finish() {
        super.finish()
        // Uses the same animation pair as initView, so entering and leaving look alike.
        overridePendingTransition(AnimRes.e, AnimRes.f)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // The key must match the one createIntent uses.
        val params = intent.getParcelableExtra<TRTCShareActivity.Params>("PARAM_KEY")
        mParam = params

        Logger2.debug(TAG, "initData  -  mParam: ", mParam)

        mParam?.apply {
            // Only a positive living id sends the request and shows the loading panel E5.
            if (mLivingId > 0) {
                val req = GroupliveCgi.GetLivingWxacodeReq()
                req.livingId = mLivingId
                //显示加载进度
                findViewById<LinearLayout>(IdRes3.E5).visibility = View.VISIBLE
                // The request always uses living type 1.
                req.livingType = 1
                GroupLiveService.getGroupLiveService().GetSharingWxaCode(req, object : GroupLiveService.IGetLivingWxacodeRspCallback {
                    override fun onResult(i: Int, i1: Int, s: String?, rsp: GroupliveCgi.GetLivingWxacodeRsp?) {
                        Logger2.info(TAG, "GetSharingWxaCode", i, i1, s)
                        // Success needs both a zero first result code and a non-null response; any
                        // other outcome hides the loading panel.
                        if (i == 0 && rsp != null) {
                            val now = System.currentTimeMillis().toString()

                            // The code URL in the response goes through toUtf8StringAlt before it
                            // is logged.
                            val codeUrl = toUtf8StringAlt(rsp.wxaCodeUrl)
                            Logger2.info(TAG, "GetSharingWxaCode codeurl", codeUrl)
                        } else {
                            findViewById<LinearLayout>(IdRes3.E5).visibility = View.GONE
                        }
                    }
                })
            }
        }

    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes5.l0)
        // Returns null because the content view is set directly with setContentView.
        return null
    }

    override fun initView() {
        super.initView()
        overridePendingTransition(AnimRes.e, AnimRes.f)

        // Adjusts the status bar against the root layout Z5 with the shared bar colour.
        adjustSystemStatusBar(true, findViewById<BaseRelativeLayout>(IdRes3.Z5), mStatBarBgColor, true)

        setupTopBar()
        bindInfoViews()
        loadCoverImage()

        findViewById<TextView>(IdRes3.j6).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If checkPermission returns true, the save runs at once; otherwise the callback
                // runs it when permission is granted, or shows a toast when it is denied.
                if (PermissionHelper.checkPermission(this@LiveAppointmentShareActivity, object : PermissionHelper.PermissionCallback2() {
                            override fun call(permit: Boolean) {
                                if (permit) {
                                    onSaveClicked()
                                } else {
                                    ToastUtil2.show(WwUtil.getString(StringRes6.f7), 1)
                                }
                            }
                        })) {
                    onSaveClicked()
                }

            }
        })
    }

    /*----------------------------------------------------------------------------------------------------*/

    /**
     * 设置Topbar
     */
    fun setupTopBar() {
        findViewById<TopBarView>(IdRes3.B7).setBackgroundColor(WwUtil.getColor(ColorRes5.H))
        // Puts the back icon in button slot 1; the listener below maps only index 1, to
        // onBackClick.
        findViewById<TopBarView>(IdRes3.B7).setButton(1, DrawableRes5.D0, 0)
        findViewById<TopBarView>(IdRes3.B7).setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, int: Int) {
                when (int) {
                    1 ->
                        onBackClick()
                }
            }
        })
    }

    /**
     * 设置分享信息文本
     */
    fun bindInfoViews() {
        mParam?.apply {
            bindNameText()

            findViewById<TextView>(IdRes3.u7).text = mTitleStr
            findViewById<TextView>(IdRes3.s7).text = mTimeStr

            // An empty or null description hides the whole container D1 rather than showing blank
            // text.
            if (TextUtils.isEmpty(mDescStr)) {
                findViewById<View>(IdRes3.D1).visibility = View.GONE
            } else {
                findViewById<TextView>(IdRes3.q4).text = mDescStr
            }
        }
    }

    /**
     * 加载封面图片
     */
    fun loadCoverImage() {
        mParam?.apply {
            // Card width is the screen width minus 40dp; for example, with a 1080 px screen and
            // 40dp at 120 px, the width is 960 and the height is 960 / 2.11 = 454.97, truncated to
            // 454.
            val targetWidth = (WwUtil.getScreenWidth() - WwUtil.dip2px(40F))
            //设置比例
            val targetHeight = (targetWidth / 2.11).toInt()
            // The cover loads from mCoverUrl, with DrawableRes5.A passed as the default image.
            this@LiveAppointmentShareActivity.findViewById<PhotoImageView>(IdRes3.h3).setImage(mCoverUrl, DrawableRes5.A, null)
            ViewUtil.setHeightOnly(this@LiveAppointmentShareActivity.findViewById<PhotoImageView>(IdRes3.h3), targetHeight)
        }
    }

    /**
     * 点击保存
     */
    fun onSaveClicked() {
        mParam?.apply {

            //显示加载进度
            showProgress("")

            prepareSaveTarget(mQrCodePath, object : ICommonStringCallback {
                override fun onResult(code: Int, path: String?) {
                    Logger2.debug(TAG, "saveBtn clicked", code, path)
                    //隐藏加载进度
                    dismissProgress()
                    // Success is judged only by whether path names an existing file; the code
                    // argument is just logged.
                    if (FileUtil.fileExists(path)) {
                        //保存到外部目录
                        val resultPath = TakePhotoUtil.createPhotoPath("jpg")
                        FileUtil.copyFile(path, resultPath)
                        TakePhotoUtil.addToGallery(resultPath, WwUtil.appContext)
                        ToastUtil2.show(WwUtil.getString(StringRes6.o7), 1)
                    } else {
                        ToastUtil2.show(WwUtil.getString(StringRes6.e7), 1)
                    }
                }
            })
        }
    }

    /**
     * 切换二维码容器显示并设置保存目标路径
     *
     * @param path 二维码图片路径
     */
    fun prepareSaveTarget(path: String, callback: ICommonStringCallback) {
        // Hides G5 and shows m6 and l6, logs the measured size of s0, and then restores all three
        // views.
        findViewById<RelativeLayout>(IdRes3.G5).visibility = View.GONE
        findViewById<RelativeLayout>(IdRes3.m6).visibility = View.VISIBLE
        findViewById<ImageView>(IdRes3.l6).visibility = View.VISIBLE
        Logger2.debug(TAG, "saveSharePic", findViewById<LinearLayout>(IdRes3.s0).measuredWidth, findViewById<LinearLayout>(IdRes3.s0).measuredHeight)

        mTargetPath = path + "modify.jpeg"

        findViewById<RelativeLayout>(IdRes3.G5).visibility = View.VISIBLE
        findViewById<RelativeLayout>(IdRes3.m6).visibility = View.GONE
        findViewById<ImageView>(IdRes3.l6).visibility = View.GONE

    }

    /**
     * 设置名称和企业名称文本
     */
    fun bindNameText() {
        // Called only inside bindInfoViews' mParam?.apply block, where mParam is non-null.
        findViewById<TextView>(IdRes3.K4).text = buildNameText(mParam!!.mUserName, mParam!!.mCorpName)
    }

    /**
     * 生成名称和企业名称的富文本
     */
    fun buildNameText(name: String, parentName: String): SpannableStringBuilder {
        // The name goes through format string V; the corp part is string V6 with parentName added
        // to its end.
        val nameStr = WwUtil.getFormattedString(StringRes6.V, name)
        val parentNameStr = WwUtil.getString(StringRes6.V6) + parentName

        val nameSp = SpannableStringBuilder.valueOf(nameStr)

        // The name part, from 0 to nameStr.length, gets 16sp text in colour L.
        nameSp.setSpan(AbsoluteSizeSpan(WwUtil.sp2px(16.0f)), 0, nameStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        nameSp.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorRes5.L)), 0, nameStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // The corp part is appended only when non-empty; its spans start where the name ends, e.g.
        // a 5-char name and a 4-char corp part give 12sp, colour R on [5, 9).
        if (parentName.isNotEmpty()) {
            nameSp.append(parentNameStr)
            nameSp.setSpan(AbsoluteSizeSpan(WwUtil.sp2px(12.0f)), nameStr.length, nameStr.length + parentNameStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            nameSp.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorRes5.R)), nameStr.length, nameStr.length + parentNameStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        }
        return nameSp
    }

    /*----------------------------------------------------------------------------------------------------*/

    companion object {

        private val TAG = LiveAppointmentShareActivity::class.java.simpleName

        /**
         * 创建Intent
         */
        fun createIntent(activity: Activity?, params: TRTCShareActivity.Params): Intent {
            // With a null activity the intent is built from the application context.
            val context: Context = activity ?: WwUtil.appContext
            return Intent(context, LiveAppointmentShareActivity::class.java)
                    .apply {
                        putExtra("PARAM_KEY", params)
                    }
        }

    }
}

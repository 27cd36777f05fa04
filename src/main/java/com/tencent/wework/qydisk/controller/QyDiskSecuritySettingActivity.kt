/*
 * Shows a screen of security switches for a disk space (watermark, manager, share link, share link
 * without approval and its default permission) and hands the edited settings back to the caller. A
 * caller builds the intent with createIntent, which stores a Param under the "data" extra.
 * initData reads that Param back, and initView wires each row to it. Each toggle flips a field on
 * that single mParam and redraws. updatePermissionViews is the shared redraw for the three
 * share-link rows. Leaving through system back or the top-bar back button runs doBack, which
 * returns the same mParam as the result.
 */
package com.tencent.wework.qydisk.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.wedoc.api.IOnWeDocSelectPermission
import kotlinx.android.parcel.Parcelize
import unnamed.AnimResources
import unnamed.AppLog
import unnamed.DocTypeManager
import unnamed.IconRes
import unnamed.LayoutResources
import unnamed.ResourceIds
import unnamed.StringResources

class QyDiskSecuritySettingActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    /**
     * Holds the settings being edited; it is lateinit, so initData must assign it before initView
     * or any click handler reads it.
     */
    private lateinit var mParam: Param

    @Parcelize
    class Param(
        val enableWatermark: Boolean,// 是否支持水印开关
        var watermark: Boolean,// 水印
        val displayWatermark: Boolean,// 是否展示水印设置

        val enableManager: Boolean, // 是否支持管理员开关
        var manager: Boolean,

        val enableShareUrl: Boolean, // 是否支持分享链接开关
        var shareUrl: Boolean,
        var shareUrlNoApprove: Boolean,
        var shareUrlNoApproveDefaultAuth: Int,// 文档权限

        val spaceName: String,
        val selfAuth: Int,// 文档权限
        val secureFlag: Long, // 文件安全标志位
    ) : Parcelable {

        /**
         * Writes under the "data" key, the same key that fromIntent and doBack use; a null intent
         * passes through and comes back as null.
         */
        fun putToIntent(intent: Intent?): Intent? {
            intent?.putExtra("data", this)
            return intent
        }

        companion object {
            @JvmStatic
            fun fromIntent(data: Intent): Param? {
                // Returns null when the extra is missing, and initData replaces that with a
                // default Param.
                return data.getParcelableExtra<Param>("data")
            }
        }
    }

    override fun finish() {
        super.finish()
        // Pairs with the slideIn/stay transition set at the end of initView, so the screen slides
        // back out on every finish, including the one in doBack.
        overridePendingTransition(AnimResources.stay, AnimResources.slideOut)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Without a Param in the intent, every switch falls back to disabled and unchecked, the
        // space name is empty and secureFlag is 0, so the watermark lock branch in initView is not
        // taken.
        mParam = Param.fromIntent(intent) ?: Param(
            enableWatermark = false,
            watermark = false,
            false,
            enableManager = false,
            manager = false,
            enableShareUrl = false,
            shareUrl = false,
            shareUrlNoApprove = false,
            shareUrlNoApproveDefaultAuth = 0,
            secureFlag = 0,
            spaceName = "",
            selfAuth = 0,
        )

        AppLog.log(
            TAG, "initData", mParam.enableWatermark,
            mParam.watermark, mParam.displayWatermark, mParam.enableManager, mParam.manager,
            mParam.enableShareUrl, mParam.shareUrl, mParam.shareUrlNoApprove, mParam.shareUrlNoApproveDefaultAuth,
            mParam.spaceName, mParam.selfAuth, mParam.secureFlag
        )
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // Sets the content view directly and returns null instead of handing a view back to the
        // base class.
        setContentView(LayoutResources.permissionSettingLayout)
        return null
    }

    fun initTopBar() {
        // Button 1 gets the back icon and button 2 the done text; these ids are the ones compared
        // in onTopBarViewButtonClicked.
        findViewById<TopBarView>(ResourceIds.top_bar_view).setButton(
            1,
            IconRes.backIcon, 0
        )
        findViewById<TopBarView>(ResourceIds.top_bar_view).setButton(
            2,
            0, StringResources.doneText
        )
        findViewById<TopBarView>(ResourceIds.top_bar_view).setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        initTopBar()

        // The tips text is hidden only when selfAuth equals 3 and is shown for every other value.
        findViewById<TextView>(ResourceIds.permission_mgr_security_setting_tips).visibility =
            if (mParam.selfAuth == 3) View.GONE else View.VISIBLE

        // When displayWatermark is false, both the watermark row and its tip are hidden, and
        // mParam.watermark is returned unchanged.
        if (mParam.displayWatermark) {
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_watermark)
                .setRightIconType(2)
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_watermark).setEnabled(mParam.enableWatermark)
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_watermark).setChecked(mParam.watermark)
            // 文件安全标志位中带水印标志时，水印开关不可修改
            if ((mParam.secureFlag and 2L) > 0L) {
                findViewById<CommonItemView>(ResourceIds.permission_security_setting_watermark).setEnabled(false)
                findViewById<TextView>(ResourceIds.permission_security_setting_watermark_tips).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(ResourceIds.permission_security_setting_watermark_tips).visibility = View.GONE
            }
        } else {
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_watermark).visibility = View.GONE
            findViewById<TextView>(ResourceIds.permission_security_setting_watermark_tips).visibility = View.GONE
        }

        findViewById<CommonItemView>(ResourceIds.permission_security_setting_manager)
            .setRightIconType(2)
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_manager).setEnabled(mParam.enableManager)
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_manager).setChecked(mParam.manager)


        // Drawing the share-link rows once here sets their initial enabled, checked and visibility
        // state before any listener runs.
        updatePermissionViews()
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_watermark).setOnClickListener { v ->
            mParam.watermark = !mParam.watermark
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_watermark).setChecked(mParam.watermark)
        }
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_manager).setOnClickListener { v ->
            mParam.manager = !mParam.manager
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_manager).setChecked(mParam.manager)
            updatePermissionViews()
        }
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_enable_share_url).setOnClickListener { v ->
            mParam.shareUrl = !mParam.shareUrl
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_enable_share_url).setChecked(mParam.shareUrl)
            updatePermissionViews()
        }
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve).setOnClickListener { v ->
            mParam.shareUrlNoApprove = !mParam.shareUrlNoApprove
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve)
                .setChecked(mParam.shareUrlNoApprove)
            updatePermissionViews()
        }
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve_default_auth).setOnClickListener { v ->
            val enablePreview: Boolean = QyDiskSettingActivity.isEnablePreview()
            val permissions: MutableList<Int> = ArrayList()
            permissions.add(2)
            if (enablePreview) {
                permissions.add(1)
                permissions.add(4)
            } else {
                permissions.add(1)
            }
            // The callback writes the picked permission into mParam and redraws, which refreshes
            // the row's right text through getAuthTypeLabel; errCode and removeAction are not
            // read.
            val iActivityResultCallback = object : IOnWeDocSelectPermission() {
                override fun onSelectPermissionResult(activity: Activity?, errCode: Int, permission: Int, removeAction: Boolean) {
                    mParam.shareUrlNoApproveDefaultAuth = permission
                    updatePermissionViews()
                }
            }
            // The current default permission, the allowed list, the space name and the preview
            // flag are passed to the picker, along with the callback above that receives its
            // choice.
            val intent = DocTypeManager.getWeDoc().getIntent_TcntDocPermissionSelectPermissionActivity(
                this,
                mParam.shareUrlNoApproveDefaultAuth, permissions.toIntArray(),
                mParam.spaceName, false, enablePreview, 0, iActivityResultCallback
            )
            WwUtil.startActivity(this@QyDiskSecuritySettingActivity, intent)
        }
        // Entry transition; it mirrors the exit transition set in finish.
        overridePendingTransition(AnimResources.slideIn, AnimResources.stay)
    }

    // 刷新分享链接相关设置项，最后一个可见项使用末项样式
    fun updatePermissionViews() {
        // The first two share rows take their enabled state from enableShareUrl alone, and the
        // no-approve row is shown only while shareUrl is on.
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_enable_share_url).setEnabled(mParam.enableShareUrl)
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_enable_share_url).setChecked(mParam.shareUrl)
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_enable_share_url).setRightIconType(2)
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve).setEnabled(mParam.enableShareUrl)
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve).visibility =
            if (mParam.shareUrl) View.VISIBLE else View.GONE
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve).setChecked(mParam.shareUrlNoApprove)
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve)
            .setRightIconType(2)
        // The default-permission row needs both switches on to be visible: shareUrlNoApprove
        // selects this branch, and shareUrl decides visibility inside it.
        if (mParam.shareUrlNoApprove) {
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve_default_auth).setEnabled(mParam.enableShareUrl)
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve_default_auth).visibility =
                if (mParam.shareUrl) View.VISIBLE else View.GONE
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve_default_auth)
                .setRightIconType(1)
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve_default_auth)
                .setRightText(QyDiskSettingActivity.getAuthTypeLabel(mParam.shareUrlNoApproveDefaultAuth))
        } else {
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve_default_auth).visibility = View.GONE
        }
        // Clearing all three first stops a row that was last before from keeping that style after
        // a row below it becomes visible again.
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_enable_share_url).setIsLastItem(false)
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve).setIsLastItem(false)
        findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve_default_auth).setIsLastItem(false)
        // The check runs from the bottom up. For example, with shareUrl on and shareUrlNoApprove
        // off, only the first two rows are visible, so the no-approve row is marked. With shareUrl
        // off, both lower rows are gone and the share-url row is marked.
        if (findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve_default_auth).visibility == View.VISIBLE) {
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve_default_auth).setIsLastItem(true)
        } else if (findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve).visibility == View.VISIBLE) {
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_share_url_no_approve).setIsLastItem(true)
        } else {
            findViewById<CommonItemView>(ResourceIds.permission_security_setting_enable_share_url).setIsLastItem(true)
        }
    }

    override fun onBackClick() {
        // System back and top-bar button 1 both go through doBack, so the edits are returned
        // either way.
        doBack()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        if (buttonID == 1) {
            doBack()
        }
    }

    fun doBack() {
        // Returns mParam with its edited vars under "data" with result code
        // SECURITY_PERMISSION_RESULT, so the caller can read it with Param.fromIntent; setResult
        // has to come before finish for the result to be delivered.
        val intent = Intent()
        intent.putExtra(
            "data",
            mParam
        )
        setResult(SECURITY_PERMISSION_RESULT, intent)
        finish()
    }

    companion object {
        const val TAG = "QyDiskSecuritySettingActivity"
        const val SECURITY_PERMISSION_REQUEST = 18
        const val SECURITY_PERMISSION_RESULT = 19

        @JvmStatic
        fun createIntent(param: Param?, context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, QyDiskSecuritySettingActivity::class.java)
            val result = if (param != null) {
                param.putToIntent(intent)
                intent
            } else {
                null
            }
            return result!!
        }
    }
}

/*
 * Lets the user pick one permission value for a named target, either from up to five preset
 * choices carried in a Param or from a custom value edited in a Flutter screen, and hands the
 * choice back to the caller. initData reads the Param and cached disk settings, then refreshes the
 * settings from QyDiskService in the background; initView fills and wires the rows and marks the
 * selected one. Every way out (row pick, removal, custom edit result, back) goes through doBack,
 * which returns the mutated Param as a result extra, calls the optional callback and finishes.
 */
package com.tencent.wework.qydisk.controller.zone

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.qydisk.controller.QyDiskSettingActivity
import com.tencent.wework.qydisk.flutter.activity.QyDiskFlutterActivity
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import kotlinx.android.parcel.Parcelize
import unnamed.BaseDialogUtil
import unnamed.AnimRes5
import unnamed.CallbackHolder
import unnamed.IconRes
import unnamed.LayoutRes3
import unnamed.Logger3
import unnamed.QyDiskAuthUtil
import unnamed.QyDiskSelectPermissionCallback
import unnamed.ResourceIds5
import unnamed.StringRes3
import unnamed.ToastUtil2

class QyDiskPermissionSelectActivity : SuperActivity(), TopBarView.OnButtonClickListener {


    /**
     * Both input and output: onItemClick, applyCustomPermission and the remove dialog mutate
     * permission and removeAction here, and doBack sends this same object back.
     */
    private lateinit var mParam: Param

    /**
     * choicePermission, choicePermissionNameResId and choicePermissionTipResId are parallel: index
     * i of each describes row i. initView reads the name and tip arrays at every index below
     * choicePermission.size (up to 4), so they must be at least that long.
     */
    @Parcelize
    class Param(
            val title: String,//标题
            var permission: Int,//出事化权限类型，选中
            val selfAuth: Int = 255,
            val type: Int, //权限选择类型，见 TYPE_SPACE
            val choicePermission: IntArray,
            val choicePermissionNameResId: IntArray, //权限操作
            val choicePermissionTipResId: IntArray,
            val name: String? = null,
            val hasRemove: Boolean = false,
            var removeAction: Boolean = false,//移除成员
            private var isOtherCropItem: Boolean = false,
            private val customData: Parcelable? = null //保存自定义数据
    ) : Parcelable {
        /**
         * Stores under key "data", the same key doBack uses for the result, so callers can read
         * either Intent with fromIntent. A null intent returns null and stores nothing.
         */
        fun putInto(intent: Intent?): Intent? {
            return intent?.apply { this.putExtra("data", this@Param) }
        }

        companion object {
            /**
             * Returns null when there is no "data" extra; initData then substitutes a default
             * Param.
             */
            @JvmStatic
            fun fromIntent(data: Intent) = data.getParcelableExtra<Param>("data")
        }
    }

    /**
     * Restored in initData from the extra set by buildIntentWithCallback; stays null for Intents
     * made with plain buildIntent.
     */
    private var mSelectPermissionCallback: QyDiskSelectPermissionCallback? = null
    private var mExpireDay = 0
    private var mShowExpireDayTip = false
    private var mIsVip = false
    /**
     * Assigned in initData before any click can happen, then possibly replaced by
     * fetchEnterpriseDiskSetting; onItemClick passes it to compareAuth.
     */
    private lateinit var mSysAuthConfig: Array<QyDiskProto.SystemAuthConfig>
    private lateinit var mCustomizeAuthConfigList: Array<QyDiskProto.OperationInfo>
    private var mEnableCustomize = false


    /**
     * 编辑前的权限值
     */
    private var mOriginalPermission: Int = 0

    /**
     * 自定义权限值
     */
    private var mCustomPermission: Int = -1


    /**
     * Uses SELECTED_PERMISSION_RESULT as the result code, not RESULT_OK, so callers must compare
     * against that constant. The callback gets 0 as its second argument plus the current
     * permission and removeAction, and the activity always finishes afterwards.
     */
    private fun doBack() {

        val intent = Intent().apply {
            putExtra("data", mParam)
        }
        setResult(SELECTED_PERMISSION_RESULT, intent)
        mSelectPermissionCallback?.onSelectPermissionResult(this, 0, mParam.permission, mParam.removeAction)
        finish()
    }

    /**
     * Seeds the Flutter editor. When mIsVip is true the starting value is mCustomPermission
     * (initially the incoming permission), otherwise the user's own selfAuth. Example: selfAuth
     * 255, permission 2, not VIP, gives auth 255 and selfAuth 255.
     */
    private fun buildCustomPermissionReq(): FlutterEnterpriseDisk.CustomPermissionReq {
        return FlutterEnterpriseDisk.CustomPermissionReq().apply {
            //初始值等于自己的权限
            auth = if (mIsVip) {
                mCustomPermission
            } else {
                mParam.selfAuth
            }
            selfAuth = mParam.selfAuth
        }
    }

    /**
     * Pairs with the enter/hold transition set at the end of initView.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimRes5.activity_hold, AnimRes5.activity_exit)
    }

    /**
     * Settings are applied only when code is 0. mIsVip is set when opflag has bit value 4 or 16,
     * mEnableCustomize when it has 8; e.g. opflag 20 gives mIsVip true and mEnableCustomize false.
     * If authConfig is null, the cast throws and is caught and logged, leaving mIsVip already
     * updated but both arrays unchanged.
     */
    private fun fetchEnterpriseDiskSetting() {//拉取权限设置
        QyDiskService.getService().FetchEnterpriseDiskSetting { code, msg, bs ->
            Logger3.i(TAG, "initData FetchEnterpriseDiskSetting", code, msg)
            if (code == 0) {
                try {
                    val resp = QyDiskProto.GetEnterpriseDiskSettingResp.parseFrom(bs)
                    mIsVip = resp.opflag and 4 == 4 || resp.opflag and 16 == 16
                    mCustomizeAuthConfigList = resp.authConfig?.customizeAuthConfigList as Array<QyDiskProto.OperationInfo>
                    mSysAuthConfig = resp.authConfig?.systemConfig as Array<QyDiskProto.SystemAuthConfig>
                    mEnableCustomize = resp.opflag and 8 == 8
                    hideCustomPermissionViews()
                } catch (exception: Exception) {
                    Logger3.e(TAG, "FetchEnterpriseDiskSetting() Exception.", exception)
                }
            }
        }
    }

    /**
     * 应用自定义权限选择
     */
    private fun applyCustomPermission() {
        // Unlike syncCustomPermission this copies the value without checking isCustomAuth;
        // refreshPermissionIcons then marks the custom row only if the value passes that check.
        // The activity stays open.
        mParam.permission = mCustomPermission
        refreshPermissionIcons()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // Fallback when no Param was passed: empty title, permission 0, selfAuth 0, type 1 and
        // empty arrays, so no preset rows are filled and onItemClick returns at its size check.
        mParam = Param.fromIntent(intent) ?: Param("", 0, 0, 1,
                intArrayOf(), intArrayOf(), intArrayOf())

        // Snapshots the incoming value: mOriginalPermission drives the confirm-dialog rule in
        // onItemClick, and mCustomPermission seeds buildCustomPermissionReq.
        mOriginalPermission = mParam.permission
        mCustomPermission = mParam.permission

        mSelectPermissionCallback = PendingMethod.of<QyDiskSelectPermissionCallback>(intent, EXTRA_KEY_INTENT_DATA_CALLBACK)
        mExpireDay = intent.getIntExtra(EXTRA_KEY_INTENT_DATA_EXPIRE_DAY, 0)
        mShowExpireDayTip = intent.getBooleanExtra(EXTRA_KEY_INTENT_DATA_SHOW_EXPIRE_DAY_TIP, false)
        // Cached settings from QyDiskSettingActivity give compareAuth a config before the fetch
        // started below returns; that fetch overwrites these values on success.
        mIsVip = QyDiskSettingActivity.isCorpCapacityVipAcct()
        mSysAuthConfig = QyDiskSettingActivity.getSystemAuthConfig()
        mCustomizeAuthConfigList = QyDiskSettingActivity.getCustomizeAuthConfigList()
        mEnableCustomize = QyDiskSettingActivity.isEnableCustomizeAuth()

        Logger3.d(TAG, "initData", mParam.permission, mParam.selfAuth,
                mParam.type, mParam.type, mParam.choicePermission.toList(), mParam.hasRemove)
        fetchEnterpriseDiskSetting()
    }

    /**
     * Sets the content view directly and returns null instead of handing back an inflated view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes3.qydisk_permission_select)
        return null

    }

    /**
     * Button 1 gets the back icon and button 2 the title text; onTopBarViewButtonClicked acts only
     * on id 1.
     */
    private fun initTopBar() {
        findViewById<TopBarView>(ResourceIds5.top_bar_view).setButton(1,
                IconRes.icon_back, 0)
        findViewById<TopBarView>(ResourceIds5.top_bar_view).setButton(2,
                0, StringRes3.permission_select_top_bar_text)
        findViewById<TopBarView>(ResourceIds5.top_bar_view).setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        initTopBar()


        // Rows 0 to 4 map to the same index in choicePermission; onItemClick ignores an index at
        // or beyond the array size.
        findViewById<CommonItemView>(ResourceIds5.permission_setting_0).setOnClickListener {
            onItemClick(0)
        }

        findViewById<CommonItemView>(ResourceIds5.permission_setting_1).setOnClickListener {
            onItemClick(1)
        }

        findViewById<CommonItemView>(ResourceIds5.permission_setting_2).setOnClickListener {
            onItemClick(2)
        }

        findViewById<CommonItemView>(ResourceIds5.permission_setting_3).setOnClickListener {
            onItemClick(3)
        }

        findViewById<CommonItemView>(ResourceIds5.permission_setting_4).setOnClickListener {
            onItemClick(4)
        }

        // The custom row only applies the stored custom value, while the edit row opens the
        // Flutter editor, whose result ends this activity.
        findViewById<CommonItemView>(ResourceIds5.permission_setting_custom).setOnClickListener {
            applyCustomPermission()
        }

        findViewById<CommonItemView>(ResourceIds5.permission_setting_custom_edit).setOnClickListener {
            launchCustomPermissionFlutter()
        }

        // Confirming sets removeAction and returns through doBack with permission unchanged;
        // cancelling does nothing.
        findViewById<CommonItemView>(ResourceIds5.permission_setting_remove).setOnClickListener {
            BaseDialogUtil.showMessageDialog(this,
                    "",
                    WwUtil.getFormatString(StringRes3.remove_member_confirm_message, mParam.name),
                    WwUtil.getString(StringRes3.confirm),
                    WwUtil.getString(StringRes3.cancel)
            ) { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mParam.removeAction = true
                    doBack()
                }
            }
        }


        findViewById<ConfigurableTextView>(ResourceIds5.permission_title).text = mParam.title

        //详细权限，取字符串
        if (mParam.choicePermission.isNotEmpty()) {
            // Each preset row is filled and made visible only when choicePermission has an entry
            // at its index; rows past the end keep their layout visibility.
            findViewById<CommonItemView>(ResourceIds5.permission_setting_0).setBlackTitle(WwUtil.getString(mParam.choicePermissionNameResId[0]))
            findViewById<CommonItemView>(ResourceIds5.permission_setting_0).setContentInfo(WwUtil.getString(mParam.choicePermissionTipResId[0]))
            findViewById<CommonItemView>(ResourceIds5.permission_setting_0).setContentInfoLeftMargin(0)
            findViewById<CommonItemView>(ResourceIds5.permission_setting_0).visibility = View.VISIBLE
        }

        if (mParam.choicePermission.size > 1) {
            findViewById<CommonItemView>(ResourceIds5.permission_setting_1).setBlackTitle(WwUtil.getString(mParam.choicePermissionNameResId[1]))
            findViewById<CommonItemView>(ResourceIds5.permission_setting_1).setContentInfo(WwUtil.getString(mParam.choicePermissionTipResId[1]))
            findViewById<CommonItemView>(ResourceIds5.permission_setting_1).setContentInfoLeftMargin(0)
            findViewById<CommonItemView>(ResourceIds5.permission_setting_1).visibility = View.VISIBLE
        }

        if (mParam.choicePermission.size > 2) {
            findViewById<CommonItemView>(ResourceIds5.permission_setting_2).setBlackTitle(WwUtil.getString(mParam.choicePermissionNameResId[2]))
            findViewById<CommonItemView>(ResourceIds5.permission_setting_2).setContentInfo(WwUtil.getString(mParam.choicePermissionTipResId[2]))
            findViewById<CommonItemView>(ResourceIds5.permission_setting_2).setContentInfoLeftMargin(0)
            findViewById<CommonItemView>(ResourceIds5.permission_setting_2).visibility = View.VISIBLE
        }

        if (mParam.choicePermission.size > 3) {
            findViewById<CommonItemView>(ResourceIds5.permission_setting_3).setBlackTitle(WwUtil.getString(mParam.choicePermissionNameResId[3]))
            findViewById<CommonItemView>(ResourceIds5.permission_setting_3).setContentInfo(WwUtil.getString(mParam.choicePermissionTipResId[3]))
            findViewById<CommonItemView>(ResourceIds5.permission_setting_3).setContentInfoLeftMargin(0)
            findViewById<CommonItemView>(ResourceIds5.permission_setting_3).visibility = View.VISIBLE
        }

        if (mParam.choicePermission.size > 4) {
            findViewById<CommonItemView>(ResourceIds5.permission_setting_4).setBlackTitle(WwUtil.getString(mParam.choicePermissionNameResId[4]))
            findViewById<CommonItemView>(ResourceIds5.permission_setting_4).setContentInfo(WwUtil.getString(mParam.choicePermissionTipResId[4]))
            findViewById<CommonItemView>(ResourceIds5.permission_setting_4).setContentInfoLeftMargin(0)
            findViewById<CommonItemView>(ResourceIds5.permission_setting_4).visibility = View.VISIBLE
        }

        // 初始化自定义权限视图
        hideCustomPermissionViews()

        // The remove row follows hasRemove, which defaults to false.
        findViewById<CommonItemView>(ResourceIds5.permission_setting_remove).visibility =
                if (mParam.hasRemove) View.VISIBLE else View.GONE

        // Runs after the rows are filled so the check mark lands on a populated row.
        refreshPermissionIcons()
        overridePendingTransition(AnimRes5.activity_enter, AnimRes5.activity_hold)
    }

    /**
     * 启动QyDiskFlutterActivity编辑自定义权限
     */
    private fun launchCustomPermissionFlutter() {

        val req = buildCustomPermissionReq()
        // 10001 is the request code onActivityResult matches. buildIntent may return null, in
        // which case nothing is launched.
        val intent = QyDiskFlutterActivity.buildIntent(this, 130001,
                MessageNano.toByteArray(req))
        intent?.let {
            startActivityForResult(intent, 10001)
        }
    }

    /**
     * 是否当前选中的是自定义权限
     */
    private fun isCustomPermissionSelected(): Boolean {
        return QyDiskAuthUtil.isCustomAuth(mCustomPermission)
    }

    /**
     * 同步自定义权限值到 param
     */
    private fun syncCustomPermission() {
        if (isCustomPermissionSelected()) {
            mParam.permission = mCustomPermission
        }
    }

    /**
     * 隐藏自定义权限视图
     */
    private fun hideCustomPermissionViews() {
        // Called from initView, after each successful settings fetch and after a custom edit
        // result, so both custom rows end up hidden after any of those.
        findViewById<CommonItemView>(ResourceIds5.permission_setting_custom).visibility = View.GONE
        findViewById<CommonItemView>(ResourceIds5.permission_setting_custom_edit).visibility = View.GONE
    }


    /**
     * 刷新权限图标选中状态
     */
    private fun refreshPermissionIcons() {
        // Clears all six marks, then sets at most one: the custom row wins when its value passes
        // isCustomAuth and equals permission, otherwise the first matching index. Example:
        // choicePermission [1, 2, 3] with permission 2 marks row 1; a permission matching nothing
        // leaves every row unmarked.
        findViewById<CommonItemView>(ResourceIds5.permission_setting_0).setRightIconResource(0)
        findViewById<CommonItemView>(ResourceIds5.permission_setting_1).setRightIconResource(0)
        findViewById<CommonItemView>(ResourceIds5.permission_setting_2).setRightIconResource(0)
        findViewById<CommonItemView>(ResourceIds5.permission_setting_3).setRightIconResource(0)
        findViewById<CommonItemView>(ResourceIds5.permission_setting_4).setRightIconResource(0)
        findViewById<CommonItemView>(ResourceIds5.permission_setting_custom).setRightIconResource(0)

        if (isCustomPermissionSelected() && mParam.permission == mCustomPermission) {
            findViewById<CommonItemView>(ResourceIds5.permission_setting_custom).setRightIconResource(IconRes.icon_selected)
        } else if (mParam.choicePermission.isNotEmpty() && mParam.permission == mParam.choicePermission[0]) {
            findViewById<CommonItemView>(ResourceIds5.permission_setting_0).setRightIconResource(IconRes.icon_selected)
        } else if (mParam.choicePermission.size > 1 && mParam.permission == mParam.choicePermission[1]) {
            findViewById<CommonItemView>(ResourceIds5.permission_setting_1).setRightIconResource(IconRes.icon_selected)
        } else if (mParam.choicePermission.size > 2 && mParam.permission == mParam.choicePermission[2]) {
            findViewById<CommonItemView>(ResourceIds5.permission_setting_2).setRightIconResource(IconRes.icon_selected)
        } else if (mParam.choicePermission.size > 3 && mParam.permission == mParam.choicePermission[3]) {
            findViewById<CommonItemView>(ResourceIds5.permission_setting_3).setRightIconResource(IconRes.icon_selected)
        } else if (mParam.choicePermission.size > 4 && mParam.permission == mParam.choicePermission[4]) {
            findViewById<CommonItemView>(ResourceIds5.permission_setting_4).setRightIconResource(IconRes.icon_selected)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 10001 && resultCode == RESULT_OK && data != null) {
            // The editor returns the value as a Long extra, truncated here to Int; a missing extra
            // keeps the current value. The new value is then applied, the icons refreshed and the
            // screen closed in one step.
            mCustomPermission = data.getLongExtra("permission", mCustomPermission.toLong()).toInt()
            syncCustomPermission()
            hideCustomPermissionViews()
            refreshPermissionIcons()
            doBack()
        }
    }

    /**
     * The system back key also returns through doBack, so the caller gets a result with the
     * current Param even when nothing changed.
     */
    override fun onBackClick() {
        doBack()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
        if (buttonId == 1) {  //返回
            doBack()
            return
        }
    }

    /**
     * Order of checks: out-of-range index is ignored, a choice rejected by compareAuth (negative
     * result) shows a toast, and picking the already-current value does nothing and keeps the
     * screen open. Otherwise the new value is applied and the screen closes.
     */
    private fun onItemClick(index: Int) {
        if (mParam.choicePermission.size <= index) {
            return
        }

        //判断自己的权限是否允许选择该权限
        val authCompareRet = QyDiskAuthUtil.compareAuth(mParam.selfAuth,
                mParam.choicePermission[index], mSysAuthConfig)

        if (authCompareRet < 0) {
            ToastUtil2.show(getString(StringRes3.permission_not_allowed_tip), IconRes.icon_toast_fail)
            return
        }

        if (mParam.permission != mParam.choicePermission[index]) {
            //选择的权限为3且编辑前不是3时，先弹窗确认
            if (mParam.choicePermission[index] == 3 && mOriginalPermission != 3) {
                BaseDialogUtil.showMessageDialog(this,
                        "",
                        WwUtil.getFormatString(StringRes3.permission_change_confirm_message, mParam.name),
                        WwUtil.getString(StringRes3.confirm),
                        WwUtil.getString(StringRes3.cancel)
                ) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        mParam.permission = mParam.choicePermission[index]
                        doBack()
                    }
                }

            } else {
                mParam.permission = mParam.choicePermission[index]
                refreshPermissionIcons()
                doBack()
            }
        }
    }

    companion object {
        private const val TAG = "QydiskPermissionSelectActivity"
        private const val EXTRA_KEY_INTENT_DATA_CALLBACK = "extra_key_intent_data_callback"
        const val EXTRA_KEY_INTENT_DATA_EXPIRE_DAY = "extra_key_intent_data_expire_day"
        const val EXTRA_KEY_INTENT_DATA_SHOW_EXPIRE_DAY_TIP = "extra_key_intent_data_show_expire_day_tip"

        /**
         * 0x0010 is 16 and 0x0011 is 17; doBack sets the result code to 17.
         */
        const val SELECTED_PERMISSION_REQUEST = 0x0010
        const val SELECTED_PERMISSION_RESULT = 0x0011
        const val TYPE_SPACE = 1

        /**
         * Stores param under "data" via putInto; no callback extra is added, so
         * mSelectPermissionCallback stays null.
         */
        fun buildIntent(param: Param, context: Context): Intent {
            return Intent().also { intent ->
                intent.setClass(context, QyDiskPermissionSelectActivity::class.java)
                param.putInto(intent)
            }
        }

        @JvmStatic
        fun buildIntentWithCallback(param: Param, context: Context, callback: QyDiskSelectPermissionCallback): Intent {
            // The wrapped callback is stored under the key initData reads back with
            // PendingMethod.of.
            return buildIntent(param, context).also { it.putExtra(EXTRA_KEY_INTENT_DATA_CALLBACK, CallbackHolder.wrap(callback)) }
        }
    }

}

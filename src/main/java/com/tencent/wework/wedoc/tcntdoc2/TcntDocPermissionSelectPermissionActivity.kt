/*
 * Lets the user pick one of up to four permission levels for a document member, or remove that
 * member, and hands the choice back to the caller. A Param parcelable travels both ways under the
 * "data" extra: obtainIntent writes it, initData reads it, the row handlers change its permission
 * or removeAction, and doBack returns it through setResult and an optional callback. The callback
 * is wrapped into the intent separately and read back in initData. initData must run before
 * initView, because every view step reads mParam.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import android.widget.TextView
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.api.IOnWeDocSelectPermission

import kotlinx.android.parcel.Parcelize

import unnamed.DialogUtil
import unnamed.Logger5
import unnamed.CallbackSerializer
import unnamed.ToastUtil2
import unnamed.setVisible

class TcntDocPermissionSelectPermissionActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    companion object {
        private const val TAG = "TcntDocPermissionSelectPermissionActivity"
        /**
         * Private key, written only by the three-argument obtainIntent; initData reads the wrapped
         * callback back with the same key.
         */
        private const val EXTRA_KEY_INTENT_DATA_CALLBACK = "extra_key_intent_data_callback"
        const val EXTRA_KEY_INTENT_DATA_EXPIRE_DAY = "extra_key_intent_data_expire_day"
        const val EXTRA_KEY_INTENT_DATA_SHOW_EXPIRE_DAY_TIP = "extra_key_intent_data_show_expire_day_tip"

        const val SELECTED_PERMISSION_REQUEST = 0x10
        /**
         * doBack returns this code whether or not the permission changed, so callers must compare
         * the returned Param themselves.
         */
        const val SELECTED_PERMISSION_RESULT = 0x11

        @JvmStatic
        fun obtainIntent(param: Param, context: Context, callback: IOnWeDocSelectPermission): Intent {
            // The callback is wrapped with CallbackSerializer so it can be stored in the intent,
            // and PendingMethod.getFromIntent unwraps it in initData.
            return obtainIntent(param, context).apply { putExtra(EXTRA_KEY_INTENT_DATA_CALLBACK, CallbackSerializer.wrap(callback)) }
        }

        fun obtainIntent(param: Param, context: Context): Intent {
            return Intent().run {
                setClass(context, TcntDocPermissionSelectPermissionActivity::class.java)
                // putIntent returns the intent it was given, and that intent is never null here,
                // so the assertion holds.
                param.putIntent(this)!!
            }
        }
    }

    /**
     * Assigned in initData; the view setup, click handlers and doBack all read it afterwards.
     */
    private lateinit var mParam: Param

    // The views of activity_tcnt_permission_select_permission_layout, looked up by id.
    private val top_bar: TopBarView get() = findViewById(R.id.top_bar)
    /**
     * Each of these getters calls findViewById again on every access, because nothing is cached.
     */
    private val permission_setting_title: TextView get() = findViewById(R.id.permission_setting_title)
    private val permission_setting_0: CommonItemView get() = findViewById(R.id.permission_setting_0)
    private val permission_setting_1: CommonItemView get() = findViewById(R.id.permission_setting_1)
    private val permission_setting_2: CommonItemView get() = findViewById(R.id.permission_setting_2)
    private val permission_setting_3: CommonItemView get() = findViewById(R.id.permission_setting_3)
    private val permission_setting_tips: TextView get() = findViewById(R.id.permission_setting_tips)
    private val permission_setting_external_expire_day_tips: TextView get() = findViewById(R.id.permission_setting_external_expire_day_tips)
    private val permission_setting_remove: View get() = findViewById(R.id.permission_setting_remove)
    /**
     * Snapshot of the permission at launch; onItemClick uses it to decide whether choosing level 3
     * needs a confirmation dialog.
     */
    private var mOriginalPermission = 0
    private var mSelectPermissionCallback: IOnWeDocSelectPermission? = null
    /**
     * Zero means no expiry tip is shown, even when mShowExpireDayTip is true.
     */
    private var mExpireDay = 0
    private var mShowExpireDayTip = false

    /**
     * Sends back the current Param, possibly changed, to both the activity result and the
     * callback. The callback always receives 0 as its second argument, along with the chosen
     * permission and the remove flag.
     */
    internal fun doBack() {
        val result = Intent().apply { putExtra("data", mParam) }
        setResult(SELECTED_PERMISSION_RESULT, result)
        mSelectPermissionCallback?.onSelectPermissionResult(this,
                0,
                mParam.permission,
                mParam.removeAction)
        finish()
    }

    private fun initTopBar() {
        // Button 1 is the back icon and button 2 carries the title text; onTopBarViewButtonClicked
        // reacts only to ID 1.
        top_bar.setButton(1, R.drawable.svg_topbar_icon_back, 0)
        top_bar.setButton(2, 0, R.string.tcnt_doc_permission_setting)
        top_bar.setOnButtonClickedListener(this)
    }

    private fun onItemClick(pos: Int) {
        // Ignores rows beyond the configured choices; for example, with two choices a click on
        // position 3 returns here.
        if (mParam.choicePermission.size <= pos) return

        // Only the sign of this value matters: a negative value denies the change. ANY allows it
        // outright, anything other than the two listed modes denies it, and ONLY_ADDED_BY_OPERATOR
        // compares selfAuth with the target level using the document rule when type is 0 and the
        // file rule otherwise.
        val selfVsSettingPermission: Int = when (mParam.allowModifyMemberAuth) {
            AllowModifyMemberAuth.ANY -> {
                // 任何人都可以修改
                1
            }
            AllowModifyMemberAuth.ONLY_ADDED_BY_OPERATOR -> {
                if (mParam.type == 0) {
                    TcntDocPermissionMgrActivity.compareDocPermission(mParam.selfAuth, mParam.choicePermission[pos])
                } else {
                    TcntDocPermissionMgrActivity.compareFilePermission(mParam.selfAuth, mParam.choicePermission[pos])
                }
            }
            else -> {
                // 没有权限
                -1
            }
        }

        // A denied click shows a toast and leaves the permission unchanged; clicking the already
        // selected level does nothing.
        if (selfVsSettingPermission < 0) {
            // 没有权限
            ToastUtil2.show(getString(R.string.permission_mgr_select_permission_noauth), R.drawable.tcnt_doc_error)
        } else if (mParam.permission != mParam.choicePermission[pos]) {
            // Moving a member who did not start at level 3 up to level 3 needs confirmation.
            // Confirming stores the level and closes the screen at once, while cancelling keeps
            // the old level. If the member started at 3, no dialog appears.
            if (mParam.choicePermission[pos] == 3 && mOriginalPermission != 3) {
                // 非管理员升级为管理员，弹出确认框
                DialogUtil.showConfirmDialog(this,
                        "",
                        WwUtil.getFormattedString(R.string.permission_mgr_select_manager_transfer_warning, mParam.name),
                        WwUtil.getString(R.string.common_ok),
                        WwUtil.getString(R.string.common_cancel),
                        DialogInterface.OnClickListener { dialog, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                mParam.permission = mParam.choicePermission[pos]
                                doBack()
                            }
                        })
            } else {
                // Other changes are only local: the screen stays open with the new check mark, and
                // the result is sent when the user goes back.
                mParam.permission = mParam.choicePermission[pos]
                updateItem()
            }
        }
    }

    /**
     * Clears every check mark, then marks the first row whose level matches and shows that row's
     * tip from the parallel tip array. If no row matches, nothing is checked and the tip text
     * keeps its previous value.
     */
    private fun updateItem() {
        permission_setting_0.setRightIconResource(0)
        permission_setting_1.setRightIconResource(0)
        permission_setting_2.setRightIconResource(0)
        permission_setting_3.setRightIconResource(0)
        if (mParam.choicePermission.size > 0 && mParam.permission == mParam.choicePermission[0]) {
            permission_setting_0.setRightIconResource(R.drawable.common_simple_checked)
            permission_setting_tips.text = WwUtil.getString(mParam.choicePermissionTipResId[0])
        } else if (mParam.choicePermission.size > 1 && mParam.permission == mParam.choicePermission[1]) {
            permission_setting_1.setRightIconResource(R.drawable.common_simple_checked)
            permission_setting_tips.text = WwUtil.getString(mParam.choicePermissionTipResId[1])
        } else if (mParam.choicePermission.size > 2 && mParam.permission == mParam.choicePermission[2]) {
            permission_setting_2.setRightIconResource(R.drawable.common_simple_checked)
            permission_setting_tips.text = WwUtil.getString(mParam.choicePermissionTipResId[2])
        } else if (mParam.choicePermission.size > 3 && mParam.permission == mParam.choicePermission[3]) {
            permission_setting_3.setRightIconResource(R.drawable.common_simple_checked)
            permission_setting_tips.text = WwUtil.getString(mParam.choicePermissionTipResId[3])
        }
        // The tip is made visible here but never hidden again in this method.
        if (mShowExpireDayTip && mExpireDay > 0) {
            permission_setting_external_expire_day_tips.setVisible()
            permission_setting_external_expire_day_tips.text = WwUtil.getFormattedString(R.string.permession_mgr_share_everyone_external_expire_day_tip, mExpireDay)
        }
    }

    /**
     * doBack also ends here, so every exit uses this fade-out transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.persistent, R.anim.anim_alpha_out)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Without a "data" extra, this fallback has empty choice arrays, so no rows are shown and
        // every row click stops at the size guard.
        mParam = Param.parse(intent) ?: Param("", 0, AllowModifyMemberAuth.NONE, 0, 0, intArrayOf(), intArrayOf(), intArrayOf())
        mOriginalPermission = mParam.permission
        // Null when the activity was started with the two-argument obtainIntent, in which case
        // doBack only sets the result.
        mSelectPermissionCallback = PendingMethod.getFromIntent(intent, EXTRA_KEY_INTENT_DATA_CALLBACK) as IOnWeDocSelectPermission?
        mExpireDay = intent.getIntExtra(EXTRA_KEY_INTENT_DATA_EXPIRE_DAY, 0)
        mShowExpireDayTip = intent.getBooleanExtra(EXTRA_KEY_INTENT_DATA_SHOW_EXPIRE_DAY_TIP, false)
        Logger5.log(TAG, "initData", mParam.permission, mParam.selfAuth, mParam.type, mParam.allowModifyMemberAuth, mParam.type, mParam.choicePermission.toList(), mParam.hasRemove)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.activity_tcnt_permission_select_permission_layout)
        // Returns null because the content is already set through setContentView.
        return null
    }

    override fun initView() {
        super.initView()
        initTopBar()
        permission_setting_0.setOnClickListener { onItemClick(0) }
        permission_setting_1.setOnClickListener { onItemClick(1) }
        permission_setting_2.setOnClickListener { onItemClick(2) }
        permission_setting_3.setOnClickListener { onItemClick(3) }
        // Confirming removal sets removeAction and returns at once, leaving the permission
        // unchanged.
        permission_setting_remove.setOnClickListener {
            DialogUtil.showConfirmDialog(this,
                    "",
                    WwUtil.getFormattedString(R.string.department_delete_confirm_dialog_content, mParam.name),
                    WwUtil.getString(R.string.common_ok),
                    WwUtil.getString(R.string.common_cancel),
                    DialogInterface.OnClickListener { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            mParam.removeAction = true
                            doBack()
                        }
                    })
        }
        permission_setting_title.text = mParam.title
        // Rows are revealed in order up to the number of choices, and the last revealed row is
        // marked as the last item; for example, with two choices rows 0 and 1 show and row 1 is
        // last.
        if (mParam.choicePermission.size > 0) {
            permission_setting_0.contentInfo = WwUtil.getString(mParam.choicePermissionNameResId[0])
            permission_setting_0.visibility = View.VISIBLE
            if (mParam.choicePermission.size == 1) {
                permission_setting_0.setLastItem(true)
            }
        }
        if (mParam.choicePermission.size > 1) {
            permission_setting_1.contentInfo = WwUtil.getString(mParam.choicePermissionNameResId[1])
            permission_setting_1.visibility = View.VISIBLE
            if (mParam.choicePermission.size == 2) {
                permission_setting_1.setLastItem(true)
            }
        }
        if (mParam.choicePermission.size > 2) {
            permission_setting_2.contentInfo = WwUtil.getString(mParam.choicePermissionNameResId[2])
            permission_setting_2.visibility = View.VISIBLE
            if (mParam.choicePermission.size == 3) {
                permission_setting_2.setLastItem(true)
            }
        }
        if (mParam.choicePermission.size > 3) {
            permission_setting_3.contentInfo = WwUtil.getString(mParam.choicePermissionNameResId[3])
            permission_setting_3.visibility = View.VISIBLE
        }
        // The remove entry appears only when the caller allows removal.
        permission_setting_remove.visibility = if (mParam.hasRemove) View.VISIBLE else View.GONE
        updateItem()
        // The fade-in here pairs with the fade-out in finish.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.persistent)
    }

    /**
     * The system back action returns a result just like the top-bar back button.
     */
    override fun onBackClick() {
        doBack()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        if (buttonID == 1) {
            doBack()
        }
    }

    /**
     * Serves as both input and output: only permission and removeAction change on this screen.
     * choicePermission, choicePermissionNameResId and choicePermissionTipResId are parallel arrays
     * indexed by row position, and the row code reads the name and tip arrays at each choice's
     * index.
     */
    @Parcelize
    class Param(
            val title: String,
            var permission: Int,
            val allowModifyMemberAuth: AllowModifyMemberAuth,
            val selfAuth: Int = 255,
            val type: Int,
            val choicePermission: IntArray,
            val choicePermissionNameResId: IntArray,
            val choicePermissionTipResId: IntArray,
            val name: String? = null,
            val hasRemove: Boolean = false, // 如果外部有删除操作，被选择的对象是否支持删除他
            var removeAction: Boolean = false, // 记录用户是否单击了删除按钮
            val customData: Parcelable? = null) : Parcelable {

        companion object {
            @JvmStatic
            fun parse(data: Intent): Param? {
                // Returns null when the intent has no "data" extra; initData then falls back to an
                // empty Param.
                return data.getParcelableExtra("data")
            }
        }

        /**
         * Writes under the same "data" key that parse and doBack use, and returns the intent it
         * was given so calls can be chained.
         */
        fun putIntent(data: Intent?): Intent? {
            data?.putExtra("data", this)
            return data
        }
    }
}

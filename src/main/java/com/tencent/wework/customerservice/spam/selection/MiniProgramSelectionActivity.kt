/*
 * Lists mini programs and returns the tapped one to the caller. In `initData`, a coroutine in
 * `mainScope` fetches all entries from MiniProgramHeaderLoader, shows or hides the empty view and
 * fills the adapter. As an EnterpriseManageAppListCallback, `onAppListResult` can also replace the
 * adapter data with mapped items when it receives a non-empty list. Tapping an item finishes with
 * RESULT_OK and the item as a Parcelable extra, while the top bar button finishes with
 * RESULT_CANCELED. `start` and `parseSelectedMiniProgram` share a private request code, and
 * `mainScope` is cancelled in `onDestroy`.
 */
package com.tencent.wework.customerservice.spam.selection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.spam.utils.MiniProgramHeaderLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ActivityHelper
import unnamed.BaseAppItem
import unnamed.EnterpriseManageAppListCallback
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.MiniProgramAdapter
import unnamed.ResourceIds13
import unnamed.StringRes8

/**
 * 选择小程序界面
 *
 * 用法:
 *
 * 1. 启动界面:
 * [MiniProgramSelectionActivity.start]
 *
 * 2. 解析界面结果:
 * [MiniProgramSelectionActivity.parseSelectedMiniProgram]
 *
 */
class MiniProgramSelectionActivity : CommonFloatActivity(), EnterpriseManageAppListCallback {

    private val adapter = MiniProgramAdapter()

    private val mainScope = MainScope()

    override fun onAppListResult(resultSign: Int, appList: MutableList<out BaseAppItem>?) {
        Logger3.info(TAG, "app list: $appList")
        // A null or empty list leaves the current adapter data and the empty view unchanged.
        appList ?: return

        if (appList.isEmpty()) {
            return
        }

        // `name` and `appId` are converted with toString, and `iconRes` becomes the fallback
        // `defaultIcon`.
        val results = appList.map {
            MiniProgramData(
                icon = it.iconUrl,
                name = it.name.toString(),
                appId = it.appId.toString(),
                defaultIcon = it.iconRes
            )
        }

        adapter.setData(results)
    }

    override fun getDecorationLayoutId(): Int {
        return ResourceIds13.activity_mini_program_selection
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // MainScope dispatches on the main thread, so the view lookups and the adapter update
        // after `fetchAll` run there.
        mainScope.launch {
            val results = MiniProgramHeaderLoader.fetchAll()

            if (results.isEmpty()) {
                // 没有小程序时显示空视图
                findViewById<EmptyViewStub>(IdRes6.empty_view).show()
            } else {
                findViewById<EmptyViewStub>(IdRes6.empty_view).hide()
            }
            adapter.setData(results)
        }
    }

    override fun initView() {
        super.initView()

        findViewById<TopBarView>(IdRes6.top_bar).apply {
            setCloseStyle(WwUtil.getStringByResId(StringRes8.select_mini_program_close_style))
            setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                // Every top bar button cancels, whatever its id.
                override fun onTopBarViewButtonClicked(view: View?, id: Int) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            })
        }

        findViewById<RecyclerView>(IdRes6.view_list_mini_program).apply {
            layoutManager = LinearLayoutManager(this@MiniProgramSelectionActivity)
            // The qualifier is needed because inside `apply`, `adapter` would refer to the
            // RecyclerView's own property.
            adapter = this@MiniProgramSelectionActivity.adapter
        }

        // `it` is the tapped MiniProgramData, which is sent back through its Parcelable
        // implementation.
        adapter.onItemClickListener = {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(INTENT_SELECTED_MINI_PROGRAM, it)
            })
            finish()
        }
    }

    override fun onDestroy() {
        // Cancelling first stops a pending fetch from updating views after destruction.
        mainScope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "MiniProgramSelectionActivity"

        /**
         * Because this code is private, `parseSelectedMiniProgram` accepts only results started
         * through `start`.
         */
        private const val REQUEST_CODE_SELECTION = 0x1001

        private const val INTENT_SELECTED_MINI_PROGRAM = "intent_selected_mini_program"

        /** 开始选择小程序 */
        fun start(context: Activity) {
            ActivityHelper.startActivityForResult(
                context,
                Intent(context, MiniProgramSelectionActivity::class.java),
                REQUEST_CODE_SELECTION,
                null
            )
        }

        /** 解析小程序选择结果 */
        fun parseSelectedMiniProgram(requestCode: Int, resultCode: Int, data: Intent?): MiniProgramData? {
            if (requestCode != REQUEST_CODE_SELECTION) {
                return null
            }

            if (resultCode != Activity.RESULT_OK) {
                return null
            }

            // Returns null when the Intent or the extra is missing.
            return data?.getParcelableExtra(INTENT_SELECTED_MINI_PROGRAM)
        }
    }
}

/*
 * Shows the upstream/downstream management screen as a generic CommonDataListFragment, configured
 * through its arguments with a view model class name and a chain id. initData builds the fragment
 * before initView calls switchTab(0), which attaches it to content_container and marks the first
 * tab selected; the bottom tab bar is then hidden. onActivityResult passes results on to the
 * fragment at prePos. Open and close animations are applied in initView and onRelease.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.customerservice.model.UpDownStreamManagementMainListViewModel
import unnamed.AnimIds
import unnamed.IdRes6
import unnamed.ResourceIds13

/**
 * 管理上下游页面
 */
class UpDownStreamManagementMainActivity : SuperActivity() {

    //Fragments
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Index of the previously shown tab; nothing in this class changes it from 0, so switchTab and
     * onActivityResult both use the first fragment.
     */
    private var prePos = 0

    fun addListFragment() {
        val f: Fragment = CommonDataListFragment()
        // Starts from the launch extras, or an empty Bundle, so the fragment also gets whatever
        // the caller put into the intent.
        val args = intent?.extras ?: Bundle()
        // Tells the generic list fragment, under key_vm_name, which view model class to use.
        args.putString("key_vm_name", UpDownStreamManagementMainListViewModel::class.java.name)
        // The chain id is 0 when the intent has none, as with obtainIntent.
        args.putLong(EXTRA_CHAIN_ID, intent?.getLongExtra(EXTRA_CHAIN_ID, 0L) ?: 0L)

        f.arguments = args

        fragments.add(f)
    }

    /**
     * index must be a valid position in fragments; only one fragment is added, so any index other
     * than 0 throws. The first call adds a fragment tagged with the index as text, and later calls
     * show it instead.
     */
    fun switchTab(index: Int) {
        val secondFragment = fragments[index]
        if (!secondFragment.isAdded) {
            val f = supportFragmentManager.beginTransaction()
            val firstFragment = fragments[prePos]
            f.add(IdRes6.content_container, firstFragment, index.toString())
            f.commit() //提交
        } else {
            val f = supportFragmentManager.beginTransaction()
            f.show(secondFragment)
            f.commit() //提交
        }
        //更新tab状态
        updateTabSelection(index)
    }

    /**
     * Selects at most one of the two tab views: 0 selects up_down_stream_tab, 1 selects setting,
     * and any other index deselects both.
     */
    fun updateTabSelection(index: Int) {

        val tvTabFirst = findViewById<LinearLayout>(IdRes6.up_down_stream_tab)
        tvTabFirst.setSelected(index == 0)

        val tvTabSecond = findViewById<LinearLayout>(IdRes6.setting)
        tvTabSecond.setSelected(index == 1)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The fragment gets the result before the base class handles it.
        fragments[prePos].onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        addListFragment()
    }

    public override fun onRelease() {
        super.onRelease()

        overridePendingTransition(AnimIds.close_enter, AnimIds.close_exit)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.up_down_stream_management_main_layout)
        return super.initLayout(inflater)
    }

    override fun initView() {
        super.initView()

        overridePendingTransition(AnimIds.open_enter, AnimIds.open_exit)
        // Relies on initData having already run addListFragment, because fragments[0] must exist
        // here.
        switchTab(0)
        val layoutBottom = findViewById<LinearLayout>(IdRes6.bottom_tab)
        layoutBottom.setVisibility(View.GONE)
    }

    //companion
    companion object {
        const val TAG = "UpDownStreamManagementMainActivity"

        /**
         * intent传递chain id
         */
        const val EXTRA_CHAIN_ID: String = "extra_chain_id"

        @JvmStatic
        fun obtainIntentWithChainId(context: Context?, chainId: Long): Intent {
            return Intent(context, UpDownStreamManagementMainActivity::class.java)
                .apply { putExtra(EXTRA_CHAIN_ID, chainId) }
        }

        @JvmStatic
        fun obtainIntent(context: Context?): Intent {
            return Intent(context, UpDownStreamManagementMainActivity::class.java)
        }

    }


}

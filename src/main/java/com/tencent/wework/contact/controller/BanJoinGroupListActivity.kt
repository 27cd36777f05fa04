/*
 * Shows the ban-join-group list screen. createIntent stores a flavor type in the launching Intent,
 * initData reads it back, and initView calls showFragment, which puts a BanJoinGroupListFragment
 * built with that value into the layout's container. Back clicks go to that fragment's
 * select-or-search exit.
 */
package com.tencent.wework.contact.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseListFragment
import kotlin.jvm.JvmStatic
import unnamed.IdRes9
import unnamed.LayoutRes11

class BanJoinGroupListActivity : SuperActivity() {

    lateinit var curFragment: BaseListFragment
    private var flavorType = 0

    fun showFragment() {
        // The fragment gets flavorType when it is built, so the value must already be read from
        // the intent; later changes to the field do not reach this fragment.
        curFragment = BanJoinGroupListFragment(flavorType)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(IdRes9.container, curFragment)
        transaction.commit()
    }

    override fun initData(context: Context?, attributeSet: AttributeSet?) {
        super.initData(context, attributeSet)

        // A null intent and a missing extra both give 0.
        flavorType = intent?.getIntExtra(INTENT_FLAVOR_TYPE, 0) ?: 0
    }

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(LayoutRes11.ban_join_group_list)
        return null
    }

    override fun initView() {
        super.initView()
        showFragment()
    }


    companion object {
        private const val INTENT_FLAVOR_TYPE = "intent_flavor_type" //口味类型
        /**
         * 跳转
         */
        @JvmStatic
        fun createIntent(activity: Activity, flavorType: Int): Intent {
            return Intent(activity, BanJoinGroupListActivity::class.java).apply {
                putExtra(INTENT_FLAVOR_TYPE, flavorType)
            }
        }
    }

    override fun onBackClick() {
        // Copying the lateinit field to a local lets the smart cast to BanJoinGroupListFragment
        // hold.
        val fragment = curFragment
        if (fragment is BanJoinGroupListFragment) {
            fragment.exitSelectOrSearchMode()
        }
    }
}

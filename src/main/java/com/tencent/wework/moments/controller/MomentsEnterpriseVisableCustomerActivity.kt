/*
 * Shows one screen that hosts the customer list fragment for an entry identified by sid and
 * memvid. createIntent stores sid, memvid and canViewProfile as intent extras, and initData reads
 * them back into fields, falling back to 0, 0 and false when they are absent. initView then calls
 * addFragment3, which gives copies of all three values to a new fragment, so the fragment only
 * sees values read before addFragment3 runs.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import unnamed.ItemHolder
import unnamed.LayoutIds9
import unnamed.ViewIds9

/**
 * 带可打开客户详情的客户列表，此列表可打开客户详情
 */
class MomentsEnterpriseVisableCustomerActivity: SuperActivity() {

    private val TAG = "MomentsEnterpriseVisableCustomerActivity"

    /** 企业主账号，入口的标识符 */
    private var sid: Long = 0

    /** 员工账号id，入口的标识符 */
    private var memvid: Long = 0

    /** 是否有权限查看客户详情 */
    private var canViewProfile: Boolean = false

    /**
     * Replaces whatever is in fragment_container with a new list fragment, so each call discards
     * the previous one; the fragment gets the current field values, not a link to these fields.
     */
    fun addFragment3() {
        val fm = this.supportFragmentManager
        val ft = fm.beginTransaction()
        val fragment = MomentsEnterpriseVisableCustomerFragment()
        fragment.sid = sid
        fragment.memVid = memvid
        fragment.canViewProfile = canViewProfile
        ft.replace(ViewIds9.fragment_container, fragment)
        ft.commit()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        sid = intent.getLongExtra(EXTRA_KEY_SID, 0)
        memvid = intent.getLongExtra(EXTRA_KEY_MEMVID, 0)
        canViewProfile = intent.getBooleanExtra(EXTRA_KEY_CAN_VIEW_PROFILE, false)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The layout is set here with setContentView and null is returned, so fragment_container
        // comes from this layout rather than from a returned view.
        setContentView(LayoutIds9.moments_enterprise_visable_customer_activity)
        return null
    }

    override fun initView() {
        super.initView()
        addFragment3()
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }

    companion object {
        private val EXTRA_KEY_SID = "extra_key_sid"
        private val EXTRA_KEY_MEMVID = "extra_key_mem_vid"
        private val EXTRA_KEY_CAN_VIEW_PROFILE = "extra_key_can_view_profile"

        /**
         * @param sid 企业主Id
         * @param memvid 员工Id
         * @param canViewProfile 是否有权限查看客户详情
         * */
        @JvmStatic
        fun createIntent(
            activity: Activity?,
            sid: Long?,
            canViewProfile: Boolean,
            memvid: Long = 0
        ): Intent {
            // memvid defaults to 0, the same value initData falls back to when the extra is
            // missing.
            return Intent(activity, MomentsEnterpriseVisableCustomerActivity::class.java).also {
                it.putExtra(EXTRA_KEY_SID, sid)
                it.putExtra(EXTRA_KEY_MEMVID, memvid)
                it.putExtra(EXTRA_KEY_CAN_VIEW_PROFILE, canViewProfile)
            }
        }
    }


}

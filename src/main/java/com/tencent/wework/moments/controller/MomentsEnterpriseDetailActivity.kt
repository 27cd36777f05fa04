/*
 * Shows the enterprise moments detail screen for one dispatch record. createIntent stores the
 * MyDispatchDataL proto as bytes in an intent extra, and initData parses those bytes back into
 * dataL. initLayout installs the activity layout, and initView then puts a
 * MomentsEnterpriseDetailFragment holding dataL into the fragment container. Finishing the
 * activity clears the detail state held by DispatchConfirmRepo.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.Intent
import android.app.Activity
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.foundation.model.pb.WxtimelineModel.MyDispatchDataL

import unnamed.DispatchConfirmRepo
import unnamed.ItemHolder
import unnamed.LayoutIds9
import unnamed.TpfEventHandler2
import unnamed.ViewIds9

class MomentsEnterpriseDetailActivity : SuperActivity(), TpfEventHandler2 {

    private lateinit var dataL: MyDispatchDataL

    companion object {
        private val EXTRA_KEY_DISPATCH_DATA = "extra_key_dispatch_data"

        @JvmStatic
        fun createIntent(activity: Activity?, dispatchInfoData: MyDispatchDataL?): Intent {
            val intent = Intent(activity, MomentsEnterpriseDetailActivity::class.java)
            if (dispatchInfoData != null) {
                // The proto travels as its byte encoding; when dispatchInfoData is null no extra
                // is written and initData finds nothing to parse.
                intent.putExtra(EXTRA_KEY_DISPATCH_DATA, MessageNano.toByteArray(dispatchInfoData))
            }
            return intent
        }
    }

    private val TAG = "MomentsEnterpriseDetailActivity"

    fun showDetailFragment() {
        val transaction = supportFragmentManager.beginTransaction()

        val detailFragment = MomentsEnterpriseDetailFragment()
        // dataL is lateinit and only initData assigns it, so reading it here throws unless the
        // intent carried the dispatch bytes.
        detailFragment.dispatchData = dataL

        // Using replace keeps one detail fragment in the container even if this runs again.
        transaction.replace(ViewIds9.fragmentContainer, detailFragment)
        transaction.commit()
    }

    override fun finish() {
        // The reset runs before super.finish, on every exit that goes through finish.
        DispatchConfirmRepo.detailReset()
        super.finish()
    }

    override fun onTPFEvent(event: ItemHolder) {
        // The qualified super call runs SuperActivity's implementation of onTPFEvent.
        super<SuperActivity>.onTPFEvent(event)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        val byteArray = intent.getByteArrayExtra(EXTRA_KEY_DISPATCH_DATA)
        if (byteArray != null) {
            dataL = MyDispatchDataL.parseFrom(byteArray)
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutIds9.activityMomentsEnterpriseDetail)
        return null
    }

    override fun initView() {
        super.initView()
        showDetailFragment()
    }
}

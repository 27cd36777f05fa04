/*
 * Shows the details of one member task record: createIntent packs the record into the launching
 * Intent as nano protobuf bytes, initData parses those bytes back into taskRecord, and initView
 * then puts a detail fragment into the layout's fragment container. The fragment receives both the
 * whole record and its info field. The order matters because initView reads the record that
 * initData set.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.foundation.model.pb.Wxtimeline

import unnamed.LayoutIds9
import unnamed.TPFEvent
import unnamed.ViewIds9

class MomentsEnterpriseMembersMomentsDetailActivity : SuperActivity() {
    private val TAG = "MomentsEnterpriseMembersMomentsDetailActivity"
    /**
     * Assigned only in initData; reading it before then, or when the extra was absent, throws
     * because it is lateinit.
     */
    private lateinit var taskRecord: Wxtimeline.MemberTaskRecord

    companion object IntentFactory {
        private val EXTRA_KEY_TASK_RECORD = "extra_key_task_record"
        @JvmStatic
        fun createIntent(activity: Activity?, taskRecord : Wxtimeline.MemberTaskRecord): Intent {
            var intent = Intent(activity, MomentsEnterpriseMembersMomentsDetailActivity::class.java)
            // The record is stored as protobuf bytes under the private key that initData reads
            // back.
            intent.putExtra(EXTRA_KEY_TASK_RECORD, MessageNano.toByteArray(taskRecord))
            return intent
        }
    }

    fun addDetailFragment() {
        var fm = supportFragmentManager
        var transaction = fm.beginTransaction()
        var fragment = MomentsEnterpriseMembersMomentsDetailFragment()
        fragment.snsInfo = taskRecord.info
        fragment.memberTaskRecord = taskRecord
        // Uses replace, so any fragment already in the container is swapped out rather than
        // stacked.
        transaction.replace(ViewIds9.fragmentContainer, fragment)
        transaction.commit()
    }

    override fun initData(paramContext: Context?, paramAttributeSet: AttributeSet?) {
        super.initData(paramContext, paramAttributeSet)
        var arrayByteArr = intent.getByteArrayExtra(EXTRA_KEY_TASK_RECORD)
        if (arrayByteArr != null) {
            // With no extra, taskRecord stays unassigned and addDetailFragment fails on its first
            // read.
            taskRecord = Wxtimeline.MemberTaskRecord.parseFrom(arrayByteArr)
        }
    }

    override fun initLayout(paramLayoutInflater: LayoutInflater?): View? {
        setContentView(LayoutIds9.momentsDetailActivity)
        // Returns null because setContentView has already set the screen's content.
        return null
    }

    override fun initView() {
        super.initView()
        addDetailFragment()
    }

    override fun onTPFEvent(event: TPFEvent?) {
        super.onTPFEvent(event)
    }

}

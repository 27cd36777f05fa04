/*
 * Hosts one list fragment in a transparent floating window and hands it a sales info message and
 * an editable flag. launch passes the message as serialized bytes, initData parses it and reads
 * the flag, and initView then builds the fragment with both as arguments. Finishing and activity
 * results are forwarded to that fragment.
 */
package com.tencent.wework.cloudlive.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.Logger

class LiveCollectionListActivity : CommonFloatActivity() {
    /**
     * Stays null when the intent has no sales info extra, and then the fragment's arguments carry
     * no sales info bytes.
     */
    private var mSalesInfo: GroupliveCgi.LivingSalesInfoInfo? = null
    private var mCurrFragment: LiveCollectionListFragment? = null
    private var mCanBeEdit: Boolean = true

    companion object {
        const val TAG = "LiveCollectionListActivity"
        private const val SALES_INFO = "sales_info"
        private const val CAN_BE_EDIT = "can_be_edit"

        /**
         * salesInfo must be the bytes of a serialized LivingSalesInfoInfo, because initData parses
         * it as one; the result comes back to the caller under requestCode.
         */
        @JvmStatic
        fun launch(context: Activity, salesInfo: ByteArray, requestCode: Int, canBeEdit: Boolean = true) {
            val intent = Intent(context, LiveCollectionListActivity::class.java).apply {
                putExtra(SALES_INFO, salesInfo)
                putExtra(CAN_BE_EDIT, canBeEdit)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun getDecorationLayoutId(): Int {
        return LayoutRes.live_collection_list_activity
    }

    override fun isTransparentStyle(): Boolean {
        return true
    }

    override fun isOverScrollEnabled(): Boolean {
        return false
    }

    override fun finish() {
        // The fragment is finished before the activity; nothing happens if showFragment has not
        // run.
        mCurrFragment?.finish()
        super.finish()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mSalesInfo = if (intent != null && intent.hasExtra(SALES_INFO)) {
            GroupliveCgi.LivingSalesInfoInfo.parseFrom(intent.getByteArrayExtra(SALES_INFO))
        } else null
        (if (intent?.hasExtra(CAN_BE_EDIT) == true) intent else null)?.also {
            mCanBeEdit = it.getBooleanExtra(CAN_BE_EDIT, true)
        }
    }

    override fun initView() {
        super.initView()
        showFragment()
    }

    fun showFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // Each call makes a new fragment, and replace drops whatever was in fragment_container, so
        // mCurrFragment tracks the one shown last.
        mCurrFragment = LiveCollectionListFragment().apply {
            arguments = Bundle().also { bundle ->
                mSalesInfo?.also { salesInfo ->
                    bundle.putByteArray(SALES_INFO, MessageNano.toByteArray(salesInfo))
                }
                bundle.putBoolean(CAN_BE_EDIT, mCanBeEdit)
            }
        }
        transaction.replace(IdRes.fragment_container, mCurrFragment!!)
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Any throwable from the fragment's handling is logged and swallowed.
            mCurrFragment?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Throwable) {
            Logger.error(TAG, "onActivityResult() Exception. ", e)
        }
    }
}

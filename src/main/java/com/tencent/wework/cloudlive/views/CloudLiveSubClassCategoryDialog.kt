/*
 * Shows a transparent floating list of two live categories, lets the user pick one and reports the
 * pick back to the caller. start() puts the current selection id and a wrapped callback into the
 * launch intent. initData reads both back, and initView builds the list around that id and wires
 * each pick to the callback before closing. The close button ends the screen without calling the
 * callback.
 */
package com.tencent.wework.cloudlive.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.cloudlive.model.LiveCategoryType
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import unnamed.ActivityCallback
import unnamed.CallbackHolder
import unnamed.DrawableRes5
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.LiveCategoryAdapter
import unnamed.SpaceItemDecoration2

class CloudLiveSubClassCategoryDialog : CommonFloatActivity() {
    
    /**
     * Callback read back from the launch intent. It stays null when the intent carried none, and
     * then a pick only closes the screen.
     */
    private var intentCallback: ActivityCallback? = null
    
    /**
     * Id shown as selected in the list. It is -1 when the intent has no selection extra.
     */
    private var currentSelectionId: Int = -1
    
    override fun getDecorationLayoutId(): Int = LayoutRes5.cloud_live_category_dialog
    
    override fun isTransparentStyle(): Boolean = true
    
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        
        intent?.apply {
            currentSelectionId = getIntExtra(EXTRA_KEY_SELECTION_ID, -1)
        }
        
        intentCallback = PendingMethod.getCallback(intent, EXTRA_KEY_INTENT_CALLBACK)
    }
    
    override fun initView() {
        super.initView()
        findViewById<BaseLinearLayout>(IdRes3.liveUsedHintLayout).visibility = View.GONE
        findViewById<TextView>(IdRes3.closeTextView).setOnClickListener {
            finish()
        }
        
        // The adapter takes currentSelectionId at this point, so initData must have run first.
        // Otherwise the adapter sees the default -1.
        val adapter = LiveCategoryAdapter(currentSelectionId)
        adapter.setCategories(ArrayList<LiveCategoryType>().apply {
            add(LiveCategoryType.BIG_CLASS_LIVE)
            add(LiveCategoryType.SMALL_CLASS_LIVE)
        })
        // The callback receives a two-element array holding the picked id and value. The screen
        // closes right after, even when no callback is set.
        adapter.onSelectionChanged = { newSelectedId, newSelectedValue ->
            intentCallback?.onCallback(this@CloudLiveSubClassCategoryDialog, arrayOf(newSelectedId, newSelectedValue))
            finish()
        }
        
        findViewById<RecyclerView>(IdRes3.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@CloudLiveSubClassCategoryDialog)
            this.adapter = adapter
            
            SpaceItemDecoration2(this@CloudLiveSubClassCategoryDialog, LinearLayoutManager.VERTICAL).apply {
                setDrawable(WwUtil.getDrawable(DrawableRes5.list_divider))
                addItemDecoration(this)
            }
        }
    }

    companion object {
        private const val EXTRA_KEY_SELECTION_ID = "extra_key_selection_id"
        private const val EXTRA_KEY_INTENT_CALLBACK = "extra_key_intent_callback"
        
        /**
         * pageId becomes the selection extra. The callback is wrapped by CallbackHolder before
         * going into the intent, and initData reads it back under the same key through
         * PendingMethod.
         */
        fun start(context: Context, pageId: Int, callback: ActivityCallback) {
            Intent(context, CloudLiveSubClassCategoryDialog::class.java).apply {
                putExtra(EXTRA_KEY_SELECTION_ID, pageId)
                putExtra(EXTRA_KEY_INTENT_CALLBACK, CallbackHolder.wrap(callback))
                WwUtil.startActivity(context, this)
            }
        }
        
        const val TAG = "CloudLiveSubClassCategoryDialog"
    }
}

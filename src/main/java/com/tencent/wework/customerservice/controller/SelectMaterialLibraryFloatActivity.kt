/*
 * Hosts a material-picking fragment in a floating window and passes the picked item back to a
 * callback supplied by the caller. A caller builds the launch intent with createIntent, which
 * serializes the callback into the "intentcallback" extra. onCreate reads that callback back
 * through PendingMethod, puts a CreateMassMsgAndChooseMaterialActivity fragment into the container
 * and gives it a local callback. When the fragment reports a result, the activity finishes and
 * forwards the item to the stored callback. The close button only finishes, so nothing is
 * forwarded.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.statistics.SS
import unnamed.CallbackSerializer
import unnamed.IdRes6
import unnamed.Logger5
import unnamed.MaterialSetItemData
import unnamed.ResourceIds13
import unnamed.ResultCallback6

class SelectMaterialLibraryFloatActivity : CommonFloatActivity() {
    
    private var curFragment: Fragment? = null
    /**
     * Restored in onCreate with a safe cast, so it stays null when the extra is missing or holds
     * another type, and results are then dropped.
     */
    private var mIntentCallback: ResultCallback6<MaterialSetItemData>? = null

    override fun getDecorationLayoutId(): Int {
        return ResourceIds13.select_material_library_float_layout
    }

    override fun bindView() {
        super.bindView()
        initCloseButton()
    }
    
    /**
     * 关闭按钮
     */
    fun initCloseButton() {
        // The activity itself is the listener, so taps arrive in onClick below.
        findViewById<ImageView>(IdRes6.close_button).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            IdRes6.close_button -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the extra name that createIntent writes.
        mIntentCallback = PendingMethod.get(getIntent(), "intentcallback") as? ResultCallback6<MaterialSetItemData>

        val fragmentClass = intent.getStringExtra(KEY_FRAGMENT_CLASS)
        val fragment = CreateMassMsgAndChooseMaterialActivity()
        supportFragmentManager.beginTransaction().run {
            replace(IdRes6.fragment_container, fragment)
            commit()
        }
        Logger5.log("BaseContentActivity", "start ${fragment.javaClass.name}")
        
        val callback: ResultCallback6<MaterialSetItemData> = object : ResultCallback6<MaterialSetItemData> {
            override fun onResult(materialSetItemData: MaterialSetItemData?) {
                // finish runs before forwarding, so the window closes even when there is no caller
                // callback; a null item is forwarded unchanged.
                finish()
                mIntentCallback?.onResult(materialSetItemData)
            }
        }
        fragment.setCallback(callback)

        curFragment = fragment
        // Reports a statistics event every time onCreate runs, including re-creation.
        SS.report(79506171, "choose_cont_exp", 1)
    }
    
    companion object {
        const val KEY_FRAGMENT_CLASS = "fragment_class"

        @JvmStatic
        fun createIntent(context: Context, callback: ResultCallback6<MaterialSetItemData>): Intent {
            val intent = Intent().apply {
                setClass(context, SelectMaterialLibraryFloatActivity::class.java)
            }
            // The callback is serialized instead of being put in the intent directly; onCreate
            // reads it back under the same key.
            intent.putExtra("intentcallback", CallbackSerializer.serialize(callback))
            return intent
        }
    }
}

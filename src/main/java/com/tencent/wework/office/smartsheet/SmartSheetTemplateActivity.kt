/*
 * Hosts a smart sheet template list page inside this activity. start launches it with
 * CommonDataListFragment as the hosted fragment, naming SmartSheetTemplateViewModel under
 * "key_vm_name" and attaching the optional param under PARAMS_KEY. When the activity initialises,
 * the param is rebuilt from the launching intent and its onPageEnter hook runs.
 */
package com.tencent.wework.office.smartsheet

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.api.SmartSheetTemplateParam
import unnamed.ItemHolder

class SmartSheetTemplateActivity : BaseContentActivity() {


    companion object {

        const val TAG = "SmartSheetTemplateActivity"
        const val PARAMS_KEY = "data"

        /**
         * A null param is still put as an extra; in that case param may stay null after initData.
         */
        fun start(context: Context, param: SmartSheetTemplateParam? = null) {
            startFragment(context, CommonDataListFragment::class.java.name) {
                putExtra("key_vm_name", SmartSheetTemplateViewModel::class.java.name)
                putExtra(PARAMS_KEY, param)
            }
        }

        // Builds an intent that hosts the given fragment class in this activity
        @JvmStatic
        fun obtainIntent(context: Context, fragmentClass: String, init: Intent.() -> Any? = {}): Intent {
            val intent = Intent(context, SmartSheetTemplateActivity::class.java)
            intent.putExtra("fragment_class", fragmentClass)
            // The init block runs after "fragment_class" is set, so callers can add extras, or
            // overwrite that key.
            intent.init()
            return intent
        }

        @JvmStatic
        fun startFragment(context: Context, fragmentClass: String, init: Intent.() -> Any? = {}) {
            WwUtil.startActivity(context, obtainIntent(context, fragmentClass, init))
        }

    }

    /**
     * Readable from outside but only assigned in initData; null until then, or if the intent holds
     * no param.
     */
    var param: SmartSheetTemplateParam? = null
        private set

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Runs after super.initData, so base initialisation completes before the param is read and
        // onPageEnter fires.
        param = SmartSheetTemplateParam.fromIntent(intent)
        param?.onPageEnter()
    }

    override fun onTPFEvent(lq: ItemHolder) {
        super.onTPFEvent(lq)
    }
}

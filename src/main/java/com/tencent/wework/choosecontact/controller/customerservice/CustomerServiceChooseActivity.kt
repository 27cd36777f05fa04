/*
 * Lets the shared choose-list activity host a customer-service list: the activity supplies its own
 * fragment, and the companion factory builds the launch intent. The intent carries the choose
 * parameters under "extra_key_intent_data_params" and, when a callback is given, that callback
 * wrapped by CallbackHolder under "extra_key_intent_callback".
 */
package com.tencent.wework.choosecontact.controller.customerservice

import android.content.Context
import android.content.Intent
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.controller.CommonChooseLIstSuperFragment
import com.tencent.wework.choosecontact.controller.CommonChooseListActivity
import unnamed.CallbackHolder
import unnamed.ChooseListPresenter
import unnamed.CommonChooseCallback

class CustomerServiceChooseActivity : CommonChooseListActivity() {

    /**
     * Hook overridden from CommonChooseListActivity; each call returns a new
     * CustomerServiceChooseFragment.
     */
    override fun createChooseListFragment(): CommonChooseLIstSuperFragment<*, out ChooseListPresenter<*>> {
        return CustomerServiceChooseFragment()
    }

    companion object {
        fun createIntent(
            context: Context?,
            params: CommonChooseParams?,
            callback: CommonChooseCallback<*>?
        ): Intent? {
            return Intent(context, CustomerServiceChooseActivity::class.java).apply {
                putExtra("extra_key_intent_data_params", params)
                // With a null callback the intent gets no callback extra at all, not a null one.
                callback?.let {
                    putExtra("extra_key_intent_callback", CallbackHolder.wrap(it))
                }
            }
        }
    }
}

/*
 * Makes the weakly held item's content view VISIBLE through the runnable's lambda; a collected
 * item or a missing content view does nothing.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.view.View
import unnamed.ViewConfigData

class ContactDetailBaseViewModelSetVisibilityLambda(val runnable:ContactDetailBaseViewModelPostRunnable):(ViewConfigData<View>)->Unit
{
    override fun invoke(config: ViewConfigData<View>)
    {
        runnable.lambda.weakRef?.get()?.contentView?.setVisibility(View.VISIBLE)
    }

}

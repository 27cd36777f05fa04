/*
 * Posts a runnable to the given view's message queue, which later makes the weakly held item's
 * content view visible.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.view.View
import java.lang.ref.WeakReference
import unnamed.ListItem5

class ContactDetailBaseViewModelPostLambda(val weakRef:WeakReference<ListItem5>?):(View)->Unit
{
    override fun invoke(view: View)
    {
        view.post(ContactDetailBaseViewModelPostRunnable(this))
    }

}

/*
 * Runs from the view's queue and applies the visibility update only if the weakly referenced item
 * and its content view still exist.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import unnamed.update

class ContactDetailBaseViewModelPostRunnable(val lambda:ContactDetailBaseViewModelPostLambda):Runnable
{
    override fun run()
    {
        lambda.weakRef?.get()?.contentView?.update(ContactDetailBaseViewModelSetVisibilityLambda(this))
    }

}

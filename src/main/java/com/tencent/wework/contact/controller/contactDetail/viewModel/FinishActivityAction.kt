/*
 * Finishes the activity behind a RecyclerView's context, first logging whether that context is an
 * Activity.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import unnamed.Logger

object FinishActivityAction:(RecyclerView)->Unit
{
    override fun invoke(recyclerView: RecyclerView)
    {
        Logger.h("ContactDetailBaseViewModel","finish activity ",recyclerView.context is Activity)
        // as? yields null for a non-Activity context, so finish is skipped.
        val activity = recyclerView.context as? Activity
        activity?.finish()
    }

}

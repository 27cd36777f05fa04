/*
 * Sets result code 1 on whichever activity WwUtil reports as topmost; the passed RecyclerView
 * plays no part.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil

object CloseWithResultAction:(RecyclerView)->Unit
{
    override fun invoke(recyclerView: RecyclerView)
    {
        WwUtil.getTopActivity().setResult(1)
    }

}

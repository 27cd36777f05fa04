/*
 * Declares a list fragment on EasyListFragment that pairs an Externalpay.OperUserMerchantInfoReq
 * request type with an OperUserMerchantListInfo result type. It also registers itself as a
 * listener for top bar button clicks, so the base list machinery and the top bar both call into
 * the overrides below.
 */
package com.tencent.wework.customerservice.controller

import android.view.View
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Externalpay
import unnamed.BaseCell
import unnamed.OperUserMerchantListInfo

/**
 * 选择当前外部收款账号
 */
class ChooseCurrentExternalCollectionAccountFragment : EasyListFragment<Externalpay.OperUserMerchantInfoReq, OperUserMerchantListInfo>(), TopBarView.OnButtonClickListener {

    override fun createCells(
        data: OperUserMerchantListInfo,
        append: Boolean
    ): List<BaseCell<out Any>> {
        TODO("Not yet implemented")
    }

    override fun refreshParam(): Externalpay.OperUserMerchantInfoReq {
        TODO("Not yet implemented")
    }

    override fun initViewModel(): EasyViewModel<Externalpay.OperUserMerchantInfoReq, OperUserMerchantListInfo> {
        TODO("Not yet implemented")
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        TODO("Not yet implemented")
    }
}

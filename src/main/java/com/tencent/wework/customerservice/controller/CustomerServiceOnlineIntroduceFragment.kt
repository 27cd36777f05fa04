/*
 * Shows a fixed introduction page for online customer service, opened from the info button of the
 * online screen. ktInitView sets up a top bar with only a back button and fills the description
 * view with a title string and a content string. Tapping back (item 1) finishes the hosting
 * activity.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonDescriptionView
import com.tencent.wework.common.views.TopBarView
import unnamed.BaseStringUtil
import unnamed.ResDrawable
import unnamed.ResId
import unnamed.ResLayout
import unnamed.ResString

class CustomerServiceOnlineIntroduceFragment : SuperFragment(), TopBarView.OnButtonClickListener {

    companion object {
        fun startFragment(context: Context) {
            BaseContentActivity.startFragment(context, CustomerServiceOnlineIntroduceFragment::class.java.name, { })
        }
    }

    override fun initLayout(inflater: LayoutInflater): View {
        val view = inflater.inflate(ResLayout.customer_service_online_introduce_layout, null)
        return view
    }


    private fun initTopBar() {
        val top = view?.findViewById<TopBarView>(ResId.topBarView)
        if (top != null) {
            // Only the back item is configured, so item 1 is the only id onTopBarViewButtonClicked
            // needs to handle.
            top.setButton(1, ResDrawable.topBarBack, 0)
            top.setOnButtonClickedListener(this)
        }
    }

    override fun ktInitView() {
        super.ktInitView()

        initTopBar()

        view?.findViewById<CommonDescriptionView>(ResId.descriptionView)?.apply {
            setTitle(WwUtil.getString(ResString.onlineIntroduceTitle))
            setContent(BaseStringUtil.getString(ResString.onlineIntroduceContent))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTopBarViewButtonClicked(aButton: View?, aItem: Int) {
        when(aItem) {
            1 -> {
                activity?.finish()

            }
        }
    }
}

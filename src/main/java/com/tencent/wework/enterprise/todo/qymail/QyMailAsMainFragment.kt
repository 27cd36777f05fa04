/*
 * Shows a list screen built from the special-password list response, with an entry view that opens
 * QyMailSpecialPwdFragment. initView hides that entry and makes a click on it launch the password
 * screen with request code 100. createCells turns each response into a SpecialPwdItem cell and a
 * HelpEntryItem cell, and shows the entry only when the response has items. When the launched
 * screen returns, onActivityResult matches code 100 and calls onDataRefresh, which uses
 * refreshParam to build a new request.
 */
package com.tencent.wework.enterprise.todo.qymail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetQYTKSpecialPwdListReq
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetQYTKSpecialPwdListRsp
import unnamed.BaseCell
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.HelpEntryItem
import unnamed.LayoutIds
import unnamed.SpecialPwdListViewModel as QyMailAsMainViewModel
import unnamed.SpecialPwdItem
import unnamed.ViewIds
import unnamed.setVisible
import unnamed.setVisibleOrGone

class QyMailAsMainFragment : EasyListFragment<GetQYTKSpecialPwdListReq, GetQYTKSpecialPwdListRsp>() {
    /**
     * Builds two cells per response, in this order, whatever the response holds. Afterwards the
     * entry visibility follows the item count: 3 items make it visible, 0 items make it gone.
     */
    override fun createCells(item: GetQYTKSpecialPwdListRsp, isRefresh: Boolean): List<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()
        item?.let {
            // The lambda lets the SpecialPwdItem cell reveal the entry itself, separately from the
            // item-count check below.
            cells.add(SpecialPwdItem(it) { requireView().findViewById<AlphaTextView>(ViewIds.specialPwdEntry).setVisible() })
            cells.add(HelpEntryItem(context!!, it))
            requireView().findViewById<AlphaTextView>(ViewIds.specialPwdEntry).setVisibleOrGone(item.items.isNotEmpty())
        }
        return cells
    }

    /**
     * Each refresh sends a newly constructed request with default fields.
     */
    override fun refreshParam(): GetQYTKSpecialPwdListReq = GetQYTKSpecialPwdListReq()

    override fun initTopBar(topBarView: TopBarView) {
        (activity as? SuperActivity)?.adjustSystemStatusBar(null, WwUtil.getColor(ColorIds.pageBackground), true)
        topBarView.setBarStyle(3)
        topBarView.setButton(1, DrawableIds.backIcon, 0)
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(clickedView: View?, clickedButton: Int) {
                when (clickedButton) {
                    // Button 1 is the back icon set above, and it closes the hosting activity.
                    1 -> {
                        activity?.finish()
                    }
                }
            }
        })
    }

    override fun initView(view: View) {
        super.initView(view)
        requireView().findViewById<AlphaTextView>(ViewIds.specialPwdEntry).setOnClickListener {
            // Request code 100 must match the case in onActivityResult. Otherwise, returning from
            // the password screen does not refresh this list.
            QyMailSpecialPwdFragment.Launcher.start(activity!!, 100)
        }
        // The entry stays gone until createCells receives a response with items.
        requireView().findViewById<AlphaTextView>(ViewIds.specialPwdEntry).setVisibleOrGone(false)
    }

    override fun initViewModel(): EasyViewModel<GetQYTKSpecialPwdListReq, GetQYTKSpecialPwdListRsp> {
        // The view model is scoped to this fragment through ViewModelProviders, so the same
        // instance is kept across configuration changes. The cast assumes SpecialPwdListViewModel
        // is an EasyViewModel of these request and response types.
        return ViewModelProviders.of(this).get(QyMailAsMainViewModel::class.java) as EasyViewModel<GetQYTKSpecialPwdListReq, GetQYTKSpecialPwdListRsp>
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are not checked, so any return with code 100 refreshes the list.
        when (requestCode) {
            100 -> {
                onDataRefresh()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        return inflater.inflate(LayoutIds.qyMailAsMain, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

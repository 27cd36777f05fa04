/*
 * Lists special-password records from the same request type the main QY mail screen uses, with one
 * record cell per item and an optional shortcut-configuration cell. Launcher.start opens it for a
 * result, so the caller can use the request code to refresh itself on return. It registers for the
 * "QY_MAIL_PWD" event topic in initData, unregisters in onDestroyView, and reloads when message
 * code 100 arrives on that topic. Its view model is a lazily built SpecialPwdListViewModel held by
 * the fragment, not one obtained from ViewModelProviders.
 */
package com.tencent.wework.enterprise.todo.qymail

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.qymail.cells.QyMailAsRecordItemCell
import com.tencent.wework.enterprise.todo.qymail.cells.QyMailShortCutConfigAuthCodeCell
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetQYTKSpecialPwdListReq
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetQYTKSpecialPwdListRsp
import unnamed.BaseCell
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.ShortCutConfigGuide
import unnamed.SpecialPwdListViewModel
import unnamed.StringIds
import unnamed.TPFEventListener

class QyMailSpecialPwdFragment : EasyListFragment<GetQYTKSpecialPwdListReq, GetQYTKSpecialPwdListRsp>(),
    TPFEventListener {

    /**
     * Adds one QyMailAsRecordItemCell per item in response order. The shortcut cell is considered
     * only when there is exactly one item and the guide remark flag is set. One item with an empty
     * remark gives two cells, and one item with a non-empty remark gives one cell and clears the
     * flag. Two items give two cells and no guide, and a null or empty items list gives no cells.
     */
    override fun createCells(item: GetQYTKSpecialPwdListRsp, isRefresh: Boolean): List<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()
        item?.let { pb ->
            pb.items?.let {
                if (it.isNotEmpty()) {
                    it.forEach { cells.add(QyMailAsRecordItemCell(it)) }
                    if (pb.items.size == 1 && ShortCutConfigGuide.isShortCutRemarkShown()) {
                        pb.items.last().remark.let {
                            if (it.isNotEmpty()) {
                                // With a non-empty remark only the record cell is kept, and the
                                // guide flag is cleared instead of adding a guide cell.
                                ShortCutConfigGuide.clearShortCutRemark()
                            } else {
                                val specialPwdItem: CalendarCgi.QYTKSpecialPwdItem = pb.items.last()
                                cells.add(QyMailShortCutConfigAuthCodeCell(specialPwdItem))
                            }
                        }
                    }
                }
            }
        }
        return cells
    }

    override fun refreshParam() = GetQYTKSpecialPwdListReq()

    /**
     * The same array is spread into both register and unregister, so both calls cover the same
     * topics.
     */
    val topics: Array<out String> = arrayOf("QY_MAIL_PWD")

    override fun initData() {
        super.initData()
        // This registration is paired with the unregistration in onDestroyView.
        WwUtil.getEventCenter().register(this, *topics)
    }

    override fun initTopBar(topBarView: TopBarView) {
        (activity as? SuperActivity)?.adjustSystemStatusBar(null, WwUtil.getColor(ColorIds.pageBackground), true)
        topBarView.setBarStyle(3)
        topBarView.setButton(1, DrawableIds.backIcon, 0)
        // Button 2 gets a text label, but the listener below reacts only to button 1.
        topBarView.setButton(2, 0, WwUtil.getString(StringIds.specialPwdTopBarText))

        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(clickedView: View?, clickedButton: Int) {
                when (clickedButton) {
                    1 -> {
                        activity?.finish()
                    }
                }
            }
        })
    }

    override fun initView(view: View) {
        super.initView(view)
        // Sets the background and description of the cell used when the list is empty.
        emptyCell.updateConfig {
            it.setBackgroundColor(WwUtil.getColor(ColorIds.pageBackground))
            it.setDescText(WwUtil.getString(StringIds.specialPwdEmptyText))
        }
    }

    override fun initViewModel(): EasyViewModel<GetQYTKSpecialPwdListReq, GetQYTKSpecialPwdListRsp> {
        // Returns the same instance on every call, created on first access.
        return currentViewModel
    }

    override fun onDestroyView() {
        WwUtil.getEventCenter().unregister(this, *topics)
        super.onDestroyView()
    }

    companion object Launcher {

        fun start(activity: Activity, requestCode: Int) {
            val it = Intent(activity, BaseContentActivity::class.java)

            it.putExtra(
                "fragment_class",
                QyMailSpecialPwdFragment::class.java.name
            )
            // Starting for a result gives the caller onActivityResult with this requestCode.
            // QyMailAsMainFragment passes 100 and refreshes when that code comes back.
            activity.startActivityForResult(it, requestCode)
        }
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        when (topic) {
            "QY_MAIL_PWD" -> {
                // Only code 100 reloads the list, and other codes on this topic are ignored.
                when (msgCode) {
                    100 -> {
                        onDataRefresh()
                    }

                }
            }
            else -> {}
        }
    }

    /**
     * This empty override replaces the base implementation, so nothing runs here.
     */
    override fun scrollToStartProcess(scrollToStart: Boolean, loadMoreDirection: LoadMoreDirection) {}

    /**
     * This property has no backing field, and each read goes through viewModelLazy. Because of
     * that, the declaration order relative to viewModelLazy does not matter.
     */
    private val currentViewModel: SpecialPwdListViewModel
        get() = viewModelLazy.value

    /**
     * Plain construction, not through ViewModelProviders, ties the instance to this fragment
     * object.
     */
    private val viewModelLazy = lazy {
        SpecialPwdListViewModel()
    }
}

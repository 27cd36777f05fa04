/*
 * Shows the corp's cached finder accounts as a single-choice list and marks the account passed in
 * the fragment arguments. `onDataRefresh` builds one cell per cached finder, and
 * `bindItemClickListener` gives each cell its click handler. When the corp config is editable, a
 * click moves the check mark to that cell, hands the choice back to the host activity as a
 * serialized `AccountWxFinder`, and closes the page. When the config is not editable, a tip cell
 * is appended to the list and clicks do nothing. `onLoadMore` is empty, so scrolling never loads
 * more items.
 */
package com.tencent.wework.setting.controller

import android.app.Activity
import android.content.Intent
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.logic.TeamService
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.foundation.model.pb.Team
import unnamed.ConfigManager2
import unnamed.Logger
import unnamed.NotEditableTipCell
import unnamed.StringRes
import unnamed.StringUtils
import unnamed.TopBarViewUtils

class WxfinderSettingFragment : CommonListFragment() {

    private var selectedFinder: Common.AccountWxFinder? = null

    override fun onDataRefresh() {
        // A missing argument and any parse exception both leave `selectedFinder` null, so no cell
        // starts selected.
        selectedFinder = arguments?.run {
            try {
                Common.AccountWxFinder.parseFrom(getByteArray("key_wxfinder_info"))
            } catch (e: Exception) {
                null
            }
        }
        val cells = ArrayList<WxfinderSettingCell>()
        val finders = TeamService.getService().GetCachedCorpWxFinderList().finderList
        for (finder in finders) {
            // Matches on `finderIntid` only. When `selectedFinder` is null, the left side is null
            // and never equals a finder's id.
            val selected = selectedFinder?.finderIntid == finder.finderIntid
            Logger.d(TAG, "finderList item ", StringUtils.bytesToUtf8(finder.nickName), finder.finderId)
            cells.add(WxfinderSettingCell(finder, selected).apply { bindItemClickListener(this) })
        }

        // `updateCells` replaces the whole list first, so the tip cell added next always ends up
        // last.
        adapter.updateCells(cells)

        // An extra cell is shown when the setting can't be edited
        if (!isCorpConfigEditable2) {
            adapter.addCell(NotEditableTipCell())
        }
    }

    /**
     * This is read on every access, so the click handler checks the config as it is at click time
     * rather than at refresh time.
     */
    private val isCorpConfigEditable2: Boolean
        get() = ConfigManager2.getInstance().isCorpConfigEditable(16)

    private fun bindItemClickListener(cell: WxfinderSettingCell) {
        cell.onItemClickListener = {
            // The selection only changes when the setting is editable
            if (isCorpConfigEditable2) {
                // If the cell has no adapter, the check marks are not redrawn, but the selection
                // is still saved below.
                cell.adapter?.run {
                    (cells ?: emptyList()).filterIsInstance<WxfinderSettingCell>().forEach {
                        // `filterIsInstance` skips the tip cell. Every finder cell whose id equals
                        // the clicked id is marked, and all others are cleared.
                        it.selected = it.data.finderIntid == cell.data.finderIntid
                    }
                    notifyDataSetChanged()
                }
                saveSelectedFinder(cell.data)
            }
        }
    }

    /**
     * Only the nickname, `finderIntid` and image are copied into the result. The result is set
     * only while the fragment is attached to an activity, but `onBackClick` runs either way.
     */
    private fun saveSelectedFinder(data: Team.CorpWxFinder) {
        val result = Common.AccountWxFinder()
        result.nickName = data.nickName
        result.finderIntid = data.finderIntid
        result.image = data.image

        activity?.run {
            val resultIntent = Intent()
            resultIntent.putExtra("video_account_select_result_account_wxfinder", MessageNano.toByteArray(result))
            setResult(Activity.RESULT_OK, resultIntent)
        }

        onBackClick()
    }

    override fun initTopBar(topBarView: TopBarView) {
        val title: String = getString(StringRes.wxfinder_setting_title)
        // Only button 1, the back button, closes the page.
        TopBarViewUtils.setBackIconWithTitle(topBarView, title) { _, i ->
            if (i == 1) {
                onBackClick()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
    }

    companion object {
        private const val TAG = "WxfinderSettingFragment"
    }
}

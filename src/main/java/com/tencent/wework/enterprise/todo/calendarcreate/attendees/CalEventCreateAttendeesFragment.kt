/*
 * Shows the attendee list of a calendar event being created and lets the user remove attendees
 * before confirming. Parameters come from the "data" argument, and `params.vids` is the shared
 * state. It seeds the load request, and each row click removes that user from the loaded list, the
 * adapter and `vids`, then updates the title count. Confirm hands `vids` to the stored callback
 * and closes the activity. Back closes it without calling the callback.
 */
package com.tencent.wework.enterprise.todo.calendarcreate.attendees

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.weworklocal.foundation.model.User
import unnamed.AttendeesRequest
import unnamed.BaseCell
import unnamed.CalEventAttendeeCell
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.StringIds
import unnamed.ThemeAttrs
import unnamed.UserListViewModel

class CalEventCreateAttendeesFragment : EasyListFragment<AttendeesRequest, List<User>>(), TopBarView.OnButtonClickListener {

  private val params by lazy {
    // With no argument there is no callback and the id list is empty, so confirm only closes the
    // screen.
    arguments?.getParcelable<CalEventCreateAttendeesParams>("data") ?: CalEventCreateAttendeesParams(null, mutableListOf())
  }

  override fun createCells(data: List<User>, isFirstPage: Boolean): List<BaseCell<*>> {
    val cellList = ArrayList<BaseCell<*>>(data.size)
    for (user in data) {
      val cell = CalEventAttendeeCell(user)
      // The list, the adapter and the id list must all be updated together so that the rows, the
      // next request and the confirmed result stay in step.
      cell.clickListener = View.OnClickListener {
        (data as MutableList<User>).remove(user)
        adapter.removeCell(cell)
        // This removes the user's id by value from the shared list. `refreshParam` and the confirm
        // result both read this list.
        params.vids.remove(user.remoteId)
        // The title is rebuilt from the remaining count, so three attendees with one removed shows
        // 2.
        topBarView.setButton(2, -1, WwUtil.getFormattedString(StringIds.attendees_count_title, params.vids.size))
      }
      cellList.add(cell)
    }
    return cellList
  }

  override fun refreshParam(): AttendeesRequest {
    // The request is built from the live id list, so a refresh after removals asks only for the
    // remaining users.
    return AttendeesRequest(params.vids)
  }

  override fun initView(view: View) {
    super.initView(view)

    val color = WwUtil.getAttrColor(activity, ThemeAttrs.top_bar_bg_color)
    (activity as SuperActivity).adjustSystemStatusBar(null, color, true)

    topBarView.setButton(1, WwUtil.getTintedDrawable(DrawableIds.icon_back, WwUtil.getAttrColor(activity, ThemeAttrs.top_bar_icon_color)), "", "", 0)
    topBarView.setButton(8, -1, WwUtil.getString(StringIds.confirm))
    topBarView.setBackgroundColor(color)
    topBarView.setTitleColor(WwUtil.getColor(ColorIds.top_bar_title_color))
    topBarView.setLeftButtonBackground(DrawableIds.top_bar_button_bg)
    topBarView.setRightButtonBackground(DrawableIds.top_bar_button_bg)
    // The first title count comes from the ids passed in, before any users load.
    topBarView.setButton(2, -1, WwUtil.getFormattedString(StringIds.attendees_count_title, params.vids.size))
    topBarView.setOnButtonClickedListener(this)
  }

  override fun initViewModel(): EasyViewModel<AttendeesRequest, List<User>> {
    return ViewModelProvider(this).get(UserListViewModel::class.java) as EasyViewModel<AttendeesRequest, List<User>>
  }

  override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
    when (buttonID) {
      1 -> {
        activity?.finish()
      }
      8 -> {
        if (activity == null) {
          return
        }

        // The callback receives an array holding the one id list. When no callback was passed,
        // nothing is delivered and the screen still closes.
        params.callback?.getResultCallback()?.onCallback(activity, arrayOf(params.vids))
        activity?.finish()
      }
    }
  }
}

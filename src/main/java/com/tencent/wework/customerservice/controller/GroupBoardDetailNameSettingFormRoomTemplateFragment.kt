/*
 * The screen shows the room-template version of the group name setting form, built on the shared
 * view model and callback from its parent form. Tapping the selection row gives the callback a
 * listener that opens template selection with the current template. Two view-model observers keep
 * the title, label and arrow in step with the chosen template and with whether selection is
 * enabled. They also forward the template's room name and a select-all flag to the callback. When
 * no template is chosen, buildPlugInfo sends an empty plug info instead of the parent's.
 */
package com.tencent.wework.customerservice.controller

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.customerservice.template.RoomTemplateLauncher
import com.tencent.wework.foundation.model.pb.ConversationTemplate
import com.tencent.wework.foundation.model.pb.WwCustomer
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.IdRes6
import unnamed.NullSafeObserver
import unnamed.OnRemoteEventListener
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ViewUtil
import unnamed.getRoomName
import unnamed.getTemplateName

class GroupBoardDetailNameSettingFormRoomTemplateFragment : GroupBoardDetailNameSettingFormFragment() {

  override fun baseContentLayout(): Int {
    return ResourceIds13.group_board_detail_name_setting_form_room_template_fragment
  }

  override fun ktInitView() {
    // Nothing happens when the fragment has no activity or no callback. The listener is given the
    // template held at tap time, so a later change of template does not reach a listener already
    // handed over.
    requireView().findViewById<BaseLinearLayout>(IdRes6.view_selection).setOnClickListener { view ->
      val activity = this@GroupBoardDetailNameSettingFormRoomTemplateFragment.getActivity()
      if (activity != null) {
        val callback = this@GroupBoardDetailNameSettingFormRoomTemplateFragment.getCallback()
        if (callback != null) {
          callback.onTagChanged(RoomTemplateSelectedCallback(activity, this@GroupBoardDetailNameSettingFormRoomTemplateFragment.getViewModel().getRoomTemplate().getValue()))
        }
      }
    }
    // Each emission rewrites the title from the view model's room template, not from the emitted
    // argument. If a callback is set, it also passes the template's room name on as the new search
    // key.
    this.getViewModel().getRoomTemplate().observe(this, object : NullSafeObserver<ConversationTemplate.RoomTemplate?> {
      override fun onNext(roomTemplate: ConversationTemplate.RoomTemplate?) {
        val textView = this@GroupBoardDetailNameSettingFormRoomTemplateFragment.requireView().findViewById<TextView>(IdRes6.view_selection_title)
        textView.setText(getTemplateName(this@GroupBoardDetailNameSettingFormRoomTemplateFragment.getViewModel().getRoomTemplate()))
        val callback = this@GroupBoardDetailNameSettingFormRoomTemplateFragment.getCallback()
        if (callback != null) {
          val roomName = getRoomName(this@GroupBoardDetailNameSettingFormRoomTemplateFragment.getViewModel().getRoomTemplate())
          callback.onSearchKeyChanged(roomName)
        }
      }
    })
    this.getViewModel().getSelectionEnabled().observe(this, object : NullSafeObserver<Boolean> {
      override fun onNext(selectionEnabled: Boolean) {
        this@GroupBoardDetailNameSettingFormRoomTemplateFragment.applySelection(selectionEnabled)
      }
    })
    // This runs after both observers are registered, so it is set again on every ktInitView call.
    this.getViewModel().getSelectedType().setValue(2)
  }

  /**
   * Enabled and disabled states differ only in label text, label colour, and whether the title and
   * arrow are shown. Either way the callback gets onSelectAllChanged(true).
   */
  private fun applySelection(selectionEnabled: Boolean) {
    if (selectionEnabled) {
      this.requireView().findViewById<TextView>(IdRes6.view_selection_label).setTextColor(WwUtil.getColor(ColorRes9.selection_enabled_text))
      val textView = this.requireView().findViewById<TextView>(IdRes6.view_selection_label)
      textView.setText(BaseStringUtil.getString(StringRes8.selection_enabled_label))
    } else {
      val textView2 = this.requireView().findViewById<TextView>(IdRes6.view_selection_label)
      textView2.setText(BaseStringUtil.getString(StringRes8.selection_disabled_label))
      this.requireView().findViewById<TextView>(IdRes6.view_selection_label).setTextColor(WwUtil.getColor(ColorRes9.selection_disabled_text))
    }
    ViewUtil.setVisibleOrGone(this.requireView().findViewById<TextView>(IdRes6.view_selection_title), selectionEnabled)
    ViewUtil.setVisibleOrGone(this.requireView().findViewById<ImageView>(IdRes6.view_selection_arrow), selectionEnabled)
    val callback = this.getCallback()
    if (callback != null) {
      callback.onSelectAllChanged(true)
    }
  }

  /**
   * With a template selected, the parent builds the info. Otherwise the result has room type 0 and
   * a zero-length room name byte array.
   */
  override fun buildPlugInfo(): WwCustomer.MiniAppPlugInfo {
    if (this.getViewModel().getRoomTemplate().getValue() != null) {
      return super.buildPlugInfo()
    }
    val miniAppPlugInfo = WwCustomer.MiniAppPlugInfo()
    miniAppPlugInfo.deriveRoomType = 0
    miniAppPlugInfo.bornRoomname = ByteArray(0)
    return miniAppPlugInfo
  }

  /**
   * Forwards the remote event code to RoomTemplateLauncher along with the captured activity and
   * template, passing 1000 as the second argument.
   */
  internal class RoomTemplateSelectedCallback(
      private val activity: FragmentActivity,
      private val template: ConversationTemplate.RoomTemplate?
  ) : OnRemoteEventListener {

    override fun onRemoteEvent(i: Int) {
      RoomTemplateLauncher.launchRoomTemplateSelection(
          activity,
          1000,
          i,
          template
      )
    }
  }

  companion object {

    /**
     * Returns the parent type, so callers can treat it like any other name setting form.
     */
    fun create(): GroupBoardDetailNameSettingFormFragment {
      return GroupBoardDetailNameSettingFormRoomTemplateFragment()
    }
  }
}

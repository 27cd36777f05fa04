/*
 * Handles taps on the robot mute row. Turning it off goes through the fragment's confirmation
 * dialog. Turning it on reports a stat, shows a loading tip and asks the view model to switch
 * right away.
 */
package com.tencent.qqmail.activity.mutemanager

import com.tencent.qqmail.utilities.osslog.WWOssSetting
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import com.tencent.qqmail.utilities.uitableview.UITableView
import unnamed.OssStatHelper
import unnamed.RobotSwitchState

class RobotSwitchClickListener(private val itemView: UITableItemView,
                               tableView: UITableView,
                               private val fragment: SettingMuteManagerFragment,
                               robotSwitchState: RobotSwitchState
              ): UITableView.OnItemClickListener {

  override fun onItemClick(i: Int, item: UITableItemView?) {
     // Only the fragment's robot row reacts, and taps on any other row do nothing.
     if(item == fragment.robotItem) {
         if(itemView.isChecked()) {
             fragment.showCloseDialog();
         } else {
             OssStatHelper.reportItemByClass(WWOssSetting::class.java, WWOssSetting.Setting_page_noreminder_setopen.name)
             fragment.getTips().showLoading("")
             // The row is unchecked in this branch, so this passes true.
             fragment.viewModel.switchRobot(!itemView.isChecked())
         }
     }
 }
}

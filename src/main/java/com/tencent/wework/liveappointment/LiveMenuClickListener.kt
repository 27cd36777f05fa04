/*
 * Opens a "more actions" list with two entries when its view is clicked. Entry 0 launches a
 * login-required web page without its menu. It passes the vid only when the signed-in account owns
 * the live, which is checked against rsp. Entry 1 asks for confirmation, then deletes the replay
 * for the livingid taken from detail. On success it hides the replay view in the detail activity,
 * and on failure it shows the server message.
 */
package com.tencent.wework.liveappointment

import android.content.DialogInterface
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.DialogListItem
import unnamed.IdRes3
import unnamed.StringRes6
import unnamed.ToastUtil2

/**
 * detail and rsp are both live details: detail supplies the livingid for deletion, rsp the owner
 * vid for the link.
 */
class LiveMenuClickListener(
    private val vid: Long,
    private val url: String,
    private val detail: GroupliveCgi.GetLivingDetailRsp,
    private val activity: LiveAppointmentDetailActivity,
    private val rsp: GroupliveCgi.GetLivingDetailRsp
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val items = arrayListOf<DialogListItem>()
        items.add(DialogListItem(WwUtil.getString(StringRes6.open_link), 0))
        items.add(DialogListItem(WwUtil.getString(StringRes6.delete_replay), 1))
        BaseDialogUtil.showListDialog(activity, WwUtil.getString(StringRes6.more_actions), items, object : CustomListDialog.ListItemClickListener {
            override fun onListItemClick(item: DialogListItem) {
                // Indexes match the order the items were added: 0 open link, 1 delete replay.
                when(item.index){
                    0 -> {
                        val params = JsWebLauncher.Params()
                        params.showMenu = false
                        val accountProvider = AccountProvider.get()
                        // When the current account is not the live's owner, the page opens without
                        // any vid.
                        if (accountProvider.getCurrentVid() == rsp.liveConfig.vid) {
                            params.vid = vid.toString()
                        }

                        params.url = url
                        params.needLogin = true
                        val intent = JsWebLauncher.createIntent(activity, params)
                        WwUtil.startActivity(activity, intent)
                    }
                    1 -> {
                        BaseDialogUtil.showMessageDialog(activity, null, WwUtil.getString(StringRes6.delete_replay_confirm),
                            WwUtil.getString(StringRes6.delete_replay), WwUtil.getString(StringRes6.cancel),
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    // Only the positive button sends the delete; the negative
                                    // button just dismisses, and other buttons do nothing.
                                    when(which) {
                                        DialogInterface.BUTTON_POSITIVE -> {
                                            val req = GroupliveCgi.DeleteReplayReq()
                                            req.livingid = detail.liveConfig.livingId
                                            GroupLiveService.getGroupLiveService().DeleteLivePlayback(req, object : GroupLiveService.DeleteLivePlaybackCallback {
                                                override fun onResult(errorCode: Int, errorMsg: String?, rsp: GroupliveCgi.DeleteReplayRsp?) {
                                                    // The replay view is looked up on the activity at
                                                    // result time and hidden only for error code 0.
                                                    if (errorCode == 0) {
                                                        val redPlayBack = activity.findViewById<ConfigurableTextView>(IdRes3.live_relpy)
                                                        redPlayBack.setVisibility(View.GONE);
                                                    } else {
                                                        ToastUtil2.show(errorMsg, 0)
                                                    }
                                                }
                                            })
                                        }
                                        DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                                    }
                                }

                            })
                    }
                }
            }
        })
    }
}

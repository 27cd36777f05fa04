/*
 * Runs the education variant of the cloud live welcome screen by overriding hooks of the parent
 * welcome activity. It inflates its own layout, hides the record view and wires three launch
 * controls. In debug builds these controls open the live room activity directly, and in release
 * builds they go through the inherited openLiveRoom. initTopBar sets the title and a record-list
 * icon in slot 8, then asks for the subscribe list of type 2 and clears that icon when the list
 * comes back empty. Tapping slot 8 opens the record list.
 */
package com.tencent.wework.cloudlive.controller

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.build.BuildConfig
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.AlphaTextView as WeWorkAlphaTextView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.trtc.WorkAppLiveRoomActivity
import com.tencent.wework.trtc.widget.CreateLiveButton
import unnamed.BaseDialogUtil
import unnamed.ItemHolder
import unnamed.Logger

class CloudLiveAppEduWelcomeActivity: CloudLiveAppWelcomeActivity() {

    /**
     * Each control is found with a nullable lookup, so a layout without one is skipped. The action
     * sheet passes -2 to both choices, the create button passes 2 and the home teacher button
     * passes 1.
     */
    fun initCreateLiveButtons() {
        val moreBtn = findViewById<WeWorkAlphaTextView>(R.id.view_more)
        moreBtn?.setOnClickListener {
            val dialogList = CustomDialog.ActionList()
            dialogList.addAction(WwUtil.getString(R.string.create_live_option), Runnable { openLiveRoom(-2) })
            dialogList.addAction(WwUtil.getString(R.string.other_live_option), Runnable { openAppointment(-2) })
            BaseDialogUtil.showSingleChoiceDialog(this, null, dialogList)
        }
        findViewById<CreateLiveButton>(R.id.create_live_button)?.setOnClickListener {
            if (BuildConfig.DEBUG) {
                this.openCreateLiveDebug(2)
            } else {
                openLiveRoom(2)
            }
        }

        val homeTeacherIcon = findViewById<CreateLiveButton>(R.id.home_teacher_button)
        homeTeacherIcon?.setOnClickListener {
            if (BuildConfig.DEBUG) {
                this.openCreateLiveDebug(1)
            } else {
                openLiveRoom(1)
            }
        }
    }

    /**
     * Debug builds open the live room at once, without the video live check of openLiveRoom.
     */
    fun openCreateLiveDebug(index: Int) {
        // Always starts the room with 0 as the second argument and the caller's index as the
        // third.
        WwUtil.startActivity(WorkAppLiveRoomActivity.createStartIntent(this, 0, index))
    }

    /**
     * Sets the content view itself and returns null instead of a view.
     */
    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(R.layout.activity_cloud_live_edu_welcome)
        return null
    }

    override fun initTopBar() {
        super.initTopBar()
        // Slot 8 here is the same id that onTopBarViewButtonClicked maps to the record list.
        this.findViewById<TopBarView>(R.id.top_bar).setButton(2, 0, R.string.cloud_live_edu_title)
        this.findViewById<TopBarView>(R.id.top_bar).setButton(8, R.drawable.icon_record_list, 0)
        val body = GroupliveCgi.GetSubscribeListReq()
        body.listType = 2
        var callback = object : GroupLiveService.IFetchGroupLiveListCallback {
            override fun onResult(errCode: Int, offset: Int, jobId: String?, customData: GroupliveCgi.GetSubscribeListRsp?) {
                Logger.log(TAG, "initView ", errCode, offset, jobId, customData == null)
                // The icon is cleared only when errCode is 0, the response is not null and the
                // list size is exactly 0. For example, an error code, a null list or three entries
                // all leave it showing.
                if (errCode == 0 && customData != null) {
                    customData.subscribeList?.size?.takeIf { it == 0 }?.let {
                        // 如果size 为零不显示
                        findViewById<TopBarView>(R.id.top_bar).setButton(8, 0, 0)
                    }
                }
            }
        }
        // The request is sent after slot 8 is set, so an empty result can clear the icon.
        GroupLiveService.getGroupLiveService()
            .FetchGroupLiveList(
                body,
                callback)
    }

    override fun initView() {
        super.initView()
        initCreateLiveButtons()
        val history = findViewById<WeWorkAlphaTextView>(R.id.view_record)
        // This lookup is not null-checked, so the layout must contain view_record.
        history.visibility = View.GONE
    }

    /**
     * 顶部条按钮点击
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Button ids other than 1 and 8 are ignored.
        when (buttonID) {
            1 -> this.doBack()
            8 -> {
                // 进入回放列表
                WwUtil.startActivity(this, CloudLivingRecordListFragment.createIntent(this))
            }
        }
    }

    override fun onTPFEvent(item: ItemHolder?) {
        super.onTPFEvent(item)
    }

    companion object {
        private const val TAG = "CloudLiveAppEduWelcomeActivity"

        @JvmStatic
        fun obtainIntent(context: Context): Intent {
            // Builds an explicit intent for this activity with no extras.
            val intent = Intent()
            intent.setClass(context, CloudLiveAppEduWelcomeActivity::class.java)
            return intent
        }
    }
}

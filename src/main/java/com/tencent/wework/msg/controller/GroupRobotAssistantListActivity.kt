/*
 * Lists group robots with extra handling for ids in assistantRobot. Detail params for those ids
 * are redirected to an owner or non-owner assistant detail screen and tagged with
 * REQUEST_CODE_ADD. When the current user owns the group, the adapter restyles the action view of
 * those rows as a button. A RESULT_OK from that launch rebuilds and redraws the list.
 */
package com.tencent.wework.msg.controller

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.weworklocal.foundation.model.User
import unnamed.GroupRobotListAdapter
import unnamed.DrawableIds
import unnamed.FeatureSwitch
import unnamed.GroupSettingEngine
import unnamed.StringIds
import unnamed.ViewUtil

class GroupRobotAssistantListActivity : GroupRobotListActivity() {

    companion object {

        const val TAG = "GroupRobotAssistantListActivity"

        const val REQUEST_CODE_ADD = 1024
    }

    /**
     * Robot ids treated as assistants; isConversationEmpty, prepareParam and the owner adapter
     * read it, and filterUsers clears it.
     */
    private val assistantRobot = mutableSetOf<Long>()

    override fun isConversationEmpty(): Boolean {
        return super.isConversationEmpty() && assistantRobot.isEmpty()
    }

    /**
     * Copies the incoming list without filtering, turning null into an empty list.
     */
    override fun filterUsers(list: List<User>?): List<User> {
        var robotList = mutableListOf<User>()

        list?.apply {
            robotList.addAll(this)
        }

        assistantRobot.clear()

        return robotList
    }

    override fun prepareParam(param: GroupRobotDetailActivity.Param?): GroupRobotDetailActivity.Param {
        // A null param or robot id maps to -1L. Ownership compares the group's owner vid with the
        // current vid: the owner gets the creator detail screen, anyone else gets the plain
        // assistant detail screen.
        if (assistantRobot.contains(param?.robotProfile?.robotId ?: -1L)) {

            if ((GroupSettingEngine.getInstance().ownerVid == FeatureSwitch.getCurrentVid())) {
                param?.cls = GroupRobotAssistantCreatorDetailActivity::class.java
            } else {
                param?.cls = GroupRobotAssistantDetailActivity::class.java
            }

            // This request code is how onActivityResult recognises a return from the assistant
            // detail screens.
            param?.requestCode = REQUEST_CODE_ADD
        }

        return super.prepareParam(param)
    }

    override fun initView() {
        super.initView()
    }

    override fun createMemberListAdapter(): GroupRobotListAdapter {
        return if (GroupSettingEngine.getInstance().ownerVid == FeatureSwitch.getCurrentVid()) {
            object : GroupRobotListAdapter(this) {

                override fun bindItem(a1: ViewHolder?, item: IContactItem?) {
                    super.bindItem(a1, item)

                    item?.takeIf { a1 != null }?.apply {

                        // The Boolean returned by setVisibleOrGone gates the styling below, so it
                        // runs only when that result is true, which follows whether the row's id
                        // is in assistantRobot.
                        ViewUtil.setVisibleOrGone(
                                a1?.actionView,
                                assistantRobot.contains(item.itemId)
                        ).takeIf { it }?.apply {

                            a1?.actionView?.text = WwUtil.getString(StringIds.assistant_action_text)
                            a1?.actionView?.setBackgroundResource(DrawableIds.assistant_action_background)
                            a1?.actionView?.setMinWidth(WwUtil.dip2px(56f))
                            a1?.actionView?.setMinHeight(WwUtil.dip2px(35f))
                            a1?.actionView?.textSize = 16f
                            a1?.actionView?.gravity = Gravity.CENTER
                            a1?.actionView?.setTextColor(Color.WHITE)
                        }
                    }
                }
            }
        } else {
            super.createMemberListAdapter()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            REQUEST_CODE_ADD -> {
                // Any other result code for this request leaves the list as it is.
                if (resultCode == RESULT_OK) {
                    buildRobotList()
                    refreshView()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

}

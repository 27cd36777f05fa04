/*
 * Renders one robot row in a sectioned list with the robot's name, a creator or room-count label,
 * an avatar and an add button, and taps open the robot's detail screen. Whether a robot counts as
 * added is read from RobotGuideListFragment.robotProfiles, a shared map keyed by robot id that the
 * add button also writes to. For system-global robots the label is filled later, through
 * updateUsers, then CreatorCorpCallback, then BriefCorpInfoCallback; for the others it shows the
 * room count right away.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.msg.controller.GroupRobotAssistantDetailFroAutoReplyActivity
import com.tencent.wework.msg.controller.GroupRobotDetailActivity
import com.tencent.wework.msg.controller.RobotGuideListFragment
import com.tencent.wework.msg.model.ConversationEngine

class RobotListItem(data: RobotData, val addable:Boolean) : DecoratedSectionItem<RobotData>(data) {

    /**
     * Sets a 10 dp decoration at start and end, converted to pixels for the current density.
     */
    init {
        decorationStart = 10.dpToPx()
        decorationEnd = 10.dpToPx()
    }

    fun ensureConversation(data: WwOpenapi.SharedRobotItem) {
        // Only reads the ids of the current conversation
        ConversationEngine.getInstance()
            .findItemByRemoteId(RobotGuideListFragment.conversationId)?.let {
                it.localId
                it.remoteId
            }
    }

    /**
     * Fills the detail parameters from the current conversation id and the robot's profile, with
     * scene type 4, and starts the detail screen from the row's activity.
     */
    fun openRobotDetail(data: WwOpenapi.SharedRobotItem) {
        val param: GroupRobotDetailActivity.Param = GroupRobotDetailActivity.Param()
        param.conversationId = RobotGuideListFragment.conversationId
        param.robotProfile = data.profile
        param.sceneType = 4

        // Robots of type 1 get the auto-reply assistant activity and a plain start, and every
        // other type is started with param.requestCode.
        if(data.profile.robotType == 1) {
            param.cls = GroupRobotAssistantDetailFroAutoReplyActivity::class.java
            GroupRobotDetailActivity.startActivity(cellActivity(), param)
        }else {
            GroupRobotDetailActivity.startActivityWithRequestCode(cellActivity(), param.requestCode, param)
        }
    }

    override fun createContentView(parent: ViewGroup): View {
        val inflaterView = inflateLayout(R.layout.new_robot_add_item, parent)

        return inflaterView.itemView
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        super.onBindViewHolder(viewHolder)

        viewHolder.itemView.apply {
            val nameTv = findViewById<View>(R.id.name_tv2) as TextView
            // System-global robots show their creator's corp instead of a room count; the label is
            // cleared first so a reused view shows no old text until the callback fills it.
            if (data.robotItem.profile.bSysGlobal) {
                nameTv.text = ""
                ConversationManager2.getService().updateUsers(arrayListOf(data.robotItem.profile.creatorVid), UserSceneType(1, 0L), CreatorCorpCallback(this@RobotListItem, nameTv))
            } else {
                nameTv.text = WwUtil.getFormattedString(R.string.robot_added_crew, data.robotItem.roomCount)
            }
            // robotName is a byte array, decoded here as UTF-8.
            val name = String(data.robotItem.profile.robotName)

            val nickNameTv = findViewById<TextView>(R.id.robot_name)
            nickNameTv.text = name

            val imgIv = findViewById<PhotoImageView>(R.id.img_iv)
            // An empty head URL falls back to the bundled default robot image.
            if(data.robotItem.profile.robotHeadUrl.isNotEmpty()) {
                imgIv.setContact(ByteUtil.bytesToString(data.robotItem.profile.robotHeadUrl))
            } else {
                imgIv.setImageDrawable(WwUtil.getDrawable(R.drawable.robot_default_img))
            }

            val addOrCheck = findViewById<View>(R.id.add_check_tv2) as TextView

            // A robot already in the shared map is shown in the "have" state, and tapping its
            // button opens the detail screen.
            if(RobotGuideListFragment.robotProfiles[data.robotItem.profile.robotId] != null) {
                addOrCheck.background  = WwUtil.getDrawable(R.drawable.robot_check_bg)
                addOrCheck.text = WwUtil.getString(R.string.apac_robot_have)
                addOrCheck.setTextColor(WwUtil.getColor(R.color.robot_btn_check))
                addOrCheck.isClickable = false
                addOrCheck.setOnClickListener { openRobotDetail(data.robotItem) }
            } else {
                addOrCheck.background  = WwUtil.getDrawable(R.drawable.robot_add_bg)
                addOrCheck.text = WwUtil.getString(R.string.apac_robot_add_to_group)
                addOrCheck.setTextColor(WwUtil.getColor(R.color.robot_btn_check))
                // Adding records the profile in the shared map, so any later bind shows the added
                // state, then switches this button to that state at once without waiting for a
                // rebind.
                addOrCheck.setOnClickListener {
                    ensureConversation(data.robotItem)
                    RobotGuideListFragment.robotProfiles.put(data.robotItem.profile.robotId, data.robotItem.profile)

                    addOrCheck.text = WwUtil.getString(R.string.apac_robot_have)
                    addOrCheck.setTextColor(WwUtil.getColor(R.color.robot_btn_check))
                    addOrCheck.background  = WwUtil.getDrawable(R.drawable.robot_check_bg)
                    addOrCheck.isClickable = false
                }
            }

            // Tapping anywhere on the row also opens the robot's detail screen.
            setOnClickListener { openRobotDetail(data.robotItem) }
        }

    }

}

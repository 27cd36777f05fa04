/*
 * Shows the screen after a robot assistant is added. It decodes a robot profile from a protobuf
 * byte-array intent extra and fills in the avatar and the name from it. The done button only
 * closes the screen.
 */
package com.tencent.wework.msg.controller

import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds
import unnamed.toUtf8StringAlt

class GroupRobotAssistantAddResultActivity : CommonActivity() {

    companion object {

        /**
         * Intent extra key that holds the serialized RobotProfile bytes read in initView.
         */
        const val EXTRA_KEY_ROBOT_PROFILE = "extra_key_robot_profile"
    }

    override fun logTag() = "GroupRobotAssistantAddResultActivity"

    override fun baseContentLayout() = LayoutIds.group_robot_assistant_add_result

    override fun initView() {
        super.initView()

        topBar.setDefaultStyle(StringIds.group_robot_assistant_add_result_title)

        findViewById<ConfigurableTextView>(ViewIds.add_result_done_button)?.setOnClickListener {
            finish()
        }

        intent?.getByteArrayExtra(EXTRA_KEY_ROBOT_PROFILE)?.let {

            // Any parse failure becomes null, so malformed bytes leave the avatar and name as the
            // layout defines them instead of crashing the screen.
            val profile = try {
                RobotProfileProtocol.RobotProfile.parseFrom(it)
            } catch (e : Exception) {
                null
            }

            profile?.run {
                findViewById<PhotoImageView>(ViewIds.add_result_robot_avatar)?.setImage(
                        robotHeadUrl?.toUtf8StringAlt(),
                        DrawableIds.default_robot_avatar,
                        null
                )
                // Text is the prefix string, a space, then the robot name; a null name still shows
                // the prefix followed by the trailing space.
                findViewById<ConfigurableTextView>(ViewIds.add_result_robot_name)?.text =
                        "${WwUtil.getString(StringIds.robot_name_prefix)} ${robotName?.toUtf8StringAlt() ?: ""}"
            }

        }


    }

}

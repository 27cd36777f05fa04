/*
 * Chooses and shows the group robot assistant settings screen. The activity picks one of three
 * fragments, and all of them use the same layout. Non-owners get a read-only not-owner view.
 * Owners get the full settings view when the assistant is already enabled or the robot list is
 * null or non-empty, and a no-permission view otherwise. The settings fragment extends the
 * no-permission fragment and keeps its initView order (header tip, descriptions, robot profile),
 * overriding those hooks so the toggle can switch the assistant. After a successful switch it
 * reads the real state back, then either refreshes the toggle or re-checks the robot list and
 * falls back to the parent's no-permission toggle.
 */
package com.tencent.wework.msg.controller

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationUtil
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import unnamed.AccountProvider
import unnamed.BaseStringUtil
import unnamed.ColorRes3
import unnamed.DrawableRes2
import unnamed.FriendsProvider
import unnamed.GroupSettingEngine
import unnamed.LinkMovementHelper
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.RobotListCallback
import unnamed.ViewIds4
import unnamed.ViewUtil
import unnamed.toUtf8StringAlt

class GroupRobotAssistantSettingActivity : CommonActivity() {
    override fun baseContentLayout(): Int {
        return ResourceIds6.activity_group_robot_assistant_setting;
    }

    override fun initView() {
        super.initView()

        val topBar = topBar
        topBar?.setDefaultStyle(ResourceIds11.group_robot_assistant_title)
        // Only group owners reach the choice between the settings and no-permission fragments;
        // every other user lands on the not-owner fragment in the else branch.
        if (GroupSettingEngine.getInstance().isGroupOwner()) {
            if (GroupSettingEngine.getInstance().isRobotAssistantEnabled()) {
                changeToFragment(GroupRobotAssistantSettingFragment(), getIntent())
            } else {
                // Maps a robot list result to a fragment. Any non-zero errorCode means no
                // permission. With errorCode 0, an empty list also means no permission, while a
                // null or non-empty list opens the settings fragment.
                var callback = object : RobotListCallback {
                    override fun onResult(errorCode: Int, errorMsg: String, robotInfoList: List<WwOpenapi.GetRobotItem>?){
                        var fragment: SuperFragment;
                        if (errorCode != 0) {
                            fragment = GroupRobotAssistantSettingNoPermissionFragment()
                        } else {
                            if(robotInfoList == null || robotInfoList.isNotEmpty()){
                                fragment = GroupRobotAssistantSettingFragment()
                            }else{
                                fragment = GroupRobotAssistantSettingNoPermissionFragment()
                            }
                        }
                        changeToFragment(fragment, intent)
                    }
                }
                // getRobotList returns a list at once and also receives the callback.
                val cachedList =
                    ConversationEngine.getInstance().getRobotList(
                        true,
                        callback
                    );
                // An empty cached list is turned into null, so the callback runs here only for a
                // non-empty cache: two cached robots, for example, lead straight to the settings
                // fragment. With an empty cache, the choice is left to the callback handed to
                // getRobotList.
                val robotList: List<WwOpenapi.GetRobotItem>? = if (cachedList.isEmpty()) null else cachedList
                if (robotList != null) {
                    callback.onResult(
                        0,
                        "",
                        robotList
                    );
                }
            }
        } else {
            changeToFragment(GroupRobotAssistantSettingNotOwnerFragment(), intent);
        }
    }

    override fun logTag(): String {
        return "GroupRobotAssistantSettingActivity";
    }

    /**
     * Reuses the settings layout but hides the header tip, the toggle and its area, leaving only
     * the not-owner tip and the safety tips visible.
     */
    class GroupRobotAssistantSettingNotOwnerFragment : BaseFragment() {
        override fun baseContentLayout(): Int {
            return ResourceIds6.fragment_group_robot_assistant_setting;
        }

        override fun initView() {
            super.initView()
            ViewUtil.setGone(this.topBar)
            val tipsHolder = this.findView(ViewIds4.header_tip)
            if (tipsHolder != null) {
                // 8 is View.GONE and the 0 used below is View.VISIBLE.
                tipsHolder.setVisibility(8)
            }
            val toggleTv: TextView? = this.findView(ViewIds4.robot_assistant_toggle) as? TextView
            if (toggleTv != null) {
                toggleTv.setVisibility(8)
            }
            val toggleArea = this.findView(ViewIds4.robot_assistant_toggle_area)
            if (toggleArea != null) {
                toggleArea.setVisibility(8)
            }
            val notOwnerTipTv: TextView? = this.findView(ViewIds4.robot_assistant_not_owner_tip) as? TextView
            if (notOwnerTipTv != null) {
                notOwnerTipTv.setVisibility(0)
            }
            val safetyTipsTv =
                this.view?.findViewById<ConfigurableTextView>(ViewIds4.robot_assistant_safety_tips)
            if (safetyTipsTv != null) {
                safetyTipsTv.setText(BaseStringUtil.getString(ResourceIds11.group_robot_assistant_safety_tips))
            }
        }
    }

    // 这个类用来显示无开启权限时的界面，只显示提示文字以及机器人资料的入口
    // 非管理员用户点击后显示选择管理员列表的页面
    open class GroupRobotAssistantSettingNoPermissionFragment : BaseFragment() {
        override fun baseContentLayout(): Int {
            return ResourceIds6.fragment_group_robot_assistant_setting
        }

        /**
         * The header tip is made visible before setupDescriptionViews, whose
         * updateTextByPermission call fills in the header text. The settings subclass overrides
         * these hooks, so this same order drives it too.
         */
        override fun initView() {
            super.initView()
            ViewUtil.setGone(this.topBar);
            this.showHeaderTip();
            this.setupDescriptionViews();
            this.setupRobotProfile();
        }

        open fun setupDescriptionViews() {
            // Looks the view up on the fragment's root view first, and uses findView only when
            // that yields null.
            val text_hitTv = view?.findViewById<ConfigurableTextView>(
                ViewIds4.robot_assistant_description
            ) ?: findView(ViewIds4.robot_assistant_description) as ConfigurableTextView?
            text_hitTv?.text = BaseStringUtil.getString(
                ResourceIds11.group_robot_assistant_description
            )

            val text_hitTv_safe = view?.findViewById<ConfigurableTextView>(
                ViewIds4.robot_assistant_safety_tips
            )
            text_hitTv_safe?.text = BaseStringUtil.getString(
                ResourceIds11.group_robot_assistant_safety_tips
            )

            var tv_toggle = findView(
                ViewIds4.robot_assistant_toggle
            ) as? TextView
            if (tv_toggle != null) {
                ViewUtil.setVisible(tv_toggle);
                // This runs before the branch below, so for non-admins the turn-on/turn-off text
                // is replaced by the ask-admin text while its colour stays. When reached from the
                // settings fragment, the call dispatches to that fragment's override, which
                // re-enables the toggle.
                this.updateTextByPermission(GroupSettingEngine.getInstance().isRobotAssistantEnabled());

                // Enterprise admins see the safety tips and a disabled toggle. Other users get a
                // toggle relabelled to ask an admin, which reports an event and opens the admin
                // selection list instead of switching anything.
                if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
                    findView(ViewIds4.robot_assistant_safety_tips)?.visibility = View.VISIBLE
                    view?.findViewById<ConfigurableTextView>(ViewIds4.robot_assistant_safety_tips)?.text =
                        BaseStringUtil.getString(
                            ResourceIds11.group_robot_assistant_safety_tips
                        )
                    // Must come after updateTextByPermission, because on the settings fragment
                    // that call has just re-enabled the toggle.
                    tv_toggle.isEnabled = false
                    tv_toggle.alpha = 0.5f
                } else {
                    tv_toggle.text = WwUtil.getString(ResourceIds11.group_robot_assistant_ask_admin)
                    tv_toggle.alpha = 1f
                    tv_toggle.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(p0: View?) {
                            ConversationUtil.reporter.reportEvent("lxgly")
                            FriendsProvider.get().openSelectAdminList(activity as? SuperActivity, 11, "")
                        }
                    })
                }
            }
        }

        /**
         * Opens the robot detail screen with GroupRobotAssistantDetailPreviewActivity as the
         * target class for the given profile, using the clicked item's context.
         */
        class RobotProfileClickListener(
            private val commonItem: CommonItemView,
            private val profile: RobotProfileProtocol.RobotProfile,
            fragment: GroupRobotAssistantSettingNoPermissionFragment,
        ) : View.OnClickListener {
            override fun onClick(p0: View?) {
                val context = commonItem.context
                val param = GroupRobotDetailActivity.Param()
                param.cls = GroupRobotAssistantDetailPreviewActivity::class.java
                param.robotProfile = profile
                GroupRobotDetailActivity.startActivity(context, param)
            }
        }

        /**
         * Shows the profile entry only when GroupSettingEngine has a profile and the layout holds
         * the profile container. Name and head URL go through toUtf8StringAlt when present and are
         * passed as null otherwise.
         */
        fun setupRobotProfile() {
            val profile = GroupSettingEngine.getInstance().getRobotProfile();
            if (profile != null) {
                val itemCreateRobot = this.findView(ViewIds4.robot_profile_layout)
                if (itemCreateRobot != null) {
                    itemCreateRobot.setVisibility(0);
                    val commonItem = this.findView(ViewIds4.robot_profile_item) as? CommonItemView;
                    if (commonItem != null) {
                        commonItem.setBlackTitleWithItemIcon(
                            if (profile.robotName != null) {
                                toUtf8StringAlt(profile.robotName)
                            } else {
                                null
                            }, if (profile.robotHeadUrl != null) {
                                toUtf8StringAlt(profile.robotHeadUrl)
                            } else {
                                null
                            }, true)
                        commonItem.setAccessoryIcon(DrawableRes2.robot_profile_accessory);
                        commonItem.setItemIconLeftMargin(0);
                        commonItem.setContentTitleLeftMargin(WwUtil.dip2px(10f));
                        commonItem.setOnClickListener(RobotProfileClickListener(commonItem, profile, this));
                    }
                }
            }
        }

        /**
         * Only makes the header tip visible; its text comes from updateTextByPermission.
         */
        open fun showHeaderTip() {
            val headTv = this.findView(ViewIds4.header_tip)
            if (headTv != null) {
                headTv.setVisibility(0);
            }
        }

        /**
         * true means the assistant is on, so the toggle shows the turn-off text and colour and the
         * header shows the enabled tip; false shows the turn-on text and the disabled tip.
         * ToggleClickListener reads this label back to decide the direction, so the text also
         * serves as state.
         */
        open fun updateTextByPermission(hasPermission: Boolean) {
            val tv_toggle = findView(
                ViewIds4.robot_assistant_toggle
            ) as? TextView
            tv_toggle?.run {
                if(hasPermission){
                    setTextColor(
                        WwUtil.getColor(
                            ColorRes3.robot_assistant_turn_off_text
                        )
                    )
                    setText(
                        WwUtil.getString(
                            ResourceIds11.group_robot_assistant_turn_off
                        )
                    )
                }else{
                    setTextColor(
                        WwUtil.getColor(
                            ColorRes3.robot_assistant_turn_on_text
                        )
                    )
                    setText(
                        WwUtil.getString(
                            ResourceIds11.group_robot_assistant_turn_on
                        )
                    )
                }
            }

            val head_hit: TextView? = findView(
                ViewIds4.header_tip
            ) as? TextView
            head_hit?.run {
                if(hasPermission){
                    setText(WwUtil.getString(ResourceIds11.robot_assistant_enabled_tip))
                }else {
                    setText(WwUtil.getString(ResourceIds11.robot_assistant_disabled_tip))
                }
            }
        }
    }

    /**
     * Keeps the parent's layout and initView order, but wires the toggle to switch the assistant
     * and re-enables the toggle whenever its text is refreshed.
     */
    class GroupRobotAssistantSettingFragment : GroupRobotAssistantSettingNoPermissionFragment() {
        override fun baseContentLayout(): Int {
            return ResourceIds6.fragment_group_robot_assistant_setting
        }

        override fun setupDescriptionViews() {
            (findView(ViewIds4.robot_assistant_description) as ConfigurableTextView?)?.run {
                setText(BaseStringUtil.getString(ResourceIds11.group_robot_assistant_description))
            }
            this.view?.findViewById<ConfigurableTextView>(ViewIds4.robot_assistant_safety_tips)?.run {
                setText(BaseStringUtil.getString(ResourceIds11.group_robot_assistant_safety_tips))
            }


            // Cast without a null check, so the layout must contain admin_permission_tip. Admins
            // get a plain denial text; for others, the contact-admins part becomes a link that
            // opens the admin selection list.
            val txt_admin = findView(ViewIds4.admin_permission_tip) as TextView
            if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
                txt_admin.setText(BaseStringUtil.getString(ResourceIds11.group_robot_assistant_permission_denied_admin))
            } else {
                val str = BaseStringUtil.getString(ResourceIds11.group_robot_assistant_permission_denied_normal)
                val value = BaseStringUtil.getString(ResourceIds11.group_robot_assistant_contact_admins)
                setClickableSpan(txt_admin, str, value, object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        ConversationUtil.reporter.reportEvent("lxgly")
                        FriendsProvider.get().openSelectAdminList(activity as? SuperActivity, 11, "")
                    }
                })
            }

            (findView(
                ViewIds4.robot_assistant_toggle
            ) as? TextView)?.run {
                ViewUtil.setVisible(this);
                // The label is set before the listener is attached, because ToggleClickListener
                // decides from that label.
                this@GroupRobotAssistantSettingFragment.updateTextByPermission(GroupSettingEngine.getInstance().isRobotAssistantEnabled());
                setOnClickListener(ToggleClickListener(this@GroupRobotAssistantSettingFragment));
            }
        }

        /**
         * Unlike the parent, also sets the header text from the current enabled state, and only
         * when the header view is a TextView.
         */
        override fun showHeaderTip() {
            findView(ViewIds4.header_tip)?.run {
                (this as? TextView)?.also {
                    it.setVisibility(0);

                    if (GroupSettingEngine.getInstance().isRobotAssistantEnabled()) {
                        it.setText(
                            WwUtil.getString(
                                ResourceIds11.robot_assistant_enabled_tip
                            )
                        )
                    } else {
                        it.setText(
                            WwUtil.getString(
                                ResourceIds11.robot_assistant_disabled_tip
                            )
                        )
                    }
                }
            }
        }

        /**
         * Every text refresh re-enables the toggle, undoing the disable applied when a toggle
         * request starts.
         */
        override fun updateTextByPermission(hasPermission: Boolean) {
            super.updateTextByPermission(hasPermission)
            enableToggleView()
        }

        class ToggleClickListener(val fragment: GroupRobotAssistantSettingFragment): View.OnClickListener {
            override fun onClick(p0: View?) {
                val tv = p0 as TextView
                val txt = tv.text
                // Disabled first so taps have no effect while the request is pending. It is
                // enabled again on error or through updateTextByPermission.
                fragment.disableToggleView()
                // A turn-off label means the assistant is on, so this click turns it off and
                // reports an event. Any other label makes the click turn it on.
                val isOpenFlag = txt == WwUtil.getString(ResourceIds11.group_robot_assistant_turn_off);
                if (isOpenFlag) {
                    ConversationUtil.reporter.reportEvent("gbzdhf")
                }
                var enableFlag = !isOpenFlag
                // Turning on also shows an informational dialog; the request below is issued in
                // the same click handler.
                if (enableFlag) {
                    FriendsProvider.get().showFriendsAddCommonTipsDialog(
                        tv.getContext(),
                        DrawableRes2.robot_assistant_dialog_icon,
                        fragment.getString(ResourceIds11.group_robot_assistant_turn_on_dialog_title),
                        BaseStringUtil.getString(ResourceIds11.group_robot_assistant_turn_on_dialog_message),
                        fragment.getString(ResourceIds11.group_robot_assistant_turn_on_dialog_button),
                        null
                    );
                }
                GroupSettingEngine.getInstance().setRobotAssistantEnabled(tv.getContext(), enableFlag, object : ISuccessCallback{
                    override fun onResult(error: Int) {
                        // On failure only the toggle is re-enabled, leaving its label, and with it
                        // the state, as it was.
                        if (error != 0) {
                            fragment.enableToggleView()
                        } else {
                            val engine =
                                ConversationEngine.getInstance()
                            val settingEngine = GroupSettingEngine.getInstance()
                            val item =
                                engine.findItemByRemoteId(settingEngine.getConversationId())
                            // On success the conversation's robot info is refreshed and the actual
                            // switch state is read back instead of reusing the requested value.
                            item.getGroupRobotInfo().requestInfo()
                            enableFlag = GroupSettingEngine.getInstance().isRobotAssistantSwitchOn()
                            val element = enableFlag
                            // If the switch ended up off, the robot list is re-checked to choose
                            // the toggle's mode. If it is on, the toggle just shows turn-off and
                            // becomes usable.
                            if (!element) {
                                fragment.loadPermissionState(element)
                            } else {
                                fragment.updateTextByPermission(element);
                            }
                        }
                    }
                })
            }
        }

        /**
         * st is the state to show when robots are available. An error or an empty list falls back
         * to the parent's setupDescriptionViews, giving the no-permission toggle. A null or
         * non-empty list keeps the settings toggle through this fragment's updateTextByPermission.
         */
        fun loadPermissionState(st: Boolean) {
            val objRefer = object : RobotListCallback{
                override fun onResult(errorCode: Int, errorMsg: String, robotInfoList: List<WwOpenapi.GetRobotItem>?) {
                    if (errorCode != 0) {
                        super@GroupRobotAssistantSettingFragment.setupDescriptionViews()
                    } else {
                        if (robotInfoList != null && robotInfoList.isEmpty()) {
                            super@GroupRobotAssistantSettingFragment.setupDescriptionViews()
                        } else {
                            this@GroupRobotAssistantSettingFragment.updateTextByPermission(st)
                        }
                    }
                }
            }

            var result: List<WwOpenapi.GetRobotItem> = ConversationEngine.getInstance().getRobotList(true, objRefer)

            // As in the activity, a non-empty cache is handled at once: one cached robot, for
            // example, calls updateTextByPermission(st) right here. An empty cache leaves the work
            // to the callback passed to getRobotList.
            val retList: List<WwOpenapi.GetRobotItem>? = if(result.isEmpty())null else result

            retList?.let {
                objRefer.onResult(0, "", it)
            }
        }

        /**
         * Half alpha marks the toggle as unavailable; enableToggleView restores full alpha.
         */
        fun disableToggleView() {
            (findView(ViewIds4.robot_assistant_toggle) as? TextView)?.also {
                it.isEnabled = false
                it.alpha = 0.5f
            }

        }

        fun enableToggleView() {
            (findView(ViewIds4.robot_assistant_toggle) as? TextView)?.also {
                it.isEnabled = true;
                it.alpha = 1f;
            }
        }

        /**
         * Makes the first occurrence of highLightStr inside total_str a clickable span drawn in
         * link colours.
         */
        fun setClickableSpan(
            textView: TextView,
            total_str: String,
            highLightStr: String,
            clickListener: View.OnClickListener
        ) {
            val spannableString = SpannableString(total_str)
            // indexOf gives -1 when the substring is absent, which is clamped to 0. Example: total
            // "Please contact admins" with highlight "contact admins" gives start 7 and end 21.
            val spanStart = total_str.indexOf(
                highLightStr
            ).coerceAtLeast(0)
            WwLinkify.setSpanWithAction(
                spannableString,
                spanStart,
                spanStart + highLightStr.length,
                WwUtil.getColor(
                    ColorRes3.link_text
                ),
                WwUtil.getColor(
                    ColorRes3.link_pressed_background
                ),
                clickListener
            );
            textView.text = spannableString
            // A TextView passes taps to clickable spans only when it has a movement method, so
            // this line is what lets the span call clickListener.
            textView.movementMethod = LinkMovementHelper.getInstance()
        }
    }
}

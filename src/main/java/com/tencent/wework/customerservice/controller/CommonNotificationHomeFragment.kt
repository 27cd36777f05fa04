/*
 * Base class for notification home screens that show an empty-state page described by getPageInfo
 * and send clicks on it to subclass hooks. onViewCreated fills the title, tips and image. It hides
 * the see-example link, shows the send-message row and registers the fragment as click listener
 * for that row and the action text. onClick finds the clicked view by identity and calls
 * onSendMsgClicked or onHelpClicked. It also starts FetchSendMsgLabelList with a callback that
 * ignores its result.
 */
package com.tencent.wework.customerservice.controller

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.logic.HomeSchoolService
import unnamed.ActionData
import unnamed.BaseListAdapter3
import unnamed.IdRes6
import unnamed.ItemHolder
import unnamed.PageInfo
import unnamed.ResourceIds13

abstract class CommonNotificationHomeFragment : CustomerServiceSuperFragment<ActionData, BaseListAdapter3<ActionData>>(), View.OnClickListener
{

	// Read three times in each onViewCreated, once for each text or image field.
	abstract fun getPageInfo(): PageInfo

	abstract fun onHelpClicked()

	abstract fun onSendMsgClicked()

	override fun onClick(clickView: View?)
	{
		when
		{
			// Each branch looks the view up again and compares it by identity; requireView throws
			// if the fragment has no view.
			clickView === requireView().findViewById<RelativeLayout>(IdRes6.sent_msg_layout) -> onSendMsgClicked()

			clickView === requireView().findViewById<ConfigurableTextView>(IdRes6.new_msg_action_text) -> onHelpClicked()

			// This link is hidden and gets no listener here, so the branch does nothing.
			clickView === requireView().findViewById<ConfigurableTextView>(IdRes6.new_msg_see_example) -> {}
		}

	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View?
	{
		// Inflated with no parent, so the root's XML layout params are not applied; the root is
		// kept in the inherited mRootView.
		mRootView = inflater.inflate(ResourceIds13.common_notification_home_fragment, null)
		return mRootView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<ConfigurableTextView>(IdRes6.new_msg_sub_title_text).text = getPageInfo().emptyTips
		requireView().findViewById<ConfigurableTextView>(IdRes6.new_msg_sub_title_text).gravity = Gravity.CENTER_HORIZONTAL
		requireView().findViewById<ImageView>(IdRes6.new_msg_image).setImageResource(getPageInfo().emptyImgRes)
		requireView().findViewById<ConfigurableTextView>(IdRes6.new_msg_title_text).text = getPageInfo().topTitle
		requireView().findViewById<ConfigurableTextView>(IdRes6.new_msg_see_example).visibility = View.GONE
		requireView().findViewById<ConfigurableTextView>(IdRes6.new_msg_action_text).setOnClickListener(this)
		requireView().findViewById<RelativeLayout>(IdRes6.sent_msg_layout).visibility = View.VISIBLE
		requireView().findViewById<RelativeLayout>(IdRes6.sent_msg_layout).setOnClickListener(this)
		// Both callback arguments are ignored, so the fetched labels are not used here.
		HomeSchoolService.getService().FetchSendMsgLabelList { _, _ -> }
	}

	override fun onDestroyView()
	{
		super.onDestroyView()
	}

	override fun onTPFEvent(lq: ItemHolder)
	{
		super.onTPFEvent(lq)
	}
}

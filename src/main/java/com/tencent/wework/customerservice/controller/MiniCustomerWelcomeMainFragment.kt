/*
 * Shows the configured welcome text, or an empty state in its place, and sends taps to the view
 * model's setting screens. ktInitView sets the title, prepares the empty view and asks the view
 * model to load. It then observes welcomeText to switch between the content layout and the empty
 * view. Activity results are handed to the view model, which decides what they change.
 */
package com.tencent.wework.customerservice.controller

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.arch.createViewModel
import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.customerservice.model.MiniCustomerWelcomeMainViewModel
import unnamed.ActionObserver
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds

@Deprecated(
    "需求变更，新的客服欢迎语页面 - MiniCustomerWelcomeFragment"
)
class MiniCustomerWelcomeMainFragment : BaseFragment() {
    private val viewModel: MiniCustomerWelcomeMainViewModel by createViewModel(MiniCustomerWelcomeMainViewModel::class.java)

    override fun baseContentLayout(): Int {
        return LayoutIds.mini_customer_welcome_main_fragment
    }

    private fun initTopBar() {
        topBar.setDefaultStyle(WwUtil.getString(StringIds.mini_customer_welcome_main_title))
    }

    /**
     * setupEmptyView runs before the observer so the stub is already inflated and hidden when
     * applyEmptyState first shows or hides it.
     */
    override fun ktInitView() {
        super.ktInitView()
        initTopBar()
        setupEmptyView()
        viewModel.loadData()

        viewModel.welcomeText.observe(
            viewLifecycleOwner,
            object : ActionObserver<CharSequence?> {
                override fun onNext(it: CharSequence?) {
                    applyEmptyState(it.isNullOrEmpty())
                    requireView().findViewById<ConfigurableTextView>(ViewIds.welcome_content_txt).text = it
                }
            }
        )

        // Tapping existing content calls openWelcomeSettingAgain, while the empty state's action
        // text calls openWelcomeSetting.
        requireView().findViewById<LinearLayout>(ViewIds.welcome_content_entry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModel.openWelcomeSettingAgain(activity!!)
            }
        })
    }

    /**
     * The stub is inflated at once and then hidden, so later visibility changes act on a view that
     * is ready.
     */
    private fun setupEmptyView() {
        requireView().findViewById<EmptyViewStub>(ViewIds.welcome_list_empty_view).apply {
            trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES)
            setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableIds.empty_welcome_icon)
            setTextById(EmptyViewStub.TEXT_VIEW_ID, WwUtil.getString(StringIds.mini_customer_welcome_empty_text))
            setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, WwUtil.getString(StringIds.mini_customer_welcome_empty_action))
            setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, object : View.OnClickListener {
                override fun onClick(v: View) {
                    viewModel.openWelcomeSetting(activity!!)
                }
            })
            inflateNow()
            visibility = View.GONE
        }
    }

    /**
     * Null or empty text shows only the empty view; any other text shows only welcome_layout.
     */
    private fun applyEmptyState(isEmpty: Boolean) {
        requireView().findViewById<EmptyViewStub>(ViewIds.welcome_list_empty_view).visibility = if (isEmpty) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(ViewIds.welcome_layout).visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Every result goes to the view model after the base class has handled it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }
}

/*
 * Edits a customer-service welcome message and returns the result to the screen that started it.
 * The original bean comes from the launching intent and is passed in when the view model is built.
 * Edits to the text field flow into the view model's current text. The view model answers through
 * two channels. msgChanged turns the top-bar save button on or off. Named actions either open the
 * delete or save confirm dialogs, whose positive buttons call back into the view model, or set the
 * result and finish. start() writes the same extra key that the lazy property reads.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.tencent.wework.common.arch.createViewModelWithArgs
import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.customerservice.model.KfWelcomeMsgBean
import com.tencent.wework.customerservice.model.MiniCustomerWelcomeSettingViewModel
import unnamed.Action2
import unnamed.ActionObserver
import unnamed.BaseDialogUtil
import unnamed.LiveDataTextWatcher
import unnamed.ResIds
import unnamed.ResLayouts
import unnamed.ResStrings
import unnamed.ViewUtil

/**
 * 编辑企微客服的欢迎语
 */
@Deprecated("需求变更，新的客服欢迎语页面 - MiniCustomerWelcomeFragment")
class MiniCustomerWelcomeSettingFragment : BaseFragment() {

    /**
     * Lazy, so the intent is read only when the view model factory first asks for it. It is null
     * when start() was called with a null bean.
     */
    private val oriWelcomeMsgBean: KfWelcomeMsgBean? by lazy { activity?.intent?.getParcelableExtra<KfWelcomeMsgBean>("params_key_welcome_msg") }

    /**
     * The constructor reference and the bean lambda are handed to createViewModelWithArgs, so the
     * view model is built with the original bean.
     */
    private val viewModel: MiniCustomerWelcomeSettingViewModel by createViewModelWithArgs(
            ::MiniCustomerWelcomeSettingViewModel,
            { oriWelcomeMsgBean })

    override fun baseContentLayout(): Int {
        return ResLayouts.fragment_mini_customer_welcome_setting
    }

    override fun ktInitView() {
        super.ktInitView()

        initTopBar()

        // 填入原文本，并监听文本改变
        findViewGeneric<ConfigurableEditText>(ResIds.welcome_msg_edit_text).apply {
            // The text is set before the watcher is added, so this first fill is not pushed into
            // curMsgTxt.
            setText(viewModel.oriMsgTxt)
            addTextChangedListener(LiveDataTextWatcher(viewModel.curMsgTxt) { it.toString() })
        }

        // 是否显示删除按钮
        findViewGeneric<ConfigurableTextView>(ResIds.delete_button).apply {
            // The click listener is set either way, but a gone button cannot be clicked, so delete
            // is reachable only when hasOriMsg is true.
            ViewUtil.setVisibleOrGone(this, viewModel.hasOriMsg)

            // 若显示，响应删除点击事件
            setOnClickListener { viewModel.requestDelete() }
        }

        // Actions are matched by name, and any other name is ignored.
        viewModel.observe(this, object : ActionObserver<Action2> {
            override fun onNext(action: Action2) {
                when (action.name) {
                    // 请求删除
                    "action_delete_confirm" -> BaseDialogUtil.showMessageDialog(context,
                            WwUtil.t1(ResStrings.welcome_msg_delete_confirm), null,
                            WwUtil.t1(ResStrings.delete), WwUtil.t1(ResStrings.cancel),
                            DialogInterface.OnClickListener { dialog, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Only the positive button proceeds; cancel or dismissing the
                                    // dialog leaves the message untouched.
                                    viewModel.deleteConfirmed()
                                }
                            })

                    // 请求保存
                    "action_save_confirm" -> BaseDialogUtil.showMessageDialog(context,
                            WwUtil.t1(ResStrings.welcome_msg_save_confirm), null,
                            WwUtil.t1(ResStrings.save), WwUtil.t1(ResStrings.cancel),
                            DialogInterface.OnClickListener { dialog, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    viewModel.saveConfirmed()
                                }
                            })

                    "action_set_result_and_finish" -> activity?.apply {
                        // The result is RESULT_OK even when action.data is null or not a
                        // KfWelcomeMsgBean; in that case the intent simply has no extra. Finish
                        // runs only while the fragment still has an activity.
                        setResult(Activity.RESULT_OK,
                                Intent().apply {
                                    (action.data as? KfWelcomeMsgBean)?.apply {
                                        putExtra("result_key_new_welcome_msg", this)
                                    }
                                })
                    }?.finish()
                }
            }
        })
    }

    private fun initTopBar() {
        topBar.setDefaultStyle(WwUtil.t1(ResStrings.welcome_msg_setting_title))
        // Button id 16 must match the ids used in the msgChanged observer and in
        // onTopBarViewButtonClicked.
        topBar.setButton(16, 0, WwUtil.t1(ResStrings.save))

        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed.
        viewModel.msgChanged.observe(viewLifecycleOwner, object : ActionObserver<Boolean> {
            override fun onNext(action: Boolean) {
                topBar.setButtonEnabled(16, action)
                topBar.setButtonEnableStyle(16, action)
            }
        })
    }

    override fun onTopBarViewButtonClicked(topBarView: View?, buttonID: Int) {
        super.onTopBarViewButtonClicked(topBarView, buttonID)
        when (buttonID) {
            // 请求保存
            16 -> {
                viewModel.requestSave()
            }
        }
    }

    companion object {
        /**
         * code is the request code that the caller's onActivityResult will see, and bean may be
         * null for a new message.
         */
        fun start(activity: Activity, bean: KfWelcomeMsgBean?, code: Int) {
            BaseContentActivity.startFragmentForResult(activity, MiniCustomerWelcomeSettingFragment::class.java.name, code) {
                putExtra("params_key_welcome_msg", bean)
            }
        }
    }
}

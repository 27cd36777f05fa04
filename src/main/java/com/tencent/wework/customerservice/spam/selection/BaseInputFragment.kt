/*
 * Hosts a single text-input screen whose logic lives in a view model chosen by the subclass. The
 * edit text is filled from `viewModel.inputText` and writes every change back to it. The top bar
 * button 128 is enabled only while `inputValid` is true, and tapping it asks the view model to
 * validate the text. The view model replies with actions: on completion the activity finishes with
 * RESULT_OK and the text as an extra, and on invalid input a toast shows the message. The
 * companion `start` and `parseResult` open the fragment inside BaseContentActivity for a result
 * and read the text back.
 */
package com.tencent.wework.customerservice.spam.selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.tencent.wework.common.arch.createViewModel
import com.tencent.wework.common.arch.nonNullString
import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import unnamed.Action2
import unnamed.IdRes6
import unnamed.LiveDataTextWatcher
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.Subscriber2
import unnamed.ToastUtil2

abstract class BaseInputFragment : BaseFragment() {

    /** 关闭风格 */
    abstract fun getCloseStyle(): String

    /** viewModel 类 */
    abstract fun getViewModelClass(): Class<out BaseInputViewModel>

    override fun baseContentLayout() = ResourceIds13.fragment_base_input

    /**
     * The delegate expression runs while BaseInputFragment is being constructed, so
     * `getViewModelClass` must not depend on subclass properties, which are not yet initialized;
     * the cast only narrows the wildcard type that `createViewModel` expects.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel by createViewModel(getViewModelClass() as Class<BaseInputViewModel>)

    override fun ktInitView() {
        topBar?.setCloseStyle(getCloseStyle())
        // 完成按钮
        topBar?.setButton(128, 0, WwUtil.getStringByResId(StringRes8.input_complete_button))

        // The text is set before the watcher is attached, so the initial value is not written back
        // into `inputText`.
        requireView().findViewById<EditText>(IdRes6.edit_text_input).setText(viewModel.inputText.nonNullString)
        requireView().findViewById<EditText>(IdRes6.edit_text_input)
            .addTextChangedListener(LiveDataTextWatcher(viewModel.inputText) { it.toString() })
    }

    override fun onPause() {
        // The keyboard is hidden on every pause, including the one that follows `finish()` after
        // completion.
        WwUtil.hideIME(activity)
        super.onPause()
    }

    override fun onTopBarViewButtonClicked(view: View?, id: Int) {
        super.onTopBarViewButtonClicked(view, id)
        when (id) {
            128 -> {
                viewModel.onInputTextCompleted()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action ids matched here must be the same strings that BaseInputViewModel posts.
        viewModel.observe(viewLifecycleOwner, Subscriber2<Action2> { action ->
            when (action.actionId) {
                "action_id_completed" -> {
                    // 关闭页面
                    activity?.setResult(Activity.RESULT_OK, Intent().apply {
                        // The text is read from `inputText` when the action arrives rather than
                        // from the action itself.
                        putExtra("intent_extra_input_text", viewModel.inputText.nonNullString)
                    })
                    activity?.finish()
                }

                "action_id_input_invalid" -> {
                    // A null message shows an empty toast.
                    ToastUtil2.show(action.message?.toString() ?: "")
                }
            }
        })

        // 是否启用按钮
        viewModel.inputValid.observe(viewLifecycleOwner, Subscriber2<Boolean?> { enable ->
            topBar?.setButtonEnabled(128, enable!!)
            topBar?.setButtonEnableStyle(128, enable!!)
        })
    }

    companion object {

        /** 启动界面 */
        fun start(context: Activity, requestCode: Int, clazz: Class<out BaseInputFragment>) {
            WwUtil.startActivityForResult(context, requestCode, BaseContentActivity.obtainIntent(context, clazz.name))
        }

        /** 解析结果 */
        fun parseResult(requestCode: Int, onActivityResultRequestCode: Int, resultCode: Int, data: Intent?): String {
            // The caller passes both the code it started with and the code received in
            // onActivityResult; for example, 5 and 7 give "".
            if (requestCode != onActivityResultRequestCode) {
                return ""
            }

            if (resultCode != Activity.RESULT_OK) {
                return ""
            }

            // A cancel, a mismatched code and a missing extra all yield "", the same as an empty
            // input.
            return data?.getStringExtra("intent_extra_input_text") ?: ""
        }
    }
}

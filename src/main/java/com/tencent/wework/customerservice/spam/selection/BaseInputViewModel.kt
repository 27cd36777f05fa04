/*
 * Keeps the input text as LiveData that the fragment writes, and derives `inputValid` from whether
 * that text is non-empty. On completion it runs the subclass's suspend `validateInput` inside
 * `launch2`. It then posts either `action_id_input_invalid` with the status message or
 * `action_id_completed`.
 */
package com.tencent.wework.customerservice.spam.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.wework.common.arch.BaseViewModel
import com.tencent.wework.common.arch.nonNullString
import kotlinx.coroutines.Job
import unnamed.Action2
import androidx.arch.core.util.Function

/**
 * 输入界面 ViewModel 抽象类
 *
 * 用法:
 *
 * 1. 继承 BaseInputViewModel, 实现[validateInput]
 *
 * 2. 调用[BaseInputFragment.Companion.start]传入 requestCode 和输入界面的 fragment 类, 进入到输入文本界面
 *
 * 3. 调用[BaseInputFragment.Companion.parseResult]传入 requestCode, 解析成功后会得到输入的文本
 */
abstract class BaseInputViewModel : BaseViewModel() {

    /** 输入文本 */
    val inputText = MutableLiveData<String>("")

    /** 输入是否非空 */
    val inputValid = Transformations.map(inputText, NonEmptyMapper)

    /** 校验输入文本 */
    abstract suspend fun validateInput(input: String): Status2

    /** 完成 */
    fun onInputTextCompleted(): Job = launch2 {
        // Validation checks the text as it is at the moment the button is tapped.
        val status = validateInput(inputText.nonNullString)
        if (!status.isValid) {
            // 输入无效, 报出错误
            post(Action2.create("action_id_input_invalid", status.message))
            // Returning here skips the completion action, so the screen stays open for correction.
            return@launch2
        }

        post(Action2.create("action_id_completed"))
    }

    /** 非空 Mapper */
    object NonEmptyMapper : Function<String?, Boolean?> {
        override fun apply(input: String?): Boolean? {
            // A null input maps to null, not false, so `inputValid` can emit null.
            return input?.isNotEmpty()
        }
    }

    /** 数据校验状态 */
    class Status2 private constructor(private val valid: Boolean, val message: String) {

        val isValid: Boolean
            get() = valid

        companion object {

            /**
             * A success carries an empty message; only failure messages reach the toast.
             */
            fun success(): Status2 = Status2(true, "")

            fun failure(message: String): Status2 = Status2(false, message)
        }
    }
}

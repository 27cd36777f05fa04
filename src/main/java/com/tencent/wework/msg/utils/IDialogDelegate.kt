/*
 * Declares a serializable factory that builds a Dialog from a given Context.
 */
package com.tencent.wework.msg.utils

import android.app.Dialog
import android.content.Context
import java.io.Serializable

/***
 * 定义 Dialog 接口类，需要传入 Context
 *
 */

interface IDialogDelegate : Serializable {
    fun onShow(context: Context): Dialog
}

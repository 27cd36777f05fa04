/*
 * Single-method callback that receives both the SuperActivity in use and the resulting
 * Tcntdoc.QQDocItem.
 */
package com.tencent.wework.wedoc.api

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.foundation.model.pb.Tcntdoc

/***
 * 外部创建文档，并回调结果
 */
interface IOnDocCreateAndSelectCallback {
    fun onResult(activity: SuperActivity, qqDocItem: Tcntdoc.QQDocItem)
}

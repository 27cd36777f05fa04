/*
 * Click handler of the fourth demo button; every click shows toast "按钮4".
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.View

import unnamed.ToastUtil2

object WButtonClickListener4 : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtil2.show("按钮4")
    }
}

/*
 * Click handler of the second demo button; every click shows toast "按钮2".
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.View

import unnamed.ToastUtil2

object WButtonClickListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtil2.show("按钮2")
    }
}

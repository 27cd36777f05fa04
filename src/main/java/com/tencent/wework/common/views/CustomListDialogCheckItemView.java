/*
 * Makes a list-dialog row whose select icon is visible from creation while using the plain,
 * non-check item layout.
 */
package com.tencent.wework.common.views;

import android.content.Context;

public class CustomListDialogCheckItemView extends CustomListDialogItemView {
    public CustomListDialogCheckItemView(Context context) {
        super(context);
        setSelectIconVisible(true);
    }
}

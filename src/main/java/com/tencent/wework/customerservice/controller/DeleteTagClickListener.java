/*
 * Handles a click on the delete tip built by TagItemLongClickListener: it closes the popup and
 * asks the activity to delete the personal tag. The position counts the add entry at index 0, so
 * position minus one indexes the tag list.
 */
package com.tencent.wework.customerservice.controller;

import android.view.View;
import android.widget.PopupWindow;

import com.tencent.wework.customerservice.api.CustomerTagItem;

import unnamed.Logger3;

public class DeleteTagClickListener implements View.OnClickListener {
    public final TagItemLongClickListener parent;
    public final PopupWindow window;
    public final int position;

    public DeleteTagClickListener(TagItemLongClickListener parent, PopupWindow window, int position) {
        this.parent = parent;
        this.window = window;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Logger3.debug("view click delete:");
        window.dismiss();
        parent.activity.deleteCustomTag(((CustomerTagItem)parent.list.get(position - 1)));
    }
}

/*
 * A history variant of CustomerDetailMarkView. It inflates its own layout in the one-argument
 * constructor, lets callers set two header labels, and binds marks with no client text. After each
 * bind it makes the history edit item read-only.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tencent.wework.common.views.CommonItemView;

import java.util.ArrayList;

import unnamed.IdRes9;
import unnamed.LayoutRes11;

public class CustomerHistoryMarkView extends CustomerDetailMarkView {
    public CustomerHistoryMarkView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(LayoutRes11.customer_history_mark_view, this, true);
    }

    public void setHeaderTexts(String left, String right) {
        TextView textFirst = (TextView) findViewById(IdRes9.history_first_text);
        TextView textSecond = (TextView) findViewById(IdRes9.history_second_text);
        textFirst.setText(left);
        textSecond.setText(right);
    }

    @Override
    public void bindData(String leftTitle, ArrayList<String> markList,
                         String server, String serverClickTag, String oldName,
                         boolean addServerTitle) {
        // The client text is forced empty, so the client row stays hidden, and with no marks the
        // header is hidden too.
        super.bindData(leftTitle, markList, server, serverClickTag, "", addServerTitle);
        CommonItemView editContent = (CommonItemView) findViewById(IdRes9.history_edit_item);
        // Runs after the parent bind, so the edit item is read-only after every bindData call.
        editContent.setEditable(false);
    }
}

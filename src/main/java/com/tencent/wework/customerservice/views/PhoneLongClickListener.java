/*
 * A long-press handler for a mark row. It shows a one-item list dialog, and its copy entry is
 * handled by CopyPhoneClickListener, which reads textView from this listener.
 */
package com.tencent.wework.customerservice.views;

import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.StringRes13;

public class PhoneLongClickListener implements View.OnLongClickListener {
    /**
     * Package-private so that CopyPhoneClickListener can read the row's text at the moment the
     * copy entry is picked.
     */
    final TextView textView;

    public PhoneLongClickListener(CustomerDetailMarkView customerDetailMarkView, TextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean onLongClick(View v) {
        List<String> items = new ArrayList<>();
        items.add(WwUtil.getString(StringRes13.copy_phone));
        BaseDialogUtil.showStringListDialog(v.getContext(), null, items, new CopyPhoneClickListener(this));
        // Returning true consumes the long press, so the row's click listener does not also dial.
        return true;
    }
}

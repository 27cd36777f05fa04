/*
 * Offers deletion of personal tags added in this session. On long-press it inflates a tip view
 * with the delete text, builds a PopupWindow anchored to the pressed tag and wires the text to a
 * DeleteTagClickListener that carries the same position. Position 0 is the add entry of the
 * personal row, so the tag is read from the list at position minus one.
 */
package com.tencent.wework.customerservice.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.wework.common.views.TriangleTipsView;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;

import java.util.ArrayList;

import unnamed.IdRes6;
import unnamed.Logger3;
import unnamed.TipsPopupHelper;
import unnamed.ResourceIds13;
import unnamed.StringRes8;

public class TagItemLongClickListener implements TextViewsAutoNewLineGroup.OnItemLongClickListener {

    public final CustomerTagMarkSettingActivity activity;
    public final ArrayList list;

    public TagItemLongClickListener(CustomerTagMarkSettingActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        try {
            Logger3.debug("view click:", position);
            //只有本次新添加的标签才可删除
            if (position == 0 || !activity.isNewAddedItem((CustomerTagItem) list.get(position - 1))) {
                return;
            }
            TriangleTipsView tipsView = (TriangleTipsView) LayoutInflater.from(activity).inflate(ResourceIds13.triangle_tips_delete, null);
            TextView textView = tipsView.findViewById(IdRes6.tips_text);
            textView.setText(StringRes8.delete_tag);
            tipsView.setTriangleGravity(4);
            TipsPopupHelper.Builder builder = new TipsPopupHelper.Builder(activity);
            builder.setAnchor(view);
            builder.setContentView(tipsView);
            PopupWindow window = builder.build();
            textView.setOnClickListener(new DeleteTagClickListener(this, window, position));
        } catch (Throwable e) {
            Logger3.error("CustomerTagMarkSettingActivity", "setLongClickListener err", e.getMessage());
        }
    }
}

/*
 * Shows an entry screen with a title and a button that opens EnterpriseMomentsVisualRangeActivity
 * for a result, and closes itself when that screen reports success.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.BaseStringUtil;
import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.MessageIntentSpanListener;
import unnamed.StringRes8;

public class EnterpriseMomentsVisualRangeEntryActivity extends CommonActivity
        implements MessageIntentSpanListener {
    private TextView mNewMsgButton;
    private TextView mNewMsgTitle;

    @Override
    public int baseContentLayout() {
        return ResourceIds13.momentsVisualRangeEntryLayout;
    }

    @Override
    public void bindView() {
        super.bindView();
    }

    @Override
    public void initData(final Context context, final AttributeSet set) {
        super.initData(context, set);
    }

    /**
     * The views looked up here come from the layout returned by baseContentLayout.
     */
    @Override
    public void initView() {
        this.mNewMsgButton = (TextView) this.findViewById(IdRes6.newMsgButton);
        this.getTopBar().setDefaultStyle(BaseStringUtil.getString(StringRes8.entryTitle));
        this.mNewMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Intent obtainIntent = EnterpriseMomentsVisualRangeActivity.obtainIntent(EnterpriseMomentsVisualRangeEntryActivity.this);
                // Starts the visual range editor with request code 1, so its result returns to
                // onActivityResult below.
                WwUtil.startActivityForResult(EnterpriseMomentsVisualRangeEntryActivity.this, 1, obtainIntent);
            }
        });
        this.mNewMsgTitle = (TextView) this.findViewById(IdRes6.newMsgTitle);
        this.mNewMsgTitle.setText(BaseStringUtil.getString(StringRes8.entryNewMsgTitle));
    }

    /**
     * Accepts every intent without reading it.
     */
    @Override
    public boolean handleIntent(final Intent intent, final String s) {
        return true;
    }

    @Override
    public String logTag() {
        return "EnterpriseMomentsVisualRangeEntryActivity";
    }

    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // -1 is Activity.RESULT_OK. Any request that ends with that result closes this entry
        // screen, and other results leave it open.
        if (n2 == -1) {
            this.finish();
        }
    }
}

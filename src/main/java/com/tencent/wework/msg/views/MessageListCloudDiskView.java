/*
 * Holds the title and description text views of a cloud disk card, inflated from its own layout.
 * bindView looks both up. The getters repeat the lookup while a field is still null, so callers
 * can use them even before bindView has run.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.ConfigurableTextView;

import com.tencent.wework.msg.views.ResourceIds;
import unnamed.ViewIds;

public class MessageListCloudDiskView extends BaseLinearLayout {

    public ConfigurableTextView titleTextView = null;
    public ConfigurableTextView despTextView = null;

    public MessageListCloudDiskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each find method only assigns its field, which stays null if the id is not in the inflated
     * layout.
     */
    public final void findDespTextView() {
        despTextView = (ConfigurableTextView) findViewById(ViewIds.K1);
    }

    public final void findTitleTextView() {
        titleTextView = (ConfigurableTextView) findViewById(ViewIds.L1);
    }

    @Override
    public void bindView() {
        findTitleTextView();
        findDespTextView();
    }

    public ConfigurableTextView getDespTv() {
        if (despTextView == null) {
            findDespTextView();
        }
        return despTextView;
    }

    public ConfigurableTextView getTitleTv() {
        if (titleTextView == null) {
            findTitleTextView();
        }
        return titleTextView;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {

        return inflater.inflate(ResourceIds.j2, this);
    }

    @Override
    public void initView() {
        super.initView();
    }
}

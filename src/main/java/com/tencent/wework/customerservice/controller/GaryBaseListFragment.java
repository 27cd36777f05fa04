/*
 * Base for list screens built on a layout with one SuperListView. bindView finds the list,
 * initView makes the fragment its own click listener, and subclasses attach their adapter through
 * setAdapter and override onItemClick.
 */
package com.tencent.wework.customerservice.controller;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.controller.BaseFragment;
import com.tencent.wework.common.views.SuperListView;

import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.ActionData;
import unnamed.BaseListAdapter3;

public abstract class GaryBaseListFragment<T extends ActionData, ADAPTER extends BaseListAdapter3<T>> extends BaseFragment
        implements AdapterView.OnItemClickListener {
    public ADAPTER adapter;
    public SuperListView listView;

    public GaryBaseListFragment() {
    }

    @Override
    public int baseContentLayout() {
        return LayoutIds5.garyBaseListLayout;
    }

    @Override
    public void bindView() {
        super.bindView();
        this.listView = (SuperListView) this.findView(IdRes2.listView);
    }

    @Override
    public void initView() {
        super.initView();
        this.listView.setOnItemClickListener(this);
    }

    public final ADAPTER getAdapter() {
        return this.adapter;
    }

    /**
     * Must be called after bindView, since it attaches the adapter to listView. A null adapter is
     * ignored, and the one already set stays in place.
     */
    public final void setAdapter(final ADAPTER adapter) {
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        this.listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
    }
}

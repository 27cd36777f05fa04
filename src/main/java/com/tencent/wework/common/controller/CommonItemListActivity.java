/*
 * Generic base activity for a screen built around a single SuperListView. Subclasses install an
 * adapter through setListAdapter and can override onItemClick, or swap in another listener. The
 * bottom layout is looked up lazily.
 */
package com.tencent.wework.common.controller;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.SuperListView;

import unnamed.BaseListAdapter3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;

public abstract class CommonItemListActivity<T, ADAPTER extends BaseListAdapter3<T>> extends CommonActivity implements AdapterView.OnItemClickListener {
    private SuperListView mListView;
    private ADAPTER mListAdapter;
    private EmptyViewStub mEmptyViewStub;
    private BaseRelativeLayout mBottomLayout;

    @Override
    public int baseContentLayout() {
        return LayoutIds5.activity_common_item_list;
    }

    @Override
    public void bindView() {
        super.bindView();
        mListView = (SuperListView) findViewById(IdRes2.list_view);
    }

    @Override
    public void initView() {
        super.initView();
        // The activity is the default click listener; setItemClickListener can replace it later.
        mListView.setOnItemClickListener(this);
    }

    /**
     * An empty default, so clicks do nothing unless a subclass overrides this.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Returns null until setListAdapter has been given a non-null adapter.
     */
    public final ADAPTER getListAdapter() {
        return mListAdapter;
    }

    public final BaseRelativeLayout getBottomLayout() {
        if (null == mBottomLayout) {
            mBottomLayout = (BaseRelativeLayout) findViewById(IdRes2.bottom_layout);
        }
        return mBottomLayout;
    }

    public final SuperListView getListView() {
        return mListView;
    }

    /**
     * A null adapter is ignored, leaving any earlier adapter in place on the list.
     */
    public final void setListAdapter(ADAPTER adapter) {
        if (null != adapter) {
            mListAdapter = adapter;
            mListView.setAdapter(mListAdapter);
        }
    }

    /**
     * A non-null listener replaces this activity's own onItemClick, while a null one is ignored.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        if (null != listener) {
            mListView.setOnItemClickListener(listener);
        }
    }

}

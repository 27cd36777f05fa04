/*
 * Lays out a titled block with a header, a footer and a grid of items, styles it, and fills the
 * grid from an adapter made by a shared static factory. The attribute-set constructor runs
 * initViews, applyStyle and setupGridAdapter in that order, since the last two use the titleView
 * and gridView that initViews looks up. setupGridAdapter calls adapterFactory, so setItemView has
 * to be called before any such view is built. The context-only constructor does none of this and
 * leaves every view field null.
 */
package com.tencent.wework.homeschool.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.GroupSettingGridView;

import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.SubItemClickAdapter;
import unnamed.ViewModelFactory;

public class HomeSchoolApplicationItemView extends LinearLayout {
    /**
     * Shared by every instance; set through setItemView and read once per view in
     * setupGridAdapter.
     */
    public static ViewModelFactory adapterFactory = null;
    /**
     * Read when each view sets up its grid, so a change only affects views built afterwards.
     */
    public static int COLUMN_COUNT = 5;

    public View footerView;
    public View headerView;
    public SubItemClickAdapter adapter = null;
    public GroupSettingGridView gridView = null;
    public CommonItemView titleView = null;

    public HomeSchoolApplicationItemView(Context context) {
        super(context);
    }

    public HomeSchoolApplicationItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
        applyStyle();
        setupGridAdapter();
    }

    public static void setItemView(ViewModelFactory paramViewModelFactory) {
        adapterFactory = paramViewModelFactory;
    }

    public final void initViews() {
        // Attaches the inflated layout to this view, which is why the children can be found with
        // findViewById right after.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.home_school_application_item_view, this, true);
        this.titleView = ((CommonItemView) findViewById(IdRes2.title_view));
        this.gridView = ((GroupSettingGridView) findViewById(IdRes2.grid_view));
        ImageView imageView = (ImageView) findViewById(IdRes2.image_view);
        this.headerView = findViewById(IdRes2.header_view);
        this.footerView = findViewById(IdRes2.footer_view);
    }

    public final void setupGridAdapter() {
        this.gridView.setNumColumns(COLUMN_COUNT);
        SubItemClickAdapter adapter = adapterFactory.createProvider(getContext());
        this.adapter = adapter;
        this.gridView.setAdapter(adapter);
    }


    public final void applyStyle() {
        this.titleView.setBackgroundResource(DrawableRes3.title_default_bg);
        this.titleView.setRightIconType(1);
        this.titleView.setDividerVisible(false);
        setBackgroundResource(DrawableRes3.item_view_bg);
        this.gridView.setExpanded(true);
        // Replaces the title background set at the start of this method, so this drawable is the
        // one shown.
        this.titleView.setBackgroundResource(DrawableRes3.title_bg);
    }

/**
 * Returns the title row found in initViews; it is null for a view built with the context-only
 * constructor.
 */
public CommonItemView getTitleView()
  {
    return this.titleView;
  }
}

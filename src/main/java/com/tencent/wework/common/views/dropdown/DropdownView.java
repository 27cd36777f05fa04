/*
 * Holds the dropdown's DropdownListView and its adapter. The constructor inflates the layout,
 * finds the list, creates the adapter and attaches it together with any stored click listener.
 * setData replaces the adapter's items and then asks the list to lay out again.
 */
package com.tencent.wework.common.views.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import java.util.List;

import unnamed.ItemAdapter3;
import unnamed.LayoutIds10;
import unnamed.ResIds5;

public class DropdownView extends RelativeLayout {

    public ItemAdapter3 adapter = null;
    public AdapterView.OnItemClickListener itemClickListener = null;
    public DropdownListView listView = null;

    public DropdownView(final Context context) {
        super(context);

        inflateLayout(LayoutInflater.from(context));
        findViews();
        initAdapter(context, null);
        setupList();
    }

    public final void applyItemClickListener() {
        if (null != listView) {
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    public void findViews() {
        listView = findViewById(ResIds5.dropdownList);
    }

    public DropdownMenu.ItemData getItem(final int position) {
        // Any failure, such as an out-of-range position or an item that is not an ItemData,
        // returns null instead of throwing.
        try {
            return (DropdownMenu.ItemData) adapter.getItem(position);
        } catch (final Exception e) {
            return null;
        }
    }

    public void initAdapter(final Context context, final AttributeSet attrs) {
        adapter = new ItemAdapter3(getContext());
    }

    public View inflateLayout(final LayoutInflater inflater) {
        inflater.inflate(LayoutIds10.dropdownView, this);
        return null;
    }

    public void setupList() {
        listView.setAdapter(adapter);
        applyItemClickListener();
    }

    public int getDataCount() {
        return adapter.getCount();
    }

    private void requestListLayout() {
        listView.requestLayout();
    }

    public void setData(final List<DropdownMenu.ItemData> data) {
        adapter.updateData(data);

        // DropdownListView sizes itself from every row, so new data needs a fresh measure. Posting
        // the request runs it on a later pass, after the adapter has been updated.
        listView.post(() -> {
            requestListLayout();
        });

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListner) {
        this.itemClickListener = onItemClickListner;
        applyItemClickListener();
    }
}

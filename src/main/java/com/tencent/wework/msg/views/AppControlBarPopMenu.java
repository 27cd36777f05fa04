/*
 * Builds a pop-up menu as a vertical list whose rows show the titles handed in through setData.
 * The constructor inflates the layout, finds the list, then attaches the inner ItemAdapter and
 * this view as the row-click handler, so each step needs the one before it. setData stores a
 * caller-chosen menu position, copies the items into the adapter, sizes the list to its rows and
 * refreshes it. A row tap is reported to the registered ItemClickListener as that stored position
 * plus the tapped row index.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.tencent.wework.common.views.SuperListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.SubItemClickAdapter;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class AppControlBarPopMenu extends LinearLayout implements
		AdapterView.OnItemClickListener {
	/**
	 * Field initializers run after the LinearLayout constructor has finished, so getContext()
	 * already returns the context passed in.
	 */
	public ItemAdapter adapter = new ItemAdapter(getContext());
	public ItemClickListener clickListener;
	/**
	 * Passed back unchanged as the first argument of onMenuItemClick, so a listener can tell which
	 * menu a click came from; it stays 0 until setData is called.
	 */
	public int position = 0;
	public SuperListView listView;

	public static class MenuItem2 {
		public String title;
	}

	public AppControlBarPopMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initAttributes(context, attrs);
		// Inflation must happen before findListView and initView, because both use the inflated
		// list view.
		this.inflateLayout(LayoutInflater.from(context));
		findListView();
		this.initView();
	}

	public void findListView() {
		this.listView = (SuperListView) this.findViewById(ViewIds4.popMenuList);
	}

	public View inflateLayout(LayoutInflater inflater) {
		return inflater.inflate(ResourceIds6.appControlBarPopMenu, this);
	}

	public void initView() {
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this);

		this.setBackgroundResource(DrawableRes2.popMenuBackground);
	}

	public void initAttributes(Context context, AttributeSet attrs) {
	}

	public int getExactWidth() {
		// Adds a fixed 50 to the widest row's width; for example, a widest row of 200 gives 250.
		return this.listView.getWidthByLargestChildWidth() + 50;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (this.clickListener != null) {
			// With no listener set, a row tap does nothing; the row index comes from the
			// AdapterView callback.
			this.clickListener.onMenuItemClick(this.position, position);
		}
	}

	public class ItemAdapter extends SubItemClickAdapter {
		public List<MenuItem2> items = new ArrayList<MenuItem2>();

		public ItemAdapter(Context context) {
			super(context);
		}

		/**
		 * The cast holds because newView below always creates an AppControlBarPopMenuItemView.
		 */
		@Override
		public void bindView(View view, int position, int coordinate) {
			((AppControlBarPopMenuItemView) view)
					.setTitle(this.items.get(position).title);
		}

		@Override
		public int getCount() {
			return this.items.size();
		}

		@Override
		public Object getItem(int position) {
			return this.items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so onItemClick works from the row position and not from the
			// id.
			return 0;
		}

		@Override
		public View newView(int position, ViewGroup parent, int coordinate) {
			AppControlBarPopMenuItemView item = new AppControlBarPopMenuItemView(
					this.getContext());

			ViewUtil.setLayoutSize(parent, item, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);

			item.setBackgroundResource(DrawableRes2.popMenuItemBackground);

			return item;
		}

		/**
		 * Replaces the contents of the adapter's own list instead of keeping the caller's list, so
		 * later changes to the caller's list do not show until setItems is called again.
		 */
		public void setItems(List<MenuItem2> items) {
			this.items.clear();
			this.items.addAll(items);
		}
	}

	public void setData(int position, List<MenuItem2> items) {
		this.position = position;
		this.adapter.setItems(items);
		// The list is resized to the new rows first, and notifyDataSetChanged then redraws the
		// rows.
		this.listView.setListViewHeightBasedOnChildren();
		this.listView.setListViewWidthBasedOnChildren();
		this.adapter.notifyDataSetChanged();
	}

	public interface ItemClickListener {
		public void onMenuItemClick(int position, int which);
	}

	public void setItemClickListener(ItemClickListener clickListener) {
		this.clickListener = clickListener;
	}
}

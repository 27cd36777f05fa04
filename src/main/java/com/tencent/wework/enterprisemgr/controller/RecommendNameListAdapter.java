/*
 * Adapts a list of recommended enterprise names for display. Each row's view holder is created in
 * newView, stored as the view's tag, and reused in bindView. When a match string is set, each
 * name's leading characters, as many as the match string has, are drawn in the highlight colour.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.enterprisemgr.R;

import java.util.List;

import unnamed.Logger7;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.SubItemClickAdapter;

public class RecommendNameListAdapter extends SubItemClickAdapter {
	private static final String TAG = "RecommendNameListAdapter";
	
	public RecommendNameListAdapter(Context context) {
		super(context);
		mHighlightColor = context.getResources().getColor(R.color.black);
	}

	@Override
	public void bindView(View view, int pos, int offset) {
		// Only logs a mismatch; the cast below still runs.
		if(!(view.getTag() instanceof ViewHolder)) {
			Logger7.v(TAG, "bindView", "invalid view Tag");
		}
		ViewHolder vh = (ViewHolder)view.getTag();
		// Rows are recycled, so the old text and both dividers are cleared before the new name is
		// bound. A blank name leaves the row empty.
		vh.reset();
		String corpName = this.getItem(pos);
		if(StringUtils3.isBlankString(corpName)) {
			return;
		}
		
		CharSequence name = corpName;
		boolean bHighlightName = false;
		if (!StringUtils3.isBlankString(mMatchedStr)) {
			// highlight the matched prefix of the name
			name = StringUtil.highlight(corpName, 0, mMatchedStr.length(), mHighlightColor);
			bHighlightName = true;
		}
		
		if (bHighlightName) {
			vh.setMainText(name);
		} else {
			vh.setMainText(corpName);
		}
	}

	@Override
	public int getCount() {   
		// A null list reads as empty.
		if(mDataList != null) {
			return mDataList.size();
		}
		return 0;
	}

	@Override
	public String getItem(int position) {
		if(mDataList != null) {
			return mDataList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {  
		return 0;
	}

	@Override
	public View newView(int pos, ViewGroup parent, int offset) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		
		// Inflated without a parent; the holder set as the tag here is what bindView reads back.
		View view = inflater.inflate(R.layout.recommend_corp_name_list_item_view, null);
		
		ViewHolder vh = new ViewHolder(view);
		view.setTag(vh);
		
		return view;
	}

	/**
	 * Keeps the given list reference and asks the list to redraw.
	 */
	public void updateData(List<String> corpNameList) {
		mDataList = corpNameList;
		notifyDataSetChanged();
	}
	
	/**
	 * Requests no redraw; the new string takes effect the next time rows are bound, for example
	 * after updateData.
	 */
	public void updateMatchStr(String matchStr) {
		mMatchedStr = matchStr;
	}
	
	private final int mHighlightColor;
	private List<String> mDataList = null;
	private String mMatchedStr = null;

	public class ViewHolder {
		
		public ConfigurableTextView mMainTv = null;

		public View mDividerBottom = null;
		
		public View mDividerTop = null;
		
		public ViewHolder(View view) {
			mMainTv = (ConfigurableTextView) view.findViewById(R.id.tv_main);
			
			mDividerBottom = view.findViewById(R.id.divider_bottom);
			
			mDividerTop = view.findViewById(R.id.divider_top);
		}
		
		public void reset() {
			mMainTv.setText(null);
			
			mDividerBottom.setVisibility(View.GONE);
			mDividerTop.setVisibility(View.GONE);
		}
		
		public void setDividerBottom(boolean isShow) {
			if(isShow) {
				mDividerBottom.setVisibility(View.VISIBLE);
			} else {
				mDividerBottom.setVisibility(View.GONE);
			}
		}
		
		public void setDividerTop(boolean isShow) {
			if(isShow) {
				mDividerTop.setVisibility(View.VISIBLE);
			} else {
				mDividerTop.setVisibility(View.GONE);
			}
		}

		/**
		 * Null or empty text hides the text view, and non-empty text shows it again.
		 */
		public void setMainText(CharSequence charSequence) {
			if(charSequence != null && charSequence.length() > 0) {
				mMainTv.setText(charSequence);
				mMainTv.setVisibility(View.VISIBLE);
			} else {
				mMainTv.setVisibility(View.GONE);
			}
		}		
	}
}

/*
 * A dialog anchored to the bottom of the screen whose content slides up and fades in when shown,
 * and slides down and fades out before it really closes. dismiss starts the exit animation and
 * reaches the framework dismiss only from a post after the animation ends. The animatingOut flag
 * ignores further dismiss calls until then. The nested Builder collects a title, header views and
 * icon-and-text items and builds a list content view. The list is capped at 64% of the screen
 * height when the items would be taller, and row clicks move the optional check mark and go to one
 * listener.
 */
package com.tencent.wework.common.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorCompat;
import unnamed.ColorRes15;
import unnamed.DimenRes10;
import unnamed.DrawableRes13;
import unnamed.LayoutRes10;
import unnamed.ResourceIds20;
import unnamed.StyleIds;

public class BottomDialog extends Dialog {
	public View contentView;
	public boolean animatingOut = false;
	public OnDismissListener dismissListener;
	public OnShowListener showListener;

	public BottomDialog(Context context) {
		super(context, StyleIds.bottomDialogTheme);
	}

	/**
	 * Does nothing until a content view has been set through one of the setContentView overrides
	 * below.
	 */
	public final void animateOut() {
		if (this.contentView == null) {
			return;
		}

		// Moves the content from its own position down by one full height of itself (y from 0 to
		// 1.0 relative to self) while fading it out; fillAfter keeps it at the end state until the
		// window is gone.
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		final AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setInterpolator(new DecelerateInterpolator());
		animationSet.setDuration(200L);
		animationSet.setFillAfter(true);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				animatingOut = false;
				// The framework dismiss is posted and called on super directly, because this
				// class's dismiss would start the exit animation again.
				contentView.post(new Runnable() {
					@Override
					public void run() {
						BottomDialog.super.dismiss();
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationStart(Animation arg0) {
				animatingOut = true;
			}
		});

		// Set before starting, not only in onAnimationStart, so a second dismiss that arrives
		// before the animation begins is ignored.
		animatingOut = true;
		contentView.startAnimation(animationSet);
	}

	public final void animateIn() {
		if (this.contentView == null) {
			return;
		}

		// Mirror of animateOut: starts one height below and rises into place while fading in over
		// the same 200 ms.
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setInterpolator(new DecelerateInterpolator());
		animationSet.setDuration(200L);
		animationSet.setFillAfter(true);

		contentView.startAnimation(animationSet);
	}

	@Override
	public void dismiss() {
		if (animatingOut)
			return;
		// The dismiss listener runs as soon as the exit animation starts, about 200 ms before the
		// window actually goes.
		animateOut();
		if (this.dismissListener != null)
			this.dismissListener.onDismiss();
	}

	public void setDismissListener(OnDismissListener listener) {
		this.dismissListener = listener;
	}

	public void setShowListener(OnShowListener listener) {
		showListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The decor padding is cleared so the content can reach the screen edges.
		getWindow().getDecorView().setPadding(0, 0, 0, 0);

		WindowManager.LayoutParams localLayoutParams = getWindow()
				.getAttributes();
		localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		localLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		// The width is the shorter screen side; for example, with a width of 2340 and a height of
		// 1080 the sheet is 1080 wide.
		localLayoutParams.width = WwUtil.getScreenWidth() < WwUtil.getScreenHeight() ? WwUtil
				.getScreenWidth() : WwUtil.getScreenHeight();
		getWindow().setAttributes(localLayoutParams);

		setCanceledOnTouchOutside(true);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflated without a parent, so the layout_ attributes on the root of the resource are not
		// applied.
		contentView = LayoutInflater.from(getContext()).inflate(layoutResID,
				null);
		super.setContentView(contentView);
	}

	@Override
	public void setContentView(View view) {
		contentView = view;
		super.setContentView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		contentView = view;
		super.setContentView(view, params);
	}

	@Override
	public void show() {
		super.show();
		// The entry animation starts only after the window is shown; the show listener is called
		// after it has been started.
		animateIn();
		if (this.showListener != null) {
			this.showListener.onShow();
			return;
		}
	}

	public static class Builder {
		public Context context;
		public List<Item2> items;
		public BottomDialog dialog;
		public ListView listView;
		public TextView titleView;
		public String title;
		public boolean showCheckMark = false;
		public OnItemClickListener itemClickListener;
		/**
		 * An index into items that does not count header views. It defaults to 0, so with check
		 * marks on, the first item is checked unless this is set.
		 */
		public int selectedIndex;
		public BaseAdapter adapter;
		public List<View> headerViews;
		public BottomDialog.OnDismissListener dismissListener;

		public Builder(Context context) {
			this(context, false);
		}

		public Builder(Context context, boolean hasCheckMark) {
			this.context = context;
			items = new ArrayList<Item2>();
			headerViews = new ArrayList<View>();
			showCheckMark = hasCheckMark;
		}

		/**
		 * A resource id of 0 means no icon, and the row then hides its icon view.
		 */
		public void addItem(int drawable, String text,
							String description) {
			Drawable d = null;
			if (drawable != 0) {
				d = ColorCompat.getDrawable(this.context, drawable);
			}
			items.add(new Item2(d, text, description));
			return;
		}

		public BottomDialog create() {
			// instantiate the dialog with the custom Theme
			dialog = new BottomDialog(context);
			View layout = createContentView();
			dialog.setContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			if (this.dismissListener != null) {
				dialog.setDismissListener(this.dismissListener);
			}
			return dialog;
		}

		public final View createContentView() {
			// Inflated without a parent; create gives it MATCH_PARENT width and WRAP_CONTENT
			// height when setting it on the dialog.
			View view = View.inflate(context, LayoutRes10.bottomDialog, null);

			titleView = (TextView) view.findViewById(ResourceIds20.bottomDialogTitle);
			listView = (ListView) view.findViewById(ResourceIds20.bottomDialogList);
			listView.setDivider(null);

			// A null or empty title hides the title view.
			if (title == null || title.length() == 0) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(title);
			}
			if (headerViews.size() > 0) {
				for (View headerView : headerViews) {
					listView.addHeaderView(headerView);
				}
			}

			// Tall content fixes the list at 64% of the screen height and, once shown, scrolls to
			// the selected item. Header views count as list positions, so with selectedIndex 3 and
			// one header, position 4 is selected.
			if (isContentTooTall()) {
				listView.getLayoutParams().height = (int) (WwUtil.getScreenHeight() * 0.64);
				dialog.setShowListener(new BottomDialog.OnShowListener() {
					@Override
					public void onShow() {
						BottomDialog.Builder.this.listView.setSelection(BottomDialog.Builder.this.selectedIndex
								+ BottomDialog.Builder.this.listView.getHeaderViewsCount());
					}
				});
			}

			adapter = new ItemAdapter();
			listView.setAdapter(adapter);

			return view;
		}

		/**
		 * Estimates only the items, each at the standard item height, ignoring title and headers.
		 * For example, 12 items of 48 px give 576, under the 1280 limit of a 2000 px screen, so
		 * the content is not too tall.
		 */
		public final boolean isContentTooTall() {
			int standardItemHeight = (int) context
					.getResources().getDimension(DimenRes10.itemHeight);
			int itemsTotalHeight = items.size() * standardItemHeight;
			int height = (int) (WwUtil.getScreenHeight() * 0.64);
			return itemsTotalHeight > height ? true : false;
		}

		public void setItemClickListener(OnItemClickListener listener) {
			itemClickListener = listener;
		}

		public void setSelectedIndex(int index) {
			selectedIndex = index;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setDividerVisible(boolean visible) {
			// Passing true returns at once. Passing false after create clears the list divider and
			// sets the title background; before create, listView is null and nothing happens.
			if ((visible)) {
				return;
			}
			if (listView != null) {
				listView.setDivider(null);
				titleView.setBackgroundResource(ColorRes15.titleBackground);
			}
		}

		public static interface OnItemClickListener {
			public void onClick(BottomDialog dialog, View view, int position,
								String description);
		}

		/**
		 * description is not shown in the row; it is handed to OnItemClickListener when the row is
		 * clicked.
		 */
		public static class Item2 {
			public String description = "";
			public boolean highlighted = false;
			public Drawable icon = null;
			public boolean marked = false;
			public String text;

			public Item2(Drawable drawable, String text,
						 String description) {
				this.icon = drawable;
				this.text = text;
				this.description = description;
			}
		}

		/**
		 * Stored in the row's tag so recycled rows skip the lookups. indicatorStub holds the
		 * ViewStub until the first check mark is needed, and then holds the inflated view.
		 */
		public class ViewHolder {
			public ImageView iconView;
			public View indicatorStub;
			public View markView;
			public TextView titleView;

			public ViewHolder() {
			}
		}

		public class ItemAdapter extends BaseAdapter {
			public ItemAdapter() {
			}

			@Override
			public Item2 getItem(int position) {
				return (Item2) items.get(position);
			}

			@Override
			public long getItemId(int position) {
				return 0L;
			}

			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				final Item2 item = getItem(position);
				BottomDialog.Builder.ViewHolder holder;
				// A null convertView means a new row, which is inflated and given a holder;
				// otherwise the holder of the recycled row is reused.
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(LayoutRes10.bottomDialogItem, parent, false);

					holder = new BottomDialog.Builder.ViewHolder();
					holder.iconView = ((ImageView) convertView.findViewById(ResourceIds20.itemIcon));
					holder.titleView = ((TextView) convertView.findViewById(ResourceIds20.itemText));
					holder.indicatorStub = convertView.findViewById(ResourceIds20.itemCheckStub);
					holder.markView = convertView.findViewById(ResourceIds20.itemMark);
					convertView.setTag(holder);
				} else {
					holder = (BottomDialog.Builder.ViewHolder) convertView.getTag();
				}
				// Each visual property is set in both branches, because a recycled row may still
				// carry another item's state.
				if (item.icon == null) {
					holder.iconView.setVisibility(View.GONE);
				} else {
					holder.iconView.setVisibility(View.VISIBLE);
					holder.iconView.setImageDrawable(item.icon);
				}

				holder.titleView.setText(item.text);

				if (item.marked) {
					holder.markView.setVisibility(View.VISIBLE);
				} else {
					holder.markView.setVisibility(View.GONE);
				}

				if (item.highlighted) {
					holder.titleView.setTextColor(BottomDialog.Builder.this.context.getResources()
							.getColor(ColorRes15.highlightedText));
					convertView.setBackgroundResource(ColorRes15.highlightedBackground);
				} else {
					holder.titleView.setTextColor(BottomDialog.Builder.this.context.getResources()
							.getColor(ColorRes15.normalText));
					convertView.setBackgroundResource(DrawableRes13.itemBackground);
				}

				if (showCheckMark) {
					// A ViewStub can be inflated only once, so the holder keeps the inflated view
					// in its place for later binds.
					if ((holder.indicatorStub instanceof ViewStub)) {
						holder.indicatorStub = ((ViewStub) holder.indicatorStub).inflate();
					}
					if (selectedIndex == position) {
						holder.indicatorStub.setVisibility(View.VISIBLE);
					} else {
						holder.indicatorStub.setVisibility(View.GONE);
					}
				} else {
					holder.indicatorStub.setVisibility(View.GONE);
				}

				final BottomDialog.Builder.ViewHolder capturedHolder = holder;
				// A new listener is set on every bind, so it captures this row's position and item
				// in place of whatever the recycled row had before.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A mark is cleared on the first click and is not restored by this
						// adapter.
						if (item.marked) {
							item.marked = false;
							capturedHolder.markView.setVisibility(View.GONE);
						}
						if (showCheckMark) {
							// With check marks on, the selection moves to this row and every row
							// is rebound so the previous check hides.
							setSelectedIndex(position);
							notifyDataSetChanged();
						}
						if (itemClickListener != null) {
							// The listener receives the dialog from the latest create, plus this
							// item's description.
							itemClickListener.onClick(dialog, view,
									position, item.description);
						}
					}
				});

				return convertView;
			}
		}
	}

	public static interface OnShowListener {
		public void onShow();
	}

	public static interface OnDismissListener {
		public void onDismiss();
	}
}

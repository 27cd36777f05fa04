/*
 * A checkable album-folder row that shows a cover photo, title, item count, check mark and badge,
 * all inflated from a layout. The constructor inflates the layout and then binds the child views,
 * so the setters work only after construction. The checked state is held in a field and mirrored
 * by the visibility of the check mark.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class AlbumBucketItemView extends RelativeLayout implements Checkable {
	public PhotoImageView photoView = null;
	public ConfigurableTextView titleView = null;
	public ConfigurableTextView countView = null;

	public ImageView checkView = null;
	public ImageView badgeView = null;
	/**
	 * Source of truth for Checkable; it stays in step with checkView only through setChecked.
	 */
	public boolean checked = false;

	public final void initViews() {
		photoView = (PhotoImageView) findViewById(ViewIds4.bucketPhoto);
		titleView = (ConfigurableTextView) findViewById(ViewIds4.bucketTitle);
		countView = (ConfigurableTextView) findViewById(ViewIds4.bucketCount);
		checkView = (ImageView) findViewById(ViewIds4.bucketCheck);
		badgeView = (ImageView) findViewById(ViewIds4.bucketBadge);

		// Shows the cover as a plain rectangle instead of a circle.
		photoView.setCircularMode(false);
	}

	public void setCountVisible(boolean visible) {
		countView.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setBadgeVisible(boolean visible) {
		badgeView.setVisibility(visible ? VISIBLE : GONE);
	}

	/* (non-Javadoc)
	 * @see android.widget.Checkable#isChecked()
	 */
	@Override
	public boolean isChecked() {
		return checked;
	}

	public void setBucketBitmap(Bitmap bitmap) {
		photoView.setImageBitmap(bitmap);
	}

	public void setBucketIcon(String path) {
		// Passes the default bucket image resource along with the path to the photo view.
		photoView.setImage(path, DrawableRes2.bucketDefaultImage);
	}

	public void setBucketTitle(String title) {
		titleView.setText(title);
	}

	/* (non-Javadoc)
	 * @see android.widget.Checkable#setChecked(boolean)
	 */
	@Override
	public void setChecked(boolean checked) {
		// The field and the check mark change together, so isChecked matches what is drawn.
		this.checked = checked;
		checkView.setVisibility(checked ? VISIBLE : GONE);
	}

	public void setContentCount(String count) {
		countView.setText(count);
	}

	/* (non-Javadoc)
	 * @see android.widget.Checkable#toggle()
	 */
	@Override
	public void toggle() {
		// Goes through setChecked so that the check mark follows the toggle.
		setChecked(!checked);
	}

	public AlbumBucketItemView(Context context) {
		this(context, null);
	}

	public AlbumBucketItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Attaches the layout to this view before initViews looks up the children by id; the other
		// order would leave every child null.
		LayoutInflater
				.from(getContext())
				.inflate(ResourceIds6.albumBucketItem, this, true);
		initViews();
	}
}

/*
 * Square grid cell that shows either a photo or an icon and reports clicks to one listener.
 * Setters store the path, position, type and an id, and a click on the photo or its layout passes
 * those stored values on. setId is overridden to keep the id only for the callback, so this cell's
 * own view id is not set through it.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.wework.common.views.PhotoImageView;

import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class ReadBurnPicGridItemView extends RelativeLayout implements View.OnClickListener {

    public int mViewId;
    public OnAlbumItemViewClickListener mListener = null;

    public PhotoImageView mPhotoView = null;
    public String mPhotoPath = null;
    public ImageView mIconView = null;
    public RelativeLayout mClickableLayout = null;
    public int mType = 0;
    /**
     * Stays -1 until setPosition is called, and the listener receives -1 until then.
     */
    public int mPosition = -1;

    public ReadBurnPicGridItemView(Context context) {
        this(context, null);
    }

    public ReadBurnPicGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(
                ResourceIds6.readBurnPicGridItemViewLayout,
                this, true);

        mClickableLayout = (RelativeLayout) findViewById(ViewIds4.albumItemLayout);
        mPhotoView = (PhotoImageView) findViewById(ViewIds4.albumItemPhoto);
        mIconView = (ImageView) findViewById(ViewIds4.albumItemIcon);

        // Both the photo and the layout around it report to this class, and onClick accepts either
        // id.
        mPhotoView.setOnClickListener(this);
        mClickableLayout.setOnClickListener(this);

        mPhotoView.setCircularMode(false);
    }

    public interface OnAlbumItemViewClickListener {
        public void onItemClick(View view, int position, String photoPath, int type, int id);
    }

    public void setPhotoImage(String photoPath) {
        mPhotoPath = photoPath;
        mPhotoView.setImage(photoPath, DrawableRes2.photoPlaceholder);
    }

    public void setPosition(int position){
        mPosition =  position;
    }

    public void setType(int type) {
        this.mType = type;

        // Type 0 shows the photo and 1 shows the icon. Any other value is still stored and
        // returned by getType but leaves visibility unchanged.
        switch (type) {
            case 0:
            //The first image, picture
                mPhotoView.setVisibility(View.VISIBLE);
                mIconView.setVisibility(View.GONE);
                break;
            case 1: {
            //The second image, icon
                mPhotoView.setVisibility(View.GONE);
                mIconView.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    public int getType() {
        return this.mType;
    }

    // square item: the height follows the width
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice means an exact 120 px width measures the cell as 120 by 120
        // px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds4.albumItemLayout || id == ViewIds4.albumItemPhoto) {
            dispatchItemClick(v);
        }
    }

    public final void dispatchItemClick(View v) {
        // With no listener set, the click is dropped.
        if (null != mListener) {
            mListener.onItemClick(v, mPosition, mPhotoPath, mType, mViewId);
        }
    }

    public void setOnAlbumItemViewClickListener(OnAlbumItemViewClickListener l) {
        this.mListener  = l;
    }

    // keeps the id for the click callback instead of setting the view id
    @Override
    public void setId(int id) {
        mViewId = id;
    }
}

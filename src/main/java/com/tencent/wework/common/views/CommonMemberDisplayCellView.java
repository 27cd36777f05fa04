/*
 * A grid cell that shows one member's photo and name. Each setter stores its value in a field and
 * then calls the matching update method, which pushes the value to the child view. The constructor
 * runs applyAttributes, empty here, before inflating, then finds the views and sets the photo's
 * clicked mask.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class CommonMemberDisplayCellView extends RelativeLayout {

    public PhotoImageView photoView = null;
    /**
     * Passed to PhotoImageView.setContact as is; a null value is not filtered here.
     */
    public String photoUrl = null;
    public TextView nameView = null;
    public CharSequence name = null;
    public int photoWidth = 0;
    public int textSize = 0;
    public int textColor = 0;

    public CommonMemberDisplayCellView(Context context) {
        this(context, null);
    }

    public CommonMemberDisplayCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyAttributes(context, attrs);
        this.inflateLayout(LayoutInflater.from(context));
        this.initViews();
        this.setupPhotoMask();
    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        
    }
    
    /**
     * choose photomask
     */
    public void setupPhotoMask () {
        // Called from the constructor after initViews and, unlike the update methods, not guarded
        // against null, so the layout must provide member_cell_photo.
        this.photoView.setDefaultClickedMask(false, true);
    }
    
    /**
     * update name
     */
    public final void updateName () {
        // Each update method returns early when its view is missing, so values set before the
        // views exist are kept only in the fields.
        if (this.nameView == null) {
            return;
        }
        this.nameView.setText(this.name);
    }
    
    /**
     * update photo
     */
    public final void updatePhoto () {
        if (this.photoView == null) {
            return;
        }
        this.photoView.setContact(this.photoUrl);
    }
    
    /**
     * update photo size
     */
    public final void updatePhotoSize () {
        // The one width is used for both sides, so the photo is square; for example,
        // setPhotoWidth(96) sizes it 96 by 96.
        ViewUtil.setSize(this.photoView, this.photoWidth, this.photoWidth);
    }

    /**
     * update text color
     */
    public final void updateTextColor () {
        if (this.nameView == null) {
            return;
        }
        this.nameView.setTextColor(this.textColor);
    }
    
    /**
     * update text size
     */
    public final void updateTextSize () {
        if (this.nameView == null) {
            return;
        }
        // textSize is taken as raw pixels, not sp; the grid passes it already rounded from a
        // dimension attribute.
        this.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
    }    
    
    /**
     * inflate layout
     * 
     * @param inflater
     * @return layout
     */
    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.common_member_display_cell_view, this);
    }

    public void initViews() {
        this.photoView = (PhotoImageView) this.findViewById(ViewIds4.member_cell_photo);
        this.nameView = (TextView) this.findViewById(ViewIds4.member_cell_name);
    }
    
    public void setName (CharSequence name) {
        this.name = name;
        updateName();
    }
    
    public void setPhotoUrl (String url) {
        this.photoUrl = url;
        updatePhoto();
    }
    
    public void setPhotoWidth (int width) {
        this.photoWidth = width;
        updatePhotoSize();
    }
    
    public void setTextColor (int color) {
        this.textColor = color;
        updateTextColor();
    }
    
    public void setTextSize (int size) {
        this.textSize = size;
        updateTextSize();
    }
    
    public void setCellWidth (int width) {
        
    }
}

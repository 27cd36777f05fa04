/*
 * Shows a bitmap inside an inflated bubble layout. The constructor inflates the layout into this
 * view, looks up its image child, then runs the attribute and listener hooks, which do nothing
 * here; setData then puts a bitmap into that image and redraws.
 */
package com.tencent.wework.namecard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.Ids;
import unnamed.Layouts;

public class MagnifyingBubbleView extends RelativeLayout {

    public ImageView imageView;

    public MagnifyingBubbleView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflateLayout(inflater);
        // Must run after inflation, because the image child exists only once the layout is
        // attached to this view.
        initImageView();
        initAttrs(context, null);
        initListeners();
    }

    public void initAttrs(Context context, AttributeSet attributeSet) {
    }

    public void initListeners() {
    }

    public void initImageView() {
        this.imageView = (ImageView)this.findViewById(Ids.bubbleImage);
    }

    public View inflateLayout(LayoutInflater layoutInflater) {
        layoutInflater.inflate(Layouts.magnifyingBubble, this);
        return null;
    }

    public void setData(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
        invalidate();
    }
}

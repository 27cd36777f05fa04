/*
 * Variant of ElectronicNameCardMainContainerStyle1View with style id 4 that inflates the stylea3
 * layout into itself with clipping turned off. Like the stylea2 variant, it returns no photo view
 * and ignores photo urls.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.views.PhotoImageView;

import unnamed.LayoutRes14;

public class ElectronicNameCardMainContainerStyleA3View extends ElectronicNameCardMainContainerStyle1View {

    @Override
    public int getCardStyleId() {
        // The id is 4, not 3, even though this view uses the a3 layout.
        return 4;
    }

    @Override
    public PhotoImageView getPhotoImageView() {
        return null;
    }

    public ElectronicNameCardMainContainerStyleA3View(Context context) {
        super(context);
    }

    @Override
    public View inflateView(LayoutInflater layoutInflater) {
        // With this as the parent, the layout is attached here and inflate returns this view.
        View rootView = layoutInflater.inflate(LayoutRes14.card_personal_info_stylea3_layout, this);

        setClipChildren(false);
        setClipToPadding(false);

        return rootView;
    }

    @Override
    public void setPhotoImage(String url) {
    }

    public ElectronicNameCardMainContainerStyleA3View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

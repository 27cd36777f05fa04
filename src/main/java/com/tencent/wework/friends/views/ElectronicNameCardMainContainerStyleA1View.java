/*
 * Keeps all behaviour of ElectronicNameCardMainContainerStyle1View but inflates the stylea1 layout
 * into itself with clipping turned off, and reports style id 1.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.LayoutRes14;

public class ElectronicNameCardMainContainerStyleA1View extends ElectronicNameCardMainContainerStyle1View {

    @Override
    public int getCardStyleId() {
        return 1;
    }

    public ElectronicNameCardMainContainerStyleA1View(Context context) {
        super(context);
    }

    @Override
    public View inflateView(LayoutInflater layoutInflater) {
        // Passing this as the parent attaches the layout and makes inflate return this view.
        View rootView = layoutInflater.inflate(LayoutRes14.card_personal_info_stylea1_layout, this);

        setClipChildren(false);
        setClipToPadding(false);

        return rootView;
    }

    public ElectronicNameCardMainContainerStyleA1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

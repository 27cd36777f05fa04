/*
 * Business-card edit panel whose initLayout inflates the card_privacy_edit_panel layout into this
 * panel; everything else comes from BusinessCardEditPanel.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import unnamed.LayoutRes14;

public class CardPrivacyEditPanel extends BusinessCardEditPanel {
    public CardPrivacyEditPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        @LayoutRes int LayoutResId = LayoutRes14.card_privacy_edit_panel;

        // Passing this as the root attaches the layout, so the returned view is this panel rather
        // than the layout's own root.
        View view = inflater.inflate(LayoutResId, this);
        return view;
    }
}

/*
 * Relative layout that inflates its own tips layout in the constructor and binds an icon, a
 * wording text and a close icon from it. Each setter applies its value to the matching view and
 * returns quietly when that view is not in the layout.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class TopTipsView extends RelativeLayout {

    public ImageView iconView;
    public TextView wordingView;
    public ImageView closeView;

    public TopTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(LayoutInflater.from(context));
    }

    public final void bindViews() {
        iconView = (ImageView) findViewById(ViewIds4.tipsIcon);
        wordingView = (TextView) findViewById(ViewIds4.tipsContent);
        closeView = (ImageView) findViewById(ViewIds4.tipsClose);
    }

    public void inflateLayout(LayoutInflater inflater) {
        inflater.inflate(ResourceIds6.topTipsViewLayout, this);
        bindViews();
    }

    public void setCloseIcon(int iconResId) {
        if (closeView == null) {
            return;
        }
        closeView.setImageResource(iconResId);
    }

    /**
     * Only wires the click on the close icon; the view itself does not hide on that click.
     */
    public void setCloseListener(View.OnClickListener closeListener) {
        if (closeView == null) {
            return;
        }
        closeView.setOnClickListener(closeListener);
    }

    public void setIcon(int iconResId) {
        if (iconView == null) {
            return;
        }
        iconView.setImageResource(iconResId);
    }

    public void setWording(String wording) {
        if (wordingView == null) {
            return;
        }
        wordingView.setText(wording);
    }

}

/*
 * Builds a gray list header row with a title, top and bottom lines, and an optional right icon and
 * description. The constructor inflates the layout with list-friendly params and binds the
 * children by id. It then calls initAttributes and setupDefaults, so any override of those methods
 * sees the fields already bound.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.StringUtils3;
import unnamed.ResourceIds20;
import unnamed.LayoutRes10;

public class CommonListHeaderGrayView extends RelativeLayout {

    public TextView titleText = null;
    public View topLine = null;
    public View bottomLine = null;
    public ImageView rightIcon = null;
    public TextView rightDescText = null;
    public View titleWrap = null;

    public CommonListHeaderGrayView(Context context) {
        super(context);

        inflateLayout(LayoutInflater.from(context));
        bindViews();
        initAttributes(context, null);
        setupDefaults();
    }

    public void bindViews() {
        this.titleText = findViewById(ResourceIds20.titleText);
        this.topLine = findViewById(ResourceIds20.topLine);
        this.bottomLine = findViewById(ResourceIds20.bottomLine);
        this.rightIcon = findViewById(ResourceIds20.rightIcon);
        this.rightDescText = findViewById(ResourceIds20.rightDescText);
        this.titleWrap = findViewById(ResourceIds20.titleWrap);
    }

    public void setTopMaring(int topMargin) {
        // The cast needs margin params on titleWrap; only the top margin is changed.
        MarginLayoutParams ll = (MarginLayoutParams) this.titleWrap.getLayoutParams();
        ll.topMargin = topMargin;
        this.titleWrap.setLayoutParams(ll);
    }

    public View inflateLayout(LayoutInflater inflater) {
        inflater.inflate(LayoutRes10.layoutHeaderGray, this);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return null;
    }

    public void setupDefaults() {
    }

    public void initAttributes(Context context, AttributeSet attr) {
    }

    // set
    public void setTitle(CharSequence title) {
        this.titleText.setText(title);
    }

    public void setTitleColor(int color) {
        this.titleText.setTextColor(color);
    }

    public void setTopLineVisible(boolean visible) {
        // Hidden lines use INVISIBLE, so each line keeps its space whether or not it shows.
        if (visible) {
            topLine.setVisibility(VISIBLE);
        } else {
            topLine.setVisibility(INVISIBLE);
        }
    }

    public void setBottomLineVisible(boolean visible) {
        if (visible) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(INVISIBLE);
        }
    }

    public void setRightIcon(int icon, int marginRight, OnClickListener listener) {
        // A positive icon is used as a drawable resource; zero or less hides the icon. The
        // listener is still set below either way, and a null listener clears any earlier one.
        if (icon > 0) {
            rightIcon.setImageResource(icon);
            LayoutParams layoutParams = (LayoutParams) rightIcon.getLayoutParams();
            layoutParams.rightMargin = marginRight;
            rightIcon.setLayoutParams(layoutParams);
            rightIcon.setVisibility(VISIBLE);
        } else {
            rightIcon.setVisibility(GONE);
        }
        this.rightIcon.setOnClickListener(listener);
    }

    public void setRightDescText(String desc, int gravity) {
        // Blank text hides the view but keeps its previous text and gravity.
        if (!StringUtils3.isBlankString(desc)) {
            rightDescText.setText(desc);
            rightDescText.setGravity(gravity);
            rightDescText.setVisibility(VISIBLE);
        } else {
            rightDescText.setVisibility(GONE);
        }
    }

}

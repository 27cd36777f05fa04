/*
 * A bar at the bottom of a message item that shows an icon and a title inside a content container
 * with side margins. readAttributes fills the text, background, margin and icon fields from styled
 * attributes. createContentView inflates the layout and applies the background, and initViews
 * finds the container and title. setupViews then pushes the margins, icon and text onto those
 * views. The setContent overloads later replace the title without rebuilding the bar.
 * createContentView and setupViews both read fields that readAttributes fills.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;

import unnamed.DrawableRes2;
import unnamed.MessageStateStyleable;
import unnamed.ResourceIds6;
import unnamed.ScaledTextHelper;
import unnamed.ViewIds4;

public class MessageListItemViewBottomBar extends BaseRelativeLayout {
    public View contentContainer;
    public int horizontalMargin;
    public int iconResId;
    public TextView titleView;
    public CharSequence text;
    public int backgroundResId;

    public MessageListItemViewBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        super.initViews();
        this.contentContainer = findViewById(ViewIds4.bottomBarContent);
        this.titleView = (TextView) findViewById(ViewIds4.bottomBarTitle);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        super.readAttributes(context, attrs);
        // Defaults to 10 dp, kept unless the horizontalMargin attribute is present.
        this.horizontalMargin = WwUtil.dip2px(10.0f);
        TypedArray a = context.obtainStyledAttributes(attrs, MessageStateStyleable.BottomBar);
        if (a != null) {
            // Only attributes actually set are visited, through getIndex, so absent ones keep
            // their defaults. iconResId and backgroundResId stay 0 and text stays null.
            for (int i = 0; i < a.length(); i++) {
                int index = a.getIndex(i);
                if (index == MessageStateStyleable.BottomBar_text) {
                    this.text = a.getString(index);
                } else if (index == MessageStateStyleable.BottomBar_background) {
                    this.backgroundResId = a.getResourceId(index, DrawableRes2.bottomBarBackground);
                } else if (index == MessageStateStyleable.BottomBar_horizontalMargin) {
                    this.horizontalMargin = a.getDimensionPixelSize(index, this.horizontalMargin);
                } else if (index == MessageStateStyleable.BottomBar_icon) {
                    this.iconResId = a.getResourceId(index, this.iconResId);
                }
            }
            // recycle hands the TypedArray back to the framework, so it must not be used after
            // this line.
            a.recycle();
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(ResourceIds6.messageListItemBottomBar, this);
        // A backgroundResId of 0 removes any background.
        setBackgroundResource(this.backgroundResId);
        return v;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Margins are written only when the container's layout params support them. Otherwise the
        // container keeps whatever layout it already has.
        if (this.contentContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.contentContainer.getLayoutParams();
            lp.leftMargin = this.horizontalMargin;
            lp.rightMargin = this.horizontalMargin;
            this.contentContainer.setLayoutParams(lp);
        }
        this.titleView.setCompoundDrawablesWithIntrinsicBounds(this.iconResId, 0, 0, 0);
        this.titleView.setText(this.text);
    }

    public void setContent(int drawableResId, CharSequence content) {
        this.text = content;
        // The icon is replaced first, and the text is then set through a helper that keeps
        // drawables, so the new icon and the new text both end up on the title.
        ScaledTextHelper.setDrawableResKeepText(this.titleView, drawableResId, 0);
        ScaledTextHelper.setTextKeepDrawables(this.titleView, this.text);
    }

    public void setContent(Drawable icon, CharSequence content) {
        this.text = content;
        ScaledTextHelper.setCompoundDrawableAt(this.titleView, icon, 0, true);
        ScaledTextHelper.setTextKeepDrawables(this.titleView, this.text);
    }

    public void setContent(CharSequence content) {
        this.text = content;
        ScaledTextHelper.setTextKeepDrawables(this.titleView, content);
    }
}
